/*
 * Wizard step that starts the downloads chosen earlier and shows their progress in a four-column
 * table. updateDisplay builds the table and panels, locks the wizard's Back and Next buttons and
 * runs workerInBackground on a worker. That loop asks about files already on disk, writes checksum
 * files for binaries and starts each download through PowerlinkServices. When the worker finishes,
 * a one-second Swing timer refreshes the table and a remaining-time estimate until the model
 * reports no active downloads, then stops itself and unlocks navigation. setDataModel and
 * setResources must be called before updateDisplay, because the table and its texts read _data and
 * _rscMgr.
 */
package com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.StepDownloadStatus;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.FxTableSelectionPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.CulhamDownloadWizardData;
import com.emc.navisphere.gui.plugins.siw.culham.catalog.FileType;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.Downloadable;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.RegistrationAuthDialog;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServices;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServicesException;
import com.emc.navisphere.service.svccommon.networkclient.JNfxFileContainer;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableColumn;

/**
 * <p/>
 * A wizard step that downloads the selected files and shows the progress
 * of each download.
 * 
 */
public class DownloadStatusStep extends JNfxWizardStep {

	/**
	 * Suffix of the checksum file written next to a binary when the descriptor gives a SHA256
	 * value of the expected length; every other value uses SUFFIX_CHECKSUM.
	 */
	private static final String SUFFIX_CHECKSUM_SHA256 = ".checksumsha256";

	private static final String SUFFIX_CHECKSUM = ".checksum";
	
	/**
	 * Separates the algorithm label from the value in a descriptor checksum; saveChecksum keeps
	 * only text that follows it.
	 */
	private static final String CHECKSUM_SEPARATOR = ":";

	private static final String SHA256_CHECKSUM = "SHA256";
	
	/**
	 * Length in characters that a SHA256 value must have: 64 hex digits for 256 bits.
	 */
	private static final int SHA256_CHECKSUM_LENGTH = 64; 
	
	private JNfxResourceManager _rscMgr = null;

    private CulhamDownloadWizardData _data = null;

    private PowerlinkServices _powerlinkServices = null;

    private IFxCoreLogger _logger = null;

    /**
     * Guards onInit so that the logger and the service lookup are set up on the first
     * updateDisplay only.
     */
    private boolean _bInit = false;

    /**
     * Swing timer that drives _updateTableAction; at most one runs, because _startUpdateTimer
     * stops the previous timer first.
     */
    private Timer _timer = null;
    
    /**
     * Cancelled by cancelAllDownloading before it cancels the individual downloads.
     */
    private FxCoreSwingWorker _initDownloadingSwingWorker;

    private FxTableControl _tableControl;

    private DownloadStatusTableModel       _tableModel;

    private FxLabel _infoForTablePanel;
    
    private JLabel _nextPrompt;

    private JLabel _introTextArea;

    private FxPanel _mainPanel;
    
    /**
     * Used together with the downloaded byte count to estimate the time left.
     */
    private float          _totalSize                                     = 0.0f;  // total size of the files whose download was started
    
    /**
     * Set when the update timer starts, which is after the start loop has finished, so the time
     * estimate measures elapsed time from that point.
     */
    private long _startDownloadingTime;
    
    /**
     * Cleared by updateDataModel(true); while it is false, updateDisplay rebuilds nothing and
     * starts no downloads.
     */
    private boolean _shouldRefreshDisplay = true;

    public DownloadStatusStep()
            throws Exception {
        super();
    }

    protected void jbInit() throws Exception {
    }

    // one-time initialization, run when the step is first displayed
    public void onInit() {
        // The logger is created before the service lookup so that a failing getInstance can be
        // logged; such a failure leaves _powerlinkServices null.
        _logger = FxCoreLogManager.getCoreLogger(this);
        try {
            _powerlinkServices = PowerlinkServices.getInstance();
        } catch (Exception ex) {
            _logger.exception(ex);
        }
    }

