/*
 * Concrete SA wrapper whose constructors only forward their arguments unchanged to JEM_SAAuto.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEM_SA extends JEM_SAAuto {

    public JEM_SA(INaviObject nav) {
	super(nav);
    }

    public JEM_SA(INaviObject nav, boolean auto) {
	super(nav, auto);
    }

    public JEM_SA(INaviObject nav, String[] _required) {
	super(nav, _required);
    }

    public JEM_SA(INaviObject nav, boolean auto, String[] _required) {
	super(nav, auto, _required);
    }

}
