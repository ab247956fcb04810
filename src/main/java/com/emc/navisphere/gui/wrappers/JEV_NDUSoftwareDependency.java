/*
 * Adds no behavior of its own; each constructor passes its arguments unchanged to the matching
 * JEV_NDUSoftwareDependencyAuto constructor.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_NDUSoftwareDependency extends JEV_NDUSoftwareDependencyAuto {

    public JEV_NDUSoftwareDependency(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_NDUSoftwareDependency(INaviObject naviObject, boolean loadJproperties) {
        super(naviObject, loadJproperties);
    }

    public JEV_NDUSoftwareDependency(INaviObject naviObject, String[] selectedProperties) {
        super(naviObject, selectedProperties);
    }

    public JEV_NDUSoftwareDependency(INaviObject naviObject, boolean loadJproperties, String[] selectedProperties) {
        super(naviObject, loadJproperties, selectedProperties);
    }
}
