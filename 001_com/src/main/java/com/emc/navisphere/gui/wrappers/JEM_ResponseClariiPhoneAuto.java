/*
 * Wraps a remote managed object so GUI code can read its response settings as typed Java values
 * and call its server-side operations by name. Each property getter first calls the inherited
 * testProperty, then reads the named property from the inherited _naviObject and converts it to a
 * boolean, string, string array or unsigned number. Conversion failures are logged and rethrown.
 * Each operation wrapper packs its arguments into named Param objects, calls executeMethod on the
 * same object and converts a non-null return value. Where an argument is a one-element array, the
 * wrapper copies matching output parameters back into slot zero. Related objects travel to the
 * server only as instance names and come back as new wrappers built by factory classes.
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
 * Client-side wrapper class for EM_ResponseClariiPhone
 */
public class JEM_ResponseClariiPhoneAuto
	extends JEM_Response
{

	/**
	 * Wrapper constructor
	 * @param iob Clarii GUI internal server-side representation of the object
	 * @see JEM_Response
	 */
	public JEM_ResponseClariiPhoneAuto(INaviObject iob)
	{
		// Hands the remote object straight to the base class; this subclass declares no fields of
		// its own, so all state lives in JEM_Response.
		super(iob);
	}

	/**
	 * Wrapper constructor
	 * @see JEM_Response
	 */
	public JEM_ResponseClariiPhoneAuto(INaviObject iob, boolean skipPropRefresh)
	{
		// skipPropRefresh is forwarded unchanged; what it skips is decided entirely by the base
		// constructor.
		super(iob, skipPropRefresh);
	}

	/**
	 * Wrapper constructor
	 * @see JEM_Response
	 */
	public JEM_ResponseClariiPhoneAuto(INaviObject iob, String[] keysToFind)
	{
		// keysToFind is forwarded unchanged to the base constructor, which decides how the keys
		// are used.
		super(iob, keysToFind);
	}

	/**
	 * Wrapper constructor
	 * @see JEM_Response
	 */
	public JEM_ResponseClariiPhoneAuto(INaviObject iob, boolean skipPropRefresh, String[] keysToFind)
	{
		// Combines both options and forwards them in the same order the base constructor takes
		// them.
		super(iob, skipPropRefresh, keysToFind);
	}

	/**
	 * Server access method to acquire property IsConnectionDisabled
	 */
	public boolean IsConnectionDisabled()
		throws Exception
	{
		// testProperty runs before the try block, so anything it throws reaches the caller without
		// the log entry written in the catch below.
		boolean returnObj = false;
		String pName = "IsConnectionDisabled";
		testProperty(pName);
		try {
			// getPropertyByName is chained directly into getValue, so a failure in either call, or
			// in the boolean conversion, lands in the same catch.
			INaviValue val = _naviObject.getPropertyByName(pName).getValue();
			returnObj = val.getAsBool();
		}
		catch(Exception e) {
			// The message and the log source tag name the server-side class, not this wrapper, so
			// log searches for these failures should use that name.
			String msg = "Exception detected obtaining property " + pName + " in class EM_ResponseClariiPhone";
			JNfxLog.ERROR(msg, "EM_ResponseClariiPhone");
			// The same exception object is rethrown after logging, so the caller sees its original
			// type and stack trace.
			throw e;
		}
		return returnObj;
	}


	/**
	 * Server access method to acquire property IsUseModem
	 */
	public boolean IsUseModem()
		throws Exception
	{
		// Same read, convert, log and rethrow steps as the connection flag, converted with
		// getAsBool.
		boolean returnObj = false;
		String pName = "IsUseModem";
		testProperty(pName);
		try {
			INaviValue val = _naviObject.getPropertyByName(pName).getValue();
			returnObj = val.getAsBool();
		}
		catch(Exception e) {
			String msg = "Exception detected obtaining property " + pName + " in class EM_ResponseClariiPhone";
			JNfxLog.ERROR(msg, "EM_ResponseClariiPhone");
			throw e;
		}
		return returnObj;
	}


	/**
	 * Server access method to acquire property PhoneHomeVersion
	 */
	public String PhoneHomeVersion()
		throws Exception
	{
		// String getters follow the boolean pattern but convert with getAsString. Their error path
		// logs and rethrows the same way, so callers still receive an exception on failure.
		String returnObj = "unavailable";
		String pName = "PhoneHomeVersion";
		testProperty(pName);
		try {
			INaviValue val = _naviObject.getPropertyByName(pName).getValue();
			returnObj = val.getAsString();
		}
		catch(Exception e) {
			String msg = "Exception detected obtaining property " + pName + " in class EM_ResponseClariiPhone";
			JNfxLog.ERROR(msg, "EM_ResponseClariiPhone");
			throw e;
		}
		return returnObj;
	}


	/**
	 * Server access method to acquire property SiteID
	 */
	public String SiteID()
		throws Exception
	{
		// Reads the site identifier as a string, using the same property name that SetSiteID
		// writes through the server method.
		String returnObj = "unavailable";
		String pName = "SiteID";
		testProperty(pName);
		try {
			INaviValue val = _naviObject.getPropertyByName(pName).getValue();
			returnObj = val.getAsString();
		}
		catch(Exception e) {
			String msg = "Exception detected obtaining property " + pName + " in class EM_ResponseClariiPhone";
			JNfxLog.ERROR(msg, "EM_ResponseClariiPhone");
			throw e;
		}
		return returnObj;
	}


	/**
	 * Server access method to acquire property To
	 */
	public String To()
		throws Exception
	{
		// Reads the recipient string; SetTo changes it on the server, and a later call here
		// returns the server's current value.
		String returnObj = "unavailable";
		String pName = "To";
		testProperty(pName);
		try {
			INaviValue val = _naviObject.getPropertyByName(pName).getValue();
			returnObj = val.getAsString();
		}
		catch(Exception e) {
			String msg = "Exception detected obtaining property " + pName + " in class EM_ResponseClariiPhone";
			JNfxLog.ERROR(msg, "EM_ResponseClariiPhone");
			throw e;
		}
		return returnObj;
	}


	/**
	 * Server access method to acquire property SMTPMailServer
	 */
	public String SMTPMailServer()
		throws Exception
	{
		// Reads the mail server name as a plain string; no format checking is done on the client
		// side.
		String returnObj = "unavailable";
		String pName = "SMTPMailServer";
		testProperty(pName);
		try {
			INaviValue val = _naviObject.getPropertyByName(pName).getValue();
			returnObj = val.getAsString();
		}
		catch(Exception e) {
			String msg = "Exception detected obtaining property " + pName + " in class EM_ResponseClariiPhone";
			JNfxLog.ERROR(msg, "EM_ResponseClariiPhone");
			throw e;
		}
		return returnObj;
	}


	/**
	 * Server access method to acquire property FirstName
	 */
	public String FirstName()
		throws Exception
	{
		// Reads the first-name property with the standard string-getter steps.
		String returnObj = "unavailable";
		String pName = "FirstName";
		testProperty(pName);
		try {
			INaviValue val = _naviObject.getPropertyByName(pName).getValue();
			returnObj = val.getAsString();
		}
		catch(Exception e) {
			String msg = "Exception detected obtaining property " + pName + " in class EM_ResponseClariiPhone";
			JNfxLog.ERROR(msg, "EM_ResponseClariiPhone");
			throw e;
		}
		return returnObj;
	}


	/**
	 * Server access method to acquire property LastName
	 */
	public String LastName()
		throws Exception
	{
		// Reads the last-name property with the standard string-getter steps.
		String returnObj = "unavailable";
		String pName = "LastName";
		testProperty(pName);
		try {
			INaviValue val = _naviObject.getPropertyByName(pName).getValue();
			returnObj = val.getAsString();
		}
		catch(Exception e) {
			String msg = "Exception detected obtaining property " + pName + " in class EM_ResponseClariiPhone";
			JNfxLog.ERROR(msg, "EM_ResponseClariiPhone");
			throw e;
		}
		return returnObj;
	}


	/**
	 * Server access method to acquire property PhoneNumber
	 */
	public String PhoneNumber()
		throws Exception
	{
		// Reads the phone number as a string, so any formatting characters stored on the server
		// come back unchanged.
		String returnObj = "unavailable";
		String pName = "PhoneNumber";
		testProperty(pName);
		try {
			INaviValue val = _naviObject.getPropertyByName(pName).getValue();
			returnObj = val.getAsString();
		}
		catch(Exception e) {
			String msg = "Exception detected obtaining property " + pName + " in class EM_ResponseClariiPhone";
			JNfxLog.ERROR(msg, "EM_ResponseClariiPhone");
			throw e;
		}
		return returnObj;
	}


	/**
	 * Server access method to acquire property From
	 */
	public String From()
		throws Exception
	{
		// Reads the sender string, the counterpart of SetFrom.
		String returnObj = "unavailable";
		String pName = "From";
		testProperty(pName);
		try {
			INaviValue val = _naviObject.getPropertyByName(pName).getValue();
			returnObj = val.getAsString();
		}
		catch(Exception e) {
			String msg = "Exception detected obtaining property " + pName + " in class EM_ResponseClariiPhone";
			JNfxLog.ERROR(msg, "EM_ResponseClariiPhone");
			throw e;
		}
		return returnObj;
	}


	/**
	 * Server access method to acquire property CC
	 */
	public String CC()
		throws Exception
	{
		// Reads the CC string as one value; any splitting into several addresses is left to the
		// caller.
		String returnObj = "unavailable";
		String pName = "CC";
		testProperty(pName);
		try {
			INaviValue val = _naviObject.getPropertyByName(pName).getValue();
			returnObj = val.getAsString();
		}
		catch(Exception e) {
			String msg = "Exception detected obtaining property " + pName + " in class EM_ResponseClariiPhone";
			JNfxLog.ERROR(msg, "EM_ResponseClariiPhone");
			throw e;
		}
		return returnObj;
	}


	/**
	 * Server access method to acquire property ModemNum
	 */
	public String ModemNum()
		throws Exception
	{
		// Reads the modem number as a string, even though the name suggests a number.
		String returnObj = "unavailable";
		String pName = "ModemNum";
		testProperty(pName);
		try {
			INaviValue val = _naviObject.getPropertyByName(pName).getValue();
			returnObj = val.getAsString();
		}
		catch(Exception e) {
			String msg = "Exception detected obtaining property " + pName + " in class EM_ResponseClariiPhone";
			JNfxLog.ERROR(msg, "EM_ResponseClariiPhone");
			throw e;
		}
		return returnObj;
	}


	/**
	 * Server access method to acquire property ComPort
	 */
	public String ComPort()
		throws Exception
	{
		// Reads the COM port as a string, the counterpart of SetComPort.
		String returnObj = "unavailable";
		String pName = "ComPort";
		testProperty(pName);
		try {
			INaviValue val = _naviObject.getPropertyByName(pName).getValue();
			returnObj = val.getAsString();
		}
		catch(Exception e) {
			String msg = "Exception detected obtaining property " + pName + " in class EM_ResponseClariiPhone";
			JNfxLog.ERROR(msg, "EM_ResponseClariiPhone");
			throw e;
		}
		return returnObj;
	}


	/**
	 * Server access method to acquire property IsShared
	 */
	public boolean IsShared()
		throws Exception
	{
		// Boolean getter for the shared flag, the counterpart of SetIsShared.
		boolean returnObj = false;
		String pName = "IsShared";
		testProperty(pName);
		try {
			INaviValue val = _naviObject.getPropertyByName(pName).getValue();
			returnObj = val.getAsBool();
		}
		catch(Exception e) {
			String msg = "Exception detected obtaining property " + pName + " in class EM_ResponseClariiPhone";
			JNfxLog.ERROR(msg, "EM_ResponseClariiPhone");
			throw e;
		}
		return returnObj;
	}


	/**
	 * Server access method to acquire property ModemType
	 */
	public String ModemType()
		throws Exception
	{
		// Reads the modem type as a string, the counterpart of SetModemType.
		String returnObj = "unavailable";
		String pName = "ModemType";
		testProperty(pName);
		try {
			INaviValue val = _naviObject.getPropertyByName(pName).getValue();
			returnObj = val.getAsString();
		}
		catch(Exception e) {
			String msg = "Exception detected obtaining property " + pName + " in class EM_ResponseClariiPhone";
			JNfxLog.ERROR(msg, "EM_ResponseClariiPhone");
			throw e;
		}
		return returnObj;
	}


	/**
	 * Server access method to acquire property ResetStr
	 */
	public String ResetStr()
		throws Exception
	{
		// Reads the reset string property as a string, the counterpart of SetResetStr.
		String returnObj = "unavailable";
		String pName = "ResetStr";
		testProperty(pName);
		try {
			INaviValue val = _naviObject.getPropertyByName(pName).getValue();
			returnObj = val.getAsString();
		}
		catch(Exception e) {
			String msg = "Exception detected obtaining property " + pName + " in class EM_ResponseClariiPhone";
			JNfxLog.ERROR(msg, "EM_ResponseClariiPhone");
			throw e;
		}
		return returnObj;
	}


	/**
	 * Server access method to acquire property ConnBackIP
	 */
	public String ConnBackIP()
		throws Exception
	{
		// Reads the callback address as a string, with no parsing or validation here.
		String returnObj = "unavailable";
		String pName = "ConnBackIP";
		testProperty(pName);
		try {
			INaviValue val = _naviObject.getPropertyByName(pName).getValue();
			returnObj = val.getAsString();
		}
		catch(Exception e) {
			String msg = "Exception detected obtaining property " + pName + " in class EM_ResponseClariiPhone";
			JNfxLog.ERROR(msg, "EM_ResponseClariiPhone");
			throw e;
		}
		return returnObj;
	}


	/**
	 * Server access method to acquire property DestMethList
	 */
	public String[] DestMethList()
		throws Exception
	{
		// Reads the property as an array value and copies the string form of each element into a
		// new array of the same length, keeping the order. A zero-length server array gives an
		// empty array, not null.
		String returnObj[] = null;
		String pName = "DestMethList";
		testProperty(pName);
		try {
			INaviValue val = _naviObject.getPropertyByName(pName).getValue();
			INaviValue values[] = val.getAsArray();
			// Sizing the result from values.length means the loop below reads every element
			// exactly once. A non-array value fails in getAsArray and is handled by the catch.
			returnObj = new String[values.length];
			for(int i=0; i < returnObj.length; i++) {
				returnObj[i] = values[i].getAsString();
			}
		}
		catch(Exception e) {
			String msg = "Exception detected obtaining property " + pName + " in class EM_ResponseClariiPhone";
			JNfxLog.ERROR(msg, "EM_ResponseClariiPhone");
			throw e;
		}
		return returnObj;
	}


	/**
	 * Server access method to acquire property NumberOfConnectEMCNotifications
	 */
	public long NumberOfConnectEMCNotifications()
		throws Exception
	{
		// The unsigned value from getAsUInt is widened into the long return type. Zero is only the
		// starting value before the read.
		long returnObj = 0;
		String pName = "NumberOfConnectEMCNotifications";
		testProperty(pName);
		try {
			INaviValue val = _naviObject.getPropertyByName(pName).getValue();
			returnObj = val.getAsUInt();
		}
		catch(Exception e) {
			String msg = "Exception detected obtaining property " + pName + " in class EM_ResponseClariiPhone";
			JNfxLog.ERROR(msg, "EM_ResponseClariiPhone");
			throw e;
		}
		return returnObj;
	}


	/**
	 * Server access method to acquire property ConnectEMCPollDirectory
	 */
	public String ConnectEMCPollDirectory()
		throws Exception
	{
		// Reads the poll directory as a string path, with no client-side normalisation.
		String returnObj = "unavailable";
		String pName = "ConnectEMCPollDirectory";
		testProperty(pName);
		try {
			INaviValue val = _naviObject.getPropertyByName(pName).getValue();
			returnObj = val.getAsString();
		}
		catch(Exception e) {
			String msg = "Exception detected obtaining property " + pName + " in class EM_ResponseClariiPhone";
			JNfxLog.ERROR(msg, "EM_ResponseClariiPhone");
			throw e;
		}
		return returnObj;
	}


	/**
	 * Wrapper for server-side method Compare
	 */
	@Override
	public boolean Compare(JEM_Response RHS)
		throws Exception
	{
		// False is returned unchanged when the server gives back no value at all. Otherwise the
		// result is whatever the returned value converts to as a boolean.
		boolean returnObj = false;
		// The other response is sent as its instance name rather than as an object, so the server
		// looks it up itself. RHS must already wrap a remote object, or the name lookup fails
		// before any server call.
		final String mName = "Compare";
		// build input list
		Param In_RHS =
				new Param("RHS",
					RHS.getNaviObject().getInstanceName()
				);
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
			In_RHS,
		};

		ParamArrayList outParams = new ParamArrayList();
		// The output list is filled by executeMethod but never read, because Compare has no output
		// parameters.
		INaviValue retValue = _naviObject.executeMethod(mName, inParams, outParams);
		if(retValue != null) {
			try {
				returnObj = retValue.getAsBool();
			}
			catch(Exception e) {
				String msg = "Exception generated in method " + mName + "obtaining return result";
				JNfxLog.ERROR(msg, mName);
				throw e;
			}
		}
		return returnObj;
	}


	/**
	 * Wrapper for server-side method SetConnectionDisabled
	 */
	public void SetConnectionDisabled(boolean userSelection)
		throws Exception
	{
		// Sends the flag as one named parameter and discards both the return value and the output
		// list, so nothing comes back to the caller except exceptions.
		final String mName = "SetConnectionDisabled";
		// build input list
		Param In_userSelection =
				new Param("userSelection",
					userSelection
				);
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
			In_userSelection,
		};

		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(mName, inParams, outParams);
	}


	/**
	 * Wrapper for server-side method SetUseModem
	 */
	public void SetUseModem(boolean userSelection)
		throws Exception
	{
		// Uses the same parameter name, userSelection, as SetConnectionDisabled. The name string
		// must match what the server method expects.
		final String mName = "SetUseModem";
		// build input list
		Param In_userSelection =
				new Param("userSelection",
					userSelection
				);
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
			In_userSelection,
		};

		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(mName, inParams, outParams);
	}


	/**
	 * Wrapper for server-side method SetPhoneHomeVersion
	 */
	public void SetPhoneHomeVersion(String phoneHomeVersion)
		throws Exception
	{
		// Sends the version string as the single named argument; nothing comes back to the caller.
		final String mName = "SetPhoneHomeVersion";
		// build input list
		Param In_phoneHomeVersion =
				new Param("phoneHomeVersion",
					phoneHomeVersion
				);
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
			In_phoneHomeVersion,
		};

		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(mName, inParams, outParams);
	}


	/**
	 * Wrapper for server-side method SetSiteID
	 */
	public void SetSiteID(String siteID)
		throws Exception
	{
		// Single-argument setter; the siteID parameter name is passed to the server exactly as
		// written here.
		final String mName = "SetSiteID";
		// build input list
		Param In_siteID =
				new Param("siteID",
					siteID
				);
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
			In_siteID,
		};

		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(mName, inParams, outParams);
	}


	/**
	 * Wrapper for server-side method SetTo
	 */
	public void SetTo(String to)
		throws Exception
	{
		// Sends the recipient string; reading To afterwards shows whatever the server stored.
		final String mName = "SetTo";
		// build input list
		Param In_to =
				new Param("to",
					to
				);
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
			In_to,
		};

		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(mName, inParams, outParams);
	}


	/**
	 * Wrapper for server-side method SetSMTPMailServer
	 */
	public void SetSMTPMailServer(String smtpMailServer)
		throws Exception
	{
		// The parameter is named smtpMailServer while the property getter reads SMTPMailServer;
		// both names are used exactly as written.
		final String mName = "SetSMTPMailServer";
		// build input list
		Param In_smtpMailServer =
				new Param("smtpMailServer",
					smtpMailServer
				);
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
			In_smtpMailServer,
		};

		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(mName, inParams, outParams);
	}


	/**
	 * Wrapper for server-side method SetFirstName
	 */
	public void SetFirstName(String firstName)
		throws Exception
	{
		// Single-argument setter for the first name; the result is discarded.
		final String mName = "SetFirstName";
		// build input list
		Param In_firstName =
				new Param("firstName",
					firstName
				);
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
			In_firstName,
		};

		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(mName, inParams, outParams);
	}


	/**
	 * Wrapper for server-side method SetLastName
	 */
	public void SetLastName(String lastName)
		throws Exception
	{
		// Single-argument setter for the last name; the result is discarded.
		final String mName = "SetLastName";
		// build input list
		Param In_lastName =
				new Param("lastName",
					lastName
				);
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
			In_lastName,
		};

		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(mName, inParams, outParams);
	}


	/**
	 * Wrapper for server-side method SetFrom
	 */
	public void SetFrom(String from)
		throws Exception
	{
		// Single-argument setter for the sender string; the result is discarded.
		final String mName = "SetFrom";
		// build input list
		Param In_from =
				new Param("from",
					from
				);
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
			In_from,
		};

		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(mName, inParams, outParams);
	}


	/**
	 * Wrapper for server-side method SetPhoneNumber
	 */
	public void SetPhoneNumber(String phoneNumber)
		throws Exception
	{
		// Sends the phone number string unchanged to the server.
		final String mName = "SetPhoneNumber";
		// build input list
		Param In_phoneNumber =
				new Param("phoneNumber",
					phoneNumber
				);
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
			In_phoneNumber,
		};

		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(mName, inParams, outParams);
	}


	/**
	 * Wrapper for server-side method SetCC
	 */
	public void SetCC(String cc)
		throws Exception
	{
		// Sends the CC string unchanged as one value.
		final String mName = "SetCC";
		// build input list
		Param In_cc =
				new Param("cc",
					cc
				);
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
			In_cc,
		};

		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(mName, inParams, outParams);
	}


	/**
	 * Wrapper for server-side method IssueResponse
	 */
	@Override
	public JEV_ERROR IssueResponse(JEM_Message messagePtr[])
		throws Exception
	{
		// messagePtr works as an in/out slot. Element zero goes in as an instance name, and after
		// the call it may be replaced by a new wrapper built from the server's output parameter of
		// the same name.
		JEV_ERROR returnObj = null;
		final String mName = "IssueResponse";
		// build input list
		Param In_messagePtr =
				new Param("messagePtr",
					messagePtr[0].getNaviObject().getInstanceName()
				);
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
			In_messagePtr,
		};

		ParamArrayList outParams = new ParamArrayList();
		INaviValue retValue = _naviObject.executeMethod(mName, inParams, outParams);
		if(retValue != null) {
			try {
				INaviObject iob;
				// The returned value is copied into an object of server type EV_ERROR before
				// wrapping. The result stays null when the server returns nothing.
				iob = WrapperUtility.CopyObjectFromValue(retValue, "EV_ERROR");
				returnObj = JEV_ERRORFactory.Create(iob, true);
			}
			catch(Exception e) {
				String msg = "Exception generated in method " + mName + "obtaining return result";
				JNfxLog.ERROR(msg, mName);
				throw e;
			}
		}
		// Get output variable messagePtr
		INaviActualParameter retParams[] = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);
		// Every output parameter is scanned and null entries are skipped. Names must match
		// exactly, since compareTo returning zero means equal strings.
		for(int i=0; i < retParams.length; i++) {
			if(retParams[i] != null) {
				if(retParams[i].getName().compareTo("messagePtr") == 0) {
					try {
						// The output may come back as an array or as a single object, so both
						// shapes are handled. From an array only the first element is wrapped; an
						// empty array leaves the caller's slot as it was.
						if(retParams[i].getValue().getType().isArray()) {
							INaviValue out[] = retParams[i].getValue().getAsArray();
							INaviObject iob = null;
							if((out != null) && (out.length > 0)) {
								iob = out[0].getAsObject(); // grab first one
								messagePtr[0] = JEM_MessageFactory.Create(iob, true);
							}
						}
						else {
							INaviObject iob = retParams[i].getValue().getAsObject();
							messagePtr[0] = JEM_MessageFactory.Create(iob, true);
						}
					}
					catch(Exception e) {
						String msg = "Exception retrieving output parameter messagePtr in method " + mName;
						JNfxLog.ERROR(msg, mName);
						// On a failed conversion the slot is cleared to null before rethrowing, so
						// the caller never keeps a half-updated wrapper alongside the exception.
						messagePtr[0] = null;
						throw e;
					}
				}
			}
		}
		return returnObj;
	}


	/**
	 * Wrapper for server-side method WriteEmailData
	 */
	public JEV_ERROR WriteEmailData(JEM_Message emailMessagePtr[], JEM_Message messagePtr[], String subject)
		throws Exception
	{
		// Two in/out message slots and a plain subject string are sent. Both slots need a wrapper
		// at index zero, because their instance names are read before the call.
		JEV_ERROR returnObj = null;
		final String mName = "WriteEmailData";
		// build input list
		Param In_emailMessagePtr =
				new Param("emailMessagePtr",
					emailMessagePtr[0].getNaviObject().getInstanceName()
				);
		Param In_messagePtr =
				new Param("messagePtr",
					messagePtr[0].getNaviObject().getInstanceName()
				);
		Param In_subject =
				new Param("subject",
					subject
				);
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
			In_emailMessagePtr,
			In_messagePtr,
			In_subject,
		};

		ParamArrayList outParams = new ParamArrayList();
		INaviValue retValue = _naviObject.executeMethod(mName, inParams, outParams);
		if(retValue != null) {
			try {
				INaviObject iob;
				iob = WrapperUtility.CopyObjectFromValue(retValue, "EV_ERROR");
				returnObj = JEV_ERRORFactory.Create(iob, true);
			}
			catch(Exception e) {
				String msg = "Exception generated in method " + mName + "obtaining return result";
				JNfxLog.ERROR(msg, mName);
				throw e;
			}
		}
		// Get output variables emailMessagePtr and messagePtr
		INaviActualParameter retParams[] = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);
		// The output scan is the same as in IssueResponse, but each entry is checked against both
		// names in turn. A matching entry updates only its own caller slot.
		for(int i=0; i < retParams.length; i++) {
			if(retParams[i] != null) {
				if(retParams[i].getName().compareTo("emailMessagePtr") == 0) {
					try {
						if(retParams[i].getValue().getType().isArray()) {
							INaviValue out[] = retParams[i].getValue().getAsArray();
							INaviObject iob = null;
							if((out != null) && (out.length > 0)) {
								iob = out[0].getAsObject(); // grab first one
								emailMessagePtr[0] = JEM_MessageFactory.Create(iob, true);
							}
						}
						else {
							INaviObject iob = retParams[i].getValue().getAsObject();
							emailMessagePtr[0] = JEM_MessageFactory.Create(iob, true);
						}
					}
					catch(Exception e) {
						String msg = "Exception retrieving output parameter emailMessagePtr in method " + mName;
						JNfxLog.ERROR(msg, mName);
						// Only the slot whose conversion failed is nulled; a slot already updated
						// earlier in the loop keeps its new wrapper.
						emailMessagePtr[0] = null;
						throw e;
					}
				}
				if(retParams[i].getName().compareTo("messagePtr") == 0) {
					try {
						if(retParams[i].getValue().getType().isArray()) {
							INaviValue out[] = retParams[i].getValue().getAsArray();
							INaviObject iob = null;
							if((out != null) && (out.length > 0)) {
								iob = out[0].getAsObject(); // grab first one
								messagePtr[0] = JEM_MessageFactory.Create(iob, true);
							}
						}
						else {
							INaviObject iob = retParams[i].getValue().getAsObject();
							messagePtr[0] = JEM_MessageFactory.Create(iob, true);
						}
					}
					catch(Exception e) {
						String msg = "Exception retrieving output parameter messagePtr in method " + mName;
						JNfxLog.ERROR(msg, mName);
						// Same clearing rule for the second slot before the exception is rethrown.
						messagePtr[0] = null;
						throw e;
					}
				}
			}
		}
		return returnObj;
	}


	/**
	 * Wrapper for server-side method IsValid
	 */
	public JEV_ERROR IsValid()
		throws Exception
	{
		// Takes no arguments, so the input array is empty. The result is an error object built
		// from the return value, or null when the server returns none.
		JEV_ERROR returnObj = null;
		final String mName = "IsValid";
		// build input list
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
		};

		ParamArrayList outParams = new ParamArrayList();
		INaviValue retValue = _naviObject.executeMethod(mName, inParams, outParams);
		if(retValue != null) {
			try {
				INaviObject iob;
				iob = WrapperUtility.CopyObjectFromValue(retValue, "EV_ERROR");
				returnObj = JEV_ERRORFactory.Create(iob, true);
			}
			catch(Exception e) {
				String msg = "Exception generated in method " + mName + "obtaining return result";
				JNfxLog.ERROR(msg, mName);
				throw e;
			}
		}
		return returnObj;
	}


	/**
	 * Wrapper for server-side method IsValidEx
	 */
	public JEV_ERROR IsValidEx(boolean verifyConnectEMC)
		throws Exception
	{
		// Same as IsValid but sends one boolean flag, verifyConnectEMC, as a named argument.
		JEV_ERROR returnObj = null;
		final String mName = "IsValidEx";
		// build input list
		Param In_verifyConnectEMC =
				new Param("verifyConnectEMC",
					verifyConnectEMC
				);
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
			In_verifyConnectEMC,
		};

		ParamArrayList outParams = new ParamArrayList();
		INaviValue retValue = _naviObject.executeMethod(mName, inParams, outParams);
		if(retValue != null) {
			try {
				INaviObject iob;
				iob = WrapperUtility.CopyObjectFromValue(retValue, "EV_ERROR");
				returnObj = JEV_ERRORFactory.Create(iob, true);
			}
			catch(Exception e) {
				String msg = "Exception generated in method " + mName + "obtaining return result";
				JNfxLog.ERROR(msg, mName);
				throw e;
			}
		}
		return returnObj;
	}


	/**
	 * Wrapper for server-side method ProcessPhoneHomeEvt
	 */
	public JEV_ERROR ProcessPhoneHomeEvt()
		throws Exception
	{
		// Calls the server operation with no arguments and wraps the returned error object the
		// same way as IsValid.
		JEV_ERROR returnObj = null;
		final String mName = "ProcessPhoneHomeEvt";
		// build input list
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
		};

		ParamArrayList outParams = new ParamArrayList();
		INaviValue retValue = _naviObject.executeMethod(mName, inParams, outParams);
		if(retValue != null) {
			try {
				INaviObject iob;
				iob = WrapperUtility.CopyObjectFromValue(retValue, "EV_ERROR");
				returnObj = JEV_ERRORFactory.Create(iob, true);
			}
			catch(Exception e) {
				String msg = "Exception generated in method " + mName + "obtaining return result";
				JNfxLog.ERROR(msg, mName);
				throw e;
			}
		}
		return returnObj;
	}


	/**
	 * Wrapper for server-side method IssueTestResponse
	 */
	public JEV_ERROR IssueTestResponse(JEM_Message messagePtr[])
		throws Exception
	{
		// Same in/out handling as IssueResponse. Slot zero is replaced from the output parameter,
		// or set to null if converting that output fails.
		JEV_ERROR returnObj = null;
		final String mName = "IssueTestResponse";
		// build input list
		Param In_messagePtr =
				new Param("messagePtr",
					messagePtr[0].getNaviObject().getInstanceName()
				);
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
			In_messagePtr,
		};

		ParamArrayList outParams = new ParamArrayList();
		INaviValue retValue = _naviObject.executeMethod(mName, inParams, outParams);
		if(retValue != null) {
			try {
				INaviObject iob;
				iob = WrapperUtility.CopyObjectFromValue(retValue, "EV_ERROR");
				returnObj = JEV_ERRORFactory.Create(iob, true);
			}
			catch(Exception e) {
				String msg = "Exception generated in method " + mName + "obtaining return result";
				JNfxLog.ERROR(msg, mName);
				throw e;
			}
		}
		// Get output variable messagePtr
		INaviActualParameter retParams[] = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);
		for(int i=0; i < retParams.length; i++) {
			if(retParams[i] != null) {
				if(retParams[i].getName().compareTo("messagePtr") == 0) {
					try {
						if(retParams[i].getValue().getType().isArray()) {
							INaviValue out[] = retParams[i].getValue().getAsArray();
							INaviObject iob = null;
							if((out != null) && (out.length > 0)) {
								iob = out[0].getAsObject(); // grab first one
								messagePtr[0] = JEM_MessageFactory.Create(iob, true);
							}
						}
						else {
							INaviObject iob = retParams[i].getValue().getAsObject();
							messagePtr[0] = JEM_MessageFactory.Create(iob, true);
						}
					}
					catch(Exception e) {
						String msg = "Exception retrieving output parameter messagePtr in method " + mName;
						JNfxLog.ERROR(msg, mName);
						messagePtr[0] = null;
						throw e;
					}
				}
			}
		}
		return returnObj;
	}


	/**
	 * Wrapper for server-side method SetModemNum
	 */
	public void SetModemNum(String modemNum)
		throws Exception
	{
		// Sends the modem number as a string parameter named modemNum.
		final String mName = "SetModemNum";
		// build input list
		Param In_modemNum =
				new Param("modemNum",
					modemNum
				);
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
			In_modemNum,
		};

		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(mName, inParams, outParams);
	}


	/**
	 * Wrapper for server-side method SetComPort
	 */
	public void SetComPort(String comPort)
		throws Exception
	{
		// Sends the port name as a string parameter named comPort.
		final String mName = "SetComPort";
		// build input list
		Param In_comPort =
				new Param("comPort",
					comPort
				);
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
			In_comPort,
		};

		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(mName, inParams, outParams);
	}


	/**
	 * Wrapper for server-side method SetIsShared
	 */
	public void SetIsShared(boolean trueOrFalse)
		throws Exception
	{
		// The boolean parameter name trueOrFalse is passed to the server exactly as written.
		final String mName = "SetIsShared";
		// build input list
		Param In_trueOrFalse =
				new Param("trueOrFalse",
					trueOrFalse
				);
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
			In_trueOrFalse,
		};

		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(mName, inParams, outParams);
	}


	/**
	 * Wrapper for server-side method SetModemType
	 */
	public void SetModemType(String modemType)
		throws Exception
	{
		// Sends the modem type string as the single argument.
		final String mName = "SetModemType";
		// build input list
		Param In_modemType =
				new Param("modemType",
					modemType
				);
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
			In_modemType,
		};

		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(mName, inParams, outParams);
	}


	/**
	 * Wrapper for server-side method SetResetStr
	 */
	public void SetResetStr(String resetString)
		throws Exception
	{
		// The parameter is named resetString although the server method and the getter use
		// ResetStr.
		final String mName = "SetResetStr";
		// build input list
		Param In_resetString =
				new Param("resetString",
					resetString
				);
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
			In_resetString,
		};

		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(mName, inParams, outParams);
	}


	/**
	 * Wrapper for server-side method SetConnBackIP
	 */
	public void SetConnBackIP(String connBackIP)
		throws Exception
	{
		// Sends the callback address string as the single argument.
		final String mName = "SetConnBackIP";
		// build input list
		Param In_connBackIP =
				new Param("connBackIP",
					connBackIP
				);
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
			In_connBackIP,
		};

		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(mName, inParams, outParams);
	}


	/**
	 * Wrapper for server-side method SetDestMethList
	 */
	public void SetDestMethList(String[] destMethList)
		throws Exception
	{
		// Unlike the other setters, this one sends a list. Each string is wrapped in a Value, and
		// the Param is tagged "array" so the server receives a list. A null destMethList throws
		// before any server call.
		final String mName = "SetDestMethList";
		// build input list
		Value[] destMethList_pList = new Value[destMethList.length];
		// The Value array has the same length as the input, so an empty input sends an empty
		// array. Element order is kept.
		for(int i = 0; i < destMethList_pList.length; i++){
			destMethList_pList[i] = new Value(destMethList[i]); // Create object Value[i]
		}
		Param In_destMethList =
				new Param("destMethList",
					destMethList_pList,
					"array"
				);
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
			In_destMethList,
		};

		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(mName, inParams, outParams);
	}


	/**
	 * Wrapper for server-side method GetDestMethList
	 */
	public String[] GetDestMethList()
		throws Exception
	{
		// Calls a server method rather than reading the DestMethList property. The
		// element-by-element string copy is the same, but a missing return value yields null
		// instead of an array.
		String returnObj[] = null;
		final String mName = "GetDestMethList";
		// build input list
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
		};

		ParamArrayList outParams = new ParamArrayList();
		INaviValue retValue = _naviObject.executeMethod(mName, inParams, outParams);
		if(retValue != null) {
			try {
				INaviValue values[] = retValue.getAsArray();
				returnObj = new String[values.length];
				for(int i=0; i < returnObj.length; i++) {
					returnObj[i] = values[i].getAsString();
				}
			}
			catch(Exception e) {
				String msg = "Exception generated in method " + mName + "obtaining return result";
				JNfxLog.ERROR(msg, mName);
				throw e;
			}
		}
		return returnObj;
	}


	/**
	 * Wrapper for server-side method ClearConnectEMCNotifications
	 */
	public JEV_ERROR ClearConnectEMCNotifications()
		throws Exception
	{
		// Takes no arguments and wraps the returned error object the same way as the other
		// no-argument operations.
		JEV_ERROR returnObj = null;
		final String mName = "ClearConnectEMCNotifications";
		// build input list
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
		};

		ParamArrayList outParams = new ParamArrayList();
		INaviValue retValue = _naviObject.executeMethod(mName, inParams, outParams);
		if(retValue != null) {
			try {
				INaviObject iob;
				iob = WrapperUtility.CopyObjectFromValue(retValue, "EV_ERROR");
				returnObj = JEV_ERRORFactory.Create(iob, true);
			}
			catch(Exception e) {
				String msg = "Exception generated in method " + mName + "obtaining return result";
				JNfxLog.ERROR(msg, mName);
				throw e;
			}
		}
		return returnObj;
	}


	/**
	 * Wrapper for server-side method AddNotification
	 */
	public void AddNotification(JEM_ConnectEMCNotification notif)
		throws Exception
	{
		// The notification is sent by instance name, so it must already wrap a remote object when
		// this is called.
		final String mName = "AddNotification";
		// build input list
		Param In_notif =
				new Param("notif",
					notif.getNaviObject().getInstanceName()
				);
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
			In_notif,
		};

		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(mName, inParams, outParams);
	}


	/**
	 * Wrapper for server-side method AddNotifByValue
	 */
	public void AddNotifByValue(long retry, long timeout, String type, String destination, String method,
	  String mailServer)
		throws Exception
	{
		// The six arguments are packed in a fixed order: retry, timeout, type, destination,
		// method, mailServer. The two long values and four strings each carry their own parameter
		// name.
		final String mName = "AddNotifByValue";
		// build input list
		Param In_retry =
				new Param("retry",
					retry
				);
		Param In_timeout =
				new Param("timeout",
					timeout
				);
		Param In_type =
				new Param("type",
					type
				);
		Param In_destination =
				new Param("destination",
					destination
				);
		Param In_method =
				new Param("method",
					method
				);
		Param In_mailServer =
				new Param("mailServer",
					mailServer
				);
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
			In_retry,
			In_timeout,
			In_type,
			In_destination,
			In_method,
			In_mailServer,
		};

		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(mName, inParams, outParams);
	}


	/**
	 * Wrapper for server-side method IsTestingResponse
	 */
	public boolean IsTestingResponse()
		throws Exception
	{
		// False is returned when the server gives no value. Otherwise the value is converted with
		// getAsBool.
		boolean returnObj = false;
		final String mName = "IsTestingResponse";
		// build input list
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
		};

		ParamArrayList outParams = new ParamArrayList();
		INaviValue retValue = _naviObject.executeMethod(mName, inParams, outParams);
		if(retValue != null) {
			try {
				returnObj = retValue.getAsBool();
			}
			catch(Exception e) {
				String msg = "Exception generated in method " + mName + "obtaining return result";
				JNfxLog.ERROR(msg, mName);
				throw e;
			}
		}
		return returnObj;
	}


	/**
	 * Wrapper for server-side method StopCoho
	 */
	public JEV_ERROR StopCoho()
		throws Exception
	{
		JEV_ERROR returnObj = null;
		// No-argument operation that returns an error wrapper, or null when the server returns
		// nothing.
		final String mName = "StopCoho";
		// build input list
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
		};

		ParamArrayList outParams = new ParamArrayList();
		INaviValue retValue = _naviObject.executeMethod(mName, inParams, outParams);
		if(retValue != null) {
			try {
				INaviObject iob;
				iob = WrapperUtility.CopyObjectFromValue(retValue, "EV_ERROR");
				returnObj = JEV_ERRORFactory.Create(iob, true);
			}
			catch(Exception e) {
				String msg = "Exception generated in method " + mName + "obtaining return result";
				JNfxLog.ERROR(msg, mName);
				throw e;
			}
		}
		return returnObj;
	}


	/**
	 * Wrapper for server-side method IsConnectEMCRunning
	 */
	public JEV_ERROR IsConnectEMCRunning()
		throws Exception
	{
		JEV_ERROR returnObj = null;
		// Despite its name, this returns an error wrapper, not a boolean. Callers must inspect the
		// returned object for the outcome.
		final String mName = "IsConnectEMCRunning";
		// build input list
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
		};

		ParamArrayList outParams = new ParamArrayList();
		INaviValue retValue = _naviObject.executeMethod(mName, inParams, outParams);
		if(retValue != null) {
			try {
				INaviObject iob;
				iob = WrapperUtility.CopyObjectFromValue(retValue, "EV_ERROR");
				returnObj = JEV_ERRORFactory.Create(iob, true);
			}
			catch(Exception e) {
				String msg = "Exception generated in method " + mName + "obtaining return result";
				JNfxLog.ERROR(msg, mName);
				throw e;
			}
		}
		return returnObj;
	}


	/**
	 * Wrapper for server-side method LocateService
	 */
	public JEV_ERROR LocateService(String chServiceName, String strInstallPath[])
		throws Exception
	{
		// strInstallPath is an in/out string slot. Element zero is sent as input and overwritten
		// with the server's output of the same name.
		JEV_ERROR returnObj = null;
		final String mName = "LocateService";
		// build input list
		Param In_chServiceName =
				new Param("chServiceName",
					chServiceName
				);
		// Element zero is always read, so the caller must pass an array of at least one element
		// even when only the output is wanted.
		Param In_strInstallPath =
				new Param("strInstallPath",
					strInstallPath[0]
				);
		// end input list
		INaviActualParameter inParams[] = new INaviActualParameter[] {
			In_chServiceName,
			In_strInstallPath,
		};

		ParamArrayList outParams = new ParamArrayList();
		INaviValue retValue = _naviObject.executeMethod(mName, inParams, outParams);
		if(retValue != null) {
			try {
				INaviObject iob;
				iob = WrapperUtility.CopyObjectFromValue(retValue, "EV_ERROR");
				returnObj = JEV_ERRORFactory.Create(iob, true);
			}
			catch(Exception e) {
				String msg = "Exception generated in method " + mName + "obtaining return result";
				JNfxLog.ERROR(msg, mName);
				throw e;
			}
		}
		// Get output variable strInstallPath
		INaviActualParameter retParams[] = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);
		for(int i=0; i < retParams.length; i++) {
			if(retParams[i] != null) {
				if(retParams[i].getName().compareTo("strInstallPath") == 0) {
					try {
						if(retParams[i].getValue().getType().isArray()) {
							// For an array-typed output only the first element is taken. An empty
							// array throws inside the try, which logs, sets the slot to
							// "unavailable" and rethrows.
							strInstallPath[0] = retParams[i].getValue().getAsArray()[0].getAsString();
						}
						else {
							strInstallPath[0] = retParams[i].getValue().getAsString();
						}
					}
					catch(Exception e) {
						String msg = "Exception retrieving output parameter strInstallPath in method " + mName;
						JNfxLog.ERROR(msg, mName);
						// The slot gets the same placeholder text the string getters start with
						// before the exception propagates.
						strInstallPath[0] = "unavailable";
						throw e;
					}
				}
			}
		}
		return returnObj;
	}


	/**
	 * Server access method to acquire associators of type EM_ConnectEMCNotification via association EM_HasConnectEMCNotification from server-side object method
	 */
	public JEM_ConnectEMCNotification[] EM_HasConnectEMCNotification(String[] keys)
	{
		JEM_ConnectEMCNotification[] returnObj = null;
		INaviObject iob = _naviObject;
		// Asks the server for objects of class EM_ConnectEMCNotification linked through the named
		// association, passing keys to narrow the returned properties.
		INaviValue[] value = iob.associators("EM_HasConnectEMCNotification", "EM_ConnectEMCNotification", keys);
		INaviObject[] associators = CIMAPI.NaviValuesToNaviObjects(value);
		// Returns null rather than an empty array when nothing is linked, so callers must check
		// for null before iterating.
		if((associators != null) && (associators.length != 0)) {
			returnObj = new JEM_ConnectEMCNotification[associators.length];
			for(int i=0; i < returnObj.length; i++) {
				// The same keys are passed to each wrapper so it is built with the same property
				// selection the associators query used.
				returnObj[i] = JEM_ConnectEMCNotificationFactory.Create(associators[i], keys);
			}
		}
		return returnObj;
	}


}
