package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Thin subclass that only forwards each constructor to JNaviNPO_PerfDataAuto, which holds the
 * property getters. JNaviNPO_PerfDataFactory builds instances of this type.
 */
public class JNaviNPO_PerfData extends JNaviNPO_PerfDataAuto
{
	// constructors
	
	// Instantiate based on an INaviObject
    public JNaviNPO_PerfData(INaviObject obj)
    {
		super(obj);
    }
    
	// Instantiate based on an INaviObject, 
	// and attempt enumeration if directive is true
    public JNaviNPO_PerfData(INaviObject obj, boolean enumFlag)
    {
		super(obj,enumFlag);
    }
    
	// Instantiate based on an INaviObject, 
	// and limit your enumeration to only the specified properties
    public JNaviNPO_PerfData(INaviObject obj, String[] enumProperties)
    {
		super(obj,enumProperties);
    }
    
	// Instantiate based on an INaviObject, 
	// and limit your enumeration to only the specified properties
	// attempt enumeration if directive is true
    public JNaviNPO_PerfData(INaviObject obj, boolean enumFlag, String[] enumProperties)
    {
		super(obj,enumFlag,enumProperties);
    }
    
}
