package com.emc.navisphere.gui.plugins.utilities;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchAssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Static helpers that read properties from and run methods on NaviAPI objects for the host
 * property pages. Failures are logged or swallowed and turned into defaults or -1 codes; none of
 * them are thrown back to the caller.
 */
public class HostPropUtils
{
	/**
	 * Error - unable to get unsigned integer property.
	 */
	public static final int ERR_UINT_PROPERTY = -1;
	
	/**
	 * Error constants
	 */
	// Failed execution
	public static final int EXEC_ERROR = -1;
	
	// Successful execution
	public static final int EXEC_SUCCESS = 0;
	
	/**
	 * Error - unable to get integer property.
	 */
	public static final int ERR_INT_PROPERTY = -1;
	
	static public final int ACTIVE_FAILOVERMODE = 4;
	static private SubsystemInfo _subsysInfo = new SubsystemInfo();
	/**
	 * Class-wide state shared by isActiveSupported, _determineTME and the batch request callbacks.
	 * It is not per call.
	 */
	private static INaviObject _passedServer = null;
	/**
	 * Result of the active failover check. It is cleared and set by the TME scans, and returned by
	 * isActiveSupported and _determineTME.
	 */
	private static boolean _isActiveSupportedForServer = false;
	private static IFxCoreLogger _logger = _getLogger();

	//constructor
	public HostPropUtils() {
		_getLogger();
	}
	
	/**
	 * Returns the CoreLogger object for this class
	 * 
	 * @return the CoreLogger object for this class.
	 */
	private static IFxCoreLogger _getLogger() {
		// Created on first use and reused after that.
		if (_logger == null) {
			FxCoreLogManager.getInstance();
			_logger = FxCoreLogManager.getCoreLogger("HostPropUtils");
		}
		return _logger;
	}
	
	/**
	 * Utility to return a boolean property value.
	 * 
	 * @param obj   EV_Host object
	 * @param property  boolean property name 
	 *                
	 * @return Returns property value. The default value is false.
	 */
	public static boolean getBooleanPropertyValue (INaviObject obj, String property)
	{
		// Only the text "true", in any case, gives true. A missing object, a missing property
		// name, a failed read or any other text gives false.
		boolean prop = false;
		if (obj != null && property != null)
		{
			// Get property value.
			String tmpProp = getStringPropertyValue(obj, property);
			if (tmpProp != null)
				prop = tmpProp.equalsIgnoreCase("true");
		}
		// Return the value.
		return prop;
	}

	/**
	 * Utility to return an unsigned integer property value.
	 * 
	 * @param obj   EV_Host object
	 * @param property  property name  
	 *                
	 * @return Returns property value or ERR_UINT_PROPERTY (-1) in case of failure.
	 */
	public static int getUIntPropertyValue (INaviObject obj, String property)
	{
		// All three error constants are -1. A property that really holds -1 reads the same as a
		// failure.
		int prop = ERR_UINT_PROPERTY;
		if (obj != null && property != null)
		{
			try
			{
				prop = obj.getPropertyByName(property).getValue().getAsInt();
			}
			catch (NaviAPIException naviExcpt)
			{
				_logger.error("Navisphere Manager exception caught.");
				_logger.exception(naviExcpt);
				prop = ERR_UINT_PROPERTY;
			}
		}

		// Return the value.
		return prop;
	}

	/**
	 * Utility to return an integer property
	 * 
	 * @param obj  Object
	 * @param property Integer property to return
	 * 
	 * @return INTEGER property, -1 if unable to obtain
	 */
	public static int getIntPropertyValue (INaviObject obj, String property)
	{
		int prop = ERR_INT_PROPERTY;
		if (obj != null && property != null)
		{
			try
			{
				// Any exception, not only NaviAPIException, gives ERR_INT_PROPERTY, and nothing is
				// logged.
				prop = obj.getPropertyByName(property).getValue().getAsInt();
			}
			catch (Exception naviExcpt)
			{
				prop = ERR_INT_PROPERTY;
			}
		}

		// Return the value.
		return prop;
	}

	/**
	 * Utility to return the string property value.
	 * 
	 * @param obj     EV_Host/EV_Server object
	 * @param property  property name 
	 *                
	 * @return Returns property value. The default value is null.
	 */
	public static String getStringPropertyValue (INaviObject obj, String property)
	{
		String prop = null;
		if (obj != null && property != null)
		{
			try
			{
				prop = obj.getPropertyValueByName(property);
			}
			catch (Exception naviExcpt)
			{
				_logger.error("Navisphere Manager exception caught.");
				_logger.exception(naviExcpt);
				prop = null;
			}
		}

		// Return the value.
		return prop;
	}

	/**
	 * If method succeeds it will return 0 else it will return one of the codes defined above.
	 * 
	 * @param	objNaviObject	INaviObject
	 * @param	sMethod	Name of method to be executed.
	 * @param	sParamName	Name of the parameter to be used.
	 * @param	nParamValue	Value of parameter to be used.
	 * 
	 * @return Return
	 * 	EXEC_SUCCESS 	(0) 	- Successful execution. Method returns TRUE.
	 * 	EXEC_ERROR 	(-1)	 - Failed execution. Method returns FALSE.
	 * 
	 * @see #EXEC_SUCCESS
	 * @see #EXEC_ERROR
	 */
	public static int execSetUIntMethod (
			INaviObject objNaviObject,
			String sMethod,
			String sParamName,
			int nParamValue
		)
	{
		INaviObject objResult = null;
		boolean bSuccess = false;
		INaviValue result = null;

		if (objNaviObject != null && sMethod != null)
		{
			// Initialization.
			ParamArrayList list = new ParamArrayList();

			INaviActualParameter theParam[] = new INaviActualParameter[1];
			theParam[0] = new Param(sParamName, nParamValue);

			// Execute method with correct NaviAPI call.
			result = objNaviObject.executeMethod(sMethod, theParam, list);

			// Initialization.
			bSuccess = false;

			// Parse result.
			if (result != null)
			{
				// Success needs a non-atomic result whose object has a Success property reading
				// "true", ignoring case. An atomic result counts as EXEC_ERROR even if the method
				// ran. Exceptions from executeMethod itself are not caught here.
				if (!result.getType().isAtomic())
				{
					try
					{
						objResult = result.getAsObject();
					}
					catch (NaviAPIException naviExcpt)
					{
						_logger.error("Navisphere Manager exception thrown.");
						_logger.exception(naviExcpt);
						objResult = null;
					}
					bSuccess = getBooleanPropertyValue(objResult, "Success");
				}
			}
		}

		// Return result.
		if (!bSuccess)
			return EXEC_ERROR;
		else
			return EXEC_SUCCESS;
	}

