/*
 * Builds a JCIM_ResourcePool for an INaviObject whose CIM class name is exactly CIM_ResourcePool
 * and returns null for every other name, since no sub-factories are consulted. The shorter
 * overloads supply default flags and keys.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_ResourcePoolFactory
{
    public static JCIM_ResourcePool Create(INaviObject naviObject)
    {
        return Create(naviObject, false, null);
    }

    public static JCIM_ResourcePool Create(INaviObject naviObject,
                                           boolean bTestClass)
    {
        return Create(naviObject, bTestClass, null);
    }

    /**
     * Keys force bTestClass to true.
     */
    public static JCIM_ResourcePool Create(INaviObject naviObject,
                                           String[] asKeys)
    {
        return Create(naviObject, true, asKeys);
    }

    public static JCIM_ResourcePool Create(INaviObject naviObject,
                                           boolean bTestClass,
                                           String[] asKeys)
    {
        JCIM_ResourcePool oElement = null;

//Proceed through class hierarchy from base class to subclasses

        String oClassName = naviObject.getInstanceName().getClassName();

        // Exact, case-sensitive match; a null class name would throw, because equals is called on
        // it.
        if(oClassName.equals("CIM_ResourcePool"))
            oElement = new JCIM_ResourcePool(naviObject, bTestClass, asKeys);

//  No match found
        return oElement;
    }
}
