/*
 * A concrete host-connection wrapper with no members of its own. JEV_FactoryHostConnectionFactory
 * builds it for objects whose class name is exactly EV_FactoryHostConnection.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_FactoryHostConnection extends JEV_FactoryHostConnectionAuto {
    public JEV_FactoryHostConnection(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_FactoryHostConnection(INaviObject naviObject, boolean boForce) {
        super(naviObject, boForce);
    }

    public JEV_FactoryHostConnection(INaviObject naviObject, String[] specificAttributes) {
        super(naviObject, specificAttributes);
    }

    public JEV_FactoryHostConnection(INaviObject naviObject,
                                     boolean boForce, String[] specificAttributes) {
        super(naviObject, boForce, specificAttributes);
    }

}
