package com.emc.navisphere.gui.interfaces;

import java.util.EventListener;

/**
 * EventListener marker type; the callback's only argument is the new login state.
 */
public interface INfxLoginListener extends EventListener{
    /**
     * When the Login status changed from log in to log out or vice versa, notify the listener
     * @param bIsLoggedIn true if the Login status is currently Logged in, False otherwise
     */
    public void loginChanged(boolean bIsLoggedIn);
}
