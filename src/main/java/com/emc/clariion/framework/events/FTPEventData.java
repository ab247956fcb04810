/*
 * Holds the local and remote File paths of one FTP transfer, carried by FTPEvent.
 */
package com.emc.clariion.framework.events;

import java.io.File;

public class FTPEventData {
	File  localFilePath;
	File  remoteFilePath;
	
	public FTPEventData ( File localFile, File remoteFile) {
		localFilePath = localFile;
		remoteFilePath = remoteFile;
	}

	/**
	 * @return Returns the localFilePath.
	 */
	public File getFilePath() {
		// Returns the local path.
		return localFilePath;
	}
	/**
	 * @return Returns the remoteFilePath.
	 */
	public File getRemoteFilePath() {
		return remoteFilePath;
	}

}
