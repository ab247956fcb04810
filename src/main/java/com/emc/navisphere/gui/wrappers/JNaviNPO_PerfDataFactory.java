/*
 * Builds JNaviNPO_PerfData wrappers from INaviObject instances; the shorter Create overloads fill
 * in defaults and delegate to the four-argument one, which wraps an object only when its instance
 * class name is NaviNPO_PerfData and otherwise returns null.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviNPO_PerfDataFactory
{
    public static JNaviNPO_PerfData Create(INaviObject obj)
    {
		return(Create(obj,false,(String[]) null));
    }
    
    public static JNaviNPO_PerfData Create(INaviObject obj, boolean enumFlag)
    {
		return(Create(obj,enumFlag,(String[]) null));
    }
    
    public static JNaviNPO_PerfData Create(INaviObject obj, String[] enumProperties)
    {
		// Supplying a property list always turns enumeration on, limited to those properties.
		return(Create(obj,true,enumProperties));
    }
    
    public static JNaviNPO_PerfData Create(INaviObject obj, boolean enumFlag, String[] enumProperties)
    {
		JNaviNPO_PerfData retval = null;
		
		if(obj.getInstanceName().getClassName().equals("NaviNPO_PerfData"))
			retval = new JNaviNPO_PerfData(obj,enumFlag,enumProperties);
		
		return retval;
    }
}
