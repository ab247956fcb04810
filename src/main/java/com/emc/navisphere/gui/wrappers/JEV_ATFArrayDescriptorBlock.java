package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Wrapper class EV_ATFArrayDescriptorBlock 
 */
public class JEV_ATFArrayDescriptorBlock extends JEV_ATFArrayDescriptorBlockAuto 
{
	/**
	 * Default constructor
	 * @param naviObj INaviObject. 
	 */
    public JEV_ATFArrayDescriptorBlock(INaviObject naviObj)
    {
    	// Every constructor forwards unchanged to JEV_ATFArrayDescriptorBlockAuto.
    	// JEV_ATFArrayDescriptorBlockFactory builds this type, so methods added here reach
    	// factory-made objects.
    	super(naviObj);
    }

	/**
	 * Additional constructors
	 * @param naviObj INaviObject. @param initialize boolean
	 */
    public JEV_ATFArrayDescriptorBlock(INaviObject naviObj, boolean initialize)
    {
    	super(naviObj, initialize);
    }

	/**
	 * Additional constructors
	 * @param naviObj INaviObject. @param properties String[]
	 */
    public JEV_ATFArrayDescriptorBlock(INaviObject naviObj, String[] properties)
    {
    	super(naviObj, properties);
    }

	/**
	 * Additional constructors
	 * @param naviObj INaviObject. @param initialize boolean @param properties String[]
	 */
    public JEV_ATFArrayDescriptorBlock(INaviObject naviObj, boolean initialize, String[] properties)
    {
    	super(naviObj, initialize, properties);
    }

}
