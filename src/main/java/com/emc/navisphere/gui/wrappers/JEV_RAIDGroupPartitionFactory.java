/*
 * Builds a JEV_RAIDGroupPartition only for an object whose instance class name is exactly
 * EV_RAIDGroupPartition, and returns null for any other class. The shorter overloads default to
 * bExists false with no property list, except that passing only a property list implies bExists
 * true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_RAIDGroupPartitionFactory
{
	public static JEV_RAIDGroupPartition Create( INaviObject neiObject )
	{
		return Create( neiObject, false, null );
	}
	public static JEV_RAIDGroupPartition Create( INaviObject neiObject, boolean bExists)
	{
		return Create( neiObject, bExists, null );
	}
	public static JEV_RAIDGroupPartition Create( INaviObject neiObject, String[] asProps)
	{
		return Create( neiObject, true, asProps );
	}
	public static JEV_RAIDGroupPartition Create( INaviObject neiObject, boolean bExists, String[] asProps)
	{
		JEV_RAIDGroupPartition pevRAIDGroupPartition = null;

		if (neiObject.getInstanceName().getClassName().equals( "EV_RAIDGroupPartition" ))
		{
			pevRAIDGroupPartition = new JEV_RAIDGroupPartition( neiObject, bExists, asProps );
		}

		return pevRAIDGroupPartition;
	}
}
