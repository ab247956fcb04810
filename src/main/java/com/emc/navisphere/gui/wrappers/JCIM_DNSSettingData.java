/*
 * Adds no behaviour to JCIM_DNSSettingDataAuto: four constructors forward their arguments
 * unchanged, so the DNS setting getters, and AddressOrigin further up, come from the superclasses.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_DNSSettingData extends JCIM_DNSSettingDataAuto{

	public JCIM_DNSSettingData(INaviObject naviObject){
		super(naviObject);
	}

	public JCIM_DNSSettingData(INaviObject naviObject, boolean onDemand){
		super(naviObject, onDemand);
	}

	public JCIM_DNSSettingData(INaviObject naviObject, String[] properties){
		super(naviObject, properties);
	}

	public JCIM_DNSSettingData(INaviObject naviObject, boolean onDemand, String[] properties){
		super(naviObject, onDemand, properties);
	}

}
