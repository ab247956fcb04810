package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Factory for JNavi_LUNMigrationFeature wrappers; every overload ends in the three-argument
 * Create, which performs the class check.
 */
public class JNavi_LUNMigrationFeatureFactory {

    /**
     * Creates a JNavi_LUNMigrationFeature object based on the remote
     * INaviObject if it is a Navi_LUNMigrationFeature.
     */
    public static JNavi_LUNMigrationFeature Create(INaviObject o)
    {
        return Create(o, false, null);
    }

    /**
     * Creates a JNavi_LUNMigrationFeature object based on the remote
     * INaviObject if it is a Navi_LUNMigrationFeature.
     */
    public static JNavi_LUNMigrationFeature Create(INaviObject o, boolean getRemote)
    {
        return Create(o, getRemote, null);
    }

    /**
     * Creates a JNavi_LUNMigrationFeature object based on the remote
     * INaviObject if it is a Navi_LUNMigrationFeature.
     */
    public static JNavi_LUNMigrationFeature Create(INaviObject o, String[] PropertyNames)
    {
        // Passing property names always sets getRemote to true.
        return Create(o, true, PropertyNames);
    }

    /**
     * Creates a JNavi_LUNMigrationFeature object based on the remote
     * INaviObject if it is a Navi_LUNMigrationFeature.
     */
    public static JNavi_LUNMigrationFeature
    Create(INaviObject o, boolean getRemote, String[] PropertyNames)
    {
        JNavi_LUNMigrationFeature _JNavi_LUNMigrationFeature = null;
        // Only an exact match on the class name creates a wrapper; any other name gives null. A
        // null o fails here, since it is used without a check.
        if (o.getInstanceName().getClassName().equals("Navi_LUNMigrationFeature"))
        {
            _JNavi_LUNMigrationFeature =
                    new JNavi_LUNMigrationFeature(o, getRemote, PropertyNames);
        }
        return (_JNavi_LUNMigrationFeature);
    }
}
