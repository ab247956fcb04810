/*
 * Adds nothing beyond four constructors that pass their arguments unchanged to
 * JEV_SynchronousExtendedInfoAuto.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_SynchronousExtendedInfo
	extends JEV_SynchronousExtendedInfoAuto
{

	public JEV_SynchronousExtendedInfo(INaviObject naviObject)
	{
		super(naviObject);
	}

	public JEV_SynchronousExtendedInfo(INaviObject naviObject, boolean refreshNow)
	{
		super(naviObject, refreshNow);
	}

	public JEV_SynchronousExtendedInfo(INaviObject naviObject, String[] properties)
	{
		super(naviObject, properties);
	}

	public JEV_SynchronousExtendedInfo(INaviObject naviObject, boolean refreshNow, String[] properties)
	{
		super(naviObject, refreshNow, properties);
	}


}
