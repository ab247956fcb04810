package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Wrapper for the EV_HBAPort NAVI class.
 */


public class JEV_HBAPort extends JEV_HBAPortAuto {

     //*****************************************************************************
     //* data
     //*****************************************************************************
     private static JNfxResourceManager _rscMgr = null; 

     /**
      * Set once per instance during construction. While false, PortType reports 1 without asking
      * the server.
      */
     private boolean _supportsPortTypes = false;
     
     /**
      * Shared by all instances and refilled by every constructor. Slots 0 to 3 are set in
      * _initializeResources, and slot 0 holds the empty fallback text.
      */
     private static String[] PORT_TYPE_NAMES = new String[5];

     //**************************************************************************
     //*
     //* constructor for a JEV_HBAPort based on
     //* a passed in EV_HBAPort
     //*
     //**************************************************************************
     public JEV_HBAPort(INaviObject naviObject) {
          // call the super class for construction
          super(naviObject);
          // Resources load after super returns, and only then is port-type support checked.
          // PortType depends on the flag set by the second call.
          _initializeResources();
          _setSupportsPortTypes(naviObject);
     }

     //**************************************************************************
     //*
     //* constructor for a JEV_HBAPort based on
     //* a passed in EV_HBAPort and the doesExist flag
     //*
     //**************************************************************************
     public JEV_HBAPort(INaviObject naviObject, boolean doesObjectExist) {
         // call the super class for construction
         super(naviObject, doesObjectExist);
          _initializeResources();
          _setSupportsPortTypes(naviObject);

     }

     //**************************************************************************
     //*
     //* constructor for a JEV_HBAPort based on
     //* a passed in EV_HBAPort and the property subset
     //*
     //**************************************************************************
     public JEV_HBAPort(INaviObject naviObject, String []propertySubset) {
          // call the super class for construction
         super(naviObject, propertySubset);
          _initializeResources();
          _setSupportsPortTypes(naviObject);
     }

     //**************************************************************************
     //*
     //* constructor for a JEV_HBAPort based on
     //* a passed in EV_HBAPort and the doesExist flag
     //* and the property subset
     //*
     //**************************************************************************
     public JEV_HBAPort(INaviObject naviObject, boolean doesObjectExist, String []propertySubset) {
          // call the super class for construction
          super(naviObject, doesObjectExist, propertySubset);
          _initializeResources();
          _setSupportsPortTypes(naviObject);
     }

     

    //**************************************************************************
    //*
    //* PortType
    //*
    //**************************************************************************
    public long PortType()
            throws Exception {
        // 1 is the default port type. In PORT_TYPE_NAMES, slot 1 holds the
        // PORT_STR_PORT_TYPE_FIBRE text.
        long retval = 1;
        // The server is asked for the real value only when doesCimomSupport accepted this object
        // for the required version.
        if (_supportsPortTypes) {
            retval = super.PortType();
        }
        return retval;
    }

     public String getPortTypeAsString() {
          try {
               // The long is cast to int for indexing. An index past the table throws inside this
               // try and lands in the catch below.
               return PORT_TYPE_NAMES[(int)this.PortType()];
          } catch (Exception e) {
               JNfxLog.ERROR("Exception getting PortType",
                            "JEV_HBAPort.getPortTypeAsString");
               // Any failure, including a failed PortType read, returns the empty string from slot
               // 0 instead of throwing.
               return PORT_TYPE_NAMES[0];
          }
     }

     public static String portTypeToString(long type) {         
         // There is no range check here: a value outside 0 to 4 throws
         // ArrayIndexOutOfBoundsException. The table is filled here if no JEV_HBAPort has been
         // constructed yet.
         if (PORT_TYPE_NAMES[0] == null) {
              _initializeResources();
         }
         return PORT_TYPE_NAMES[(int)type];
     }

