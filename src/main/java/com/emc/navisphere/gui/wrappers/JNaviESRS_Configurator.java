/*
 * A concrete wrapper whose four constructors pass their arguments unchanged to
 * JNaviESRS_ConfiguratorAuto. It adds no members, so all of its behaviour comes from that parent
 * class.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviESRS_Configurator extends JNaviESRS_ConfiguratorAuto
{
	// Class Constructors
	public JNaviESRS_Configurator(INaviObject objRef)
	{
		super(objRef);
	}

	public JNaviESRS_Configurator(INaviObject objRef, boolean checkType)
	{
		super(objRef, checkType);
	}

	public JNaviESRS_Configurator(INaviObject objRef, String[] whichProps)
	{
		super(objRef, whichProps);
	}

	public JNaviESRS_Configurator(INaviObject objRef, boolean checkType, String[] whichProps)
	{
		super(objRef, checkType, whichProps);
	}

}
