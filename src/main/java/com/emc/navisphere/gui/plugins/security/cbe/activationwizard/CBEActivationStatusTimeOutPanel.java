/*
 * Shows the timed-out message with a Retry button. initNextPanels wires that button to a listener
 * that receives this panel's parent and a freshly built status-checking panel, so pressing Retry
 * can bring polling back.
 */
package com.emc.navisphere.gui.plugins.security.cbe.activationwizard;

import com.emc.core.logging.FxCoreLevel;
import com.emc.navisphere.gui.plugins.security.cbe.CBEUtilities;
import com.emc.navisphere.gui.plugins.security.cbe.backup.CBEPanelActionListener;
import com.emc.navisphere.gui.plugins.security.cbe.backup.CBEStandardPanel;
import com.emc.navisphere.gui.plugins.security.cbe.backup.CBEStandardPanelFactory;

import javax.swing.JPanel;

public class CBEActivationStatusTimeOutPanel 
	extends 		CBEStandardPanel 
{
	private static final long serialVersionUID = 5958489279093487591L;
	
	private String _displayText = CBEUtilities.getResourceBundle().getString("ACTIVATION_STATUS_TIMED_OUT");
	private String _buttonText = CBEUtilities.getResourceBundle().getString("RETRY");
	
	public CBEActivationStatusTimeOutPanel() {
		super.setTextStr(_displayText);
		super.setButtonStr(_buttonText);
		initGUI();
	}
	
	public void initNextPanels() {
		// The next panel is built now, when the listener is wired, not when the button is pressed.
		CBEStandardPanel nextPanel = CBEStandardPanelFactory.build(CBEStandardPanelFactory.CBEPanelType.ActivationStatusChecking);
		try {
			setButtonActionListener(
						new CBEPanelActionListener(
								(JPanel)getThisPanel().getParent(),
								nextPanel		
						)
			);
		}
		catch(Exception e) { 
			e.printStackTrace();
			CBEUtilities.getLogger().log(FxCoreLevel.ALWAYS, e.getMessage());
		}
	}
}
