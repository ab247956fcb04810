/*
 * Builds a JEM_ResponseEMail wrapper only when the remote object's class name is exactly
 * EM_ResponseEMail. Otherwise it returns null, so callers such as JEM_ResponseFactory can try
 * other types.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEM_ResponseEMailFactory 
{
	public static JEM_ResponseEMail Create(INaviObject commObj) 
	{
		return Create(commObj, false, null);
	}

	public static JEM_ResponseEMail Create(INaviObject commObj, boolean isVolatile) 
	{
		return Create(commObj, isVolatile, null);
	}

	/**
	 * Passing alternateProps without a flag makes the wrapper volatile, while the one-argument
	 * form uses false.
	 */
	public static JEM_ResponseEMail Create(INaviObject commObj, String[] alternateProps) 
	{
		return Create(commObj, true, alternateProps);
	}

	public static JEM_ResponseEMail Create(INaviObject commObj, boolean isVolatile, String[] alternateProps) 
	{
		JEM_ResponseEMail clsObj = null;

		// Only create an EM_ResponseEMail if the object's class is EM_ResponseEMail
		if (commObj.getInstanceName().getClassName().equals("EM_ResponseEMail") == true)
		{
			clsObj = new JEM_ResponseEMail(commObj, isVolatile, alternateProps);
		}

		return clsObj;
	}
}
