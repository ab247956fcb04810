/*
 * Builds a JEV_10ElmoSubsystem wrapper only when the object's instance class name is exactly
 * "EV_10ElmoSubsystem", returning null otherwise. The one- and two-argument overloads pass null
 * props, and the props-only overload forces refresh to true.
 */
package com.emc.navisphere.gui.wrappers;

public class JEV_10ElmoSubsystemFactory {
    
	public static JEV_10ElmoSubsystem Create(
		com.emc.navisphere.commapi.interfaces.INaviObject object){
			return Create(object, false, null);
	}
	public static JEV_10ElmoSubsystem Create(
		com.emc.navisphere.commapi.interfaces.INaviObject object, boolean refresh){
			return Create(object, refresh, null);
	}
	
	public static JEV_10ElmoSubsystem Create(
		com.emc.navisphere.commapi.interfaces.INaviObject object, String[] props){
			return Create(object, true, props);
		}
	
	public static JEV_10ElmoSubsystem Create(
		com.emc.navisphere.commapi.interfaces.INaviObject object, boolean refresh, String[] props)
	{
	JEV_10ElmoSubsystem returnWrapper = null;
	// The match is exact and case-sensitive, so any other class name yields null.
	if(object.getInstanceName().getClassName().equals("EV_10ElmoSubsystem"))
	returnWrapper = new JEV_10ElmoSubsystem(object, refresh, props);
	return returnWrapper;
}

}
