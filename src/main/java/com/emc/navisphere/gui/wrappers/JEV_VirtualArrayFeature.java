/*
 * Subclasses JEV_VirtualArrayFeatureAuto and keeps its behaviour. Each of the four constructors
 * forwards its arguments to the matching superclass constructor.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_VirtualArrayFeature extends JEV_VirtualArrayFeatureAuto {

    public JEV_VirtualArrayFeature(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_VirtualArrayFeature(INaviObject naviObject, boolean priming) {
        super(naviObject, priming);
    }

    public JEV_VirtualArrayFeature(INaviObject naviObject, String[] properties) {
        super(naviObject, properties);
    }

    public JEV_VirtualArrayFeature(INaviObject naviObject, boolean priming,
            String[] properties) {
        super(naviObject, priming, properties);
    }

}
