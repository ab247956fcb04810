/*
 * Builds a JEV_K10Subsystem only when the wrapped instance's class name is exactly
 * EV_K10Subsystem. For any other class it hands the object to JEV_ChameleonSubsystemFactory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 *
 * The Factory for the JEV_K10Subsystem class
 *
 */

public class JEV_K10SubsystemFactory {

	static public JEV_K10Subsystem Create ( INaviObject objNavi )	{	return Create ( objNavi, false, null );	}

	/**
	 * Supplying association names implies bExists is true; the single-argument form passes false
	 * and null.
	 */
	static public JEV_K10Subsystem Create ( INaviObject objNavi , String [] strAssocObjects )	{	return Create ( objNavi, true, strAssocObjects );	}


	static public JEV_K10Subsystem Create ( INaviObject objNavi, boolean bExists ) {
	return Create ( objNavi, bExists, null );
	}

	static public JEV_K10Subsystem Create ( INaviObject objNavi , boolean bExists , String [] strAssocObjects )
	{
	JEV_K10Subsystem newObj = null;
	// The class name must match exactly, including case.
	if ( objNavi.getInstanceName().getClassName().equals( "EV_K10Subsystem" ) )
	{
			newObj = new JEV_K10Subsystem ( objNavi, bExists, strAssocObjects );
	}
	if ( newObj == null)
	{
//			Fall back to the Chameleon subsystem factory.
			newObj = JEV_ChameleonSubsystemFactory.Create( objNavi, bExists, strAssocObjects );
	}

	return newObj;
	}
	}
