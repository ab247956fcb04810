package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 *	JEV_DeviceFactory examines cim objects and returns the appropriate
 *	JEV_Object wrapper.
 */
public class JEV_DeviceFactory
{
	/**
	 *	Create method. Returns the proper JEV_Object subclass
	 *	based on the type of the incoming object.
	 *	(example
	 *		JEV_Device jev = JEV_DeviceFactory.Create(cimObject);
	 *	)
	 *	@param no the object to wrap
	 *	@return return a JEV_Object subclass instance
	 */
	public static JEV_Device Create(INaviObject no)
	{
		// expectNull defaults to false and no property list is passed.
		return Create(no, false, null);
	}
	
	/**
	 *	Create method. Returns the proper JEV_Object subclass
	 *	based on the type of the incoming object.
	 *	(example
	 *		JEV_Device jev = JEV_DeviceFactory.Create(cimObject, true);
	 *	)
	 *	@param no the object to wrap
	 *	@param expectNull flag passed on to the wrapper constructor
	 *	@return return a JEV_Object subclass instance
	 */
	public static JEV_Device Create(INaviObject no, boolean expectNull)
	{
		// The caller's flag is kept, and no property list is passed.
		return Create(no, expectNull, null);
	}
	
	/**
	 *	Create an object that has been prefetched with
	 *	the specified properties. Returns the proper
	 *	JEV_Object subclass based on the type of the incoming object.
	 *	(example
	 *		String propertyList[] = { "Name", "Address" };
	 *		JEV_Device jev = JEV_DeviceFactory.Create(cimObject, propertyList);
	 *	)
	 *	@param no the object to wrap
	 *	@param	propertyList an array of property names that this object has
	 *	been prefetched with
	 *	@return return a JEV_Object subclass instance
	 */
	public static JEV_Device Create(INaviObject no, String [] propertyList)
	{
		// Unlike the other overloads, this one always forces expectNull to true when a property
		// list is given. For example, Create(no) becomes (no, false, null), while Create(no, list)
		// becomes (no, true, list).
		return Create(no, true, propertyList);
	}
	
	/**
	 *	Create an object that has been prefetched with
	 *	the specified properties. Returns the proper
	 *	JEV_Object subclass based on the type of the incoming object.
	 *	(example
	 *		String propertyList[] = { "Name", "Address" };
	 *		JEV_Device jev = JEV_DeviceFactory.Create(cimObject, true, propertyList);
	 *	)
	 *	@param no the object to wrap
	 *	@param expectNull flag passed on to the wrapper constructor
	 *	@param	propertyList an array of property names that this object has
	 *	been prefetched with
	 *	@return return a JEV_Object subclass instance
	 */
	public static JEV_Device Create(INaviObject no, boolean expectNull, String [] propertyList)
	{
		JEV_Device jeReturnValue = null;
		// no must not be null, and neither may the instance name it returns; otherwise this line
		// throws NullPointerException before any factory is tried.
		String className = no.getInstanceName().getClassName();
		
		// If the input class is "EV_Device" simply return
		// that class of device.
		if (className.equals("EV_Device"))
		{
			// Only the exact, case-sensitive class name "EV_Device" gets the base wrapper. Every
			// other name goes to the sub-factories below.
			jeReturnValue = new JEV_Device(no, expectNull, propertyList);
		}
		else
		{
			// OK, it's not the base class, check the derived classes
			// by calling the specific sub-factories until one of them
			// returns a non-null object.
			if (jeReturnValue == null)
				jeReturnValue = JEV_BatteryDeviceFactory.Create(no,
					expectNull, propertyList);
			// Sub-factories are tried in this fixed order, and the first non-null result wins.
			// Moving one earlier changes which wrapper an object accepted by several of them would
			// get.
			if (jeReturnValue == null)
				jeReturnValue = JEV_FanDeviceFactory.Create(no,
					expectNull, propertyList);
			if (jeReturnValue == null)
				jeReturnValue = JEV_InterposerDeviceFactory.Create(no,
					expectNull, propertyList);
			if (jeReturnValue == null)
				jeReturnValue = JEV_LCCDeviceFactory.Create(no,
					expectNull, propertyList);
			if (jeReturnValue == null)
				jeReturnValue = JEV_PowerDeviceFactory.Create(no,
					expectNull, propertyList);
			if (jeReturnValue == null)
				jeReturnValue = JEV_SPDeviceFactory.Create(no,
					expectNull, propertyList);
			if (jeReturnValue == null)
				jeReturnValue = JEV_DiskDeviceFactory.Create(no,
					expectNull, propertyList);
			if (jeReturnValue == null)
				jeReturnValue = JEV_IOModuleDeviceFactory.Create(no,
					expectNull, propertyList);
			if (jeReturnValue == null)
				jeReturnValue = JEV_IOCarrierDeviceFactory.Create(no,
					expectNull, propertyList);
			if (jeReturnValue == null)
				jeReturnValue = JEV_NVRAMCardDeviceFactory.Create(no,
					expectNull, propertyList);
			if (jeReturnValue == null)
				jeReturnValue = JEV_SPSubDeviceFactory.Create(no,
					expectNull, propertyList);
		}
		// This is null when neither the base name nor any sub-factory matched. An unknown class
		// name gives the caller no error, only null.
		return jeReturnValue;
	}
	
}
