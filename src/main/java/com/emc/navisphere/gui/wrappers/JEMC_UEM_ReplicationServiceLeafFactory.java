/*
 * Creates a leaf wrapper only for objects whose instance class name is exactly
 * "EMC_UEM_ReplicationServiceLeaf", and returns null otherwise. The names overload forces expand
 * to true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEMC_UEM_ReplicationServiceLeafFactory
{
    public static JEMC_UEM_ReplicationServiceLeaf Create (INaviObject naviObject)
    {
        return (Create (naviObject, false, null));
    }

    public static JEMC_UEM_ReplicationServiceLeaf Create (INaviObject naviObject, boolean expand)
    {
        return (Create (naviObject, expand, null));
    }

    public static JEMC_UEM_ReplicationServiceLeaf Create (INaviObject naviObject, String[] names)
    {
        return (Create (naviObject, true, names));
    }   

    public static JEMC_UEM_ReplicationServiceLeaf Create (INaviObject naviObject, boolean expand, String[] names)
    {
        JEMC_UEM_ReplicationServiceLeaf newObj = null;
        
        // There is no further fallback, so this null is what the service factory returns when
        // neither class name matches.
        if (naviObject.getInstanceName ().getClassName ().equals ("EMC_UEM_ReplicationServiceLeaf"))
        {
            newObj = new JEMC_UEM_ReplicationServiceLeaf (naviObject, expand, names);
        }
                
        return (newObj);
    }
    
}
