/*
 * Gives the JEM_SubsystemAuto layer a concrete class to build; state and behavior all come from
 * the superclass, and this class adds no fields or methods.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Concrete wrapper over JEM_SubsystemAuto; each constructor forwards its arguments unchanged.
 */
public class JEM_Subsystem extends JEM_SubsystemAuto
{
    public JEM_Subsystem(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JEM_Subsystem(INaviObject naviObject, boolean refresh)
    {
        super(naviObject, refresh);
    }

    public JEM_Subsystem(INaviObject naviObject, String[] properties)
    {
        super(naviObject, properties);
    }

    /**
     * The shorter overloads call their own superclass constructors directly rather than this one,
     * so a change here reaches only callers of this form.
     */
    public JEM_Subsystem(INaviObject naviObject, boolean refresh, String[] properties)
    {
        super(naviObject, refresh, properties);
    }
}
