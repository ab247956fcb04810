/*
 * Picks the wrapper for a CIM service object. An instance whose class name is exactly CIM_Service
 * becomes a JCIM_Service, and any other is handed to JEMC_ServiceFactory, whose result, possibly
 * null, is returned. The short overloads fill in defaults, and passing a property list forces
 * refresh.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_ServiceFactory {
	
	public static JCIM_Service Create( INaviObject naviObject ) {
		return Create( naviObject, false, null );
	}
	
	public static JCIM_Service Create( INaviObject naviObject, boolean bDoNaviRefresh ) {
		return Create( naviObject, bDoNaviRefresh, null );
	}
	
	public static JCIM_Service Create( INaviObject naviObject, String[] properties ) {
		return Create( naviObject, true, properties );
	}
				
	public static JCIM_Service Create( INaviObject naviObject, boolean bDoNaviRefresh, String[] properties ) {
		JCIM_Service obj = null;
		
		if( naviObject.getInstanceName().getClassName().equals( "CIM_Service" ) )
			obj = new JCIM_Service( naviObject, bDoNaviRefresh, properties );
		else if( obj == null )
			obj = JEMC_ServiceFactory.Create( naviObject, bDoNaviRefresh, properties );
		
		return obj;
	}
}
