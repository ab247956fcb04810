package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Provides the AllocatedCache wrapper and returns its properties. An allocated cache is a
 * NaviSnap_Cache, so the size, usage and LU accessors are inherited from JNaviSnap_Cache.
 */

public class JNaviSnap_AllocatedCacheAuto extends JNaviSnap_Cache
{
    public JNaviSnap_AllocatedCacheAuto (INaviObject naviObject)
    {
        super (naviObject);
    }

    public JNaviSnap_AllocatedCacheAuto (INaviObject naviObject,
                     boolean grabAll)
    {
        super (naviObject, grabAll);
    }

    public JNaviSnap_AllocatedCacheAuto (INaviObject naviObject,
                     String[] properties)
    {
        super (naviObject, properties);
    }

    public JNaviSnap_AllocatedCacheAuto (INaviObject naviObject,
                     boolean grabAll,
                     String[] properties)
    {
        super (naviObject, grabAll, properties);
    }

    public String SourceLUWWN() throws Exception
    {
        String defaultValue = "unavailable";
        testProperty("SourceLUWWN");
        try {
            return _naviObject.getPropertyByName("SourceLUWWN").getValue().getAsString();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property SourceLUWWN in class NaviSnap_AllocatedCache",
                          "NaviSnap_AllocatedCache");
            throw ex;
        }
    }

}

//EOC
