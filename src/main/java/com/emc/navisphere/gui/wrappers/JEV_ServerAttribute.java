package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Constructors only. The factory builds this class when the class name is exactly
 * EV_ServerAttribute.
 */
public class JEV_ServerAttribute extends JEV_ServerAttributeAuto
{
	/**
	* Class constructors
	*
	* These will be called by the factory class and are needed to be
	* instantiated.
	*/
	public JEV_ServerAttribute(INaviObject obj)
	{
		super(obj);
	}
	public JEV_ServerAttribute(INaviObject obj, boolean retrieveNow)
	{
		super(obj, retrieveNow);
	}
	public JEV_ServerAttribute(INaviObject obj, String[] keyArray)
	{
		super(obj, keyArray);
	}
	public JEV_ServerAttribute(INaviObject obj, boolean retrieveNow, String[] keyArray)
	{
		super(obj, retrieveNow, keyArray);
	}

}
