package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * The Class JNavi_RealTimeThroughputMetricsFactory.
 */
public class JNavi_RealTimeThroughputMetricsFactory
{

    /**
     * Instantiates a new java navi_ real time throughput metrics factory.
     */
    public JNavi_RealTimeThroughputMetricsFactory()
    {
        super();
    }

    /**
     * Creates the wrapper for the given object.
     * 
     * @param naviObject the navi object
     * 
     * @return the java navi_ real time throughput metrics
     */
    public static JNavi_RealTimeThroughputMetrics Create(INaviObject naviObject)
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
     * @return the java navi_ real time throughput metrics
     */
    public static JNavi_RealTimeThroughputMetrics Create(INaviObject naviObject, boolean inclPortals)
    {
        return Create(naviObject, inclPortals, null);
    }

    /**
     * Creates the wrapper for the given object.
     * 
     * @param naviObject the navi object
     * @param properties the properties
     * 
     * @return the java navi_ real time throughput metrics
     */
    public static JNavi_RealTimeThroughputMetrics Create(INaviObject naviObject, String[] properties)
    {
        // Passing a property list turns inclPortals on. For example, Create(obj, props) is the
        // same as Create(obj, true, props).
        return Create(naviObject, true, properties);
    }

    /**
     * Creates the wrapper for the given object.
     * 
     * @param naviObject the navi object
     * @param inclPortals the incl portals
     * @param properties the properties
     * 
     * @return the java navi_ real time throughput metrics, or null if the object is of another class
     */
    public static JNavi_RealTimeThroughputMetrics Create(INaviObject naviObject, boolean inclPortals, String[] properties)
    {
        JNavi_RealTimeThroughputMetrics instance = null;

        // Exact, case-sensitive match, and a null naviObject throws NullPointerException here.
        // Other classes yield null, which JNavi_RealTimeMetricsFactory uses to try the next
        // factory.
        if (naviObject.getInstanceName().getClassName().equals("Navi_RealTimeThroughputMetrics"))
        {
            instance = new JNavi_RealTimeThroughputMetrics(naviObject, inclPortals, properties);
        } 

        return instance;
    }

}
