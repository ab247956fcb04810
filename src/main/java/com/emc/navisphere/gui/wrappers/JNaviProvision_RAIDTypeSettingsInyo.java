package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**************************************************************************
* This class defines an instance of the CIM Server class NaviProvision_RAIDTypeSettingsInyo
* and returns a handle for calling the properties and methods.
* 
* 
***************************************************************************/


public class JNaviProvision_RAIDTypeSettingsInyo extends JNaviProvision_RAIDTypeSettingsInyoAuto
{
	/**
	 * Adds nothing to its Auto base. Properties and the feature association come from
	 * JNaviProvision_RAIDTypeSettingsInyoAuto, and each constructor forwards its arguments
	 * unchanged.
	 */
	public JNaviProvision_RAIDTypeSettingsInyo ( INaviObject iNaviObject )
	{
		super ( iNaviObject );
	}
	public JNaviProvision_RAIDTypeSettingsInyo ( INaviObject iNaviObject, boolean preLoad )
	{
		super ( iNaviObject, preLoad );
	}
	public JNaviProvision_RAIDTypeSettingsInyo ( INaviObject iNaviObject, String[] attrMask )
	{
		super ( iNaviObject, attrMask );
	}
	public JNaviProvision_RAIDTypeSettingsInyo ( INaviObject iNaviObject, boolean preLoad, String[] attrMask )
	{
		super ( iNaviObject, preLoad, attrMask );
	}

}
