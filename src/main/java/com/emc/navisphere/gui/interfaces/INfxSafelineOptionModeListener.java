package com.emc.navisphere.gui.interfaces;

import java.util.EventListener;

/**
 * EventListener marker type; the callback receives the option's current state.
 */
public interface INfxSafelineOptionModeListener extends EventListener {
    /**
     * When the Safeline option mode changed from on to off, or vice versa, notify the listener
     * @param bIsSelected true if the safeline option is enabled, false otherwise
     */
    public void safelineOptionModeChanged(boolean bIsSelected);
}
