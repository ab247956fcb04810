/*
 * Wraps a Navi object as a JNaviConnection_Feature only when its instance class name is exactly
 * "NaviConnection_Feature", and returns null for any other class. The three shorter Create
 * overloads fill in defaults and pass everything to the four-argument Create, which does the
 * single class check.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviConnection_FeatureFactory
{

    public JNaviConnection_FeatureFactory()
    {
    };

	/**
	 * Defaults to no full property fetch and a null method-name list.
	 */
	public static JNaviConnection_Feature Create(INaviObject inaviobj)
	{
		return JNaviConnection_FeatureFactory.Create(inaviobj, false, null);
	}

	public static JNaviConnection_Feature Create(INaviObject inaviobj, boolean full_obj_props_flag)
	{
		return JNaviConnection_FeatureFactory.Create(inaviobj, full_obj_props_flag, null);
	}

    /**
     * Supplying method names forces full_obj_props_flag to true.
     */
    public static JNaviConnection_Feature Create(INaviObject inaviobj,
                                                 String[] navimethodnames)
    {
		return JNaviConnection_FeatureFactory.Create(inaviobj, true, navimethodnames);
	}

    public static JNaviConnection_Feature Create(INaviObject inaviobj,
                                                 boolean full_obj_props_flag,
                                                 String[] navimethodnames)
    {
		//
        // construct a JNaviConnection_Feature obj for inaviobj passed in, if inaviobj
        // represents an NaviConnection_Feature object - if not, return null
		//
        JNaviConnection_Feature jnaviobj = null;
		// The match is exact and case-sensitive, and a null inaviobj throws NullPointerException
		// here.
		if(inaviobj.getInstanceName().getClassName().equals("NaviConnection_Feature"))
		{
            jnaviobj = new JNaviConnection_Feature(inaviobj, full_obj_props_flag, navimethodnames);
		}
		return jnaviobj;
	}
};
