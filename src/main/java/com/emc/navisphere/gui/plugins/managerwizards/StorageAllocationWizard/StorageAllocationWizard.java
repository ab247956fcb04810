/*
 * Shows the storage allocation wizard dialog on top of the JNfxWizard base, taking its title, icon
 * and message strings from the resource manager of the wizard data object. Initialisation sets the
 * title, icon and preferred size, then hands off to the base class and registers a listener. On
 * cancel, the listener asks the user to confirm, with a different warning when the wizard data
 * records that the RAID group dialog was invoked. Closing is refused while the finish button is
 * being processed.
 */
package com.emc.navisphere.gui.plugins.managerwizards.StorageAllocationWizard;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;

import java.awt.Cursor;
import java.awt.Dimension;

import javax.swing.ImageIcon;

public class StorageAllocationWizard extends JNfxWizard {
	StorageAllocationWizardData _wizardData = null;
	String _wizardTitle = null;
	/**
	 * Preferred dialog size in pixels, applied in onInit before the base onInit runs.
	 */
	private int PREFERRED_DIALOG_WIDTH = 560;
	private int PREFERRED_DIALOG_HEIGHT = 440;

	public StorageAllocationWizard(StorageAllocationWizardData wizardData) {
		super(wizardData);
		_wizardData = wizardData;
		_wizardTitle = _wizardData.getResources().getString("WIZARD_TITLE");
	}

	@Override
	public void onInit() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ImageIcon icon = _wizardData.getResources().getIcon("LUNS_ICON_16");
		if (icon != null) {
			setTitleIcon(icon);
		}
		setTitle(_wizardTitle);
		setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH,
				PREFERRED_DIALOG_HEIGHT));
		super.onInit();

		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		addWizardListener(new StorageAllocationWizardListener());
	}

	@Override
	public boolean onClose() {

		// Closing during finish is blocked: the user sees a message, and returning false tells the
		// base class not to close.
		if (isProcessingFinishButton()) {
			JNfxResourceManager rMgr = _wizardData.getResources();
			JNfxMessageBox.showMessage(rMgr
					.getString("CANCEL_DURING_FINISH_NOT_ALLOWED"), rMgr
					.getString("WIZARD_TITLE"));
			return false;
		}
		return super.onClose();
	}

	private class StorageAllocationWizardListener implements WizardListener {
		public void finished(Object resultObject) {
			;
		}

		public void canceled() {
			Boolean createRGDlgInvoked = (Boolean) _wizardData
					.getWizardData("createRGDlgInvoked");
			String strMessage = null;
			// if RG dialog invoked show appropriate warning instead of the
			// usual
			if (createRGDlgInvoked != null && createRGDlgInvoked.booleanValue()) {
				strMessage = _wizardData.getResources().getString(
						"CANCEL_WARNING_RAID_GROUP");
			} else {
				strMessage = _wizardData.getResources().getString(
						"CANCEL_WARNING");
			}

			int nRes = JNfxMessageBox.showConfirmationMessage2(strMessage,
					_wizardTitle);
			// Only the confirmation result 16 closes the window; any other answer leaves the
			// wizard open.
			if (nRes == 16)
				closeWindow();
		}
	}
}
