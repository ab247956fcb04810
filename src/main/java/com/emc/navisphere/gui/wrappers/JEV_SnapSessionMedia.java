/*
 * Concrete snap session media wrapper whose getters and update method come from
 * JEV_SnapSessionMediaAuto; it adds only constructors.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_SnapSessionMedia extends JEV_SnapSessionMediaAuto
{
	//********************************************
	//	JEV_SnapSessionMedia
	//********************************************		
	public JEV_SnapSessionMedia(INaviObject naviObject)
	{
		super( naviObject );
	}
	
	//********************************************
	//	JEV_SnapSessionMedia
	//********************************************	
	public JEV_SnapSessionMedia(INaviObject naviObject, boolean preloadProperties)
	{
		// preloadProperties is forwarded as given; its effect is decided in JEV_Object.
		super( naviObject , preloadProperties );
	}
	
	//********************************************
	//	JEV_SnapSessionMedia
	//********************************************			
	public JEV_SnapSessionMedia(INaviObject naviObject, String[] selectedProperties)
	{
		super( naviObject , selectedProperties );
	}
	
	//********************************************
	//	JEV_SnapSessionMedia
	//********************************************	
	public JEV_SnapSessionMedia(INaviObject naviObject, boolean preloadProperties , String[] selectedProperties)
	{
		// UpdateSnapSessionMedia takes this type, so an update source must be built through one of
		// these constructors.
		super( naviObject , preloadProperties , selectedProperties );
	}
}
