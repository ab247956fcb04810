package com.emc.navisphere.gui.interfaces;

import java.util.ArrayList;

/*

WINDOW, View, etc. are informed about simulation mode change events by INfxModeManager.
They should implement INfxSimulationModeListener and register to the INfxModeManager.

*/

public interface INfxSimulationModeListener
{
    /**
     * The list's element type is not fixed by this signature. This listener, unlike the other mode
     * listeners, does not extend EventListener.
     */
    public void simulationModeChanged(ArrayList modes);
}
