/*
 * Thin subclass for Jr_AttnNeeded objects: its four constructors pass the remote object, the
 * optional temporary flag and the evs array straight to JNaviJr_AttnNeededAuto, adding no fields
 * or methods.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 *------------------------------------------------------------
 * This is the JMI wrapper class for Jr_AttnNeeded objects
 *------------------------------------------------------------
 */

public class JNaviJr_AttnNeeded extends JNaviJr_AttnNeededAuto
{
    public JNaviJr_AttnNeeded( INaviObject naviObject )
    {
        super( naviObject );
    }

    public JNaviJr_AttnNeeded( INaviObject naviObject, boolean temporary )
    {
        super( naviObject, temporary );
    }

    public JNaviJr_AttnNeeded( INaviObject naviObject, String[] evs )
    {
        super( naviObject, evs );
    }

    /**
     * The full form, taking both optional arguments.
     */
    public JNaviJr_AttnNeeded( INaviObject naviObject, boolean temporary, String[] evs )
    {
        super( naviObject, temporary, evs );
    }
}
