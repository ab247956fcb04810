/*
 * Shows the live status of a disk firmware upgrade run as a Swing panel, and writes the outcome
 * back into the hosting wizard step. The constructor shows a waiting message, registers status,
 * timeout and error listeners on the service, and then starts the upgrade and polling on a
 * background worker. Service callbacks are passed to the event thread with invokeLater. The first
 * disk or overall-status notification builds a split view, with a ProgressPane above a DetailPane
 * whose tree table is backed by DiskTreeTableModel. A one-second Swing timer moves the elapsed and
 * estimated times forward between polls. When a final status or a fatal error arrives, cleanUp
 * stops the timer and polling and removes the listeners, and the counts and status are copied into
 * the wizard data.
 */
package com.emc.navisphere.gui.plugins.siw.odfu;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.guitoolkit.table.renderers.FxDisplayableCellRenderer;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.DiskConvert.ConversionDisks;
import com.emc.navisphere.gui.plugins.siw.DiskConvert.ConversionSummary;
import com.emc.navisphere.gui.plugins.siw.DiskConvert.DiskConvertStatusStep;
import com.emc.navisphere.gui.plugins.siw.DiskConvert.DiskConvertWizardData;
import com.emc.navisphere.gui.plugins.siw.common.ISiwConstants;
import com.emc.navisphere.gui.plugins.siw.common.ui.WaitingMessagePanel;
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
import com.emc.navisphere.gui.plugins.utilities.ResourceUtil;
import com.emc.navisphere.gui.plugins.utilities.UndragableSplitPane;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryUtility;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;

public class ODFUStatusGUI extends FxPanel {

    /**
     * Resource bundle shared by every instance and the nested types. All user-visible text, icons
     * and time formats come from it.
     */
    protected static final JNfxResourceManager _rscMgr = new JNfxResourceManager("DFUStatus");

    /**
     * Placeholder shown in value labels and row titles until real data arrives. Later code
     * compares label text against this exact string to tell whether a field was ever filled, so it
     * is also used as a marker.
     */
    protected static String _retrievingInfoString = _rscMgr.getString("DFU_RETRIEVING_INFORMATION");

    /**
     * Replaces any placeholder still showing when the run ends, or when the status turns out to be
     * unusable.
     */
    protected static String _inforUnavailable = _rscMgr.getString("DFU_INFORMATION_UNAVAILABLE");
    
    /**
     * Format pattern handed to ODFUUtility for every elapsed, estimated and start-time string in
     * this panel.
     */
    protected static String _timeFormat = _rscMgr.getString("DFU_TIME_DISPLAY_FMT");

    // Suffix of the ODFU report log file name
    protected static final String REPORT_LOG_FILE = "_report.txt";

    /**
     * These are null until _initGUIIfNecessary runs. Callbacks that touch the panes either check
     * _hasInited first or call the initializer before using them.
     */
    protected UndragableSplitPane _jsp;
    protected ProgressPane _progressPane;
    protected DetailPane _detailPane;
    protected FxPanel _parent;
    protected AbstractService _ODFUService;
    protected DFUStatusListener _DFUstatusListener;
    protected DFUTimeoutListener _DFUTimeoutListener;
    protected DFUErrorListener _DFUErrorListener;
    /**
     * Becomes true once the split view has been built, and is never cleared. Progress updates and
     * the completion refresh are skipped while it is false.
     */
    protected boolean _hasInited = false;
    /**
     * Created lazily by _startTimeUpdateTimer and reused after being stopped. It ticks every
     * GUI_UPDATE_PERIOD_IN_MILLISEC.
     */
    protected Timer _timer;
    protected static final int GUI_UPDATE_PERIOD_IN_MILLISEC = 1000;
    protected IFxCoreLogger _logger = null;
    /**
     * Set when a REBUILDING status arrives. While it is true, the timer keeps advancing the
     * elapsed time but no longer counts the estimated time down.
     */
    protected boolean _isRebuilding = false;

    /**
     * Last overall status seen. Error handling also sets it to FAILED, and _updateWhenComplete
     * copies it into the wizard data.
     */
    protected DFUConstant.DFUOverallStatusType _DFUOverallStatusType = DFUConstant.DFUOverallStatusType.IDLE;

    /**
     * Exceptions currently being handled by _showError. An equal exception reported again while
     * one is in progress is ignored instead of producing a second panel or dialog.
     */
    protected Set<ODFUException> _exceptions = new HashSet<ODFUException>();

    /**
     * Disks already reported in an upgrade-timeout dialog, so that each disk is reported at most
     * once per run. DiskInfo equality decides what counts as the same disk.
     */
    protected List<DiskInfo> _timeoutDisks = new ArrayList<DiskInfo>();
    
    /**
     * Set only after cancelDFU returns without throwing. From then on, any in-progress overall
     * status is relabelled STOPPING.
     */
    protected boolean _isODFUStopCmdExecuted = false;
    
    public ODFUStatusGUI(FxPanel parent, AbstractService ODFUService) {
    	// Monitor-only form: files is null, there is no parallel limit and the high-parallel flag
    	// is off. The upgrade itself is started only when the parent is one of the two status
    	// steps.
    	this(parent, ODFUService, null, -1, false);
    }

    public ODFUStatusGUI(int parallelLimit) {
    	
    }
    
    /**
     * Listeners are registered before the worker starts, so no notification raised by startDFU or
     * startPolling can arrive before a listener is attached.
     */
    public ODFUStatusGUI(final FxPanel parent, AbstractService ODFUService, final List<FirmwareFileInfo> files, final int parallelLimit, final boolean isHighParallel) {
        _parent = parent;
        _ODFUService = ODFUService;
        setLayout(new BorderLayout());
        setPreferredSize(new Dimension(600, 450));
        _logger = FxCoreLogManager.getCoreLogger(this);

        _showInitMsg();
        _registerODFUListeners();

		// Runs the blocking service calls off the event thread. done runs on the event thread and
		// is the only place here that reacts to a start failure.
		FxCoreSwingWorker worker = new FxCoreSwingWorker() {

			ODFUException exception = null;

			public Object doInBackground() {
				boolean bRemoveFirmware = true;
			
				try {
				    // For the disk-conversion step the service is told not to remove firmware.
				    // After a successful run, _removeFirmwareFiles decides whether to delete the
				    // selected file.
				    if( _parent instanceof DiskConvertStatusStep )
				        bRemoveFirmware = false;
	                // Any other parent skips starting a run and only polls, which shows the state
	                // of an upgrade that is already running.
	                if( _parent instanceof ODFUStatusStep || _parent instanceof DiskConvertStatusStep ) {
	                	if(isHighParallel)
	                		_ODFUService.startHighParallelDFU(files, false, new ArrayList<>(), false, bRemoveFirmware, true);
	                	else
	                		_ODFUService.startDFU(files, false, new ArrayList<>(), parallelLimit, false, bRemoveFirmware);
	                }
	                
	                // Polling starts only if the start call did not throw. A failed start skips
	                // polling, because the exception jumps straight to the catch.
	                _ODFUService.startPolling();
				} catch (ODFUException e) {
					exception = e;
					_logger.exception(e);
				}

				return null;
			}

			public void done() {
				// A start or poll failure ends the run here. The status is forced to FAILED and
				// _showErrorPanel both cleans up and records the outcome in the wizard data.
				if (exception != null) {
		            _parent.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		            _DFUOverallStatusType = DFUConstant.DFUOverallStatusType.FAILED;
					_showErrorPanel(exception);
				}

			}
		};
		worker.execute();
    }

