package com.emc.navisphere.gui.interfaces;

import java.util.EventListener;

/*

WINDOW, View, etc. are informed about instrumentation mode change events by INfxModeManager.
They should implement INfxInstruModeListener and register to the INfxModeManager.

*/

public interface INfxInstruModeListener extends EventListener
{
    /**
     * InstruOn is the instrumentation mode state after the change.
     */
    public void InstrumentationModeChanged(boolean InstruOn);
}
