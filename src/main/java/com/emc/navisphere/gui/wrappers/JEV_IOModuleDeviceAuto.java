/*
 * Wraps one remote management object, held in the inherited _naviObject, and exposes its I/O
 * module data in three ways: typed property getters, calls to server-side methods, and walks along
 * associations to related objects. Each property getter calls testProperty with the property name
 * and reads that property's value. It converts the value to a long, boolean, String or array, and
 * on any failure in the read it logs an error and rethrows. Method wrappers build an ordered
 * parameter array and an empty qualifier list, run executeMethod, and convert a non-null result; a
 * null result gives null or false. Association walks turn the associated values into objects and
 * wrap each one through a factory with the caller's property list.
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
 * Declares no fields of its own, so every accessor reads from or invokes on the _naviObject passed
 * in through a constructor.
 */
public class JEV_IOModuleDeviceAuto extends JEV_Device  
{


	/**
	 * Each of the four constructors passes its arguments unchanged to the JEV_Device constructor
	 * with the same signature.
	 */
	public JEV_IOModuleDeviceAuto(INaviObject naviObj)
	{
		super(naviObj);
	}

	public JEV_IOModuleDeviceAuto(INaviObject naviObj, boolean testRequired)
	{
		super(naviObj, testRequired);
	}

	public JEV_IOModuleDeviceAuto(INaviObject naviObj, String[] refProps)
	{
		super(naviObj, refProps);
	}

	public JEV_IOModuleDeviceAuto(INaviObject naviObj, boolean testRequired,
			String[] refProps)
	{
		super(naviObj, testRequired, refProps);
	}


	/**
	 * Reads the Status property as an array and converts each element with getAsString, keeping
	 * the source order; an empty source array gives a zero-length result, not null.
	 */
	public String[] Status() throws Exception
{
	String[] ret = null;
	// testProperty runs before the try block, so anything it throws escapes without the error log
	// below.
	testProperty("Status");

	try
	{

		INaviValue[] arrAINvGet = _naviObject.getPropertyByName("Status").getValue().getAsArray();
		ret = new String[arrAINvGet.length];

		for(int i = 0; i < arrAINvGet.length; i++)
				ret[i] = arrAINvGet[i].getAsString();

		return ret;
	}
	catch (Exception e)
	{
		// Logs and then rethrows the same exception, so callers still see the original failure; if
		// one element fails to convert, the whole array is abandoned.
		JNfxLog.ERROR("Exception detected obtaining property Status in class EV_IOModuleDevice", "EV_IOModuleDevice");
		throw e;
	}
}




	/**
	 * Reads a single scalar property and converts it with getAsUInt; every numeric getter below
	 * has the same shape with its own property name.
	 */
	public long SPID() throws Exception
{
	long ret = 0;
	testProperty("SPID");

	try
	{

		INaviValue arrAINvGet = _naviObject.getPropertyByName("SPID").getValue();
		ret =  arrAINvGet.getAsUInt();

		return ret;
	}
	catch (Exception e)
	{
		JNfxLog.ERROR("Exception detected obtaining property SPID in class EV_IOModuleDevice", "EV_IOModuleDevice");
		throw e;
	}
}




	/**
	 * Returns the raw slot identifier as stored on the object; the overload that takes maxSlots
	 * reduces it to a number within one SP.
	 */
	public long SPSlotID() throws Exception
{
	long ret = 0;
	testProperty("SPSlotID");

	try
	{

		INaviValue arrAINvGet = _naviObject.getPropertyByName("SPSlotID").getValue();
		ret =  arrAINvGet.getAsUInt();

		return ret;
	}
	catch (Exception e)
	{
		JNfxLog.ERROR("Exception detected obtaining property SPSlotID in class EV_IOModuleDevice", "EV_IOModuleDevice");
		throw e;
	}
}




