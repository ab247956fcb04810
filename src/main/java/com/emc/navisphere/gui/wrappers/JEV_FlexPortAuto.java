package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Wrapper for an EV_FlexPort object. Each property getter reads one named property from
 * _naviObject. Each method runs the remote method of the same name, and each EV_Has* method
 * follows one association. Getters log and rethrow instead of returning a fallback value, so a
 * failed read always reaches the caller.
 */
public class JEV_FlexPortAuto extends JEV_Object {

	// define all properties
	// ---------------------

	//**************************************************************************
	//*
	//* IOModuleSuffix
	//*
	//**************************************************************************
	public long IOModuleSuffix()
			throws Exception {

		// define a default return value
		// -----------------------------
		long defaultResult = 0;

		// make sure the property is available
		// -----------------------------------
		testProperty("IOModuleSuffix");

		// testProperty runs before this try, so a failure there propagates without the log entry
		// below. Only the lookup and the value conversion are covered. Every getter in this class
		// is split the same way.
		try {

			// obtain the object value
			// -----------------------
			INaviValue result = _naviObject.getPropertyByName("IOModuleSuffix").getValue();

			// return the final result.
			// ------------------------
			return result.getAsUInt();

		} catch (Exception exc) {

			// log the error
			// -------------
			JNfxLog.ERROR("Exception detected obtaining property IOModuleSuffix in class EV_FlexPort", "EV_FlexPort");

			// The same exception is rethrown after logging. The log text names EV_FlexPort, the
			// remote class, not this wrapper.
			throw exc;
		}
	}

	//**************************************************************************
	//*
	//* PhysicalPortID
	//*
	//**************************************************************************
	public long PhysicalPortID()
			throws Exception {

		// define a default return value
		// -----------------------------
		long defaultResult = 0;

		// make sure the property is available
		// -----------------------------------
		testProperty("PhysicalPortID");

		try {

			// obtain the object value
			// -----------------------
			INaviValue result = _naviObject.getPropertyByName("PhysicalPortID").getValue();

			// return the final result.
			// ------------------------
			return result.getAsUInt();

		} catch (Exception exc) {

			// log the error
			// -------------
			JNfxLog.ERROR("Exception detected obtaining property PhysicalPortID in class EV_FlexPort", "EV_FlexPort");

			throw exc;
		}
	}

	//**************************************************************************
	//*
	//* SPID
	//*
	//**************************************************************************
	public long SPID()
			throws Exception {

		// define a default return value
		// -----------------------------
		long defaultResult = 0;

		// make sure the property is available
		// -----------------------------------
		testProperty("SPID");

		try {

			// obtain the object value
			// -----------------------
			INaviValue result = _naviObject.getPropertyByName("SPID").getValue();

			// return the final result.
			// ------------------------
			return result.getAsUInt();

		} catch (Exception exc) {

			// log the error
			// -------------
			JNfxLog.ERROR("Exception detected obtaining property SPID in class EV_FlexPort", "EV_FlexPort");

			throw exc;
		}
	}

	//**************************************************************************
	//*
	//* PortRole
	//*
	//**************************************************************************
	public long PortRole()
			throws Exception {

		// define a default return value
		// -----------------------------
		long defaultResult = 0;

		// make sure the property is available
		// -----------------------------------
		testProperty("PortRole");

		try {

			// obtain the object value
			// -----------------------
			INaviValue result = _naviObject.getPropertyByName("PortRole").getValue();

			// return the final result.
			// ------------------------
			return result.getAsUInt();

		} catch (Exception exc) {

			// log the error
			// -------------
			JNfxLog.ERROR("Exception detected obtaining property PortRole in class EV_FlexPort", "EV_FlexPort");

			throw exc;
		}
	}

	//**************************************************************************
	//*
	//* TransportType
	//*
	//**************************************************************************
	public long TransportType()
			throws Exception {

		// define a default return value
		// -----------------------------
		long defaultResult = 0;

		// make sure the property is available
		// -----------------------------------
		testProperty("TransportType");

		try {

			// obtain the object value
			// -----------------------
			INaviValue result = _naviObject.getPropertyByName("TransportType").getValue();

			// return the final result.
			// ------------------------
			return result.getAsUInt();

		} catch (Exception exc) {

			// log the error
			// -------------
			JNfxLog.ERROR("Exception detected obtaining property TransportType in class EV_FlexPort", "EV_FlexPort");

			throw exc;
		}
	}

