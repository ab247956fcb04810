package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * The Class Navi_RealTimeCapacityMetrics.
 */
public class JNavi_RealTimeCapacityMetrics extends JNavi_RealTimeCapacityMetricsAuto
{

    /**
     * Instantiates a new navi_ real time capacity metrics.
     * 
     * @param naviObject the navi object
     */
    public JNavi_RealTimeCapacityMetrics(INaviObject naviObject)
    {
        // All four constructors pass their arguments unchanged to
        // JNavi_RealTimeCapacityMetricsAuto. This class adds no members, and its factory builds
        // instances only through the three-argument form.
        super(naviObject);
    }

    /**
     * Instantiates a new navi_ real time capacity metrics.
     * 
     * @param naviObject the navi object
     * @param inclPortals the incl portals
     */
    public JNavi_RealTimeCapacityMetrics(INaviObject naviObject, boolean inclPortals)
    {
        super(naviObject, inclPortals);
    }

    /**
     * Instantiates a new navi_ real time capacity metrics.
     * 
     * @param naviObject the navi object
     * @param properties the properties
     */
    public JNavi_RealTimeCapacityMetrics(INaviObject naviObject, String[] properties)
    {
        super(naviObject, properties);
    }

    /**
     * Instantiates a new navi_ real time capacity metrics.
     * 
     * @param naviObject the navi object
     * @param inclPortals the incl portals
     * @param properties the properties
     */
    public JNavi_RealTimeCapacityMetrics(INaviObject naviObject, boolean inclPortals, String[] properties)
    {
        // This is the form JNavi_RealTimeCapacityMetricsFactory calls. The shorter overloads leave
        // the omitted argument to the superclass.
        super(naviObject, inclPortals, properties);
    }
}
