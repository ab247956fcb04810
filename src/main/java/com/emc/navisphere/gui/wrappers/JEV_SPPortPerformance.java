/*
 * Concrete wrapper for an EV_SPPortPerformance object, built by JEV_SPPortPerformanceFactory only
 * when the object's class name matches; every constructor forwards unchanged to
 * JEV_SPPortPerformanceAuto.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_SPPortPerformance extends JEV_SPPortPerformanceAuto
{
    public JEV_SPPortPerformance(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JEV_SPPortPerformance(INaviObject naviObject, boolean prefetch)
    {
        super(naviObject, prefetch);
    }

    public JEV_SPPortPerformance(INaviObject naviObject, String[] sourceClasses)
    {
        super(naviObject, sourceClasses);
    }

    /**
     * Every JEV_SPPortPerformanceFactory.Create overload ends here; the sourceClasses-only
     * overload passes prefetch as true.
     */
    public JEV_SPPortPerformance(INaviObject naviObject, boolean prefetch, String[] sourceClasses)
    {
        super(naviObject, prefetch, sourceClasses);
    }
}

       // End of class
