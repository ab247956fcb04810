/*
 * Concrete EV_LuNameFeature wrapper returned by JEV_LuNameFeatureFactory. It adds no members and
 * forwards each constructor unchanged to JEV_LuNameFeatureAuto.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_LuNameFeature extends JEV_LuNameFeatureAuto{
    public JEV_LuNameFeature(INaviObject naviObject){
        super(naviObject);
    }

    public JEV_LuNameFeature(INaviObject naviObject, boolean loadProperties){
        super(naviObject, loadProperties);
    }

    public JEV_LuNameFeature(INaviObject naviObject, String[] keyProperties){
        super(naviObject, keyProperties);
    }

    public JEV_LuNameFeature(INaviObject naviObject, boolean loadProperties, String[] keyProperties){
        super(naviObject, loadProperties, keyProperties);
    }


}
