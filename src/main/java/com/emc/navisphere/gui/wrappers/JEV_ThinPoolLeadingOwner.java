/*
 * Adds nothing of its own: each constructor hands its arguments to the generated base class that
 * holds the pool id and leading owner accessors, and the factory creates this type rather than the
 * base.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_ThinPoolLeadingOwner extends JEV_ThinPoolLeadingOwnerAuto 
{

	public JEV_ThinPoolLeadingOwner(final INaviObject naviObject) 
	{
		super(naviObject);
	}

	public JEV_ThinPoolLeadingOwner(final INaviObject naviObject, final boolean getProperties) 
	{
		super(naviObject, getProperties);
	}

	public JEV_ThinPoolLeadingOwner(final INaviObject naviObject,
			                        final String[] requiredProperties) 
	{
		super(naviObject, requiredProperties);
	}

	public JEV_ThinPoolLeadingOwner(final INaviObject naviObject, final boolean getProperties,
			                        final String[] requiredProperties) 
	{
		super(naviObject, getProperties, requiredProperties);
	}

}
