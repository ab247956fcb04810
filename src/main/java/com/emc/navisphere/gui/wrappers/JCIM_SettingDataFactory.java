/*
 * Wraps a CIM object as setting data. An exact CIM_SettingData class name gives a
 * JCIM_SettingData, and any other class is passed to JCIM_IPAssignmentSettingDataFactory. A null
 * result means no wrapper fits.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_SettingDataFactory {
	
	public static JCIM_SettingData Create( INaviObject naviObject ) {
		return Create( naviObject, false, null );
	}
	
	public static JCIM_SettingData Create( INaviObject naviObject, boolean bDoNaviRefresh ) {
		return Create( naviObject, bDoNaviRefresh, null );
	}
	
	/**
	 * A property list turns refresh on.
	 */
	public static JCIM_SettingData Create( INaviObject naviObject, String[] properties ) {
		return Create( naviObject, true, properties );
	}
				
	/**
	 * naviObject must be non-null, because its instance name is read before any branch runs.
	 */
	public static JCIM_SettingData Create( INaviObject naviObject, boolean bDoNaviRefresh, String[] properties ) {
		JCIM_SettingData obj = null;
		
		if( naviObject.getInstanceName().getClassName().equals( "CIM_SettingData" ) )
			obj = new JCIM_SettingData( naviObject, bDoNaviRefresh, properties );
		else if( obj == null )
			obj = JCIM_IPAssignmentSettingDataFactory.Create( naviObject, bDoNaviRefresh, properties );
		
		if( obj == null )
			obj = JCIM_IPAssignmentSettingDataFactory.Create( naviObject, bDoNaviRefresh, properties );
		
		return obj;
	}
}
