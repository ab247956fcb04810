/*
 * Returns a JCIM_SettingsDefineState only when the object's instance class name is exactly
 * CIM_SettingsDefineState. Every other class gets null, with no fallback to another factory. The
 * single-argument overload does no refresh, while the properties overload forces refresh on.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_SettingsDefineStateFactory {
	
	public static JCIM_SettingsDefineState Create( INaviObject naviObject ) {
		return Create( naviObject, false, null );
	}
	
	public static JCIM_SettingsDefineState Create( INaviObject naviObject, boolean bDoNaviRefresh ) {
		return Create( naviObject, bDoNaviRefresh, null );
	}
	
	public static JCIM_SettingsDefineState Create( INaviObject naviObject, String[] properties ) {
		return Create( naviObject, true, properties );
	}
				
	public static JCIM_SettingsDefineState Create( INaviObject naviObject, boolean bDoNaviRefresh, String[] properties ) {
		JCIM_SettingsDefineState obj = null;
		
		if( naviObject.getInstanceName().getClassName().equals( "CIM_SettingsDefineState" ) )
			obj = new JCIM_SettingsDefineState( naviObject, bDoNaviRefresh, properties );
		
		return obj;
	}
}