	/**
	 * If method succeeds it will return 0 else it will return one of the codes defined above.
	 * 
	 * @param	objNaviObject	INaviObject
	 * @param	sMethod	Name of method to be executed.
	 * @param	sParamName	Name of the parameter to be used.
	 * @param	nParamValue	Value of parameter to be used.
	 * 
	 * @return Return
	 * 	EXEC_SUCCESS 	(0) 	- Successful execution. Method returns TRUE.
	 * 	EXEC_ERROR 	(-1)	 - Failed execution. Method returns FALSE.
	 * 
	 * @see #EXEC_SUCCESS
	 * @see #EXEC_ERROR
	 */
	public static int execSetBooleanMethod (
			INaviObject objNaviObject,
			String sMethod,
			String sParamName,
			boolean nParamValue
		)
	{
		INaviObject objResult = null;
		boolean bSuccess = false;
		INaviValue result = null;

		if (objNaviObject != null && sMethod != null)
		{
			// Initialization.
			ParamArrayList list = new ParamArrayList();

			INaviActualParameter theParam[] = new INaviActualParameter[1];
			theParam[0] = new Param(sParamName, nParamValue);

			// Execute method with correct NaviAPI call.
			result = objNaviObject.executeMethod(sMethod, theParam, list);

			// Initialization.
			bSuccess = false;

			// Parse result.
			if (result != null)
			{
				if (!result.getType().isAtomic())
				{
					try
					{
						objResult = result.getAsObject();
					}
					catch (NaviAPIException naviExcpt)
					{
						_logger.error("Navisphere Manager exception thrown.");
						_logger.exception(naviExcpt);
						objResult = null;
					}
					bSuccess = getBooleanPropertyValue(objResult, "Success");
				}
			}
		}

		// Return result.
		if (!bSuccess)
			return EXEC_ERROR;
		else
			return EXEC_SUCCESS;
	}

	/**
	 * If method succeeds it will return 0 else not 0; the constants defined in this class
	 * hold the values.
	 * 
	 * @param	objNaviObject	INaviObject
	 * @param	sMethod	Name of method to be executed.
	 * @param	sParamName	Name of the parameter to be used.
	 * @param	sParamValue	Value of parameter to be used.
	 * 
	 * @return OUT
	 * 		- EXEC_SUCCESS - Return Success. Method returns TRUE.
	 * 		- EXEC_ERROR - Return Failure. Method returns FALSE.
	 * 
	 * @see #EXEC_SUCCESS
	 * @see #EXEC_ERROR
	 */
	public static int execSetStringMethod (
			INaviObject objNaviObject,
			String sMethod,
			String sParamName,
			String sParamValue
		)
	{
		INaviObject objResult = null;
		boolean bSuccess = false;
		INaviValue result = null;

		if (objNaviObject != null && sMethod != null)
		{
			// Initialization.
			ParamArrayList list = new ParamArrayList();

			INaviActualParameter theParam[] = new INaviActualParameter[1];
			theParam[0] = new Param(sParamName, sParamValue);

			// Execute method with correct NaviAPI call.
			result = objNaviObject.executeMethod(sMethod, theParam, list);

			// Initialization.
			bSuccess = false;

			// Parse result.
			if (result != null)
			{
				if (!result.getType().isAtomic())
				{
					try
					{
						objResult = result.getAsObject();
					}
					catch (NaviAPIException naviExcpt)
					{
						_logger.error("Navisphere Manager exception thrown.");
						_logger.exception(naviExcpt);
						objResult = null;
					}
					bSuccess = getBooleanPropertyValue(objResult, "Success");
				}
			}
		}

		// Return result.
		if (!bSuccess)
			return EXEC_ERROR;
		else
			return EXEC_SUCCESS;
	}
	
	static public int execSetStringBooleanMethod (
			INaviObject objNaviObject,
			String sMethod,
			String sParamStringName,
			String sParamStringValue,
			String sParamBooleanName,
			boolean sParamBooleanValue
		)
	{
		INaviObject objResult = null;
		boolean bSuccess = false;
		INaviValue result = null;

		if (objNaviObject != null && sMethod != null)
		{

			// Initialization.
			ParamArrayList list = new ParamArrayList();

			// The two parameters are passed in this order: the string first, then the boolean.
			INaviActualParameter theParams[] = new INaviActualParameter[2];
			theParams[0] = new Param(sParamStringName, sParamStringValue);
			theParams[1] = new Param(sParamBooleanName, sParamBooleanValue);

			// Execute method with correct NaviAPI call.
			result = objNaviObject.executeMethod(sMethod, theParams, list);

			// Initialization.
			bSuccess = false;

			// Parse result.
			if (result != null)
			{
				if (!result.getType().isAtomic())
				{
					try
					{
						objResult = result.getAsObject();
					}
					catch (NaviAPIException naviExcpt)
					{
						_logger.error("Navisphere Manager exception thrown.");
						_logger.exception(naviExcpt);
						objResult = null;
					}
					bSuccess = getBooleanPropertyValue(objResult, "Success");
				}
			}
		}

		// Return result.
		if (!bSuccess)
			return EXEC_ERROR;
		else
			return EXEC_SUCCESS;
	}

