/*
 * Wraps one DAECabinet management object as typed Java calls over its remote properties,
 * server-side methods and associations. Property getters pass the name to testProperty, read the
 * value from the inherited _naviObject, and convert it to long, boolean or an array of those.
 * Method wrappers pack arguments into Param arrays, call executeMethod and convert the returned
 * INaviValue; two of them also hand a disk back through a one-element array. Association methods
 * follow named links from the cabinet to its devices and wrap each hit with the matching factory.
 * The class declares no fields, so all state lives in the wrapped object.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Typed view of a DAE cabinet layered on JEV_Cabinet; every call reads or acts on the wrapped
 * _naviObject at call time, so results reflect the remote object rather than a local copy.
 */
public class JEV_DAECabinetAuto extends com.emc.navisphere.gui.wrappers.JEV_Cabinet
{
	
	
	/**
	 * The constructors only forward to JEV_Cabinet with the same arguments; this class adds no
	 * setup of its own, so the enumeration flag and key list mean whatever the superclass makes of
	 * them.
	 */
	public JEV_DAECabinetAuto(com.emc.navisphere.commapi.interfaces.INaviObject naviObject) {
		super(naviObject);
	}
	
	public JEV_DAECabinetAuto(com.emc.navisphere.commapi.interfaces.INaviObject naviObject, boolean isEnumerated) {
		super(naviObject, isEnumerated);
	}
	
	public JEV_DAECabinetAuto(com.emc.navisphere.commapi.interfaces.INaviObject naviObject, java.lang.String[] keysList) {
		super(naviObject, keysList);
	}
	
