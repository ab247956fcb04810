/*
 * Subclasses JEV_VirtualArrayAuto and keeps its behaviour. Each of the four constructors passes
 * its arguments on to the matching superclass constructor.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_VirtualArray extends JEV_VirtualArrayAuto {

    public JEV_VirtualArray(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_VirtualArray(INaviObject naviObject, boolean priming) {
        super(naviObject, priming);
    }

    public JEV_VirtualArray(INaviObject naviObject, String[] properties) {
        super(naviObject, properties);
    }

    public JEV_VirtualArray(INaviObject naviObject, boolean priming,
            String[] properties) {
        super(naviObject, priming, properties);
    }

}
