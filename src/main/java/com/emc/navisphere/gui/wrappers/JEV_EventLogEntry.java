/*
 * Concrete event-log entry wrapper that adds nothing to JEV_EventLogEntryAuto; its four
 * constructors pass their arguments straight through, and it is the type that
 * JEV_EventLogEntryFactory and JEV_EventLogAuto hand out.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_EventLogEntry extends JEV_EventLogEntryAuto
{

	public JEV_EventLogEntry(INaviObject naviObject)
	{
		super(naviObject);
	}

	public JEV_EventLogEntry(INaviObject naviObject, boolean refresh)
	{
		super(naviObject, refresh);
	}

	public JEV_EventLogEntry(
		INaviObject naviObject,
		String[] properties)
	{
		super(naviObject, properties);
	}

	public JEV_EventLogEntry(
		INaviObject naviObject,
		boolean refresh,
		String[] properties)
	{
		super(naviObject, refresh, properties);
	}
}
