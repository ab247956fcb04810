/*
 * Creates a JEV_ReadCache only when the object's instance class name equals EV_ReadCache exactly,
 * otherwise null. Overloads without a property list default bExists to false, and the one taking
 * only a property list sets it true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_ReadCacheFactory
{
	public static JEV_ReadCache Create( INaviObject neiObject )
	{
		return Create( neiObject, false, null );
	}
	public static JEV_ReadCache Create( INaviObject neiObject, boolean bExists)
	{
		return Create( neiObject, bExists, null );
	}
	public static JEV_ReadCache Create( INaviObject neiObject, String[] asProps)
	{
		return Create( neiObject, true, asProps );
	}
	public static JEV_ReadCache Create( INaviObject neiObject, boolean bExists, String[] asProps)
	{
		JEV_ReadCache pevReadCache = null;

		if (neiObject.getInstanceName().getClassName().equals( "EV_ReadCache" ))
		{
			pevReadCache = new JEV_ReadCache( neiObject, bExists, asProps );
		}

		return pevReadCache;
	}
}
