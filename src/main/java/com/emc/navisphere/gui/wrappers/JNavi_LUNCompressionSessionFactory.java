/*
 * Creates a JNavi_LUNCompressionSession only when the object's class name is exactly
 * Navi_LUNCompressionSession, and returns null otherwise. The shorter overloads fill in defaults:
 * iApi false with names null, or iApi true when names are given.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_LUNCompressionSessionFactory 
{
    public static JNavi_LUNCompressionSession Create (INaviObject obj) 
    { 
        return Create (obj, false, null); 
    }
    public static JNavi_LUNCompressionSession Create (INaviObject obj, boolean iApi) 
    { 
        return Create (obj, iApi, null); 
    }
    public static JNavi_LUNCompressionSession Create (INaviObject obj, String[] names) 
    { 
        return Create (obj, true, names); 
    }
    public static JNavi_LUNCompressionSession Create (INaviObject obj, boolean iApi, String[] names) 
    {
        JNavi_LUNCompressionSession retObj = null;
        
        String className = obj.getInstanceName().getClassName();
        
        // This is an exact, case-sensitive match. A null obj fails with a NullPointerException at
        // the class-name lookup above.
        if (className.equals("Navi_LUNCompressionSession"))
        {
            retObj = new JNavi_LUNCompressionSession(obj, iApi, names);
        }
        
        return retObj;
    }
}
