package com.emc.navisphere.gui.plugins.security.cbe.activationwizard;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.security.cbe.CBEUtilities;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;

/**
 * <p> Title: CBEActivationWizard Start Step</p>
 * <p>Description: The first page in the CBE Activation Wizard.</p>
 */
public class CBEActivationWizardStartStep extends JNfxWizardStep {

    private CBEActivationWizardData _data = null;
    private JNfxResourceManager _rscMgr = null;
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass());
    private WizardNavigator _nav = null;
    private JEV_ERROR _activationError;
    private boolean _hasExceptionError = false;
    private boolean _hasTimeOutError = false;
    /**
     * Compared case-insensitively with the activation debug value, written as uppercase hex
     * without a "0x" prefix.
     */
    private static String TIMEOUT_ERROR = "71408011";
    private static String OPERATION_IN_PROGRESS_ERROR = "71400000";

    /**
     * Constructor
     */
    public CBEActivationWizardStartStep() {
    }

    /**
     * This initializes the UI components.
     *
     * @throws Exception propagate errors up the stack
     */
    protected void jbInit() throws Exception {
        _rscMgr = this.getResources();
        _data = (CBEActivationWizardData) getDataModel();

        this.setLayout(new BorderLayout());

        JTextArea myL = new JTextArea();
        if(_rscMgr != null ) {
            String msg = _rscMgr.getString("START_DESCRIPTION");
            myL.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
            myL.setText(msg);
            myL.setFont(this.getFont());
            myL.setOpaque(false);
            myL.setEditable(false);
            myL.setFocusable(false);
            myL.setLineWrap(true);
            myL.setWrapStyleWord(true);
            this.add(myL);
        }
        else {
            _logger.log(FxCoreLevel.ERROR, "NULL for resource manager in CBEActivationWizardStartStep::jbInit()");
        }
    }

    /**
     * Nothing to store from this step.
     *
     * @param fValidate boolean set True if screen validation is required
     */
    public void updateDataModel(boolean fValidate) {
    }

    /**
     * Looks up the wizard navigator if not done yet.
     */
    public void updateDisplay() {
        if (_nav == null) {
            _nav = this.getDataModel().getWizardNavigator();
        }
    }

    /**
     * Attempt to activate the CBE and we handle the exception here
     */
    public void onNextTask() {
        // onNextTaskFinished uses _nav even if updateDisplay has not run.
        if(_nav == null) {
            _nav = this.getDataModel().getWizardNavigator();
        }
        _hasExceptionError = false;
        try {
            // After a timeout the old session is discarded. A new nonce is fetched first, and
            // activation is tried only if that succeeds. If it fails, _activationError keeps its
            // last value, but onNextTaskFinished checks the nonce error first and returns before
            // reading it.
            if (_hasTimeOutError) {
                _data.initiateSession();
                if (! ((Boolean)_data.getWizardData(CBEActivationWizardData.HAS_NONCE_NUMBER_ERROR)).booleanValue()) {
                    _activationError = _data.activateEncryption();
                }
            } else {
                _activationError = _data.activateEncryption();
            }
        } catch (Exception e) {
            // The exception is only flagged here. onNextTaskFinished reports it.
            _logger.log(FxCoreLevel.ERROR, "Exception in CBEActivationWizardStartStep::updateDataModel() ", e);
            _hasExceptionError = true;
        }

    }

    /**
     * Before we kick off the async activation, we need to do several things: change the cursor,
     * disable all buttons, and then publish an activation_in_progress
     *
     * @return boolean True if we have continued with this wizard, else false
     */
    public boolean onNextPreTask() {
        // disableAllButtons uses _nav, which is set only by updateDisplay or onNextTask, and this
        // method runs before onNextTask.
        disableAllButtons();
        // Id 1 sets the in-progress flag in the status subscriber of CBEActivationWizardData.
        publishMsg(1L);
        setWaitCursor(true);
        return true;
    }

    /**
     * This is called when the activation attempt has completed.
     *
     * If any one of these occurs:
     *      1) Error occurs while exporting the nonce number
     *      2) Timeout error occurs while attempting activation
     *      3) Error occurs while attempting activation for the first time
     *      4) Exception occurs while attempting activation
     * then we should prevent the user from progressing further.  The Cancel and Back buttons will
     * remain active so the user has the option to bail out or restart the process.
     *
     * If the activation process has started, we no longer enable the Back and Finish buttons
     * because the activation process should be finished in the next step.
     *
     * @return boolean True if it is okay to proceed onto the next page
     */
    public boolean onNextTaskFinished() {

        setWaitCursor(false);

        // Checks run in this order: exception, nonce error, then activation result. The first one
        // that applies decides the buttons and the published id.
        if (_hasExceptionError) {
            return displayExceptionError();
        }
        // Check for export nonce number error
        if (((Boolean)_data.getWizardData(CBEActivationWizardData.HAS_NONCE_NUMBER_ERROR)).booleanValue()) {
            JNfxMessageBox.showErrorMessage((String) _data.getWizardData(CBEActivationWizardData.NONCE_NUMBER_ERROR), "");
            _nav.setBackEnabled(true);
            _nav.setCancelEnabled(true);
            _nav.setFinishEnabled(false);
            // Next stays enabled so the user can retry. Id 8 clears the in-progress flag.
            _nav.setNextEnabled(true);
            publishMsg(8L);
            return false;
        }

        // Check for activation error
        try {
            if (!_activationError.Success()) {
                String errorCode = Long.toHexString(_activationError.DebugValue1());
                errorCode = errorCode.toUpperCase();
                String errMsg = CBEUtilities.getLocalizedErrorMessage(_activationError);

                // On timeout, keep Next enabled so the user can retry with a new session.
                if (errorCode.equalsIgnoreCase(TIMEOUT_ERROR)) {
                    // The next attempt then fetches a new nonce first, and getNext reports
                    // "invalidSession".
                    _hasTimeOutError = true;

                    // Append the error message with another message to explain what occurred.
                    JNfxMessageBox.showErrorMessage(errMsg + " \n\n"
                                                    + _rscMgr.getString("START_ERROR"), "");

                    // Ensure Cancel and Back buttons are enabled
                    _nav.setBackEnabled(true);
                    _nav.setNextEnabled(true);
                    _nav.setCancelEnabled(true);
                    _nav.setFinishEnabled(false);
                    publishMsg(32L);
                    return false;
                }
                // Special case for error "operation in progress".
                else if (errorCode.equalsIgnoreCase(OPERATION_IN_PROGRESS_ERROR)) {
                    // Handled like success. The page advances with all buttons disabled and the
                    // in-progress flag still set.
                    publishMsg(1L);
                    disableAllButtons();
                    return true;
                }
                // Not allowed to proceed otherwise
                else {
                    // Any other failure ends the retry path. Next is disabled and only Back and
                    // Cancel remain.
                    _hasTimeOutError = false;
                    publishMsg(4L);
                    JNfxMessageBox.showErrorMessage(errMsg, "");
                    _nav.setBackEnabled(true);
                    _nav.setNextEnabled(false);
                    _nav.setCancelEnabled(true);
                    _nav.setFinishEnabled(false);
                    return false;
                }
            }
            // For a successful activation
            else {
                // Clears the timeout state so getNext takes the normal transition.
                _hasTimeOutError = false;
                publishMsg(1L);
                disableAllButtons();
                return true;
            }
        } catch(Exception e) {
            _logger.log(FxCoreLevel.ERROR, "Exception in CBEActivationWizardStartStep::onNextTaskFinished() ", e);
            return displayExceptionError();
        }
    }
    
    /**
     * While a timeout is outstanding, "invalidSession" is passed to the state machine. Otherwise
     * the condition list is empty.
     */
    public String getNext(boolean forward) {
		ArrayList al = new ArrayList();
    	try {
    		if (_hasTimeOutError) {
    			al.add("invalidSession");
    			return(this.getDataModel().getStateMachine().getNext(forward, al));
    		}
    	}
    	catch(Exception e) {
			_logger.log (FxCoreLevel.ERROR, "Exception in CBEActivationWizardStartStep::getNext() ", e);
    	}
    	return(this.getDataModel().getStateMachine().getNext(forward, al)); 	
   }

	/**
	 * Displays an exception error message to the user and resets their choices.
	 * @return boolean false a bad error has occurred.
	 */
	private boolean displayExceptionError() {
		JNfxMessageBox.showErrorMessage(CBEUtilities.getLocalizedErrorMessage("ACTIVATION_EXCEPTION_ERROR"), "");
		_nav.setBackEnabled(true);
		_nav.setNextEnabled(false);
		_nav.setCancelEnabled(true);
		_nav.setFinishEnabled(false);
		publishMsg(16L);
		return false;
	}

	/**
	 * Publishes with no payload on the topic CBEActivationWizardData subscribes to. Ids 1, 4, 8,
	 * 16 and 32 map to its status flags.
	 */
	private void publishMsg(long msgId) {
		CBEUtilities.getMsgSvc().publishMessage(
				new FxMessage("CBEActivationStatus",
				msgId,
				null));
	}

	private void disableAllButtons() {
		_nav.setBackEnabled(false);
		_nav.setNextEnabled(false);
		_nav.setCancelEnabled(false);
		_nav.setFinishEnabled(false);
	}
}
