/*
 * Wraps a storage-pool-setting management object and reads its properties and two associations.
 * Each scalar reader calls testProperty, fetches the value by name and converts it. The two array
 * readers convert every element of the fetched array to a long with getAsUInt. Failures are logged
 * under NaviProvision_StoragePoolSetting and rethrown. The association methods wrap linked feature
 * and drive-group instances through their factories and return null when none are found.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviProvision_StoragePoolSettingAuto
 extends JEV_BASE
{
    /**
     * The constructors only forward to JEV_BASE; the flag and property list are handled there.
     */
    public JNaviProvision_StoragePoolSettingAuto(
        INaviObject object)
    {
        super(object);
    }

    public JNaviProvision_StoragePoolSettingAuto(
        INaviObject object,
        boolean propChange)
    {
        super(object, propChange);
    }

    public JNaviProvision_StoragePoolSettingAuto(
        INaviObject object,
        String propList[])
    {
        super(object, propList);
    }

    public JNaviProvision_StoragePoolSettingAuto(
        INaviObject object,
        boolean propChange,
        String propList[])
    {
        super(object, propChange, propList);
    }

    public String key()
        throws Exception
    {
        String strValue = "unavailable";
        String propName = "key";
        // testProperty is called outside the try block, so an exception it raises is not logged
        // here.
        testProperty(propName);
        try {
            strValue = _naviObject.getPropertyByName(propName).getValue().getAsString();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property " + propName
                          + " in class NaviProvision_StoragePoolSetting", "NaviProvision_StoragePoolSetting");
            throw e;
        }
        return strValue;
    }

    public long[] supportedDriveTypes()
        throws Exception
    {
        long longValue[] = null;
        String propName = "supportedDriveTypes";
        testProperty(propName);
        try {
            // A zero-length array gives a zero-length result. If any element fails to convert, the
            // partially filled array is dropped and the exception is rethrown, so a half-filled
            // result is never returned.
            INaviValue values[] = _naviObject.getPropertyByName(propName).getValue().getAsArray();
            int size = values.length;
            longValue = new long[size];
            for (int i = 0; i < size; i++)
            {
                // Order is kept index for index; for example, elements 1 and 4 produce {1, 4}.
                longValue[i] = values[i].getAsUInt();
            }
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property " + propName
                          + " in class NaviProvision_StoragePoolSetting", "NaviProvision_StoragePoolSetting");
            throw e;
        }
        return longValue;
    }

    public long[] supportedRAIDTypes()
        throws Exception
    {
        long longValue[] = null;
        String propName = "supportedRAIDTypes";
        testProperty(propName);
        try {
            // Same element-by-element conversion as supportedDriveTypes, with the same empty and
            // failure behaviour.
            INaviValue values[] = _naviObject.getPropertyByName(propName).getValue().getAsArray();
            int size = values.length;
            longValue = new long[size];
            for (int i = 0; i < size; i++)
            {
                longValue[i] = values[i].getAsUInt();
            }
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property " + propName
                          + " in class NaviProvision_StoragePoolSetting", "NaviProvision_StoragePoolSetting");
            throw e;
        }
        return longValue;
    }

    public boolean areMultipleRAIDTypesSupported()
        throws Exception
    {
        boolean boolValue = false;
        String propName = "areMultipleRAIDTypesSupported";
        testProperty(propName);
        try {
            // Read with getAsBool; the false default is replaced whenever the read succeeds.
            boolValue = _naviObject.getPropertyByName(propName).getValue().getAsBool();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property " + propName
                          + " in class NaviProvision_StoragePoolSetting", "NaviProvision_StoragePoolSetting");
            throw e;
        }
        return boolValue;
    }

    public JNaviProvision_Feature[] NaviProvision_FeatureHasPoolSettings(String propList[])
    {
        JNaviProvision_Feature rvValue[] = null;
        INaviValue[] rv = _naviObject.associators("NaviProvision_FeatureHasPoolSettings",
            "NaviProvision_Feature", propList);
        INaviObject objects[] = CIMAPI.NaviValuesToNaviObjects(rv);
        // Returns null rather than an empty array when no feature is linked, so callers must check
        // for null.
        if (objects != null && objects.length != 0)
        {
            int nObjects = objects.length;
            rvValue = new JNaviProvision_Feature[nObjects];
            for (int i = 0; i < nObjects; i++)
            {
                rvValue[i] = JNaviProvision_FeatureFactory.Create(objects[i], propList);
            }
        }
        return rvValue;
    }

    public JNaviProvision_DriveGroup[] NaviProvision_PoolSettingHasDriveGroups(String propList[])
    {
        JNaviProvision_DriveGroup rvValue[] = null;
        INaviValue[] rv = _naviObject.associators("NaviProvision_PoolSettingHasDriveGroups",
            "NaviProvision_DriveGroup", propList);
        INaviObject objects[] = CIMAPI.NaviValuesToNaviObjects(rv);
        if (objects != null && objects.length != 0)
        {
            int nObjects = objects.length;
            rvValue = new JNaviProvision_DriveGroup[nObjects];
            for (int i = 0; i < nObjects; i++)
            {
                // Each drive-group wrapper is built with the same propList that was passed to the
                // association lookup.
                rvValue[i] = JNaviProvision_DriveGroupFactory.Create(objects[i], propList);
            }
        }
        return rvValue;
    }
}
