/*
 * Base for the bus-reset wizard steps: jbInit casts the wizard's shared data model into _dataModel
 * for subclasses, so it must run before any step reads that field. It also supplies a
 * hardware-change error dialog and a helper that turns a text area into a read-only, wrapped
 * label.
 */
package com.emc.navisphere.gui.plugins.manager.misc.BeBusResetWizard;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;

import javax.swing.JTextArea;

/**
 * <p>Title: BackEndBusBaseStep</p>
 *
 * <p>Description: Used by all wizard steps. Provides some common
 * UI elements.</p>
 *
 */
public abstract class BackEndBusBaseStep extends JNfxWizardStep {
    /**
     * Stays null until jbInit runs.
     */
    protected BackendBusWizardData _dataModel = null;

    protected void jbInit() throws Exception {
        _dataModel = (BackendBusWizardData)getDataModel();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void updateDisplay() {
    }

    public void updateDataModel(boolean bIsNext) {
    }

    public void displayChangeMessage() {
        String _strErrorMessage = getResources().
            getString("HARDWARE_CHANGE_MESSAGE");
        String title =   getResources().
            getString("WIZARD_TITLE_STR");
        JNfxMessageBox.showErrorMessage(_strErrorMessage,
                                        title);
    }

    /**
     * A null area is ignored; otherwise text wraps at word boundaries and uses this step's font.
     */
    public void setDefaultProperties(JTextArea jtextarea) {
        if (jtextarea != null) {
            jtextarea.setEditable(false);
            jtextarea.setOpaque(false);
            jtextarea.setLineWrap(true);
            jtextarea.setWrapStyleWord(true);
            jtextarea.setFont(this.getFont());
        }
    }

}
