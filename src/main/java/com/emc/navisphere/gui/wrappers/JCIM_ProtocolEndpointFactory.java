/*
 * Chooses an endpoint wrapper for an INaviObject by CIM class name. An exact CIM_ProtocolEndpoint
 * match builds a JCIM_ProtocolEndpoint; otherwise sub-factories are consulted in a fixed order,
 * JClar_SPEndpointFactory first, then JCIM_DNSProtocolEndpointFactory,
 * JCIM_DHCPProtocolEndpointFactory and JClar_IPProtocolEndpointFactory, and the first non-null
 * result is kept. If none produces one, null is returned.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_ProtocolEndpointFactory
{
    public static JCIM_ProtocolEndpoint Create(INaviObject naviObject)
    {
        return Create(naviObject, false, null);
    }

    public static JCIM_ProtocolEndpoint Create(INaviObject naviObject,
                                               boolean bTestClass)
    {
        return Create(naviObject, bTestClass, null);
    }

    /**
     * Keys force bTestClass to true.
     */
    public static JCIM_ProtocolEndpoint Create(INaviObject naviObject,
                                               String[] asKeys)
    {
        return Create(naviObject, true, asKeys);
    }

    public static JCIM_ProtocolEndpoint Create(INaviObject naviObject,
                                               boolean bTestClass,
                                               String[] asKeys)
    {
        JCIM_ProtocolEndpoint oElement = null;

//Proceed through class hierarchy from base class to subclasses

        String oClassName = naviObject.getInstanceName().getClassName();

        if(oClassName.equals("CIM_ProtocolEndpoint"))
            oElement = new JCIM_ProtocolEndpoint(naviObject, bTestClass, asKeys);

//  No match found
        else
        if(oElement == null)
            oElement = JClar_SPEndpointFactory.Create(naviObject, bTestClass, asKeys);
        if(oElement == null)
            oElement = JClar_SPEndpointFactory.Create(naviObject, bTestClass, asKeys);
        if(oElement == null)
            oElement = JClar_SPEndpointFactory.Create(naviObject, bTestClass, asKeys);
        if(oElement == null)
            oElement = JClar_SPEndpointFactory.Create(naviObject, bTestClass, asKeys);
        // Order decides precedence: a name accepted by an earlier factory never reaches a later
        // one, because each check fires only while oElement is null.
        if(oElement == null)
            oElement = JCIM_DNSProtocolEndpointFactory.Create(naviObject, bTestClass, asKeys);
        if(oElement == null)
            oElement = JCIM_DHCPProtocolEndpointFactory.Create(naviObject, bTestClass, asKeys);
        if(oElement == null)
            oElement = JClar_IPProtocolEndpointFactory.Create(naviObject, bTestClass, asKeys);
        if(oElement == null)
            oElement = JCIM_DNSProtocolEndpointFactory.Create(naviObject, bTestClass, asKeys);
        return oElement;
    }
}
