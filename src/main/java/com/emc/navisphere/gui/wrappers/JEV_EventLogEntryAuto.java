/*
 * Wraps one remote event-log entry held in _naviObject, exposing its fields as typed getters and
 * two remote formatting methods. Each getter checks the property name with testProperty, reads the
 * value by name and converts it to a string or unsigned integer, logging and rethrowing any
 * failure. GetEntryAsString sends a device name and copies a returned deviceName output parameter
 * back into the caller's array, while GetCRUAsStringA sends type, prefix and suffix numbers and
 * returns the remote string. Neither method keeps any state between calls.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * All four constructors defer to JEV_Object; the class declares no fields and relies on the
 * inherited _naviObject for every call.
 */
public class JEV_EventLogEntryAuto extends JEV_Object
{

	public JEV_EventLogEntryAuto(INaviObject naviObject)
	{
		super(naviObject);
	}

	public JEV_EventLogEntryAuto(INaviObject naviObject, boolean refresh)
	{
		super(naviObject, refresh);
	}

	public JEV_EventLogEntryAuto(
		INaviObject naviObject,
		String[] properties)
	{
		super(naviObject, properties);
	}

	public JEV_EventLogEntryAuto(
		INaviObject naviObject,
		boolean refresh,
		String[] properties)
	{
		super(naviObject, refresh, properties);
	}
	
	/**
	 * String getters start from "unavailable", which a successful read replaces; a failure is
	 * logged under the class name EV_EventLogEntry and rethrown, so the caller gets the exception
	 * rather than the placeholder.
	 */
	public String EntryAsString() throws Exception {

		String value = "unavailable";
		String[] properties = {"EntryAsString"};
		testProperty(properties[0]);
		try
		{
			value = _naviObject.getPropertyByName(
				   properties[0]).getValue().getAsString();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR(
				"Exception detected obtaining property " + properties[0] + " in class " + "EV_EventLogEntry",
				"EV_EventLogEntry" );
			throw e;
		}

		return value;
	}

	/**
	 * Numeric getters follow the same steps but start from 0 and convert with getAsUInt.
	 */
	public long ParentSP() throws Exception {

		long value = 0;
		String[] properties = {"ParentSP"};
		testProperty(properties[0]);
		try
		{
			value = _naviObject.getPropertyByName(
				   properties[0]).getValue().getAsUInt();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR(
				"Exception detected obtaining property " + properties[0] + " in class " + "EV_EventLogEntry",
				"EV_EventLogEntry" );
			throw e;
		}

		return value;
	}

	public long Time() throws Exception {

		long value = 0;
		String[] properties = {"Time"};
		testProperty(properties[0]);
		try
		{
			value = _naviObject.getPropertyByName(
				   properties[0]).getValue().getAsUInt();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR(
				"Exception detected obtaining property " + properties[0] + " in class " + "EV_EventLogEntry",
				"EV_EventLogEntry" );
			throw e;
		}

		return value;
	}

	public long DeviceType() throws Exception {

		long value = 0;
		String[] properties = {"DeviceType"};
		testProperty(properties[0]);
		try
		{
			value = _naviObject.getPropertyByName(
				   properties[0]).getValue().getAsUInt();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR(
				"Exception detected obtaining property " + properties[0] + " in class " + "EV_EventLogEntry",
				"EV_EventLogEntry" );
			throw e;
		}

		return value;
	}

	public long Prefix() throws Exception {

		long value = 0;
		String[] properties = {"Prefix"};
		testProperty(properties[0]);
		try
		{
			value = _naviObject.getPropertyByName(
				   properties[0]).getValue().getAsUInt();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR(
				"Exception detected obtaining property " + properties[0] + " in class " + "EV_EventLogEntry",
				"EV_EventLogEntry" );
			throw e;
		}

		return value;
	}

	public long Suffix() throws Exception {

		long value = 0;
		String[] properties = {"Suffix"};
		testProperty(properties[0]);
		try
		{
			value = _naviObject.getPropertyByName(
				   properties[0]).getValue().getAsUInt();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR(
				"Exception detected obtaining property " + properties[0] + " in class " + "EV_EventLogEntry",
				"EV_EventLogEntry" );
			throw e;
		}

		return value;
	}

	public String CRUAsString() throws Exception {

		String value = "unavailable";
		String[] properties = {"CRUAsString"};
		testProperty(properties[0]);
		try
		{
			value = _naviObject.getPropertyByName(
				   properties[0]).getValue().getAsString();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR(
				"Exception detected obtaining property " + properties[0] + " in class " + "EV_EventLogEntry",
				"EV_EventLogEntry" );
			throw e;
		}

		return value;
	}

	public long EventCode() throws Exception {

		long value = 0;
		String[] properties = {"EventCode"};
		testProperty(properties[0]);
		try
		{
			value = _naviObject.getPropertyByName(
				   properties[0]).getValue().getAsUInt();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR(
				"Exception detected obtaining property " + properties[0] + " in class " + "EV_EventLogEntry",
				"EV_EventLogEntry" );
			throw e;
		}

		return value;
	}

