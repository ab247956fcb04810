package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Wrapper for the CIM class NaviNTP_Feature; extends JNaviNTP_FeatureAuto.
 */
public class JNaviNTP_Feature extends JNaviNTP_FeatureAuto
{

	/**
	 * Creates a new wrapper for the given object.
	 */
	
	public JNaviNTP_Feature(INaviObject inputObject)
	{
		// Each constructor only forwards its arguments to JNaviNTP_FeatureAuto.
		super(inputObject);
	}

	
	public JNaviNTP_Feature(INaviObject inputObject, boolean populate)
	{
		super(inputObject, populate);
	}

	public JNaviNTP_Feature(INaviObject inputObject, String[] propertySubsetList)
	{
		super(inputObject, propertySubsetList);
	}
	
	/**
	 * The third argument is forwarded as the property subset, whatever its name here.
	 */
	public JNaviNTP_Feature(INaviObject inputObject, boolean populate, String[] dependencies)
	{
		super(inputObject, populate, dependencies);
	}
	
}
