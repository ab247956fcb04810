/*
 * Links the derivation wrapper to JEV_BASE without adding properties or associations. Each of the
 * four constructors forwards the wrapped object, plus any refresh flag and client-side property
 * names, to the matching JEV_BASE constructor.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEMC_UEM_DerivationAuto extends JEV_BASE
{
    public JEMC_UEM_DerivationAuto(final INaviObject object)
    {
        super(object);
    }

    public JEMC_UEM_DerivationAuto(final INaviObject object, final boolean refresh)
    {
        super(object, refresh);
    }

    public JEMC_UEM_DerivationAuto(final INaviObject object, final String[] clientSideProperties)
    {
        super(object, clientSideProperties);
    }

    public JEMC_UEM_DerivationAuto(final INaviObject object, final boolean refresh, final String[] clientSideProperties)
    {
        super(object, refresh, clientSideProperties);
    }
}
