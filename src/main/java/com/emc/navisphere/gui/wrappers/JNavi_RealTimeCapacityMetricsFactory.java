package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * The Class JNavi_RealTimeCapacityMetricsFactory.
 */
public class JNavi_RealTimeCapacityMetricsFactory
{

    /**
     * Instantiates a new java navi_ real time capacity metrics factory.
     */
    public JNavi_RealTimeCapacityMetricsFactory()
    {
        super();
    }

    /**
     * Creates the wrapper for the given object.
     * 
     * @param naviObject the navi object
     * 
     * @return the java navi_ real time capacity metrics
     */
    public static JNavi_RealTimeCapacityMetrics Create(INaviObject naviObject)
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
     * @return the java navi_ real time capacity metrics
     */
    public static JNavi_RealTimeCapacityMetrics Create(INaviObject naviObject, boolean inclPortals)
    {
        return Create(naviObject, inclPortals, null);
    }

    /**
     * Creates the wrapper for the given object.
     * 
     * @param naviObject the navi object
     * @param properties the properties
     * 
     * @return the java navi_ real time capacity metrics
     */
    public static JNavi_RealTimeCapacityMetrics Create(INaviObject naviObject, String[] properties)
    {
        // Supplying a property list forces inclPortals to true. For example, Create(obj, props)
        // behaves as Create(obj, true, props).
        return Create(naviObject, true, properties);
    }

    /**
     * Creates the wrapper for the given object.
     * 
     * @param naviObject the navi object
     * @param inclPortals the incl portals
     * @param properties the properties
     * 
     * @return the java navi_ real time capacity metrics, or null if the object is of another class
     */
    public static JNavi_RealTimeCapacityMetrics Create(INaviObject naviObject, boolean inclPortals, String[] properties)
    {
        JNavi_RealTimeCapacityMetrics instance = null;

        // Compares the class name exactly and case-sensitively, and a null naviObject throws
        // NullPointerException here. A mismatch returns null so JNavi_RealTimeMetricsFactory can
        // try its next factory.
        if (naviObject.getInstanceName().getClassName().equals("Navi_RealTimeCapacityMetrics"))
        {
            instance = new JNavi_RealTimeCapacityMetrics(naviObject, inclPortals, properties);
        } 

        return instance;
    }

}
