package com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices;

/**
 * @purpose	Notify an object interested in status change of a download object.
 *
 */
public interface DownloadListener {

	/**
	 * This callback method is invoked when the download object, <code>fc</code> status changes
	 */	
	public void stateChanged(FileContainer fc);
}