	public long SenseKey() throws Exception {

		long value = 0;
		String[] properties = {"SenseKey"};
		testProperty(properties[0]);
		try
		{
			value = _naviObject.getPropertyByName(
				   properties[0]).getValue().getAsUInt();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR(
				"Exception detected obtaining property " + properties[0] + " in class " + "EV_EventLogEntry",
				"EV_EventLogEntry" );
			throw e;
		}

		return value;
	}

	public String EventMessage() throws Exception {

		String value = "unavailable";
		String[] properties = {"EventMessage"};
		testProperty(properties[0]);
		try
		{
			value = _naviObject.getPropertyByName(
				   properties[0]).getValue().getAsString();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR(
				"Exception detected obtaining property " + properties[0] + " in class " + "EV_EventLogEntry",
				"EV_EventLogEntry" );
			throw e;
		}

		return value;
	}

	public long ExtendedCode1() throws Exception {

		long value = 0;
		String[] properties = {"ExtendedCode1"};
		testProperty(properties[0]);
		try
		{
			value = _naviObject.getPropertyByName(
				   properties[0]).getValue().getAsUInt();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR(
				"Exception detected obtaining property " + properties[0] + " in class " + "EV_EventLogEntry",
				"EV_EventLogEntry" );
			throw e;
		}

		return value;
	}

	public long ExtendedCode2() throws Exception {

		long value = 0;
		String[] properties = {"ExtendedCode2"};
		testProperty(properties[0]);
		try
		{
			value = _naviObject.getPropertyByName(
				   properties[0]).getValue().getAsUInt();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR(
				"Exception detected obtaining property " + properties[0] + " in class " + "EV_EventLogEntry",
				"EV_EventLogEntry" );
			throw e;
		}

		return value;
	}

	/**
	 * deviceName is an in-out argument: element 0 is sent as the input value and may be
	 * overwritten with the output parameter of the same name, so the array must have at least one
	 * element or an ArrayIndexOutOfBoundsException is thrown before the call. The return value
	 * falls back to "unavailable" when executeMethod returns null.
	 */
	public String GetEntryAsString (String[] deviceName) throws Exception {

		// Allocate arguments
		Param[] inputParams = new Param[1];

		String result = "unavailable";
		inputParams[0] = new Param("deviceName", deviceName[0]);

		// Invoke the method
		
		ParamArrayList updateParams = new ParamArrayList();

		INaviValue value = _naviObject.executeMethod(
			"GetEntryAsString",
			inputParams,
			updateParams);

		// Obtain return result
		if (value != null) {
			// A conversion failure here is logged and rethrown before the output parameters are
			// read, so deviceName[0] keeps its input value.
			try {
		result = value.getAsString();
			} catch( Exception e )
			{
				JNfxLog.ERROR(
					"Exception generated in method GetEntryAsString" +
					"obtaining return result", 
					"GetEntryAsString");
				throw e;
			}
		}		

		// Obtain output parameters
		INaviActualParameter[] outParameters = (INaviActualParameter[]) updateParams.toArray(
				new INaviActualParameter[updateParams.size()]);		
		// Scans every output parameter collected in updateParams; null entries and other names are
		// skipped, and if deviceName appears more than once the last one wins.
		for (int i = 0; i < outParameters.length; i++) {
			if (outParameters[i] != null && 
			    outParameters[i].getName().compareTo("deviceName") == 0) {
				try {
					// The output may arrive as an array or as a single value; for an array only
					// the first element is taken, so an array of two names leaves deviceName[0]
					// set to the first.
					if (outParameters[i].getValue().getType().isArray())
					{
			deviceName[0] = outParameters[i].getValue().getAsArray()[0].getAsString();
					}
					else {
		deviceName[0] = outParameters[i].getValue().getAsString();
					}
			} catch( Exception e )
			{
				JNfxLog.ERROR(
					"Exception retrieving output parameter deviceName" +
					" in method GetEntryAsString", 
					"GetEntryAsString");
				// On a conversion failure the caller's slot is reset to "unavailable" before
				// rethrowing, so it no longer holds the input name.
				deviceName[0] = "unavailable";
				throw e;
			}
		    }
		}

		return result;
	}

	/**
	 * Sends the three numbers as parameters named deviceType, devicePrefix and deviceSuffix and
	 * returns the remote string, or "unavailable" if no value comes back; no output parameters are
	 * read.
	 */
	public String GetCRUAsStringA (long deviceType, long devicePrefix, long deviceSuffix) throws Exception {

		// Allocate arguments
		Param[] inputParams = new Param[3];

		String result = "unavailable";
		inputParams[0] = new Param("deviceType", deviceType);
	inputParams[1] = new Param("devicePrefix", devicePrefix);
	inputParams[2] = new Param("deviceSuffix", deviceSuffix);

		// Invoke the method
		
		ParamArrayList updateParams = new ParamArrayList();

		INaviValue value = _naviObject.executeMethod(
			"GetCRUAsStringA",
			inputParams,
			updateParams);

		// Obtain return result
		if (value != null) {
			try {
		result = value.getAsString();
			} catch( Exception e )
			{
				JNfxLog.ERROR(
					"Exception generated in method GetCRUAsStringA" +
					"obtaining return result", 
					"GetCRUAsStringA");
				throw e;
			}
		}		

		return result;
	}
}
