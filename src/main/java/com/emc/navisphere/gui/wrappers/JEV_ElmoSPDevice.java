/*
 * Customizable subclass of JEV_ElmoSPDeviceAuto that adds no behaviour of its own. Each of its
 * four constructors passes its arguments unchanged to the matching Auto constructor, so all
 * properties and methods come from the Auto class and its ancestors.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

//-----------------------------------------------------------------------------
// User-customized stub for JEV_ElmoSPDevice object.  See JEV_ElmoSPDeviceAuto.java.
//-----------------------------------------------------------------------------
public class JEV_ElmoSPDevice extends JEV_ElmoSPDeviceAuto
{
	//-------------------------------------------------------------------------
	public JEV_ElmoSPDevice(INaviObject naviObject)
	{
		super(naviObject);
	}

	public JEV_ElmoSPDevice(INaviObject naviObject, boolean clearDirty)
	{
		super(naviObject, clearDirty);
	}

	public JEV_ElmoSPDevice(INaviObject naviObject, String[] userProperties)
	{
		super(naviObject, userProperties);
	}

	public JEV_ElmoSPDevice(INaviObject naviObject, boolean clearDirty, String[] userProperties)
	{
		super(naviObject, clearDirty, userProperties);
	}
}
