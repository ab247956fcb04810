/*
 * Concrete profile-interface wrapper with no behaviour of its own; its four constructors forward
 * the wrapped object, containment flag and key properties to JEM_ProfileInterfaceAuto, and
 * JEM_ProfileInterfaceFactory builds it.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEM_ProfileInterface extends JEM_ProfileInterfaceAuto
{
	public JEM_ProfileInterface(INaviObject naviObject)
	{
		super(naviObject);
	}
	public JEM_ProfileInterface(INaviObject naviObject,boolean isAContainmentObject)
	{
		super(naviObject,isAContainmentObject);
	}
	public JEM_ProfileInterface(INaviObject naviObject,String[] keyProperties)
	{
		super(naviObject,keyProperties);
	}
	public JEM_ProfileInterface(INaviObject naviObject,boolean isAContainmentObject, 
      String[] keyProperties)
	{
		super(naviObject,isAContainmentObject, keyProperties);
	}
}
