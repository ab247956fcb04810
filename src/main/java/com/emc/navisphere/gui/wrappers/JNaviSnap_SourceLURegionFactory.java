package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * This class is a factory for CIM class NaviSnap_SourceLURegion.
 */

public class JNaviSnap_SourceLURegionFactory
{
    /**
     * This method is the factory method. It returns a JNaviSnap_SourceLURegion 
     * based on the value in the object's class name without any properties cached.
     * 
     * @param nativeObject - a CIM Object representing an instance of CIM class NaviSnap_SourceLURegion.
     * @return - JNaviSnap_SourceLURegion.
     */
    public static JNaviSnap_SourceLURegion Create(INaviObject nativeObject)
    {
        return(Create(nativeObject, false, null));
    }

    /**
     * This method is the factory method. It returns a JNaviSnap_SourceLURegion 
     * based on the value in the object's class name and optionally caches all
     * properties.
     * 
     * @param nativeObject - a CIM Object representing an instance of CIM class NaviSnap_SourceLURegion.
     * @param forceSelect - a boolean indicating if all the properties should be obtained from the CIMOM.
     * @return - JNaviSnap_SourceLURegion.
     */
    public static JNaviSnap_SourceLURegion Create(INaviObject nativeObject, boolean forceSelect)
    {
        // Passes a null property list, so the choice of properties is left to forceSelect.
        return(Create(nativeObject, forceSelect, null));
    }

    /**
     * This method is the factory method. It returns a JNaviSnap_SourceLURegion 
     * based on the value in the object's class name and obtaining only properties
     * listed.
     * 
     * @param nativeObject - a CIM Object representing an instance of CIM class NaviSnap_SourceLURegion.
     * @param propertyNames- String Array of Properties to obtain from the CIMOM.
     * @return - JNaviSnap_SourceLURegion.
     */
    public static JNaviSnap_SourceLURegion Create(INaviObject nativeObject, String[] propertyNames)
    {
        // Supplying a property list always sets forceSelect to true, so the listed properties are
        // fetched even if they are already cached.
        return(Create(nativeObject, true, propertyNames));
    }

    /**
     * This method is the factory method. It returns a JNaviSnap_SourceLURegion 
     * based on the value in the object's class name and optionally caches only 
     * properties listed.
     * 
     * @param nativeObject - a CIM Object representing an instance of CIM class NaviSnap_SourceLURegion.
     * @param forceSelect - a boolean indicating if all the properties should be obtained from the CIMOM.
     * @param propertyNames - String Array of Properties to obtain from the CIMOM.
     * @return - JNaviSnap_SourceLURegion.
     */
    public static JNaviSnap_SourceLURegion Create(INaviObject nativeObject, boolean forceSelect, String[] propertyNames)
    {
        JNaviSnap_SourceLURegion returnObject = null;

        // nativeObject must be non-null. A null argument throws NullPointerException here.
        String objectClassName = nativeObject.getInstanceName().getClassName();

        // Both the current class name and the older EV_SnapLUNRegion class name produce the same
        // wrapper type. Its constructor chooses the data source based on the CIMOM version.
        if ( objectClassName.equals("NaviSnap_SourceLURegion") || objectClassName.equals("EV_SnapLUNRegion") )
        {
            returnObject = new JNaviSnap_SourceLURegion(nativeObject, forceSelect, propertyNames);
        }

        // Null when the class name matches neither name, so callers must check the result.
        return returnObject;
    }
}
