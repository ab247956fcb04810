/*
 * Gives the Navi_SPUptimeFeature wrapper its concrete type: each constructor forwards unchanged to
 * JNavi_SPUptimeFeatureAuto, and this is the class the factory instantiates.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_SPUptimeFeature extends JNavi_SPUptimeFeatureAuto
{
    public JNavi_SPUptimeFeature (INaviObject naviObject)
    {
        super(naviObject);
    }
 
    public JNavi_SPUptimeFeature (INaviObject naviObject, boolean instrument)
    {
        super(naviObject, instrument);
    }

    public JNavi_SPUptimeFeature (INaviObject naviObject, String propertySet[] )
    {
        super(naviObject, propertySet);
    }

    public JNavi_SPUptimeFeature (INaviObject naviObject, boolean instrument, String propertySet[] )
    {
        super(naviObject, instrument, propertySet);
    }
}
