/*
 * Concrete RAIDXX wrapper that adds nothing to JEV_RAIDXXAuto: each of its four constructors
 * passes the object, existence flag and property names straight to the matching superclass
 * constructor.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_RAIDXX extends JEV_RAIDXXAuto
{
	// ============
	// Constructors
	// ============
	public JEV_RAIDXX(INaviObject neiObject)
	{
		super( neiObject );
	}
	public JEV_RAIDXX(INaviObject neiObject, boolean bExists)
	{
		super( neiObject , bExists);
	}
	public JEV_RAIDXX(INaviObject neiObject, String[] propertyNames)
	{
		super( neiObject, propertyNames);
	}
	public JEV_RAIDXX(INaviObject neiObject, boolean bExists, String[] propertyNames)
	{
		super( neiObject , bExists, propertyNames);
	}
}
