/*
 * Builds a JEV_20ElmoCabinet wrapper only when the object's instance class name is exactly
 * "EV_20ElmoCabinet", returning null otherwise. Every overload funnels into the four-argument
 * Create, with null props when none are given.
 */
package com.emc.navisphere.gui.wrappers;

public class JEV_20ElmoCabinetFactory {
    
	public static JEV_20ElmoCabinet Create(
		com.emc.navisphere.commapi.interfaces.INaviObject object){
			return Create(object, false, null);
	}
	public static JEV_20ElmoCabinet Create(
		com.emc.navisphere.commapi.interfaces.INaviObject object, boolean refresh){
			return Create(object, refresh, null);
	}
	
	public static JEV_20ElmoCabinet Create(
		com.emc.navisphere.commapi.interfaces.INaviObject object, String[] props){
			// Supplying props without a flag always forces refresh to true.
			return Create(object, true, props);
		}
	
	public static JEV_20ElmoCabinet Create(
		com.emc.navisphere.commapi.interfaces.INaviObject object, boolean refresh, String[] props)
	{
	JEV_20ElmoCabinet returnWrapper = null;
	if(object.getInstanceName().getClassName().equals("EV_20ElmoCabinet"))
	returnWrapper = new JEV_20ElmoCabinet(object, refresh, props);
	return returnWrapper;
}

}