    /**
     * Deletion happens only for a disk-conversion parent whose wizard data asks for the firmware
     * to be protected, and only when _isRemoveAllowed passes. A failed delete is logged and
     * otherwise ignored.
     */
    protected void _removeFirmwareFiles() {
        if( _parent instanceof DiskConvertStatusStep ) {
            ODFUWizardData wizData = (ODFUWizardData)((DiskConvertStatusStep)_parent).getDataModel();
            if( wizData.needProtectFirmware() ) {
                if( _isRemoveAllowed(wizData) ) {
                    List<FirmwareFileInfo> files = new ArrayList<FirmwareFileInfo>();
                    files.add(wizData.getSelectedFirmwareFile());
                    try {
                        _ODFUService.deleteFirmwareFile(files);
                    } catch( ODFUException e ) {
                        _logger.exception("Failed to delete the firmware files: " + e.getMessage(), e);
                    }
                }
            }
        }
    }
    
    /**
     * Returns true only when the non-qualified, failed and remaining disk lists are all empty. For
     * example, counts of 0, 1 and 0 set the local flag to true, so the method returns false and
     * the firmware file is kept.
     */
    protected boolean _isRemoveAllowed(ODFUWizardData data) {
    	boolean isRemoveAllowed = false;

        int numOfNonQualifiedDisks = _ODFUService.getDFUDisks().getNonQualifiedDisks().size();
        int numOfFailedDisks = _ODFUService.getDFUDisks().getFailedDisks().size();
        int numOfRemainingDisks = _ODFUService.getDFUDisks().getRemainingDisks().size();

        if (numOfNonQualifiedDisks > 0 || numOfFailedDisks > 0 || numOfRemainingDisks > 0) {
            isRemoveAllowed = true;
        }

        return !isRemoveAllowed;
    }

