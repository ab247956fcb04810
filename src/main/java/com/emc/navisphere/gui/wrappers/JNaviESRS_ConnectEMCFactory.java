/*
 * Creates JNaviESRS_ConnectEMC wrappers, but only for remote objects whose class name is exactly
 * NaviESRS_ConnectEMC; any other object yields null. Three convenience overloads supply defaults
 * and delegate to the full Create.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 *------------------------------------------------------------
 * This is the JMI factory class for instantiating JMI objects
 *------------------------------------------------------------
 */

public class JNaviESRS_ConnectEMCFactory
{
    public static JNaviESRS_ConnectEMC Create(INaviObject naviObject)
    {
        // No evs, and temporary false.
        return Create( naviObject, false, null );
    }

    public static JNaviESRS_ConnectEMC Create(INaviObject naviObject, boolean temporary)
    {
        return Create( naviObject, temporary, null );
    }

    public static JNaviESRS_ConnectEMC Create(INaviObject naviObject, String[] evs)
    {
        // Supplying evs sets temporary to true; only the full overload takes evs with temporary
        // false.
        return Create( naviObject, true, evs );
    }

    public static JNaviESRS_ConnectEMC Create( INaviObject naviObject, boolean temporary, String[] evs )
    {
        JNaviESRS_ConnectEMC  obj       = null;

        // only objects of class NaviESRS_ConnectEMC get a wrapper
        if ( naviObject.getInstanceName().getClassName().equals( "NaviESRS_ConnectEMC" ) ) {
            obj = new JNaviESRS_ConnectEMC( naviObject, temporary, evs );
       }
        return obj;
    }
}
