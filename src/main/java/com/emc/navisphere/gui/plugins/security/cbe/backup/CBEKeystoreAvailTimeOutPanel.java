/*
 * Shown when the keystore availability check times out, with a timeout message and a Retry button.
 * The constructor does not wire the button. The caller must call initNextPanels after this panel
 * has been placed in its parent, as the checking task does right after swapWith, because the
 * listener is built from that parent container.
 */
package com.emc.navisphere.gui.plugins.security.cbe.backup;

import com.emc.core.logging.FxCoreLevel;
import com.emc.navisphere.gui.plugins.security.cbe.CBEUtilities;

import javax.swing.JPanel;

public class CBEKeystoreAvailTimeOutPanel extends CBEStandardPanel {

	private static final long serialVersionUID = -3422920070497951878L;
	
	private String _displayText = CBEUtilities.getResourceBundle().getString("KEYSTORE_GENERATE_FAILURE_TIME_OUT");
	private String _buttonText = CBEUtilities.getResourceBundle().getString("RETRY");
	 
	public CBEKeystoreAvailTimeOutPanel()
	{
		super();
		super.setTextStr(_displayText);
		super.setButtonStr(_buttonText);
		initGUI();
	}

	public void initNextPanels() {
		// A new checking panel is built on each call, so each retry starts with a fresh task that
		// has not yet been started.
		CBEStandardPanel keystoreGeneratingPanel = CBEStandardPanelFactory.build(CBEStandardPanelFactory.CBEPanelType.KeyAvailChecking);
		   
		try
		{
			//The retry button swaps in a new checking panel
			setButtonActionListener(new CBEPanelActionListener((JPanel) super.getThisPanel().getParent(), keystoreGeneratingPanel));
		   }
		   catch(Exception e)
		   {
		   	// If building the listener throws, for example a ClassCastException when the parent is
		   	// not a JPanel, the error is printed and logged and Retry gets no listener.
		   	e.printStackTrace();
		       CBEUtilities.getLogger().log((FxCoreLevel.ALWAYS), e.getMessage());
		   }
	}
}
