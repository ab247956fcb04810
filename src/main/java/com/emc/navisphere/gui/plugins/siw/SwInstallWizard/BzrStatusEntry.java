/*
 * Mutable holder that pairs one LUN BZR status entry with a stuck flag; both start unset, as null
 * and false.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.navisphere.gui.plugins.siw.ndushell.BZRCheckResult;

public class BzrStatusEntry {

    private BZRCheckResult.LunBzrStatusEntry _lunBzrStatus = null;

    private boolean _isStuck = false;

    public BzrStatusEntry() {
    }

    public BZRCheckResult.LunBzrStatusEntry getLunBzrStatus() {
        return _lunBzrStatus;
    }

    /**
     * Stores the value that getLunBzrStatus returns; null is accepted and is also the default.
     */
    public void setLunBgrStatus(BZRCheckResult.LunBzrStatusEntry lunBzrStatus) {
        _lunBzrStatus = lunBzrStatus;
    }

    public boolean isStuck() {
        return _isStuck;
    }

    public void setStuck(boolean isStuck) {
        this._isStuck = isStuck;
    }
}
