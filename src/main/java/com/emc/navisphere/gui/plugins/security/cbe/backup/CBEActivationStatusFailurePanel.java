/*
 * Shows the localized activation status failure text, setting only the text before initGUI builds
 * the panel.
 */
package com.emc.navisphere.gui.plugins.security.cbe.backup;

import com.emc.navisphere.gui.plugins.security.cbe.CBEUtilities;

//Panel shown when the activation status reports a failure
public class CBEActivationStatusFailurePanel extends CBEStandardPanel {
	private static final long serialVersionUID = 1357958069493886124L;
	
	private String _displayText = CBEUtilities.getResourceBundle().getString("ACTIVATION_STATUS_FAILURE");	
	
    public CBEActivationStatusFailurePanel()
    {
        super();
        // The field initializer runs before this constructor body, so the text is already loaded
        // here.
        setTextStr(_displayText);
        initGUI();
    }
}
