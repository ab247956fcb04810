/*
 * Adds nothing to JEV_KFlareFeaturesAuto: its four constructors pass the INaviObject and the
 * optional executeThreaded flag and roles array straight to the matching superclass constructor.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_KFlareFeatures extends JEV_KFlareFeaturesAuto
{
    public JEV_KFlareFeatures(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_KFlareFeatures(INaviObject naviObject, boolean executeThreaded) {
        super(naviObject, executeThreaded);
    }

    public JEV_KFlareFeatures(INaviObject naviObject, String[] roles) {
        super(naviObject, roles);
    }

    public JEV_KFlareFeatures(INaviObject naviObject, boolean executeThreaded, String[] roles) {
        super(naviObject, executeThreaded, roles);
    }


}
