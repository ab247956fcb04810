package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * The Clar_DHCPProtocolEndpoint factory creates wrapper objects for specific instances of the class.
 */
public class JClar_DHCPProtocolEndpointFactory {

    /**
     *  Creates a wrapper for the CIM object with the flag set to false and no property list.
     *
     *  @param naviObject  A CIM object of the class Clar_DHCPProtocolEndpoint.
     *  @return the wrapper, or null if the object is of another class
     */    
    public static JClar_DHCPProtocolEndpoint Create(INaviObject naviObject) {
       // Defaults: flag false and no property list.
       return Create(naviObject, false, null);
    }
    /**
     *  Creates a wrapper for the CIM object with no property list.
     *
     *  @param naviObject  A CIM object of the class Clar_DHCPProtocolEndpoint.
     *  @param fetchUsingCimQualifiers the flag passed to the wrapper constructor
     *  @return the wrapper, or null if the object is of another class
     */    
    public static JClar_DHCPProtocolEndpoint Create(INaviObject naviObject, boolean fetchUsingCimQualifiers) {
       // No property list; only the flag is chosen by the caller.
       return Create(naviObject, fetchUsingCimQualifiers, null);
    }
   
    /**
     *  Creates a wrapper for the CIM object with the flag set to true.
     *
     *  @param naviObject  A CIM object of the class Clar_DHCPProtocolEndpoint.
     *  @param fetchSelectionList the property list passed to the wrapper constructor
     *  @return the wrapper, or null if the object is of another class
     */    
    public static JClar_DHCPProtocolEndpoint Create(INaviObject naviObject, String[] fetchSelectionList) {
       // Giving a selection list always turns the flag on.
       return Create(naviObject, true, fetchSelectionList);
    }
    /**
     *  Creates a wrapper for the CIM object if it is of the class Clar_DHCPProtocolEndpoint.
     *
     *  @param naviObject  A CIM object of the class Clar_DHCPProtocolEndpoint.
     *  @param fetchUsingCimQualifiers the flag passed to the wrapper constructor
     *  @param fetchSelectionList the property list passed to the wrapper constructor
     *  @return the wrapper, or null if the object is of another class
     */    
    public static JClar_DHCPProtocolEndpoint Create(INaviObject naviObject, boolean fetchUsingCimQualifiers, String[] fetchSelectionList) {
        // The flag is passed into the wrapper's useLocalCache position, whatever its name suggests
        // here.
        JClar_DHCPProtocolEndpoint wrapper = null;
        // A null naviObject throws NullPointerException here, before any class check.
        String className = naviObject.getInstanceName().getClassName();

        // The match is exact and case-sensitive, so an object reporting any other class name,
        // subclasses included, gives null.
        if(className.equals("Clar_DHCPProtocolEndpoint")) {
            wrapper = new JClar_DHCPProtocolEndpoint(naviObject, fetchUsingCimQualifiers, fetchSelectionList);
        }
        return wrapper;
    }
}
