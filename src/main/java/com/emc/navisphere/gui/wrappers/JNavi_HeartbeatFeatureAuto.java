/*
 * Wraps a remote heartbeat feature object, with typed getters for its key, interval, timestamp and
 * status and two setters that run remote methods. Getters check the property with testProperty,
 * read it from the inherited _naviObject, and log then rethrow on failure. Setters send named
 * parameters through executeMethod. A non-null return value is converted into a JNavi_Error;
 * otherwise the setter returns null.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Extends JEV_BASE directly, while the folder-configuration and HAV wrappers extend JEV_Feature.
 */
public class JNavi_HeartbeatFeatureAuto
    extends JEV_BASE
{
    public JNavi_HeartbeatFeatureAuto(INaviObject naviObject)
    {
        super(naviObject);
    }
    public JNavi_HeartbeatFeatureAuto(INaviObject naviObject, boolean isPath)
    {
        super(naviObject, isPath);
    }
    public JNavi_HeartbeatFeatureAuto(INaviObject naviObject, String[] attributesToPin)
    {
        super(naviObject, attributesToPin);
    }
    public JNavi_HeartbeatFeatureAuto(INaviObject naviObject, boolean isPath, String[] attributesToPin)
    {
        super(naviObject, isPath, attributesToPin);
    }
    
    public String FeatureKey()
        throws Exception
    {
        final String DEFFeatureKey = "unavailable";
        // testProperty is outside the try block, so its failures are not logged by this getter.
        testProperty("FeatureKey");
        try {
            return _naviObject.getPropertyByName("FeatureKey").getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property FeatureKey in class Navi_HeartbeatFeature", "Navi_HeartbeatFeature");
            throw e;
        }
    }
    
    public long interval()
        throws Exception
    {
        final long DEFinterval = 0l;
        testProperty("interval");
        try {
            // Read as an unsigned integer through getAsUInt and returned as long without an
            // explicit cast, unlike the int-based folder counts.
            return _naviObject.getPropertyByName("interval").getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property interval in class Navi_HeartbeatFeature", "Navi_HeartbeatFeature");
            throw e;
        }
    }
    
    public long timestamp()
        throws Exception
    {
        final long DEFtimestamp = 0l;
        testProperty("timestamp");
        try {
            // Read the same way as interval, through getAsUInt.
            return _naviObject.getPropertyByName("timestamp").getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property timestamp in class Navi_HeartbeatFeature", "Navi_HeartbeatFeature");
            throw e;
        }
    }
    
    public boolean heartbeatStatus()
        throws Exception
    {
        final boolean DEFheartbeatStatus = false;
        testProperty("heartbeatStatus");
        try {
            // Read with getAsBool. On failure the exception is logged and rethrown rather than
            // falling back to false.
            return _naviObject.getPropertyByName("heartbeatStatus").getValue().getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property heartbeatStatus in class Navi_HeartbeatFeature", "Navi_HeartbeatFeature");
            throw e;
        }
    }
    
    /**
     * Sends interval and timestamp together as two named long parameters, in that order. Returns
     * null when the remote call yields no value.
     */
    public JNavi_Error SetHeartbeatPeriod(long interval, long timestamp)
        throws Exception
    {
        JNavi_Error result = null;
        
        Param in_interval = new Param("interval", interval);
        Param in_timestamp = new Param("timestamp", timestamp);
        INaviActualParameter[] in = new INaviActualParameter[] {
            in_interval,
            in_timestamp
        };
        
        INaviValue naviResult;
        {
            // The output list is confined to this block and never read.
            ParamArrayList out = new ParamArrayList();
            naviResult = _naviObject.executeMethod("SetHeartbeatPeriod", in, out);
        }
        
        if (naviResult != null)
        {
            try {
                // A non-null return is copied into a Navi_Error object and wrapped; a failure in
                // either step is logged under SetHeartbeatPeriod and rethrown.
                INaviObject retValue = WrapperUtility.CopyObjectFromValue(naviResult, "Navi_Error");
                result = JNavi_ErrorFactory.Create(retValue, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetHeartbeatPeriod obtaining return result", "SetHeartbeatPeriod");
                throw e;
            }
        }
        
        return result;
    }
    
    public JNavi_Error SetHeartbeatStatus(boolean status)
        throws Exception
    {
        JNavi_Error result = null;
        
        // The single boolean is sent under the name status, and the result is handled as in
        // SetHeartbeatPeriod.
        Param in_status = new Param("status", status);
        INaviActualParameter[] in = new INaviActualParameter[] {
            in_status
        };
        
        INaviValue naviResult;
        {
            ParamArrayList out = new ParamArrayList();
            naviResult = _naviObject.executeMethod("SetHeartbeatStatus", in, out);
        }
        
        if (naviResult != null)
        {
            try {
                INaviObject retValue = WrapperUtility.CopyObjectFromValue(naviResult, "Navi_Error");
                result = JNavi_ErrorFactory.Create(retValue, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetHeartbeatStatus obtaining return result", "SetHeartbeatStatus");
                throw e;
            }
        }
        
        return result;
    }
    
}
