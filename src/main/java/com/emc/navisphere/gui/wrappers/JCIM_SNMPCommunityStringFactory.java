/*
 * Picks an SNMP community string wrapper for an INaviObject by CIM class name. An exact
 * CIM_SNMPCommunityString match builds a JCIM_SNMPCommunityString, any other name goes to
 * JClar_SNMPCommunityStringFactory, and null is returned if that yields nothing.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_SNMPCommunityStringFactory
{
    public static JCIM_SNMPCommunityString Create(INaviObject naviObject)
    {
        return Create(naviObject, false, null);
    }

    public static JCIM_SNMPCommunityString Create(INaviObject naviObject,
                                                  boolean bTestClass)
    {
        return Create(naviObject, bTestClass, null);
    }

    /**
     * Keys force bTestClass to true.
     */
    public static JCIM_SNMPCommunityString Create(INaviObject naviObject,
                                                  String[] asKeys)
    {
        return Create(naviObject, true, asKeys);
    }

    public static JCIM_SNMPCommunityString Create(INaviObject naviObject,
                                                  boolean bTestClass,
                                                  String[] asKeys)
    {
        JCIM_SNMPCommunityString oElement = null;

//Proceed through class hierarchy from base class to subclasses

        String oClassName = naviObject.getInstanceName().getClassName();

        // On a match the else skips the sub-factory call; otherwise oElement is still null and the
        // sub-factory decides.
        if(oClassName.equals("CIM_SNMPCommunityString"))
            oElement = new JCIM_SNMPCommunityString(naviObject, bTestClass, asKeys);

//  No match found
        else
        if(oElement == null)
            oElement = JClar_SNMPCommunityStringFactory.Create(naviObject, bTestClass, asKeys);
        return oElement;
    }
}
