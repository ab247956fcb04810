/*
 * Creates a JEV_SnapLUNRegion only when the object's class name is exactly EV_SnapLUNRegion, so
 * callers get null rather than a wrapper of the wrong type.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_SnapLUNRegionFactory
{
	//********************************************
	//	Create
	//********************************************		
	public static JEV_SnapLUNRegion Create( INaviObject naviObject )
	{	
		// No preloading and no selection list.
		return Create( naviObject , false , null );
	}
	
	//********************************************
	//	Create
	//********************************************		
	public static JEV_SnapLUNRegion Create( INaviObject naviObject , boolean preloadProperties )
	{	
		return Create( naviObject , preloadProperties , null );
	}
	
	//********************************************
	//	Create
	//********************************************			
	public static JEV_SnapLUNRegion Create( INaviObject naviObject , String[] selectedProperties )
	{	
		// Supplying selectedProperties forces preloading to true.
		return Create( naviObject , true , selectedProperties );
	}

	//********************************************
	//	Create
	//********************************************			
	public static JEV_SnapLUNRegion Create( INaviObject naviObject , boolean preloadProperties , String[] selectedProperties )
	{	
		JEV_SnapLUNRegion result = null;
		// String.equals makes the match exact and case-sensitive. For example, an object of class
		// EV_SnapSession gives null here.
		if( naviObject.getInstanceName().getClassName().equals( "EV_SnapLUNRegion" ) )
		{
			result = new JEV_SnapLUNRegion( naviObject , preloadProperties , selectedProperties );
		}
		return result;
	}	
	
}
