/*
 * Adds a remote update call to a device wrapper for fans; it inherits everything else from
 * JEV_Device. UpdateFanDevice sends the other fan's instance name as its single parameter, named
 * RightHandSide, and runs UpdateFanDevice on the wrapped _naviObject. The reply is read as a
 * boolean.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_FanDeviceAuto extends JEV_Device{
    public JEV_FanDeviceAuto(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_FanDeviceAuto(INaviObject naviObject, boolean boForce) {
        super(naviObject, boForce);
    }

    public JEV_FanDeviceAuto(INaviObject naviObject, String[] specificAttributes) {
        super(naviObject, specificAttributes);
    }

    public JEV_FanDeviceAuto(INaviObject naviObject,
                             boolean boForce, String[] specificAttributes) {
        super(naviObject, boForce, specificAttributes);
    }

    public boolean UpdateFanDevice(
            JEV_FanDevice RightHandSide)
        throws Exception
        {
            boolean boResult = false;
            // Only the other device's instance name is sent. RightHandSide must be non-null and
            // hold an object, because getNaviObject is called on it directly.
            Param param0 = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());
            INaviActualParameter[] naviParamsIn =
            {param0};
            ParamArrayList naviParamsInOut = new ParamArrayList();
            INaviValue naviValue = _naviObject.executeMethod("UpdateFanDevice", naviParamsIn, naviParamsInOut);
            // When no reply comes back the result stays false, so false covers both a refused
            // update and no reply.
            if(naviValue != null)
            {
                try
                {
                    boResult = naviValue.getAsBool();
                } catch(Exception e)
                {
                    // A failure to convert the reply to a boolean is logged and rethrown, not
                    // turned into false.
                    JNfxLog.ERROR("Exception generated in method UpdateFanDeviceobtaining return result", "UpdateFanDevice");
                    throw e;
                }
            }
            return boResult;
        }

}
