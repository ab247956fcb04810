package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * This class is a wrapper for CIM class NaviSrv_CommandStatus.
 */

public class JNaviSrv_CommandStatus extends JNaviSrv_CommandStatusAuto
{

    /**
     * Constructor for creating wrapper of NaviSrv_CommandStatus. It will obtain all
     * properties from the CIMOM even if they are already cached.
     * 
     * @param naviObject - a CIM Object representing the instance of CIM class NaviSrv_CommandStatus.
     */
    public JNaviSrv_CommandStatus(INaviObject naviObject)
    {
        // All constructors only forward their arguments to JNaviSrv_CommandStatusAuto, which holds
        // the accessors. This subclass is the type that JNaviSrv_CommandStatusFactory returns.
        super(naviObject);
    }

    /**
     * Constructor for creating wrapper of NaviSrv_CommandStatus. It will optionally obtain 
     * all properties from the CIMOM even if they are already cached.
     * 
     * @param naviObject - a CIM Object representing the instance of CIM class NaviSrv_CommandStatus.
     * @param forceSelect - if true, properties will be obtained even if they are already cached.
     */
    public JNaviSrv_CommandStatus(INaviObject naviObject, boolean forceSelect)
    {
        super(naviObject, forceSelect);
    }

    /**
     * Constructor for creating wrapper of NaviSrv_CommandStatus. It will obtain only the 
     * properties provided to this constructor from the CIMOM even if they are already cached.
     * 
     * @param naviObject - a CIM Object representing the instance of CIM class NaviSrv_CommandStatus.
     * @param propertyNames - String array of property names to obtain from the CIMOM.
     */
    public JNaviSrv_CommandStatus(INaviObject naviObject, String propertyNames[])
    {
        super(naviObject, propertyNames);
    }

    /**
     * Constructor for creating wrapper of NaviSrv_CommandStatus. It will optionally obtain only 
     * the properties provided to this constructor from the CIMOM even if they are already cached.
     * 
     * @param naviObject - a CIM Object representing the instance of CIM class NaviSrv_CommandStatus.
     * @param forceSelect - if true, properties will be obtained even if they are already cached.
     * @param propertyNames - String array of property names to obtain from the CIMOM.
     */
    public JNaviSrv_CommandStatus(INaviObject naviObject, boolean forceSelect, String propertyNames[])
    {
        // The factory always calls this overload, even when forceSelect is false and propertyNames
        // is null.
        super(naviObject, forceSelect, propertyNames);
    }
}
