package com.emc.navisphere.gui.plugins.managerwizards;

public interface IWizardTitle
{
    /**
     * Get the wizard name.  This will be used as the title of the Window.  
     */
    public String getWizardName();
}
