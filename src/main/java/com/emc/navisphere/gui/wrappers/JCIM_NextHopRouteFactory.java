/*
 * Maps an INaviObject to a route wrapper by CIM class name: an exact CIM_NextHopRoute match builds
 * a JCIM_NextHopRoute, and other names go to JClar_IPRouteFactory. Null comes back when no wrapper
 * is produced.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_NextHopRouteFactory
{
    public static JCIM_NextHopRoute Create(INaviObject naviObject)
    {
        return Create(naviObject, false, null);
    }

    public static JCIM_NextHopRoute Create(INaviObject naviObject,
                                           boolean bTestClass)
    {
        return Create(naviObject, bTestClass, null);
    }

    /**
     * Keys imply bTestClass true.
     */
    public static JCIM_NextHopRoute Create(INaviObject naviObject,
                                           String[] asKeys)
    {
        return Create(naviObject, true, asKeys);
    }

    public static JCIM_NextHopRoute Create(INaviObject naviObject,
                                           boolean bTestClass,
                                           String[] asKeys)
    {
        JCIM_NextHopRoute oElement = null;

//Proceed through class hierarchy from base class to subclasses

        String oClassName = naviObject.getInstanceName().getClassName();

        // Exact, case-sensitive match; on a match the else skips the sub-factory call below.
        if(oClassName.equals("CIM_NextHopRoute"))
            oElement = new JCIM_NextHopRoute(naviObject, bTestClass, asKeys);

//  No match found
        else
        if(oElement == null)
            oElement = JClar_IPRouteFactory.Create(naviObject, bTestClass, asKeys);
        // Runs only if oElement is still null after the exact match and the first sub-factory
        // call.
        if(oElement == null)
            oElement = JClar_IPRouteFactory.Create(naviObject, bTestClass, asKeys);
        return oElement;
    }
}
