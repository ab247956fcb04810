/*
 * Shows download progress inside a wizard panel with a repository path label, a sortable status
 * table, a hidden estimated-time line and a hidden hint label. A refresh runs on a worker thread
 * when the refresh button is clicked, or on the caller's thread from onRequestData. It prunes the
 * dialog's shared filesInDownload list and, outside hot-fix mode, reloads repository files into
 * fileStatusTableModel. updateDisplay then rebuilds statusTableModel from both sources. While
 * downloads are active, a one-second Swing timer redraws the table and the estimate. A listener
 * added in onReceivedData and removed in onClose turns download exceptions into error messages.
 */
package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.Download;

import com.emc.celerra.gui.plugins.cut.DialogHelper;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.DownloadSoftware;
import com.emc.celerra.util.DisplayMessage;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.download.MessageFactory;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.SwingWorker;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.DataManager;
import com.emc.navisphere.service.svccommon.networkclient.INfxDownloadListener;
import com.emc.navisphere.service.svccommon.networkclient.JNfxFileContainer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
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

// DownloadStatusPanel provides status panel functionality in download dialog
class DownloadStatusPanel extends JNfxPanel 
{
	private static final long serialVersionUID = -8978586276749489526L;
	/**
	 * Millisecond lengths of a second, minute and hour, used to split the remaining-time estimate
	 * into units; HOURS is 3,600,000.
	 */
	private static final long SECS = 1000;
	private static final long MINS = 60 * SECS;
	private static final long HOURS = 60 * MINS;
	private JNfxResourceManager _rscMgr = new JNfxResourceManager("CelerraDownloadWizard");

	// parent dialog; needed to get at list of selected files
	/*package*/ DownloadDialog downloadDialog = null;
	
	// data manager collects repository filenames, downloads the files
	DataManager dataMgr = null;
	
	/*package*/ Downloadable[] filesInRepository = null;
	/*package*/ StatusTableModel fileStatusTableModel = new StatusTableModel();	
	/*package*/ JLabel repositoryField = null;
	/*package*/ StatusTableModel statusTableModel = null;
	/*package*/ StatusTable statusTable = null;
	/*package*/ JButton refreshButton = null;
	
	Timer updateStatusTimer = null;		// used to call action to refresh loading indicator
	private JLabel _estimatedTimeLabel;
	private JLabel _estimatedTimeValueLabel;
	private JPanel _estimatedTimePanel;
	private JLabel _nextLabel;
	
	// action used to update the download table with loading images
	private Action _updateTableAction = new AbstractAction()
	{
		private static final long serialVersionUID = -623277019835479072L;

		// Runs on the event thread once a second and treats the value from updateActiveDownloads
		// as the number of active downloads. At zero the timer stops itself and the estimate is
		// hidden, so the panel is not redrawn once every download is done.
		public void actionPerformed( ActionEvent e )
		{
			int countActive = statusTableModel.updateActiveDownloads();
			
			if (countActive == 0)
			{
				_stopUpdateTimer();
				_estimatedTimePanel.setVisible(false);
			}
			else
			{
				_estimatedTimePanel.setVisible(true);
				_updateEstimatedTimePanel();
			}
		}
	};
	
