/*
 * Builds a JNavi_MetricSummary only when the object's instance class name is exactly
 * Navi_MetricSummary, and returns null otherwise. Three shorter overloads fill in default
 * arguments.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_MetricSummaryFactory
{
	public static JNavi_MetricSummary Create(INaviObject obj)
	{
		return Create(obj,false,null);
	}
	public static JNavi_MetricSummary Create(INaviObject obj, boolean isInstance)
	{
		return Create(obj,isInstance,null);
	}
	public static JNavi_MetricSummary Create(INaviObject obj, String[] properties)
	{
		// Supplying properties implies isInstance true, whereas the other short overloads pass
		// null properties.
		return Create(obj,true,properties);
	}
	public static JNavi_MetricSummary Create(INaviObject obj, boolean isInstance, String[] properties)
	{
		JNavi_MetricSummary result = null;
		if (obj.getInstanceName().getClassName().equals("Navi_MetricSummary"))
		{
			result = new JNavi_MetricSummary(obj, isInstance, properties);
		}
		return result;
	}
};
