/*
 * Holds the registration utility's wizard data, cast to RegUtilityWizardData in either
 * constructor. cancel, finish and the first onClose each release registration resources through
 * _cleanup. _cleanup stops an array capture whose status is still unknown, deletes temporary files
 * and drops the data reference.
 */
package com.emc.navisphere.service.registration.wizard;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.StateMachine;
import com.emc.navisphere.service.svccommon.arrayConfig.ConfigCaptureHelper;
import com.emc.navisphere.service.svccommon.utils.RegistrationAPI;

import java.util.ArrayList;

/**
 * <p>Description: Registration Utility Wizard </p>
 */

public class RegUtilityWizard extends JNfxWizard implements StateMachine {

    private RegUtilityWizardData _regUtilityWizardData = null;

    /**
     * Set by the first onClose, so a repeated close skips super.onClose and _cleanup.
     */
    private boolean _closing = false;


    public RegUtilityWizard(JNfxWizardData wizardData) {
        super(wizardData);
        // Throws ClassCastException unless the wizard data is a RegUtilityWizardData.
        _regUtilityWizardData = (RegUtilityWizardData) wizardData;
    }

    public RegUtilityWizard(JNfxWizardData wizardData, INaviObject inaviobject) {
        super(wizardData,inaviobject);
        _regUtilityWizardData = (RegUtilityWizardData) wizardData;
    }

    public String getNext(boolean isForward, ArrayList navigationStep) {
    return "";
    }

    /**
     * Called when Previous button is clicked
     * @return The name of the step to go to.
     */
    public String getPrevious(boolean isForward) {
        return "";
    }

    public void cancel() {
        _cleanup();
    }
    /**
     * Method called when user clicks on the 'Finish' button.
     *
     */
    public void finish() {
       _cleanup();

    }

    public boolean onClose(){
        if (!_closing) {
           _closing = true;
           super.onClose();
           _cleanup();
        }
        return true;
    }

    private void _cleanup(){

       // If no API is stored yet, getRegistrationAPI builds and stores one here.
       RegistrationAPI regAPI = _regUtilityWizardData.getRegistrationAPI();
       // Only the CaptureUnknown status leads to stopArrayCapture; other statuses go straight to
       // deleting temporary files.
       if (regAPI.getRegistrationAPIHelper().getCaptureUtilityStatus() == ConfigCaptureHelper.ConfigCaptureStatus.CaptureUnknown) {
            regAPI.stopArrayCapture();
       }
       regAPI.destroyTemporaryFiles();
       // From here on getWizardData returns null.
       _regUtilityWizardData = null;
   }

    public RegUtilityWizardData  getWizardData() {
        return _regUtilityWizardData;
    }

    private void jbInit() throws Exception {
    }
}
