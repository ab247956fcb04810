/*
 * Wraps an INaviObject by passing the object, flag and property names unchanged to the JEV_BASE
 * constructor, adding no members of its own.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Provides EV_BASE methods.
 */

public class JNaviSec_SecurityAccount extends JEV_BASE
{
    public JNaviSec_SecurityAccount (INaviObject passedObject,
                   boolean passedFlag,
                   String[] properties)
    {
        super (passedObject,
               passedFlag,
               properties);
    }
}

//EOC