     private static void _initializeResources() {
          // The resource manager and the names are rebuilt on every construction. Because both
          // fields are static, every instance sees the latest load.
          _rscMgr = new JNfxResourceManager("PortPropertiesRsc");
          // Slot 0 is the text getPortTypeAsString returns on error.
          PORT_TYPE_NAMES[0] = "";
          PORT_TYPE_NAMES[1] = _rscMgr.getString("PORT_STR_PORT_TYPE_FIBRE");
          PORT_TYPE_NAMES[2] = _rscMgr.getString("PORT_STR_PORT_TYPE_ISCSI");
          PORT_TYPE_NAMES[3] = _rscMgr.getString("PORT_STR_PORT_TYPE_FCOE");
     }

     private void _setSupportsPortTypes(INaviObject naviObject) {
          JNfxVersionManager vMgr = JNfxVersionManager.getInstance();
          int requiredVersion = 2; 
          // The result is stored per instance, so two ports from different servers can answer
          // PortType differently.
          _supportsPortTypes = vMgr.doesCimomSupport(naviObject, requiredVersion);
     }
    /**
     * MethodName: GetInitiatorOptions
     * Parameters: the port id of the SP on which the HBA is located
     *             the initiator options, filled in on return
     * Purpose:  get options for connecting an HBA to the given port
     */
    public void GetInitiatorOptions(long spPortID, long[] initiatorOptions) 
        throws Exception{
        Param spPortIDParam = new Param("spPortID", spPortID);
        // The current contents of initiatorOptions are sent as the input array, so the caller's
        // values act as both input and output.
        Value[] tmp = new Value[initiatorOptions.length];
        for(int i = 0; i < initiatorOptions.length; i++) {
            tmp[i] = new Value(initiatorOptions[i]);
        }

        Param initiatorOptionParam = 
            new Param("initiatorOptions", tmp, "array");

        INaviActualParameter[] inParams = {
                spPortIDParam, initiatorOptionParam,
            };

        ParamArrayList outParams = new ParamArrayList();
        _naviObject.executeMethod("GetInitiatorOptions", inParams, outParams);
        
        // iterate over the returned parameters
        INaviActualParameter[] actualParams = (INaviActualParameter [])outParams.toArray(
            new INaviActualParameter[outParams.size()]);
        for(int ii = 0; ii < actualParams.length; ++ii) {
            if( actualParams[ii] != null) {
                // test for initiatorOptions
                if( actualParams[ii].getName().compareTo("initiatorOptions") == 0 ) {
                    try {
                        // An array reply is copied slot by slot. A scalar reply overwrites only
                        // slot 0.
                        if( actualParams[ii].getValue().getType().isArray() ) {
                            // Handle the array
                            INaviValue[] values = actualParams[ii].getValue().getAsArray();
                            // Copying stops at the shorter of the two arrays. With 3 slots and 5
                            // returned values, only the first 3 are copied. With 2 returned
                            // values, slot 2 keeps its input value.
                            for( int i = 0; i < values.length && i < initiatorOptions.length; i++) {
                                initiatorOptions[i] = values[i].getAsUInt();
                            }
                        } else {
                            // handle the single object
                            initiatorOptions[0] = actualParams[ii].getValue().getAsUInt();
                        }
                    } catch(Exception exc) {
                        // log the error
                        JNfxLog.ERROR(
                                "Exception retrieving output parameter initiatorOptions in method GetInitiatorOptions",
                                "GetInitiatorOptions");
                        // On failure slot 0 is zeroed before rethrowing. Slots already copied from
                        // an array reply keep their new values.
                        initiatorOptions[0] = 0;
                        throw exc;
                    }
                }
            }
        }

        return;
    }

