/*
 * Wraps one remote RAIDXX object so callers can use typed Java calls instead of raw property reads
 * and method calls on its INaviObject handle. The getters check a property with testProperty, read
 * it by name from _naviObject and convert it with getAsUInt, getAsBool or getAsString. The command
 * methods pack their arguments into named Param objects, call executeMethod under the matching
 * method name and turn any returned INaviValue into a primitive or a factory-built wrapper. A few
 * methods take a one-element array so that an output parameter of the same name can be copied back
 * into slot 0. The EV_Has* methods follow a named association from this object and wrap each
 * related object. Every call goes through the _naviObject field supplied to the JEV_Object
 * constructor, so the wrapper holds no state of its own.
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
 * Typed front end for the EV_RAIDXX object class; reads and commands all go through the inherited
 * _naviObject handle, and the log category passed to JNfxLog is the string "EV_RAIDXX" throughout.
 */
public class JEV_RAIDXXAuto extends com.emc.navisphere.gui.wrappers.JEV_Object
{
	/**
	 * Wraps an existing handle; nothing is fetched or validated here, so a bad handle only fails
	 * on the first property read or method call.
	 */
	public JEV_RAIDXXAuto(INaviObject naviObject)
	{
		super(naviObject);
	}

	/**
	 * The suppress flag is passed unchanged to JEV_Object, which decides what it controls.
	 */
	public JEV_RAIDXXAuto(INaviObject naviObject, boolean suppress)
	{
		super(naviObject, suppress);
	}
	
	/**
	 * propLT is handed to the base class as is; this class never reads it again.
	 */
	public JEV_RAIDXXAuto(INaviObject naviObject, String[] propLT)
	{
		super(naviObject, propLT);
	}

	/**
	 * Combines both options; the argument order matches the JEV_Object constructor being called.
	 */
	public JEV_RAIDXXAuto(INaviObject naviObject, boolean suppress, String[] propLT)
	{
		super(naviObject, suppress, propLT);
	}

	/**
	 * Returns the NumberOfSubsystems count held by the remote object, which works as a template
	 * for every getter below: check the property, read it by name, convert it, log and rethrow on
	 * failure.
	 */
	public long NumberOfSubsystems() throws Exception
	{
		// The 0 is only a placeholder, because the try either assigns the value or rethrows.
		long ret = 0;
		// testProperty runs outside the try, so any exception it raises reaches the caller without
		// the error log entry written below.
		testProperty("NumberOfSubsystems");
		// The property name string must exactly match the one given to testProperty; the value is
		// read with getAsUInt and held in a long, so an unsigned count fits without turning
		// negative.
		try { ret = _naviObject.getPropertyByName("NumberOfSubsystems").getValue().getAsUInt(); }
		catch (Exception e)
  		{
   			// Logs under the "EV_RAIDXX" category and then rethrows the same exception, so callers
   			// see the failure rather than a made-up count.
   			JNfxLog.ERROR("Exception detected obtaining property NumberOfSubsystems in class EV_RAIDXX", "EV_RAIDXX");
   			throw e;
  		}
		return ret;
	}

	/**
	 * Same pattern for NumberOfNestSubsystems; the count can be checked against the length of the
	 * EV_HasNestSubsystem result below, which returns null rather than an empty array when none
	 * are found.
	 */
	public long NumberOfNestSubsystems() throws Exception
	{
		long ret = 0;
		testProperty("NumberOfNestSubsystems");
		try { ret = _naviObject.getPropertyByName("NumberOfNestSubsystems").getValue().getAsUInt(); }
		catch (Exception e)
  		{
   			JNfxLog.ERROR("Exception detected obtaining property NumberOfNestSubsystems in class EV_RAIDXX", "EV_RAIDXX");
   			throw e;
  		}
		return ret;
	}

	/**
	 * Reads NumberOf7ElmoSubsystems; this class has no matching association method for this kind,
	 * so only the count is available here.
	 */
	public long NumberOf7ElmoSubsystems() throws Exception
	{
		long ret = 0;
		testProperty("NumberOf7ElmoSubsystems");
		try { ret = _naviObject.getPropertyByName("NumberOf7ElmoSubsystems").getValue().getAsUInt(); }
		catch (Exception e)
  		{
   			JNfxLog.ERROR("Exception detected obtaining property NumberOf7ElmoSubsystems in class EV_RAIDXX", "EV_RAIDXX");
   			throw e;
  		}
		return ret;
	}

	/**
	 * Reads NumberOf10ElmoSubsystems; the objects themselves come from EV_Has10ElmoSubsystem.
	 */
	public long NumberOf10ElmoSubsystems() throws Exception
	{
		long ret = 0;
		testProperty("NumberOf10ElmoSubsystems");
		try { ret = _naviObject.getPropertyByName("NumberOf10ElmoSubsystems").getValue().getAsUInt(); }
		catch (Exception e)
  		{
   			JNfxLog.ERROR("Exception detected obtaining property NumberOf10ElmoSubsystems in class EV_RAIDXX", "EV_RAIDXX");
   			throw e;
  		}
		return ret;
	}

	/**
	 * Reads NumberOf20ElmoSubsystems with the same check, read, log and rethrow steps.
	 */
	public long NumberOf20ElmoSubsystems() throws Exception
	{
		long ret = 0;
		testProperty("NumberOf20ElmoSubsystems");
		try { ret = _naviObject.getPropertyByName("NumberOf20ElmoSubsystems").getValue().getAsUInt(); }
		catch (Exception e)
  		{
   			JNfxLog.ERROR("Exception detected obtaining property NumberOf20ElmoSubsystems in class EV_RAIDXX", "EV_RAIDXX");
   			throw e;
  		}
		return ret;
	}

	/**
	 * Reads NumberOf30ElmoSubsystems; the related objects come from EV_Has30ElmoSubsystem.
	 */
	public long NumberOf30ElmoSubsystems() throws Exception
	{
		long ret = 0;
		testProperty("NumberOf30ElmoSubsystems");
		try { ret = _naviObject.getPropertyByName("NumberOf30ElmoSubsystems").getValue().getAsUInt(); }
		catch (Exception e)
  		{
   			JNfxLog.ERROR("Exception detected obtaining property NumberOf30ElmoSubsystems in class EV_RAIDXX", "EV_RAIDXX");
   			throw e;
  		}
		return ret;
	}

	/**
	 * Count of SP subsystems; EV_HasSPSubsystem returns the wrapped objects.
	 */
	public long NumberOfSPSubsystems() throws Exception
	{
		long ret = 0;
		testProperty("NumberOfSPSubsystems");
		try { ret = _naviObject.getPropertyByName("NumberOfSPSubsystems").getValue().getAsUInt(); }
		catch (Exception e)
  		{
   			JNfxLog.ERROR("Exception detected obtaining property NumberOfSPSubsystems in class EV_RAIDXX", "EV_RAIDXX");
   			throw e;
  		}
		return ret;
	}

	/**
	 * Count of inaccessible subsystems; the objects come back as JEV_InaccessibleSubsys from
	 * EV_HasInaccessibleSubsystem.
	 */
	public long NumberOfInaccessibleSubsystems() throws Exception
	{
		long ret = 0;
		testProperty("NumberOfInaccessibleSubsystems");
		try { ret = _naviObject.getPropertyByName("NumberOfInaccessibleSubsystems").getValue().getAsUInt(); }
		catch (Exception e)
  		{
   			JNfxLog.ERROR("Exception detected obtaining property NumberOfInaccessibleSubsystems in class EV_RAIDXX", "EV_RAIDXX");
   			throw e;
  		}
		return ret;
	}

	/**
	 * Count of unsupported subsystems; pairs with EV_HasUnsupportedSubsystem.
	 */
	public long NumberOfUnsupportedSubsystems() throws Exception
	{
		long ret = 0;
		testProperty("NumberOfUnsupportedSubsystems");
		try { ret = _naviObject.getPropertyByName("NumberOfUnsupportedSubsystems").getValue().getAsUInt(); }
		catch (Exception e)
  		{
   			JNfxLog.ERROR("Exception detected obtaining property NumberOfUnsupportedSubsystems in class EV_RAIDXX", "EV_RAIDXX");
   			throw e;
  		}
		return ret;
	}

	/**
	 * Count of KFlare subsystems, read through getAsUInt like the other counts.
	 */
	public long NumberOfKFlareSubsystems() throws Exception
	{
		long ret = 0;
		testProperty("NumberOfKFlareSubsystems");
		try { ret = _naviObject.getPropertyByName("NumberOfKFlareSubsystems").getValue().getAsUInt(); }
		catch (Exception e)
  		{
   			JNfxLog.ERROR("Exception detected obtaining property NumberOfKFlareSubsystems in class EV_RAIDXX", "EV_RAIDXX");
   			throw e;
  		}
		return ret;
	}

	/**
	 * Count of K1 subsystems, matching EV_HasK1Subsystem.
	 */
	public long NumberOfK1Subsystems() throws Exception
	{
		long ret = 0;
		testProperty("NumberOfK1Subsystems");
		try { ret = _naviObject.getPropertyByName("NumberOfK1Subsystems").getValue().getAsUInt(); }
		catch (Exception e)
  		{
   			JNfxLog.ERROR("Exception detected obtaining property NumberOfK1Subsystems in class EV_RAIDXX", "EV_RAIDXX");
   			throw e;
  		}
		return ret;
	}

