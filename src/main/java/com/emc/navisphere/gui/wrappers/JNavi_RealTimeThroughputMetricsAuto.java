package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/**
 * The Class Navi_RealTimeThroughputMetricsAuto.
 */
public class JNavi_RealTimeThroughputMetricsAuto extends JNavi_RealTimeMetrics
{

    /**
     * Instantiates a new navi_ real time throughput metrics auto.
     * 
     * @param naviObject the navi object
     */
    public JNavi_RealTimeThroughputMetricsAuto(INaviObject naviObject)
    {
        // Constructors forward unchanged to JNavi_RealTimeMetrics, which supplies the key,
        // timestamp and metricEnum getters.
        super(naviObject);
    }

    /**
     * Instantiates a new navi_ real time throughput metrics auto.
     * 
     * @param naviObject the navi object
     * @param inclPortals the incl portals
     */
    public JNavi_RealTimeThroughputMetricsAuto(INaviObject naviObject, boolean inclPortals)
    {
        super(naviObject, inclPortals);
    }

    /**
     * Instantiates a new navi_ real time throughput metrics auto.
     * 
     * @param naviObject the navi object
     * @param properties the properties
     */
    public JNavi_RealTimeThroughputMetricsAuto(INaviObject naviObject, String[] properties)
    {
        super(naviObject, properties);
    }

    /**
     * Instantiates a new navi_ real time throughput metrics auto.
     * 
     * @param naviObject the navi object
     * @param inclPortals the incl portals
     * @param properties the properties
     */
    public JNavi_RealTimeThroughputMetricsAuto(INaviObject naviObject, boolean inclPortals, String[] properties)
    {
        super(naviObject, inclPortals, properties);
    }

    /**
     * Throughput metrics value.
     * 
     * @return the long
     * @throws java.lang.Exception the exception
     */
    public long Throughput() throws java.lang.Exception
    {
        // The property is looked up by this exact string, so it must match the server name.
        final String _propertyName = "Throughput";

        long _propertyValue = 0L;
        // Runs before the try, so a failure here is not logged by the catch below.
        testProperty(_propertyName);
        try {
            _propertyValue = _naviObject.getPropertyByName(_propertyName).getValue().getAsUInt();
            return _propertyValue;
        } catch (java.lang.Exception ex) {
          // Logs under the server class name and rethrows the same exception, so the caller still
          // sees the failure.
          JNfxLog.ERROR("Exception detected obtaining property "+_propertyName+" in class Navi_RealTimeThroughputMetrics","Navi_RealTimeThroughputMetrics");
          throw ex;
        }
    }

}