	//**************************************************************************
	//*
	//* PortState
	//*
	//**************************************************************************
	public long PortState()
			throws Exception {

		// define a default return value
		// -----------------------------
		long defaultResult = 0;

		// make sure the property is available
		// -----------------------------------
		testProperty("PortState");

		try {

			// obtain the object value
			// -----------------------
			INaviValue result = _naviObject.getPropertyByName("PortState").getValue();

			// return the final result.
			// ------------------------
			return result.getAsUInt();

		} catch (Exception exc) {

			// log the error
			// -------------
			JNfxLog.ERROR("Exception detected obtaining property PortState in class EV_FlexPort", "EV_FlexPort");

			throw exc;
		}
	}

	//**************************************************************************
	//*
	//* PortSubState
	//*
	//**************************************************************************
	public long PortSubState()
			throws Exception {

		// define a default return value
		// -----------------------------
		long defaultResult = 0;

		// make sure the property is available
		// -----------------------------------
		testProperty("PortSubState");

		try {

			// obtain the object value
			// -----------------------
			INaviValue result = _naviObject.getPropertyByName("PortSubState").getValue();

			// return the final result.
			// ------------------------
			return result.getAsUInt();

		} catch (Exception exc) {

			// log the error
			// -------------
			JNfxLog.ERROR("Exception detected obtaining property PortSubState in class EV_FlexPort", "EV_FlexPort");

			throw exc;
		}
	}

	//**************************************************************************
	//*
	//* PortUsage
	//*
	//**************************************************************************
	public long PortUsage()
			throws Exception {

		// define a default return value
		// -----------------------------
		long defaultResult = 0;

		// make sure the property is available
		// -----------------------------------
		testProperty("PortUsage");

		try {

			// obtain the object value
			// -----------------------
			INaviValue result = _naviObject.getPropertyByName("PortUsage").getValue();

			// return the final result.
			// ------------------------
			return result.getAsUInt();

		} catch (Exception exc) {

			// log the error
			// -------------
			JNfxLog.ERROR("Exception detected obtaining property PortUsage in class EV_FlexPort", "EV_FlexPort");

			throw exc;
		}
	}

	//**************************************************************************
	//*
	//* IsPersisted
	//*
	//**************************************************************************
	public boolean IsPersisted()
			throws Exception {

		// define a default return value
		// -----------------------------
		boolean defaultResult = false;

		// make sure the property is available
		// -----------------------------------
		testProperty("IsPersisted");

		try {

			// obtain the object value
			// -----------------------
			INaviValue result = _naviObject.getPropertyByName("IsPersisted").getValue();

			// return the final result.
			// ------------------------
			return result.getAsBool();

		} catch (Exception exc) {

			// log the error
			// -------------
			JNfxLog.ERROR("Exception detected obtaining property IsPersisted in class EV_FlexPort", "EV_FlexPort");

			throw exc;
		}
	}

	//**************************************************************************
	//*
	//* IsFlashable
	//*
	//**************************************************************************
	public boolean IsFlashable()
			throws Exception {

		// define a default return value
		// -----------------------------
		boolean defaultResult = false;

		// make sure the property is available
		// -----------------------------------
		testProperty("IsFlashable");

		try {

			// obtain the object value
			// -----------------------
			INaviValue result = _naviObject.getPropertyByName("IsFlashable").getValue();

			// return the final result.
			// ------------------------
			return result.getAsBool();

		} catch (Exception exc) {

			// log the error
			// -------------
			JNfxLog.ERROR("Exception detected obtaining property IsFlashable in class EV_FlexPort", "EV_FlexPort");

			throw exc;
		}
	}

	//**************************************************************************
	//*
	//* LogicalPortID
	//*
	//**************************************************************************
	public long LogicalPortID()
			throws Exception {

		// define a default return value
		// -----------------------------
		long defaultResult = 0;

		// make sure the property is available
		// -----------------------------------
		testProperty("LogicalPortID");

		try {

			// obtain the object value
			// -----------------------
			INaviValue result = _naviObject.getPropertyByName("LogicalPortID").getValue();

			// return the final result.
			// ------------------------
			return result.getAsUInt();

		} catch (Exception exc) {

			// log the error
			// -------------
			JNfxLog.ERROR("Exception detected obtaining property LogicalPortID in class EV_FlexPort", "EV_FlexPort");

			throw exc;
		}
	}