	/**
	 * Count of JBOD subsystems, matching EV_HasJBODSubsystem.
	 */
	public long NumberOfJBODSubsystems() throws Exception
	{
		long ret = 0;
		testProperty("NumberOfJBODSubsystems");
		try { ret = _naviObject.getPropertyByName("NumberOfJBODSubsystems").getValue().getAsUInt(); }
		catch (Exception e)
  		{
   			JNfxLog.ERROR("Exception detected obtaining property NumberOfJBODSubsystems in class EV_RAIDXX", "EV_RAIDXX");
   			throw e;
  		}
		return ret;
	}

	/**
	 * First boolean getter: the same steps, but the value goes through getAsBool, so a property
	 * that is not boolean fails in the try and is logged before being rethrown.
	 */
	public boolean IsFaulted() throws Exception
	{
		boolean ret = false;
		testProperty("IsFaulted");
		try { ret = _naviObject.getPropertyByName("IsFaulted").getValue().getAsBool(); }
		catch (Exception e)
  		{
   			JNfxLog.ERROR("Exception detected obtaining property IsFaulted in class EV_RAIDXX", "EV_RAIDXX");
   			throw e;
  		}
		return ret;
	}

	/**
	 * Reads the IsClientSide flag with getAsBool.
	 */
	public boolean IsClientSide() throws Exception
	{
		boolean ret = false;
		testProperty("IsClientSide");
		try { ret = _naviObject.getPropertyByName("IsClientSide").getValue().getAsBool(); }
		catch (Exception e)
  		{
   			JNfxLog.ERROR("Exception detected obtaining property IsClientSide in class EV_RAIDXX", "EV_RAIDXX");
   			throw e;
  		}
		return ret;
	}

	/**
	 * Returns the BaudRate property; SetBaudRate below changes it through a remote method call
	 * rather than by writing the property.
	 */
	public long BaudRate() throws Exception
	{
		long ret = 0;
		testProperty("BaudRate");
		try { ret = _naviObject.getPropertyByName("BaudRate").getValue().getAsUInt(); }
		catch (Exception e)
  		{
   			JNfxLog.ERROR("Exception detected obtaining property BaudRate in class EV_RAIDXX", "EV_RAIDXX");
   			throw e;
  		}
		return ret;
	}

	/**
	 * Returns EventLogSize; SetEventLogSize is the matching setter, which passes the value as
	 * "logSize".
	 */
	public long EventLogSize() throws Exception
	{
		long ret = 0;
		testProperty("EventLogSize");
		try { ret = _naviObject.getPropertyByName("EventLogSize").getValue().getAsUInt(); }
		catch (Exception e)
  		{
   			JNfxLog.ERROR("Exception detected obtaining property EventLogSize in class EV_RAIDXX", "EV_RAIDXX");
   			throw e;
  		}
		return ret;
	}

	/**
	 * Reads the LoadEventLog flag, which SetLoadEventLog changes through its "loadLog" argument.
	 */
	public boolean LoadEventLog() throws Exception
	{
		boolean ret = false;
		testProperty("LoadEventLog");
		try { ret = _naviObject.getPropertyByName("LoadEventLog").getValue().getAsBool(); }
		catch (Exception e)
  		{
   			JNfxLog.ERROR("Exception detected obtaining property LoadEventLog in class EV_RAIDXX", "EV_RAIDXX");
   			throw e;
  		}
		return ret;
	}

	/**
	 * Reads IsMegapollDisabled; SetMegapollDisabled sets it through the "noMegapoll" argument, so
	 * true there means disabled.
	 */
	public boolean IsMegapollDisabled() throws Exception
	{
		boolean ret = false;
		testProperty("IsMegapollDisabled");
		try { ret = _naviObject.getPropertyByName("IsMegapollDisabled").getValue().getAsBool(); }
		catch (Exception e)
  		{
   			JNfxLog.ERROR("Exception detected obtaining property IsMegapollDisabled in class EV_RAIDXX", "EV_RAIDXX");
   			throw e;
  		}
		return ret;
	}

	/**
	 * First string getter; "unavailable" is overwritten by getAsString on success and never
	 * returned on failure, because the exception is rethrown.
	 */
	public String ClientHostIP() throws Exception
	{
		String ret = "unavailable";
		testProperty("ClientHostIP");
		try { ret = _naviObject.getPropertyByName("ClientHostIP").getValue().getAsString(); }
		catch (Exception e)
  		{
   			JNfxLog.ERROR("Exception detected obtaining property ClientHostIP in class EV_RAIDXX", "EV_RAIDXX");
   			throw e;
  		}
		return ret;
	}

	/**
	 * Reads ClientHostName as a string with the same log and rethrow handling.
	 */
	public String ClientHostName() throws Exception
	{
		String ret = "unavailable";
		testProperty("ClientHostName");
		try { ret = _naviObject.getPropertyByName("ClientHostName").getValue().getAsString(); }
		catch (Exception e)
  		{
   			JNfxLog.ERROR("Exception detected obtaining property ClientHostName in class EV_RAIDXX", "EV_RAIDXX");
   			throw e;
  		}
		return ret;
	}

	/**
	 * Reads IsAutoScanEnabled; it can be changed by SetAutoScanEnabled or by the last argument of
	 * ManageName.
	 */
	public boolean IsAutoScanEnabled() throws Exception
	{
		boolean ret = false;
		testProperty("IsAutoScanEnabled");
		try { ret = _naviObject.getPropertyByName("IsAutoScanEnabled").getValue().getAsBool(); }
		catch (Exception e)
  		{
   			JNfxLog.ERROR("Exception detected obtaining property IsAutoScanEnabled in class EV_RAIDXX", "EV_RAIDXX");
   			throw e;
  		}
		return ret;
	}

	/**
	 * Reads the IsStarted flag.
	 */
	public boolean IsStarted() throws Exception
	{
		boolean ret = false;
		testProperty("IsStarted");
		try { ret = _naviObject.getPropertyByName("IsStarted").getValue().getAsBool(); }
		catch (Exception e)
  		{
   			JNfxLog.ERROR("Exception detected obtaining property IsStarted in class EV_RAIDXX", "EV_RAIDXX");
   			throw e;
  		}
		return ret;
	}

	/**
	 * Count from the NumberOfServers property; the attached server objects come from EV_HasServer
	 * or EV_HasServerList.
	 */
	public long NumberOfServers() throws Exception
	{
		long ret = 0;
		testProperty("NumberOfServers");
		try { ret = _naviObject.getPropertyByName("NumberOfServers").getValue().getAsUInt(); }
		catch (Exception e)
  		{
   			JNfxLog.ERROR("Exception detected obtaining property NumberOfServers in class EV_RAIDXX", "EV_RAIDXX");
   			throw e;
  		}
		return ret;
	}

	/**
	 * Count from NumberOfEVServers; the server objects come from EV_HasEVServer or
	 * EV_HasEVServerList.
	 */
	public long NumberOfEVServers() throws Exception
	{
		long ret = 0;
		testProperty("NumberOfEVServers");
		try { ret = _naviObject.getPropertyByName("NumberOfEVServers").getValue().getAsUInt(); }
		catch (Exception e)
  		{
   			JNfxLog.ERROR("Exception detected obtaining property NumberOfEVServers in class EV_RAIDXX", "EV_RAIDXX");
   			throw e;
  		}
		return ret;
	}

	/**
	 * Reads UsePrimaryPolling with getAsBool; no setter for it exists in this class.
	 */
	public boolean UsePrimaryPolling() throws Exception
	{
		boolean ret = false;
		testProperty("UsePrimaryPolling");
		try { ret = _naviObject.getPropertyByName("UsePrimaryPolling").getValue().getAsBool(); }
		catch (Exception e)
  		{
   			JNfxLog.ERROR("Exception detected obtaining property UsePrimaryPolling in class EV_RAIDXX", "EV_RAIDXX");
   			throw e;
  		}
		return ret;
	}

	/**
	 * Returns ConfigFileName; SetConfigFileName changes it through its "fileName" argument.
	 */
	public String ConfigFileName() throws Exception
	{
		String ret = "unavailable";
		testProperty("ConfigFileName");
		try { ret = _naviObject.getPropertyByName("ConfigFileName").getValue().getAsString(); }
		catch (Exception e)
  		{
   			JNfxLog.ERROR("Exception detected obtaining property ConfigFileName in class EV_RAIDXX", "EV_RAIDXX");
   			throw e;
  		}
		return ret;
	}

	/**
	 * Reads ClassicCLIFilterEnabled, which EnableClassicCLIFilterMode changes through its "mode"
	 * argument.
	 */
	public boolean ClassicCLIFilterEnabled() throws Exception
	{
		boolean ret = false;
		testProperty("ClassicCLIFilterEnabled");
		try { ret = _naviObject.getPropertyByName("ClassicCLIFilterEnabled").getValue().getAsBool(); }
		catch (Exception e)
  		{
   			JNfxLog.ERROR("Exception detected obtaining property ClassicCLIFilterEnabled in class EV_RAIDXX", "EV_RAIDXX");
   			throw e;
  		}
		return ret;
	}

