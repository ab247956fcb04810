/*
 * Builds JEV_KFlareFeatures wrappers from remote object handles, but only when the handle's class
 * name is exactly EV_KFlareFeatures; for any other class it returns null. The shorter overloads
 * all delegate to the four-argument Create with defaults.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/*
* ----------------------------------------------------------
* CLASS:          JEV_KFlareFeaturesFactory
* DESCRIPTION:    Used to create instances of JEV_KFlareFeatures
* ----------------------------------------------------------
*/

public class JEV_KFlareFeaturesFactory
{
/*
* ----------------------------------------------------------
* Factory Method to create <JEV_KFlareFeatures> instance.
* ----------------------------------------------------------
*/

    /**
    * Method: Create
    */
    public static JEV_KFlareFeatures Create(INaviObject instance)
    {
        // No prefill and no property list are the defaults here.
        return Create(instance, false, null);
    }
   /**
    * Method: Create
    */
    public static JEV_KFlareFeatures Create(INaviObject instance, boolean prefillProps)
    {
        return Create(instance, prefillProps, null);
    }

   /**
    * Method: Create
    */
    public static JEV_KFlareFeatures Create(INaviObject instance, String[] props)
    {
        // Passing a property list always turns prefill on, so the named properties are requested
        // when the wrapper is built.
        return Create(instance, true, props);
    }

  /**
    * Method: Create
    */
    public static JEV_KFlareFeatures Create(INaviObject instance, boolean prefillProps, String[] props)
    {
        JEV_KFlareFeatures retValue = null;

        // The comparison is exact and case-sensitive, and a handle of another class, even a
        // related one, gives null, so callers must check the result; a null instance throws
        // NullPointerException here.
        if (instance.getInstanceName().getClassName().equals("EV_KFlareFeatures"))
        {
            retValue = new JEV_KFlareFeatures(instance, prefillProps, props);
        }
        return retValue;   
    }
    
}
