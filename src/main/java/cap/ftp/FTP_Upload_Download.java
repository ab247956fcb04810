/*
 * Static helpers that drive a CAP_FTPClient session for an FTPSiteInfo, plus SYR uploads through
 * SyrFunctionsCollection. isConnectionGood tests a login by connecting, logging in, logging out
 * and disconnecting. uploadFTP follows the same order with directory changes and file transfers in
 * between. Each step that fails is logged through Logger, and the session is closed before
 * returning false. Both upload methods set the array entries of uploaded files to null, so the
 * caller can see what is left. showUserAuthenticationDlg prompts for credentials up to three
 * times, storing them in the site and checking each pair with isConnectionGood.
 */
package cap.ftp;

import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.UserAuthenticatorDialog;

import java.awt.Component;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import cynoNia.SyrFunctionsCollection;

public class FTP_Upload_Download {
	/**
	 * Return codes of showUserAuthenticationDlgOnce, read only by the switch in
	 * showUserAuthenticationDlg.
	 */
	private final static int FTP_AUTHENTICATION_VALID     = 0;
	private final static int FTP_AUTHENTICATION_FAILED    = 1;
	private final static int FTP_AUTHENTICATION_CANCELLED = 2;

	
	
	// Verify we can login to a FTP site
	public static boolean isConnectionGood(FTPSiteInfo destSite) {
		boolean result = true;
		if (destSite == null) {
			throw new IllegalArgumentException("In FTP_Upload_Download's isConnectionGood, destSite is null ");
		}
			
		// Compared ignoring case, unlike FTPSiteInfo.isSYR; such sites return true at once with no
		// network traffic.
		if (!destSite.getSiteName().equalsIgnoreCase("SYR") ) {
			String url = destSite.getSiteURL();
			CAP_FTPClient ftpclient = new CAP_FTPClient();
			
			result = ftpclient.connect(url);
			if (!result) {
				Logger.report("Connection to " + url + " failed. " 
						 + "\n Error " + ftpclient.getLastError());
				return result;
			}
			
			result = ftpclient.login(destSite.getUserName(), destSite.getPassword());
			if (!result) {
				Logger.report("Log in to " + destSite.getSiteURL() + 
							" as user " + destSite.getUserName() + " failed. " 
						+ "\n Error " + ftpclient.getLastError());
				// Login failed on an open connection, so it is dropped before returning.
				ftpclient.disconnect();
				return result;
			}
			
			result = ftpclient.logout();
			if (!result) {
				Logger.report("Logout of " + url + " as user " + destSite.getUserName() + " failed.");
				ftpclient.disconnect();
				return result;
			}
			
			result = ftpclient.disconnect();
			if (!result) {
				Logger.report("Disconnect from " + url + "  failed. " + "\nError: " + ftpclient.getLastError());
				return result;
			}		
		}	
		return result;	
	}
	
	/**
	 * Returns false if any file fails but still tries every file; each entry must be non-null.
	 */
	public static boolean uploadSYR(File[] files, String arraySerialNum) {
		SyrFunctionsCollection syrfuncs = new SyrFunctionsCollection();
		boolean result = true;
		
		// Select the array serial number passed in.
		syrfuncs.getList(arraySerialNum);
		String localPath, name;
		for (int i =0; i<files.length; i++) {
			localPath = files[i].getAbsolutePath();
			name = files[i].getName();
			if (!syrfuncs.uploadFile(arraySerialNum, localPath, name)) {
				Logger.report("Failed to upload to SYR " + localPath);
				result = false;
			}else {
				Logger.report("Successfully uploaded to SYR " + localPath );
				// Nulling the entry marks the file as sent for the caller.
				files[i] = null;
			}
		}
		return result;
	}
	