	/**
	 * If method succeeds it will return 0 else not 0; the constants defined in this class
	 * hold the values. This is same as "execSetStringMethod" with string parameter changes to object.
	 * 
	 * @param	objNaviObject	INaviObject
	 * @param	sMethod	Name of method to be executed.
	 * @param	sParamName	Name of the parameter to be used.
	 * @param	objParamValue	Object name to be used.
	 * 
	 * @return OUT
	 * 		- EXEC_SUCCESS - Return Success. Method returns TRUE.
	 * 		- EXEC_ERROR - Return Failure. Method returns FALSE.
	 * 
	 * @see #EXEC_SUCCESS
	 * @see #EXEC_ERROR
	 */
	public static int execSetObjectMethod (
			INaviObject objNaviObject,
			String sMethod,
			String sParamName,
			INaviObject objParamValue
		)
	{
		INaviObject objResult = null;
		boolean bSuccess = false;
		INaviValue result = null;

		if (objNaviObject != null && sMethod != null)
		{
			// Initialization.
			ParamArrayList list = new ParamArrayList();

			INaviActualParameter theParam[] = new INaviActualParameter[1];
			// The parameter carries the instance name of objParamValue, not the object.
			// objParamValue must be non-null when objNaviObject and sMethod are.
			theParam[0] = new Param(sParamName, objParamValue.getInstanceName());

			// Execute method with correct NaviAPI call.
			result = objNaviObject.executeMethod(sMethod, theParam, list);

			// Initialization.
			bSuccess = false;

			// Parse result.
			if (result != null)
			{
				if (!result.getType().isAtomic())
				{
					try
					{
						objResult = result.getAsObject();
					}
					catch (NaviAPIException naviExcpt)
					{
						_logger.error("Navisphere Manager exception thrown.");
						_logger.exception(naviExcpt);
						objResult = null;
					}
					bSuccess = getBooleanPropertyValue(objResult, "Success");
				}
			}
		}

		// Return result.
		if (!bSuccess)
			return EXEC_ERROR;
		else
			return EXEC_SUCCESS;
	}

	/**
	 * Executes the given method and returns its result as an object.
	 * 
	 * @param	objNaviObject	INaviObject
	 * @param	sMethod	Name of method to be executed.
	 * @param	sParamName	Name of the parameter to be used.
	 * @param	nParamValue	Value of parameter to be used.
	 * 
	 * @return the resulting object, null if not available
	 */
	public static INaviObject execGetObjectMethod (
			INaviObject objNaviObject,
			String sMethod,
			String sParamName,
			int nParamValue
		)
	{
		INaviObject objResult = null;
		INaviValue result = null;

		if (objNaviObject != null && sMethod != null)
		{
			// Initialization.
			ParamArrayList list = new ParamArrayList();

			INaviActualParameter theParam[] = new INaviActualParameter[1];
			theParam[0] = new Param(sParamName, nParamValue);

			// Execute method with NaviAPI call.
			result = objNaviObject.executeMethod(sMethod, theParam, list);

			// Parse result.
			if (result != null)
			{
				if (!result.getType().isAtomic())
				{
					try
					{
						objResult = result.getAsObject();
					}
					catch (NaviAPIException naviExcpt)
					{
						_logger.error("Navisphere Manager exception caught");
						_logger.exception(naviExcpt);
						objResult = null;
					}
				}
			}
		}

		// Return result.
		return objResult;
	}

	/**
	 * Method to return a String 
	 * 
	 * @param	objNaviObject	INaviObject
	 * @param	sMethod	Name of method to be executed.
	 * @param	sParamName	Name of the parameter to be used.
	 * @param	nParamValue	Value of parameter to be used.
	 * 
	 * @return the result as a string, null if not available
	 */
	public static String execGetStringMethod (
			INaviObject objNaviObject,
			String sMethod,
			String sParamName,
			int nParamValue
		)
	{
		INaviValue result = null;
		String sReturnValue = null;

		if (objNaviObject != null && sMethod != null)
		{
			// Initialization.
			ParamArrayList list = new ParamArrayList();

			INaviActualParameter theParam[] = new INaviActualParameter[1];
			theParam[0] = new Param(sParamName, nParamValue);

			// Execute method with correct NaviAPI call.
			result = objNaviObject.executeMethod(sMethod, theParam, list);

			// Parse result.
			if (result != null)
			{
				// Unlike execGetObjectMethod, there is no atomic check here. Any non-null result
				// is read as a string.
				try
				{
					sReturnValue = result.getAsString();
				}
				catch (NaviAPIException naviExcpt)
				{
					_logger.error("Navisphere Manager exception caught.");
					_logger.exception(naviExcpt);
					sReturnValue = null;
				}
			}
		}

		// Return result.
		return sReturnValue;
	}

	/**
	 * This routine sorts out and returns EV_Host Object from PDO_EV_Host pdo.
	 * 
	 * @param	objPDO	PDO_EV_Host object
	 * @param	arrProps	String array of the properties to retrieve.
	 * 
	 * @return	The requested EV_Host object.
	 */
	public static INaviObject getEVHostForServer (
			INaviObject objPDO,
			String [] arrProps
		)
	{
		// Initialization.
		INaviObject objEVHost = null;
		INaviObject[] arrEVHosts = null;
		String sClassName = "EV_HasEVHost";
		String sResultClass = "";

		if (objPDO != null)
		{
			// Retrieve the EV_Host for the given EV_Server.
			arrEVHosts = CIMAPI.NaviValuesToNaviObjects(objPDO.associators(sClassName, sResultClass, arrProps));
			if (arrEVHosts != null && arrEVHosts.length > 0)
			{
				// Only the first associated EV_Host is returned. An empty or null association
				// gives null.
				objEVHost = arrEVHosts[0];
			}
		}

		// Send the host back.
		return objEVHost;
	}

