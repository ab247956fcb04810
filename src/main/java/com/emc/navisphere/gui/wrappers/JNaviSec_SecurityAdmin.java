/*
 * Wraps an INaviObject through JEV_BASE, forwarding the object, flag and property names unchanged;
 * this class declares nothing else.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Provides EV_BASE methods.
 */

public class JNaviSec_SecurityAdmin extends JEV_BASE
{
    public JNaviSec_SecurityAdmin (INaviObject passedObject,
                   boolean passedFlag,
                   String[] properties)
    {
        super (passedObject,
               passedFlag,
               properties);
    }
}

//EOC
