/*
 * Concrete wrapper for EV_ATFSA objects that adds nothing to JEV_ATFSAAuto; each constructor
 * forwards the object, the createNow flag and the attribute list unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_ATFSA extends JEV_ATFSAAuto
{
    public JEV_ATFSA( INaviObject object )
    {
        super( object );
    }
    public JEV_ATFSA( INaviObject object, boolean createNow )
    {
        super( object, createNow );
    }
    public JEV_ATFSA( INaviObject object, String[] attributes )
    {
        super( object, attributes );
    }
    public JEV_ATFSA( INaviObject object, boolean createNow, String[] attributes )
    {
        super( object, createNow, attributes );
    }
}
