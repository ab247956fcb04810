/*
 * Provides the class used for Navi_HeartbeatFeature objects. It adds nothing to
 * JNavi_HeartbeatFeatureAuto, and its four constructors only forward their arguments.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_HeartbeatFeature
    extends JNavi_HeartbeatFeatureAuto
{
    public JNavi_HeartbeatFeature(INaviObject naviObject)
    {
        super(naviObject);
    }
    public JNavi_HeartbeatFeature(INaviObject naviObject, boolean isPath)
    {
        super(naviObject, isPath);
    }
    public JNavi_HeartbeatFeature(INaviObject naviObject, String[] attributesToPin)
    {
        super(naviObject, attributesToPin);
    }
    public JNavi_HeartbeatFeature(INaviObject naviObject, boolean isPath, String[] attributesToPin)
    {
        super(naviObject, isPath, attributesToPin);
    }
    
}
