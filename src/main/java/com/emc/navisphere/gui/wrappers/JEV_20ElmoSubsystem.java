/*
 * Concrete wrapper type over JEV_20ElmoSubsystemAuto that adds no members of its own. Each of its
 * four constructors passes the managed object, refresh flag and property list unchanged to the
 * matching superclass constructor.
 */
package com.emc.navisphere.gui.wrappers;

public class JEV_20ElmoSubsystem 
		  extends JEV_20ElmoSubsystemAuto{
    
	public JEV_20ElmoSubsystem(com.emc.navisphere.commapi.interfaces.INaviObject naviObject){
	    super(naviObject);
	    

	}
	
	public JEV_20ElmoSubsystem(com.emc.navisphere.commapi.interfaces.INaviObject naviObject, boolean refresh){
	    super(naviObject,refresh);
	    
	}
	
	public JEV_20ElmoSubsystem(com.emc.navisphere.commapi.interfaces.INaviObject naviObject, String[] props){
		super(naviObject,props);
	}
	
	public JEV_20ElmoSubsystem(com.emc.navisphere.commapi.interfaces.INaviObject naviObject, boolean refresh, String[] props){
		super(naviObject,refresh,props);
	}

}
