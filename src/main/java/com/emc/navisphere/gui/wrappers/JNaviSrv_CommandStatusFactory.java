package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * This class is a factory for CIM class NaviSrv_CommandStatus.
 */

public class JNaviSrv_CommandStatusFactory
{
    /**
     * This method is the factory method. It returns a JNaviSrv_CommandStatus 
     * based on the value in the object's class name without any properties cached.
     * 
     * @param nativeObject - a CIM Object representing an instance of CIM class NaviSrv_CommandStatus.
     * @return - JNaviSrv_CommandStatus.
     */
    public static JNaviSrv_CommandStatus Create(INaviObject nativeObject)
    {
        return(Create(nativeObject, false, null));
    }

    /**
     * This method is the factory method. It returns a JNaviSrv_CommandStatus 
     * based on the value in the object's class name and optionally caches all
     * properties.
     * 
     * @param nativeObject - a CIM Object representing an instance of CIM class NaviSrv_CommandStatus.
     * @param forceSelect - a boolean indicating if all the properties should be obtained from the CIMOM.
     * @return - JNaviSrv_CommandStatus.
     */
    public static JNaviSrv_CommandStatus Create(INaviObject nativeObject, boolean forceSelect)
    {
        return(Create(nativeObject, forceSelect, null));
    }

    /**
     * This method is the factory method. It returns a JNaviSrv_CommandStatus 
     * based on the value in the object's class name and obtaining only properties
     * listed.
     * 
     * @param nativeObject - a CIM Object representing an instance of CIM class NaviSrv_CommandStatus.
     * @param propertyNames- String Array of Properties to obtain from the CIMOM.
     * @return - JNaviSrv_CommandStatus.
     */
    public static JNaviSrv_CommandStatus Create(INaviObject nativeObject, String[] propertyNames)
    {
        // Supplying a property list always sets forceSelect to true.
        return(Create(nativeObject, true, propertyNames));
    }

    /**
     * This method is the factory method. It returns a JNaviSrv_CommandStatus 
     * based on the value in the object's class name and optionally caches only 
     * properties listed.
     * 
     * @param nativeObject - a CIM Object representing an instance of CIM class NaviSrv_CommandStatus.
     * @param forceSelect - a boolean indicating if all the properties should be obtained from the CIMOM.
     * @param propertyNames - String Array of Properties to obtain from the CIMOM.
     * @return - JNaviSrv_CommandStatus.
     */
    public static JNaviSrv_CommandStatus Create(INaviObject nativeObject, boolean forceSelect, String[] propertyNames)
    {
        JNaviSrv_CommandStatus returnObject = null;

        // nativeObject must be non-null. A null argument throws NullPointerException here.
        String objectClassName = nativeObject.getInstanceName().getClassName();

        // Only the exact class name NaviSrv_CommandStatus is accepted.
        if ( objectClassName.equals("NaviSrv_CommandStatus") )
        {
            returnObject = new JNaviSrv_CommandStatus(nativeObject, forceSelect, propertyNames);
        }

        // Null for any other class name, so callers must check the result.
        return returnObject;
    }
}
