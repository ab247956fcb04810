/*
 * Declares JNavi_MetricsFeature as a subclass of JNavi_MetricsFeatureAuto that adds no members and
 * only forwards its four constructor forms unchanged to that class.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_MetricsFeature extends JNavi_MetricsFeatureAuto {

	public JNavi_MetricsFeature(INaviObject obj) {
		super( obj );
	}
	
	public JNavi_MetricsFeature(INaviObject obj, boolean isInstance) {
		super( obj, isInstance );
	}

	public JNavi_MetricsFeature(INaviObject obj, String[] properties) {
		super( obj, properties );
	}

	public JNavi_MetricsFeature(INaviObject obj, boolean isInstance, String[] properties) {
		super( obj, isInstance, properties );
	}
}
