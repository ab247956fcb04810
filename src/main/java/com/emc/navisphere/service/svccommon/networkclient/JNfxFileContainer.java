package com.emc.navisphere.service.svccommon.networkclient;

import com.emc.navisphere.logging.JNfxLog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Container for a downloaded file.
 *
 */
public class JNfxFileContainer
{
    // Bundle status values
    public static final int UNKNOWN = -1;

    public static final int INITIALIZING = 0;

    public static final int DOWNLOADING = 1;

    public static final int DOWNLOADED = 2;

    public static final int PAUSING = 3;

    /**
     * PAUSED also makes JNfxDownloadFile append to the existing file instead of truncating it.
     */
    public static final int PAUSED = 4;

    public static final int CANCELLING = 5;

    public static final int CANCELLED = 6;

    public static final int COULD_NOT_BE_DELETED = 7;

    public static final int MOVING = 8;

    public static final int COULD_NOT_BE_MOVED = 9;

    public static final int COPYING = 10;

    public static final int COULD_NOT_BE_COPIED = 11;

    /**
     * The URL of the file.
     */
    private URL _url = null;

    /**
     * The directory location to save the file at.
     */
    private String _directoryLocation = null;

    /**
     * The directory location to save the file at in addition to _directoryLocation.
     * All other destinations are in _additionalDirectoryLocations.
     */
    private List<String> _additionalDirectoryLocations = new ArrayList<String>();

    /**
     * The file name.
     */
    private String _fileName = null;

    /**
     * The status of the file.
     */
    private int _status = UNKNOWN;

    /**
     * The download size of the file.
     */
    private int _fileSize = 0;

    /**
     * The number of bytes downloaded so far.
     */
    private int _downloadedSize = 0;

    /**
     * If an error occured download process, this field
     * contains that exception.
     */
    private Exception _ex = null;

    /**
     * The message to append to the message
     * text in the login window.
     */
    private String _messageOnLoginScreen = null;

    /**
     * The downloadFile class which downloads data from the
     * http connection.
     */
    private JNfxDownloadFile _downloadFile = null;

    /**
     * Only stored and returned here.
     */
    private boolean _autoRedirect = false;

    /**
     * Constructor. Verifies that the absolute filename is valid and that the URL is well formed.
     */
    public JNfxFileContainer(String absoluteFilename, String urlString)
            throws IllegalArgumentException, MalformedURLException
    {
        // Starts as INITIALIZING. The three-argument form lets a caller start as PAUSED to resume
        // a partial file.
        this(absoluteFilename, urlString, INITIALIZING);
    }

    /**
     * Constructor. Verifies that the absolute filename is valid and that the URL is well formed.
     */
    public JNfxFileContainer(String absoluteFilename, String urlString,
            List<String> additionalDirectoryLocations) throws IllegalArgumentException,
            MalformedURLException
    {
        this(absoluteFilename, urlString, INITIALIZING);
        // The list is kept as given and must not be null, because the copy step iterates over it.
        _additionalDirectoryLocations = additionalDirectoryLocations;
    }

    /**
     * Constructor. Verifies that the absolute filename is valid and that the URL is well formed.
     */
    public JNfxFileContainer(String absoluteFilename, String urlString,
            int status) throws IllegalArgumentException, MalformedURLException
    {
        // The split uses the platform separator, so a path that only uses another separator is
        // rejected.
        String sep = System.getProperty("file.separator");

        // Verify the absolute file path
        if (absoluteFilename == null)
        {
            JNfxLog.ERROR("Absolute file name is null",
                    "JNfxFileContainer.JNfxFileContainer()");
            throw new IllegalArgumentException("Absolute file name is null");
        }

        // There must be a separator followed by at least one character. "/tmp/a.bin" gives
        // directory "/tmp/" and name "a.bin"; "/tmp/" is rejected.
        int sepIndex = absoluteFilename.lastIndexOf(sep);

        // Make sure there is a filename
        if (sepIndex < 0 || sepIndex + 1 >= absoluteFilename.length())
        {
            JNfxLog
                    .ERROR("Invalid absolute file name: "
                            + absoluteFilename,
                            "JNfxFileContainer.JNfxFileContainer()");
            throw new IllegalArgumentException("Invalid absolute file name: "
                    + absoluteFilename);
        } else
        {
            _fileName = absoluteFilename.substring(sepIndex + 1);
            // The directory keeps its trailing separator so a file name can be appended directly.
            _directoryLocation = absoluteFilename.substring(0, sepIndex + 1);
        }

        // Verify the URL
        try
        {
            // A null URL string also ends here as a MalformedURLException.
            _url = new URL(urlString);
        } catch (MalformedURLException e)
        {
            JNfxLog.ERROR("Malformed URL: " + e,
                    "JNfxFileContainer.JNfxFileContainer()");
            throw e;
        }

        _status = status;
    }

