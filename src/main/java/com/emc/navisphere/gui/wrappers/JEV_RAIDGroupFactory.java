package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Builds JEV_RAIDGroup wrappers only for objects whose class name is exactly EV_RAIDGroup.
 */
public class JEV_RAIDGroupFactory{

	public static JEV_RAIDGroup Create(INaviObject obj){
		return Create(obj,false);

	} //end of Create

	public static JEV_RAIDGroup Create(INaviObject obj, boolean x){
		return Create(obj,x,null);
		} //end of Create

	public static JEV_RAIDGroup Create(INaviObject obj, String [] trendProp)
	{
		// Passing trend properties always asks for display properties too.
		return Create(obj,true,trendProp);
		} //end of Create

	public static JEV_RAIDGroup Create(INaviObject obj,  boolean x, String [] trendProp)
	{
		JEV_RAIDGroup retVal = null;
		// Any other class name gives null, so callers must check the result.
		if (obj.getInstanceName().getClassName().equals("EV_RAIDGroup"))
		{
			retVal = new JEV_RAIDGroup(obj, x, trendProp);
		} //end of if
		return retVal;
	} //end of Create

} //end of class JEV_RAIDGroupFactory.java
