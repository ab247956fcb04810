/*
 * Creates JEV_ATFSA wrappers only when the object's class name equals EV_ATFSA exactly, and
 * returns null otherwise. Every overload leads to the four-argument Create: a property list
 * without a flag sets createNow to true, and omitting both sets it to false.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_ATFSAFactory
{
    public static JEV_ATFSA Create( INaviObject naviObject )
    {
        return Create( naviObject, false, null );
    }
    public static JEV_ATFSA Create( INaviObject naviObject, boolean createNow )
    {
        return Create( naviObject, createNow, null );
    }
    public static JEV_ATFSA Create( INaviObject naviObject, String[] properties )
    {
        return Create( naviObject, true, properties );
    }
    public static JEV_ATFSA Create( INaviObject naviObject, boolean createNow, String[] properties )
    {
        JEV_ATFSA instance = null;
        if( naviObject.getInstanceName().getClassName().equals("EV_ATFSA") )
            instance = new JEV_ATFSA( naviObject, createNow, properties );
        return instance;
    }
}
