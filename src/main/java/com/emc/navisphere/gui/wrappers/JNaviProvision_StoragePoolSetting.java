/*
 * A concrete storage-pool-setting wrapper that adds nothing to
 * JNaviProvision_StoragePoolSettingAuto: each of its four constructors forwards its object, change
 * flag and property list unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviProvision_StoragePoolSetting
 extends JNaviProvision_StoragePoolSettingAuto
{
    public JNaviProvision_StoragePoolSetting(
        INaviObject object)
    {
        super(object);
    }

    public JNaviProvision_StoragePoolSetting(
        INaviObject object,
        boolean propChange)
    {
        super(object, propChange);
    }

    public JNaviProvision_StoragePoolSetting(
        INaviObject object,
        String propList[])
    {
        super(object, propList);
    }

    /**
     * JNaviProvision_StoragePoolSettingFactory creates instances through this constructor, after
     * checking that the object's class name matches.
     */
    public JNaviProvision_StoragePoolSetting(
        INaviObject object,
        boolean propChange,
        String propList[])
    {
        super(object, propChange, propList);
    }
}
