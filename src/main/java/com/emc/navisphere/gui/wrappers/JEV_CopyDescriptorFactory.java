/*
 * Builds a JEV_CopyDescriptor only when the navi object's class name equals "EV_CopyDescriptor"
 * and returns null for any other class. The shorter overloads fill in defaults and forward to the
 * four-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_CopyDescriptorFactory
{
	public static JEV_CopyDescriptor Create(INaviObject in)
	{
		return Create(in, false, null);
	}

	public static JEV_CopyDescriptor Create(INaviObject in, boolean autoRefresh)
	{
		return Create(in, autoRefresh, null);
	}

	public static JEV_CopyDescriptor Create(INaviObject in, String[] associationProperties)
	{
		// With association properties, autoRefresh defaults to true. The one-argument form instead
		// passes false and null association properties.
		return Create(in, true, associationProperties);
	}
	
	public static JEV_CopyDescriptor Create(INaviObject in, boolean autoRefresh, String[] associationProperties)
	{
		JEV_CopyDescriptor nv = null;

		if(in.getInstanceName().getClassName().equals("EV_CopyDescriptor"))
		{
			nv = new JEV_CopyDescriptor(in, autoRefresh, associationProperties);
		}

		return nv;
	}
}
