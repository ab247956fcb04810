/*
 * Concrete K1 subsystem wrapper whose four constructors only forward each argument combination to
 * JEV_K1SubsystemAuto, so it adds no behaviour of its own.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_K1Subsystem extends JEV_K1SubsystemAuto
{
	public JEV_K1Subsystem(INaviObject naviObject)
	{
		super(naviObject);
	}
	public JEV_K1Subsystem(INaviObject naviObject, boolean test)
	{
		super(naviObject, test);
	}

	public JEV_K1Subsystem(INaviObject naviObject, String keyProps[])
	{
		super(naviObject, keyProps);
	}
	public JEV_K1Subsystem(INaviObject naviObject, boolean test, String keyProps[])
	{
		super(naviObject, test, keyProps);
	}
}
