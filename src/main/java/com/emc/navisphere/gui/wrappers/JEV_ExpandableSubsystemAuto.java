/*
 * Wraps one remote managed object so GUI code can read its subsystem properties, call its
 * server-side methods and follow its associations as typed Java values. Property getters first
 * pass a name to testProperty, then read that property from the inherited _naviObject and convert
 * it. Method wrappers pack their arguments into Param objects, call executeMethod by name and turn
 * the reply into a typed value or a wrapper built by a factory. Association getters ask
 * _naviObject for associated instances and wrap each one. Each of these three paths finds its
 * target by a string name, so each string must keep matching what the remote side uses.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Declares no fields of its own. Every method reads from or calls through the inherited
 * _naviObject, so all state stays in the superclass and on the remote object.
 */
public class JEV_ExpandableSubsystemAuto extends JEV_ChameleonSubsystem {
   /**
    * Each of the four constructors passes its arguments unchanged to the matching superclass
    * constructor and does nothing else. How testObj, locked and props are kept and used is decided
    * there.
    */
   public JEV_ExpandableSubsystemAuto(INaviObject testObj) {
      super(testObj);
   }

   public JEV_ExpandableSubsystemAuto(INaviObject testObj, boolean locked){
      super(testObj, locked);
   }

   public JEV_ExpandableSubsystemAuto(INaviObject testObj, String[] props) {
      super(testObj, props);
   }

   public JEV_ExpandableSubsystemAuto(INaviObject testObj,
                                      boolean locked,
                                      String[] props) {
      super(testObj, locked, props);
   }

   /**
    * Reads an unsigned-integer property through the steps every scalar getter here repeats:
    * testProperty with the same name, a lookup by name, one conversion, and on failure a log entry
    * followed by rethrowing the same exception. The initial 0 is overwritten on success and is
    * never returned on failure, so a caller gets the property value or an exception.
    */
   public long MaxNumberOfFlexIOModulesPerSP() throws Exception {
      long retVal = 0;
      // Called before the try block, so anything it throws reaches the caller without the error
      // log below. The name passed here must be the same string used in the lookup.
      testProperty("MaxNumberOfFlexIOModulesPerSP");
      try {
          // If the property is absent or its value cannot be read as an unsigned integer, the
          // exception raised anywhere in this chain lands in the catch below.
          retVal = 
            _naviObject.getPropertyByName("MaxNumberOfFlexIOModulesPerSP")
             .getValue().getAsUInt();
      } catch (Exception e) {
            // The log message and tag both say EV_ExpandableSubsystem, so searching logs for this
            // wrapper's own class name will not find these entries.
            JNfxLog.ERROR(
               "Exception detected obtaining property " +
               "MaxNumberOfFlexIOModulesPerSP in class EV_ExpandableSubsystem",
            "EV_ExpandableSubsystem");
         // Rethrowing the caught exception keeps its original type and stack trace for the caller,
         // as the method's throws Exception clause allows.
         throw e;
      }
      return retVal;
   }

