/*
 * Builds a JNavi_PMFeature only when the remote object's class name equals Navi_PMFeature, and
 * returns null for any other class. The shorter overloads pass no device list, and set
 * readDriverList to true when only a device list is given.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_PMFeatureFactory
{
	public static   JNavi_PMFeature Create( INaviObject obj )
	{
		return ( JNavi_PMFeatureFactory.Create( obj, false, null ) );
	}
	public static   JNavi_PMFeature Create( INaviObject obj, boolean readDriverList )
	{
		return ( JNavi_PMFeatureFactory.Create( obj, readDriverList, null ) );
	}
	public static   JNavi_PMFeature Create( INaviObject obj, String[] deviceList )
	{
		return ( JNavi_PMFeatureFactory.Create( obj, true, deviceList ) );
	}
	public static   JNavi_PMFeature Create( INaviObject obj, boolean readDriverList, String[] deviceList )
	{
		JNavi_PMFeature retVal = null;
		// A null obj, or a null instance name, throws NullPointerException here.
		if ( obj.getInstanceName().getClassName().equals( "Navi_PMFeature" ) )
		{
			retVal = new JNavi_PMFeature( obj, readDriverList, deviceList );
		}
		return ( retVal );
	}
}
