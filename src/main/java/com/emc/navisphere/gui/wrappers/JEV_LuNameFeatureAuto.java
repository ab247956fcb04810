/*
 * Forwards each of its four constructors to JEV_Feature and declares no accessors of its own, so
 * all behaviour comes from JEV_Feature and its ancestors.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_LuNameFeatureAuto extends JEV_Feature{
    public JEV_LuNameFeatureAuto(INaviObject naviObject){
        super(naviObject);
    }

    public JEV_LuNameFeatureAuto(INaviObject naviObject, boolean loadProperties){
        super(naviObject, loadProperties);
    }

    public JEV_LuNameFeatureAuto(INaviObject naviObject, String[] keyProperties){
        super(naviObject, keyProperties);
    }

    public JEV_LuNameFeatureAuto(INaviObject naviObject, boolean loadProperties, String[] keyProperties){
        super(naviObject, loadProperties, keyProperties);
    }


}
