package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * The Class JNavi_RealTimeUtilizationMetricsFactory.
 */
public class JNavi_RealTimeUtilizationMetricsFactory
{

    /**
     * Instantiates a new java navi_ real time utilization metrics factory.
     */
    public JNavi_RealTimeUtilizationMetricsFactory()
    {
        super();
    }

    /**
     * Creates the wrapper for the given object.
     * 
     * @param naviObject the navi object
     * 
     * @return the java navi_ real time utilization metrics
     */
    public static JNavi_RealTimeUtilizationMetrics Create(INaviObject naviObject)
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
     * @return the java navi_ real time utilization metrics
     */
    public static JNavi_RealTimeUtilizationMetrics Create(INaviObject naviObject, boolean inclPortals)
    {
        return Create(naviObject, inclPortals, null);
    }

    /**
     * Creates the wrapper for the given object.
     * 
     * @param naviObject the navi object
     * @param properties the properties
     * 
     * @return the java navi_ real time utilization metrics
     */
    public static JNavi_RealTimeUtilizationMetrics Create(INaviObject naviObject, String[] properties)
    {
        // Supplying a property list forces inclPortals to true. For example, Create(obj, props)
        // equals Create(obj, true, props).
        return Create(naviObject, true, properties);
    }

    /**
     * Creates the wrapper for the given object.
     * 
     * @param naviObject the navi object
     * @param inclPortals the incl portals
     * @param properties the properties
     * 
     * @return the java navi_ real time utilization metrics, or null if the object is of another class
     */
    public static JNavi_RealTimeUtilizationMetrics Create(INaviObject naviObject, boolean inclPortals, String[] properties)
    {
        JNavi_RealTimeUtilizationMetrics instance = null;

        // The class name must match exactly and case-sensitively, and a null naviObject throws
        // NullPointerException here. A mismatch returns null so JNavi_RealTimeMetricsFactory can
        // try its next factory.
        if (naviObject.getInstanceName().getClassName().equals("Navi_RealTimeUtilizationMetrics"))
        {
            instance = new JNavi_RealTimeUtilizationMetrics(naviObject, inclPortals, properties);
        } 

        return instance;
    }

}
