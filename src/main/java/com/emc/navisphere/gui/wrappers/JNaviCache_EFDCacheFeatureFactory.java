package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Same pattern as the cache factory: it wraps only objects whose instance class name is exactly
 * "NaviCache_EFDCacheFeature" and returns null otherwise.
 */
public class JNaviCache_EFDCacheFeatureFactory
{
    /**
     *
     * @param obj The INaviObject instance for the class of interest.
     * @return The JNaviCache_EFDCacheFeature corresponding to the desired
     * class, "NaviCache_EFDCacheFeature" or null if object is not of the
     * requested class. All properties that are SetOnClean are NOT set.
     **/
    public static JNaviCache_EFDCacheFeature Create(INaviObject obj)
    {
        return(Create(obj, false, null));
    }

    /**
     *
     * @param obj The INaviObject instance for the class of interest.
     * @param bSetProperties If true, all properties of the INaviInstance
     * that are SetOnClean are set on the JNaviCache_EFDCacheFeature instance.
     * @return The JNaviCache_EFDCacheFeature corresponding to the desired
     * class, "NaviCache_EFDCacheFeature" or null if object is not of the
     * requested class.
     **/
    public static JNaviCache_EFDCacheFeature Create(INaviObject obj, boolean bSetProperties)
    {
        return(Create(obj, bSetProperties, null));
    }

    /**
     *
     * @param obj The INaviObject instance for the class of interest.
     * @param propertyList - List of properties known to not be SetOnCleaned
     * @return The JNaviCache_EFDCacheFeature corresponding to the desired
     * class, "NaviCache_EFDCacheFeature" or null if object is not of the
     * requested class. All properties NOT in the propertyList, which are SetOnClean 
     * are set on the JNaviCache_EFDCacheFeature instance.
     **/
    public static JNaviCache_EFDCacheFeature Create(INaviObject obj, String[] propertyList)
    {
        // A list implies bSetProperties true. Passing null here behaves exactly like Create(obj,
        // true).
        return(Create(obj, true, propertyList));
    }

    /**
     *
     * @param obj The INaviObject instance for the class of interest.
     * @param bSetProperties If true, all properties of the INaviInstance
     * that are SetOnClean are set on the JNaviCache_EFDCacheFeature instance.
     * @param propertyList - List of properties known to not be SetOnCleaned
     * @return The JNaviCache_EFDCacheFeature corresponding to the desired
     * class, "NaviCache_EFDCacheFeature" or null if object is not of the
     * requested class.
     **/
    public static JNaviCache_EFDCacheFeature Create(INaviObject obj, boolean bSetProperties, String[] propertyList)
    {
        JNaviCache_EFDCacheFeature ret = null;

        // Exact, case-sensitive match on the class name. A null obj or instance name throws
        // NullPointerException rather than yielding null.
        if(obj.getInstanceName().getClassName().equals("NaviCache_EFDCacheFeature"))
        {
            ret = new JNaviCache_EFDCacheFeature(obj, bSetProperties, propertyList);
        }
        return ret;
    }
}