    private void _initTableControl() {

        // The table holds one row per selected downloadable, in the order _data returns them, and
        // workerInBackground walks these same rows.
        _tableModel = new DownloadStatusTableModel(_data.getSelectedDownloadables());

        _tableModel.setHeaders(new String[] {
                _rscMgr.getString("WIZARD_DOWNLOAD_STATUS_STEP_TABLE_HEADER_FILENAME"),
                _rscMgr.getString("WIZARD_DOWNLOAD_STATUS_STEP_TABLE_HEADER_STATUS"),
                _rscMgr.getString("WIZARD_DOWNLOAD_STATUS_STEP_TABLE_HEADER_ACTION"),
                _rscMgr.getString("WIZARD_DOWNLOAD_STATUS_STEP_TABLE_HEADER_SIZE")
        });
        // The identifiers are the resource keys themselves, while setHeaders above supplies the
        // localized texts.
        _tableModel.setColumnIdentifiers(new String[] {
                "WIZARD_DOWNLOAD_STATUS_STEP_TABLE_HEADER_FILENAME",
                "WIZARD_DOWNLOAD_STATUS_STEP_TABLE_HEADER_STATUS",
                "WIZARD_DOWNLOAD_STATUS_STEP_TABLE_HEADER_ACTION",
                "WIZARD_DOWNLOAD_STATUS_STEP_TABLE_HEADER_SIZE"
        });

        _tableControl = new FxTableControl(_tableModel);

        FxDefaultTable table = _tableControl.getTable();
        // Sorting is off, so the rows keep the model order.
        table.setSortable(false);

        _tableControl.initialize();

        FxTableSelectionPanel selectionPanel = _tableControl.getSelectionPanel();
        selectionPanel.setSelectedCountVisible(false);
        selectionPanel.setFilterCountVisible(false);
        _tableControl.getButtonPanel().setVisible(false);
        _tableControl.getFilterPanel().setVisible(false);

        // -- specialize cell rendering and editing for some columns
        TableColumn column;

        // Column indexes follow the header order above: column 1 is Status and column 2 is Action.
        table.getColumnModel().getColumn(1).setCellRenderer(new StatusCellRenderer());

        column = table.getColumnModel().getColumn(2);
        column.setCellRenderer(new ActionCellRenderer());
        // Column 2 gets an editor as well as a renderer so that its button can be clicked; the
        // renderer alone only paints it.
        column.setCellEditor(new ActionCellEditor(table));
    }

    public void updateDisplay() {
        if (!_bInit) {
            _bInit = true;
            onInit();
        }
        // A worker is built on every call but executed only when the display is refreshed. Its
        // done() starts the progress timer, so the timer begins only after the start loop has gone
        // through every row.
        _initDownloadingSwingWorker = new FxCoreSwingWorker() {
            public Object doInBackground() {
                workerInBackground();
                return null;
            }

            public void done() {
                _startUpdateTimer();
            }
        };

        if (_shouldRefreshDisplay)  {
        
	        // The table must exist before the worker runs, because workerInBackground reads its
	        // rows from _tableModel.
	        _initTableControl();
	
	        _nextPrompt = new JLabel(_rscMgr.getString("CLICK_NEXT_TEXT"));
	
	        String intro = MessageFormat.format(_rscMgr.getString("WIZARD_DOWNLOAD_STATUS_STEP_INTRODUCTION"),
	                CulhamDownloadWizardData.getDownloadRepository());
	
	        _introTextArea = new JLabel();
	        _introTextArea.setText(intro);
	
	        _infoForTablePanel = new FxLabel();
	        _infoForTablePanel.setHorizontalAlignment(SwingConstants.RIGHT);
	
	        FxPanel tablePanel = new FxPanel(new BorderLayout());
	        tablePanel.setBorder(new EmptyBorder(10, 5, 0, 0));
	        tablePanel.add(_tableControl, BorderLayout.CENTER);
	        tablePanel.add(_infoForTablePanel, BorderLayout.SOUTH);
	
	        _mainPanel = new FxPanel(new BorderLayout());
	        _mainPanel.add(_introTextArea, BorderLayout.NORTH);
	        _mainPanel.add(tablePanel, BorderLayout.CENTER);
	        _mainPanel.add(_nextPrompt, BorderLayout.SOUTH);
	
	        // Clears any panel left from an earlier display of this step before the new one is
	        // added.
	        this.removeAll();
	        this.setLayout(new BorderLayout());
	        this.add(_mainPanel, BorderLayout.CENTER);
	
	        _initDownloadingSwingWorker.execute();
	
	        // disable navigation buttons
	        // prevent from switching to the next step at least
	        _data.getWizardNavigator().setBackEnabled(false);
	        // Navigation stays locked until _updateTableAction sees no active downloads, and the
	        // Next prompt is shown at that same moment.
	        _data.getWizardNavigator().setNextEnabled(false);
	        _nextPrompt.setVisible(false);
        }
    }
    
