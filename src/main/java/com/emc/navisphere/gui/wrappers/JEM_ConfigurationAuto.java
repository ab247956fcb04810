/*
 * Exposes a remote configuration object through a typed Java API. Property getters read named
 * values from the inherited _naviObject. Method wrappers pack their arguments into named Param
 * entries, call executeMethod by name, and convert the returned INaviValue into a long, boolean,
 * String, String array or wrapper object. Object arguments are sent by instance name, and
 * one-element arrays act as in-out holders: after the call, slot 0 is replaced from the same-named
 * entry in the output list. Failures while converting results are logged through JNfxLog and
 * rethrown unchanged. EM_HasProfile instead follows the EM_HasProfile association and wraps each
 * related object.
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
 * Declares no fields of its own. Every getter and method reads from or calls through the one
 * inherited _naviObject, so all calls on an instance act on the same object, and nothing is cached
 * in this class between calls.
 */
public class JEM_ConfigurationAuto extends JEV_Object
{
	/**
	 * Each of the four constructors only delegates to JEV_Object. This one uses the base defaults;
	 * the others add the allocation flag, a property list, or both.
	 */
	public JEM_ConfigurationAuto(INaviObject naviObj)
	{
		super(naviObj);
	}

	/**
	 * bAllocatedOnServer is passed straight to the base constructor; nothing in this class reads
	 * it again.
	 */
	public JEM_ConfigurationAuto(INaviObject naviObj, boolean bAllocatedOnServer)
	{
		super(naviObj, bAllocatedOnServer);
	}

	/**
	 * This list goes to the base class unchanged. EM_HasProfile takes its own properties argument
	 * on each call rather than reusing this one.
	 */
	public JEM_ConfigurationAuto(INaviObject naviObj, String[] properties)
	{
		super(naviObj, properties);
	}

	/**
	 * Combines both options, in the same argument order the base constructor takes.
	 */
	public JEM_ConfigurationAuto(INaviObject naviObj, boolean bAllocatedOnServer, String[] properties)
	{
		super(naviObj, bAllocatedOnServer, properties);
	}

	// Properties
	public long NumberOfMonitoredHosts() throws Exception 
	{
		// The initial 0 never reaches the caller: either the read succeeds and overwrites it, or
		// testProperty or the read throws. Every property getter below follows this pattern, so
		// their defaults (0, false, "unavailable") are never returned.
		long lRetVal = 0;
		// testProperty runs before and outside the try. Anything it throws therefore propagates
		// without the log entry written by the catch below.
		testProperty("NumberOfMonitoredHosts");
		try
		{
			// The property is looked up by this string at run time, so the literal must match the
			// remote property name exactly; getAsUInt's result is stored in a long.
			lRetVal = _naviObject.getPropertyByName("NumberOfMonitoredHosts").getValue().getAsUInt();
		}
		catch (Exception exc)
		{
			// Logs and then rethrows the same exception object, so the caller still gets the
			// original type and stack trace.
			JNfxLog.ERROR("Exception detected obtaining property NumberOfMonitoredHosts in class EM_Configuration", "EM_Configuration");
			throw exc;
		}
		return lRetVal;
	}

	public String MonitorLogFileName() throws Exception 
	{
		String strRetVal = "unavailable";
		testProperty("MonitorLogFileName");
		try
		{
			// This getter keeps no copy of its own; whatever getPropertyByName yields at call time
			// is returned. After SetMonitorLogFileName, a fresh call is needed to see the new
			// name.
			strRetVal = _naviObject.getPropertyByName("MonitorLogFileName").getValue().getAsString();
		}
		catch (Exception exc)
		{
			JNfxLog.ERROR("Exception detected obtaining property MonitorLogFileName in class EM_Configuration", "EM_Configuration");
			throw exc;
		}
		return strRetVal;
	}

	public long MonitorLogFileMaxSize() throws Exception 
	{
		long lRetVal = 0;
		testProperty("MonitorLogFileMaxSize");
		try
		{
			// Read back of the value sent by SetMonitorLogFileMaxSize, whose argument travels
			// under the Param name "maxEntries".
			lRetVal = _naviObject.getPropertyByName("MonitorLogFileMaxSize").getValue().getAsUInt();
		}
		catch (Exception exc)
		{
			JNfxLog.ERROR("Exception detected obtaining property MonitorLogFileMaxSize in class EM_Configuration", "EM_Configuration");
			throw exc;
		}
		return lRetVal;
	}

	public long PollInterval() throws Exception 
	{
		long lRetVal = 0;
		testProperty("PollInterval");
		try
		{
			// Pairs with SetPollInterval, whose Param is named "rate"; neither direction applies
			// any unit conversion here.
			lRetVal = _naviObject.getPropertyByName("PollInterval").getValue().getAsUInt();
		}
		catch (Exception exc)
		{
			JNfxLog.ERROR("Exception detected obtaining property PollInterval in class EM_Configuration", "EM_Configuration");
			throw exc;
		}
		return lRetVal;
	}

	public long NumberOfProfiles() throws Exception 
	{
		long lRetVal = 0;
		testProperty("NumberOfProfiles");
		try
		{
			// Read through getAsUInt like the other count getters, so this and
			// NumberOfMonitoredHosts share the same numeric conversion.
			lRetVal = _naviObject.getPropertyByName("NumberOfProfiles").getValue().getAsUInt();
		}
		catch (Exception exc)
		{
			JNfxLog.ERROR("Exception detected obtaining property NumberOfProfiles in class EM_Configuration", "EM_Configuration");
			throw exc;
		}
		return lRetVal;
	}

