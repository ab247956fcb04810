/*
 * Gives JEV_10ElmoSubsystemAuto's IsTelmoConfiguration, Update10ElmoSubsystem and
 * EV_Has10ElmoCabinet a concrete type and adds no members. Each constructor passes its arguments
 * unchanged to the matching superclass constructor.
 */
package com.emc.navisphere.gui.wrappers;

public class JEV_10ElmoSubsystem 
		  extends JEV_10ElmoSubsystemAuto{
    
	public JEV_10ElmoSubsystem(com.emc.navisphere.commapi.interfaces.INaviObject naviObject){
	    super(naviObject);
	    

	}
	
	public JEV_10ElmoSubsystem(com.emc.navisphere.commapi.interfaces.INaviObject naviObject, boolean refresh){
	    super(naviObject,refresh);
	    
	}
	
	public JEV_10ElmoSubsystem(com.emc.navisphere.commapi.interfaces.INaviObject naviObject, String[] props){
		super(naviObject,props);
	}
	
	/**
	 * JEV_10ElmoSubsystemFactory always builds through this form.
	 */
	public JEV_10ElmoSubsystem(com.emc.navisphere.commapi.interfaces.INaviObject naviObject, boolean refresh, String[] props){
		super(naviObject,refresh,props);
	}

}
