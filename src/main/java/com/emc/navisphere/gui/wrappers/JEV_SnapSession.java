/*
 * Concrete snap session wrapper; its accessors come from JEV_SnapSessionAuto, and it adds only
 * constructors that pass their arguments straight up.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_SnapSession extends JEV_SnapSessionAuto
{
	//********************************************
	//	JEV_SnapSession
	//********************************************		
	public JEV_SnapSession(INaviObject naviObject)
	{
		super( naviObject );
	}
	
	//********************************************
	//	JEV_SnapSession
	//********************************************	
	public JEV_SnapSession(INaviObject naviObject, boolean preloadProperties)
	{
		super( naviObject , preloadProperties );
	}
	
	//********************************************
	//	JEV_SnapSession
	//********************************************			
	public JEV_SnapSession(INaviObject naviObject, String[] selectedProperties)
	{
		super( naviObject , selectedProperties );
	}
	
	//********************************************
	//	JEV_SnapSession
	//********************************************	
	public JEV_SnapSession(INaviObject naviObject, boolean preloadProperties , String[] selectedProperties)
	{
		// JEV_SnapSessionFactory builds every instance through this constructor, so the preload
		// flag and selection list always reach the base class by this path.
		super( naviObject , preloadProperties , selectedProperties );
	}
}
