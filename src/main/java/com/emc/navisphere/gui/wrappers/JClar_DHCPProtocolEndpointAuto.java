package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 *  The JClar_DHCPProtocolEndpointAuto class provides a Java wrapper for CIM objects of the class
 *  Clar_DHCPProtocolEndpoint and provides members that read its associations. It extends
 *  the JCIM_DHCPProtocolEndpoint class.
 */
public class JClar_DHCPProtocolEndpointAuto extends JCIM_DHCPProtocolEndpoint {

    /**
     *  Creates an instance of this class that wraps the given CIM object.
     *
     *  @param naviObject  the CIM object to wrap.
     */
    public JClar_DHCPProtocolEndpointAuto(INaviObject naviObject) {
      // Constructors only forward to JCIM_DHCPProtocolEndpoint. This class adds association
      // navigation and no properties of its own.
      super(naviObject);
    }
    
    /**
     *  Creates an instance of this class that wraps the given CIM object.
     *
     *  @param naviObject  the CIM object to wrap.
     *  @param useLocalCache the cache flag passed on to the superclass.
     */
     public JClar_DHCPProtocolEndpointAuto(INaviObject naviObject, 
                                 boolean useLocalCache) {
      super(naviObject, useLocalCache);
    }

    /**
     *  Creates an instance of this class that wraps the given CIM object.
     *
     *  @param naviObject  the CIM object to wrap.
     *  @param propertyList the list of properties passed on to the superclass.
     */
	public JClar_DHCPProtocolEndpointAuto(INaviObject naviObject,
                                 String[] propertyList) {
        super(naviObject, propertyList);
    }

    /**
     *  Creates an instance of this class that wraps the given CIM object.
     *
     *  @param naviObject  the CIM object to wrap.
     *  @param useLocalCache the cache flag passed on to the superclass.
     *  @param propertyList the list of properties passed on to the superclass.
     */
     public JClar_DHCPProtocolEndpointAuto(INaviObject naviObject, 
                                 boolean useLocalCache, 
                                 String[] propertyList) {
      super(naviObject, useLocalCache, propertyList);
    }

    /**
     * Returns the Clar_IPProtocolEndpoint objects associated with this object through
     * Clar_IPProtocolEndpointHas_DHCPProtocolEndpoint.
     *
     * @param keysOnly the property list passed to the query and to the factory
     * @return set of JClar_IPProtocolEndpoint objects, or null if there are none
     */
    public JClar_IPProtocolEndpoint[] Clar_IPProtocolEndpointHas_DHCPProtocolEndpoint(String[] keysOnly) {
        JClar_IPProtocolEndpoint[] result = null;
        // keysOnly serves as the property list for the associators query and again for each
        // wrapper the factory builds.
        INaviObject[] associates =
        	CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
                "Clar_IPProtocolEndpointHas_DHCPProtocolEndpoint", "Clar_IPProtocolEndpoint", keysOnly));
        
        // Both a null reply and an empty one return null rather than an empty array, so callers
        // must check for null.
        if (associates != null && associates.length != 0) {
            int count = associates.length;
            // The result has one slot per associate, in the order the query returned them.
            result = new JClar_IPProtocolEndpoint[count];
            // Each slot holds whatever the factory returns for that object. The String[] overload
            // is used, so the wrapper flag is true.
            for(int i = 0; i < count; i++)
              result[i] = JClar_IPProtocolEndpointFactory.Create(associates[i], keysOnly);
        }
        return result;
    }
}
