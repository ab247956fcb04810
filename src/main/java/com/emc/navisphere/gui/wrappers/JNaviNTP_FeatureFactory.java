package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Creates JNaviNTP_Feature wrappers for objects of the CIM class
 * NaviNTP_Feature.
 */
public class JNaviNTP_FeatureFactory
{
	/**
	 * Wraps the given instance if its class is NaviNTP_Feature, otherwise returns null.
	 * @param instance The object to wrap
	 * @param populate Population flag passed on to the wrapper
	 * @param propertySubset The subset of properties passed on to the wrapper
	 */
	public static JNaviNTP_Feature Create(INaviObject instance)
	{
		return Create(instance, false, null);
	}
	public static JNaviNTP_Feature Create(INaviObject instance, boolean populate)
	{
		return Create(instance, populate, null);
	}
	/**
	 * Unlike the one-argument form, this overload passes populate as true.
	 */
	public static JNaviNTP_Feature Create(INaviObject instance, String[] propertySubset)
	{
		return Create(instance, true, propertySubset);
	}
	/**
	 * Matches the exact class name, so any other name gives null. A null instance throws
	 * NullPointerException.
	 */
	public static JNaviNTP_Feature Create(INaviObject instance, boolean populate, String[] propertySubset)
	{
		JNaviNTP_Feature result = null;
		if (instance.getInstanceName().getClassName().equals("NaviNTP_Feature"))
		{
			result = new JNaviNTP_Feature(instance, populate, propertySubset);
		}
		return result;
	}
}
