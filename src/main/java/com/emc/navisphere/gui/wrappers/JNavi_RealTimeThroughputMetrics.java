package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * The Class JNavi_RealTimeThroughputMetrics.
 */
public class JNavi_RealTimeThroughputMetrics extends JNavi_RealTimeThroughputMetricsAuto
{

    /**
     * Instantiates a new java navi_ real time throughput metrics.
     * 
     * @param naviObject the navi object
     */
    public JNavi_RealTimeThroughputMetrics(INaviObject naviObject)
    {
        // All constructors forward unchanged to JNavi_RealTimeThroughputMetricsAuto. This class
        // adds no members and is what JNavi_RealTimeThroughputMetricsFactory builds, through the
        // three-argument form.
        super(naviObject);
    }

    /**
     * Instantiates a new java navi_ real time throughput metrics.
     * 
     * @param naviObject the navi object
     * @param inclPortals the incl portals
     */
    public JNavi_RealTimeThroughputMetrics(INaviObject naviObject, boolean inclPortals)
    {
        super(naviObject, inclPortals);
    }

    /**
     * Instantiates a new java navi_ real time throughput metrics.
     * 
     * @param naviObject the navi object
     * @param properties the properties
     */
    public JNavi_RealTimeThroughputMetrics(INaviObject naviObject, String[] properties)
    {
        super(naviObject, properties);
    }

    /**
     * Instantiates a new java navi_ real time throughput metrics.
     * 
     * @param naviObject the navi object
     * @param inclPortals the incl portals
     * @param properties the properties
     */
    public JNavi_RealTimeThroughputMetrics(INaviObject naviObject, boolean inclPortals, String[] properties)
    {
        // This is the form the factory calls. The shorter overloads leave the omitted argument to
        // the superclass.
        super(naviObject, inclPortals, properties);
    }
}
