/*
 * Builds a JEV_CloneExtendedInfo only for navi objects whose class name equals
 * "EV_CloneExtendedInfo" and returns null otherwise. A null input throws as soon as its instance
 * name is read.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_CloneExtendedInfoFactory
{
	public static JEV_CloneExtendedInfo Create(INaviObject in)
	{
		return Create(in, false, null);
	}

	public static JEV_CloneExtendedInfo Create(INaviObject in, boolean autoRefresh)
	{
		return Create(in, autoRefresh, null);
	}

	public static JEV_CloneExtendedInfo Create(INaviObject in, String[] associationProperties)
	{
		// Passing association properties implies autoRefresh true, whereas the one-argument form
		// passes false.
		return Create(in, true, associationProperties);
	}
	
	public static JEV_CloneExtendedInfo Create(INaviObject in, boolean autoRefresh, String[] associationProperties)
	{
		JEV_CloneExtendedInfo nv = null;

		if(in.getInstanceName().getClassName().equals("EV_CloneExtendedInfo"))
		{
			nv = new JEV_CloneExtendedInfo(in, autoRefresh, associationProperties);
		}

		return nv;
	}
}
