/*
 * Concrete clone extended-info wrapper whose four constructors forward unchanged to
 * JEV_CloneExtendedInfoAuto, which supplies the property getters. JEV_CloneExtendedInfoFactory
 * creates it for objects whose class name is "EV_CloneExtendedInfo".
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_CloneExtendedInfo extends JEV_CloneExtendedInfoAuto
{
	public JEV_CloneExtendedInfo(INaviObject iNaviObject)
	{
		super(iNaviObject);
	}    

	public JEV_CloneExtendedInfo(INaviObject iNaviObject, boolean autoRefresh)
	{
		super(iNaviObject, autoRefresh);
	}

	public JEV_CloneExtendedInfo(INaviObject iNaviObject, String[] associationProperties)
	{
		super(iNaviObject, associationProperties);		
	}
	
	public JEV_CloneExtendedInfo(INaviObject iNaviObject, boolean autoRefresh, String[] associationProperties)
	{
		super(iNaviObject, autoRefresh, associationProperties);		
	}	
}
