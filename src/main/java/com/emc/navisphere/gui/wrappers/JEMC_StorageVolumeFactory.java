/*
 * Picks a storage-volume wrapper for a CIM object by its instance class name. An exact
 * EMC_StorageVolume match is wrapped directly. Any other class is offered first to the UEM storage
 * volume factory and then to the UEM snap factory. The shorter overloads all funnel into the
 * four-argument Create.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEMC_StorageVolumeFactory
{
    public static JEMC_StorageVolume Create(final INaviObject object)
    {
        return Create(object, false, null);
    }

    public static JEMC_StorageVolume Create(final INaviObject object, final boolean refresh)
    {
        return Create(object, refresh, null);
    }

    public static JEMC_StorageVolume Create(final INaviObject object, final String[] clientSideProperties)
    {
        // Passing client-side properties sets refresh to true, while the other short overloads
        // default it to false.
        return Create(object, true, clientSideProperties);
    }

    public static JEMC_StorageVolume Create(final INaviObject object, final boolean refresh, final String[] clientSideProperties)
    {
        JEMC_StorageVolume value = null;
        String className = object.getInstanceName().getClassName();

        if (className.equals("EMC_StorageVolume"))
        {
            value = new JEMC_StorageVolume(object, refresh, clientSideProperties);
        }
        else
        {
            // value is always null at this point, so the UEM storage volume factory is always
            // tried for non-matching names.
            if (value == null)
            {
                value = JEMC_UEM_StorageVolumeFactory.Create(object, refresh, clientSideProperties);
            }

            if (value == null)
            {
                value = JEMC_UEM_SnapFactory.Create(object, refresh, clientSideProperties);
            }
        }

        // Null when both fallback factories return null.
        return value;
    }
}
