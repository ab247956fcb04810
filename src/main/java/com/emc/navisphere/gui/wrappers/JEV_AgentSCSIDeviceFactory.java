/*
 * Builds JEV_AgentSCSIDevice wrappers only for objects whose instance class name is exactly
 * EV_AgentSCSIDevice, and returns null otherwise. The shorter Create overloads delegate to the
 * four-argument one: without a property list instantiateProps defaults to false, and with a list
 * it is forced to true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * This class consists merely of static methods used to Create JEV_AgentSCSIDevice objects
 * based on a given INaviObject.
 */
public class JEV_AgentSCSIDeviceFactory
{
	public static JEV_AgentSCSIDevice Create(INaviObject obj)
	{
		return Create(obj, false, null);
	}

	public static JEV_AgentSCSIDevice Create(INaviObject obj, boolean instantiateProps)
	{
		return Create(obj, instantiateProps, null);
	}

	public static JEV_AgentSCSIDevice Create(INaviObject obj, String props[])
	{
		return Create(obj, true, props);
	}

	public static JEV_AgentSCSIDevice Create(INaviObject naviObject, boolean instantiateProps, String props[])
	{
	   JEV_AgentSCSIDevice obj = null;
		if(naviObject.getInstanceName().getClassName().equals("EV_AgentSCSIDevice"))
		{
			obj = new JEV_AgentSCSIDevice(naviObject, instantiateProps, props);
		}
	   return obj;
	}
}
