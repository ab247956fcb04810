package com.emc.celerra.util;

import com.emc.celerra.jaxb.FileType;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.download.MessageFactory;

import java.io.File;
import java.util.GregorianCalendar;

public class ExtractionHandler {

	/**
	 * Takes the CutHost and the location of the download package as inputs.
	 * If the package is a tar file, the install manager tar.gz inside it is
	 * extracted to a temporary folder for further processing.
	 * @param cutHost
	 * @param fileLocation		->	can be a tar file (abs path) or the path to the install manager
	 * @throws CelerraException 
	 */
	public void extractInstallManager(CutHost cutHost, String fileLocation) 
	throws CelerraException {
		
        String host = cutHost.getPrimaryLogin().getHost();
        // Replaces ':', '%', '[' and ']' so the host is usable in a folder name. For example,
        // "[fe80::1%2]" becomes "_fe80__1_2_".
        host = host.replaceAll("[:%\\[\\]]", "_");
		// The millisecond timestamp keeps each run's folder distinct.
		String tempFolder = CelerraFileHandler.getCelerraRepositoryLocation() +
							File.separatorChar +
							"temp_" + host + "_" + String.valueOf(new GregorianCalendar().getTimeInMillis());

		try {
			String pathToInstallMgr = null;

			// Only a ".tar" path is extracted. Any other path is used as the install manager
			// itself.
			if (fileLocation.endsWith(".tar")) {
				//Untar the tar file and get the path to the install manager tar.gz file.
				cutHost.getLogger().debug("Got tar File for extraction");
				pathToInstallMgr = ExtractionUtil.unTar(fileLocation, tempFolder);
			} else {
				pathToInstallMgr = fileLocation;
			}

			cutHost.getLogger().debug("pathToInstallMgr=" + pathToInstallMgr);
			cutHost.setPathToInstallMgr(pathToInstallMgr);
			
			String toVersion = getInstallMangerVersion(pathToInstallMgr);
			cutHost.getLogger().debug("Version : " + toVersion);
			cutHost.setToVersion(toVersion);
			//If simulator mode is selected, the file transfer is not required
			
			if (cutHost.getSimulator() == null) {
				FileType fileType = new FileType();
				fileType.setId("install_mgr");
				CelerraFileHandler.transferFileToCelerra(fileType, cutHost);
			}
			
		} catch (CelerraException ce) {
			cutHost.getLogger().error("Error extractInstallManager ", ce);
			throw ce;
		} finally {
	         // Runs on success and failure alike. For a non-tar path the folder was never created,
	         // and the deletion just returns false.
	         cutHost.getLogger().debug("Deleting the Temp Dir as SCP is complete." + tempFolder);
	         ExtractionUtil.deleteTempDir(tempFolder);
        }
	}
	
	// The version is the part of the path between "install_mgr_" and ".tar.gz".
	public static String getInstallMangerVersion(String imPath) 
	throws CelerraException {
		
		String instMgr = "install_mgr_";
		String version = "";
		
		try {
			// For example, "/r/install_mgr_6.0.3.tar.gz" gives "6.0.3". A path without ".tar.gz"
			// makes substring throw, which is reported as an invalid upgrade package.
			int start = imPath.indexOf(instMgr);
			if (start < 0) {
				throw new IllegalArgumentException(imPath);
			}
			version = imPath.substring(start + instMgr.length(), imPath.indexOf(".tar.gz"));
		} catch (Exception e) {
	        MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorInvalidUpgradePackage();
	    	DisplayMessage message = new DisplayMessage(ccmdMessage);
	    	throw new CelerraException(message, e);
		}

		return version;
	}
	
	public static void main(String args[]) {
		try {
		new ExtractionHandler().extractInstallManager(new CutHost(), "C:/iso/tar/pkg_6.0.3.14014.tar");
		} catch ( CelerraException e) {
			e.printStackTrace();
		}
	}
}
