/*
 * Customizable subclass of JEV_EventLogAuto that adds no behaviour of its own. Each of its four
 * constructors forwards its arguments unchanged to the matching Auto constructor, so all
 * properties and methods come from JEV_EventLogAuto and its ancestors.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

//-----------------------------------------------------------------------------
// User-customized stub for JEV_EventLog object.  See JEV_EventLogAuto.java.
//-----------------------------------------------------------------------------
public class JEV_EventLog extends JEV_EventLogAuto
{
	//-------------------------------------------------------------------------
	public JEV_EventLog(INaviObject naviObject)
	{
		super(naviObject);
	}

	public JEV_EventLog(INaviObject naviObject, boolean clearDirty)
	{
		super(naviObject, clearDirty);
	}

	public JEV_EventLog(INaviObject naviObject, String[] userProperties)
	{
		super(naviObject, userProperties);
	}

	/**
	 * clearDirty and userProperties are only passed along here; their handling lives in the
	 * superclass chain.
	 */
	public JEV_EventLog(INaviObject naviObject, boolean clearDirty, String[] userProperties)
	{
		super(naviObject, clearDirty, userProperties);
	}
}
