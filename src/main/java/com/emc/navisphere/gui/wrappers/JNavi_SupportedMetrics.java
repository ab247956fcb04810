/*
 * Provides a concrete class around one INaviObject, built on JNavi_SupportedMetricsAuto. The four
 * constructors match the base overloads one for one and keep no fields of their own. How refresh
 * and the property list are handled is decided entirely in the base class.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Concrete wrapper over JNavi_SupportedMetricsAuto; each constructor forwards its arguments unchanged.
 */
public class JNavi_SupportedMetrics extends JNavi_SupportedMetricsAuto
{
    public JNavi_SupportedMetrics(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JNavi_SupportedMetrics(INaviObject naviObject, boolean refresh)
    {
        super(naviObject, refresh);
    }

    public JNavi_SupportedMetrics(INaviObject naviObject, String[] properties)
    {
        super(naviObject, properties);
    }

    public JNavi_SupportedMetrics(INaviObject naviObject, boolean refresh, String[] properties)
    {
        super(naviObject, refresh, properties);
    }
}
