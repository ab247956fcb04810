/*
 * Subclasses JEV_UnsupportedSubsysAuto and keeps its behaviour. Each of the four constructors
 * forwards its arguments to the matching superclass constructor.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_UnsupportedSubsys extends JEV_UnsupportedSubsysAuto {

    public JEV_UnsupportedSubsys(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_UnsupportedSubsys(INaviObject naviObject, boolean priming) {
        super(naviObject, priming);
    }

    public JEV_UnsupportedSubsys(INaviObject naviObject, String[] properties) {
        super(naviObject, properties);
    }

    public JEV_UnsupportedSubsys(INaviObject naviObject, boolean priming,
            String[] properties) {
        super(naviObject, priming, properties);
    }

}
