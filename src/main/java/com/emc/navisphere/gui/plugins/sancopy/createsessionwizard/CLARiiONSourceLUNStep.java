/*
 * Source-selection wizard step built on CLARiiONSourceLUNPanel that logs exceptions from the
 * panel's display refresh instead of throwing them. It also turns the panel's _validData flag into
 * an "invalid" condition for the wizard state machine.
 */
package com.emc.navisphere.gui.plugins.sancopy.createsessionwizard;

import com.emc.navisphere.gui.plugins.sancopy.misc.CLARiiONSourceLUNPanel;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;

public class CLARiiONSourceLUNStep extends CLARiiONSourceLUNPanel {
    @Override
    public void updateDisplay() {
        try {
            super.updateDisplay();
        }catch (Exception ex){
            JNfxLog.handleException(ex, "CLARiiONSourceLUNStep.updateDisplay");
        }
    }

    public String getNext(boolean forward) {
        DmWizardData model = (DmWizardData)getDataModel();
        ArrayList conds = new ArrayList();

        try {
            // The flag is reset right after it is read, so a failed validation gives "invalid" to
            // only one getNext call.
            if (!_validData) {
                _validData = true;
                conds.add("invalid");
            }

            return model.getStateMachine().getNext(forward, conds);
        } catch (NullPointerException ex) {
            JNfxLog.ERROR("Null Pointer Exception occurred: " + ex.getMessage(),
                    "CLARiiONSourceLUNStep.getNext()");
            return null;
        }
    }
}