	/**
	 * The module's slot number on its SP as a plain number, for an SP with maxSlots I/O module
	 * slots (SPSlotID counts on across the SPs).
	 */
	public String SPSlotIDAsString(int maxSlots) throws Exception
	{
		// Example: SPSlotID 7 with maxSlots 4 gives 7 % 4 = 3, returned as "3". When maxSlots is 0
		// or negative the modulo is skipped, which avoids a division by zero, and "7" is returned;
		// any failure from SPSlotID propagates after being logged there.
		long slot = SPSlotID();
		return String.valueOf(maxSlots > 0 ? slot % maxSlots : slot);
	}

	/**
	 * Returns the text of the SPSlotIDAsString property as the object supplies it; unlike the int
	 * overload, nothing here is derived from SPSlotID.
	 */
	public String SPSlotIDAsString() throws Exception
{
	String ret = "unavailable";
	testProperty("SPSlotIDAsString");

	try
	{

		INaviValue arrAINvGet = _naviObject.getPropertyByName("SPSlotIDAsString").getValue();
		ret =  arrAINvGet.getAsString();

		return ret;
	}
	catch (Exception e)
	{
		JNfxLog.ERROR("Exception detected obtaining property SPSlotIDAsString in class EV_IOModuleDevice", "EV_IOModuleDevice");
		throw e;
	}
}




	/**
	 * Numeric transport type; TransportTypeAsString reads a separate text property, and the two
	 * are not checked against each other here.
	 */
	public long TransportType() throws Exception
{
	long ret = 0;
	testProperty("TransportType");

	try
	{

		INaviValue arrAINvGet = _naviObject.getPropertyByName("TransportType").getValue();
		ret =  arrAINvGet.getAsUInt();

		return ret;
	}
	catch (Exception e)
	{
		JNfxLog.ERROR("Exception detected obtaining property TransportType in class EV_IOModuleDevice", "EV_IOModuleDevice");
		throw e;
	}
}




	/**
	 * Boolean flag read through getAsBool; a failed read or conversion is logged and rethrown
	 * rather than reported as false.
	 */
	public boolean IsInserted() throws Exception
{
	boolean ret = false;
	testProperty("IsInserted");

	try
	{

		INaviValue arrAINvGet = _naviObject.getPropertyByName("IsInserted").getValue();
		ret =  arrAINvGet.getAsBool();

		return ret;
	}
	catch (Exception e)
	{
		JNfxLog.ERROR("Exception detected obtaining property IsInserted in class EV_IOModuleDevice", "EV_IOModuleDevice");
		throw e;
	}
}




	/**
	 * Numeric sub-state; SubStateString holds its text form as a separate property.
	 */
	public long SubState() throws Exception
{
	long ret = 0;
	testProperty("SubState");

	try
	{

		INaviValue arrAINvGet = _naviObject.getPropertyByName("SubState").getValue();
		ret =  arrAINvGet.getAsUInt();

		return ret;
	}
	catch (Exception e)
	{
		JNfxLog.ERROR("Exception detected obtaining property SubState in class EV_IOModuleDevice", "EV_IOModuleDevice");
		throw e;
	}
}




	/**
	 * Numeric power status; PowerStatusAsString is read on its own, not looked up from this value.
	 */
	public long PowerStatus() throws Exception
{
	long ret = 0;
	testProperty("PowerStatus");

	try
	{

		INaviValue arrAINvGet = _naviObject.getPropertyByName("PowerStatus").getValue();
		ret =  arrAINvGet.getAsUInt();

		return ret;
	}
	catch (Exception e)
	{
		JNfxLog.ERROR("Exception detected obtaining property PowerStatus in class EV_IOModuleDevice", "EV_IOModuleDevice");
		throw e;
	}
}




	/**
	 * Another flag read through getAsBool with the same log-and-rethrow handling.
	 */
	public boolean IsInIOCarrier() throws Exception
{
	boolean ret = false;
	testProperty("IsInIOCarrier");

	try
	{

		INaviValue arrAINvGet = _naviObject.getPropertyByName("IsInIOCarrier").getValue();
		ret =  arrAINvGet.getAsBool();

		return ret;
	}
	catch (Exception e)
	{
		JNfxLog.ERROR("Exception detected obtaining property IsInIOCarrier in class EV_IOModuleDevice", "EV_IOModuleDevice");
		throw e;
	}
}




