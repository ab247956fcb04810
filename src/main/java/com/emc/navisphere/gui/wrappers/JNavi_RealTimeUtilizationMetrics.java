package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * The Class Navi_RealTimeUtilizationMetrics.
 */
public class JNavi_RealTimeUtilizationMetrics extends JNavi_RealTimeUtilizationMetricsAuto
{

    /**
     * Instantiates a new navi_ real time utilization metrics.
     * 
     * @param naviObject the navi object
     */
    public JNavi_RealTimeUtilizationMetrics(INaviObject naviObject)
    {
        // All constructors forward unchanged to JNavi_RealTimeUtilizationMetricsAuto. This class
        // adds no members and is what JNavi_RealTimeUtilizationMetricsFactory constructs, through
        // the three-argument form.
        super(naviObject);
    }

    /**
     * Instantiates a new navi_ real time utilization metrics.
     * 
     * @param naviObject the navi object
     * @param inclPortals the incl portals
     */
    public JNavi_RealTimeUtilizationMetrics(INaviObject naviObject, boolean inclPortals)
    {
        super(naviObject, inclPortals);
    }

    /**
     * Instantiates a new navi_ real time utilization metrics.
     * 
     * @param naviObject the navi object
     * @param properties the properties
     */
    public JNavi_RealTimeUtilizationMetrics(INaviObject naviObject, String[] properties)
    {
        super(naviObject, properties);
    }

    /**
     * Instantiates a new navi_ real time utilization metrics.
     * 
     * @param naviObject the navi object
     * @param inclPortals the incl portals
     * @param properties the properties
     */
    public JNavi_RealTimeUtilizationMetrics(INaviObject naviObject, boolean inclPortals, String[] properties)
    {
        // This is the form the factory uses. The shorter overloads leave the omitted argument to
        // the superclass.
        super(naviObject, inclPortals, properties);
    }
}
