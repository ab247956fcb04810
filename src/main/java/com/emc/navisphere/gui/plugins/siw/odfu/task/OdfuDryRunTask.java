/*
 * Runs firmware trial runs through the ODFU service, one firmware file at a time, and records
 * which disks each file qualifies or fails to qualify into the task context. doRunTask loads the
 * file list once and narrows it to applicable files, keeping only J2B files in the disk-convert
 * flow and dropping skipped or already qualified ones. It pushes the remaining files onto a stack,
 * and _startNextOrFinish pops one and hands it to _doTrialRunForSingleFile. That method starts the
 * run on a background thread, registers the listeners and starts polling. Each outcome (success,
 * skip or a handled failure code) tears down, snaps progress to the end of that file and calls
 * _startNextOrFinish again. When the stack is empty it does the disk-convert cleanup, shows the
 * summary and fires the finish result chosen from the applicable and skipped counters.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.task;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.DiskConvert.ConversionSummary;
import com.emc.navisphere.gui.plugins.siw.DiskConvert.DiskConvertWizardData;
import com.emc.navisphere.gui.plugins.siw.common.ISiwConstants;
import com.emc.navisphere.gui.plugins.siw.common.task.AbstractTask;
import com.emc.navisphere.gui.plugins.siw.common.task.TaskFinishedInfo;
import com.emc.navisphere.gui.plugins.siw.common.ui.ErrorMessageLabel;
import com.emc.navisphere.gui.plugins.siw.common.ui.HorizontalEvenGapContainer;
import com.emc.navisphere.gui.plugins.siw.common.ui.ProgressPanel;
import com.emc.navisphere.gui.plugins.siw.common.ui.VerticalComponentsContainer;
import com.emc.navisphere.gui.plugins.siw.odfu.fwRevisions.DiskFirmwareFileHelper;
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

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import javax.swing.JComponent;
import javax.swing.Timer;

public class OdfuDryRunTask extends AbstractTask
{
	/**
	 * Timer period; each tick adds one simulated second of progress.
	 */
	private static final int UPDATE_INTERVAL_IN_SEC = 1;

	/**
	 * Estimated length of one trial run; the whole progress scale is the file count times this
	 * value.
	 */
	private static final int ESTIMATED_TRIAL_RUN_TIME_PER_FW_FILE_IN_SEC = 60;
	
	/**
	 * Limit on simulated progress within one file: 60 × 0.95 = 57 seconds, so the bar stalls near
	 * the end of a file's share until a real outcome snaps it forward.
	 */
	private static final int NINTY_FIVE_PERCENT_FOR_ONE_FILE = 
    	(int)(ESTIMATED_TRIAL_RUN_TIME_PER_FW_FILE_IN_SEC * 0.95f);

	private FxPanel _mainPanel = null;
	
	private ProgressPanel _trialRunProgressPanel = null;
	
	/**
	 * Taken from the context in the constructor; every firmware query, trial run, polling call and
	 * listener registration goes through it.
	 */
	private AbstractService _odfuService = null;
	
    private IOdfuDryRunTaskContext _dryRunContext = null;
    
    /**
     * When true, files that already have qualified disks in the context are counted as applicable
     * instead of being trial-run.
     */
    private boolean _skipQualifiedFwInContext = false;
    
    /**
     * Files still waiting to run; _startNextOrFinish pops the next one, and the stack size
     * together with _totalNumOfFilesToQualify gives the position of the current file.
     */
    private Stack<FirmwareFileInfo> _fwFilesToQualify = new Stack<FirmwareFileInfo>();
    /**
     * Fixed once loading finishes; it drives the progress math and the "n of m" label.
     */
    private int _totalNumOfFilesToQualify = 0;
    
    /**
     * Set only after a successful load, so a later doRunTask skips the loading block and resumes
     * from the stack.
     */
    private boolean _fwLoaded = false;
    
    private FirmwareFileInfo _currentFwToQualify = null;
    
    /**
     * Counts files whose trial run found qualified or non-qualified disks, plus files skipped
     * because the context already had qualified disks for them.
     */
    private int _applicableFwFiles = 0;
    
    /**
     * Counts files the user chose to skip with the Skip button after a failure.
     */
    private int _skippedFwFiles = 0;
    
    /**
     * The same listener instances are removed and re-added for every file.
     */
    private DFUStatusListener _trialRunStatusLis = new OdfuTrialRunStatusListener();
    private DFUErrorListener _trialRunErrorLis = new OdfuTrialRunErrorListener();
    private DFUTimeoutListener _trialRunTimeoutLis = new OdfuTrialRunTimeoutListener();
    
    private boolean _bNotifyFinished = false;

    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);
    
    private JNfxResourceManager _rscMgr = new JNfxResourceManager(
            "ODFUWizard");
    
    private Timer _timer = null;
    
    /**
     * Simulated elapsed seconds over all files; the timer advances it, and it jumps to the end of
     * a file whenever that file is done.
     */
    private int _progressInSec = 0;
    
    /**
     * Denominator for the progress percentage: files to qualify × 60.
     */
    private int _maxProgressInSec = 0;
    
    /**
     * Union over all trial runs; the disk-convert finish uses it to exclude these disks from the
     * unmatched report.
     */
    private Set<DiskInfo> _allQualifiedDisks = new HashSet<DiskInfo>();
    
    private Set<DiskInfo> _allNonQualifiedDisks = new HashSet<DiskInfo>();
    
    /*
     * Constructor. The dry run task constructed this way won't skip
     * fw files that have already been qualified in the context.
     */
    public OdfuDryRunTask( IOdfuDryRunTaskContext context )
    {
    	// Delegates with the skip flag off, so every applicable file is trial-run.
    	this(context, false);
    }
    
    /*
     * Constructor with boolean to indicate whether the dry run task should
     * skip fw files that have already been qualified in the context.
     */
    public OdfuDryRunTask( IOdfuDryRunTaskContext context, boolean isDataProvider )
    {
    	_dryRunContext = context;
    	_skipQualifiedFwInContext = isDataProvider;
    	// The service is read once here; the mini progress panel is created once and reused for
    	// every file.
    	_odfuService = context.getODFUService();
        _mainPanel = new FxPanel(new BorderLayout());
        _trialRunProgressPanel = ProgressPanel.createMiniEmptyProgressPanel(false);
    }

    @Override
    protected void doRunTask()
    {    	
    	// Get Firmware files list and disks info.
    	if (!this._fwLoaded) {
    		// Shows an indeterminate panel while the file list and disks are fetched.
    		this._displayInitPanel();
    		
    		try
    		{
    			List<FirmwareFileInfo> fwList = this._odfuService
    				.getAvailableFirmwareFilesInfo();
    			this._logger.info((fwList != null ? fwList.size() : 0)
    					+ " firmware files are found on the storage system.");
    			List<FirmwareFileInfo> applicableFwList = null;
    			if (fwList != null && !fwList.isEmpty()) 
    			{
    				// Narrows the list to files that match the disks reported by the service.
    				applicableFwList = DiskFirmwareFileHelper.getAppliableFwFiles(
							fwList, this._odfuService.getDFUDisks().getAllDisks());
    				
    				// DiskConvert flow only considers J2B firmware files.
    				if (this._dryRunContext instanceof DiskConvertWizardData)
    				{
        				applicableFwList = this._filterJ2BFirmwareFiles(applicableFwList);
    				}
    			}    				
    				
    			// Reached both when the array has no files at all and when none of them apply.
    			if (applicableFwList == null || applicableFwList.isEmpty()) {
    				String msg = this._rscMgr
    					.getString("ODFU_DRY_RUN_TASK_NO_FW_FILES_ERROR");
    				this._logger.warning("No applicable firmware files found on the storage system.");
    				// Cleans expired files and finishes as CANNOT_CONTINUE; _fwLoaded stays false,
    				// so a later run reloads from scratch.
    				this._odfuService.cleanExpiredFirmwareFiles();
        	    	this._removeAllAndAddComponent(
        	    			ErrorMessageLabel.createScaledIconMessageLabel(msg, ISiwConstants.SMALL_SERVICE_ONLY_ICON));
        	    	this.fireTaskFinished(this, 
                			new TaskFinishedInfo(TaskFinishedInfo.TaskFinishedType.CANNOT_CONTINUE));
        	    	return;
    			}

    			this._fwLoaded = true;
    			this._logger.log(FxCoreLevel.INFO, applicableFwList.size()
    				+ " firmware files are applicable on the storage system.");
    			
    			List<FirmwareFileInfo> fwFilesCannotSkipped = new ArrayList<FirmwareFileInfo>();
    			
    			// Skip those fw files that have already been skipped for the
    			// current array.
    			if (this._dryRunContext instanceof DiskConvertWizardData)
    			{
    				DiskConvertWizardData dcwd = 
    					(DiskConvertWizardData)this._dryRunContext;
    				
    				ArrayList<FirmwareFileInfo> skippedFiles = dcwd.getSkippedFirmwareFiles();
    				
    				// Names are compared case-insensitively, and a file with a null name is
    				// dropped here.
    				for (FirmwareFileInfo file : applicableFwList)
    				{
    					if (file.getName() == null)
    						continue;
    					
    					boolean bFile = false;
    					
    					// The scan does not stop at a match; only whether any skipped file matches
    					// matters.
    					for (FirmwareFileInfo skippedFile : skippedFiles)
    					{
        					if (file.getName().equalsIgnoreCase(skippedFile.getName()))
    						{
    							// Firmware file has been skipped.
    							bFile  = true; 
    						}
    					}			
    					
    					if (bFile == false)
    						fwFilesCannotSkipped.add(file);
    				}
    			}
    			// Default case.
    			else
    			{
		    		for (FirmwareFileInfo file : applicableFwList)
		    		{
		    			fwFilesCannotSkipped.add(file);
		    		}
    			}
    			
    			// Those files that cannot be skipped				
    		    List<FirmwareFileInfo> fwFilesCannotSkippedClone = fwFilesCannotSkipped;	
    				
				List<FirmwareFileInfo> fwFilesToDryRun = new ArrayList<FirmwareFileInfo>();
				
				// Skip fw files that already have qualified disks in the context.
				if (this._skipQualifiedFwInContext)
				{					
					// After removed the skip files, still need to remove the
					// fw files that matching disks have been qualified.
    				for (FirmwareFileInfo file : fwFilesCannotSkippedClone)
    				{
    					List<DiskInfo> qualifiedDisks = this._dryRunContext
    							.getQualifiedDisksByFw(file);
    					if (qualifiedDisks != null && !qualifiedDisks.isEmpty())
    					{
    						// Skipped this fw file dry run.
    						this._logger.log(FxCoreLevel.INFO, 
    								"Firmware file has been qualified and been skipped " +
    								"running qualification, fw name = " + file.getName());
    						this._applicableFwFiles++;		
    					}
    					else
    					{
    						fwFilesToDryRun.add(file);  						
    					}
    				}
				}
				// Default case.
				else
				{
					fwFilesToDryRun.addAll(fwFilesCannotSkipped);
				}
    				
    				// addAll pushes in list order and pop takes from the top, so for [A, B, C] C
    				// runs first.
    				this._fwFilesToQualify.addAll(fwFilesToDryRun);
    				this._totalNumOfFilesToQualify = this._fwFilesToQualify.size();
    				// Example: 3 files give 180 seconds of estimated progress.
    				this._maxProgressInSec = this._totalNumOfFilesToQualify 
    					* ESTIMATED_TRIAL_RUN_TIME_PER_FW_FILE_IN_SEC;
    		} catch (ODFUException e) {
    			// Load failure shows an error with a Retry button that calls start() again;
    			// because _fwLoaded is still false, loading is repeated.
    			this._logger.exception(e);
    			this._displayNoFirmwareFoundError(e.getLocalizedMessage());
    			this.fireTaskWarning();
    			return;
    		}
    	}
    	
    	// Reset all applicable fw, that will be computed from running
		// the trial run.
    	this._dryRunContext.clearAllApplicableFw();
    	
    	this._startNextOrFinish();
    }
    
    private List<FirmwareFileInfo> _filterJ2BFirmwareFiles(List<FirmwareFileInfo> applicableFwList)
	{
    	// Keeps the input order and only files whose isJ2BFirmware is true.
    	List<FirmwareFileInfo> j2bFirmwareFileInfos = new ArrayList<FirmwareFileInfo>();
		for (int count = 0; count < applicableFwList.size(); count++)
		{
			FirmwareFileInfo fwFileInfo = applicableFwList.get(count);
			if (fwFileInfo.isJ2BFirmware())
			{
				j2bFirmwareFileInfos.add(fwFileInfo);
			}
		}
		
		return j2bFirmwareFileInfos;
	}

	@Override
	public JComponent getDisplayable()
	{
		return this._mainPanel;
	}
	
	@Override
	public String taskTitle()
	{
		return this._rscMgr.getString("ODFU_DRY_RUN_TASK_TITLE");
	}
	
	@Override
	protected void doCancel()
	{
		super.doCancel();
		// Removes the listeners and stops polling and the timer so no further callbacks drive the
		// task.
		this._cleanUp();
	}
	
	private boolean _hasFwToQualify() 
	{
		return !this._fwFilesToQualify.empty();
	}
	
	/**
	 * Central step, called after loading and after every run outcome, including success, skip and
	 * failure codes 0x03 and 0x01.
	 */
	private void _startNextOrFinish() {
		if (this._hasFwToQualify()) {
			// The file is popped before the cancel check, so on cancel it leaves the stack and no
			// finish event is fired.
			this._currentFwToQualify = this._fwFilesToQualify.pop();
			
			// Cancel has been requested, so don't start the next trial run.
			if (this.isCancelRequested()) {
				this._logger
						.warning("User has canceled the task while it is about to trial run for fw file, filename = "
								+ this._currentFwToQualify.getName());
				return;
			}
			
			this._doTrialRunForSingleFile(this._currentFwToQualify);
		} else {
			//Ensure the dry run task is only finished once
			if(this._bNotifyFinished){
				throw new IllegalStateException("The trial run has finished, but it was notified again.");
			}
			
			//Perform below task that are specific to disk convert only
			if (this._dryRunContext instanceof DiskConvertWizardData)
			{
				// Disk-convert work runs before the summary is shown so the conversion summary is
				// complete.
				DiskConvertWizardData dcData = (DiskConvertWizardData)this._dryRunContext;
			
				this._removeFirmwareFiles(dcData);
				this._updateUnmatchedToReport(dcData);
			}
			
			this._displayFinishMsg();
			this._determineFinishResult();
		}
	}	
	
	// Remove the J2B fw files on the array that are not marked
	// as applicable.
	private void _removeFirmwareFiles(DiskConvertWizardData dcData)
	{
        // Only when the wizard data asks for firmware protection.
        if (dcData.needProtectFirmware())
        {
        	List<FirmwareFileInfo> dcFiles = dcData.getAllApplicableFwFiles();
			List<FirmwareFileInfo> filesToDelete = new ArrayList<FirmwareFileInfo>();
			try
			{
				List<FirmwareFileInfo> allFiles = 
					_odfuService.getAvailableFirmwareFilesInfo();
				
				for (FirmwareFileInfo file : allFiles)
        		{
					if (file.isJ2BFirmware())
					{
						filesToDelete.add(file);
					}
        		}
				
				// List.removeAll matches by equals, so J2B files that the context marked
				// applicable are kept and the rest are deleted.
				filesToDelete.removeAll(dcFiles);

				_odfuService.deleteFirmwareFile(filesToDelete);
			}
			catch (ODFUException e)
			{
				// A listing or delete failure is only logged; finishing continues.
				this._logger
					.exception( "Failed to remove files fromt the array: "
							+ e.getMessage(), 
							e);
			}        
        }
	}
	
	// If no unmatched disks have been set yet, report all J-Class disks
	// that were neither qualified nor non-qualified by the trial runs.
	private void _updateUnmatchedToReport(DiskConvertWizardData dcData)
	{
    	ConversionSummary summary = dcData.getConversionSummary();
    	
    	// Only fills the report when it has not been set yet.
    	if (summary.getUnmatchedDisks() == null)
    	{    
    		List<DiskInfo> unmatchedToReport = new ArrayList<DiskInfo>();
    		try
    		{
        		for (DiskInfo disk : this._odfuService.getAllDisks())
        		{
        			if (disk.isJClassDrive())
        			{
        				unmatchedToReport.add(disk);        				
        			}
        		}
    		}
    		catch (ODFUException e) 
    		{
    			// On failure the list stays partial or empty but is still stored in the summary
    			// below.
    			this._logger.exception(
    					"Failed to get Disk info from the ODFU service: "
    						+ e.getMessage(), 
    						e);
    		}
    		
    		// Example: J-Class disks {d1, d2, d3} with d1 qualified and d2 non-qualified leave
    		// {d3} as unmatched.
    		unmatchedToReport.removeAll(_allQualifiedDisks);
    		unmatchedToReport.removeAll(_allNonQualifiedDisks);
    		summary.setUnmatchedDisks(unmatchedToReport);
    	}
	}
	
	private void _determineFinishResult() 
	{
		// No applicable and no skipped files gives CANNOT_CONTINUE; none applicable but some
		// skipped gives WARNING; any applicable file gives a normal finish. Example: 0 applicable
		// with 2 skipped gives WARNING.
		if (this._applicableFwFiles == 0
				&& this._skippedFwFiles == 0) {
			this.fireTaskFinished(this,
					new TaskFinishedInfo(
							TaskFinishedInfo.TaskFinishedType.CANNOT_CONTINUE));
		} else if (this._applicableFwFiles == 0
				&& this._skippedFwFiles != 0) {
			this.fireTaskFinished(this, 
				new TaskFinishedInfo(TaskFinishedInfo.TaskFinishedType.WARNING, false));
		} else {
			this.fireTaskFinished();
		}
	}
	
	private void _doTrialRunForSingleFile(
			final FirmwareFileInfo fwToQualify)
	{
		// Fired for every file, including retries, before the background work begins.
		this.fireTaskStarted();
		
		// Service calls run off the UI thread; each UI change inside goes through runInEdt.
		this.getFxThreadService().execute(new Runnable() {
			public void run() {				
				try {
					_logger.warning("Start trial run for firmware file, filename = "
							+ fwToQualify.getName());
					_updateTrialRunProgressPanel(fwToQualify);
					// Order matters: listeners are registered and old polling is stopped before
					// the run starts, and polling starts last so status callbacks reach the
					// listeners.
					_prepareForTrialRun(); 
					_timerTask();
					List<FirmwareFileInfo> fileslist = new ArrayList<FirmwareFileInfo>();
					fileslist.add(fwToQualify);
					_startTrialRun(fileslist);
					_odfuService.startPolling();					
				}catch(ODFUException e){
					_logger.error("Failed to start the trial run for firmware file, filename = "
							+ fwToQualify.getName()
							+ ":" 
							+ e.getMessage());
					// Tears down listeners, polling and the timer, then offers Retry or Skip for
					// this file.
					_cleanUp();
					_displayTrialRunFailedMsgPanel(e.getLocalizedMessage());
					fireTaskWarning();
				}
			}
		});
		
	}
	
	private void _startTrialRun(List<FirmwareFileInfo> files) throws ODFUException{
    	if (this._dryRunContext instanceof DiskConvertWizardData)
    	{
    		// The disk-convert flow uses the three-argument overload; other contexts use the
    		// two-argument one.
    		_odfuService.startDryRun(files, 
					1, 
					false);
    	} else {
    		_odfuService.startDryRun(files, 1);
    	}
	}
	
	private void _prepareForTrialRun()
	{
		// Removing before adding keeps each listener registered only once, even across retries.
		this._removeListeners();

		if (this._odfuService.isActive()) {
			this._odfuService.stopPolling();
		}
		
		this._addListeners();
	}
	
	private void _cleanUp() 
	{
		this._removeListeners();
		this._odfuService.stopPolling();
		this._stopTimer();
	}
	
	private void _addListeners()
	{
		this._odfuService.addStatusListener(this._trialRunStatusLis);
		this._odfuService.addErrorListener(this._trialRunErrorLis);
		this._odfuService.addTimeoutListener(this._trialRunTimeoutLis);
	}
	
	private void _removeListeners()
	{
		this._odfuService.removeErrorListener(this._trialRunErrorLis);
		this._odfuService.removeStatusListener(this._trialRunStatusLis);
		this._odfuService.removeTimeoutListener(this._trialRunTimeoutLis);
	}
	
	private void _timerTask() 
    {
    	this._stopTimer();
    	// A Swing Timer fires on the event dispatch thread.
    	this._timer = new Timer(
    			UPDATE_INTERVAL_IN_SEC * 1000, 
    			new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Seconds credited to files finished before the current one. Example:
						// total 3 with 1 left on the stack gives (3 - 1 - 1) × 60 = 60, and ticks
						// stop once progress passes 60 + 57, at 118.
						int progressInsecToDate = 
							(_totalNumOfFilesToQualify - _fwFilesToQualify.size() - 1) 
							* ESTIMATED_TRIAL_RUN_TIME_PER_FW_FILE_IN_SEC;
						if ((_progressInSec - progressInsecToDate) <= NINTY_FIVE_PERCENT_FOR_ONE_FILE) {
							_progressInSec++;
						}
						_updatedTrialRunProgress();
					}
    	});
    	this._timer.start();
    }
    
    private void _stopTimer() 
    {
    	// The reference is cleared only when the timer was running.
    	if (this._timer != null && this._timer.isRunning()) {
    		this._timer.stop();
    		this._timer = null;
    	}
    }
    
    private void _displayTrialRunFailedMsgPanel(final String errorMsg) 
    {
		this.runInEdt(new Runnable() {
			public void run() {
				String msg = MessageFormat.format(
						_rscMgr.getString(
								"ODFU_DRY_RUN_TASK_FAIL_MSG"),
							errorMsg);
				JComponent label = 
					ErrorMessageLabel.createErrorMessageLabel(msg);
				
				FxButton retryBtn = new FxButton(_rscMgr
						.getString("ODFU_DRY_RUN_TASK_RETRY"));
				retryBtn.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Retry reruns the already popped file without pushing it back onto the
						// stack.
						_doTrialRunForSingleFile(_currentFwToQualify);
					}
				});
				
				FxButton skipBtn = new FxButton(_rscMgr
						.getString("ODFU_DRY_RUN_TASK_SKIP"));
				skipBtn.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Skip counts the file, moves progress to the end of its share and
						// continues with the next file.
						_skippedFwFiles++;
						_compensateProgressWhenFinish();
						_startNextOrFinish();
					}
				});
				
				HorizontalEvenGapContainer btnPanel = new HorizontalEvenGapContainer();
				btnPanel.add(retryBtn);
				btnPanel.add(skipBtn);
				
				VerticalComponentsContainer comp = new VerticalComponentsContainer();
				// The paused progress panel stays visible above the error and the buttons.
				_trialRunProgressPanel.pause();
				comp.add(_trialRunProgressPanel);
				comp.add(label);
				comp.add(btnPanel);
				
				_removeAllAndAddComponent(comp);
			}
		});
	}
    
    private void _displayInitPanel() 
    {
    	this._removeAllAndAddComponent(ProgressPanel
    			.createMiniIndeterminatePanel(
    					this._rscMgr
					.getString("ODFU_DRY_RUN_TASK_INITIALIZING"),
    					""));
	}
    
    private void _displayNoFirmwareFoundError(final String errorMsg)
    {
    	this.runInEdt(new Runnable() {
			public void run() {
				JComponent label = ErrorMessageLabel.createErrorMessageLabel(
						errorMsg,
						SMALL_ERROR_ICON);
				FxButton retryBtn = new FxButton(_rscMgr
						.getString("ODFU_DRY_RUN_TASK_RETRY"));
				retryBtn.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Restarts the whole task; because loading failed, the file list is
						// fetched again.
						OdfuDryRunTask.this.start();
					}
				});
				VerticalComponentsContainer comp = 
					new VerticalComponentsContainer();
				comp.add(label);
				comp.add(retryBtn);
				_removeAllAndAddComponent(comp);
			}
		});
    }
    
    private void _displayFinishMsg() 
    {
    	this.runInEdt(new Runnable() {
    		public void run() {
    			VerticalComponentsContainer comp = new VerticalComponentsContainer(
    					2,
    					0.0f);
    			// Success line with the applicable count, otherwise a service-only message; a skip
    			// warning is added when files were skipped.
    			if (_applicableFwFiles != 0) {
    				String success = 
    					_rscMgr.getString(
    							"ODFU_DRY_RUN_TASK_FINISH_MESSAGE_SUCCESS");
    				comp.add(ErrorMessageLabel.createScaledIconMessageLabel(
    						MessageFormat.format(success, _applicableFwFiles),
    						ISiwConstants.SUCCESS_ICON));
    			} else {
    				comp.add(ErrorMessageLabel.createScaledIconMessageLabel(
    						_rscMgr.getString(
    								"ODFU_DRY_RUN_TASK_FINISH_ERROR_MSG"),
    							SMALL_SERVICE_ONLY_ICON));
    			}
    			
    			if (_skippedFwFiles != 0) {
    				String skipMsg =
    					 _rscMgr.getString(
    							"ODFU_DRY_RUN_TASK_FINISH_MESSAGE_SKIP");
    				comp.add(ErrorMessageLabel.createScaledIconMessageLabel(
    						MessageFormat.format(skipMsg, _skippedFwFiles),
    						WARNING_ICON));
    			}
    			
    			_removeAllAndAddComponent(comp);
    		}
    	});	
	}

    private void _updateTrialRunProgressPanel(final FirmwareFileInfo fwFile)
    {
    	this.runInEdt(new Runnable() {
			public void run() {
				String runningStr = _rscMgr
						.getString("ODFU_DRY_RUN_TASK_RUNNING");
				// The current file is already popped, so the position is total minus remaining.
				// Example: total 3 with 2 remaining shows "1 of 3".
				_trialRunProgressPanel.setName(MessageFormat.format(runningStr,
						fwFile.getName(),
						(_totalNumOfFilesToQualify - _fwFilesToQualify.size()),
						_totalNumOfFilesToQualify));
				_trialRunProgressPanel.resume();
				_removeAllAndAddComponent(_trialRunProgressPanel);
			}
		});
    }
    
    private void _updatedTrialRunProgress()
    {
    	this.runInEdt(new Runnable() {
			public void run() {
				// Integer percent. Example: 118 of 180 seconds gives 65.55, truncated to 65.
				int progress = 
    				(int)(((double)_progressInSec) * 100 / ((double)_maxProgressInSec));
    			_trialRunProgressPanel.updateProgress(progress);
    			_trialRunProgressPanel.revalidate();
    			_trialRunProgressPanel.repaint();
			}
		});
    	
    }
    
    /**
     * Every swap of the displayed panel goes through the event dispatch thread.
     */
    private void _removeAllAndAddComponent(final Component comp) {
		this.runInEdt(new Runnable() {
			public void run() {
				_mainPanel.removeAll();
				_mainPanel.add(comp, BorderLayout.CENTER);
				_mainPanel.revalidate();
				_mainPanel.repaint();
			}
		});
	}
    
    private void _compensateProgressWhenFinish()
    {
    	// Moves progress to the end of the current file. Example: total 3 with 1 remaining gives
    	// 120 seconds, shown as 66 percent.
    	_progressInSec = (_totalNumOfFilesToQualify - _fwFilesToQualify.size())
    		* ESTIMATED_TRIAL_RUN_TIME_PER_FW_FILE_IN_SEC;
    	_updatedTrialRunProgress();
    }
    
    private class OdfuTrialRunStatusListener implements DFUStatusListener
    {
    	@Override
		public void onOverallStatusChange(DFUOverallStatus dfuOverallStatus)
		{
			DFUConstant.DFUOverallStatusType currStatus = 
				dfuOverallStatus.getOverallStatus();
			// Only SUCCESS and FAILED act; any other status is ignored while polling continues.
			switch(currStatus) {
				case SUCCESS:
					this._handleValidTrialResult();
					break;
				case FAILED:
					long errorCode = dfuOverallStatus.getFailureCode();
					// Code 0x03 moves on without recording results. Code 0x01 is recorded like a
					// success in the disk-convert flow and otherwise moves on. Any other code
					// shows the Retry/Skip panel.
					if (errorCode == 0x03) {
						// Trial run for the next one.
						_cleanUp();
						_compensateProgressWhenFinish();
						_startNextOrFinish();
					} else if (errorCode == 0x01) {
						if (_dryRunContext instanceof DiskConvertWizardData)
						{
							this._handleValidTrialResult();
						} else {
							_cleanUp();
							_compensateProgressWhenFinish();
							_startNextOrFinish();
						}
					} else {
						_logger.error("Trial run failed for firmware file, filename = "
								+ _currentFwToQualify.getName());
						_cleanUp();					
						_displayTrialRunFailedMsgPanel(_rscMgr.getString("ODFU_DRY_RUN_TASK_UNKNOWN_ERROR"));
						fireTaskWarning();
					}	
					break;
				default:
					break;
			}
		}
    	
    	private void _handleValidTrialResult()
		{
			// Results are read from the service's disk state after the run ends.
			List<DiskInfo> qualified =
				_odfuService.getDFUDisks()
				.getQualifiedDisks();
			
			// Add current qualified disks and not qualified disks
			_allQualifiedDisks.addAll(qualified);
			List<DiskInfo> notQualified =
				_odfuService.getDFUDisks()
				.getNonQualifiedDisks();
			_allNonQualifiedDisks.addAll(notQualified);
			
			// A file counts as applicable only when it produced at least one qualified or
			// non-qualified disk.
			if ((qualified != null && !qualified.isEmpty() || 
					notQualified != null && !notQualified.isEmpty())){
				_dryRunContext.addApplicableFw(_currentFwToQualify,
						qualified, 
						notQualified);
				_applicableFwFiles++;
			}
			
			// Built only when INFO is loggable; the buffer is reset between the two lists.
			if (_logger.isLoggable(FxCoreLevel.INFO))
			{
				StringBuffer buffer = new StringBuffer();
				if (qualified != null)
				{
		        	buffer.append(qualified.size() 
		        			+ " Qualified disks found for firmware file " 
		        			+ _currentFwToQualify.getName()
		        			+ "\n");
		        	for (DiskInfo disk : qualified)
		        	{
		        		buffer.append(disk.toString());
		        	}
		        	_logger.info(buffer.toString());
				}
				
				if (notQualified != null)
				{
		        	buffer.setLength(0);
		        	buffer.append(notQualified.size() 
		        			+ " NON-Qualified disks found for firmware file " 
		        			+ _currentFwToQualify.getName()
		        			+ "\n");
		        	for (DiskInfo disk : notQualified)
		        	{
		        		buffer.append(disk.toString());
		        	}
		        	_logger.info(buffer.toString());
				}
			}
			// Teardown, then the progress snap, then the next file; this is the same sequence as
			// the other handled outcomes.
			_cleanUp();
			_compensateProgressWhenFinish();
			_startNextOrFinish();
		}

		public void onProgressUpdate(ProgressInfo progressInfo)
		{
			// Do nothing
		}

		public void onDiskStatusChange(DFUDisks dfuDisks)
		{
			// Do nothing
		}
    }
    
    private class OdfuTrialRunErrorListener implements DFUErrorListener
    {
    	public void onErrorOccured(ODFUException e) {
    		// Any service error during a run logs the current file, tears down and offers Retry or
    		// Skip.
    		_logger.exception(
    				"ODFU service internal error while trial run for firmware file "
					+ _currentFwToQualify.getName(), e);
    		_cleanUp();
    		_displayTrialRunFailedMsgPanel(e.getLocalizedMessage());
    		OdfuDryRunTask.this.fireTaskWarning();
    	}
    }
    
    /**
     * Timeouts are ignored, so a run ends only through a status or error callback.
     */
    private class OdfuTrialRunTimeoutListener implements DFUTimeoutListener
    {
    	// Timeouts are ignored.
    	@Override
		public void onUpgradeTimeout(List<DiskInfo> arg0)
		{
			// do nothing
		}

		@Override
		public void onStopTimeout()
		{
			// do nothing
		}

		@Override
		public void onWaitingTimeout()
		{
			// do nothing
		}
    }

	
}
