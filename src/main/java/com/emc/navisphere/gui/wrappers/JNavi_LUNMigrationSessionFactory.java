package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Factory for JNavi_LUNMigrationSession wrappers; the shorter overloads all delegate to the
 * three-argument Create.
 */
public class JNavi_LUNMigrationSessionFactory {

    /**
     * Creates a JNavi_LUNMigrationSession object based on the remote
     * INaviObject if it is a Navi_LUNMigrationSession.
     */
    public static JNavi_LUNMigrationSession Create(INaviObject o)
    {
        return Create(o, false, null);
    }

    /**
     * Creates a JNavi_LUNMigrationSession object based on the remote
     * INaviObject if it is a Navi_LUNMigrationSession.
     */
    public static JNavi_LUNMigrationSession Create(INaviObject o, boolean getRemote)
    {
        return Create(o, getRemote, null);
    }

    /**
     * Creates a JNavi_LUNMigrationSession object based on the remote
     * INaviObject if it is a Navi_LUNMigrationSession.
     */
    public static JNavi_LUNMigrationSession Create(INaviObject o, String[] PropertyNames)
    {
        // Supplying property names implies a remote fetch, so getRemote is always true here.
        return Create(o, true, PropertyNames);
    }

    /**
     * Creates a JNavi_LUNMigrationSession object based on the remote
     * INaviObject if it is a Navi_LUNMigrationSession.
     */
    public static JNavi_LUNMigrationSession
    Create(INaviObject o, boolean getRemote, String[] PropertyNames)
    {
        JNavi_LUNMigrationSession _JNavi_LUNMigrationSession = null;
        // The name must equal "Navi_LUNMigrationSession" exactly, or null is returned. A null o is
        // dereferenced without a check.
        if (o.getInstanceName().getClassName().equals("Navi_LUNMigrationSession"))
        {
            _JNavi_LUNMigrationSession =
                    new JNavi_LUNMigrationSession(o, getRemote, PropertyNames);
        }
        return (_JNavi_LUNMigrationSession);
    }
}