	/**
	 * Upload files to a ftp destination site, into a sub directory
	 * named idcaseNumber. Entries of files that were uploaded are set to null.
	 * 
	 * @param files files to upload
	 * @param destSite ftp destination
	 * @param idcaseNumber dir created on destination site
	 * @return true if the ftp session completed without error.
	 */
	public static boolean uploadFTP(File[] files, FTPSiteInfo destSite,
			String idcaseNumber) {		
		
		//Use this in case we need to logout
		String url = destSite.getSiteURL();
		CAP_FTPClient ftpclient = new CAP_FTPClient();
		
		// Connection part
		boolean result = ftpclient.connect(destSite.getSiteURL());
		if (!result) {
			Logger.report("Connection to " + destSite.getSiteURL()
							+ " failed. " + "\n Error "
							+ ftpclient.getLastError()
					);
			return false;
		}

		// Login part
		result = ftpclient.login(destSite.getUserName(), destSite.getPassword());
		if (!result) {
			Logger.report("Log in to " + destSite.getSiteURL() + " as user "
							+ destSite.getUserName() + " failed. " + "\n Error "
							+ ftpclient.getLastError()
					);
			ftpclient.disconnect();
			return false;
		}

		if (destSite.isDefaultRemoteDirConfigured() ) {
			// Changes into the default directory first; "." or an empty value skips this step.
			result = ftpclient.changeRemoteDir(destSite.getDefaultRemoteDir());
			if (!result) {
				Logger.report("Log in to " + destSite.getSiteURL()
								+ " as user " + destSite.getUserName()
								+ ". " + "Change dir to "
								+ destSite.getDefaultRemoteDir()
								+ " failed. " + "\n Error "
								+ ftpclient.getLastError()
						);
				ftpclient.logout();
				ftpclient.disconnect();
				return false;
			}
		}	
		//Create a subdirectory name idcaseNumber under the above directory if necessary.
		String fullPath = destSite.getFullRemotePathForDir(idcaseNumber);			
		result = ftpclient.changeRemoteDir(fullPath);
		if (!result) {
			// Create the directory here
			boolean success  = ftpclient.createRemoteDir(idcaseNumber) ;
			if (success ){
				Logger.report("Created dir " + fullPath + " on "  + destSite.getSiteName()+"." );
				success = ftpclient.changeRemoteDir(fullPath);
			}
			if (!success) {
				Logger.report("Log in to " + destSite.getSiteURL()
						+ " as user " + destSite.getUserName()
						+ ". " + "Change dir to " + fullPath
						+ " failed. " + "\n Error "
						+ ftpclient.getLastError()
					);
				ftpclient.logout();
				ftpclient.disconnect();
				return false;
			}						
		}
		// Binary mode is set once, before the loop, for every file in it.
		ftpclient.setTransferFileMode(CAP_FTPClient.BINANARY_MODE);
		
		//When reach here, a ftp session is already established
		//and diectory is ready
		
		for (int i =0; i<files.length; i++) {
			// Entries must be non-null; an array already partly nulled by an earlier call would
			// throw here.
			if (files[i].exists()) {
				String filename = files[i].getName();
				String filepath = files[i].getParent();
				boolean overwrite = true;
				if (fileExistOnServer(filename, ftpclient) ) {
					String msg = filename + " already exist on server " + destSite.getSiteURL() + 
					    " under " + ftpclient.getRemoteWorkingDir() + "." + "\n" +
					    "Do you want to overwrite? ";
					int answer = JOptionPane.showConfirmDialog(null, msg, "Overwrite Confirmaton", JOptionPane.YES_NO_OPTION);
					//OPTION_YES is actual value 0
					if (answer != JOptionPane.YES_OPTION) {
						overwrite  = false;
					}
				}
				
				if (overwrite) {
					result = ftpclient.putFile(filename, filepath);
					if (!result) {
						Logger.report("Upload File " + files[i].getAbsolutePath()
								+ " failed. " + "/nError: "
								+ ftpclient.getLastError());
					} else {
						Logger.report("File: " + files[i].getAbsolutePath() 
								+ " is successfully uploaded to "
								+ destSite.getSiteName() + " dir "
								+ ftpclient.getRemoteWorkingDir() + "."
						);
						files[i] = null;
					}
				}
			}else {
				Logger.report("File " + files[i].getAbsolutePath() + " does not exist. Can't upload. ");
			}
		}
		// Logout part
		result = ftpclient.logout();
		if (!result) {
			Logger.report("Logout of " + url + " as user "
					+ destSite.getUserName() + " failed.");
			ftpclient.disconnect();
			return false;
		}

		// Disconenct part
		result = ftpclient.disconnect();
		if (!result) {
			Logger.report("Disconnect from " + url + "  failed. " + "\nError: "
					+ ftpclient.getLastError());
			return false;
		}

		return true;
	}
	
