/*
 * Gives typed Java access to a device object reached through the inherited _naviObject handle,
 * through property getters, remote method calls and association lookups. Each getter first calls
 * testProperty with the property name, then reads getPropertyByName(name).getValue() and converts
 * it with getAsUInt, getAsString or getAsBool. A failed lookup or conversion is logged through
 * JNfxLog.ERROR and rethrown. Each method wrapper packs its arguments as named Param objects,
 * calls executeMethod with the remote method name, and converts a non-null return value. The two
 * association methods turn associators results into wrapper arrays through the matching factory,
 * reusing the caller's property list.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Auto-generated wrapper for class "EV_Device".
 * 
 */
public class JEV_DeviceAuto extends JEV_Object
{
	// ***************************************************************
	// ctors and factory
	// ***************************************************************
	
	public JEV_DeviceAuto(INaviObject no)
	{
		// Hands the object straight to JEV_Object. No field is declared in this class, so every
		// getter and wrapper below works only through the inherited _naviObject.
		super(no);
	}
	
	public JEV_DeviceAuto(INaviObject no, boolean b)
	{
		// The flag is not examined in this class; it is forwarded unchanged to the superclass
		// constructor.
		super(no, b);
	}
	
	public JEV_DeviceAuto(INaviObject no, String [] propertyList)
	{
		// The list of property names is forwarded as given, so what happens with a null or empty
		// list is decided by the superclass.
		super(no, propertyList);
	}
	
	public JEV_DeviceAuto(INaviObject no, boolean b,
		String [] propertyList)
	{
		// Combines the two forms above, forwarding both the flag and the property list.
		super(no, b, propertyList);
	}
	
	// ***************************************************************
	// Generated property getters
	// ***************************************************************
	
	public long DeviceState() throws Exception
    {
        // The try block either assigns this or rethrows, so the initial 0 is never handed back to
        // a caller.
        long uResult = 0;
		// Called before the try, so an exception from testProperty reaches the caller without the
		// error log written below.
		testProperty("DeviceState");
		try
		{
			// Looks the property up by its exact name on every call and converts the value with
			// getAsUInt; the result is held in a long.
			uResult = _naviObject.getPropertyByName("DeviceState")
                .getValue().getAsUInt();
		}
		catch (Exception e)
		{
			// The message names the property and the EV_Device class, and the second argument to
			// JNfxLog.ERROR is also EV_Device, so failures from every getter here are logged under
			// the same category.
			String s = "Exception detected obtaining property " +
				"DeviceState in class EV_Device";
			JNfxLog.ERROR(s, "EV_Device");
			// Rethrowing the same exception object keeps its original cause and stack trace for
			// the caller; the log entry is only a side record.
			throw e;
		}
        return uResult;
    }
	
	public long DevicePrefix() throws Exception
    {
        long uResult = 0;
		testProperty("DevicePrefix");
		try
		{
			// The quoted name here and the one passed to testProperty must stay identical, or the
			// method would test one property and read another.
			uResult = _naviObject.getPropertyByName("DevicePrefix")
                .getValue().getAsUInt();
		}
		catch (Exception e)
		{
			String s = "Exception detected obtaining property " +
				"DevicePrefix in class EV_Device";
			JNfxLog.ERROR(s, "EV_Device");
			throw e;
		}
        return uResult;
    }
	
	public long DeviceSuffix() throws Exception
    {
        long uResult = 0;
		testProperty("DeviceSuffix");
		try
		{
			// Same lookup-and-convert pattern as the two numeric getters above; only the property
			// name differs.
			uResult = _naviObject.getPropertyByName("DeviceSuffix")
                .getValue().getAsUInt();
		}
		catch (Exception e)
		{
			String s = "Exception detected obtaining property " +
				"DeviceSuffix in class EV_Device";
			JNfxLog.ERROR(s, "EV_Device");
			throw e;
		}
        return uResult;
    }
	
