package com.emc.navisphere.gui.plugins.manager.misc.BeBusResetWizard;

/**
 * This interface must be implemented by any controller that wants to control
 * when the wizard can be exited
 * 
 */
public interface closeValidation {
    /**
     * Text the controller reports when the wizard is asked to close.
     */
    String getValidationMessage();
}
