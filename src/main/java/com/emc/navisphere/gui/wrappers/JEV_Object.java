package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * This is a user modifiable entity class panel.
 * This class is intended to represent user configurable properties,
 * methods and associations of the generated class JEV_ObjectAuto.
 * These will be left alone if the user changes the cimdoc file and uses it to regenerate code.
 *
 **/
public class JEV_Object extends JEV_ObjectAuto {
	/**
	 * Each constructor forwards unchanged to JEV_ObjectAuto. All four signatures are kept so every
	 * JEV_ObjectAuto constructor stays reachable.
	 */
	public JEV_Object(INaviObject instName) {
		super(instName);
	}

    public JEV_Object(INaviObject instName, boolean lazyLoad) {
		super(instName, lazyLoad);
	}

    public JEV_Object(INaviObject instName, String[] neededProps) {
		super(instName, neededProps);
	}

    public JEV_Object(INaviObject instName, boolean lazyLoad,
                      String[] neededProps) {
		super(instName, lazyLoad, neededProps);
	}
}
