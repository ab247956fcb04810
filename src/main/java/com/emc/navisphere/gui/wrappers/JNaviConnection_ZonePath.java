/*
 * Concrete zone path wrapper with no members of its own; its four constructors forward unchanged
 * to JNaviConnection_ZonePathAuto, and JNaviConnection_ZoneAuto's NaviConnection_ZoneHasZonePath
 * returns arrays of this type.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviConnection_ZonePath extends JNaviConnection_ZonePathAuto
{
    public JNaviConnection_ZonePath(INaviObject target)
    {
        super(target);
    }
    public JNaviConnection_ZonePath(INaviObject target, boolean preload)
    {
        super(target, preload);
    }
    public JNaviConnection_ZonePath(INaviObject target, String[] preloadProperties)
    {
        super(target, preloadProperties);
    }
    public JNaviConnection_ZonePath(INaviObject target, boolean preload, String[] preloadProperties)
    {
        super(target, preload, preloadProperties);
    }
}
