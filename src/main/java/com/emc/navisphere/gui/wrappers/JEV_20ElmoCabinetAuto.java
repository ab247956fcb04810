/*
 * Wraps an EV_20ElmoCabinet object on top of JEV_Cabinet, with six unsigned property readers, a
 * call to the Update20ElmoCabinet method, and five association lookups returning device wrapper
 * arrays. Each reader calls testProperty, then reads the property by name from the inherited
 * _naviObject through getAsUInt; any failure is logged under the EV_20ElmoCabinet category and
 * rethrown. The update sends another cabinet's instance name as the RightHandSide parameter and
 * reads a boolean back. Each lookup queries associators for one association and result class,
 * converts them with CIMAPI, and wraps each through the matching device factory.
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
* This class encapsulates the EV_20ElmoCabinet CIM class.
*/

public class JEV_20ElmoCabinetAuto
	extends JEV_Cabinet
{

	/*************************************************************
	* Constructor
	*************************************************************/
	public JEV_20ElmoCabinetAuto(INaviObject naviObject)
	{
		super(naviObject);
	}

	/*************************************************************
	* Constructor
	*************************************************************/
	public JEV_20ElmoCabinetAuto(INaviObject naviObject, boolean keysOnly)
	{
		super(naviObject, keysOnly);
	}

	/*************************************************************
	* Constructor
	*************************************************************/
	public JEV_20ElmoCabinetAuto(INaviObject naviObject, String[] attributes)
	{
		super(naviObject, attributes);
	}

	/*************************************************************
	* Constructor
	*************************************************************/
	public JEV_20ElmoCabinetAuto(INaviObject naviObject, boolean keysOnly, String[] attributes)
	{
		super(naviObject, keysOnly, attributes);
	}

	/**************************************************************
	* Get property NumberOfFans
	**************************************************************/
	public long NumberOfFans()
		throws Exception
	{
		// The 0 default is never returned: a successful getAsUInt read replaces it, and a failed
		// one rethrows. The result is held in a long.
		long value = 0;
		// testProperty sits outside the try, so anything it throws reaches the caller without the
		// log entry below.
		testProperty("NumberOfFans");

		try
		{
			value = _naviObject.getPropertyByName("NumberOfFans").getValue().getAsUInt();
		}
		catch(Exception e)
		{

			// The entry names the property and the CIM class. The same exception object is then
			// rethrown, so callers see the original failure.
			JNfxLog.ERROR("Exception detected obtaining property NumberOfFans in class EV_20ElmoCabinet", "EV_20ElmoCabinet");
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
		// Same pattern as NumberOfFans, for NumberOfPowerSupplies; the later readers for SPs,
		// batteries, disk columns and disk rows repeat it.
		testProperty("NumberOfPowerSupplies");

		try
		{
			value = _naviObject.getPropertyByName("NumberOfPowerSupplies").getValue().getAsUInt();
		}
		catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property NumberOfPowerSupplies in class EV_20ElmoCabinet", "EV_20ElmoCabinet");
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

			JNfxLog.ERROR("Exception detected obtaining property NumberOfSPs in class EV_20ElmoCabinet", "EV_20ElmoCabinet");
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

			JNfxLog.ERROR("Exception detected obtaining property NumberOfBatteries in class EV_20ElmoCabinet", "EV_20ElmoCabinet");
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

			JNfxLog.ERROR("Exception detected obtaining property NumberOfDiskColumns in class EV_20ElmoCabinet", "EV_20ElmoCabinet");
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

			JNfxLog.ERROR("Exception detected obtaining property NumberOfDiskRows in class EV_20ElmoCabinet", "EV_20ElmoCabinet");
			throw(e);

		}
		return(value);
	}

	/*************************************************************
	* Execute method Update20ElmoCabinet
	*************************************************************/
	public boolean Update20ElmoCabinet(JEV_20ElmoCabinet rightHandSide)
		throws Exception
	{
		INaviValue value;
		// Stays false if executeMethod returns null, so false does not distinguish a false result
		// from no returned value.
		boolean returnval = false;

		// Create the parameter

		Param param1 = new Param("RightHandSide", rightHandSide.getNaviObject().getInstanceName());
		// rightHandSide must be non-null, since its navi object's instance name fills the single
		// RightHandSide entry of this array.
		INaviActualParameter[] parameterArray = {param1};
		// An empty output-parameter list is passed in, and it is not examined after the call.
		ParamArrayList returnParams = new ParamArrayList();

		// Execute the method

		value = _naviObject.executeMethod("Update20ElmoCabinet", parameterArray, returnParams);
		// Only the conversion to boolean is guarded. Exceptions from executeMethod propagate
		// without being logged here.
		if (value != null)
		{

			// Get the return value

			try
			{
				returnval = value.getAsBool();
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method Update20ElmoCabinet obtaining return result", "Update20ElmoCabinet");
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
		// Stays null unless objects are found, so an absent association gives null and not a
		// zero-length array.
		JEV_DiskDevice[]		ret = null;
		INaviObject[]	objs;
		INaviValue[]	vals;

		// propertyList is passed both to the associators query and to each factory call below.
		vals = _naviObject.associators("EV_HasDisk", "EV_DiskDevice", propertyList);
		objs = CIMAPI.NaviValuesToNaviObjects(vals);

		// Handles both a null and an empty conversion result. For example, four associated disks
		// give a four-element array, while zero give null.
		if ((objs == null) || (objs.length == 0))
			return(ret);

		int len = objs.length;
		ret = new JEV_DiskDevice[len];

		// Each index receives the factory's result for the object at that index, keeping CIMAPI's
		// order.
		for(int i = 0; i < len; i++)
			ret[i] = JEV_DiskDeviceFactory.Create(objs[i], propertyList);

		return(ret);

	}

	/*************************************************************
	* Get object association from EV_HasFan
	*************************************************************/
	public JEV_FanDevice[] EV_HasFan(String[] propertyList)
	{
		// Same steps as EV_HasDisk, via EV_HasFan to EV_FanDevice, wrapped by
		// JEV_FanDeviceFactory.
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
		// Same steps via EV_HasPowerSupply to EV_PowerDevice, wrapped by JEV_PowerDeviceFactory.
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
		// Same steps via EV_HasSP to EV_ElmoSPDevice, wrapped by JEV_ElmoSPDeviceFactory.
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
		// Same steps via EV_HasBattery to EV_BatteryDevice, wrapped by JEV_BatteryDeviceFactory;
		// no results give null.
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
