/*
 * Concrete SP event wrapper whose constructors only forward their arguments unchanged to
 * JEM_SPEventAuto.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEM_SPEvent extends JEM_SPEventAuto {

    public JEM_SPEvent(INaviObject nav) {
	super(nav);
    }

    public JEM_SPEvent(INaviObject nav, boolean auto) {
	super(nav, auto);
    }

    public JEM_SPEvent(INaviObject nav, String[] _required) {
	super(nav, _required);
    }

    public JEM_SPEvent(INaviObject nav, boolean auto, String[] _required) {
	super(nav, auto, _required);
    }

}
