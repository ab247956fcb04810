/*
 * A wizard step that asks whether to retrieve a backup file and records the answer as a Boolean
 * under RETRIEVE_BACKUP_FILE, which defaults to true. It also drives the navigator: Next is
 * enabled only while "retrieve" is chosen, Finish only while it is declined, and Back and Cancel
 * stay disabled. The navigator is looked up in updateDisplay, and the radio handler reuses that
 * cached reference.
 */
package com.emc.navisphere.gui.plugins.security.cbe.activationwizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

public class CBEActivationWizardRetrieveStep extends JNfxWizardStep {
	private JNfxResourceManager _rscMgr = null;
	private WizardNavigator _nav = null;
	private CBEActivationWizardData _data = null;
	private CBERetrieveBackupFileRadioButtonPanel _radioPanel = null;
	private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass());


	/**
	 * Constructor
	 */
	public CBEActivationWizardRetrieveStep() {
		super();

	}

	/**
	 * Initialize the dialog's controls.
	 * @throws Exception general exception
	 */
	protected void jbInit() throws Exception {

		// jbInit relies on the data model being the CBEActivationWizardData, since it is cast
		// without a check.
		_rscMgr = this.getResources();
		_data = (CBEActivationWizardData) getDataModel();

		if (_rscMgr != null) {
			String prompt = _rscMgr.getString("RETRIEVE_TEXT");
			// The action handler passed here is the only code that writes the user's choice back
			// to the data model.
			_radioPanel = new CBERetrieveBackupFileRadioButtonPanel(null,prompt,
						"",
						new RetrieveBackupFileAction());
			this.add(_radioPanel);
		}
		else {
			_logger.error("null for resource manager in CBEActivationWizardRetrieveStep::jbInit()");
		}
		// The default of true is written even when the resource manager is missing, and it matches
		// the Next-only button state that updateDisplay sets.
		_data.putWizardData(CBEActivationWizardData.RETRIEVE_BACKUP_FILE, true);
	}

	/**
	 * Nothing to store from this step.
	 * @param fValidate true if screen validation is required
	 */
	public void updateDataModel(boolean fValidate) {
	}

	/**
	 * Enables/disables the buttons (Back/Next) as required.
	 */
	public void updateDisplay() {
		// The navigator is fetched once and cached; the radio handler below uses the cached value.
		if (_nav == null) {
			_nav = this.getDataModel().getWizardNavigator();
		}

		// These button states match the default "retrieve" choice.
		_nav.setNextEnabled(true);
		_nav.setBackEnabled(false);
		_nav.setCancelEnabled(false);
		_nav.setFinishEnabled(false);
	}

	/**
	 * Action handler for clicks on the radio buttons.
	 *
	 */
	private class RetrieveBackupFileAction implements ActionListener {

        /**
         * Handles action events from the radio buttons.
         *
         * @param e ActionEvent
         */
        public void actionPerformed(ActionEvent e) {
			// The source's component name identifies which radio button fired; a name matching
			// neither constant leaves the data and the buttons unchanged.
			String eventName = ((JRadioButton)e.getSource()).getName();

			if (eventName == CBEActivationWizardData.BACKUP_FILE_RETRIEVAL_BTN) {
				_data.putWizardData(CBEActivationWizardData.RETRIEVE_BACKUP_FILE, true);
				_nav.setNextEnabled(true);
				_nav.setBackEnabled(false);
				_nav.setCancelEnabled(false);
				_nav.setFinishEnabled(false);
			} else if(eventName == CBEActivationWizardData.NO_BACKUP_FILE_RETRIEVAL_BTN) {
				// Declining retrieval turns the step into the last one: only Finish is enabled,
				// and setCloseOnFinish(true) closes the wizard when Finish is pressed.
				_data.putWizardData(CBEActivationWizardData.RETRIEVE_BACKUP_FILE, false);
				_nav.setNextEnabled(false);
				_nav.setBackEnabled(false);
				_nav.setCancelEnabled(false);
				_nav.setFinishEnabled(true);
				setCloseOnFinish(true);
			}
		}
	}
}
