package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Concrete wrapper over JEV_SnapCopyFeatureStateAuto; each constructor forwards its arguments
 * unchanged.
 */
public class JEV_SnapCopyFeatureState extends JEV_SnapCopyFeatureStateAuto
{
    public JEV_SnapCopyFeatureState(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JEV_SnapCopyFeatureState(INaviObject naviObject, boolean refresh)
    {
        super(naviObject, refresh);
    }

    public JEV_SnapCopyFeatureState(INaviObject naviObject, String[] properties)
    {
        super(naviObject, properties);
    }

    public JEV_SnapCopyFeatureState(INaviObject naviObject, boolean refresh, String[] properties)
    {
        super(naviObject, refresh, properties);
    }
}