	//**************************************************************************
	//*
	//* WWNID
	//*
	//**************************************************************************
	public long WWNID()
			throws Exception {

		// define a default return value
		// -----------------------------
		long defaultResult = 0;

		// make sure the property is available
		// -----------------------------------
		testProperty("WWNID");

		try {

			// obtain the object value
			// -----------------------
			INaviValue result = _naviObject.getPropertyByName("WWNID").getValue();

			// return the final result.
			// ------------------------
			return result.getAsUInt();

		} catch (Exception exc) {

			// log the error
			// -------------
			JNfxLog.ERROR("Exception detected obtaining property WWNID in class EV_FlexPort", "EV_FlexPort");

			throw exc;
		}
	}

	//**************************************************************************
	//*
	//* AAOKey
	//*
	//**************************************************************************
	public String AAOKey()
			throws Exception {

		// define a default return value
		// -----------------------------
		String defaultResult = "unavailable";

		// make sure the property is available
		// -----------------------------------
		testProperty("AAOKey");

		try {

			// obtain the object value
			// -----------------------
			INaviValue result = _naviObject.getPropertyByName("AAOKey").getValue();

			// return the final result.
			// ------------------------
			return result.getAsString();

		} catch (Exception exc) {

			// log the error
			// -------------
			JNfxLog.ERROR("Exception detected obtaining property AAOKey in class EV_FlexPort", "EV_FlexPort");

			throw exc;
		}
	}

	//**************************************************************************
	//*
	//* IsFaulted
	//*
	//**************************************************************************
	public boolean IsFaulted()
			throws Exception {

		// define a default return value
		// -----------------------------
		boolean defaultResult = false;

		// make sure the property is available
		// -----------------------------------
		testProperty("IsFaulted");

		try {

			// obtain the object value
			// -----------------------
			INaviValue result = _naviObject.getPropertyByName("IsFaulted").getValue();

			// return the final result.
			// ------------------------
			return result.getAsBool();

		} catch (Exception exc) {

			// log the error
			// -------------
			JNfxLog.ERROR("Exception detected obtaining property IsFaulted in class EV_FlexPort", "EV_FlexPort");

			throw exc;
		}
	}

	//**************************************************************************
	//*
	//* StateString
	//*
	//**************************************************************************
	public String StateString()
			throws Exception {

		// define a default return value
		// -----------------------------
		String defaultResult = "unavailable";

		// make sure the property is available
		// -----------------------------------
		testProperty("StateString");

		try {

			// obtain the object value
			// -----------------------
			INaviValue result = _naviObject.getPropertyByName("StateString").getValue();

			// return the final result.
			// ------------------------
			return result.getAsString();

		} catch (Exception exc) {

			// log the error
			// -------------
			JNfxLog.ERROR("Exception detected obtaining property StateString in class EV_FlexPort", "EV_FlexPort");

			throw exc;
		}
	}

	//**************************************************************************
	//*
	//* SubStateString
	//*
	//**************************************************************************
	public String SubStateString()
			throws Exception {

		// define a default return value
		// -----------------------------
		String defaultResult = "unavailable";

		// make sure the property is available
		// -----------------------------------
		testProperty("SubStateString");

		try {

			// obtain the object value
			// -----------------------
			INaviValue result = _naviObject.getPropertyByName("SubStateString").getValue();

			// return the final result.
			// ------------------------
			return result.getAsString();

		} catch (Exception exc) {

			// log the error
			// -------------
			JNfxLog.ERROR("Exception detected obtaining property SubStateString in class EV_FlexPort", "EV_FlexPort");

			throw exc;
		}
	}

	//**************************************************************************
	//*
	//* RoleAsString
	//*
	//**************************************************************************
	public String RoleAsString()
			throws Exception {

		// define a default return value
		// -----------------------------
		String defaultResult = "unavailable";

		// make sure the property is available
		// -----------------------------------
		testProperty("RoleAsString");

		try {

			// obtain the object value
			// -----------------------
			INaviValue result = _naviObject.getPropertyByName("RoleAsString").getValue();

			// return the final result.
			// ------------------------
			return result.getAsString();

		} catch (Exception exc) {

			// log the error
			// -------------
			JNfxLog.ERROR("Exception detected obtaining property RoleAsString in class EV_FlexPort", "EV_FlexPort");

			throw exc;
		}
	}

