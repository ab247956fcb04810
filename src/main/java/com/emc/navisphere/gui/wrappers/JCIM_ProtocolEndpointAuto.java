package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/**
 *  The JCIM_ProtocolEndpointAuto class provides a Java wrapper for CIM objects of the class
 *  CIM_ProtocolEndpoint and provides members that can read properties from the object. It extends
 *  the JCIM_ServiceAccessPoint class.
 */
public class JCIM_ProtocolEndpointAuto extends JCIM_ServiceAccessPoint {

    /**
     *  Creates an instance of this class that wraps the given CIM object.
     *
     *  @param naviObject  the CIM object to wrap.
     */
    public JCIM_ProtocolEndpointAuto(INaviObject naviObject) {
      // Constructors forward to JCIM_ServiceAccessPoint, which extends
      // JCIM_ServiceAccessPointAuto, so SystemName and the other getters there are also available
      // on this wrapper.
      super(naviObject);
    }
    
    /**
     *  Creates an instance of this class that wraps the given CIM object.
     *
     *  @param naviObject  the CIM object to wrap.
     *  @param useLocalCache the cache flag passed on to the superclass.
     */
     public JCIM_ProtocolEndpointAuto(INaviObject naviObject, 
                                 boolean useLocalCache) {
      super(naviObject, useLocalCache);
    }

    /**
     *  Creates an instance of this class that wraps the given CIM object.
     *
     *  @param naviObject  the CIM object to wrap.
     *  @param propertyList the list of properties passed on to the superclass.
     */
	public JCIM_ProtocolEndpointAuto(INaviObject naviObject,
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
     public JCIM_ProtocolEndpointAuto(INaviObject naviObject, 
                                 boolean useLocalCache, 
                                 String[] propertyList) {
      super(naviObject, useLocalCache, propertyList);
    }

    /**
     * Gets the value of the property NameFormat from the CIM Object referred to by this class. 
     *
     * @return the value of the property
     * @exception Exception if the property cannot be obtained
     */    
    public String NameFormat() throws Exception {
        String value = "unavailable";
        // testProperty runs outside the try block, so its exceptions skip the error entry logged
        // below.
        testProperty("NameFormat");
             
        try {
            // NameFormat is returned as the stored string, with no interpretation here.
            value = _naviObject.getPropertyByName("NameFormat").getValue().getAsString();
            
        } catch (Exception ex) {
            // Logged and rethrown unchanged. Callers get either the value or the original
            // exception, never a substitute.
            JNfxLog.ERROR("Exception detected obtaining property NameFormat in class CIM_ProtocolEndpoint", "CIM_ProtocolEndpoint");
            throw ex;
        }
        return value;
    }
    
    /**
     * Gets the value of the property ProtocolIFType from the CIM Object referred to by this class. 
     *
     * @return the value of the property
     * @exception Exception if the property cannot be obtained
     */    
    public int ProtocolIFType() throws Exception {
        int value = 0;
        testProperty("ProtocolIFType");
             
        try {
            // ProtocolIFType is returned as the raw integer code. Failures in lookup or getAsInt
            // take the same log-and-rethrow path.
            value = _naviObject.getPropertyByName("ProtocolIFType").getValue().getAsInt();
            
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property ProtocolIFType in class CIM_ProtocolEndpoint", "CIM_ProtocolEndpoint");
            throw ex;
        }
        return value;
    }
    
    /**
     * Gets the value of the property OtherTypeDescription from the CIM Object referred to by this class. 
     *
     * @return the value of the property
     * @exception Exception if the property cannot be obtained
     */    
    public String OtherTypeDescription() throws Exception {
        String value = "unavailable";
        testProperty("OtherTypeDescription");
             
        try {
            // Returned as stored, whatever ProtocolIFType holds; this method does not read or
            // check the type code.
            value = _naviObject.getPropertyByName("OtherTypeDescription").getValue().getAsString();
            
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property OtherTypeDescription in class CIM_ProtocolEndpoint", "CIM_ProtocolEndpoint");
            throw ex;
        }
        return value;
    }
    
    /**
     * Gets the value of the property BroadcastResetSupported from the CIM Object referred to by this class. 
     *
     * @return the value of the property
     * @exception Exception if the property cannot be obtained
     */    
    public boolean BroadcastResetSupported() throws Exception {
        boolean value = false;
        testProperty("BroadcastResetSupported");
             
        try {
            // A false result always comes from the object, because a failed read rethrows instead
            // of returning.
            value = _naviObject.getPropertyByName("BroadcastResetSupported").getValue().getAsBool();
            
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property BroadcastResetSupported in class CIM_ProtocolEndpoint", "CIM_ProtocolEndpoint");
            throw ex;
        }
        return value;
    }
    
}