	/**
	 * Method to return the AttachedServer object 
	 * 
	 * @param	objFrom	EV_Host
	 * 
	 * @return EV_Server object, null if not present
	 */
	public static INaviObject getAttachedServer (INaviObject objFrom)
	{
		// Initialization.
		INaviValue[] objResults1 = null;
		INaviObject objEvServer = null;
		String sClassName = "EV_HasAttachedServer";
		String sResultClass = "";
		String sAttachedResultClass = "EV_AttachedServer";
		String sCriteriaGuestProp = "UniqueKeyFromObject";
		String sCriteriaHostProp = "IPAddress";
		String topType="EV_Server";
		TopLevelObjectManager tlom = null;
		String sIPAddress = null;
		// The IP address is read before objFrom is checked. A null objFrom or a failed read is
		// logged and leaves sIPAddress null, and the fallback search is then skipped.
		try
		{
			sIPAddress = objFrom.getPropertyByName(sCriteriaHostProp).getValue().getAsString();
		}
		catch (Exception e)
		{
			_logger.exception(e);
		}
		
		// Retrieve EV_Server.
		if (objFrom != null)
		{
			objResults1 = objFrom.associators(sClassName, sResultClass, null);
			INaviObject objResultTemp[] = CIMAPI.NaviValuesToNaviObjects(objResults1);
			if ((objResultTemp != null) && (objResultTemp.length > 0))
			{
				return objResultTemp[0];
			}
		}

		// Otherwise look for a top level server with the same IP address.
		if (sIPAddress == null)
			return objEvServer;
		tlom = TopLevelObjectManager.getInstance();
		// Copied into a list before iterating. Each candidate server is tried on its own, and one
		// failing server is logged and skipped.
		List <INaviObject> lTopLevelObjs = new ArrayList <INaviObject> (Arrays.asList(tlom.getTopLevelObjectInstances(topType)));
		Iterator <INaviObject>iter1 = lTopLevelObjs.iterator();
		while (iter1.hasNext())
		{
			try
			{
				INaviObject tempObjFrom = iter1.next();
				String tIPAddress = tempObjFrom.getPropertyByName(sCriteriaHostProp).getValue().getAsString();
				// Exact, case-sensitive match on the IP address. The first matching server with an
				// attached server association wins.
				if (sIPAddress.compareTo(tIPAddress) == 0)
				{
					objResults1 = tempObjFrom.associators(sClassName, sAttachedResultClass, new String[]{sCriteriaGuestProp});
					INaviObject objResultTemp[] = CIMAPI.NaviValuesToNaviObjects(objResults1);
					if ((objResultTemp != null) && (objResultTemp.length > 0))
					{
						objEvServer = objResultTemp[0];
						break;
					}
				}
			}
			catch (Exception caEx)
			{
				_logger.exception(caEx);
			}	
		}

		// Send the server back.
		return objEvServer;
	}

	/**
	 * getRemoteConfigSACopy 
	 * 
	 * @param	objFrom	PDO_EV_StorageArray
	 * 
	 * @return EV_RemoteConfigSACopy object, null if not present
	 */
	public static INaviObject getRemoteConfigSACopy (INaviObject objFrom)
	{
		// Initialization.
		INaviValue[] objResults1 = null;
		INaviObject[] objResults = null;
		INaviObject objEVRemoteConfigSACopy = null;
		String sClassName = "EV_HasRemoteConfigSACopy";
		String sResultClass = "";

		// Retrieve the remote config copy.
		if (objFrom != null)
		{
			objResults1 = objFrom.associators(sClassName, sResultClass, null);
			objResults = CIMAPI.NaviValuesToNaviObjects(objResults1);

			// When several copies are associated, only the first one is used.
			if (objResults != null && objResults.length > 0)
			{
				// Take the first object returned.
				objEVRemoteConfigSACopy = objResults[0];
			}
		}

		// Send the result back.
		return objEVRemoteConfigSACopy;
	}

	/**
	 * Gets the subsystems by host.
	 * 
	 * @param	sHostName	EV_Host's name
	 * 
	 * @return arrayList of subsystems
	 */
	public static ArrayList<INaviObject> getSubsystemsByHost (String sHostName)
	{
		// Initialization.
		ArrayList<INaviObject> arrResult = new ArrayList<INaviObject>();
		INaviObject objSubsystems[] = null;
		String sObjectName = "EV_Subsystem";
		INaviObject objSubsys = null;

		// Retrieve EV_Subsystem.
		objSubsystems = TopLevelObjectManager.getInstance().getTopLevelObjectInstances(sObjectName);
		INaviObject objHosts[] = null;

		// Process all subsystems and retrieve there associated EV_Hosts.
		for (int i = 0; i < objSubsystems.length; i++)
		{
			objSubsys = objSubsystems[i];
			// The host names are fetched with the association, so each connection can be compared
			// without another round trip.
			objHosts = CIMAPI.NaviValuesToNaviObjects(objSubsys.associators("EV_HasHostConnection", "", new String[]
				{ "HostName" }));
			for (int j = 0; j < objHosts.length; j++)
			{
				String sHost = getStringPropertyValue(objHosts[j], "HostName");
				// Host names match ignoring case. A subsystem is added once per matching
				// connection, so it can appear more than once.
				if (sHost != null && sHost.equalsIgnoreCase(sHostName))
					arrResult.add(objSubsys);
			}
		}

		return arrResult;
	}

	/**
	 * A helper function to get all the deviceinfo for the given device. 
	 * 
	 * @param	objDevice	DPO_EV_Device object.
	 * 
	 * @return Send the result back in HostPropConfigDeviceInfo object.
	 * 
	 * @see	HostPropConfigDeviceInfo
	 */
	public static HostPropConfigDeviceInfo getDeviceInfoForObject (INaviObject objDevice)
	{
		// Initialization.
		HostPropConfigDeviceInfo objDevInfo = null;

		if (objDevice != null)
		{
			objDevInfo = new HostPropConfigDeviceInfo();

			// Set the data.
			objDevInfo.sOSDeviceName = getStringPropertyValue(objDevice, "DeviceSpec");
			objDevInfo.sDeviceName = getStringPropertyValue(objDevice, "Name");
			objDevInfo.sDeviceDescription = getStringPropertyValue(objDevice, "Description");
			objDevInfo.bCloseDeviceHandle = getBooleanPropertyValue(objDevice, "isCloseDeviceHandle");
			objDevInfo.nConnectionType = getIntPropertyValue(objDevice, "ConnectionType");
			
			// An unreadable ConnectionType is stored as 0. A property that really holds -1 is also
			// turned into 0.
			if (objDevInfo.nConnectionType == HostPropUtils.ERR_INT_PROPERTY)
			{
				objDevInfo.nConnectionType = 0;
			}
		}

		// Return the data.
		return objDevInfo;
	}