	public long BusID() throws Exception
    {
        long uResult = 0;
		testProperty("BusID");
		try
		{
			// The property name is BusID with a capital B, while InitializeLocation below sends
			// its bus value under the parameter name busID.
			uResult = _naviObject.getPropertyByName("BusID")
                .getValue().getAsUInt();
		}
		catch (Exception e)
		{
			String s = "Exception detected obtaining property " +
				"BusID in class EV_Device";
			JNfxLog.ERROR(s, "EV_Device");
			throw e;
		}
        return uResult;
    }
	
	public String PrefixAsString() throws Exception
    {
        // As with the numeric getters, this placeholder is either replaced or the method throws,
        // so a failed read never returns it.
        String sResult = "unavailable";
		testProperty("PrefixAsString");
		try
		{
			// Converted with getAsString and returned as produced, with no trimming or null check
			// in this method.
			sResult = _naviObject.getPropertyByName("PrefixAsString")
                .getValue().getAsString();
		}
		catch (Exception e)
		{
			String s = "Exception detected obtaining property " +
				"PrefixAsString in class EV_Device";
			JNfxLog.ERROR(s, "EV_Device");
			throw e;
		}
        return sResult;
    }
	
	public String SuffixAsString() throws Exception
    {
        String sResult = "unavailable";
		testProperty("SuffixAsString");
		try
		{
			sResult = _naviObject.getPropertyByName("SuffixAsString")
                .getValue().getAsString();
		}
		catch (Exception e)
		{
			String s = "Exception detected obtaining property " +
				"SuffixAsString in class EV_Device";
			JNfxLog.ERROR(s, "EV_Device");
			throw e;
		}
        return sResult;
    }
	
	public boolean IsFaulted() throws Exception
    {
        // False is only the starting value. A failed read throws instead of returning it, so a
        // false result always came from the property itself.
        boolean bResult = false;
		testProperty("IsFaulted");
		try
		{
			// Converted with getAsBool, the same pattern that every boolean getter below follows,
			// with only the property name changed.
			bResult = _naviObject.getPropertyByName("IsFaulted")
                .getValue().getAsBool();
		}
		catch (Exception e)
		{
			String s = "Exception detected obtaining property " +
				"IsFaulted in class EV_Device";
			JNfxLog.ERROR(s, "EV_Device");
			throw e;
		}
        return bResult;
    }
	
	public boolean IsTransitioning() throws Exception
    {
        boolean bResult = false;
		testProperty("IsTransitioning");
		try
		{
			bResult = _naviObject.getPropertyByName("IsTransitioning")
                .getValue().getAsBool();
		}
		catch (Exception e)
		{
			String s = "Exception detected obtaining property " +
				"IsTransitioning in class EV_Device";
			JNfxLog.ERROR(s, "EV_Device");
			throw e;
		}
        return bResult;
    }
	
	public boolean IsEmpty() throws Exception
    {
        boolean bResult = false;
		testProperty("IsEmpty");
		try
		{
			bResult = _naviObject.getPropertyByName("IsEmpty")
                .getValue().getAsBool();
		}
		catch (Exception e)
		{
			String s = "Exception detected obtaining property " +
				"IsEmpty in class EV_Device";
			JNfxLog.ERROR(s, "EV_Device");
			throw e;
		}
        return bResult;
    }
	
	public boolean IsRemoved() throws Exception
    {
        boolean bResult = false;
		testProperty("IsRemoved");
		try
		{
			bResult = _naviObject.getPropertyByName("IsRemoved")
                .getValue().getAsBool();
		}
		catch (Exception e)
		{
			String s = "Exception detected obtaining property " +
				"IsRemoved in class EV_Device";
			JNfxLog.ERROR(s, "EV_Device");
			throw e;
		}
        return bResult;
    }
	
	public boolean IsPresent() throws Exception
    {
        boolean bResult = false;
		testProperty("IsPresent");
		try
		{
			bResult = _naviObject.getPropertyByName("IsPresent")
                .getValue().getAsBool();
		}
		catch (Exception e)
		{
			String s = "Exception detected obtaining property " +
				"IsPresent in class EV_Device";
			JNfxLog.ERROR(s, "EV_Device");
			throw e;
		}
        return bResult;
    }
	
