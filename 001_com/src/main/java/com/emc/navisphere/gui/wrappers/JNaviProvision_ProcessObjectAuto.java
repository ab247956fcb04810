/*
 * Wraps a server-side NaviProvision process object for the GUI. Typed getters read its properties,
 * Destroy invokes the remote method of that name, and three association methods reach its thin
 * pool, LUN and recovery-info objects. Each getter calls testProperty with the property name, then
 * reads the value through _naviObject.getPropertyByName, logging and rethrowing any failure.
 * Destroy uses the same call-and-wrap path as the feature wrapper, turning a non-null return into
 * a JNavi_Error. The association methods return null when nothing is linked.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviProvision_ProcessObjectAuto extends JEV_BASE {

    /**
     * The four constructors pass their arguments unchanged to the matching JEV_BASE constructors.
     */
    public JNaviProvision_ProcessObjectAuto(INaviObject naviObject) {
        super(naviObject);
    }

    public JNaviProvision_ProcessObjectAuto(INaviObject naviObject,
        boolean getProperties) {
        super(naviObject, getProperties);
    }

    public JNaviProvision_ProcessObjectAuto(INaviObject naviObject,
        String[] propertyNameFilterArray) {
        super(naviObject, propertyNameFilterArray);
    }

    public JNaviProvision_ProcessObjectAuto(INaviObject naviObject,
        boolean getProperties, String[] propertyNameFilterArray) {
        super(naviObject, getProperties, propertyNameFilterArray);
    }

    /**
     *  wrapper property get method for key
     */
    public String key() throws Exception {
        // The string getters key, FLUWWN and PoolID return the property text on success. On any
        // failure they log under the class name NaviProvision_ProcessObject and rethrow, rather
        // than returning the default.
        String val = "unavailable";
        testProperty("key");
        try {
            val = _naviObject.getPropertyByName("key").getValue().getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property key in class NaviProvision_ProcessObject", "NaviProvision_ProcessObject");
            throw e;
        }
        return val;
    }

    /**
     *  wrapper property get method for FLUWWN
     */
    public String FLUWWN() throws Exception {
        String val = "unavailable";
        testProperty("FLUWWN");
        try {
            val = _naviObject.getPropertyByName("FLUWWN").getValue().getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property FLUWWN in class NaviProvision_ProcessObject", "NaviProvision_ProcessObject");
            throw e;
        }
        return val;
    }

    /**
     *  wrapper property get method for PoolID
     */
    public String PoolID() throws Exception {
        String val = "unavailable";
        testProperty("PoolID");
        try {
            val = _naviObject.getPropertyByName("PoolID").getValue().getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PoolID in class NaviProvision_ProcessObject", "NaviProvision_ProcessObject");
            throw e;
        }
        return val;
    }

    /**
     *  wrapper property get method for State
     */
    public long State() throws Exception {
        // The numeric getters read their property with getAsUInt and return it as long. The
        // initial 0 is replaced on success, and a failed read throws instead of returning 0.
        long val = 0;
        testProperty("State");
        try {
            val = _naviObject.getPropertyByName("State").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property State in class NaviProvision_ProcessObject", "NaviProvision_ProcessObject");
            throw e;
        }
        return val;
    }

    /**
     *  wrapper property get method for OperationType
     */
    public long OperationType() throws Exception {
        long val = 0;
        testProperty("OperationType");
        try {
            val = _naviObject.getPropertyByName("OperationType").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property OperationType in class NaviProvision_ProcessObject", "NaviProvision_ProcessObject");
            throw e;
        }
        return val;
    }

    /**
     *  wrapper property get method for PercentComplete
     */
    public long PercentComplete() throws Exception {
        long val = 0;
        testProperty("PercentComplete");
        try {
            // Returns the number exactly as read, with no clamping or scaling applied on this
            // side.
            val = _naviObject.getPropertyByName("PercentComplete").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PercentComplete in class NaviProvision_ProcessObject", "NaviProvision_ProcessObject");
            throw e;
        }
        return val;
    }

    /**
     *  wrapper property get method for Status
     */
    public long Status() throws Exception {
        long val = 0;
        testProperty("Status");
        try {
            val = _naviObject.getPropertyByName("Status").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property Status in class NaviProvision_ProcessObject", "NaviProvision_ProcessObject");
            throw e;
        }
        return val;
    }

    /**
     *  wrapper property get method for ThrottleRate
     */
    public long ThrottleRate() throws Exception {
        long val = 0;
        testProperty("ThrottleRate");
        try {
            val = _naviObject.getPropertyByName("ThrottleRate").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ThrottleRate in class NaviProvision_ProcessObject", "NaviProvision_ProcessObject");
            throw e;
        }
        return val;
    }

    /**
     * Invokes the remote Destroy method with no arguments. It returns the server's error object
     * built through CopyObjectFromValue and JNavi_ErrorFactory, or null when no value comes back.
     */
    public JNavi_Error Destroy() throws Exception {
        JNavi_Error error = null;

        // Prepare input parameters.
        INaviActualParameter[] params = new INaviActualParameter[] { };
        ParamArrayList outputParams = new ParamArrayList();
        // Execute method.
        INaviValue returnValue = _naviObject.executeMethod("Destroy", params, outputParams);

        // Retrieve return value from a NaviValue and wrap any new compound objects into an appropriate wrapper object.
        if (returnValue != null) {
            try {
                INaviObject naviObj = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
                error = JNavi_ErrorFactory.Create(naviObj, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method Destroyobtaining return result", "Destroy");
                throw e;
            }

        }
        return error;
    }

    public JNaviProvision_ThinPool[] NaviProvision_ThinPoolHasProcessObject(String[] networkNamePath) {
        JNaviProvision_ThinPool[] assocs = null;
        // Uses the association NaviProvision_ThinPoolHasProcessObject with the result class
        // NaviProvision_ThinPool. A null result and an empty result both give null.
        INaviObject naviObjects[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviProvision_ThinPoolHasProcessObject", "NaviProvision_ThinPool", networkNamePath));
        if(naviObjects == null || naviObjects.length == 0) {
            return assocs;
        }
        int length = naviObjects.length;
        assocs = new JNaviProvision_ThinPool[length];
        for(int i=0; i<length; i++) {
            assocs[i] = JNaviProvision_ThinPoolFactory.Create(naviObjects[i], networkNamePath);
        }
        return assocs;
   }

    public JEV_LUN[] NaviProvision_FLUHasProcessObject(String[] networkNamePath) {
        JEV_LUN[] assocs = null;
        // The LUN side is requested with the result class EV_LUN and wrapped by JEV_LUNFactory
        // using the same networkNamePath.
        INaviObject naviObjects[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviProvision_FLUHasProcessObject", "EV_LUN", networkNamePath));
        if(naviObjects == null || naviObjects.length == 0) {
            return assocs;
        }
        int length = naviObjects.length;
        assocs = new JEV_LUN[length];
        for(int i=0; i<length; i++) {
            assocs[i] = JEV_LUNFactory.Create(naviObjects[i], networkNamePath);
        }
        return assocs;
   }

    public JNaviProvision_RecoveryInfo[] NaviProvision_ProcessObjectHasRecoveryInfo(String[] networkNamePath) {
        JNaviProvision_RecoveryInfo[] assocs = null;
        INaviObject naviObjects[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviProvision_ProcessObjectHasRecoveryInfo", "NaviProvision_RecoveryInfo", networkNamePath));
        if(naviObjects == null || naviObjects.length == 0) {
            return assocs;
        }
        int length = naviObjects.length;
        assocs = new JNaviProvision_RecoveryInfo[length];
        for(int i=0; i<length; i++) {
            // One recovery-info wrapper is made per associated instance, in the order
            // NaviValuesToNaviObjects yields them.
            assocs[i] = JNaviProvision_RecoveryInfoFactory.Create(naviObjects[i], networkNamePath);
        }
        return assocs;
   }

}
