/*
 * Creates JNaviSnap_SessionPerformance wrappers only for objects whose instance class name is
 * NaviSnap_SessionPerformance, and returns null for any other class. The shorter overloads
 * delegate to the full one: with no property list the refresh flag is false unless passed, and a
 * property list on its own sets it to true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviSnap_SessionPerformanceFactory
{
	public static JNaviSnap_SessionPerformance Create( INaviObject naviObject )
	{
		return Create( naviObject, false, null );
	}

	public static JNaviSnap_SessionPerformance Create( INaviObject naviObject, boolean _refreshOnFault )
	{
		return Create( naviObject, _refreshOnFault, null );
	}

	public static JNaviSnap_SessionPerformance Create( INaviObject naviObject, String[] properties )
	{
		return Create( naviObject, true, properties );
	}

	public static JNaviSnap_SessionPerformance Create( INaviObject naviObject, boolean _refreshOnFault,
	        String[] properties )
	{
		JNaviSnap_SessionPerformance tempNaviSnap_SessionPerformance = null;
		// This is an exact, case-sensitive comparison of the class name string.
		if ( naviObject.getInstanceName().getClassName().equals( "NaviSnap_SessionPerformance" ) )
			tempNaviSnap_SessionPerformance = new JNaviSnap_SessionPerformance( naviObject, _refreshOnFault, properties );

		return tempNaviSnap_SessionPerformance;
	}
}
