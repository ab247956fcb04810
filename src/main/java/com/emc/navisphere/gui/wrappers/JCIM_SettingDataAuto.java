/*
 * Reads the two setting-data properties of a wrapped CIM object: ConfigurationName as a string and
 * ChangeableType as an integer. Both getters check the name with testProperty before reading from
 * _naviObject. On any failure they log under the CIM_SettingData tag and rethrow, so the defaults
 * set at the top are never handed back.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JCIM_SettingDataAuto extends JCIM_ManagedElement {
		
	public JCIM_SettingDataAuto( INaviObject naviObject ) {
		super( naviObject );
	}
			
	public JCIM_SettingDataAuto( INaviObject naviObject, boolean bDoNaviRefresh ) {
		super( naviObject, bDoNaviRefresh );
	}
	
	public JCIM_SettingDataAuto( INaviObject naviObject, String[] properties ) {
		super( naviObject, properties );
	}
				
	public JCIM_SettingDataAuto( INaviObject naviObject, boolean bDoNaviRefresh, String[] properties ) {
		super( naviObject, bDoNaviRefresh, properties );
	}
	
	public String ConfigurationName() throws Exception {
		String value = "unavailable";
		
		testProperty( "ConfigurationName" );
		try {
			value = _naviObject.getPropertyByName( "ConfigurationName" ).getValue().getAsString();
		}
		catch( Exception e ) {
			JNfxLog.ERROR( "Exception detected obtaining property ConfigurationName in class CIM_SettingData", "CIM_SettingData" );
			throw e;
		}
		return value;
	}
	
	/**
	 * The raw integer code is returned exactly as read, with no mapping to named values.
	 */
	public int ChangeableType() throws Exception {
		int value = 0;
		
		testProperty( "ChangeableType" );
		try {
			value = _naviObject.getPropertyByName( "ChangeableType" ).getValue().getAsInt();
		}
		catch( Exception e ) {
			JNfxLog.ERROR( "Exception detected obtaining property ChangeableType in class CIM_SettingData", "CIM_SettingData" );
			throw e;
		}
		return value;
	}
	
}
