/*
 * Adds no behaviour to JCIM_EnabledLogicalElementAuto: its four constructors pass their arguments
 * straight through, so the state getters, with their testProperty checks and error logging, are
 * all inherited.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_EnabledLogicalElement extends JCIM_EnabledLogicalElementAuto {
    public JCIM_EnabledLogicalElement(INaviObject naviObject) {
        super(naviObject);
    }
    public JCIM_EnabledLogicalElement(INaviObject naviObject, boolean onDemand) {
        super(naviObject, onDemand);
    }
    public JCIM_EnabledLogicalElement(INaviObject naviObject, String[] properties) {
        super(naviObject, properties);
    }
    public JCIM_EnabledLogicalElement(INaviObject naviObject, boolean onDemand, String[] properties) {
        super(naviObject, onDemand, properties);
    }
}
