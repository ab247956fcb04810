/*
 * Dialog for the snapshot mount point wizard, built on the given data model. At start it sets the
 * icon, title and size, and registers itself as its own listener. A cancel asks for confirmation
 * before closing, and closing is refused while the finish work runs.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.snapshotMountPointConfigurationWizard;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;

import java.awt.Cursor;
import java.awt.Dimension;

import javax.swing.ImageIcon;

public class SnapshotMountPointConfigurationWizard extends JNfxWizard implements WizardListener {

	SnapshotMountPointConfigurationWizardData _wizardData = null;

	String _wizardTitle = null;

	private int PREFERRED_DIALOG_WIDTH = 525;

	private int PREFERRED_DIALOG_HEIGHT = 460;

	public SnapshotMountPointConfigurationWizard(
			SnapshotMountPointConfigurationWizardData wizardData) {
		super(wizardData);

		_wizardData = wizardData;

		// Read once and reused for the dialog title and the cancel prompt.
		_wizardTitle = _wizardData.getResources().getString("WIZARD_TITLE");
	}

	public void onInit() {

		// The wait cursor covers super.onInit, which builds the pages.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		ImageIcon wizardIcon = _wizardData.getResources().getIcon(
				"LUNS_ICON_16");
		if (wizardIcon != null)
			setTitleIcon(wizardIcon);

		setTitle(_wizardTitle);

		this.setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH,
				PREFERRED_DIALOG_HEIGHT));

		super.onInit();

		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		// Registered after initialization, so finished and canceled calls come to this object.
		addWizardListener(this);

		return;
	}

	public void finished(Object result) {
		return;
	}

	public void canceled() {
		{

			String cancelMessage = _wizardData.getResources().getString(
					"CANCEL_WARNING");

			int selectedOption;

			selectedOption = JNfxMessageBox.showConfirmationMessage2(
					cancelMessage, _wizardTitle);

			// 16 is the "yes" answer of the confirmation box
			if (selectedOption == 16)
				closeWindow();
		}
	}

	public boolean onClose() {
		// While the finish work runs, returning false keeps the window open and shows a notice.
		if (isProcessingFinishButton()) {
			JNfxResourceManager rscMgr = _wizardData.getResources();
			JNfxMessageBox.showMessage(
					rscMgr.getString("CANCEL_DURING_FINISH_NOT_ALLOWED"),
					rscMgr.getString("WIZARD_TITLE"));
			return (false);
		} else {
			return (super.onClose());
		}
	}
}