	/**
	 * Returns ListenIPAddress as a string; SetListenIPAddress is the matching setter.
	 */
	public String ListenIPAddress() throws Exception
	{
		String ret = "unavailable";
		testProperty("ListenIPAddress");
		try { ret = _naviObject.getPropertyByName("ListenIPAddress").getValue().getAsString(); }
		catch (Exception e)
  		{
   			JNfxLog.ERROR("Exception detected obtaining property ListenIPAddress in class EV_RAIDXX", "EV_RAIDXX");
   			throw e;
  		}
		return ret;
	}

	/**
	 * Reads IsInAgent; SetIsInAgent is the matching setter.
	 */
	public boolean IsInAgent() throws Exception
	{
		boolean ret = false;
		testProperty("IsInAgent");
		try { ret = _naviObject.getPropertyByName("IsInAgent").getValue().getAsBool(); }
		catch (Exception e)
  		{
   			JNfxLog.ERROR("Exception detected obtaining property IsInAgent in class EV_RAIDXX", "EV_RAIDXX");
   			throw e;
  		}
		return ret;
	}

	/**
	 * Reads IsFlareInDegradedMode from a property, while IsAgentInDegradedMode below gets its
	 * answer from a remote method that takes an argument.
	 */
	public boolean IsFlareInDegradedMode() throws Exception
	{
		boolean ret = false;
		testProperty("IsFlareInDegradedMode");
		try { ret = _naviObject.getPropertyByName("IsFlareInDegradedMode").getValue().getAsBool(); }
		catch (Exception e)
  		{
   			JNfxLog.ERROR("Exception detected obtaining property IsFlareInDegradedMode in class EV_RAIDXX", "EV_RAIDXX");
   			throw e;
  		}
		return ret;
	}

	/**
	 * Reads IsCentralizedEM, which SetCentralizedEM changes through its "centEM" argument.
	 */
	public boolean IsCentralizedEM() throws Exception
	{
		boolean ret = false;
		testProperty("IsCentralizedEM");
		try { ret = _naviObject.getPropertyByName("IsCentralizedEM").getValue().getAsBool(); }
		catch (Exception e)
  		{
   			JNfxLog.ERROR("Exception detected obtaining property IsCentralizedEM in class EV_RAIDXX", "EV_RAIDXX");
   			throw e;
  		}
		return ret;
	}

	/**
	 * Asks the remote object to manage a device by name with eight arguments; each is sent under a
	 * fixed parameter name, and the last travels as "IsAutoScanEnabled", the same name as the
	 * property.
	 */
	public JEV_ERROR ManageName(String memberVar0, String memberVar1, String memberVar2, String memberVar3, long memberVar4, boolean memberVar5, boolean memberVar6, boolean memberVar7) throws Exception
	{
		// Stays null when the remote call returns no value, so a null result means no EV_ERROR
		// object came back, not that an error occurred.
		JEV_ERROR ret = null;

		// Param names, not array positions, identify the arguments on the remote side; a
		// misspelled name here would send that argument under the wrong name.
		Param p0 = new Param("deviceName", memberVar0);
		Param p1 = new Param("description", memberVar1);
		Param p2 = new Param("contact", memberVar2);
		Param p3 = new Param("nameString", memberVar3);
		// connectionType is passed as a long, so Param picks the numeric overload while the
		// strings above and booleans below use theirs.
		Param p4 = new Param("connectionType", memberVar4);
		Param p5 = new Param("keepPipeOpen", memberVar5);
		Param p6 = new Param("clusterSupport", memberVar6);
		Param p7 = new Param("IsAutoScanEnabled", memberVar7);

		// The order p0 to p7 follows the Java signature; keeping it makes the array easy to check
		// against the arguments.
		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0,p1,p2,p3,p4,p5,p6,p7
		};
		// A fresh list is passed in to take output parameters; this method never reads it, so any
		// outputs are dropped.
		ParamArrayList outParamsAL = new ParamArrayList();
		// executeMethod is called outside any try, so a failing call propagates to the caller with
		// no log entry from this method.
		INaviValue _retVal = _naviObject.executeMethod("ManageName", params, outParamsAL);

