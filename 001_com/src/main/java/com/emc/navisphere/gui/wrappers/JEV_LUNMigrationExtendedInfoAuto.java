/*
 * Reads the two properties of a LUN migration extended-info object through the wrapped navi
 * object: a string key and a numeric state. Each getter calls testProperty before its try block,
 * so a failure there reaches the caller without the error log entry. A failed read inside the try
 * is logged and rethrown instead of returning the initial value.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_LUNMigrationExtendedInfoAuto extends JEV_ExtendedInfo
{
    public JEV_LUNMigrationExtendedInfoAuto(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JEV_LUNMigrationExtendedInfoAuto(INaviObject naviObject, boolean loadProps)
    {
        super(naviObject,loadProps);
    }

    public JEV_LUNMigrationExtendedInfoAuto(INaviObject naviObject, String[] loadedProperties)
    {
        super(naviObject,loadedProperties);
    }

    public JEV_LUNMigrationExtendedInfoAuto(INaviObject naviObject, boolean loadProps, String[] loadedProperties)
    {
        super(naviObject,loadProps,loadedProperties);
    }

    public String ExtendedInfoKey() throws Exception
    {
        String result = "unavailable";

        testProperty( "ExtendedInfoKey" );

        try
        {
            result = _naviObject.getPropertyByName( "ExtendedInfoKey" ).getValue().getAsString();
        }
        catch( Exception e )
        {
            JNfxLog.ERROR("Exception detected obtaining property ExtendedInfoKey in class EV_LUNMigrationExtendedInfo", "EV_LUNMigrationExtendedInfo");
            throw e;
        }
        return result;
    }

    public long MigrationState() throws Exception
    {
        long result = 0;

        testProperty( "MigrationState" );

        try
        {
            // The int value read here is widened to the long return type.
            result = _naviObject.getPropertyByName( "MigrationState" ).getValue().getAsInt();
        }
        catch( Exception e )
        {
            JNfxLog.ERROR("Exception detected obtaining property MigrationState in class EV_LUNMigrationExtendedInfo", "EV_LUNMigrationExtendedInfo");
            throw e;
        }
        return result;
    }
}
