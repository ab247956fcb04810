package com.emc.navisphere.gui.plugins.security.cbe.backup;

import com.emc.navisphere.gui.plugins.security.cbe.CBEUtilities;

/**
 * Panel showing the Keystore Retrieval Initiation step. 
 */
public class CBEKeystoreRetrievalInitPanel extends CBEStandardPanel
{

	private static final long serialVersionUID = 8913471358961899687L;
	private String _displayText = CBEUtilities.getResourceBundle().getString("FILE_RETRIEVE_STANDALONE_INITIATING");

	/**
	 * Constructor of the Keystore retrieval panel.
	 */
	public CBEKeystoreRetrievalInitPanel()
	{
		super();
		// The text is only stored here, because initGUI has not run and no text area exists yet.
		setTextStr(this._displayText);
	}
}
