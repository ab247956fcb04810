/*
 * Builds JNaviSnap_Session wrappers. Every overload ends in the four-argument Create, which wraps
 * the object only when its class name is NaviSnap_Session or EV_SnapSession and otherwise returns
 * null.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviSnap_SessionFactory {
	
	public JNaviSnap_SessionFactory()
	{
		
	}
	
	static public JNaviSnap_Session Create(INaviObject pObj)
	{
		return Create(pObj, false, null);
	}

	static public JNaviSnap_Session Create(INaviObject pObj, boolean pRefresh)
	{
		return Create(pObj, pRefresh, null);
	}
	
	/**
	 * Supplying a property list forces refresh to true, while the shorter overloads pass no list.
	 */
	static public JNaviSnap_Session Create(INaviObject pObj, String[] pPropertyNames)
	{
		return Create(pObj, true, pPropertyNames);
	}

	
	static public JNaviSnap_Session Create(INaviObject pObj, boolean pRefresh, String[] pPropertyNames)
	{
		JNaviSnap_Session retVal = null;
		String className = pObj.getInstanceName().getClassName();
		// The class-name match is exact and case-sensitive, and a null pObj or instance name
		// throws NullPointerException.
		if (className.equals("NaviSnap_Session") || className.equals("EV_SnapSession"))
		{
			retVal = new JNaviSnap_Session(pObj, pRefresh, pPropertyNames);
		}
		return retVal;	
	}
		
}
