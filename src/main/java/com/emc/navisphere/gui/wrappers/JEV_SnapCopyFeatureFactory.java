/*
 * Builds JEV_SnapCopyFeature wrappers only for objects whose class name is EV_SnapCopyFeature. The
 * three shorter Create overloads fill in defaults and delegate to the four-argument one, which
 * does the class check.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_SnapCopyFeatureFactory
{
	//********************************************
	//	Create
	//********************************************		
	public static JEV_SnapCopyFeature Create( INaviObject naviObject )
	{	
		// Defaults to no preloading and no property selection.
		return Create( naviObject , false , null );
	}
	
	//********************************************
	//	Create
	//********************************************		
	public static JEV_SnapCopyFeature Create( INaviObject naviObject , boolean preloadProperties )
	{	
		return Create( naviObject , preloadProperties , null );
	}
	
	//********************************************
	//	Create
	//********************************************			
	public static JEV_SnapCopyFeature Create( INaviObject naviObject , String[] selectedProperties )
	{	
		// Passing a property list turns preloading on.
		return Create( naviObject , true , selectedProperties );
	}

	//********************************************
	//	Create
	//********************************************			
	public static JEV_SnapCopyFeature Create( INaviObject naviObject , boolean preloadProperties , String[] selectedProperties )
	{	
		JEV_SnapCopyFeature result = null;
		// Any other class name yields null instead of an exception, and a null naviObject throws a
		// NullPointerException.
		if( naviObject.getInstanceName().getClassName().equals( "EV_SnapCopyFeature" ) )
		{
			result = new JEV_SnapCopyFeature( naviObject , preloadProperties , selectedProperties );
		}
		return result;
	}	
	
}
