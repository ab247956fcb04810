/*
 * A concrete fan wrapper that adds nothing to JEV_FanDeviceAuto, from which UpdateFanDevice is
 * inherited. Its four constructors forward their arguments unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_FanDevice extends JEV_FanDeviceAuto {
    public JEV_FanDevice(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_FanDevice(INaviObject naviObject, boolean boForce) {
        super(naviObject, boForce);
    }

    public JEV_FanDevice(INaviObject naviObject, String[] specificAttributes) {
        super(naviObject, specificAttributes);
    }

    public JEV_FanDevice(INaviObject naviObject,
                         boolean boForce, String[] specificAttributes) {
        super(naviObject, boForce, specificAttributes);
    }

}
