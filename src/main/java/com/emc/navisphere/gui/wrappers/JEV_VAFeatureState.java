/*
 * A thin subclass whose constructors forward their arguments unchanged to the generated base,
 * which carries the update and type-conversion calls.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_VAFeatureState extends JEV_VAFeatureStateAuto 
{

	public JEV_VAFeatureState(final INaviObject naviObject) 
	{
		super(naviObject);
	}

	public JEV_VAFeatureState(final INaviObject naviObject, final boolean getProperties) 
	{
		super(naviObject, getProperties);
	}

	public JEV_VAFeatureState(final INaviObject naviObject,
			                  final String[] requiredProperties) 
	{
		super(naviObject, requiredProperties);
	}

	public JEV_VAFeatureState(final INaviObject naviObject, final boolean getProperties,
			                  final String[] requiredProperties) 
	{
		super(naviObject, getProperties, requiredProperties);
	}

}
