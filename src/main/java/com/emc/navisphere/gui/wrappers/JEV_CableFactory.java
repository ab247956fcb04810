/*
 * Creates a JEV_Cable wrapper for a remote object, choosing by the object's class name. The three
 * shorter overloads fill in defaults and delegate to the four-argument version.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/******************************************************************************/
/******                                                                  ******/
/******             FACTORY DISPATCH FOR EV_CABLE                        ******/
/******                                                                  ******/
/******************************************************************************/


public class JEV_CableFactory
{

public static JEV_Cable Create(
    INaviObject object)
    { return Create(object, false, null); }

/**
 * The attribute list defaults to null, and the given completeness flag is kept.
 */
public static JEV_Cable Create(
	INaviObject object,
	boolean theIsAttributeListComplete)
	{ return Create(object, theIsAttributeListComplete, null); }

/**
 * Giving an attribute list marks it complete: the flag is passed as true.
 */
public static JEV_Cable Create(
	INaviObject object,
	String[] theAttributeList)
	{ return Create(object, true, theAttributeList); }

public static JEV_Cable Create(
	INaviObject naviObject, 
	boolean theIsAttributeListComplete,
	String[] theAttributeList)
	{
	String className = naviObject.getInstanceName().getClassName();
	JEV_Cable returnObject = null;

		// Only an exact EV_Cable class name produces a wrapper. Any other name returns null,
		// because no fallback factory is tried.
		if (className.equals("EV_Cable"))
			returnObject = new JEV_Cable (naviObject, theIsAttributeListComplete, theAttributeList);


	return returnObject;
	}
}