	// listener that handles status events in powerlink
	private INfxDownloadListener _plDownloadListener = new INfxDownloadListener()
	{
		// The change may be reported off the event thread, so all Swing work is deferred with
		// invokeLater; fc is final so the runnable can read it.
		public void stateChanged( final JNfxFileContainer fc )
		{
			// always handled later on the event thread
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					// Only changes that carry an exception are handled. Files missing from the
					// dialog's download list, and a panel that is no longer showing, are ignored.
					if (fc.getException() == null)
						return;
					
					int ix = _findFileInDownload(fc.getFileName());
					
					if (ix == -1)
						return;
					
					Downloadable d = downloadDialog.filesInDownload.get(ix);
					
					if (isShowing() == false)
							return;
					
					// Network and I/O exceptions end the whole wizard with a no-route message. Any
					// other exception marks just this file through showError, which shows its
					// error once until clearError is called.
					if (fc.getException() instanceof NoRouteToHostException ||
						fc.getException() instanceof SocketTimeoutException ||
						fc.getException() instanceof SocketException ||
						fc.getException() instanceof IOException
						)
					{
						MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorNoRouteToHost();
						DisplayMessage message = new DisplayMessage(ccmdMessage);
						JNfxWizard wizard = null;
						
						// A wizard is found only when the direct parent is a DownloadSoftware;
						// otherwise null is handed to showErrorMessageAndCloseWizard.
						if (getParent() != null)
						{
							if (getParent() instanceof DownloadSoftware)
							{
								wizard = (((DownloadSoftware)getParent()).getWizardPanel());
							}
						}
						
						DialogHelper.showErrorMessageAndCloseWizard(wizard ,message);
					}
					else
					{
						d.showError();
					}
				}
			});
		}
	};
	
	/**
	 * The parent must be stored before _createStatusPanel runs, because that method passes
	 * downloadDialog to the StatusTable.
	 */
	DownloadStatusPanel(DownloadDialog parent)
	{
		downloadDialog = parent;
		_createStatusPanel();
	}	

	
	private JPanel _createEstimatedTimePanel()
	{
		_estimatedTimeLabel = new JLabel(_rscMgr.getString("ESTIMATED_TIME_LEFT_LABEL"));
		_estimatedTimeValueLabel = new JLabel();
		
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(new EmptyBorder(1, 3, 1, 3));
		panel.add(_estimatedTimeLabel, BorderLayout.WEST);
		panel.add(_estimatedTimeValueLabel, BorderLayout.EAST);
		return  panel;
	}
	
	private JPanel _createRefreshButtonPanel() {
		refreshButton = new JButton(_rscMgr.getString("REFRESH_BUTTON"));
		refreshButton.setActionCommand("refresh");
		refreshButton.addActionListener(new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				_refreshStatusPanel();
			}
		});
		
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(new EmptyBorder(5, 5, 3, 3));
		panel.add(refreshButton, BorderLayout.EAST);
		return  panel;
	}
	
	private JPanel _createRepositoryLocationPanel()
	{
		repositoryField = new JLabel();
	
		JPanel fieldPanel = new JPanel(new BorderLayout());
		fieldPanel.add(repositoryField);			

		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(new EmptyBorder(5, 1, 5, 5));
		panel.add(fieldPanel, BorderLayout.CENTER);
		return  panel;
	}
	
	/**
	 * Lays out this panel itself, since panel is this. The path label sits at the top, the table
	 * with the hidden estimate panel beneath it fills the center, and the hidden click-next label
	 * sits at the bottom. statusTableModel and statusTable are created once here and kept for the
	 * panel's life.
	 */
	private JPanel _createStatusPanel() 
	{
		JPanel panel = this;
	
		_estimatedTimePanel = _createEstimatedTimePanel();
		
		statusTableModel = new StatusTableModel();
		statusTable = new StatusTable(statusTableModel, downloadDialog);
		
		Component statusComponent = statusTable.getComp();
		statusComponent.setBackground(panel.getBackground());
		
		JPanel statusTablePanel = new JPanel(new BorderLayout());
		statusTablePanel.setBorder(new EmptyBorder(5, 0, 5, 0));
		statusTablePanel.add(statusComponent, BorderLayout.CENTER);
		statusTablePanel.add(_estimatedTimePanel, BorderLayout.SOUTH);
		
		_estimatedTimePanel.setVisible(false);
		
		_createRefreshButtonPanel();

		panel.setLayout(new BorderLayout());
		panel.setBorder(new EmptyBorder(5, 0, 5, 0));
		panel.add(_createRepositoryLocationPanel(), BorderLayout.NORTH);
		panel.add(statusTablePanel, BorderLayout.CENTER);
		
		_nextLabel = new JLabel(_rscMgr.getString("CLICK_NEXT_TEXT"));
		_nextLabel.setVisible(false);
		panel.add(_nextLabel, BorderLayout.SOUTH);
		return panel;
	}
	
	
	/**
	 * Compares canonical paths, so two spellings of the same file still match. Entries with no
	 * file, or whose file does not exist, are skipped. If either canonical path cannot be read,
	 * that pair never matches, which can lead to -1.
	 */
	private int _findFileInDownload(File file)
	{
		String conpath = null;
		try
		{
			conpath = file.getCanonicalPath();
		}
		catch (Exception e)
		{}
		
		for (int ix = 0; ix < downloadDialog.filesInDownload.size(); ix++)
		{
			Downloadable d = downloadDialog.filesInDownload.get(ix);
			File dfile = d.getFile();
			if (dfile == null || dfile.exists() == false)
				continue;
			String dconpath = null;
			try
			{
				dconpath = dfile.getCanonicalPath();
			}
			catch (Exception e)
			{}
			if (conpath != null && dconpath != null)
			{
				if (dconpath.equals(conpath) == true)
					return ix;
			}
		}
		return -1;
	}
	
	/**
	 * Matches the exact file name against each entry's getFilename and returns the first index, or
	 * -1; the listener uses it with the container's file name.
	 */
	private int _findFileInDownload(String filename)
	{
		for (int ix = 0; ix < downloadDialog.filesInDownload.size(); ix++)
		{
			Downloadable d = downloadDialog.filesInDownload.get(ix);
			if (d.getFilename().equals(filename) == true)
				return ix;
		}
		return -1;
	}
	
	// show the repository path in the label above the table
	private void _populateRepositoryText()
	{
		// A null path becomes empty so the formatted repository message still renders.
		String path = downloadDialog.getCelerraDownloadPath();
		if (path == null)
			path = "";
		
		String pattern = _rscMgr.getString("LABEL_REPOSITORY_MESSAGE");
		Object[] formatArgs = { path };
		String text = MessageFormat.format(pattern, formatArgs);
		repositoryField.setText(text);
	}

	
	// refresh status panel when a list of files to be downloaded is received
	private void _populateStatusTable()
	{
		// Sorting stays off while rows are rebuilt: first the dialog's download list, then the
		// repository rows copied from fileStatusTableModel. It is re-enabled, and the table made
		// sortable, only after all rows are in.
		statusTableModel.setSortEnabled(false);
		statusTableModel.removeAllRows();
		statusTableModel.addRows(downloadDialog.filesInDownload);
		statusTableModel.addFileDataRows(this.fileStatusTableModel);
		statusTableModel.setSortEnabled(true);
		statusTable.setTableSortable();
		
		statusTable.revalidate();
		statusTable.repaint();
	}
	

	/**
	 * Returns at once when the dialog has no data manager. Otherwise it shows a wait cursor,
	 * disables the button and does the file work in construct, off the event thread. Then
	 * finished, on the event thread, restores the cursor and button, redraws and restarts the
	 * timer.
	 */
	private void _refreshStatusPanel()
	{
		DataManager dm = downloadDialog.dataMgr;
		if (dm == null)
			return;
		
		// set up wait cursor while list of available files is retrieved
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		refreshButton.setEnabled(false);
		
		// thread in worker to avoid locking up GUI
		SwingWorker sw = new SwingWorker()
		{
			public Object construct()
			{
				_workerRefreshData();
				return null;
			}
			
			// this is run in event thread..
			public void finished()
			{
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				refreshButton.setEnabled(true);
				updateDisplay();
				_startUpdateTimer();
			}
		};
		sw.start();
	}
	
	// start the timer used to update the status panel when downloads are taking place
	private synchronized void _startUpdateTimer()
	{
		// Any running timer is stopped first, so only one timer drives _updateTableAction; this
		// method and _stopUpdateTimer lock on the same panel.
		if (updateStatusTimer != null)
			updateStatusTimer.stop();
		
		updateStatusTimer = new Timer(1000, _updateTableAction);
		updateStatusTimer.start();
	}
	
	// stop the timer used to update the status panel when downloads are taking place
	private synchronized void _stopUpdateTimer()
	{
		if (updateStatusTimer != null)
		{
			updateStatusTimer.stop();
			updateStatusTimer = null;
		}
	}
		
	/**
	 * Shows the longest single remaining time among the downloads, not their sum; a list that is
	 * empty or has nothing downloading yields 0 seconds.
	 */
	private void _updateEstimatedTimePanel()
	{
		// make a copy of the download list as the real one may 
		// get locked or altered during the update of the display
		Downloadable[] list = downloadDialog.filesInDownload.toArray(
								new Downloadable[downloadDialog.filesInDownload.size()]);
		long time = 0;
		for (Downloadable element : list)
		{
			if (element.getDownloadTimeRemaining() > time)
				time = element.getDownloadTimeRemaining();
		}
		
		// Example: 3,725,000 ms gives hours 1, leaving 125,000, then mins 2, leaving 5,000, then
		// secs 5, shown with the hours-minutes-seconds pattern.
		long hours = time / HOURS;
		time %= HOURS;
		long mins = time / MINS;
		time %= MINS;
		long secs = time / SECS;
		
		String pattern = "";		
		Object[] formatArgs = null;
		
		// Leading zero units are dropped. 45,000 ms uses the seconds-only pattern with 45, and
		// 65,000 ms uses the minutes-seconds pattern with 1 and 5.
		if (hours == 0 && mins == 0)
		{
			pattern = _rscMgr.getString("ESTIMATED_TIME_SECS");
			formatArgs = new Object[]{String.valueOf(secs)};
		}
		else if (hours == 0)
		{
			pattern = _rscMgr.getString("ESTIMATED_TIME_MINS_SECS");
			formatArgs = new Object[]{String.valueOf(mins),String.valueOf(secs)};
		}
		else
		{
			pattern = _rscMgr.getString("ESTIMATED_TIME_HRS_MINS_SECS");
			formatArgs = new Object[]{String.valueOf(hours),String.valueOf(mins),String.valueOf(secs)};
		}
		
		_estimatedTimeValueLabel.setText(MessageFormat.format(pattern, formatArgs));
	}
	
	/**
	 * Runs on the worker thread from _refreshStatusPanel, or on the caller's thread from
	 * onRequestData, and changes the dialog's shared download list.
	 */
	private void _workerRefreshData()
	{
		DataManager dm = downloadDialog.dataMgr;
		if (dm == null)
			return;

		// get the filenames from the Celerra and present in panel, unless file patches
		if (downloadDialog.isHotFixMode == false)
			_workerRefreshRepositoryData();
		
		String repositoryPath = null;
		String rpath = downloadDialog.getCelerraDownloadPath();
		if (rpath == null)
			rpath = "";
		
		try
		{
			// The repository path is made canonical and given a trailing separator. This keeps a
			// prefix test from matching a sibling folder: with /a/repo/, a file in /a/repo2/ is
			// dropped. If canonicalization fails the path stays null, and no entry is dropped for
			// its location.
			repositoryPath = new File(rpath).getCanonicalPath();
			if (repositoryPath.endsWith(File.separator) == false)
				repositoryPath += File.separator;
		}
		catch (Exception e)
		{}
		
		if (downloadDialog.filesInDownload == null || downloadDialog.filesInDownload.size() == 0)
			return;

		// drop downloads whose files are gone or lie outside the repository
		for (Iterator it = downloadDialog.filesInDownload.iterator(); it.hasNext();)
		{
			Downloadable d = (Downloadable) it.next();
			File file = d.getFile();
			// Entries with no local file are kept. Removal goes through the iterator so the list
			// can shrink while it is being walked.
			if (file == null)
				continue;
			if (file.exists() == false)
			{
				it.remove();
				continue;
			}
			try
			{
				String conpath = file.getCanonicalPath();
				if (repositoryPath != null)
				{
				 	if (conpath.startsWith(repositoryPath) == false)
						it.remove();
				}
			}
			catch (Exception e)
			{}
		}
	}
	
	/**
	 * Reloads the data manager's repository listing and keeps only files not already in the
	 * download list, matched by canonical path, wrapped as Downloadables in filesInRepository.
	 * fileStatusTableModel is cleared before the empty check, so an empty repository leaves no
	 * stale rows.
	 */
	private void _workerRefreshRepositoryData()
	{
		DataManager dm = downloadDialog.dataMgr;
		if (dm == null)
			return;
		
		dm.loadRepositoryFileList();	
		
		ArrayList filteredList = new ArrayList(); 
		
		File[] files = dm.getRepositoryFileList();
		if (files != null)
		{
			for (File file : files)
			{
				int findIndex = _findFileInDownload(file);
				if (findIndex == -1)
					filteredList.add(file);
			}
		}
		
		files = (File[]) filteredList.toArray(new File[filteredList.size()]);	
		
		filesInRepository = Downloadable.wrap(files);
		
		fileStatusTableModel.removeAllRows();
		
		if (filesInRepository == null || filesInRepository.length == 0)
			return;
			
		
		// A repository file gets a row only when its name equals a download entry's name. Entries
		// matched by path were filtered out above, so this catches same-named files at other
		// paths, and a name matching several entries adds one row per match.
		for (Downloadable d : filesInRepository)
		{
			if (downloadDialog.filesInDownload == null)
				continue;
			for (Iterator it = downloadDialog.filesInDownload.iterator(); it.hasNext();)
			{
				Downloadable selectedFiles = (Downloadable) it.next();
				if (d.getFilename().equals(selectedFiles.getFilename()) != true)
					continue;
				// file is already downloaded
				fileStatusTableModel.addRow(StatusTableModel.createStatusRow(d), d);
			}
		}
	}


	/**
	 * Replaces only the first entry with the same file name and appends dnew at the end. The table
	 * rebuild is queued on the event thread whichever thread calls this.
	 */
	public void addFileInDownload(Downloadable dnew)
	{
		for (int ix = 0; ix < downloadDialog.filesInDownload.size(); ix++)
		{
			Downloadable d = downloadDialog.filesInDownload.get(ix);
			if (d.getFilename().equals(dnew.getFilename()))
			{
				downloadDialog.filesInDownload.remove(ix);
				break;
			}
		}
		downloadDialog.filesInDownload.add(dnew);
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				_populateStatusTable();
			}
		});
	}
	
	/**
	 * The row lands in fileStatusTableModel and reaches the visible table only on the next
	 * _populateStatusTable.
	 */
	public void addFileToTable(Downloadable d)
	{
		if (d != null)
		{
			fileStatusTableModel.addRow(StatusTableModel.createStatusRow(d), d);
		}
	}

	/**
	 * Clears only the repository rows; statusTableModel keeps its rows until the next rebuild.
	 */
	public void clearDisplay()
	{
		fileStatusTableModel.removeAllRows();
	}
	
	// called when download is terminated
	boolean onApplyTaskFinished()
	{
		updateDisplay();
		return true;
	}
	
	/**
	 * Removes the exception listener and stops the timer so neither updates this panel after the
	 * dialog closes; always returns true.
	 */
	public boolean onClose()
	{
		if (downloadDialog.powerlinkServices != null)
			downloadDialog.powerlinkServices.removeListener(_plDownloadListener);

		_stopUpdateTimer();
		return true;
	}
										
	/**
	 * Registers the exception listener that onClose removes, then redraws from the current lists.
	 */
	public void onReceivedData()
	{
		if (downloadDialog.powerlinkServices != null)
			downloadDialog.powerlinkServices.addListener(_plDownloadListener);
	
		updateDisplay();
	}

	/**
	 * Does nothing without the dialog's services object; here the refresh runs on the caller's
	 * thread, not on a worker.
	 */
	public void onRequestData()
	{
		if (downloadDialog.powerlinkServices == null)
			return;

		_workerRefreshData();
	}
	
	// called when downloading panel is displayed, i.e. user clicks Next button
	void onSelected()
	{
		// Starts the timer on every selection. _startUpdateTimer replaces any earlier timer, and
		// the timer stops itself once no download is active.
		_startUpdateTimer();
		
		if (downloadDialog.getAutoSelectionMode())
		{
			// ensure top and bottom border on panel to keep controls from running into edge
			setBorder(new EmptyBorder(5, 0, 5, 0));
		}
		else
		{
			// ensure border on panel to keep controls from running into edge
			setBorder(new EmptyBorder(5, 5, 5, 5));
		}
	}

	/**
	 * Scans from the last row down and removes only the last row whose column 0, read as a String
	 * name, equals filename.
	 */
	void removeFileFromFileData(String filename)
	{
		for (int ix = fileStatusTableModel.getRowCount() -1; ix >= 0; ix--)
		{
			Object[] row = fileStatusTableModel.getRow(ix);
			String name = (String) row[0];
			
			if (name.equals(filename))
			{
				fileStatusTableModel.removeRow(ix);
				break;
			}
		}
	}
	
	/**
	 * Removes the file from both models: the repository rows and the displayed table's model.
	 */
	void removeFileFromTable(String filename)
	{
		removeFileFromFileData(filename);
		statusTableModel.removeFileFromTableModel(filename);
	}

	/**
	 * Sets the path label and rebuilds the table; the refresh and addFileInDownload paths reach it
	 * on the event thread.
	 */
	public void updateDisplay()
	{
		_populateRepositoryText();
		_populateStatusTable();
	}
		

	/**
	 * Shows or hides the click-next hint, which starts hidden when the panel is built.
	 */
	public void displayClickNext(boolean isDisplay) {
		_nextLabel.setVisible(isDisplay);
		
	}
}; // end class DownloadStatusPanel
;
