/*
 * Mutable holder for a progress view's current and maximum counts, its message and a flag for
 * using a customized message.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

/**
 * The data for the progress view.
 *
 */

public class ProgressViewData {

	private long currentProgress = 0;
	private long maxProgress = 0;
	private String progressMessage = "";
	private boolean useCustomizedMessage = false;
	public ProgressViewData(boolean useCustomizedMessage) {
        this.useCustomizedMessage = useCustomizedMessage;
    }

	public long getMaxProgress() {
		return maxProgress;
	}

	public void setMaxProgress(long maxProgress) {
		this.maxProgress = maxProgress;
	}

	public long getProgress() {
		return currentProgress;
	}

	public void setProgress(long progress) {
		this.currentProgress = progress;
	}

	public String getProgressMessage() {
		return progressMessage;
	}

	public void setProgressMessage(String progressMessage) {
		this.progressMessage = progressMessage;
	}

    public boolean isUseCustomizedMessage() {
        return useCustomizedMessage;
    }

    public void setUseCustomizedMessage(boolean useCustomizedMessage) {
        this.useCustomizedMessage = useCustomizedMessage;
    }

    /**
     * Clears the counts and the message but keeps the customized-message flag.
     */
    public void reset() {
	    this.maxProgress = 0;
	    this.currentProgress = 0;
	    this.progressMessage = "";
	}
}
