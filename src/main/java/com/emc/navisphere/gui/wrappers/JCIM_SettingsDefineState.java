/*
 * Concrete wrapper for CIM settings-define-state objects and the type
 * JCIM_SettingsDefineStateFactory builds. Each constructor passes its arguments unchanged to
 * JCIM_SettingsDefineStateAuto, so all behaviour comes from that class and its parents.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_SettingsDefineState extends JCIM_SettingsDefineStateAuto {
		
	public JCIM_SettingsDefineState( INaviObject naviObject ) {
		super( naviObject );
	}
			
	public JCIM_SettingsDefineState( INaviObject naviObject, boolean bDoNaviRefresh ) {
		super( naviObject, bDoNaviRefresh );
	}
	
	public JCIM_SettingsDefineState( INaviObject naviObject, String[] properties ) {
		super( naviObject, properties );
	}
				
	public JCIM_SettingsDefineState( INaviObject naviObject, boolean bDoNaviRefresh, String[] properties ) {
		super( naviObject, bDoNaviRefresh, properties );
	}
}