	/*
	 * Do this only when we think it is invalid
	 */
	private static int showUserAuthenticationDlgOnce(Component owner, FTPSiteInfo site, int attemptNum) {

		UserAuthenticatorDialog dialog = UserAuthenticatorDialog.getDialog(owner);
		dialog.setModal(true);
		dialog.setTitle("Please log into " + site.getSiteName() + " Attempt "+attemptNum);
		dialog.raise();		
		// A cancel returns at once, without touching the site's stored credentials.
		if (dialog.getCancelled()) {
			JOptionPane.showMessageDialog(owner, "Login canceled.");
			return FTP_AUTHENTICATION_CANCELLED;
		}

		// Both values are trimmed, so input made only of spaces counts as empty and fails without
		// a connection test.
		String username = dialog.getUsername().trim();
		
		String password = new String(dialog.getPassword()).trim();		
						
		if (username==null || username.length()==0) {
			JOptionPane.showMessageDialog(owner, "Username can't be empty. ");
			return FTP_AUTHENTICATION_FAILED;			
		}
		else if (password==null || password.length()==0) {
			JOptionPane.showMessageDialog(owner, "Password can't be empty. ");
			return FTP_AUTHENTICATION_FAILED;
		}
		else {			
			// Credentials are stored before the test because isConnectionGood reads them from the
			// site.
			site.setUserName(username);
			site.setPassword( password );

			// Test connection
			if ( isConnectionGood(site) == false ) {				
				// On a failed test the site is left with empty credentials rather than the
				// rejected pair.
				site.setUserName("");
				site.setPassword("");
				
				String errMsg =  " user: " + username + " login to " + site.getSiteURL()
				+ " failed. " + "Attempts " +  attemptNum +   ".";				
				return FTP_AUTHENTICATION_FAILED;
			}
			
			return FTP_AUTHENTICATION_VALID;
		}
	}

	/*
	 * Make owner null if we have no parent frame
	 * Do this only when we think it is invalid
	 */
	public static boolean showUserAuthenticationDlg(JFrame owner, FTPSiteInfo site) {		
		boolean cancelled = false;
		
		int maxAttempt = 3;
		
		// Example: fail, fail, fail ends the loop and shows the error dialog. Fail then cancel
		// stops early with no error dialog. Both cases return false.
		for(int i=1; i<= maxAttempt && !cancelled; i++) {
						
			switch ( showUserAuthenticationDlgOnce(owner, site,i) ) {
			case FTP_AUTHENTICATION_VALID :				
				return true;
			
			case FTP_AUTHENTICATION_FAILED :
				break;
				
			case FTP_AUTHENTICATION_CANCELLED:
				cancelled = true;
				break;
			}
		}
		
		// Here user is cancelled or after 3, it is still invalid.
		if (!cancelled) {
			String errMsg =  " user: " + site.getSiteName() + " login to " + site.getSiteURL()
				+ " failed " +  maxAttempt + ".";
			JOptionPane.showMessageDialog(owner, errMsg,  "Error Login", JOptionPane.ERROR_MESSAGE);
			
		}
		
		return false;		
	}
	
	/*
	 * Assume ftpclient has changed to the intended work dir
	 */
	private static boolean fileExistOnServer(String fileName,
			                                 CAP_FTPClient ftpclient) 
	{
		// Lists the current working directory; only regular files count, and names must match
		// exactly and case-sensitively. A null listing counts as absent.
		CAP_FTPFile[] filesArray = ftpclient.listFiles();
		
		if (filesArray !=null) {
			for (int i=0; i<filesArray.length; i++) {
				if (filesArray[i].isFile()) {
					String  fileNameInArray = filesArray[i].getName();
					if (fileName.equals(fileNameInArray)) {
						return true;
					}
				}			
			}
		}
		return false;
	}
}
