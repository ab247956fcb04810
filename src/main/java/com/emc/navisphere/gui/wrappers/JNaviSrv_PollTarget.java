package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * This class is a wrapper for CIM class NaviSrv_PollTarget.
 */

public class JNaviSrv_PollTarget extends JNaviSrv_PollTargetAuto
{

    /**
     * Constructor for creating wrapper of NaviSrv_PollTarget. It will obtain all
     * properties from the CIMOM even if they are already cached.
     * 
     * @param naviObject - a CIM Object representing the instance of CIM class NaviSrv_PollTarget.
     */
    public JNaviSrv_PollTarget(INaviObject naviObject)
    {
        // All constructors only forward their arguments to JNaviSrv_PollTargetAuto, which holds
        // the accessors. This subclass is the type that JNaviSrv_PollTargetFactory returns.
        super(naviObject);
    }

    /**
     * Constructor for creating wrapper of NaviSrv_PollTarget. It will optionally obtain 
     * all properties from the CIMOM even if they are already cached.
     * 
     * @param naviObject - a CIM Object representing the instance of CIM class NaviSrv_PollTarget.
     * @param forceSelect - if true, properties will be obtained even if they are already cached.
     */
    public JNaviSrv_PollTarget(INaviObject naviObject, boolean forceSelect)
    {
        super(naviObject, forceSelect);
    }

    /**
     * Constructor for creating wrapper of NaviSrv_PollTarget. It will obtain only the 
     * properties provided to this constructor from the CIMOM even if they are already cached.
     * 
     * @param naviObject - a CIM Object representing the instance of CIM class NaviSrv_PollTarget.
     * @param propertyNames - String array of property names to obtain from the CIMOM.
     */
    public JNaviSrv_PollTarget(INaviObject naviObject, String propertyNames[])
    {
        super(naviObject, propertyNames);
    }

    /**
     * Constructor for creating wrapper of NaviSrv_PollTarget. It will optionally obtain only 
     * the properties provided to this constructor from the CIMOM even if they are already cached.
     * 
     * @param naviObject - a CIM Object representing the instance of CIM class NaviSrv_PollTarget.
     * @param forceSelect - if true, properties will be obtained even if they are already cached.
     * @param propertyNames - String array of property names to obtain from the CIMOM.
     */
    public JNaviSrv_PollTarget(INaviObject naviObject, boolean forceSelect, String propertyNames[])
    {
        // The factory always calls this overload, even when forceSelect is false and propertyNames
        // is null.
        super(naviObject, forceSelect, propertyNames);
    }
}
