package com.emc.navisphere.gui.interfaces;

import java.util.EventListener;

/*

WINDOWS, View, etc. are informed about Debug Mode change events by INfxModeManager.
They should implement INfxDebugModeListener and register to the INfxModeManager.
*/

public interface INfxDebugModeListener extends EventListener
{
    /**
     * debugOn is the debug mode state after the change.
     */
    public void debugModeChanged(boolean debugOn);
}
