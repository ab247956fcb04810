/*
 * Builds a JEV_NDUSoftwarePackage only when the object's class name is exactly
 * "EV_NDUSoftwarePackage", and otherwise returns null. For example, an object of class
 * "EV_NDUFeature" gives null. Every overload funnels into the three-argument form, and the
 * props-only overload forces fGetProperties to true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_NDUSoftwarePackageFactory
{
    public static JEV_NDUSoftwarePackage Create(INaviObject in)
    {
        return Create(in, false, null);
    }
    public static JEV_NDUSoftwarePackage Create(INaviObject in,
                                                boolean fGetProperties)
    {
        return Create(in, fGetProperties, null);
    }
    public static JEV_NDUSoftwarePackage Create(INaviObject in,
                                                String[] props)
    {
        return Create(in, true, props);
    }
    public static JEV_NDUSoftwarePackage Create(INaviObject in,
                                                boolean fGetProperties,
                                                String[] props)
    {
        JEV_NDUSoftwarePackage i = null;
        // A null input object raises NullPointerException here instead of returning null.
        if (in.getInstanceName().getClassName().equals("EV_NDUSoftwarePackage"))
        {
            i = new JEV_NDUSoftwarePackage(in, fGetProperties, props);
        }
        return i;
    }
}
