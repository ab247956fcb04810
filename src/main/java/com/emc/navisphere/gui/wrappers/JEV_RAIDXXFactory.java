/*
 * Builds a JEV_RAIDXX for an object whose instance class name is exactly EV_RAIDXX. The overloads
 * default bExists to false, or to true when only a property list is given.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_RAIDXXFactory
{
	public static JEV_RAIDXX Create( INaviObject neiObject )
	{
		return Create( neiObject, false, null );
	}
	public static JEV_RAIDXX Create( INaviObject neiObject, boolean bExists)
	{
		return Create( neiObject, bExists, null );
	}
	public static JEV_RAIDXX Create( INaviObject neiObject, String[] asProps)
	{
		return Create( neiObject, true, asProps );
	}
	public static JEV_RAIDXX Create( INaviObject neiObject, boolean bExists, String[] asProps)
	{
		JEV_RAIDXX pevRAIDXX = null;

		if (neiObject.getInstanceName().getClassName().equals( "EV_RAIDXX" ))
		{
			pevRAIDXX = new JEV_RAIDXX( neiObject, bExists, asProps );
		}

		// Check subclass factories if the object did not match this class.  If no match was
		// found, return null.

		if ( pevRAIDXX == null )
		{
			// Any other class name is handed, with the same arguments, to
			// JEV_MultiHostRAIDXXFactory, whose result is returned as is.
			pevRAIDXX = JEV_MultiHostRAIDXXFactory.Create( neiObject, bExists, asProps );
		}

		return pevRAIDXX;
	}
}
