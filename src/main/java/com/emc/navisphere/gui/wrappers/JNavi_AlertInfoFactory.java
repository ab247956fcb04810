package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Class used to construct JNavi_AlertInfo's.
 */

public class JNavi_AlertInfoFactory {

	public static JNavi_AlertInfo Create(INaviObject object) {
		return(JNavi_AlertInfoFactory.Create(object, false,null));
	}
	
	public static JNavi_AlertInfo Create(INaviObject object, boolean get) {
		return(JNavi_AlertInfoFactory.Create(object, get, null));
	}

	/**
	 * Supplying props always forces get to true.
	 */
	public static JNavi_AlertInfo Create(INaviObject object, String[] props) {
		return(JNavi_AlertInfoFactory.Create(object, true ,props));
	}
	/**
	 * Wraps the object only if its instance class name is exactly "Navi_AlertInfo"; otherwise
	 * returns null. The object must not be null, or getInstanceName throws NullPointerException.
	 */
	public static JNavi_AlertInfo Create(
		INaviObject object, boolean get, String[] props) {
		JNavi_AlertInfo theWrapper = null;

		//  Make sure we got a valid value from CommAPI that corresponds to
		//  is the expected class name.  If so, create an appropriate wrapper.
		if(object.getInstanceName().getClassName().equals("Navi_AlertInfo"))
			theWrapper = new JNavi_AlertInfo(object, get,props);
		return(theWrapper);
	}
}