	public boolean IsModified() throws Exception 
	{
		// 0 != 0 is simply the constant false, the starting value for every boolean result in this
		// class.
		boolean bRetVal = 0 != 0;
		testProperty("IsModified");
		try
		{
			// Reflects what SetModified last set remotely, as far as getPropertyByName reports it;
			// no local flag is kept.
			bRetVal = _naviObject.getPropertyByName("IsModified").getValue().getAsBool();
		}
		catch (Exception exc)
		{
			JNfxLog.ERROR("Exception detected obtaining property IsModified in class EM_Configuration", "EM_Configuration");
			throw exc;
		}
		return bRetVal;
	}

	public boolean DoesGroupTemplateExist() throws Exception 
	{
		boolean bRetVal = 0 != 0;
		testProperty("DoesGroupTemplateExist");
		try
		{
			// Set independently of GroupTemplateName, through SetDoesGroupTemplateExist and
			// SetGroupTemplateName; nothing in this class keeps the two consistent.
			bRetVal = _naviObject.getPropertyByName("DoesGroupTemplateExist").getValue().getAsBool();
		}
		catch (Exception exc)
		{
			JNfxLog.ERROR("Exception detected obtaining property DoesGroupTemplateExist in class EM_Configuration", "EM_Configuration");
			throw exc;
		}
		return bRetVal;
	}

	public String GroupTemplateName() throws Exception 
	{
		String strRetVal = "unavailable";
		testProperty("GroupTemplateName");
		try
		{
			// Returns whatever string the remote property holds; callers comparing against
			// "unavailable" will not see that text from this getter, as explained above.
			strRetVal = _naviObject.getPropertyByName("GroupTemplateName").getValue().getAsString();
		}
		catch (Exception exc)
		{
			JNfxLog.ERROR("Exception detected obtaining property GroupTemplateName in class EM_Configuration", "EM_Configuration");
			throw exc;
		}
		return strRetVal;
	}

	public long NetworkTimeout() throws Exception 
	{
		long lRetVal = 0;
		testProperty("NetworkTimeout");
		try
		{
			// Pairs with SetNetworkTimeout; the value passes through unchanged in both directions.
			lRetVal = _naviObject.getPropertyByName("NetworkTimeout").getValue().getAsUInt();
		}
		catch (Exception exc)
		{
			JNfxLog.ERROR("Exception detected obtaining property NetworkTimeout in class EM_Configuration", "EM_Configuration");
			throw exc;
		}
		return lRetVal;
	}

	public boolean IsDTEnabled() throws Exception 
	{
		boolean bRetVal = 0 != 0;
		testProperty("IsDTEnabled");
		try
		{
			bRetVal = _naviObject.getPropertyByName("IsDTEnabled").getValue().getAsBool();
		}
		catch (Exception exc)
		{
			JNfxLog.ERROR("Exception detected obtaining property IsDTEnabled in class EM_Configuration", "EM_Configuration");
			throw exc;
		}
		return bRetVal;
	}

	public boolean IsPhoneHomeEnabled() throws Exception 
	{
		boolean bRetVal = 0 != 0;
		testProperty("IsPhoneHomeEnabled");
		try
		{
			// Boolean getters all share one shape: a single getAsBool on the named property, with
			// log and rethrow on failure.
			bRetVal = _naviObject.getPropertyByName("IsPhoneHomeEnabled").getValue().getAsBool();
		}
		catch (Exception exc)
		{
			JNfxLog.ERROR("Exception detected obtaining property IsPhoneHomeEnabled in class EM_Configuration", "EM_Configuration");
			throw exc;
		}
		return bRetVal;
	}

	public boolean HasResponse() throws Exception 
	{
		boolean bRetVal = 0 != 0;
		testProperty("HasResponse");
		try
		{
			bRetVal = _naviObject.getPropertyByName("HasResponse").getValue().getAsBool();
		}
		catch (Exception exc)
		{
			JNfxLog.ERROR("Exception detected obtaining property HasResponse in class EM_Configuration", "EM_Configuration");
			throw exc;
		}
		return bRetVal;
	}

	public String HostId() throws Exception 
	{
		String strRetVal = "unavailable";
		testProperty("HostId");
		try
		{
			strRetVal = _naviObject.getPropertyByName("HostId").getValue().getAsString();
		}
		catch (Exception exc)
		{
			JNfxLog.ERROR("Exception detected obtaining property HostId in class EM_Configuration", "EM_Configuration");
			throw exc;
		}
		return strRetVal;
	}

	public boolean CopyLock() throws Exception 
	{
		boolean bRetVal = 0 != 0;
		testProperty("CopyLock");
		try
		{
			// Counterpart of SetCopyLock, whose argument is sent under the name "configLock".
			bRetVal = _naviObject.getPropertyByName("CopyLock").getValue().getAsBool();
		}
		catch (Exception exc)
		{
			JNfxLog.ERROR("Exception detected obtaining property CopyLock in class EM_Configuration", "EM_Configuration");
			throw exc;
		}
		return bRetVal;
	}

	public String ConfigFileName() throws Exception 
	{
		String strRetVal = "unavailable";
		testProperty("ConfigFileName");
		try
		{
			// Nothing here ties this value to the configFileName argument that Store takes; any
			// link is made on the remote side.
			strRetVal = _naviObject.getPropertyByName("ConfigFileName").getValue().getAsString();
		}
		catch (Exception exc)
		{
			JNfxLog.ERROR("Exception detected obtaining property ConfigFileName in class EM_Configuration", "EM_Configuration");
			throw exc;
		}
		return strRetVal;
	}

