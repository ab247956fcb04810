/*
 * Subclass of JCIM_CapabilitiesAuto that adds only four constructors, each passing its arguments
 * straight to the matching superclass constructor, so InstanceID and its logging come from the
 * superclass.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_Capabilities extends JCIM_CapabilitiesAuto{

	public JCIM_Capabilities(INaviObject naviObject){
		super(naviObject);
	}

	public JCIM_Capabilities(INaviObject naviObject, boolean onDemand){
		super(naviObject, onDemand);
	}

	public JCIM_Capabilities(INaviObject naviObject, String[] properties){
		super(naviObject, properties);
	}

	public JCIM_Capabilities(INaviObject naviObject, boolean onDemand, String[] properties){
		super(naviObject, onDemand, properties);
	}
}
