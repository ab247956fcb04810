/*
 * Wraps one managed cabinet object held in the inherited _naviObject and exposes a property read,
 * remote method calls and one association lookup. Each remote call builds an INaviActualParameter
 * array, runs executeMethod by name with an empty ParamArrayList and converts the returned
 * INaviValue into a Java result. The two serial-number setters then scan that list for the output
 * parameter and write it back into the caller's one-element array. A failure while converting a
 * result is logged through JNfxLog and rethrown. The class keeps no state of its own beyond what
 * it inherits.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_K1CabinetAuto extends JEV_DAECabinet
{
	public JEV_K1CabinetAuto(INaviObject naviObject)
	{
		super(naviObject);
	}

	public JEV_K1CabinetAuto(INaviObject naviObject, boolean test)
	{
		super(naviObject, test);
	}

	public JEV_K1CabinetAuto(INaviObject naviObject, String keyProps[])
	{
		super(naviObject, keyProps);
	}

	/**
	 * Each constructor passes its arguments unchanged to the matching JEV_DAECabinet constructor.
	 */
	public JEV_K1CabinetAuto(INaviObject naviObject, boolean test, String keyProps[])
	{
		super(naviObject, test, keyProps);
	}

	/**
	 * Reads the property by name through _naviObject and widens getAsUInt into a long; any
	 * exception in the lookup or conversion is logged and rethrown, so the initial 0 is returned
	 * only when the property really holds 0.
	 */
	public long NumberOfK2SPDevices() throws Exception
	{
		long NumberOfK2SPDevicesValue = 0;
		// testProperty runs before the try block, so an exception it throws propagates without the
		// log line below.
		testProperty("NumberOfK2SPDevices");

		try
		{
			NumberOfK2SPDevicesValue = _naviObject.getPropertyByName("NumberOfK2SPDevices").getValue().getAsUInt();
		}
		catch (Exception NumberOfK2SPDevicesException)
		{
			JNfxLog.ERROR("Exception detected obtaining property NumberOfK2SPDevices in class EV_K1Cabinet","EV_K1Cabinet");
			throw NumberOfK2SPDevicesException;
		}
		return NumberOfK2SPDevicesValue;
	}

	public boolean UpdateK1Cabinet(JEV_K1Cabinet RightHandSide) throws Exception
	{
		//
		// create the method parameters
		//
		boolean returnValue = false;
		// Only the source object's instance name is sent, not its property values; a null
		// RightHandSide throws NullPointerException here, before any remote call is made.
		Param RightHandSideParam = new Param("RightHandSide",RightHandSide.getNaviObject().getInstanceName());

		INaviActualParameter params[] = new INaviActualParameter[]
			{RightHandSideParam
		};
		//
		// execute the method
		//
		ParamArrayList paramsToPrint = new ParamArrayList();
		INaviValue rc = _naviObject.executeMethod("UpdateK1Cabinet", params, paramsToPrint);
		//
		// process the return value
		//
		if (rc != null)
		{
			//
			// return value exists, copy it
			//
			try
			{
				returnValue=rc.getAsBool();
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method UpdateK1Cabinet" + "obtaining return result", "UpdateK1Cabinet");
				throw e;
			}
		}
		// false comes back both when the remote method returns no value and when it returns false,
		// so callers cannot tell these apart.
		return returnValue;
	}
	public String[] GetStatus() throws Exception
	{
		//
		// create the method parameters
		//
		String[] returnValue = null;

		// GetStatus takes no inputs, but executeMethod still needs a params array, so an empty one
		// is passed.
		INaviActualParameter params[] = new INaviActualParameter[]
			{
		};
		//
		// execute the method
		//
		ParamArrayList paramsToPrint = new ParamArrayList();
		INaviValue rc = _naviObject.executeMethod("GetStatus", params, paramsToPrint);
		//
		// process the return value
		//
		if (rc != null)
		{
			//
			// return value exists, copy it
			//
			try
			{
				// Each array element is converted with getAsString. A null rc leaves the result
				// null, while an empty returned array gives a zero-length String array.
				INaviValue temp[] = rc.getAsArray();
				returnValue = new String[temp.length];
				for (int i = 0; i < returnValue.length; i++)
				{
					returnValue[i] = temp[i].getAsString();
				}
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method GetStatus" + "obtaining return result", "GetStatus");
				throw e;
			}
		}
		return returnValue;
	}

	/**
	 * serialNumber is an in/out holder: element 0 is sent and may then be overwritten with the
	 * returned value. An empty array throws ArrayIndexOutOfBoundsException before the remote call.
	 */
	public JEV_ERROR SetSerialNumber(String serialNumber[]) throws Exception
	{
		//
		// create the method parameters
		//
		JEV_ERROR returnValue = null;
		Param serialNumberParam = new Param("serialNumber",serialNumber[0]);

		INaviActualParameter params[] = new INaviActualParameter[]
			{serialNumberParam
		};
		//
		// execute the method
		//
		ParamArrayList paramsToPrint = new ParamArrayList();
		INaviValue rc = _naviObject.executeMethod("SetSerialNumber", params, paramsToPrint);
		//
		// process the return value
		//
		if (rc != null)
		{
			//
			// return value exists, copy it
			//
			try
			{
				returnValue = JEV_ERRORFactory.Create(com.emc.navisphere.gui.wrappers.WrapperUtility.CopyObjectFromValue(rc, "EV_ERROR"), true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method SetSerialNumber" + "obtaining return result", "SetSerialNumber");
				throw e;
			}
		}
		// After the return value is converted, paramsToPrint is scanned for an entry named
		// "serialNumber". For example, if that entry holds the array ["A1","B2"], serialNumber[0]
		// becomes "A1"; a scalar value is copied directly. If no entry matches, the holder keeps
		// the value that was sent.
		INaviActualParameter[] paramsArray = new INaviActualParameter[paramsToPrint.size()];
		paramsArray = (INaviActualParameter[])paramsToPrint.toArray(paramsArray);
		for (int i = 0; i < paramsArray.length; i++)
		{
			if (paramsArray[i] != null)
			{
				if (paramsArray[i].getName().compareTo("serialNumber") == 0)
				{
					try
					{
						if (paramsArray[i].getValue().getType().isArray())
						{
							INaviValue temp[] = paramsArray[i].getValue().getAsArray();
							serialNumber[0] = temp[0].getAsString();
						}
						else
						{
							serialNumber[0] = paramsArray[i].getValue().getAsString();
						}
					}
					catch (Exception e)
					{
						JNfxLog.ERROR("Exception retrieving output parameter serialNumber" + " in method SetSerialNumber", "SetSerialNumber");
						// The holder is set to "unavailable" before the rethrow, so a caller that
						// catches the exception finds that marker in element 0.
						serialNumber[0] = "unavailable";
						throw e;
					}
				}
			}
		}
		return returnValue;
	}
	/**
	 * Follows the same sequence as SetSerialNumber against "SetSerialNumberNoReboot". The holder
	 * is named id, but both the sent and the read-back parameter are named "serialNumber".
	 */
	public JEV_ERROR SetSerialNumberNoReboot(String id[]) throws Exception
	{
		//
		// create the method parameters
		//
		JEV_ERROR returnValue = null;
		Param serialNumberParam = new Param("serialNumber",id[0]);

		INaviActualParameter params[] = new INaviActualParameter[]
			{serialNumberParam
		};
		//
		// execute the method
		//
		ParamArrayList paramsToPrint = new ParamArrayList();
		INaviValue rc = _naviObject.executeMethod("SetSerialNumberNoReboot", params, paramsToPrint);
		//
		// process the return value
		//
		if (rc != null)
		{
			//
			// return value exists, copy it
			//
			try
			{
				returnValue = JEV_ERRORFactory.Create(com.emc.navisphere.gui.wrappers.WrapperUtility.CopyObjectFromValue(rc, "EV_ERROR"), true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method SetSerialNumberNoReboot" + "obtaining return result", "SetSerialNumberNoReboot");
				throw e;
			}
		}
		INaviActualParameter[] paramsArray = new INaviActualParameter[paramsToPrint.size()];
		paramsArray = (INaviActualParameter[])paramsToPrint.toArray(paramsArray);
		for (int i = 0; i < paramsArray.length; i++)
		{
			if (paramsArray[i] != null)
			{
				if (paramsArray[i].getName().compareTo("serialNumber") == 0)
				{
					try
					{
						if (paramsArray[i].getValue().getType().isArray())
						{
							INaviValue temp[] = paramsArray[i].getValue().getAsArray();
							id[0] = temp[0].getAsString();
						}
						else
						{
							id[0] = paramsArray[i].getValue().getAsString();
						}
					}
					catch (Exception e)
					{
						JNfxLog.ERROR("Exception retrieving output parameter serialNumber" + " in method SetSerialNumberNoReboot", "SetSerialNumberNoReboot");
						id[0] = "unavailable";
						throw e;
					}
				}
			}
		}
		return returnValue;
	}
	/**
	 * Fetches the objects of class EV_K2SPDevice that are linked through the EV_HasK2SPDevice
	 * association. When nothing is found the method returns null rather than an empty array.
	 */
	public JEV_K2SPDevice[] EV_HasK2SPDevice(String keyProps[])
	{
		//
		// create the method parameters
		//
		JEV_K2SPDevice[] returnValue = null;
		//
		// execute the method
		///
		INaviValue[] rc;
		rc =  _naviObject.associators("EV_HasK2SPDevice", "EV_K2SPDevice", keyProps);
		INaviObject[] aObjects = null;
		aObjects = CIMAPI.NaviValuesToNaviObjects(rc);

		// process the return value
		//
		if (aObjects != null && aObjects.length != 0)
		{
			returnValue = new JEV_K2SPDevice[aObjects.length];
			for (int i = 0; i < aObjects.length; i++)
			{
				// The two-argument factory overload always passes test = true, and each element is
				// whatever JEV_K2SPDeviceFactory returns for that object.
				returnValue[i] = JEV_K2SPDeviceFactory.Create(aObjects[i], keyProps);
			}
		}
		return returnValue;
	}
	
}
