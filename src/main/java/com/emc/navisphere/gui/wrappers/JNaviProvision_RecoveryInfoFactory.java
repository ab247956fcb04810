/*
 * Builds JNaviProvision_RecoveryInfo wrappers. The three shorter overloads fill in defaults and
 * delegate to the four-argument Create, which wraps the object only when its CIM class name
 * matches exactly and otherwise returns null.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

// implementation
//---------------------------------------------------------------------------
public class JNaviProvision_RecoveryInfoFactory
// factory class for storage system CIM objects (NaviProvision_RecoveryInfo)
{
    public static JNaviProvision_RecoveryInfo Create(INaviObject NaviObject)
    {
        return (Create(NaviObject, false, null));
    } // Create(NaviObject)

    public static JNaviProvision_RecoveryInfo Create(INaviObject NaviObject,
            boolean copy)
    {
        return (Create(NaviObject, copy, null));
    } // Create(NaviObject, copy)

    public static JNaviProvision_RecoveryInfo Create(INaviObject NaviObject,
            String[] requiredProperties)
    {
        // Supplying requiredProperties forces copy to true, while the single-argument form uses
        // false with no property list.
        return (Create(NaviObject, true, requiredProperties));
    } // Create(NaviObject, requiredProperties)

    public static JNaviProvision_RecoveryInfo Create(INaviObject NaviObject,
            boolean copy, String[] requiredProperties)
    {
        JNaviProvision_RecoveryInfo naviObject = null;
        // The match is exact and case-sensitive, so any other class name yields null, and a null
        // NaviObject throws NullPointerException here.
        if (NaviObject.getInstanceName().getClassName().equals(
                "NaviProvision_RecoveryInfo"))
        {
            naviObject = new JNaviProvision_RecoveryInfo(NaviObject, copy,
                    requiredProperties);
        }
        return (naviObject);
    } // Create(NaviObject, copy, requiredProperties)

} // class JNaviProvision_RecoveryInfoFactory