		if(_retVal != null)
  		{
			try
   			{
    				// The returned value is first turned into an INaviObject of class "EV_ERROR"
    				// by WrapperUtility and then wrapped by the factory with true as its second
    				// argument.
    				INaviObject errorObject = WrapperUtility.CopyObjectFromValue(_retVal, "EV_ERROR");
					ret = JEV_ERRORFactory.Create(errorObject, true);
			}
			catch (Exception e)
   			{
    				// Only a failure while converting the return value lands here; it is logged
    				// under the method's name as category and rethrown.
    				JNfxLog.ERROR("Exception generated in method ManageName obtaining return result", "ManageName");
    				throw e;
   			}
  		}
  		return ret;
	}

	/**
	 * Counterpart of ManageName; only the device name is sent, and the result is built the same
	 * way, with null when nothing is returned.
	 */
	public JEV_ERROR UnManageName(String memberVar0) throws Exception
	{
		JEV_ERROR ret = null;

		Param p0 = new Param("deviceName", memberVar0);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		INaviValue _retVal = _naviObject.executeMethod("UnManageName", params, outParamsAL);

		if(_retVal != null)
  		{
			try
   			{
    				// Same two-step conversion as in ManageName: copy into an EV_ERROR object,
    				// then wrap it.
    				INaviObject errorObject = WrapperUtility.CopyObjectFromValue(_retVal, "EV_ERROR");
					ret = JEV_ERRORFactory.Create(errorObject, true);
			}
			catch (Exception e)
   			{
    				JNfxLog.ERROR("Exception generated in method UnManageName obtaining return result", "UnManageName");
    				throw e;
   			}
  		}
  		return ret;
	}

	/**
	 * Asks the remote object whether a device name is currently managed; false is returned both
	 * for a false answer and for a call that returned no value at all.
	 */
	public boolean IsBeingManaged(String memberVar0) throws Exception
	{
		boolean ret = false;

		Param p0 = new Param("deviceName", memberVar0);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		INaviValue _retVal = _naviObject.executeMethod("IsBeingManaged", params, outParamsAL);

		if(_retVal != null)
  		{
			try
   			{
					// getAsBool on a non-boolean return value throws; the catch logs and rethrows
					// it.
					ret = _retVal.getAsBool();
			}
			catch (Exception e)
   			{
    				JNfxLog.ERROR("Exception generated in method IsBeingManaged obtaining return result", "IsBeingManaged");
    				throw e;
   			}
  		}
  		return ret;
	}

	/**
	 * The subsystem is sent by its instance name, not as an object, so a null argument throws
	 * NullPointerException here, before any remote call.
	 */
	public boolean IsManagedSubsystem(JEV_Subsystem memberVar0) throws Exception
	{
		boolean ret = false;

		// getNaviObject().getInstanceName() gives the identifier the remote method matches on.
		Param p0 = new Param("subsystem", memberVar0.getNaviObject().getInstanceName());

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		INaviValue _retVal = _naviObject.executeMethod("IsManagedSubsystem", params, outParamsAL);

		if(_retVal != null)
  		{
			try
   			{
					ret = _retVal.getAsBool();
			}
			catch (Exception e)
   			{
    				JNfxLog.ERROR("Exception generated in method IsManagedSubsystem obtaining return result", "IsManagedSubsystem");
    				throw e;
   			}
  		}
  		return ret;
	}

	/**
	 * Looks up one subsystem by host and device name, sent as "hostName" and "deviceName" in that
	 * order.
	 */
	public JEV_Subsystem GetSubsystemByName(String memberVar0, String memberVar1) throws Exception
	{
		JEV_Subsystem ret = null;

		Param p0 = new Param("hostName", memberVar0);
		Param p1 = new Param("deviceName", memberVar1);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0,p1
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		INaviValue _retVal = _naviObject.executeMethod("GetSubsystemByName", params, outParamsAL);

		if(_retVal != null)
  		{
			try
   			{
					// Unlike the EV_ERROR results, the value is unwrapped directly with
					// getAsObject and passed to JEV_SubsystemFactory with true as its second
					// argument.
					ret = JEV_SubsystemFactory.Create(_retVal.getAsObject(), true);
			}
			catch (Exception e)
   			{
    				JNfxLog.ERROR("Exception generated in method GetSubsystemByName obtaining return result", "GetSubsystemByName");
    				throw e;
   			}
  		}
  		return ret;
	}

	/**
	 * Single-key lookup; the ID goes out as a string under the parameter name "id".
	 */
	public JEV_Subsystem GetSubsystemByID(String memberVar0) throws Exception
	{
		JEV_Subsystem ret = null;

		Param p0 = new Param("id", memberVar0);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		INaviValue _retVal = _naviObject.executeMethod("GetSubsystemByID", params, outParamsAL);

		if(_retVal != null)
  		{
			try
   			{
					ret = JEV_SubsystemFactory.Create(_retVal.getAsObject(), true);
			}
			catch (Exception e)
   			{
    				JNfxLog.ERROR("Exception generated in method GetSubsystemByID obtaining return result", "GetSubsystemByID");
    				throw e;
   			}
  		}
  		return ret;
	}

	/**
	 * Returns every subsystem on a host, or null when the call returned no value; an empty remote
	 * array gives an empty Java array instead.
	 */
	public JEV_Subsystem[] GetSubsystemsByHost(String memberVar0) throws Exception
	{
		JEV_Subsystem[] ret = null;

		Param p0 = new Param("hostName", memberVar0);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		INaviValue _retVal = _naviObject.executeMethod("GetSubsystemsByHost", params, outParamsAL);

		if(_retVal != null)
  		{
			try
			{
				// The return value must be an array; a scalar makes getAsArray throw, which is
				// logged and rethrown.
				INaviValue[] value = _retVal.getAsArray();
				int length = value.length;
				// The result has exactly one slot per returned element, so with three values the
				// loop fills indexes 0, 1 and 2 in order.
				ret = new JEV_Subsystem[length];
				for (int index=0; index<length; index++)
				{
					// Each element is unwrapped and built on its own; a failure partway through
					// rethrows, and the partly filled array is dropped.
					ret[index] = JEV_SubsystemFactory.Create(value[index].getAsObject(), true);
				}
			}
			catch (Exception e)
   			{
    				JNfxLog.ERROR("Exception generated in method GetSubsystemsByHost obtaining return result", "GetSubsystemsByHost");
    				throw e;
   			}
  		}
  		return ret;
	}

	/**
	 * Sends five revision numbers, named appMajor, appPublic, appBug, appQA and appEng, in that
	 * order; any returned value is ignored.
	 */
	public void SetAppRevision(long memberVar0, long memberVar1, long memberVar2, long memberVar3, long memberVar4) throws Exception
	{
		Param p0 = new Param("appMajor", memberVar0);
		Param p1 = new Param("appPublic", memberVar1);
		Param p2 = new Param("appBug", memberVar2);
		Param p3 = new Param("appQA", memberVar3);
		Param p4 = new Param("appEng", memberVar4);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0,p1,p2,p3,p4
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		// The return value of executeMethod is thrown away, so only an exception tells the caller
		// that the call failed.
		_naviObject.executeMethod("SetAppRevision", params, outParamsAL);

	}

	/**
	 * Checks a single numeric ID sent as "uniqueID"; returns false when no value comes back.
	 */
	public boolean IsUniqueIDSupported(long memberVar0) throws Exception
	{
		boolean ret = false;

		Param p0 = new Param("uniqueID", memberVar0);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		INaviValue _retVal = _naviObject.executeMethod("IsUniqueIDSupported", params, outParamsAL);

		if(_retVal != null)
  		{
			try
   			{
					ret = _retVal.getAsBool();
			}
			catch (Exception e)
   			{
    				JNfxLog.ERROR("Exception generated in method IsUniqueIDSupported obtaining return result", "IsUniqueIDSupported");
    				throw e;
   			}
  		}
  		return ret;
	}

	/**
	 * Registers an ID range from minID to maxID; this wrapper does not check that minID is no
	 * greater than maxID, which is left to the remote side.
	 */
	public boolean AddUniqueIDRange(long memberVar0, long memberVar1) throws Exception
	{
		boolean ret = false;

		Param p0 = new Param("minID", memberVar0);
		Param p1 = new Param("maxID", memberVar1);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0,p1
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		INaviValue _retVal = _naviObject.executeMethod("AddUniqueIDRange", params, outParamsAL);

		if(_retVal != null)
  		{
			try
   			{
					// The boolean returned by the remote method is passed through as is.
					ret = _retVal.getAsBool();
			}
			catch (Exception e)
   			{
    				JNfxLog.ERROR("Exception generated in method AddUniqueIDRange obtaining return result", "AddUniqueIDRange");
    				throw e;
   			}
  		}
  		return ret;
	}

	/**
	 * Changes the baud rate remotely; read BaudRate afterwards to see the value now in effect.
	 */
	public void SetBaudRate(long memberVar0) throws Exception
	{
		Param p0 = new Param("baudRate", memberVar0);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		_naviObject.executeMethod("SetBaudRate", params, outParamsAL);

	}

	/**
	 * Sends the new log size as "logSize"; nothing is returned.
	 */
	public void SetEventLogSize(long memberVar0) throws Exception
	{
		Param p0 = new Param("logSize", memberVar0);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		_naviObject.executeMethod("SetEventLogSize", params, outParamsAL);

	}

	/**
	 * Sends the flag as "loadLog"; LoadEventLog reads it back.
	 */
	public void SetLoadEventLog(boolean memberVar0) throws Exception
	{
		Param p0 = new Param("loadLog", memberVar0);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		_naviObject.executeMethod("SetLoadEventLog", params, outParamsAL);

	}

	/**
	 * Sends "noMegapoll"; true asks for megapoll to be disabled, matching the IsMegapollDisabled
	 * getter.
	 */
	public void SetMegapollDisabled(boolean memberVar0) throws Exception
	{
		Param p0 = new Param("noMegapoll", memberVar0);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		_naviObject.executeMethod("SetMegapollDisabled", params, outParamsAL);

	}

	/**
	 * Compares this object's revision with another revision object passed by instance name; a null
	 * argument throws NullPointerException before the call.
	 */
	public boolean AreVersionsCompatible(JEV_AppRevisionObject memberVar0) throws Exception
	{
		boolean ret = false;

		Param p0 = new Param("otherRevision", memberVar0.getNaviObject().getInstanceName());

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		INaviValue _retVal = _naviObject.executeMethod("AreVersionsCompatible", params, outParamsAL);

		if(_retVal != null)
  		{
			try
   			{
					ret = _retVal.getAsBool();
			}
			catch (Exception e)
   			{
    				JNfxLog.ERROR("Exception generated in method AreVersionsCompatible obtaining return result", "AreVersionsCompatible");
    				throw e;
   			}
  		}
  		return ret;
	}

	/**
	 * The flag goes out as "autoScanStatus", a different name from the "IsAutoScanEnabled"
	 * argument used by ManageName.
	 */
	public void SetAutoScanEnabled(boolean memberVar0) throws Exception
	{
		Param p0 = new Param("autoScanStatus", memberVar0);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		_naviObject.executeMethod("SetAutoScanEnabled", params, outParamsAL);

	}

	/**
	 * Takes no arguments, so an empty parameter array is sent; the reply is handled like
	 * ManageName, giving a JEV_ERROR or null.
	 */
	public JEV_ERROR ManageLocalServer() throws Exception
	{
		JEV_ERROR ret = null;

		INaviActualParameter [] params = new INaviActualParameter []
		{
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		INaviValue _retVal = _naviObject.executeMethod("ManageLocalServer", params, outParamsAL);

		if(_retVal != null)
  		{
			try
   			{
    				// Copies the reply into an EV_ERROR object before wrapping, as ManageName
    				// does.
    				INaviObject errorObject = WrapperUtility.CopyObjectFromValue(_retVal, "EV_ERROR");
					ret = JEV_ERRORFactory.Create(errorObject, true);
			}
			catch (Exception e)
   			{
    				JNfxLog.ERROR("Exception generated in method ManageLocalServer obtaining return result", "ManageLocalServer");
    				throw e;
   			}
  		}
  		return ret;
	}

	/**
	 * Undoes ManageLocalServer with the same empty argument list and result handling.
	 */
	public JEV_ERROR UnManageLocalServer() throws Exception
	{
		JEV_ERROR ret = null;

		INaviActualParameter [] params = new INaviActualParameter []
		{
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		INaviValue _retVal = _naviObject.executeMethod("UnManageLocalServer", params, outParamsAL);

		if(_retVal != null)
  		{
			try
   			{
    				INaviObject errorObject = WrapperUtility.CopyObjectFromValue(_retVal, "EV_ERROR");
					ret = JEV_ERRORFactory.Create(errorObject, true);
			}
			catch (Exception e)
   			{
    				JNfxLog.ERROR("Exception generated in method UnManageLocalServer obtaining return result", "UnManageLocalServer");
    				throw e;
   			}
  		}
  		return ret;
	}

	/**
	 * Looks up an attached server by name, IP address and ID together; all three are sent in every
	 * call.
	 */
	public JEV_AttachedServer GetAttachedServer(String memberVar0, String memberVar1, String memberVar2) throws Exception
	{
		JEV_AttachedServer ret = null;

		Param p0 = new Param("serverName", memberVar0);
		Param p1 = new Param("serverIPAddress", memberVar1);
		Param p2 = new Param("serverID", memberVar2);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0,p1,p2
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		INaviValue _retVal = _naviObject.executeMethod("GetAttachedServer", params, outParamsAL);

		if(_retVal != null)
  		{
			try
   			{
					// The reply is unwrapped with getAsObject and wrapped as a JEV_AttachedServer.
					ret = JEV_AttachedServerFactory.Create(_retVal.getAsObject(), true);
			}
			catch (Exception e)
   			{
    				JNfxLog.ERROR("Exception generated in method GetAttachedServer obtaining return result", "GetAttachedServer");
    				throw e;
   			}
  		}
  		return ret;
	}

	/**
	 * The host name goes in and out through slot 0 of a one-element array: slot 0 is sent as
	 * "hostName", and an output of the same name replaces it after the call.
	 */
	public JEV_Server GetEVServerByHostName(String[] memberVar0) throws Exception
	{
		JEV_Server ret = null;

		// An empty array throws ArrayIndexOutOfBoundsException here, before the remote call.
		Param p0 = new Param("hostName", memberVar0[0]);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		INaviValue _retVal = _naviObject.executeMethod("GetEVServerByHostName", params, outParamsAL);

		if(_retVal != null)
  		{
			try
   			{
					ret = JEV_ServerFactory.Create(_retVal.getAsObject(), true);
			}
			catch (Exception e)
   			{
    				JNfxLog.ERROR("Exception generated in method GetEVServerByHostName obtaining return result", "GetEVServerByHostName");
    				throw e;
   			}
  		}
		// The returned result is built first; the output parameters are read afterwards from the
		// list that executeMethod was given.
		INaviActualParameter [] paramsOut = (INaviActualParameter [])outParamsAL.toArray(new INaviActualParameter[outParamsAL.size()]);

		// copy the returned hostName output parameter back into the caller's array
		for (int i=0; i < paramsOut.length; i++)
		{
			// Names are matched exactly and with case, through compareTo returning 0; null entries
			// in the output list are skipped.
			if(paramsOut[i] != null && paramsOut[i].getName().compareTo("hostName") == 0)
  			{
				try
	  			{
					// The output may come back as an array or a scalar; for an array only its
					// first element is used, so an array of two names leaves the caller with just
					// the first.
					if(paramsOut[i].getValue().getType().isArray())
					{
						INaviValue[] outParams = paramsOut[i].getValue().getAsArray();
						memberVar0[0] = outParams[0].getAsString();
					}
					else
					{
		   				memberVar0[0] = paramsOut[i].getValue().getAsString();
					}
				}
				catch (Exception e)
	   			{
	    				JNfxLog.ERROR("Exception retrieving output parameter hostName in method GetEVServerByHostName", "GetEVServerByHostName");
	    				// On failure slot 0 is set to "unavailable" before rethrowing, so the
	    				// caller's array never keeps a half-read value; if no output is named
	    				// "hostName", slot 0 keeps the name that was sent.
	    				memberVar0[0] = "unavailable";
						throw e;
				}
			}
		}
  		return ret;
	}

	/**
	 * Looks up an EV server by host name and IP address; unlike GetEVServerByHostName, no output
	 * parameter is copied back.
	 */
	public JEV_Server GetEVServerByName(String memberVar0, String memberVar1) throws Exception
	{
		JEV_Server ret = null;

		Param p0 = new Param("hostName", memberVar0);
		Param p1 = new Param("ipAddress", memberVar1);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0,p1
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		INaviValue _retVal = _naviObject.executeMethod("GetEVServerByName", params, outParamsAL);

		if(_retVal != null)
  		{
			try
   			{
					ret = JEV_ServerFactory.Create(_retVal.getAsObject(), true);
			}
			catch (Exception e)
   			{
    				JNfxLog.ERROR("Exception generated in method GetEVServerByName obtaining return result", "GetEVServerByName");
    				throw e;
   			}
  		}
  		return ret;
	}

	/**
	 * Looks up by host ID, sent as "hostID".
	 */
	public JEV_Server GetEVServerByID(String memberVar0) throws Exception
	{
		JEV_Server ret = null;

		Param p0 = new Param("hostID", memberVar0);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		INaviValue _retVal = _naviObject.executeMethod("GetEVServerByID", params, outParamsAL);

		if(_retVal != null)
  		{
			try
   			{
					ret = JEV_ServerFactory.Create(_retVal.getAsObject(), true);
			}
			catch (Exception e)
   			{
    				JNfxLog.ERROR("Exception generated in method GetEVServerByID obtaining return result", "GetEVServerByID");
    				throw e;
   			}
  		}
  		return ret;
	}

	/**
	 * Looks up by IP address, sent as "hostIPAddress".
	 */
	public JEV_Server GetEVServerByIPAddress(String memberVar0) throws Exception
	{
		JEV_Server ret = null;

		Param p0 = new Param("hostIPAddress", memberVar0);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		INaviValue _retVal = _naviObject.executeMethod("GetEVServerByIPAddress", params, outParamsAL);

		if(_retVal != null)
  		{
			try
   			{
					ret = JEV_ServerFactory.Create(_retVal.getAsObject(), true);
			}
			catch (Exception e)
   			{
    				JNfxLog.ERROR("Exception generated in method GetEVServerByIPAddress obtaining return result", "GetEVServerByIPAddress");
    				throw e;
   			}
  		}
  		return ret;
	}

	/**
	 * Sends host name, IP address and host ID together under the same names the single-key lookups
	 * use.
	 */
	public JEV_Server GetEVServer(String memberVar0, String memberVar1, String memberVar2) throws Exception
	{
		JEV_Server ret = null;

		Param p0 = new Param("hostName", memberVar0);
		Param p1 = new Param("hostIPAddress", memberVar1);
		Param p2 = new Param("hostID", memberVar2);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0,p1,p2
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		INaviValue _retVal = _naviObject.executeMethod("GetEVServer", params, outParamsAL);

		if(_retVal != null)
  		{
			try
   			{
					ret = JEV_ServerFactory.Create(_retVal.getAsObject(), true);
			}
			catch (Exception e)
   			{
    				JNfxLog.ERROR("Exception generated in method GetEVServer obtaining return result", "GetEVServer");
    				throw e;
   			}
  		}
  		return ret;
	}

	/**
	 * Adds the server in slot 0 by instance name and returns the remote result as a long from
	 * getAsUInt, or 0 when no value comes back; slot 0 may then be replaced by a server wrapper
	 * rebuilt from the "server" output.
	 */
	public long AddEVServer(JEV_Server[] memberVar0) throws Exception
	{
		long ret = 0;

		// Slot 0 must hold a non-null server; an empty array or a null element throws before the
		// remote call.
		Param p0 = new Param("server", memberVar0[0].getNaviObject().getInstanceName());

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		INaviValue _retVal = _naviObject.executeMethod("AddEVServer", params, outParamsAL);

		if(_retVal != null)
  		{
			try
   			{
					// The count or status comes from getAsUInt; its meaning is defined by the
					// remote method.
					ret = _retVal.getAsUInt();
			}
			catch (Exception e)
   			{
    				JNfxLog.ERROR("Exception generated in method AddEVServer obtaining return result", "AddEVServer");
    				throw e;
   			}
  		}
		// Output handling runs after the result is read, so a failure there rethrows even though
		// the remote call itself succeeded.
		INaviActualParameter [] paramsOut = (INaviActualParameter [])outParamsAL.toArray(new INaviActualParameter[outParamsAL.size()]);

		// copy the returned server output parameter back into the caller's array
		for (int i=0; i < paramsOut.length; i++)
		{
			if(paramsOut[i] != null && paramsOut[i].getName().compareTo("server") == 0)
  			{
				try
	  			{
					if(paramsOut[i].getValue().getType().isArray())
					{
						INaviValue[] outParams = paramsOut[i].getValue().getAsArray();
						// An empty output array leaves slot 0 unchanged, whereas in
						// GetEVServerByHostName it would throw.
						if(outParams != null && outParams.length>0)
						{
		   					// getAsArray is called a second time here rather than reusing
		   					// outParams, and the wrapper is built from element 0.
		   					memberVar0[0] = JEV_ServerFactory.Create(paramsOut[i].getValue().getAsArray()[0].getAsObject(), true);
						}
					}
					else
					{
		   				memberVar0[0] = JEV_ServerFactory.Create(paramsOut[i].getValue().getAsObject(), true);
					}
				}
				catch (Exception e)
	   			{
	    				JNfxLog.ERROR("Exception retrieving output parameter server in method AddEVServer", "AddEVServer");
	    				// Slot 0 is cleared to null before rethrowing, so after a failure the
	    				// caller's server reference is gone.
	    				memberVar0[0] = null;
						throw e;
				}
			}
		}
  		return ret;
	}

	/**
	 * Sends the server in slot 0 under "server" and replaces slot 0 from a "server" output exactly
	 * as AddEVServer does, without returning anything.
	 */
	public void FireEVServerAdditionObservers(JEV_Server[] memberVar0) throws Exception
	{
		Param p0 = new Param("server", memberVar0[0].getNaviObject().getInstanceName());

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		_naviObject.executeMethod("FireEVServerAdditionObservers", params, outParamsAL);

		INaviActualParameter [] paramsOut = (INaviActualParameter [])outParamsAL.toArray(new INaviActualParameter[outParamsAL.size()]);

		// copy the returned server output parameter back into the caller's array
		for (int i=0; i < paramsOut.length; i++)
		{
			if(paramsOut[i] != null && paramsOut[i].getName().compareTo("server") == 0)
  			{
				try
	  			{
					if(paramsOut[i].getValue().getType().isArray())
					{
						INaviValue[] outParams = paramsOut[i].getValue().getAsArray();
						// As in AddEVServer, an empty array output leaves the caller's server in
						// place.
						if(outParams != null && outParams.length>0)
						{
		   					memberVar0[0] = JEV_ServerFactory.Create(paramsOut[i].getValue().getAsArray()[0].getAsObject(), true);
						}
					}
					else
					{
		   				memberVar0[0] = JEV_ServerFactory.Create(paramsOut[i].getValue().getAsObject(), true);
					}
				}
				catch (Exception e)
	   			{
	    				JNfxLog.ERROR("Exception retrieving output parameter server in method FireEVServerAdditionObservers", "FireEVServerAdditionObservers");
	    				// On failure the caller's slot is cleared to null and the exception
	    				// rethrown.
	    				memberVar0[0] = null;
						throw e;
				}
			}
		}
	}

	/**
	 * Removal counterpart of AddEVServer; same argument, result and output handling, including
	 * writing the "server" output back into slot 0.
	 */
	public long RemoveEVServer(JEV_Server[] memberVar0) throws Exception
	{
		long ret = 0;

		Param p0 = new Param("server", memberVar0[0].getNaviObject().getInstanceName());

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		INaviValue _retVal = _naviObject.executeMethod("RemoveEVServer", params, outParamsAL);

		if(_retVal != null)
  		{
			try
   			{
					ret = _retVal.getAsUInt();
			}
			catch (Exception e)
   			{
    				JNfxLog.ERROR("Exception generated in method RemoveEVServer obtaining return result", "RemoveEVServer");
    				throw e;
   			}
  		}
		INaviActualParameter [] paramsOut = (INaviActualParameter [])outParamsAL.toArray(new INaviActualParameter[outParamsAL.size()]);

		// copy the returned server output parameter back into the caller's array
		for (int i=0; i < paramsOut.length; i++)
		{
			if(paramsOut[i] != null && paramsOut[i].getName().compareTo("server") == 0)
  			{
				try
	  			{
					if(paramsOut[i].getValue().getType().isArray())
					{
						INaviValue[] outParams = paramsOut[i].getValue().getAsArray();
						if(outParams != null && outParams.length>0)
						{
		   					// The rebuilt wrapper from the first array element replaces the
		   					// caller's server.
		   					memberVar0[0] = JEV_ServerFactory.Create(paramsOut[i].getValue().getAsArray()[0].getAsObject(), true);
						}
					}
					else
					{
		   				memberVar0[0] = JEV_ServerFactory.Create(paramsOut[i].getValue().getAsObject(), true);
					}
				}
				catch (Exception e)
	   			{
	    				JNfxLog.ERROR("Exception retrieving output parameter server in method RemoveEVServer", "RemoveEVServer");
	    				// Clears slot 0 on failure, as the add path does.
	    				memberVar0[0] = null;
						throw e;
				}
			}
		}
  		return ret;
	}

	/**
	 * Counterpart of FireEVServerAdditionObservers for removal; only the remote method name
	 * differs.
	 */
	public void FireEVServerRemovalObservers(JEV_Server[] memberVar0) throws Exception
	{
		Param p0 = new Param("server", memberVar0[0].getNaviObject().getInstanceName());

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		_naviObject.executeMethod("FireEVServerRemovalObservers", params, outParamsAL);

		INaviActualParameter [] paramsOut = (INaviActualParameter [])outParamsAL.toArray(new INaviActualParameter[outParamsAL.size()]);

		// copy the returned server output parameter back into the caller's array
		for (int i=0; i < paramsOut.length; i++)
		{
			// Only an output named exactly "server" is copied back; other outputs are ignored.
			if(paramsOut[i] != null && paramsOut[i].getName().compareTo("server") == 0)
  			{
				try
	  			{
					if(paramsOut[i].getValue().getType().isArray())
					{
						INaviValue[] outParams = paramsOut[i].getValue().getAsArray();
						if(outParams != null && outParams.length>0)
						{
		   					memberVar0[0] = JEV_ServerFactory.Create(paramsOut[i].getValue().getAsArray()[0].getAsObject(), true);
						}
					}
					else
					{
		   				memberVar0[0] = JEV_ServerFactory.Create(paramsOut[i].getValue().getAsObject(), true);
					}
				}
				catch (Exception e)
	   			{
	    				JNfxLog.ERROR("Exception retrieving output parameter server in method FireEVServerRemovalObservers", "FireEVServerRemovalObservers");
	    				// Sets slot 0 to null and rethrows when converting the output fails.
	    				memberVar0[0] = null;
						throw e;
				}
			}
		}
	}

	/**
	 * No-argument lookup of the local attached server; null when the call returns no value.
	 */
	public JEV_AttachedServer GetLocalAttachedServer() throws Exception
	{
		JEV_AttachedServer ret = null;

		INaviActualParameter [] params = new INaviActualParameter []
		{
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		INaviValue _retVal = _naviObject.executeMethod("GetLocalAttachedServer", params, outParamsAL);

		if(_retVal != null)
  		{
			try
   			{
					ret = JEV_AttachedServerFactory.Create(_retVal.getAsObject(), true);
			}
			catch (Exception e)
   			{
    				JNfxLog.ERROR("Exception generated in method GetLocalAttachedServer obtaining return result", "GetLocalAttachedServer");
    				throw e;
   			}
  		}
  		return ret;
	}

	/**
	 * Sends the new configuration file name as "fileName"; ConfigFileName reads it back.
	 */
	public void SetConfigFileName(String memberVar0) throws Exception
	{
		Param p0 = new Param("fileName", memberVar0);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		_naviObject.executeMethod("SetConfigFileName", params, outParamsAL);

	}

	/**
	 * true or false is sent as "mode"; ClassicCLIFilterEnabled reports the current setting.
	 */
	public void EnableClassicCLIFilterMode(boolean memberVar0) throws Exception
	{
		Param p0 = new Param("mode", memberVar0);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		_naviObject.executeMethod("EnableClassicCLIFilterMode", params, outParamsAL);

	}

	/**
	 * Asks the remote side with an empty argument list; false covers both a false answer and no
	 * returned value.
	 */
	public boolean IsAgentOnSP() throws Exception
	{
		boolean ret = false;

		INaviActualParameter [] params = new INaviActualParameter []
		{
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		INaviValue _retVal = _naviObject.executeMethod("IsAgentOnSP", params, outParamsAL);

		if(_retVal != null)
  		{
			try
   			{
					ret = _retVal.getAsBool();
			}
			catch (Exception e)
   			{
    				JNfxLog.ERROR("Exception generated in method IsAgentOnSP obtaining return result", "IsAgentOnSP");
    				throw e;
   			}
  		}
  		return ret;
	}

	/**
	 * The flag is sent as "includePSMStateInAnswer" and changes what the remote method takes into
	 * account; the boolean answer is returned directly.
	 */
	public boolean IsAgentInDegradedMode(boolean memberVar0) throws Exception
	{
		boolean ret = false;

		Param p0 = new Param("includePSMStateInAnswer", memberVar0);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		INaviValue _retVal = _naviObject.executeMethod("IsAgentInDegradedMode", params, outParamsAL);

		if(_retVal != null)
  		{
			try
   			{
					ret = _retVal.getAsBool();
			}
			catch (Exception e)
   			{
    				JNfxLog.ERROR("Exception generated in method IsAgentInDegradedMode obtaining return result", "IsAgentInDegradedMode");
    				throw e;
   			}
  		}
  		return ret;
	}

	/**
	 * Fire-and-forget call with no arguments; whether anything happens is decided remotely, and
	 * nothing is returned to show it.
	 */
	public void RebootSPIfRequired() throws Exception
	{
		INaviActualParameter [] params = new INaviActualParameter []
		{
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		_naviObject.executeMethod("RebootSPIfRequired", params, outParamsAL);

	}

	/**
	 * Same no-argument, no-result call shape as RebootSPIfRequired, under the remote method name
	 * ShutdownArrayIfRequired.
	 */
	public void ShutdownArrayIfRequired() throws Exception
	{
		INaviActualParameter [] params = new INaviActualParameter []
		{
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		_naviObject.executeMethod("ShutdownArrayIfRequired", params, outParamsAL);

	}

	/**
	 * No arguments and no result; any failure reaches the caller only as an exception from
	 * executeMethod.
	 */
	public void PowerOffSPIfRequired() throws Exception
	{
		INaviActualParameter [] params = new INaviActualParameter []
		{
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		_naviObject.executeMethod("PowerOffSPIfRequired", params, outParamsAL);

	}

	/**
	 * No-argument remote call; the outcome is not reported back.
	 */
	public void ResetAndHoldSPIfRequired() throws Exception
	{
		INaviActualParameter [] params = new INaviActualParameter []
		{
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		_naviObject.executeMethod("ResetAndHoldSPIfRequired", params, outParamsAL);

	}

	/**
	 * No-argument remote call with the result discarded.
	 */
	public void RescanBackendBusIfRequired() throws Exception
	{
		INaviActualParameter [] params = new INaviActualParameter []
		{
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		_naviObject.executeMethod("RescanBackendBusIfRequired", params, outParamsAL);

	}

	/**
	 * Finds one subsystem by matching the given string, sent as "wwnToMatch"; null when no value
	 * comes back.
	 */
	public JEV_Subsystem GetSubsystemByWWN(String memberVar0) throws Exception
	{
		JEV_Subsystem ret = null;

		Param p0 = new Param("wwnToMatch", memberVar0);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		INaviValue _retVal = _naviObject.executeMethod("GetSubsystemByWWN", params, outParamsAL);

		if(_retVal != null)
  		{
			try
   			{
					ret = JEV_SubsystemFactory.Create(_retVal.getAsObject(), true);
			}
			catch (Exception e)
   			{
    				JNfxLog.ERROR("Exception generated in method GetSubsystemByWWN obtaining return result", "GetSubsystemByWWN");
    				throw e;
   			}
  		}
  		return ret;
	}

	/**
	 * Looks up an attached server by ID; note the parameter name is "ID" in capitals here but "id"
	 * in GetSubsystemByID, and the remote side receives each exactly as written.
	 */
	public JEV_AttachedServer GetServerByID(String memberVar0) throws Exception
	{
		JEV_AttachedServer ret = null;

		Param p0 = new Param("ID", memberVar0);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		INaviValue _retVal = _naviObject.executeMethod("GetServerByID", params, outParamsAL);

		if(_retVal != null)
  		{
			try
   			{
					ret = JEV_AttachedServerFactory.Create(_retVal.getAsObject(), true);
			}
			catch (Exception e)
   			{
    				JNfxLog.ERROR("Exception generated in method GetServerByID obtaining return result", "GetServerByID");
    				throw e;
   			}
  		}
  		return ret;
	}

	/**
	 * Lookup by IP address alone, sent as "serverIPAddress", the same name GetAttachedServer uses.
	 */
	public JEV_AttachedServer GetServerByIPAddress(String memberVar0) throws Exception
	{
		JEV_AttachedServer ret = null;

		Param p0 = new Param("serverIPAddress", memberVar0);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		INaviValue _retVal = _naviObject.executeMethod("GetServerByIPAddress", params, outParamsAL);

		if(_retVal != null)
  		{
			try
   			{
					ret = JEV_AttachedServerFactory.Create(_retVal.getAsObject(), true);
			}
			catch (Exception e)
   			{
    				JNfxLog.ERROR("Exception generated in method GetServerByIPAddress obtaining return result", "GetServerByIPAddress");
    				throw e;
   			}
  		}
  		return ret;
	}

	/**
	 * Lookup by name alone, sent as "serverName".
	 */
	public JEV_AttachedServer GetServerByName(String memberVar0) throws Exception
	{
		JEV_AttachedServer ret = null;

		Param p0 = new Param("serverName", memberVar0);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		INaviValue _retVal = _naviObject.executeMethod("GetServerByName", params, outParamsAL);

		if(_retVal != null)
  		{
			try
   			{
					ret = JEV_AttachedServerFactory.Create(_retVal.getAsObject(), true);
			}
			catch (Exception e)
   			{
    				JNfxLog.ERROR("Exception generated in method GetServerByName obtaining return result", "GetServerByName");
    				throw e;
   			}
  		}
  		return ret;
	}

	/**
	 * Removes an attached server identified by name, IP address and ID; returns the remote long
	 * result or 0 when none comes back.
	 */
	public long RemoveAttachedServer(String memberVar0, String memberVar1, String memberVar2) throws Exception
	{
		long ret = 0;

		Param p0 = new Param("serverName", memberVar0);
		Param p1 = new Param("serverIPAddress", memberVar1);
		Param p2 = new Param("serverID", memberVar2);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0,p1,p2
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		INaviValue _retVal = _naviObject.executeMethod("RemoveAttachedServer", params, outParamsAL);

		if(_retVal != null)
  		{
			try
   			{
					ret = _retVal.getAsUInt();
			}
			catch (Exception e)
   			{
    				JNfxLog.ERROR("Exception generated in method RemoveAttachedServer obtaining return result", "RemoveAttachedServer");
    				throw e;
   			}
  		}
  		return ret;
	}

	/**
	 * Sends the address as "listenIP"; ListenIPAddress reads it back.
	 */
	public void SetListenIPAddress(String memberVar0) throws Exception
	{
		Param p0 = new Param("listenIP", memberVar0);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		_naviObject.executeMethod("SetListenIPAddress", params, outParamsAL);

	}

	/**
	 * Sends "isInAgent"; IsInAgent reads it back.
	 */
	public void SetIsInAgent(boolean memberVar0) throws Exception
	{
		Param p0 = new Param("isInAgent", memberVar0);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		_naviObject.executeMethod("SetIsInAgent", params, outParamsAL);

	}

	/**
	 * No-argument remote call whose result is discarded.
	 */
	public void ResetFlexPortsIfRequired() throws Exception
	{
		INaviActualParameter [] params = new INaviActualParameter []
		{
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		_naviObject.executeMethod("ResetFlexPortsIfRequired", params, outParamsAL);

	}

	/**
	 * Same no-argument, no-result shape, under the remote method name
	 * ReplaceOrUpgradeIOModulesIfRequired.
	 */
	public void ReplaceOrUpgradeIOModulesIfRequired() throws Exception
	{
		INaviActualParameter [] params = new INaviActualParameter []
		{
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		_naviObject.executeMethod("ReplaceOrUpgradeIOModulesIfRequired", params, outParamsAL);

	}

	/**
	 * Sends "centEM"; IsCentralizedEM reads the setting back.
	 */
	public void SetCentralizedEM(boolean memberVar0) throws Exception
	{
		Param p0 = new Param("centEM", memberVar0);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		_naviObject.executeMethod("SetCentralizedEM", params, outParamsAL);

	}

	/**
	 * Passes a message string to the remote LogUnsupportedCall method; nothing is logged locally.
	 */
	public void LogUnsupportedCall(String memberVar0) throws Exception
	{
		Param p0 = new Param("message", memberVar0);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		_naviObject.executeMethod("LogUnsupportedCall", params, outParamsAL);

	}

	/**
	 * Same as LogUnsupportedCall but calls the remote method LogSPCUnsupportedCall.
	 */
	public void LogSPCUnsupportedCall(String memberVar0) throws Exception
	{
		Param p0 = new Param("message", memberVar0);

		INaviActualParameter [] params = new INaviActualParameter []
		{
			p0
		};
		ParamArrayList outParamsAL = new ParamArrayList();
		_naviObject.executeMethod("LogSPCUnsupportedCall", params, outParamsAL);

	}

	/**
	 * First association method: returns the related EV_RAIDXX objects reached through the
	 * EV_HasRAIDXX association, or null when none are found. It never returns an empty array, and
	 * it does not log or declare exceptions.
	 */
	public JEV_RAIDXX[] EV_HasRAIDXX(String[] keys)
	{
		JEV_RAIDXX[] ret = null;
		// associators takes the association name, the result class name and keys; CIMAPI converts
		// the returned values into INaviObjects before they are wrapped.
		INaviObject[] foundObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasRAIDXX", "EV_RAIDXX", keys));
		// Both a null and an empty result give null, so callers must null-check before reading
		// length.
		if (foundObjects != null && foundObjects.length != 0)
		{
     		int length = foundObjects.length;
     		ret = new JEV_RAIDXX[length];
     		for (int index = 0; index < length; index++)
     		{
 				// The same keys array is passed to every factory call, which uses the factory
 				// overload that takes property keys rather than the boolean flag used for method
 				// results.
 				ret[index] = JEV_RAIDXXFactory.Create(foundObjects[index], keys);
     		}
		}
		return ret;
	}

	/**
	 * Follows EV_HasSubsystem to EV_Subsystem objects; with two matches the result has two
	 * wrappers in the order associators returned them.
	 */
	public JEV_Subsystem[] EV_HasSubsystem(String[] keys)
	{
		JEV_Subsystem[] ret = null;
		INaviObject[] foundObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasSubsystem", "EV_Subsystem", keys));
		if (foundObjects != null && foundObjects.length != 0)
		{
     		int length = foundObjects.length;
     		ret = new JEV_Subsystem[length];
     		for (int index = 0; index < length; index++)
     		{
 				ret[index] = JEV_SubsystemFactory.Create(foundObjects[index], keys);
     		}
		}
		return ret;
	}

	/**
	 * Follows EV_HasSPSubsystem; null when nothing is associated.
	 */
	public JEV_SPSubsystem[] EV_HasSPSubsystem(String[] keys)
	{
		JEV_SPSubsystem[] ret = null;
		INaviObject[] foundObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasSPSubsystem", "EV_SPSubsystem", keys));
		if (foundObjects != null && foundObjects.length != 0)
		{
     		int length = foundObjects.length;
     		ret = new JEV_SPSubsystem[length];
     		for (int index = 0; index < length; index++)
     		{
 				ret[index] = JEV_SPSubsystemFactory.Create(foundObjects[index], keys);
     		}
		}
		return ret;
	}

	/**
	 * Follows EV_HasNestSubsystem and wraps each match with JEV_NestSubsystemFactory.
	 */
	public JEV_NestSubsystem[] EV_HasNestSubsystem(String[] keys)
	{
		JEV_NestSubsystem[] ret = null;
		INaviObject[] foundObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasNestSubsystem", "EV_NestSubsystem", keys));
		if (foundObjects != null && foundObjects.length != 0)
		{
     		int length = foundObjects.length;
     		ret = new JEV_NestSubsystem[length];
     		for (int index = 0; index < length; index++)
     		{
 				ret[index] = JEV_NestSubsystemFactory.Create(foundObjects[index], keys);
     		}
		}
		return ret;
	}

	/**
	 * Follows EV_Has10ElmoSubsystem; the length can be compared with NumberOf10ElmoSubsystems.
	 */
	public JEV_10ElmoSubsystem[] EV_Has10ElmoSubsystem(String[] keys)
	{
		JEV_10ElmoSubsystem[] ret = null;
		INaviObject[] foundObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_Has10ElmoSubsystem", "EV_10ElmoSubsystem", keys));
		if (foundObjects != null && foundObjects.length != 0)
		{
     		int length = foundObjects.length;
     		ret = new JEV_10ElmoSubsystem[length];
     		for (int index = 0; index < length; index++)
     		{
 				ret[index] = JEV_10ElmoSubsystemFactory.Create(foundObjects[index], keys);
     		}
		}
		return ret;
	}

	/**
	 * Follows EV_Has20ElmoSubsystem.
	 */
	public JEV_20ElmoSubsystem[] EV_Has20ElmoSubsystem(String[] keys)
	{
		JEV_20ElmoSubsystem[] ret = null;
		INaviObject[] foundObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_Has20ElmoSubsystem", "EV_20ElmoSubsystem", keys));
		if (foundObjects != null && foundObjects.length != 0)
		{
     		int length = foundObjects.length;
     		ret = new JEV_20ElmoSubsystem[length];
     		for (int index = 0; index < length; index++)
     		{
 				ret[index] = JEV_20ElmoSubsystemFactory.Create(foundObjects[index], keys);
     		}
		}
		return ret;
	}

	/**
	 * Follows EV_Has30ElmoSubsystem.
	 */
	public JEV_30ElmoSubsystem[] EV_Has30ElmoSubsystem(String[] keys)
	{
		JEV_30ElmoSubsystem[] ret = null;
		INaviObject[] foundObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_Has30ElmoSubsystem", "EV_30ElmoSubsystem", keys));
		if (foundObjects != null && foundObjects.length != 0)
		{
     		int length = foundObjects.length;
     		ret = new JEV_30ElmoSubsystem[length];
     		for (int index = 0; index < length; index++)
     		{
 				ret[index] = JEV_30ElmoSubsystemFactory.Create(foundObjects[index], keys);
     		}
		}
		return ret;
	}

	/**
	 * The association is named EV_HasInaccessibleSubsystem but its result class is the shorter
	 * EV_InaccessibleSubsys; both strings must match the remote names exactly.
	 */
	public JEV_InaccessibleSubsys[] EV_HasInaccessibleSubsystem(String[] keys)
	{
		JEV_InaccessibleSubsys[] ret = null;
		INaviObject[] foundObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasInaccessibleSubsystem", "EV_InaccessibleSubsys", keys));
		if (foundObjects != null && foundObjects.length != 0)
		{
     		int length = foundObjects.length;
     		ret = new JEV_InaccessibleSubsys[length];
     		for (int index = 0; index < length; index++)
     		{
 				ret[index] = JEV_InaccessibleSubsysFactory.Create(foundObjects[index], keys);
     		}
		}
		return ret;
	}

	/**
	 * Same naming pattern: association EV_HasUnsupportedSubsystem, result class
	 * EV_UnsupportedSubsys.
	 */
	public JEV_UnsupportedSubsys[] EV_HasUnsupportedSubsystem(String[] keys)
	{
		JEV_UnsupportedSubsys[] ret = null;
		INaviObject[] foundObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasUnsupportedSubsystem", "EV_UnsupportedSubsys", keys));
		if (foundObjects != null && foundObjects.length != 0)
		{
     		int length = foundObjects.length;
     		ret = new JEV_UnsupportedSubsys[length];
     		for (int index = 0; index < length; index++)
     		{
 				ret[index] = JEV_UnsupportedSubsysFactory.Create(foundObjects[index], keys);
     		}
		}
		return ret;
	}

	/**
	 * Follows EV_HasKFlareSubsystem.
	 */
	public JEV_KFlareSubsystem[] EV_HasKFlareSubsystem(String[] keys)
	{
		JEV_KFlareSubsystem[] ret = null;
		INaviObject[] foundObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasKFlareSubsystem", "EV_KFlareSubsystem", keys));
		if (foundObjects != null && foundObjects.length != 0)
		{
     		int length = foundObjects.length;
     		ret = new JEV_KFlareSubsystem[length];
     		for (int index = 0; index < length; index++)
     		{
 				ret[index] = JEV_KFlareSubsystemFactory.Create(foundObjects[index], keys);
     		}
		}
		return ret;
	}

	/**
	 * Follows EV_HasK1Subsystem.
	 */
	public JEV_K1Subsystem[] EV_HasK1Subsystem(String[] keys)
	{
		JEV_K1Subsystem[] ret = null;
		INaviObject[] foundObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasK1Subsystem", "EV_K1Subsystem", keys));
		if (foundObjects != null && foundObjects.length != 0)
		{
     		int length = foundObjects.length;
     		ret = new JEV_K1Subsystem[length];
     		for (int index = 0; index < length; index++)
     		{
 				ret[index] = JEV_K1SubsystemFactory.Create(foundObjects[index], keys);
     		}
		}
		return ret;
	}

	/**
	 * Follows EV_HasJBODSubsystem.
	 */
	public JEV_JBODSubsystem[] EV_HasJBODSubsystem(String[] keys)
	{
		JEV_JBODSubsystem[] ret = null;
		INaviObject[] foundObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasJBODSubsystem", "EV_JBODSubsystem", keys));
		if (foundObjects != null && foundObjects.length != 0)
		{
     		int length = foundObjects.length;
     		ret = new JEV_JBODSubsystem[length];
     		for (int index = 0; index < length; index++)
     		{
 				ret[index] = JEV_JBODSubsystemFactory.Create(foundObjects[index], keys);
     		}
		}
		return ret;
	}

	/**
	 * Returns the associated revision objects; one of these can be passed to
	 * AreVersionsCompatible.
	 */
	public JEV_AppRevisionObject[] EV_HasAppRevision(String[] keys)
	{
		JEV_AppRevisionObject[] ret = null;
		INaviObject[] foundObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasAppRevision", "EV_AppRevisionObject", keys));
		if (foundObjects != null && foundObjects.length != 0)
		{
     		int length = foundObjects.length;
     		ret = new JEV_AppRevisionObject[length];
     		for (int index = 0; index < length; index++)
     		{
 				ret[index] = JEV_AppRevisionObjectFactory.Create(foundObjects[index], keys);
     		}
		}
		return ret;
	}

	/**
	 * Associated EV_AttachedServer objects through EV_HasServer; EV_HasLocalAttachedServer and
	 * EV_HasServerList return the same class through different associations.
	 */
	public JEV_AttachedServer[] EV_HasServer(String[] keys)
	{
		JEV_AttachedServer[] ret = null;
		INaviObject[] foundObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasServer", "EV_AttachedServer", keys));
		if (foundObjects != null && foundObjects.length != 0)
		{
     		int length = foundObjects.length;
     		ret = new JEV_AttachedServer[length];
     		for (int index = 0; index < length; index++)
     		{
 				ret[index] = JEV_AttachedServerFactory.Create(foundObjects[index], keys);
     		}
		}
		return ret;
	}

	/**
	 * EV_Server objects through EV_HasEVServer; EV_HasEVServerList uses a second association to
	 * the same class.
	 */
	public JEV_Server[] EV_HasEVServer(String[] keys)
	{
		JEV_Server[] ret = null;
		INaviObject[] foundObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasEVServer", "EV_Server", keys));
		if (foundObjects != null && foundObjects.length != 0)
		{
     		int length = foundObjects.length;
     		ret = new JEV_Server[length];
     		for (int index = 0; index < length; index++)
     		{
 				ret[index] = JEV_ServerFactory.Create(foundObjects[index], keys);
     		}
		}
		return ret;
	}

	/**
	 * Local attached server objects via EV_HasLocalAttachedServer; GetLocalAttachedServer gets a
	 * single one by method call instead.
	 */
	public JEV_AttachedServer[] EV_HasLocalAttachedServer(String[] keys)
	{
		JEV_AttachedServer[] ret = null;
		INaviObject[] foundObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasLocalAttachedServer", "EV_AttachedServer", keys));
		if (foundObjects != null && foundObjects.length != 0)
		{
     		int length = foundObjects.length;
     		ret = new JEV_AttachedServer[length];
     		for (int index = 0; index < length; index++)
     		{
 				ret[index] = JEV_AttachedServerFactory.Create(foundObjects[index], keys);
     		}
		}
		return ret;
	}

	/**
	 * EV_Server objects through the EV_HasEVServerList association.
	 */
	public JEV_Server[] EV_HasEVServerList(String[] keys)
	{
		JEV_Server[] ret = null;
		INaviObject[] foundObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasEVServerList", "EV_Server", keys));
		if (foundObjects != null && foundObjects.length != 0)
		{
     		int length = foundObjects.length;
     		ret = new JEV_Server[length];
     		for (int index = 0; index < length; index++)
     		{
 				ret[index] = JEV_ServerFactory.Create(foundObjects[index], keys);
     		}
		}
		return ret;
	}

	/**
	 * EV_AttachedServer objects through EV_HasServerList; null when none are found, as with the
	 * other association methods.
	 */
	public JEV_AttachedServer[] EV_HasServerList(String[] keys)
	{
		JEV_AttachedServer[] ret = null;
		INaviObject[] foundObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasServerList", "EV_AttachedServer", keys));
		if (foundObjects != null && foundObjects.length != 0)
		{
     		int length = foundObjects.length;
     		ret = new JEV_AttachedServer[length];
     		for (int index = 0; index < length; index++)
     		{
 				ret[index] = JEV_AttachedServerFactory.Create(foundObjects[index], keys);
     		}
		}
		return ret;
	}

}
