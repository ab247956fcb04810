/*
 * Adds no behaviour to JCIM_DHCPProtocolEndpointAuto: its four constructors forward their
 * arguments unchanged, so all DHCP property getters and their error logging come from the
 * superclass.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_DHCPProtocolEndpoint extends JCIM_DHCPProtocolEndpointAuto{

	public JCIM_DHCPProtocolEndpoint(INaviObject naviObject){
		super(naviObject);
	}

	public JCIM_DHCPProtocolEndpoint(INaviObject naviObject, boolean onDemand){
		super(naviObject, onDemand);
	}

	public JCIM_DHCPProtocolEndpoint(INaviObject naviObject, String[] properties){
		super(naviObject, properties);
	}

	public JCIM_DHCPProtocolEndpoint(INaviObject naviObject, boolean onDemand, String[] properties){
		super(naviObject, onDemand, properties);
	}

}
