/*
 * Picks a wrapper for an INaviObject by its CIM class name. An exact CIM_NetworkPort match builds
 * a JCIM_NetworkPort; otherwise JClar_FCoEPortFactory and then JClar_NetworkPortFactory are tried
 * in turn, the first non-null result winning, and null is returned when none matches.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_NetworkPortFactory
{
    public static JCIM_NetworkPort Create(INaviObject naviObject)
    {
        return Create(naviObject, false, null);
    }

    public static JCIM_NetworkPort Create(INaviObject naviObject,
                                          boolean bTestClass)
    {
        return Create(naviObject, bTestClass, null);
    }

    /**
     * Passing keys forces bTestClass to true.
     */
    public static JCIM_NetworkPort Create(INaviObject naviObject,
                                          String[] asKeys)
    {
        return Create(naviObject, true, asKeys);
    }

    public static JCIM_NetworkPort Create(INaviObject naviObject,
                                          boolean bTestClass,
                                          String[] asKeys)
    {
        JCIM_NetworkPort oElement = null;

//Proceed through class hierarchy from base class to subclasses

        String oClassName = naviObject.getInstanceName().getClassName();

        if(oClassName.equals("CIM_NetworkPort"))
            oElement = new JCIM_NetworkPort(naviObject, bTestClass, asKeys);

//  No match found
        else
        if(oElement == null)
            oElement = JClar_FCoEPortFactory.Create(naviObject, bTestClass, asKeys);
        // Reached for every name, but calls JClar_NetworkPortFactory only when neither the exact
        // match nor the FCoE factory produced a wrapper, so the FCoE factory takes precedence.
        if(oElement == null)
            oElement = JClar_NetworkPortFactory.Create(naviObject, bTestClass, asKeys);
        return oElement;
    }
}