	//**************************************************************************
	//*
	//* UsageAsString
	//*
	//**************************************************************************
	public String UsageAsString()
			throws Exception {

		// define a default return value
		// -----------------------------
		String defaultResult = "unavailable";

		// make sure the property is available
		// -----------------------------------
		testProperty("UsageAsString");

		try {

			// obtain the object value
			// -----------------------
			INaviValue result = _naviObject.getPropertyByName("UsageAsString").getValue();

			// return the final result.
			// ------------------------
			return result.getAsString();

		} catch (Exception exc) {

			// log the error
			// -------------
			JNfxLog.ERROR("Exception detected obtaining property UsageAsString in class EV_FlexPort", "EV_FlexPort");

			throw exc;
		}
	}

	//**************************************************************************
	//*
	//* TransportTypeAsString
	//*
	//**************************************************************************
	public String TransportTypeAsString()
			throws Exception {

		// define a default return value
		// -----------------------------
		String defaultResult = "unavailable";

		// make sure the property is available
		// -----------------------------------
		testProperty("TransportTypeAsString");

		try {

			// obtain the object value
			// -----------------------
			INaviValue result = _naviObject.getPropertyByName("TransportTypeAsString").getValue();

			// return the final result.
			// ------------------------
			return result.getAsString();

		} catch (Exception exc) {

			// log the error
			// -------------
			JNfxLog.ERROR("Exception detected obtaining property TransportTypeAsString in class EV_FlexPort", "EV_FlexPort");

			throw exc;
		}
	}

	//**************************************************************************
	//*
	//* SupportedSFPSpeeds
	//*
	//**************************************************************************
	public long[] SupportedSFPSpeeds()
			throws Exception {

		// define a default return value
		// -----------------------------
		long[] defaultResult = null;

		// make sure the property is available
		// -----------------------------------
		testProperty("SupportedSFPSpeeds");

		try {

			// obtain the object value
			// -----------------------
			INaviValue result = _naviObject.getPropertyByName("SupportedSFPSpeeds").getValue();

			// return the final result.
			// ------------------------
			INaviValue[] values = result.getAsArray();
			
			// A property holding no elements gives an empty long[], not null. Element order
			// follows the returned array: values[ii] becomes ret[ii].
			int numValues = values.length;
			long[] ret = new long[numValues];
			for(int ii=0 ; ii < numValues; ++ii){
				// Each element is converted on its own. One element that cannot be read as a UInt
				// ends the copy, and the partly filled array is dropped when the catch rethrows.
				ret[ii] = values[ii].getAsUInt();
			}
			
			return ret;

		} catch (Exception exc) {

			// log the error
			// -------------
			JNfxLog.ERROR("Exception detected obtaining property SupportedSFPSpeeds in class EV_FlexPort", "EV_FlexPort");

			throw exc;
		}
	}

	//**************************************************************************
	//*
	//* IsSFPSupported
	//*
	//**************************************************************************
	public boolean IsSFPSupported()
			throws Exception {

		// define a default return value
		// -----------------------------
		boolean defaultResult = false;

		// make sure the property is available
		// -----------------------------------
		testProperty("IsSFPSupported");

		try {

			// obtain the object value
			// -----------------------
			INaviValue result = _naviObject.getPropertyByName("IsSFPSupported").getValue();

			// return the final result.
			// ------------------------
			return result.getAsBool();

		} catch (Exception exc) {

			// log the error
			// -------------
			JNfxLog.ERROR("Exception detected obtaining property IsSFPSupported in class EV_FlexPort", "EV_FlexPort");

			throw exc;
		}
	}

	//**************************************************************************
	//*
	//* IOModGroup
	//*
	//**************************************************************************
	public long IOModGroup()
			throws Exception {

		// define a default return value
		// -----------------------------
		long defaultResult = 0;

		// make sure the property is available
		// -----------------------------------
		testProperty("IOModGroup");

		try {

			// obtain the object value
			// -----------------------
			INaviValue result = _naviObject.getPropertyByName("IOModGroup").getValue();

			// return the final result.
			// ------------------------
			return result.getAsUInt();

		} catch (Exception exc) {

			// log the error
			// -------------
			JNfxLog.ERROR("Exception detected obtaining property IOModGroup in class EV_FlexPort", "EV_FlexPort");

			throw exc;
		}
	}

	//**************************************************************************
	//*
	//* SFPEMCPartNumber
	//*
	//**************************************************************************
	public String SFPEMCPartNumber()
			throws Exception {

		// define a default return value
		// -----------------------------
		String defaultResult = "unavailable";

		// make sure the property is available
		// -----------------------------------
		testProperty("SFPEMCPartNumber");

		try {

			// obtain the object value
			// -----------------------
			INaviValue result = _naviObject.getPropertyByName("SFPEMCPartNumber").getValue();

			// return the final result.
			// ------------------------
			return result.getAsString();

		} catch (Exception exc) {

			// log the error
			// -------------
			JNfxLog.ERROR("Exception detected obtaining property SFPEMCPartNumber in class EV_FlexPort", "EV_FlexPort");

			throw exc;
		}
	}

