package com.emc.navisphere.gui.interfaces;

import java.util.EventListener;

/*

WINDOW, View, etc. are informed about engineering mode change events by INfxModeManager.
They should implement INfxEngineeringModeListener and register to the INfxModeManager.

*/

public interface INfxEngineeringModeListener extends EventListener
{
    /**
     * engineeringOn is the engineering mode state after the change.
     */
    public void engineeringModeChanged(boolean engineeringOn);
}
