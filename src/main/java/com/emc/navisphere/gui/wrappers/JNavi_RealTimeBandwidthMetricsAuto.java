/*
 * Reads a metrics object's "Bandwidth" property through the inherited property check and object
 * handle. The value is fetched as an unsigned int and widened to long, and each constructor only
 * forwards to the superclass.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JNavi_RealTimeBandwidthMetricsAuto extends JNavi_RealTimeMetrics
{
    public JNavi_RealTimeBandwidthMetricsAuto(INaviObject naviObject) { super(naviObject); }
    public JNavi_RealTimeBandwidthMetricsAuto(INaviObject naviObject, boolean inclPortals) { super(naviObject, inclPortals); }
    public JNavi_RealTimeBandwidthMetricsAuto(INaviObject naviObject, String[] properties) { super(naviObject, properties); }
    public JNavi_RealTimeBandwidthMetricsAuto(INaviObject naviObject, boolean inclPortals, String[] properties) { super(naviObject, inclPortals, properties); }

    /**
     * Bandwidth metric value.
     */
    public long Bandwidth() throws java.lang.Exception
    {
        final String _propertyName = "Bandwidth";

        long _propertyValue = (long) 0;
        // The check runs outside the try, so an exception from it skips the log line below.
        testProperty(_propertyName);
        try {
            _propertyValue = _naviObject.getPropertyByName(_propertyName).getValue().getAsUInt();
            return _propertyValue;
        } catch (java.lang.Exception ex) {
          JNfxLog.ERROR("Exception detected obtaining property "+_propertyName+" in class Navi_RealTimeBandwidthMetrics","Navi_RealTimeBandwidthMetrics");
          // Rethrowing after logging means callers see the original exception, and the initial 0
          // is never returned.
          throw ex;
        }
    }

}