    /**
     * Get the downloaded size.
     */
    public int getDownloadedSize()
    {
        return _downloadedSize;
    }

    /**
     * Increment the downloaded size.
     */
    public void incrementDownloadedSize(int incrementValue)
    {
        // Negative values are logged but still applied.
        if (incrementValue < 0)
            JNfxLog.ERROR("Invalid increment value: " + incrementValue,
                    "JNfxFileContainer.incrementDownloadedSize()");

        _downloadedSize += incrementValue;
    }

    /**
     * Set the file size.
     */
    public void setFileSize(int size)
    {
        // Non-positive sizes are logged but stored. A size of -1 stops JNfxDownloadFile from
        // appending when resuming.
        if (size <= 0)
            JNfxLog.ERROR("Invalid size: " + size,
                    "JNfxFileContainer.setFileSize()");

        _fileSize = size;
    }

    /**
     * Get the file size.
     */
    public int getFileSize()
    {
        return _fileSize;
    }

    /**
     * Get the percent complete.
     */
    public int getPercentComplete()
    {
        // A non-positive size is logged and reported as 0. Example: 750 of 3000 bytes gives 25, and
        // the result truncates toward zero.
        if (_fileSize <= 0)
        {
            JNfxLog.ERROR("Invalid file size: " + _fileSize,
                    "JNfxFileContainer.getPercentComplete()");
            return 0;
        }
        // long arithmetic so large files do not overflow
        return (int) (((long) _downloadedSize * 100) / _fileSize);
    }

    /**
     * Set the status of the file.
     */
    public synchronized void setStatus(int status)
    {
        // Shares a lock with getStatus. Listeners run while that lock is held.
        int oldStatus = _status;
        _status = status;

        // Setting the same status twice notifies only once. Notification goes through the
        // singleton, so nothing is sent before getInstance.
        if (oldStatus != status)
            JNfxDownloadClient.notifyChangeListeners(this);
    }

    /**
     * Get the status of the file.
     */
    public synchronized int getStatus()
    {
        return _status;
    }

    /**
     * Get the file name.
     */
    public String getFileName()
    {
        return _fileName;
    }

    /**
     * Get the URL.
     */
    public URL getURL()
    {
        return _url;
    }

    /**
     * Get the exception if a download failed.
     */
    public Exception getException()
    {
        return _ex;
    }

    /**
     * Set the exception.
     */
    public void setException(Exception ex)
    {
        _ex = ex;
    }

    /**
     * Get the directory location of the file on the file system.
     */
    public String getFilePath()
    {
        return _directoryLocation;
    }

    /**
     * Set the additional directory locations of the file on the file system.
     */
    public void setAdditionalFilePaths(List<String> paths)
    {
        _additionalDirectoryLocations = paths;
    }

    /**
     * Get the additional directory locations of the file on the file system.
     */
    public List<String> getAdditionalFilePaths()
    {
        // Returns the live list, so the caller's changes affect later copies.
        return _additionalDirectoryLocations;
    }

    /**
     * Set the message to append to the message text in the login window.
     */
    public void setMessageOnLoginScreen(String message)
    {
        _messageOnLoginScreen = message;
    }

    /**
     * Get the message to append to the message text in the login window.
     */
    public String getMessageOnLoginScreen()
    {
        return _messageOnLoginScreen;
    }

    /**
     * Set the downloadFile class which downloads data from the http connection.
     */
    public void setJNfxDownloadFile(JNfxDownloadFile downloadFile)
    {
        // Non-null only while a download thread owns it. cancelDownload reads it to signal that
        // thread.
        _downloadFile = downloadFile;
    }

    /**
     * Get the downloadFile class which downloads data from the http connection.
     */
    public JNfxDownloadFile getJNfxDownloadFile()
    {
        return _downloadFile;
    }

    /**
     * Get the auto redirect flag.
     */
    public boolean isAutoRedirect()
    {
        return _autoRedirect;
    }

    /**
     * Set the auto redirect flag.
     *
     * @param autoRedirect The _autoRedirect to set.
     */
    public void setAutoRedirect(boolean autoRedirect)
    {
        this._autoRedirect = autoRedirect;
    }

}
