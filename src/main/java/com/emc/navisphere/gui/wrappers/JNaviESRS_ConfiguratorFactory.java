/*
 * Builds JNaviESRS_Configurator wrappers for remote objects and returns null when the object's
 * class name is anything other than NaviESRS_Configurator. The three shorter Create overloads fill
 * in defaults and delegate to the four-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * This is the JMI factory class for instantiating JMI objects
 * 
 */

public class JNaviESRS_ConfiguratorFactory
{
    public static JNaviESRS_Configurator Create(INaviObject naviObject)
    {
        // Defaults are temporary false and no evs.
        return Create( naviObject, false, null );
    }

    public static JNaviESRS_Configurator Create(INaviObject naviObject, boolean temporary)
    {
        return Create( naviObject, temporary, null );
    }

    public static JNaviESRS_Configurator Create(INaviObject naviObject, String[] evs)
    {
        // Passing evs also forces temporary to true.
        return Create( naviObject, true, evs );
    }

    public static JNaviESRS_Configurator Create( INaviObject naviObject, boolean temporary, String[] evs )
    {
        JNaviESRS_Configurator obj = null;

        // only objects of class NaviESRS_Configurator get a wrapper
        if ( naviObject.getInstanceName().getClassName().equals( "NaviESRS_Configurator" ) ) {
            obj = new JNaviESRS_Configurator( naviObject, temporary, evs );
       }
        // The result is null for a mismatched class, so callers must check it.
        return obj;
    }
}