	public boolean IsFaultLEDOn() throws Exception
{
	boolean ret = false;
	testProperty("IsFaultLEDOn");

	try
	{

		INaviValue arrAINvGet = _naviObject.getPropertyByName("IsFaultLEDOn").getValue();
		ret =  arrAINvGet.getAsBool();

		return ret;
	}
	catch (Exception e)
	{
		JNfxLog.ERROR("Exception detected obtaining property IsFaultLEDOn in class EV_IOModuleDevice", "EV_IOModuleDevice");
		throw e;
	}
}




	/**
	 * Count as reported by the property; it is not computed from the length of the EV_HasFlexPort
	 * association result.
	 */
	public long NumberOfFlexPorts() throws Exception
{
	long ret = 0;
	testProperty("NumberOfFlexPorts");

	try
	{

		INaviValue arrAINvGet = _naviObject.getPropertyByName("NumberOfFlexPorts").getValue();
		ret =  arrAINvGet.getAsUInt();

		return ret;
	}
	catch (Exception e)
	{
		JNfxLog.ERROR("Exception detected obtaining property NumberOfFlexPorts in class EV_IOModuleDevice", "EV_IOModuleDevice");
		throw e;
	}
}




	/**
	 * Count that sits beside the EV_HasUnPersistedFlexPorts association; the two are read
	 * independently and are not reconciled here.
	 */
	public long NumberOfUnPersistedFlexPorts() throws Exception
{
	long ret = 0;
	testProperty("NumberOfUnPersistedFlexPorts");

	try
	{

		INaviValue arrAINvGet = _naviObject.getPropertyByName("NumberOfUnPersistedFlexPorts").getValue();
		ret =  arrAINvGet.getAsUInt();

		return ret;
	}
	catch (Exception e)
	{
		JNfxLog.ERROR("Exception detected obtaining property NumberOfUnPersistedFlexPorts in class EV_IOModuleDevice", "EV_IOModuleDevice");
		throw e;
	}
}




	/**
	 * Text counterpart of SubState, read as its own property; no mapping from the numeric value
	 * happens in this class.
	 */
	public String SubStateString() throws Exception
{
	String ret = "unavailable";
	testProperty("SubStateString");

	try
	{

		INaviValue arrAINvGet = _naviObject.getPropertyByName("SubStateString").getValue();
		ret =  arrAINvGet.getAsString();

		return ret;
	}
	catch (Exception e)
	{
		JNfxLog.ERROR("Exception detected obtaining property SubStateString in class EV_IOModuleDevice", "EV_IOModuleDevice");
		throw e;
	}
}




	public String PowerStatusAsString() throws Exception
{
	String ret = "unavailable";
	testProperty("PowerStatusAsString");

	try
	{

		INaviValue arrAINvGet = _naviObject.getPropertyByName("PowerStatusAsString").getValue();
		ret =  arrAINvGet.getAsString();

		return ret;
	}
	catch (Exception e)
	{
		JNfxLog.ERROR("Exception detected obtaining property PowerStatusAsString in class EV_IOModuleDevice", "EV_IOModuleDevice");
		throw e;
	}
}




	public String TransportTypeAsString() throws Exception
{
	String ret = "unavailable";
	testProperty("TransportTypeAsString");

	try
	{

		INaviValue arrAINvGet = _naviObject.getPropertyByName("TransportTypeAsString").getValue();
		ret =  arrAINvGet.getAsString();

		return ret;
	}
	catch (Exception e)
	{
		JNfxLog.ERROR("Exception detected obtaining property TransportTypeAsString in class EV_IOModuleDevice", "EV_IOModuleDevice");
		throw e;
	}
}




	/**
	 * Numeric SLIC type; SLICLabel and SLICClass are separate properties with their own getters.
	 */
	public long SLICType() throws Exception
{
	long ret = 0;
	testProperty("SLICType");

	try
	{

		INaviValue arrAINvGet = _naviObject.getPropertyByName("SLICType").getValue();
		ret =  arrAINvGet.getAsUInt();

		return ret;
	}
	catch (Exception e)
	{
		JNfxLog.ERROR("Exception detected obtaining property SLICType in class EV_IOModuleDevice", "EV_IOModuleDevice");
		throw e;
	}
}