	/**
	 * Takes both the enumeration flag and the key list in one call; the other constructor forms
	 * pass a subset of these to the matching superclass constructor.
	 */
	public JEV_DAECabinetAuto(com.emc.navisphere.commapi.interfaces.INaviObject naviObject, boolean isEnumerated, java.lang.String[] keysList) {
		super(naviObject, isEnumerated, keysList);
	}
	/**
	 * Each scalar property getter below follows the same steps: validate the property name, fetch
	 * the property by the same name, convert its value, and log and rethrow if the conversion
	 * fails.
	 */
	public long NumberOfBatteries() throws Exception
	     {	long rc = 0;
	     	// testProperty runs before the try block, so anything it throws reaches the caller
	     	// without the error log written below.
	     	testProperty("NumberOfBatteries");
			try
			{
				// The unsigned 32-bit reading is widened into a long. That way values above
				// Integer.MAX_VALUE, such as 3000000000, stay positive instead of wrapping
				// negative.
				rc = _naviObject.getPropertyByName("NumberOfBatteries").getValue().getAsUInt();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception detected obtaining property NumberOfBatteries in class EV_DAECabinet", "EV_DAECabinet");
				// The same exception object is rethrown after logging. Callers therefore see the
				// original type and message, and rc is never returned half-set.
				throw e;
			}
			return rc;
		 	}	public long NumberOfFans() throws Exception
	     {	long rc = 0;
	     	// Same pattern as NumberOfBatteries, read from the NumberOfFans property.
	     	testProperty("NumberOfFans");
			try
			{
				rc = _naviObject.getPropertyByName("NumberOfFans").getValue().getAsUInt();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception detected obtaining property NumberOfFans in class EV_DAECabinet", "EV_DAECabinet");
				throw e;
			}
			return rc;
		 	}	public long NumberOfPowerSupplies() throws Exception
	     {	long rc = 0;
	     	// Reads NumberOfPowerSupplies; a missing property or a non-numeric value surfaces as
	     	// the rethrown exception, not as zero.
	     	testProperty("NumberOfPowerSupplies");
			try
			{
				rc = _naviObject.getPropertyByName("NumberOfPowerSupplies").getValue().getAsUInt();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception detected obtaining property NumberOfPowerSupplies in class EV_DAECabinet", "EV_DAECabinet");
				throw e;
			}
			return rc;
		 	}	public long NumberOfLCCs() throws Exception
	     {	long rc = 0;
	     	// Reads NumberOfLCCs. The initial rc of 0 is only returned if no exception occurs, so
	     	// zero here is always a real remote value.
	     	testProperty("NumberOfLCCs");
			try
			{
				rc = _naviObject.getPropertyByName("NumberOfLCCs").getValue().getAsUInt();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception detected obtaining property NumberOfLCCs in class EV_DAECabinet", "EV_DAECabinet");
				throw e;
			}
			return rc;
		 	}	public long NumberOfInterposers() throws Exception
	     {	long rc = 0;
	     	// Reads NumberOfInterposers with the same unsigned conversion into long.
	     	testProperty("NumberOfInterposers");
			try
			{
				rc = _naviObject.getPropertyByName("NumberOfInterposers").getValue().getAsUInt();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception detected obtaining property NumberOfInterposers in class EV_DAECabinet", "EV_DAECabinet");
				throw e;
			}
			return rc;
		 	}	public long NumberOfSSCs() throws Exception
	     {	long rc = 0;
	     	// Reads NumberOfSSCs with the same validate-then-fetch order.
	     	testProperty("NumberOfSSCs");
			try
			{
				rc = _naviObject.getPropertyByName("NumberOfSSCs").getValue().getAsUInt();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception detected obtaining property NumberOfSSCs in class EV_DAECabinet", "EV_DAECabinet");
				throw e;
			}
			return rc;
		 	}	public long Location() throws Exception
	     {	long rc = 0;
	     	// Location is read as an unsigned number, not text, so callers get a numeric position
	     	// code.
	     	testProperty("Location");
			try
			{
				rc = _naviObject.getPropertyByName("Location").getValue().getAsUInt();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception detected obtaining property Location in class EV_DAECabinet", "EV_DAECabinet");
				throw e;
			}
			return rc;
		 	}	public boolean IsLCCChannelFaulted() throws Exception
	     {	boolean rc = false;
	     	// Boolean getters use getAsBool; the false default is never returned on failure,
	     	// because the exception propagates.
	     	testProperty("IsLCCChannelFaulted");
			try
			{
				rc = _naviObject.getPropertyByName("IsLCCChannelFaulted").getValue().getAsBool();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception detected obtaining property IsLCCChannelFaulted in class EV_DAECabinet", "EV_DAECabinet");
				throw e;
			}
			return rc;
		 	}	public boolean[] CombinedPortBypassStatus() throws Exception
	     {	boolean[] rc = null;
	     	// Array getters convert element by element. The result has exactly as many entries as
	     	// the remote array, so an empty remote array yields an empty Java array, not null.
	     	testProperty("CombinedPortBypassStatus");
			try
			{
				// getAsArray yields the raw element values. Each is then converted with getAsBool,
				// so a single non-boolean element aborts the whole call.
				INaviValue value[] = _naviObject.getPropertyByName("CombinedPortBypassStatus").getValue().getAsArray();
				// Sized from the remote array. A three-element value gives a three-slot boolean
				// array filled in order at indexes 0, 1 and 2.
				rc = new boolean[value.length];
				for(int ii = 0; ii < value.length; ii++)
					rc[ii] = value[ii].getAsBool();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception detected obtaining property CombinedPortBypassStatus in class EV_DAECabinet", "EV_DAECabinet");
				throw e;
			}
			return rc;
		 	}	public boolean[] CombinedDiskReqBypassStatus() throws Exception
	     {	boolean[] rc = null;
	     	// Same element-wise conversion as CombinedPortBypassStatus, read from the
	     	// CombinedDiskReqBypassStatus property.
	     	testProperty("CombinedDiskReqBypassStatus");
			try
			{
				INaviValue value[] = _naviObject.getPropertyByName("CombinedDiskReqBypassStatus").getValue().getAsArray();
				rc = new boolean[value.length];
				for(int ii = 0; ii < value.length; ii++)
					rc[ii] = value[ii].getAsBool();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception detected obtaining property CombinedDiskReqBypassStatus in class EV_DAECabinet", "EV_DAECabinet");
				throw e;
			}
			return rc;
		 	}	public long UnusedPhysicalDiskCapacity() throws Exception
	     {	long rc = 0;
	     	// Capacity uses the 64-bit unsigned conversion rather than getAsUInt, since the value
	     	// can exceed 32 bits.
	     	testProperty("UnusedPhysicalDiskCapacity");
			try
			{
				// The full 64-bit value goes straight into a signed long. A remote value above
				// Long.MAX_VALUE would therefore read as negative.
				rc = _naviObject.getPropertyByName("UnusedPhysicalDiskCapacity").getValue().getAsUInt64();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception detected obtaining property UnusedPhysicalDiskCapacity in class EV_DAECabinet", "EV_DAECabinet");
				throw e;
			}
			return rc;
		 	}	public boolean IsInitialized() throws Exception
	     {	boolean rc = false;
	     	// Reads IsInitialized as a boolean flag from the remote object.
	     	testProperty("IsInitialized");
			try
			{
				rc = _naviObject.getPropertyByName("IsInitialized").getValue().getAsBool();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception detected obtaining property IsInitialized in class EV_DAECabinet", "EV_DAECabinet");
				throw e;
			}
			return rc;
		 	}	public boolean IsForeign() throws Exception
	     {	boolean rc = false;
	     	// Reads IsForeign; the result is only valid if no exception was thrown.
	     	testProperty("IsForeign");
			try
			{
				rc = _naviObject.getPropertyByName("IsForeign").getValue().getAsBool();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception detected obtaining property IsForeign in class EV_DAECabinet", "EV_DAECabinet");
				throw e;
			}
			return rc;
		 	}	public boolean IsNumberUnique() throws Exception
	     {	boolean rc = false;
	     	// Reads IsNumberUnique with the same boolean conversion.
	     	testProperty("IsNumberUnique");
			try
			{
				rc = _naviObject.getPropertyByName("IsNumberUnique").getValue().getAsBool();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception detected obtaining property IsNumberUnique in class EV_DAECabinet", "EV_DAECabinet");
				throw e;
			}
			return rc;
		 	}	public boolean IsRemoved() throws Exception
	     {	boolean rc = false;
	     	// Reads IsRemoved with the same boolean conversion.
	     	testProperty("IsRemoved");
			try
			{
				rc = _naviObject.getPropertyByName("IsRemoved").getValue().getAsBool();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception detected obtaining property IsRemoved in class EV_DAECabinet", "EV_DAECabinet");
				throw e;
			}
			return rc;
		 	}	public boolean IsSwappingDataValid() throws Exception
	     {	boolean rc = false;
	     	// Reads IsSwappingDataValid. GetSwappingDataFromFlare further down is a separate
	     	// server method, not this property read.
	     	testProperty("IsSwappingDataValid");
			try
			{
				rc = _naviObject.getPropertyByName("IsSwappingDataValid").getValue().getAsBool();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception detected obtaining property IsSwappingDataValid in class EV_DAECabinet", "EV_DAECabinet");
				throw e;
			}
			return rc;
		 	}	public long EnclosureNumber() throws Exception
	     {	long rc = 0;
	     	// Reads EnclosureNumber as an unsigned value widened to long.
	     	testProperty("EnclosureNumber");
			try
			{
				rc = _naviObject.getPropertyByName("EnclosureNumber").getValue().getAsUInt();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception detected obtaining property EnclosureNumber in class EV_DAECabinet", "EV_DAECabinet");
				throw e;
			}
			return rc;
		 	}	public long NumberOfAvailableSlots() throws Exception
	     {	long rc = 0;
	     	// Reads NumberOfAvailableSlots as an unsigned value widened to long.
	     	testProperty("NumberOfAvailableSlots");
			try
			{
				rc = _naviObject.getPropertyByName("NumberOfAvailableSlots").getValue().getAsUInt();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception detected obtaining property NumberOfAvailableSlots in class EV_DAECabinet", "EV_DAECabinet");
				throw e;
			}
			return rc;
		 	}	public long RecommendedEnclosureNumber() throws Exception
	     {	long rc = 0;
	     	// Reads RecommendedEnclosureNumber. This is a plain read, so it does not check the
	     	// value against MissingEnclosureNumbers.
	     	testProperty("RecommendedEnclosureNumber");
			try
			{
				rc = _naviObject.getPropertyByName("RecommendedEnclosureNumber").getValue().getAsUInt();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception detected obtaining property RecommendedEnclosureNumber in class EV_DAECabinet", "EV_DAECabinet");
				throw e;
			}
			return rc;
		 	}	public long[] MissingEnclosureNumbers() throws Exception
	     {	long[] rc = null;
	     	// Returns every missing number as a long. Each element goes through getAsUInt, so a
	     	// remote list holding 2 and 5 becomes {2, 5}.
	     	testProperty("MissingEnclosureNumbers");
			try
			{
				INaviValue value[] = _naviObject.getPropertyByName("MissingEnclosureNumbers").getValue().getAsArray();
				rc = new long[value.length];
				for(int ii = 0; ii < value.length; ii++)
					rc[ii] = value[ii].getAsUInt();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception detected obtaining property MissingEnclosureNumbers in class EV_DAECabinet", "EV_DAECabinet");
				throw e;
			}
			return rc;
		 	}	public boolean IsDevicesInit() throws Exception
	     {	boolean rc = false;
	     	// Reads IsDevicesInit as a boolean.
	     	testProperty("IsDevicesInit");
			try
			{
				rc = _naviObject.getPropertyByName("IsDevicesInit").getValue().getAsBool();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception detected obtaining property IsDevicesInit in class EV_DAECabinet", "EV_DAECabinet");
				throw e;
			}
			return rc;
		 	}	public long NumberOfBanks() throws Exception
	     {	long rc = 0;
	     	// Reads NumberOfBanks; GetDisksByBank takes a bank value as its argument.
	     	testProperty("NumberOfBanks");
			try
			{
				rc = _naviObject.getPropertyByName("NumberOfBanks").getValue().getAsUInt();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception detected obtaining property NumberOfBanks in class EV_DAECabinet", "EV_DAECabinet");
				throw e;
			}
			return rc;
		 	}	public long NumberDiskSlotsInBank() throws Exception
	     {	long rc = 0;
	     	// Reads NumberDiskSlotsInBank as an unsigned value widened to long.
	     	testProperty("NumberDiskSlotsInBank");
			try
			{
				rc = _naviObject.getPropertyByName("NumberDiskSlotsInBank").getValue().getAsUInt();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception detected obtaining property NumberDiskSlotsInBank in class EV_DAECabinet", "EV_DAECabinet");
				throw e;
			}
			return rc;
		 	}	    @Override
    public long[] GetCurrentDriveTypes() throws java.lang.Exception
     {
        // Overrides a JEV_Cabinet-side method. Instead of reading a property, it invokes the
        // remote GetCurrentDriveTypes method and converts its array result to longs.
        long[]rc  = null;

         com.emc.navisphere.commapi.interfaces.INaviActualParameter[] parameters = null;
         // The remote method takes no arguments, so an empty parameter array is sent rather than
         // null.
         parameters = new com.emc.navisphere.commapi.interfaces.INaviActualParameter[0];
         // executeMethod needs a list to fill with output parameters. Here the result is taken
         // from the return value instead.
         ParamArrayList outParameters = new ParamArrayList();
         // Errors thrown by executeMethod itself are outside the try block, so they propagate
         // without the log line below.
         com.emc.navisphere.commapi.interfaces.INaviValue value = _naviObject.executeMethod("GetCurrentDriveTypes", parameters, outParameters);

         // A null return from the remote call makes this method return null, whereas an empty
         // array result returns a zero-length array.
         if (value != null)
         {
            try
             {
                 com.emc.navisphere.commapi.interfaces.INaviValue[] array = value.getAsArray();
                 rc = new long[array.length];

                 for(int ii = 0; ii < array.length; ii++)
                 {
                	 rc[ii] = array[ii].getAsUInt(); 
                 }
            }
            catch(java.lang.Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetCurrentDriveTypes obtaining return result","GetCurrentDriveTypes");
                throw ex;
            }
        }
        return(rc);

    }    public boolean[] GetCombinedPortBypassStatus() throws java.lang.Exception
     {
        boolean[]rc  = null;

         com.emc.navisphere.commapi.interfaces.INaviActualParameter[] parameters = null;
         parameters = new com.emc.navisphere.commapi.interfaces.INaviActualParameter[0];
         ParamArrayList outParameters = new ParamArrayList();
         // Method counterpart of the CombinedPortBypassStatus property getter. It skips
         // testProperty and returns null when the call yields no value.
         com.emc.navisphere.commapi.interfaces.INaviValue value = _naviObject.executeMethod("GetCombinedPortBypassStatus", parameters, outParameters);

         if (value != null)
         {
            try
             {
                 com.emc.navisphere.commapi.interfaces.INaviValue[] array = value.getAsArray();
                 rc = new boolean[array.length];

                 for(int ii = 0; ii < array.length; ii++)
                 {
                	 // Each element must convert with getAsBool; one bad element discards the
                	 // whole result through the catch below.
                	 rc[ii] = array[ii].getAsBool(); 
                 }
            }
            catch(java.lang.Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetCombinedPortBypassStatus obtaining return result","GetCombinedPortBypassStatus");
                throw ex;
            }
        }
        return(rc);

    }    public boolean[] GetCombinedDiskReqBypassStatus() throws java.lang.Exception
     {
        boolean[]rc  = null;

         com.emc.navisphere.commapi.interfaces.INaviActualParameter[] parameters = null;
         parameters = new com.emc.navisphere.commapi.interfaces.INaviActualParameter[0];
         ParamArrayList outParameters = new ParamArrayList();
         // Method counterpart of the CombinedDiskReqBypassStatus property getter, with the same
         // null-on-no-value rule.
         com.emc.navisphere.commapi.interfaces.INaviValue value = _naviObject.executeMethod("GetCombinedDiskReqBypassStatus", parameters, outParameters);

         if (value != null)
         {
            try
             {
                 com.emc.navisphere.commapi.interfaces.INaviValue[] array = value.getAsArray();
                 rc = new boolean[array.length];

                 for(int ii = 0; ii < array.length; ii++)
                 {
                	 rc[ii] = array[ii].getAsBool(); 
                 }
            }
            catch(java.lang.Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetCombinedDiskReqBypassStatus obtaining return result","GetCombinedDiskReqBypassStatus");
                throw ex;
            }
        }
        return(rc);

    }    public JEV_ERROR InitializeEnclosure(long enclosureNumber)  throws java.lang.Exception
     {
        JEV_ERROR rc  = null;

         // The enclosure number is sent as a named argument. A call with 4 sends one parameter
         // named enclosureNumber holding 4.
         Param enclosureNumber_param = new Param ("enclosureNumber", enclosureNumber);
         com.emc.navisphere.commapi.interfaces.INaviActualParameter[] parameters = null;
         parameters = new com.emc.navisphere.commapi.interfaces.INaviActualParameter[1];
         parameters[0] = enclosureNumber_param;

         ParamArrayList outParameters = new ParamArrayList();
         com.emc.navisphere.commapi.interfaces.INaviValue value = _naviObject.executeMethod("InitializeEnclosure", parameters, outParameters);

         if (value != null)
         {
            try
             {
                // The returned value is copied into a standalone object of class EV_ERROR before
                // wrapping, so the JEV_ERROR is built from that copy.
                com.emc.navisphere.commapi.interfaces.INaviObject result_object = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            	// rc stays null when the remote call returns no value, so callers must check for
            	// null before reading the error.
            	rc = JEV_ERRORFactory.Create(result_object, true);
            }
            catch(java.lang.Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method InitializeEnclosure obtaining return result","InitializeEnclosure");
                throw ex;
            }
        }
        return(rc);

    }    public JEV_ERROR GetSwappingDataFromFlare() throws java.lang.Exception
     {
        JEV_ERROR rc  = null;

         com.emc.navisphere.commapi.interfaces.INaviActualParameter[] parameters = null;
         parameters = new com.emc.navisphere.commapi.interfaces.INaviActualParameter[0];
         ParamArrayList outParameters = new ParamArrayList();
         // No arguments are sent; like InitializeEnclosure, the outcome comes back as an EV_ERROR
         // object wrapped by JEV_ERRORFactory.
         com.emc.navisphere.commapi.interfaces.INaviValue value = _naviObject.executeMethod("GetSwappingDataFromFlare", parameters, outParameters);

         if (value != null)
         {
            try
             {
                com.emc.navisphere.commapi.interfaces.INaviObject result_object = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            	rc = JEV_ERRORFactory.Create(result_object, true);
            }
            catch(java.lang.Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetSwappingDataFromFlare obtaining return result","GetSwappingDataFromFlare");
                throw ex;
            }
        }
        return(rc);

    }    public long[] GetMissingEnclosureNumbers() throws java.lang.Exception
     {
        long[]rc  = null;

         com.emc.navisphere.commapi.interfaces.INaviActualParameter[] parameters = null;
         parameters = new com.emc.navisphere.commapi.interfaces.INaviActualParameter[0];
         ParamArrayList outParameters = new ParamArrayList();
         // Method counterpart of the MissingEnclosureNumbers property. It returns null, not an
         // empty array, when the remote call yields no value.
         com.emc.navisphere.commapi.interfaces.INaviValue value = _naviObject.executeMethod("GetMissingEnclosureNumbers", parameters, outParameters);

         if (value != null)
         {
            try
             {
                 com.emc.navisphere.commapi.interfaces.INaviValue[] array = value.getAsArray();
                 rc = new long[array.length];

                 for(int ii = 0; ii < array.length; ii++)
                 {
                	 rc[ii] = array[ii].getAsUInt(); 
                 }
            }
            catch(java.lang.Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetMissingEnclosureNumbers obtaining return result","GetMissingEnclosureNumbers");
                throw ex;
            }
        }
        return(rc);

    }    public boolean UpdateDAECabinet(JEV_DAECabinet rightHandSide)  throws java.lang.Exception
     {
        boolean rc  = false;

         // Only the other cabinet's instance name is sent, not its data. A null rightHandSide, or
         // one without a wrapped object, throws before the remote call.
         Param rightHandSide_param = new Param ("rightHandSide", rightHandSide.getNaviObject().getInstanceName());
         com.emc.navisphere.commapi.interfaces.INaviActualParameter[] parameters = null;
         parameters = new com.emc.navisphere.commapi.interfaces.INaviActualParameter[1];
         parameters[0] = rightHandSide_param;

         ParamArrayList outParameters = new ParamArrayList();
         com.emc.navisphere.commapi.interfaces.INaviValue value = _naviObject.executeMethod("UpdateDAECabinet", parameters, outParameters);

         if (value != null)
         {
            try
             {
                 // The remote result is read as a boolean; any other type throws and is logged
                 // below.
                 rc = value.getAsBool();
            }
            catch(java.lang.Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method UpdateDAECabinet obtaining return result","UpdateDAECabinet");
                throw ex;
            }
        }
        // Returns false both when the remote method reports false and when it returns no value at
        // all.
        return(rc);

    }    @Override
    public java.lang.String[] GetStatus() throws java.lang.Exception
     {
        // Overrides a JEV_Cabinet-side method and returns the remote status strings in the order
        // the server gives them.
        java.lang.String[]rc  = null;

         com.emc.navisphere.commapi.interfaces.INaviActualParameter[] parameters = null;
         parameters = new com.emc.navisphere.commapi.interfaces.INaviActualParameter[0];
         ParamArrayList outParameters = new ParamArrayList();
         com.emc.navisphere.commapi.interfaces.INaviValue value = _naviObject.executeMethod("GetStatus", parameters, outParameters);

         if (value != null)
         {
            try
             {
                 com.emc.navisphere.commapi.interfaces.INaviValue[] array = value.getAsArray();
                 rc = new java.lang.String[array.length];

                 for(int ii = 0; ii < array.length; ii++)
                 {
                	 // Each element is converted with getAsString; a three-entry status array
                	 // gives a three-element String array.
                	 rc[ii] = array[ii].getAsString(); 
                 }
            }
            catch(java.lang.Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetStatus obtaining return result","GetStatus");
                throw ex;
            }
        }
        return(rc);

    }    public JEV_DiskDevice[] GetDisksByBank(long bank)  throws java.lang.Exception
     {
        JEV_DiskDevice[] rc  = null;

         // The bank number is passed as a named long argument. A bank read from NumberOfBanks
         // would be in the range these calls are built around.
         Param bank_param = new Param ("bank", bank);
         com.emc.navisphere.commapi.interfaces.INaviActualParameter[] parameters = null;
         parameters = new com.emc.navisphere.commapi.interfaces.INaviActualParameter[1];
         parameters[0] = bank_param;

         ParamArrayList outParameters = new ParamArrayList();
         com.emc.navisphere.commapi.interfaces.INaviValue value = _naviObject.executeMethod("GetDisksByBank", parameters, outParameters);

         if (value != null)
         {
            try
             {


                 // The result is an array of object values; each one is wrapped separately below.
                 com.emc.navisphere.commapi.interfaces.INaviValue[] array = value.getAsArray();
                 rc = new JEV_DiskDevice[array.length];

                 for(int ii = 0; ii < array.length; ii++)
                 {
                	 com.emc.navisphere.commapi.interfaces.INaviObject result_object = array[ii].getAsObject();
                	 // Each element is wrapped through JEV_DiskDeviceFactory in the remote order.
                	 // One failing element aborts the call and no partial array is returned.
                	 JEV_DiskDevice  result = JEV_DiskDeviceFactory.Create(result_object, true);
                	 rc[ii] = result;
                 }

            }
            catch(java.lang.Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetDisksByBank obtaining return result","GetDisksByBank");
                throw ex;
            }
        }
        return(rc);

    }    public void  GetDiskByBankSlotString(java.lang.String bankSlot, JEV_DiskDevice[] disk)  throws java.lang.Exception
     {


         // disk is an in/out holder. disk[0] is read here to send its instance name and
         // overwritten below with the disk the server returns.
         Param bankSlot_param = new Param ("bankSlot", bankSlot);
         // disk must be non-empty and disk[0] non-null with a wrapped object before the call;
         // otherwise this line throws before anything is sent.
         Param disk_param = new Param ("disk", disk[0].getNaviObject().getInstanceName());
         com.emc.navisphere.commapi.interfaces.INaviActualParameter[] parameters = null;
         parameters = new com.emc.navisphere.commapi.interfaces.INaviActualParameter[2];
         parameters[0] = bankSlot_param;
         parameters[1] = disk_param;

         ParamArrayList outParameters = new ParamArrayList();
         // The return value is ignored; the answer arrives only through outParameters.
         _naviObject.executeMethod("GetDiskByBankSlotString", parameters, outParameters);

         // Copies the filled output list into an array so it can be scanned by index.
         com.emc.navisphere.commapi.interfaces.INaviActualParameter[] totalParams = 
            (com.emc.navisphere.commapi.interfaces.INaviActualParameter[])outParameters.toArray(new com.emc.navisphere.commapi.interfaces.INaviActualParameter[outParameters.size()]);

        // Assign output params inside try catch block.
        for(int ii=0; ii < totalParams.length; ii++)
        {
            // Only an entry named exactly "disk" is used, compared case-sensitively. Null entries
            // are skipped, and if several match, the last one processed wins.
            if(totalParams[ii] != null && totalParams[ii].getName().compareTo("disk") == 0)
            {
                try
                {
                    // The server may return the disk either as a single object or wrapped in an
                    // array, so both forms are handled.
                    if(totalParams[ii].getValue().getType().isArray())
                    {
                       com.emc.navisphere.commapi.interfaces.INaviValue[]copy = totalParams[ii].getValue().getAsArray();
                       // An empty or null array leaves disk[0] holding the disk passed in.
                       // Otherwise only element 0 is wrapped and later elements are ignored.
                       if(copy != null && copy.length > 0)
                       	disk[0] = JEV_DiskDeviceFactory.Create(totalParams[ii].getValue().getAsArray()[0].getAsObject(), true);
                    }
                    else
                    {
                       	// Single-object form: the value itself is wrapped as the new disk.
                       	disk[0] = JEV_DiskDeviceFactory.Create(totalParams[ii].getValue().getAsObject(), true);
                    }
                }
                catch(java.lang.Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter " + totalParams[ii].getName() + " in method GetDiskByBankSlotString","GetDiskByBankSlotString");
                    // On a conversion failure disk[0] is cleared before rethrowing, so the caller
                    // cannot mistake the input disk for a result.
                    disk[0] = null;
                    throw(ex);
                }
            }
        }

    }    public void  GetDiskByBankAndSlot(long bank, long slotNumber, JEV_DiskDevice[] disk)  throws java.lang.Exception
     {


         // Bank and slot travel as two named long arguments. Bank 1 and slot 3 send bank=1 and
         // slotNumber=3 alongside the disk name.
         Param bank_param = new Param ("bank", bank);
         Param slotNumber_param = new Param ("slotNumber", slotNumber);
         // As in GetDiskByBankSlotString, disk[0] must already hold a wrapped disk so its instance
         // name can be sent.
         Param disk_param = new Param ("disk", disk[0].getNaviObject().getInstanceName());
         com.emc.navisphere.commapi.interfaces.INaviActualParameter[] parameters = null;
         parameters = new com.emc.navisphere.commapi.interfaces.INaviActualParameter[3];
         parameters[0] = bank_param;
         parameters[1] = slotNumber_param;
         parameters[2] = disk_param;

         ParamArrayList outParameters = new ParamArrayList();
         // The return value is ignored; the disk comes back only through outParameters.
         _naviObject.executeMethod("GetDiskByBankAndSlot", parameters, outParameters);

         com.emc.navisphere.commapi.interfaces.INaviActualParameter[] totalParams = 
            (com.emc.navisphere.commapi.interfaces.INaviActualParameter[])outParameters.toArray(new com.emc.navisphere.commapi.interfaces.INaviActualParameter[outParameters.size()]);

        // Assign output params inside try catch block.
        for(int ii=0; ii < totalParams.length; ii++)
        {
            // The same exact-name scan for "disk" as in GetDiskByBankSlotString. If no such entry
            // is returned, disk[0] is left unchanged.
            if(totalParams[ii] != null && totalParams[ii].getName().compareTo("disk") == 0)
            {
                try
                {
                    if(totalParams[ii].getValue().getType().isArray())
                    {
                       com.emc.navisphere.commapi.interfaces.INaviValue[]copy = totalParams[ii].getValue().getAsArray();
                       if(copy != null && copy.length > 0)
                       	disk[0] = JEV_DiskDeviceFactory.Create(totalParams[ii].getValue().getAsArray()[0].getAsObject(), true);
                    }
                    else
                    {
                       	disk[0] = JEV_DiskDeviceFactory.Create(totalParams[ii].getValue().getAsObject(), true);
                    }
                }
                catch(java.lang.Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter " + totalParams[ii].getName() + " in method GetDiskByBankAndSlot","GetDiskByBankAndSlot");
                    // Cleared before rethrowing, so a failed conversion never leaves the caller's
                    // input disk looking like the answer.
                    disk[0] = null;
                    throw(ex);
                }
            }
        }

    }
	/**
	 * The association lookups below do not declare or catch exceptions. They return null, not an
	 * empty array, when no associated objects are found.
	 */
	public JEV_BatteryDevice[] EV_HasBattery(String[] keysList)
	{
		JEV_BatteryDevice[] rc = null;
		com.emc.navisphere.commapi.interfaces.INaviObject[] resultObjects = null;

		// Follows the EV_HasBattery link to EV_BatteryDevice objects, passing keysList through.
		// The returned values are turned into objects by CIMAPI.NaviValuesToNaviObjects.
		resultObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasBattery", "EV_BatteryDevice", keysList));
		// A null or zero-length result leaves rc null. Callers must therefore null-check rather
		// than test for length zero.
		if (resultObjects != null && resultObjects.length != 0) 
		{
			// One wrapper slot per associated object. Two batteries found give a two-element array
			// in the order returned.
			rc = new JEV_BatteryDevice[resultObjects.length ];
			for(int ii = 0; ii < rc.length; ii++)
				rc[ii] = JEV_BatteryDeviceFactory.Create(resultObjects[ii], keysList);
		}
		return (rc);
	}
	/**
	 * Same lookup pattern over the EV_HasDisk link; each disk is wrapped with the same keysList
	 * passed to the query.
	 */
	public JEV_DiskDevice[] EV_HasDisk(String[] keysList)
	{
		JEV_DiskDevice[] rc = null;
		com.emc.navisphere.commapi.interfaces.INaviObject[] resultObjects = null;

		resultObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasDisk", "EV_DiskDevice", keysList));
		if (resultObjects != null && resultObjects.length != 0) 
		{
			rc = new JEV_DiskDevice[resultObjects.length ];
			for(int ii = 0; ii < rc.length; ii++)
				rc[ii] = JEV_DiskDeviceFactory.Create(resultObjects[ii], keysList);
		}
		return (rc);
	}
	/**
	 * Same lookup pattern over the EV_HasFan link to EV_FanDevice objects.
	 */
	public JEV_FanDevice[] EV_HasFan(String[] keysList)
	{
		JEV_FanDevice[] rc = null;
		com.emc.navisphere.commapi.interfaces.INaviObject[] resultObjects = null;

		resultObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasFan", "EV_FanDevice", keysList));
		if (resultObjects != null && resultObjects.length != 0) 
		{
			rc = new JEV_FanDevice[resultObjects.length ];
			for(int ii = 0; ii < rc.length; ii++)
				rc[ii] = JEV_FanDeviceFactory.Create(resultObjects[ii], keysList);
		}
		return (rc);
	}
	/**
	 * Follows EV_HasPowerSupply. Note that the target class is EV_PowerDevice, wrapped by
	 * JEV_PowerDeviceFactory.
	 */
	public JEV_PowerDevice[] EV_HasPowerSupply(String[] keysList)
	{
		JEV_PowerDevice[] rc = null;
		com.emc.navisphere.commapi.interfaces.INaviObject[] resultObjects = null;

		resultObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasPowerSupply", "EV_PowerDevice", keysList));
		if (resultObjects != null && resultObjects.length != 0) 
		{
			rc = new JEV_PowerDevice[resultObjects.length ];
			for(int ii = 0; ii < rc.length; ii++)
				rc[ii] = JEV_PowerDeviceFactory.Create(resultObjects[ii], keysList);
		}
		return (rc);
	}
	/**
	 * Same lookup pattern over the EV_HasLCC link to EV_LCCDevice objects.
	 */
	public JEV_LCCDevice[] EV_HasLCC(String[] keysList)
	{
		JEV_LCCDevice[] rc = null;
		com.emc.navisphere.commapi.interfaces.INaviObject[] resultObjects = null;

		resultObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasLCC", "EV_LCCDevice", keysList));
		if (resultObjects != null && resultObjects.length != 0) 
		{
			rc = new JEV_LCCDevice[resultObjects.length ];
			for(int ii = 0; ii < rc.length; ii++)
				rc[ii] = JEV_LCCDeviceFactory.Create(resultObjects[ii], keysList);
		}
		return (rc);
	}
	/**
	 * Same lookup pattern over the EV_HasSSC link to EV_SSCDevice objects.
	 */
	public JEV_SSCDevice[] EV_HasSSC(String[] keysList)
	{
		JEV_SSCDevice[] rc = null;
		com.emc.navisphere.commapi.interfaces.INaviObject[] resultObjects = null;

		resultObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasSSC", "EV_SSCDevice", keysList));
		if (resultObjects != null && resultObjects.length != 0) 
		{
			rc = new JEV_SSCDevice[resultObjects.length ];
			for(int ii = 0; ii < rc.length; ii++)
				rc[ii] = JEV_SSCDeviceFactory.Create(resultObjects[ii], keysList);
		}
		return (rc);
	}
	/**
	 * Same lookup pattern over the EV_HasInterposer link to EV_InterposerDevice objects.
	 */
	public JEV_InterposerDevice[] EV_HasInterposer(String[] keysList)
	{
		JEV_InterposerDevice[] rc = null;
		com.emc.navisphere.commapi.interfaces.INaviObject[] resultObjects = null;

		resultObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasInterposer", "EV_InterposerDevice", keysList));
		if (resultObjects != null && resultObjects.length != 0) 
		{
			rc = new JEV_InterposerDevice[resultObjects.length ];
			for(int ii = 0; ii < rc.length; ii++)
				rc[ii] = JEV_InterposerDeviceFactory.Create(resultObjects[ii], keysList);
		}
		// Null when the cabinet has no linked interposers, otherwise one wrapper per linked
		// object.
		return (rc);
	}
}
