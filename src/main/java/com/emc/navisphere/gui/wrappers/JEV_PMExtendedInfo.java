package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * This is a user modifiable entity class panel.
 * This class is intended to represent user configurable properties,
 * methods and associations of the generated class JEV_PMExtendedInfoAuto.
 * These will be left alone if the user changes the cimdoc file and uses it to regenerate code.
 *
 **/
public class JEV_PMExtendedInfo extends JEV_PMExtendedInfoAuto {
	/**
	 * Each constructor forwards unchanged to JEV_PMExtendedInfoAuto, keeping all four of its
	 * signatures reachable.
	 */
	public JEV_PMExtendedInfo(INaviObject instName) {
		super(instName);
	}

    public JEV_PMExtendedInfo(INaviObject instName, boolean lazyLoad) {
		super(instName, lazyLoad);
	}

    public JEV_PMExtendedInfo(INaviObject instName, String[] neededProps) {
		super(instName, neededProps);
	}

    public JEV_PMExtendedInfo(INaviObject instName, boolean lazyLoad,
                              String[] neededProps) {
		super(instName, lazyLoad, neededProps);
	}
}
