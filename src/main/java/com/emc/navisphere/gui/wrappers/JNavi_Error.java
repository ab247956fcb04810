/*
 * Thin subclass of the generated error wrapper. Its one-argument constructor differs from the
 * parent's by passing fetchProperties true, while the other three forward their arguments
 * unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_Error extends JNavi_ErrorAuto
{
    public JNavi_Error(INaviObject naviObject)
    {
        super(naviObject, true);
    }

    public JNavi_Error(INaviObject naviObject, boolean fetchProperties)
    {
        super(naviObject, fetchProperties);
    }

    public JNavi_Error(INaviObject naviObject, String[] propertyList)
    {
        super(naviObject, propertyList);
    }

    public JNavi_Error(INaviObject naviObject, boolean fetchProperties, String[] propertyList)
    {
        super(naviObject, fetchProperties, propertyList);
    }
}
