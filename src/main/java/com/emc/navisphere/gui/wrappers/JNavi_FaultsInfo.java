/*
 * Thin subclass of the generated faults wrapper. All four constructors forward their arguments
 * unchanged, and JNavi_FaultsInfoFactory builds instances of this type.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_FaultsInfo extends JNavi_FaultsInfoAuto
{
    public JNavi_FaultsInfo(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JNavi_FaultsInfo(INaviObject naviObject, boolean fetchProperties)
    {
        super(naviObject, fetchProperties);
    }

    public JNavi_FaultsInfo(INaviObject naviObject, String[] propertyList)
    {
        super(naviObject, propertyList);
    }

    public JNavi_FaultsInfo(INaviObject naviObject, boolean fetchProperties, String[] propertyList)
    {
        super(naviObject, fetchProperties, propertyList);
    }
}
