/*
 * The base of the extended-info wrapper. It defines no properties or methods, and its four
 * constructors pass the remote object, force flag and attribute list straight to JEV_Object.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_ExtendedInfoAuto extends JEV_Object{
    public JEV_ExtendedInfoAuto(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_ExtendedInfoAuto(INaviObject naviObject, boolean boForce) {
        super(naviObject, boForce);
    }

    public JEV_ExtendedInfoAuto(INaviObject naviObject, String[] specificAttributes) {
        super(naviObject, specificAttributes);
    }

    public JEV_ExtendedInfoAuto(INaviObject naviObject,
                                boolean boForce, String[] specificAttributes) {
        super(naviObject, boForce, specificAttributes);
    }

}
