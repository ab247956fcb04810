package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Class that models the SPDPEDevice device attached to the Storage
 * Processors of a CLARiiON Disk-Processor Enclosure (DPE) or
 * Storage-Processor Enclosure (SPE). It can also be attached to the
 * I/O Modules on the Intermediate Enclosure Module.
 */
public class JEV_SPDPEDeviceAuto extends JEV_SPDevice {

   /**
    * Each constructor only forwards to JEV_SPDevice; the guess flag and property list are handled
    * further up the hierarchy.
    */
   public JEV_SPDPEDeviceAuto(INaviObject naviObject) {
      super(naviObject);
   }

   public JEV_SPDPEDeviceAuto(INaviObject naviObject, boolean guess) { 
      super(naviObject,guess);
   }

   public JEV_SPDPEDeviceAuto(INaviObject naviObject,
                                               String[] propertyList) { 
      super(naviObject,propertyList);
   }

   public JEV_SPDPEDeviceAuto(INaviObject naviObject, boolean guess,
                                               String[] propertyList) { 
      super(naviObject,guess,propertyList);
   }


   /**
    * Property: NeedsDiscovery
    * Does this host adapter need LCC discovery?
    *
    * @return The property value.
    */
    public boolean NeedsDiscovery() throws Exception
    {
        boolean returnValue = false;
        // testProperty runs outside the try, so anything it throws reaches the caller without the
        // log entry below.
        testProperty("NeedsDiscovery");
        try {
            // A failed lookup or conversion is logged and rethrown, so the false default is never
            // returned on error.
            returnValue =  _naviObject.getPropertyByName("NeedsDiscovery").getValue().getAsBool();
        } catch (Exception ex) {
            String msg = "Exception detected obtaining property NeedsDiscovery in class EV_SPDPEDevice";
            JNfxLog.ERROR(msg,"EV_SPDPEDevice");
            throw ex;
        }
        return returnValue;
    }

   /**
    * Property: HasDataFailedOver
    * Has a data failover occurred on SP A?	Has a data failover occurred on SP B? 
    *
    * @return The property value.
    */
    public boolean HasDataFailedOver() throws Exception
    {
        boolean returnValue = false;
        // testProperty is called before the try, so anything it throws is not logged under this
        // class's tag.
        testProperty("HasDataFailedOver");
        try {
            // On failure the exception is rethrown after logging, so the false initial value is
            // only returned when the read itself yields false.
            returnValue =  _naviObject.getPropertyByName("HasDataFailedOver").getValue().getAsBool();
        } catch (Exception ex) {
            String msg = "Exception detected obtaining property HasDataFailedOver in class EV_SPDPEDevice";
            JNfxLog.ERROR(msg,"EV_SPDPEDevice");
            throw ex;
        }
        return returnValue;
    }

   /**
    * Property: HasCommandFailedOver
    * Has a command failover occurred on SP A?	Has a command failover occurred on SP B? 
    *
    * @return The property value.
    */
    public boolean HasCommandFailedOver() throws Exception
    {
        boolean returnValue = false;
        // testProperty runs before the try; only failures of the property read itself are logged
        // here.
        testProperty("HasCommandFailedOver");
        try {
            // Errors are logged and rethrown, never turned into false.
            returnValue =  _naviObject.getPropertyByName("HasCommandFailedOver").getValue().getAsBool();
        } catch (Exception ex) {
            String msg = "Exception detected obtaining property HasCommandFailedOver in class EV_SPDPEDevice";
            JNfxLog.ERROR(msg,"EV_SPDPEDevice");
            throw ex;
        }
        return returnValue;
    }

   /**
    * Property: CanOtherSPFailOver
    * Can other SP Failover For SP A?	Can other SP Failover For SP B? 
    *
    * @return The property value.
    */
    public boolean CanOtherSPFailOver() throws Exception
    {
        boolean returnValue = false;
        // testProperty runs outside the try, so its errors skip the log entry below.
        testProperty("CanOtherSPFailOver");
        try {
            // On any exception the caller sees it rethrown; false is never substituted.
            returnValue =  _naviObject.getPropertyByName("CanOtherSPFailOver").getValue().getAsBool();
        } catch (Exception ex) {
            String msg = "Exception detected obtaining property CanOtherSPFailOver in class EV_SPDPEDevice";
            JNfxLog.ERROR(msg,"EV_SPDPEDevice");
            throw ex;
        }
        return returnValue;
    }

