package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/**
 * The Class Navi_RealTimeUtilizationMetricsAuto.
 */
public class JNavi_RealTimeUtilizationMetricsAuto extends JNavi_RealTimeMetrics
{

    /**
     * Instantiates a new navi_ real time utilization metrics auto.
     * 
     * @param naviObject the navi object
     */
    public JNavi_RealTimeUtilizationMetricsAuto(INaviObject naviObject)
    {
        // Constructors forward unchanged to JNavi_RealTimeMetrics, from which the key, timestamp
        // and metricEnum getters are inherited.
        super(naviObject);
    }

    /**
     * Instantiates a new navi_ real time utilization metrics auto.
     * 
     * @param naviObject the navi object
     * @param inclPortals the incl portals
     */
    public JNavi_RealTimeUtilizationMetricsAuto(INaviObject naviObject, boolean inclPortals)
    {
        super(naviObject, inclPortals);
    }

    /**
     * Instantiates a new navi_ real time utilization metrics auto.
     * 
     * @param naviObject the navi object
     * @param properties the properties
     */
    public JNavi_RealTimeUtilizationMetricsAuto(INaviObject naviObject, String[] properties)
    {
        super(naviObject, properties);
    }

    /**
     * Instantiates a new navi_ real time utilization metrics auto.
     * 
     * @param naviObject the navi object
     * @param inclPortals the incl portals
     * @param properties the properties
     */
    public JNavi_RealTimeUtilizationMetricsAuto(INaviObject naviObject, boolean inclPortals, String[] properties)
    {
        super(naviObject, inclPortals, properties);
    }

    /**
     * Utilization metrics value.
     * 
     * @return the long
     * @throws java.lang.Exception the exception
     */
    public long Utilization() throws java.lang.Exception
    {
        // Must match the server property name exactly, since the lookup is by this string.
        final String _propertyName = "Utilization";

        long _propertyValue = 0L;
        // Called outside the try, so whatever it throws skips the error log below.
        testProperty(_propertyName);
        try {
            _propertyValue = _naviObject.getPropertyByName(_propertyName).getValue().getAsUInt();
            return _propertyValue;
        } catch (java.lang.Exception ex) {
          // Logs under the server class name, then rethrows the same exception for the caller to
          // handle.
          JNfxLog.ERROR("Exception detected obtaining property "+_propertyName+" in class Navi_RealTimeUtilizationMetrics","Navi_RealTimeUtilizationMetrics");
          throw ex;
        }
    }

}
