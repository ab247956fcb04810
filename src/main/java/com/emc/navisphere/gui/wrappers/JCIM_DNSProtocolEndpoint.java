/*
 * Adds no behaviour to JCIM_DNSProtocolEndpointAuto: its four constructors forward their arguments
 * unchanged, so every DNS endpoint getter, with its testProperty check and error logging, comes
 * from the superclass.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_DNSProtocolEndpoint extends JCIM_DNSProtocolEndpointAuto{

	public JCIM_DNSProtocolEndpoint(INaviObject naviObject){
		super(naviObject);
	}

	public JCIM_DNSProtocolEndpoint(INaviObject naviObject, boolean onDemand){
		super(naviObject, onDemand);
	}

	public JCIM_DNSProtocolEndpoint(INaviObject naviObject, String[] properties){
		super(naviObject, properties);
	}

	public JCIM_DNSProtocolEndpoint(INaviObject naviObject, boolean onDemand, String[] properties){
		super(naviObject, onDemand, properties);
	}

}