   /**
    * Property: IsManualDiscoveryEnabled
    * Is Manual Discovery Enabled For SP A?	Is Manual Discovery Enabled For SP B? 
    *
    * @return The property value.
    */
    public boolean IsManualDiscoveryEnabled() throws Exception
    {
        boolean returnValue = false;
        // testProperty is called first, outside the try.
        testProperty("IsManualDiscoveryEnabled");
        try {
            // A failed read is logged and rethrown rather than reported as false.
            returnValue =  _naviObject.getPropertyByName("IsManualDiscoveryEnabled").getValue().getAsBool();
        } catch (Exception ex) {
            String msg = "Exception detected obtaining property IsManualDiscoveryEnabled in class EV_SPDPEDevice";
            JNfxLog.ERROR(msg,"EV_SPDPEDevice");
            throw ex;
        }
        return returnValue;
    }

   /**
    * Property: CanThisSPFailOver
    * Can this SP Failover?	Can this SP Failover? 
    *
    * @return The property value.
    */
    public boolean CanThisSPFailOver() throws Exception
    {
        boolean returnValue = false;
        // testProperty runs before the guarded read.
        testProperty("CanThisSPFailOver");
        try {
            // Errors are logged and rethrown, so false here always comes from the property value.
            returnValue =  _naviObject.getPropertyByName("CanThisSPFailOver").getValue().getAsBool();
        } catch (Exception ex) {
            String msg = "Exception detected obtaining property CanThisSPFailOver in class EV_SPDPEDevice";
            JNfxLog.ERROR(msg,"EV_SPDPEDevice");
            throw ex;
        }
        return returnValue;
    }

   /**
    * Property: IsIllegalCrossLoop
    * Is the Cabled Configuration Illegal. SP A to LCC 1 and SP B to LCC 0
    *
    * @return The property value.
    */
    public boolean IsIllegalCrossLoop() throws Exception
    {
        boolean returnValue = false;
        // Check IsLoopInfoValid before relying on this value; that property qualifies this one.
        testProperty("IsIllegalCrossLoop");
        try {
            // A failed read is logged and rethrown, not reported as a legal configuration.
            returnValue =  _naviObject.getPropertyByName("IsIllegalCrossLoop").getValue().getAsBool();
        } catch (Exception ex) {
            String msg = "Exception detected obtaining property IsIllegalCrossLoop in class EV_SPDPEDevice";
            JNfxLog.ERROR(msg,"EV_SPDPEDevice");
            throw ex;
        }
        return returnValue;
    }

   /**
    * Property: NumberOfCableConnections
    * Number of SP to LCC Connections. This number is a valid only for an EV_SPAtLCCDevice object.
    *
    * @return The property value.
    */
    public long NumberOfCableConnections() throws Exception
    {
        long returnValue = 0;
        // testProperty runs outside the try, so its errors are not logged here.
        testProperty("NumberOfCableConnections");
        try {
            // The value is read with getAsUInt and held in a long; on failure the exception is
            // rethrown, so 0 is only returned when the property really is 0.
            returnValue =  _naviObject.getPropertyByName("NumberOfCableConnections").getValue().getAsUInt();
        } catch (Exception ex) {
            String msg = "Exception detected obtaining property NumberOfCableConnections in class EV_SPDPEDevice";
            JNfxLog.ERROR(msg,"EV_SPDPEDevice");
            throw ex;
        }
        return returnValue;
    }

