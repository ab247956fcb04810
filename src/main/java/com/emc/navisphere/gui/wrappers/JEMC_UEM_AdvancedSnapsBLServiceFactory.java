/*
 * Wraps a CIM object in JEMC_UEM_AdvancedSnapsBLService only when its instance class name is
 * exactly EMC_UEM_AdvancedSnapsBLService, and has no fallback factory. The short overloads
 * delegate to the four-argument Create.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEMC_UEM_AdvancedSnapsBLServiceFactory
{
    public static JEMC_UEM_AdvancedSnapsBLService Create(final INaviObject object)
    {
        return Create(object, false, null);
    }

    public static JEMC_UEM_AdvancedSnapsBLService Create(final INaviObject object, final boolean refresh)
    {
        return Create(object, refresh, null);
    }

    public static JEMC_UEM_AdvancedSnapsBLService Create(final INaviObject object, final String[] clientSideProperties)
    {
        // Supplying client-side properties forces refresh to true.
        return Create(object, true, clientSideProperties);
    }

    public static JEMC_UEM_AdvancedSnapsBLService Create(final INaviObject object, final boolean refresh, final String[] clientSideProperties)
    {
        JEMC_UEM_AdvancedSnapsBLService value = null;
        String className = object.getInstanceName().getClassName();

        if (className.equals("EMC_UEM_AdvancedSnapsBLService"))
        {
            value = new JEMC_UEM_AdvancedSnapsBLService(object, refresh, clientSideProperties);
        }

        // Null for any other class name, because the comparison is exact and case sensitive.
        return value;
    }
}
