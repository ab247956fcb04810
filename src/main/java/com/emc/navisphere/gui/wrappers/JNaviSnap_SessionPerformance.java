/*
 * Concrete wrapper for session performance objects that adds nothing of its own: each of its four
 * constructors forwards the wrapped object, refresh flag and property names unchanged to
 * JNaviSnap_SessionPerformanceAuto.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviSnap_SessionPerformance extends JNaviSnap_SessionPerformanceAuto {

	public JNaviSnap_SessionPerformance(INaviObject pObject)
	{
		super(pObject);
	}

	public JNaviSnap_SessionPerformance(INaviObject pObject, boolean pRefresh)
	{
		super(pObject, pRefresh);
	}

	public JNaviSnap_SessionPerformance(INaviObject pObject, String[] pPropertyNames)
	{
		super(pObject, pPropertyNames);
	}

	public JNaviSnap_SessionPerformance(INaviObject pObject, boolean pRefresh, String[] pPropertyNames)
	{
		super(pObject, pRefresh, pPropertyNames);
	}

}
