/*
 * Adds nothing to JNaviConnection_PingResultAuto: each constructor forwards its arguments
 * unchanged, and JNaviConnection_PingResultFactory instantiates this concrete class.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviConnection_PingResult extends JNaviConnection_PingResultAuto
{
	public JNaviConnection_PingResult(INaviObject obj)
	{
		super(obj);
	}
	
	public JNaviConnection_PingResult(INaviObject obj, boolean getLatestFromModel)
	{
		super(obj, getLatestFromModel);
	}
	
	public JNaviConnection_PingResult(INaviObject obj, String[] propertyList)
	{
		super(obj, propertyList);
	}
	
	public JNaviConnection_PingResult(INaviObject obj, boolean getLatestFromModel, String[] propertyList)
	{
		super(obj, getLatestFromModel, propertyList);
	}
}
