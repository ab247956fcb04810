package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * This class is a wrapper for CIM class NaviSrv_ServerFeature.
 */

public class JNaviSrv_ServerFeature extends JNaviSrv_ServerFeatureAuto
{

    /**
     * Constructor for creating wrapper of NaviSrv_ServerFeature. It will obtain all
     * properties from the CIMOM even if they are already cached.
     * 
     * @param naviObject - a CIM Object representing the instance of CIM class NaviSrv_ServerFeature.
     */
    public JNaviSrv_ServerFeature(INaviObject naviObject)
    {
        // All constructors only forward their arguments to JNaviSrv_ServerFeatureAuto. This
        // subclass is the type created for NaviSrv_FeatureHasPollServersStatus results.
        super(naviObject);
    }

    /**
     * Constructor for creating wrapper of NaviSrv_ServerFeature. It will optionally obtain 
     * all properties from the CIMOM even if they are already cached.
     * 
     * @param naviObject - a CIM Object representing the instance of CIM class NaviSrv_ServerFeature.
     * @param forceSelect - if true, properties will be obtained even if they are already cached.
     */
    public JNaviSrv_ServerFeature(INaviObject naviObject, boolean forceSelect)
    {
        super(naviObject, forceSelect);
    }

    /**
     * Constructor for creating wrapper of NaviSrv_ServerFeature. It will obtain only the 
     * properties provided to this constructor from the CIMOM even if they are already cached.
     * 
     * @param naviObject - a CIM Object representing the instance of CIM class NaviSrv_ServerFeature.
     * @param propertyNames - String array of property names to obtain from the CIMOM.
     */
    public JNaviSrv_ServerFeature(INaviObject naviObject, String propertyNames[])
    {
        super(naviObject, propertyNames);
    }

    /**
     * Constructor for creating wrapper of NaviSrv_ServerFeature. It will optionally obtain only 
     * the properties provided to this constructor from the CIMOM even if they are already cached.
     * 
     * @param naviObject - a CIM Object representing the instance of CIM class NaviSrv_ServerFeature.
     * @param forceSelect - if true, properties will be obtained even if they are already cached.
     * @param propertyNames - String array of property names to obtain from the CIMOM.
     */
    public JNaviSrv_ServerFeature(INaviObject naviObject, boolean forceSelect, String propertyNames[])
    {
        // Both forceSelect and propertyNames are passed through unchanged.
        super(naviObject, forceSelect, propertyNames);
    }
}
