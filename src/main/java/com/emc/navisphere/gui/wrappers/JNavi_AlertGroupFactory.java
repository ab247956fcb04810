package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Class used to construct JNavi_AlertGroup's.
 */

public class JNavi_AlertGroupFactory {

	public static JNavi_AlertGroup Create(INaviObject object) {
		return(JNavi_AlertGroupFactory.Create(object, false,null));
	}
	
	public static JNavi_AlertGroup Create(INaviObject object, boolean get) {
		return(JNavi_AlertGroupFactory.Create(object, get, null));
	}

	/**
	 * Supplying props always forces get to true.
	 */
	public static JNavi_AlertGroup Create(INaviObject object, String[] props) {
		return(JNavi_AlertGroupFactory.Create(object, true ,props));
	}
	/**
	 * Returns a wrapper only when the instance class name equals "Navi_AlertGroup" exactly; any
	 * other class gives null. A null object throws NullPointerException.
	 */
	public static JNavi_AlertGroup Create(
		INaviObject object, boolean get, String[] props) {
		JNavi_AlertGroup theWrapper = null;

		//  Make sure we got a valid value from CommAPI that corresponds to
		//  is the expected class name.  If so, create an appropriate wrapper.
		if(object.getInstanceName().getClassName().equals("Navi_AlertGroup"))
			theWrapper = new JNavi_AlertGroup(object, get,props);
		return(theWrapper);
	}
}
