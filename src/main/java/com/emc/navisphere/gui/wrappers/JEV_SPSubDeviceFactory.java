package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Builds the JEV_SPSubDevice wrapper for an INaviObject. Only the agent class name EV_SPSubDevice
 * is recognized, so each overload may return null.
 */
public class JEV_SPSubDeviceFactory {

	/**
	 * Automatically creates a JEV_SPSubDevice object of the correct class (i.e., the most derived base class) from the INaviObject passed in as a parameter
	 * @param naviObject	An INaviObject
	 * @return	JEV_SPSubDevice	A derived class from the object of the most derived class
	 * @see com.emc.navisphere.commapi.interfaces.INaviObject
	 * @see com.emc.navisphere.gui.wrappers.JEV_SPSubDevice
	 * @returnType public
	 */
	static public JEV_SPSubDevice Create(INaviObject naviObject)
	{
		// Uses the defaults: prefetch off and no source-class filter.
		return Create(naviObject, false, null);
	}
	
	/**
	 * Automatically creates a JEV_SPSubDevice object of the correct class (i.e., the most derived base class) from the INaviObject passed in as a parameter<br>
	 * If prefetch is true, this method automatically prefetches all immediate properties.
	 * @param naviObject	An INaviObject
	 * @param prefetch	A boolean indicating whether to do a query of all immediate properties (or not)
	 * @return JEV_SPSubDevice	A derived class from the object of the most derived class
	 * @see com.emc.navisphere.commapi.interfaces.INaviObject
	 * @see com.emc.navisphere.gui.wrappers.JEV_SPSubDevice
	 * @returnType public
	 */
	static public JEV_SPSubDevice Create(INaviObject naviObject, boolean prefetch)
	{
		// Leaves the source classes unrestricted for whatever prefetch is requested.
		return Create(naviObject, prefetch, null);
	}
	
	/**
	 * Automatically creates a JEV_SPSubDevice object of the correct class (i.e., the most derived base class) from the INaviObject passed in as a parameter<br>
	 * If sourceClasses is not null, ONLY those sourceClasses are prefetched.
	 * @param naviObject	An INaviObject
	 * @param sourceClasses	An array of Strings containing classnames from which to perform the prefetch
	 * @return JEV_SPSubDevice	A derived class from the object of the most derived class
	 * @see com.emc.navisphere.commapi.interfaces.INaviObject
	 * @see com.emc.navisphere.gui.wrappers.JEV_SPSubDevice
	 * @returnType public
	 */
	static public JEV_SPSubDevice Create(INaviObject naviObject, String [] sourceClasses)
	{
		// Giving source classes switches prefetch on, because the array only limits the prefetch.
		return Create(naviObject, true, sourceClasses);
	}
	
	/**
	 * Automatically creates a JEV_SPSubDevice object of the correct class (i.e., the most derived base class) from the INaviObject passed in as a parameter<br>
	 * If prefetch is true, this method automatically prefetches all immediate properties.<br>
	 * If sourceClasses is not null, ONLY those sourceClasses are prefetched.<br>
	 * @param naviObject	An INaviObject
	 * @param prefetch	A boolean indicating whether or not to do a query of all immediate properties 
	 * @param sourceClasses	An array of Strings containing classnames from which to perform the prefetch
	 * @return JEV_SPSubDevice	A derived class from the object of the most derived class
	 * @see com.emc.navisphere.commapi.interfaces.INaviObject
	 * @see com.emc.navisphere.gui.wrappers.JEV_SPSubDevice
	 * @returnType public
	 */
	static public JEV_SPSubDevice Create(INaviObject naviObject, boolean prefetch, String [] sourceClasses)
	{
		JEV_SPSubDevice returnValue = null;			

		
		
		// Exact, case-sensitive match. Other class names produce null, and a null naviObject
		// throws NullPointerException here.
		if (naviObject.getInstanceName().getClassName().equals("EV_SPSubDevice"))
		{
			returnValue = new JEV_SPSubDevice(naviObject, prefetch, sourceClasses);
		}


		
		// Null on a mismatch, so callers must check before using the wrapper.
		return returnValue;
	}
}
