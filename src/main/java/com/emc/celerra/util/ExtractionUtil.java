/*
 * Pulls the install manager archive (an entry whose name contains "install_mgr_" and ends in
 * ".tar.gz") out of an upgrade tar file into a scratch folder, and removes such folders
 * recursively afterwards. unTar does the extraction and reports each failure as a CelerraException
 * carrying a DisplayMessage. extractVersionFromPkg chains unTar,
 * ExtractionHandler.getInstallMangerVersion and deleteTempDir, so the scratch folder is removed
 * whether or not a version is found.
 */
package com.emc.celerra.util;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.download.MessageFactory;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryLocation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.GregorianCalendar;

import org.apache.tools.tar.TarEntry;
import org.apache.tools.tar.TarInputStream;

/***********************************************************
 * This class provides utility methods for extracting the install manager
 * from a tar file. Also it provides mechanism for automatic deletion of all
 * the files under a specified parent directory.
 ***********************************************************/
public class ExtractionUtil {

	/**
	 * Matched as a substring anywhere in an entry name, so entries inside subdirectories of the
	 * tar also qualify.
	 */
	public static String INSTALL_MGR = "install_mgr_";
    /***********************************************************
     * Extracts the install manager tar.gz from the given tar file.
     *
     * Parameter:
     *  tarFileName, the tar file to be untar, absolute
     *  directory will be used.
     *  destinationFolder, the folder to extract to
     * @return the path to the extracted install manager
     * @throws CelerraException
     ***********************************************************/
    public static String unTar(String tarFileName, String destinationFolder) 
    throws CelerraException {

        try {
        	String InsMgrPathInTar="";
        	boolean isInstlMgrPresent =false;
            FileOutputStream fout = null;
            TarInputStream tin = null;
			try {
				File destFolder = new File(destinationFolder);
				destFolder.mkdirs();
				
				tin = new TarInputStream(new FileInputStream(new File(
						tarFileName)));

				// Only the first matching entry is written. Files listed before it are skipped
				// without being extracted, and the loop breaks as soon as the match is copied, so
				// later entries are never read.
				TarEntry tarEntry = tin.getNextEntry();
				while (tarEntry != null) {
					File destPath = new File(destinationFolder
							+ File.separatorChar + tarEntry.getName());
					// Each entry is checked before anything is created for it, so a name such as
					// "../x" that resolves outside the destination aborts the whole extraction
					// with an invalid-package message.
					if (!isInsideFolder(destFolder, destPath)) {
						MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorInvalidUpgradePackage();
						DisplayMessage message = new DisplayMessage(ccmdMessage);
						throw new CelerraException(message, "Entry " + tarEntry.getName() + " of tar file " + tarFileName
								+ " lies outside destination folder " + destinationFolder);
					}
					if (tarEntry.isDirectory()) {
						destPath.mkdirs();
					} else if (tarEntry.getName().contains(INSTALL_MGR)
							&& tarEntry.getName().endsWith(".tar.gz")) {
						InsMgrPathInTar = tarEntry.getName();
						// Creates the parent folders even when the tar lists no directory entries
						// for them.
						destPath.getParentFile().mkdirs();
						fout = new FileOutputStream(destPath);
						tin.copyEntryContents(fout);
						isInstlMgrPresent = true;
						break;
					}
					tarEntry = tin.getNextEntry();
				}
			} catch (IOException e) {
		        MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorExtractionIOIssues();
		        DisplayMessage message = new DisplayMessage(ccmdMessage);
		        throw new CelerraException(message, "Encounter IOException when untar file " + tarFileName + " to destination folder " 
		                + destinationFolder + ": " + e.getMessage());
			} finally {
				try {
					if (fout != null) {
						fout.close();
					}
					if (tin != null) {
						tin.close();
					}
				} catch (Exception e) {
					FxCoreLogManager.getCoreLogger(ExtractionUtil.class)
							.exception("ExtractionUtil.untar", e);
				}

			}
			
			// Reached after a full scan with no match, which includes an empty tar.
			if (!isInstlMgrPresent) {
				MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorInvalidUpgradePackage();
				DisplayMessage message = new DisplayMessage(ccmdMessage);
				throw new CelerraException(message, "Could not find install manager when untar file " + tarFileName + " to destination folder " 
						+ destinationFolder);
			}
			// Built from the caller's folder string and the raw entry name. For example,
			// "/repo/temp_x" and "pkg/install_mgr_6.0.tar.gz" give
			// "/repo/temp_x/pkg/install_mgr_6.0.tar.gz".
			return destinationFolder + "/" +InsMgrPathInTar;
			
        } catch (CelerraException e) {
            throw e;
        } catch (Exception e) {
            throw new CelerraException(e, "Encounter exception when untar file " + tarFileName + " to destination folder " + destinationFolder);
        }
    }
    
   
    
    /**
     * Compares canonical paths, so ".." and symbolic links are resolved first. The separator is
     * appended to the base so that a sibling such as "/tmp/ab" does not count as inside "/tmp/a".
     * The folder itself counts as inside.
     */
    private static boolean isInsideFolder(File folder, File path) throws IOException {
        String base = folder.getCanonicalPath();
        String target = path.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.equals(base) || target.startsWith(prefix);
    }

    public static String extractVersionFromPkg(String pkgLocation) 
    throws CelerraException {
		
    	String tempFolder = null;
		try{
            try {
				// The millisecond timestamp keeps separate calls from sharing a folder unless they
				// start in the same millisecond.
				tempFolder = SMSRepositoryLocation.getRepositoryBaseLocation() +
								File.separator +
								"temp_" + String.valueOf(new GregorianCalendar().getTimeInMillis());
			} catch (IOException ioe) {
				throw new CelerraException(ioe, "Unable to determine base location of repository");
			}
			  String pathToInstallMgr = unTar(pkgLocation, tempFolder);
			  String toVersion = ExtractionHandler.getInstallMangerVersion(pathToInstallMgr);
			  return toVersion;
		} catch (CelerraException ce) {
			throw ce;
		} finally {
	         // tempFolder is still null if the repository location lookup failed; in that case
	         // deleteTempDir does nothing and returns false.
	         ExtractionUtil.deleteTempDir(tempFolder);
        }
    }
    
    
	public static boolean deleteTempDir(String tempFolder){

		if ( tempFolder != null) {
			File file = new File(tempFolder);
			return deleteFile(file);
		}
		
		return false;
    }
    
    /**
     * Deletes depth-first: subdirectories are emptied through recursion before their own delete.
     * The return value reflects only the delete of path itself, so it is false when path never
     * existed or when a leftover child keeps a directory non-empty.
     */
    public static boolean deleteFile(File path) {
    	
    	boolean isDone = false; 
    	
    	if( path.exists() ) {
    		
    		if ( path.isDirectory() ) {
	    		
		    	File[] files = path.listFiles();
		    	
		    	for(int i=0; i<files.length; i++) {
		    		
		    		if(files[i].isDirectory()) {
		    			deleteFile(files[i]);
		    		} else {
		     		   files[i].delete();
		    		}   			    		
		    	}
    		}
    	}
    	
    	isDone = path.delete();
    	    	
    	return isDone;
    }


    public static void main(String [] args){
    }

}
