/*
 * Builds JNavi_HeartbeatFeature wrappers only for objects whose instance class name is exactly
 * Navi_HeartbeatFeature; any other class yields null.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_HeartbeatFeatureFactory
{
    public static JNavi_HeartbeatFeature Create(INaviObject naviObject)
    {
        return Create(naviObject, false, null);
    }
    public static JNavi_HeartbeatFeature Create(INaviObject naviObject, boolean isPath)
    {
        return Create(naviObject, isPath, null);
    }
    /**
     * Passing a pin list forces isPath to true. The single-argument form uses false, with no pins.
     */
    public static JNavi_HeartbeatFeature Create(INaviObject naviObject, String[] attributesToPin)
    {
        return Create(naviObject, true, attributesToPin);
    }
    public static JNavi_HeartbeatFeature Create(INaviObject naviObject, boolean isPath, String[] attributesToPin)
    {
        JNavi_HeartbeatFeature result = null;
        // Calls getInstanceName on the argument directly, so a null naviObject throws here.
        if (naviObject.getInstanceName().getClassName().equals("Navi_HeartbeatFeature"))
            result = new JNavi_HeartbeatFeature(naviObject, isPath, attributesToPin);
        return result;
    }
    
}
