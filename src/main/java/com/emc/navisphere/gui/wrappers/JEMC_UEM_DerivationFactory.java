/*
 * Returns a JEMC_UEM_Derivation only for an object whose instance class name equals
 * EMC_UEM_Derivation exactly, and null for any other name, with no fallback factory. The object
 * must be non-null, because its instance name is read unconditionally.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEMC_UEM_DerivationFactory
{
    public static JEMC_UEM_Derivation Create(final INaviObject object)
    {
        return Create(object, false, null);
    }

    public static JEMC_UEM_Derivation Create(final INaviObject object, final boolean refresh)
    {
        return Create(object, refresh, null);
    }

    public static JEMC_UEM_Derivation Create(final INaviObject object, final String[] clientSideProperties)
    {
        // Client-side properties imply refresh true.
        return Create(object, true, clientSideProperties);
    }

    public static JEMC_UEM_Derivation Create(final INaviObject object, final boolean refresh, final String[] clientSideProperties)
    {
        JEMC_UEM_Derivation value = null;
        String className = object.getInstanceName().getClassName();

        if (className.equals("EMC_UEM_Derivation"))
        {
            value = new JEMC_UEM_Derivation(object, refresh, clientSideProperties);
        }

        return value;
    }
}
