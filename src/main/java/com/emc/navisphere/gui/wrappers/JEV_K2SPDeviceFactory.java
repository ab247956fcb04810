/*
 * Returns a JEV_K2SPDevice when the object's class name is exactly "EV_K2SPDevice". For any other
 * name it passes the same arguments to JEV_ExpandableSPDeviceFactory and returns that result
 * unchanged. The shorter overloads default to test false with null keyProps, while the keyProps
 * overload uses test = true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_K2SPDeviceFactory
{
    static public JEV_K2SPDevice Create(INaviObject naviObject)
    {
	return Create(naviObject, false, null);
    }

    static public JEV_K2SPDevice Create(INaviObject naviObject, boolean test)
    {
	return Create(naviObject, test, null);
    }

    static public JEV_K2SPDevice Create(INaviObject naviObject, String[] keyProps)
    {
	return Create(naviObject, true, keyProps);
    }

    static public JEV_K2SPDevice Create(INaviObject naviObject, boolean test, String keyProps[])
    {
	JEV_K2SPDevice wrapper = null;
	if (naviObject.getInstanceName().getClassName().equals("EV_K2SPDevice"))
	{
	    wrapper = new JEV_K2SPDevice(naviObject, test, keyProps);
	}
	else if (wrapper == null)
	{
	    // not a K2 SP device itself, let the subclass factory try
	    wrapper = JEV_ExpandableSPDeviceFactory.Create(naviObject, test, keyProps);
	}
	return wrapper;
    }

}