	public boolean ShouldISendResponses() throws Exception 
	{
		boolean bRetVal = 0 != 0;
		testProperty("ShouldISendResponses");
		try
		{
			bRetVal = _naviObject.getPropertyByName("ShouldISendResponses").getValue().getAsBool();
		}
		catch (Exception exc)
		{
			JNfxLog.ERROR("Exception detected obtaining property ShouldISendResponses in class EM_Configuration", "EM_Configuration");
			throw exc;
		}
		return bRetVal;
	}

	// Methods
	public void AddHost(String hostName) throws Exception 
	{
		// The Param name, not its Java variable name, is what goes over the wire. Renaming
		// hostName is harmless, but changing the "hostName" string is not.
		Param pp_hostName = new Param("hostName",hostName);
		INaviActualParameter[] inparams = new INaviActualParameter[]{pp_hostName};
		ParamArrayList outparams = new ParamArrayList();
		
		// The return value is discarded and outparams is never read, so AddHost can report failure
		// only by throwing.
		_naviObject.executeMethod("AddHost",inparams, outparams);
	}

	public boolean RemoveHost(String hostName) throws Exception 
	{
		// False is returned both when executeMethod yields null and when it yields a false value;
		// callers cannot tell the two apart from the result.
		boolean bRetVal = 0 != 0;
		Param pp_hostName = new Param("hostName",hostName);
		INaviActualParameter[] inparams = new INaviActualParameter[]{pp_hostName};
		ParamArrayList outparams = new ParamArrayList();
		
		INaviValue retVal = _naviObject.executeMethod("RemoveHost",inparams, outparams);
		if (retVal != null)
		{
			try
			{
				// Only this conversion is guarded. An exception from executeMethod itself
				// propagates without the log entry.
				bRetVal = retVal.getAsBool();
			}
			catch (Exception exc)
			{
				JNfxLog.ERROR("Exception generated in method RemoveHost" +
					"obtaining return result", "RemoveHost");
				throw exc;
			}
		}
		return bRetVal;
	}

	public String GetMonitoredHostAt(long index) throws Exception 
	{
		// Unlike the property getters, "unavailable" really is returned here when executeMethod
		// yields null.
		String strRetVal = "unavailable";
		// No range check is made here; index is sent as given, so valid bounds are decided
		// remotely.
		Param pp_index = new Param("index",index);
		INaviActualParameter[] inparams = new INaviActualParameter[]{pp_index};
		ParamArrayList outparams = new ParamArrayList();
		
		INaviValue retVal = _naviObject.executeMethod("GetMonitoredHostAt",inparams, outparams);
		if (retVal != null)
		{
			try
			{
				strRetVal = retVal.getAsString();
			}
			catch (Exception exc)
			{
				JNfxLog.ERROR("Exception generated in method GetMonitoredHostAt" +
					"obtaining return result", "GetMonitoredHostAt");
				throw exc;
			}
		}
		return strRetVal;
	}

	public void SetMonitorLogFileName(String filename) throws Exception 
	{
		Param pp_filename = new Param("filename",filename);
		INaviActualParameter[] inparams = new INaviActualParameter[]{pp_filename};
		ParamArrayList outparams = new ParamArrayList();
		
		_naviObject.executeMethod("SetMonitorLogFileName",inparams, outparams);
	}

	public void SetMonitorLogFileMaxSize(long maxEntries) throws Exception 
	{
		// The wire name "maxEntries" differs from the getter's name, MonitorLogFileMaxSize; keep
		// the string as the remote method expects.
		Param pp_maxEntries = new Param("maxEntries",maxEntries);
		INaviActualParameter[] inparams = new INaviActualParameter[]{pp_maxEntries};
		ParamArrayList outparams = new ParamArrayList();
		
		_naviObject.executeMethod("SetMonitorLogFileMaxSize",inparams, outparams);
	}

	public void SetPollInterval(long rate) throws Exception 
	{
		// Sent under the name "rate"; the long is passed unchanged.
		Param pp_rate = new Param("rate",rate);
		INaviActualParameter[] inparams = new INaviActualParameter[]{pp_rate};
		ParamArrayList outparams = new ParamArrayList();
		
		_naviObject.executeMethod("SetPollInterval",inparams, outparams);
	}

	public void AddEventProfile(JEM_EventProfile[] eventProfile) throws Exception 
	{
		// eventProfile is an in-out holder. Only slot 0 is used, and it must be non-null in an
		// array of length at least 1, or this line throws before any remote call. Only the
		// instance name is sent, not the object.
		Param pp_eventProfile = new Param("eventProfile",eventProfile[0].getNaviObject().getInstanceName());
		INaviActualParameter[] inparams = new INaviActualParameter[]{pp_eventProfile};
		ParamArrayList outparams = new ParamArrayList();
		
		_naviObject.executeMethod("AddEventProfile",inparams, outparams);
		// Entries are matched by name in the loop, so the order in which the remote side fills
		// outparams does not matter.
		INaviActualParameter p[] = (INaviActualParameter[]) outparams.toArray(new INaviActualParameter[outparams.size()]);
		for (int i = 0; i < p.length; i++)
		{
			// If no entry is named "eventProfile", slot 0 keeps the caller's original wrapper. If
			// several match, each overwrites slot 0 in turn and the last one wins.
			if (p[i] != null && p[i].getName().compareTo("eventProfile") == 0)
			{
				try
				{
					// The output may arrive as an array or as a single object. For an array only
					// element 0 is used, and a null or empty array leaves slot 0 unchanged.
					if (p[i].getValue().getType().isArray())
					{
						INaviValue[] iva = p[i].getValue().getAsArray();
						if (iva != null && iva.length > 0)
							eventProfile[0] = JEM_EventProfileFactory.Create(p[i].getValue().getAsArray()[0].getAsObject(), true);
					}
					else
					{
						// Slot 0 gets a new wrapper from the factory; the caller's old wrapper
						// object is replaced, not updated.
						eventProfile[0] = JEM_EventProfileFactory.Create(p[i].getValue().getAsObject(), true);
					}
				}
				catch (Exception exc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter eventProfile in method AddEventProfile", "AddEventProfile");
					// Slot 0 is cleared before the rethrow, so after an exception the holder no
					// longer has the reference passed in.
					eventProfile[0] = null;
					throw exc;
				}
			}
		}
	}