	//**************************************************************************
	//*
	//* SFPEMCSerialNumber
	//*
	//**************************************************************************
	public String SFPEMCSerialNumber()
			throws Exception {

		// define a default return value
		// -----------------------------
		String defaultResult = "unavailable";

		// make sure the property is available
		// -----------------------------------
		testProperty("SFPEMCSerialNumber");

		try {

			// obtain the object value
			// -----------------------
			INaviValue result = _naviObject.getPropertyByName("SFPEMCSerialNumber").getValue();

			// return the final result.
			// ------------------------
			return result.getAsString();

		} catch (Exception exc) {

			// log the error
			// -------------
			JNfxLog.ERROR("Exception detected obtaining property SFPEMCSerialNumber in class EV_FlexPort", "EV_FlexPort");

			throw exc;
		}
	}

	//**************************************************************************
	//*
	//* SFPVendorPartNumber
	//*
	//**************************************************************************
	public String SFPVendorPartNumber()
			throws Exception {

		// define a default return value
		// -----------------------------
		String defaultResult = "unavailable";

		// make sure the property is available
		// -----------------------------------
		testProperty("SFPVendorPartNumber");

		try {

			// obtain the object value
			// -----------------------
			INaviValue result = _naviObject.getPropertyByName("SFPVendorPartNumber").getValue();

			// return the final result.
			// ------------------------
			return result.getAsString();

		} catch (Exception exc) {

			// log the error
			// -------------
			JNfxLog.ERROR("Exception detected obtaining property SFPVendorPartNumber in class EV_FlexPort", "EV_FlexPort");

			throw exc;
		}
	}

	//**************************************************************************
	//*
	//* SFPVendorSerialNumber
	//*
	//**************************************************************************
	public String SFPVendorSerialNumber()
			throws Exception {

		// define a default return value
		// -----------------------------
		String defaultResult = "unavailable";

		// make sure the property is available
		// -----------------------------------
		testProperty("SFPVendorSerialNumber");

		try {

			// obtain the object value
			// -----------------------
			INaviValue result = _naviObject.getPropertyByName("SFPVendorSerialNumber").getValue();

			// return the final result.
			// ------------------------
			return result.getAsString();

		} catch (Exception exc) {

			// log the error
			// -------------
			JNfxLog.ERROR("Exception detected obtaining property SFPVendorSerialNumber in class EV_FlexPort", "EV_FlexPort");

			throw exc;
		}
	}

	//**************************************************************************
	//*
	//* FlexPortSupportedSpeeds
	//*
	//**************************************************************************
	public long[] FlexPortSupportedSpeeds()
			throws Exception {

		// define a default return value
		// -----------------------------
		long[] defaultResult = null;

		// make sure the property is available
		// -----------------------------------
		testProperty("FlexPortSupportedSpeeds");

		try {

			// obtain the object value
			// -----------------------
			INaviValue result = _naviObject.getPropertyByName("FlexPortSupportedSpeeds").getValue();

			// return the final result.
			// ------------------------
			INaviValue[] values = result.getAsArray();
			
			// Same conversion as SupportedSFPSpeeds: one long per returned element, in the same
			// order, and an empty long[] for an empty property.
			int numValues = values.length;
			long[] ret = new long[numValues];
			for(int ii=0 ; ii < numValues; ++ii){
				ret[ii] = values[ii].getAsUInt();
			}
			
			return ret;

		} catch (Exception exc) {

			// log the error
			// -------------
			JNfxLog.ERROR("Exception detected obtaining property FlexPortSupportedSpeeds in class EV_FlexPort", "EV_FlexPort");

			throw exc;
		}
	}
	
	
	// define all methods
	// ------------------
	
