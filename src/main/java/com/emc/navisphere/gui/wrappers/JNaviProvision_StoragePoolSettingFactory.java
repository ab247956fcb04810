package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Builds wrappers only for instances whose class name is exactly NaviProvision_StoragePoolSetting;
 * for any other instance every overload returns null.
 */
public class JNaviProvision_StoragePoolSettingFactory
{
    /**
     * <p>
     * Creates a wrapper for the class JNaviProvision_StoragePoolSetting based on the data
     * provided on the INaviObject argument.
     * </p>
     *
     * @param object The instance obtained through IConnection
     * @return The wrapper created from object
     */
    public static JNaviProvision_StoragePoolSetting Create(INaviObject object)
    {
        // Defaults: InstanceUpdated notification off and no property list.
        return Create(object, false, null);
    }

    /**
     * <p>
     * Creates a wrapper for the class JNaviProvision_StoragePoolSetting based on the data
     * provided on the INaviObject argument. If propChange is set to true
     * it will enable the InstanceUpdated event notification for the created instance
     * </p>
     *
     * @param object The instance obtained through IConnection
     * @param propChange If true, it will enable the InstanceUpdated event notification
     * @return The wrapper created from object
     */
    public static JNaviProvision_StoragePoolSetting Create(INaviObject object,
    	boolean propChange)
    {
        return Create(object, propChange, null);
    }

    /**
     * <p>
     * Creates a wrapper for the class JNaviProvision_StoragePoolSetting based on the data
     * provided on the INaviObject argument.
     * </p>
     *
     * @param object The instance obtained through IConnection
     * @param propList The list of properties to populate
     * @return The wrapper created from object
     */
    public static JNaviProvision_StoragePoolSetting Create(INaviObject object, String propList[])
    {
        // Unlike the one-argument form, supplying a property list also turns InstanceUpdated
        // notification on.
        return Create(object, true, propList);
    }

    /**
     * <p>
     * Creates a wrapper for the class JNaviProvision_StoragePoolSetting based on the data
     * provided on the INaviObject argument. If propChange is set to true
     * it will enable the InstanceUpdated event notification for the created instance
     * </p>
     *
     * @param object The instance obtained through IConnection
     * @param propChange If true, it will enable the InstanceUpdated event notification
     * @param propList The list of properties to populate
     * @return The wrapper created from object
     */
    public static JNaviProvision_StoragePoolSetting Create(INaviObject object, boolean propChange, String propList[])
    {
        JNaviProvision_StoragePoolSetting rvValue = null;
        // Exact, case-sensitive match, so any other class name, including a derived one, yields
        // null. A null object throws NullPointerException here.
        if (object.getInstanceName().getClassName().equals("NaviProvision_StoragePoolSetting"))
        {
            rvValue = new JNaviProvision_StoragePoolSetting(object, propChange, propList);
        }
        return rvValue;
    }
}
