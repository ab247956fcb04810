/*
 * Retrieves a set of remote files into a working directory and then optionally forwards them to an
 * FTP site. The constructor checks its inputs. When forwarding is enabled in CAP_Settings, it also
 * requires a destination site and, if that site needs a destination directory, a case number. run
 * walks the file map, asks before overwriting a local copy, and fetches each file through
 * getFileFromSP, which adds each success to forwardingList. It then uploads that whole list in one
 * call.
 */
package cap;

import cap.ftp.FTPSiteInfo;
import cap.ftp.FTP_Upload_Download;

import com.emc.clariion.arrayComms.NavicliFile;
import com.emc.clariion.arrayComms.RetrieveFile;
import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JOptionPane;

/**
 * This class gets/downloads the dumps/log files from the CLARiiON SP to the designated Working Dir
 */
public class DumpsDownloadFiles implements Runnable
{
	/**
	 * The highest retry count a file may carry and still be fetched; getFileFromSP only reads the
	 * count and makes a single attempt.
	 */
	private static final int MAX_RERUN = 2;
	/**
	 * 1,800,000 ms is 30 minutes per retrieval.
	 */
	private static final long RETRIEVE_TIMEOUT = 1800000; /* 30 minutes */
	
    /**
     * Values are NavicliFile objects; the keys are never read.
     */
    private HashMap mDownloadFilesHM;
    private SpCollectParams _params;
    private boolean mDeleteAfterDownload;
    private String mDownloadPath;
    private File mDownloadDir;
    private FTPSiteInfo mDestSite;
    private String mIdCaseNum;
    /**
     * Local File objects for successful downloads, filled by getFileFromSP and uploaded at the end
     * of run.
     */
    private ArrayList forwardingList;
    
    public DumpsDownloadFiles(HashMap downloadFiles, SpCollectParams params,
    		String downloadPath, boolean deleteAfterDownload, FTPSiteInfo destSite, String idCaseNum)
    {

        // A null or empty map is rejected.
        if ((downloadFiles == null) || (downloadFiles.size() <= 0))
        {
            throw new IllegalArgumentException("In DumpsDownloadFiles, downloadFiles is not valid!");
        }

        mDownloadFilesHM = downloadFiles;
        _params = params;
        
        // The path must already exist; it is not created here.
        if (downloadPath == null
        		|| (downloadPath.length() == 0)
        		|| ! (new File(downloadPath).exists()))
        {
            throw new IllegalArgumentException("In DumpsDownloadFiles, "
            		+ "invalid downloadPath "+downloadPath);
        }
        
        mDownloadPath = downloadPath;
        mDownloadDir = new File(downloadPath);
        mDeleteAfterDownload = deleteAfterDownload;
        
        // Forwarding arguments are checked only when forwarding is on. Otherwise destSite and
        // idCaseNum are ignored and the fields stay null.
        if (CAP_Settings.isFtpEnableForward()) {
	        if (destSite == null) {
	        	throw new IllegalArgumentException
	        		("In DumpsDownloadFiles, destination is null.");
	        }
	        mDestSite = destSite;
	        //if the case number is required for this site
	        if (destSite.needsDestDir()) { 
		        if (idCaseNum == null || (idCaseNum.length() == 0) ) {
		        	throw new IllegalArgumentException
		        		("In DumpsDownloadFiles, id case number is empty.");
		        }
		        // Stays null for sites that need no destination directory, and that null is what
		        // uploadFTP receives.
		        mIdCaseNum = idCaseNum;
	        }
        } //if forward enabled
        
        forwardingList = new ArrayList();
        
    }

    /**
     * The runnable method for downloading 
     */
    public void run()
    {
    	String ip1 = null;
    	ArrayList list1 = new ArrayList();
    	String ip2 = null;
    	ArrayList list2 = new ArrayList();
    	File downloadDirectory = mDownloadDir;
        Iterator entries = mDownloadFilesHM.values().iterator();

        while (entries.hasNext())
        {
            NavicliFile file = (NavicliFile) entries.next();
            String filename = file.getName();
            File theFile = new File(downloadDirectory, filename);
            boolean overwrite = true;
            // For an existing local file, Yes deletes it first. No, a closed dialog or a failed
            // delete skips this file, so a file that cannot be deleted is never fetched even after
            // Yes.
            if (theFile.exists())
            {
            	String msg = theFile.getAbsolutePath() + " already exist " + "\n Do you want to overwrite? ";

                // The dialog has no parent and blocks this worker thread until the user answers.
                int answer = JOptionPane.showConfirmDialog(null, msg, 
                		"Overwrite Confirmaton", JOptionPane.YES_NO_OPTION);
                if ( answer ==  JOptionPane.YES_OPTION)
                {
                	overwrite = true;
                	boolean deleteResult = theFile.delete();
                	if (!deleteResult)
                	{
                		overwrite = false;
                		JOptionPane.showMessageDialog(null,
                				"Deleting " + theFile.getAbsolutePath() + " failed. \n Won't overwrite. ");
                	}
                }
                else
                {
                	overwrite = false;
                }
            }
            
            if (overwrite == true)
            {
            	try
            	{
            		this.getFileFromSP(file);
            	}
            	catch (InterruptedException e)
            	{
            		// An interrupted transfer is only logged, and the loop goes on to the next
            		// file.
            		Logger.report("File trasnfer interrupted.");
            	}
            }
            
        } //while 
        //now we have already downloaded files to downloadDirectory
        
        //now do the forwarding to idCaseNum directories
        if (CAP_Settings.isFtpEnableForward()) {
	        // Only files collected in forwardingList are uploaded; if none succeeded, an empty
	        // array is passed.
	        File[] filesToBeUploaded = new File[forwardingList.size()];
	        forwardingList.toArray(filesToBeUploaded);
	        FTP_Upload_Download.uploadFTP(filesToBeUploaded, 
	        		mDestSite,
	        		mIdCaseNum);
        }//if forward enabled
    }//run()

    private void getFileFromSP(NavicliFile file) throws InterruptedException
    {
    	// A file whose retry count exceeds MAX_RERUN, such as 3 against 2, is skipped without a
    	// log entry.
    	if(file.getRetries() <= MAX_RERUN)
        {
            
    		// Fetches from the file's own IP into mDownloadPath.
    		RetrieveFile getFile =
                new RetrieveFile(
                		_params,
                    file.getIp(),
                    file.getName(),
                    mDownloadPath);
            getFile.setTimeout(RETRIEVE_TIMEOUT);
            getFile.setDeleteAfterRetrieve(mDeleteAfterDownload);
            if (!getFile.runCommand())
            {
                Logger.report("retrieval of "
                        + file.getName()
                        + " failed!\n");
            }
            else
            {
                Logger.report("command "
                        + getFile.getDisplayCmd()
                        + " succeed!\n");

                if (mDeleteAfterDownload)
                {
                    Logger.report("remote file "
                            + file.getName()
                            + " deleted!\n");
                }
                //put succesfully downloaded files in forwardingList
                File theFile = new File(mDownloadDir, file.getName());
                forwardingList.add(theFile);
                return;
            } // else

        } // if    	
    }
} // class
