/*
 * Picks the wrapper class for a remote response object by its class name. It builds a plain
 * JEM_Response for EM_Response and hands any other name to the subtype factories.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEM_ResponseFactory 
{
	public static JEM_Response Create(INaviObject commObj) 
	{
		return Create(commObj, false, null);
	}

	public static JEM_Response Create(INaviObject commObj, boolean isVolatile) 
	{
		return Create(commObj, isVolatile, null);
	}

	/**
	 * Supplying alternateProps implies isVolatile true; the overloads without it use false.
	 */
	public static JEM_Response Create(INaviObject commObj, String[] alternateProps) 
	{
		return Create(commObj, true, alternateProps);
	}

	public static JEM_Response Create(INaviObject commObj, boolean isVolatile, String[] alternateProps) 
	{
		JEM_Response clsObj = null;

		// Create a plain JEM_Response if the object's class is EM_Response;
		// otherwise try each subclass factory in turn until one matches.
		if (commObj.getInstanceName().getClassName().equals("EM_Response") == true)
		{
			clsObj = new JEM_Response(commObj, isVolatile, alternateProps);
		}
		else
		{
			// Example: the class name EM_ResponseEMail fails the base check, the EMail factory
			// returns a wrapper, and the three later factories are skipped. A name that no factory
			// accepts leaves null as the result.
			if (clsObj == null)
			{
				clsObj = JEM_ResponseEMailFactory.Create(commObj, isVolatile, alternateProps);
			}
			if (clsObj == null)
			{
				clsObj = JEM_ResponsePageFactory.Create(commObj, isVolatile, alternateProps);
			}
			if (clsObj == null)
			{
				clsObj = JEM_ResponseClariiPhoneFactory.Create(commObj, isVolatile, alternateProps);
			}
			if (clsObj == null)
			{
				clsObj = JEM_ResponseSNMPTrapFactory.Create(commObj, isVolatile, alternateProps);
			}
		}

		return clsObj;
	}
}