	public JEM_EventProfile AddEventProfileByValue(String profileName, long version, boolean logToSystemLog, boolean logToEventLog, boolean appliedStatus, boolean compoundMode) throws Exception 
	{
		// Stays null, and null is returned, when the remote call yields no value.
		JEM_EventProfile retObj = null;
		Param pp_profileName = new Param("profileName",profileName);
		Param pp_version = new Param("version",version);
		Param pp_logToSystemLog = new Param("logToSystemLog",logToSystemLog);
		Param pp_logToEventLog = new Param("logToEventLog",logToEventLog);
		Param pp_appliedStatus = new Param("appliedStatus",appliedStatus);
		Param pp_compoundMode = new Param("compoundMode",compoundMode);
		// Six named inputs. The booleans go as plain Params and are never read back, unlike the
		// array holders elsewhere.
		INaviActualParameter[] inparams = new INaviActualParameter[]{pp_profileName,pp_version,pp_logToSystemLog,pp_logToEventLog,pp_appliedStatus,pp_compoundMode};
		ParamArrayList outparams = new ParamArrayList();
		
		INaviValue retVal = _naviObject.executeMethod("AddEventProfileByValue",inparams, outparams);
		if (retVal != null)
		{
			try
			{
				// The value goes straight through getAsObject. The JEV_ERROR methods below first
				// pass theirs through WrapperUtility.CopyObjectFromValue.
				retObj = JEM_EventProfileFactory.Create(retVal.getAsObject(), true);
			}
			catch (Exception exc)
			{
				JNfxLog.ERROR("Exception generated in method AddEventProfileByValue" +
					"obtaining return result", "AddEventProfileByValue");
				throw exc;
			}
		}
		return retObj;
	}

	public boolean RemoveEventProfile(String profileName) throws Exception 
	{
		// As with RemoveHost, false covers both a null reply and a false result.
		boolean bRetVal = 0 != 0;
		Param pp_profileName = new Param("profileName",profileName);
		INaviActualParameter[] inparams = new INaviActualParameter[]{pp_profileName};
		ParamArrayList outparams = new ParamArrayList();
		
		INaviValue retVal = _naviObject.executeMethod("RemoveEventProfile",inparams, outparams);
		if (retVal != null)
		{
			try
			{
				bRetVal = retVal.getAsBool();
			}
			catch (Exception exc)
			{
				JNfxLog.ERROR("Exception generated in method RemoveEventProfile" +
					"obtaining return result", "RemoveEventProfile");
				throw exc;
			}
		}
		return bRetVal;
	}

	public JEV_ERROR VerifyAllProfiles() throws Exception 
	{
		// A no-argument remote method still gets an empty input array, not null.
		JEV_ERROR retObj = null;
		INaviActualParameter[] inparams = new INaviActualParameter[]{};
		ParamArrayList outparams = new ParamArrayList();
		
		// A null reply leaves retObj null, so callers must null-check before reading the
		// JEV_ERROR.
		INaviValue retVal = _naviObject.executeMethod("VerifyAllProfiles",inparams, outparams);
		if (retVal != null)
		{
			try
			{
				// The value is first copied into an object of class "EV_ERROR" by WrapperUtility,
				// and that copy is then wrapped by the factory.
				retObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR"), true);
			}
			catch (Exception exc)
			{
				JNfxLog.ERROR("Exception generated in method VerifyAllProfiles" +
					"obtaining return result", "VerifyAllProfiles");
				throw exc;
			}
		}
		return retObj;
	}

	public JEV_ERROR VerifyAllProfilesEx(boolean verifyConnectEMC) throws Exception 
	{
		JEV_ERROR retObj = null;
		// Same as VerifyAllProfiles except for one boolean input, sent under the name
		// "verifyConnectEMC".
		Param pp_verifyConnectEMC = new Param("verifyConnectEMC",verifyConnectEMC);
		INaviActualParameter[] inparams = new INaviActualParameter[]{pp_verifyConnectEMC};
		ParamArrayList outparams = new ParamArrayList();
		
		INaviValue retVal = _naviObject.executeMethod("VerifyAllProfilesEx",inparams, outparams);
		if (retVal != null)
		{
			try
			{
				retObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR"), true);
			}
			catch (Exception exc)
			{
				JNfxLog.ERROR("Exception generated in method VerifyAllProfilesEx" +
					"obtaining return result", "VerifyAllProfilesEx");
				throw exc;
			}
		}
		return retObj;
	}

	public String[] GetEventProfilesForSubsystem(String subsysID) throws Exception 
	{
		// Stays null when the remote call returns no value. An empty remote array instead yields a
		// String array of length 0, so null and empty mean different things.
		String[] strRetVal = null;
		Param pp_subsysID = new Param("subsysID",subsysID);
		INaviActualParameter[] inparams = new INaviActualParameter[]{pp_subsysID};
		ParamArrayList outparams = new ParamArrayList();
		
		INaviValue retVal = _naviObject.executeMethod("GetEventProfilesForSubsystem",inparams, outparams);
		if (retVal != null)
		{
			try
			{
				// If getAsArray gives null, reading length throws a NullPointerException, which
				// the catch logs and rethrows. For example, a three-element reply gives a String
				// array of length 3, filled in order from index 0.
				INaviValue[] naviLDN = retVal.getAsArray();
				int iNumItems = naviLDN.length;
				strRetVal = new String[iNumItems];
				for (int i = 0; i < iNumItems; i++)
					strRetVal[i] = naviLDN[i].getAsString();
			}
			catch (Exception exc)
			{
				JNfxLog.ERROR("Exception generated in method GetEventProfilesForSubsystem" +
					"obtaining return result", "GetEventProfilesForSubsystem");
				throw exc;
			}
		}
		return strRetVal;
	}

