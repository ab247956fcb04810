package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Wrapper class for EV_FileTransferSA
 */
public class JEV_FileTransferSAAuto extends JEV_ServerAttribute {

	public JEV_FileTransferSAAuto(INaviObject nOb) {
		super(nOb);
	}	

	public JEV_FileTransferSAAuto(INaviObject nOb, boolean bExtraInfo) {
		super(nOb,bExtraInfo);
	}	

	public JEV_FileTransferSAAuto(INaviObject nOb, String[] associations) {
		super(nOb,associations);
	}	

	public JEV_FileTransferSAAuto(INaviObject nOb, boolean bExtraInfo, String[] associations) {
		super(nOb,bExtraInfo,associations);
	}	

	/**
	 * => Total number of directory paths on this CA	 
	 *
	 */
	public long NumberOfDirectories() throws Exception	{
		long xx=0;
		testProperty("NumberOfDirectories");
		
		try {
		      // The property value is read as an unsigned int and widened into the long return
		      // type, so it is never negative.
		      xx = _naviObject.getPropertyByName("NumberOfDirectories").getValue().getAsUInt();
		} catch(Exception e) {
		      JNfxLog.ERROR("Exception detected obtaining property NumberOfDirectories in class "+"EV_FileTransferSA","EV_FileTransferSA");
		       // The failure is logged and then rethrown unchanged, so callers still see the
		       // original exception.
		       throw e;
		}
		return xx;
	}

