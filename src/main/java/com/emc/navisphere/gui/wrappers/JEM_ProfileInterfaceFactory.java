/*
 * Wraps a management object as a JEM_ProfileInterface only when its instance class name is exactly
 * EM_ProfileInterface, and otherwise returns null. The overloads default to a non-containment
 * object without keys, or to a containment object when keys are supplied.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEM_ProfileInterfaceFactory
{
	public static JEM_ProfileInterface Create(INaviObject of)
	{
		return(JEM_ProfileInterfaceFactory.Create(of, false, null));
	}
	public static JEM_ProfileInterface Create(INaviObject of, boolean isContainmentObject)
	{
		return(JEM_ProfileInterfaceFactory.Create(of, isContainmentObject, null));
	}
	public static JEM_ProfileInterface Create(INaviObject of, String[] keyProperties)
	{
		return(JEM_ProfileInterfaceFactory.Create(of, true, keyProperties));
	}
	public static JEM_ProfileInterface Create(INaviObject of, boolean isContainmentObject, String[] keyProperties)
	{
		JEM_ProfileInterface aVal = null;

		// Matching is case-sensitive, and no subclass fallback is tried here, unlike the event
		// monitor factory.
		if(of.getInstanceName().getClassName().equals("EM_ProfileInterface"))
		{
			aVal = new JEM_ProfileInterface(of, isContainmentObject, keyProperties);
		}

		return(aVal);
	}
}
