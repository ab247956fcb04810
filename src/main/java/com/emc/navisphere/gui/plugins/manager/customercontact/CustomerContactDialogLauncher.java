package com.emc.navisphere.gui.plugins.manager.customercontact;

import com.emc.core.services.threadservice.FxCoreSwingWorker;

/**
 * Custom swing worker to check whether customer contact information should
 * be updated and launch customer contact dialog.
 *
 */
public class CustomerContactDialogLauncher  extends FxCoreSwingWorker {

    private CustomerContactHandler cch;

    /**
     * Creates a new CustomerContactDialogLauncher.
     *
     * @param  cch customer contact handler
     */
    public CustomerContactDialogLauncher(
            final CustomerContactHandler cch) {
        this.cch = cch;
    }

    /**
     * Returns whether customer contact info should be updated.
     *
     * @return true if contact should be updated, false otherwise
     */
    @Override
    public Object doInBackground() {
        // Runs in the worker's background step, so the check itself does not block the caller.
        return cch.shouldUpdateContact();
    }

    /**
     * Invoked when the check result has been obtained.
     */
    @Override
    public void done() {
        boolean showContactDialog = (Boolean) getObject();
        if (showContactDialog) {
            // The dialog is created and shown only when the check returned true. Otherwise nothing
            // appears.
            new CustomerContactDialog(cch).setVisible(true);
        }
    }
}
