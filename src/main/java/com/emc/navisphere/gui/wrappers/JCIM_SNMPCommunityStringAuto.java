package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

/**
 *  The JCIM_SNMPCommunityStringAuto class provides a Java wrapper for CIM objects of the class
 *  CIM_SNMPCommunityString and provides members that can read properties from the object. It extends
 *  the JCIM_ServiceAccessPoint class.
 */
public class JCIM_SNMPCommunityStringAuto extends JCIM_ServiceAccessPoint {

    /**
     *  Creates an instance of this class that wraps the given CIM object.
     *
     *  @param naviObject  the CIM object to wrap.
     */
    public JCIM_SNMPCommunityStringAuto(INaviObject naviObject) {
      // Constructors forward to JCIM_ServiceAccessPoint, so the inherited getters for SystemName
      // and CreationClassName apply to community strings too.
      super(naviObject);
    }
    
    /**
     *  Creates an instance of this class that wraps the given CIM object.
     *
     *  @param naviObject  the CIM object to wrap.
     *  @param useLocalCache the cache flag passed on to the superclass.
     */
     public JCIM_SNMPCommunityStringAuto(INaviObject naviObject, 
                                 boolean useLocalCache) {
      super(naviObject, useLocalCache);
    }

    /**
     *  Creates an instance of this class that wraps the given CIM object.
     *
     *  @param naviObject  the CIM object to wrap.
     *  @param propertyList the list of properties passed on to the superclass.
     */
	public JCIM_SNMPCommunityStringAuto(INaviObject naviObject,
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
     public JCIM_SNMPCommunityStringAuto(INaviObject naviObject, 
                                 boolean useLocalCache, 
                                 String[] propertyList) {
      super(naviObject, useLocalCache, propertyList);
    }

    /**
     * Gets the value of the property CommunityString from the CIM Object referred to by this class. 
     *
     * @return the value of the property
     * @exception Exception if the property cannot be obtained
     */    
    public String CommunityString() throws Exception {
        String value = "unavailable";
        // testProperty runs outside the try block, so its exceptions skip the error entry logged
        // below.
        testProperty("CommunityString");
             
        try {
            // The value is returned exactly as read. On failure only the property name goes into
            // the log, never the value.
            value = _naviObject.getPropertyByName("CommunityString").getValue().getAsString();
            
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property CommunityString in class CIM_SNMPCommunityString", "CIM_SNMPCommunityString");
            throw ex;
        }
        return value;
    }
    
    /**
     * Gets the value of the property TypeOfAccess from the CIM Object referred to by this class. 
     *
     * @return the value of the property
     * @exception Exception if the property cannot be obtained
     */    
    public int TypeOfAccess() throws Exception {
        int value = 0;
        testProperty("TypeOfAccess");
             
        try {
            // TypeOfAccess is returned as the raw integer code, with no mapping to names.
            value = _naviObject.getPropertyByName("TypeOfAccess").getValue().getAsInt();
            
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property TypeOfAccess in class CIM_SNMPCommunityString", "CIM_SNMPCommunityString");
            throw ex;
        }
        return value;
    }
    
    /**
     * Gets the value of the property LogicalEntitiesAccessed from the CIM Object referred to by this class. 
     *
     * @return the value of the property
     * @exception Exception if the property cannot be obtained
     */    
    public String[] LogicalEntitiesAccessed() throws Exception {
        String[] value = null;
        testProperty("LogicalEntitiesAccessed");
             
        try {
            // If getAsArray returns null, values.length throws NullPointerException, which the
            // catch logs and rethrows like any other failure.
            INaviValue[] values = _naviObject.getPropertyByName("LogicalEntitiesAccessed").getValue().getAsArray();
            int len = values.length;
            // An empty property gives a zero-length array, not null.
            value = new String[len];
            // If any element's getAsString throws, the partly filled array is dropped and the
            // exception rethrown, so callers never get a partial result.
            for(int i = 0; i < len; i++)
                value[i] = values[i].getAsString();

        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property LogicalEntitiesAccessed in class CIM_SNMPCommunityString", "CIM_SNMPCommunityString");
            throw ex;
        }
        return value;
    }
    
    /**
     * Gets the value of the property LogicalEntitiesDescriptions from the CIM Object referred to by this class. 
     *
     * @return the value of the property
     * @exception Exception if the property cannot be obtained
     */    
    public String[] LogicalEntitiesDescriptions() throws Exception {
        String[] value = null;
        testProperty("LogicalEntitiesDescriptions");
             
        try {
            // Same conversion as LogicalEntitiesAccessed: a null array or a bad element ends in a
            // logged, rethrown exception.
            INaviValue[] values = _naviObject.getPropertyByName("LogicalEntitiesDescriptions").getValue().getAsArray();
            int len = values.length;
            value = new String[len];
            // Elements keep the order of the source array, one string per entry.
            for(int i = 0; i < len; i++)
                value[i] = values[i].getAsString();

        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property LogicalEntitiesDescriptions in class CIM_SNMPCommunityString", "CIM_SNMPCommunityString");
            throw ex;
        }
        return value;
    }
    
}
