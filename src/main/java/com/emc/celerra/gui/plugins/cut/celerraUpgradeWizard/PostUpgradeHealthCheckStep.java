/*
 * Post-upgrade health check step built on the health check wizard's SMS step, with its own cancel
 * dialog. In onInit it decides whether the wizard should branch to changing admin credentials, and
 * getNext passes that decision to the state machine.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard;

import com.emc.celerra.gui.plugins.cut.DialogHelper;
import com.emc.celerra.gui.plugins.cut.ICancelHandler;

import java.util.ArrayList;

public class PostUpgradeHealthCheckStep extends com.emc.celerra.gui.plugins.cut.celerraHealthCheckWizard.SMSStep implements ICancelHandler {

	boolean showChangeAdminCredentials = false;
	
	/**
	 * Shows a cancel dialog with this step's own title and description.
	 */
	@Override
	public void handleCancelRequest() {
		String msgDesc = _rscMgr.getString("WIZ_PAHC_CANCEL_DIALOG_DESC");
		String title = _rscMgr.getString("WIZ_PAHC_CANCEL_DIALOG_TITLE");

		DialogHelper.showBasicCancelDialog(getWizardPanel(), msgDesc, title);
	}

	@Override
	public void onInit() {
		super.onInit();
		// The flag starts from isCaptive. For a captive host it is replaced by the inDomain
		// result; if inDomain throws, the error is logged and the flag keeps the captive value.
		showChangeAdminCredentials = _data.getCutHost().isCaptive();
	    _data.log("PostUpgradeHealthCheckStep:onInit isCaptive "+showChangeAdminCredentials);
	    if (showChangeAdminCredentials){
		    ChangeAdminCredentialsOnClariionUtils utils = new ChangeAdminCredentialsOnClariionUtils(
		    		_data.getCutHost());
			try {
				showChangeAdminCredentials= utils.inDomain();
			} catch (Exception e) {
				_data.log("PostUpgradeHealthCheckStep:onInit Error getting inDomain ",e);
			}
	    }
		_data.log("PostUpgradeHealthCheckStep:onInit showChangeAdminCredentials "+showChangeAdminCredentials);
	}
	
    @Override
    public String getNext(boolean setStep)
    {
		ArrayList<String> userInput = new ArrayList<String>();
    	_data.log("PostUpgradeHealthCheckStep:onInit getNext showChangeAdminCredentials:"+showChangeAdminCredentials);
        // The "showChangeAdminCredentials" input is sent only when setStep is true and the flag is
        // set; otherwise the state machine gets null input.
        if (setStep && showChangeAdminCredentials) {
    		userInput.add("showChangeAdminCredentials");
    		String step = _data.getStateMachine().getNext(setStep, userInput);
			_data.log("PostUpgradeHealthCheckStep:onInit step:"+step);
    		return step;
        } else {
        	return _data.getStateMachine().getNext(setStep, null);
        }
		
    }

}
