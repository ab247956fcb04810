package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Static factories that wrap an INaviObject as a JClar_FCoEPort only when its class name is
 * exactly "Clar_FCoEPort". Any other class gives null.
 */
public class JClar_FCoEPortFactory {
	/**
	 * Instantiate a JClar_FCoEPort based on an INaviObject.
	 * This method will create a JClar_FCoEPort from the passed object, returning null
	 * if the object's class isn't Clar_FCoEPort.
	 * @param navi - The object to test and instantiate if a Clar_FCoEPort
	 * @return JClar_FCoEPort, or null.
	 */
	public static JClar_FCoEPort Create(INaviObject navi)
	{
		return Create(navi, false, null);
	}
	/**
	 * Instantiate a JClar_FCoEPort based on an INaviObject.
	 * This method will create a JClar_FCoEPort from the passed object, returning null
	 * if the object's class isn't Clar_FCoEPort.
	 * @param navi - The object to instantiate as a JClar_FCoEPort
	 * @param bIsa - Passed on to the JClar_FCoEPort constructor
	 * @return JClar_FCoEPort, or null.
	 */
	public static JClar_FCoEPort Create(INaviObject navi, boolean bIsa)
	{
		return Create(navi, bIsa, null);
	}
	/**
	 * Instantiate a JClar_FCoEPort based on an INaviObject.
	 * This method will create a JClar_FCoEPort from the passed object, returning null
	 * if the object's class isn't Clar_FCoEPort.
	 * @param navi - The object to instantiate as a JClar_FCoEPort
	 * @param props - The property names passed on to the JClar_FCoEPort constructor
	 * @return JClar_FCoEPort, or null.
	 */
	public static JClar_FCoEPort Create(INaviObject navi, String[] props)
	{
		// Passing props sets bIsa to true, while the one-argument overload passes false.
		return Create(navi, true, props);
	}
	/**
	 * Instantiate a JClar_FCoEPort based on an INaviObject.
	 * This method will create a JClar_FCoEPort from the passed object, returning null
	 * if the object's class isn't Clar_FCoEPort.
	 * @param navi - The object to test and instantiate if a Clar_FCoEPort
	 * @param bIsa - Passed on to the JClar_FCoEPort constructor
	 * @param props - The property names passed on to the JClar_FCoEPort constructor
	 * @return JClar_FCoEPort, or null.
	 */
	public static JClar_FCoEPort Create(INaviObject navi, boolean bIsa, String[] props)
	{
		JClar_FCoEPort res = null;
		// Every overload ends here. The match is exact and case-sensitive, and a null navi throws
		// NullPointerException instead of returning null.
		if (navi.getInstanceName().getClassName().equals("Clar_FCoEPort"))
		{
			res = new JClar_FCoEPort(navi, bIsa, props);
		}

		return res;
	}
}
