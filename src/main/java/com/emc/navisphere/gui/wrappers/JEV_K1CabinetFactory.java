/*
 * Builds a JEV_K1Cabinet wrapper only when the object's class name is exactly "EV_K1Cabinet" and
 * returns null otherwise. Every overload delegates to the four-argument Create.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_K1CabinetFactory
{
    static public JEV_K1Cabinet Create(INaviObject naviObject)
    {
	return Create(naviObject, false, null);
    }

    static public JEV_K1Cabinet Create(INaviObject naviObject, boolean test)
    {
	return Create(naviObject, test, null);
    }

    /**
     * Passing keyProps selects test = true. The one-argument form passes false, and both shorter
     * forms pass null keyProps.
     */
    static public JEV_K1Cabinet Create(INaviObject naviObject, String[] keyProps)
    {
	return Create(naviObject, true, keyProps);
    }

    static public JEV_K1Cabinet Create(INaviObject naviObject, boolean test, String keyProps[])
    {
	JEV_K1Cabinet wrapper = null;
	if (naviObject.getInstanceName().getClassName().equals("EV_K1Cabinet"))
	{
	    wrapper = new JEV_K1Cabinet(naviObject, test, keyProps);
	}
	return wrapper;
    }

}