	public String SLICLabel() throws Exception
{
	String ret = "unavailable";
	testProperty("SLICLabel");

	try
	{

		INaviValue arrAINvGet = _naviObject.getPropertyByName("SLICLabel").getValue();
		ret =  arrAINvGet.getAsString();

		return ret;
	}
	catch (Exception e)
	{
		JNfxLog.ERROR("Exception detected obtaining property SLICLabel in class EV_IOModuleDevice", "EV_IOModuleDevice");
		throw e;
	}
}




	/**
	 * Property form of the expected types: each element is converted with getAsUInt into a new
	 * long array. GetExpectedSLICTypes gets the same kind of list by invoking a server method
	 * instead.
	 */
	public long[] ExpectedSLICTypes() throws Exception
{
	long[] ret = null;
	testProperty("ExpectedSLICTypes");

	try
	{

		INaviValue[] arrAINvGet = _naviObject.getPropertyByName("ExpectedSLICTypes").getValue().getAsArray();
		ret = new long[arrAINvGet.length];

		for(int i = 0; i < arrAINvGet.length; i++)
				ret[i] = arrAINvGet[i].getAsUInt();

		return ret;
	}
	catch (Exception e)
	{
		JNfxLog.ERROR("Exception detected obtaining property ExpectedSLICTypes in class EV_IOModuleDevice", "EV_IOModuleDevice");
		throw e;
	}
}




	/**
	 * Converts the property's array of labels element by element in source order;
	 * GetExpectedSLICLabels is the method-call counterpart.
	 */
	public String[] ExpectedSLICLabels() throws Exception
{
	String[] ret = null;
	testProperty("ExpectedSLICLabels");

	try
	{

		INaviValue[] arrAINvGet = _naviObject.getPropertyByName("ExpectedSLICLabels").getValue().getAsArray();
		ret = new String[arrAINvGet.length];

		for(int i = 0; i < arrAINvGet.length; i++)
				ret[i] = arrAINvGet[i].getAsString();

		return ret;
	}
	catch (Exception e)
	{
		JNfxLog.ERROR("Exception detected obtaining property ExpectedSLICLabels in class EV_IOModuleDevice", "EV_IOModuleDevice");
		throw e;
	}
}




	/**
	 * Converts each speed with getAsUInt and passes the values through unchanged, in the object's
	 * order.
	 */
	public long[] SupportedSpeeds() throws Exception
{
	long[] ret = null;
	testProperty("SupportedSpeeds");

	try
	{

		INaviValue[] arrAINvGet = _naviObject.getPropertyByName("SupportedSpeeds").getValue().getAsArray();
		ret = new long[arrAINvGet.length];

		for(int i = 0; i < arrAINvGet.length; i++)
				ret[i] = arrAINvGet[i].getAsUInt();

		return ret;
	}
	catch (Exception e)
	{
		JNfxLog.ERROR("Exception detected obtaining property SupportedSpeeds in class EV_IOModuleDevice", "EV_IOModuleDevice");
		throw e;
	}
}




	/**
	 * Numeric identifier read with the same scalar pattern as SPID.
	 */
	public long FRUId() throws Exception
{
	long ret = 0;
	testProperty("FRUId");

	try
	{

		INaviValue arrAINvGet = _naviObject.getPropertyByName("FRUId").getValue();
		ret =  arrAINvGet.getAsUInt();

		return ret;
	}
	catch (Exception e)
	{
		JNfxLog.ERROR("Exception detected obtaining property FRUId in class EV_IOModuleDevice", "EV_IOModuleDevice");
		throw e;
	}
}




	public long SLICClass() throws Exception
{
	long ret = 0;
	testProperty("SLICClass");

	try
	{

		INaviValue arrAINvGet = _naviObject.getPropertyByName("SLICClass").getValue();
		ret =  arrAINvGet.getAsUInt();

		return ret;
	}
	catch (Exception e)
	{
		JNfxLog.ERROR("Exception detected obtaining property SLICClass in class EV_IOModuleDevice", "EV_IOModuleDevice");
		throw e;
	}
}




