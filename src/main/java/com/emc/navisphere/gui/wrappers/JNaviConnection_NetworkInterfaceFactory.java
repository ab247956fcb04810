/*
 * Builds a JNaviConnection_NetworkInterface only for Navi objects whose instance class name is
 * "NaviConnection_NetworkInterface", and returns null otherwise. Each shorter Create overload
 * supplies defaults and delegates to the four-argument Create.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviConnection_NetworkInterfaceFactory
{
	//-------------------------------------------------------------------------

	public static JNaviConnection_NetworkInterface Create(INaviObject naviobj)
	{
		// Defaults: no full property fetch and no method names.
		return JNaviConnection_NetworkInterfaceFactory.Create(naviobj, false, null);
	}

	public static JNaviConnection_NetworkInterface Create(INaviObject naviobj, boolean full_obj_props_flag)
	{
		return JNaviConnection_NetworkInterfaceFactory.Create(naviobj, full_obj_props_flag, null);
	}

	public static JNaviConnection_NetworkInterface Create(INaviObject naviobj,
													 String[] navimethodnames)
	{
		// Supplying method names forces full_obj_props_flag to true.
		return JNaviConnection_NetworkInterfaceFactory.Create(naviobj, true, navimethodnames);
	}

	public static JNaviConnection_NetworkInterface Create(INaviObject naviobj,
													 boolean full_obj_props_flag,
													 String[] navimethodnames)
	{
		//
		// return a JNaviConnection_NetworkInterface if naviobj is of class
		// NaviConnection_NetworkInterface - if not, null is returned
		//
		JNaviConnection_NetworkInterface jnetworkobj = null;

		// A null naviobj throws NullPointerException here instead of returning null.
		String obj_class_name = naviobj.getInstanceName().getClassName();

		// Only an exact, case-sensitive match builds a wrapper, and callers must check for the
		// null result.
		if (obj_class_name.equals("NaviConnection_NetworkInterface"))
		{
			jnetworkobj = new JNaviConnection_NetworkInterface(naviobj,full_obj_props_flag,navimethodnames);
		}

		return jnetworkobj;
	}

	//-------------------------------------------------------------------------

};
