/*
 * Concrete cabinet wrapper that adds nothing to JEV_ExpandableCabinetAuto; each of its four
 * constructors passes its arguments unchanged to the matching superclass constructor.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_ExpandableCabinet extends JEV_ExpandableCabinetAuto
{

	public JEV_ExpandableCabinet(INaviObject naviObject)
	{
		super(naviObject);
	}

	public JEV_ExpandableCabinet(INaviObject naviObject, boolean refresh)
	{
		super(naviObject, refresh);
	}

	public JEV_ExpandableCabinet(
		INaviObject naviObject,
		String[] properties)
	{
		super(naviObject, properties);
	}

	public JEV_ExpandableCabinet(
		INaviObject naviObject,
		boolean refresh,
		String[] properties)
	{
		super(naviObject, refresh, properties);
	}
}