	/**
	 * Flag for the peer mezzanine, read through getAsBool.
	 */
	public boolean IsPeerMezzanineInserted() throws Exception
{
	boolean ret = false;
	testProperty("IsPeerMezzanineInserted");

	try
	{

		INaviValue arrAINvGet = _naviObject.getPropertyByName("IsPeerMezzanineInserted").getValue();
		ret =  arrAINvGet.getAsBool();

		return ret;
	}
	catch (Exception e)
	{
		JNfxLog.ERROR("Exception detected obtaining property IsPeerMezzanineInserted in class EV_IOModuleDevice", "EV_IOModuleDevice");
		throw e;
	}
}




	/**
	 * Flag for the peer base module, read the same way as IsPeerMezzanineInserted.
	 */
	public boolean IsPeerBaseModuleInserted() throws Exception
{
	boolean ret = false;
	testProperty("IsPeerBaseModuleInserted");

	try
	{

		INaviValue arrAINvGet = _naviObject.getPropertyByName("IsPeerBaseModuleInserted").getValue();
		ret =  arrAINvGet.getAsBool();

		return ret;
	}
	catch (Exception e)
	{
		JNfxLog.ERROR("Exception detected obtaining property IsPeerBaseModuleInserted in class EV_IOModuleDevice", "EV_IOModuleDevice");
		throw e;
	}
}


	/**
	 * Invokes the server method GetStatus with no parameters and no qualifiers. Unlike the Status
	 * property getter, a null server result gives null rather than an array, so callers must
	 * handle null.
	 */
	public String[] GetStatus() throws Exception
	{
		String[] ret = null;
		INaviActualParameter[] lstParams = new INaviActualParameter[0];

		ParamArrayList lstQualifiers = new ParamArrayList();

	
		// executeMethod sits outside the try block, so its failures propagate without the
		// method-specific log entry below.
		INaviValue retValue = _naviObject.executeMethod("GetStatus", lstParams, lstQualifiers);	


		if (retValue!=null)
		{
		try 
			{
			INaviValue[] arrAINvGet = retValue.getAsArray();
			ret = new String[arrAINvGet.length];

			for(int i = 0; i < arrAINvGet.length; i++)
					ret[i] = arrAINvGet[i].getAsString();

			}
			catch (Exception e)
			{
			JNfxLog.ERROR("Exception generated in method GetStatus obtaining return result", "GetStatus");
			throw e;
			}
		}


		return ret;
		}



	/**
	 * Sends physicalPortId as the one named parameter, reads the result with getAsObject, and
	 * wraps it through JEV_FlexPortFactory with true as the second argument; a null server result
	 * returns null.
	 */
	public JEV_FlexPort GetFlexPortByPhysicalID(long physicalPortId) throws Exception
	{
		JEV_FlexPort ret = null;
		
		Param param1 = new Param("physicalPortId",physicalPortId);
		INaviActualParameter[] lstParams = new INaviActualParameter[1];
		lstParams[0] = param1;

		ParamArrayList lstQualifiers = new ParamArrayList();

	
		INaviValue retValue = _naviObject.executeMethod("GetFlexPortByPhysicalID", lstParams, lstQualifiers);	


		if (retValue!=null)
		{
		try 
			{
			INaviObject retVal = retValue.getAsObject();
			ret = JEV_FlexPortFactory.Create(retVal, true);

			}
			catch (Exception e)
			{
			JNfxLog.ERROR("Exception generated in method GetFlexPortByPhysicalID obtaining return result", "GetFlexPortByPhysicalID");
			throw e;
			}
		}


		return ret;
		}


