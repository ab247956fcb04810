/*
 * Exposes the properties of an EV_ClariionPath navi object as typed getters. Every getter follows
 * the same sequence: it calls testProperty with the property name, reads that property from the
 * wrapped object and converts the value to a string, boolean or number. If the read or the
 * conversion fails, the error is logged under the EV_ClariionPath tag and the same exception is
 * rethrown, so callers see the original error rather than a default value. The four constructors
 * only forward to JEV_Object.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_ClariionPathAuto extends JEV_Object
{
	public JEV_ClariionPathAuto(INaviObject iNaviObject)
	{
		super(iNaviObject);
	}    

	public JEV_ClariionPathAuto(INaviObject iNaviObject, boolean autoRefresh)
	{
		super(iNaviObject, autoRefresh);
	}

	public JEV_ClariionPathAuto(INaviObject iNaviObject, String[] associationProperties)
	{
		super(iNaviObject, associationProperties);		
	}
	
	public JEV_ClariionPathAuto(INaviObject iNaviObject, boolean autoRefresh, String[] associationProperties)
	{
		super(iNaviObject, autoRefresh, associationProperties);		
	}
	
	/**
	 * The property name passed to testProperty, to getPropertyByName and in the log text must stay
	 * identical. Each getter below has this same shape, with only the name and the conversion
	 * changed.
	 */
	public String DeviceName() throws Exception
	{
		String retVal = new String("unavailable");

		// This runs before the read and outside the try, so anything it throws reaches the caller
		// without the log entry below.
		testProperty("DeviceName");

		try
		{
			// On success, the converted string replaces the initial text. If any step in this
			// chain throws, the method leaves through the catch instead of returning.
			retVal = _naviObject.getPropertyByName("DeviceName").getValue().getAsString();
		}
		catch(Exception exc)
		{
			// The first argument names the property and the second is the class tag. Rethrowing
			// exc passes the same exception object, with its type and stack trace, on to the
			// caller.
			JNfxLog.ERROR("Exception detected obtaining property DeviceName in class EV_ClariionPath", "EV_ClariionPath");
			throw exc;
		}

		return retVal;
	}    

	public String UniqueName() throws Exception
	{
		String retVal = new String("unavailable");

		testProperty("UniqueName");

		try
		{
			retVal = _naviObject.getPropertyByName("UniqueName").getValue().getAsString();
		}
		catch(Exception exc)
		{
			JNfxLog.ERROR("Exception detected obtaining property UniqueName in class EV_ClariionPath", "EV_ClariionPath");
			throw exc;
		}

		return retVal;
	}    

	public String HostName() throws Exception
	{
		String retVal = new String("unavailable");

		testProperty("HostName");

		try
		{
			retVal = _naviObject.getPropertyByName("HostName").getValue().getAsString();
		}
		catch(Exception exc)
		{
			JNfxLog.ERROR("Exception detected obtaining property HostName in class EV_ClariionPath", "EV_ClariionPath");
			throw exc;
		}

		return retVal;
	}    

	public String IPAddress() throws Exception
	{
		String retVal = new String("unavailable");

		testProperty("IPAddress");

		try
		{
			retVal = _naviObject.getPropertyByName("IPAddress").getValue().getAsString();
		}
		catch(Exception exc)
		{
			JNfxLog.ERROR("Exception detected obtaining property IPAddress in class EV_ClariionPath", "EV_ClariionPath");
			throw exc;
		}

		return retVal;
	}    

	public String HostID() throws Exception
	{
		String retVal = new String("unavailable");

		testProperty("HostID");

		try
		{
			retVal = _naviObject.getPropertyByName("HostID").getValue().getAsString();
		}
		catch(Exception exc)
		{
			JNfxLog.ERROR("Exception detected obtaining property HostID in class EV_ClariionPath", "EV_ClariionPath");
			throw exc;
		}

		return retVal;
	}    

	public String DeviceDriverName() throws Exception
	{
		String retVal = new String("unavailable");

		testProperty("DeviceDriverName");

		try
		{
			retVal = _naviObject.getPropertyByName("DeviceDriverName").getValue().getAsString();
		}
		catch(Exception exc)
		{
			JNfxLog.ERROR("Exception detected obtaining property DeviceDriverName in class EV_ClariionPath", "EV_ClariionPath");
			throw exc;
		}

		return retVal;
	}    

	public String HBAModelDescription() throws Exception
	{
		String retVal = new String("unavailable");

		testProperty("HBAModelDescription");

		try
		{
			retVal = _naviObject.getPropertyByName("HBAModelDescription").getValue().getAsString();
		}
		catch(Exception exc)
		{
			JNfxLog.ERROR("Exception detected obtaining property HBAModelDescription in class EV_ClariionPath", "EV_ClariionPath");
			throw exc;
		}

		return retVal;
	}    

	public String VendorString() throws Exception
	{
		String retVal = new String("unavailable");

		testProperty("VendorString");

		try
		{
			retVal = _naviObject.getPropertyByName("VendorString").getValue().getAsString();
		}
		catch(Exception exc)
		{
			JNfxLog.ERROR("Exception detected obtaining property VendorString in class EV_ClariionPath", "EV_ClariionPath");
			throw exc;
		}

		return retVal;
	}    

	/**
	 * Boolean getters start from false and convert through getAsBool. A failed read throws instead
	 * of returning, so a false result means the property itself held false.
	 */
	public boolean HasAttemptedPush() throws Exception
	{
		boolean retVal = false;

		testProperty("HasAttemptedPush");

		try
		{
			retVal = _naviObject.getPropertyByName("HasAttemptedPush").getValue().getAsBool();
		}
		catch(Exception exc)
		{
			JNfxLog.ERROR("Exception detected obtaining property HasAttemptedPush in class EV_ClariionPath", "EV_ClariionPath");
			throw exc;
		}

		return retVal;
	}    

	/**
	 * IsPushError and PushError read separate properties, and nothing in this class links one to
	 * the other.
	 */
	public boolean IsPushError() throws Exception
	{
		boolean retVal = false;

		testProperty("IsPushError");

		try
		{
			retVal = _naviObject.getPropertyByName("IsPushError").getValue().getAsBool();
		}
		catch(Exception exc)
		{
			JNfxLog.ERROR("Exception detected obtaining property IsPushError in class EV_ClariionPath", "EV_ClariionPath");
			throw exc;
		}

		return retVal;
	}    

	public String PushError() throws Exception
	{
		String retVal = new String("unavailable");

		testProperty("PushError");

		try
		{
			retVal = _naviObject.getPropertyByName("PushError").getValue().getAsString();
		}
		catch(Exception exc)
		{
			JNfxLog.ERROR("Exception detected obtaining property PushError in class EV_ClariionPath", "EV_ClariionPath");
			throw exc;
		}

		return retVal;
	}    

	public long SpPortNumber() throws Exception
	{
		long retVal = 0;

		testProperty("SpPortNumber");

		try
		{
			// The value is read as an unsigned integer and returned as a long. A failed read
			// throws rather than returning the initial 0.
			retVal = _naviObject.getPropertyByName("SpPortNumber").getValue().getAsUInt();
		}
		catch(Exception exc)
		{
			JNfxLog.ERROR("Exception detected obtaining property SpPortNumber in class EV_ClariionPath", "EV_ClariionPath");
			throw exc;
		}

		return retVal;
	}  

}
