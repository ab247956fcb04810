/*
 * A concrete recovery-info wrapper with no members of its own. Each of its four constructors
 * passes its arguments to the matching JNaviProvision_RecoveryInfoAuto constructor, and it is the
 * element type the process object's recovery-info association returns.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviProvision_RecoveryInfo extends JNaviProvision_RecoveryInfoAuto {

    public JNaviProvision_RecoveryInfo(INaviObject naviObject) {
        super(naviObject);
    }

    public JNaviProvision_RecoveryInfo(INaviObject naviObject,
        boolean getProperties) {
        super(naviObject, getProperties);
    }

    public JNaviProvision_RecoveryInfo(INaviObject naviObject,
        String[] propertyNameFilterArray) {
        super(naviObject, propertyNameFilterArray);
    }

    public JNaviProvision_RecoveryInfo(INaviObject naviObject,
        boolean getProperties, String[] propertyNameFilterArray) {
        super(naviObject, getProperties, propertyNameFilterArray);
    }

}
