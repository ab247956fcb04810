package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * The Class JNavi_RealTimeMetricsFactory.
 */
public class JNavi_RealTimeMetricsFactory
{

    /**
     * Instantiates a new java navi_ real time metrics factory.
     */
    public JNavi_RealTimeMetricsFactory()
    {
        super();
    }

    /**
     * Creates the wrapper for the given object.
     * 
     * @param naviObject the navi object
     * 
     * @return the java navi_ real time metrics
     */
    public static JNavi_RealTimeMetrics Create(INaviObject naviObject)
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
     * @return the java navi_ real time metrics
     */
    public static JNavi_RealTimeMetrics Create(INaviObject naviObject, boolean inclPortals)
    {
        return Create(naviObject, inclPortals, null);
    }

    /**
     * Creates the wrapper for the given object.
     * 
     * @param naviObject the navi object
     * @param properties the properties
     * 
     * @return the java navi_ real time metrics
     */
    public static JNavi_RealTimeMetrics Create(INaviObject naviObject, String[] properties)
    {
        // Passing a property list forces inclPortals to true.
        return Create(naviObject, true, properties);
    }

    /**
     * Creates the wrapper for the given object, trying each subclass factory in turn.
     * 
     * @param naviObject the navi object
     * @param inclPortals the incl portals
     * @param properties the properties
     * 
     * @return the java navi_ real time metrics, or null if no factory matches
     */
    public static JNavi_RealTimeMetrics Create(INaviObject naviObject, boolean inclPortals, String[] properties)
    {
        JNavi_RealTimeMetrics instance = null;

        // Only an exact Navi_RealTimeMetrics class name yields the base wrapper. A null naviObject
        // throws NullPointerException here.
        if (naviObject.getInstanceName().getClassName().equals("Navi_RealTimeMetrics"))
        {
            instance = new JNavi_RealTimeMetrics(naviObject, inclPortals, properties);
        } else
        {
            // Each subtype factory tests its own class name and returns null on a mismatch, so at
            // most one matches and the first non-null result is kept. A new metric kind needs its
            // factory added to this chain.
            if (instance==null) instance = JNavi_RealTimeUtilizationMetricsFactory.Create(naviObject, inclPortals, properties);
            if (instance==null) instance = JNavi_RealTimeThroughputMetricsFactory.Create(naviObject, inclPortals, properties);
            if (instance==null) instance = JNavi_RealTimeBandwidthMetricsFactory.Create(naviObject, inclPortals, properties);
            if (instance==null) instance = JNavi_RealTimeResponseTimeMetricsFactory.Create(naviObject, inclPortals, properties);
            if (instance==null) instance = JNavi_RealTimeCapacityMetricsFactory.Create(naviObject, inclPortals, properties);
        }

        // Null when no class name matches.
        return instance;
    }

}
