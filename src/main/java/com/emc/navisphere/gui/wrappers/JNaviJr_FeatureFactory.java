/*
 * Builds JNaviJr_Feature wrappers. The shorter Create overloads supply defer false with no
 * propertiesList, or defer true when only propertiesList is given, and all end in the
 * three-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviJr_FeatureFactory
{
    public static JNaviJr_Feature Create(INaviObject naviObject)
    {
        return  Create(naviObject, false, null);
    }

    public static JNaviJr_Feature Create(INaviObject naviObject, boolean defer)
    {
        return  Create(naviObject, defer, null);
    }

    public static JNaviJr_Feature Create(INaviObject naviObject,
                                       String[] propertiesList)
    {
        return  Create(naviObject, true, propertiesList);
    }

    public static JNaviJr_Feature Create(INaviObject naviObject, boolean defer,
                                       String[] propertiesList)
    {
        JNaviJr_Feature retVal = null;

        // A wrapper is made only for the exact class name NaviJr_Feature; anything else returns
        // null, which callers must check.
        if (naviObject.getInstanceName().getClassName().equals("NaviJr_Feature"))
            retVal = new JNaviJr_Feature(naviObject, defer, propertiesList);

        return retVal;
    }
}
