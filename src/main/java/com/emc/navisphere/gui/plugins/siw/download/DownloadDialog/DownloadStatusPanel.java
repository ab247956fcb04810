package com.emc.navisphere.gui.plugins.siw.download.DownloadDialog;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.DataManager;
import com.emc.navisphere.service.svccommon.networkclient.INfxDownloadListener;
import com.emc.navisphere.service.svccommon.networkclient.JNfxFileContainer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;

/**
 * Status tab of the download dialog. It lists the dialog's files in download first, then the files
 * found in the repository. It is refreshed by a background worker and, while downloads are active,
 * by a one-second timer.
 */
class DownloadStatusPanel extends JNfxPanel {

	/**
	 * Durations are in milliseconds, matching Downloadable.getDownloadTimeRemaining().
	 */
	private static final long SECS = 1000;
	private static final long MINS = SECS * 60;
	private static final long HOURS = MINS * 60;
	private static final long DAYS = HOURS * 24;

	private JNfxResourceManager _rscMgr = new JNfxResourceManager(
			"DownloadTool");

	DownloadDialog		downloadDialog = null;
	
	DataManager			dataMgr = null;

	Downloadable[] filesInRepository = null;

	/**
	 * Holds the repository file rows only. statusTableModel is what the table shows; it is rebuilt
	 * from the download list plus these rows.
	 */
	StatusTableModel fileStatusTableModel = new StatusTableModel();

	JLabel repositoryField = null;

	StatusTableModel statusTableModel = null;

	StatusTable statusTable = null;

	JButton refreshButton = null;

	Timer updateStatusTimer = null;

	DownloadStatusPanel(DownloadDialog parent) {
		super();
		this.downloadDialog = parent;

		_createStatusPanel();
	}

	
	/**
	 * Without powerlinkServices nothing is refreshed. The refresh runs on the calling thread.
	 */
	public void onRequestData() {
		if (downloadDialog.powerlinkServices == null)
			return;
		
		_workerRefreshData();
	}
	
	
	public void onReceivedData() {
		if (downloadDialog.powerlinkServices != null)
			downloadDialog.powerlinkServices.addListener(_plDownloadListener);
		updateDisplay();
	}	
	

