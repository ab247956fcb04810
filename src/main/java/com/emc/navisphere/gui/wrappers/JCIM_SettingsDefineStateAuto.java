/*
 * Adds nothing beyond JEV_BASE for this association class. The four constructors forward the
 * object, the refresh flag and the property list unchanged, so JEV_BASE decides how refresh and
 * property selection behave.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_SettingsDefineStateAuto extends JEV_BASE {
		
	public JCIM_SettingsDefineStateAuto( INaviObject naviObject ) {
		super( naviObject );
	}
			
	public JCIM_SettingsDefineStateAuto( INaviObject naviObject, boolean bDoNaviRefresh ) {
		super( naviObject, bDoNaviRefresh );
	}
	
	public JCIM_SettingsDefineStateAuto( INaviObject naviObject, String[] properties ) {
		super( naviObject, properties );
	}
				
	public JCIM_SettingsDefineStateAuto( INaviObject naviObject, boolean bDoNaviRefresh, String[] properties ) {
		super( naviObject, bDoNaviRefresh, properties );
	}
}
