/*
 * Base for the profile-interface wrapper that declares no properties or methods, only constructors
 * passing the wrapped object, containment flag and key properties straight to JEV_BASE.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEM_ProfileInterfaceAuto extends JEV_BASE
{
	public JEM_ProfileInterfaceAuto(INaviObject naviObject)
	{
		super(naviObject);
	}
	public JEM_ProfileInterfaceAuto(INaviObject naviObject,boolean isAContainmentObject)
	{
		super(naviObject,isAContainmentObject);
	}
	public JEM_ProfileInterfaceAuto(INaviObject naviObject,String[] keyProperties)
	{
		super(naviObject,keyProperties);
	}
	public JEM_ProfileInterfaceAuto(INaviObject naviObject,boolean isAContainmentObject, 
      String[] keyProperties)
	{
		super(naviObject,isAContainmentObject, keyProperties);
	}
}
