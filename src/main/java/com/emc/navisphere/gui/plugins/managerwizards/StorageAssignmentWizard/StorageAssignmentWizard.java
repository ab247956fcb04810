package com.emc.navisphere.gui.plugins.managerwizards.StorageAssignmentWizard;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;

import java.awt.Cursor;
import java.awt.Dimension;

import javax.swing.ImageIcon;

/**
 * Dialog for the storage assignment steps. It sets the title, icon and size, blocks Cancel during
 * Finish, and asks for confirmation before closing on cancel.
 */
public class StorageAssignmentWizard extends JNfxWizard {

    StorageAssignmentWizardData _wizardData = null;

    String _wizardTitle = null;

    private int PREFERRED_DIALOG_WIDTH          =  525;
    private int PREFERRED_DIALOG_HEIGHT         =  460;

    /**
     * Override the constructor.
     *
     * @param wizardData - the data of the assignment wizard.
     */
    public StorageAssignmentWizard(StorageAssignmentWizardData wizardData) {
        super(wizardData);
        _wizardData = wizardData;
        _wizardTitle = _wizardData.getResources().
                getString("STORAGE_ASSIGNMENT_WIZARD_TITLE");
    }

    /**
     * Perform initialization for the assignment wizard.
     *
     * @return void
     */
    public void onInit() {
        // UI tuning
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // The wait cursor stays on through super.onInit() and is reset to the default after it. A
        // missing icon just leaves the title icon unset.
        ImageIcon icon = _wizardData.getResources().getIcon("SG_ICON_SP_16");
        if (icon != null) {
            setTitleIcon(icon);
        }
        // Set title
        setTitle(_wizardTitle);
        // Fixed at 525 by 460. It is set before super.onInit() runs.
        setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH,
                                       PREFERRED_DIALOG_HEIGHT));

        // call super's onInit
        super.onInit();

        // UI tuning
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        // add wizard listener
        addWizardListener(new StorageAssignmentWizardListener());
    }

    /**
     * Close the wizard when the 'CANCEL' button is selected.
     *
     * @return boolean - true if close the wizard, false otherwise.
     */
    public boolean onClose() {
        // disable cancel while finish is processing
        if(isProcessingFinishButton()) {
            // Closing is refused while Finish is processing. Returning false keeps the wizard open
            // after the message.
            JNfxResourceManager rm = _wizardData.getResources();
            JNfxMessageBox.showMessage(rm.getString(
                    "CANCEL_DURING_FINISH_NOT_ALLOWED"),
                    rm.getString("STORAGE_ASSIGNMENT_WIZARD_TITLE"));
            return false;
        }

        return super.onClose();
     }

    /**
     * Storage assignment wizard listener. This is some extra overheads in
     * addition to the main assignment wizard listener.
     */
    private class StorageAssignmentWizardListener implements WizardListener {

        public StorageAssignmentWizardListener() {}

        /**
         * Nothing extra to do on finish.
         */
        public void finished(Object o) {}

        public void canceled() {
            boolean shouldCancel = false;
            // give user a chance if he wants to cancel the wizard
            int retVal = JNfxMessageBox.
                    showConfirmationMessage2(_wizardData.getResources().
                        getString("CANCEL_WARNING"), _wizardTitle);
            // 16 is the "yes" answer
            if (16 == retVal) {
                // Only a return value of 16 closes the window. Any other answer leaves the wizard
                // open.
                shouldCancel = true;
            }

            if(shouldCancel) {
                closeWindow();  // cancels the wizard
            }
        }
    } // end StorageAssignmentWizardListener class definition
}
