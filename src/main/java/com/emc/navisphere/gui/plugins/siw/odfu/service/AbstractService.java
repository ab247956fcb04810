/*
 * Runs firmware upgrades on a set of disks through backend calls that subclasses supply, polls the
 * backend for overall and per-disk status on a shared scheduled executor, and reports the results
 * to registered status, timeout and error listeners. startDFU or startHighParallelDFU resets the
 * run state, reads the overall status once to record the start time already reported, and then
 * hands off to the subclass start method. startPolling schedules a repeating pass that refreshes
 * overall status and disks, fires change events, and updates progress once the overall and disk
 * states agree. The status, disk set and progress objects are shared between caller threads, the
 * polling task and the one-shot timeout tasks. After cleanUp shuts the executor down, startPolling
 * returns false.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.service;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AbstractService {

    public static final boolean SKIP_SAME_VERSION = true;

    /**
     * Concurrent queues let listeners be added or removed while executor threads iterate them.
     * Iteration is weakly consistent and never throws. Adding the same listener twice gives it two
     * callbacks, and each remove call drops only one entry.
     */
    protected ConcurrentLinkedQueue<DFUStatusListener> _statusListenerList = null;
    protected ConcurrentLinkedQueue<DFUTimeoutListener> _timeoutListenerList = null;
    protected ConcurrentLinkedQueue<DFUErrorListener> _errorListenerList = null;

    protected IFxCoreLogger _logger = null;

    /**
     * Read by the polling pass, the timeout tasks and getDFUOverallStatus. _reset swaps in a fresh
     * object before each run.
     */
    protected DFUOverallStatus _currentOverallStatus = null;
    protected DFUOverallStatus _lastOverallstatus = null;
    protected DFUDisks _dfuDisks = null;
    protected ProgressInfo _progress = null;

    /**
     * One pool with five core threads runs the repeating polling task and the one-shot waiting and
     * cancel timeouts.
     */
    protected ScheduledThreadPoolExecutor _statusExecutor = null;
    private ScheduledFuture<?> _overallTimeoutFuture = null;
    private ScheduledFuture<?> _stopTimeoutFuture = null;

    /**
     * Set by startPolling and cleared by stopPolling, so a second startPolling call does not
     * schedule a second polling task.
     */
    protected boolean _isActive = false;

    private static final int SCHEDULED_TASK_COUNT = 5;

    /**
     * Delay in milliseconds between the end of one polling pass and the start of the next: 30000
     * ms is 30 seconds.
     */
    protected static int POLLING_INTERVAL = 30000;
    protected static int PROGRESS_UPDATE_INTERVAL = 5000;
    protected static int ODFU_START_DELAY = 1000;

    private ScheduledFuture<?> _pollingFuture;
    private ScheduledFuture<?> _progressFuture;

    /**
     * Both timeouts are in minutes: 20 minutes for a cancel to reach ABORTED, and 480 minutes (8
     * hours) in REBUILDING.
     */
    private static final int CANCEL_TIMEOUT = 20;
    private static final int REBUILDING_TIMEOUT = 480;
    
    /**
     * Start time the backend reported just before a new run was launched. _isNewODFUStart compares
     * against it to tell the new run from the previous one.
     */
    private long _lastODFUStartTime = 0;
    /**
     * True only after a status fetch completes without throwing. It stays false after _reset and
     * cleanUp until the next fetch.
     */
    private boolean _hasGotOverallStatus = false;

    /**
     * Gives the new run fresh status objects and a new disk set, so nothing from the previous run
     * is carried over. _dfuDisks is replaced before getAllDisks runs, so if that call throws, the
     * new set holds no disks.
     */
    private void _reset(boolean isOverride) throws ODFUException {
        _currentOverallStatus = new DFUOverallStatus();
        _lastOverallstatus = new DFUOverallStatus();
        _isActive = false;
        _lastODFUStartTime = 0;
        _hasGotOverallStatus = false;
        _dfuDisks = new DFUDisks(isOverride);
        _dfuDisks.setAllDisks(getAllDisks());
    }

    /**
     * The first disk set uses override true and has no disks loaded. Disks are loaded only when a
     * run starts through _reset. The executor created here lasts until cleanUp.
     */
    protected AbstractService() {
        this._logger = FxCoreLogManager.getCoreLogger(this);

        this._statusListenerList = new ConcurrentLinkedQueue<DFUStatusListener>();
        this._timeoutListenerList = new ConcurrentLinkedQueue<DFUTimeoutListener>();
        this._errorListenerList = new ConcurrentLinkedQueue<DFUErrorListener>();
        this._statusExecutor = new ScheduledThreadPoolExecutor(SCHEDULED_TASK_COUNT);
        this._currentOverallStatus = new DFUOverallStatus();
        this._lastOverallstatus = new DFUOverallStatus();
        this._dfuDisks = new DFUDisks(true);
    }

    public abstract List<DiskInfo> getAllDisks() throws ODFUException;

    public void addStatusListener(DFUStatusListener listener) {
        this._statusListenerList.add(listener);
    }

    /**
     * Returns false when the listener was not registered.
     */
    public boolean removeStatusListener(DFUStatusListener listener) {
        return this._statusListenerList.remove(listener);
    }

    public void addTimeoutListener(DFUTimeoutListener listener) {
        this._timeoutListenerList.add(listener);
    }

    public boolean removeTimeoutListener(DFUTimeoutListener listener) {
        return this._timeoutListenerList.remove(listener);
    }

    public void addErrorListener(DFUErrorListener listener) {
        this._errorListenerList.add(listener);
    }

    public void removeErrorListener(DFUErrorListener listener) {
        this._errorListenerList.remove(listener);
    }

    public abstract List<FirmwareFileInfo> getAvailableFirmwareFilesInfo() throws ODFUException;

    public abstract long getMaxConcurrentUpgradingNum() throws ODFUException;

    /**
     * Trial run with no fixed drives, non-disruptive, and override on.
     */
    public void startDryRun(
        List<FirmwareFileInfo> firmwareFilesList,
        int numberConcurrentDisks) throws ODFUException {
        startDFU(firmwareFilesList, false, new ArrayList<DiskInfo>(), numberConcurrentDisks,
            true, true);
    }

    /**
     * Same trial run, but the caller picks the override flag.
     */
    public void startDryRun(List<FirmwareFileInfo> firmwareFilesList, int numberConcurrentDisks,
                            boolean isOverride) throws ODFUException {
        startDFU(firmwareFilesList, false, new ArrayList<DiskInfo>(), numberConcurrentDisks,
            true, isOverride);
    }

    /**
     * The order matters. The reset must come first so the status fetch fills the new objects. The
     * start time must be captured before doStartDFU, so polling can tell a new run by a changed
     * start time. If the status fetch throws, the subclass start is never called.
     */
    public void startDFU(
        List<FirmwareFileInfo> firmwareFilesList,
        boolean isDisruptive,
        List<DiskInfo> fixedDriveList,
        int numberConcurrentDisks,
        boolean isTrialRun,
        boolean isOverride) throws ODFUException {

        // Backend related reset.
        this._reset(isOverride);

        String odfuTypeName = isTrialRun ? "trial run" : "real run";

        this._logger.info("Update the overall status before starting a new ODFU(" + odfuTypeName
            + ")...");
        updateDFUOverallStatus();
        // Example: the backend reports start time 1000 before launch, so 1000 is stored. Once the
        // new run reports 2000, _isNewODFUStart returns true.
        this._lastODFUStartTime = this._currentOverallStatus.getStartTime();

        this._logger.warning(this._startDFUInfoBuiler(odfuTypeName, isTrialRun, firmwareFilesList,
            isDisruptive, numberConcurrentDisks, isOverride));

        this.doStartDFU(firmwareFilesList, isDisruptive, fixedDriveList, numberConcurrentDisks,
            isTrialRun, isOverride);
    }

    /**
     * Follows the same reset, fetch and record sequence as startDFU. It passes no concurrency
     * count and adds the option to remove firmware after the upgrade.
     */
    public void startHighParallelDFU(List<FirmwareFileInfo> firmwareFilesList,
                            boolean isDisruptive,
                            List<DiskInfo> fixedDriveList,
                            boolean isTrialRun,
                            boolean isOverride,
                            boolean removeFirmwareAfterUpgrade) throws ODFUException {

        // Backend related reset.
        this._reset(isOverride);

        String odfuTypeName = isTrialRun ? "trial run" : "real run";

        this._logger.info("Update the overall status before starting a new Parallel ODFU(" + odfuTypeName
                + ")...");
        updateDFUOverallStatus();
        this._lastODFUStartTime = this._currentOverallStatus.getStartTime();

        this._logger.warning(this._startParallelDFUInfoBuiler(odfuTypeName, isTrialRun, firmwareFilesList,
                isDisruptive, isOverride, removeFirmwareAfterUpgrade));

        this.doStartParallelDFU(firmwareFilesList, isDisruptive, fixedDriveList, isTrialRun,
                isOverride, removeFirmwareAfterUpgrade);
    }

    /**
     * Builds the multi-line text logged at warning level. Only the first firmware file is printed,
     * and a null or empty list prints "null".
     */
    private String _startDFUInfoBuiler(
        String odfuTypeName,
        boolean isTrialRun,
        List<FirmwareFileInfo> firmwareFilesList,
        boolean isDisruptive, int numberConcurrentDisks,
        boolean isOverride) {
        StringBuilder builer = new StringBuilder(
            "\nA new ODFU (" + odfuTypeName + ") is started, the following "
                + "parameters are used:\n");
        builer.append("isTrialRun:" + isTrialRun + "\n");

        FirmwareFileInfo firmwareFile = ((firmwareFilesList == null) || firmwareFilesList
            .isEmpty()) ? null : firmwareFilesList.get(0);
        builer.append("firmwareFilesList:" + firmwareFile + "\n");
        builer.append("isDisruptive:" + isDisruptive + "\n");
        builer.append("numberConcurrentDisks:" + numberConcurrentDisks + "\n");
        builer.append("isOverride:" + isOverride + "\n");

        return builer.toString();
    }

    /**
     * Parallel counterpart of the builder above. It replaces the concurrency count with the
     * remove-after-upgrade flag.
     */
    private String _startParallelDFUInfoBuiler(String odfuTypeName,
                                               boolean isTrialRun,
                                               List<FirmwareFileInfo> firmwareFilesList,
                                               boolean isDisruptive, boolean isOverride,
                                               boolean removeFirmwareAfterUpgrade) {
        StringBuilder builer = new StringBuilder(
            "\nA new Parallel ODFU (" + odfuTypeName + ") is started, the following "
               + "parameters are used:\n");
        builer.append("isTrialRun:" + isTrialRun + "\n");

        FirmwareFileInfo firmwareFile = ((firmwareFilesList == null) || firmwareFilesList
            .isEmpty()) ? null : firmwareFilesList.get(0);
        builer.append("firmwareFilesList:" + firmwareFile + "\n");
        builer.append("isDisruptive:" + isDisruptive + "\n");
        builer.append("isOverride:" + isOverride + "\n");
        builer.append("removeFwAfterUpgrade:" + removeFirmwareAfterUpgrade + "\n");

        return builer.toString();
    }

    protected abstract void doStartDFU(
        List<FirmwareFileInfo> firmwareFilesList,
        boolean isDisruptive,
        List<DiskInfo> fixedDriveList,
        int numberConcurrentDisks,
        boolean isTrialRun,
        boolean isOverride) throws ODFUException;

    protected abstract void doStartParallelDFU(List<FirmwareFileInfo> firmwareFilesList,
                                               boolean isDisruptive,
                                               List<DiskInfo> fixedDriveList,
                                               boolean isTrialRun,
                                               boolean isOverride,
                                               boolean removeFirmwareAfterUpgrade) throws ODFUException;

    /**
     * Does nothing once the overall status is no longer in progress. The stop timeout is armed
     * before the backend call, so it is already pending if doCancelDFU throws or hangs. In that
     * case the warning is not logged.
     */
    public void cancelDFU() throws ODFUException {
        if (this._isOverallStateTerminated()) {
            return;
        }
        this.setUpCancelOpTimeOut();
        this.doCancelDFU();
        this._logger.warning("User cancels the online disk firmware installation");
    }

    protected abstract void doCancelDFU() throws ODFUException;

    /**
     * Returns the live object that the polling thread updates, not a snapshot.
     */
    public DFUOverallStatus getDFUOverallStatus() {
        return this._currentOverallStatus;
    }

    public DFUDisks getDFUDisks() {
        return this._dfuDisks;
    }

    /**
     * Null until startPolling has run at least once.
     */
    public ProgressInfo getProgressInfo() {
        return this._progress;
    }

    public boolean isActive() {
        return this._isActive;
    }

    /**
     * Is this polling triggered by a new real run.
     */
    private boolean _isNewODFUStart() {

        // Returns true when the polling pass should go on to the disk stage. It returns false when
        // no status object exists or no fetch has completed yet. IDLE always counts as new.
        // Otherwise it is new only when the reported start time differs from the one recorded at
        // launch.
        if (this._currentOverallStatus == null) {
            return false;
        }

        if (!this._hasGotOverallStatus) {
            return false;
        }

        if (this._currentOverallStatus.getOverallStatus() == DFUConstant.DFUOverallStatusType.IDLE) {
            return true;
        }

        long startTime = this._currentOverallStatus.getStartTime();

        return startTime != this._lastODFUStartTime;

    }

    public abstract void refreshBackendData();

    /**
     * Returns true at once if already active. Each activation builds a new ProgressInfo over the
     * current disk set. The progress object is created before the shutdown check, so it exists
     * even when this call returns false.
     */
    public boolean startPolling() {

        if (!this._isActive) {
            this._isActive = true;
        } else {
            return true;
        }

        this._progress = new ProgressInfo(this._dfuDisks);

        Runnable pollingScheduledTask = new Runnable() {

            // Kept per task instance and never reset. It counts passes where the overall state is
            // terminated but disks still report upgrading. On the fourth such pass the count
            // reaches 4, which exceeds 3, so progress and status events fire anyway. Every later
            // mismatching pass fires as well.
            private int _retryCount = 0;
            private static final int MAX_RETRY_COUNT = 3;

            public void run() {
                try {
                    _logger.debug("Begin to update the ODFU overall status...");
                    // The overall status is refreshed first. The waiting timeout inside it is
                    // judged on the previous status.
                    updateDFUOverallStatus();
                    
                    if (!_isNewODFUStart()) {
                        _logger.info("No new ODFU trial/real run is detected.");
                        return;
                    }

                    // Intermediate states are announced here. Terminated states are announced only
                    // at the end of the pass, once disks agree or retries run out.
                    if (!_isOverallStateTerminated()) {
                        _logger.debug("ODFU is not completed.  Fire overall status change.");
                        fireOverallStatusChange();
                    }
                } catch (ODFUException pmpe) {
                    notifyErrorListeners(pmpe);
                    return;
                }

                try {
                    // Disks are refreshed after the overall status, so the consistency check below
                    // compares disk states with the fresh overall state.
                    doUpdateDFUDisks();

                    fireDisksStatusChange();
                    fireDiskUpgradingTimeout();
                } catch (ODFUException pmpe) {
                    notifyErrorListeners(pmpe);
                    return;
                }

                // A terminated overall state with disks still upgrading counts as a conflict. The
                // conflict is logged with each disk's ID and status.
                boolean isOverallDiskStatusMatch = true;
                if (_isOverallStateTerminated()) {
                    List<DiskInfo> upgradingDisks = _dfuDisks.getUpgradingDisks();
                    if (upgradingDisks.size() > 0) {
                        isOverallDiskStatusMatch = false;
                        ++_retryCount;

                        StringBuilder errorMessageBuilder = new StringBuilder(
                            "ODFU Overall status and disk status conflicts. Overall status = "
                                + _currentOverallStatus.getOverallStatus() + "\n");

                        errorMessageBuilder.append(upgradingDisks.size()
                            + " disks are still in upgrading status.\n");
                        for (DiskInfo disk : upgradingDisks) {
                            errorMessageBuilder.append(disk.getDiskID()).append(" - ")
                                .append(disk.getStatus()).append("\n");
                        }
                        _logger.error(errorMessageBuilder.toString());
                    }
                }

                // While the run is in progress this block also runs, so listeners get
                // onOverallStatusChange both above and here in the same pass.
                if (isOverallDiskStatusMatch || (_retryCount > MAX_RETRY_COUNT)) {
                    // =================================================================================
                    // TWO CONDITIONS to update the progress & fire related events:
                    // 1. The overall status and disks status matches, eg disk rebuilding is done as
                    // overall rebuilding is done.
                    // 2. The overall status and disks status does NOT matche, but has keep retry
                    // several times. In case disks status has never match for some unexpected
                    // errors.
                    // =================================================================================

                    _logger
                        .debug("Upgrading and fire progress change and overall status change...");
                    updateProgress(_currentOverallStatus);
                    fireProgressChange();

                    fireOverallStatusChange();
                }
            }
        };
        if (_statusExecutor.isShutdown()) {
            this._isActive = false;
            return false;
        }
        // The first pass runs immediately. Each later pass starts POLLING_INTERVAL after the
        // previous one finishes.
        this._pollingFuture = _statusExecutor.scheduleWithFixedDelay(pollingScheduledTask, 0,
            POLLING_INTERVAL, TimeUnit.MILLISECONDS);

        return true;
    }
    
    public void cleanUp() {
        this._hasGotOverallStatus = false;
        
        if (this._statusExecutor == null) {
            return;
        }
        // After shutdown the polling task no longer repeats. One-shot timeouts already scheduled
        // are dropped. startPolling returns false from then on.
        this._statusExecutor.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
        this._statusExecutor.shutdown();
    }

    /**
     * cancel(false) lets a pass already running finish. The executor stays alive, so startPolling
     * can schedule polling again. The pending waiting and stop timeouts are cancelled as well.
     */
    public boolean stopPolling() {
        if (!this._isActive) {
            return true;
        }

        if (this._pollingFuture != null && !this._pollingFuture.isCancelled()) {
            this._pollingFuture.cancel(false);
        }

        if (this._progressFuture != null && !this._progressFuture.isCancelled()) {
            this._progressFuture.cancel(false);
        }

        if (this._stopTimeoutFuture != null && !this._stopTimeoutFuture.isCancelled()) {
            this._stopTimeoutFuture.cancel(false);
        }

        if (this._overallTimeoutFuture != null && !this._overallTimeoutFuture.isCancelled()) {
            this._overallTimeoutFuture.cancel(false);
        }
        this._isActive = false;

        return true;
    }

    /**
     * The timeout check runs before the fetch, so it is based on the status from the previous
     * fetch. The flag is set only if doUpdateDFUOverallStatus returns normally.
     */
    public void updateDFUOverallStatus() throws ODFUException {
        setUpWaitingTimeout();

        doUpdateDFUOverallStatus();
        this._hasGotOverallStatus = true;
    }

    public abstract boolean deleteFirmwareFile(List<FirmwareFileInfo> firmwaresToDelete) throws ODFUException;

    protected abstract void doUpdateDFUOverallStatus() throws ODFUException;

    protected abstract void doUpdateDFUDisks() throws ODFUException;

    protected void updateProgress(DFUOverallStatus overallStatus) {
        this._progress.updateProgress(overallStatus);
    }

    /**
     * While REBUILDING, at most one 480-minute timer is pending. A new timer is scheduled only
     * when none exists or the last one was cancelled. A timer that has already fired is not
     * rescheduled. Leaving REBUILDING cancels the pending timer.
     */
    protected void setUpWaitingTimeout() {
        if (this._currentOverallStatus.getOverallStatus() == DFUConstant.DFUOverallStatusType.REBUILDING) {
            Runnable waitingTimeOutTask = new Runnable() {
                public void run() {
                    /*
                     * Check the status before fire time out in case overall status is changed to
                     * complete or other status.
                     */
                    if (_currentOverallStatus.getOverallStatus() == DFUConstant.DFUOverallStatusType.REBUILDING) {
                        notifyTimeoutListeners(DFUConstant.DFUTimeOutType.WAITING_TIMEOUT);
                    }
                }
            };

            if (this._overallTimeoutFuture != null) {
                if (this._overallTimeoutFuture.isCancelled()) {
                    this._overallTimeoutFuture = this._statusExecutor.schedule(waitingTimeOutTask,
                        REBUILDING_TIMEOUT, TimeUnit.MINUTES);
                }
            } else {
                this._overallTimeoutFuture = this._statusExecutor.schedule(waitingTimeOutTask,
                    REBUILDING_TIMEOUT, TimeUnit.MINUTES);
            }
        } else {
            if (this._overallTimeoutFuture != null) {
                this._overallTimeoutFuture.cancel(false);
            }
        }
    }

    /**
     * Every call schedules another 20-minute task, and only the newest is kept in
     * _stopTimeoutFuture. When it fires it notifies listeners unless the status has reached
     * ABORTED. A null status skips the check.
     */
    protected void setUpCancelOpTimeOut() {

        Runnable stopTimeOutTask = new Runnable() {
            public void run() {
                if (_currentOverallStatus == null) {
                    return;
                }
                if (_currentOverallStatus.getOverallStatus() != DFUConstant.DFUOverallStatusType.ABORTED) {
                    notifyTimeoutListeners(DFUConstant.DFUTimeOutType.STOP_TIMEOUT);
                }
            }
        };
        this._stopTimeoutFuture = this._statusExecutor.schedule(stopTimeOutTask, CANCEL_TIMEOUT,
            TimeUnit.MINUTES);
    }

    /**
     * The fire methods call listeners on the calling thread, which is the executor thread during
     * polling. An exception thrown by a listener propagates to the caller.
     */
    protected void fireProgressChange() {
        for (final DFUStatusListener statusListener : this._statusListenerList) {
            statusListener.onProgressUpdate(this._progress);
        }
    }

    protected void fireOverallStatusChange() {
        for (final DFUStatusListener statusListener : this._statusListenerList) {
            statusListener.onOverallStatusChange(this._currentOverallStatus);
        }
    }

    protected void fireDisksStatusChange() {
        for (final DFUStatusListener statusListener : this._statusListenerList) {
            statusListener.onDiskStatusChange(this._dfuDisks);
        }
    }

    /**
     * Fires only when at least one disk has timed out. Each listener receives the same list.
     */
    protected void fireDiskUpgradingTimeout() {
        List<DiskInfo> upgradingTimeOutDisks = this._dfuDisks.getUpgradingTimeOutDisks();
        if (upgradingTimeOutDisks.size() == 0) {
            return;
        }
        for (final DFUTimeoutListener timeoutListener : this._timeoutListenerList) {
            timeoutListener.onUpgradeTimeout(upgradingTimeOutDisks);
        }
    }

    /**
     * Maps each timeout type to its callback. Any other enum value is ignored.
     */
    protected void notifyTimeoutListeners(DFUConstant.DFUTimeOutType timeOutType) {
        for (final DFUTimeoutListener timeoutListener : this._timeoutListenerList) {
            switch (timeOutType) {
                case STOP_TIMEOUT:
                    timeoutListener.onStopTimeout();
                    break;
                case WAITING_TIMEOUT:
                    timeoutListener.onWaitingTimeout();
                    break;
            }
        }
    }

    protected void notifyErrorListeners(ODFUException odfuException) {
        for (final DFUErrorListener errorListener : this._errorListenerList) {
            errorListener.onErrorOccured(odfuException);
        }
    }

    /**
     * Terminated means any state that isInProgress reports as false. It dereferences
     * _currentOverallStatus without a null check.
     */
    private boolean _isOverallStateTerminated() {
        return !this._currentOverallStatus.isInProgress();
    }

    public abstract void cleanExpiredFirmwareFiles() throws ODFUException;
}
