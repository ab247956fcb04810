/*
 * Runs a batch of disk firmware upgrades as a Swing status panel, one firmware file at a time. The
 * constructor registers status, timeout and error listeners on the service, then starts the first
 * file and polling in a background worker. Service notifications are moved onto the event thread,
 * where they update the detail and progress panes. When a file ends as SUCCESS, FAILED or ABORTED,
 * _updateWhenComplete adds its disk counts to the wizard data model and advances the file index.
 * If files remain and the status is neither FAILED nor ABORTED, it stops polling, resets the
 * per-file timers and starts the next file with the batch settings kept in fields; otherwise it
 * cleans up and enables the Next button.
 */
package com.emc.navisphere.gui.plugins.siw.odfu;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.plugins.siw.DiskConvert.DiskConvertStatusStep;
import com.emc.navisphere.gui.plugins.siw.odfu.service.AbstractService;
import com.emc.navisphere.gui.plugins.siw.odfu.service.DFUConstant;
import com.emc.navisphere.gui.plugins.siw.odfu.service.DFUDisks;
import com.emc.navisphere.gui.plugins.siw.odfu.service.DFUErrorListener;
import com.emc.navisphere.gui.plugins.siw.odfu.service.DFUOverallStatus;
import com.emc.navisphere.gui.plugins.siw.odfu.service.DFUStatusListener;
import com.emc.navisphere.gui.plugins.siw.odfu.service.DFUTimeoutListener;
import com.emc.navisphere.gui.plugins.siw.odfu.service.DiskInfo;
import com.emc.navisphere.gui.plugins.siw.odfu.service.FirmwareFileInfo;
import com.emc.navisphere.gui.plugins.siw.odfu.service.ODFUException;
import com.emc.navisphere.gui.plugins.siw.odfu.service.ProgressInfo;
import com.emc.navisphere.gui.plugins.utilities.UndragableSplitPane;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

/**
 * Builds its own progress and detail panes so that a batch parent gets a second progress row with
 * the file count and the total time elapsed across files.
 */
public class ODFUStatusMultipleGUI extends ODFUStatusGUI {

    // Settings chosen for the batch, reused when each later firmware file is started.
    private int _batchConcurrentNum;
    /**
     * True selects startHighParallelDFU, which takes no concurrency argument; false selects
     * startDFU with _batchConcurrentNum.
     */
    private boolean _batchIsHighParallel;

    public ODFUStatusMultipleGUI(FxPanel parent, AbstractService ODFUService) {
        // Delegates with no file list, a concurrency of -1 and standard rather than high-parallel
        // mode.
        this(parent, ODFUService, null, -1, false);
    }

    /**
     * Constructor
     * @param parent
     * @param ODFUService
     */
    public ODFUStatusMultipleGUI(FxPanel parent, AbstractService ODFUService, final List<FirmwareFileInfo> fileInfos, final int concurrentNum,
            final boolean isHighParallel) {
        super(concurrentNum);

        _parent = parent;
        _ODFUService = ODFUService;
        _batchConcurrentNum = concurrentNum;
        _batchIsHighParallel = isHighParallel;

        setLayout(new BorderLayout());
        setPreferredSize(new Dimension(600, 450));
        _logger = FxCoreLogManager.getCoreLogger(this);
        _showInitMsg();

        // Listeners are registered before the worker starts, so notifications caused by
        // startPolling find them already in place.
        _registerODFUListeners();

        // kick off the DFU process
        FxCoreSwingWorker task = new FxCoreSwingWorker() {
            // Set on the worker thread and read in done(), which runs after doInBackground has
            // returned.
            ODFUException exception = null;
            @Override
            public Object doInBackground() {
                try {
                    boolean isNotDiskConvert = true;
                    // A disk-convert parent passes false for this flag to the service; every other
                    // parent passes true.
                    if (_parent instanceof DiskConvertStatusStep) {
                        isNotDiskConvert = false;
                    }
                    // For any other kind of parent no upgrade is started here, and the worker only
                    // begins polling.
                    if (_parent instanceof ODFUStatusStep || _parent instanceof ODFUStatusMultipleStep || _parent instanceof DiskConvertStatusStep) {
                        List<FirmwareFileInfo> files = new ArrayList<FirmwareFileInfo>();
                        // Only the first file of the list is started; later files are started one
                        // by one from _updateWhenComplete.
                        files.add(fileInfos.get(0));
                        if (isHighParallel)
                            _ODFUService.startHighParallelDFU(files, false, new ArrayList<>(), false, isNotDiskConvert, true);
                        else
                            _ODFUService.startDFU(files, false, new ArrayList<>(), concurrentNum, false, isNotDiskConvert);
                    }
                    // Polling produces the status, progress and timeout callbacks handled by the
                    // listeners registered above.
                    _ODFUService.startPolling();
                } catch (ODFUException e) {
                    this.exception = e;
                    _logger.exception(e);
                }
                return null;
            }

            @Override
            public void done() {
                // On failure the cursor is reset, the overall status is forced to FAILED and the
                // error panel replaces the status display.
                if (exception != null) {
                    _parent.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    _DFUOverallStatusType = DFUConstant.DFUOverallStatusType.FAILED;
                    _showErrorPanel(exception);

                }
            }
        };
        task.execute();
    }

