package com.emc.navisphere.gui.plugins.siw.common;

public interface IWizardResetListener 
{
	/*
	 * Resets the wizard state.
	 */
	void resetWizardState();
}