    private synchronized void _startUpdateTimer() {
        // stop the current timer if any
        if (_timer != null)
        {
            _timer.stop();
        }

        // Fires every 1000 ms on the Swing event thread, so _updateTableAction can update
        // components directly.
        _timer = new Timer(1000, _updateTableAction);
        _timer.start();
        _startDownloadingTime = System.currentTimeMillis();
    }
    
    private synchronized void _stopUpdateTimer() {
        if (_timer != null)
        {
            _timer.stop();
            _timer = null;
        }
    }

    /**
     * Runs on the worker thread. If a file is on disk and "yes to all" has not been chosen yet, a
     * dialog asks whether to download it again. A new file, or an answer of 16 or 32, leads to a
     * checksum file (binaries only) and a download; any other answer marks the row skipped with
     * status 2. Example: files A and B both exist; answering 32 for A downloads both A and B
     * without a second dialog, while answering 16 for A brings the dialog up again for B.
     */
    private void workerInBackground() {
        // prepare to start downloading all the binaries
        _totalSize = 0;
        // answer of the "file exists" dialog: 16 = yes, 32 = yes to all
        int existingFileOption = 1;

        for (int row = 0; row < _tableModel.getRowCount(); ++row) {
            CulhamDownloadable culhamDownloadable = ((DownloadStatusTableRow)_tableModel.getRowAt(row)).getDownloadable();

            JNfxFileContainer culhamFileContainer = culhamDownloadable.getFileContainer();

            boolean isFileAlreadyDownloaded = _isFileAlreadyExisting(culhamFileContainer);

            // Once the answer is 32, the dialog is not shown again for the rest of this loop.
            if (isFileAlreadyDownloaded && existingFileOption != 32)
            {
                String filename = culhamFileContainer.getFileName();
                String downloadDirectory = culhamFileContainer.getFilePath();
                // The dialog lists the main folder and then each additional folder on its own
                // line.
                for (String path : culhamFileContainer.getAdditionalFilePaths())
                {
                	downloadDirectory += "\n" + path;
                }
                existingFileOption = JNfxMessageBox.showYesAllConfirmationMessage(
                                                MessageFormat.format(_rscMgr.getString("WIZARD_DOWNLOAD_STATUS_STEP_FILE_EXIST"), filename, downloadDirectory),
                                                _rscMgr.getString("WIZARD_DOWNLOAD_STATUS_STEP_FILE_EXIST_TITLE"));
            }

            // A file that does not exist is always downloaded; an existing file reaches this
            // branch only when the last answer was 16 or 32.
            if (!isFileAlreadyDownloaded || (isFileAlreadyDownloaded && (existingFileOption == 16 || existingFileOption == 32))) {

                // checksum only for binaries
                if (FileType.File.equals(culhamDownloadable.getFileType())) {
                    // save the checksum into file
                    saveChecksum(culhamDownloadable);
                }

                startDownload(culhamDownloadable);
            } else if (isFileAlreadyDownloaded) {
                // mark as skipped
                culhamDownloadable.setSkipped();
                // Skipped rows get status 2 and are not downloaded.
                culhamDownloadable.getFileContainer().setStatus(2);
            }
        }
    }

