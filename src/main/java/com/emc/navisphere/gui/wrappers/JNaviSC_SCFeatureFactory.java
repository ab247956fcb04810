package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Builds JNaviSC_SCFeature wrappers. Older systems report the SAN Copy feature as
 * EV_DataMigrationFeature, which is wrapped the same way.
 */
public class JNaviSC_SCFeatureFactory
{
    public static JNaviSC_SCFeature Create(INaviObject naviObject)
    {
        return Create(naviObject, false, null);
    }

    public static JNaviSC_SCFeature Create(INaviObject naviObject, boolean refresh)
    {
        return Create(naviObject, refresh, null);
    }

    /**
     * Supplying a property list forces refresh to true.
     */
    public static JNaviSC_SCFeature Create(INaviObject naviObject, String[] properties)
    {
        return Create(naviObject, true, properties);
    }

    /**
     * Returns null when the object is of a class this factory does not know.
     */
    public static JNaviSC_SCFeature Create(INaviObject naviObject, boolean refresh, String[] properties)
    {
        JNaviSC_SCFeature retVal = null;
        String className = naviObject.getInstanceName().getClassName();

        if (className.equals("NaviSC_SCFeature") || className.equals("EV_DataMigrationFeature"))
        {
            retVal = new JNaviSC_SCFeature(naviObject, refresh, properties);
        }

        return retVal;
    }
}
