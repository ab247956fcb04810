package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviSnap_SnapViewFeatureFactory
{
    // Factory methods to create JNaviSnap_SnapViewFeature objects. A new instance is created
    // only when the class name of the COMM API object is a SnapView feature; otherwise null is returned.
     
    //   Overloaded create methods 
    public static JNaviSnap_SnapViewFeature Create( INaviObject comapiObject)
    {
        // No property fetch and no filter.
        return Create (comapiObject, false, null);
    }
    public static JNaviSnap_SnapViewFeature Create( INaviObject comapiObject, boolean getProperties)
    {
        return Create (comapiObject, getProperties, null);
    }
    /**
     * Passing a filter list always turns property fetching on.
     */
    public static JNaviSnap_SnapViewFeature Create( INaviObject comapiObject, String [] filterList)
    {
        return Create (comapiObject, true, filterList);
    }
            
    /**
     * Returns null unless the class name is one of the two accepted names. A null comapiObject or
     * a null class name throws NullPointerException.
     */
    public static JNaviSnap_SnapViewFeature Create( INaviObject comapiObject, boolean getProperties, String [] filterList)
    {
        JNaviSnap_SnapViewFeature naviProxy = null;    
        String className = comapiObject.getInstanceName ().getClassName();
        if (className.equals("NaviSnap_SnapViewFeature") || className.equals("EV_SnapCopyFeature")){
            naviProxy = new JNaviSnap_SnapViewFeature (comapiObject, getProperties, filterList);    
        }
        
        return naviProxy;
    } 
}