	/**
	 * Same as GetFlexPortByPhysicalID, except that it invokes the server method named
	 * GetFlexPortByPhysicalIDA.
	 */
	public JEV_FlexPort GetFlexPortByPhysicalIDA(long physicalPortId) throws Exception
	{
		JEV_FlexPort ret = null;
		
		Param param1 = new Param("physicalPortId",physicalPortId);
		INaviActualParameter[] lstParams = new INaviActualParameter[1];
		lstParams[0] = param1;

		ParamArrayList lstQualifiers = new ParamArrayList();

	
		INaviValue retValue = _naviObject.executeMethod("GetFlexPortByPhysicalIDA", lstParams, lstQualifiers);	


		if (retValue!=null)
		{
		try 
			{
			INaviObject retVal = retValue.getAsObject();
			ret = JEV_FlexPortFactory.Create(retVal, true);

			}
			catch (Exception e)
			{
			JNfxLog.ERROR("Exception generated in method GetFlexPortByPhysicalIDA obtaining return result", "GetFlexPortByPhysicalIDA");
			throw e;
			}
		}


		return ret;
		}


	/**
	 * Sends only the instance name of rhs, under the parameter name RightHandSide. A null rhs, or
	 * one whose getNaviObject returns null, fails with a NullPointerException before any server
	 * call; a null server result returns false.
	 */
	public boolean UpdateIOModuleDevice(JEV_IOModuleDevice rhs) throws Exception
	{
		boolean ret = false;
		
		Param param1 = new Param("RightHandSide",rhs.getNaviObject().getInstanceName());
		INaviActualParameter[] lstParams = new INaviActualParameter[1];
		lstParams[0] = param1;

		ParamArrayList lstQualifiers = new ParamArrayList();

	
		INaviValue retValue = _naviObject.executeMethod("UpdateIOModuleDevice", lstParams, lstQualifiers);	


		if (retValue!=null)
		{
		try 
			{
			ret = retValue.getAsBool();

			}
			catch (Exception e)
			{
			JNfxLog.ERROR("Exception generated in method UpdateIOModuleDevice obtaining return result", "UpdateIOModuleDevice");
			throw e;
			}
		}


		return ret;
		}


	/**
	 * Unlike the FlexPort lookups, the result is first copied into an EV_ERROR object by
	 * WrapperUtility.CopyObjectFromValue and only then wrapped by JEV_ERRORFactory. A null server
	 * result returns null, not an error object.
	 */
	public JEV_ERROR FlashLEDs(boolean TrueTurnON) throws Exception
	{
		JEV_ERROR ret = null;
		
		Param param1 = new Param("TrueTurnON",TrueTurnON);
		INaviActualParameter[] lstParams = new INaviActualParameter[1];
		lstParams[0] = param1;

		ParamArrayList lstQualifiers = new ParamArrayList();

	
		INaviValue retValue = _naviObject.executeMethod("FlashLEDs", lstParams, lstQualifiers);	


		if (retValue!=null)
		{
		try 
			{
			INaviObject retVal = WrapperUtility.CopyObjectFromValue(retValue, "EV_ERROR");
			ret = JEV_ERRORFactory.Create(retVal, true);

			}
			catch (Exception e)
			{
			JNfxLog.ERROR("Exception generated in method FlashLEDs obtaining return result", "FlashLEDs");
			throw e;
			}
		}


		return ret;
		}


	public JEV_MultiError FlashPorts(long[] physicalPortIDs, boolean TrueTurnON) throws Exception
	{
		JEV_MultiError ret = null;
		
		// A null physicalPortIDs throws a NullPointerException here, before any call; an empty
		// array sends an empty array parameter.
		Value[] tmp = new Value[physicalPortIDs.length];			
		for (int idx = 0;idx < physicalPortIDs.length;idx++)
		{
		tmp[idx] = new Value(physicalPortIDs[idx]);
		}
		// Each long ID has been wrapped in a Value, and the whole set goes as one parameter of
		// type array; in lstParams it comes before TrueTurnON.
		Param param1 = new Param("physicalPortIDs", tmp, "array");
				
		Param param2 = new Param("TrueTurnON",TrueTurnON);
		INaviActualParameter[] lstParams = new INaviActualParameter[2];
		lstParams[0] = param1;
		lstParams[1] = param2;

		ParamArrayList lstQualifiers = new ParamArrayList();

	
		INaviValue retValue = _naviObject.executeMethod("FlashPorts", lstParams, lstQualifiers);	


		if (retValue!=null)
		{
		try 
			{
			// The result is copied as an EV_MultiError before JEV_MultiErrorFactory wraps it, the
			// same two steps FlashLEDs uses for EV_ERROR.
			INaviObject retVal = WrapperUtility.CopyObjectFromValue(retValue, "EV_MultiError");
			ret = JEV_MultiErrorFactory.Create(retVal, true);

			}
			catch (Exception e)
			{
			JNfxLog.ERROR("Exception generated in method FlashPorts obtaining return result", "FlashPorts");
			throw e;
			}
		}


		return ret;
		}