	public boolean IsCharging() throws Exception
    {
        boolean bResult = false;
		testProperty("IsCharging");
		try
		{
			bResult = _naviObject.getPropertyByName("IsCharging")
                .getValue().getAsBool();
		}
		catch (Exception e)
		{
			String s = "Exception detected obtaining property " +
				"IsCharging in class EV_Device";
			JNfxLog.ERROR(s, "EV_Device");
			throw e;
		}
        return bResult;
    }
	
	public boolean IsPoweringUp() throws Exception
    {
        boolean bResult = false;
		testProperty("IsPoweringUp");
		try
		{
			bResult = _naviObject.getPropertyByName("IsPoweringUp")
                .getValue().getAsBool();
		}
		catch (Exception e)
		{
			String s = "Exception detected obtaining property " +
				"IsPoweringUp in class EV_Device";
			JNfxLog.ERROR(s, "EV_Device");
			throw e;
		}
        return bResult;
    }
	
	public boolean IsFormatting() throws Exception
    {
        boolean bResult = false;
		testProperty("IsFormatting");
		try
		{
			bResult = _naviObject.getPropertyByName("IsFormatting")
                .getValue().getAsBool();
		}
		catch (Exception e)
		{
			String s = "Exception detected obtaining property " +
				"IsFormatting in class EV_Device";
			JNfxLog.ERROR(s, "EV_Device");
			throw e;
		}
        return bResult;
    }
	
	public boolean IsTesting() throws Exception
    {
        boolean bResult = false;
		testProperty("IsTesting");
		try
		{
			bResult = _naviObject.getPropertyByName("IsTesting")
                .getValue().getAsBool();
		}
		catch (Exception e)
		{
			String s = "Exception detected obtaining property " +
				"IsTesting in class EV_Device";
			JNfxLog.ERROR(s, "EV_Device");
			throw e;
		}
        return bResult;
    }
	
	public boolean IsNotReady() throws Exception
    {
        boolean bResult = false;
		testProperty("IsNotReady");
		try
		{
			bResult = _naviObject.getPropertyByName("IsNotReady")
                .getValue().getAsBool();
		}
		catch (Exception e)
		{
			String s = "Exception detected obtaining property " +
				"IsNotReady in class EV_Device";
			JNfxLog.ERROR(s, "EV_Device");
			throw e;
		}
        return bResult;
    }
	
	public boolean IsNotSupported() throws Exception
    {
        boolean bResult = false;
		testProperty("IsNotSupported");
		try
		{
			bResult = _naviObject.getPropertyByName("IsNotSupported")
                .getValue().getAsBool();
		}
		catch (Exception e)
		{
			String s = "Exception detected obtaining property " +
				"IsNotSupported in class EV_Device";
			JNfxLog.ERROR(s, "EV_Device");
			throw e;
		}
        return bResult;
    }
	
	public boolean IsNotFullySeated() throws Exception
    {
        boolean bResult = false;
		testProperty("IsNotFullySeated");
		try
		{
			bResult = _naviObject.getPropertyByName("IsNotFullySeated")
                .getValue().getAsBool();
		}
		catch (Exception e)
		{
			String s = "Exception detected obtaining property " +
				"IsNotFullySeated in class EV_Device";
			JNfxLog.ERROR(s, "EV_Device");
			throw e;
		}
        return bResult;
    }
	
	public boolean IsRequestedBypass() throws Exception
    {
        boolean bResult = false;
		testProperty("IsRequestedBypass");
		try
		{
			bResult = _naviObject.getPropertyByName("IsRequestedBypass")
                .getValue().getAsBool();
		}
		catch (Exception e)
		{
			String s = "Exception detected obtaining property " +
				"IsRequestedBypass in class EV_Device";
			JNfxLog.ERROR(s, "EV_Device");
			throw e;
		}
        return bResult;
    }
	
	public long DeviceType() throws Exception
    {
        long uResult = 0;
		testProperty("DeviceType");
		try
		{
			uResult = _naviObject.getPropertyByName("DeviceType")
                .getValue().getAsUInt();
		}
		catch (Exception e)
		{
			String s = "Exception detected obtaining property " +
				"DeviceType in class EV_Device";
			JNfxLog.ERROR(s, "EV_Device");
			throw e;
		}
        return uResult;
    }
	
