/*
 * Concrete snap LUN region wrapper that factories and callers instantiate. Every property, method
 * and association accessor comes from JEV_SnapLUNRegionAuto; this class adds only constructors
 * that forward their arguments unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_SnapLUNRegion extends JEV_SnapLUNRegionAuto
{

	
    //********************************************
    //	JEV_SnapLUNRegion
    //********************************************	
	public JEV_SnapLUNRegion( INaviObject naviObject )
	{
		super( naviObject );
	}
	
    //********************************************
    //	JEV_SnapLUNRegion
    //********************************************	
	public JEV_SnapLUNRegion( INaviObject naviObject , boolean preloadProperties )
	{
		super( naviObject , preloadProperties );
	}
	
    //********************************************
    //	JEV_SnapLUNRegion
    //********************************************		
	public JEV_SnapLUNRegion( INaviObject naviObject , String[] selectedProperties )
	{
		super( naviObject , selectedProperties );
	}
	
    //********************************************
    //	JEV_SnapLUNRegion
    //********************************************	
	public JEV_SnapLUNRegion( INaviObject naviObject , boolean preloadProperties , String[] selectedProperties )
	{
		// JEV_SnapLUNRegionFactory always calls this four-argument form, whichever Create overload
		// the caller used.
		super( naviObject , preloadProperties , selectedProperties );
	}	

}
