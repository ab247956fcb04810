/*
 * Follows an initiated software install in the background and then opens a status window. run
 * starts a Swing worker whose background task blocks in NDUHelper until the subsystem's install
 * status changes; when the task ends, done queues the dialog on the Swing event thread. Which
 * dialog appears depends on the CIMOM version and on whether legacy arrays are listed in the
 * wizard data. Failures are logged or shown to the user rather than thrown.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.manager.misc.SwOperationProgressHistory;
import com.emc.navisphere.gui.plugins.manager.softwareinstallation.SWOperationStatusDialog;
import com.emc.navisphere.gui.plugins.utilities.NDUHelper;
import com.emc.navisphere.logging.JNfxLog;

import javax.swing.SwingUtilities;

public class SwInstallWizardWorker extends Thread {
    private JNfxResourceManager _rscMgr = null;

    /**
     * Shared version manager used to choose between the two status dialogs.
     */
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    public SwInstallWizardData data;
    public FinishStep finishStep;

    /**
     * Performs the blocking status poll in _pollSubsystem.
     */
    private NDUHelper _nduHelper = new NDUHelper();


    public SwInstallWizardWorker(SwInstallWizardData data, FinishStep finishStepCopy) {
        _rscMgr = new JNfxResourceManager("SWInstallationWizard");
        this.data = data;
    }


    /**
     * When the install was not initiated, both the poll and the dialog are skipped.
     */
    public void run() {
        try {
            // Only proceed if the install was initiated
            if (data.getInstallInitiationResult() != false) {
                // Now that the install is in progress, begin polling the
                // install status
                FxCoreSwingWorker worker = new FxCoreSwingWorker() {
                    public Object doInBackground() {
                        _pollSubsystem();
                        return null;
                    }


                    // Runs after the poll returns, including when _pollSubsystem caught and logged
                    // an exception, so the status dialog still appears.
                    public void done() {
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                _showSoftwareStatusDialog();
                            }
                        });
                    }
                };
                worker.execute();
            }

        } catch (Exception excpt) {
            JNfxLog.ERROR("Exception occurred: " + excpt.getMessage(), "SwInstallWizardWorker.run()");
        }
    }


    /**
     * Poll the install progress
     */
    private void _pollSubsystem() {
        try {
            SubsystemInstallInfo subsystemInfo = data.getSubsystemInstallInfo();
            INaviObject objSubsys = subsystemInfo.objSubsys;
            INaviObject objNDUFeature = subsystemInfo.objNDUFeature;

            // Polling needs both objects and a confirmed initiation in the install info; otherwise
            // it returns at once and the dialog opens immediately.
            if (null != objSubsys && null != objNDUFeature
                    && subsystemInfo.bInstallInitiated != false) {
                _nduHelper.PollSubsystemAndWaitForStatusChange(objSubsys, objNDUFeature,
                        subsystemInfo.iDeviceSuffix);
            }
        } catch (Exception excpt) {
            JNfxLog.ERROR("Exception occurred: " + excpt.getMessage(), "SwInstallWizardWorker._pollSubsystem()");
        }
    }


    /**
     * Launch the appropriate install progress status dialog depending on the CIMOM version and legacy
     * array list
     */
    private void _showSoftwareStatusDialog() {
        try {
            INaviObject objSubsys = data.getSubsystems();

            // Progress history requires CIMOM 6.4.0 or later and an empty legacy array list; for
            // example a 6.4.0 CIMOM with one legacy array listed still gets the old dialog.
            if (_versionManager.IsCimomAtLeastVersion(data.getSubsystems(),
                    "6.4.0") && (data.getLegacyArray().length() <= 0)) {
                // use the progress history dialog
                try {
                    new SwOperationProgressHistory(objSubsys).showModelessWindow(objSubsys, null, false);
                } catch (Exception excpt) {
                    // Each dialog failure is reported to the user under its own message key.
                    JNfxMessageBox.showInternalErrorMessage(_rscMgr.getString("WIZARD_PROGRESS_DIALOG"));
                }
            } else {
                // Legacy arrays: use old status dialog
                try {
                    new SWOperationStatusDialog().showModelessWindow(null, null, false);
                } catch (Exception excpt) {
                    JNfxMessageBox.showInternalErrorMessage(_rscMgr.getString("WIZARD_STATUS_DIALOG"));
                }
            }
        } catch (Exception excpt) {
            JNfxLog.ERROR("Exception occurred: " + excpt.getMessage(), "SwInstallWizardWorker._showSoftwareStatusDialog()");
        }
    }
}
