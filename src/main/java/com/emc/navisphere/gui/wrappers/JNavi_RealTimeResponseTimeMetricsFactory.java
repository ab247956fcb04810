package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * The Class JNavi_RealTimeResponseTimeMetricsFactory.
 */
public class JNavi_RealTimeResponseTimeMetricsFactory
{

    /**
     * Instantiates a new java navi_ real time response time metrics factory.
     */
    public JNavi_RealTimeResponseTimeMetricsFactory()
    {
        super();
    }

    /**
     * Creates the wrapper for the given object.
     * 
     * @param naviObject the navi object
     * 
     * @return the java navi_ real time response time metrics
     */
    public static JNavi_RealTimeResponseTimeMetrics Create(INaviObject naviObject)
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
     * @return the java navi_ real time response time metrics
     */
    public static JNavi_RealTimeResponseTimeMetrics Create(INaviObject naviObject, boolean inclPortals)
    {
        return Create(naviObject, inclPortals, null);
    }

    /**
     * Creates the wrapper for the given object.
     * 
     * @param naviObject the navi object
     * @param properties the properties
     * 
     * @return the java navi_ real time response time metrics
     */
    public static JNavi_RealTimeResponseTimeMetrics Create(INaviObject naviObject, String[] properties)
    {
        // Only this overload turns inclPortals on by itself. For example, Create(obj, props)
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
     * @return the java navi_ real time response time metrics, or null if the object is of another class
     */
    public static JNavi_RealTimeResponseTimeMetrics Create(INaviObject naviObject, boolean inclPortals, String[] properties)
    {
        JNavi_RealTimeResponseTimeMetrics instance = null;

        // Exact, case-sensitive class name test, and a null naviObject throws NullPointerException
        // here. Any other class returns null, letting JNavi_RealTimeMetricsFactory continue to the
        // next factory.
        if (naviObject.getInstanceName().getClassName().equals("Navi_RealTimeResponseTimeMetrics"))
        {
            instance = new JNavi_RealTimeResponseTimeMetrics(naviObject, inclPortals, properties);
        } 

        return instance;
    }

}
