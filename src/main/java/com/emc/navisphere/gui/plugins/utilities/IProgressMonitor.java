package com.emc.navisphere.gui.plugins.utilities;

/**
 * A Progress Monitor interface.
 *
 */

public interface IProgressMonitor {

    /**
     * Specifies the maximum progress that will be achieved.
     * 
     * @param maxProgress maximum progress value.
     */
    public void setMaxProgress(long maxProgress);
    
    /**
     * Updates the progress.
     * 
     * @param newProgressValue new progress value to set for the progress monitor.
     */
    public void updateProgress(long newProgressValue);
    
    /**
     * Increases the progress by the specified amount.
     * 
     * @param progressAmount Amount by which to increase the progress.
     */
    public void addToProgress(long progressAmount);
    
    /**
     * Updates the progress message.
     * 
     * @param newMessage new progress message.
     * @param isMessageNeeded true if the progress monitor is explicitly
     * asked to show the message; the message may be shown irrespective
     * of this. False is passed only in cases where messages are not so
     * important,
     */
    public void updateProgressMessage(String newMessage, boolean isMessageNeeded);
    
    /**
     * Returns the current progress setting.
     * 
     * @return current progress value.
     */
    public long getProgress();
    
    /**
     * Returns the maximum progress setting for the monitor.
     * 
     * @return max progress value.
     */
    public long getMaxProgress();
    
}