	public String[] GetSubsystemsForProfile(String profileName) throws Exception 
	{
		// Same conversion as GetEventProfilesForSubsystem, keyed by profile name instead of
		// subsystem ID.
		String[] strRetVal = null;
		Param pp_profileName = new Param("profileName",profileName);
		INaviActualParameter[] inparams = new INaviActualParameter[]{pp_profileName};
		ParamArrayList outparams = new ParamArrayList();
		
		INaviValue retVal = _naviObject.executeMethod("GetSubsystemsForProfile",inparams, outparams);
		if (retVal != null)
		{
			try
			{
				INaviValue[] naviLDN = retVal.getAsArray();
				int iNumItems = naviLDN.length;
				strRetVal = new String[iNumItems];
				for (int i = 0; i < iNumItems; i++)
					strRetVal[i] = naviLDN[i].getAsString();
			}
			catch (Exception exc)
			{
				JNfxLog.ERROR("Exception generated in method GetSubsystemsForProfile" +
					"obtaining return result", "GetSubsystemsForProfile");
				throw exc;
			}
		}
		return strRetVal;
	}

	public boolean RemoveMapping(String storageSystemName, String profileName) throws Exception 
	{
		// Storage system goes first and profile second; AddMapping uses the same order and names.
		boolean bRetVal = 0 != 0;
		Param pp_storageSystemName = new Param("storageSystemName",storageSystemName);
		Param pp_profileName = new Param("profileName",profileName);
		INaviActualParameter[] inparams = new INaviActualParameter[]{pp_storageSystemName,pp_profileName};
		ParamArrayList outparams = new ParamArrayList();
		
		INaviValue retVal = _naviObject.executeMethod("RemoveMapping",inparams, outparams);
		if (retVal != null)
		{
			try
			{
				bRetVal = retVal.getAsBool();
			}
			catch (Exception exc)
			{
				JNfxLog.ERROR("Exception generated in method RemoveMapping" +
					"obtaining return result", "RemoveMapping");
				throw exc;
			}
		}
		return bRetVal;
	}

	public boolean AddMapping(String storageSystemName, String profileName) throws Exception 
	{
		// Reports success only through the returned boolean, which is false for a null reply.
		boolean bRetVal = 0 != 0;
		Param pp_storageSystemName = new Param("storageSystemName",storageSystemName);
		Param pp_profileName = new Param("profileName",profileName);
		INaviActualParameter[] inparams = new INaviActualParameter[]{pp_storageSystemName,pp_profileName};
		ParamArrayList outparams = new ParamArrayList();
		
		INaviValue retVal = _naviObject.executeMethod("AddMapping",inparams, outparams);
		if (retVal != null)
		{
			try
			{
				bRetVal = retVal.getAsBool();
			}
			catch (Exception exc)
			{
				JNfxLog.ERROR("Exception generated in method AddMapping" +
					"obtaining return result", "AddMapping");
				throw exc;
			}
		}
		return bRetVal;
	}

	public void SetModified(boolean flag) throws Exception 
	{
		// Sets remotely the value that IsModified reads; nothing local changes.
		Param pp_flag = new Param("flag",flag);
		INaviActualParameter[] inparams = new INaviActualParameter[]{pp_flag};
		ParamArrayList outparams = new ParamArrayList();
		
		_naviObject.executeMethod("SetModified",inparams, outparams);
	}

	public void SetDoesGroupTemplateExist(boolean doesExist) throws Exception 
	{
		// Sets only the existence flag; the template name must be set separately with
		// SetGroupTemplateName.
		Param pp_doesExist = new Param("doesExist",doesExist);
		INaviActualParameter[] inparams = new INaviActualParameter[]{pp_doesExist};
		ParamArrayList outparams = new ParamArrayList();
		
		_naviObject.executeMethod("SetDoesGroupTemplateExist",inparams, outparams);
	}

	public void SetGroupTemplateName(String name) throws Exception 
	{
		Param pp_name = new Param("name",name);
		INaviActualParameter[] inparams = new INaviActualParameter[]{pp_name};
		ParamArrayList outparams = new ParamArrayList();
		
		_naviObject.executeMethod("SetGroupTemplateName",inparams, outparams);
	}

	public void SetNetworkTimeout(long timeout) throws Exception 
	{
		// The timeout is sent as given; no bounds are enforced here.
		Param pp_timeout = new Param("timeout",timeout);
		INaviActualParameter[] inparams = new INaviActualParameter[]{pp_timeout};
		ParamArrayList outparams = new ParamArrayList();
		
		_naviObject.executeMethod("SetNetworkTimeout",inparams, outparams);
	}

	public JEV_ERROR Store(String configFileName) throws Exception 
	{
		// configFileName is sent as given, and the result follows the same null-or-JEV_ERROR rule
		// as VerifyAllProfiles.
		JEV_ERROR retObj = null;
		Param pp_configFileName = new Param("configFileName",configFileName);
		INaviActualParameter[] inparams = new INaviActualParameter[]{pp_configFileName};
		ParamArrayList outparams = new ParamArrayList();
		
		INaviValue retVal = _naviObject.executeMethod("Store",inparams, outparams);
		if (retVal != null)
		{
			try
			{
				retObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR"), true);
			}
			catch (Exception exc)
			{
				JNfxLog.ERROR("Exception generated in method Store" +
					"obtaining return result", "Store");
				throw exc;
			}
		}
		return retObj;
	}