	/**
	 * Same shape as FlashLEDs, but it targets the server method FlashFaultLED and returns its
	 * EV_ERROR result.
	 */
	public JEV_ERROR FlashFaultLED(boolean TrueTurnON) throws Exception
	{
		JEV_ERROR ret = null;
		
		Param param1 = new Param("TrueTurnON",TrueTurnON);
		INaviActualParameter[] lstParams = new INaviActualParameter[1];
		lstParams[0] = param1;

		ParamArrayList lstQualifiers = new ParamArrayList();

	
		INaviValue retValue = _naviObject.executeMethod("FlashFaultLED", lstParams, lstQualifiers);	


		if (retValue!=null)
		{
		try 
			{
			INaviObject retVal = WrapperUtility.CopyObjectFromValue(retValue, "EV_ERROR");
			ret = JEV_ERRORFactory.Create(retVal, true);

			}
			catch (Exception e)
			{
			JNfxLog.ERROR("Exception generated in method FlashFaultLED obtaining return result", "FlashFaultLED");
			throw e;
			}
		}


		return ret;
		}


	/**
	 * Method form of ExpectedSLICTypes: returns null when the server returns null, and a
	 * zero-length array when the server returns an empty array.
	 */
	public long[] GetExpectedSLICTypes() throws Exception
	{
		long[] ret = null;
		INaviActualParameter[] lstParams = new INaviActualParameter[0];

		ParamArrayList lstQualifiers = new ParamArrayList();

	
		INaviValue retValue = _naviObject.executeMethod("GetExpectedSLICTypes", lstParams, lstQualifiers);	


		if (retValue!=null)
		{
		try 
			{
			INaviValue[] arrAINvGet = retValue.getAsArray();
			ret = new long[arrAINvGet.length];

			for(int i = 0; i < arrAINvGet.length; i++)
					ret[i] = arrAINvGet[i].getAsUInt();

			}
			catch (Exception e)
			{
			JNfxLog.ERROR("Exception generated in method GetExpectedSLICTypes obtaining return result", "GetExpectedSLICTypes");
			throw e;
			}
		}


		return ret;
		}



	/**
	 * Method form of ExpectedSLICLabels; the null and empty cases behave the same way as in
	 * GetExpectedSLICTypes.
	 */
	public String[] GetExpectedSLICLabels() throws Exception
	{
		String[] ret = null;
		INaviActualParameter[] lstParams = new INaviActualParameter[0];

		ParamArrayList lstQualifiers = new ParamArrayList();

	
		INaviValue retValue = _naviObject.executeMethod("GetExpectedSLICLabels", lstParams, lstQualifiers);	


		if (retValue!=null)
		{
		try 
			{
			INaviValue[] arrAINvGet = retValue.getAsArray();
			ret = new String[arrAINvGet.length];

			for(int i = 0; i < arrAINvGet.length; i++)
					ret[i] = arrAINvGet[i].getAsString();

			}
			catch (Exception e)
			{
			JNfxLog.ERROR("Exception generated in method GetExpectedSLICLabels obtaining return result", "GetExpectedSLICLabels");
			throw e;
			}
		}


		return ret;
		}



