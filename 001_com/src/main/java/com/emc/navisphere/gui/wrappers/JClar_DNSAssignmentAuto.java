package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

/**
 *  The JClar_DNSAssignmentAuto class provides a Java wrapper for CIM objects of the class
 *  Clar_DNSAssignment and provides members that can read properties and associations of the
 *  object. It extends the JCIM_DNSSettingData class.
 */
public class JClar_DNSAssignmentAuto extends JCIM_DNSSettingData {

    /**
     *  Creates an instance of this class that wraps the given CIM object.
     *
     *  @param naviObject  the CIM object to wrap.
     */
    public JClar_DNSAssignmentAuto(INaviObject naviObject) {
      // Constructors only forward to JCIM_DNSSettingData, which in turn leads to the InstanceID
      // and ConfigurationName getters of JCIM_SettingDataAuto.
      super(naviObject);
    }
    
    /**
     *  Creates an instance of this class that wraps the given CIM object.
     *
     *  @param naviObject  the CIM object to wrap.
     *  @param useLocalCache the cache flag passed on to the superclass.
     */
     public JClar_DNSAssignmentAuto(INaviObject naviObject, 
                                 boolean useLocalCache) {
      super(naviObject, useLocalCache);
    }

    /**
     *  Creates an instance of this class that wraps the given CIM object.
     *
     *  @param naviObject  the CIM object to wrap.
     *  @param propertyList the list of properties passed on to the superclass.
     */
	public JClar_DNSAssignmentAuto(INaviObject naviObject,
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
     public JClar_DNSAssignmentAuto(INaviObject naviObject, 
                                 boolean useLocalCache, 
                                 String[] propertyList) {
      super(naviObject, useLocalCache, propertyList);
    }

    /**
     * Gets the value of the property Protocol from the CIM Object referred to by this class. 
     *
     * @return the value of the property
     * @exception Exception if the property cannot be obtained
     */    
    public int Protocol() throws Exception {
        int value = 0;
        // testProperty runs outside the try block, so its exceptions skip the error entry logged
        // below.
        testProperty("Protocol");
             
        try {
            // Protocol is returned as the raw integer code. Lookup and conversion failures both
            // take the log-and-rethrow path.
            value = _naviObject.getPropertyByName("Protocol").getValue().getAsInt();
            
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property Protocol in class Clar_DNSAssignment", "Clar_DNSAssignment");
            throw ex;
        }
        return value;
    }
    
    /**
     * Gets the value of the property DNSEnabled from the CIM Object referred to by this class. 
     *
     * @return the value of the property
     * @exception Exception if the property cannot be obtained
     */    
    public boolean DNSEnabled() throws Exception {
        boolean value = false;
        testProperty("DNSEnabled");
             
        try {
            // A false result always comes from the object, because a failed read rethrows instead
            // of returning.
            value = _naviObject.getPropertyByName("DNSEnabled").getValue().getAsBool();
            
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property DNSEnabled in class Clar_DNSAssignment", "Clar_DNSAssignment");
            throw ex;
        }
        return value;
    }
    
    /**
     * Gets the value of the property DNSName from the CIM Object referred to by this class. 
     *
     * @return the value of the property
     * @exception Exception if the property cannot be obtained
     */    
    public String[] DNSName() throws Exception {
        String[] value = null;
        testProperty("DNSName");
             
        try {
            // DNSName is multi-valued. A null array makes values.length throw
            // NullPointerException, which is logged and rethrown.
            INaviValue[] values = _naviObject.getPropertyByName("DNSName").getValue().getAsArray();
            int len = values.length;
            // An empty property gives a zero-length array, not null.
            value = new String[len];
            // If one element fails to convert, the partial array is dropped and the exception
            // rethrown.
            for(int i = 0; i < len; i++)
                value[i] = values[i].getAsString();

        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property DNSName in class Clar_DNSAssignment", "Clar_DNSAssignment");
            throw ex;
        }
        return value;
    }
    
    /**
     * Gets the value of the property DNSSuffixesToAppend from the CIM Object referred to by this class. 
     *
     * @return the value of the property
     * @exception Exception if the property cannot be obtained
     */    
    public String[] DNSSuffixesToAppend() throws Exception {
        String[] value = null;
        testProperty("DNSSuffixesToAppend");
             
        try {
            // The same conversion as DNSName, with the same null, empty and failing-element
            // behavior.
            INaviValue[] values = _naviObject.getPropertyByName("DNSSuffixesToAppend").getValue().getAsArray();
            int len = values.length;
            value = new String[len];
            // Suffixes keep the order of the source array.
            for(int i = 0; i < len; i++)
                value[i] = values[i].getAsString();

        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property DNSSuffixesToAppend in class Clar_DNSAssignment", "Clar_DNSAssignment");
            throw ex;
        }
        return value;
    }
    
    /**
     * Returns the Clar_DNSProtocolEndpoint objects associated with this object through
     * Clar_DNSProtocolEndpointHas_DNSAssignment.
     *
     * @param keysOnly the property list passed to the query and to the factory
     * @return set of JClar_DNSProtocolEndpoint objects, or null if there are none
     */
    public JClar_DNSProtocolEndpoint[] Clar_DNSProtocolEndpointHas_DNSAssignment(String[] keysOnly) {
        JClar_DNSProtocolEndpoint[] result = null;
        // keysOnly serves as the property list for the associators query and again for each
        // wrapper the factory builds.
        INaviObject[] associates =
        	CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
                "Clar_DNSProtocolEndpointHas_DNSAssignment", "Clar_DNSProtocolEndpoint", keysOnly));
        
        // Both a null reply and an empty one return null rather than an empty array, so callers
        // must check for null.
        if (associates != null && associates.length != 0) {
            int count = associates.length;
            // One slot per associate, in the order the query returned them.
            result = new JClar_DNSProtocolEndpoint[count];
            // Each slot holds whatever the factory returns for that object. The String[] overload
            // is used, so the wrapper flag is true.
            for(int i = 0; i < count; i++)
              result[i] = JClar_DNSProtocolEndpointFactory.Create(associates[i], keysOnly);
        }
        return result;
    }
}
