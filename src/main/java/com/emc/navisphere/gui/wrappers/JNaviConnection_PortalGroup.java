/*
 * Adds nothing to JNaviConnection_PortalGroupAuto: each constructor forwards its arguments
 * unchanged, and JNaviConnection_PortalGroupFactory instantiates this concrete class.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviConnection_PortalGroup extends JNaviConnection_PortalGroupAuto
{
	public JNaviConnection_PortalGroup(INaviObject obj)
	{
		super(obj);
	}
	
	public JNaviConnection_PortalGroup(INaviObject obj, boolean getLatestFromModel)
	{
		super(obj, getLatestFromModel);
	}
	
	public JNaviConnection_PortalGroup(INaviObject obj, String[] propertyList)
	{
		super(obj, propertyList);
	}
	
	public JNaviConnection_PortalGroup(INaviObject obj, boolean getLatestFromModel, String[] propertyList)
	{
		super(obj, getLatestFromModel, propertyList);
	}
	
}