	public String Name() throws Exception
    {
        String sResult = "unavailable";
		testProperty("Name");
		try
		{
			// Nothing is cached in this class between calls, so each call performs a new lookup by
			// name.
			sResult = _naviObject.getPropertyByName("Name")
                .getValue().getAsString();
		}
		catch (Exception e)
		{
			String s = "Exception detected obtaining property " +
				"Name in class EV_Device";
			JNfxLog.ERROR(s, "EV_Device");
			throw e;
		}
        return sResult;
    }
	
	public String StateString() throws Exception
    {
        String sResult = "unavailable";
		testProperty("StateString");
		try
		{
			// Returns the state as text, while DeviceState above returns it as a number; the two
			// are separate properties read independently.
			sResult = _naviObject.getPropertyByName("StateString")
                .getValue().getAsString();
		}
		catch (Exception e)
		{
			String s = "Exception detected obtaining property " +
				"StateString in class EV_Device";
			JNfxLog.ERROR(s, "EV_Device");
			throw e;
		}
        return sResult;
    }
	
	public String AAOKey() throws Exception
    {
        String sResult = "unavailable";
		testProperty("AAOKey");
		try
		{
			// Reads the AAOKey property; SetAAOKey below sends a key by remote method call rather
			// than by writing this property.
			sResult = _naviObject.getPropertyByName("AAOKey")
                .getValue().getAsString();
		}
		catch (Exception e)
		{
			String s = "Exception detected obtaining property " +
				"AAOKey in class EV_Device";
			JNfxLog.ERROR(s, "EV_Device");
			throw e;
		}
        return sResult;
    }
	
	public long FaultCode() throws Exception
    {
        long uResult = 0;
		testProperty("FaultCode");
		try
		{
			// FaultCode is returned as a raw number; DeviceFaultCodeConvert takes such a code as
			// its argument in a separate remote call.
			uResult = _naviObject.getPropertyByName("FaultCode")
                .getValue().getAsUInt();
		}
		catch (Exception e)
		{
			String s = "Exception detected obtaining property " +
				"FaultCode in class EV_Device";
			JNfxLog.ERROR(s, "EV_Device");
			throw e;
		}
        return uResult;
    }
	
	public boolean IsAmbiguousFault() throws Exception
    {
        boolean bResult = false;
		testProperty("IsAmbiguousFault");
		try
		{
			bResult = _naviObject.getPropertyByName("IsAmbiguousFault")
                .getValue().getAsBool();
		}
		catch (Exception e)
		{
			String s = "Exception detected obtaining property " +
				"IsAmbiguousFault in class EV_Device";
			JNfxLog.ERROR(s, "EV_Device");
			throw e;
		}
        return bResult;
    }
	
	public boolean isSMBusAccessFault() throws Exception
    {
        boolean bResult = false;
		testProperty("isSMBusAccessFault");
		try
		{
			// This property name begins with a lower-case letter, unlike its neighbours, and is
			// passed exactly as written both to testProperty and to the lookup.
			bResult = _naviObject.getPropertyByName("isSMBusAccessFault")
                .getValue().getAsBool();
		}
		catch (Exception e)
		{
			String s = "Exception detected obtaining property " +
				"isSMBusAccessFault in class EV_Device";
			JNfxLog.ERROR(s, "EV_Device");
			throw e;
		}
        return bResult;
    }
	
	public boolean IsDefinitiveFault() throws Exception
    {
        boolean bResult = false;
		testProperty("IsDefinitiveFault");
		try
		{
			bResult = _naviObject.getPropertyByName("IsDefinitiveFault")
                .getValue().getAsBool();
		}
		catch (Exception e)
		{
			String s = "Exception detected obtaining property " +
				"IsDefinitiveFault in class EV_Device";
			JNfxLog.ERROR(s, "EV_Device");
			throw e;
		}
        return bResult;
    }
	
