package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.CustomSelectedFilesProcessor;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.FileProcessException;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.FileProcessorCallBackAdapter;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.IFileProcessCallBack;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.ISelectedFilesProcessor;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.ProcessedFilesInfo;
import com.emc.navisphere.gui.plugins.utilities.IProgressMonitor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

/**
 * Table row for one selected file. It is also the progress monitor for that file's processing, so
 * every view change is queued onto the Swing event thread.
 */
public class SelectedFileTableRow extends FxTableRow implements IProgressMonitor {
    private static final JNfxResourceManager _rscMgr = new JNfxResourceManager("SIWCommon");
    public static final int FILENAME_COLUMN_INDEX = 0;
    public static final int STATUS_COLUMN_INDEX = 1;
    /**
     * TABLE_HEADER and TABLE_COLUMN_IDS are parallel arrays: entry i of each belongs to column i,
     * matching FILENAME_COLUMN_INDEX and STATUS_COLUMN_INDEX.
     */
    public static final String[] TABLE_HEADER =
        new String[] {
            _rscMgr.getString("SELECTED_FILE_COL_FILENAME"),
            _rscMgr.getString("SELECTED_FILE_COL_STATUS")};
    public static final String[] TABLE_COLUMN_IDS =
        new String[] { "SELECTED_FILE_COL_FILENAME", "SELECTED_FILE_COL_STATUS" };

    /**
     * Enumerate the possible status of the entry. Used for convenience to determine if the actions were valid.
     */
    public enum EntryStatus {
        WAITING,
        RUNNING,
        SUCCESS,
        FAILED
    };

    /**
     * Internal call back that wraps the external one and updates this row.
     */
    private class FileProcessCallBack extends FileProcessorCallBackAdapter {
        private IFileProcessCallBack _externalCallBack = null;

        /**
         * @param callBack the external call back to fire events to.
         */
        public FileProcessCallBack(IFileProcessCallBack callBack) {
            _externalCallBack = callBack;
        }

        public boolean notifyStart(ProcessedFilesInfo filesInfo) throws FileProcessException {
            boolean doRetry = _externalCallBack.notifyStart(filesInfo);
            if (doRetry) {
                // if retry, then we should reset the progress view.
                _resetProgressData();
                return doRetry;
            } else {
                // if not retry, stop trying and remove self from the table.
                _removeMeFromTheTable();
                return false;
            }
        }

        public boolean notifyTransferComplete(ProcessedFilesInfo filesInfo) throws FileProcessException {
            boolean doRetry = _externalCallBack.notifyTransferComplete(filesInfo);
            if (doRetry) {
                _resetProgressData();
                return doRetry;
            } else {
                _removeMeFromTheTable();
                return false;
            }
        }

        public boolean notifyUnpackComplete(ProcessedFilesInfo filesInfo, File unpackDir)
            throws FileProcessException {
            boolean doRetry = _externalCallBack.notifyUnpackComplete(filesInfo, unpackDir);
            if (doRetry) {
                _resetProgressData();
                return doRetry;
            } else {
                _removeMeFromTheTable();
                return false;
            }
        }

        public boolean notifyUpdateRuleComplete(ProcessedFilesInfo filesInfo)
            throws FileProcessException {
            boolean doRetry = _externalCallBack.notifyUpdateRuleComplete(filesInfo);
            if (doRetry) {
                _resetProgressData();
                return doRetry;
            } else {
                _removeMeFromTheTable();
                return false;
            }
        }