    /**
     * MethodName: GetInitiatorOptionsA
     * Parameters: the port id of the SP on which the HBA is located
     *             the portal group id
     *             the initiator options, filled in on return
     * Purpose:  get options for connecting an HBA to the given port
     */
    public void GetInitiatorOptionsA(
        long spPortID, 
        long portalGroupID, 
        long[] initiatorOptions) 
        throws Exception {
        Param spPortIDParam = new Param("spPortID", spPortID);
        Param portalGroupIDParam = new Param("portalGroupID", portalGroupID);
        // Same exchange as GetInitiatorOptions, with portalGroupID sent as a second input.
        // initiatorOptions is again sent and then overwritten in place.
        Value[] tmp = new Value[initiatorOptions.length];
        for(int i = 0; i < initiatorOptions.length; i++) {
            tmp[i] = new Value(initiatorOptions[i]);
        }

        Param initiatorOptionParam = 
            new Param("initiatorOptions", tmp, "array");

        INaviActualParameter[] inParams = {
                spPortIDParam, portalGroupIDParam, initiatorOptionParam,
                };
        ParamArrayList outParams = new ParamArrayList();

        _naviObject.executeMethod("GetInitiatorOptionsA", inParams, outParams);
        
        // iterate over the returned parameters
        INaviActualParameter[] actualParams = (INaviActualParameter [])outParams.toArray(
            new INaviActualParameter[outParams.size()]);
        for(int ii = 0; ii < actualParams.length; ++ii) {
            if( actualParams[ii] != null) {
                // test for initiatorOptions
                if( actualParams[ii].getName().compareTo("initiatorOptions") == 0 ) {
                    try {
                        if( actualParams[ii].getValue().getType().isArray() ) {
                            // Handle the array
                            INaviValue[] values = actualParams[ii].getValue().getAsArray();
                            // Same bounds as GetInitiatorOptions: copying stops at the shorter
                            // array, and extra returned values are dropped.
                            for( int i = 0; i < values.length && i < initiatorOptions.length; i++) {
                                initiatorOptions[i] = values[i].getAsUInt();
                            }
                        } else {
                            // handle the single object
                            initiatorOptions[0] = actualParams[ii].getValue().getAsUInt();
                        }
                    } catch(Exception exc) {
                        // log the error
                        JNfxLog.ERROR(
                                "Exception retrieving output parameter initiatorOptions in method GetInitiatorOptionsA",
                                "GetInitiatorOptionsA");
                        // Same failure handling: slot 0 is zeroed, earlier copied slots stay, and
                        // the exception is rethrown.
                        initiatorOptions[0] = 0;
                        throw exc;
                    }
                }
            }
        }

        return;
    }

    /**
     * Calls the named method with the SP port id and the portal group id and returns its result,
     * or null when the server gives no value. Used by the "A"/"B" variants below.
     */
    private INaviValue _executeWithPortalGroup(String method, String portParamName, long spPortID,
            long portalGroupID) throws Exception {
        INaviActualParameter[] inParams = {
                new Param(portParamName, spPortID), new Param("portalGroupID", portalGroupID) };
        return _naviObject.executeMethod(method, inParams, new ParamArrayList());
    }

    /** Like GetInitiatorType, for the given portal group. A null reply gives type 0. */
    public long GetInitiatorTypeA(long spPortID, long portalGroupID) throws Exception {
        INaviValue returnValue = _executeWithPortalGroup("GetInitiatorTypeA", "spPortID", spPortID, portalGroupID);
        return (returnValue == null) ? 0 : returnValue.getAsUInt();
    }

    /** Like IsDefaultSystemType, for the given portal group. A null reply gives false. */
    public boolean IsDefaultSystemTypeA(long spPortID, long portalGroupID) throws Exception {
        INaviValue returnValue = _executeWithPortalGroup("IsDefaultSystemTypeA", "spPortID", spPortID, portalGroupID);
        return (returnValue != null) && returnValue.getAsBool();
    }

    /** Like GetHBASPPortStatePointerByID, for the given portal group. A null reply gives null. */
    public JEV_HBASPPortState GetHBASPPortStatePointerByIDA(long portID, long portalGroupID) throws Exception {
        INaviValue returnValue = _executeWithPortalGroup("GetHBASPPortStatePointerByIDA", "portID", portID, portalGroupID);
        return (returnValue == null) ? null : JEV_HBASPPortStateFactory.Create(returnValue.getAsObject(), true);
    }

    /** Like GetDeviceDriverNameA, for the given portal group. A null reply gives null. */
    public String GetDeviceDriverNameB(long spPortID, long portalGroupID) throws Exception {
        INaviValue returnValue = _executeWithPortalGroup("GetDeviceDriverNameB", "spPortID", spPortID, portalGroupID);
        return (returnValue == null) ? null : returnValue.getAsString();
    }
}
