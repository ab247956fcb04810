package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Builds JEV_R3Partition wrappers only for objects whose class name is exactly EV_R3Partition.
 */
public class JEV_R3PartitionFactory{

	public static JEV_R3Partition Create(INaviObject obj){
		return Create(obj,false);

	} //end of Create

	public static JEV_R3Partition Create(INaviObject obj, boolean x){
		return Create(obj,x,null);
		} //end of Create

	public static JEV_R3Partition Create(INaviObject obj, String [] trendProp)
	{
		// Passing trend properties always asks for display properties too.
		return Create(obj,true,trendProp);
		} //end of Create

	public static JEV_R3Partition Create(INaviObject obj,  boolean x, String [] trendProp)
	{
		JEV_R3Partition retVal = null;
		// Any other class name gives null, not an exception.
		if (obj.getInstanceName().getClassName().equals("EV_R3Partition"))
		{
			retVal = new JEV_R3Partition(obj, x, trendProp);
		} //end of if
		return retVal;
	} //end of Create

} //end of class JEV_R3PartitionFactory.java
