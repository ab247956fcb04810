package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**************************************************************************
* This class defines an instance of the CIM Server class NaviProvision_RAIDTypeSettings
* and returns a handle for calling the properties and methods.
* 
* 
***************************************************************************/


public class JNaviProvision_RAIDTypeSettings extends JNaviProvision_RAIDTypeSettingsAuto
{
	/**
	 * Adds nothing to its Auto base. All properties and the feature association come from
	 * JNaviProvision_RAIDTypeSettingsAuto, and each constructor forwards its arguments unchanged.
	 */
	public JNaviProvision_RAIDTypeSettings ( INaviObject iNaviObject )
	{
		super ( iNaviObject );
	}
	public JNaviProvision_RAIDTypeSettings ( INaviObject iNaviObject, boolean preLoad )
	{
		super ( iNaviObject, preLoad );
	}
	public JNaviProvision_RAIDTypeSettings ( INaviObject iNaviObject, String[] attrMask )
	{
		super ( iNaviObject, attrMask );
	}
	public JNaviProvision_RAIDTypeSettings ( INaviObject iNaviObject, boolean preLoad, String[] attrMask )
	{
		super ( iNaviObject, preLoad, attrMask );
	}

}