	public boolean IsFlashable() throws Exception
    {
        boolean bResult = false;
		testProperty("IsFlashable");
		try
		{
			bResult = _naviObject.getPropertyByName("IsFlashable")
                .getValue().getAsBool();
		}
		catch (Exception e)
		{
			String s = "Exception detected obtaining property " +
				"IsFlashable in class EV_Device";
			JNfxLog.ERROR(s, "EV_Device");
			throw e;
		}
        return bResult;
    }
	
	// ***************************************************************
	// Generated Method Wrappers
	// ***************************************************************
	
	public void InitializeLocation(
		long prefixInput, long suffixInput, long busID
		) throws Exception
	{
		// The remote parameter names are prefix, suffix and busID rather than the Java argument
		// names, and the array keeps that order.
		Param paramprefixInput = new Param(
			"prefix", prefixInput);
		Param paramsuffixInput = new Param(
			"suffix", suffixInput);
		Param parambusID = new Param(
			"busID", busID);
		INaviActualParameter [] naviParams =  {
			paramprefixInput, paramsuffixInput, parambusID};
		
		// executeMethod receives an empty list for output parameters. Neither the list nor any
		// return value is read afterwards, so this call reports failure only by throwing.
		ParamArrayList outParams = new ParamArrayList();
		
		// There is no try block here, so an exception from executeMethod propagates without an
		// error log entry.
		_naviObject.executeMethod(
			"InitializeLocation", naviParams, outParams);
	}
		
	public JEV_Subsystem GetSubsystem() throws Exception
	{
		// Stays null when executeMethod returns no value, so callers must check for null.
		JEV_Subsystem jeReturnValue = null;
		// A zero-length array, not null, is passed because the remote method takes no arguments.
		INaviActualParameter [] naviParams =  new
			INaviActualParameter[0];
		
		ParamArrayList outParams = new ParamArrayList();
		
		INaviValue naviReturn =
			_naviObject.executeMethod(
			"GetSubsystem", naviParams, outParams);
		if (naviReturn != null)
		{
			try
			{
				// Wraps the returned object through JEV_SubsystemFactory, passing true as its
				// flag. Only this conversion sits inside the try, so only its failures are logged.
				jeReturnValue =
					JEV_SubsystemFactory.Create(
					naviReturn.getAsObject(), true);
			}
			catch (Exception e)
			{
				String s ="Exception generated " +
					"in method GetSubsystem" +
					"obtaining return result";
				JNfxLog.ERROR(s, "GetSubsystem");
				throw e;
			}
		}
		return jeReturnValue;
	}
		
	public long ConvertSFPStateType(
		long enumValue
		) throws Exception
	{
		// Default if executeMethod returns null: a null return makes this method give 0, which a
		// caller cannot tell apart from a remote result of 0.
		long uReturnValue = 0;
		Param paramenumValue = new Param(
			"enumValue", enumValue);
		INaviActualParameter [] naviParams =  {
			paramenumValue};
		
		ParamArrayList outParams = new ParamArrayList();
		
		// The single argument is sent under the remote parameter name enumValue, and an exception
		// from this call is not logged here.
		INaviValue naviReturn =
			 _naviObject.executeMethod(
			"ConvertSFPStateType", naviParams, outParams);
		if (naviReturn != null)
		{
			try
			{
				// Read with getAsUInt and stored in the long result.
				uReturnValue =
					naviReturn.getAsUInt();
			}
			catch (Exception e)
			{
				String s ="Exception generated " +
					"in method ConvertSFPStateType" +
					"obtaining return result";
				JNfxLog.ERROR(s, "ConvertSFPStateType");
				throw e;
			}
		}
		return uReturnValue;
	}
		
	public long DeviceTypeConvert(
		long deviceType
		) throws Exception
	{
		// Same null-to-0 rule as ConvertSFPStateType: a missing return value yields 0.
		long uReturnValue = 0;
		Param paramdeviceType = new Param(
			"deviceType", deviceType);
		INaviActualParameter [] naviParams =  {
			paramdeviceType};
		
		ParamArrayList outParams = new ParamArrayList();
		
		INaviValue naviReturn =
			 _naviObject.executeMethod(
			"DeviceTypeConvert", naviParams, outParams);
		if (naviReturn != null)
		{
			try
			{
				uReturnValue =
					naviReturn.getAsUInt();
			}
			catch (Exception e)
			{
				String s ="Exception generated " +
					"in method DeviceTypeConvert" +
					"obtaining return result";
				JNfxLog.ERROR(s, "DeviceTypeConvert");
				throw e;
			}
		}
		return uReturnValue;
	}
		
