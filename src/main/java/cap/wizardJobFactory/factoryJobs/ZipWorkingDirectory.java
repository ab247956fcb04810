/*
 * Zips the regular files directly inside the array-files working directory into one archive and
 * adds that archive to the upload queue. performInitialization takes the directory from _data, and
 * isProcessComplete then names the archive, writes it in a single pass and returns true. Write
 * errors are logged rather than thrown, so the file is queued even if zipping failed partway.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.utility.Logger;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A FactoryJobAdapter responsible for zipping up the files in the
 * array files working directory and queueing the zip for upload.
 */
public class ZipWorkingDirectory extends FactoryJobAdapter
{
	private File zipFile;
	private File workingDir;

	private static final String JOB_DESCRIPTION = "Zipping up files in working directory";
	
	public ZipWorkingDirectory()
	{
	}
	
	public String getDescription()
	{
		return JOB_DESCRIPTION;
	}

	public IAbstractJob performInitialization()
	{
		workingDir = _data.getArrayFilesDirectory();
		return null;
	}
    
	public boolean isProcessComplete() throws Exception 
	{
		zipFile = generateIpZipName(_data.getZipFileName());
		_data.println("Zipping files to " + zipFile.getAbsolutePath());
		_data.WREPORT("\nZipping files to " + zipFile.getName(), false);
		zipWorkingDir();
		_data.addToUploadQueue(zipFile);
		return true;
	}
	
	/**
	 * Places the archive beside the working directory rather than inside it, so that the listing
	 * does not pick it up. For example, directory /x/run1 and process name "Final Test" give
	 * /x/run1_Final_Test.zip.
	 */
	private File generateIpZipName(String processName)
	{
		File zipFile = new File(workingDir.getParentFile(),
					workingDir.getName() + "_"+ processName.replaceAll(" ", "_") + ".zip");

		return zipFile;
	}
		
	private void zipWorkingDir()
	{
		try 
		{
            File[] files = workingDir.listFiles();
            // The false flag overwrites any archive left from an earlier run.
            FileOutputStream ipZip = new FileOutputStream(zipFile, false); 
            ZipOutputStream outZip = new ZipOutputStream(ipZip);
            outZip.setMethod(ZipOutputStream.DEFLATED);
            
            // Subdirectories are skipped, so only top-level files are archived.
            for (int x = 0; x < files.length; x++)
            {
                if (files[x].exists() && files[x].isFile())
                {
                    FileInputStream fileinputstream = null;
                    try
                    {
                        byte[] rgb = new byte[1000];
                        CRC32 crc32 = new CRC32();
                        int n;
                        // Each file is read twice: first to compute its CRC, and then to copy its
                        // bytes. Because size and CRC are set before the data is written,
                        // ZipOutputStream checks them at closeEntry and throws if the file changed
                        // between the reads. That exception is logged, and the loop moves on.
                        fileinputstream = new FileInputStream(files[x]);
                        while((n = fileinputstream.read(rgb)) > -1)
                            crc32.update(rgb, 0, n);
                                
                        fileinputstream.close();
                        // Entry names come from _data.makePathRelative, not from the bare file
                        // name.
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
                    }
                    catch(IOException e)
                    {
                        Logger.report(e);
                    }
                    finally
                    {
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
		}
		catch (IOException e)
		{
			Logger.report(e);
		}
    }
}
