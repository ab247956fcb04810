/*
 * Subclasses JEV_VirtualArrayStateAuto and keeps its behaviour. Each of the four constructors
 * passes its arguments to the matching superclass constructor.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_VirtualArrayState extends JEV_VirtualArrayStateAuto {

    public JEV_VirtualArrayState(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_VirtualArrayState(INaviObject naviObject, boolean priming) {
        super(naviObject, priming);
    }

    public JEV_VirtualArrayState(INaviObject naviObject, String[] properties) {
        super(naviObject, properties);
    }

    public JEV_VirtualArrayState(INaviObject naviObject, boolean priming,
            String[] properties) {
        super(naviObject, priming, properties);
    }

}