   /**
    * Property: IsLoopInfoValid
    * Is The IsIllegalCrossLoop information Valid
    *
    * @return The property value.
    */
    public boolean IsLoopInfoValid() throws Exception
    {
        boolean returnValue = false;
        // testProperty runs before the guarded read.
        testProperty("IsLoopInfoValid");
        try {
            // Errors are rethrown after logging; false is never substituted for a failed read.
            returnValue =  _naviObject.getPropertyByName("IsLoopInfoValid").getValue().getAsBool();
        } catch (Exception ex) {
            String msg = "Exception detected obtaining property IsLoopInfoValid in class EV_SPDPEDevice";
            JNfxLog.ERROR(msg,"EV_SPDPEDevice");
            throw ex;
        }
        return returnValue;
    }

   /**
    * Property: NumberOfNestLoopStates
    * Contains the Number of instances that will be returned by a call to the EV_HasNestLoopState Method
    *
    * @return The property value.
    */
    public long NumberOfNestLoopStates() throws Exception
    {
        long returnValue = 0;
        // testProperty runs outside the try, so its errors are not logged here.
        testProperty("NumberOfNestLoopStates");
        try {
            // This count should match the length of the array from EV_HasNestLoopState, but that
            // method returns null rather than an empty array when there are none, so a count of 0
            // pairs with null.
            returnValue =  _naviObject.getPropertyByName("NumberOfNestLoopStates").getValue().getAsUInt();
        } catch (Exception ex) {
            String msg = "Exception detected obtaining property NumberOfNestLoopStates in class EV_SPDPEDevice";
            JNfxLog.ERROR(msg,"EV_SPDPEDevice");
            throw ex;
        }
        return returnValue;
    }

   /**
    * Method: InitializeLocation
    * A class method used to set the deviceNumber of an instance
    *
    * @parameters:
    *    devicePrefix      For devices requiring a prefix
    *    deviceSuffix      For devices supporting a suffix
    *    busID             The bus identifer( SP A, SP B, unknown, uncreated )
    */
    @Override
    public void InitializeLocation(long devicePrefix, long deviceSuffix, long busID) throws Exception{
   
        // Parameters are passed by name, so these strings must keep the spelling the remote method
        // expects. No result is read, so failure only shows as an exception from executeMethod.
        INaviActualParameter[] inputParams1 = {new Param("devicePrefix",devicePrefix),new Param("deviceSuffix",deviceSuffix),new Param("busID",busID)};
        ParamArrayList outputParams1 = new ParamArrayList();
        _naviObject.executeMethod("InitializeLocation",inputParams1,outputParams1);
   }

   /**
    * Method: NeedsDiscovery
    * Does this host adapter need LCC discovery?	This method allows information about all host adapters to be retrived by specifying an index
    *
    * @parameters:
    *    index             0 == check For Host Adpaters On A and B, 1 == Check For Host Adapters On A, 2 == Check For Host Adapters On B
    */
    public boolean NeedsDiscovery(long index) throws Exception{
        // A null result from executeMethod also yields false, so false can mean either no or no
        // answer; callers cannot tell them apart.
        boolean returnValue = false;
   
        /* Set the input parameter values. */
        INaviActualParameter[] inputParams = {new Param("index",index)};
   
        /* Set the output parameter value. */
        ParamArrayList outputParams = new ParamArrayList();
   
        /* Call the executeMethod. */
        INaviValue result = _naviObject.executeMethod("NeedsDiscovery",inputParams,outputParams);
   
        /* Set the return value. */
   
        if (result != null) {
            try {
                returnValue = result.getAsBool();
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method NeedsDiscovery obtaining return result","NeedsDiscovery");
                throw ex;
            }
         }
         return returnValue;
   }

