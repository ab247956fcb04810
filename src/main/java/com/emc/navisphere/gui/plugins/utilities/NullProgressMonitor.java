/*
 * Implements IProgressMonitor with no effect: every update is ignored and both getters report 0,
 * for callers that need a monitor but show no progress.
 */
package com.emc.navisphere.gui.plugins.utilities;

public class NullProgressMonitor implements IProgressMonitor 
{
	public NullProgressMonitor() {
	}

	public void addToProgress( long progressDelta)
	{
	}
	public long getMaxProgress() { return 0; }
	public long getProgress() { return 0; }
    public void setMaxProgress( int maxProcess){}
    public void updateProgress( int newProgress) {}
    public void setMaxProgress( long maxProcess){}
    public void updateProgress( long newProgress)
    {
    }
    public void updateProgressMessage( String message, boolean logToStatus) {}
}
