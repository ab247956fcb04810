package com.emc.navisphere.gui.plugins.security.cbe.backup;

import com.emc.navisphere.gui.plugins.security.cbe.activationwizard.CBEActivationStatusCheckingPanel;
import com.emc.navisphere.gui.plugins.security.cbe.activationwizard.CBEActivationStatusTimeOutPanel;

/**
 * Factory that creates the appropriate standard panel for the Backup/Restore Wizard.
 */
public class CBEStandardPanelFactory
{
	
	/**
	 * Enum defining the different panel type that can be used.
	 */
	public enum CBEPanelType { ActivationStatusChecking,
							   ActivationStatusFailure,
							   ActivationStatusTimeout,
							   KeyAvailChecking,
							   KeyAvailable,
							   KeyAvailRetry,
							   KeyAvailTimeOut,
							   KeyRetrieving,
							   KeyRetrInit,
							   KeyRetrSuccess,
							   KeyRetrError,
							   KeyError}

	/**
	 * Creates a new standard panel based on the panel type.
	 * 
	 * @param panelType - panel type to be created.
	 * @return new standard panel based on the Panel type.
	 */
	public static CBEStandardPanel build(CBEPanelType panelType)
	{
		// Every call returns a new instance, and a null or unmatched type yields a plain panel
		// showing the UNDEFINED text.
		CBEStandardPanel newPanel = new CBEStandardPanel();
		if (panelType == CBEPanelType.KeyAvailable)
		{
			newPanel = new CBEKeystoreAvailablePanel();
		}
		else if (panelType == CBEPanelType.KeyAvailChecking)
		{
			newPanel = new CBEKeystoreAvailCheckingPanel();
		}
		else if (panelType == CBEPanelType.KeyAvailRetry)
		{
			newPanel = new CBEKeystoreAvailRetryPanel();
		}
		else if (panelType == CBEPanelType.KeyAvailTimeOut)
		{
			newPanel = new CBEKeystoreAvailTimeOutPanel();
		}
		else if (panelType == CBEPanelType.KeyRetrieving)
		{
			// Constructing this panel subscribes to messages, and its retrieval thread starts on
			// its first resize.
			newPanel = new CBEKeystoreRetrievingPanel();
		}
		else if (panelType == CBEPanelType.KeyRetrInit)
		{
			newPanel = new CBEKeystoreRetrievalInitPanel();
		}
		else if (panelType == CBEPanelType.KeyRetrError)
		{
			// KeyRetrError and KeyError build the same class. Only KeyRetrError passes true, so
			// only it gets a retry button.
			newPanel = new CBEKeystoreRetrieveErrorPanel(true);
		}
		else if (panelType == CBEPanelType.KeyError)
		{
			newPanel = new CBEKeystoreRetrieveErrorPanel(false);
		}
		else if (panelType == CBEPanelType.KeyRetrSuccess)
		{
			newPanel = new CBEKeystoreRetrievalSuccessPanel();
		}
		else if (panelType == CBEPanelType.ActivationStatusChecking)
		{
			newPanel = new CBEActivationStatusCheckingPanel();
		}
		else if (panelType == CBEPanelType.ActivationStatusFailure)
		{
			newPanel = new CBEActivationStatusFailurePanel();
		}
		else if (panelType == CBEPanelType.ActivationStatusTimeout)
		{
			newPanel = new CBEActivationStatusTimeOutPanel();
		}
		
		return newPanel;
	}
}