	public JEV_ERROR Read() throws Exception 
	{
		// Takes no input; returns null when the remote call yields nothing.
		JEV_ERROR retObj = null;
		INaviActualParameter[] inparams = new INaviActualParameter[]{};
		ParamArrayList outparams = new ParamArrayList();
		
		INaviValue retVal = _naviObject.executeMethod("Read",inparams, outparams);
		if (retVal != null)
		{
			try
			{
				retObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR"), true);
			}
			catch (Exception exc)
			{
				JNfxLog.ERROR("Exception generated in method Read" +
					"obtaining return result", "Read");
				throw exc;
			}
		}
		return retObj;
	}

	public JEV_ERROR GetParseError() throws Exception 
	{
		// Same shape as Read: no inputs, with the result copied as "EV_ERROR" before wrapping.
		JEV_ERROR retObj = null;
		INaviActualParameter[] inparams = new INaviActualParameter[]{};
		ParamArrayList outparams = new ParamArrayList();
		
		INaviValue retVal = _naviObject.executeMethod("GetParseError",inparams, outparams);
		if (retVal != null)
		{
			try
			{
				retObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR"), true);
			}
			catch (Exception exc)
			{
				JNfxLog.ERROR("Exception generated in method GetParseError" +
					"obtaining return result", "GetParseError");
				throw exc;
			}
		}
		return retObj;
	}

	public JEV_ERROR ProcessEvents(boolean atStartup) throws Exception 
	{
		JEV_ERROR retObj = null;
		// atStartup is a plain input and is not read back.
		Param pp_atStartup = new Param("atStartup",atStartup);
		INaviActualParameter[] inparams = new INaviActualParameter[]{pp_atStartup};
		ParamArrayList outparams = new ParamArrayList();
		
		INaviValue retVal = _naviObject.executeMethod("ProcessEvents",inparams, outparams);
		if (retVal != null)
		{
			try
			{
				retObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR"), true);
			}
			catch (Exception exc)
			{
				JNfxLog.ERROR("Exception generated in method ProcessEvents" +
					"obtaining return result", "ProcessEvents");
				throw exc;
			}
		}
		return retObj;
	}

	public String VerifyArrayAgentResponse(JEM_Response responsePtr, boolean verifyConnectEMC) throws Exception 
	{
		String strRetVal = "unavailable";
		// responsePtr must be non-null because its instance name is read here. Unlike the array
		// holders, it is never updated, since outparams is not read.
		Param pp_responsePtr = new Param("responsePtr",responsePtr.getNaviObject().getInstanceName());
		Param pp_verifyConnectEMC = new Param("verifyConnectEMC",verifyConnectEMC);
		INaviActualParameter[] inparams = new INaviActualParameter[]{pp_responsePtr,pp_verifyConnectEMC};
		ParamArrayList outparams = new ParamArrayList();
		
		INaviValue retVal = _naviObject.executeMethod("VerifyArrayAgentResponse",inparams, outparams);
		if (retVal != null)
		{
			try
			{
				strRetVal = retVal.getAsString();
			}
			catch (Exception exc)
			{
				JNfxLog.ERROR("Exception generated in method VerifyArrayAgentResponse" +
					"obtaining return result", "VerifyArrayAgentResponse");
				throw exc;
			}
		}
		return strRetVal;
	}

	public String VerifyHostAgentResponse(JEM_Response responsePtr, boolean verifyConnectEMC) throws Exception 
	{
		String strRetVal = "unavailable";
		// Mirrors VerifyArrayAgentResponse with the same two inputs; it differs only in the remote
		// method name.
		Param pp_responsePtr = new Param("responsePtr",responsePtr.getNaviObject().getInstanceName());
		Param pp_verifyConnectEMC = new Param("verifyConnectEMC",verifyConnectEMC);
		INaviActualParameter[] inparams = new INaviActualParameter[]{pp_responsePtr,pp_verifyConnectEMC};
		ParamArrayList outparams = new ParamArrayList();
		
		INaviValue retVal = _naviObject.executeMethod("VerifyHostAgentResponse",inparams, outparams);
		if (retVal != null)
		{
			try
			{
				strRetVal = retVal.getAsString();
			}
			catch (Exception exc)
			{
				JNfxLog.ERROR("Exception generated in method VerifyHostAgentResponse" +
					"obtaining return result", "VerifyHostAgentResponse");
				throw exc;
			}
		}
		return strRetVal;
	}

	public JEV_ERROR ProcessPhoneEvents() throws Exception 
	{
		// No inputs; the result follows the same JEV_ERROR conversion as ProcessEvents.
		JEV_ERROR retObj = null;
		INaviActualParameter[] inparams = new INaviActualParameter[]{};
		ParamArrayList outparams = new ParamArrayList();
		
		INaviValue retVal = _naviObject.executeMethod("ProcessPhoneEvents",inparams, outparams);
		if (retVal != null)
		{
			try
			{
				retObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR"), true);
			}
			catch (Exception exc)
			{
				JNfxLog.ERROR("Exception generated in method ProcessPhoneEvents" +
					"obtaining return result", "ProcessPhoneEvents");
				throw exc;
			}
		}
		return retObj;
	}

