/*
 * Holds a local and a remote File for an FTP event, both stored as passed, null included.
 */
package com.emc.clariion.svcframework.events;

import java.io.File;

public class FTPEventData {
    File localFilePath;
    File remoteFilePath;

    public FTPEventData(File inLocalFilePath, File inRemoteFilePath) {
        localFilePath = inLocalFilePath;
        remoteFilePath = inRemoteFilePath;
    }

    /**
     * Returns the local path, not the remote one.
     */
    public File getFilePath() {
        return localFilePath;
    }

    public File getRemoteFilePath() {
        return remoteFilePath;
    }
}
