package com.emc.navisphere.service.registration.wizard;

import com.emc.navisphere.gui.common.utilities.JNfxWizard.INfxDecisionStep;

/**
 * Decision step of the registration wizard script
 */
public class ARUDecisionStep implements INfxDecisionStep {

    /**
     * No next step is decided here; always returns null
     */
    public String decideNextStep() {
        // Null means this step names no next step; every call returns it.
        return null;
    }
}
