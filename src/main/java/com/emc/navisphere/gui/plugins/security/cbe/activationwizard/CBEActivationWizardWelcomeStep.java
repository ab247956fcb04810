package com.emc.navisphere.gui.plugins.security.cbe.activationwizard;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxHelpLink;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * <p>
 * Title: CBEActivationWizard Welcome Step
 * </p>
 */
public class CBEActivationWizardWelcomeStep extends JNfxWizardStep {
	private CBEActivationWizardData _data = null;
	private JNfxResourceManager _rscMgr = null;
	private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass());
	JTextArea _instructionText = new JTextArea();
	JPanel _instructionPanel = new JPanel();
	JPanel _helpPanel = new JPanel();
	JNfxHelpLink _helpLink = new JNfxHelpLink();
	JPanel _controlPanel = new JPanel();
	JLabel _spaceLabel = new JLabel();
	JPanel _linkPanel = new JPanel();

	
	/**
	 * Constructor
	 */
	public CBEActivationWizardWelcomeStep() {
	}
	
	/**
	 * This initializes the UI components.
	 * @throws Exception general exception
	 */
	protected void jbInit() throws Exception {

		_rscMgr = this.getResources();
		_data = (CBEActivationWizardData) getDataModel();

		String msg;
		try {

			this.setLayout(new BorderLayout());
			
			// Without a resource manager the control panel is still added below, but it stays
			// empty.
			if(_rscMgr != null ) {
				
				_instructionText.setBorder(BorderFactory.createEmptyBorder(5, 0, 5,0));
				_instructionText.setFont(this.getFont());
				_instructionText.setOpaque(false);
				_instructionText.setEditable(false);
				_instructionText.setLineWrap(true);
				_instructionText.setWrapStyleWord(true);
				msg = _rscMgr.getString("INTRO_DESCRIPTION");
				_instructionText.setText(msg);
				
				_instructionPanel.setLayout(new BorderLayout());
				_instructionPanel.setOpaque(false);
				_instructionPanel.add(_instructionText, BorderLayout.CENTER);
				// A blank label leaves a gap between the instructions and the help link.
				_spaceLabel.setText("  ");
				_spaceLabel.setOpaque(false);
				_instructionPanel.add(_spaceLabel, BorderLayout.SOUTH);
				
				_linkPanel.setLayout(new BorderLayout());
				_linkPanel.setOpaque(false);
				msg = _rscMgr.getString("WIZARD_HELP_LINK");
				_helpLink.setLinkText(msg);
				msg = _rscMgr.getString("CBE_ACTIVATION_HELP_ID");
				_helpLink.setHelpTopic(msg);
				_linkPanel.add(_helpLink, BorderLayout.EAST);

				_controlPanel.setLayout(new BorderLayout());
				_controlPanel.setOpaque(false);
				_controlPanel.add(_instructionPanel, BorderLayout.CENTER);
				_controlPanel.add(_linkPanel, BorderLayout.SOUTH);
			}
			else {
				_logger.error("null for resource manager in CBEActivationWizardWelcomeStep::jbInit()");
			}
		} catch (Exception e) {
			_logger.log(FxCoreLevel.ERROR, "error initializing", e);
		}
		
		// Added outside the try block, so the step always gets its panel.
		this.add(_controlPanel);
	}

	/**
	 * Nothing to store from this step.
	 * @param fValidate validates data
	 */
	public void updateDataModel(boolean fValidate) {
	}

	/**
	 * Nothing to update on this step.
	 */
	public void updateDisplay() {

	}

    public void onDestroy() {
    	_helpLink.onDestroy();
    }
	
	
	/**
	 * Starts the session by retrieving the nonce number.
	 */
	public void onNextTask() {
		// initiateSession catches its own exceptions and records any failure in the wizard data.
		_data.initiateSession();
	}
	
	/**
	 * Changes the cursor to have a WAIT_CURSOR look.
	 * @return True if it is okay to proceed calling onNextTask, else false
	 */
	public boolean onNextPreTask() {
		this.setWaitCursor(true);
		return true;
	}
	
	/**
	 * Changes the cursor back to a DEFAULT_CURSOR, and checks for errors in
	 * exporting the nonce number.   If there are errors, we will alert the user
	 * that there are problems that need to be fixed.
	 * @return True if it is okay to proceed, else false
	 */
	public boolean onNextTaskFinished() {
		this.setWaitCursor(false);
		// Relies on initiateSession having written HAS_NONCE_NUMBER_ERROR, because the value is
		// cast to Boolean and unboxed.
		boolean _hasNonceNumberError = ((Boolean) _data.getWizardData(
				CBEActivationWizardData.HAS_NONCE_NUMBER_ERROR)).booleanValue();
		if (_hasNonceNumberError) {
			JNfxMessageBox.showErrorMessage((String) _data.getWizardData(
					CBEActivationWizardData.NONCE_NUMBER_ERROR), "");
			// Returning false keeps the user on this page after the error is shown.
			return false;
		}
        return true;
	}

}
