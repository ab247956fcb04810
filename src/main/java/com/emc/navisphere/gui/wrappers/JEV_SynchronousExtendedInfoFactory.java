/*
 * Builds a JEV_SynchronousExtendedInfo only for objects whose CIM class is
 * EV_SynchronousExtendedInfo, and returns null for every other class.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_SynchronousExtendedInfoFactory {
	
	/**
	 * Defaults to no full refresh and no property list; the property-list overload forces
	 * fullRefresh to true.
	 */
	public static JEV_SynchronousExtendedInfo Create(INaviObject naviObject)
	{
		return(Create(naviObject, false, null));
	}


	public static JEV_SynchronousExtendedInfo Create(INaviObject naviObject, boolean fullRefresh)
	{
		return(Create(naviObject, fullRefresh, null));
	}


	public static JEV_SynchronousExtendedInfo Create(INaviObject naviObject, String[] propertyList)
	{
		return(Create(naviObject, true, propertyList));
	}


	public static JEV_SynchronousExtendedInfo Create(INaviObject naviObject, boolean fullRefresh, String[] propertyList)
	{
		JEV_SynchronousExtendedInfo x = null;
		// naviObject must be non-null, since its instance name is read first.
		if(naviObject.getInstanceName().getClassName().equals("EV_SynchronousExtendedInfo"))
			x = new JEV_SynchronousExtendedInfo(naviObject, fullRefresh, propertyList);


	return(x);
	}
		
	
}
