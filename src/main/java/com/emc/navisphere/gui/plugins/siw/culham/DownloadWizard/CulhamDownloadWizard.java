/*
 * Wizard dialog for the download flow. It takes its shared state and resource strings from a
 * CulhamDownloadWizardData and sets its title and a 637 by 540 preferred size on init. It closes
 * its window when finished or cancelled. Closing while the download status step is showing first
 * checks for active downloads.
 */
package com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;
import com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.StepDownloadStatus.DownloadStatusStep;

import java.awt.Dimension;

public class CulhamDownloadWizard extends JNfxWizard {

    private static final int PREFERRED_DIALOG_WIDTH = 637;
    private static final int PREFERRED_DIALOG_HEIGHT = 540;

    private CulhamDownloadWizardData _wizardData;
    private JNfxResourceManager _rscMgr = null;

    public CulhamDownloadWizard(CulhamDownloadWizardData data) {
        super(data);
        _wizardData = data;
        _rscMgr = data.getResources();
    }

    public void onInit() {
        setTitle(_rscMgr.getString("CULHAM_DOWNLOAD_WIZARD_TITLE"));

        setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));
        addWizardListener(new CulhamDownloadWizardListener());

        super.onInit();
    }

    /**
     * Returns false to keep the wizard open. On the download status step with downloads running,
     * the user must confirm first; after confirming, or when nothing is running, the result of
     * cancelAllDownloading decides. Any other step defers to the base class.
     */
    public boolean onClose() {
        JNfxWizardStep step = getCurrentStep();
        if (step instanceof DownloadStatusStep) {
            DownloadStatusStep downloadStatusStep = (DownloadStatusStep) step;
            if (downloadStatusStep.areAnyDownloadsInProgress()) {
                int ok = JNfxMessageBox.showConfirmationMessage(_rscMgr.getString("WIZARD_DOWNLOAD_STATUS_STEP_ACTIVE_DOWNLOADS_PROGRESS"), _rscMgr.getString("WIZARD_DOWNLOAD_STATUS_STEP_CONFIRM_CANCEL"));
                // 16 is the message box's confirm answer
                if (ok != 16) {
                    return false;
                }
            }
            return downloadStatusStep.cancelAllDownloading();
        }
        return super.onClose();
    }

    /**
     * Both outcomes close the window; the result object passed to finished is ignored.
     */
    private class CulhamDownloadWizardListener implements WizardListener {
        public void finished(Object resultObj) {
            closeWindow();
        }

        public void canceled() {
            closeWindow();
        }
    }
}
