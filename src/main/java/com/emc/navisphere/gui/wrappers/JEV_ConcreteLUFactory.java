/*
 * Builds a JEV_ConcreteLU only when the navi object's class name equals "EV_ConcreteLU" and
 * returns null otherwise. CompareInternals uses this factory to wrap its output.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_ConcreteLUFactory
{
	public static JEV_ConcreteLU Create(INaviObject in)
	{
		return Create(in, false, null);
	}

	public static JEV_ConcreteLU Create(INaviObject in, boolean autoRefresh)
	{
		return Create(in, autoRefresh, null);
	}

	public static JEV_ConcreteLU Create(INaviObject in, String[] associationProperties)
	{
		// Supplying association properties turns autoRefresh on, while the one-argument form
		// leaves it off.
		return Create(in, true, associationProperties);
	}
	
	public static JEV_ConcreteLU Create(INaviObject in, boolean autoRefresh, String[] associationProperties)
	{
		JEV_ConcreteLU nv = null;

		if(in.getInstanceName().getClassName().equals("EV_ConcreteLU"))
		{
			nv = new JEV_ConcreteLU(in, autoRefresh, associationProperties);
		}

		return nv;
	}
}
