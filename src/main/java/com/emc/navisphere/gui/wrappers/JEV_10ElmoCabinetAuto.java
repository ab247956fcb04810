/*
 * Wraps an EV_10ElmoCabinet object on top of JEV_Cabinet and adds typed property readers, a call
 * to the Update10ElmoCabinet method, and five association lookups that return arrays of device
 * wrappers. Each reader calls testProperty, reads the named property from the inherited
 * _naviObject, and on failure logs under the EV_10ElmoCabinet category and rethrows.
 * Update10ElmoCabinet sends another cabinet's instance name as its single RightHandSide parameter
 * and turns the returned value into a boolean. Each lookup asks _naviObject for the associators of
 * one association and result class, converts them with CIMAPI, and wraps each result through the
 * matching factory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/********************************************************************************************
*  This class encapsulates the EV_10ElmoCabinet CIM class.
********************************************************************************************/

public class JEV_10ElmoCabinetAuto
	extends JEV_Cabinet
{

	/*************************************************************
	* Constructor
	*************************************************************/
	public JEV_10ElmoCabinetAuto(INaviObject naviObject)
	{
		super(naviObject);
	}

	/*************************************************************
	* Constructor
	*************************************************************/
	public JEV_10ElmoCabinetAuto(INaviObject naviObject, boolean keysOnly)
	{
		super(naviObject, keysOnly);
	}

	/*************************************************************
	* Constructor
	*************************************************************/
	public JEV_10ElmoCabinetAuto(INaviObject naviObject, String[] attributes)
	{
		super(naviObject, attributes);
	}

	/*************************************************************
	* Constructor
	*************************************************************/
	public JEV_10ElmoCabinetAuto(INaviObject naviObject, boolean keysOnly, String[] attributes)
	{
		super(naviObject, keysOnly, attributes);
	}

	/**************************************************************
	* Get property NumberOfFans
	**************************************************************/
	public long NumberOfFans()
			throws Exception
	{
		// Six getters share this shape: the property is read with getAsUInt into a long. The 0
		// default is never returned, because success overwrites it and failure rethrows.
		long value = 0;
		// testProperty is called outside the try, so an exception it throws skips the log entry
		// below.
		testProperty("NumberOfFans");

		try
		{
			value = _naviObject.getPropertyByName("NumberOfFans").getValue().getAsUInt();
		}
		catch(Exception e)
		{

			// The entry names both the property and the CIM class. The exception is then rethrown
			// unchanged, so its type and stack reach the caller.
			JNfxLog.ERROR("Exception detected obtaining property NumberOfFans in class EV_10ElmoCabinet", "EV_10ElmoCabinet");
			throw(e);

		}
		return(value);
	}

	/**************************************************************
	* Get property NumberOfPowerSupplies
	**************************************************************/
	public long NumberOfPowerSupplies()
			throws Exception
	{
		long value = 0;
		testProperty("NumberOfPowerSupplies");

		try
		{
			value = _naviObject.getPropertyByName("NumberOfPowerSupplies").getValue().getAsUInt();
		}
		catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property NumberOfPowerSupplies in class EV_10ElmoCabinet", "EV_10ElmoCabinet");
			throw(e);

		}
		return(value);
	}

	/**************************************************************
	* Get property NumberOfSPs
	**************************************************************/
	public long NumberOfSPs()
			throws Exception
	{
		long value = 0;
		testProperty("NumberOfSPs");

		try
		{
			value = _naviObject.getPropertyByName("NumberOfSPs").getValue().getAsUInt();
		}
		catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property NumberOfSPs in class EV_10ElmoCabinet", "EV_10ElmoCabinet");
			throw(e);

		}
		return(value);
	}

	/**************************************************************
	* Get property NumberOfBatteries
	**************************************************************/
	public long NumberOfBatteries()
			throws Exception
	{
		long value = 0;
		testProperty("NumberOfBatteries");

		try
		{
			value = _naviObject.getPropertyByName("NumberOfBatteries").getValue().getAsUInt();
		}
		catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property NumberOfBatteries in class EV_10ElmoCabinet", "EV_10ElmoCabinet");
			throw(e);

		}
		return(value);
	}

	/**************************************************************
	* Get property IsTelmoConfiguration
	**************************************************************/
	public boolean IsTelmoConfiguration()
			throws Exception
	{
		// The only boolean reader here uses getAsBool. As with the unsigned readers, false is a
		// placeholder that a successful read replaces and a failure never returns.
		boolean value = false;
		testProperty("IsTelmoConfiguration");

		try
		{
			value = _naviObject.getPropertyByName("IsTelmoConfiguration").getValue().getAsBool();
		}
		catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property IsTelmoConfiguration in class EV_10ElmoCabinet", "EV_10ElmoCabinet");
			throw(e);

		}
		return(value);
	}

	/**************************************************************
	* Get property NumberOfDiskColumns
	**************************************************************/
	public long NumberOfDiskColumns()
			throws Exception
	{
		long value = 0;
		testProperty("NumberOfDiskColumns");

		try
		{
			value = _naviObject.getPropertyByName("NumberOfDiskColumns").getValue().getAsUInt();
		}
		catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property NumberOfDiskColumns in class EV_10ElmoCabinet", "EV_10ElmoCabinet");
			throw(e);

		}
		return(value);
	}

	/**************************************************************
	* Get property NumberOfDiskRows
	**************************************************************/
	public long NumberOfDiskRows()
			throws Exception
	{
		long value = 0;
		testProperty("NumberOfDiskRows");

		try
		{
			value = _naviObject.getPropertyByName("NumberOfDiskRows").getValue().getAsUInt();
		}
		catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property NumberOfDiskRows in class EV_10ElmoCabinet", "EV_10ElmoCabinet");
			throw(e);

		}
		return(value);
	}

	/*************************************************************
	* Execute method Update10ElmoCabinet
	*************************************************************/
	public boolean Update10ElmoCabinet(JEV_10ElmoCabinet rightHandSide)
			throws Exception
	{
		INaviValue value;
		// Stays false when executeMethod returns null, so false can mean either a false result or
		// no returned value at all.
		boolean returnval = false;

		// Create the parameter

		Param param1 = new Param("RightHandSide", rightHandSide.getNaviObject().getInstanceName());
		// rightHandSide must be non-null, because its navi object's instance name is read to build
		// the single RightHandSide parameter placed in this array.
		INaviActualParameter[] parameterArray = {param1};
		// An empty list is supplied for output parameters, and nothing is read back from it after
		// the call.
		ParamArrayList returnParams = new ParamArrayList();

		// Execute the method

		value = _naviObject.executeMethod("Update10ElmoCabinet", parameterArray, returnParams);
		// Only the boolean conversion is inside a try. An exception from executeMethod itself
		// reaches the caller without a log entry.
		if (value != null)
		{

			// Get the return value

			try
			{
				returnval = value.getAsBool();
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method Update10ElmoCabinet obtaining return result", "Update10ElmoCabinet");
				throw e;
			}
		}

		return(returnval);

	}

	/*************************************************************
	* Get object association from EV_HasDisk
	*************************************************************/
	public JEV_DiskDevice[] EV_HasDisk(String[] propertyList)
	{
		// Stays null unless at least one associated object comes back, so callers receive null
		// rather than an empty array and must check for it before iterating.
		JEV_DiskDevice[]		ret = null;
		INaviObject[]	objs;
		INaviValue[]	vals;

		// The same propertyList goes to the associators query and to every factory call below, so
		// one attribute list shapes both the query and the wrappers.
		vals = _naviObject.associators("EV_HasDisk", "EV_DiskDevice", propertyList);
		objs = CIMAPI.NaviValuesToNaviObjects(vals);

		// Covers both a null conversion result and an empty one. For example, three associated
		// disks give objs.length 3 and a three-element array, while none give null.
		if ((objs == null) || (objs.length == 0))
			return(ret);

		int len = objs.length;
		ret = new JEV_DiskDevice[len];

		// Each slot holds whatever JEV_DiskDeviceFactory.Create returns for the object at the same
		// index, in the order CIMAPI produced them.
		for(int i = 0; i < len; i++)
			ret[i] = JEV_DiskDeviceFactory.Create(objs[i], propertyList);

		return(ret);

	}

	/*************************************************************
	* Get object association from EV_HasFan
	*************************************************************/
	public JEV_FanDevice[] EV_HasFan(String[] propertyList)
	{
		// Same lookup as EV_HasDisk, here following EV_HasFan to EV_FanDevice and wrapping with
		// JEV_FanDeviceFactory; no results again gives null.
		JEV_FanDevice[]		ret = null;
		INaviObject[]	objs;
		INaviValue[]	vals;

		vals = _naviObject.associators("EV_HasFan", "EV_FanDevice", propertyList);
		objs = CIMAPI.NaviValuesToNaviObjects(vals);

		if ((objs == null) || (objs.length == 0))
			return(ret);

		int len = objs.length;
		ret = new JEV_FanDevice[len];

		for(int i = 0; i < len; i++)
			ret[i] = JEV_FanDeviceFactory.Create(objs[i], propertyList);

		return(ret);

	}

	/*************************************************************
	* Get object association from EV_HasPowerSupply
	*************************************************************/
	public JEV_PowerDevice[] EV_HasPowerSupply(String[] propertyList)
	{
		// Same lookup through EV_HasPowerSupply for EV_PowerDevice results, wrapped by
		// JEV_PowerDeviceFactory.
		JEV_PowerDevice[]		ret = null;
		INaviObject[]	objs;
		INaviValue[]	vals;

		vals = _naviObject.associators("EV_HasPowerSupply", "EV_PowerDevice", propertyList);
		objs = CIMAPI.NaviValuesToNaviObjects(vals);

		if ((objs == null) || (objs.length == 0))
			return(ret);

		int len = objs.length;
		ret = new JEV_PowerDevice[len];

		for(int i = 0; i < len; i++)
			ret[i] = JEV_PowerDeviceFactory.Create(objs[i], propertyList);

		return(ret);

	}

	/*************************************************************
	* Get object association from EV_HasSP
	*************************************************************/
	public JEV_ElmoSPDevice[] EV_HasSP(String[] propertyList)
	{
		// Same lookup through EV_HasSP for EV_ElmoSPDevice results, wrapped by
		// JEV_ElmoSPDeviceFactory.
		JEV_ElmoSPDevice[]		ret = null;
		INaviObject[]	objs;
		INaviValue[]	vals;

		vals = _naviObject.associators("EV_HasSP", "EV_ElmoSPDevice", propertyList);
		objs = CIMAPI.NaviValuesToNaviObjects(vals);

		if ((objs == null) || (objs.length == 0))
			return(ret);

		int len = objs.length;
		ret = new JEV_ElmoSPDevice[len];

		for(int i = 0; i < len; i++)
			ret[i] = JEV_ElmoSPDeviceFactory.Create(objs[i], propertyList);

		return(ret);

	}

	/*************************************************************
	* Get object association from EV_HasBattery
	*************************************************************/
	public JEV_BatteryDevice[] EV_HasBattery(String[] propertyList)
	{
		// Same lookup through EV_HasBattery for EV_BatteryDevice results, wrapped by
		// JEV_BatteryDeviceFactory; an empty association yields null.
		JEV_BatteryDevice[]		ret = null;
		INaviObject[]	objs;
		INaviValue[]	vals;

		vals = _naviObject.associators("EV_HasBattery", "EV_BatteryDevice", propertyList);
		objs = CIMAPI.NaviValuesToNaviObjects(vals);

		if ((objs == null) || (objs.length == 0))
			return(ret);

		int len = objs.length;
		ret = new JEV_BatteryDevice[len];

		for(int i = 0; i < len; i++)
			ret[i] = JEV_BatteryDeviceFactory.Create(objs[i], propertyList);

		return(ret);

	}

}
