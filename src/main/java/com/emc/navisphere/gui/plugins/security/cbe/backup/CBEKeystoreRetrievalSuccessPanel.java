package com.emc.navisphere.gui.plugins.security.cbe.backup;

import com.emc.navisphere.gui.plugins.security.cbe.CBEUtilities;

/**
 * The panel shown upon successful keystore retrieval.
 */
public class CBEKeystoreRetrievalSuccessPanel extends CBEStandardPanel
{

	private static final long serialVersionUID = -8051607759158096035L;
	private String _displayText = CBEUtilities.getResourceBundle().getString("ACTIVATE_AND_FILE_RETRIEVE_SUCCESS");

	/**
	 * Constructor of the Keystore Retrieval Success Panel.
	 */
	public CBEKeystoreRetrievalSuccessPanel()
	{
		super();
		// The text must be set before initGUI, because the text area is filled from it when it is
		// built.
		super.setTextStr(this._displayText);
		super.initGUI();
	}

}
