/*
 * Builds a JNaviConnection_PingResult only when the model object's class name is exactly
 * NaviConnection_PingResult; any other class name gives null.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviConnection_PingResultFactory
{
	
	public static JNaviConnection_PingResult Create(INaviObject obj)
	{
		// Without a property list, getLatestFromModel defaults to false.
		return Create(obj,false,null);
	}
	
	public static JNaviConnection_PingResult Create(INaviObject obj, boolean getLatestFromModel)
	{
		return Create(obj,getLatestFromModel,null);
	}
	
	public static JNaviConnection_PingResult Create(INaviObject obj, String[] propertyList)
	{
		// Supplying a property list turns getLatestFromModel on.
		return Create(obj,true,propertyList);
	}
	
	public static JNaviConnection_PingResult Create(INaviObject obj, boolean getLatestFromModel, String[] propertyList)
	{
		JNaviConnection_PingResult returnObject = null;
		// A null obj throws NullPointerException here, and the class-name match is case-sensitive.
		String className = obj.getInstanceName().getClassName();
		if(className.equals("NaviConnection_PingResult"))
		{
			returnObject = new JNaviConnection_PingResult(obj,getLatestFromModel, propertyList);
		}
		return returnObject;
	}
}