    /**
     * Starts the DFU process for the next firmware file.
     * @param fileInfos
     * @param concurrentNum
     * @param isHighParallel
     */
    private void ODFUStatusGUI_Next_FDF(final List<FirmwareFileInfo> fileInfos, final int concurrentNum,
            final boolean isHighParallel) {
        // Unlike the constructor, this reuses the panes and listeners already in place: it
        // restarts the time-update timer and launches the single file chosen by
        // _updateWhenComplete, then polling again.
        _logger = FxCoreLogManager.getCoreLogger(this);
        _logger.debug("Top of routine.");

        _startTimeUpdateTimer();

        // kick off the DFU process
        FxCoreSwingWorker task = new FxCoreSwingWorker() {
            ODFUException exception = null;
            @Override
            public Object doInBackground() {
                try {
                    boolean isNotDiskConvert = true;
                    if (_parent instanceof DiskConvertStatusStep) {
                        isNotDiskConvert = false;
                    }
                    if (_parent instanceof ODFUStatusStep || _parent instanceof ODFUStatusMultipleStep || _parent instanceof DiskConvertStatusStep) {
                        List<FirmwareFileInfo> files = new ArrayList<FirmwareFileInfo>();
                        // The caller passes a list holding exactly the file at the current index,
                        // so get(0) is that file.
                        files.add(fileInfos.get(0));
                        if (isHighParallel)
                            _ODFUService.startHighParallelDFU(files, false, new ArrayList<>(), false, isNotDiskConvert, true);
                        else
                            _ODFUService.startDFU(files, false, new ArrayList<>(), concurrentNum, false, isNotDiskConvert);
                    }
                    _ODFUService.startPolling();
                } catch (ODFUException e) {
                    this.exception = e;
                    _logger.exception(e);
                }
                return null;
            }

            @Override
            public void done() {
                if (exception != null) {
                    _parent.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    _DFUOverallStatusType = DFUConstant.DFUOverallStatusType.FAILED;
                    _showErrorPanel(exception);

                }
            }
        };
        task.execute();
    }

