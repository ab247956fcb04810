package com.emc.navisphere.service.svccommon.networkclient;

/**
 * Start and cancel return an int status code and throw on invalid input or a failed start.
 */
public interface INfxDownloadServices
{
    /**
     * Start the downloading of a file.
     */
    int startDownload(JNfxFileContainer fileContainer) throws Exception;

    /**
     * Cancel the downloading of a file.
     */
    int cancelDownload(JNfxFileContainer fileContainer) throws Exception;

    /**
     * Add a listener.
     */
    void addListener(INfxDownloadListener listener);

    /**
     * Remove a listener.
     */
    void removeListener(INfxDownloadListener listener);
}
