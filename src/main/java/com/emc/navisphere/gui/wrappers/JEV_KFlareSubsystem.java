/*
 * Subclass of JEV_KFlareSubsystemAuto that adds nothing of its own: each of its four constructors
 * passes its arguments straight to the matching superclass constructor.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_KFlareSubsystem extends JEV_KFlareSubsystemAuto
{
    public JEV_KFlareSubsystem (INaviObject ao)
    {
	super(ao);
    };

    public JEV_KFlareSubsystem (INaviObject ao, boolean cp)
    {
	super(ao, cp);
    };

    public JEV_KFlareSubsystem (INaviObject ao, String[] pl)
    {
	super(ao, pl);
    };

    public JEV_KFlareSubsystem (INaviObject ao, boolean cp, String[] pl)
    {
	super(ao, cp, pl);
    };

}
