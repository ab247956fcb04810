/*
 * Wraps a remote EM_ResponseEMail object. Each of the four constructors passes its arguments
 * unchanged to JEM_ResponseEMailAuto, which supplies the property getters and the remote method
 * calls.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEM_ResponseEMail extends JEM_ResponseEMailAuto
{
	public JEM_ResponseEMail(INaviObject commObj) 
	{
		super(commObj);
	}
	
	public JEM_ResponseEMail(INaviObject commObj, boolean isVolatile) 
	{
		super(commObj, isVolatile);
	}

	public JEM_ResponseEMail(INaviObject commObj, String[] alternateProps) 
	{
		super(commObj, alternateProps);
	}

	public JEM_ResponseEMail(INaviObject commObj, boolean isVolatile, String[] alternateProps) 
	{
		super(commObj, isVolatile, alternateProps);
	}
}
