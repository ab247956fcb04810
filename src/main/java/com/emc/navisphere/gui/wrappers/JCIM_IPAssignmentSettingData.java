/*
 * Adds no behaviour to JCIM_IPAssignmentSettingDataAuto: its four constructors forward their
 * arguments unchanged, so AddressOrigin is inherited; JCIM_DNSSettingDataAuto builds on this
 * class.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_IPAssignmentSettingData extends JCIM_IPAssignmentSettingDataAuto{

	public JCIM_IPAssignmentSettingData(INaviObject naviObject){
		super(naviObject);
	}

	public JCIM_IPAssignmentSettingData(INaviObject naviObject, boolean onDemand){
		super(naviObject, onDemand);
	}

	public JCIM_IPAssignmentSettingData(INaviObject naviObject, String[] properties){
		super(naviObject, properties);
	}

	public JCIM_IPAssignmentSettingData(INaviObject naviObject, boolean onDemand, String[] properties){
		super(naviObject, onDemand, properties);
	}

}