   /**
    * Method: HasDataFailedOver
    * Has a data failover occurred on SP A?	This method allows information about all host adapters to be retrived by specifying an index
    *
    * @parameters:
    *    index             0 == check For Host Adpaters On A and B, 1 == Check For Host Adapters On A, 2 == Check For Host Adapters On B
    */
    public boolean HasDataFailedOver(long index) throws Exception{
        // false is returned both for a real false and for a null result. index is forwarded
        // without a range check against 0..2.
        boolean returnValue = false;
   
        /* Set the input parameter values. */
        INaviActualParameter[] inputParams = {new Param("index",index)};
   
        /* Set the output parameter value. */
        ParamArrayList outputParams = new ParamArrayList();
   
        /* Call the executeMethod. */
        INaviValue result = _naviObject.executeMethod("HasDataFailedOver",inputParams,outputParams);
   
        /* Set the return value. */
   
        if (result != null) {
            try {
                returnValue = result.getAsBool();
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method HasDataFailedOver obtaining return result","HasDataFailedOver");
                throw ex;
            }
         }
         return returnValue;
   }

   /**
    * Method: HasCommandFailedOver
    * Has a command failover occurred on SP A?	This method allows information about all host adapters to be retrived by specifying an index
    *
    * @parameters:
    *    index             0 == check For Host Adpaters On A and B, 1 == Check For Host Adapters On A, 2 == Check For Host Adapters On B
    */
    public boolean HasCommandFailedOver(long index) throws Exception{
        // index outside 0..2 is passed on unchecked; a null result reads as false.
        boolean returnValue = false;
   
        /* Set the input parameter values. */
        INaviActualParameter[] inputParams = {new Param("index",index)};
   
        /* Set the output parameter value. */
        ParamArrayList outputParams = new ParamArrayList();
   
        /* Call the executeMethod. */
        INaviValue result = _naviObject.executeMethod("HasCommandFailedOver",inputParams,outputParams);
   
        /* Set the return value. */
   
        if (result != null) {
            try {
                returnValue = result.getAsBool();
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method HasCommandFailedOver obtaining return result","HasCommandFailedOver");
                throw ex;
            }
         }
         return returnValue;
   }

   /**
    * Method: CanOtherSPFailOver
    * Can other SP Failover For SP A?	This method allows information about all host adapters to be retrived by specifying an index
    *
    * @parameters:
    *    index             0 == check For Host Adpaters On A and B, 1 == Check For Host Adapters On A, 2 == Check For Host Adapters On B
    */
    public boolean CanOtherSPFailOver(long index) throws Exception{
        // A null result gives false, the same as a real false.
        boolean returnValue = false;
   
        /* Set the input parameter values. */
        INaviActualParameter[] inputParams = {new Param("index",index)};
   
        /* Set the output parameter value. */
        ParamArrayList outputParams = new ParamArrayList();
   
        /* Call the executeMethod. */
        INaviValue result = _naviObject.executeMethod("CanOtherSPFailOver",inputParams,outputParams);
   
        /* Set the return value. */
   
        if (result != null) {
            try {
                returnValue = result.getAsBool();
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method CanOtherSPFailOver obtaining return result","CanOtherSPFailOver");
                throw ex;
            }
         }
         return returnValue;
   }

   /**
    * Method: IsManualDiscoveryEnabled
    * Is Manual Discovery Enabled For SP A?	This method allows information about all host adapters to be retrived by specifying an index
    *
    * @parameters:
    *    index             0 == check For Host Adpaters On A and B, 1 == Check For Host Adapters On A, 2 == Check For Host Adapters On B
    */
    public boolean IsManualDiscoveryEnabled(long index) throws Exception{
        // false covers both a disabled result and no result at all.
        boolean returnValue = false;
   
        /* Set the input parameter values. */
        INaviActualParameter[] inputParams = {new Param("index",index)};
   
        /* Set the output parameter value. */
        ParamArrayList outputParams = new ParamArrayList();
   
        /* Call the executeMethod. */
        INaviValue result = _naviObject.executeMethod("IsManualDiscoveryEnabled",inputParams,outputParams);
   
        /* Set the return value. */
   
        if (result != null) {
            try {
                returnValue = result.getAsBool();
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method IsManualDiscoveryEnabled obtaining return result","IsManualDiscoveryEnabled");
                throw ex;
            }
         }
         return returnValue;
   }

