/*
 * Provides a concrete, constructible type over JNavi_RealTimeBandwidthMetricsAuto for one
 * INaviObject. The four constructors match the base class overloads one for one and add no state
 * or logic of their own. What the refresh flag and the property list do is therefore decided
 * entirely by the base class.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Concrete wrapper over JNavi_RealTimeBandwidthMetricsAuto; each constructor forwards its arguments
 * unchanged.
 */
public class JNavi_RealTimeBandwidthMetrics extends JNavi_RealTimeBandwidthMetricsAuto
{
    public JNavi_RealTimeBandwidthMetrics(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JNavi_RealTimeBandwidthMetrics(INaviObject naviObject, boolean refresh)
    {
        super(naviObject, refresh);
    }

    public JNavi_RealTimeBandwidthMetrics(INaviObject naviObject, String[] properties)
    {
        super(naviObject, properties);
    }

    public JNavi_RealTimeBandwidthMetrics(INaviObject naviObject, boolean refresh, String[] properties)
    {
        super(naviObject, refresh, properties);
    }
}