	public long DevicePrefixConvert(
		long devicePrefix
		) throws Exception
	{
		// Each Convert wrapper differs only in the remote method name and its single parameter
		// name, here devicePrefix.
		long uReturnValue = 0;
		Param paramdevicePrefix = new Param(
			"devicePrefix", devicePrefix);
		INaviActualParameter [] naviParams =  {
			paramdevicePrefix};
		
		ParamArrayList outParams = new ParamArrayList();
		
		INaviValue naviReturn =
			 _naviObject.executeMethod(
			"DevicePrefixConvert", naviParams, outParams);
		if (naviReturn != null)
		{
			try
			{
				uReturnValue =
					naviReturn.getAsUInt();
			}
			catch (Exception e)
			{
				String s ="Exception generated " +
					"in method DevicePrefixConvert" +
					"obtaining return result";
				JNfxLog.ERROR(s, "DevicePrefixConvert");
				throw e;
			}
		}
		return uReturnValue;
	}
		
	public long DeviceSuffixConvert(
		long deviceSuffix
		) throws Exception
	{
		// Returns 0 when the remote call yields no value.
		long uReturnValue = 0;
		Param paramdeviceSuffix = new Param(
			"deviceSuffix", deviceSuffix);
		INaviActualParameter [] naviParams =  {
			paramdeviceSuffix};
		
		ParamArrayList outParams = new ParamArrayList();
		
		INaviValue naviReturn =
			 _naviObject.executeMethod(
			"DeviceSuffixConvert", naviParams, outParams);
		if (naviReturn != null)
		{
			try
			{
				uReturnValue =
					naviReturn.getAsUInt();
			}
			catch (Exception e)
			{
				String s ="Exception generated " +
					"in method DeviceSuffixConvert" +
					"obtaining return result";
				JNfxLog.ERROR(s, "DeviceSuffixConvert");
				throw e;
			}
		}
		return uReturnValue;
	}
		
	public long DeviceStateConvert(
		long deviceState
		) throws Exception
	{
		// The argument is the numeric kind of value DeviceState returns, sent under the name
		// deviceState; a null return gives 0.
		long uReturnValue = 0;
		Param paramdeviceState = new Param(
			"deviceState", deviceState);
		INaviActualParameter [] naviParams =  {
			paramdeviceState};
		
		ParamArrayList outParams = new ParamArrayList();
		
		INaviValue naviReturn =
			 _naviObject.executeMethod(
			"DeviceStateConvert", naviParams, outParams);
		if (naviReturn != null)
		{
			try
			{
				uReturnValue =
					naviReturn.getAsUInt();
			}
			catch (Exception e)
			{
				String s ="Exception generated " +
					"in method DeviceStateConvert" +
					"obtaining return result";
				JNfxLog.ERROR(s, "DeviceStateConvert");
				throw e;
			}
		}
		return uReturnValue;
	}
		
	public long DeviceBusIDConvert(
		long deviceBusID
		) throws Exception
	{
		// Sent under the name deviceBusID; the same null-to-0 rule applies.
		long uReturnValue = 0;
		Param paramdeviceBusID = new Param(
			"deviceBusID", deviceBusID);
		INaviActualParameter [] naviParams =  {
			paramdeviceBusID};
		
		ParamArrayList outParams = new ParamArrayList();
		
		INaviValue naviReturn =
			 _naviObject.executeMethod(
			"DeviceBusIDConvert", naviParams, outParams);
		if (naviReturn != null)
		{
			try
			{
				uReturnValue =
					naviReturn.getAsUInt();
			}
			catch (Exception e)
			{
				String s ="Exception generated " +
					"in method DeviceBusIDConvert" +
					"obtaining return result";
				JNfxLog.ERROR(s, "DeviceBusIDConvert");
				throw e;
			}
		}
		return uReturnValue;
	}
		