	/**
	 * getRemoteAgentConfig 
	 * 
	 * @param	objFrom	PDO_EV_StorageArray
	 * 
	 * @return remote agent config object, null if not present
	 */
	public static INaviObject getRemoteAgentConfig (INaviObject objFrom)
	{
		// Initialization.
		INaviValue[] objResults1 = null;
		INaviObject[] objResults = null;
		INaviObject objEVRemoteAgentConfig = null;
		String sClassName = "EV_HasRemoteAgentConfig";
		String sResultClass = "";

		// Retrieve the remote agent config.
		if (objFrom != null)
		{
			objResults1 = objFrom.associators(sClassName, sResultClass, null);
			objResults = CIMAPI.NaviValuesToNaviObjects(objResults1);

			// When several configs are associated, only the first one is used.
			if (objResults != null && objResults.length > 0)
			{
				// Take the first object returned.
				objEVRemoteAgentConfig = objResults[0];
			}
		}

		// Send the result back.
		return objEVRemoteAgentConfig;
	}

	/**
	 * This utility routine gets the feature object with the given feature id.
	 * 
	 * @param	subSysController Subsystem connected with the feature.
	 * @param	nFeatureId	Feature ID.
	 * 
	 * @return	Feature object, null if not available.
	 */
	public static INaviObject getFeatureByID (
			INaviObject subSysController,
			int nFeatureId
		)
	{
		// Initialization.
		INaviValue objFeature = null;
		INaviObject objResult = null;

		if (subSysController != null)
		{
			// Only an EV_Subsystem can be asked for its features.
			if (subSysController.classIsA("EV_Subsystem"))
			{
				// Set the parameter feature id.
				Param theParam = new Param("FeatureID", nFeatureId);

				// Call to controller.
				objFeature = subSysController.executeMethod("GetFeatureByID", new INaviActualParameter[]
					{ theParam }, new ParamArrayList());

				// Parse result.
				if (objFeature != null)
				{
					try
					{
						objResult = objFeature.getAsObject();
					}
					catch (NaviAPIException naviExcpt)
					{
						_logger.error("Navisphere Manager exception caught:");
						_logger.error("  Feature (" + nFeatureId + " ) not available.");
						objResult = null;
					}
				}
			}
		}

		// Return the Feature result.
		return objResult;
	}

	/**
	 * Check if Subsytems are not null and if they are piranha.
	 * 
	 * @param	connectedSubSystems array of connected Subsystems
	 * @param	host EV_Host
	 * 
	 * @return bPiranhaOnly only piranha arrays or not.
	 */
	public static boolean isHostConnectedToPiranhaOnly (Vector<INaviObject> connectedSubSystems, INaviObject host)
	{
		// Initialization.
		boolean bPiranhaOnly = false;
		boolean bDMX = false;
		INaviObject subSystem = null;

		if (host != null)
		{
			try
			{
				// The value is discarded. The read only makes a host whose IPAddress cannot be
				// read skip the scan and return false.
				host.getPropertyByName("IPAddress").getValue().getAsString();
				if (connectedSubSystems != null)
				{
					for (int i = 0; i < connectedSubSystems.size(); i++)
					{
						subSystem = connectedSubSystems.elementAt(i);
	
						// Is Piranha array.
						if (subSystem != null)
						{
							if (_subsysInfo.isPiranhaSubsys(subSystem) == true)
								bPiranhaOnly = true;
							else
								bDMX = true;
						}
					}
				}
			}
			catch (Exception naviExcpt)
			{
				_logger.exception(naviExcpt);
			}
		}

		// Set the Piranha only flag for the host.
		if (bPiranhaOnly == true && bDMX == false)
			return true;
		else
			return false;
	}
	
	/**
	 * Helper function to automatically determine the list of 
	 * subsystem for the Server.
	 * 
	 * @param	objServer	PDO_EV_Server object.
	 * 
	 * @return	the Subsystem Vector for the given Server, null if none.
	 */
	public static Vector getConnectedSubsystems (INaviObject objServer)
	{
		String sServerIPAddr = null;
		Vector<INaviObject> connectedSubsystems = null;
		connectedSubsystems = new Vector<INaviObject>();
		
		if (objServer != null)
		{
			try
			{
				sServerIPAddr = objServer.getPropertyByName("IPAddress").getValue().getAsString();
				//get the pdo_ev_server objects and find the one 
				// with matching IP Address
				TopLevelObjectManager tlom = null;
				String topType="EV_Server";
				
				tlom = TopLevelObjectManager.getInstance();
				List <INaviObject> lTopLevelObjs = new ArrayList <INaviObject> (Arrays.asList(tlom.getTopLevelObjectInstances(topType)));
				Iterator <INaviObject>iter1 = lTopLevelObjs.iterator();
				while (iter1.hasNext())
				{
					try
					{
						INaviObject tempObjServer = iter1.next();
						String tServerIPAddr = tempObjServer.getPropertyByName("IPAddress").getValue().getAsString();
						// Collects subsystems from every top-level server with the same IP,
						// compared exactly and case-sensitively. The same subsystem can therefore
						// be added more than once.
						if (sServerIPAddr.compareTo(tServerIPAddr) == 0)
						{
							// An unknown IP address only matches the same server.
							if (sServerIPAddr.equalsIgnoreCase("UNKNOWN") && !objServer.getPropertyValueByName("UniqueKeyFromObject").equals(tempObjServer.getPropertyValueByName("UniqueKeyFromObject")))
							{
								continue;
							}
							INaviObject[] subsystemControllers = CIMAPI.NaviValuesToNaviObjects(tempObjServer.associators("EV_HasConnectedSubsystem", "EV_Subsystem", null));
							if (subsystemControllers != null)
							{
								for (int j = 0; j < subsystemControllers.length; j++)
								{
									connectedSubsystems.addElement(subsystemControllers[j]); 
								}
							}
						}
					}
					catch (Exception e)
					{
						// One failing candidate server is logged and the scan moves on to the next
						// one.
						_logger.error("Exception occured while getting subsystems", "HostPropUtils", "getConnectedSubsystems()");
					}	
				}	
			}
			catch (Exception naviExcpt)
			{
				// If the passed server's own IP address cannot be read, no subsystem is collected
				// and the result is null.
				_logger.error("Exception occured while getting IPAddress of Server", "HostPropUtils", "getConnectedSubsystems()");
			}
		}
		
		// An empty result is returned as null, never as an empty vector. Callers must check for
		// null.
		if (connectedSubsystems.size() <= 0)
		{
			connectedSubsystems = null;
		}	
		return connectedSubsystems;
	}
	
