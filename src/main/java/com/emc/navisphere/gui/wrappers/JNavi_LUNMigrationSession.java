/*
 * Concrete migration-session wrapper whose constructors pass straight to
 * JNavi_LUNMigrationSessionAuto, and which adds the size-type codes.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_LUNMigrationSession extends JNavi_LUNMigrationSessionAuto
{
    public JNavi_LUNMigrationSession(INaviObject o)
    {
        super(o);
    }

    public JNavi_LUNMigrationSession(INaviObject o, boolean GetPropertiesRemotely)
    {
        super(o, GetPropertiesRemotely);
    }

    public JNavi_LUNMigrationSession(INaviObject o, String[] Props)
    {
        super(o, Props);
    }

    public JNavi_LUNMigrationSession(INaviObject o, boolean GetRemote, String[] Props)
    {
        super(o, GetRemote, Props);
    }

    /**
     * Codes to compare with MigrationSizeType(), which returns them as long: 0 same size, 1
     * expanding, 2 shrinking.
     */
    public static class MigrationSizeTypes
    {
        public static final int SAME_SIZE = 0;
        public static final int EXPANDING = 1;
        public static final int SHRINKING = 2;
    }
}
