package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/**
 *  The JCIM_ServiceAccessPointAuto class provides a Java wrapper for CIM objects of the class
 *  CIM_ServiceAccessPoint and provides members that can read properties from the object. It extends
 *  the JCIM_EnabledLogicalElement class.
 */
public class JCIM_ServiceAccessPointAuto extends JCIM_EnabledLogicalElement {

    /**
     *  Creates an instance of this class that wraps the given CIM object.
     *
     *  @param naviObject  the CIM object to wrap.
     */
    public JCIM_ServiceAccessPointAuto(INaviObject naviObject) {
      // Constructors only forward to JCIM_EnabledLogicalElement. Subclasses such as
      // JCIM_ProtocolEndpointAuto reach these getters through JCIM_ServiceAccessPoint.
      super(naviObject);
    }
    
    /**
     *  Creates an instance of this class that wraps the given CIM object.
     *
     *  @param naviObject  the CIM object to wrap.
     *  @param useLocalCache the cache flag passed on to the superclass.
     */
     public JCIM_ServiceAccessPointAuto(INaviObject naviObject, 
                                 boolean useLocalCache) {
      super(naviObject, useLocalCache);
    }

    /**
     *  Creates an instance of this class that wraps the given CIM object.
     *
     *  @param naviObject  the CIM object to wrap.
     *  @param propertyList the list of properties passed on to the superclass.
     */
	public JCIM_ServiceAccessPointAuto(INaviObject naviObject,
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
     public JCIM_ServiceAccessPointAuto(INaviObject naviObject, 
                                 boolean useLocalCache, 
                                 String[] propertyList) {
      super(naviObject, useLocalCache, propertyList);
    }

    /**
     * Gets the value of the property SystemCreationClassName from the CIM Object referred to by this class. 
     *
     * @return the value of the property
     * @exception Exception if the property cannot be obtained
     */    
    public String SystemCreationClassName() throws Exception {
        String value = "unavailable";
        // testProperty runs outside the try block, so its exceptions skip the error entry logged
        // below.
        testProperty("SystemCreationClassName");
             
        try {
            // The property is read by name on each call; nothing is cached in this wrapper.
            value = _naviObject.getPropertyByName("SystemCreationClassName").getValue().getAsString();
            
        } catch (Exception ex) {
            // The log names CIM_ServiceAccessPoint even when the wrapped object is a subclass,
            // because the text is fixed here.
            JNfxLog.ERROR("Exception detected obtaining property SystemCreationClassName in class CIM_ServiceAccessPoint", "CIM_ServiceAccessPoint");
            throw ex;
        }
        return value;
    }
    
    /**
     * Gets the value of the property SystemName from the CIM Object referred to by this class. 
     *
     * @return the value of the property
     * @exception Exception if the property cannot be obtained
     */    
    public String SystemName() throws Exception {
        String value = "unavailable";
        // SystemName, SystemCreationClassName and CreationClassName are read separately; each call
        // is its own lookup with its own failure.
        testProperty("SystemName");
             
        try {
            value = _naviObject.getPropertyByName("SystemName").getValue().getAsString();
            
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property SystemName in class CIM_ServiceAccessPoint", "CIM_ServiceAccessPoint");
            throw ex;
        }
        return value;
    }
    
    /**
     * Gets the value of the property CreationClassName from the CIM Object referred to by this class. 
     *
     * @return the value of the property
     * @exception Exception if the property cannot be obtained
     */    
    public String CreationClassName() throws Exception {
        String value = "unavailable";
        testProperty("CreationClassName");
             
        try {
            // Returned as stored. This wrapper does not compare it with the class name the object
            // reports.
            value = _naviObject.getPropertyByName("CreationClassName").getValue().getAsString();
            
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property CreationClassName in class CIM_ServiceAccessPoint", "CIM_ServiceAccessPoint");
            throw ex;
        }
        return value;
    }
    
}
