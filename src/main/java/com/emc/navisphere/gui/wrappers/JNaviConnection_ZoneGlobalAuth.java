/*
 * Concrete global authentication wrapper with no members of its own: each of its four constructors
 * passes its arguments straight to JNaviConnection_ZoneGlobalAuthAuto, and
 * JNaviConnection_ZoneGlobalAuthFactory builds instances through the three-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviConnection_ZoneGlobalAuth extends JNaviConnection_ZoneGlobalAuthAuto
{
    public JNaviConnection_ZoneGlobalAuth(INaviObject target)
    {
        super(target);
    }
    public JNaviConnection_ZoneGlobalAuth(INaviObject target, boolean preload)
    {
        super(target, preload);
    }
    public JNaviConnection_ZoneGlobalAuth(INaviObject target, String[] preloadProperties)
    {
        super(target, preloadProperties);
    }
    public JNaviConnection_ZoneGlobalAuth(INaviObject target, boolean preload, String[] preloadProperties)
    {
        super(target, preload, preloadProperties);
    }
}
