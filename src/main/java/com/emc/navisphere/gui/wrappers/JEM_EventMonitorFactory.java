/*
 * Builds a JEM_EventMonitor wrapper around a management object, choosing the concrete class from
 * the object's instance class name. The three shorter Create overloads fill in defaults and all
 * end in the four-argument one.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEM_EventMonitorFactory
{
	public static JEM_EventMonitor Create(INaviObject of)
	{
		return(JEM_EventMonitorFactory.Create(of, false, null));
	}
	public static JEM_EventMonitor Create(INaviObject of, boolean isContainmentObject)
	{
		return(JEM_EventMonitorFactory.Create(of, isContainmentObject, null));
	}
	public static JEM_EventMonitor Create(INaviObject of, String[] keyProperties)
	{
		// Supplying key properties implies a containment object, unlike the one-argument form,
		// which passes false and no keys.
		return(JEM_EventMonitorFactory.Create(of, true, keyProperties));
	}
	public static JEM_EventMonitor Create(INaviObject of, boolean isContainmentObject, String[] keyProperties)
	{
		JEM_EventMonitor aVal = null;

		// Only an exact, case-sensitive class name match yields a plain wrapper; anything else is
		// handed on, so an unrecognised class comes back as null.
		if(of.getInstanceName().getClassName().equals("EM_EventMonitor"))
		{
			aVal = new JEM_EventMonitor(of, isContainmentObject, keyProperties);
		}
		else if(aVal == null)
		{
			// Not a plain event monitor; try the multi-host subclass
			aVal = JEM_MultiHostEventMonitorFactory.Create(of, isContainmentObject, keyProperties);
		}

		return(aVal);
	}
}
