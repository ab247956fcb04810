package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * The Class Navi_RealTimeMetrics.
 */
public class JNavi_RealTimeMetrics extends JNavi_RealTimeMetricsAuto
{

    /**
     * Instantiates a new navi_ real time metrics.
     * 
     * @param naviObject the navi object
     */
    public JNavi_RealTimeMetrics(INaviObject naviObject)
    {
        // Base wrapper for every real-time metric kind. The bandwidth, capacity, response-time,
        // throughput and utilization Auto classes extend this type, and every factory returns it
        // or a subtype.
        super(naviObject);
    }

    /**
     * Instantiates a new navi_ real time metrics.
     * 
     * @param naviObject the navi object
     * @param inclPortals the incl portals
     */
    public JNavi_RealTimeMetrics(INaviObject naviObject, boolean inclPortals)
    {
        super(naviObject, inclPortals);
    }

    /**
     * Instantiates a new navi_ real time metrics.
     * 
     * @param naviObject the navi object
     * @param properties the properties
     */
    public JNavi_RealTimeMetrics(INaviObject naviObject, String[] properties)
    {
        super(naviObject, properties);
    }

    /**
     * Instantiates a new navi_ real time metrics.
     * 
     * @param naviObject the navi object
     * @param inclPortals the incl portals
     * @param properties the properties
     */
    public JNavi_RealTimeMetrics(INaviObject naviObject, boolean inclPortals, String[] properties)
    {
        // The three-argument form is the one JNavi_RealTimeMetricsFactory uses.
        super(naviObject, inclPortals, properties);
    }
}