	public void SetParentSA(JEM_SA[] parentSA) throws Exception 
	{
		// parentSA is an in-out holder handled as in AddEventProfile. Slot 0 is sent by instance
		// name and may be replaced by a new JEM_SA built from the output entry named "parentSA".
		Param pp_parentSA = new Param("parentSA",parentSA[0].getNaviObject().getInstanceName());
		INaviActualParameter[] inparams = new INaviActualParameter[]{pp_parentSA};
		ParamArrayList outparams = new ParamArrayList();
		
		_naviObject.executeMethod("SetParentSA",inparams, outparams);
		INaviActualParameter p[] = (INaviActualParameter[]) outparams.toArray(new INaviActualParameter[outparams.size()]);
		for (int i = 0; i < p.length; i++)
		{
			if (p[i] != null && p[i].getName().compareTo("parentSA") == 0)
			{
				try
				{
					if (p[i].getValue().getType().isArray())
					{
						INaviValue[] iva = p[i].getValue().getAsArray();
						if (iva != null && iva.length > 0)
							parentSA[0] = JEM_SAFactory.Create(p[i].getValue().getAsArray()[0].getAsObject(), true);
					}
					else
					{
						parentSA[0] = JEM_SAFactory.Create(p[i].getValue().getAsObject(), true);
					}
				}
				catch (Exception exc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter parentSA in method SetParentSA", "SetParentSA");
					// Set to null before the rethrow, matching the other holder methods.
					parentSA[0] = null;
					throw exc;
				}
			}
		}
	}

	public void SetCopyLock(boolean configLock) throws Exception 
	{
		// The flag travels under the name "configLock" and sets the value the CopyLock getter
		// reads.
		Param pp_configLock = new Param("configLock",configLock);
		INaviActualParameter[] inparams = new INaviActualParameter[]{pp_configLock};
		ParamArrayList outparams = new ParamArrayList();
		
		_naviObject.executeMethod("SetCopyLock",inparams, outparams);
	}

	public boolean IsDuplicateEvent(JEM_Event[] eventPtr) throws Exception 
	{
		// This method has both a return value and an output parameter. The return value is
		// converted first, so if that conversion throws, the eventPtr holder is left exactly as
		// the caller passed it.
		boolean bRetVal = 0 != 0;
		Param pp_eventPtr = new Param("eventPtr",eventPtr[0].getNaviObject().getInstanceName());
		INaviActualParameter[] inparams = new INaviActualParameter[]{pp_eventPtr};
		ParamArrayList outparams = new ParamArrayList();
		
		INaviValue retVal = _naviObject.executeMethod("IsDuplicateEvent",inparams, outparams);
		if (retVal != null)
		{
			try
			{
				bRetVal = retVal.getAsBool();
			}
			catch (Exception exc)
			{
				JNfxLog.ERROR("Exception generated in method IsDuplicateEvent" +
					"obtaining return result", "IsDuplicateEvent");
				throw exc;
			}
		}
		// From here on, the handling matches AddEventProfile: the last entry named "eventPtr"
		// replaces slot 0, and a conversion failure nulls it.
		INaviActualParameter p[] = (INaviActualParameter[]) outparams.toArray(new INaviActualParameter[outparams.size()]);
		for (int i = 0; i < p.length; i++)
		{
			if (p[i] != null && p[i].getName().compareTo("eventPtr") == 0)
			{
				try
				{
					if (p[i].getValue().getType().isArray())
					{
						INaviValue[] iva = p[i].getValue().getAsArray();
						if (iva != null && iva.length > 0)
							eventPtr[0] = JEM_EventFactory.Create(p[i].getValue().getAsArray()[0].getAsObject(), true);
					}
					else
					{
						eventPtr[0] = JEM_EventFactory.Create(p[i].getValue().getAsObject(), true);
					}
				}
				catch (Exception exc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter eventPtr in method IsDuplicateEvent", "IsDuplicateEvent");
					eventPtr[0] = null;
					throw exc;
				}
			}
		}
		return bRetVal;
	}

	public void ProcessEventAgainstProfiles(JEM_Event[] eventPtr, boolean[] compoundMode, boolean alwaysRespond, boolean setLastProcessedEvent) throws Exception 
	{
		// There are two holders here. eventPtr sends its slot 0 by instance name, and compoundMode
		// sends its boolean slot 0; both may be rewritten after the call. alwaysRespond and
		// setLastProcessedEvent are input only.
		Param pp_eventPtr = new Param("eventPtr",eventPtr[0].getNaviObject().getInstanceName());
		Param pp_compoundMode = new Param("compoundMode",compoundMode[0]);
		Param pp_alwaysRespond = new Param("alwaysRespond",alwaysRespond);
		Param pp_setLastProcessedEvent = new Param("setLastProcessedEvent",setLastProcessedEvent);
		INaviActualParameter[] inparams = new INaviActualParameter[]{pp_eventPtr,pp_compoundMode,pp_alwaysRespond,pp_setLastProcessedEvent};
		ParamArrayList outparams = new ParamArrayList();
		
		_naviObject.executeMethod("ProcessEventAgainstProfiles",inparams, outparams);
		INaviActualParameter p[] = (INaviActualParameter[]) outparams.toArray(new INaviActualParameter[outparams.size()]);
		for (int i = 0; i < p.length; i++)
		{
			if (p[i] != null)
			{
				// These are two separate ifs rather than else-if. Since an entry has one name, at
				// most one branch runs per entry.
				if (p[i].getName().compareTo("eventPtr") == 0)
				{
					try
					{
						if (p[i].getValue().getType().isArray())
						{
							INaviValue[] iva = p[i].getValue().getAsArray();
							if (iva != null && iva.length > 0)
								eventPtr[0] = JEM_EventFactory.Create(p[i].getValue().getAsArray()[0].getAsObject(), true);
						}
						else
						{
							eventPtr[0] = JEM_EventFactory.Create(p[i].getValue().getAsObject(), true);
						}
					}
					catch (Exception exc)
					{
						JNfxLog.ERROR("Exception retrieving output parameter eventPtr in method ProcessEventAgainstProfiles", "ProcessEventAgainstProfiles");
						eventPtr[0] = null;
						throw exc;
					}
				}
				if (p[i].getName().compareTo("compoundMode") == 0)
				{
					try
					{
						if (p[i].getValue().getType().isArray())
						{
							// For array-typed output only element 0 is read. A null or empty array
							// throws inside this try, so the catch resets compoundMode[0] to false
							// and rethrows.
							compoundMode[0] = p[i].getValue().getAsArray()[0].getAsBool();
						}
						else
						{
							compoundMode[0] = p[i].getValue().getAsBool();
						}
					}
					catch (Exception exc)
					{
						JNfxLog.ERROR("Exception retrieving output parameter compoundMode in method ProcessEventAgainstProfiles", "ProcessEventAgainstProfiles");
						// false is the reset value for the boolean holder, as null is for the
						// event holder.
						compoundMode[0] = false;
						throw exc;
					}
				}
			}
		}
	}

