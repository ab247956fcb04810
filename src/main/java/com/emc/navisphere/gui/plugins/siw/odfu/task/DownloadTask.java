/*
 * Downloads the firmware packages listed by the wizard data into the user's repository directory
 * and reports progress in a swappable main panel. doRunTask builds the entry list once and hands
 * entries not yet succeeded or ignored to a DownloadImpl on a background worker. It then starts a
 * one-second Timer whose ticks read each container's raw status, map it onto DownloadTaskStatus
 * and store byte totals under the task's monitor. Each tick routes to one of three EDT updates:
 * progress, a retry/ignore failure screen, or the final result; Retry and Ignore call start()
 * again, and entry statuses carry between runs.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.task;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.common.ISiwConstants;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.common.task.AbstractTask;
import com.emc.navisphere.gui.plugins.siw.common.ui.ErrorMessageLabel;
import com.emc.navisphere.gui.plugins.siw.common.ui.HorizontalEvenGapContainer;
import com.emc.navisphere.gui.plugins.siw.common.ui.ProgressPanel;
import com.emc.navisphere.gui.plugins.siw.common.ui.VerticalComponentsContainer;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.DownloadImpl;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.Downloadable;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.DownloadableView;
import com.emc.navisphere.gui.plugins.siw.odfu.ODFUWizardData;
import com.emc.navisphere.service.svccommon.networkclient.JNfxFileContainer;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.MalformedURLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JComponent;

public class DownloadTask extends AbstractTask {

	/**
	 * Millisecond units used by _formatTime to split a remaining time.
	 */
	private static final long ONE_SEC = 1 * 1000L;
	private static final long ONE_MIN = 60 * ONE_SEC;
	private static final long ONE_HOUR = 60 * ONE_MIN;

	private ProgressPanel _progressPanel = null;
	private FxPanel _mainPanel = null;
	private String _title = null;
	
	private ODFUWizardData _data = null;
	
	private static JNfxResourceManager _rscMgr = new JNfxResourceManager("ODFUWizard");
		
	private Timer _updateStatusTimer = null;
	private TimerTask _updateStatusTask;
		
	/**
	 * One entry per package that got a file container; reused across runs so statuses carry from a
	 * failed run into a retry.
	 */
	private List<DownloadEntry> _downloads = new ArrayList<DownloadEntry>();
	/**
	 * Byte totals written by timer ticks and read on the EDT, both under the DownloadTask monitor.
	 */
	private long _totalFileSize = 0;
	private long _downloadedFileSize = 0;
	
	private DownloadableView _downloadViewHelper = new DownloadableView();
	private DownloadImpl _downloadImpl;
	private String _saveDir;

	private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);
	
	private static final int PROGRESS_REFRESH_INTERVAL = 1000;
		
	private static String LINE_SEPARATOR = System.getProperty("line.separator");
	
	public DownloadTask(ODFUWizardData data) {		
		super();
		
		_data = data;
		_title = _rscMgr.getString("ODFU_DOWNLOAD_TASK_TITLE");
		_mainPanel = new FxPanel(new BorderLayout());
		_progressPanel = ProgressPanel.createMiniEmptyProgressPanel(false);
		
		_saveDir = SIWUtility.getRepositoryUserPref();
		
		// _saveDir is both the local target directory for each package and the directory given to
		// the downloader.
		_downloadImpl = new DownloadImpl(_saveDir, _data.getSysId(),
			_rscMgr.getString("ODFU_DOWNLOAD_MESSAGE_ON_LOGINSCREEN"));
	}
		
	/**
	 * Resets the progress panel on the EDT to the starting message before entries are built.
	 */
	private void _displayInitInfo() {
		runInEdt(new Runnable() {			
			public void run() {
				_progressPanel.setName(_rscMgr.getString("ODFU_DOWNLOAD_STARTING_MESSAGE"));
				_progressPanel.setStatus("");
				_progressPanel.resume();				
			}
		});
	}
	
	private void _loadDownloadList() {
		
		// Builds the list only once; when the task runs again after Retry or Ignore, the existing
		// entries and their statuses are kept.
		if (!_downloads.isEmpty()) {
			return;
		}
		
		_displayInitInfo();
		
		List<Downloadable> list = _data.getDownloadUpfFiles(); 
		for (Downloadable inPut : list) {
			String localName = _saveDir + File.separator + inPut.getFilename();
			try {
				// A package whose container cannot be built (bad argument or URL) is logged and
				// left out of _downloads, so it is never downloaded nor counted in any total.
				JNfxFileContainer fileContainer = new JNfxFileContainer(localName, inPut.getUrlString());
				fileContainer.setFileSize((int) inPut.getSize());
				inPut.setFileContainer(fileContainer);
			} catch (IllegalArgumentException e1) {
				_logger.exception(e1);
				continue;
			} catch (MalformedURLException e1) {
				_logger.exception(e1);
				continue;
			}
			
			DownloadEntry entry = new DownloadEntry(inPut, DownloadTaskStatus.waitingForDownload);
			// Remembers the advertised size so ticks can still count this file in the total before
			// the container reports a size.
			entry._initialSize = inPut.getSize();
			_downloads.add(entry);			
		}
		
		StringBuffer sb = new StringBuffer();
		sb.append("Receiving following packages to download:").append(LINE_SEPARATOR);
		for (DownloadEntry entry : _downloads) {
			sb.append(entry.getFilename()).append(", ");
		}
		_logger.log(FxCoreLevel.WARNING, sb.toString());
	}
	
	@SuppressWarnings("unused")
	protected void doRunTask() {
		
		_loadDownloadList();

		// Starting the downloads off the calling thread lets doRunTask return at once; progress is
		// observed only through the timer, and done() does nothing.
		FxCoreSwingWorker worker = new FxCoreSwingWorker () {

			@Override
			public Object doInBackground() {
				
				// Requeues everything not yet succeeded or ignored, so a retry includes the failed
				// entry and any still waiting. With an empty list nothing starts, and the first
				// tick finds nothing downloading and ends with the failure result.
				List<Downloadable> downloadList = new ArrayList<Downloadable>();
				for (DownloadEntry entry : _downloads) {
					if (entry._status != DownloadTaskStatus.downloadSuccess
						&& entry._status != DownloadTaskStatus.ignoredownloadFail) {
						downloadList.add(entry._downloadable);
					}
				}
				
				if (!downloadList.isEmpty()) {					
					_downloadImpl.clearDownloadList();
					_downloadImpl.addDownloads(downloadList);
					
					boolean bStarted = _downloadImpl.start(false);
						if(!bStarted) {
							return null;
						}
				}
				return null;
			}

			public void done(){
			}			
		};
		worker.execute();
						
		// Shows the progress panel before the first tick so the user sees the starting message set
		// by _displayInitInfo.
		_updateMainPanel(_progressPanel);
		
		// 
		// start a updating status timer to check downloadings
		// 
		_updateStatusTask = new TimerTask() {
			public void run() {

				// Cancellation is polled once per tick: the downloader is cancelled and the timer
				// stops, with no result screen shown.
				if (isCancelRequested()) {
					_downloadImpl.cancel();
					_cancelTimer();
					return;
				}
				
				// Totals are recomputed from scratch each tick rather than accumulated, so a
				// retried file is not counted twice.
				long totalFileSize = 0;
				long downloadedFileSize = 0;
				
				int countDownloading = 0;
				int countDownloadFail = 0;
				
				DownloadEntry entry = null;				
				for (Iterator<DownloadEntry> it = _downloads.iterator(); it.hasNext();) {
					entry = it.next();
					
					long currentSize = entry.getSize();
					// no size reported yet, fall back to the initial size
					if (currentSize == 0) {
						currentSize = entry._initialSize;
					}
					totalFileSize += currentSize;
					
					// Maps the container's raw status code onto the entry's task status: code 0
					// counts as still pending, 1 and 8 as in progress with partial bytes, 2 as
					// finished with full size, 5 and 6 as failed. Any other code counts as neither
					// pending nor failed, so it does not keep the timer running.
					switch (entry.getStatus()) {
					case 0:
						countDownloading ++;
						break;
						
					case 1:
					case 8:
						countDownloading ++;
						
						downloadedFileSize += entry.getProgress();
						entry._status = DownloadTaskStatus.downloading;	
						
						break;
						
					case 2:
						downloadedFileSize += entry.getSize();
						
						entry._status = DownloadTaskStatus.downloadSuccess;
						
						break;
						
					case 5:						
					case 6:
						// An ignored entry's container still reports its failure code; this check
						// keeps it from counting as a new failure on every tick.
						if (entry._status == DownloadTaskStatus.ignoredownloadFail) {
							break;
						}
						entry._status = DownloadTaskStatus.downloadFail;
						countDownloadFail ++;						
						break;
						
					default:
						break;
					}
				}

				synchronized (DownloadTask.this) {
					_totalFileSize = totalFileSize;
					_downloadedFileSize = downloadedFileSize;
				}

				// Failure wins over completion: one failed entry stops the timer and shows the
				// retry/ignore screen even while other entries report progress.
				if (countDownloadFail > 0) {
					_cancelTimer();
					_handleDownloadFailed();
				} else if (countDownloading == 0) {
					_cancelTimer();
					// done
					_displayFinishResult();
				} else {
					_updateDownloadingStatus();
				}
			}			
		};
				
		_updateStatusTimer = new Timer();
		// The first tick runs at once, then every PROGRESS_REFRESH_INTERVAL milliseconds.
		_updateStatusTimer.schedule(_updateStatusTask, 0, PROGRESS_REFRESH_INTERVAL);
	}
		
	@SuppressWarnings("unused")
	private void _debugCode() {
		
		if (!_downloads.isEmpty()) {
			return;
		}
		
		_progressPanel.setName(_rscMgr.getString("ODFU_DOWNLOAD_STARTING_MESSAGE"));
		_progressPanel.setStatus("");
		_progressPanel.resume();
		
		try {
			JNfxFileContainer fc1 = new JNfxFileContainer("C:\\DriveFirmware-04.290.006.3.231-fleet64_free.upf",
					"https://downloads.example/docs/package-a.pdf");
			
			fc1.setFileSize(690103);
			Downloadable input1 = new Downloadable(fc1);
			DownloadEntry entry1 = new DownloadEntry(input1, DownloadTaskStatus.waitingForDownload);
			entry1._initialSize = 690103;
			_downloads.add(entry1);
			
			JNfxFileContainer fc2 = new JNfxFileContainer("C:\\DriveFirmware-04.290.006.3.232-fleet64_free.upf",
					"https://downloads.example/docs/package-b.pdf");
			
			fc2.setFileSize(716832);
			Downloadable input2 = new Downloadable(fc2);
			DownloadEntry entry2 = new DownloadEntry(input2, DownloadTaskStatus.waitingForDownload);
			entry2._initialSize = 716832;
			_downloads.add(entry2);
			
			StringBuffer sb = new StringBuffer();
			sb.append("Receiving following packages to download:").append(LINE_SEPARATOR);
			for (DownloadEntry entry : _downloads) {
				sb.append(entry.getFilename()).append(", ");
			}
			_logger.log(FxCoreLevel.WARNING, sb.toString());
		} catch (IllegalArgumentException e1) {
			_logger.exception(e1);
		} catch (MalformedURLException e1) {
			_logger.exception(e1);
		}
	}
		
	public JComponent getDisplayable() {
		return _mainPanel;
	}
		
	public String taskTitle() {
		return _title;
	}
	
	/**
	 * Synchronized on the same monitor as the byte totals. A cancelled java.util.Timer cannot take
	 * new tasks, which is why doRunTask creates a new Timer on each run.
	 */
	private synchronized void _cancelTimer() {
		if (_updateStatusTimer != null) {
			_updateStatusTimer.cancel();
		}
	}
			
	/**
	 * Chooses the file named in the progress title: the first entry in the downloading state;
	 * otherwise the last entry that finished, failed or was ignored, searched from the end;
	 * otherwise the first still waiting; null when none of these exist, e.g. for an empty list.
	 */
	private DownloadEntry _getLatestDownload() {
		
		DownloadEntry curEntry = null;
		DownloadEntry entry = null;
		
		int size = _downloads.size();
				
		// Downloading
		for (Iterator<DownloadEntry> it = _downloads.iterator(); it.hasNext();) {
			entry = it.next();
			
			if (entry._status == DownloadTaskStatus.downloading) {
				curEntry = entry;
				return curEntry; 
			}
		}

		// Finished/Error
		for (int i = size - 1; i >= 0 ; i --) {
			entry = _downloads.get(i);
						
			switch (entry._status) {
			case downloadSuccess:
			case ignoredownloadFail:
			case downloadFail:
				curEntry = entry;
				return curEntry;
			}
		}
				
		// waitingForDownload, no finished/error ones 
		for (Iterator<DownloadEntry> it = _downloads.iterator(); it.hasNext();) {
			entry = it.next();
			
			if (entry._status == DownloadTaskStatus.waitingForDownload) {
				curEntry = entry;
				return curEntry;
			}

		}
				
		return null;
	}
	
	private void _updateDownloadingStatus() {
		
		runInEdt(new Runnable() {
			public void run() {
				final long downloadedFileSize;
				final long totalFileSize;
				// Copies both totals under the lock so the percentage uses values from the same
				// tick.
				synchronized (DownloadTask.this) {
					downloadedFileSize = _downloadedFileSize;
					totalFileSize = _totalFileSize;
				}
				DownloadEntry entryDownload = _getLatestDownload();
			
				if (entryDownload != null) {
		
					int numFinish = 0;
					int numDownloading = 0;
					DownloadEntry entry = null;
		
					for (Iterator<DownloadEntry> it = _downloads.iterator(); it.hasNext();) {
						entry = it.next();
		
						switch(entry._status) {
						case downloading:
							numDownloading ++;
							break;
		
						case downloadSuccess:
						case ignoredownloadFail:
							numFinish ++;
							break;
						}
					}
		
					// The position is the count of succeeded plus ignored entries, plus one; e.g.
					// 1 succeeded and 1 ignored of 4 entries shows file 3 of 4.
					_progressPanel.setName(
						MessageFormat.format(_rscMgr.getString("ODFU_DOWNLOADING_TITLE"), 
								entryDownload.getFilename(), (numFinish + 1), 
								_downloads.size()));
		
					// The size and remaining-time line is refreshed only while some entry is in
					// the downloading state; otherwise the previous status text stays.
					if (numDownloading > 0) {
						_progressPanel.setStatus(
								MessageFormat.format(_rscMgr.getString("ODFU_DOWNLOADING_STATUS"),
										_downloadViewHelper.getSizeAsString(downloadedFileSize),
										_downloadViewHelper.getSizeAsString(totalFileSize),
										_formatTime(_downloadImpl.getDownloadRemainingTime())));
					}
				}
	
				int progress = 0;
				if (totalFileSize > 0) {
					// Multiplies before dividing to keep integer precision; e.g. 350 of 1400 bytes
					// gives 35000 / 1400 = 25. A zero total leaves progress at 0 instead of
					// dividing by zero.
					progress = (int) (downloadedFileSize * 100 / totalFileSize);
				}
				_progressPanel.updateProgress(progress);
			}
		});
		
	}
	
	private void _displayFinishResult() {
		runInEdt(new Runnable() {
			public void run() {
				int numFinish = 0;
				int numIgnore = 0;
				DownloadEntry entry = null;
				
				for (Iterator<DownloadEntry> it = _downloads.iterator(); it.hasNext();) {
					entry = it.next();
			
					switch(entry._status) {
					case downloadSuccess:
						numFinish ++;
						break;
					case ignoredownloadFail:
						numIgnore ++;
						break;
					}
				}
				
				// Three outcomes: successes only give a success message and finish; successes plus
				// ignored files give both messages and finish with a warning; no success at all,
				// including when every file was ignored or the list is empty, reports an error.
				if (numFinish > 0) {
					if (numIgnore == 0) {
						_updateMainPanel(ErrorMessageLabel.createScaledIconMessageLabel(
								MessageFormat.format(
										_rscMgr.getString("ODFU_DOWNLOAD_SUCCESS_LIST"), 
										Integer.valueOf(numFinish)), ISiwConstants.SUCCESS_ICON));
						fireTaskFinished();
					} else {
						VerticalComponentsContainer cpnt = new VerticalComponentsContainer();
						cpnt.add(ErrorMessageLabel.createScaledIconMessageLabel(
								MessageFormat.format(
										_rscMgr.getString("ODFU_DOWNLOAD_SKIP_LIST"), 
										Integer.valueOf(numIgnore)), ISiwConstants.WARNING_ICON));
						cpnt.add(ErrorMessageLabel.createScaledIconMessageLabel(
								MessageFormat.format(
										_rscMgr.getString("ODFU_DOWNLOAD_SUCCESS_LIST"), 
										Integer.valueOf(numFinish)), ISiwConstants.SUCCESS_ICON));
						_updateMainPanel(cpnt);
						fireTaskFinishedWithWarning();
					}
				} else {
					_updateMainPanel(ErrorMessageLabel.createScaledIconMessageLabel(
							_rscMgr.getString("ODFU_DOWNLOAD_FAILED_LIST"), 
							ISiwConstants.SMALL_ERROR_ICON));
					fireTaskError();
				}
				
				// log result
				_logFinishResult();
			}
		});
		
	}
	
	/**
	 * Lists only succeeded and ignored files; entries in any other state are left out of the log.
	 */
	private void _logFinishResult() {
		List<String> success = new ArrayList<String>();
		List<String> ignore = new ArrayList<String>();
		DownloadEntry entry = null;
		
		for (Iterator<DownloadEntry> it = _downloads.iterator(); it.hasNext();) {
			entry = it.next();
	
			switch(entry._status) {
			case downloadSuccess:
				success.add(entry.getFilename());
				break;
			case ignoredownloadFail:
				ignore.add(entry.getFilename());
				break;
			}
		}

		StringBuffer sb = new StringBuffer();
		sb.append("Download task result:").append(LINE_SEPARATOR);
		sb.append("Download ignore: ").append(ignore.toString()).append(LINE_SEPARATOR);
		sb.append("Download success: ").append(success.toString()).append(LINE_SEPARATOR);
		
		_logger.log(FxCoreLevel.WARNING, sb.toString());
		
	}
	
	private void _handleDownloadFailed() {
		runInEdt(new Runnable() {
			public void run() {
				DownloadEntry entry = null;
				// Finds the first entry the tick marked as failed; its file name drives the
				// message and both buttons.
				for (Iterator<DownloadEntry> it = _downloads.iterator(); it.hasNext();) {
					entry = it.next();
					if (entry._status == DownloadTaskStatus.downloadFail)
						break;
				}

				if (entry == null)
					return;
				
				final DownloadEntry failedEntry = entry;
				String fileName = entry.getFilename();
				_logger.log(FxCoreLevel.WARNING, "Fail to download " + fileName);
				
				JComponent text = ErrorMessageLabel.createScaledIconMessageLabel(
						MessageFormat.format(_rscMgr.getString("ODFU_DOWNLOAD_FAILED_MESSAGE"),
								fileName),
						ISiwConstants.SMALL_ERROR_ICON);
				
				FxButton retryBtn = new FxButton(_rscMgr.getString("ODFU_RETRY_BUTTON_TEXT"));
				retryBtn.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Clears the old failure, so the first tick of the new run does not see it.
						failedEntry._downloadable.getFileContainer().setStatus(0);
						_progressPanel.resume();
						start();
					}
				});
				
				HorizontalEvenGapContainer hContainer = new HorizontalEvenGapContainer();
				hContainer.add(retryBtn);
				
				FxButton ignoreBtn = new FxButton(_rscMgr.getString("ODFU_IGNORE_BUTTON_TEXT"));
				ignoreBtn.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						
						String title = _rscMgr.getString("ODFU_DOWNLOAD_SKIP_TITLE");	 
						// Asks for confirmation; when the dialog returns 64 the click ends here
						// and the entry stays failed.
						int result = JNfxMessageBox.showContinueMessage2(
								MessageFormat.format(_rscMgr.getString("ODFU_DOWNLOAD_SKIP_MESSAGE"), failedEntry.getFilename()), 
								title);
						if (result == 64) {
							return;
						}
						
						// Marking the entry ignored takes it out of the next run's download list
						// and stops later ticks from counting its container's failure code.
						failedEntry._status = DownloadTaskStatus.ignoredownloadFail;
						_logger.log(FxCoreLevel.WARNING, "Ignore download " + failedEntry.getFilename());
						
						_progressPanel.resume();
						start();						
					}
				});
				
				hContainer.add(ignoreBtn);
				
				VerticalComponentsContainer containers = new VerticalComponentsContainer();
				
				// Updates title and bar for the failed state, empties the status line and pauses
				// the bar, so the panel shows a frozen snapshot above the message and buttons.
				_updateDownloadingStatus();
				_progressPanel.setStatus("");
				_progressPanel.pause();
				
				containers.add(_progressPanel);
				containers.add(text);
				containers.add(hContainer);
				
				_updateMainPanel(containers);
			}
		});
		
		// Fired on the calling timer thread, without waiting for the failure screen to be built on
		// the EDT.
		fireTaskWarning();
	}
	
	/**
	 * Replaces whatever the main panel shows with a single component in the centre; revalidate
	 * after removeAll and add makes the new child get laid out.
	 */
	private void _updateMainPanel(final JComponent comp) {
		runInEdt(new Runnable() {
			public void run() {
				_mainPanel.removeAll();
				_mainPanel.add(comp, BorderLayout.CENTER);
				_mainPanel.revalidate();
				_mainPanel.repaint();		
			}
		});
	}
	
	/**
	 * Treats time as milliseconds and picks the shortest message form: e.g. 3,725,000 ms gives 1
	 * hour with remainder 125,000, so 2 minutes and 5 seconds, using the hours/minutes/seconds
	 * message; 45,000 ms uses the seconds-only form with 45. Leftover milliseconds are dropped.
	 */
	private String _formatTime(long time) {
		
		long hours = time / ONE_HOUR;
		long remain = time % ONE_HOUR;
		
		long mins = remain / ONE_MIN;
		remain = remain % ONE_MIN;
		
		long secs = remain / ONE_SEC;
		
		String timeStr = "";
		Object[] pa = null;
		String bundle = null;
		
		if (hours == 0 && mins == 0) {
			bundle = _rscMgr.getString("ODFU_DOWNLOAD_ESTIMATED_TIME_SECS");
			pa = new String[] {String.valueOf(secs)};
			
		} else if (hours == 0) {
			bundle = _rscMgr.getString("ODFU_DOWNLOAD_ESTIMATED_TIME_MINS_SECS");
			pa = new String[] {String.valueOf(mins), String.valueOf(secs)};
		} else {
			bundle = _rscMgr.getString("ODFU_DOWNLOAD_ESTIMATED_TIME_HRS_MINS_SECS");
			pa = new String[] {String.valueOf(hours), String.valueOf(mins), String.valueOf(secs)};
		}	
		
		return MessageFormat.format(bundle, pa);		
	}
	
	/**
	 * Task-level state kept per entry, separate from the container's raw status code; it survives
	 * between runs and decides what is requeued and how results are counted.
	 */
	private enum DownloadTaskStatus {
		waitingForDownload,
		downloading,
		downloadSuccess,
		downloadFail,
		ignoredownloadFail
	}
	
	/**
	 * Pairs a downloadable with its task-level status; the getters read live values from the
	 * downloadable, while _status and _initialSize are kept by this task.
	 */
	private static class DownloadEntry {
		DownloadEntry (Downloadable downloadable, DownloadTaskStatus status) {
			_downloadable = downloadable;
			_status = status;
		}
		
		Downloadable _downloadable;
		DownloadTaskStatus _status = DownloadTaskStatus.waitingForDownload; 
		long _initialSize = 0;
		
		int getStatus() {
			return _downloadable.getStatus();
		}
		
		long getSize() {
			return _downloadable.getSize();
		}
		
		long getProgress() {
			return _downloadable.getProgress();
		}
		
		String getFilename() {
			return _downloadable.getFilename();
		}
	}

}
