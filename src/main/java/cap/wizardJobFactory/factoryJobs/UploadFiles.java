/*
 * Uploads the queued files when forwarding is enabled, either with the SYR upload keyed by the
 * serial or to a named FTP site taken from settings. When the upload does not succeed, it lists
 * the files in a message box. The job always returns true, so a failed upload does not stop the
 * wizard.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.ftp.CAP_FTPSettings;
import cap.ftp.FTPSiteInfo;
import cap.ftp.FTP_Upload_Download;
import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.utility.Logger;

import java.io.File;
import java.util.Vector;

public class UploadFiles extends FactoryJobAdapter
{
	private final static String JOB_DESCRIPTION = "Uploading files";
	public String getDescription(){return JOB_DESCRIPTION;}

	public boolean isProcessComplete() throws Exception
	{
		Vector <File> uploadFiles = _data.getUploadQueue();
		// Nothing happens when the queue is null or empty, or when forwarding is disabled.
		if (uploadFiles != null && uploadFiles.size()>0 && CAP_Settings.isFtpEnableForward())
		{
			File [] filesToUpload = new File[uploadFiles.size()];
			uploadFiles.toArray(filesToUpload);
			boolean uploadSucceeded = false;
			String dest = CAP_Settings.getDefaultDestination();
			if (dest != null && dest.length()>0)
			{
				// "SYR" is compared case-insensitively; any other name is looked up as an FTP
				// site.
				if (dest.equalsIgnoreCase("SYR"))
					uploadSucceeded = FTP_Upload_Download.uploadSYR
			            (filesToUpload, _data.getSerial());
				else
				{
					FTPSiteInfo ftpSite = CAP_FTPSettings.getFTPSiteByName(dest);
					if (ftpSite != null)
					{
						// A failed authentication check is only logged, and uploadSucceeded stays
						// false.
						if (ftpSite.isAuthenticationValid(_data.getUiOwner()))
						{
							String destDir = CAP_Settings.getDefaultDestinationDir();
							uploadSucceeded = FTP_Upload_Download.uploadFTP(filesToUpload, ftpSite, destDir);
						}
						else Logger.report("Authentication failed, won't upload.");
					}
				}
			}
			// uploadSucceeded is also false when the destination is empty or the site name is not
			// found, so those cases show the same error list.
			if (!uploadSucceeded)
			{
			    String msg = "";
			    int count = 0;
			    // Null entries are left out of the list, and the message box appears only when at
			    // least one file is listed.
			    for (int i = 0; i < filesToUpload.length; i++)
			    {
			        if (filesToUpload[i] != null)
			        {
			            count++;
			            msg += "\n    " + filesToUpload[i].getAbsoluteFile();
			        }
			    }
			    if (count > 0)
			    {
			        msg= "The following files could not be uploaded\n" + msg;
	    			_data.msgBox(msg, "Errors occurred when uploading files", 1);
			    }
			}
			
		}
        return true;
	}
}