	public void ProcessEventsFromLog(JEM_Event[] fromEvent, boolean atStartup) throws Exception 
	{
		// fromEvent is an in-out holder with the usual slot 0 rules. atStartup is sent as a plain
		// boolean and is not read back.
		Param pp_fromEvent = new Param("fromEvent",fromEvent[0].getNaviObject().getInstanceName());
		Param pp_atStartup = new Param("atStartup",atStartup);
		INaviActualParameter[] inparams = new INaviActualParameter[]{pp_fromEvent,pp_atStartup};
		ParamArrayList outparams = new ParamArrayList();
		
		_naviObject.executeMethod("ProcessEventsFromLog",inparams, outparams);
		INaviActualParameter p[] = (INaviActualParameter[]) outparams.toArray(new INaviActualParameter[outparams.size()]);
		for (int i = 0; i < p.length; i++)
		{
			if (p[i] != null && p[i].getName().compareTo("fromEvent") == 0)
			{
				try
				{
					if (p[i].getValue().getType().isArray())
					{
						INaviValue[] iva = p[i].getValue().getAsArray();
						if (iva != null && iva.length > 0)
							fromEvent[0] = JEM_EventFactory.Create(p[i].getValue().getAsArray()[0].getAsObject(), true);
					}
					else
					{
						fromEvent[0] = JEM_EventFactory.Create(p[i].getValue().getAsObject(), true);
					}
				}
				catch (Exception exc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter fromEvent in method ProcessEventsFromLog", "ProcessEventsFromLog");
					fromEvent[0] = null;
					throw exc;
				}
			}
		}
	}

	public JEV_ERROR UpdateConfig() throws Exception 
	{
		// No inputs; returns null rather than an error object when the remote call yields nothing.
		JEV_ERROR retObj = null;
		INaviActualParameter[] inparams = new INaviActualParameter[]{};
		ParamArrayList outparams = new ParamArrayList();
		
		INaviValue retVal = _naviObject.executeMethod("UpdateConfig",inparams, outparams);
		if (retVal != null)
		{
			try
			{
				retObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR"), true);
			}
			catch (Exception exc)
			{
				JNfxLog.ERROR("Exception generated in method UpdateConfig" +
					"obtaining return result", "UpdateConfig");
				throw exc;
			}
		}
		return retObj;
	}

	public boolean IsHistNeeded(String profileName, String storageName, boolean isHostnameUsed) throws Exception 
	{
		// Three named inputs; false is returned for a null reply as well as for a false result.
		boolean bRetVal = 0 != 0;
		Param pp_profileName = new Param("profileName",profileName);
		Param pp_storageName = new Param("storageName",storageName);
		Param pp_isHostnameUsed = new Param("isHostnameUsed",isHostnameUsed);
		INaviActualParameter[] inparams = new INaviActualParameter[]{pp_profileName,pp_storageName,pp_isHostnameUsed};
		ParamArrayList outparams = new ParamArrayList();
		
		INaviValue retVal = _naviObject.executeMethod("IsHistNeeded",inparams, outparams);
		if (retVal != null)
		{
			try
			{
				bRetVal = retVal.getAsBool();
			}
			catch (Exception exc)
			{
				JNfxLog.ERROR("Exception generated in method IsHistNeeded" +
					"obtaining return result", "IsHistNeeded");
				throw exc;
			}
		}
		return bRetVal;
	}

	public JEM_EventProfile[] EM_HasProfile(String[] properties)
	{
		// Unlike every other method here, this declares no checked exception. It returns null, not
		// an empty array, when the association yields nothing, so callers must check for null.
		JEM_EventProfile[] assocObjects = null;
		String strRole = "EM_HasProfile";
		String strResultClass = "EM_EventProfile";
		// The same properties list is used for the association query and again for each wrapper
		// built below.
		INaviValue[] assocResults =  _naviObject.associators(strRole, strResultClass, properties);
		// Results come back as values and are converted to objects before wrapping; a null result
		// skips the loop and leaves assocObjects null.
		INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(assocResults);
		if (objects != null && objects.length != 0)
		{
			int iNumObjects = objects.length;
			assocObjects = new JEM_EventProfile[iNumObjects];
			for (int i = 0; i < iNumObjects; i++)
			{
				// The output order follows the objects array. Each wrapper is built with the
				// property list, not the boolean flag the method wrappers pass to their factories.
				assocObjects[i] = JEM_EventProfileFactory.Create(objects[i], properties);
			}
		}
		return assocObjects;
	}

}
