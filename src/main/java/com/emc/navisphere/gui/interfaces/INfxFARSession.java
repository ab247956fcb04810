package com.emc.navisphere.gui.interfaces;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/** This bridging interface could be used to check if there is any ongoing FAR session the array represented by aNavibase
 *
 */
public interface INfxFARSession {
    /**
     * Boolean query against one INaviObject; no exception is declared for callers.
     */
    public boolean isFARSessionActive(INaviObject aNaviBase);
}
