/*
 * Builds the dialog for the local replica wizard around a shared wizard data model. The
 * constructor keeps that model and reads the title from its resources. onInit sets the icon, title
 * and size, runs the base setup and then registers a listener. onClose refuses to close while
 * Finish is being processed, and the listener's cancel handler picks a warning from the
 * "createRGDlgInvoked" flag and closes the window only when the user confirms.
 */
package com.emc.navisphere.gui.plugins.snapview.localreplicawizard;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;

import java.awt.Cursor;
import java.awt.Dimension;

import javax.swing.ImageIcon;

public class LocalReplicaConfigWizard extends JNfxWizard
{
    LocalReplicaConfigWizardData _wizardData = null;
    String _wizardTitle = null;

    private int PREFERRED_DIALOG_WIDTH = 525;
    private int PREFERRED_DIALOG_HEIGHT = 460;

    public LocalReplicaConfigWizard(LocalReplicaConfigWizardData wizardData)
    {
        super(wizardData);
        _wizardData = wizardData;
        // The title is read once here and reused by onInit and by the cancel confirmation dialog.
        _wizardTitle = _wizardData.getResources().getString("WIZARD_TITLE");
    }

    @Override
    public void onInit()
    {
        // Set wait cursor to indicate that wizard is loading.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        ImageIcon ic = _wizardData.getResources().getIcon("LUNS_ICON_16");
        // The icon is optional; when the resource is missing, the title icon is left as it was.
        if (ic != null)
        {
            setTitleIcon(ic);
        }

        setTitle(_wizardTitle);
        setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH,PREFERRED_DIALOG_HEIGHT));
        // The title and preferred size are set before the base onInit runs, and the wait cursor
        // stays up for the whole of that call.
        super.onInit();

        // Reset to default cursor.
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        addWizardListener(new LocalReplicaConfigWizardListener());
    }

    @Override
    public boolean onClose() {

        // Returning false keeps the wizard open while the Finish work is still running.
        if (isProcessingFinishButton())
        {
            JNfxResourceManager rm = _wizardData.getResources();
            JNfxMessageBox.showMessage(
                rm.getString("CANCEL_DURING_FINISH_NOT_ALLOWED"),
                rm.getString("WIZARD_TITLE"));

            return false;
        }

        return super.onClose();
    }

    private class LocalReplicaConfigWizardListener implements WizardListener
    {
        /**
         * Finishing needs no extra handling here.
         */
        public void finished(Object results)
        {
        }

        public void canceled()
        {
            String warning = null;
            Boolean bool = (Boolean) _wizardData.getWizardData("createRGDlgInvoked");
            // Both null and false lead to the plain warning; only true selects the RAID group
            // warning.
            if(bool != null) {

                if (bool.booleanValue()) {
                    warning = LocalReplicaConfigWizard.this._wizardData.getResources().getString("CANCEL_WARNING_RAID_GROUP");
                }else
                {
                       warning = LocalReplicaConfigWizard.this._wizardData.getResources().getString("CANCEL_WARNING");
                }
            }else
            {
                // the raid group dialog is not invoked and 'createRGDlgInvoked' is returning a null object.
                warning = LocalReplicaConfigWizard.this._wizardData.getResources().getString("CANCEL_WARNING");
            }
            // 16 is the confirmation result that allows closing the wizard
            int rc = JNfxMessageBox.showConfirmationMessage2(warning, _wizardTitle);
            if (rc == 16)
            {
                closeWindow();
            }
        }
    }
}
