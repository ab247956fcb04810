package com.emc.navisphere.gui.plugins.security.cbe.backup;

import com.emc.navisphere.gui.plugins.security.cbe.CBEUtilities;

import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * Panel showing the error when retrieving a CBE keystore backup.
 */
public class CBEKeystoreRetrieveErrorPanel extends CBEStandardPanel
{

	private static final long serialVersionUID = -3862112904821687519L;

	/**
	 * Constructor passes in boolean flag indicating if the panel
	 * gets a retry button.
	 * 
	 * @param isStandAlone - true to show a retry button leading back to the retrieval step.
	 */
	public CBEKeystoreRetrieveErrorPanel(boolean isStandAlone)
	{
		super();
		setTextStr(CBEUtilities.getResourceBundle().getString("FILE_RETRIEVE_ERROR"));
		if (isStandAlone)
		{
			// The button string must be set before initGUI, because buildButtonPanel only adds a
			// button when the string is non-null.
			setButtonStr(CBEUtilities.getResourceBundle().getString("RETRY"));
		}
		super.initGUI();
		if (isStandAlone)
		{
			// This runs after initGUI so the button already exists when the listener is attached.
			initNextPanel();
		}
	}

	/**
	 * Initialize the button action listener with the next panel.
	 */
	public void initNextPanel()
	{
		try
		{
			// Building the retrieving panel runs its constructor, so it subscribes to the message
			// service before the retry button is ever clicked.
			CBEStandardPanel nextPanel = CBEStandardPanelFactory.build(CBEStandardPanelFactory.CBEPanelType.KeyRetrieving);
			// CBEPanelActionListener throws if this panel has no parent yet. The exception is
			// printed and the button is left with no listener.
			ActionListener nextListener = new CBEPanelActionListener(
					(JPanel) getThisPanel().getParent(), nextPanel);
			setButtonActionListener(nextListener);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