	/**
	 * Add a directory path to Computer Assistant	 
	 * @param pathName
	 *   - full directory path (including file share name & port)
	 * @param pathType
	 *   - path identification number (corresponds to item in &quot;Objects&quot;
combo box (upload/download/error/etc...)
	 */
	public JEV_ERROR AddDirectoryPath(String pathName, long pathType) throws Exception	{
		JEV_ERROR rr = null;
		Param nap1=new Param("pathName", pathName);
		Param nap2=new Param("pathType", pathType);
		INaviActualParameter[] naplst={nap1,nap2 };
		ParamArrayList palOutput = new ParamArrayList();

		// executeMethod fills palOutput with any output parameters; this method never reads them
		// back.
		INaviValue nv = _naviObject.executeMethod("AddDirectoryPath",naplst,palOutput);
		// A null return value leaves rr null, so callers get null rather than an error object and
		// must check for it.
		if(nv != null)	{
		      try {
			    rr = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(nv,"EV_ERROR"),true);
			} catch(Exception e) {
		           JNfxLog.ERROR("Exception generated in method AddDirectoryPath"+"obtaining return result","AddDirectoryPath");
			   throw e;
			}
		}
		return rr;
	}

	/**
	 * Add a directory path to Computer Assistant	 
	 * @param newPath
	 *   - full directory path object (including file share name & port)
	 */
	public JEV_ERROR AddDirectoryPathA(JEV_FTMPathData newPath) throws Exception	{
		JEV_ERROR rr = null;
		// The path object is passed by its instance name, not by its property values; a null
		// newPath fails here before any call is made.
		Param nap1=new Param("newPath", newPath.getNaviObject().getInstanceName());
		INaviActualParameter[] naplst={nap1 };
		ParamArrayList palOutput = new ParamArrayList();

		INaviValue nv = _naviObject.executeMethod("AddDirectoryPathA",naplst,palOutput);
		if(nv != null)	{
		      try {
			    rr = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(nv,"EV_ERROR"),true);
			} catch(Exception e) {
		           JNfxLog.ERROR("Exception generated in method AddDirectoryPathA"+"obtaining return result","AddDirectoryPathA");
			   throw e;
			}
		}
		return rr;
	}

	/**
	 * get a file from Computer Assistant	 
	 * @param getFile
	 * - File to get from CA to SP
	 * @param K10Path
	 * - (obsolete for MSP NT-based Operating System)
	 * @param destinationPath
	 * - (obsolete for MSP NT-based Operating System)
	 * @param startByte
	 * - start location in existing file where the data would be appended too
(obsolete for MSP NT-based Operating System)
	 */
	public JEV_ERROR RetrieveFile(String getFile, long K10Path, String destinationPath, long startByte) throws Exception	{
		JEV_ERROR rr = null;
		Param nap1=new Param("getFile", getFile);
		Param nap2=new Param("K10Path", K10Path);
		Param nap3=new Param("destinationPath", destinationPath);
		Param nap4=new Param("startByte", startByte);
		INaviActualParameter[] naplst={nap1,nap2,nap3,nap4 };
		ParamArrayList palOutput = new ParamArrayList();

		INaviValue nv = _naviObject.executeMethod("RetrieveFile",naplst,palOutput);
		if(nv != null)	{
		      try {
			    rr = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(nv,"EV_ERROR"),true);
			} catch(Exception e) {
		           JNfxLog.ERROR("Exception generated in method RetrieveFile"+"obtaining return result","RetrieveFile");
			   throw e;
			}
		}
		return rr;
	}

	/**
	 * Retrieve multiple files from Computer Assistant	 
	 * @param filelist
	 * - a vector of the files to retreive
	 * @param K10Path
	 * - (obsolete for MSP NT-based Operating System)
	 * @param destinationPath
	 * - (obsolete for MSP NT-based Operating System)
	 */
	public JEV_MultiError RetrieveFileList(String[] filelist, long K10Path, String destinationPath) throws Exception	{
		JEV_MultiError rr = null;
		// convert String[] to Value[]
		Value[] vfilelist = new Value[filelist.length];
		for (int gg=0; gg<filelist.length; gg++)
			vfilelist[gg] = new Value(filelist[gg]);
		
		Param nap1=new Param("filelist",vfilelist,"array");
		Param nap2=new Param("K10Path", K10Path);
		Param nap3=new Param("destinationPath", destinationPath);
		INaviActualParameter[] naplst={nap1,nap2,nap3 };
		ParamArrayList palOutput = new ParamArrayList();

		INaviValue nv = _naviObject.executeMethod("RetrieveFileList",naplst,palOutput);
		if(nv != null)	{
		      try {
			    rr = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(nv,"EV_MultiError"),true);
			} catch(Exception e) {
		           JNfxLog.ERROR("Exception generated in method RetrieveFileList"+"obtaining return result","RetrieveFileList");
			   throw e;
			}
		}

		// filelist is used in/out: after the call, any output parameter named "filelist" is copied
		// back into the caller's array.
		INaviActualParameter[] lnap = (INaviActualParameter[]) palOutput.toArray(new INaviActualParameter[palOutput.size()]);
		for (int jj=0; jj < lnap.length; jj++)	{
			if (lnap[jj] != null && lnap[jj].getName().compareTo("filelist")== 0) {
				try {
				    if (lnap[jj].getValue().getType().isArray())	{
					Value[] vfilelist1 = lnap[jj].getValue().getAsArray();
					// Only the first element is written back, from the first element of the
					// returned array. Other entries keep the values passed in.
					filelist[0]=vfilelist1[0].getAsString();
				    }
				    else
					filelist[0]=lnap[jj].getValue().getAsString();
				} catch(Exception e)	{
				    JNfxLog.ERROR("Exception retrieving output parameter filelist in method RetrieveFileList","RetrieveFileList");
				    // The first entry is marked "unavailable" before rethrowing, so a caller
				    // holding the array sees that the read-back failed.
				    filelist[0]="unavailable";	
				    throw e;
				}			
			}
		}
		return rr;
	}

	/**
	 * put a file to the Computer Assistant	 
	 * @param filename
	 * - File name to send from SP to CA
	 * @param K10Path
	 * - (obsolete for MSP NT-based Operating System)
	 * @param loSize
	 * - low order size in bytes of a 64-bit file (obsolete for MSP NT-based
Operating System)
	 * @param hiSize
	 * - high order size in bytes of a 64-bit file (obsolete for MSP NT-based
Operating System)
	 */
	public JEV_ERROR PutFile(String filename, long K10Path, long loSize, long hiSize) throws Exception	{
		JEV_ERROR rr = null;
		Param nap1=new Param("filename", filename);
		Param nap2=new Param("K10Path", K10Path);
		Param nap3=new Param("loSize", loSize);
		Param nap4=new Param("hiSize", hiSize);
		INaviActualParameter[] naplst={nap1,nap2,nap3,nap4 };
		ParamArrayList palOutput = new ParamArrayList();

		INaviValue nv = _naviObject.executeMethod("PutFile",naplst,palOutput);
		if(nv != null)	{
		      try {
			    rr = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(nv,"EV_ERROR"),true);
			} catch(Exception e) {
		           JNfxLog.ERROR("Exception generated in method PutFile"+"obtaining return result","PutFile");
			   throw e;
			}
		}
		return rr;
	}

	/**
	 * delete a file from Computer Assistant	 
	 * @param filename
	 * - file to delete from CA
	 * @param K10Path
	 * - (obsolete for MSP NT-based Operating System)
	 */
	public JEV_ERROR DeleteFile(String filename, long K10Path) throws Exception	{
		JEV_ERROR rr = null;
		Param nap1=new Param("filename", filename);
		Param nap2=new Param("K10Path", K10Path);
		INaviActualParameter[] naplst={nap1,nap2 };
		ParamArrayList palOutput = new ParamArrayList();

		INaviValue nv = _naviObject.executeMethod("DeleteFile",naplst,palOutput);
		if(nv != null)	{
		      try {
			    rr = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(nv,"EV_ERROR"),true);
			} catch(Exception e) {
		           JNfxLog.ERROR("Exception generated in method DeleteFile"+"obtaining return result","DeleteFile");
			   throw e;
			}
		}
		return rr;
	}

	/**
	 * Delete multiple files from Computer Assistant	 
	 * @param filelist
	 * - a vector of the files to delete
	 * @param K10Path
	 * - (obsolete for MSP NT-based Operating System)
	 */
	public JEV_MultiError DeleteFileList(String[] filelist, long K10Path) throws Exception	{
		JEV_MultiError rr = null;
		// convert String[] to Value[]
		Value[] vfilelist = new Value[filelist.length];
		for (int gg=0; gg<filelist.length; gg++)
			vfilelist[gg] = new Value(filelist[gg]);
		
		Param nap1=new Param("filelist",vfilelist,"array");
		Param nap2=new Param("K10Path", K10Path);
		INaviActualParameter[] naplst={nap1,nap2 };
		ParamArrayList palOutput = new ParamArrayList();

		INaviValue nv = _naviObject.executeMethod("DeleteFileList",naplst,palOutput);
		if(nv != null)	{
		      try {
			    rr = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(nv,"EV_MultiError"),true);
			} catch(Exception e) {
		           JNfxLog.ERROR("Exception generated in method DeleteFileList"+"obtaining return result","DeleteFileList");
			   throw e;
			}
		}

		// DeleteFileList copies the "filelist" output back in the same way as RetrieveFileList:
		// only element 0 is written.
		INaviActualParameter[] lnap = (INaviActualParameter[]) palOutput.toArray(new INaviActualParameter[palOutput.size()]);
		for (int jj=0; jj < lnap.length; jj++)	{
			if (lnap[jj] != null && lnap[jj].getName().compareTo("filelist")== 0) {
				try {
				    if (lnap[jj].getValue().getType().isArray())	{
					Value[] vfilelist1 = lnap[jj].getValue().getAsArray();
					filelist[0]=vfilelist1[0].getAsString();
				    }
				    else
					filelist[0]=lnap[jj].getValue().getAsString();
				} catch(Exception e)	{
				    JNfxLog.ERROR("Exception retrieving output parameter filelist in method DeleteFileList","DeleteFileList");
				    filelist[0]="unavailable";	
				    throw e;
				}			
			}
		}
		return rr;
	}

	/**
	 * Retrieve full directory path including file share name & port	 
	 * @param pathType
	 * - Path name you wish to retreive
	 */
	public String GetDirectoryPath(long pathType) throws Exception	{
		// "unavailable" is returned when the server gives back no value; it is not an error.
		String rr = "unavailable";
		Param nap1=new Param("pathType", pathType);
		INaviActualParameter[] naplst={nap1 };
		ParamArrayList palOutput = new ParamArrayList();

		INaviValue nv = _naviObject.executeMethod("GetDirectoryPath",naplst,palOutput);
		if(nv != null)	{
		      try {
		            rr = nv.getAsString();
			} catch(Exception e) {
		           JNfxLog.ERROR("Exception generated in method GetDirectoryPath"+"obtaining return result","GetDirectoryPath");
			   throw e;
			}
		}
		return rr;
	}

	/**
	 * example: path[0] = &quot;/usr/local/test&quot; is replaced by test	 
	 * @param path
	 * file in which path name will be parsed
	 */
	public JEV_ERROR GetJustFileName(String[] path) throws Exception	{
		JEV_ERROR rr = null;
		// Only path[0] is sent. The parsed name comes back through the "path" output parameter,
		// not the return value, which holds only the error object.
		Param nap1=new Param("path", path[0]);
		INaviActualParameter[] naplst={nap1 };
		ParamArrayList palOutput = new ParamArrayList();

		INaviValue nv = _naviObject.executeMethod("GetJustFileName",naplst,palOutput);
		if(nv != null)	{
		      try {
			    rr = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(nv,"EV_ERROR"),true);
			} catch(Exception e) {
		           JNfxLog.ERROR("Exception generated in method GetJustFileName"+"obtaining return result","GetJustFileName");
			   throw e;
			}
		}

		INaviActualParameter[] lnap = (INaviActualParameter[]) palOutput.toArray(new INaviActualParameter[palOutput.size()]);
		for (int jj=0; jj < lnap.length; jj++)	{
			if (lnap[jj] != null && lnap[jj].getName().compareTo("path")== 0) {
				try {
				    if (lnap[jj].getValue().getType().isArray())	{
					Value[] vpath = lnap[jj].getValue().getAsArray();
					// path[0] is overwritten in place, so the caller's original path is lost once
					// the call succeeds.
					path[0]=vpath[0].getAsString();
				    }
				    else
					path[0]=lnap[jj].getValue().getAsString();
				} catch(Exception e)	{
				    JNfxLog.ERROR("Exception retrieving output parameter path in method GetJustFileName","GetJustFileName");
				    // On a failed read-back, path[0] holds "unavailable" rather than the original
				    // path.
				    path[0]="unavailable";	
				    throw e;
				}			
			}
		}
		return rr;
	}

	/**
	 * Returns null, not an empty array, when no associated EV_FileDirectory instances are found.
	 */
	public JEV_FileDirectory[] EV_HasDirectory(String[] associations)	 {
		JEV_FileDirectory[] rr = null;
		INaviValue nvValue = _naviObject.associators("EV_HasDirectory","EV_FileDirectory",associations);
		// Each associator result is wrapped with the same associations, so they are passed through
		// to the directory wrappers.
		INaviObject[] cno = CIMAPI.NaviValuesToNaviObjects(nvValue);
		if (cno == null || cno.length==0)
			return rr;
		rr = new JEV_FileDirectory[cno.length];
		for (int ii=0; ii<cno.length;ii++) 	{
			rr[ii] =  JEV_FileDirectoryFactory.Create(cno[ii],associations);
		}
		return rr;
	}


}
