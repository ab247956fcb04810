/*
 * Creates a JEV_ChameleonSubsystem wrapper from a remote object by its class name and hands any
 * other class name to JEV_ExpandableSubsystemFactory. The three shorter overloads supply defaults
 * and delegate to the four-argument version.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/******************************************************************************/
/******                                                                  ******/
/******             FACTORY DISPATCH FOR EV_CHAMELEONSUBSYSTEM           ******/
/******                                                                  ******/
/******************************************************************************/


public class JEV_ChameleonSubsystemFactory
{

/**
 * Defaults: the attribute list is marked incomplete and is null.
 */
public static JEV_ChameleonSubsystem Create(
    INaviObject object)
    { return Create(object, false, null); }

public static JEV_ChameleonSubsystem Create(
	INaviObject object,
	boolean theIsAttributeListComplete)
	{ return Create(object, theIsAttributeListComplete, null); }

/**
 * Passing an attribute list sets the completeness flag to true.
 */
public static JEV_ChameleonSubsystem Create(
	INaviObject object,
	String[] theAttributeList)
	{ return Create(object, true, theAttributeList); }

public static JEV_ChameleonSubsystem Create(
	INaviObject naviObject, 
	boolean theIsAttributeListComplete,
	String[] theAttributeList)
	{
	// Reads the class name from the instance name; a null naviObject throws here.
	String className = naviObject.getInstanceName().getClassName();
	JEV_ChameleonSubsystem returnObject = null;

		// An exact EV_ChameleonSubsystem name builds the wrapper directly; any other name leaves
		// returnObject null for the fallback below.
		if (className.equals("EV_ChameleonSubsystem"))
			returnObject = new JEV_ChameleonSubsystem (naviObject, theIsAttributeListComplete, theAttributeList);

// Fall back to the expandable subsystem factory for other class names
if (returnObject == null)
	returnObject = JEV_ExpandableSubsystemFactory.Create(naviObject, theIsAttributeListComplete, theAttributeList);

	// When the name did not match, the fallback factory's result is returned unchanged.
	return returnObject;
	}
}
