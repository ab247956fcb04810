package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/**
 * The Class Navi_RealTimeResponseTimeMetricsAuto.
 */
public class JNavi_RealTimeResponseTimeMetricsAuto extends JNavi_RealTimeMetrics
{

    /**
     * Instantiates a new navi_ real time response time metrics auto.
     * 
     * @param naviObject the navi object
     */
    public JNavi_RealTimeResponseTimeMetricsAuto(INaviObject naviObject)
    {
        // Constructors forward unchanged to JNavi_RealTimeMetrics, from which the key, timestamp
        // and metricEnum getters are inherited.
        super(naviObject);
    }

    /**
     * Instantiates a new navi_ real time response time metrics auto.
     * 
     * @param naviObject the navi object
     * @param inclPortals the incl portals
     */
    public JNavi_RealTimeResponseTimeMetricsAuto(INaviObject naviObject, boolean inclPortals)
    {
        super(naviObject, inclPortals);
    }

    /**
     * Instantiates a new navi_ real time response time metrics auto.
     * 
     * @param naviObject the navi object
     * @param properties the properties
     */
    public JNavi_RealTimeResponseTimeMetricsAuto(INaviObject naviObject, String[] properties)
    {
        super(naviObject, properties);
    }

    /**
     * Instantiates a new navi_ real time response time metrics auto.
     * 
     * @param naviObject the navi object
     * @param inclPortals the incl portals
     * @param properties the properties
     */
    public JNavi_RealTimeResponseTimeMetricsAuto(INaviObject naviObject, boolean inclPortals, String[] properties)
    {
        super(naviObject, inclPortals, properties);
    }

    /**
     * Response Time metric value.
     * 
     * @return the long
     * @throws java.lang.Exception the exception
     */
    public long ResponseTime() throws java.lang.Exception
    {
        // Must match the server property name exactly, because the lookup is by this string.
        final String _propertyName = "ResponseTime";

        long _propertyValue = 0L;
        // Called outside the try, so a failure here is not logged by this method.
        testProperty(_propertyName);
        try {
            _propertyValue = _naviObject.getPropertyByName(_propertyName).getValue().getAsUInt();
            return _propertyValue;
        } catch (java.lang.Exception ex) {
          // Logs under the server class name, then rethrows the same exception to the caller.
          JNfxLog.ERROR("Exception detected obtaining property "+_propertyName+" in class Navi_RealTimeResponseTimeMetrics","Navi_RealTimeResponseTimeMetrics");
          throw ex;
        }
    }

}
