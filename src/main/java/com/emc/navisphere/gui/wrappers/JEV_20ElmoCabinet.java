/*
 * Gives JEV_20ElmoCabinetAuto's property readers, Update20ElmoCabinet and the disk, fan, power, SP
 * and battery association lookups a concrete type, adding no members. Its constructors forward
 * their arguments unchanged.
 */
package com.emc.navisphere.gui.wrappers;

public class JEV_20ElmoCabinet 
		  extends JEV_20ElmoCabinetAuto{
    
	public JEV_20ElmoCabinet(com.emc.navisphere.commapi.interfaces.INaviObject naviObject){
	    super(naviObject);
	    

	}
	
	public JEV_20ElmoCabinet(com.emc.navisphere.commapi.interfaces.INaviObject naviObject, boolean refresh){
	    super(naviObject,refresh);
	    
	}
	
	public JEV_20ElmoCabinet(com.emc.navisphere.commapi.interfaces.INaviObject naviObject, String[] props){
		super(naviObject,props);
	}
	
	public JEV_20ElmoCabinet(com.emc.navisphere.commapi.interfaces.INaviObject naviObject, boolean refresh, String[] props){
		super(naviObject,refresh,props);
	}

}
