/*
 * Concrete K5 SP device wrapper whose four constructors only forward each argument combination to
 * JEV_K5SPDeviceAuto, so it adds no behaviour of its own.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_K5SPDevice extends JEV_K5SPDeviceAuto
{
	public JEV_K5SPDevice(INaviObject naviObject)
	{
		super(naviObject);
	}
	public JEV_K5SPDevice(INaviObject naviObject, boolean test)
	{
		super(naviObject, test);
	}

	public JEV_K5SPDevice(INaviObject naviObject, String keyProps[])
	{
		super(naviObject, keyProps);
	}
	public JEV_K5SPDevice(INaviObject naviObject, boolean test, String keyProps[])
	{
		super(naviObject, test, keyProps);
	}
}
