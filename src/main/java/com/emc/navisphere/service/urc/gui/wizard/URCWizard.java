/*
 * Hosts the upgrade-readiness wizard dialog on top of JNfxWizard, taking its strings from the
 * resource manager held by the shared URCWizardData. onInit sets the title, the size and a
 * listener before the base class initialises. onClose looks at whichever step is showing, so that
 * a capture, a path check or a rule run is stopped before the window goes away.
 */
package com.emc.navisphere.service.urc.gui.wizard;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;
import com.emc.navisphere.service.urc.gui.wizard.CheckUpgradeReadiness.CheckUpgradeReadinessStep;

import java.awt.Dimension;

public class URCWizard extends JNfxWizard {
	private static final int PREFERRED_DIALOG_WIDTH = 647;

	private static final int PREFERRED_DIALOG_HEIGHT = 540;

	private URCWizardData _wizardData = null;

	private JNfxResourceManager _rscMgr = null;

	public URCWizard(URCWizardData wizardData) {
		super(wizardData);
		_wizardData = wizardData;
		_rscMgr = _wizardData.getResources();
	}

	public void onInit() {
		setTitle(_rscMgr.getString("URC_WIZARD_TITLE"));
		setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH,
				PREFERRED_DIALOG_HEIGHT));
		addWizardListener(new URCWizardListener());
		super.onInit();
	}

	/**
	 * Returning false keeps the window open. That happens only when a capture is in progress and
	 * the user does not answer yes. Every other case, including other step types, ends in the base
	 * close.
	 */
	public boolean onClose() {

		JNfxWizardStep step = getCurrentStep();
		CaptureSysconfigStep captureStep = null;
		if (step instanceof CaptureSysconfigStep) {
			captureStep = (CaptureSysconfigStep) step;
			if (captureStep.isCapturingInProgress()) {

				String confirmationText = _rscMgr.getString("CONFIRMATION_TEXT");

				int answer = JNfxMessageBox
								.showConfirmationMessage2(
										_rscMgr
												.getString("WIZARD_CAPTURE_SYSCONFIG_STEP_CANCEL_CONFIRMATION"),
										confirmationText);
				// 16 is the "yes" answer of the confirmation dialog
				if (answer != 16) {
					return false;
				} else {
					captureStep.stopCapture();
				}
			}
		} else if (step instanceof SelectUpgradeOptionStep) {
			((SelectUpgradeOptionStep) step).cancelPathChecking();
		} else if (step instanceof CheckUpgradeReadinessStep) {
			((CheckUpgradeReadinessStep) step).stopRuleRunning();
		}
		return super.onClose();
	}

	private class URCWizardListener implements WizardListener {

		public void finished(Object data) {
			// Finishing and cancelling both just close the window; the data passed to finished is
			// not used here.
			URCWizard.this.closeWindow();
		}

		public void canceled() {
			URCWizard.this.closeWindow();
		}
	}
}
