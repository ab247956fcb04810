/*
 * A LUN migration extended-info wrapper whose four constructors forward their arguments to
 * JEV_LUNMigrationExtendedInfoAuto, which supplies the ExtendedInfoKey and MigrationState getters.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_LUNMigrationExtendedInfo extends JEV_LUNMigrationExtendedInfoAuto
{
    public JEV_LUNMigrationExtendedInfo(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JEV_LUNMigrationExtendedInfo(INaviObject naviObject, boolean loadProps)
    {
        super(naviObject,loadProps);
    }

    public JEV_LUNMigrationExtendedInfo(INaviObject naviObject, String[] loadedProperties)
    {
        super(naviObject,loadedProperties);
    }

    public JEV_LUNMigrationExtendedInfo(INaviObject naviObject, boolean loadProps, String[] loadedProperties)
    {
        super(naviObject,loadProps,loadedProperties);
    }

}
