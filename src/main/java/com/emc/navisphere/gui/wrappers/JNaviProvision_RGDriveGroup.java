package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**************************************************************************
* This class defines an instance of the CIM Server class NaviProvision_RGDriveGroup
* and returns a handle for calling the properties and methods.
**************************************************************************/


public class JNaviProvision_RGDriveGroup extends JNaviProvision_RGDriveGroupAuto
{
	/**
	 * Adds nothing to its Auto base. driveGroupOrder comes from JNaviProvision_RGDriveGroupAuto,
	 * and everything else comes from JNaviProvision_DriveGroup.
	 */
	public JNaviProvision_RGDriveGroup (INaviObject iNaviObject)
	{
		super ( iNaviObject );
	}
	public JNaviProvision_RGDriveGroup (INaviObject iNaviObject, boolean preLoad)
	{
		super ( iNaviObject, preLoad );
	}
	public JNaviProvision_RGDriveGroup (INaviObject iNaviObject, String[] attrMask)
	{
		super ( iNaviObject, attrMask );
	}
	public JNaviProvision_RGDriveGroup (INaviObject iNaviObject, boolean preLoad, String[] attrMask)
	{
		super ( iNaviObject, preLoad, attrMask );
	}
	 
}