        public boolean notifyFinish(final ProcessedFilesInfo filesInfo) throws FileProcessException {
            boolean doRetry = _externalCallBack.notifyFinish(filesInfo);
            if (doRetry) {
                // here, success, we could update the view and mark the entry as done
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        _switchToPlainTextView(
                            _rscMgr.getString("SELECTED_FILE_STATUS_DONE"),
                            _rscMgr.getIcon("SUCCESS_ICON"));

                        // Only the first selected file is used, since startProcessFile builds the
                        // processor from a one-file list.
                        setDataObject(filesInfo.getSelectedFiles().get(0));
                        _status = EntryStatus.SUCCESS;
                        // fire event to repaint.
                        _tableModel.fireTableDataChanged();
                    }
                });
                return doRetry;
            } else {
                _removeMeFromTheTable();
                return false;
            }
        }

    };

    /** Default logger */
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
    /** Data file associated with this entry */
    private File _file = null;
    /** Table model reference */
    private FxDefaultTableModel _tableModel = null;
    /** Model for file information. */
    private SwInstallWizardData _dataModel = null;
    /** Current entry status field. */
    private EntryStatus _status = EntryStatus.WAITING;
    /** Table progress data */
    private ProgressViewData _progData = null;
    /** file selection processor */
    private ISelectedFilesProcessor _processor = null;
    /** internal call back */
    private IFileProcessCallBack _callBack = new FileProcessorCallBackAdapter();
    /** set true to indicate that the cancel is requested by the user when switching step */
    private volatile boolean _cancelRequested = false;

    /**
     * Constructor
     *
     * @param file the data file associated with this entry.
     * @param model the table model receiving the data.
     * @param data the wizard data model.
     */
    public SelectedFileTableRow(File file, FxDefaultTableModel model, SwInstallWizardData data) {
        super((Object[]) null);
        _file = file;
        _tableModel = model;
        _dataModel = data;
        // Column 0 holds the File and column 1 the waiting status text.
        setDataObjects(new Object[] { _file, _rscMgr.getString("SELECTED_FILE_STATUS_WAITING")});
        _progData = new ProgressViewData(true);
    }

    /**
     * @return the file associated with this entry.
     */
    public File getFile() {
        return _file;
    }

    /**
     * @return the current status of the entry.
     */
    public EntryStatus getStatus() {
        return _status;
    }

    /**
     * set the current status of the entry.
     */
    public void setStatus(final EntryStatus status) {
        // update the table in the EDT
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                _status = status;
                _tableModel.fireTableDataChanged();
            }
        });
    }

    /**
     * set the callback.
     * @param callback the callback to fire event.
     */
    public void setFileProcessCallBack(IFileProcessCallBack callback) {
        // The callback is wrapped only when the processor is first built, so a callback set after
        // the first startProcessFile does not reach the processor.
        if (_status == EntryStatus.RUNNING) {
            throw new IllegalStateException(
                "Unable to set the file processor callback while it is running.");
        }
        _callBack = callback;
    }

    /**
     * so the table model can enable dropdown menu.
     */
    public boolean isCellEditable(int col) {
        // Only the status cell of a FAILED entry is editable; every other cell and state returns
        // false.
        if (col == STATUS_COLUMN_INDEX && _status == EntryStatus.FAILED) {
            return true;
        }
        return false;
    }


    /**
     * start file processing.
     */
    public void startProcessFile() {
        // RUNNING is set before the work is queued, so setFileProcessCallBack rejects changes from
        // this point on.
        _status = EntryStatus.RUNNING;
        final IFxThreadService threadService =
            (IFxThreadService) FxServiceFactory.getService("ThreadService");

        threadService.execute(new Runnable() {
            public void run() {
                try {
                    // check if we have the processor.
                    if (_processor == null) {
                        List <File> fileList = new ArrayList <File> ();
                        fileList.add(_file);

                        _processor = new CustomSelectedFilesProcessor(fileList, _dataModel);
                        _processor.setFileProcessCallBack(new FileProcessCallBack(_callBack));

                        // set progress.
                        _processor.setProgressMonitor(ISelectedFilesProcessor.ProcessTask.UPDATE_RULE,
                            SelectedFileTableRow.this);
                        _processor.setProgressMonitor(ISelectedFilesProcessor.ProcessTask.UNPACK_BUNDLE,
                            SelectedFileTableRow.this);
                        _processor.setProgressMonitor(ISelectedFilesProcessor.ProcessTask.TRANSFER_FILES,
                            SelectedFileTableRow.this);
                    }
                    _processor.processSelectedFiles();
                } catch (FileProcessException ex) {
                    // The exception is logged even when the run was canceled; only the user report
                    // is suppressed.
                    _logger.exception(ex);
                    // first check if the process is canceled, as the user switch to another step, then
                    // we do not report the error (if any).
                    if (_cancelRequested) {
                        _logger.warning("The file processing was canceled, not report the error to user any more.");
                        return;
                    }
                    // set status
                    setStatus(EntryStatus.FAILED);

                    // report to user
                    StringBuffer msg = new StringBuffer(ex.getLocalizedMessage());
                    // A recoverable error keeps the row with a retry view and FAILED status, which
                    // makes its status cell editable. Any other error removes the row. The message
                    // box is shown in both cases.
                    if (ex.isRecoverable()) {
                        msg.append(_rscMgr.getString("FILE_SELECTION_RETRY_HINT"));
                        // switch view
                        _switchToRetryView(new SelectedFileStatusRenderer.SelectedFileRetryViewData());
                    } else {
                        // remove self from the selection table.
                        _removeMeFromTheTable();
                    }
                    JNfxMessageBox.showErrorMessage(msg.toString(), ex.getTitle());
                }
            }
        });
    }


    /** Cancel the process, mainly customize the status and indicate the user has navigated.   */
    public void stopProcessingFile() {
        // So, when the user cancels the operation, we just set the status.
        _cancelRequested = true;

        // If the worker has not built the processor yet, cancel() is not called and only the flag
        // takes effect, suppressing any later error report.
        if (_processor != null) {
            _logger.warning("Request to stop processing...");
            _processor.cancel();
        }
    }


    /**
     * switch the file status to the "plain text" view with the specified message.
     * 
     * @param message the message to put in the entry.
     */
    private void _switchToPlainTextView(final String message) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                _fireStatusChanged(message);
            }
        });
    }

    /**
     * switch the file status to the "plain text" view with the specified message.
     * 
     * @param message the message to put in the entry.
     * @param icon icon to display.
     */
    private void _switchToPlainTextView(final String message, final Icon icon) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                FxLabel label = new FxLabel(message);
                label.setIcon(icon);
                _fireStatusChanged(label);
            }
        });
    }

    /**
     * switch the file status to the "retry" view.
     * 
     * @param data data to be used for retry dialog.
     */
    private void _switchToRetryView(final SelectedFileStatusRenderer.SelectedFileRetryViewData data) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                _fireStatusChanged(data);
            }
        });
    }

    /**
     * Removal is queued onto the event thread, so the worker thread may call this.
     */
    private void _removeMeFromTheTable() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                _tableModel.removeRow(SelectedFileTableRow.this);
            }
        });
    }

    // @see com.emc.navisphere.gui.plugins.utilities.IProgressMonitor#getMaxProgress()
    public long getMaxProgress() {
        return _progData.getMaxProgress();
    }

    // @see com.emc.navisphere.gui.plugins.utilities.IProgressMonitor#getProgress()
    public long getProgress() {
        return _progData.getProgress();
    }

    // @see com.emc.navisphere.gui.plugins.utilities.IProgressMonitor#addToProgress(long)
    public void addToProgress(final long incrementValue) {
        // Increments run on the event thread in the order they were queued, so they add up. For
        // example, progress 40 plus 10 and then 5 gives 55.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                long newValue = _progData.getProgress() + incrementValue;
                _progData.setProgress(newValue);
                _fireStatusChanged(_progData);
            }
        });
    }

    // @see com.emc.navisphere.gui.plugins.utilities.IProgressMonitor#setMaxProgress(long)
    public void setMaxProgress(final long maxValue) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                _progData.setMaxProgress(maxValue);
                // A new maximum is drawn only once some progress exists, so a fresh or reset row
                // keeps its cleared cell until the first update.
                if (_progData.getProgress() != 0) {
                    _fireStatusChanged(_progData);
                }
            }
        });
    }

    // @see com.emc.navisphere.gui.plugins.utilities.IProgressMonitor#updateProgress(long)
    public void updateProgress(final long newValue) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                _progData.setProgress(newValue);
                _fireStatusChanged(_progData);
            }
        });
    }

    // @see com.emc.navisphere.gui.plugins.utilities.IProgressMonitor#updateProgressMessage(java.lang.String, boolean)
    public void updateProgressMessage(final String progMessage, final boolean textOnly) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (textOnly) {
                    // This queues one more task, so the text appears after any progress updates
                    // already queued.
                    _switchToPlainTextView(progMessage);
                } else {
                    _progData.setProgressMessage(progMessage);
                    _fireStatusChanged(_progData);
                }
            }
        });
    }


    /**
     * Must run on the event thread; every caller reaches it through invokeLater.
     */
    private void _fireStatusChanged(Object newStatus) {
        // update the panel and fire event
        setValueAt(newStatus, STATUS_COLUMN_INDEX);
        _tableModel.fireTableDataChanged();
    }

    // reset the progress data so it can catch another round of data changes.
    private void _resetProgressData() {
        // Progress data is reset and the status cell set to an empty string, so the next stage
        // draws its progress from a cleared cell.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                _progData.reset();
                // clear the status cell
                setValueAt("", STATUS_COLUMN_INDEX);
                _tableModel.fireTableDataChanged();                
            }
        });
    }
}
