/*
 * Concrete wrapper for NaviESRS_ConnectEMC objects, and the class JNaviESRS_ConnectEMCFactory
 * instantiates; it adds nothing to JNaviESRS_ConnectEMCAuto and only forwards its four
 * constructors.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 *------------------------------------------------------------
 * This is the JMI wrapper class for NaviESRS_ConnectEMC objects
 *------------------------------------------------------------
 */

public class JNaviESRS_ConnectEMC extends JNaviESRS_ConnectEMCAuto
{
    public JNaviESRS_ConnectEMC( INaviObject naviObject )
    {
        super( naviObject );
    }

    public JNaviESRS_ConnectEMC( INaviObject naviObject, boolean temporary )
    {
        super( naviObject, temporary );
    }

    public JNaviESRS_ConnectEMC( INaviObject naviObject, String[] evs )
    {
        super( naviObject, evs );
    }

    /**
     * The three-argument form, which the factory's full Create overload calls.
     */
    public JNaviESRS_ConnectEMC( INaviObject naviObject, boolean temporary, String[] evs )
    {
       
        super( naviObject, temporary, evs );
   }
}
