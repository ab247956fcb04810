package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Wrapper class EV_30ElmoCabinet 
 */
public class JEV_30ElmoCabinet extends JEV_30ElmoCabinetAuto 
{
	/**
	 * Default constructor
	 * @param naviObj INaviObject. 
	 */
    public JEV_30ElmoCabinet(INaviObject naviObj)
    {
    	// Every constructor forwards unchanged to JEV_30ElmoCabinetAuto, where all behaviour
    	// lives. JEV_30ElmoCabinetFactory builds this type, so methods added here reach
    	// factory-made objects.
    	super(naviObj);
    }

	/**
	 * Additional constructors
	 * @param naviObj INaviObject. @param initialize boolean
	 */
    public JEV_30ElmoCabinet(INaviObject naviObj, boolean initialize)
    {
    	super(naviObj, initialize);
    }

	/**
	 * Additional constructors
	 * @param naviObj INaviObject. @param properties String[]
	 */
    public JEV_30ElmoCabinet(INaviObject naviObj, String[] properties)
    {
    	super(naviObj, properties);
    }

	/**
	 * Additional constructors
	 * @param naviObj INaviObject. @param initialize boolean @param properties String[]
	 */
    public JEV_30ElmoCabinet(INaviObject naviObj, boolean initialize, String[] properties)
    {
    	super(naviObj, initialize, properties);
    }

}
