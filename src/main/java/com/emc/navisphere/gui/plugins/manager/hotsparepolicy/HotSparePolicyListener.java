package com.emc.navisphere.gui.plugins.manager.hotsparepolicy;

/**
 * listener for combo box selection changes in table rendered
 */
public interface HotSparePolicyListener
{
    /**
     * hot spare policy changed 
     */
    void policyChanged();
}
