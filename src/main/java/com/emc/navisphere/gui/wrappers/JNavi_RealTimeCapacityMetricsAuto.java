package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/**
 * The Class Navi_RealTimeCapacityMetricsAuto.
 */
public class JNavi_RealTimeCapacityMetricsAuto extends JNavi_RealTimeMetrics
{

    /**
     * Instantiates a new navi_ real time capacity metrics auto.
     * 
     * @param naviObject the navi object
     */
    public JNavi_RealTimeCapacityMetricsAuto(INaviObject naviObject)
    {
        // Constructors only forward to JNavi_RealTimeMetrics. All state is inherited, including
        // the _naviObject the getters below read.
        super(naviObject);
    }

    /**
     * Instantiates a new navi_ real time capacity metrics auto.
     * 
     * @param naviObject the navi object
     * @param inclPortals the incl portals
     */
    public JNavi_RealTimeCapacityMetricsAuto(INaviObject naviObject, boolean inclPortals)
    {
        super(naviObject, inclPortals);
    }

    /**
     * Instantiates a new navi_ real time capacity metrics auto.
     * 
     * @param naviObject the navi object
     * @param properties the properties
     */
    public JNavi_RealTimeCapacityMetricsAuto(INaviObject naviObject, String[] properties)
    {
        super(naviObject, properties);
    }

    /**
     * Instantiates a new navi_ real time capacity metrics auto.
     * 
     * @param naviObject the navi object
     * @param inclPortals the incl portals
     * @param properties the properties
     */
    public JNavi_RealTimeCapacityMetricsAuto(INaviObject naviObject, boolean inclPortals, String[] properties)
    {
        // This is the form reached from JNavi_RealTimeCapacityMetricsFactory through the
        // JNavi_RealTimeCapacityMetrics subclass.
        super(naviObject, inclPortals, properties);
    }

    /**
     * Capacity utilization.
     * 
     * @return the double
     * @throws java.lang.Exception the exception
     */
    public double CapacityUtilization() throws java.lang.Exception
    {
        final String _propertyName = "CapacityUtilization";

        double _propertyValue = 0;
        // Runs before the try, so a failure here skips the error log and reaches the caller
        // directly.
        testProperty(_propertyName);
        try {
            // This is the only getter in this class read as a double; the others read unsigned
            // 64-bit values.
            _propertyValue = _naviObject.getPropertyByName(_propertyName).getValue().getAsDouble();
            return _propertyValue;
        } catch (java.lang.Exception ex) {
          JNfxLog.ERROR("Exception detected obtaining property "+_propertyName+" in class Navi_RealTimeCapacityMetrics","Navi_RealTimeCapacityMetrics");
          // Rethrows the same exception after logging, so callers must still handle it. The log
          // tags the server class name, not this Java class.
          throw ex;
        }
    }

    /**
     * Total capacity.
     * 
     * @return the long
     * @throws java.lang.Exception the exception
     */
    public long TotalCapacity() throws java.lang.Exception
    {
        final String _propertyName = "TotalCapacity";

        long _propertyValue = 0L;
        testProperty(_propertyName);
        try {
            // A Java long is signed, so an unsigned 64-bit value above 9223372036854775807 cannot
            // come back as a positive number. The same holds for every getAsUInt64 getter in this
            // class.
            _propertyValue = _naviObject.getPropertyByName(_propertyName).getValue().getAsUInt64();
            return _propertyValue;
        } catch (java.lang.Exception ex) {
          JNfxLog.ERROR("Exception detected obtaining property "+_propertyName+" in class Navi_RealTimeCapacityMetrics","Navi_RealTimeCapacityMetrics");
          throw ex;
        }
    }

    /**
     * Capacity of all bound Raid Groups.
     * 
     * @return the long
     * @throws java.lang.Exception the exception
     */
    public long BoundRGCapacity() throws java.lang.Exception
    {
        // The lookup is by this exact string, so it must match the server property name. A
        // mismatch shows up only when the getter runs, never at compile time.
        final String _propertyName = "BoundRGCapacity";

        long _propertyValue = 0L;
        testProperty(_propertyName);
        try {
            _propertyValue = _naviObject.getPropertyByName(_propertyName).getValue().getAsUInt64();
            return _propertyValue;
        } catch (java.lang.Exception ex) {
          JNfxLog.ERROR("Exception detected obtaining property "+_propertyName+" in class Navi_RealTimeCapacityMetrics","Navi_RealTimeCapacityMetrics");
          throw ex;
        }
    }

    /**
     * Total capacity of all Raid Groups.
     * 
     * @return the long
     * @throws java.lang.Exception the exception
     */
    public long TotalRGCapacity() throws java.lang.Exception
    {
        final String _propertyName = "TotalRGCapacity";

        long _propertyValue = 0L;
        testProperty(_propertyName);
        try {
            _propertyValue = _naviObject.getPropertyByName(_propertyName).getValue().getAsUInt64();
            return _propertyValue;
        } catch (java.lang.Exception ex) {
          JNfxLog.ERROR("Exception detected obtaining property "+_propertyName+" in class Navi_RealTimeCapacityMetrics","Navi_RealTimeCapacityMetrics");
          throw ex;
        }
    }

    /**
     * Free Raid Group capacity.
     * 
     * @return the long
     * @throws java.lang.Exception the exception
     */
    public long FreeRGCapacity() throws java.lang.Exception
    {
        final String _propertyName = "FreeRGCapacity";

        long _propertyValue = 0L;
        testProperty(_propertyName);
        try {
            _propertyValue = _naviObject.getPropertyByName(_propertyName).getValue().getAsUInt64();
            return _propertyValue;
        } catch (java.lang.Exception ex) {
          JNfxLog.ERROR("Exception detected obtaining property "+_propertyName+" in class Navi_RealTimeCapacityMetrics","Navi_RealTimeCapacityMetrics");
          throw ex;
        }
    }

    /**
     * Unused disk capacity.
     * 
     * @return the long
     * @throws java.lang.Exception the exception
     */
    public long UnusedDiskCapacity() throws java.lang.Exception
    {
        final String _propertyName = "UnusedDiskCapacity";

        long _propertyValue = 0L;
        testProperty(_propertyName);
        try {
            _propertyValue = _naviObject.getPropertyByName(_propertyName).getValue().getAsUInt64();
            return _propertyValue;
        } catch (java.lang.Exception ex) {
          JNfxLog.ERROR("Exception detected obtaining property "+_propertyName+" in class Navi_RealTimeCapacityMetrics","Navi_RealTimeCapacityMetrics");
          throw ex;
        }
    }

    /**
     * Total capacity of all LUNs.
     * 
     * @return the long
     * @throws java.lang.Exception the exception
     */
    public long TotalLUNCapacity() throws java.lang.Exception
    {
        final String _propertyName = "TotalLUNCapacity";

        long _propertyValue = 0L;
        testProperty(_propertyName);
        try {
            // Same unsigned 64-bit read as TotalCapacity, so the signed-range note there applies
            // here too.
            _propertyValue = _naviObject.getPropertyByName(_propertyName).getValue().getAsUInt64();
            return _propertyValue;
        } catch (java.lang.Exception ex) {
          JNfxLog.ERROR("Exception detected obtaining property "+_propertyName+" in class Navi_RealTimeCapacityMetrics","Navi_RealTimeCapacityMetrics");
          throw ex;
        }
    }

}
