/*
 * Minimal final wizard step that shows a fixed prompt to start the installation and, on leaving,
 * records the navigation direction in the wizard's pump info.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;

import javax.swing.JLabel;

public class TestFinishStep extends JNfxWizardStep
{
    protected void jbInit() {
        try {
            this.setLayout(new BorderLayout());
            add(new JLabel("You may start the NDU installation now."));

        } catch (Exception excpt) {
            JNfxLog.ERROR("Exception occurred: " + excpt.getMessage(), "TestNduStep.jbInit()");
        }
    }


    public void updateDisplay() {
    
    }
    
    /**
     * The data model must be a SwInstallWizardData, or the cast fails.
     */
    public void updateDataModel(boolean bForward) {
    	((SwInstallWizardData)getDataModel()).getPumpInfo().setPumpForward(bForward);
    }
    
}