   /**
    * Method: CanThisSPFailOver
    * Can this SP Failover?	This method allows information about all host adapters to be retrived by specifying an index
    *
    * @parameters:
    *    index             0 == check For Host Adpaters On A and B, 1 == Check For Host Adapters On A, 2 == Check For Host Adapters On B
    */
    public boolean CanThisSPFailOver(long index) throws Exception{
        // index is not range-checked here; a null result reads as false.
        boolean returnValue = false;
   
        /* Set the input parameter values. */
        INaviActualParameter[] inputParams = {new Param("index",index)};
   
        /* Set the output parameter value. */
        ParamArrayList outputParams = new ParamArrayList();
   
        /* Call the executeMethod. */
        INaviValue result = _naviObject.executeMethod("CanThisSPFailOver",inputParams,outputParams);
   
        /* Set the return value. */
   
        if (result != null) {
            try {
                returnValue = result.getAsBool();
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method CanThisSPFailOver obtaining return result","CanThisSPFailOver");
                throw ex;
            }
         }
         return returnValue;
   }

   /**
    * Method: IsIllegalCrossLoop
    * Is this cabling configuration illegal? Invalid Cross Loop Configuration–A cabling configuration in which a path links LCC0 on Bus0 to LCC1 on Bus1 or conversely, LCC0 on Bus1 to LCC1 on Bus0. These combinations link two buses together via an LCC and are illegal. 	This method allows information about all host adapters to be retrived by specifying an index
    *
    * @parameters:
    *    index             0 == check For Host Adpaters On A and B, 1 == Check For Host Adapters On A, 2 == Check For Host Adapters On B
    */
    public boolean IsIllegalCrossLoop(long index) throws Exception{
        // A null result yields false, which reads as a legal cabling configuration.
        boolean returnValue = false;
   
        /* Set the input parameter values. */
        INaviActualParameter[] inputParams = {new Param("index",index)};
   
        /* Set the output parameter value. */
        ParamArrayList outputParams = new ParamArrayList();
   
        /* Call the executeMethod. */
        INaviValue result = _naviObject.executeMethod("IsIllegalCrossLoop",inputParams,outputParams);
   
        /* Set the return value. */
   
        if (result != null) {
            try {
                returnValue = result.getAsBool();
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method IsIllegalCrossLoop obtaining return result","IsIllegalCrossLoop");
                throw ex;
            }
         }
         return returnValue;
   }

   /**
    * Method: GetNumberOfCableConnections
    * Gets the number of actualCableConnection SP going to LCCs for Host Device.
    *
    * @parameters:
    *    index             The device number from 0 to the number of SP to LCC links
    */
    public long GetNumberOfCableConnections(long index) throws Exception{
        // Returns 0 both for a null result and for a real count of zero.
        long returnValue = 0;
   
        /* Set the input parameter values. */
        INaviActualParameter[] inputParams = {new Param("index",index)};
   
        /* Set the output parameter value. */
        ParamArrayList outputParams = new ParamArrayList();
   
        /* Call the executeMethod. */
        INaviValue result = _naviObject.executeMethod("GetNumberOfCableConnections",inputParams,outputParams);
   
        /* Set the return value. */
   
        if (result != null) {
            try {
                returnValue = result.getAsUInt();
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method GetNumberOfCableConnections obtaining return result","GetNumberOfCableConnections");
                throw ex;
            }
         }
         return returnValue;
   }

   /**
    * Method: GetCableConnectionPrefix
    * Gets the cabled SP to LCC connection prefix, specifically the BusID.
    *
    * @parameters:
    *    lccIndex          The SP to LCC connection for Host Device SP object [0, NumberOfCableConnections-1]
    *    index             The device number (LCC) of the cabled connection
    */
    public long GetCableConnectionPrefix(long lccIndex, long index) throws Exception{
        // lccIndex should lie in [0, NumberOfCableConnections-1]; it is forwarded without a range
        // check. A null result gives 0.
        long returnValue = 0;
   
        /* Set the input parameter values. */
        INaviActualParameter[] inputParams = {new Param("lccIndex",lccIndex),new Param("index",index)};
   
        /* Set the output parameter value. */
        ParamArrayList outputParams = new ParamArrayList();
   
        /* Call the executeMethod. */
        INaviValue result = _naviObject.executeMethod("GetCableConnectionPrefix",inputParams,outputParams);
   
        /* Set the return value. */
   
        if (result != null) {
            try {
                returnValue = result.getAsUInt();
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method GetCableConnectionPrefix obtaining return result","GetCableConnectionPrefix");
                throw ex;
            }
         }
         return returnValue;
   }

