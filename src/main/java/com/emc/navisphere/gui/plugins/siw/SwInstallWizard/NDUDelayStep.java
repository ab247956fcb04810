package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.navisphere.gui.interfaces.INaviToolCallback;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;

/**
 * Reuses the DmpPollRateQueryStep page. The NDU delay is stored through setDmpPollRate.
 */
public class NDUDelayStep extends DmpPollRateQueryStep {
	private int _iNDUDelayValue	= 0;
	
	/**
	 * Constructor
	 */
	public NDUDelayStep() {
		super();
	}
	
	public void updateDisplay() {
		String strDelay = delayField.getTextString();
		validateDelay(strDelay);
	}
		/**
	 * Updates the data model from the delay field, or resets the
	 * delay field when going back.
	 * @param bForward			: Flag indicating Forward or Backward (Previous)
	 * @return Nothing.
	 */
	public void updateDataModel(boolean bForward) {
		if (bForward) {
			try {
				// An unreadable delay falls back to 360 and is still stored.
				_iNDUDelayValue	= delayField.getDelay();
			} catch(Exception ex) {
				JNfxLog.WARNING("Exception occurred: " + ex.toString(), "NDUDelayStep.updateDataModel()");
				_iNDUDelayValue	= 360;
			}			
			_data.setDmpPollRate(_iNDUDelayValue);
		} else {
			// Going back resets the field to 360 and leaves the data model untouched.
			delayField.setText(Integer.toString(360));
		}		
	}
	
	/**
	 * This method identifies the next Step and returns the step name
	 * @param bForward
	 * @return see above.
	 */
	public String getNext(boolean bForward) {
		// when going forward, notify the caller and close the wizard.
		ArrayList argList = new ArrayList();
		// Forward notifies the callback with the delay from the last forward updateDataModel (0 if
		// there was none), sets closeFromGetNext, then closes the wizard. The state machine is
		// still asked for the next step afterwards.
		if (bForward) {
			INaviToolCallback cbInterface	= _data.getInterfaceCallback();
			if (cbInterface == null) {
				JNfxLog.ERROR("Callback is null.  Cannot notify the calling wizard of success or failure.",
					"NDUDelayStep.GetNext()");
			} else
				cbInterface.notifyComplete(true, _iNDUDelayValue);
			_data.putWizardData("closeFromGetNext", Boolean.TRUE);
			_data.getJNfxWizard().closeWindow();		// Close the top level window.
		}
		return _data.getStateMachine().getNext(bForward, argList);
	}	
}
