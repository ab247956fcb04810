package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Builds the JEV_SPPort wrapper for an INaviObject. It recognizes only one agent class name, so
 * every Create overload can return null.
 */
public class JEV_SPPortFactory {

	/**
	 * Automatically creates a JEV_SPPort object of the correct class (i.e., the most derived base class) from the INaviObject passed in as a parameter
	 * @param naviObject	An INaviObject
	 * @return	JEV_SPPort	A derived class from the object of the most derived class
	 * @see com.emc.navisphere.commapi.interfaces.INaviObject
	 * @see com.emc.navisphere.gui.wrappers.JEV_SPPort
	 * @returnType public
	 */
	static public JEV_SPPort Create(INaviObject naviObject)
	{
		// Uses the defaults: no prefetch and no source-class filter.
		return Create(naviObject, false, null);
	}
	
	/**
	 * Automatically creates a JEV_SPPort object of the correct class (i.e., the most derived base class) from the INaviObject passed in as a parameter<br>
	 * If prefetch is true, this method automatically prefetches all immediate properties.
	 * @param naviObject	An INaviObject
	 * @param prefetch	A boolean indicating whether to do a query of all immediate properties (or not)
	 * @return JEV_SPPort	A derived class from the object of the most derived class
	 * @see com.emc.navisphere.commapi.interfaces.INaviObject
	 * @see com.emc.navisphere.gui.wrappers.JEV_SPPort
	 * @returnType public
	 */
	static public JEV_SPPort Create(INaviObject naviObject, boolean prefetch)
	{
		// No source-class filter, so a prefetch, when requested, is not limited to particular
		// classes.
		return Create(naviObject, prefetch, null);
	}
	
	/**
	 * Automatically creates a JEV_SPPort object of the correct class (i.e., the most derived base class) from the INaviObject passed in as a parameter<br>
	 * If sourceClasses is not null, ONLY those sourceClasses are prefetched.
	 * @param naviObject	An INaviObject
	 * @param sourceClasses	An array of Strings containing classnames from which to perform the prefetch
	 * @return JEV_SPPort	A derived class from the object of the most derived class
	 * @see com.emc.navisphere.commapi.interfaces.INaviObject
	 * @see com.emc.navisphere.gui.wrappers.JEV_SPPort
	 * @returnType public
	 */
	static public JEV_SPPort Create(INaviObject naviObject, String [] sourceClasses)
	{
		// Supplying source classes turns prefetch on, because the list only restricts what is
		// prefetched.
		return Create(naviObject, true, sourceClasses);
	}
	
	/**
	 * Automatically creates a JEV_SPPort object of the correct class (i.e., the most derived base class) from the INaviObject passed in as a parameter<br>
	 * If prefetch is true, this method automatically prefetches all immediate properties.<br>
	 * If sourceClasses is not null, ONLY those sourceClasses are prefetched.<br>
	 * @param naviObject	An INaviObject
	 * @param prefetch	A boolean indicating whether or not to do a query of all immediate properties 
	 * @param sourceClasses	An array of Strings containing classnames from which to perform the prefetch
	 * @return JEV_SPPort	A derived class from the object of the most derived class
	 * @see com.emc.navisphere.commapi.interfaces.INaviObject
	 * @see com.emc.navisphere.gui.wrappers.JEV_SPPort
	 * @returnType public
	 */
	static public JEV_SPPort Create(INaviObject naviObject, boolean prefetch, String [] sourceClasses)
	{
		JEV_SPPort returnValue = null;			

		
		
		// Exact, case-sensitive match. Any other class name yields null, and a null naviObject
		// throws NullPointerException here.
		if (naviObject.getInstanceName().getClassName().equals("EV_SPPort"))
		{
			returnValue = new JEV_SPPort(naviObject, prefetch, sourceClasses);
		}


		
		// Null when the class name did not match, so callers must check before use.
		return returnValue;
	}
}
