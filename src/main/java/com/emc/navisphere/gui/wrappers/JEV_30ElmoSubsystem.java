package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Wrapper class EV_30ElmoSubsystem 
 */
public class JEV_30ElmoSubsystem extends JEV_30ElmoSubsystemAuto 
{
	/**
	 * Default constructor
	 * @param naviObj INaviObject. 
	 */
    public JEV_30ElmoSubsystem(INaviObject naviObj)
    {
    	// Every constructor forwards unchanged to JEV_30ElmoSubsystemAuto.
    	// JEV_30ElmoSubsystemFactory builds this type, so methods added here reach factory-made
    	// objects.
    	super(naviObj);
    }

	/**
	 * Additional constructors
	 * @param naviObj INaviObject. @param initialize boolean
	 */
    public JEV_30ElmoSubsystem(INaviObject naviObj, boolean initialize)
    {
    	super(naviObj, initialize);
    }

	/**
	 * Additional constructors
	 * @param naviObj INaviObject. @param properties String[]
	 */
    public JEV_30ElmoSubsystem(INaviObject naviObj, String[] properties)
    {
    	super(naviObj, properties);
    }

	/**
	 * Additional constructors
	 * @param naviObj INaviObject. @param initialize boolean @param properties String[]
	 */
    public JEV_30ElmoSubsystem(INaviObject naviObj, boolean initialize, String[] properties)
    {
    	super(naviObj, initialize, properties);
    }

}
