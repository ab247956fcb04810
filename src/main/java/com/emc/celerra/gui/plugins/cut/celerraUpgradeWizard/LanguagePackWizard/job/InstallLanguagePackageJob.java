/*
 * Installs the task's language package on the Control Station through CelerraAPIHelper and reports
 * the outcome to the job framework. A return of 2 makes ProgressTrackableJobAdapter mark the
 * progress finished. A false result or any exception sets an install-failed message on the task,
 * fires a JobExceptionEvent and returns -1. That event makes InstallController stop and keep this
 * job for retry.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard.job;

import com.emc.celerra.commapi.celerraapi.CelerraAPIHelper;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard.LanguagePackageTask;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.MessageUtil;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.install.MessageFactory;
import com.emc.navisphere.commapi.stateManagement.events.JobExceptionEvent;
import com.emc.navisphere.logging.LoggerFactory;

public class InstallLanguagePackageJob extends ProgressTrackableJobAdapter {

    private LanguagePackageTask _task;
    private CutHost _cutHost;
    private IFxCoreLogger _logger = LoggerFactory.getCoreLogger(this);

    public InstallLanguagePackageJob(LanguagePackageTask task, CutHost cutHost) {
        super(task.getProgress());
        _task = task;
        _cutHost = cutHost;
    }

    @Override
    protected int executeCommand() throws Exception {

        // Remove the old failure state
        _task.setFailure(null);
        // Reset on every run because retry reruns this same job and task, and a failure left from
        // the earlier attempt would otherwise stay.
        _task.setFailureRecoverable(true);

        try {
            if (CelerraAPIHelper.installLanguagePacakge(_cutHost)) {
                return 2;
            } else {
                _logger.error("Fail to install the " + _task.getPackage().getLanguage() + " language package to Control Station.");
                MessageInstanceInterface ccmdMsg = MessageFactory.makeErrorInstall_failed();
                _task.setFailure(MessageUtil.convertCCMDToMessageType(ccmdMsg));
                _fireEvent(new JobExceptionEvent(this, null));
                return -1;
            }
        } catch (Exception ex) {
            // Exceptions get the same failure message as a false result and are not rethrown, so
            // the -1 return is what cancels the tracker.
            _logger.exception("Fail to install the " + _task.getPackage().getLanguage() + " language package to Control Station.", ex);
            MessageInstanceInterface ccmdMsg = MessageFactory.makeErrorInstall_failed();
            _task.setFailure(MessageUtil.convertCCMDToMessageType(ccmdMsg));
            _fireEvent(new JobExceptionEvent(this, ex));
            return -1;
        }

    }

}