   /**
    * Same read steps as MaxNumberOfFlexIOModulesPerSP; only the property name and the logged name
    * differ.
    */
   public long MaxNumberOfFlexBackEndPortsPerSP() throws Exception {
      long retVal = 0;
      testProperty("MaxNumberOfFlexBackEndPortsPerSP");
      try {
          retVal = 
            _naviObject.getPropertyByName("MaxNumberOfFlexBackEndPortsPerSP")
             .getValue().getAsUInt();
      } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception detected obtaining property " +
               "MaxNumberOfFlexBackEndPortsPerSP in class EV_ExpandableSubsystem",
            "EV_ExpandableSubsystem");
         throw e;
      }
      return retVal;
   }

   /**
    * Same read steps for the Fibre Channel port limit; a failure is logged and rethrown, never
    * replaced by 0.
    */
   public long MaxNumberOfFlexFibreChannelPortsPerSP() throws Exception {
      long retVal = 0;
      testProperty("MaxNumberOfFlexFibreChannelPortsPerSP");
      try {
          retVal = 
            _naviObject.getPropertyByName("MaxNumberOfFlexFibreChannelPortsPerSP")
             .getValue().getAsUInt();
      } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception detected obtaining property " +
               "MaxNumberOfFlexFibreChannelPortsPerSP in class EV_ExpandableSubsystem",
            "EV_ExpandableSubsystem");
         throw e;
      }
      return retVal;
   }

   /**
    * Same read steps; this value and the two iSCSI limits below are separate reads, and none is
    * derived from the others here.
    */
   public long MaxNumberOfFlexiSCSIPortsPerSP() throws Exception {
      long retVal = 0;
      testProperty("MaxNumberOfFlexiSCSIPortsPerSP");
      try {
          retVal = 
            _naviObject.getPropertyByName("MaxNumberOfFlexiSCSIPortsPerSP")
             .getValue().getAsUInt();
      } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception detected obtaining property " +
               "MaxNumberOfFlexiSCSIPortsPerSP in class EV_ExpandableSubsystem",
            "EV_ExpandableSubsystem");
         throw e;
      }
      return retVal;
   }

   /**
    * Same read steps for the 10G iSCSI limit, read on its own and not checked against
    * MaxNumberOfFlexiSCSIPortsPerSP.
    */
   public long MaxNumberOfFlex10GiSCSIPortsPerSP() throws Exception {
      long retVal = 0;
      testProperty("MaxNumberOfFlex10GiSCSIPortsPerSP");
      try {
          retVal = 
            _naviObject.getPropertyByName("MaxNumberOfFlex10GiSCSIPortsPerSP")
             .getValue().getAsUInt();
      } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception detected obtaining property " +
               "MaxNumberOfFlex10GiSCSIPortsPerSP in class EV_ExpandableSubsystem",
            "EV_ExpandableSubsystem");
         throw e;
      }
      return retVal;
   }

   /**
    * Read directly from the server rather than computed here as the sum or maximum of the two
    * iSCSI limits above.
    */
   public long MaxNumberOfCombinedFlexiSCSIPortsPerSP() throws Exception {
      long retVal = 0;
      testProperty("MaxNumberOfCombinedFlexiSCSIPortsPerSP");
      try {
          retVal = 
            _naviObject.getPropertyByName("MaxNumberOfCombinedFlexiSCSIPortsPerSP")
             .getValue().getAsUInt();
      } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception detected obtaining property " +
               "MaxNumberOfCombinedFlexiSCSIPortsPerSP in class EV_ExpandableSubsystem",
            "EV_ExpandableSubsystem");
         throw e;
      }
      return retVal;
   }

   /**
    * Same read steps for the FCoE port limit.
    */
   public long MaxNumberOfFlexFCoEPortsPerSP() throws Exception {
      long retVal = 0;
      testProperty("MaxNumberOfFlexFCoEPortsPerSP");
      try {
          retVal = 
            _naviObject.getPropertyByName("MaxNumberOfFlexFCoEPortsPerSP")
             .getValue().getAsUInt();
      } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception detected obtaining property " +
               "MaxNumberOfFlexFCoEPortsPerSP in class EV_ExpandableSubsystem",
            "EV_ExpandableSubsystem");
         throw e;
      }
      return retVal;
   }

   /**
    * Same read steps; this property name spells Backend in lower case, unlike
    * MaxNumberOfFlexBackEndPortsPerSP above, and the string must match exactly.
    */
   public long MaxNumberOfFlexSASBackendPortsPerSP() throws Exception {
      long retVal = 0;
      testProperty("MaxNumberOfFlexSASBackendPortsPerSP");
      try {
          retVal = 
            _naviObject.getPropertyByName("MaxNumberOfFlexSASBackendPortsPerSP")
             .getValue().getAsUInt();
      } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception detected obtaining property " +
               "MaxNumberOfFlexSASBackendPortsPerSP in class EV_ExpandableSubsystem",
            "EV_ExpandableSubsystem");
         throw e;
      }
      return retVal;
   }

   /**
    * Same read steps for the SAS front-end limit.
    */
   public long MaxNumberOfFlexSASFrontendPortsPerSP() throws Exception {
      long retVal = 0;
      testProperty("MaxNumberOfFlexSASFrontendPortsPerSP");
      try {
          retVal = 
            _naviObject.getPropertyByName("MaxNumberOfFlexSASFrontendPortsPerSP")
             .getValue().getAsUInt();
      } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception detected obtaining property " +
               "MaxNumberOfFlexSASFrontendPortsPerSP in class EV_ExpandableSubsystem",
            "EV_ExpandableSubsystem");
         throw e;
      }
      return retVal;
   }

   /**
    * A per-port limit rather than a per-SP one. SetMaxVlanPerPort further down sends a maxVlan
    * value, but nothing here compares the two.
    */
   public long MaxNumberOfVlanPerPort() throws Exception {
      long retVal = 0;
      testProperty("MaxNumberOfVlanPerPort");
      try {
          retVal = 
            _naviObject.getPropertyByName("MaxNumberOfVlanPerPort")
             .getValue().getAsUInt();
      } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception detected obtaining property " +
               "MaxNumberOfVlanPerPort in class EV_ExpandableSubsystem",
            "EV_ExpandableSubsystem");
         throw e;
      }
      return retVal;
   }

   /**
    * Reads an array property and copies it element by element into a new long array of the same
    * length. An empty property yields an empty array rather than null.
    */
   public long[] CurrentSPSubFRUTypes() throws Exception {
      long[] retVal = null;
      testProperty("CurrentSPSubFRUTypes");
      try {
	 // If getAsArray fails, or returns null so that v.length throws, control goes to the catch and
	 // retVal is never returned.
	 INaviValue[] v = 
            _naviObject.getPropertyByName("CurrentSPSubFRUTypes").getValue().getAsArray();
         retVal = new long[v.length];
	 // Example: a value holding three elements gives retVal of length 3, filled in index order. If
	 // the second element cannot be read as an unsigned integer, the partial array is dropped and
	 // the exception is rethrown.
	 for (int i = 0; i < retVal.length; i++) {
	    retVal[i] = v[i].getAsUInt();
         }

      } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception detected obtaining property " +
               "CurrentSPSubFRUTypes in class EV_ExpandableSubsystem",
            "EV_ExpandableSubsystem");
         throw e;
      }
      return retVal;
   }

   /**
    * A count reported as a property. EV_HasFlexPortList below returns the associated port objects,
    * and nothing here checks that the count and that list agree.
    */
   public long NumberFlexPorts() throws Exception {
      long retVal = 0;
      testProperty("NumberFlexPorts");
      try {
          retVal = 
            _naviObject.getPropertyByName("NumberFlexPorts")
             .getValue().getAsUInt();
      } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception detected obtaining property " +
               "NumberFlexPorts in class EV_ExpandableSubsystem",
            "EV_ExpandableSubsystem");
         throw e;
      }
      return retVal;
   }

   /**
    * Boolean variant of the read steps. getAsBool supplies the value, and the initial false only
    * holds the place until it is assigned.
    */
   public boolean IsDeltaPollSupported() throws Exception {
      boolean retVal = false;
      testProperty("IsDeltaPollSupported");
      try {
          retVal = 
            _naviObject.getPropertyByName("IsDeltaPollSupported")
             .getValue().getAsBool();
      } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception detected obtaining property " +
               "IsDeltaPollSupported in class EV_ExpandableSubsystem",
            "EV_ExpandableSubsystem");
         throw e;
      }
      return retVal;
   }

   /**
    * Array read with the same element-by-element copy as CurrentSPSubFRUTypes. A failure on any
    * element discards the whole result.
    */
   public long[] SupportedSLICTypes() throws Exception {
      long[] retVal = null;
      testProperty("SupportedSLICTypes");
      try {
	 INaviValue[] v = 
            _naviObject.getPropertyByName("SupportedSLICTypes").getValue().getAsArray();
         retVal = new long[v.length];
	 for (int i = 0; i < retVal.length; i++) {
	    retVal[i] = v[i].getAsUInt();
         }

      } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception detected obtaining property " +
               "SupportedSLICTypes in class EV_ExpandableSubsystem",
            "EV_ExpandableSubsystem");
         throw e;
      }
      return retVal;
   }

   /**
    * Read separately from SupportedSLICTypes. Nothing here checks that the two arrays have equal
    * length or that their indexes line up, so callers pairing them by index must check that
    * themselves.
    */
   public String[] SupportedSLICLabels() throws Exception {
      String[] retVal = null;
      testProperty("SupportedSLICLabels");
      try {
	 INaviValue[] v = 
            _naviObject.getPropertyByName("SupportedSLICLabels").getValue().getAsArray();
         retVal = new String[v.length];
	 for (int i = 0; i < retVal.length; i++) {
	    retVal[i] = v[i].getAsString();
         }

      } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception detected obtaining property " +
               "SupportedSLICLabels in class EV_ExpandableSubsystem",
            "EV_ExpandableSubsystem");
         throw e;
      }
      return retVal;
   }

   /**
    * String variant. getAsString supplies the value; the initial "unavailable" is overwritten on
    * success and never reached on failure, because the exception is rethrown.
    */
   public String UEMVersionNumber() throws Exception {
      String retVal = "unavailable";
      testProperty("UEMVersionNumber");
      try {
          retVal = 
            _naviObject.getPropertyByName("UEMVersionNumber")
             .getValue().getAsString();
      } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception detected obtaining property " +
               "UEMVersionNumber in class EV_ExpandableSubsystem",
            "EV_ExpandableSubsystem");
         throw e;
      }
      return retVal;
   }

   /**
    * The only getter here that converts with getAsDouble. The value is returned as read, with no
    * unit conversion.
    */
   public double EITimeStamp() throws Exception {
      double retVal = 0;
      testProperty("EITimeStamp");
      try {
          retVal = 
            _naviObject.getPropertyByName("EITimeStamp")
             .getValue().getAsDouble();
      } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception detected obtaining property " +
               "EITimeStamp in class EV_ExpandableSubsystem",
            "EV_ExpandableSubsystem");
         throw e;
      }
      return retVal;
   }

   /**
    * Unsigned read with the same log-and-rethrow handling as the other scalar getters.
    */
   public long EIWindowDuration() throws Exception {
      long retVal = 0;
      testProperty("EIWindowDuration");
      try {
          retVal = 
            _naviObject.getPropertyByName("EIWindowDuration")
             .getValue().getAsUInt();
      } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception detected obtaining property " +
               "EIWindowDuration in class EV_ExpandableSubsystem",
            "EV_ExpandableSubsystem");
         throw e;
      }
      return retVal;
   }

   /**
    * Unsigned read of a status value. The number is returned raw; no mapping to a meaning is done
    * here.
    */
   public long EIInputPowerStatus() throws Exception {
      long retVal = 0;
      testProperty("EIInputPowerStatus");
      try {
          retVal = 
            _naviObject.getPropertyByName("EIInputPowerStatus")
             .getValue().getAsUInt();
      } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception detected obtaining property " +
               "EIInputPowerStatus in class EV_ExpandableSubsystem",
            "EV_ExpandableSubsystem");
         throw e;
      }
      return retVal;
   }

   /**
    * Same raw unsigned read as EIInputPowerStatus, under its own property name.
    */
   public long EIArrayUtilizationStatus() throws Exception {
      long retVal = 0;
      testProperty("EIArrayUtilizationStatus");
      try {
          retVal = 
            _naviObject.getPropertyByName("EIArrayUtilizationStatus")
             .getValue().getAsUInt();
      } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception detected obtaining property " +
               "EIArrayUtilizationStatus in class EV_ExpandableSubsystem",
            "EV_ExpandableSubsystem");
         throw e;
      }
      return retVal;
   }

   /**
    * Array read copied element by element with getAsUInt. GetEIInputPowerValues below fetches
    * values under a related name through a method call instead of a property read.
    */
   public long[] EIInputPowerValues() throws Exception {
      long[] retVal = null;
      testProperty("EIInputPowerValues");
      try {
	 INaviValue[] v = 
            _naviObject.getPropertyByName("EIInputPowerValues").getValue().getAsArray();
         retVal = new long[v.length];
	 for (int i = 0; i < retVal.length; i++) {
	    retVal[i] = v[i].getAsUInt();
         }

      } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception detected obtaining property " +
               "EIInputPowerValues in class EV_ExpandableSubsystem",
            "EV_ExpandableSubsystem");
         throw e;
      }
      return retVal;
   }

   /**
    * Same array copy as EIInputPowerValues, for the utilization property.
    */
   public long[] EIArrayUtilizationValues() throws Exception {
      long[] retVal = null;
      testProperty("EIArrayUtilizationValues");
      try {
	 INaviValue[] v = 
            _naviObject.getPropertyByName("EIArrayUtilizationValues").getValue().getAsArray();
         retVal = new long[v.length];
	 for (int i = 0; i < retVal.length; i++) {
	    retVal[i] = v[i].getAsUInt();
         }

      } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception detected obtaining property " +
               "EIArrayUtilizationValues in class EV_ExpandableSubsystem",
            "EV_ExpandableSubsystem");
         throw e;
      }
      return retVal;
   }

   /**
    * Unsigned read with the standard handling. The value is not used elsewhere in this class.
    */
   public long MaxDiskSlots() throws Exception {
      long retVal = 0;
      testProperty("MaxDiskSlots");
      try {
          retVal = 
            _naviObject.getPropertyByName("MaxDiskSlots")
             .getValue().getAsUInt();
      } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception detected obtaining property " +
               "MaxDiskSlots in class EV_ExpandableSubsystem",
            "EV_ExpandableSubsystem");
         throw e;
      }
      return retVal;
   }

   /**
    * Boolean read. SetDiskSniffVerifyState below is the method call that sends a new enable or
    * disable choice.
    */
   public boolean IsDiskSniffVerifyEnabled() throws Exception {
      boolean retVal = false;
      testProperty("IsDiskSniffVerifyEnabled");
      try {
          retVal = 
            _naviObject.getPropertyByName("IsDiskSniffVerifyEnabled")
             .getValue().getAsBool();
      } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception detected obtaining property " +
               "IsDiskSniffVerifyEnabled in class EV_ExpandableSubsystem",
            "EV_ExpandableSubsystem");
         throw e;
      }
      return retVal;
   }

   /**
    * Numeric form, read as an unsigned integer. EncryptionModeString is a separate read, and the
    * two are not checked against each other here.
    */
   public long EncryptionMode() throws Exception {
      long retVal = 0;
      testProperty("EncryptionMode");
      try {
          retVal = 
            _naviObject.getPropertyByName("EncryptionMode")
             .getValue().getAsUInt();
      } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception detected obtaining property " +
               "EncryptionMode in class EV_ExpandableSubsystem",
            "EV_ExpandableSubsystem");
         throw e;
      }
      return retVal;
   }

   /**
    * Text form, read with getAsString. As with UEMVersionNumber, the initial "unavailable" is
    * never returned.
    */
   public String EncryptionModeString() throws Exception {
      String retVal = "unavailable";
      testProperty("EncryptionModeString");
      try {
          retVal = 
            _naviObject.getPropertyByName("EncryptionModeString")
             .getValue().getAsString();
      } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception detected obtaining property " +
               "EncryptionModeString in class EV_ExpandableSubsystem",
            "EV_ExpandableSubsystem");
         throw e;
      }
      return retVal;
   }

   /**
    * Calls the server method of the same name with no arguments. A null reply returns null without
    * logging. Otherwise the reply is copied as an EV_ERROR object and wrapped, and only that
    * conversion step is logged and rethrown on failure.
    */
   public JEV_ERROR RescanBackendBus() throws Exception{
      JEV_ERROR _rVal = null;
      INaviActualParameter[] _parms = {
       };
      ParamArrayList _links = new ParamArrayList();
      // Outside the try, so an exception from the remote call itself reaches the caller with no
      // log entry from this method.
      INaviValue _v = _naviObject.executeMethod("RescanBackendBus", _parms, _links);
      if (_v != null) {
         try {
            // EV_ERROR replies go through WrapperUtility.CopyObjectFromValue with the class name.
            // The other object-returning wrappers in this class pass _v.getAsObject() straight to
            // their factory.
            _rVal = JEV_ERRORFactory.Create(
                WrapperUtility.CopyObjectFromValue(_v, "EV_ERROR"), true);
         } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception generated in method RescanBackendBus obtaining return result",
               "RescanBackendBus");
            throw e;
         }
      }

      return _rVal;
   }

   /**
    * Sends four named scalar arguments and wraps the returned object with JEV_ResumeFactory. A
    * null reply gives null, and no argument is range-checked before sending.
    */
   public JEV_Resume GetResume(long resumeType, long ensclosureID, long devNumber, long busID) throws Exception{
      JEV_Resume _rVal = null;
      Param p0 = new Param("resumeType", resumeType);
      // The parameter name is spelled ensclosureID and is sent exactly so. The string given to
      // Param, not the Java argument name, is what the remote method receives.
      Param p1 = new Param("ensclosureID", ensclosureID);
      Param p2 = new Param("devNumber", devNumber);
      Param p3 = new Param("busID", busID);
      INaviActualParameter[] _parms = {
        p0 , p1 , p2 , p3 };
      ParamArrayList _links = new ParamArrayList();
      INaviValue _v = _naviObject.executeMethod("GetResume", _parms, _links);
      if (_v != null) {
         try {
            _rVal = JEV_ResumeFactory.Create(
                    _v.getAsObject(),
                    true);
         } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception generated in method GetResume obtaining return result",
               "GetResume");
            throw e;
         }
      }

      return _rVal;
   }

   /**
    * Same argument handling as GetResume, with only resumeType. The reply is read as an array, and
    * each element is wrapped in order.
    */
   public JEV_Resume[] GetResumeList(long resumeType) throws Exception{
      JEV_Resume[] _rVal = null;
      Param p0 = new Param("resumeType", resumeType);
      INaviActualParameter[] _parms = {
        p0 };
      ParamArrayList _links = new ParamArrayList();
      INaviValue _v = _naviObject.executeMethod("GetResumeList", _parms, _links);
      if (_v != null) {
         try {
            // Example: a reply of two objects yields a JEV_Resume array of length 2. A failure
            // converting either element discards the array, logs under GetResumeList and rethrows.
            INaviValue[] _val = _v.getAsArray();
            int _j = _val.length;

            /* copy array */
            _rVal = new JEV_Resume[_j];
            for (int _i = 0; _i < _j; _i++) {
              _rVal[_i] = 
                JEV_ResumeFactory.Create(
                    _val[_i].getAsObject(),
                    true);
            }
         } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception generated in method GetResumeList obtaining return result",
               "GetResumeList");
            throw e;
         }
      }

      return _rVal;
   }

   /**
    * Sends the instance name of updateSource's underlying object, not the object itself, so the
    * server identifies the source by that name. A null updateSource, or a null getNaviObject()
    * result, throws NullPointerException before any call is made. A null reply returns false, so
    * callers cannot tell it from a false reply.
    */
   public boolean UpdateExpandableSubsystem(JEV_ExpandableSubsystem updateSource) throws Exception{
      boolean _rVal = false;
      Param p0 = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
      INaviActualParameter[] _parms = {
        p0 };
      ParamArrayList _links = new ParamArrayList();
      INaviValue _v = _naviObject.executeMethod("UpdateExpandableSubsystem", _parms, _links);
      if (_v != null) {
         try {
            _rVal = _v.getAsBool();
         } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception generated in method UpdateExpandableSubsystem obtaining return result",
               "UpdateExpandableSubsystem");
            throw e;
         }
      }

      return _rVal;
   }

   /**
    * Counterpart of the CurrentSPSubFRUTypes property getter that asks through executeMethod
    * instead. It returns null, not an empty array, when the reply is null.
    */
   public long[] GetCurrentSPSubFRUTypes() throws Exception{
      long[] _rVal = null;
      INaviActualParameter[] _parms = {
       };
      ParamArrayList _links = new ParamArrayList();
      INaviValue _v = _naviObject.executeMethod("GetCurrentSPSubFRUTypes", _parms, _links);
      if (_v != null) {
         try {
            // A null array from getAsArray makes the length read throw, which is caught, logged
            // under GetCurrentSPSubFRUTypes and rethrown.
            INaviValue[] _val = _v.getAsArray();
            int _j = _val.length;

            /* copy array */
            _rVal = new long[_j];
            for (int _i = 0; _i < _j; _i++) {
              _rVal[_i]= 
                 _val[_i].getAsUInt();
            }
         } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception generated in method GetCurrentSPSubFRUTypes obtaining return result",
               "GetCurrentSPSubFRUTypes");
            throw e;
         }
      }

      return _rVal;
   }

   /**
    * Fetches one flex port by role, spSuffix and logicalPortID, sent as named scalars and wrapped
    * with JEV_FlexPortFactory. The three values are not validated here.
    */
   public JEV_FlexPort GetFlexPort(long role, long spSuffix, long logicalPortID) throws Exception{
      JEV_FlexPort _rVal = null;
      Param p0 = new Param("role", role);
      Param p1 = new Param("spSuffix", spSuffix);
      Param p2 = new Param("logicalPortID", logicalPortID);
      INaviActualParameter[] _parms = {
        p0 , p1 , p2 };
      ParamArrayList _links = new ParamArrayList();
      INaviValue _v = _naviObject.executeMethod("GetFlexPort", _parms, _links);
      if (_v != null) {
         try {
            _rVal = JEV_FlexPortFactory.Create(
                    _v.getAsObject(),
                    true);
         } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception generated in method GetFlexPort obtaining return result",
               "GetFlexPort");
            throw e;
         }
      }

      return _rVal;
   }

   /**
    * A zero-argument call whose EV_ERROR reply is handled exactly as in RescanBackendBus. Nothing
    * in this wrapper asks for confirmation or checks state before the call is sent.
    */
   public JEV_ERROR EraseArrayConfiguration() throws Exception{
      JEV_ERROR _rVal = null;
      INaviActualParameter[] _parms = {
       };
      ParamArrayList _links = new ParamArrayList();
      INaviValue _v = _naviObject.executeMethod("EraseArrayConfiguration", _parms, _links);
      if (_v != null) {
         try {
            _rVal = JEV_ERRORFactory.Create(
                WrapperUtility.CopyObjectFromValue(_v, "EV_ERROR"), true);
         } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception generated in method EraseArrayConfiguration obtaining return result",
               "EraseArrayConfiguration");
            throw e;
         }
      }

      return _rVal;
   }

   /**
    * Sends maxVlan and nduDelay as two named scalars. Neither is compared here with
    * MaxNumberOfVlanPerPort or any other limit.
    */
   public JEV_ERROR SetMaxVlanPerPort(long maxVlan, long nduDelay) throws Exception{
      JEV_ERROR _rVal = null;
      Param p0 = new Param("maxVlan", maxVlan);
      Param p1 = new Param("nduDelay", nduDelay);
      INaviActualParameter[] _parms = {
        p0 , p1 };
      ParamArrayList _links = new ParamArrayList();
      INaviValue _v = _naviObject.executeMethod("SetMaxVlanPerPort", _parms, _links);
      if (_v != null) {
         try {
            _rVal = JEV_ERRORFactory.Create(
                WrapperUtility.CopyObjectFromValue(_v, "EV_ERROR"), true);
         } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception generated in method SetMaxVlanPerPort obtaining return result",
               "SetMaxVlanPerPort");
            throw e;
         }
      }

      return _rVal;
   }

   /**
    * Sends eight parallel long arrays, each converted to a Value array and passed as a Param of
    * type "array". Their lengths are not compared with each other here, so a mismatch is sent
    * unchanged. A null array throws NullPointerException when its length is read, before any
    * remote call.
    */
   public JEV_ERROR SetPortConfiguration(long[] ioModuleSuffixes, long[] physicalPortIDs, long[] portRole, long[] portUsage, long[] transportType, long[] logicalPortID, long[] wwnIDs, long[] ioModuleGroup) throws Exception{
      JEV_ERROR _rVal = null;
      // Example: ioModuleSuffixes of {0, 1} becomes a two-element Value array holding 0 and 1,
      // sent under the name ioModuleSuffixes. The other seven arrays are converted the same way.
      Value[] _pva0 = new Value[ioModuleSuffixes.length];
      for (int i = 0; i < ioModuleSuffixes.length;i++) {
         _pva0[i] = new Value(ioModuleSuffixes[i]);
      }
      Param p0 = new Param("ioModuleSuffixes", _pva0, "array");
      Value[] _pva1 = new Value[physicalPortIDs.length];
      for (int i = 0; i < physicalPortIDs.length;i++) {
         _pva1[i] = new Value(physicalPortIDs[i]);
      }
      Param p1 = new Param("physicalPortIDs", _pva1, "array");
      Value[] _pva2 = new Value[portRole.length];
      for (int i = 0; i < portRole.length;i++) {
         _pva2[i] = new Value(portRole[i]);
      }
      Param p2 = new Param("portRole", _pva2, "array");
      Value[] _pva3 = new Value[portUsage.length];
      for (int i = 0; i < portUsage.length;i++) {
         _pva3[i] = new Value(portUsage[i]);
      }
      Param p3 = new Param("portUsage", _pva3, "array");
      Value[] _pva4 = new Value[transportType.length];
      for (int i = 0; i < transportType.length;i++) {
         _pva4[i] = new Value(transportType[i]);
      }
      Param p4 = new Param("transportType", _pva4, "array");
      Value[] _pva5 = new Value[logicalPortID.length];
      for (int i = 0; i < logicalPortID.length;i++) {
         _pva5[i] = new Value(logicalPortID[i]);
      }
      Param p5 = new Param("logicalPortID", _pva5, "array");
      Value[] _pva6 = new Value[wwnIDs.length];
      for (int i = 0; i < wwnIDs.length;i++) {
         _pva6[i] = new Value(wwnIDs[i]);
      }
      Param p6 = new Param("wwnIDs", _pva6, "array");
      Value[] _pva7 = new Value[ioModuleGroup.length];
      for (int i = 0; i < ioModuleGroup.length;i++) {
         _pva7[i] = new Value(ioModuleGroup[i]);
      }
      Param p7 = new Param("ioModuleGroup", _pva7, "array");
      // Collects the eight Params in the order they were built. Each Param also carries its own
      // name string.
      INaviActualParameter[] _parms = {
        p0 , p1 , p2 , p3 , p4 , p5 , p6 , p7 };
      ParamArrayList _links = new ParamArrayList();
      // A null reply returns null without error, and so does a null EV_ERROR reply after
      // conversion, so a null return alone does not show the outcome.
      INaviValue _v = _naviObject.executeMethod("SetPortConfiguration", _parms, _links);
      if (_v != null) {
         try {
            _rVal = JEV_ERRORFactory.Create(
                WrapperUtility.CopyObjectFromValue(_v, "EV_ERROR"), true);
         } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception generated in method SetPortConfiguration obtaining return result",
               "SetPortConfiguration");
            throw e;
         }
      }

      return _rVal;
   }

   /**
    * Converts and sends the same eight arrays exactly as SetPortConfiguration does, plus a ninth
    * argument, but calls the separate server method SetPortConfigurationA.
    */
   public JEV_ERROR SetPortConfigurationA(long[] ioModuleSuffixes, long[] physicalPortIDs, long[] portRole, long[] portUsage, long[] transportType, long[] logicalPortID, long[] wwnIDs, long[] ioModuleGroup, boolean rebootPeer) throws Exception{
      JEV_ERROR _rVal = null;
      Value[] _pva0 = new Value[ioModuleSuffixes.length];
      for (int i = 0; i < ioModuleSuffixes.length;i++) {
         _pva0[i] = new Value(ioModuleSuffixes[i]);
      }
      Param p0 = new Param("ioModuleSuffixes", _pva0, "array");
      Value[] _pva1 = new Value[physicalPortIDs.length];
      for (int i = 0; i < physicalPortIDs.length;i++) {
         _pva1[i] = new Value(physicalPortIDs[i]);
      }
      Param p1 = new Param("physicalPortIDs", _pva1, "array");
      Value[] _pva2 = new Value[portRole.length];
      for (int i = 0; i < portRole.length;i++) {
         _pva2[i] = new Value(portRole[i]);
      }
      Param p2 = new Param("portRole", _pva2, "array");
      Value[] _pva3 = new Value[portUsage.length];
      for (int i = 0; i < portUsage.length;i++) {
         _pva3[i] = new Value(portUsage[i]);
      }
      Param p3 = new Param("portUsage", _pva3, "array");
      Value[] _pva4 = new Value[transportType.length];
      for (int i = 0; i < transportType.length;i++) {
         _pva4[i] = new Value(transportType[i]);
      }
      Param p4 = new Param("transportType", _pva4, "array");
      Value[] _pva5 = new Value[logicalPortID.length];
      for (int i = 0; i < logicalPortID.length;i++) {
         _pva5[i] = new Value(logicalPortID[i]);
      }
      Param p5 = new Param("logicalPortID", _pva5, "array");
      Value[] _pva6 = new Value[wwnIDs.length];
      for (int i = 0; i < wwnIDs.length;i++) {
         _pva6[i] = new Value(wwnIDs[i]);
      }
      Param p6 = new Param("wwnIDs", _pva6, "array");
      Value[] _pva7 = new Value[ioModuleGroup.length];
      for (int i = 0; i < ioModuleGroup.length;i++) {
         _pva7[i] = new Value(ioModuleGroup[i]);
      }
      Param p7 = new Param("ioModuleGroup", _pva7, "array");
      // rebootPeer is the only scalar here and is sent after all eight arrays.
      Param p8 = new Param("rebootPeer", rebootPeer);
      INaviActualParameter[] _parms = {
        p0 , p1 , p2 , p3 , p4 , p5 , p6 , p7 , p8 };
      ParamArrayList _links = new ParamArrayList();
      INaviValue _v = _naviObject.executeMethod("SetPortConfigurationA", _parms, _links);
      if (_v != null) {
         try {
            _rVal = JEV_ERRORFactory.Create(
                WrapperUtility.CopyObjectFromValue(_v, "EV_ERROR"), true);
         } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception generated in method SetPortConfigurationA obtaining return result",
               "SetPortConfigurationA");
            throw e;
         }
      }

      return _rVal;
   }

   /**
    * Sends only nduDelay. The same parameter name is also used by SetMaxVlanPerPort and
    * CoordinatedReboot.
    */
   public JEV_ERROR PersistPortConfiguration(long nduDelay) throws Exception{
      JEV_ERROR _rVal = null;
      Param p0 = new Param("nduDelay", nduDelay);
      INaviActualParameter[] _parms = {
        p0 };
      ParamArrayList _links = new ParamArrayList();
      INaviValue _v = _naviObject.executeMethod("PersistPortConfiguration", _parms, _links);
      if (_v != null) {
         try {
            _rVal = JEV_ERRORFactory.Create(
                WrapperUtility.CopyObjectFromValue(_v, "EV_ERROR"), true);
         } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception generated in method PersistPortConfiguration obtaining return result",
               "PersistPortConfiguration");
            throw e;
         }
      }

      return _rVal;
   }

   /**
    * Same single nduDelay argument and EV_ERROR reply handling as PersistPortConfiguration. The
    * wrapper returns once the reply is converted and does not itself wait for or watch any reboot.
    */
   public JEV_ERROR CoordinatedReboot(long nduDelay) throws Exception{
      JEV_ERROR _rVal = null;
      Param p0 = new Param("nduDelay", nduDelay);
      INaviActualParameter[] _parms = {
        p0 };
      ParamArrayList _links = new ParamArrayList();
      INaviValue _v = _naviObject.executeMethod("CoordinatedReboot", _parms, _links);
      if (_v != null) {
         try {
            _rVal = JEV_ERRORFactory.Create(
                WrapperUtility.CopyObjectFromValue(_v, "EV_ERROR"), true);
         } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception generated in method CoordinatedReboot obtaining return result",
               "CoordinatedReboot");
            throw e;
         }
      }

      return _rVal;
   }

   /**
    * Counterpart of the SupportedSLICTypes property that uses a method call. Elements are
    * converted with getAsUInt in reply order, and a null reply gives null.
    */
   public long[] GetSupportedSLICTypes() throws Exception{
      long[] _rVal = null;
      INaviActualParameter[] _parms = {
       };
      ParamArrayList _links = new ParamArrayList();
      INaviValue _v = _naviObject.executeMethod("GetSupportedSLICTypes", _parms, _links);
      if (_v != null) {
         try {
            INaviValue[] _val = _v.getAsArray();
            int _j = _val.length;

            /* copy array */
            _rVal = new long[_j];
            for (int _i = 0; _i < _j; _i++) {
              _rVal[_i]= 
                 _val[_i].getAsUInt();
            }
         } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception generated in method GetSupportedSLICTypes obtaining return result",
               "GetSupportedSLICTypes");
            throw e;
         }
      }

      return _rVal;
   }

   /**
    * String counterpart built with getAsString. This call and GetSupportedSLICTypes are separate
    * requests, so equal lengths are not checked here.
    */
   public String[] GetSupportedSLICLabels() throws Exception{
      String[] _rVal = null;
      INaviActualParameter[] _parms = {
       };
      ParamArrayList _links = new ParamArrayList();
      INaviValue _v = _naviObject.executeMethod("GetSupportedSLICLabels", _parms, _links);
      if (_v != null) {
         try {
            INaviValue[] _val = _v.getAsArray();
            int _j = _val.length;

            /* copy array */
            _rVal = new String[_j];
            for (int _i = 0; _i < _j; _i++) {
              _rVal[_i]= 
                 _val[_i].getAsString();
            }
         } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception generated in method GetSupportedSLICLabels obtaining return result",
               "GetSupportedSLICLabels");
            throw e;
         }
      }

      return _rVal;
   }

   /**
    * One boolean selects between the two operations named by the parameter, and targetedSP is sent
    * as a scalar. The reply is handled as an EV_ERROR, like the other configuration calls.
    */
   public JEV_ERROR ReplaceOrUpgradeIOModules(boolean trueReplaceFalseUpgrade, long targetedSP) throws Exception{
      JEV_ERROR _rVal = null;
      Param p0 = new Param("trueReplaceFalseUpgrade", trueReplaceFalseUpgrade);
      Param p1 = new Param("targetedSP", targetedSP);
      INaviActualParameter[] _parms = {
        p0 , p1 };
      ParamArrayList _links = new ParamArrayList();
      INaviValue _v = _naviObject.executeMethod("ReplaceOrUpgradeIOModules", _parms, _links);
      if (_v != null) {
         try {
            _rVal = JEV_ERRORFactory.Create(
                WrapperUtility.CopyObjectFromValue(_v, "EV_ERROR"), true);
         } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception generated in method ReplaceOrUpgradeIOModules obtaining return result",
               "ReplaceOrUpgradeIOModules");
            throw e;
         }
      }

      return _rVal;
   }

   /**
    * A zero-argument call whose reply object is wrapped through JEV_FRMUpgradeFactory.
    * EV_HasFRMUpgrade further down reaches objects of the same class through an association
    * instead.
    */
   public JEV_FRMUpgrade GetFRMUpgrade() throws Exception{
      JEV_FRMUpgrade _rVal = null;
      INaviActualParameter[] _parms = {
       };
      ParamArrayList _links = new ParamArrayList();
      INaviValue _v = _naviObject.executeMethod("GetFRMUpgrade", _parms, _links);
      if (_v != null) {
         try {
            _rVal = JEV_FRMUpgradeFactory.Create(
                    _v.getAsObject(),
                    true);
         } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception generated in method GetFRMUpgrade obtaining return result",
               "GetFRMUpgrade");
            throw e;
         }
      }

      return _rVal;
   }

   /**
    * Returns one unsigned value for the given statisticsType. A null reply returns 0, which a
    * caller cannot tell from a reported 0.
    */
   public long GetEIInputPower(long statisticsType) throws Exception{
      long _rVal = 0;
      Param p0 = new Param("statisticsType", statisticsType);
      INaviActualParameter[] _parms = {
        p0 };
      ParamArrayList _links = new ParamArrayList();
      INaviValue _v = _naviObject.executeMethod("GetEIInputPower", _parms, _links);
      if (_v != null) {
         try {
            _rVal = _v.getAsUInt();
         } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception generated in method GetEIInputPower obtaining return result",
               "GetEIInputPower");
            throw e;
         }
      }

      return _rVal;
   }

   /**
    * Method-call counterpart of the EIInputPowerValues property, with the same array copy. A null
    * reply gives null instead of an empty array.
    */
   public long[] GetEIInputPowerValues() throws Exception{
      long[] _rVal = null;
      INaviActualParameter[] _parms = {
       };
      ParamArrayList _links = new ParamArrayList();
      INaviValue _v = _naviObject.executeMethod("GetEIInputPowerValues", _parms, _links);
      if (_v != null) {
         try {
            INaviValue[] _val = _v.getAsArray();
            int _j = _val.length;

            /* copy array */
            _rVal = new long[_j];
            for (int _i = 0; _i < _j; _i++) {
              _rVal[_i]= 
                 _val[_i].getAsUInt();
            }
         } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception generated in method GetEIInputPowerValues obtaining return result",
               "GetEIInputPowerValues");
            throw e;
         }
      }

      return _rVal;
   }

   /**
    * Same shape as GetEIInputPower, with the same statisticsType parameter name and the same 0 on
    * a null reply.
    */
   public long GetEIArrayUtilization(long statisticsType) throws Exception{
      long _rVal = 0;
      Param p0 = new Param("statisticsType", statisticsType);
      INaviActualParameter[] _parms = {
        p0 };
      ParamArrayList _links = new ParamArrayList();
      INaviValue _v = _naviObject.executeMethod("GetEIArrayUtilization", _parms, _links);
      if (_v != null) {
         try {
            _rVal = _v.getAsUInt();
         } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception generated in method GetEIArrayUtilization obtaining return result",
               "GetEIArrayUtilization");
            throw e;
         }
      }

      return _rVal;
   }

   /**
    * Method-call counterpart of EIArrayUtilizationValues, copying the reply element by element.
    */
   public long[] GetEIArrayUtilizationValues() throws Exception{
      long[] _rVal = null;
      INaviActualParameter[] _parms = {
       };
      ParamArrayList _links = new ParamArrayList();
      INaviValue _v = _naviObject.executeMethod("GetEIArrayUtilizationValues", _parms, _links);
      if (_v != null) {
         try {
            INaviValue[] _val = _v.getAsArray();
            int _j = _val.length;

            /* copy array */
            _rVal = new long[_j];
            for (int _i = 0; _i < _j; _i++) {
              _rVal[_i]= 
                 _val[_i].getAsUInt();
            }
         } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception generated in method GetEIArrayUtilizationValues obtaining return result",
               "GetEIArrayUtilizationValues");
            throw e;
         }
      }

      return _rVal;
   }

   /**
    * Same handling as UpdateExpandableSubsystem: the source is sent as its instance name, a null
    * source or inner object throws before the call, and a null reply returns false.
    */
   public boolean UpdateEIData(JEV_EIData updateSource) throws Exception{
      boolean _rVal = false;
      Param p0 = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
      INaviActualParameter[] _parms = {
        p0 };
      ParamArrayList _links = new ParamArrayList();
      INaviValue _v = _naviObject.executeMethod("UpdateEIData", _parms, _links);
      if (_v != null) {
         try {
            _rVal = _v.getAsBool();
         } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception generated in method UpdateEIData obtaining return result",
               "UpdateEIData");
            throw e;
         }
      }

      return _rVal;
   }

   /**
    * A zero-argument call whose reply is wrapped with JEV_EIDataFactory, returning null on a null
    * reply.
    */
   public JEV_EIData GetEIData() throws Exception{
      JEV_EIData _rVal = null;
      INaviActualParameter[] _parms = {
       };
      ParamArrayList _links = new ParamArrayList();
      INaviValue _v = _naviObject.executeMethod("GetEIData", _parms, _links);
      if (_v != null) {
         try {
            _rVal = JEV_EIDataFactory.Create(
                    _v.getAsObject(),
                    true);
         } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception generated in method GetEIData obtaining return result",
               "GetEIData");
            throw e;
         }
      }

      return _rVal;
   }

   /**
    * Sends the flag under the name trueEnableFalseDisable. IsDiskSniffVerifyEnabled reads the
    * related property, but this method does not read it back after the call.
    */
   public JEV_ERROR SetDiskSniffVerifyState(boolean trueEnableFalseDisable) throws Exception{
      JEV_ERROR _rVal = null;
      Param p0 = new Param("trueEnableFalseDisable", trueEnableFalseDisable);
      INaviActualParameter[] _parms = {
        p0 };
      ParamArrayList _links = new ParamArrayList();
      INaviValue _v = _naviObject.executeMethod("SetDiskSniffVerifyState", _parms, _links);
      if (_v != null) {
         try {
            _rVal = JEV_ERRORFactory.Create(
                WrapperUtility.CopyObjectFromValue(_v, "EV_ERROR"), true);
         } catch (Exception e) {
            JNfxLog.ERROR(
               "Exception generated in method SetDiskSniffVerifyState obtaining return result",
               "SetDiskSniffVerifyState");
            throw e;
         }
      }

      return _rVal;
   }

   /**
    * Follows the EV_HasExpandableCabinet association to EV_ExpandableCabinet instances and wraps
    * each result. Unlike the property and method wrappers, it declares no checked exception and
    * logs nothing. When there are no results, it returns null rather than an empty array, so
    * callers must check for null.
    */
   public JEV_ExpandableCabinet[] EV_HasExpandableCabinet(String[] props) {
        JEV_ExpandableCabinet[] _rval = null;
        // associators takes the association name, the result class name and the property list.
        // CIMAPI.NaviValuesToNaviObjects turns the returned values into objects the factory can
        // wrap.
        INaviObject[] v = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasExpandableCabinet", "EV_ExpandableCabinet", props));
        if (v != null && v.length != 0) {
            int len = v.length;
            _rval = new JEV_ExpandableCabinet[len];
            for (int i = 0; i < len; i++) {
                // Each wrapper receives the same props array that was passed to associators.
                _rval[i] = JEV_ExpandableCabinetFactory.Create(v[i], props);
            }
        }

        return _rval;
    }

   /**
    * Same steps as EV_HasExpandableCabinet for the EV_HasCabinet association and EV_Cabinet
    * results, including null for an empty result.
    */
   public JEV_Cabinet[] EV_HasCabinet(String[] props) {
        JEV_Cabinet[] _rval = null;
        INaviObject[] v = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasCabinet", "EV_Cabinet", props));
        if (v != null && v.length != 0) {
            int len = v.length;
            _rval = new JEV_Cabinet[len];
            for (int i = 0; i < len; i++) {
                _rval[i] = JEV_CabinetFactory.Create(v[i], props);
            }
        }

        return _rval;
    }

   /**
    * Same steps for EV_HasDPE, whose result class name is EV_DPECabinet rather than a name
    * matching the association.
    */
   public JEV_DPECabinet[] EV_HasDPE(String[] props) {
        JEV_DPECabinet[] _rval = null;
        INaviObject[] v = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasDPE", "EV_DPECabinet", props));
        if (v != null && v.length != 0) {
            int len = v.length;
            _rval = new JEV_DPECabinet[len];
            for (int i = 0; i < len; i++) {
                _rval[i] = JEV_DPECabinetFactory.Create(v[i], props);
            }
        }

        return _rval;
    }

   /**
    * Same steps for the EV_HasSP association, wrapping each EV_SPDevice result.
    */
   public JEV_SPDevice[] EV_HasSP(String[] props) {
        JEV_SPDevice[] _rval = null;
        INaviObject[] v = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasSP", "EV_SPDevice", props));
        if (v != null && v.length != 0) {
            int len = v.length;
            _rval = new JEV_SPDevice[len];
            for (int i = 0; i < len; i++) {
                _rval[i] = JEV_SPDeviceFactory.Create(v[i], props);
            }
        }

        return _rval;
    }

   /**
    * Returns all associated flex port objects. GetFlexPort above instead fetches a single port by
    * role, spSuffix and logicalPortID through a method call.
    */
   public JEV_FlexPort[] EV_HasFlexPortList(String[] props) {
        JEV_FlexPort[] _rval = null;
        INaviObject[] v = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasFlexPortList", "EV_FlexPort", props));
        if (v != null && v.length != 0) {
            int len = v.length;
            _rval = new JEV_FlexPort[len];
            for (int i = 0; i < len; i++) {
                _rval[i] = JEV_FlexPortFactory.Create(v[i], props);
            }
        }

        return _rval;
    }

   /**
    * Same steps for EV_HasFRMUpgrade, so it may return several wrappers where GetFRMUpgrade
    * returns one.
    */
   public JEV_FRMUpgrade[] EV_HasFRMUpgrade(String[] props) {
        JEV_FRMUpgrade[] _rval = null;
        INaviObject[] v = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasFRMUpgrade", "EV_FRMUpgrade", props));
        if (v != null && v.length != 0) {
            int len = v.length;
            _rval = new JEV_FRMUpgrade[len];
            for (int i = 0; i < len; i++) {
                _rval[i] = JEV_FRMUpgradeFactory.Create(v[i], props);
            }
        }

        return _rval;
    }

   /**
    * Like the other association getters, it returns null for an empty result. The JEV_EIData
    * objects returned here are the type UpdateEIData accepts as its source.
    */
   public JEV_EIData[] EV_HasEIData(String[] props) {
        JEV_EIData[] _rval = null;
        INaviObject[] v = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasEIData", "EV_EIData", props));
        if (v != null && v.length != 0) {
            int len = v.length;
            _rval = new JEV_EIData[len];
            for (int i = 0; i < len; i++) {
                _rval[i] = JEV_EIDataFactory.Create(v[i], props);
            }
        }

        return _rval;
    }

}
