/*
 * Builds JNaviJr_AttnNeeded wrappers. The shorter Create overloads fill in defaults and pass them
 * to the three-argument form: without propertiesList, defer is false, and passing propertiesList
 * alone forces defer to true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviJr_AttnNeededFactory
{
    public static JNaviJr_AttnNeeded Create(INaviObject naviObject)
    {
        return  Create(naviObject, false, null);
    }

    public static JNaviJr_AttnNeeded Create(INaviObject naviObject,
                                            boolean defer)
    {
        return  Create(naviObject, defer, null);
    }

    public static JNaviJr_AttnNeeded Create(INaviObject naviObject,
                                            String[] propertiesList)
    {
        return  Create(naviObject, true, propertiesList);
    }

    public static JNaviJr_AttnNeeded Create(INaviObject naviObject,
                                            boolean defer,
                                            String[] propertiesList)
    {
        JNaviJr_AttnNeeded retVal = null;

        // Only an exact, case-sensitive class name of NaviJr_AttnNeeded yields a wrapper; any
        // other class gives null. A null naviObject throws a NullPointerException here.
        if (naviObject.getInstanceName().getClassName().equals("NaviJr_AttnNeeded"))
            retVal = new JNaviJr_AttnNeeded(naviObject, defer, propertiesList);

        return retVal;
    }
}
