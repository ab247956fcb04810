/*
 * Provides the class used for hot spare policy objects. It adds nothing to
 * JNavi_HotSparePolicyAuto, and its four constructors pass their arguments straight through.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_HotSparePolicy
    extends JNavi_HotSparePolicyAuto
{
    public JNavi_HotSparePolicy(INaviObject naviObject)
    {
        super(naviObject);
    }
    public JNavi_HotSparePolicy(INaviObject naviObject, boolean isPath)
    {
        super(naviObject, isPath);
    }
    public JNavi_HotSparePolicy(INaviObject naviObject, String[] attributesToPin)
    {
        super(naviObject, attributesToPin);
    }
    public JNavi_HotSparePolicy(INaviObject naviObject, boolean isPath, String[] attributesToPin)
    {
        super(naviObject, isPath, attributesToPin);
    }
    
}
