/*
 * An IProgressMonitor that discards every update and always reports zero progress, a zero maximum
 * and no message.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor;

import com.emc.navisphere.gui.plugins.utilities.IProgressMonitor;

@Deprecated
public class NullProgressMonitor implements IProgressMonitor 
{

    /**
     * Deltas, maximums and updates are dropped, so getProgress stays 0 whatever is added or set.
     */
    public void addToProgress(long delta) {
    }
    public long getMaxProgress() {
        return 0L;
    }

    public long getProgress() {
        return 0L;
    }
    public String getProgressMessage() {
        return null;
    }

    public boolean usingCustomizedMessage() {
        return false;
    }

    public void setMaxProgress(long max) {
    }

    public void updateProgress(long progress) {
    }

    public void updateProgressMessage(String msg, boolean isCustomizedMsg) 
    {
    }

}
