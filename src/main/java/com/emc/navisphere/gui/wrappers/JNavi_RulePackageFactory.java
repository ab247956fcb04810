package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_RulePackageFactory
{
    /**
     * Create a JNavi_RulePackage with default properties.
     */
    public static JNavi_RulePackage Create(INaviObject naviObject)
    {
        // Caches nothing: cacheAll is false and there are no property names.
        return Create(naviObject, false, null);
    }


    /**
     * Create a JNavi_RulePackage with all (without objects)
     */
    public static JNavi_RulePackage Create(INaviObject naviObject, boolean cacheAllProperties)
    {
        return Create(naviObject, cacheAllProperties, null);
    }


    /**
     * Create a JNavi_RulePackage with specified properties
     */
    public static JNavi_RulePackage Create(INaviObject naviObject, String[] cachePropertyNames)
    {
        // Passing names always turns caching on.
        return Create(naviObject, true, cachePropertyNames);
    }


    /**
     * Create a JNavi_RulePackage if the object is an instance of Navi_RulePackage,
     * otherwise return null.
     */
    public static JNavi_RulePackage Create(INaviObject naviObject, boolean cacheAll, 
                                           String[] cachePropertyNames)
    {
        // Returns null unless the class name matches exactly. naviObject must be non-null.
        JNavi_RulePackage rv = null;

        // If appropriate, create the appropriate wrapper object for this class.
        if (naviObject.getInstanceName().getClassName().equals("Navi_RulePackage"))
            rv = new JNavi_RulePackage(naviObject, cacheAll, cachePropertyNames);
            
        return rv;
    }
}