	/**
	 * Determine if connected to CLARiiON or SYN needs to know array
	 * Basically is ActiveFailoverMode supported?
	 * 
	 * @param connectedSubSystems
	 * @param objServer
	 * @return true or false  
	 */
	public static boolean isActiveSupported(Vector connectedSubSystems, INaviObject objServer)
	{
		_passedServer = objServer;
		INaviValue ActiveFailoverModeSupportedAssociations[] = null;
		boolean isActiveSupported = false;
		JNfxVersionManager jNfxVersionManager = null;
		jNfxVersionManager = JNfxVersionManager.getInstance();
		
		try
		{
			// A CIMOM at 6.29.0 or later is asked directly for the server's target map entries.
			// Older ones are checked per connected subsystem through its virtual array feature.
			if (jNfxVersionManager.getInstance().IsCimomAtLeastVersion(objServer, "6.29.0"))
			{
				//find out if host is attached to server that has auto trespass mode
				ActiveFailoverModeSupportedAssociations = objServer.associators("EV_HasHostInitiatorList", "EV_TargetMapEntry", new String[] {"AutoTrespassMode"});
				// If the associator call returns null, the result stays false and the shared flag
				// is left as it was.
				if (ActiveFailoverModeSupportedAssociations != null)
				{
					_isActiveSupportedForServer = false;
					//check if proper TME
					for (int i = 0; i < ActiveFailoverModeSupportedAssociations.length; i++)
					{
						INaviObject tme = ActiveFailoverModeSupportedAssociations[i].getAsObject();
						_setAutoTresPassMode(tme);
					}
					
					isActiveSupported = _isActiveSupportedForServer;		
				} 
			}
			else
			{
				_isActiveSupportedForServer = false;
				if (connectedSubSystems != null && connectedSubSystems.size() > 0)
				{
					for (int i = 0; i < connectedSubSystems.size(); i++)
					{
						INaviObject subSystem = (INaviObject) connectedSubSystems.elementAt(i);
						SubsystemFeatureCacheManager fm = SubsystemFeatureCacheManager.getInstance();
						INaviObject vaFeature = fm.getSubsystemFeatureByName(subSystem, "EV_VirtualArrayFeature");
						//find out if host is in a specific array - then we need to know the flare version to know if
						//the autotrespassmode is supported
						INaviValue[] vaTme = vaFeature.associators("EV_HasTargetMapEntry",
								"EV_TargetMapEntry", new String[] { "spPortID", "IsDefined", "HBAPortWWN",
										"TargetWWN", "AutoTrespassMode" });
						
						INaviObject[] objTmes = CIMAPI.NaviValuesToNaviObjects(vaTme);
					
						//check if proper TME
						isActiveSupported = _determineTME(objTmes, objServer);
					}
				}
			}
		}
		catch(Exception e)
		{
			// Any exception ends the whole check, and the method returns the value held at that
			// point.
			_logger.exception(e);
		}
		
		return isActiveSupported;
	}
	
	/**
	 * Can only turn _isActiveSupportedForServer on, never off. Callers must clear the flag before
	 * looping over entries, so that a single qualifying entry makes the result true.
	 */
	private static void _setAutoTresPassMode(INaviObject tme)
	{	   
		// Refreshes AutoTrespassMode before reading it, so the decision uses the current value and
		// not whatever the entry held when it was fetched.
		tme.refreshProperties(new String[] {"AutoTrespassMode"});
		
		try
		{
			INaviValue autoModeVal = tme.getPropertyByName("AutoTrespassMode").getValue();
			
			if (autoModeVal != null)		
			{
				int mode = autoModeVal.getAsInt();
				TopLevelObjectManager tlom = TopLevelObjectManager.getInstance();
				// Only a flare mode that maps to client mode ACTIVE_FAILOVERMODE (4) counts. Even
				// then, a server with Navi Express enabled is never marked as supported.
				if (InitiatorHelper.getClientModeFromFlareMode(mode) == HostPropUtils.ACTIVE_FAILOVERMODE)
				{
					if (!tlom.isNaviExpressEnabled(_passedServer))
						_isActiveSupportedForServer = true; 
				}
			}		
		}
		catch (NaviAPIException e1)
		{
			_logger.exception(e1);
		}
	}
	
	/**
	 * Virtual Machine needs to know if it shows VM tab.  Specifically
	 * if the Guest VM list sheet is added.
	 * 
	 * @param objServer
	 * @return true if the VM tab is supported
	 */
	static public boolean isVMTabSupported(INaviObject objServer)
	{
		JEV_Server jEVObject = null;
		boolean isVMTabSupported = false;
		
		jEVObject = JEV_ServerFactory.Create(objServer);
		
		try
		{
			// Only a PollType of exactly 1 enables the VM tab. Any exception, including a failed
			// factory result, gives false.
			if (1L == jEVObject.PollType())
			{
				isVMTabSupported = true;
			}
		}
		catch (Exception e)
		{
			isVMTabSupported = false;
		}
		
		return isVMTabSupported;
	}
	
