/*
 * Concrete snap session performance wrapper. SessionName, SPSuffix and the update method come from
 * JEV_SnapSessionPerformanceAuto, and the constructors here forward their arguments unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_SnapSessionPerformance extends JEV_SnapSessionPerformanceAuto
{
	//********************************************
	//	JEV_SnapSessionPerformance
	//********************************************		
	public JEV_SnapSessionPerformance(INaviObject naviObject)
	{
		super( naviObject );
	}
	
	//********************************************
	//	JEV_SnapSessionPerformance
	//********************************************	
	public JEV_SnapSessionPerformance(INaviObject naviObject, boolean preloadProperties)
	{
		super( naviObject , preloadProperties );
	}
	
	//********************************************
	//	JEV_SnapSessionPerformance
	//********************************************			
	public JEV_SnapSessionPerformance(INaviObject naviObject, String[] selectedProperties)
	{
		// A selection list without a preload flag is passed up as is; how it is applied is decided
		// by the base classes.
		super( naviObject , selectedProperties );
	}
	
	//********************************************
	//	JEV_SnapSessionPerformance
	//********************************************	
	public JEV_SnapSessionPerformance(INaviObject naviObject, boolean preloadProperties , String[] selectedProperties)
	{
		super( naviObject , preloadProperties , selectedProperties );
	}
}
