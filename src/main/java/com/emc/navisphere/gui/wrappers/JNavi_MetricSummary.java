/*
 * Declares JNavi_MetricSummary as a subclass of JNavi_MetricSummaryAuto that adds no members and
 * only forwards its four constructor forms unchanged to that class.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_MetricSummary extends JNavi_MetricSummaryAuto {

	public JNavi_MetricSummary(INaviObject obj) {
		super( obj );
	}
	
	public JNavi_MetricSummary(INaviObject obj, boolean isInstance) {
		super( obj, isInstance );
	}

	public JNavi_MetricSummary(INaviObject obj, String[] properties) {
		super( obj, properties );
	}

	public JNavi_MetricSummary(INaviObject obj, boolean isInstance, String[] properties) {
		super( obj, isInstance, properties );
	}
}