   /**
    * Method: GetCableConnectionBusID
    * Gets the cabled SP bus ID.
    *
    * @parameters:
    *    busIndex          The cabled BusID 0 (SP_A), 1 (SP-B), invalid
    */
    public long GetCableConnectionBusID(long busIndex) throws Exception{
        // busIndex is not checked here; the remote method decides how an invalid bus is reported.
        // A null result gives 0.
        long returnValue = 0;
   
        /* Set the input parameter values. */
        INaviActualParameter[] inputParams = {new Param("busIndex",busIndex)};
   
        /* Set the output parameter value. */
        ParamArrayList outputParams = new ParamArrayList();
   
        /* Call the executeMethod. */
        INaviValue result = _naviObject.executeMethod("GetCableConnectionBusID",inputParams,outputParams);
   
        /* Set the return value. */
   
        if (result != null) {
            try {
                returnValue = result.getAsUInt();
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method GetCableConnectionBusID obtaining return result","GetCableConnectionBusID");
                throw ex;
            }
         }
         return returnValue;
   }

   /**
    * Method: GetCableConnectionPrefixAsInteger
    * Get the Prefix for the Cabled Connection of the Host Device to its LCC. This can be used if the actual LCC is not successfully discovered. This allows data from a connected LCC chain of devices to be queried. The prefix can then be used with the InitializeLocation() Method to construct a SPDriveSlot instance that will yeild bind statistics to any drive in the LCC chain. LCC0 is 0. LCC1 is 2.
    *
    * @parameters:
    *    lccIndex          The SP to LCC connection for Host Device SP object [0, NumberOfCableConnections-1]
    *    index             The cabled LCC prefix.
    */
    public long GetCableConnectionPrefixAsInteger(long lccIndex, long index) throws Exception{
        // Neither index is range-checked before the call.
        long returnValue = 0;
   
        /* Set the input parameter values. */
        INaviActualParameter[] inputParams = {new Param("lccIndex",lccIndex),new Param("index",index)};
   
        /* Set the output parameter value. */
        ParamArrayList outputParams = new ParamArrayList();
   
        /* Call the executeMethod. */
        INaviValue result = _naviObject.executeMethod("GetCableConnectionPrefixAsInteger",inputParams,outputParams);
   
        /* Set the return value. */
   
        if (result != null) {
            try {
                // A null result leaves 0, the same value as LCC0, so no result cannot be told
                // apart from LCC0.
                returnValue = result.getAsUInt();
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method GetCableConnectionPrefixAsInteger obtaining return result","GetCableConnectionPrefixAsInteger");
                throw ex;
            }
         }
         return returnValue;
   }

