/*
 * Creates JNaviESRS_ACUConfig wrappers. The shorter overloads delegate to the four-argument
 * Create, defaulting checkType to false with no property list, or to true when a property list is
 * given. The four-argument form returns null unless the object's class name is exactly
 * NaviESRS_ACUConfig.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviESRS_ACUConfigFactory
{
	public static JNaviESRS_ACUConfig Create(INaviObject naviObj)
	{
		return Create(naviObj,false,null);
	}

	public static JNaviESRS_ACUConfig Create(INaviObject naviObj, boolean checkType)
	{
		return Create(naviObj,checkType,null);
	}

	public static JNaviESRS_ACUConfig Create(INaviObject naviObj, String[] constructorArgs)
	{
		return Create(naviObj,true,constructorArgs);
	}

	public static JNaviESRS_ACUConfig Create(INaviObject naviObj, boolean checkType, String[] whichProps)
	{
		JNaviESRS_ACUConfig retObj = null;

		if (naviObj.getInstanceName().getClassName().equals("NaviESRS_ACUConfig"))
		retObj = new JNaviESRS_ACUConfig(naviObj, checkType, whichProps);
		
		return retObj;
	}

}
