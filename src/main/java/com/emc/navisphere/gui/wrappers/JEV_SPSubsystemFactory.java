/*
 * Maps a CIM object to a subsystem wrapper. An exact EV_SPSubsystem class name yields the base
 * wrapper; any other class is offered to each subclass factory in turn, and the first non-null
 * result wins. Every shorter overload calls the four-argument Create.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Factory class which creates a JEV_SPSubsystem, or a subclass of it, based on the CIM class of the object.
 */
public class JEV_SPSubsystemFactory{

	/**
	 * The defaults are no preloading and no property-name list.
	 */
	public static JEV_SPSubsystem Create(INaviObject namePathObject) {
		return (JEV_SPSubsystemFactory.Create(namePathObject, false, (String[])null));
	}

	public static JEV_SPSubsystem Create(INaviObject namePathObject, boolean shouldPreloadProperties) {
		return (JEV_SPSubsystemFactory.Create(namePathObject, shouldPreloadProperties, (String[])null));
	}
		    
	public static JEV_SPSubsystem Create(INaviObject namePathObject, String[] namesOfPropertiesToBeRetrieved) {
		// Passing property names always turns preloading on.
		return (JEV_SPSubsystemFactory.Create(namePathObject, true, namesOfPropertiesToBeRetrieved));
	}
		    
	/**
	 * namePathObject and its instance name must not be null, because the class name is read first.
	 * Returns null when no subclass factory accepts the object.
	 */
	public static JEV_SPSubsystem Create(INaviObject namePathObject, boolean shouldPreloadProperties, String[] namesOfPropertiesToBeRetrieved) {
		JEV_SPSubsystem subSystemWrapper = null;
		if( namePathObject.getInstanceName( ).getClassName().equals("EV_SPSubsystem" ) ) {
			subSystemWrapper = new JEV_SPSubsystem(namePathObject, shouldPreloadProperties, namesOfPropertiesToBeRetrieved);
			return subSystemWrapper;
		}

		// otherwise try the factories of the subsystem subclasses in turn
		if (null == subSystemWrapper) {
			subSystemWrapper = JEV_KFlareSubsystemFactory.Create(namePathObject , shouldPreloadProperties , namesOfPropertiesToBeRetrieved );
		} 
		if (null == subSystemWrapper) {
			subSystemWrapper = JEV_10ElmoSubsystemFactory.Create(namePathObject , shouldPreloadProperties , namesOfPropertiesToBeRetrieved );
		}
		if (null == subSystemWrapper) {
			subSystemWrapper = JEV_20ElmoSubsystemFactory.Create(namePathObject , shouldPreloadProperties , namesOfPropertiesToBeRetrieved );
		}
		if (null == subSystemWrapper) {
			subSystemWrapper = JEV_30ElmoSubsystemFactory.Create(namePathObject , shouldPreloadProperties , namesOfPropertiesToBeRetrieved );
		}
		return( subSystemWrapper );
	}

}
