/*
 * Builds JNavi_GatewaySystem wrappers, but only for objects whose instance class name is exactly
 * Navi_GatewaySystem; an object of any other class yields null.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_GatewaySystemFactory
{
    public static JNavi_GatewaySystem Create(INaviObject naviObject)
    {
        return Create(naviObject, false, null);
    }
    public static JNavi_GatewaySystem Create(INaviObject naviObject, boolean isPath)
    {
        return Create(naviObject, isPath, null);
    }
    public static JNavi_GatewaySystem Create(INaviObject naviObject, String[] attributesToPin)
    {
        // Supplying a pin list sets isPath to true, while the overloads without one pass no pins.
        return Create(naviObject, true, attributesToPin);
    }
    public static JNavi_GatewaySystem Create(INaviObject naviObject, boolean isPath, String[] attributesToPin)
    {
        JNavi_GatewaySystem result = null;
        // A null naviObject throws here instead of producing a null result.
        if (naviObject.getInstanceName().getClassName().equals("Navi_GatewaySystem"))
            result = new JNavi_GatewaySystem(naviObject, isPath, attributesToPin);
        return result;
    }
    
}
