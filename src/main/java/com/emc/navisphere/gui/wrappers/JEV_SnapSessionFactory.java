/*
 * Turns a generic object into a JEV_SnapSession, as GetParentSession and EV_HasParentSession of
 * the snap LUN region require. The overloads supply defaults, and the four-argument form checks
 * the class name.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_SnapSessionFactory
{
	//********************************************
	//	Create
	//********************************************		
	public static JEV_SnapSession Create( INaviObject naviObject )
	{	
		return Create( naviObject , false , null );
	}
	
	//********************************************
	//	Create
	//********************************************		
	public static JEV_SnapSession Create( INaviObject naviObject , boolean preloadProperties )
	{	
		// GetParentSession uses this form with true, so its wrapper is preloaded with no selection
		// list.
		return Create( naviObject , preloadProperties , null );
	}
	
	//********************************************
	//	Create
	//********************************************			
	public static JEV_SnapSession Create( INaviObject naviObject , String[] selectedProperties )
	{	
		return Create( naviObject , true , selectedProperties );
	}

	//********************************************
	//	Create
	//********************************************			
	public static JEV_SnapSession Create( INaviObject naviObject , boolean preloadProperties , String[] selectedProperties )
	{	
		JEV_SnapSession result = null;
		// A class name other than EV_SnapSession gives null, which those callers pass on as a null
		// result or a null array element.
		if( naviObject.getInstanceName().getClassName().equals( "EV_SnapSession" ) )
		{
			result = new JEV_SnapSession( naviObject , preloadProperties , selectedProperties );
		}
		return result;
	}	
	
}
