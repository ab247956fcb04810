/*
 * Builds a thin pool leading owner wrapper only when the object's instance class name is
 * EV_ThinPoolLeadingOwner, and returns null otherwise. The shorter overloads fill in defaults and
 * delegate to the full one.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_ThinPoolLeadingOwnerFactory 
{

	public static JEV_ThinPoolLeadingOwner Create(final INaviObject naviObject) 
	{
		return Create(naviObject, false, null);
	}

	public static JEV_ThinPoolLeadingOwner Create(final INaviObject naviObject, final boolean getProperties) 
	{
		return Create(naviObject, getProperties, null);
	}

	public static JEV_ThinPoolLeadingOwner Create(final INaviObject naviObject,
			                                      final String[] requiredProperties) 
	{
		// Supplying a property list implies getProperties true, unlike the object-only overload,
		// which passes false.
		return Create(naviObject, true, requiredProperties);
	}

	public static JEV_ThinPoolLeadingOwner Create(final INaviObject naviObject, final boolean getProperties,
			                                      final String[] requiredProperties) 
	{
		JEV_ThinPoolLeadingOwner jevThinPoolLeadingOwner = null;
		// A null naviObject throws NullPointerException here; any other class name leaves the
		// result null.
		if (naviObject.getInstanceName().getClassName().equals("EV_ThinPoolLeadingOwner")) 
		{
             jevThinPoolLeadingOwner = new JEV_ThinPoolLeadingOwner(naviObject, getProperties, 
			                                                        requiredProperties);
		}
		return jevThinPoolLeadingOwner;
	}

}
