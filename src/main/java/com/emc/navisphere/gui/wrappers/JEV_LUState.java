/*
 * Wraps an LU state navi object; each of the four constructors forwards its arguments unchanged to
 * JEV_LUStateAuto.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_LUState  extends JEV_LUStateAuto  
{
	public JEV_LUState(INaviObject naviObject)
	{
		super( naviObject );
	}
	
	public JEV_LUState(INaviObject naviObject,boolean loadProps)
	{
		super( naviObject,loadProps );
	}
	
	public JEV_LUState(INaviObject naviObject,String[] loadedProperties)		
	{
		super( naviObject, loadedProperties );
	}
	
	public JEV_LUState(INaviObject naviObject,boolean loadProps,String[] loadedProperties)		
	{
		super( naviObject,loadProps, loadedProperties );
	}
}
