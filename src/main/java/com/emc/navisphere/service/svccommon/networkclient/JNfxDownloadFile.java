package com.emc.navisphere.service.svccommon.networkclient;

import com.emc.navisphere.gui.plugins.utilities.BundleFileHelper;
import com.emc.navisphere.logging.JNfxLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

/**
 * Copies one input stream into the container's target file, one instance per download. cancel and
 * pause are called from another thread and stop the read loop.
 */
public class JNfxDownloadFile
{
    private JNfxFileContainer _fc;

    // indicates if the download process should continue
    private volatile boolean _bDownload = true;

    // indicates if the download should be paused
    private volatile boolean _bPause = false;

    // indicates if the download is complete
    private boolean _bDownloadComplete = false;

    // indicates if the file should be copied after the download is complete
    private boolean _bCopying = false;

    // indicates if the download should be cancelled
    private volatile boolean _bCancel = false;

    /**
     * Set under this object's lock right after notifyAll. cancelDownload reads it under the same
     * lock so it never waits for a notification that was already sent.
     */
    public boolean notifiedListeners = false;

    private InputStream _is;
    private BufferedInputStream _in = null;
    private FileOutputStream fos = null;
    private String _repositoryDirFile;

    public JNfxDownloadFile(InputStream is, JNfxFileContainer fc) throws Exception
    {
        if (is == null)
        {
            JNfxLog.ERROR("InputStream object passed is null", "JNfxDownloadFile.JNfxDownloadFile()");
            throw new IllegalArgumentException("InputStream object passed is null");
        }

        if (fc == null)
        {
            JNfxLog.ERROR("JNfxFileContainer object passed is null", "JNfxDownloadFile.JNfxDownloadFile()");
            throw new IllegalArgumentException("JNfxFileContainer object passed is null");
        }

        _is = is;
        _fc = fc;

        String filename = _fc.getFileName();

        // The container's directory ends with a separator, e.g. "/tmp/" + "a.bin" gives
        // "/tmp/a.bin".
        _repositoryDirFile = _fc.getFilePath() + filename;

        try
        {
            // Create a filestream object
            if (_fc.getStatus() == JNfxFileContainer.PAUSED && fc.getFileSize() != -1)
            {
                // Append to the file as otherwise we would lose whatever the user downloaded.
                // However, if the file size is -1 then we can not guarantee that we can
                // resume from where we were leaving off at.

                fos = new FileOutputStream(_repositoryDirFile, true);
            }
            else
            {
                // Every other case truncates the file and starts from byte zero. That includes a
                // PAUSED file whose size is -1.
                fos = new FileOutputStream(_repositoryDirFile);
            }

            // The status moves to DOWNLOADING only once the output file is open. Listeners are
            // notified through setStatus.
            _fc.setStatus(JNfxFileContainer.DOWNLOADING);

            // Set up the file input stream
            _in = new BufferedInputStream(_is);

        }
        catch (Exception e)
        {
            // FileNotFoundException - if the file exists but is a directory rather than a regular file, does not exist but cannot be created, or cannot be opened for any other reason
            // SecurityException - if a security manager exists and its checkWrite method denies write access to the file.

            throw e;
        }
    }

    /**
     * Reads the input stream into the local file.
     */

    public void download()
    {
        // Read in 4k chunks
        byte[] buffer = new byte[1024 * 4];
        int bytes;

        // Do the download
        try
        {
            // Try reading chunks
            while (_bDownload && (bytes = _in.read(buffer, 0, buffer.length)) != -1)
            {
                fos.write(buffer, 0, bytes);
                // Progress grows by the bytes actually written in each chunk, not by the buffer
                // size.
                _fc.incrementDownloadedSize(bytes);
            }

            // See what the status of our download is
            if (_bPause)
                _fc.setStatus(JNfxFileContainer.PAUSING);
            else if (_bCancel)
                _fc.setStatus(JNfxFileContainer.CANCELLING);
            else
                _bCopying = true;
        }
        catch (Exception e)
        {
            // IOException - if the first byte cannot be read for any reason other than the end of the file, if the input stream has been closed, or if some other I/O error occurs.

            // Set the file container to indicate that the download blew chunks
            _fc.setException(e);
            // A read or write failure reports CANCELLED and keeps the exception on the container.
            _fc.setStatus(JNfxFileContainer.CANCELLED);
        }
        finally
        {
            // Clean up
            _cleanUp();
        }

        // Notify all waiting threads that the download process is complete
        synchronized (this)
        {
            // This runs after cleanup, so a woken cancelDownload finds the file already deleted,
            // copied or paused.
            notifyAll();
            notifiedListeners = true;
        }
    }

