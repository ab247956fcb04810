package com.emc.services.eventcodehandlerregservice;

import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.services.alertservice.IFxAlert;

/**
 * Handler looked up by event code and serial number. It adds button text and a close-dialog flag
 * to the plain action handler.
 */
public interface IFxEventCodeActionHandler extends IFxActionHandler {

	/**
	 * @return the text for the button to display the content pane.
	 */
	public String getBtnText(IFxAlert alert);
	
	/**
	 * When the content pane being displayed in a dialog,
	 * Launcher will close the dialog when user clicks on the button
	 * associated with this ActionHandler 
	 *  
	 * @return flag to tell the launcher to close or not
	 */
	public boolean isCloseParentDlg();
}