    /**
     * Creates the three listener objects and keeps them in fields, so that
     * _deregisterODFUListeners can remove these same instances later.
     */
    protected void _registerODFUListeners() {
        _DFUstatusListener = new DFUStatusListener() {

            // Lets the very first notification through even when it is null or reports no change,
            // so the view gets built as soon as disk data starts flowing.
            protected boolean _diskStatusInitialized = false;

            public void onDiskStatusChange(DFUDisks disks) {
                if (_diskStatusInitialized && (disks == null || !disks.isStatusChanged())) {
                    _logger.info("Omit the disk status change notification since there is no status change.");
                    return;
                }
                _diskStatusInitialized = true;

                // Copied into a final local so that the Runnable can capture it. The GUI work
                // itself runs later on the event thread.
                final DFUDisks newDisks = disks;
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        _initGUIIfNecessary();
                        // A null _detailPane cannot follow _initGUIIfNecessary. The check only
                        // stops the update from running against a pane that was never built.
                        if (null == _detailPane) {
                            return;
                        }
                        _detailPane.updateDisks(newDisks);
                        _detailPane.update();
                    }
                });
            }

            public void onOverallStatusChange(DFUOverallStatus status) {
                final DFUOverallStatus newStatus = status;

                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {

                        // The status is stored before the idle or trial check, so even an ignored
                        // status is what _updateWhenComplete records later.
                        _DFUOverallStatusType = newStatus.getOverallStatus();

                        // An idle status is only shown by a plain ODFU status step
                        if (newStatus.isTrialRun()
                                || (_DFUOverallStatusType == DFUConstant.DFUOverallStatusType.IDLE
                                && !(_parent instanceof ODFUStatusStep && !(_parent instanceof DiskConvertStatusStep)))) {
                            _showInfoUnavailable();
                            return;
                        }

                        _parent.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                        // After the stop command has gone through, a status that still reports
                        // progress is shown as STOPPING. The stored _DFUOverallStatusType is left
                        // at the value received from the service.
                        if (_isODFUStopCmdExecuted && newStatus.isInProgress()) {
                        	newStatus.setOveralStatus(DFUConstant.DFUOverallStatusType.STOPPING.getCode());
                        }
                        
                        // Must come before the pane calls below, because the first overall status
                        // can arrive before any disk notification.
                        _initGUIIfNecessary();

                        _detailPane.updateOverallStatus(newStatus);
                        // Final states (SUCCESS, FAILED, ABORTED) go through _updateWhenComplete,
                        // which stops the timer and detaches these listeners. Running states start
                        // or resume the one-second timer.
                        switch (_DFUOverallStatusType) {
                            case REBUILDING:
                                _isRebuilding = true;
                                _startTimeUpdateTimer();
                                break;
                            case SUCCESS:
                                _updateWhenComplete();
                                // Runs after _updateWhenComplete, so the disk lists it checks are
                                // the final ones.
                                _removeFirmwareFiles();
                                break;
                            case FAILED:
                            	_progressPane.disableProgressBar();                            	
                                _updateWhenComplete();
                                break;
                            case ABORTED:
                            	_progressPane.disableProgressBar();
                                _updateWhenComplete();
                                break;
                            case RUNNING:
                            case STOPPING:
                                _startTimeUpdateTimer();
                                break;
                            case IDLE:
                                break;
                            default:
                                break;
                        }
                        _detailPane.update();
                    }
                });
            }

            public void onProgressUpdate(ProgressInfo progress) {
                final ProgressInfo p = progress;
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        // Progress that arrives before the first status notification is dropped.
                        // The next poll after the view exists supplies fresh values.
                        if (!_hasInited) {
                            return;
                        }
                        if (null == _progressPane) {
                            return;
                        }

                        _progressPane.updateProgress(p.getProgress());
                        _progressPane.updateEstimatedTime(p.getEstimatedTime());
                        _progressPane.update();
                    }
                });
            }
        };
        _ODFUService.addStatusListener(_DFUstatusListener);

        // Each callback only shows a message on the event thread. None of them changes the run
        // state apart from re-enabling the Stop button.
        _DFUTimeoutListener = new DFUTimeoutListener() {
            // 1. Stop timeout
            public void onStopTimeout() {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        JNfxMessageBox.showMessage(
                            MessageFormat.format(_rscMgr.getString("DFU_STOPTIMEOUT_MESSAGE"),
                            RegCustomdata.getInstance().getServiceProviderName()),
                            _rscMgr.getString("DFU_TIMEOUT_TITLE"));
                        // The stop request timed out, so the user may press Stop again. The stop
                        // handler disabled the button before sending the cancel command.
                        _progressPane.setStopButtonState(true);
                    }
                });
            }

            // 2. Upgrade timeout
            public void onUpgradeTimeout(final List<DiskInfo> disksInfo) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        // Gathers only disks not reported before, one ID per line. Example: a
                        // first call with d1 and d2 reports both, and a later call with d2 and d3
                        // reports only d3.
                        final StringBuilder builder = new StringBuilder();
                        for (DiskInfo info : disksInfo) {
                            if (_timeoutDisks.contains(info)) {
                                continue;
                            }
                            _timeoutDisks.add(info);
                            builder.append(info.getDiskID()).append("\n");
                        }

                        final String ids = builder.toString();
                        // When every disk in the batch was already reported, no dialog is shown.
                        if (ids.equals("")) {
                            return;
                        }

                        JNfxMessageBox.showMessage(
                            MessageFormat.format(_rscMgr.getString("DFU_UPGRADTIMEOUT_MESSAGE"), ids),
                            _rscMgr.getString("DFU_TIMEOUT_TITLE"));
                    }
                });
            }

            // 3. waiting timeout
            public void onWaitingTimeout() {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        JNfxMessageBox.showMessage(_rscMgr.getString("DFU_WAITINGTIMEOUT_MESSAGE"),
                            _rscMgr.getString("DFU_TIMEOUT_TITLE"));
                    }
                });
            }
        };
        _ODFUService.addTimeoutListener(_DFUTimeoutListener);

        _DFUErrorListener = new DFUErrorListener() {
            public void onErrorOccured(final ODFUException e) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        // The error may be reported from a background thread, so _showError and
                        // everything it changes runs on the event thread.
                        _showError(e);
                    }
                });
            }
        };
        _ODFUService.addErrorListener(_DFUErrorListener);
    }

    /**
     * Stops timer, polling and listeners first, so no later callback can overwrite the final view.
     * The panes are refreshed only if they were ever built.
     */
    private void _updateWhenComplete() {
        cleanUp();
        if (_hasInited) {
            _progressPane.updateWhenComplete();
            _detailPane.updateWhenComplete();
        }

        ODFUWizardData data = null;
        if (_parent instanceof ODFUStatusStep) {
            ODFUStatusStep step = (ODFUStatusStep)_parent;
            data = (ODFUWizardData)step.getDataModel();

            data.setODFUStatus(_DFUOverallStatusType);

            // The count snapshot and the conversion report are taken while holding the lock on the
            // disk object. loadData locks the same object while it rebuilds the tree.
            DFUDisks disks = _ODFUService.getDFUDisks();
            synchronized (disks) {
                data.setNumOfCompletedDisks(disks.getCompletedDisks().size());
                data.setNumOfFailedDisks(disks.getFailedDisks().size());
                data.setNumOfRemainingDisks(disks.getRemainingDisks().size());
                data.setNumOfNonQualifiedDisks(disks.getNonQualifiedDisks().size());

                if (_parent instanceof DiskConvertStatusStep) {
                    // The conversion report is added to the summary before the summary is written
                    // out, so the written file includes this run's disks.
                    _updateConversionReport((DiskConvertWizardData)data, disks);
                    ((DiskConvertWizardData)data).setEndTime(new Date(System.currentTimeMillis()));
                    _outputToRepository((DiskConvertWizardData)data);
                }
            }

            // Marks the run as finished and lets the wizard move on. This branch applies only to
            // ODFUStatusStep parents.
            data.setIsODFUInProgress(false);
            step.setNextButtonState(true);
        }
    }

    /**
     * Appends the conversion summary to a new file in the repository Logs location. The name is
     * the current millisecond count plus REPORT_LOG_FILE, so a count of 123456789 gives
     * 123456789_report.txt. Write failures are logged, not thrown.
     */
    protected void _outputToRepository(DiskConvertWizardData data) {
        FileOutputStream os = null;
        try {
            // write the report to the logs location of the SMS repository
            File dir = new File(SMSRepositoryUtility.getWorkingLocation("Logs"));

            // get the individual report and write it to the repository
            String report = String.valueOf(System.currentTimeMillis()) + REPORT_LOG_FILE;
            File fn = new File(dir, report);
            os = new FileOutputStream(fn, true);
            ConversionSummary summary = data.getConversionSummary();
            if (os != null) {
                // getBytes uses the platform default charset.
                os.write(summary.generateSummaryContent().getBytes());
            }
        } catch (FileNotFoundException e) {
            _logger.exception(e);
        } catch (IOException e) {
            _logger.exception(e);
        }

        // Closing is done separately so that the stream is closed even after a write failure. A
        // failing close is only logged.
        try {
            if (os != null) {
                os.close();
            }
        } catch (IOException e) {
            _logger.exception(e);
        }
    }

    /**
     * Records, under the selected firmware file name, a snapshot of the completed disks (for the
     * current conversion mode) and the failed, non-qualified and remaining disks.
     */
    protected void _updateConversionReport(DiskConvertWizardData data, DFUDisks disks) {
        String fwName = data.getSelectedFirmwareFile().getName();
        DiskConvertWizardData.ConversionMode convertMode = data.getConversionMode();

        ConversionDisks conversionDisks = new ConversionDisks();
        conversionDisks.setConversionMode(convertMode);
        conversionDisks.addCompletedDisks(convertMode, disks.getCompletedDisks());
        conversionDisks.setFailedDisks(disks.getFailedDisks());
        conversionDisks.setNonQualifiedDisks(disks.getNonQualifiedDisks());
        conversionDisks.setRemainingDisks(disks.getRemainingDisks());

        data.getConversionSummary().addConversionFWDisks(fwName, conversionDisks);
    }

    /**
     * Removes the exact listener instances stored by _registerODFUListeners. It can run more than
     * once, because cleanUp may be called several times.
     */
    protected void _deregisterODFUListeners() {
        if (_ODFUService == null) {
            return;
        }
        _ODFUService.removeStatusListener(_DFUstatusListener);
        _ODFUService.removeTimeoutListener(_DFUTimeoutListener);
        _ODFUService.removeErrorListener(_DFUErrorListener);
    }

    /**
     * Disables Next for both status-step types while a run is pending, sets a wait cursor and
     * shows a waiting panel. The panel is replaced later by removeAll in whichever view comes
     * next.
     */
    protected void _showInitMsg() {
        if (_parent instanceof ODFUStatusStep) {
            ((ODFUStatusStep)_parent).setNextButtonState(false);
        }
        if (_parent instanceof DiskConvertStatusStep) {
            ((DiskConvertStatusStep)_parent).setNextButtonState(false);
        }
        _parent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        add(new WaitingMessagePanel(), BorderLayout.NORTH);
    }

    /**
     * Before the split view exists, this returns the DFU_PERCENTAGE pattern filled with "0".
     */
    public String getPercentComplete() {
        if (_progressPane == null) {
        	return MessageFormat.format(_rscMgr.getString("DFU_PERCENTAGE"), "0");
        }
        
        return _progressPane.getPercentComplete();
    }

    /**
     * Ends monitoring and replaces the whole panel with an icon and a message. For an ODFU status
     * step it also finishes the wizard state and enables Next.
     */
    protected void _showInfoUnavailable() {
        cleanUp();
        removeAll();
        _parent.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        if (_parent instanceof ODFUStatusStep) {
            // The outcome is unknown, so the finish step is given FAILED rather than no status.
            ODFUWizardData data = (ODFUWizardData)((ODFUStatusStep)_parent).getDataModel();
            data.setODFUStatus(DFUConstant.DFUOverallStatusType.FAILED);
            data.setIsODFUInProgress(false);
            ((ODFUStatusStep)_parent).setNextButtonState(true);
        }

        JPanel messagePanel = new JPanel(new BorderLayout());

        ImageIcon icon = _rscMgr.getIcon("DFU_INFO_UNAVAILABLE_ICON");
        JLabel imageLabel = new JLabel();
        imageLabel.setOpaque(true);        
        imageLabel.setIcon(icon);
        imageLabel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));

        String htmlErrorMsg = _rscMgr.getString("DFU_INFO_UNAVAILABLE_MESSAGE");
        JLabel label = new JLabel(htmlErrorMsg);
        label.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 20));
        label.setHorizontalAlignment(SwingConstants.LEFT);

        messagePanel.add(imageLabel, BorderLayout.WEST);
        messagePanel.add(label, BorderLayout.CENTER);

        add(messagePanel, BorderLayout.CENTER);
        update();
    }
    
    /**
     * Shows the message in a modal dialog and leaves the panel as it is. It is used only for
     * cancel failures.
     */
    protected void _showErrorDialog(ODFUException exception) {
        String title = _rscMgr.getString("DFU_ERROR_DIALOG_TITLE");
        JNfxMessageBox.showErrorMessage(exception.getLocalizedMessage(), title);
    }

    /**
     * Calls _updateWhenComplete first, which cleans up and stores the current status in the wizard
     * data. The caller sets that status to FAILED beforehand.
     */
    protected void _showErrorPanel(ODFUException exception) {
        _updateWhenComplete();

        removeAll();

        ImageIcon icon = _rscMgr.getIcon("DFU_FAILED_LARGE_ICON");
        JLabel imageLabel = new JLabel();
        imageLabel.setOpaque(true);        
        imageLabel.setIcon(icon);
        imageLabel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));

        String htmlErrorMsg = null;
        // A null exception, which comes from _showError(null), falls back to the generic error
        // text from the bundle.
        if (exception != null) {
            htmlErrorMsg = exception.getLocalizedMessage();
        } else {
            htmlErrorMsg = _rscMgr.getString("DFU_ERROR_MESSAGE");
        }
        JLabel label = new JLabel(ResourceUtil.formatToHtmlString(htmlErrorMsg));

        // Changes the panel's layout from BorderLayout to GridBagLayout. The icon sits in a fixed
        // column and the message takes any extra width.
        setLayout(new GridBagLayout());

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx = 0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.weighty = 0;
        gbc.gridwidth = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridx = 0;
        gbc.gridy = 0;
        add(imageLabel, gbc);

        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        add(label, gbc);
        update();
    }

    protected void _showError(ODFUException e) {
        _parent.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        // A null error goes straight to the error panel and does not change _DFUOverallStatusType.
        if (null == e) {
            this._showErrorPanel(null);
            return;
        }

        // Set.add returns false when an equal exception is already being handled. The entry is
        // removed at the end, so the same error can be shown again later.
        if (!_exceptions.add(e)) {
            return;
        }

        // Start, device-list and status-retrieval failures end the run with the error panel. A
        // cancel failure only shows a dialog, because the run continues. Any other code is
        // ignored.
        switch (e.getCode()) {
            case START_ODFU_FAILED:
			case GET_ALL_DISK_DEVICES_FAILED:
			case GET_OVERALL_STATUS_FAILED:
			case GET_DISK_STATUS_FAILED:
                _DFUOverallStatusType = DFUConstant.DFUOverallStatusType.FAILED;
                this._showErrorPanel(e);
                break;
            case CANCEL_ODFU_FAILED:
                this._showErrorDialog(e);
                break;
			default:
				break;
        }
        // _showErrorPanel may already have emptied the set through cleanUp, so this remove may
        // find nothing.
        _exceptions.remove(e);
    }

    /**
     * Builds the split view once, on the first status or disk notification. removeAll first drops
     * the waiting panel added by _showInitMsg.
     */
    protected void _initGUIIfNecessary() {
        if (_hasInited) {
            return;
        }
        _hasInited = true;

        removeAll();

        _progressPane = new ProgressPane();
        _detailPane = new DetailPane();

        _jsp = new UndragableSplitPane(JSplitPane.VERTICAL_SPLIT, _progressPane.getMainPanel(), _detailPane.getMainPanel());

        add(_jsp, BorderLayout.CENTER);
        update();
    }

    public void update() {
        revalidate();
        repaint();
    }

    /**
     * stopPolling runs on a worker thread so the event thread is not blocked. Nothing is done when
     * it completes.
     */
    protected void _stopPolling() {
        if (_ODFUService == null) {
            return;
        }

        FxCoreSwingWorker worker = new FxCoreSwingWorker() {

            public Object doInBackground() {

                _ODFUService.stopPolling();

                return null;
            }

            public void done() {

            }
        };
        worker.execute();
    }

    /**
     * Can be called more than once. The timer and listener steps check their state, but each call
     * starts a new worker to stop polling.
     */
    public void cleanUp() {
        _stopTimer();
        _deregisterODFUListeners();
        if( _exceptions != null )
        	_exceptions.clear();
        if( _timeoutDisks != null )
        	_timeoutDisks.clear();
        _stopPolling();
    }

    /**
     * A running timer is left as it is, a stopped one is restarted, and only the first call
     * creates it. Example: RUNNING followed by STOPPING starts the timer once.
     */
    protected void _startTimeUpdateTimer() {
        if (_timer != null && _timer.isRunning()) {
            return;
        }
        if (_timer != null) {
            _timer.start();
            return;
        }

        AbstractAction action = new AbstractAction() {
            public void actionPerformed(ActionEvent event) {
                // While the run is rebuilding, only the elapsed time moves forward.
                if (!_isRebuilding) {
                    _progressPane.decreaseEstimatedTime();
                }
                _detailPane.increaseElapsedTime();
            }
        };
        _timer = new Timer(GUI_UPDATE_PERIOD_IN_MILLISEC, action);
        _timer.start();
    }

    protected void _stopTimer() {
        if (_timer != null && _timer.isRunning()) {
            _timer.stop();
        }
    }

    /**
     * Lower half of the view: a summary grid (start time, elapsed time, firmware, status) above a
     * tree table of disks grouped by state. Every label starts with the placeholder text.
     */
    class DetailPane {
        protected DiskTreeTableModel _diskTableModel;
        protected FxPanel _mainPanel;
        protected JPanel _summaryPanel;
        protected JPanel _diskInfoPanel;
        protected TitledBorder _diskBorder;
        protected JLabel _timeStartedLabel;
        protected JLabel _timeStartedValueLabel;
        protected JLabel _upgradeStatusLabel;
        protected JLabel _upgradeStatusValueLabel;
        protected JLabel _timeElapsedLabel;
        protected JLabel _timeElapsedValueLabel;
        protected JLabel _firmwareFileLabel;
        protected JLabel _firmwareFileValueLabel;
        /**
         * Local elapsed-time counter. It is seeded once from the service and then advanced by the
         * timer, so later service values do not move it.
         */
        protected long _elapsedTime = 0;

        public DetailPane() {
            _initGUI();
        }

        private void _initGUI() {
            _initSummaryPanel();
            _initDiskInfoPanel();

            _mainPanel = new FxPanel();
            _mainPanel.setLayout(new BorderLayout());
            _mainPanel.add(_summaryPanel, BorderLayout.NORTH);
            _mainPanel.add(_diskInfoPanel, BorderLayout.CENTER);
        }

        /**
         * Sorting and the filter, button and selection panels are turned off, so the table shows
         * only the fixed group rows and their disks. Every column uses the bold-aware renderer.
         */
        protected void _initDiskInfoPanel() {
            _diskTableModel = new DiskTreeTableModel();
            FxTableControl tableControl = new FxTableControl(_diskTableModel);
            tableControl.getTable().setSortable(false);
            tableControl.initialize();
            tableControl.getFilterPanel().setVisible(false);
            tableControl.getButtonPanel().setVisible(false);
            tableControl.getSelectionPanel().getSelectedPanel().setVisible(false);
            tableControl.getSelectionPanel().getFilteredPanel().setVisible(false);

            FxDefaultTable table = tableControl.getTable();
            table.getColumnModel().getColumn(0).setPreferredWidth(180);
            table.getColumnModel().getColumn(1).setPreferredWidth(60);
            table.getColumnModel().getColumn(2).setPreferredWidth(55);
            table.getColumnModel().getColumn(0).setCellRenderer(new DiskInfoTableCellRender());
            table.getColumnModel().getColumn(1).setCellRenderer(new DiskInfoTableCellRender());
            table.getColumnModel().getColumn(2).setCellRenderer(new DiskInfoTableCellRender());
            table.getColumnModel().getColumn(3).setCellRenderer(new DiskInfoTableCellRender());

            table.addMouseListener(new DiskInfoTableMouseAdapter(table));

            _diskInfoPanel = new FxPanel(new BorderLayout());
            _diskBorder = BorderFactory.createTitledBorder(_rscMgr.getString("DFU_DISK_BORDER_TITLE"));
            _diskInfoPanel.setBorder(_diskBorder);
            _diskInfoPanel.add(tableControl, BorderLayout.CENTER);
        }

        protected void _initSummaryPanel() {
            _summaryPanel = new JPanel(new GridBagLayout());

            GridBagConstraints gbc = new GridBagConstraints();
            gbc.weightx = 0;
            gbc.fill = GridBagConstraints.NONE;
            gbc.weighty = 0;
            gbc.insets = new Insets(0, 5, 0, 0);
            gbc.anchor = GridBagConstraints.WEST;
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.gridwidth = 1;

            _timeStartedLabel = new JLabel(_rscMgr.getString("DFU_TIME_STARTED"));
            _summaryPanel.add(_timeStartedLabel, gbc);
            gbc.gridx = 1;
            gbc.gridy = 0;
            _timeStartedValueLabel = new JLabel(_retrievingInfoString);
            _summaryPanel.add(_timeStartedValueLabel, gbc);

            gbc.insets = new Insets(0, 5, 0, 0);
            gbc.anchor = GridBagConstraints.WEST;
            gbc.gridx = 0;
            gbc.gridy = 1;
            _timeElapsedLabel = new JLabel(_rscMgr.getString("DFU_TIME_ELAPSED"));
            _summaryPanel.add(_timeElapsedLabel, gbc);

            gbc.gridx = 1;
            gbc.gridy = 1;
            _timeElapsedValueLabel = new JLabel(_retrievingInfoString);
            _summaryPanel.add(_timeElapsedValueLabel, gbc);

            gbc.insets = new Insets(0, 5, 0, 0);
            gbc.anchor = GridBagConstraints.WEST;
            gbc.gridx = 0;
            gbc.gridy = 2;
            _firmwareFileLabel = new JLabel(_rscMgr.getString("DFU_FIRMWARE_NAME"));
            _summaryPanel.add(_firmwareFileLabel, gbc);
            gbc.gridx = 1;
            gbc.gridy = 2;
            _firmwareFileValueLabel = new JLabel(_retrievingInfoString);
            _summaryPanel.add(_firmwareFileValueLabel, gbc);

            gbc.insets = new Insets(0, 5, 0, 0);
            gbc.anchor = GridBagConstraints.WEST;
            gbc.gridx = 0;
            gbc.gridy = 3;
            _upgradeStatusLabel = new JLabel(_rscMgr.getString("DFU_UPGRADE_STATUS"));
            _summaryPanel.add(_upgradeStatusLabel, gbc);
            gbc.gridx = 1;
            gbc.gridy = 3;
            _upgradeStatusValueLabel = new JLabel(_retrievingInfoString);
            _summaryPanel.add(_upgradeStatusValueLabel, gbc);

            // An empty filler in column 2, row 4 with full weight takes the extra space, keeping
            // the label and value columns packed at the top left.
            gbc.fill = GridBagConstraints.BOTH;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.insets = new Insets(0, 5, 15, 0);
            gbc.anchor = GridBagConstraints.WEST;
            gbc.gridx = 2;
            gbc.gridy = 4;
            gbc.gridheight = 1;
            gbc.gridwidth = 1;
            _summaryPanel.add(new FxLabel(), gbc);
        }

        public FxPanel getMainPanel() {
            return _mainPanel;
        }

        public void updateOverallStatus(DFUOverallStatus status) {
            // The service value is used only while the local counter is still 0. After that,
            // increaseElapsedTime owns the value, so a poll cannot make the display jump back.
            if (_elapsedTime == 0) {
                _elapsedTime = status.getElapsedTime();
            }
            
            String timeString = ODFUUtility.processTime(_elapsedTime, _timeFormat);
            _logger.debug("Elapsed time = " + _elapsedTime);
            _logger.debug("Elapsed time as string = " + timeString);
            _timeElapsedValueLabel.setText(timeString);

			// The start time is filled in once, on the first status with a positive start time.
			// The array clock and the local clock in seconds are passed along with it.
			if (status.getStartTime() > 0
					&& _timeStartedValueLabel.getText().equals(
							_retrievingInfoString)) {
				timeString = ODFUUtility.mapTime(status.getArrayTime(),
						System.currentTimeMillis() / 1000, status
								.getStartTime(), _timeFormat);
				_timeStartedValueLabel.setText(timeString);
			}

            String fwFileName = status.getFirmwareFileName();
            // With a revision, the label uses the DFU_FIRMWARE_NAME_VALUE pattern with the name
            // and trimmed revision. With a blank revision it shows the name alone and logs a
            // warning.
            if (fwFileName != null && fwFileName.length() > 0) {
                
                String fwFileRevision = status.getFirmwareFileRevision();
                if (fwFileRevision != null && fwFileRevision.trim().length() != 0) {
                	String firmwareDesc = MessageFormat.format(_rscMgr.getString("DFU_FIRMWARE_NAME_VALUE"),
                            fwFileName, fwFileRevision.trim());
                	_firmwareFileValueLabel.setText(firmwareDesc);
                } else {
                	_firmwareFileValueLabel.setText(fwFileName);
                	_logger.warning("Unable to get the firmware file revision. Possibe reason is the fdf file is missing on the array. " +
                			"Firmware file name = " + fwFileName);
                }
            }
            
            // Passes the revision to the table model, where completed disks show it instead of the
            // revision their DiskInfo reports.
            String currFWFileRev = status.getFirmwareFileRevision();
            if (currFWFileRev != null && !currFWFileRev.isEmpty()) {
            	_diskTableModel.setInstallingFwRevision(currFWFileRev);
            }

            _upgradeStatusValueLabel.setText(_rscMgr.getString(status.getOverallStatus().getRscKey()));
        }

        /**
         * Adds one timer period per tick. Example: a counter seeded with 5000 reads 8000 after
         * three ticks.
         */
        public void increaseElapsedTime() {
            _elapsedTime += GUI_UPDATE_PERIOD_IN_MILLISEC;
            _timeElapsedValueLabel.setText(ODFUUtility.processTime(_elapsedTime, _timeFormat));
        }

        /**
         * The elapsed label's caption becomes the "time taken" text. Any value still showing the
         * placeholder becomes the unavailable text, and the group rows get the same treatment
         * through the model.
         */
        public void updateWhenComplete() {
            _timeElapsedLabel.setText(_rscMgr.getString("DFU_TIME_TAKEN"));

            if (_timeElapsedValueLabel.getText().equals(_retrievingInfoString)) {
                _timeElapsedValueLabel.setText(_inforUnavailable);
            }

            if (_timeStartedValueLabel.getText().equals(_retrievingInfoString)) {
                _timeStartedValueLabel.setText(_inforUnavailable);
            }
            if (_firmwareFileValueLabel.getText().equals(_retrievingInfoString)) {
                _firmwareFileValueLabel.setText(_inforUnavailable);
            }
            if (_upgradeStatusValueLabel.getText().equals(_retrievingInfoString)) {
                _upgradeStatusValueLabel.setText(_inforUnavailable);
            }
            _diskTableModel.refineCompleteStatus(_DFUOverallStatusType);
        }

        public void updateDisks(DFUDisks disks) {
            _diskTableModel.update(disks);
        }

        public void update() {
            _mainPanel.revalidate();
            _mainPanel.repaint();
        }
    }

    /**
     * Clicking a group row that is expanded, or that has no children, clears its changed flag. The
     * table is then told to repaint, which drops the bold font.
     */
    protected final class DiskInfoTableMouseAdapter extends MouseAdapter {
        protected FxDefaultTable _owner;

        DiskInfoTableMouseAdapter(FxDefaultTable t) {
            _owner = t;
        }

        public void mouseReleased(MouseEvent e) {
            IFxTableModel tableModel = null;
            int row = -1;

            int[] selectedRows = _owner.getSelectedRows();

            // With several rows selected, the click is ignored.
            if (selectedRows.length > 1)
                return; // Multiple rows selected, no response

            // With nothing selected, the row under the pointer is used.
            if (selectedRows.length == 0)
                row = _owner.rowAtPoint(new Point(e.getX(), e.getY()));
            else
                row = selectedRows[0];

            tableModel = (IFxTableModel)_owner.getModel();
            FxTableRow tmpRow = tableModel.getRowAt(_owner.convertRowIndexToModel(row));

            if (tmpRow == null)
                return;

            if (tmpRow instanceof DiskRootTableRow) {

                DiskRootTableRow rootRow = (DiskRootTableRow)tmpRow;
                if (rootRow.getChildrenCount() == 0 || rootRow.isExpanded()) {
                    rootRow.reSetStatus();
                    FxDefaultTableModel baseModel = _owner.getBaseModel();
                    baseModel.fireTableChanged(new TableModelEvent(baseModel));
                }
            }
        }
    }

    protected static class DiskInfoTableCellRender extends DefaultTableCellRenderer {

        public DiskInfoTableCellRender() {
            this.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
        }

        /**
         * Builds the cell with a fresh FxDisplayableCellRenderer each time. Only a collapsed group
         * row that has children and is flagged as changed gets a bold font.
         */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {

            FxDisplayableCellRenderer renderer = new FxDisplayableCellRenderer();
            IFxTableModel model = (IFxTableModel)table.getModel();
            FxTableRow tmpRow = model.getRowAt(row);

            Component cRender = renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            if (tmpRow == null) {
                return cRender;
            }

            if (!(tmpRow instanceof DiskRootTableRow)) {
                return cRender;
            }

            DiskRootTableRow rRow = (DiskRootTableRow)tmpRow;

            if (rRow.isExpanded() || !rRow.isStatusChanged()) {
                return cRender;
            }

            if (rRow.getChildrenCount() <= 0) {
                return cRender;
            }

            // A collapsed root row with changed children is shown in bold
            Font tmpFont = new Font(table.getFont().getFamily(), Font.BOLD, table.getFont().getSize());
            cRender.setFont(tmpFont);

            return cRender;
        }
    }

    /**
     * A group row whose only cell is its title. The title comes from a MessageFormat pattern and
     * the changed flag records disks added or removed since the user last looked.
     */
    protected static class DiskRootTableRow extends FxTableRow {

        protected boolean _statusChanged = false;
        protected String _titlePattern;

        public DiskRootTableRow(String titlePattern) {
            super(new Object[0]);
            _titlePattern = titlePattern;
            // The first title fills the pattern's argument with the placeholder text.
            // refineCompleteStatus later looks for that text with contains.
            setTitle(_retrievingInfoString);
        }

        /**
         * An expanded row counts as seen, so its flag is cleared. The title then shows the child
         * count: with 3 children, the pattern's argument becomes 3.
         */
        public void update() {
            if (isExpanded()) {
                setStatusChanged(false);
            }
            setTitle(getChildrenCount());
        }

        public void setTitle(Object title) {
            setDataObjects(new Object[] {MessageFormat.format(_titlePattern, title)});
        }

        public String getTitle() {
            return (String)getValueAt(0);
        }

        public void reSetStatus() {
            _statusChanged = false;
        }

        public boolean isStatusChanged() {
            return _statusChanged;
        }

        public void setStatusChanged(boolean changed) {
            _statusChanged = changed;
        }
    }

    /**
     * Tree table model with five fixed group rows (upgrading, remaining, complete, non-qualified,
     * failed) in that order. Only the upgrading group starts expanded. Disk rows are kept in step
     * with the latest DFUDisks by loadData.
     */
    protected static class DiskTreeTableModel extends FxDefaultTableModel {

        protected static final int COLUMN_COUNT = 4;
        protected String _upgradingTitle = _rscMgr.getString("ODFU_DISK_INFO_UPGRADING_PARENTROW_NAME_TEXT");
        protected String _remainingTitle = _rscMgr.getString("ODFU_DISK_INFO_REMAINING_PARENTROW_NAME_TEXT");
        protected String _completeTitle = _rscMgr.getString("ODFU_DISK_INFO_COMPLETE_PARENTROW_NAME_TEXT");
        protected String _nonQualifiedTitle = _rscMgr.getString("ODFU_DISK_INFO_NONQUALIFIED_PARENTROW_NAME_TEXT");
        protected String _failedTitle = _rscMgr.getString("ODFU_DISK_INFO_FAILED_PARENTROW_NAME_TEXT");

        protected DiskRootTableRow _upgradingRoot;
        protected DiskRootTableRow _remainingRoot;
        protected DiskRootTableRow _completeRoot;
        protected DiskRootTableRow _nonQualifiedRoot;
        protected DiskRootTableRow _failedRoot;

        protected DFUDisks _disks;
        protected List<FxTableRow> _rows;
        /**
         * Scratch list reused by each _updateTree call. It holds the disks that already have a row
         * in the group being updated.
         */
        protected List<DiskInfo> originalDisks = new ArrayList<DiskInfo>();

        /**
         * Revision reported for the firmware being installed. It is null until a status supplies
         * one, and blank values never overwrite it.
         */
        protected String _installingFwFileRev = null;
        
        public DiskTreeTableModel() {
            super();
            _rows = new ArrayList<FxTableRow>();
            String[] headers =
                new String[] {_rscMgr.getString("ODFU_DISK_INFO_TABLE_HEADER_DISKNAME_TEXT"), _rscMgr.getString("ODFU_DISK_INFO_TABLE_HEADER_CURRENT_VERSION_TEXT"),
                    _rscMgr.getString("ODFU_DISK_INFO_TABLE_HEADER_VENDOR_TEXT"), _rscMgr.getString("ODFU_DISK_INFO_TABLE_HEADER_DETAILS_TEXT")};
            setHeaders(headers);
            String[] columnIDs =
                new String[] {"ODFU_DISK_INFO_TABLE_HEADER_DISKNAME", "ODFU_DISK_INFO_TABLE_HEADER_CURRENT_VERSION", "ODFU_DISK_INFO_TABLE_HEADER_VENDOR",
                    "ODFU_DISK_INFO_TABLE_HEADER_DETAILS"};
            setColumnIdentifiers(columnIDs);
            setTreeTable(true);

            _upgradingRoot = new DiskRootTableRow(_upgradingTitle);
            _rows.add(_upgradingRoot);
            _remainingRoot = new DiskRootTableRow(_remainingTitle);
            _rows.add(_remainingRoot);
            _completeRoot = new DiskRootTableRow(_completeTitle);
            _rows.add(_completeRoot);
            _nonQualifiedRoot = new DiskRootTableRow(_nonQualifiedTitle);
            _rows.add(_nonQualifiedRoot);
            _failedRoot = new DiskRootTableRow(_failedTitle);
            _rows.add(_failedRoot);

            setOriginalRows(_rows);
            _upgradingRoot.setExpanded(true);
            setLoadRowsOnInit(true);
        }
        
        public void setInstallingFwRevision(String revision) {
        	if (revision != null && !revision.isEmpty()) {
        		_installingFwFileRev = revision;
        	}
        }

        /**
         * Returns the same root rows at once, and the rebuild of their children is queued on the
         * event thread. Before any disks have been received, the bare roots are returned.
         */
        protected List<FxTableRow> loadData() {
            if (_disks == null) {
                return _rows;
            }

            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    // Holds the same lock as _updateWhenComplete, so the five lists are read as
                    // one consistent snapshot.
                    synchronized (_disks) {
                        List<DiskInfo> disks = _disks.getUpgradingDisks();
                        _updateTree(_upgradingRoot, disks, DFUConstant.ODFUStatusDiskStatusType.UPGRADING);
                        disks = _disks.getRemainingDisks();
                        _updateTree(_remainingRoot, disks, DFUConstant.ODFUStatusDiskStatusType.RENAMING);
                        disks = _disks.getCompletedDisks();
                        _updateTree(_completeRoot, disks, DFUConstant.ODFUStatusDiskStatusType.COMPLETED);
                        disks = _disks.getNonQualifiedDisks();
                        _updateTree(_nonQualifiedRoot, disks, DFUConstant.ODFUStatusDiskStatusType.NON_QUALIFIED);
                        disks = _disks.getFailedDisks();
                        _updateTree(_failedRoot, disks, DFUConstant.ODFUStatusDiskStatusType.FAILED);
                    }
                }
            });
            return _rows;
        }

        /**
         * A null value is ignored and the previous disks stay on display. Otherwise refreshData
         * leads to loadData.
         */
        public void update(DFUDisks disks) {
            if (disks == null) {
                return;
            }
            _disks = disks;
            refreshData();
        }

        /**
         * Builds the four cells: disk ID with icon, revision, vendor and the localized completion
         * status. Missing revision or vendor values show NOT_AVAILABLE_SHORT.
         */
        protected Object[] _formatDiskData(DiskInfo info, DFUConstant.ODFUStatusDiskStatusType statusType) {
            Object[] data = new Object[COLUMN_COUNT];
            int idx = 0;
            FxDefaultDisplayBuilder builder =
                new FxDefaultDisplayBuilder(info.getDiskID(), _rscMgr.getIcon("DFU_DISK_ICON"), null, null, "");
            data[idx++] = builder;

            String ver;
            switch (statusType) {
                // Completed disks show the installing revision when one is known. Otherwise
                // control falls through to the revision reported for the disk.
                case COMPLETED:
                	if ( _installingFwFileRev != null) {
                		ver = _installingFwFileRev;
                		break;
                	}
                	// no installing revision known: fall through to the disk's own revision
                case UPGRADING:
                case RENAMING:
                case NON_QUALIFIED:
                case FAILED:
                default:
                    ver = info.getRevision();
                    break;
            }
            if (ver == null || ver.length() == 0) {
                ver = ISiwConstants.NOT_AVAILABLE_SHORT;
            }
            data[idx++] = ver;

            String vendor = info.getVendor();
            if (vendor == null || vendor.length() == 0) {
                vendor = ISiwConstants.NOT_AVAILABLE_SHORT;
            }
            data[idx++] = vendor;
            data[idx] = _rscMgr.getString(info.getCompletionStatus().getRscString());

            StringBuilder msgbuilder = new StringBuilder();
            // Logs the vendor at debug level, writing "empty" when it is null.
            msgbuilder.append("==Vendor of Disk ").append(builder).append(" is [")
            	.append(info.getVendor() == null ? "empty" : info.getVendor()).append("]");
            FxCoreLogManager.getCoreLogger(DiskTreeTableModel.class.getName()).log(FxCoreLevel.DEBUG, msgbuilder.toString());
            return data;
        }

        /**
         * Merges the new disk list into one group. Example: children A, B and C with new disks A,
         * C and D keep and refresh A and C, remove B, add D, and flag the group as changed.
         */
        protected void _updateTree(DiskRootTableRow root, List<DiskInfo> disks, DFUConstant.ODFUStatusDiskStatusType statusType) {
        	boolean state = root.isExpanded();
            // The group is collapsed while its children are edited, and the saved expansion state
            // is put back afterwards.
            root.setExpanded(false);
            originalDisks.clear();
            List<FxTableRow> children = root.getChildren();
            if (children != null) {
                // The index advances only when the child is kept. After a removal, the same
                // position is checked again.
                for (int i = 0; i < children.size(); ) {
                    FxTableRow child = children.get(i);
                    DiskInfo diskInfo = (DiskInfo)child.getDataObject();
                    if (disks.contains(diskInfo)) {
                        originalDisks.add(diskInfo);
                        child.setDataObjects(_formatDiskData(diskInfo, statusType));
                        i++;
                        continue;
                    } else {
                        root.removeChild(child);
                        root.setStatusChanged(true);
                    }
                }
            }

            for (DiskInfo disk : disks) {
                if (!originalDisks.contains(disk)) {
                    root.addChild(new FxTableRow(_formatDiskData(disk, statusType), disk));
                    root.setStatusChanged(true);
                }
            }

            root.setExpanded(state);
            // Must follow the child edits: update recounts the title and clears the flag when the
            // group is expanded.
            root.update();
        }

        /**
         * Acts only on a FAILED outcome. Group titles still built from the placeholder switch to
         * the unavailable text and keep the ones that already show counts.
         */
        public void refineCompleteStatus(DFUConstant.DFUOverallStatusType type) {
            switch (type) {
                case FAILED:
                    if (_upgradingRoot.getTitle().contains(_retrievingInfoString)) {
                        _upgradingRoot.setTitle(_inforUnavailable);
                    }
                    if (_remainingRoot.getTitle().contains(_retrievingInfoString)) {
                        _remainingRoot.setTitle(_inforUnavailable);
                    }
                    if (_completeRoot.getTitle().contains(_retrievingInfoString)) {
                        _completeRoot.setTitle(_inforUnavailable);
                    }
                    if (_nonQualifiedRoot.getTitle().contains(_retrievingInfoString)) {
                        _nonQualifiedRoot.setTitle(_inforUnavailable);
                    }
                    if (_failedRoot.getTitle().contains(_retrievingInfoString)) {
                        _failedRoot.setTitle(_inforUnavailable);
                    }
                    fireTableChanged(new TableModelEvent(this));
                    break;
            }
        }
    }

    /**
     * Upper half of the view: an overall progress bar with a Stop button. Its border title shows
     * the remaining time, counted down locally between polls.
     */
    class ProgressPane {

        protected JPanel _progressContainer;

        protected JProgressBar _overallProgressBar;
        protected TitledBorder _overallBorder;
        protected JPanel _overallPanel;
        protected JButton _stopBtn;
        protected String _title;
        /**
         * _estimatedTime is the value counted down by the timer. _lastEstimatedTime is the last
         * value the service sent and serves as the reset point.
         */
        protected long _estimatedTime = 0;
        protected long _lastEstimatedTime = 0;

        public ProgressPane() {
            _initGUI();
        }

        /**
         * When a tick would take the countdown to zero or below, it jumps back to the last service
         * estimate and leaves the title as it is. Example: an estimate of 3000 shows 2000, then
         * 1000, then resets to 3000, and the next tick shows 2000.
         */
        public void decreaseEstimatedTime() {
            if (_estimatedTime <= GUI_UPDATE_PERIOD_IN_MILLISEC) {
                resetEstimatedTime();
                return;
            }

            _estimatedTime -= GUI_UPDATE_PERIOD_IN_MILLISEC;
            _overallBorder.setTitle(_title + ODFUUtility.processTime(_estimatedTime, _timeFormat));
            _overallPanel.repaint();
        }
        
        public String getPercentComplete() {
        	if (_overallProgressBar == null) {
        		return MessageFormat.format(_rscMgr.getString("DFU_PERCENTAGE"), "0"); 
        	}
        	
			// getPercentComplete returns a fraction of the 0–100 range, so a value of 37 gives
			// 0.37, which is shown as 37.
			return MessageFormat
					.format(
							_rscMgr.getString("DFU_PERCENTAGE"),
							(int) (_overallProgressBar
									.getPercentComplete() * 100));
        }

        protected void _initGUI() {
            _stopBtn = new JButton(_rscMgr.getString("STOP_BUTTON"));
            _stopBtn.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Nothing happens unless the confirmation dialog returns 16.
                    if (JNfxMessageBox.showConfirmationMessage(_rscMgr.getString("DFU_STOP_MESSAGE"),
                        _rscMgr.getString("DFU_STOP_TITLE")) == 16) {
                        // Disabled first so the cancel command cannot be sent twice while it runs.
                        setStopButtonState(false);

                        FxCoreSwingWorker worker = new FxCoreSwingWorker() {

                            ODFUException exception = null;

                            public Object doInBackground() {
                                try {
                                    _ODFUService.cancelDFU();
                                    // Set only when cancelDFU did not throw. Later in-progress
                                    // statuses are then shown as STOPPING.
                                    _isODFUStopCmdExecuted = true;
                                } catch (ODFUException e) {
                                    exception = e;
                                    _logger.exception(e);
                                }

                                return null;
                            }

                            public void done() {
                                if (exception != null) {
                                    _showError(exception);
                                    // If the cancel failed, Stop is enabled again so the user can
                                    // retry.
                                    setStopButtonState(true);
                                }
                            }

                        };
                        worker.execute();
                    }
                }
            });

            _overallProgressBar = new JProgressBar();
            _overallProgressBar.setMaximum(100);
            _overallProgressBar.setStringPainted(true);

            _overallPanel = new JPanel(new BorderLayout());
            _title = _rscMgr.getString("OVERALL_PROGRESS_TITLE");
            _overallBorder = BorderFactory.createTitledBorder(_title + _retrievingInfoString);
            _overallPanel.setBorder(_overallBorder);
            _overallPanel.add(_overallProgressBar, BorderLayout.CENTER);
            _overallPanel.add(_stopBtn, BorderLayout.EAST);

            _progressContainer = new JPanel(new GridLayout(1, 1));
            _progressContainer.add(_overallPanel);
            // Fixing the maximum size at the preferred size keeps the progress strip from growing
            // inside the split pane.
            _progressContainer.setMaximumSize(_progressContainer.getPreferredSize());
        }

        public void setStopButtonState(boolean enabled) {
            _stopBtn.setEnabled(enabled);
        }
        
        public void disableProgressBar() {
        	_overallProgressBar.setEnabled(false);
        }

        public JPanel getMainPanel() {
            return _progressContainer;
        }

        public void updateProgress(int progress) {
            _overallProgressBar.setValue(progress);
        }

        public void updateWhenComplete() {
            _stopBtn.setEnabled(false);
            // At the end the title shows a zero remaining time and Stop is disabled for good.
            _overallBorder.setTitle(_title + ODFUUtility.processTime(0, _timeFormat));
        }

        public void updateEstimatedTime(long time) {
            // A repeated service estimate is ignored, so polls that send the same value do not
            // undo the local countdown. Example: 60000 received twice counts down from the first
            // only.
            if (_lastEstimatedTime == time) {
                return;
            }
            _estimatedTime = time;
            _lastEstimatedTime = _estimatedTime;
            _overallBorder.setTitle(_title + ODFUUtility.processTime(_estimatedTime, _timeFormat));
        }

        public void update() {
            _progressContainer.revalidate();
            _progressContainer.repaint();
        }

        /**
         * Restores the countdown to the last service value. The title is updated only on the next
         * tick.
         */
        public void resetEstimatedTime() {
            _estimatedTime = _lastEstimatedTime;
        }
    }
}
