/*
 * Adds nothing to JEV_FRMUpgradeAuto except its four constructors, which pass the wrapped object,
 * the never-display flag and the property list through unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_FRMUpgrade extends JEV_FRMUpgradeAuto {
	public JEV_FRMUpgrade(INaviObject naviObject) {
		super(naviObject);
	}

	public JEV_FRMUpgrade(INaviObject naviObject, boolean excludeNeverDisplay) {
		super(naviObject, excludeNeverDisplay);
	}

	public JEV_FRMUpgrade(INaviObject naviObject, String aryPropList[]) {
		super(naviObject, aryPropList);
	}

	public JEV_FRMUpgrade(INaviObject naviObject, boolean excludeNeverDisplay, String aryPropList[]) {
		super(naviObject, excludeNeverDisplay, aryPropList);
	}

}
