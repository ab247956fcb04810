/*
 * Builds JEMC_UEM_Error wrappers, but only for objects whose instance class name is exactly
 * "EMC_UEM_Error"; any other object yields null. The overloads default expand to false with no
 * names, or force expand to true when names are given.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEMC_UEM_ErrorFactory
{
    public static JEMC_UEM_Error Create (INaviObject naviObject)
    {
        return (Create (naviObject, false, null));
    }

    public static JEMC_UEM_Error Create (INaviObject naviObject, boolean expand)
    {
        return (Create (naviObject, expand, null));
    }

    public static JEMC_UEM_Error Create (INaviObject naviObject, String[] names)
    {
        return (Create (naviObject, true, names));
    }   

    public static JEMC_UEM_Error Create (INaviObject naviObject, boolean expand, String[] names)
    {
        JEMC_UEM_Error newObj = null;
        
        // This is an exact, case-sensitive comparison with no fallback to other factories.
        if (naviObject.getInstanceName ().getClassName ().equals ("EMC_UEM_Error"))
        {
            newObj = new JEMC_UEM_Error (naviObject, expand, names);
        }
                
        return (newObj);
    }
    
}
