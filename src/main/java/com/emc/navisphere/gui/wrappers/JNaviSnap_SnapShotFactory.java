package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 *	Class for using the factory mapping onto the class NaviSnap_SnapShot in the EV Snap service
 *  The given class will be of EV type NaviSnap_SnapShot or EV_SLU. The JNaviSnap_SnapShot
 *  class is returned either way. The static routine Create(..) takes an INaviObject
 * and returns a JNaviSnap_SnapShot, or null for any other class.
 */
public class JNaviSnap_SnapShotFactory
{

	static public JNaviSnap_SnapShot Create(INaviObject obj)
	{
		return Create(obj, false, null);
	}
	
	static public JNaviSnap_SnapShot Create(INaviObject obj, boolean IoError)
	{
		return Create(obj, IoError, null);
	}
	
	/**
	 * Unlike the other short overloads, this one passes IoError as true.
	 */
	static public JNaviSnap_SnapShot Create(INaviObject obj, String[] PropertyList)
	{
		return Create(obj, true, PropertyList);
	}
	
	static public JNaviSnap_SnapShot Create(INaviObject obj, boolean IoError, String[] propertyList)
	{
		JNaviSnap_SnapShot ret_val =  null;
		
		// obj and its instance name must be non-null, or this throws.
		String class_name = obj.getInstanceName().getClassName();
		
		// Only these two class names are wrapped. Any other class returns null, so callers must
		// check the result.
		if(class_name.equals("NaviSnap_SnapShot") || class_name.equals("EV_SLU"))
		{
			ret_val = new JNaviSnap_SnapShot(obj, IoError, propertyList);
		}
		return ret_val;
	}
	

}
