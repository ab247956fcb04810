package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Builds the JEV_SPPortPerformance wrapper for an INaviObject. Only the agent class name
 * EV_SPPortPerformance is recognized, so every overload can return null.
 */
public class JEV_SPPortPerformanceFactory {

	/**
	 * Automatically creates a JEV_SPPortPerformance object of the correct class (i.e., the most derived base class) from the INaviObject passed in as a parameter
	 * @param naviObject	An INaviObject
	 * @return	JEV_SPPortPerformance	A derived class from the object of the most derived class
	 * @see com.emc.navisphere.commapi.interfaces.INaviObject
	 * @see com.emc.navisphere.gui.wrappers.JEV_SPPortPerformance
	 * @returnType public
	 */
	static public JEV_SPPortPerformance Create(INaviObject naviObject)
	{
		// Uses the defaults: prefetch off and no restriction on source classes.
		return Create(naviObject, false, null);
	}
	
	/**
	 * Automatically creates a JEV_SPPortPerformance object of the correct class (i.e., the most derived base class) from the INaviObject passed in as a parameter<br>
	 * If prefetch is true, this method automatically prefetches all immediate properties.
	 * @param naviObject	An INaviObject
	 * @param prefetch	A boolean indicating whether to do a query of all immediate properties (or not)
	 * @return JEV_SPPortPerformance	A derived class from the object of the most derived class
	 * @see com.emc.navisphere.commapi.interfaces.INaviObject
	 * @see com.emc.navisphere.gui.wrappers.JEV_SPPortPerformance
	 * @returnType public
	 */
	static public JEV_SPPortPerformance Create(INaviObject naviObject, boolean prefetch)
	{
		// Leaves the source classes unrestricted, so any requested prefetch covers all of them.
		return Create(naviObject, prefetch, null);
	}
	
	/**
	 * Automatically creates a JEV_SPPortPerformance object of the correct class (i.e., the most derived base class) from the INaviObject passed in as a parameter<br>
	 * If sourceClasses is not null, ONLY those sourceClasses are prefetched.
	 * @param naviObject	An INaviObject
	 * @param sourceClasses	An array of Strings containing classnames from which to perform the prefetch
	 * @return JEV_SPPortPerformance	A derived class from the object of the most derived class
	 * @see com.emc.navisphere.commapi.interfaces.INaviObject
	 * @see com.emc.navisphere.gui.wrappers.JEV_SPPortPerformance
	 * @returnType public
	 */
	static public JEV_SPPortPerformance Create(INaviObject naviObject, String [] sourceClasses)
	{
		// Passing source classes forces prefetch on, since the array only narrows what is
		// prefetched.
		return Create(naviObject, true, sourceClasses);
	}
	
	/**
	 * Automatically creates a JEV_SPPortPerformance object of the correct class (i.e., the most derived base class) from the INaviObject passed in as a parameter<br>
	 * If prefetch is true, this method automatically prefetches all immediate properties.<br>
	 * If sourceClasses is not null, ONLY those sourceClasses are prefetched.<br>
	 * @param naviObject	An INaviObject
	 * @param prefetch	A boolean indicating whether or not to do a query of all immediate properties 
	 * @param sourceClasses	An array of Strings containing classnames from which to perform the prefetch
	 * @return JEV_SPPortPerformance	A derived class from the object of the most derived class
	 * @see com.emc.navisphere.commapi.interfaces.INaviObject
	 * @see com.emc.navisphere.gui.wrappers.JEV_SPPortPerformance
	 * @returnType public
	 */
	static public JEV_SPPortPerformance Create(INaviObject naviObject, boolean prefetch, String [] sourceClasses)
	{
		JEV_SPPortPerformance returnValue = null;			

		
		
		// Exact, case-sensitive comparison. Any other class name gives null, and a null naviObject
		// throws NullPointerException here.
		if (naviObject.getInstanceName().getClassName().equals("EV_SPPortPerformance"))
		{
			returnValue = new JEV_SPPortPerformance(naviObject, prefetch, sourceClasses);
		}


		
		// Null when the name did not match, so callers must test the result before calling getters
		// on it.
		return returnValue;
	}
}
