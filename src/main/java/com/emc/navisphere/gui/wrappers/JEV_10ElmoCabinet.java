/*
 * Concrete JEV_10ElmoCabinet wrapper whose four constructors only forward their arguments
 * unchanged to JEV_10ElmoCabinetAuto.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_10ElmoCabinet extends JEV_10ElmoCabinetAuto {

    public JEV_10ElmoCabinet(INaviObject nav) {
	super(nav);
    }

    public JEV_10ElmoCabinet(INaviObject nav, boolean auto) {
	super(nav, auto);
    }

    public JEV_10ElmoCabinet(INaviObject nav, String[] _required) {
	super(nav, _required);
    }

    public JEV_10ElmoCabinet(INaviObject nav, boolean auto, String[] _required) {
	super(nav, auto, _required);
    }

}