	/**
	 * Method form of SupportedSpeeds; each element is converted with getAsUInt in server order.
	 */
	public long[] GetSupportedSpeeds() throws Exception
	{
		long[] ret = null;
		INaviActualParameter[] lstParams = new INaviActualParameter[0];

		ParamArrayList lstQualifiers = new ParamArrayList();

	
		INaviValue retValue = _naviObject.executeMethod("GetSupportedSpeeds", lstParams, lstQualifiers);	


		if (retValue!=null)
		{
		try 
			{
			INaviValue[] arrAINvGet = retValue.getAsArray();
			ret = new long[arrAINvGet.length];

			for(int i = 0; i < arrAINvGet.length; i++)
					ret[i] = arrAINvGet[i].getAsUInt();

			}
			catch (Exception e)
			{
			JNfxLog.ERROR("Exception generated in method GetSupportedSpeeds obtaining return result", "GetSupportedSpeeds");
			throw e;
			}
		}


		return ret;
		}



	/**
	 * Walks the EV_HasFlexPortList association to EV_FlexPort objects, asking for the given
	 * properties. It returns null, never an empty array, when nothing is associated or the
	 * conversion yields null, and it declares no checked exception.
	 */
	public JEV_FlexPort[] EV_HasFlexPortList(String[] properties)
	{
		JEV_FlexPort[] ret = null;

		INaviObject[] arrAINvGet = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasFlexPortList", "EV_FlexPort", properties));
		if (arrAINvGet == null || arrAINvGet.length==0)
		{
		return ret;
		}
		ret = new JEV_FlexPort[arrAINvGet.length];
		int indx = 0;
		for(indx=0; indx < arrAINvGet.length; indx++)
		{
		// The caller's properties list is passed to the factory for every wrapper, so each wrapper
		// is built with the same list that was used in the associators call.
		ret[indx] = JEV_FlexPortFactory.Create(arrAINvGet[indx], properties);
		}
		return ret;
	}



	/**
	 * Same walk over the EV_HasFlexPort association; an empty result likewise gives null.
	 */
	public JEV_FlexPort[] EV_HasFlexPort(String[] properties)
	{
		JEV_FlexPort[] ret = null;

		INaviObject[] arrAINvGet = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasFlexPort", "EV_FlexPort", properties));
		if (arrAINvGet == null || arrAINvGet.length==0)
		{
		return ret;
		}
		ret = new JEV_FlexPort[arrAINvGet.length];
		int indx = 0;
		for(indx=0; indx < arrAINvGet.length; indx++)
		{
		ret[indx] = JEV_FlexPortFactory.Create(arrAINvGet[indx], properties);
		}
		return ret;
	}



	/**
	 * Same walk over EV_HasUnPersistedFlexPorts; NumberOfUnPersistedFlexPorts is read separately
	 * and is not compared with this result's length.
	 */
	public JEV_FlexPort[] EV_HasUnPersistedFlexPorts(String[] properties)
	{
		JEV_FlexPort[] ret = null;

		INaviObject[] arrAINvGet = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasUnPersistedFlexPorts", "EV_FlexPort", properties));
		if (arrAINvGet == null || arrAINvGet.length==0)
		{
		return ret;
		}
		ret = new JEV_FlexPort[arrAINvGet.length];
		int indx = 0;
		for(indx=0; indx < arrAINvGet.length; indx++)
		{
		ret[indx] = JEV_FlexPortFactory.Create(arrAINvGet[indx], properties);
		}
		return ret;
	}



	/**
	 * Walks EV_HasAssociatedExpandableSPDevice to EV_ExpandableSPDevice objects and wraps each
	 * through JEV_ExpandableSPDeviceFactory; null is returned when there are none.
	 */
	public JEV_ExpandableSPDevice[] EV_HasAssociatedExpandableSPDevice(String[] properties)
	{
		JEV_ExpandableSPDevice[] ret = null;

		INaviObject[] arrAINvGet = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasAssociatedExpandableSPDevice", "EV_ExpandableSPDevice", properties));
		if (arrAINvGet == null || arrAINvGet.length==0)
		{
		return ret;
		}
		ret = new JEV_ExpandableSPDevice[arrAINvGet.length];
		int indx = 0;
		for(indx=0; indx < arrAINvGet.length; indx++)
		{
		ret[indx] = JEV_ExpandableSPDeviceFactory.Create(arrAINvGet[indx], properties);
		}
		return ret;
	}


	}
