/*
 * Builds Cap objects for the object broker from SPCollect zips, Cap XML reports and similar
 * archives. The main three-argument constructObject first scans the archives. If any is recognised
 * as an HCK or enhanced-install zip, getFile picks a URL inside it and CapObject.factory loads
 * that URL; otherwise the whole array goes to the factory. When the loaded Cap's base major
 * version reaches the CAP_Settings threshold, _getCommonXMLObject pulls a common XML file out of
 * an SP A or SP B SPCollect source zip, merges the Cap issues into it and wraps the broker-built
 * ACUObject with the Cap in an ACUCapObject. Load failures are logged and give null.
 */
package cap.ObjectManagement;

import com.emc.clariion.capdata.CapIssuesToCommonXML.CapToCommonXML;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.capdata.ZipProcess;
import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.svcframework.Framework;
import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.svcframework.ObjectBroker.IConstructObject;
import com.emc.clariion.svcframework.ObjectBroker.IGenericObject;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.utils;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Pattern;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class CapObjectConstructor implements IConstructObject {

	private Debuggable _debug;

	public CapObjectConstructor() {
		super();
		this._debug = new Debuggable(CapObjectConstructor.class, false);
	}

	@Override
	public boolean ConstructionAllowed() {
		return true;
	}

	@Override
	public IGenericObject constructObject(File[] xmlFiles) {
		// Same as the three-argument form with no temp or template directory.
		return constructObject(xmlFiles, null, null);
	}

	@Override
	public IGenericObject constructObject(URL zipFileURL, File tmpDir, File templateDir) {
		IGenericObject obj=null;
		try {
			// templateDir is not used by this overload. Any exception is logged and null is
			// returned.
			obj = CapObject.factory(zipFileURL, null, tmpDir);
		} catch (Exception e) {
			if (e instanceof ZipException) {
			}
			Logger.report(e);
			Logger.report("Use spdecode to remove password " +
						"protection from zip files");
		}

		return obj;
	}

	@Override
	public IGenericObject constructObject(File[] archiveFiles, File tmpDir,
			File templateDir) {
		Object result = null;
		URL obj=null;
		// Every archive is checked and a later match overwrites obj, so the last HCK or EIP file
		// wins. For example, with [hck.zip, eip.zip] the URL comes from eip.zip.
		for(int i=0;i<archiveFiles.length;i++){
			if(ZipProcess.isHCKFile(archiveFiles[i])){
				obj=getFile(archiveFiles[i]);
				_debug.debugMessage("File is HCK zip file");
			}else if (ZipProcess.isEnhancedInstallFile(archiveFiles[i])){
				obj=getFile(archiveFiles[i]);
				_debug.debugMessage("File is EIP zip file");
			}
		}
		try {
			// Either no HCK/EIP archive was found or getFile returned null; in both cases the
			// factory reads the full array.
			if(obj==null){
				result = CapObject.factory(archiveFiles,null,tmpDir);
			}else{
				result = CapObject.factory(obj,null,tmpDir);
			}	
		} catch (ZipException e) {
			// A ZipException names the single failing file, or lists every file when several were
			// given.
			if (archiveFiles.length == 1) {
				Logger.report("Unable to process "
						+ archiveFiles[0].getAbsoluteFile());
			} else {
				Logger.report("Unable to process these zip files");
				for (int i = 0; i < archiveFiles.length; i++) {
					Logger.report("  "
							+ archiveFiles[i].getAbsoluteFile());
				}
			}
			Logger.report(e);
			Logger.report("Use spdecode to remove password "
					+ "protection from zip files");
		} catch (Exception e) {
			Logger.report(e);
		}
		// result is still null here if the factory threw, and the null check below then returns
		// null.
		CapObject cap = (CapObject)result;
		// Only Cap data at or above the configured release gets the ACU wrapping; older data is
		// returned as the plain CapObject.
		if(cap!=null && cap.getCap().getBaseMajorVersion()>=CAP_Settings.getCapObjectToACURelease()){
			result = _getCommonXMLObject(cap);
		}
		return (IGenericObject)result;
	}

	@Override
	public IGenericObject constructObject(File xmlCollectionFile) {
		// Wraps the single file in a one-element array with no temp or template directory.
		return constructObject(new File[]{xmlCollectionFile}, null, null);
	}

	/**
	 * Returns the URL of the first Cap XML report inside the zip file,
	 * or of the first SPCollect zip if it contains no Cap XML report.
	 */
	public URL getFile(File zipFile) {
		ZipFile archive = null;
		try {
			archive = new ZipFile(zipFile);
			Pattern p = ZipProcess.capXmlFilePattern;
			ArrayList<String> zipFiles = ZipProcess
					.getFileListfromZip(archive, p);
			// No Cap XML report inside, so the code falls back to the first entry matching the
			// SPCollect pattern.
			if (zipFiles.size()==0) {
				p = ZipProcess.spcPattern;
				zipFiles = ZipProcess.getFileListfromZip(
						archive, p);
				return utils.getFirstURL(zipFile, zipFiles);
			}
			return utils.getFirstURL(zipFile, zipFiles);
		} catch (ZipException e) {
			Logger.report(e);
		} catch (IOException e) {
			Logger.report(e);
		} finally {
			// The finally block closes the archive even after the return statements above have
			// run.
			if (archive != null) {
				try {
					archive.close();
				} catch (IOException e) {
					Logger.report(e);
				}
			}
		}
		// Reached only after a logged ZipException or IOException.
		return null;
	}
	
	/**
	 * Returns an ACUCapObject built from the Cap and an extracted common XML file, or the
	 * unchanged cap when there are no source files, no common XML file can be extracted, or an
	 * IOException occurs.
	 */
	private IGenericObject _getCommonXMLObject(CapObject cap){
		File [] zips = cap.getSourceFiles(cap);
		File commonXML = null;
		if(zips==null){
			return cap;
		}
		for(File zip : zips){
			if(ZipProcess.isSpCollect(zip)){
				// An SP A zip always overwrites, while an SP B zip is used only if nothing was
				// extracted yet, so SP A is preferred in any order. With [spb.zip, spa.zip], B is
				// extracted first and then replaced by A.
				if(ZipProcess.isSpA(zip)){
					commonXML = ZipProcess.extractFile(zip,ZipProcess.CommonXMLFilePattern,zip.getParentFile());
				}else if(ZipProcess.isSpB(zip) && commonXML==null){
					commonXML = ZipProcess.extractFile(zip,ZipProcess.CommonXMLFilePattern,zip.getParentFile());
				}
			}
		}
		if(commonXML!=null){
			try {
				CapToCommonXML capIssuesToACU = new CapToCommonXML();
				// The Cap issues are written into the extracted common XML file before the broker
				// parses it, so the ACUObject sees them.
				capIssuesToACU.insertIssues(cap.getCap().getIssues(), commonXML);
				// The broker picks the constructor for the extracted file; the result is cast to
				// ACUObject.
				ACUObject acu = (ACUObject)Framework.getInstance().getObjectBroker().constructObject(commonXML);
				ACUCapObject acuCap = new ACUCapObject(acu,cap);
				return acuCap;
			} catch (IOException e) {
				// On IOException the method falls through and returns the plain cap.
				Logger.report(e);
			}
		}
		return cap;
	}
}
