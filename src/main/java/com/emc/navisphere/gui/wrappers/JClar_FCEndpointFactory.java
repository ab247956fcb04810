package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Static factories that wrap an INaviObject as a JClar_FCEndpoint only when its class name is
 * exactly "Clar_FCEndpoint". Any other class gives null, not an exception.
 */
public class JClar_FCEndpointFactory {
	/**
	 * Instantiate a JClar_FCEndpoint based on an INaviObject.
	 * This method will create a JClar_FCEndpoint from the passed object, returning null
	 * if the object's class isn't Clar_FCEndpoint.
	 * @param navi - The object to test and instantiate if a Clar_FCEndpoint
	 * @return JClar_FCEndpoint, or null.
	 */
	public static JClar_FCEndpoint Create(INaviObject navi)
	{
		return Create(navi, false, null);
	}
	/**
	 * Instantiate a JClar_FCEndpoint based on an INaviObject.
	 * This method will create a JClar_FCEndpoint from the passed object, returning null
	 * if the object's class isn't Clar_FCEndpoint.
	 * @param navi - The object to instantiate as a JClar_FCEndpoint
	 * @param bIsa - Passed on to the JClar_FCEndpoint constructor
	 * @return JClar_FCEndpoint, or null.
	 */
	public static JClar_FCEndpoint Create(INaviObject navi, boolean bIsa)
	{
		return Create(navi, bIsa, null);
	}
	/**
	 * Instantiate a JClar_FCEndpoint based on an INaviObject.
	 * This method will create a JClar_FCEndpoint from the passed object, returning null
	 * if the object's class isn't Clar_FCEndpoint.
	 * @param navi - The object to instantiate as a JClar_FCEndpoint
	 * @param props - The property names passed on to the JClar_FCEndpoint constructor
	 * @return JClar_FCEndpoint, or null.
	 */
	public static JClar_FCEndpoint Create(INaviObject navi, String[] props)
	{
		// Passing props also sets bIsa to true, while the one-argument overload passes false.
		return Create(navi, true, props);
	}
	/**
	 * Instantiate a JClar_FCEndpoint based on an INaviObject.
	 * This method will create a JClar_FCEndpoint from the passed object, returning null
	 * if the object's class isn't Clar_FCEndpoint.
	 * @param navi - The object to test and instantiate if a Clar_FCEndpoint
	 * @param bIsa - Passed on to the JClar_FCEndpoint constructor
	 * @param props - The property names passed on to the JClar_FCEndpoint constructor
	 * @return JClar_FCEndpoint, or null.
	 */
	public static JClar_FCEndpoint Create(INaviObject navi, boolean bIsa, String[] props)
	{
		JClar_FCEndpoint res = null;
		// Every overload ends here. The match is exact and case-sensitive, and a null navi throws
		// NullPointerException here instead of returning null.
		if (navi.getInstanceName().getClassName().equals("Clar_FCEndpoint"))
		{
			res = new JClar_FCEndpoint(navi, bIsa, props);
		}

		return res;
	}
}