	//**************************************************************************
	//*
	//* FlashLED
	//*
	//**************************************************************************
	public JEV_ERROR FlashLED(boolean TrueTurnOn)
			throws Exception {

		// define a default return value
		// -----------------------------
		JEV_ERROR defaultResult = null;

		// define all paramters
		// --------------------
		Param TrueTurnONParameter = new Param("TrueTurnON", TrueTurnOn);

		// create a parameter array
		// ------------------------
		INaviActualParameter[] inParams = { TrueTurnONParameter };
		// executeMethod takes an output list, but FlashLED reads nothing back from it.
		ParamArrayList outParams = new ParamArrayList();

		// execute the method
		// ------------------
		INaviValue result = _naviObject.executeMethod("FlashLED", inParams, outParams);

		// return the final result.
		// ------------------------
		if (result != null) {
			// A non-null result is copied as an EV_ERROR object and wrapped. Only a failure in
			// this conversion is logged here; an exception from executeMethod itself passes up
			// unlogged.
			try {
				return JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(result, "EV_ERROR"), true);
			} catch (Exception exc) {

				// log the error
				// -------------
				JNfxLog.ERROR("Exception generated in method FlashLED obtaining return result",
						"FlashLED");

				throw exc;
			}
		}

		// A null result from the remote call gives null, so callers must handle a null JEV_ERROR.
		return defaultResult;
	}
	
	//**************************************************************************
	//*
	//* UpdateFlexPort
	//*
	//**************************************************************************
	public boolean UpdateFlexPort(JEV_FlexPort updateSource)
			throws Exception {

		// define a default return value
		// -----------------------------
		boolean defaultResult = false;

		// define all paramters
		// --------------------
		Param updateSourceParameter = new Param("updateSource", updateSource.getNaviObject().getInstanceName());

		// create a parameter array
		// ------------------------
		INaviActualParameter[] inParams = { updateSourceParameter };
		// The source port reaches the server only as its instance name, built above. updateSource
		// must therefore be non-null and bound to a navi object.
		ParamArrayList outParams = new ParamArrayList();

		// execute the method
		// ------------------
		INaviValue result = _naviObject.executeMethod("UpdateFlexPort", inParams, outParams);

		// return the final result.
		// ------------------------
		if (result != null) {
			try {
				return result.getAsBool();
			} catch (Exception exc) {

				// log the error
				// -------------
				JNfxLog.ERROR("Exception generated in method UpdateFlexPort obtaining return result",
						"UpdateFlexPort");

				throw exc;
			}
		}

		// A null result becomes false, so false does not tell a refused update apart from a call
		// that returned nothing.
		return defaultResult;
	}

	//**************************************************************************
	//*
	//* SetParentDevicePointer
	//*
	//**************************************************************************
	public void SetParentDevicePointer(JEV_IOModuleDevice parentDevPtr[])
			throws Exception {

		// define all paramters
		// --------------------
		Param parentDevPtrParameter = new Param("parentDevPtr", parentDevPtr[0].getNaviObject().getInstanceName());

		// create a parameter array
		// ------------------------
		INaviActualParameter[] inParams = { parentDevPtrParameter };
		// parentDevPtr is a one-slot in/out holder. Slot 0 must hold a device on entry, because
		// its instance name is what gets sent. The output parameters below may replace it.
		ParamArrayList outParams = new ParamArrayList();

		// execute the method
		// ------------------
		_naviObject.executeMethod("SetParentDevicePointer", inParams, outParams);

		// provide return paramaters
		// -------------------------
		INaviActualParameter[] actualParams =
		(INaviActualParameter[])outParams.toArray(new INaviActualParameter[outParams.size()]);

		// store all pass by refence parameters
		// ------------------------------------
		for(int ii=0 ; ii < actualParams.length ; ++ii) {
			// Null entries in the output list are skipped. Only entries named "parentDevPtr" are
			// used, and if several carry that name the last one wins. If none does, slot 0 keeps
			// its input device.
			if (actualParams[ii] != null) {
				// test for parentDevPtr
				// ---------------------
				if (actualParams[ii].getName().compareTo("parentDevPtr") == 0) {
					try {
						// The output value may come back as an array or as a single object. For an
						// array, only the first element is used.
						if (actualParams[ii].getValue().getType().isArray()) {
							INaviValue[] objects = actualParams[ii].getValue().getAsArray();
							if (objects != null) {
								// A null or empty array leaves slot 0 unchanged.
								if (objects.length > 0) {
									parentDevPtr[0] = JEV_IOModuleDeviceFactory.Create(
											actualParams[ii].getValue().getAsArray()[0].getAsObject(),
											true);
								}
							}
						} else {
							parentDevPtr[0] = JEV_IOModuleDeviceFactory.Create(
											actualParams[ii].getValue().getAsObject(),
											true);
						}
					} catch(Exception exc) {
						JNfxLog.ERROR("Exception retrieving output parameter parentDevPtr in method SetParentDevicePointer",
								"SetParentDevicePointer");
						// After a failed conversion slot 0 is set to null before rethrowing, so
						// the caller sees null rather than the device it passed in.
						parentDevPtr[0] = null;
							throw exc;
					}
				}
			}
		}
	}

	//**************************************************************************
	//*
	//* GetSPPort
	//*
	//**************************************************************************
	public JEV_SPPort GetSPPort()
			throws Exception {

		// define a default return value
		// -----------------------------
		JEV_SPPort defaultResult = null;

		// create a parameter array
		// ------------------------
		INaviActualParameter[] inParams = {  };
		// GetSPPort takes no inputs, but executeMethod still needs an empty input array and an
		// output list.
		ParamArrayList outParams = new ParamArrayList();

		// execute the method
		// ------------------
		INaviValue result = _naviObject.executeMethod("GetSPPort", inParams, outParams);

		// return the final result.
		// ------------------------
		if (result != null) {
			try {
				return JEV_SPPortFactory.Create(result.getAsObject(), true);
			} catch (Exception exc) {

				// log the error
				// -------------
				JNfxLog.ERROR("Exception generated in method GetSPPort obtaining return result",
						"GetSPPort");

				throw exc;
			}
		}

		// null means the remote call returned no result.
		return defaultResult;
	}
	
	//**************************************************************************
	//*
	//* GetSupportedSFPSpeeds
	//*
	//**************************************************************************
	public long[] GetSupportedSFPSpeeds()
			throws Exception {

		// define a default return value
		// -----------------------------
		long[] defaultResult = null;

		// create a parameter array
		// ------------------------
		INaviActualParameter[] inParams = {};
		ParamArrayList outParams = new ParamArrayList();

		// execute the method
		// ------------------
		INaviValue result = _naviObject.executeMethod("GetSupportedSFPSpeeds", inParams, outParams);

		// return the final result.
		// ------------------------
		if (result != null) {
			// This runs the remote method GetSupportedSFPSpeeds instead of reading the
			// SupportedSFPSpeeds property. The conversion is the same: one long per element, in
			// order.
			try {
				INaviValue[] values = result.getAsArray();
				
				int numValues = values.length;
				long[] ret = new long[numValues];
				for(int ii=0 ; ii < numValues; ++ii){
					ret[ii] = values[ii].getAsUInt();
				}
				
				return ret;
			} catch (Exception exc) {

				// log the error
				// -------------
				JNfxLog.ERROR("Exception generated in method GetSupportedSFPSpeeds obtaining return result",
						"GetSupportedSFPSpeeds");

				throw exc;
			}
		}

		// null means no result. An empty long[] means the server returned an empty list.
		return defaultResult;
	}
	
	//**************************************************************************
	//*
	//* GetFlexPortSupportedSpeeds
	//*
	//**************************************************************************
	public long[] GetFlexPortSupportedSpeeds()
			throws Exception {

		// define a default return value
		// -----------------------------
		long[] defaultResult = null;

		// create a parameter array
		// ------------------------
		INaviActualParameter[] inParams = {};
		ParamArrayList outParams = new ParamArrayList();

		// execute the method
		// ------------------
		INaviValue result = _naviObject.executeMethod("GetFlexPortSupportedSpeeds", inParams, outParams);

		// return the final result.
		// ------------------------
		if (result != null) {
			// Same element-by-element conversion as GetSupportedSFPSpeeds. A bad element is logged
			// and rethrown, and no partial array is returned.
			try {
				INaviValue[] values = result.getAsArray();
				
				int numValues = values.length;
				long[] ret = new long[numValues];
				for(int ii=0 ; ii < numValues; ++ii){
					ret[ii] = values[ii].getAsUInt();
				}
				
				return ret;
			} catch (Exception exc) {

				// log the error
				// -------------
				JNfxLog.ERROR("Exception generated in method GetFlexPortSupportedSpeeds obtaining return result",
						"GetFlexPortSupportedSpeeds");

				throw exc;
			}
		}

		// null means no result. An empty long[] means an empty list.
		return defaultResult;
	}
	
	// define all associated methods
	// -----------------------------
	
	//**************************************************************************
	//*
	//* EV_HasIOModuleDevice
	//*
	//**************************************************************************
	public JEV_IOModuleDevice[] EV_HasIOModuleDevice(String[] propertyNames) {

		// define the default result
		// -------------------------
		JEV_IOModuleDevice []defaultResult = null;

		// obtain the HasIOModuleDevice associations
		// -----------------------------------------
		INaviObject[] RawResult = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
				"EV_HasIOModuleDevice", "EV_IOModuleDevice", propertyNames));


		// detect side cases
		// -----------------
		if (RawResult == null) { return defaultResult; }
		// No associations give null, never an empty array, so callers must test for null before
		// reading length.
		if (RawResult.length == 0) { return defaultResult; }

		// allocate the final return value buffer
		// --------------------------------------
		defaultResult = new JEV_IOModuleDevice[RawResult.length];

		// add the elements to the final array
		// -----------------------------------
		for(int ii=0 ; ii < defaultResult.length ; ++ii) {
			// propertyNames goes both to the association query and to each wrapper, so every
			// wrapper is built for the same property subset that was fetched. Output order follows
			// the query result.
			defaultResult[ii] = JEV_IOModuleDeviceFactory.Create(RawResult[ii], propertyNames);
		}

		return defaultResult;
	}

	//**************************************************************************
	//*
	//* EV_HasSPPort
	//*
	//**************************************************************************
	public JEV_SPPort[] EV_HasSPPort(String[] propertyNames) {

		// define the default result
		// -------------------------
		JEV_SPPort []defaultResult = null;

		// obtain the HasSPPort associations
		// -----------------------------------------
		INaviObject[] RawResult = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
				"EV_HasSPPort", "EV_SPPort", propertyNames));


		// detect side cases
		// -----------------
		if (RawResult == null) { return defaultResult; }
		// As with EV_HasIOModuleDevice, no associated EV_SPPort gives null rather than an empty
		// array.
		if (RawResult.length == 0) { return defaultResult; }

		// allocate the final return value buffer
		// --------------------------------------
		defaultResult = new JEV_SPPort[RawResult.length];

		// add the elements to the final array
		// -----------------------------------
		for(int ii=0 ; ii < defaultResult.length ; ++ii) {
			// Each wrapper gets the same propertyNames subset that the association query fetched.
			defaultResult[ii] = JEV_SPPortFactory.Create(RawResult[ii], propertyNames);
		}

		return defaultResult;
	}

	//**************************************************************************
	//*
	//* EV_HasNestLoopState
	//*
	//**************************************************************************
	public JEV_NestLoopState[] EV_HasNestLoopState(String[] propertyNames) {

		// define the default result
		// -------------------------
		JEV_NestLoopState []defaultResult = null;

		// obtain the HasNestLoopState associations
		// ----------------------------------------
		INaviObject[] RawResult = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
				"EV_HasNestLoopState", "EV_NestLoopState", propertyNames));


		// detect side cases
		// -----------------
		if (RawResult == null) { return defaultResult; }
		// No associated EV_NestLoopState gives null rather than an empty array.
		if (RawResult.length == 0) { return defaultResult; }

		// allocate the final return value buffer
		// --------------------------------------
		defaultResult = new JEV_NestLoopState[RawResult.length];

		// add the elements to the final array
		// -----------------------------------
		for(int ii=0 ; ii < defaultResult.length ; ++ii) {
			// Each wrapper gets the same propertyNames subset that the association query fetched.
			defaultResult[ii] = JEV_NestLoopStateFactory.Create(RawResult[ii], propertyNames);
		}

		return defaultResult;
	}
	
	//// constructors for derived wrapper classes

	/**
	 * constructor for a JEV_FlexPortAuto based on
	 * a passed in navi object
	 */
	public JEV_FlexPortAuto(INaviObject naviObject) {
		// All four constructors pass their arguments to JEV_Object unchanged. This class adds no
		// state of its own.
		super(naviObject);
	}

	/**
	 * constructor for a JEV_FlexPortAuto based on
	 * a passed in navi object and the doesExist flag
	 */
	public JEV_FlexPortAuto(INaviObject naviObject, boolean doesObjectExist) {
		super(naviObject, doesObjectExist);
	}

	/**
	 * constructor for a JEV_FlexPortAuto based on
	 * a passed in navi object and property subset
	 */
	public JEV_FlexPortAuto(INaviObject naviObject, String []propertySubset) {
		super(naviObject, propertySubset);
	}

	/**
	 * constructor for a JEV_FlexPortAuto based on
	 * a passed in navi object, the doesExist flag and property subset
	 */
	public JEV_FlexPortAuto(INaviObject naviObject, boolean doesObjectExist, String []propertySubset) {
		super(naviObject, doesObjectExist, propertySubset);
	}
}
