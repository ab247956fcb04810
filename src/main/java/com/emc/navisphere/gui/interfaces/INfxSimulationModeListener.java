/*
 * Listener with two overloads of one callback: one takes a selection flag, the other a raw
 * ArrayList.
 */
package com.emc.navisphere.gui.interfaces;

import java.util.ArrayList;

public interface INfxSimulationModeListener {

    public void simulationModeChanged(boolean bIsSelected);
    public void simulationModeChanged(ArrayList contextMenuItems);


}
