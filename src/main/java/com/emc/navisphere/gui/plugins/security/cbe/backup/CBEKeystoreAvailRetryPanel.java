package com.emc.navisphere.gui.plugins.security.cbe.backup;

/**
 * Only calls super(); unlike the other panels it sets no text and never calls initGUI.
 */
@Deprecated
public class CBEKeystoreAvailRetryPanel extends CBEStandardPanel{
	
	/**
	 * Possibly not needed since CBEKeystoreAvailablePanel should handle
	 * the retry.
	 */
	public CBEKeystoreAvailRetryPanel()
	{
		super();
	}
}
