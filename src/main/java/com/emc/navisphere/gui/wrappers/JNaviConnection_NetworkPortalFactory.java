/*
 * Builds a JNaviConnection_NetworkPortal only for Navi objects whose instance class name is
 * "NaviConnection_NetworkPortal", and returns null for other classes. The shorter Create overloads
 * fill in defaults and delegate to the four-argument Create, where the single class check happens.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviConnection_NetworkPortalFactory
{
	//-------------------------------------------------------------------------

    public JNaviConnection_NetworkPortalFactory()
    {
    };

	/**
	 * Defaults: no full property fetch and a null method-name list.
	 */
	public static JNaviConnection_NetworkPortal Create(INaviObject naviobj)
	{
		return JNaviConnection_NetworkPortalFactory.Create(naviobj, false, null);
	}

	public static JNaviConnection_NetworkPortal Create(INaviObject naviobj, boolean full_obj_props_flag)
	{
		return JNaviConnection_NetworkPortalFactory.Create(naviobj, full_obj_props_flag, null);
	}

	public static JNaviConnection_NetworkPortal Create(INaviObject naviobj,
													 String[] navimethodnames)
	{
		// Supplying method names forces full_obj_props_flag to true, unlike the one- and
		// two-argument forms.
		return JNaviConnection_NetworkPortalFactory.Create(naviobj, true, navimethodnames);
	}

	public static JNaviConnection_NetworkPortal Create(INaviObject naviobj,
													 boolean full_obj_props_flag,
													 String[] navimethodnames)
	{
		//
		// return a JNaviConnection_NetworkPortal if naviobj is of class
		// NaviConnection_NetworkPortal - if not, null is returned
		//
		JNaviConnection_NetworkPortal jportalobj = null;

		// A null naviobj throws NullPointerException here.
		String obj_class_name = naviobj.getInstanceName().getClassName();

		// The match is exact and case-sensitive, so a differently cased class name yields null.
		if (obj_class_name.equals("NaviConnection_NetworkPortal"))
		{
			jportalobj = new JNaviConnection_NetworkPortal(naviobj,full_obj_props_flag,navimethodnames);

		}
		return jportalobj;
	}

	//-------------------------------------------------------------------------

};
