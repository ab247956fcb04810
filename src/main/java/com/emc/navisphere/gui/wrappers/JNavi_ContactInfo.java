/*
 * Adds nothing to JNavi_ContactInfoAuto: its four constructors pass their arguments straight to
 * the parent, which holds all property and method access.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Class Wrapper for: Navi_ContactInfo
 */
public class JNavi_ContactInfo extends JNavi_ContactInfoAuto {

	public JNavi_ContactInfo(INaviObject obj) {
		super(obj);
	}

	public JNavi_ContactInfo(INaviObject obj, boolean propertiesAvailable) {
		super(obj, propertiesAvailable);
	}

	public JNavi_ContactInfo(INaviObject obj, String[] moreFieldsToSupport) {
		super(obj, moreFieldsToSupport);
	}

	public JNavi_ContactInfo(INaviObject obj,
			boolean propertiesAvailable, String[] moreFieldsToSupport) {
		super(obj, propertiesAvailable, moreFieldsToSupport);
	}

}
