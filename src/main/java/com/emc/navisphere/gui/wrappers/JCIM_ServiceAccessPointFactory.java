/*
 * Builds the most specific wrapper for a CIM object in the service access point family. The last
 * Create overload does the work: an object whose instance class name is exactly
 * CIM_ServiceAccessPoint becomes a JCIM_ServiceAccessPoint. Otherwise the object goes to
 * JCIM_ProtocolEndpointFactory and JCIM_SNMPCommunityStringFactory in turn, and the first non-null
 * wrapper is kept. The three shorter overloads only fill in defaults.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_ServiceAccessPointFactory {
	
	public static JCIM_ServiceAccessPoint Create( INaviObject naviObject ) {
		return Create( naviObject, false, null );
	}
	
	public static JCIM_ServiceAccessPoint Create( INaviObject naviObject, boolean bDoNaviRefresh ) {
		return Create( naviObject, bDoNaviRefresh, null );
	}
	
	/**
	 * Supplying a property list always turns refresh on, unlike the two overloads above.
	 */
	public static JCIM_ServiceAccessPoint Create( INaviObject naviObject, String[] properties ) {
		return Create( naviObject, true, properties );
	}
				
	/**
	 * Returns null when no branch recognises the object. naviObject must be non-null, because its
	 * instance name is read before any branch runs.
	 */
	public static JCIM_ServiceAccessPoint Create( INaviObject naviObject, boolean bDoNaviRefresh, String[] properties ) {
		JCIM_ServiceAccessPoint obj = null;
		
		if( naviObject.getInstanceName().getClassName().equals( "CIM_ServiceAccessPoint" ) )
			obj = new JCIM_ServiceAccessPoint( naviObject, bDoNaviRefresh, properties );
		else if( obj == null )
			obj = JCIM_ProtocolEndpointFactory.Create( naviObject, bDoNaviRefresh, properties );
		
		if( obj == null )
			obj = JCIM_ProtocolEndpointFactory.Create( naviObject, bDoNaviRefresh, properties );
		
		if( obj == null )
			obj = JCIM_SNMPCommunityStringFactory.Create( naviObject, bDoNaviRefresh, properties );

		if( obj == null )
			obj = JCIM_ProtocolEndpointFactory.Create( naviObject, bDoNaviRefresh, properties );

		if( obj == null )
			obj = JCIM_ProtocolEndpointFactory.Create( naviObject, bDoNaviRefresh, properties );
	
		if( obj == null )
			obj = JCIM_ProtocolEndpointFactory.Create( naviObject, bDoNaviRefresh, properties );
	
		if( obj == null )
			obj = JCIM_ProtocolEndpointFactory.Create( naviObject, bDoNaviRefresh, properties );

		if( obj == null )
			obj = JCIM_ProtocolEndpointFactory.Create( naviObject, bDoNaviRefresh, properties );
	
		if( obj == null )
			obj = JCIM_ProtocolEndpointFactory.Create( naviObject, bDoNaviRefresh, properties );
	
		
		return obj;
	}
}
