/*
 * A thin JEV_BASE subclass whose only constructor forwards the object, checkType flag and property
 * list unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviDir_DomainInfo extends JEV_BASE
{
	// Class Constructors
	public JNaviDir_DomainInfo(INaviObject objRef, boolean checkType, String[] whichProps)
	{
		super(objRef, checkType, whichProps);
	}

}
