/*
 * Picks the subsystem wrapper that fits an INaviObject's CIM class. EV_Subsystem gets a
 * JEV_Subsystem directly; any other class is offered in turn to the static-partition,
 * inaccessible, unsupported and JBOD factories, and the first non-null result is returned. The
 * result is null when no factory accepts the object.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_SubsystemFactory {

	/**
	 * The overloads default to no full refresh and no property list, while supplying a property
	 * list forces fullRefresh to true.
	 */
	public static JEV_Subsystem Create(INaviObject naviObject)
	{
		return(Create(naviObject, false, null));
	}


	public static JEV_Subsystem Create(INaviObject naviObject, boolean fullRefresh)
	{
		return(Create(naviObject, fullRefresh, null));
	}


	public static JEV_Subsystem Create(INaviObject naviObject, String[] propertyList)
	{
		return(Create(naviObject, true, propertyList));
	}


	public static JEV_Subsystem Create(INaviObject naviObject, boolean fullRefresh, String[] propertyList)
	{
		JEV_Subsystem x = null;
		// naviObject must be non-null, because its instance name is read before any other check.
		if(naviObject.getInstanceName().getClassName().equals("EV_Subsystem"))
			x = new JEV_Subsystem(naviObject, fullRefresh, propertyList);
        else {
        	if (x == null) // Try static partition subsystem
	            x = JEV_SPSubsystemFactory.Create(naviObject, fullRefresh, propertyList);
        	if (x == null) // Try inaccessible subsystem
        		x = JEV_InaccessibleSubsysFactory.Create(naviObject, fullRefresh,
        			propertyList);
            if (x == null) // Try unsupported subsystem
                x = JEV_UnsupportedSubsysFactory.Create(naviObject, fullRefresh,
                    propertyList);
            if (x == null) // Try JBOD subsystem
                x = JEV_JBODSubsystemFactory.Create(naviObject, fullRefresh,
                    propertyList);
        }



		return(x);
	}


}
