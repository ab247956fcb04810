package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Factory implementing methods to create instances of EV_ATFArrayDescriptorBlock 
 */
public class JEV_ATFArrayDescriptorBlockFactory
{
	/**
	 * Default creation method
	 * @param instName INaviObject 
	 */
    public static JEV_ATFArrayDescriptorBlock Create(INaviObject instName)
    {
	// With no property list given, the wrapper is created uninitialised.
	return Create(instName, false, null);
    }

	/**
	 * Additional creation method
	 * @param instName INaviObject @param init boolean 
	 */
    public static JEV_ATFArrayDescriptorBlock Create(INaviObject instName, boolean init)
    {
	return Create(instName, init, null);
    }

	/**
	 * Additional creation method
	 * @param instName INaviObject @param props String[] 
	 */
    public static JEV_ATFArrayDescriptorBlock Create(INaviObject instName, String [] props)
    {
	// Passing a property list implies initialisation: init is forced to true.
	return Create(instName, true, props);
    }

	/**
	 * Additional creation method
	 * @param instName INaviObject @param init boolean @param props String[] 
	 */
    public static JEV_ATFArrayDescriptorBlock Create(INaviObject instName, boolean init, String [] props)
    {
    JEV_ATFArrayDescriptorBlock tmpInst= null;
    // Exact, case-sensitive match on the class name. Any other class, including a subclass, yields
    // null. instName must be non-null.
    if (instName.getInstanceName().getClassName().equals("EV_ATFArrayDescriptorBlock"))
    {
	tmpInst = new JEV_ATFArrayDescriptorBlock(instName, init, props);
    }
    return tmpInst;
    }
}
