/*
 * Wizard step offering a diagnostic-tools checkbox, selected by default, and routing to the next
 * step by token. On forward navigation it initializes the pump info from the subsystems; getNext
 * sends the state machine "PumpCheck" only when the box is ticked and engineering mode is on,
 * otherwise "PUCheck". setDataModel must be called first, since the other methods use _data.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.siw.common.ui.AlignedLabel;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JCheckBox;

public class TestStartStep extends JNfxWizardStep {
    private SwInstallWizardData _data = null;

    private AlignedLabel _navigationInfo;

    private JCheckBox _nduConfirmation;

    protected void jbInit() {

        try {
            setLayout(new BorderLayout());
            _navigationInfo = new AlignedLabel();
            add(_navigationInfo, BorderLayout.SOUTH);

            _nduConfirmation = new JCheckBox("Allow Installation of Diagnostic Tools on SPs - Rebootless.");
            _nduConfirmation.setSelected(true);
            add(_nduConfirmation,BorderLayout.CENTER);

        } catch (Exception excpt) {
            JNfxLog.ERROR("Exception occurred: " + excpt.getMessage(), "TestStep.jbInit()");
        }
    }


    /**
     * Returns the wizard data model
     * 
     * @return wizard data model
     */
    public JNfxWizardData getDataModel() {
        return _data;
    }


    /**
     * Sets the wizard data model
     * 
     * @param dataModel
     *            wizard data model
     */
    public void setDataModel(JNfxWizardData dataModel) {
        // The cast fails for any data model that is not a SwInstallWizardData.
        _data = (SwInstallWizardData) dataModel;
    }


    /**
     * Updates the display.
     */
    public void updateDisplay() {

    }


    /**
     * Update the data model for this step
     */
    public void updateDataModel(boolean bForward) {
        // set up Pump Only property
        if (bForward) {
            // Backward navigation leaves the pump info untouched.
            _data.getPumpInfo().initialize(_data.getSubsystems());
        }
    }


    public String getPrevious(boolean bInitiateInstall) {
        return super.getPrevious(bInitiateInstall);
    }


    public String getNext(boolean bInitiateInstall) {

        ArrayList<String> arrTokens = new ArrayList<String>();

        boolean selected = _nduConfirmation.isSelected();
        boolean PDBPump= _data.getEngineeringMode();
        

        // For example, a ticked box with engineering mode off still routes by PUCheck.
        if (selected  && PDBPump) {
            arrTokens.add("PumpCheck");
        } else {
            arrTokens.add("PUCheck");
        }

        // The state machine maps the token list and the install flag to the returned step
        // identifier.
        return _data.getStateMachine().getNext(bInitiateInstall, arrTokens);
    }

}
