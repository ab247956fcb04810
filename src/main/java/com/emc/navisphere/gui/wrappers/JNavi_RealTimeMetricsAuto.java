package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/**
 * The Class Navi_RealTimeMetricsAuto.
 */
public class JNavi_RealTimeMetricsAuto extends JEV_BASE
{

    /**
     * Instantiates a new navi_ real time metrics auto.
     * 
     * @param naviObject the navi object
     */
    public JNavi_RealTimeMetricsAuto(INaviObject naviObject)
    {
        // Holds the getters shared by every metric kind. Constructors forward unchanged to
        // JEV_BASE, through which _naviObject and testProperty are inherited.
        super(naviObject);
    }

    /**
     * Instantiates a new navi_ real time metrics auto.
     * 
     * @param naviObject the navi object
     * @param inclPortals the incl portals
     */
    public JNavi_RealTimeMetricsAuto(INaviObject naviObject, boolean inclPortals)
    {
        super(naviObject, inclPortals);
    }

    /**
     * Instantiates a new navi_ real time metrics auto.
     * 
     * @param naviObject the navi object
     * @param properties the properties
     */
    public JNavi_RealTimeMetricsAuto(INaviObject naviObject, String[] properties)
    {
        super(naviObject, properties);
    }

    /**
     * Instantiates a new navi_ real time metrics auto.
     * 
     * @param naviObject the navi object
     * @param inclPortals the incl portals
     * @param properties the properties
     */
    public JNavi_RealTimeMetricsAuto(INaviObject naviObject, boolean inclPortals, String[] properties)
    {
        super(naviObject, inclPortals, properties);
    }

    /**
     * Identifier of Real Time Metrics.
     * 
     * @return the string
     * @throws java.lang.Exception the exception
     */
    public String MetricsKey() throws java.lang.Exception
    {
        final String _propertyName = "MetricsKey";

        String _propertyValue = "unavailable";
        // Called before the try, so its failures are not logged here.
        testProperty(_propertyName);
        try {
            _propertyValue = _naviObject.getPropertyByName(_propertyName).getValue().getAsString();
            return _propertyValue;
        } catch (java.lang.Exception ex) {
          // Logs under the server class name and rethrows the same exception, so the caller
          // decides how to recover.
          JNfxLog.ERROR("Exception detected obtaining property "+_propertyName+" in class Navi_RealTimeMetrics","Navi_RealTimeMetrics");
          throw ex;
        }
    }

    /**
     * Time the metrics were read.
     * 
     * @return the long
     * @throws java.lang.Exception the exception
     */
    public long Timestamp() throws java.lang.Exception
    {
        final String _propertyName = "Timestamp";

        long _propertyValue = (long) 0;
        testProperty(_propertyName);
        try {
            // Read as unsigned 64-bit into a signed long, so values at or above 2^63 would not
            // come back positive.
            _propertyValue = _naviObject.getPropertyByName(_propertyName).getValue().getAsUInt64();
            return _propertyValue;
        } catch (java.lang.Exception ex) {
          JNfxLog.ERROR("Exception detected obtaining property "+_propertyName+" in class Navi_RealTimeMetrics","Navi_RealTimeMetrics");
          throw ex;
        }
    }

    /**
     * The type of the metric.
     * 
     * @return the long
     * @throws java.lang.Exception the exception
     */
    public long metricEnum() throws java.lang.Exception
    {
        // The subclass is chosen by server class name in JNavi_RealTimeMetricsFactory, not by this
        // value.
        final String _propertyName = "metricEnum";

        long _propertyValue = (long) 0;
        testProperty(_propertyName);
        try {
            _propertyValue = _naviObject.getPropertyByName(_propertyName).getValue().getAsUInt();
            return _propertyValue;
        } catch (java.lang.Exception ex) {
          JNfxLog.ERROR("Exception detected obtaining property "+_propertyName+" in class Navi_RealTimeMetrics","Navi_RealTimeMetrics");
          throw ex;
        }
    }

}
