package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * The Class JNavi_RealTimeBandwidthMetricsFactory.
 */
public class JNavi_RealTimeBandwidthMetricsFactory
{

    /**
     * Instantiates a new java navi_ real time bandwidth metrics factory.
     */
    public JNavi_RealTimeBandwidthMetricsFactory()
    {
        super();
    }

    /**
     * Creates the wrapper for the given object.
     * 
     * @param naviObject the navi object
     * 
     * @return the java navi_ real time bandwidth metrics
     */
    public static JNavi_RealTimeBandwidthMetrics Create(INaviObject naviObject)
    {
        // Defaults to inclPortals false and no property list.
        return Create(naviObject, false, null);
    }

    /**
     * Creates the wrapper for the given object.
     * 
     * @param naviObject the navi object
     * @param inclPortals the incl portals
     * 
     * @return the java navi_ real time bandwidth metrics
     */
    public static JNavi_RealTimeBandwidthMetrics Create(INaviObject naviObject, boolean inclPortals)
    {
        return Create(naviObject, inclPortals, null);
    }

    /**
     * Creates the wrapper for the given object.
     * 
     * @param naviObject the navi object
     * @param properties the properties
     * 
     * @return the java navi_ real time bandwidth metrics
     */
    public static JNavi_RealTimeBandwidthMetrics Create(INaviObject naviObject, String[] properties)
    {
        // Unlike the other overloads, passing a property list turns inclPortals on. For example,
        // Create(obj, props) is the same as Create(obj, true, props).
        return Create(naviObject, true, properties);
    }

    /**
     * Creates the wrapper for the given object.
     * 
     * @param naviObject the navi object
     * @param inclPortals the incl portals
     * @param properties the properties
     * 
     * @return the java navi_ real time bandwidth metrics, or null if the object is of another class
     */
    public static JNavi_RealTimeBandwidthMetrics Create(INaviObject naviObject, boolean inclPortals, String[] properties)
    {
        JNavi_RealTimeBandwidthMetrics instance = null;

        // The match on the server class name is exact and case-sensitive, and a null naviObject
        // throws NullPointerException here. Any other class yields null, which
        // JNavi_RealTimeMetricsFactory relies on to move to the next factory.
        if (naviObject.getInstanceName().getClassName().equals("Navi_RealTimeBandwidthMetrics"))
        {
            instance = new JNavi_RealTimeBandwidthMetrics(naviObject, inclPortals, properties);
        } 

        return instance;
    }

}