	/**
	 * Convert unknown strings to somehting useful for the user
	 * to view.
	 * 
	 * @param stringToCheck - String to check for unknown
	 * @return the string to display to the user.
	 */
	public static String convertUnknown(String stringToCheck)
	{
		// Null or empty text is replaced with the localized "unknown" string. Anything else is
		// returned unchanged.
		if (stringToCheck == null || stringToCheck.length() <= 0)
		{
			JNfxResourceManager customResources = new JNfxResourceManager("HostProperties");
			stringToCheck = new String(customResources.getString("HOSTPROP_STR_UNKNOWN"));
		}
		
		return stringToCheck;
	}
	
	/**
	 * Convert empty strings to a not applicable text for the user
	 * to view.
	 * 
	 * @param stringToCheck - String to check for emptiness
	 * @return the string to display to the user.
	 */
	public static String convertNA(String stringToCheck)
	{
		// Null or empty text is replaced with the localized "not applicable" string. Anything else
		// is returned unchanged.
		if (stringToCheck == null || stringToCheck.length() <= 0)
		{
			JNfxResourceManager customResources = new JNfxResourceManager("HostProperties");
			stringToCheck = new String(customResources.getString("HOSTPROP_STR_NA"));
		}
		
		return stringToCheck;
	}
	
	/**
	 * Convert the VM  type into an custom string
	 * to view.
	 * 
	 * @param VMTypeNumber to covnert
	 * @return the string to display to the user.
	 */
	public static String convertVMEnumtoString(long VMTypeNumber)
	{
		String VMTypeString = null;
		JNfxResourceManager customResources = new JNfxResourceManager("VMProperties");
		
		// The long is cast to int before the switch, so high bits are dropped. For example,
		// 4294967297 (2^32 + 1) becomes 1 and shows the config type. Values outside 1–6 show the
		// not applicable text.
		switch((int) VMTypeNumber)
		{
		case 1:
			VMTypeString = new String(customResources.getString("VMPROP_VM_TYPE_CONFIG"));
			break;
		case 2:
			VMTypeString = new String(customResources.getString("VMPROP_VM_TYPE_VDISK_THICK"));
			break;
		case 3:
			VMTypeString = new String(customResources.getString("VMPROP_VM_TYPE_VDISK_THIN"));
			break;
		case 4:
			VMTypeString = new String(customResources.getString("VMPROP_VM_MAPPED_RAW_LUN_PHYSICAL"));
			break;
		case 5:
			VMTypeString = new String(customResources.getString("VMPROP_VM_MAPPED_RAW_LUN_VIRTUAL"));
			break;
		case 6:
			VMTypeString = new String(customResources.getString("VMPROP_VM_MAPPING_FILE"));
			break;
		default:
			VMTypeString = new String(customResources.getString("VMPROP_STR_NA"));
			break;
		}
		
		return VMTypeString;
	}
	
	/**
	 * Convert the VM disk mode into an custom string
	 * to view.
	 * 
	 * @param DiskModeNumber number to covnert
	 * @return the string to display to the user.
	 */
	public static String convertDiskModetoString(long DiskModeNumber)
	{
		String VMDiskModeString = null;
		JNfxResourceManager customResources = new JNfxResourceManager("VMProperties");
		
		// Same cast as convertVMEnumtoString: only the low 32 bits choose the case, and anything
		// outside 1–6 maps to VMPROP_STR_NA.
		switch((int) DiskModeNumber)
		{
		case 1:
			VMDiskModeString = new String(customResources.getString("VMPROP_VM_DISK_MODE_APPEND"));
			break;
		case 2:
			VMDiskModeString = new String(customResources.getString("VMPROP_VM_DISK_MODE_INDEP_NON_PRESISTENT"));
			break;
		case 3:
			VMDiskModeString = new String(customResources.getString("VMPROP_VM_DISK_MODE_INDEP_PERSISTENT"));
			break;
		case 4:
			VMDiskModeString = new String(customResources.getString("VMPROP_VM_DISK_MODE_NON_PERSISTENT"));
			break;
		case 5:
			VMDiskModeString = new String(customResources.getString("VMPROP_VM_DISK_MODE_PERSISTENT"));
			break;
		case 6:
			VMDiskModeString = new String(customResources.getString("VMPROP_VM_DISK_MODE_UNDOABLE"));
			break;
		default:
			VMDiskModeString = new String(customResources.getString("VMPROP_STR_NA"));
			break;
		}
		
		return VMDiskModeString;
	}
	
	public static String extractGuestIPs(String[] guestVMIPs)
	{
		String ivStrGuestIPs = null;
		
		if ((guestVMIPs != null) && (guestVMIPs.length > 0))
		{
			for (int cnt = 0; cnt < guestVMIPs.length; cnt++) {
				if (ivStrGuestIPs == null) {
					ivStrGuestIPs = guestVMIPs[cnt];
				} else {
					ivStrGuestIPs = ivStrGuestIPs + "," + guestVMIPs[cnt];
				}
			}
		} else {
			ivStrGuestIPs = new String("");
		}
		
		return (ivStrGuestIPs);
	}
	
	/**
	 * Based on the VMWare integration the configuration VM needs to know
	 * if it is supported based on the CLARiiON cimom/proxy to determine
	 * if it should be there.
	 * 
	 * @param objServer - The server instance to get creds from
	 * @return true or false if it is known to be supported.
	 */
	static public boolean isConfigVMTabSupported(INaviObject objServer)
	{
		boolean isConfigVMSupported = false;
		JNfxVersionManager jNfxVersionManager = null;
		jNfxVersionManager = JNfxVersionManager.getInstance();
		
		try
		{
			// The configuration VM tab depends only on the CIMOM version, 6.29.0 or later. Any
			// exception gives false.
			if (jNfxVersionManager.IsCimomAtLeastVersion(objServer, "6.29.0"))
			{
				isConfigVMSupported = true;
			}
		}
		catch(Exception e)
		{
			isConfigVMSupported = false;
		}
		
		return isConfigVMSupported;
	}
	
