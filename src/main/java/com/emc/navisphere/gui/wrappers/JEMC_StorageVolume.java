package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Concrete wrapper over JEMC_StorageVolumeAuto and superclass of the EMC_UEM_StorageVolume and
 * EMC_UEM_Snap wrappers; each constructor forwards its arguments unchanged.
 */
public class JEMC_StorageVolume extends JEMC_StorageVolumeAuto
{
    public JEMC_StorageVolume(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JEMC_StorageVolume(INaviObject naviObject, boolean refresh)
    {
        super(naviObject, refresh);
    }

    public JEMC_StorageVolume(INaviObject naviObject, String[] properties)
    {
        super(naviObject, properties);
    }

    public JEMC_StorageVolume(INaviObject naviObject, boolean refresh, String[] properties)
    {
        super(naviObject, refresh, properties);
    }
}
