package com.emc.navisphere.gui.plugins.siw.common.wizarddelegate;

/**
 * Interface of wizard which supports the confirmation of closing
 * 
 */

public interface IWizardCloseConfirmSupport { 
 
    /**
     * Set the delegate which wizard confirm close start from when user trigger
     * the wizard close.
     * 
     * @param delegate the delegate asked before the wizard is closed
     */
    public void setWizardDelegate(IWizardDelegate delegate);

}