	/**
	 * Based on gathered data of a TMEs
	 * 
	 * @param tmes - Tmes to gather auto trespass mode data
	 * @param host - Host to determine if it is connected to the INaviObject
	 * @return true or false if it is supported with a Host/Array etc combination.
	 */
	static private boolean _determineTME(INaviObject[] tmes, INaviObject host)
	{
		// Stores the host in the class-wide _passedServer, which _setAutoTresPassMode and
		// TMECheckForHBAAssociatorRequest.postRequest read later. Another call that sets this
		// field before the batch callbacks run changes which server they match against.
		_passedServer = host;
		BatchAssociatorRequest br = new BatchAssociatorRequest();
		br.setPriority(4);
		List <AssociatorRequest>assocRequests = new ArrayList <AssociatorRequest> ();
		
		
		if (tmes != null && tmes.length > 0)
		{
			for (int i = 0; i < tmes.length; i++ )
			{
				INaviObject tme = tmes[i];
				
				AssociatorRequest request = new TMECheckForHBAAssociatorRequest(tme, 
						"EV_HasHostInitiatorPort", 
						"EV_HBAPort", 
						new String[] {"HostName", "IPAddress"});
				
				assocRequests.add(request);
			}
			
			IRequest[] requestsArray = new IRequest[assocRequests.size()];
			assocRequests.toArray(requestsArray);
			br.addRequest(requestsArray);
			br.send();
		}
		
		// Returns the shared flag as it stands once send() returns. The request callbacks are what
		// change it. When tmes is null or empty, nothing is sent and the flag keeps what the
		// earlier subsystems of the same isActiveSupported call left in it.
		return _isActiveSupportedForServer;
	}
	
	/**
	 * This will get the agent version of a remote server.
	 * 
	 * @param objPDO
	 * @return the agent revision, empty if not available
	 */
	static public String getServerAgentRevision(INaviObject objPDO)
	{
		String szRev = "";

		INaviObject objServer = null;

		try
		{
			// The revision is asked of the multi-host object for the PDO's CIMOM cluster, not of
			// the PDO itself. Without that object, the result is "".
			objServer = TopLevelObjectManager.getMultiHostRAIDXXWire(objPDO.getInstanceName().getCimomCluster(), new String[0]);

			if (objServer == null)
				return szRev;

			// Get the server IP address.
			String szServerIPAddr = getStringPropertyValue(objPDO, "IPAddress");

			// Initialize input parameter
			Param pHostName = new Param("hostname", szServerIPAddr);

			// Initialize output parameter
			Param pRev = new Param("rev", "");

			// Setup parameter array.
			INaviActualParameter szParamList[] = { pHostName, pRev };

			ParamArrayList outputParams = new ParamArrayList();

			// Call the GetAgentRevision method with the input & out put params
			objServer.executeMethod("GetAgentRevision", szParamList, outputParams);

			// If revision, parse it out.
			if (outputParams.size() > 0 && outputParams.get(0) != null)
			{
				INaviActualParameter outRev = (INaviActualParameter) outputParams.get(0);
				if (outRev.getName().equals("rev"))
				{
					szRev = outRev.getValue().getAsString();
					if (szRev.length() <= 0) szRev = "";
				}
			}
		}
		catch (Exception e)
		{
			// Any failure is logged and gives an empty revision, never null.
			StringBuffer temp = new StringBuffer();
			temp.append("Exception occurred: ");
			temp.append(e.getMessage());
			String pms = temp.toString();
			_logger.error(pms, "HostPropAgentPanel._getServerAgentRevision()", "");
			szRev = "";
		}

		// Return the revision string.
		return szRev;
	}
	
	/**
	 * Associator request for one target map entry. When its response arrives, it finds HBA ports
	 * that belong to _passedServer and re-checks their target map entries for auto trespass mode.
	 */
	static public class TMECheckForHBAAssociatorRequest extends AssociatorRequest
	{
		
		INaviObject _TME = null;
		String[] _properties = null;
		
		public TMECheckForHBAAssociatorRequest(INaviObject tme, String resultClass, String assocName, String[] propertiesToFetch)
	   {
			super(tme.getInstanceName(), resultClass, assocName, propertiesToFetch);
	    	_TME = tme;
	    	_properties = propertiesToFetch;
	   }
		
	   @Override
	   public void postRequest(INaviValue aValue[])
	   {
		   super.postRequest(aValue);
		   try 
		   {
			   INaviObject[] objResults = getResponseObjects();
		 
			   if (objResults != null && objResults.length > 0)
			   {
				   for (int i = 0; i < objResults.length; i++)
				   {
					   INaviObject objResultTemp = objResults[i];
						
					   // Grab the HBAPort Object.
					   if (objResultTemp.getInstanceName().getClassName().equals("EV_HBAPort"))
					   {
						   INaviObject hbaPort = objResultTemp;
						    
						   String sHostName = hbaPort.getPropertyByName("HostName").getValue().getAsString();
						   String sIPAddress = hbaPort.getPropertyByName("IPAddress").getValue().getAsString();
						    
						   JEV_Server serverFactory = JEV_ServerFactory.Create(_passedServer);
						    
						   // A port belongs to the passed server when either its host name or its
						   // IP address matches, ignoring case. One of the two is enough.
						   if (sHostName.compareToIgnoreCase(serverFactory.HostName()) == 0 || sIPAddress.compareToIgnoreCase(serverFactory.IPAddress()) == 0)
						   {
							   //find out if host is in a specific array - then we need to know the flare version to know if
							   //the autotrespassmode is supported
							   INaviValue[] vaTme = hbaPort.associators("EV_HasTargetMapEntry",
									   "EV_TargetMapEntry", new String[] { "AutoTrespassMode" });
						   							
							   if (vaTme != null)
							   {
								   // The flag is cleared once per isActiveSupported call, so any one
								   // qualifying entry of any matching port makes the result true.
								   //check if proper TME
								   for (int j = 0; j < vaTme.length; j++)
								   {
									   INaviObject tme = vaTme[j].getAsObject();
									   _setAutoTresPassMode(tme);
								   }   
							   }   
						   } 
					   }
				   }
			   }
		   }
		   catch(Exception e)
		   {
			   // A failure on one port ends the scan of this response. The flag keeps whatever it
			   // had reached.
			   _logger.exception(e);
		   }
	   }
	}	
}
