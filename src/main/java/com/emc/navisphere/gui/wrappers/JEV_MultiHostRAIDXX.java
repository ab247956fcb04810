/*
 * Adds no behavior of its own; each constructor passes its arguments unchanged to the matching
 * JEV_MultiHostRAIDXXAuto constructor.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_MultiHostRAIDXX extends JEV_MultiHostRAIDXXAuto{
    public JEV_MultiHostRAIDXX(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_MultiHostRAIDXX(INaviObject naviObject, boolean loadJproperties) {
        super(naviObject, loadJproperties);
    }

    public JEV_MultiHostRAIDXX(INaviObject naviObject, String[] selectedProperties) {
        super(naviObject,selectedProperties);
    }

    public JEV_MultiHostRAIDXX(INaviObject naviObject, boolean loadJproperties, String[] selectedProperties) {
        super(naviObject, loadJproperties, selectedProperties);
    }
}
