package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard.job;

import com.emc.celerra.commapi.celerraapi.CelerraAPIHelper;
import com.emc.celerra.commapi.sshapi.SSHConnection;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard.LanguagePackageTask;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CelerraLogin;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.MessageUtil;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.install.MessageFactory;
import com.emc.navisphere.commapi.stateManagement.events.JobExceptionEvent;
import com.emc.navisphere.logging.LoggerFactory;

/**
 * This class is used to failover to standby CS.
 */
public class FailoverControlStationJob extends ProgressTrackableJobAdapter {

    private LanguagePackageTask _task;
    private CutHost _cutHost;
    private static final long FAILOVER_RECONNECT_DELAY_MILLIS = 1000L * 60 * 15;  // reconnect standby CS 15 mins after failover is started
    private static final long FAILOVER_RECONNECT_INTERVAL_MILLIS = 5000L;  // retry the standby CS connection every 5 seconds
    private static final long FAILOVER_RECONNECT_TIMEOUT_MILLIS = 1000L * 60 * 10; // time out the waiting on standby CS boot in 10 minutes
    private IFxCoreLogger _logger = LoggerFactory.getCoreLogger(this);

    public FailoverControlStationJob(LanguagePackageTask task, CutHost cutHost) {
        super(task.getProgress());
        _task = task;
        _cutHost = cutHost;
    }

    @Override
    public int executeCommand() throws Exception {

        // Clear the previous failure and mark it recoverable, so a retried run starts fresh. Only
        // the paths below that set recoverable to false block a retry.
        _task.setFailure(null);
        _task.setFailureRecoverable(true);

        // Order matters. The failover is started first, then the primary SSH connection is closed
        // and its login reset, and only then is the standby contacted.
        if (!_startFailover()) {
            return -1;
        }

        if (!_closePrimaryConnection()) {
            return -1;
        }

        // On failure, _restorePrimaryConnection calls failover() again to switch the host back
        // before it tries one login.
        if (!_connectStandbyConnection()) {
            _logger.error("Fail to connect to standby CS.");
            if (_restorePrimaryConnection()) {
                // The failover failed, the primary connection is restored
                MessageInstanceInterface ccmdMsg = MessageFactory.makeErrorFailover_cs_start_failed();
                _task.setFailure(MessageUtil.convertCCMDToMessageType(ccmdMsg));
                _fireEvent(new JobExceptionEvent(this, null));
            } else {
                // The failover failed, the primary connection can't be restored
                MessageInstanceInterface ccmdMsg = MessageFactory.makeErrorFailover_cs_timeout();
                _task.setFailure(MessageUtil.convertCCMDToMessageType(ccmdMsg));
                // Don't let the user to retry the task
                _task.setFailureRecoverable(false);
                _fireEvent(new JobExceptionEvent(this, null));
            }
            return -1;
        }

        // 2 is the success code. ProgressTrackableJobAdapter marks the progress finished only on
        // 2.
        return 2;

    }

    /**
     * Close the primary connection which is fed into the SSH connection
     */
    private boolean _closePrimaryConnection() {
        try {
            SSHConnection.closeConnection(_cutHost);
            // Resetting the bootstrap flag and the path forces the next login to bootstrap again,
            // this time against the standby.
            CelerraLogin primaryLogin = _cutHost.getPrimaryLogin();
            // Allow bootstrapping again.
            if (primaryLogin != null) {
                primaryLogin.setBootStrapped(false);
                primaryLogin.setPathToCUS(null);
            }
            return true;
        } catch (CelerraException ex) {
            _logger.exception("Failed to close the ssh connection", ex);
            MessageInstanceInterface ccmdMsg = MessageFactory.makeErrorFailover_cs_start_failed();
            _task.setFailure(MessageUtil.convertCCMDToMessageType(ccmdMsg));
            // Don't let the user to retry the task
            _task.setFailureRecoverable(false);
            _fireEvent(new JobExceptionEvent(this, ex));
        }
        return false;
    }

    /**
     * failover the primary CS to standby CS
     */
    private boolean _startFailover() {
        // failover to standby CS
        try {
            // A false result is a recoverable failure. An exception is not a failure here.
            boolean success = CelerraAPIHelper.doCSFailover(_cutHost);
            if (success) {
                return true;
            } else {
                MessageInstanceInterface ccmdMsg = MessageFactory.makeErrorFailover_cs_start_failed();
                _task.setFailure(MessageUtil.convertCCMDToMessageType(ccmdMsg));
                _fireEvent(new JobExceptionEvent(this, null));
                return false;
            }
        } catch (Exception ex) {
            // ignore the exception, CUS may exit right after the CS failover is started
            _logger.warning("CUS may exit immediately after start a failover");
        }
        // Reached only after an exception, which is treated as a started failover.
        return true;

    }

    /**
     * try connecting to the standby CS
     * 
     * @return <tt>false</tt> if connecting to the standby CS timed out
     * @throws InterruptedException if the waiting is interrupted
     */
    private boolean _connectStandbyConnection() throws InterruptedException {

        // The host is switched to the standby before the wait, so every login below targets the
        // standby.
        _cutHost.failover();
        // The delay is not accurate. This is ok because we just want to delay at least the specified amount.
        Thread.sleep(FAILOVER_RECONNECT_DELAY_MILLIS);

        // Worst case is the 15 minute delay plus at least 10 minutes of retries every 5 seconds,
        // so about 25 minutes or more. If the job status is not 1, the loop ends without a timeout
        // and the method returns true.
        boolean timeout = false;
        long startTime = System.currentTimeMillis();
        while (getStatus() == 1 && !timeout) {
            try {
                _cutHost.login();
                _logger.info("Failover done.");
                break;
            } catch (CelerraException ex) {
                _logger.warning("Failover exceeds 15 minutes, connecting standby CS in progress.");
                Thread.sleep(FAILOVER_RECONNECT_INTERVAL_MILLIS);
                // The timeout is measured from the first login attempt, not from the start of the
                // failover. It is checked only after a failed login.
                timeout = (System.currentTimeMillis() - startTime) > FAILOVER_RECONNECT_TIMEOUT_MILLIS;
            }
        }
        return !timeout;
    }

    /**
     * Try to restore the primary connection by failing over to primary CS
     */
    private boolean _restorePrimaryConnection() {
        _cutHost.failover();
        try {
            _cutHost.login();
            return true;
        } catch (CelerraException e) {
            // Failed to log into primary CS
        }
        return false;
    }
}
