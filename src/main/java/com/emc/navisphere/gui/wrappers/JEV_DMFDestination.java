/*
 * Adds nothing to JEV_DMFDestinationAuto: each of its four constructors passes its arguments
 * unchanged to the matching superclass constructor.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_DMFDestination extends JEV_DMFDestinationAuto
{
    public JEV_DMFDestination(INaviObject naviObject) { super(naviObject); }

    public JEV_DMFDestination(INaviObject naviObject, boolean fGet) { super(naviObject, fGet); }

    public JEV_DMFDestination(INaviObject naviObject, String[] saT) { super(naviObject, saT); }

    public JEV_DMFDestination(INaviObject naviObject, boolean fGet, String[] saT)
    {
        super(naviObject, fGet, saT);
    }
}