    /**
     * Registers three listeners on the service. Each callback hands its work to
     * SwingUtilities.invokeLater, so every change to the panes and shared GUI fields happens on
     * the event thread.
     */
    @Override
    protected void _registerODFUListeners() {
        // register disk/overall/progress status status change listener
        _DFUstatusListener = new DFUStatusListener() {
            // The first disk notification is always applied, even when it is null or unchanged;
            // later ones are applied only when isStatusChanged() reports a change.
            protected boolean _diskStatusInitialized = false;

            @Override
            public void onDiskStatusChange(final DFUDisks newDisks) {
                final DFUDisks disks = newDisks;
                // For example, a second notification whose disks report no change is logged and
                // dropped before anything is queued for the event thread.
                if (_diskStatusInitialized && (disks == null || !disks.isStatusChanged())) {
                    _logger.info("Omit the disk status change notification since there is no status change.");
                    return;
                }
                _diskStatusInitialized = true;
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        // A disk notification may be the first event to arrive, so it can be the
                        // one that builds the panes.
                        _initGUIIfNecessary();

                        if (_detailPane == null) {
                            return;
                        }
                        _detailPane.updateDisks(disks);
                        _detailPane.update();
                    }
                });
            }

            @Override
            public void onOverallStatusChange(final DFUOverallStatus status) {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        // Stored before the trial-run and Idle checks, so the field follows the
                        // service even when the display shows nothing.
                        _DFUOverallStatusType = status.getOverallStatus();

                        // no information is shown when either:
                        // 1. this is a trial run
                        // 2. the overall status is Idle and the parent is not a plain ODFU status step
                        if (status.isTrialRun() || (_DFUOverallStatusType == DFUConstant.DFUOverallStatusType.IDLE
                            && !(_parent instanceof ODFUStatusStep && !(_parent instanceof DiskConvertStatusStep)))) {
                            _showInfoUnavailable();
                            return;
                        }

                        // reset cursor
                        _parent.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                        // if the stop cmd has been sent and the overall status is still in progress
                        if (_isODFUStopCmdExecuted && status.isInProgress()) {
                            // change the overall status to Stopping manually
                            status.setOveralStatus(DFUConstant.DFUOverallStatusType.STOPPING.getCode());
                        }

                        _initGUIIfNecessary();
                        _detailPane.updateOverallStatus(status);
                        // Only SUCCESS, FAILED and ABORTED reach _updateWhenComplete, which may
                        // start the next file; the running states only keep the time-update timer
                        // going.
                        switch (_DFUOverallStatusType) {
                            case IDLE:
                                break;
                            case SUCCESS:
                                _updateWhenComplete();
                                // in batch install, we need to remove firmware files in array when this single firmware file succeeded.
                                _removeFirmwareFiles();
                                break;
                            case FAILED:
                            case ABORTED:
                                // disable the progress bar before the completion update
                                _progressPane.disableProgressBar();
                                // update which indicate the succeeded / failed / remaining disks.
                                _updateWhenComplete();
                                break;
                            case RUNNING:
                            case STOPPING:
                                _startTimeUpdateTimer();
                                break;
                            case REBUILDING:
                                // The flag is set here and not cleared anywhere in this class.
                                _isRebuilding = true;
                                _startTimeUpdateTimer();
                                break;
                        }
                        _detailPane.update();
                    }
                });
            }

            @Override
            public void onProgressUpdate(final ProgressInfo progress) {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        // Progress that arrives before the panes exist is dropped; only status
                        // notifications build the GUI.
                        if (!_hasInited) {
                            return;
                        }

                        if (_progressPane == null) {
                            return;
                        }

                        _progressPane.updateProgress(progress.getProgress());

                        _progressPane.updateEstimatedTime(progress.getEstimatedTime());

                        _progressPane.update();

                        // Refreshes the "(index/total)" line with each progress update, which also
                        // restores the count after updateEstimatedTime rewrites that label.
                        if (_parent instanceof ODFUStatusMultipleStep) {
                            // update the firmware file progress display
                            ODFUWizardMultipleData dataModel = (ODFUWizardMultipleData) ((ODFUStatusMultipleStep) _parent).getDataModel();
                            int fileListSize = dataModel.getSelectedFirmwareFilesSize();
                            int fileIndex = dataModel.getCurrentFirmwareFileIndex();
                            ((ProgressPaneMultiple) _progressPane).updateFirmwareFileProgress(fileIndex, fileListSize);
                        }
                    }
                });
            }

        };

        _ODFUService.addStatusListener(_DFUstatusListener);

        // register timeout listener for different timeout case: upgrade timeout, stop timeout and waiting timeout
        _DFUTimeoutListener = new DFUTimeoutListener() {

            @Override
            public void onStopTimeout() {
                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        JNfxMessageBox.showMessage(MessageFormat.format(_rscMgr.getString("DFU_STOPTIMEOUT_MESSAGE"), RegCustomdata.getInstance().getServiceProviderName()), _rscMgr.getString("DFU_TIMEOUT_TITLE"));
                        // After a stop timeout the stop button is enabled again so the user can
                        // retry the stop.
                        _progressPane.setStopButtonState(true);
                    }
                });
            }

            @Override
            public void onUpgradeTimeout(final List<DiskInfo> disksInfo) {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        StringBuilder builder = new StringBuilder();
                        // _timeoutDisks keeps every disk already reported, so each disk appears in
                        // at most one dialog. For example, if disks A and B time out and a later
                        // call reports A and C, the second dialog lists only C.
                        for (DiskInfo di : disksInfo) {
                            if (_timeoutDisks.contains(di)) {
                                continue;
                            }
                            _timeoutDisks.add(di);
                            builder.append(di.getDiskID()).append("\n");
                        }

                        String diskIds = builder.toString();
                        // No dialog is shown when every disk in this call had already been
                        // reported.
                        if (diskIds.equals("")) {
                            return;
                        }

                        JNfxMessageBox.showMessage(MessageFormat.format(_rscMgr.getString("DFU_UPGRADTIMEOUT_MESSAGE"), diskIds),
                                _rscMgr.getString("DFU_TIMEOUT_TITLE"));
                    }

                });

            }

            @Override
            public void onWaitingTimeout() {
                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        JNfxMessageBox.showMessage(_rscMgr.getString("DFU_WAITINGTIMEOUT_MESSAGE"), _rscMgr.getString("DFU_TIMEOUT_TITLE"));
                    }

                });
            }
        };
        _ODFUService.addTimeoutListener(_DFUTimeoutListener);

        // register error listener, listen to all the error occurred during the DFU processing
        _DFUErrorListener = new DFUErrorListener() {
            @Override
            public void onErrorOccured(final ODFUException e) {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        // Errors during processing are shown through _showError without changing
                        // the overall status.
                        _showError(e);
                    }
                });
            }
        };
        _ODFUService.addErrorListener(_DFUErrorListener);
    }

    /**
     * Records the results of the finished firmware file, then either starts the next
     * firmware file or cleans up when none is left.
     */
    private void _updateWhenComplete() {
        // Also used for the single-file case, where it only cleans up and shows the final counts.
        _logger.info("Top of routine.");

        if (_parent instanceof ODFUStatusMultipleStep) {
            ODFUStatusMultipleStep statusStep = (ODFUStatusMultipleStep) _parent;
            ODFUWizardMultipleData dataModel = (ODFUWizardMultipleData) statusStep.getDataModel();
            // Records the outcome of the file that has just ended, before the decision about the
            // next one.
            dataModel.setODFUStatus(_DFUOverallStatusType);

            DFUDisks dfuDisks = _ODFUService.getDFUDisks();
            // The disk lists are read while holding the DFUDisks lock. The counts are added to the
            // model's running totals, so across the batch they sum the results of every file.
            synchronized (dfuDisks) {
                dataModel.addNumOfCompletedDisks(dfuDisks.getCompletedDisks().size());
                dataModel.addNumOfFailedDisks(dfuDisks.getFailedDisks().size());
                dataModel.addNumOfRemainingDisks(dfuDisks.getRemainingDisks().size());
                dataModel.addNumOfNonQualifiedDisks(dfuDisks.getNonQualifiedDisks().size());
            }
            // for kicking off the next firmware file
            int concurrentNum = _batchConcurrentNum;
            boolean isHighParallel = _batchIsHighParallel;

            if (_parent instanceof ODFUStatusMultipleStep) {
                // check to see if we have any more firmware files to process and call ODFUStatusGUI_Next_FDF()
                ODFUWizardMultipleData dataModel2 = (ODFUWizardMultipleData) ((ODFUStatusMultipleStep) _parent).getDataModel();
                int TotalFirmwareFilesFileIndex = dataModel2.getCurrentFirmwareFileIndex();
                int count = 0;
                int TotalFirmwareFiles = dataModel2.getSelectedFirmwareFilesSize();
                // The index is advanced only while it is below the total, so it never passes the
                // total. With 3 files, finishing index 0 moves it to 1, and the file at index 1 is
                // started next; finishing index 2 moves it to 3, which is not below 3, so the
                // batch ends.
                if (TotalFirmwareFilesFileIndex < TotalFirmwareFiles) {
                    dataModel2.bumpCurrentFirmwareFileIndex();
                }
                // then see if there are still FDF left to do
                TotalFirmwareFilesFileIndex = dataModel2.getCurrentFirmwareFileIndex();

                // A FAILED or ABORTED file ends the batch even when files remain.
                if ((TotalFirmwareFilesFileIndex < TotalFirmwareFiles) && (_DFUOverallStatusType != DFUConstant.DFUOverallStatusType.FAILED)
                        && (_DFUOverallStatusType != DFUConstant.DFUOverallStatusType.ABORTED)) {

                    _logger.info("At least one more firmware file to process.");
                    // then prepare the next list of FFI and call ODFUStatusGUI_Next_FDF
                    List<FirmwareFileInfo> newFFI = new ArrayList<FirmwareFileInfo>();
                    // Picks the single selected file whose position equals the new index; newFFI
                    // stays empty only if the list has fewer entries than that.
                    for (FirmwareFileInfo firmwareFile : dataModel2.getSelectedFirmwareFiles()) {
                        if (count == TotalFirmwareFilesFileIndex) {
                            newFFI.add(firmwareFile);
                            break;
                        }
                        count++;
                    }
                    if (newFFI.size() > 0) {
                        // Polling is stopped here because ODFUStatusGUI_Next_FDF starts it again
                        // for the next file.
                        _stopPolling();
                        // we're processing the next FDF
                        if (_progressPane != null) {
                            // reset estimated time and elapsed time
                            this._progressPane._estimatedTime = 0;
                            this._progressPane._lastEstimatedTime = 0;
                            this._detailPane._elapsedTime = 0;
                            if (_parent instanceof ODFUStatusMultipleStep) {
                                ((ProgressPaneMultiple) _progressPane).updateFirmwareFileProgress(TotalFirmwareFilesFileIndex, TotalFirmwareFiles);
                            }
                        }
                        // Runs in a background worker, so this event-thread call returns at once.
                        ODFUStatusGUI_Next_FDF(newFFI, concurrentNum, isHighParallel);
                    }
                } else {
                    _logger.info("Finished last firmware file; time for cleanup.");
                    // Reached after the last file or after a failed or aborted one.
                    cleanUp();
                    // If the panes were never built, no completion details are shown.
                    if (_hasInited) {
                        // update which indicate the succeeded / failed / remaining disks.
                        _progressPane.updateWhenComplete();
                        _detailPane.updateWhenComplete();
                        _progressPane.update();

                        if (_parent instanceof ODFUStatusMultipleStep) {
                            ((ProgressPaneMultiple) _progressPane).updateFirmwareFileProgress(TotalFirmwareFilesFileIndex, TotalFirmwareFiles);
                        }
                    }
                    // Only after the batch has ended can the wizard move on, and the data model
                    // stops reporting the upgrade as in progress.
                    statusStep.setNextButtonState(true);
                    dataModel.setIsODFUInProgress(false);   // ODFU has finished
                }
            }

        } else {
            // A parent that is not a batch step has no file list, so the single run just finishes.
            cleanUp();
            if (_hasInited) {
                // update which indicate the succeeded / failed / remaining disks.
                _progressPane.updateWhenComplete();
                _detailPane.updateWhenComplete();
            }
        }
    }

    /**
     * Initialize the content of the panel, only once.
     * The progress panel has two rows for a firmware install session that is for multiple firmware files.
     */
    @Override
    protected void _initGUIIfNecessary() {
        // _hasInited guards every later call, and onProgressUpdate and updateWhenComplete also
        // check it before touching the panes.
        if (_hasInited) {
            return;
        }

        _hasInited = true;

        // reset the service GUI
        removeAll();

        // Both panes are the batch variants, which the casts to ProgressPaneMultiple elsewhere in
        // this class rely on.
        _progressPane = new ProgressPaneMultiple();
        _detailPane = new DetailPaneMultiple();

        // The progress pane sits above the detail pane in a vertical split.
        _jsp = new UndragableSplitPane(JSplitPane.VERTICAL_SPLIT, _progressPane.getMainPanel(), _detailPane.getMainPanel());
        add(_jsp, BorderLayout.CENTER);

        update();
    }

    /**
     *
     * DetailPaneMultiple
     *
     * This class displays details of the Firmware Upgrade including
     * elapsed time, firmware filename and array status.
     * The update method must be called to display field changes.
     */
    class DetailPaneMultiple extends DetailPane {
        /**
         *
         * Build the details panel and show it.
         */

        DetailPaneMultiple() {
            // Everything is built by DetailPane; this subclass only changes how status and elapsed
            // time are shown.
            super();

        }

        /**
         * Update the overall status.
         *
         * @param status
         *            status of the DFUOverall
         */
        @Override
        public void updateOverallStatus(final DFUOverallStatus status) {
            // A zero elapsed time means this is the first status for the current file, since
            // _updateWhenComplete resets it, so the service value is taken once and later ticks
            // come from increaseElapsedTime.
            if (_elapsedTime == 0) {
                _elapsedTime = status.getElapsedTime();
                if (_parent instanceof ODFUStatusMultipleStep) {
                    ProgressPaneMultiple progPaneMult = (ProgressPaneMultiple) _progressPane;
                    // The batch total is seeded only once, from the first file's first status, and
                    // is never reset afterwards.
                    if (progPaneMult._elapsedTimeTotal == 0) {
                        // set initial time the first time through
                        progPaneMult._elapsedTimeTotal = status.getElapsedTime();
                    }
                }
            }

            // Elapsed time
            String elapsedTimeInString = ODFUUtility.processTime(_elapsedTime, _timeFormat);
            _logger.debug("Elapsed time = " + _elapsedTime);
            _logger.debug("Elapsed time as string = " + elapsedTimeInString);
            _timeElapsedValueLabel.setText(elapsedTimeInString);

            // Started time
            if (status.getStartTime() > 0 &&
                    _timeStartedValueLabel.getText().equals(_retrievingInfoString)) {
                // The current time is passed in seconds, together with the array's clock and the
                // start time.
                String startTimeInString = ODFUUtility.mapTime(status.getArrayTime(), System.currentTimeMillis() / 1000, status.getStartTime(), _timeFormat);
                _timeStartedValueLabel.setText(startTimeInString);
            }

            // firmware name
            String firmwareFileName = status.getFirmwareFileName();
            if (firmwareFileName != null && firmwareFileName.length() > 0) {
                // add revision if any
                String firmwareFileRevision = status.getFirmwareFileRevision();
                // A blank revision leaves only the file name on the label and logs a warning;
                // otherwise the name and the trimmed revision are formatted through the resource
                // pattern.
                if (firmwareFileRevision == null || firmwareFileRevision.trim().length() == 0) {
                    _firmwareFileValueLabel.setText(firmwareFileName);
                    _logger.warning("Unable to get the firmware file revision. Possibe reason is the fdf file is missing on the array. Firmware file name = " + firmwareFileName);
                } else {
                    firmwareFileName = MessageFormat.format(_rscMgr.getString("DFU_FIRMWARE_NAME_VALUE"), firmwareFileName, firmwareFileRevision.trim());
                    _firmwareFileValueLabel.setText(firmwareFileName);
                }
            }

            // update the installing firmware revision
            String firmwareFileRevision = status.getFirmwareFileRevision();
            if (firmwareFileRevision != null && !firmwareFileRevision.isEmpty()) {
                // Gives the disk table the revision being installed, so the rows can show it for
                // this file.
                _diskTableModel.setInstallingFwRevision(firmwareFileRevision);
            }

            // upgrade status
            _upgradeStatusValueLabel.setText(_rscMgr.getString(status.getOverallStatus().getRscKey()));

        }

        /**
         * Add a second to the elapsed time and update the elapsed time display.
         */
        @Override
        public void increaseElapsedTime() {
            // The per-file time stops once the file reaches SUCCESS, FAILED or ABORTED.
            if (_DFUOverallStatusType != DFUConstant.DFUOverallStatusType.SUCCESS &&
                    _DFUOverallStatusType != DFUConstant.DFUOverallStatusType.FAILED &&
                    _DFUOverallStatusType != DFUConstant.DFUOverallStatusType.ABORTED) {
                // Adds 1000 per call, which matches the one-second tick this method is documented
                // for.
                _elapsedTime += 1000;
                _timeElapsedValueLabel.setText(ODFUUtility.processTime(_elapsedTime, _timeFormat));
            }

            if (_parent instanceof ODFUStatusMultipleStep) {
                ProgressPaneMultiple progPaneMult = (ProgressPaneMultiple) _progressPane;
                // The batch total keeps growing on every tick, whatever the per-file status, so it
                // also covers the gap between files.
                progPaneMult._elapsedTimeTotal += 1000;
                // update the firmware file progress display
                ODFUWizardMultipleData dataModel = (ODFUWizardMultipleData) ((ODFUStatusMultipleStep) _parent).getDataModel();
                int fileListSize = dataModel.getSelectedFirmwareFilesSize();
                int fileIndex = dataModel.getCurrentFirmwareFileIndex();
                progPaneMult.updateFirmwareFileProgress(fileIndex, fileListSize);
            }
        }
    }

    /**
     *
     * ProgressPaneMultiple
     *
     * This class displays the progress pane containing:
     * An Overall Progress Bar and a Stop Button
     * Estimated time remaining.
     *
     * The update method must be called to display field changes.
     */
    class ProgressPaneMultiple extends ProgressPane {

        private TitledBorder _firmwareFileProgressBorder;
        private JPanel _totalFirmwareFilePanel;
        private String _titleFirmwareFiles;
        /**
         * Batch-wide elapsed time, seeded by DetailPaneMultiple and increased on every tick; it
         * survives the per-file resets.
         */
        private long _elapsedTimeTotal = 0;
        /**
         * Created only for a batch parent; on other parents it stays null.
         */
        private JLabel _FileCountAndElapsedTime;

        /**
         *
         * Build the progress panel and show it.
         */

        ProgressPaneMultiple() {
            super();
        }

        public void updateFirmwareFileProgress(int currentFileIndex, int firmwareFilesTotal) {
            // update the firmware file count and the total elapsed time

            String elapsedTotal = ODFUUtility.processTime(_elapsedTimeTotal, _timeFormat);
            // With index 2, total 3 and a title T, the label reads "T (2/3)" followed by the
            // total-elapsed label and the formatted time.
            _FileCountAndElapsedTime.setText(_titleFirmwareFiles + " (" + currentFileIndex + "/" + firmwareFilesTotal + ")" + "  " + _rscMgr.getString("DFU_TOTAL_TIME_ELAPSED") + "  " + elapsedTotal);
            _totalFirmwareFilePanel.repaint();
        }

        /**
         * Build the progress panel.
         */
        @Override
        protected void _initGUI() {
            // Builds the pane's own components, including the stop button and the batch row.
            _stopBtn = new JButton(_rscMgr.getString("STOP_BUTTON"));

            _stopBtn.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    int ret = JNfxMessageBox.showConfirmationMessage(_rscMgr.getString("DFU_STOP_MESSAGE"), _rscMgr.getString("DFU_STOP_TITLE"));
                    // 16 is the confirmation result for "yes"
                    if (ret == 16) {
                        // disable stop button
                        setStopButtonState(false);

                        FxCoreSwingWorker stopWorker = new FxCoreSwingWorker() {
                            ODFUException exception = null;
                            @Override
                            public Object doInBackground() {
                                try {
                                    // The flag is set only after cancelDFU returns without
                                    // throwing, so a failed cancel never turns a running status
                                    // into STOPPING.
                                    _ODFUService.cancelDFU();
                                    // while the user is deciding to stop the dfu, the DFU may have finished; in that case,
                                    // once _isODFUStopCmdExecuted is true and the overall status is still alive, it is a
                                    // false DFU alive and the overall status is changed to stopping manually.
                                    _isODFUStopCmdExecuted = true;
                                } catch (ODFUException e) {
                                    this.exception = e;
                                    _logger.exception(e);
                                }
                                return null;
                            }

                            @Override
                            public void done() {
                                if (exception != null) {
                                    // The error is shown and the button enabled again, because the
                                    // upgrade may still be running.
                                    _showError(exception);
                                    setStopButtonState(true);
                                }
                            }
                        };
                        stopWorker.execute();
                    }
                }
            });

            _overallProgressBar = new JProgressBar();
            _overallProgressBar.setMaximum(100);
            _overallProgressBar.setStringPainted(true);

            _overallPanel = new JPanel(new BorderLayout());

            _title = _rscMgr.getString("OVERALL_PROGRESS_TITLE");
            _overallBorder = BorderFactory.createTitledBorder(_title);
            _overallPanel.setBorder(_overallBorder);
            _overallPanel.add(_overallProgressBar, BorderLayout.CENTER);
            _overallPanel.add(_stopBtn, BorderLayout.EAST);

            // A batch parent gets a two-row grid with the file-count row above the overall bar;
            // any other parent gets a single row.
            if (_parent instanceof ODFUStatusMultipleStep) {
                _totalFirmwareFilePanel = new JPanel(new BorderLayout());
                _titleFirmwareFiles = _rscMgr.getString("FIRMWARE_FILE_PROGRESS_TITLE");
                _FileCountAndElapsedTime = new JLabel();
                _FileCountAndElapsedTime.setText(_titleFirmwareFiles + " " + _rscMgr.getString("DFU_TOTAL_TIME_ELAPSED"));

                _firmwareFileProgressBorder = BorderFactory.createTitledBorder("");
                _totalFirmwareFilePanel.setBorder(_firmwareFileProgressBorder);
                _totalFirmwareFilePanel.add(_FileCountAndElapsedTime, BorderLayout.WEST);

                _progressContainer = new JPanel(new GridLayout(2, 1));
                _progressContainer.add(_totalFirmwareFilePanel);
            } else {
                _progressContainer = new JPanel(new GridLayout(1, 1));
            }
            _progressContainer.add(_overallPanel);
            // Keeps the progress rows from growing past their preferred size.
            _progressContainer.setMaximumSize(_progressContainer.getPreferredSize());
        }

        /**
         * Update the estimated time.
         *
         * @param estimatedTime
         *            The estimated time.
         */
        @Override
        public void updateEstimatedTime(long estimatedTime) {
            // The same estimate as last time leaves the border title unchanged.
            if (_lastEstimatedTime == estimatedTime) {
                // nothing changed
                return;
            }

            _estimatedTime = estimatedTime;
            _lastEstimatedTime = _estimatedTime;
            // The remaining time is appended to the overall progress title.
            _overallBorder.setTitle(_title + ODFUUtility.processTime(_estimatedTime, _timeFormat));
            if (_parent instanceof ODFUStatusMultipleStep) {
                // This drops the "(index/total)" count from the label; onProgressUpdate calls
                // updateFirmwareFileProgress right after, which puts the count back.
                _FileCountAndElapsedTime.setText((_titleFirmwareFiles + ODFUUtility.processTime(_elapsedTimeTotal, _timeFormat)));
            }
        }

    }

}
