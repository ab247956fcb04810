/*
 * Builds JEV_ATFLunInformationRecord wrappers, and every overload ends in the four-argument
 * Create. Passing only the object means createNow false and no properties, while passing a
 * property list implies createNow true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_ATFLunInformationRecordFactory
{
    public static JEV_ATFLunInformationRecord Create( INaviObject naviObject )
    {
        return Create( naviObject, false, null );
    }
    public static JEV_ATFLunInformationRecord Create( INaviObject naviObject, boolean createNow )
    {
        return Create( naviObject, createNow, null );
    }
    public static JEV_ATFLunInformationRecord Create( INaviObject naviObject, String[] properties )
    {
        return Create( naviObject, true, properties );
    }
    public static JEV_ATFLunInformationRecord Create( INaviObject naviObject, boolean createNow, String[] properties )
    {
        JEV_ATFLunInformationRecord instance = null;
        // The class name must match exactly, so an object of any other class gives null; a null
        // naviObject fails here.
        if( naviObject.getInstanceName().getClassName().equals("EV_ATFLunInformationRecord") )
            instance = new JEV_ATFLunInformationRecord( naviObject, createNow, properties );
        return instance;
    }
}
