package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Builds JEV_PowerSavingFeature wrappers only for objects whose class name is exactly
 * EV_PowerSavingFeature.
 */
public class JEV_PowerSavingFeatureFactory{

	public static JEV_PowerSavingFeature Create(INaviObject obj){
		// Defaults to no display properties and no trend properties.
		return Create(obj,false);

	} //end of Create

	public static JEV_PowerSavingFeature Create(INaviObject obj, boolean x){
		return Create(obj,x,null);
		} //end of Create

	public static JEV_PowerSavingFeature Create(INaviObject obj, String [] trendProp)
	{
		// Passing trend properties always asks for display properties too.
		return Create(obj,true,trendProp);
		} //end of Create

	public static JEV_PowerSavingFeature Create(INaviObject obj,  boolean x, String [] trendProp)
	{
		JEV_PowerSavingFeature retVal = null;
		// Any other class name gives null instead of an exception, so callers must test for null.
		if (obj.getInstanceName().getClassName().equals("EV_PowerSavingFeature"))
		{
			retVal = new JEV_PowerSavingFeature(obj, x, trendProp);
		} //end of if
		return retVal;
	} //end of Create

} //end of class JEV_PowerSavingFeatureFactory.java
