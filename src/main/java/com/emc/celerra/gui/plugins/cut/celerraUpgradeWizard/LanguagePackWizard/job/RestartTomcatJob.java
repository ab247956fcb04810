/*
 * Asks the Control Station, through CelerraAPIHelper, to restart Tomcat, then waits before
 * reporting success so the next job finds the server ready. A false result or any exception
 * records a restart-failed message on the task, fires a JobExceptionEvent and returns -1. Success
 * returns 2.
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

public class RestartTomcatJob extends ProgressTrackableJobAdapter {

    private LanguagePackageTask _task;
    private CutHost _cutHost;
    private IFxCoreLogger _logger = LoggerFactory.getCoreLogger(this);

    public RestartTomcatJob(LanguagePackageTask task, CutHost cutHost) {
        super(task.getProgress());
        _task = task;
        _cutHost = cutHost;
    }

    @Override
    protected int executeCommand() throws Exception {

        // Remove the old failure state
        _task.setFailure(null);
        // Cleared on each run because a retry reuses this job and its task.
        _task.setFailureRecoverable(true);

        try {
            boolean success = CelerraAPIHelper.doRestartTomcat(_cutHost);
            if (!success) {
                _logger.error("Fail to restart tomcat.");
                MessageInstanceInterface ccmdMsg = MessageFactory.makeErrorRestart_tomcat_failed();
                _task.setFailure(MessageUtil.convertCCMDToMessageType(ccmdMsg));
                _fireEvent(new JobExceptionEvent(this, null));
                return -1;
            }
            // Give tomcat time to be ready before going to the next step. So sleep for 5 minutes.
            Thread.sleep(5 * 60 * 1000);

            // Reached only after the full 300000 ms wait (5 × 60 × 1000), so a successful run
            // always takes at least five minutes.
            return 2;
        } catch (Exception ex) {
            // An interrupt during the wait throws InterruptedException, which is caught here and
            // reported as a failed restart rather than rethrown.
            _logger.exception("Fail to restart tomcat.", ex);
            MessageInstanceInterface ccmdMsg = MessageFactory.makeErrorRestart_tomcat_failed();
            _task.setFailure(MessageUtil.convertCCMDToMessageType(ccmdMsg));
            _fireEvent(new JobExceptionEvent(this, ex));
            return -1;
        }

    }

}
