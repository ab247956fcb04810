/*
 * Builds JNavi_SPUptimeFeature wrappers only for objects whose instance class name is exactly
 * Navi_SPUptimeFeature, returning null for any other class. The shorter overloads default to no
 * instrumentation and no property list, but passing a property list turns instrumentation on.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_SPUptimeFeatureFactory
{
    public static JNavi_SPUptimeFeature Create(INaviObject naviObject)
    {
        return Create(naviObject,false,null);
    }

    public static JNavi_SPUptimeFeature Create(INaviObject naviObject, boolean instrument)
    {
        return Create(naviObject,instrument,null);
    }

    public static JNavi_SPUptimeFeature Create(INaviObject naviObject,String[] proplist)
    {
        return Create(naviObject,true,proplist);
    }
    public static JNavi_SPUptimeFeature Create(INaviObject naviObject, boolean instrument, String[] proplist)
    {
        JNavi_SPUptimeFeature newObj = null;
        if (naviObject.getInstanceName().getClassName().equals("Navi_SPUptimeFeature"))
          newObj = new JNavi_SPUptimeFeature(naviObject,instrument,proplist);
        return newObj;
    }
}
