/*
 * Concrete data migration feature wrapper whose behaviour all comes from
 * JEV_DataMigrationFeatureAuto; each constructor forwards its arguments unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_DataMigrationFeature extends JEV_DataMigrationFeatureAuto
{
    public JEV_DataMigrationFeature(INaviObject  nv)
    {
        super(nv);
    }

    public JEV_DataMigrationFeature(INaviObject  nv, boolean   populate)
    {
        super(nv, populate);
    }

    public JEV_DataMigrationFeature(INaviObject nv, String []  per)
    {
        super(nv, per);
    }

    public JEV_DataMigrationFeature(INaviObject nv, boolean populate, 
                              String[] per)
    {
        super(nv, populate, per);
    }
}
