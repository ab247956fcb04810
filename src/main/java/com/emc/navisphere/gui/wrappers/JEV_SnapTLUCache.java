/*
 * Concrete snap TLU cache wrapper built on JEV_SnapTLUCacheAuto; its four constructors forward
 * their arguments unchanged, so any accessors come from that base class.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_SnapTLUCache extends JEV_SnapTLUCacheAuto
{
	//********************************************
	//	JEV_SnapTLUCache
	//********************************************		
	public JEV_SnapTLUCache(INaviObject naviObject)
	{
		super( naviObject );
	}
	
	//********************************************
	//	JEV_SnapTLUCache
	//********************************************	
	public JEV_SnapTLUCache(INaviObject naviObject, boolean preloadProperties)
	{
		super( naviObject , preloadProperties );
	}
	
	//********************************************
	//	JEV_SnapTLUCache
	//********************************************			
	public JEV_SnapTLUCache(INaviObject naviObject, String[] selectedProperties)
	{
		super( naviObject , selectedProperties );
	}
	
	//********************************************
	//	JEV_SnapTLUCache
	//********************************************	
	public JEV_SnapTLUCache(INaviObject naviObject, boolean preloadProperties , String[] selectedProperties)
	{
		// Preloading and property selection are both handled above this class, and nothing here
		// checks selectedProperties.
		super( naviObject , preloadProperties , selectedProperties );
	}
}
