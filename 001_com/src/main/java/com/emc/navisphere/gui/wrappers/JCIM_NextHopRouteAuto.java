package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/**
 *  The JCIM_NextHopRouteAuto class provides a Java wrapper for CIM objects of the class
 *  CIM_NextHopRoute and provides members that can read properties from the object. It extends
 *  the JCIM_ManagedElement class.
 */
public class JCIM_NextHopRouteAuto extends JCIM_ManagedElement {

    /**
     *  Creates an instance of this class that wraps the given CIM object.
     *
     *  @param naviObject  the CIM object to wrap.
     */
    public JCIM_NextHopRouteAuto(INaviObject naviObject) {
      // Constructors only forward to JCIM_ManagedElement. Every getter below reads the inherited
      // _naviObject, and no property value is kept in this wrapper between calls.
      super(naviObject);
    }
    
    /**
     *  Creates an instance of this class that wraps the given CIM object.
     *
     *  @param naviObject  the CIM object to wrap.
     *  @param useLocalCache the cache flag passed on to the superclass.
     */
     public JCIM_NextHopRouteAuto(INaviObject naviObject, 
                                 boolean useLocalCache) {
      super(naviObject, useLocalCache);
    }

    /**
     *  Creates an instance of this class that wraps the given CIM object.
     *
     *  @param naviObject  the CIM object to wrap.
     *  @param propertyList the list of properties passed on to the superclass.
     */
	public JCIM_NextHopRouteAuto(INaviObject naviObject,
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
     public JCIM_NextHopRouteAuto(INaviObject naviObject, 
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
        // testProperty runs before the try block, so anything it throws reaches the caller without
        // the error entry logged below.
        testProperty("InstanceID");
             
        try {
            // The property is looked up by name on each call, so repeated calls can return
            // different values if the underlying object changes.
            value = _naviObject.getPropertyByName("InstanceID").getValue().getAsString();
            
        } catch (Exception ex) {
            // The same exception is logged and then rethrown. Callers get either the property's
            // string or the original failure, and must handle the Exception the signature
            // declares.
            JNfxLog.ERROR("Exception detected obtaining property InstanceID in class CIM_NextHopRoute", "CIM_NextHopRoute");
            throw ex;
        }
        return value;
    }
    
    /**
     * Gets the value of the property DestinationAddress from the CIM Object referred to by this class. 
     *
     * @return the value of the property
     * @exception Exception if the property cannot be obtained
     */    
    public String DestinationAddress() throws Exception {
        String value = "unavailable";
        testProperty("DestinationAddress");
             
        try {
            // The address is returned in its string form; no parsing or format check is done here.
            value = _naviObject.getPropertyByName("DestinationAddress").getValue().getAsString();
            
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property DestinationAddress in class CIM_NextHopRoute", "CIM_NextHopRoute");
            throw ex;
        }
        return value;
    }
    
    /**
     * Gets the value of the property AdminDistance from the CIM Object referred to by this class. 
     *
     * @return the value of the property
     * @exception Exception if the property cannot be obtained
     */    
    public int AdminDistance() throws Exception {
        int value = 0;
        testProperty("AdminDistance");
             
        try {
            // An exception from getAsInt is handled exactly like a failed lookup: logged, then
            // rethrown.
            value = _naviObject.getPropertyByName("AdminDistance").getValue().getAsInt();
            
        } catch (Exception ex) {
            // Both the message and the second argument name the CIM class CIM_NextHopRoute, not
            // the Java class JCIM_NextHopRouteAuto.
            JNfxLog.ERROR("Exception detected obtaining property AdminDistance in class CIM_NextHopRoute", "CIM_NextHopRoute");
            throw ex;
        }
        return value;
    }
    
    /**
     * Gets the value of the property RouteMetric from the CIM Object referred to by this class. 
     *
     * @return the value of the property
     * @exception Exception if the property cannot be obtained
     */    
    public int RouteMetric() throws Exception {
        int value = 0;
        testProperty("RouteMetric");
             
        try {
            // The metric is returned as a raw int with no range check, so negative or zero values
            // pass through unchanged.
            value = _naviObject.getPropertyByName("RouteMetric").getValue().getAsInt();
            
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property RouteMetric in class CIM_NextHopRoute", "CIM_NextHopRoute");
            throw ex;
        }
        return value;
    }
    
    /**
     * Gets the value of the property IsStatic from the CIM Object referred to by this class. 
     *
     * @return the value of the property
     * @exception Exception if the property cannot be obtained
     */    
    public boolean IsStatic() throws Exception {
        boolean value = false;
        testProperty("IsStatic");
             
        try {
            // A false result always comes from the object itself, because every failed read
            // rethrows instead of returning.
            value = _naviObject.getPropertyByName("IsStatic").getValue().getAsBool();
            
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property IsStatic in class CIM_NextHopRoute", "CIM_NextHopRoute");
            throw ex;
        }
        return value;
    }
    
    /**
     * Gets the value of the property TypeOfRoute from the CIM Object referred to by this class. 
     *
     * @return the value of the property
     * @exception Exception if the property cannot be obtained
     */    
    public int TypeOfRoute() throws Exception {
        int value = 0;
        testProperty("TypeOfRoute");
             
        try {
            // TypeOfRoute is returned as the raw integer code, with no mapping to names.
            value = _naviObject.getPropertyByName("TypeOfRoute").getValue().getAsInt();
            
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property TypeOfRoute in class CIM_NextHopRoute", "CIM_NextHopRoute");
            throw ex;
        }
        return value;
    }
    
}
