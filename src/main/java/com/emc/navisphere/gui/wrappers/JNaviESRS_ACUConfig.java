/*
 * A concrete wrapper whose four constructors forward unchanged to JNaviESRS_ACUConfigAuto. It adds
 * no behaviour of its own and is the type that JNaviESRS_ACUConfigFactory builds.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviESRS_ACUConfig extends JNaviESRS_ACUConfigAuto
{
	// Class Constructors
	public JNaviESRS_ACUConfig(INaviObject objRef)
	{
		super(objRef);
	}

	public JNaviESRS_ACUConfig(INaviObject objRef, boolean checkType)
	{
		super(objRef, checkType);
	}

	public JNaviESRS_ACUConfig(INaviObject objRef, String[] whichProps)
	{
		super(objRef, whichProps);
	}

	public JNaviESRS_ACUConfig(INaviObject objRef, boolean checkType, String[] whichProps)
	{
		super(objRef, checkType, whichProps);
	}

}