    /**
     * Cancels the start loop's worker, then asks PowerlinkServices to cancel each selected
     * download whose container status is 1. A failed cancel is logged and the remaining rows are
     * still tried, and the method returns true in every case.
     */
    public boolean cancelAllDownloading() {
    	_initDownloadingSwingWorker.cancel(true);
        for (CulhamDownloadable downloadable : _data.getSelectedDownloadables()) {
            JNfxFileContainer fileContainer = downloadable.getFileContainer();
            if (fileContainer.getStatus() == 1)
            {
                try {
                    _powerlinkServices.cancelDownload(fileContainer);
                } catch (Exception ex) {
                    _logger.exception(ex);
                }

            }
        }
        return true;
    }
    
    /**
     * Check if checksum available, write into proper file located besides to the installation binary
     * @param downloadable - should have file type "File"
     * @return true if file processed successfully, false if any exception or error occurred
     */
    private boolean saveChecksum(CulhamDownloadable downloadable) {
    	String checksumValue = downloadable.getChecksum();
    	if (checksumValue != null && !checksumValue.isEmpty()) {
    		// parse the actual checksumValue
    		// example: "15f59570d4ac59ef6f915c78e2bb34fd 18382652"
    		// example: "SHA256: 20b546c4f396af6c1e068942ba18db6743f9b9af1622e00c54f2457bf0eccb95 18382652"
    		String actualChecksumValue = "";
    		// The separator must be present and must not be the last character; otherwise split
    		// would yield no second element. The text between the first separator and any second
    		// one is trimmed, and its first whitespace-separated token is kept, so "SHA256: <hash>
    		// <size>" gives "<hash>". A value with no separator leaves the parsed value empty.
    		if (checksumValue.indexOf(CHECKSUM_SEPARATOR) > -1 && checksumValue.indexOf(CHECKSUM_SEPARATOR) < (checksumValue.length() - 1)) {
    			actualChecksumValue = checksumValue.split(CHECKSUM_SEPARATOR)[1].trim().split("\\s+")[0];
    		}
    	    	
    		// validate value length for SHA256
    		int valueLength = actualChecksumValue.length();
    		int validSha256Checksum = 0;
    		// Looks for the label anywhere in the raw value. A labelled value that parses to
    		// anything other than 64 characters is rejected before any file is touched.
    		if (checksumValue.indexOf(SHA256_CHECKSUM) > -1) {
    			validSha256Checksum = 1;
    			if (valueLength != SHA256_CHECKSUM_LENGTH) {
    				_logger.info(SHA256_CHECKSUM + " checksum length must be " + SHA256_CHECKSUM_LENGTH + ". " + downloadable.getFilename());
    				return false;
    			}
    		}
		    	
    	    // generate a file name to store checksum
    	    JNfxFileContainer fileContainer = downloadable.getFileContainer();
    	    if (fileContainer == null) {
    	        _logger.warning("No file container for " + downloadable.getFilename() + ", could not get the absoluted path to save checksum");
    	        return false;	
    	    }
    	        
    	    // place checksum file into the same place where binaries are, with checksum suffix
    	    String filePath = null;
    	    // The SHA256 suffix is used only for a labelled 64-character value; every other
    	    // accepted value is written with the plain suffix.
    	    if (validSha256Checksum == 1 && valueLength == SHA256_CHECKSUM_LENGTH) {
    	    	filePath = fileContainer.getFilePath() + fileContainer.getFileName() + SUFFIX_CHECKSUM_SHA256;
    	    } else {
    	    	filePath = fileContainer.getFilePath() + fileContainer.getFileName() + SUFFIX_CHECKSUM;	
    	    }

    	    File checksumFile = new File(filePath);

    	    FileOutputStream fos = null;
    	        	
    	    try {
    	    	// first delete the possible existing file (overwrite issue)
    	    	if (checksumFile.exists()) {
    	    		// An existing file that cannot be deleted ends the save with false and leaves
    	    		// the old file in place.
    	    		if (!checksumFile.delete()) {
    	    			_logger.warning("Could not delete the existing file: " + checksumFile.getAbsolutePath());
    	    			return false;
    	    		}
    	    	}
    	        	
    	    	// now overwrite it
    	        if (!checksumFile.createNewFile()) {
        	        _logger.warning("Could not create file: " + checksumFile.getAbsolutePath());
        	        return false;
        	    }

    	        // Only the parsed value is written, encoded with the platform default charset and
    	        // with no trailing newline.
    	        fos = new FileOutputStream(filePath);
    	        		
    	        // get the checksum value only
    	        fos.write(actualChecksumValue.getBytes());
    	  
    	        return true;
    	        	
    	    } catch (Exception e) {
    	    	_logger.exception(e);
    	    	return false;
    	    } finally {
	    		// The stream is closed on every path that opened it, including after a failed
	    		// write. A failure to close is logged but does not change the value already being
	    		// returned.
	    		if (fos != null) {
	    			try {
	    				fos.close();
	    			} catch (IOException e) {
	    				_logger.exception(e);
	    			}
	    		}
    	    }
    	} else {
    		// not error since not for every handbook checksum might be available
        	_logger.info("No checksum for " + downloadable.getFilename());
        	return false;
        }
    }

