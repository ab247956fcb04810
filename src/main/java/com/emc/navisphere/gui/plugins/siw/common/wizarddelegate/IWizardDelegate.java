package com.emc.navisphere.gui.plugins.siw.common.wizarddelegate;

/**
 * Interface for checking if a wizard can be closed.
 * 
 */

public interface IWizardDelegate {  

    /**
     * Return if wizard can be closed when user trigger any operations (cancel,
     * exit, etc..)to close it. the wizard will be closed without any
     * confirmation once this method return true.
     * 
     */
    public boolean canWizardClose();
    
}
