/*
 * Wraps one managed subsystem object held in the inherited _naviObject and exposes remote calls
 * plus an association lookup to its cabinets. Each call builds named parameters, runs
 * executeMethod and converts the returned INaviValue, logging and rethrowing any conversion
 * failure. Only SetIdNoReboot reads an output parameter back from paramsToPrint into the caller's
 * holder array. The cabinet lookup turns its associators through CIMAPI into INaviObjects, then
 * into wrappers built by JEV_K1CabinetFactory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_K1SubsystemAuto extends JEV_KFlareSubsystem
{
	public JEV_K1SubsystemAuto(INaviObject naviObject)
	{
		super(naviObject);
	}

	public JEV_K1SubsystemAuto(INaviObject naviObject, boolean test)
	{
		super(naviObject, test);
	}

	public JEV_K1SubsystemAuto(INaviObject naviObject, String keyProps[])
	{
		super(naviObject, keyProps);
	}

	public JEV_K1SubsystemAuto(INaviObject naviObject, boolean test, String keyProps[])
	{
		super(naviObject, test, keyProps);
	}

	public boolean UpdateK1Subsystem(JEV_K1Subsystem updateSource) throws Exception
	{
		//
		// create the method parameters
		//
		boolean returnValue = false;
		// The source is passed by instance name, and a null updateSource throws
		// NullPointerException before the call is made.
		Param updateSourceParam = new Param("updateSource",updateSource.getNaviObject().getInstanceName());

		INaviActualParameter params[] = new INaviActualParameter[]
			{updateSourceParam
		};
		//
		// execute the method
		//
		ParamArrayList paramsToPrint = new ParamArrayList();
		INaviValue rc = _naviObject.executeMethod("UpdateK1Subsystem", params, paramsToPrint);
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
				JNfxLog.ERROR("Exception generated in method UpdateK1Subsystem" + "obtaining return result", "UpdateK1Subsystem");
				throw e;
			}
		}
		// false stands both for an absent return value and for a false result.
		return returnValue;
	}
	
	/**
	 * SetId sends a plain String as "newId" and reads no output parameter back; a null rc yields a
	 * null JEV_ERROR.
	 */
	public JEV_ERROR SetId(String id) throws Exception
	{
		//
		// create the method parameters
		//
		JEV_ERROR returnValue = null;
		Param idParam = new Param("newId", id);

		INaviActualParameter params[] = new INaviActualParameter[]
			{idParam
		};
		//
		// execute the method
		//
		ParamArrayList paramsToPrint = new ParamArrayList();
		INaviValue rc = _naviObject.executeMethod("SetId", params, paramsToPrint);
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
				JNfxLog.ERROR("Exception generated in method SetId" + "obtaining return result", "SetId");
				throw e;
			}
		}
		return returnValue;
	}
	/**
	 * id is an in/out holder that needs at least one element; element 0 is sent as "id" and may be
	 * overwritten afterwards.
	 */
	public JEV_ERROR SetIdNoReboot(String id[]) throws Exception
	{
		//
		// create the method parameters
		//
		JEV_ERROR returnValue = null;
		Param idParam = new Param("id",id[0]);

		INaviActualParameter params[] = new INaviActualParameter[]
			{idParam
		};
		//
		// execute the method
		//
		ParamArrayList paramsToPrint = new ParamArrayList();
		INaviValue rc = _naviObject.executeMethod("SetIdNoReboot", params, paramsToPrint);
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
				JNfxLog.ERROR("Exception generated in method SetIdNoReboot" + "obtaining return result", "SetIdNoReboot");
				throw e;
			}
		}
		// Scans the returned parameters for "id". An array value contributes its first element and
		// a scalar is copied directly; with no match the holder keeps the sent value.
		INaviActualParameter[] paramsArray = new INaviActualParameter[paramsToPrint.size()];
		paramsArray = (INaviActualParameter[])paramsToPrint.toArray(paramsArray);
		for (int i = 0; i < paramsArray.length; i++)
		{
			if (paramsArray[i] != null)
			{
				if (paramsArray[i].getName().compareTo("id") == 0)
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
						JNfxLog.ERROR("Exception retrieving output parameter id" + " in method SetIdNoReboot", "SetIdNoReboot");
						// The holder is set to "unavailable" before the exception is rethrown.
						id[0] = "unavailable";
						throw e;
					}
				}
			}
		}
		return returnValue;
	}
	
	/**
	 * Returns null when no EV_K1Cabinet is associated through EV_HasK1. An entry is null wherever
	 * the factory rejects the object's class name.
	 */
	public JEV_K1Cabinet[] EV_HasK1(String keyProps[])
	{
		//
		// create the method parameters
		//
		JEV_K1Cabinet[] returnValue = null;
		//
		// execute the method
		///
		INaviValue[] rc;
		rc =  _naviObject.associators("EV_HasK1", "EV_K1Cabinet", keyProps);
		INaviObject[] aObjects = null;
		aObjects = CIMAPI.NaviValuesToNaviObjects(rc);

		// process the return value
		//
		if (aObjects != null && aObjects.length != 0)
		{
			returnValue = new JEV_K1Cabinet[aObjects.length];
			for (int i = 0; i < aObjects.length; i++)
			{
				returnValue[i] = JEV_K1CabinetFactory.Create(aObjects[i], keyProps);
			}
		}
		return returnValue;
	}
	
}
