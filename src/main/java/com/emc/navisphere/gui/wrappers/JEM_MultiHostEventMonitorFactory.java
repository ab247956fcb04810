/*
 * Wraps a management object as a JEM_MultiHostEventMonitor only when its instance class name is
 * exactly EM_MultiHostEventMonitor, returning null for every other class. The shorter overloads
 * supply defaults: no keys and not containment, or containment whenever key properties are given.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEM_MultiHostEventMonitorFactory
{
	public static JEM_MultiHostEventMonitor Create(INaviObject of)
	{
		return(JEM_MultiHostEventMonitorFactory.Create(of, false, null));
	}
	public static JEM_MultiHostEventMonitor Create(INaviObject of, boolean isContainmentObject)
	{
		return(JEM_MultiHostEventMonitorFactory.Create(of, isContainmentObject, null));
	}
	public static JEM_MultiHostEventMonitor Create(INaviObject of, String[] keyProperties)
	{
		return(JEM_MultiHostEventMonitorFactory.Create(of, true, keyProperties));
	}
	public static JEM_MultiHostEventMonitor Create(INaviObject of, boolean isContainmentObject, String[] keyProperties)
	{
		JEM_MultiHostEventMonitor aVal = null;

		// A null object fails here with a NullPointerException before any class check is made.
		if(of.getInstanceName().getClassName().equals("EM_MultiHostEventMonitor"))
		{
			aVal = new JEM_MultiHostEventMonitor(of, isContainmentObject, keyProperties);
		}

		return(aVal);
	}
}
