/*
 * Holds where the packages are transferred: the subsystem object, CIMOM URL, device suffix,
 * legacy-array flag and the target folder on the array. The folder is the only value that can
 * change after construction.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class DestinationInfo
{
	private boolean isLegacyArray;
	private int deviceSuffix;
	private INaviObject objSubsys;
	private String cimomURL;
	private String folderOnArray;
	
	public DestinationInfo(INaviObject objSubsys, String cimomURL, int deviceSuffix, boolean isLegacyArray)
	{
		this(objSubsys, cimomURL, deviceSuffix, isLegacyArray, "/temp/sa/");//The default folder is "/temp/sa/"
	}

	public DestinationInfo(INaviObject objSubsys, String cimomURL, int deviceSuffix, boolean isLegacyArray, String folderOnArray)
	{
		this.objSubsys 		= objSubsys;
		this.cimomURL 		= cimomURL;
		this.deviceSuffix 	= deviceSuffix;
		this.isLegacyArray  = isLegacyArray;
		this.folderOnArray  = folderOnArray;
	}
	
	public boolean isLegacyArray()
	{
		return isLegacyArray;
	}
	public int getDeviceSuffix()
	{
		return deviceSuffix;
	}
	public INaviObject getObjSubsys()
	{
		return objSubsys;
	}
	
	public String getCimomURL()
	{
		return cimomURL;
	}

	public String getFolderOnArray()
	{
		return folderOnArray;
	}
	
	/**
	 * Replaces the target folder path; the parameter holds a folder, not an array.
	 */
	public void setFolderOnArray(String array)
	{
		this.folderOnArray=array;
	}
	
}
