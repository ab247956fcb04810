package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Class used to construct JNavi_ConfigCaptureFeature's.
 */

public class JNavi_ConfigCaptureFeatureFactory {

	public static JNavi_ConfigCaptureFeature Create(INaviObject object) {
		return(JNavi_ConfigCaptureFeatureFactory.Create(object, false,null));
	}
	
	public static JNavi_ConfigCaptureFeature Create(INaviObject object, boolean get) {
		return(JNavi_ConfigCaptureFeatureFactory.Create(object, get, null));
	}

	/**
	 * Supplying props always forces get to true.
	 */
	public static JNavi_ConfigCaptureFeature Create(INaviObject object, String[] props) {
		return(JNavi_ConfigCaptureFeatureFactory.Create(object, true ,props));
	}
	/**
	 * Returns a wrapper only when the instance class name is exactly "Navi_ConfigCaptureFeature";
	 * every other class gives null, so callers must check. A null object throws
	 * NullPointerException.
	 */
	public static JNavi_ConfigCaptureFeature Create(
		INaviObject object, boolean get, String[] props) {
		JNavi_ConfigCaptureFeature theWrapper = null;

		//  Make sure we got a valid value from CommAPI that corresponds to
		//  is the expected class name.  If so, create an appropriate wrapper.
		if(object.getInstanceName().getClassName().equals("Navi_ConfigCaptureFeature"))
			theWrapper = new JNavi_ConfigCaptureFeature(object, get,props);
		return(theWrapper);
	}
}