    /**
     * Cleans up file streams if needed
     */

    private void _cleanUp()
    {

        try
        {
            // Close the input stream
            try
            {
                // Errors while closing the input are ignored. Errors while closing the output are
                // recorded on the container.
                _in.close();
            }
            catch (Exception e)
            {}

            // Close the file stream
            try
            {
                fos.close();
            }
            catch (Exception e)
            {
                _fc.setException(e);
            }

            // See what to do with this
            if (_bCopying)
                _copyFile();
            else if (_bCancel)
                _cancelDownload();
            else if (_bPause)
                _fc.setStatus(JNfxFileContainer.PAUSED);

        }
        catch (Exception e)
        {
            _fc.setException(e);
        }
    }

    /**
     * CANCELLED is set only if the partial file was actually deleted.
     */
    private void _cancelDownload()
    {
        File f = new File(_repositoryDirFile);
        if (f.delete() == true)
        {
            // successfully able to delete the file
            _fc.setStatus(JNfxFileContainer.CANCELLED);
        }
        else
        {
            _fc.setStatus(JNfxFileContainer.COULD_NOT_BE_DELETED);
        }
    }

    /**
     * Copies the downloaded file to the additional destination paths
     */

    private void _copyFile()
    {
        // Runs only after a complete read. The file already sits in the primary directory, and
        // this copies it to each additional directory.
        _fc.setStatus(JNfxFileContainer.COPYING);

        String sourcePath = _fc.getFilePath();
        List<String> destinationPaths = _fc.getAdditionalFilePaths();
        Iterator<String> destinationPathIter = destinationPaths.iterator();
        Boolean errorState = false;
        File file = new File(_repositoryDirFile);
        while (destinationPathIter.hasNext())
        {
            String destinationPath = destinationPathIter.next();
            // The primary directory is skipped by exact string match, so entries must use the same
            // form as getFilePath, trailing separator included.
            if (destinationPath.equals(sourcePath))
                continue;
            File destinationFile = new File(destinationPath + _fc.getFileName());
            // A copy left from an earlier download is removed before copying.
            if (destinationFile.exists())
            {
                // delete the file if it exists from an earlier time
                destinationFile.delete();
            }
            try
            {
                destinationFile.createNewFile();
                BundleFileHelper.copyFile(file, destinationFile);
            }
            catch (Exception e)
            {
                errorState = true;
                // The first failed copy stops the loop, so later directories get no copy.
                break;
            }
        }
        if (errorState)
        {
            _fc.setStatus(JNfxFileContainer.COULD_NOT_BE_COPIED);
        }
        else
        {
            // Yup...Notify them that we are finished!
            _bDownloadComplete = true;
            // DOWNLOADED is reached only when every additional copy succeeded, or the list is
            // empty.
            _fc.setStatus(JNfxFileContainer.DOWNLOADED);
        }
    }

    public void cancel()
    {
        // Clearing _bDownload ends the read loop after the current chunk. _bCancel then selects
        // the delete path in cleanup.
        _bCancel = true;
        _bDownload = false;
    }

    public void pause()
    {
        // Stops like cancel, but cleanup keeps the partial file so a later download with PAUSED
        // status can append to it.
        _bPause = true;
        _bDownload = false;
    }

}
