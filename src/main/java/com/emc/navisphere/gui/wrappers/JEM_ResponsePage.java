/*
 * Wraps a remote EM_ResponsePage object. Each of the four constructors passes its arguments
 * unchanged to JEM_ResponsePageAuto, which supplies the property getters and the remote method
 * calls.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEM_ResponsePage extends JEM_ResponsePageAuto
{
	public JEM_ResponsePage(INaviObject commObj) 
	{
		super(commObj);
	}
	
	public JEM_ResponsePage(INaviObject commObj, boolean isVolatile) 
	{
		super(commObj, isVolatile);
	}

	public JEM_ResponsePage(INaviObject commObj, String[] alternateProps) 
	{
		super(commObj, alternateProps);
	}

	public JEM_ResponsePage(INaviObject commObj, boolean isVolatile, String[] alternateProps) 
	{
		super(commObj, isVolatile, alternateProps);
	}
}
