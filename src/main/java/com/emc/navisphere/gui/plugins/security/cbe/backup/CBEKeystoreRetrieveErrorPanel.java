package com.emc.navisphere.gui.plugins.security.cbe.backup;

import com.emc.navisphere.gui.plugins.security.cbe.CBEUtilities;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * Panel showing the error when retrieving a CBE keystore backup.
 */
public class CBEKeystoreRetrieveErrorPanel extends CBEStandardPanel
{

	private static final long serialVersionUID = -3862112904821687519L;
	private CBEStandardPanel _nextPanel = null;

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
			final CBEStandardPanel nextPanel = CBEStandardPanelFactory.build(CBEStandardPanelFactory.CBEPanelType.KeyRetrieving);
			_nextPanel = nextPanel;
			// CBEPanelActionListener throws if this panel has no parent yet, so it is created
			// on the first click, once this panel has been added to a container.
			ActionListener nextListener = new ActionListener()
			{
				private ActionListener delegate;

				public void actionPerformed(ActionEvent event)
				{
					if (delegate == null)
					{
						try
						{
							delegate = new CBEPanelActionListener(
									(JPanel) getThisPanel().getParent(), nextPanel);
						}
						catch (Exception e)
						{
							e.printStackTrace();
							return;
						}
					}
					delegate.actionPerformed(event);
				}
			};
			setButtonActionListener(nextListener);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Sets the directory the retry retrieves the keystore file to.
	 */
	public void setDirNameString(String dirNameString)
	{
		if (_nextPanel instanceof CBEKeystoreRetrievingPanel)
		{
			((CBEKeystoreRetrievingPanel) _nextPanel).setDirNameString(dirNameString);
		}
	}
}
