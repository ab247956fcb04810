/*
 * Starts downloading a file container's input stream on a background thread and broadcasts its
 * state changes to registered listeners. A single lazily created instance holds the listener list.
 * The static notifyChangeListeners reaches listeners only after getInstance has been called. It is
 * called when each download thread ends and from JNfxFileContainer.setStatus on each status
 * change. startDownload links a JNfxDownloadFile to the container and the thread unlinks it when
 * done; cancelDownload uses that link to stop a running download and wait for it, or deletes a
 * paused partial file directly.
 */
package com.emc.navisphere.service.svccommon.networkclient;

import com.emc.navisphere.logging.JNfxLog;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

public class JNfxDownloadClient
{
    // Singleton
    static JNfxDownloadClient _instance = null;

    /**
     * Holds INfxDownloadListener objects with no duplicates; add, remove and fire all lock this
     * instance.
     */
    private ArrayList _listeners = new ArrayList();

    // Return codes
    public static final int SUCCESS = 0;
    public static final int ERROR = -1;

    public static JNfxDownloadClient getInstance()
    {
        if (_instance == null)
            _instance = new JNfxDownloadClient();
        return _instance;
    }

    private JNfxDownloadClient()
    {
    }

    /**
     * Start the downloading of a file.
     * This method returns immediately, the downloading takes place on the background.
     * Use the INfxDownloadListener interface to get status change notifications.
     */
    public int startDownload(InputStream is, final JNfxFileContainer fileContainer) throws Exception
    {
        if (is == null)
        {
            JNfxLog.ERROR("InputStream is null", "JNfxDownloadClient.startDownload");
            throw new IllegalArgumentException("InputStream is null");
        }

        if (fileContainer == null)
        {
            JNfxLog.ERROR("JNfxFileContainer object passed is null", "JNfxDownloadClient.startDownload");
            throw new IllegalArgumentException("JNfxFileContainer object passed is null");
        }

        try
        {
            // The constructor opens the target file, appending when the container is PAUSED with a
            // known size, and sets DOWNLOADING, which already notifies listeners.
            final JNfxDownloadFile df = new JNfxDownloadFile(is, fileContainer);

            // Begin downloading in a separate thread
            fileContainer.setJNfxDownloadFile(df);

            // The link must be set before start so cancelDownload can find the running download.
            Thread download = new Thread(new Runnable()
            {
                public void run()
                {
                    try
                    {
                        df.download();
                    }
                    finally
                    {
                        // Cleared before the last event, so cancelDownload sees a null link as a
                        // download that has already finished.
                        fileContainer.setJNfxDownloadFile(null);
                        // Runs however download() ends, after it has set the final status, so
                        // listeners get one last event.
                        JNfxDownloadClient.notifyChangeListeners(fileContainer);
                    }
                }
            });
            download.start();

            // Returns once the thread starts; SUCCESS only means the download began.
            return SUCCESS;
        }
        catch (Exception e)
        {
            // Reached when setup fails, e.g. the target file cannot be opened; no thread runs, and
            // the exception is stored and rethrown.
            fileContainer.setException(e);
            JNfxLog.ERROR("Exception: " + e, "JNfxDownloadClient::startDownload");
            throw e;
        }
    }

    /**
     * Add a listener.
     */
    public synchronized void addListener(INfxDownloadListener listener)
    {
        if (listener == null)
            return;

        // A repeat add is ignored, so each listener gets one call per event.
        if (_listeners.contains(listener) == false)
        {
            _listeners.add(listener);
        }
    }

    /**
     * Remove a listener.
     */
    public synchronized void removeListener(INfxDownloadListener listener)
    {
        if (listener == null)
            return;

        if (_listeners.contains(listener) == true)
        {
            _listeners.remove(listener);
        }
    }

    /**
     * Notify the listeners of a change.
     */
    private synchronized void fireChangeEvent(JNfxFileContainer fc)
    {
        // In reverse order to take care of remove listeners
        for (int i = _listeners.size() - 1; i >= 0; i--)
        {
            ((INfxDownloadListener) _listeners.get(i)).stateChanged(fc);
        }
    }

    /**
     * Notify the listeners of a change
     */
    public static void notifyChangeListeners(JNfxFileContainer fc)
    {
        if (_instance != null)
        {
            // Listener callbacks run on the notifying thread while holding the client's lock.
            _instance.fireChangeEvent(fc);
        }
    }

    public int cancelDownload(JNfxFileContainer fileContainer) throws Exception
    {
        if (fileContainer == null)
        {
            JNfxLog.ERROR("JNfxFileContainer object passed is null", "JNfxDownloadClient.cancelDownload");
            throw new IllegalArgumentException("JNfxFileContainer object passed is null");
        }

        // For example, a DOWNLOADED container (status 2) gets error code 5 with "file is 2" in the
        // message.
        if (fileContainer.getStatus() != JNfxFileContainer.PAUSED
                && fileContainer.getStatus() != JNfxFileContainer.DOWNLOADING)
        {
            throw new JNfxNetworkClientException("Invalid command", 5,
                    "Can not cancel download when the file is " + fileContainer.getStatus());
        }

        if (fileContainer.getStatus() != JNfxFileContainer.PAUSED)
        {
            JNfxDownloadFile jNfxDownloadFile = fileContainer.getJNfxDownloadFile();
            if (jNfxDownloadFile == null)
            {
                // the download is complete but listeners
                // not yet notified.
                return ERROR;
            }

            try
            {
                // Uses the lock that download() holds while it sets notifiedListeners and calls
                // notifyAll after cleanup.
                synchronized (jNfxDownloadFile)
                {
                    if (jNfxDownloadFile.notifiedListeners)
                    {
                        // the download is completed and notified.
                        return ERROR;
                    }

                    // Stops the read loop after the current chunk; cleanup then deletes the
                    // partial file and sets CANCELLED or COULD_NOT_BE_DELETED.
                    jNfxDownloadFile.cancel();

                    // wait until download is completed
                    while (!jNfxDownloadFile.notifiedListeners)
                    {
                        // Loops so a spurious wakeup cannot end the wait; wait releases the lock
                        // so download() can enter.
                        jNfxDownloadFile.wait();
                    }
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception: " + e, "JNfxDownloadClient::cancelDownload");
                throw e;
            }
        }
        else
        {
            // file that is paused but maybe sitting on disk
            File f = new File(fileContainer.getFilePath() + fileContainer.getFileName());
            // Same directory-plus-name path the download wrote; a failed or absent-file delete
            // sets UNKNOWN, not an exception.
            if (f.delete())
            {
                fileContainer.setStatus(JNfxFileContainer.CANCELLED);
            }
            else
            {
                fileContainer.setStatus(JNfxFileContainer.UNKNOWN);
            }

        }
        // Clears the link in both branches, since the thread's finally may not have run yet.
        fileContainer.setJNfxDownloadFile(null);

        JNfxLog.DEBUG("File download cancelled", "JNfxDownloadClient.cancelDownload");

        // The container's status, not this code, shows whether the file was removed.
        return SUCCESS;
    }

}
