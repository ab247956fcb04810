package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * This is a user modifiable entity class panel.
 * This class is intended to represent user configurable properties,
 * methods and associations of the generated class JEV_PSMAuto.
 * These will be left alone if the user changes the cimdoc file and uses it to regenerate code.
 *
 **/
public class JEV_PSM extends JEV_PSMAuto {
	/**
	 * Each constructor forwards unchanged to JEV_PSMAuto with the same arguments.
	 */
	public JEV_PSM(INaviObject instName) {
		super(instName);
	}

	public JEV_PSM(INaviObject instName, boolean lazyLoad) {
		super(instName, lazyLoad);
	}

	public JEV_PSM(INaviObject instName, String[] neededProps) {
		super(instName, neededProps);
	}

	public JEV_PSM(INaviObject instName, boolean lazyLoad,
			String[] neededProps) {
		super(instName, lazyLoad, neededProps);
	}
}