	/**
	 * Starts one download and retries only while the failure is a login request that the user
	 * answers by logging in. Any other failure is logged, sets status 6, keeps the first exception
	 * on the container and shows the row's error on the event thread. If that handling itself
	 * throws, the row is marked init-failed with status -1. _totalSize grows only when the service
	 * call returns normally.
	 */
	private void startDownload(CulhamDownloadable culhamDownloadable) {
		int counter = -1;
		boolean bSuccessFullyDownloaded = false;
		JNfxFileContainer fileContainer = culhamDownloadable.getFileContainer();

		do {
			try {

				// Clear the processing flag and save the start time
				culhamDownloadable.clearError();
				// Reset before each attempt, including retries after a login, so an earlier
				// attempt's error and start time do not carry over.
				culhamDownloadable.setStartTime(System.currentTimeMillis());

				// start downloading the binary
				_powerlinkServices.startDownload(fileContainer, false, true);
				_totalSize += culhamDownloadable.getSize();

				bSuccessFullyDownloaded = true;
			}

			catch (Exception ex) {
				try {
					// continue jumps to the loop test, which is still false, so the download is
					// tried again after the new login.
					if (checkForNeedForLogin(culhamDownloadable, ex))
						continue;

					_logger.exception(ex);
					fileContainer
							.setStatus(6);

					// An exception already stored on the container is kept; this one is stored
					// only when none is present.
					if (fileContainer.getException() == null) {
						fileContainer.setException(ex);
					}

					// showError is posted to the Swing event thread because this method runs on
					// the download worker.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							culhamDownloadable.showError();
						}
					});
				}
				catch (Exception ex1) {
					_logger.exception(ex1);
					culhamDownloadable.setInitFailed();
					fileContainer.setStatus(-1);
				}