	/**
	 * Add a File which is actively being downloaded to the main data directory
	 * of this service.
	 * 
	 * IMPORTANT: this downloadable object works as the reference for an active
	 * download, so it should be updated with status information and such. The
	 * status table will use this object continuously to update what's going on
	 * in the table.
	 */
	public void addFileInDownload(Downloadable downloadable) {
		// check if this file is already in the downloadList
		// if it is, then remove it from the list
		for (int i = 0; i < downloadDialog.filesInDownload.size(); i++) {
			// Entries match on getFilename(). The older entry is dropped so the new object becomes
			// the live reference the table polls. Only the first match is removed.
			Downloadable dl = downloadDialog.filesInDownload.get(i);
			if (dl.getFilename().equals(downloadable.getFilename())) {
				downloadDialog.filesInDownload.remove(i);
				break;
			}
		}

		downloadDialog.filesInDownload.add(downloadable);

		// The table is rebuilt on the event thread because this method may be called from another
		// thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				_populateStatusTable();
			}
		});
	}

	/**
	 * Remove a File from the table that existed prior to the D/L dialog being
	 * launched.
	 */
	void removeFileFromFileData(String filename) {
		// find the row for this file and remove it
		for (int i = fileStatusTableModel.getRowCount() - 1; i >= 0; i--) {
			Object downloadable[] = fileStatusTableModel.getRow(i);
			String thisfile = (String) downloadable[0];

			if (thisfile.equals(filename)) {
				fileStatusTableModel.removeRow(i);
				break;
			}
		}
	}

	void removeFileFromTable(String filename) {
		removeFileFromFileData(filename);
		statusTableModel.removeFileFromTableModel(filename);
	}

	private JPanel _createStatusPanel() {
		JPanel statusPanel = this;
		
		// Must be created here, before it is added to the layout below.
		_estimatedTimePanel = _createEstimatedTimePanel();

		// create the Status Table
		{
			statusTableModel = new StatusTableModel();
			statusTable = new StatusTable(statusTableModel, downloadDialog);
			// Hovering puts the cell under the pointer into edit mode, so editable cells react
			// without a click first.
			statusTable.addMouseMotionListener(new MouseMotionAdapter() {
				public void mouseMoved(MouseEvent evt) {
					int currentRow = statusTable.rowAtPoint(evt.getPoint());
					int currentColumn = statusTable.columnAtPoint(evt.getPoint());
					if (statusTable.isCellEditable(currentRow, currentColumn)) {
						statusTable.editCellAt(currentRow, currentColumn);
					}
				}
			});
		}

		Component statusTablePanel = statusTable.getComp();
		statusTablePanel.setBackground(statusPanel.getBackground());
		
		JPanel statusTabelAndProgressPanel = new JPanel(new BorderLayout());
		statusTabelAndProgressPanel.setBorder(new EmptyBorder(5, 0, 5, 0));
		statusTabelAndProgressPanel.add(statusTablePanel, BorderLayout.CENTER);
		statusTabelAndProgressPanel.add(_estimatedTimePanel, BorderLayout.SOUTH);
		_estimatedTimePanel.setVisible(false);

		// add the refresh panel
		JPanel refreshPanel = _createRefreshButtonPanel();

		// build up the panel for the status tab
		statusPanel.setLayout(new BorderLayout());
		statusPanel.setBorder(new EmptyBorder(5, 0, 5, 0));
		statusPanel.add(_createRepositoryLocationPanel(), BorderLayout.NORTH);
		statusPanel.add(statusTabelAndProgressPanel, BorderLayout.CENTER);
		// The refresh button is left out in hot-fix mode.
		if (!downloadDialog.isHotFixMode)
			statusPanel.add(refreshPanel, BorderLayout.SOUTH);

		return statusPanel;
	}

	/**
	 * Any running timer is stopped first, so only one timer ever ticks.
	 */
	private synchronized void _startUpdateTimer() {
		if (updateStatusTimer != null)
			updateStatusTimer.stop();
		updateStatusTimer = new Timer(1000, _updateTableAction);
		updateStatusTimer.start();
	}

	private synchronized void _stopUpdateTimer() {
		if (updateStatusTimer != null) {
			updateStatusTimer.stop();
			updateStatusTimer = null;
		}
	}

	private Action _updateTableAction = new AbstractAction() {
		public void actionPerformed(ActionEvent e) {
			// The timer stops itself once nothing is active. A refresh or onSelected() starts it
			// again.
			int numActive = statusTableModel.updateActiveDownloads();
			if (numActive == 0) {
				_stopUpdateTimer();
				_estimatedTimePanel.setVisible(false);
			} else {
				_estimatedTimePanel.setVisible(true);
				_updateEstimatedTimePanel();
			}
		}
	};

	private JPanel _createRefreshButtonPanel() {

		// add the refresh button
		refreshButton = new JButton(_rscMgr.getString("REFRESH_BUTTON"));
		refreshButton.setActionCommand("refresh");
		refreshButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_refreshStatusPanel();
			}
		});

		// now a panel to contain the refresh button.
		JPanel panelContainerRefresh = new JPanel(new BorderLayout());
		panelContainerRefresh.setBorder(new EmptyBorder(5, 5, 3, 3));
		panelContainerRefresh.add(refreshButton, BorderLayout.EAST);

		return panelContainerRefresh;
	}

	/**
	 * Creates the path to the repository and adds it to the top of the screen
	 */
	private JPanel _createRepositoryLocationPanel() {

		repositoryField = new JLabel();

		JPanel panelContainerRepositoryField = new JPanel(new BorderLayout());
		panelContainerRepositoryField.add(repositoryField);

		JPanel repositoryGroupPanel = new JPanel(new BorderLayout());
		repositoryGroupPanel.setBorder(new EmptyBorder(5, 1, 5, 5));
		repositoryGroupPanel.add(panelContainerRepositoryField,
				BorderLayout.CENTER);

		return repositoryGroupPanel;
	}

	
	private JLabel _estimatedTimeLabel;
	private JLabel _estimatedTimeValueLabel;
	private JPanel _estimatedTimePanel;
	
	private JPanel _createEstimatedTimePanel() {
		
		_estimatedTimeLabel = new JLabel(_rscMgr.getString("ESTIMATED_TIME_LEFT_LABEL"));
		_estimatedTimeValueLabel = new JLabel();

		JPanel estimatedTimePanel = new JPanel(new BorderLayout());
		estimatedTimePanel.setBorder(new EmptyBorder(1, 3, 1, 3));
		estimatedTimePanel.add(_estimatedTimeLabel, BorderLayout.WEST);
		estimatedTimePanel.add(_estimatedTimeValueLabel, BorderLayout.EAST);
		
		return estimatedTimePanel;
	}

	
	private void _updateEstimatedTimePanel() {
		
		// get max time remaining from files currently being downloaded
		ArrayList allFiles = downloadDialog.filesInDownload;
		Downloadable[] filesInDownload = (Downloadable[]) allFiles.toArray(new Downloadable[downloadDialog.filesInDownload.size()]);
		long timeLeft = 0;
		for (int i = 0; i < filesInDownload.length; i++) {
			// Shows the largest remaining time, which is when the last active download should
			// finish.
			if (filesInDownload[i].getDownloadTimeRemaining() > timeLeft)
				timeLeft = filesInDownload[i].getDownloadTimeRemaining();
		}
		
		// Example: 3,725,000 ms gives 1 hr, then 125,000 ms gives 2 min, then 5,000 ms gives 5 s.
		// Days are not split out, so hours may exceed 24.
		long hrs = timeLeft / HOURS;
		timeLeft = timeLeft % HOURS;
		long mins = timeLeft / MINS;
		timeLeft = timeLeft % MINS;
		long secs = timeLeft % MINS / SECS;
		
		String fmt;
		Object[] fmtArgs = null;
		
		// Leading zero units are dropped. 0 hrs and 0 mins uses the seconds-only format.
		if (hrs == 0 && mins == 0) {
			fmt = _rscMgr.getString("ESTIMATED_TIME_SECS");
			fmtArgs = new Object[] { String.valueOf(secs) };
		}
		else if (hrs == 0) {
			fmt = _rscMgr.getString("ESTIMATED_TIME_MINS_SECS");
			fmtArgs = new Object[] { String.valueOf(mins), String.valueOf(secs) };
		}
		else {
			fmt = _rscMgr.getString("ESTIMATED_TIME_HRS_MINS_SECS");
			fmtArgs = new Object[] { String.valueOf(hrs), String.valueOf(mins), String.valueOf(secs) };
		}
		_estimatedTimeValueLabel.setText(MessageFormat.format(fmt, fmtArgs));
	}
	
	
	
	/**
	 * Add the files (with status) to the JTable.
	 */
	private void _populateStatusTable() {
		// now add the files that are being downloaded

		// The filesInDownload array has all the Downloadables associated
		// with files that are currently being downloaded.
		// So, we can add these to our table.
		statusTableModel.setSortEnabled(false);
		statusTableModel.removeAllRows();

		statusTableModel.addRows(downloadDialog.filesInDownload);

		statusTableModel.addFileDataRows(fileStatusTableModel);

		statusTableModel.setSortEnabled(true);
		statusTable.setTableSortable();
		statusTable.revalidate();
		statusTable.repaint();
	}

	/**
	 * Populate the fileStatusTableModel with information about the repository
	 * and it's files. Interrogate the download service (via the DataManager) to
	 * retrieve information about the repository.
	 * 
	 * Assumes: -- called from worker thread
	 */
	private void _workerRefreshRepositoryData() {

		// Returns without touching the table when there is no DataManager.
		DataManager dataMgr = downloadDialog.dataMgr;
		if (dataMgr == null)
			return;

		// ////////////////////////////////////////////////////////////////
		// populate the fileStatusTableModel with information about the
		// files present in the repository.
		// ////////////////////////////////////////////////////////////////

		{
			// Get a list of files in the data directory
			// Note that this list may iterate over a large number of files.
			// This evaluation is done in this background thread to prevent
			// the user interface from blocking.
			dataMgr.loadRepositoryFileList();

			// first, figure out which files are NOT in the filesInDownload
			// path.
			// Since we use the filesInDownload array to represent what is
			// actually running or paused or what have you, we don't want to
			// add the same download to the list. Thus, we need to remove
			// those as possible selections.
			ArrayList fileList = new ArrayList();
			// A null list is treated as empty.
			File[] files = dataMgr.getRepositoryFileList();
			if (files != null) {
				for (int i = 0; i < files.length; i++) {
					File file = files[i];
					// A repository file whose canonical path matches an in-download container is
					// skipped, so it is not listed twice.
					if (_findFileInDownload(file) == -1)
						fileList.add(file);
				}
			}
			
			// Wrap the remaining repository files in Downloadable objects.
			filesInRepository = Downloadable.wrap(fileList.toArray(new File[fileList.size()]));
			
			// Now, create table rows representing these files.
			fileStatusTableModel.removeAllRows();
			// Rows are rebuilt from scratch each time. An empty repository leaves the model empty.
			for (int i = 0; i < filesInRepository.length; i++) {
				Downloadable dl = filesInRepository[i];
				fileStatusTableModel.addRow(
						StatusTableModel.createStatusRow(dl), dl);
			}
		}
	}

	
	
	/**
	 * The "listener" against download file events in the PowerLink client.
	 */
	private INfxDownloadListener _plDownloadListener = new INfxDownloadListener() {
		// Events are handed to the event thread. Only events carrying an exception are acted on,
		// matched by file name.
		public void stateChanged(final JNfxFileContainer container) {
			
			// TODO: depending on the value of "container", give visual feedback
			// to the user that the file's got corrupted or whatever.
			
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					if (container.getException() != null) {
						int idx = _findFileInDownload(container.getFileName());
						if (idx != -1) {
							Downloadable dl = downloadDialog.filesInDownload.get(idx);
							dl.showError();
						}
						
					}
				}
			});
		}
	};
	

	/**
	 * Try to identify if there's a file in our filesInDownload list associated
	 * with this name (return its index). Note: filename can have a different
	 * path that the Downloadable in the filesInDownload list. If they have the
	 * same name, then return the index of the matching downloadable.
	 */
	private int _findFileInDownload(String filename) {
		// Exact string match on getFilename(); the first match wins.
		for (int i = 0; i < downloadDialog.filesInDownload.size(); i++) {
			Downloadable download = downloadDialog.filesInDownload.get(i);
			if (download.getFilename().equals(filename)) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Try to identify if there's a file in our filesInDownload list associated
	 * with this file (return its index), by comparing canonical paths.
	 */
	private int _findFileInDownload(File jNfxFile) {
		// If the canonical path cannot be resolved it stays null, and nothing can match.
		String fileInDL = null;
		try {
			fileInDL = jNfxFile.getCanonicalPath();
		} catch (Exception e) {
			fileInDL = null;
		}
		for (int i = 0; i < downloadDialog.filesInDownload.size(); i++) {
			Downloadable download = downloadDialog.filesInDownload.get(i);
			JNfxFileContainer container = download.getFileContainer();

			if (container != null) {
				// A failed lookup leaves an empty string, which never equals a canonical path.
				String s = "";
				try {
					s = (new File(container.getFilePath(), container.getFileName())).getCanonicalPath();
				} catch (Exception e) {
					s = "";
				}
				// Only downloads backed by a file container can match.
				if (fileInDL != null && s != null && s.equals(fileInDL)) {
					return i;
				}
			}
		}

		return -1;
	}

	
	/**
	 * Refresh what we show in the status table, and scan through the filesInDownload
	 * to make sure they're what we think they are.
	 */
	private void _workerRefreshData() {
		
		if (downloadDialog.dataMgr == null)
			return;
		
		// first, retrieve the data directory, and populate the table
		// with the files there.
		// (note we don't do this in hot fix mode)
	    if (!downloadDialog.isHotFixMode)
	    	_workerRefreshRepositoryData();

	    
	    // make sure that all files that exist in filesInDownload are still present
	    // in the repository (they may have been deleted through other means)
	    
	    String repositoryCanonicalPath = null;
	    {
			// A null path becomes empty, which resolves to the working directory.
			String repositoryPath = downloadDialog.dataMgr.getRepositoryPath();
			if (repositoryPath == null)
				repositoryPath = "";
			try {
				File repoFile = new File(repositoryPath);
				repositoryPath = repoFile.getCanonicalPath();
				// A trailing separator is added so the prefix test below does not accept a sibling
				// directory such as "repo2" for "repo".
				if (!repositoryPath.endsWith(File.separator))
					repositoryPath += File.separator;
				// On failure this stays null and the prefix test is skipped.
				repositoryCanonicalPath = repositoryPath;
			} catch (Exception ex) {
			}
	    }
	    // Remove files from filesInDownload which are not in the repository
	    for (Iterator it = downloadDialog.filesInDownload.iterator(); it.hasNext(); ) {
	    	Downloadable download = (Downloadable) it.next();
	    	File file = download.getFile();
	    	
	    	if (file != null) {
	    		// this is a file which should be in the repository
	    		if (!file.exists())
	    			it.remove();
	    		else {
	    			try {
		    			String filePath = file.getCanonicalPath(); 
	    				// Entries resolving outside the repository are dropped. A path error keeps
	    				// the entry.
	    				if (repositoryCanonicalPath != null && !filePath.startsWith(repositoryCanonicalPath))
	    					it.remove();
	    			} catch (Exception e) {	    				
	    			}
	    		}
	    	}
	    }
	}


	
	/**
	 * The wait cursor and the disabled button stay until done(), which redraws and restarts the
	 * update timer.
	 */
	private void _refreshStatusPanel() {
		if (downloadDialog.dataMgr == null)
			return;
		
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		refreshButton.setEnabled(false);

		// The timer is held while the worker edits the download list; done() starts it again.
		_stopUpdateTimer();

		FxCoreSwingWorker worker = new FxCoreSwingWorker() {
			public Object doInBackground() {
				_workerRefreshData();
				return null;
			}

			public void done() {
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				refreshButton.setEnabled(true);
				
				updateDisplay();

				// start the timer up....
				_startUpdateTimer();
			}
		};
		worker.execute();
	}

	public void updateDisplay() {
		_populateRepositoryText();
		_populateStatusTable();
	}
	
	/**
	 * Modify the repository location text to match where the Data Manager
	 * believes the repository is located.
	 */
	private void _populateRepositoryText() {
		// A null repository path is shown as empty text.
		String dir = downloadDialog.dataMgr.getRepositoryPath();
		if (dir == null)
			dir = "";
		String msg = MessageFormat.format(_rscMgr.getString("LABEL_REPOSITORY_MESSAGE"), dir);

		repositoryField.setText(msg);
	}

	/**
	 * Add a row for the given file to the fileData table.
	 */
	public void addFileToTable(Downloadable file) {
		if (file != null)
			fileStatusTableModel.addRow(StatusTableModel.createStatusRow(file), file);
	}

	public void clearDisplay() {
		fileStatusTableModel.removeAllRows();
	}

    /**
     * Selecting the tab starts polling. In auto-selection mode the border has no horizontal inset.
     */
    void onSelected() {
        _startUpdateTimer();
        
        if (downloadDialog.getAutoSelectionMode())
        	setBorder(new EmptyBorder(5, 0, 5, 0));
        else
        	setBorder(new EmptyBorder(5, 5, 5, 5));
    }
    
	boolean onApplyTaskFinished() {
    	updateDisplay();
    	return true;    	
    }

    /**
     * Unregisters the download listener and stops polling. Always returns true.
     */
    public boolean onClose() {
    	if (downloadDialog.powerlinkServices != null)
    		downloadDialog.powerlinkServices.removeListener(_plDownloadListener);
        _stopUpdateTimer();
        return true;
    }
}
