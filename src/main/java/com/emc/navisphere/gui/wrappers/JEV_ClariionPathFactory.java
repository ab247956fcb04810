/*
 * Builds a JEV_ClariionPath only when the navi object's class name is exactly "EV_ClariionPath"
 * and returns null for any other class. The shorter overloads fill in defaults and forward to the
 * four-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_ClariionPathFactory
{
	public static JEV_ClariionPath Create(INaviObject in)
	{
		return Create(in, false, null);
	}

	public static JEV_ClariionPath Create(INaviObject in, boolean autoRefresh)
	{
		return Create(in, autoRefresh, null);
	}

	/**
	 * Unlike the one-argument form, which passes false, supplying association properties turns
	 * autoRefresh on.
	 */
	public static JEV_ClariionPath Create(INaviObject in, String[] associationProperties)
	{
		return Create(in, true, associationProperties);
	}
	
	public static JEV_ClariionPath Create(INaviObject in, boolean autoRefresh, String[] associationProperties)
	{
		JEV_ClariionPath nv = null;

		if(in.getInstanceName().getClassName().equals("EV_ClariionPath"))
		{
			nv = new JEV_ClariionPath(in, autoRefresh, associationProperties);
		}

		return nv;
	}
}