				break;
			}
		} while (!bSuccessFullyDownloaded);
	}

    /**
     * Only a PowerlinkServicesException with code 16 opens the login dialog, shown from this
     * worker thread through workerShowLoginDialog. The method returns true only when that dialog
     * reports a login, which makes startDownload retry.
     */
    private boolean checkForNeedForLogin(Downloadable downloadable, Exception exception) {
        if (exception instanceof PowerlinkServicesException) {
            PowerlinkServicesException ex = (PowerlinkServicesException)exception;
            if (ex.getCode() == 16) {
                int counter = 0;
                boolean doLogin = RegistrationAuthDialog.workerShowLoginDialog(_powerlinkServices.getEMCServices(), "", "");

                if (doLogin) {
                    return true;
                }

            }
        }
        return false;
    }

    // Culham event handlers
    private Action _updateTableAction = new AbstractAction() {
        // Runs on each timer tick, on the event thread.
        public void actionPerformed(ActionEvent event) {
            // should stop following actions if there are no more downloads

            if (_tableModel.getActiveDownloads() == 0) {
                // A final repaint shows the last statuses before the timer stops and navigation is
                // unlocked.
                _tableControl.repaint();
                // since all tasks are finished time to stop
                _stopUpdateTimer();

                _data.getWizardNavigator().setBackEnabled(true);
                _data.getWizardNavigator().setNextEnabled(true);
                _nextPrompt.setVisible(true);
            } else {
                // update the message showing how many more seconds to finish
                // the downloading

                long currentTime = System.currentTimeMillis();

                // total downloaded is the sum of all the downloaded size
                long totalDownloaded = 0;
                // Sums the bytes received over every selected row, including rows that were
                // skipped or failed.
                for (CulhamDownloadable d : _data.getSelectedDownloadables()) {
                    totalDownloaded += d.getFileContainer().getDownloadedSize();
                }

                // rates per second
                String secondsRemaining = "0";
                // Until any bytes have arrived, the message shows 0 seconds instead of dividing by
                // zero.
                if (totalDownloaded != 0) {
                    long seconds = (currentTime - _startDownloadingTime) / 1000;
                    // Assumes the rate so far stays constant: (total − downloaded) / downloaded ×
                    // elapsed. Example: with _totalSize at 100,000,000 and 25,000,000 bytes
                    // received after 10 s, this gives 75,000,000 / 25,000,000 × 10 = 30 seconds.
                    // The arithmetic is done in float because _totalSize is a float.
                    seconds = (int)((_totalSize - totalDownloaded) / totalDownloaded * seconds);
                    // When the received bytes exceed _totalSize the estimate turns negative, so it
                    // is shown as 0 instead.
                    if (seconds < 0) {
                        seconds = 0;
                    }
                    secondsRemaining = String.valueOf(seconds);
                }

                String message = MessageFormat.format(_rscMgr.getString("WIZARD_DOWNLOAD_STATUS_STEP_TIME_REMAIN"),
                        secondsRemaining);
                _infoForTablePanel.setText(message);

                // repaint
                _tableControl.repaint();
            }
        }
    };

    public void updateDataModel(boolean b) {
    	// Passing true makes later updateDisplay calls rebuild nothing and start no downloads;
    	// passing false turns the rebuild back on.
    	_shouldRefreshDisplay = !b;
    }

    public void setDataModel(JNfxWizardData jNfxWizardData) {
        _data = (CulhamDownloadWizardData)jNfxWizardData;

    }

    public boolean areAnyDownloadsInProgress() {
        // Reads the table model, so it needs the table that updateDisplay builds.
        return _tableModel.getActiveDownloads() != 0;
    }

    public JNfxWizardData getDataModel() {
        return _data;
    }

    public void setResources(JNfxResourceManager jNfxResourceManager) {
        _rscMgr = jNfxResourceManager;
    }
    
    // for GD we can not rely on the file size of downloaded container
    // because it can be bigger, so just check the file existance and return true if found
    private boolean _isFileAlreadyExisting(JNfxFileContainer fileContainer) {
        // first check the existance of the primary binaries
        String filename = fileContainer.getFilePath() + fileContainer.getFileName();
        // Returns true only when the file exists under getFilePath() and also, with the same file
        // name, under every additional path. If any one copy is missing, the row is downloaded
        // again without a dialog; with no additional paths, only the main file is checked.
        File binaryFile = new File(filename);
        if (!binaryFile.exists()) {
            return false;
        }
        
        // check also all additional binaries
        for (String path : fileContainer.getAdditionalFilePaths()) {
        	File additionalFile = new File(path + fileContainer.getFileName());
        	if (!additionalFile.exists()) {
        		return false;
        	}
        }
        
        return true;
    }
}
