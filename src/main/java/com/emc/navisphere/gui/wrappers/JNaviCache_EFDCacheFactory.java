package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Builds a JNaviCache_EFDCache wrapper only when the object's instance class name is exactly
 * "NaviCache_EFDCache". Every overload ends in the three-argument Create.
 */
public class JNaviCache_EFDCacheFactory
{
    /**
     *
     * @param obj The INaviObject instance for the class of interest.
     * @return The JNaviCache_EFDCache corresponding to the desired
     * class, "NaviCache_EFDCache" or null if object is not of the
     * requested class. All properties that are SetOnClean are NOT set.
     **/
    public static JNaviCache_EFDCache Create(INaviObject obj)
    {
        // Passes false and no list, so no SetOnClean properties are set.
        return(Create(obj, false, null));
    }

    /**
     *
     * @param obj The INaviObject instance for the class of interest.
     * @param bSetProperties If true, all properties of the INaviInstance
     * that are SetOnClean are set on the JNaviCache_EFDCache instance.
     * @return The JNaviCache_EFDCache corresponding to the desired
     * class, "NaviCache_EFDCache" or null if object is not of the
     * requested class.
     **/
    public static JNaviCache_EFDCache Create(INaviObject obj, boolean bSetProperties)
    {
        return(Create(obj, bSetProperties, null));
    }

    /**
     *
     * @param obj The INaviObject instance for the class of interest.
     * @param propertyList - List of properties known to not be SetOnCleaned
     * @return The JNaviCache_EFDCache corresponding to the desired
     * class, "NaviCache_EFDCache" or null if object is not of the
     * requested class. All properties NOT in the propertyList, which are SetOnClean 
     * are set on the JNaviCache_EFDCache instance.
     **/
    public static JNaviCache_EFDCache Create(INaviObject obj, String[] propertyList)
    {
        // Supplying a list forces bSetProperties to true. The list only narrows which properties
        // get set.
        return(Create(obj, true, propertyList));
    }

    /**
     *
     * @param obj The INaviObject instance for the class of interest.
     * @param bSetProperties If true, all properties of the INaviInstance
     * that are SetOnClean are set on the JNaviCache_EFDCache instance.
     * @param propertyList - List of properties known to not be SetOnCleaned
     * @return The JNaviCache_EFDCache corresponding to the desired
     * class, "NaviCache_EFDCache" or null if object is not of the
     * requested class.
     **/
    public static JNaviCache_EFDCache Create(INaviObject obj, boolean bSetProperties, String[] propertyList)
    {
        JNaviCache_EFDCache ret = null;

        // The match is exact and case-sensitive. A null obj or instance name throws
        // NullPointerException instead of returning null.
        if(obj.getInstanceName().getClassName().equals("NaviCache_EFDCache"))
        {
            ret = new JNaviCache_EFDCache(obj, bSetProperties, propertyList);
        }
        // Null here means the class did not match, so callers must check before use.
        return ret;
    }
}