	public long DeviceFaultCodeConvert(
		long faultCode
		) throws Exception
	{
		// The code is sent under the parameter name faultCode, and the result follows the same
		// null-to-0 rule.
		long uReturnValue = 0;
		Param paramfaultCode = new Param(
			"faultCode", faultCode);
		INaviActualParameter [] naviParams =  {
			paramfaultCode};
		
		ParamArrayList outParams = new ParamArrayList();
		
		INaviValue naviReturn =
			 _naviObject.executeMethod(
			"DeviceFaultCodeConvert", naviParams, outParams);
		if (naviReturn != null)
		{
			try
			{
				uReturnValue =
					naviReturn.getAsUInt();
			}
			catch (Exception e)
			{
				String s ="Exception generated " +
					"in method DeviceFaultCodeConvert" +
					"obtaining return result";
				JNfxLog.ERROR(s, "DeviceFaultCodeConvert");
				throw e;
			}
		}
		return uReturnValue;
	}
		
	public void SetAAOKey(
		String aaoKey
		) throws Exception
	{
		// The key string is passed as given under the name aaoKey. This method does not check it
		// for null or emptiness before sending.
		Param paramaaoKey = new Param(
			"aaoKey", aaoKey);
		INaviActualParameter [] naviParams =  {
			paramaaoKey};
		
		ParamArrayList outParams = new ParamArrayList();
		
		// The return value is discarded, so success is signalled only by the absence of an
		// exception.
		_naviObject.executeMethod(
			"SetAAOKey", naviParams, outParams);
	}
		
	public JEV_Cabinet[] EV_HasCabinet(String [] propertyList)
	{
		// Null, not an empty array, is returned when no associated objects are found.
		JEV_Cabinet[] pReturnValue = null;
		String resultClass = "EV_Cabinet";
		
		// Asks for objects linked through the EV_HasCabinet association, restricted to result
		// class EV_Cabinet and fetching the given properties, then converts the returned values to
		// objects via CIMAPI. Unlike the wrappers above, this method declares no throws clause.
		INaviObject associatorObjs[] =
			CIMAPI.NaviValuesToNaviObjects(
				_naviObject.associators("EV_HasCabinet",
				resultClass, propertyList));
		
		// Both a null result and a zero-length result leave the return value null. For example, 0
		// associators yields null, while 3 yield a three-element array in the same order.
		if (associatorObjs != null &&
			associatorObjs.length != 0)
		{
			pReturnValue =
				new JEV_Cabinet[associatorObjs.length];
			for (int i = 0, mx = pReturnValue.length; i < mx; i++)
			{
				// The same property list goes to the factory as to the query, so each wrapper
				// receives the names of the properties that were requested.
				pReturnValue[i] = JEV_CabinetFactory.
					Create(associatorObjs[i], propertyList);
			}
		}
		
		return pReturnValue;
	}
	
	public JEV_Subsystem[] EV_HasSubsystem(String [] propertyList)
	{
		// Mirrors EV_HasCabinet, using the EV_HasSubsystem association and the EV_Subsystem result
		// class.
		JEV_Subsystem[] pReturnValue = null;
		String resultClass = "EV_Subsystem";
		
		INaviObject associatorObjs[] =
			CIMAPI.NaviValuesToNaviObjects(
				_naviObject.associators("EV_HasSubsystem",
				resultClass, propertyList));
		
		if (associatorObjs != null &&
			associatorObjs.length != 0)
		{
			pReturnValue =
				new JEV_Subsystem[associatorObjs.length];
			for (int i = 0, mx = pReturnValue.length; i < mx; i++)
			{
				// Uses the property-list overload of JEV_SubsystemFactory.Create, whereas
				// GetSubsystem passes a flag instead.
				pReturnValue[i] = JEV_SubsystemFactory.
					Create(associatorObjs[i], propertyList);
			}
		}
		
		// Callers must handle a null result here, just as with EV_HasCabinet.
		return pReturnValue;
	}
}
