/*
 * Builds a JNaviConnection_NetworkRoute for a model object only when the object's class name is
 * exactly NaviConnection_NetworkRoute; any other class name gives null.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviConnection_NetworkRouteFactory
{
	
	public static JNaviConnection_NetworkRoute Create(INaviObject obj)
	{
		// Without a property list, getLatestFromModel defaults to false.
		return Create(obj,false,null);
	}
	
	public static JNaviConnection_NetworkRoute Create(INaviObject obj, boolean getLatestFromModel)
	{
		return Create(obj,getLatestFromModel,null);
	}
	
	public static JNaviConnection_NetworkRoute Create(INaviObject obj, String[] propertyList)
	{
		// Supplying a property list turns getLatestFromModel on.
		return Create(obj,true,propertyList);
	}
	
	public static JNaviConnection_NetworkRoute Create(INaviObject obj, boolean getLatestFromModel, String[] propertyList)
	{
		JNaviConnection_NetworkRoute returnObject = null;
		// A null obj throws NullPointerException here, and the class-name match is case-sensitive.
		String className = obj.getInstanceName().getClassName();
		if(className.equals("NaviConnection_NetworkRoute"))
		{
			returnObject = new JNaviConnection_NetworkRoute(obj,getLatestFromModel, propertyList);
		}
		return returnObject;
	}
}
