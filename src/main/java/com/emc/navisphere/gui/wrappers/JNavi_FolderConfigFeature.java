/*
 * Thin subclass of the generated folder feature wrapper. All four constructors forward their
 * arguments unchanged, and JNavi_FolderAuto.Navi_FolderConfigFeatureHasFolders returns arrays of
 * this type.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_FolderConfigFeature extends JNavi_FolderConfigFeatureAuto
{
    public JNavi_FolderConfigFeature(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JNavi_FolderConfigFeature(INaviObject naviObject, boolean fetchProperties)
    {
        super(naviObject, fetchProperties);
    }

    public JNavi_FolderConfigFeature(INaviObject naviObject, String[] propertyList)
    {
        super(naviObject, propertyList);
    }

    public JNavi_FolderConfigFeature(INaviObject naviObject, boolean fetchProperties, String[] propertyList)
    {
        super(naviObject, fetchProperties, propertyList);
    }
}
