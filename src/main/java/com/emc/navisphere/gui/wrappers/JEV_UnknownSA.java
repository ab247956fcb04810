/*
 * Subclasses JEV_UnknownSAAuto and keeps its behaviour. Each constructor hands its arguments to
 * the matching superclass constructor.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_UnknownSA extends JEV_UnknownSAAuto {

    public JEV_UnknownSA(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_UnknownSA(INaviObject naviObject, boolean priming) {
        super(naviObject, priming);
    }

    public JEV_UnknownSA(INaviObject naviObject, String[] properties) {
        super(naviObject, properties);
    }

    public JEV_UnknownSA(INaviObject naviObject, boolean priming,
            String[] properties) {
        super(naviObject, priming, properties);
    }

}
