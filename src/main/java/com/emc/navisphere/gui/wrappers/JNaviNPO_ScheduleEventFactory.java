package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Creates JNaviNPO_ScheduleEvent wrappers for objects of the CIM class
 * NaviNPO_ScheduleEvent.
 */
public class JNaviNPO_ScheduleEventFactory
{
	/**
	 * Wraps the given instance if its class is NaviNPO_ScheduleEvent, otherwise returns null.
	 * @param instance The object to wrap
	 * @param populate Population flag passed on to the wrapper
	 * @param propertySubset The subset of properties passed on to the wrapper
	 */
	public static JNaviNPO_ScheduleEvent Create(INaviObject instance)
	{
		return Create(instance, false, null);
	}
	public static JNaviNPO_ScheduleEvent Create(INaviObject instance, boolean populate)
	{
		return Create(instance, populate, null);
	}
	/**
	 * Unlike the one-argument form, this overload passes populate as true.
	 */
	public static JNaviNPO_ScheduleEvent Create(INaviObject instance, String[] propertySubset)
	{
		return Create(instance, true, propertySubset);
	}
	/**
	 * Matches the exact class name, so any other name gives null. A null instance throws
	 * NullPointerException.
	 */
	public static JNaviNPO_ScheduleEvent Create(INaviObject instance, boolean populate, String[] propertySubset)
	{
		JNaviNPO_ScheduleEvent result = null;
		if (instance.getInstanceName().getClassName().equals("NaviNPO_ScheduleEvent"))
		{
			result = new JNaviNPO_ScheduleEvent(instance, populate, propertySubset);
		}
		return result;
	}
}
