/*
 * Builds a JEV_K1Subsystem only when the object's class name is exactly "EV_K1Subsystem" and
 * returns null otherwise. The shorter overloads fill in defaults: false with null keyProps, the
 * given flag with null keyProps, or true with the given keyProps.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_K1SubsystemFactory
{
    static public JEV_K1Subsystem Create(INaviObject naviObject)
    {
	return Create(naviObject, false, null);
    }

    static public JEV_K1Subsystem Create(INaviObject naviObject, boolean test)
    {
	return Create(naviObject, test, null);
    }

    static public JEV_K1Subsystem Create(INaviObject naviObject, String[] keyProps)
    {
	return Create(naviObject, true, keyProps);
    }

    static public JEV_K1Subsystem Create(INaviObject naviObject, boolean test, String keyProps[])
    {
	JEV_K1Subsystem wrapper = null;
	if (naviObject.getInstanceName().getClassName().equals("EV_K1Subsystem"))
	{
	    wrapper = new JEV_K1Subsystem(naviObject, test, keyProps);
	}
	return wrapper;
    }

}
