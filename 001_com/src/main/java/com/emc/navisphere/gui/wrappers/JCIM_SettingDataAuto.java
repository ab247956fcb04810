package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/**
 *  The JCIM_SettingDataAuto class provides a Java wrapper for CIM objects of the class
 *  CIM_SettingData and provides members that can read properties from the object. It extends
 *  the JCIM_ManagedElement class.
 */
public class JCIM_SettingDataAuto extends JCIM_ManagedElement {

    /**
     *  Creates an instance of this class that wraps the given CIM object.
     *
     *  @param naviObject  the CIM object to wrap.
     */
    public JCIM_SettingDataAuto(INaviObject naviObject) {
      // Constructors only forward to JCIM_ManagedElement. JClar_DNSAssignmentAuto reaches these
      // getters through JCIM_DNSSettingData.
      super(naviObject);
    }
    
    /**
     *  Creates an instance of this class that wraps the given CIM object.
     *
     *  @param naviObject  the CIM object to wrap.
     *  @param useLocalCache the cache flag passed on to the superclass.
     */
     public JCIM_SettingDataAuto(INaviObject naviObject, 
                                 boolean useLocalCache) {
      super(naviObject, useLocalCache);
    }

    /**
     *  Creates an instance of this class that wraps the given CIM object.
     *
     *  @param naviObject  the CIM object to wrap.
     *  @param propertyList the list of properties passed on to the superclass.
     */
	public JCIM_SettingDataAuto(INaviObject naviObject,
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
     public JCIM_SettingDataAuto(INaviObject naviObject, 
                                 boolean useLocalCache, 
                                 String[] propertyList) {
      super(naviObject, useLocalCache, propertyList);
    }

    /**
     * Gets the value of the property InstanceID from the CIM Object referred to by this class. 
     *
     * @return the value of the property
     * @exception Exception if the property cannot be obtained
     */    
    public String InstanceID() throws Exception {
        String value = "unavailable";
        // testProperty runs outside the try block, so its exceptions skip the error entry logged
        // below.
        testProperty("InstanceID");
             
        try {
            // The property is looked up by name on each call; no value is kept in this wrapper.
            value = _naviObject.getPropertyByName("InstanceID").getValue().getAsString();
            
        } catch (Exception ex) {
            // The exception is logged and rethrown unchanged, so callers get either the ID or the
            // original failure.
            JNfxLog.ERROR("Exception detected obtaining property InstanceID in class CIM_SettingData", "CIM_SettingData");
            throw ex;
        }
        return value;
    }
    
    /**
     * Gets the value of the property ConfigurationName from the CIM Object referred to by this class. 
     *
     * @return the value of the property
     * @exception Exception if the property cannot be obtained
     */    
    public String ConfigurationName() throws Exception {
        String value = "unavailable";
        testProperty("ConfigurationName");
             
        try {
            // ConfigurationName is returned as stored, with no interpretation here.
            value = _naviObject.getPropertyByName("ConfigurationName").getValue().getAsString();
            
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property ConfigurationName in class CIM_SettingData", "CIM_SettingData");
            throw ex;
        }
        return value;
    }
    
    /**
     * Gets the value of the property ChangeableType from the CIM Object referred to by this class. 
     *
     * @return the value of the property
     * @exception Exception if the property cannot be obtained
     */    
    public int ChangeableType() throws Exception {
        int value = 0;
        testProperty("ChangeableType");
             
        try {
            // ChangeableType is returned as the raw integer code, with no mapping to names.
            value = _naviObject.getPropertyByName("ChangeableType").getValue().getAsInt();
            
        } catch (Exception ex) {
            // The log names CIM_SettingData even when the wrapped object is a subclass.
            JNfxLog.ERROR("Exception detected obtaining property ChangeableType in class CIM_SettingData", "CIM_SettingData");
            throw ex;
        }
        return value;
    }
    
}
