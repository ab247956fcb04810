package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * The Class Navi_RealTimeResponseTimeMetrics.
 */
public class JNavi_RealTimeResponseTimeMetrics extends JNavi_RealTimeResponseTimeMetricsAuto
{

    /**
     * Instantiates a new navi_ real time response time metrics.
     * 
     * @param naviObject the navi object
     */
    public JNavi_RealTimeResponseTimeMetrics(INaviObject naviObject)
    {
        // All constructors forward unchanged to JNavi_RealTimeResponseTimeMetricsAuto. This class
        // adds no members and is the type JNavi_RealTimeResponseTimeMetricsFactory constructs,
        // using the three-argument form.
        super(naviObject);
    }

    /**
     * Instantiates a new navi_ real time response time metrics.
     * 
     * @param naviObject the navi object
     * @param inclPortals the incl portals
     */
    public JNavi_RealTimeResponseTimeMetrics(INaviObject naviObject, boolean inclPortals)
    {
        super(naviObject, inclPortals);
    }

    /**
     * Instantiates a new navi_ real time response time metrics.
     * 
     * @param naviObject the navi object
     * @param properties the properties
     */
    public JNavi_RealTimeResponseTimeMetrics(INaviObject naviObject, String[] properties)
    {
        super(naviObject, properties);
    }

    /**
     * Instantiates a new navi_ real time response time metrics.
     * 
     * @param naviObject the navi object
     * @param inclPortals the incl portals
     * @param properties the properties
     */
    public JNavi_RealTimeResponseTimeMetrics(INaviObject naviObject, boolean inclPortals, String[] properties)
    {
        // This is the form the factory calls. Omitting inclPortals or the property list leaves
        // that choice to the superclass.
        super(naviObject, inclPortals, properties);
    }
}
