/*
 * Packs every regular file directly inside the array files directory into one zip archive named by
 * _data, in a single poll. Each file is read twice: once to compute its CRC32 for the entry
 * header, then again to copy its bytes. Entry names are made relative through _data. A read error
 * on one file is logged and the loop moves on, while an error on the archive itself calls
 * _data.stopCleanup.
 */
package com.emc.navisphere.service.Healthcheck.jobs;

import com.emc.clariion.utility.Logger;
import com.emc.navisphere.service.Healthcheck.jobFactory.FactoryJobAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipWorkingDirectory extends FactoryJobAdapter {

    private static final String JOB_DESCRIPTION = "Zipping up files in working directory";
    private File    _zipFile;
    private File    _workingDir;

    public String getDescription() {return JOB_DESCRIPTION;}
    public long getExpectedDuration() {return 1000L;}

    /**
     * Does all the zipping on the first poll and always reports completion.
     */
    public boolean isProcessComplete() throws Exception {

        _workingDir = _data.getArrayFilesDirectory();
        _zipFile = new File(_data.getZipFileName());
        _data.println("Zipping files to " + _zipFile.getAbsolutePath());
        _data.WREPORT("\nZipping files to " + _zipFile.getName(), false );
        _zipWorkingDir();
        return true;
    }

    private void _zipWorkingDir()
    {
        try
        {
            // The listing is not recursive; subdirectories are skipped by the isFile check below.
            File[] files = _workingDir.listFiles();
            // false means an existing archive at that path is overwritten.
            FileOutputStream ipZip = new FileOutputStream(_zipFile, false);
            ZipOutputStream outZip = new ZipOutputStream(ipZip);
            outZip.setMethod(ZipEntry.DEFLATED);
            for(int x = 0; x < files.length; x++)
            {
                if(files[x].exists() && files[x].isFile())
                {
                    FileInputStream fileinputstream = null;
                    try
                    {
                        byte[] rgb = new byte[1000];
                        // Size, time and CRC are set on the entry before it is written, so the CRC
                        // needs a full first pass over the file.
                        CRC32 crc32 = new CRC32();
                        fileinputstream = new FileInputStream(files[x]);
                        int n;
                        while((n = fileinputstream.read(rgb)) > -1) 
                            crc32.update(rgb, 0, n);
                        // The stream is closed and reopened to read the file again from the start
                        // for the copy.
                        fileinputstream.close();
                        ZipEntry zipentry = new ZipEntry(_data.makePathRelative(files[x].getAbsolutePath()));
                        zipentry.setSize(files[x].length());
                        zipentry.setTime(files[x].lastModified());
                        zipentry.setCrc(crc32.getValue());
                        outZip.putNextEntry(zipentry);
                        fileinputstream = new FileInputStream(files[x]);
                        while((n = fileinputstream.read(rgb)) > -1) 
                           outZip.write(rgb, 0, n);
                        fileinputstream.close();
                        outZip.closeEntry();
                    } catch(IOException e)
                    {
                        Logger.report(e);
                    }
                    finally
                    {
                        // Closes the stream when an error stopped the read part way; closing an
                        // already-closed FileInputStream has no effect.
                        if (fileinputstream != null)
                        {
                            try
                            {
                                fileinputstream.close();
                            }
                            catch(IOException e)
                            {
                                Logger.report(e);
                            }
                        }
                    }
                }
            }
            outZip.close();
        } catch(IOException e)
        {
            // A failure creating or closing the archive calls stopCleanup before the error is
            // logged.
            _data.stopCleanup();
            Logger.report(e);
        }
    }
}