   /**
    * Method: DiscoverConfigurationChanges
    *
    * @parameters:
    *    busId             Storage Processor for which discovery is to be performed( 0 = SP A, 1 = SP B,)
    */
    public JEV_ERROR DiscoverConfigurationChanges(long busId) throws Exception{
        // Returns null when the remote call gives no result; otherwise the result is copied into
        // an EV_ERROR object and wrapped, so callers must null-check before reading the error.
        JEV_ERROR returnValue = null;
   
        /* Set the input parameter values. */
        INaviActualParameter[] inputParams = {new Param("busId",busId)};
   
        /* Set the output parameter value. */
        ParamArrayList outputParams = new ParamArrayList();
   
        /* Call the executeMethod. */
        INaviValue result = _naviObject.executeMethod("DiscoverConfigurationChanges",inputParams,outputParams);
   
        /* Set the return value. */
   
        if (result != null) {
            try {
                returnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(result,"EV_ERROR"),true);
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method DiscoverConfigurationChanges obtaining return result","DiscoverConfigurationChanges");
                throw ex;
            }
         }
         return returnValue;
   }

   /**
    * Method: FailbackLoop
    *
    * @parameters:
    *    busId             0 = SP_A, 1 = SP_B
    */
    public JEV_ERROR FailbackLoop(long busId) throws Exception{
        // null is returned when there is no result; busId is forwarded unchecked.
        JEV_ERROR returnValue = null;
   
        /* Set the input parameter values. */
        INaviActualParameter[] inputParams = {new Param("busId",busId)};
   
        /* Set the output parameter value. */
        ParamArrayList outputParams = new ParamArrayList();
   
        /* Call the executeMethod. */
        INaviValue result = _naviObject.executeMethod("FailbackLoop",inputParams,outputParams);
   
        /* Set the return value. */
   
        if (result != null) {
            try {
                returnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(result,"EV_ERROR"),true);
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method FailbackLoop obtaining return result","FailbackLoop");
                throw ex;
            }
         }
         return returnValue;
   }

   /**
    * Method: SetOtherSPFailoverAllowed
    *
    * @parameters:
    *    TrueAllowedFalseDisallowed True == Allow Data on this bus to failover to the other bus in the event of a loop failure, False == No Data failover
    *    busId             0 = SP_A, 1 = SP_B
    */
    public JEV_ERROR SetOtherSPFailoverAllowed(boolean trueAllowedFalseDisallowed, long busId) throws Exception{
        // Returns null when the remote call gives no result, otherwise the wrapped EV_ERROR.
        JEV_ERROR returnValue = null;
   
        /* Set the input parameter values. */
        INaviActualParameter[] inputParams = {new Param("TrueAllowedFalseDisallowed",trueAllowedFalseDisallowed),new Param("busId",busId)};
   
        /* Set the output parameter value. */
        ParamArrayList outputParams = new ParamArrayList();
   
        /* Call the executeMethod. */
        INaviValue result = _naviObject.executeMethod("SetOtherSPFailoverAllowed",inputParams,outputParams);
   
        /* Set the return value. */
   
        if (result != null) {
            try {
                returnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(result,"EV_ERROR"),true);
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method SetOtherSPFailoverAllowed obtaining return result","SetOtherSPFailoverAllowed");
                throw ex;
            }
         }
         return returnValue;
   }

   /**
    * Method: SetThisSPFailoverAllowed
    *
    * @parameters:
    *    TrueAllowedFalseDisallowed True == To Allow Failover of the paths on this bus to the other bus to correct path errors, False == Disallow Paths From Failing from this bus to the other bus
    *    busId             0 = SP_A, 1 = SP_B
    */
    public JEV_ERROR SetThisSPFailoverAllowed(boolean trueAllowedFalseDisallowed, long busId) throws Exception{
        // Returns null when the remote call gives no result, otherwise the wrapped EV_ERROR; busId
        // is not range-checked.
        JEV_ERROR returnValue = null;
   
        /* Set the input parameter values. */
        INaviActualParameter[] inputParams = {new Param("TrueAllowedFalseDisallowed",trueAllowedFalseDisallowed),new Param("busId",busId)};
   
        /* Set the output parameter value. */
        ParamArrayList outputParams = new ParamArrayList();
   
        /* Call the executeMethod. */
        INaviValue result = _naviObject.executeMethod("SetThisSPFailoverAllowed",inputParams,outputParams);
   
        /* Set the return value. */
   
        if (result != null) {
            try {
                returnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(result,"EV_ERROR"),true);
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method SetThisSPFailoverAllowed obtaining return result","SetThisSPFailoverAllowed");
                throw ex;
            }
         }
         return returnValue;
   }

   /**
    * Method: SetLoopDiscoveryMode
    *
    * @parameters:
    *    ManualTrueAutomaticFalse  True == poll out the loop configuration, False == use automatic discovery mecanism
    *    busId             0 = SP_A, 1 = SP_B
    */
    public JEV_ERROR SetLoopDiscoveryMode(boolean manualTrueAutomaticFalse, long busId) throws Exception{
        // true selects manual polling, false automatic discovery; null is returned when there is
        // no result.
        JEV_ERROR returnValue = null;
   
        /* Set the input parameter values. */
        INaviActualParameter[] inputParams = {new Param("ManualTrueAutomaticFalse",manualTrueAutomaticFalse),new Param("busId",busId)};
   
        /* Set the output parameter value. */
        ParamArrayList outputParams = new ParamArrayList();
   
        /* Call the executeMethod. */
        INaviValue result = _naviObject.executeMethod("SetLoopDiscoveryMode",inputParams,outputParams);
   
        /* Set the return value. */
   
        if (result != null) {
            try {
                returnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(result,"EV_ERROR"),true);
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method SetLoopDiscoveryMode obtaining return result","SetLoopDiscoveryMode");
                throw ex;
            }
         }
         return returnValue;
   }

   /**
    * Method: IsLoopInfoValid
    * Is The loop information Valid
    *
    * @parameters:
    *    index             The index of the loop to be checked. 0 == check using busID in the objectName of this instance of the SP Device, 1 == Check For Loop/Bus 0, 2 == Check For Loop/Bus 1
    */
    public boolean IsLoopInfoValid(long index) throws Exception{
        // false is also returned when there is no result, which reads the same as invalid loop
        // information.
        boolean returnValue = false;
   
        /* Set the input parameter values. */
        INaviActualParameter[] inputParams = {new Param("index",index)};
   
        /* Set the output parameter value. */
        ParamArrayList outputParams = new ParamArrayList();
   
        /* Call the executeMethod. */
        INaviValue result = _naviObject.executeMethod("IsLoopInfoValid",inputParams,outputParams);
   
        /* Set the return value. */
   
        if (result != null) {
            try {
                returnValue = result.getAsBool();
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method IsLoopInfoValid obtaining return result","IsLoopInfoValid");
                throw ex;
            }
         }
         return returnValue;
   }

   /**
    * Method: UpdateSPDPEDevice
    * Hook for EV_ProcedureCall. This method needs to be called to update the state of this object.
    *
    * @parameters:
    *    rightHandSide     If a Reference Property was provided, this is the class that it points to.  Null otherwise
    */
    public boolean UpdateSPDPEDevice(JEV_NestLoopState rightHandSide) throws Exception{
        // rightHandSide must be non-null; its instance name is read to build the parameter, so
        // null throws before any remote call. Only the name is sent, not the object.
        boolean returnValue = false;
   
        /* Set the input parameter values. */
        INaviActualParameter[] inputParams = {new Param("rightHandSide",rightHandSide.getNaviObject().getInstanceName())};
   
        /* Set the output parameter value. */
        ParamArrayList outputParams = new ParamArrayList();
   
        /* Call the executeMethod. */
        INaviValue result = _naviObject.executeMethod("UpdateSPDPEDevice",inputParams,outputParams);
   
        /* Set the return value. */
   
        if (result != null) {
            try {
                returnValue = result.getAsBool();
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method UpdateSPDPEDevice obtaining return result","UpdateSPDPEDevice");
                throw ex;
            }
         }
         return returnValue;
   }

   
   /**
    * Returns null, not an empty array, when no EV_NestLoopState instances are associated; callers
    * must null-check.
    */
   public JEV_NestLoopState[] EV_HasNestLoopState(String[] propertyList)
   {
      JEV_NestLoopState[] returnValues = null;
      INaviObject[] returnNaviObjs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators( "EV_HasNestLoopState", "EV_NestLoopState", propertyList));
      if( returnNaviObjs != null && returnNaviObjs.length != 0)
      {
        int returnSize = returnNaviObjs.length;
        returnValues = new JEV_NestLoopState[returnSize];
      
        // Elements keep the order of the association results, and each is created with the same
        // propertyList used for the query.
        for( int i = 0; i < returnSize; i++)
          returnValues[i] = JEV_NestLoopStateFactory.Create( returnNaviObjs[i], propertyList);  
      }

      return returnValues;
   }
}
