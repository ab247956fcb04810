/*
 * Places the factory host-connection wrapper under JEV_HostConnection without adding properties or
 * methods. Each of its four constructors forwards the remote object, force flag and attribute list
 * unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_FactoryHostConnectionAuto extends JEV_HostConnection {
    public JEV_FactoryHostConnectionAuto(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_FactoryHostConnectionAuto(INaviObject naviObject, boolean boForce) {
        super(naviObject, boForce);
    }

    public JEV_FactoryHostConnectionAuto(INaviObject naviObject, String[] specificAttributes) {
        super(naviObject, specificAttributes);
    }

    public JEV_FactoryHostConnectionAuto(INaviObject naviObject,
                                         boolean boForce, String[] specificAttributes) {
        super(naviObject, boForce, specificAttributes);
    }

}
