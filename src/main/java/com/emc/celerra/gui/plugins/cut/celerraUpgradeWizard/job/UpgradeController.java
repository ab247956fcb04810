package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.job;

import com.emc.celerra.commapi.celerraapi.CelerraAPI;
import com.emc.celerra.commapi.events.ICelerraJob;
import com.emc.celerra.commapi.events.IUpdateGUIListener;
import com.emc.celerra.commapi.events.UpdateGUIEvent;
import com.emc.celerra.jaxb.NestedWorkType;
import com.emc.celerra.jaxb.Task;
import com.emc.celerra.util.CelerraDataStore;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.CutLogger;
import com.emc.celerra.util.DisplayMessage;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.upgrade.MessageFactory;
import com.emc.navisphere.commapi.stateManagement.JobAdapter;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.JobAbortEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobEndEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobExceptionEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobStartEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobTimeoutEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobUpdateEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.service.svcframework.utility.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Keeps pointers to azn api, data store and job processor. Also keeps a list of
 * GUI listeners to be notified as the upgrade controller passes events
 * to be propagated to the GUI.

 */
public class UpgradeController implements ISVCEventListener {

	private CelerraDataStore m_dataStore;

	private CelerraAPI m_celerraAPI;

	private JobProcessor m_jobProcessor;

	private ProgressEstimator m_progressEstimator;

	private String m_upgradeStatus;

	private CutHost m_cutHost;

	private Logger upgradeLogger;
	
	private ArrayList<IUpdateGUIListener> m_guiListeners; 

	public static final com.emc.navisphere.gui.common.utilities.JNfxResourceManager RESOURCE_MGR = new JNfxResourceManager(
	"CelerraUpgradeWizard");
	
	private static final String UPGRADE_PROCESSOR = "Upgrade Job Processor";
	
	public static final String STATUS_ABORT_WINDOW_CLOSE = "status_abort_window_close";
	public static final String STATUS_ABORT_TASK_FAIL = "status_abort_task_fail";
	public static final String STATUS_ABORT_SOME_ERROR = "status_abort_some_error";
	public static final String STATUS_SUCCESSFUL = "status_successful";
	public static final String STATUS_INPROGRESS = "status_INPROGRESS";
	
	/**
	 * Constructor.
	 * @param dataStore - pointer to data store
	 * @param api - pointer to Azn api
	 */
	public UpgradeController(CelerraDataStore dataStore, CelerraAPI api, CutHost cutHost) {
		m_dataStore = dataStore;
		m_celerraAPI = api;
		m_cutHost = cutHost;
		m_guiListeners = new ArrayList<IUpdateGUIListener>();
		m_progressEstimator = new ProgressEstimator(m_dataStore);
	}
	
	/**
	 * Create a job to get the list of upgrade tasks, obtained from the data store,
	 * for creating/sorting/displaying in the upgrade wizard panel
	 */
	public void initUpgradeTasks() {
		
		GetUpgradeTaskListJob firstJob = new GetUpgradeTaskListJob(
				new CelerraAPI(),
				m_dataStore, 
				m_cutHost);
		createJobProcessorAndExecuteFirstJob(firstJob);
	}
	
	private void createJobProcessorAndExecuteFirstJob(JobAdapter firstJob) {
		m_jobProcessor = new JobProcessor(UPGRADE_PROCESSOR, -1);

        // create log file
        String logFile = CutLogger.getLogPath() + "upgrade_job_trace_" + String.valueOf((new GregorianCalendar()).getTimeInMillis()) + ".txt";
		if (upgradeLogger != null) {
			Logger.unRegisterLogger(UPGRADE_PROCESSOR);
			upgradeLogger.closeStream();
		}
		upgradeLogger = new Logger();
	    upgradeLogger.setLogFile(new File(logFile));
	    Logger.registerLogger(UPGRADE_PROCESSOR,upgradeLogger);
  
	    // Must come before scheduleJob. After an earlier abort the status still holds an abort
	    // value, and scheduleJob would then drop the first job of a retry.
	    m_upgradeStatus=STATUS_INPROGRESS;
		
		scheduleJob(firstJob);
		m_jobProcessor.start();
	}

	public CelerraDataStore getDataStore() {
		return m_dataStore;
	}

	public CelerraAPI getCelerraAPI() {
		return m_celerraAPI;
	}

	public JobProcessor getJobProcessor() {
		return m_jobProcessor;
	}
	
	public void addUpdateGUIListener(IUpdateGUIListener l) {
		m_guiListeners.add(l);
	}
	
	public void removeUpdateGUIListener(IUpdateGUIListener l) {
		m_guiListeners.remove(l);
	}
	
	/**
	 * Loop through each listener in the list of listeners and call updateGUI
	 * 
	 * @param eventList - List of UpdateGUIEvent objects
	 */
	private void fireEventsForGUI(final List<UpdateGUIEvent> eventList) {
		
		// Before we fire any events for the GUI update, allow the 
		// the progress estimator to crunch the data and adjust the 
		// estimates if necessary
		updateProgressEstimates(eventList);
		
		for (int j=0; j<eventList.size(); j++) {
			final UpdateGUIEvent e = eventList.get(j);
			
			Runnable r = new Runnable() {

				@Override
				public void run() {
					for (int i=0; i<m_guiListeners.size(); i++) {
				
						IUpdateGUIListener l = m_guiListeners.get(i);
						l.updateGUI(e);
					}					
				}
				
			};
			
			SwingUtilities.invokeLater(r);
		}
	}
	
	/**
	 * Receives upgrade events from jobs, processes them and notifies the GUI to update. Also schedules further jobs if required.
	 */
	public void eventOccurred(SVCEvent event) {

		ICelerraJob job = (ICelerraJob)event.getSource();
		m_cutHost.getLogger().debug("UpgradeController " + job + " .. " + event);
		
		Object dataObject = job.getUpdatedDataObject();
		ArrayList<UpdateGUIEvent> guiEvents = new ArrayList<UpdateGUIEvent>();

		if (event instanceof JobStartEvent) {
			guiEvents.add(new UpdateGUIEvent(job, 3, dataObject));
		} else if (event instanceof JobEndEvent) {
			// tell gui
			guiEvents.add(new UpdateGUIEvent(job, 5, dataObject));

			// schedule next job
			try {
				JobAdapter nextJob = getNextJob(job);
				if (nextJob != null) {
					scheduleJob(nextJob);
				} else {
					//notify GUI to stop upgrade wizard and move to post upgrade
					guiEvents.add(new UpdateGUIEvent(this, 2, null));

					m_cutHost.getLogger().debug("UpgradeController Upgrade successful");
					// unregister the upgrade logger
					Logger.unRegisterLogger(UPGRADE_PROCESSOR);
					upgradeLogger.closeStream();
				}
			} catch (NoNextTaskException nta) {
				// we are done
			} catch (UpgradeTaskFailedException utf) {
				// notify GUI to close wizard
				guiEvents.add(new UpdateGUIEvent(this, 2, utf));
				// abort upgrade
				setUpgradeStatus(STATUS_ABORT_TASK_FAIL);
				abort();
			}
		} else if (event instanceof JobTimeoutEvent) {
			JobTimeoutEvent timeoutEvent = (JobTimeoutEvent)event;
			// mark reboot timeout events as handled
			if (job instanceof RebootControlStationJob) {
				timeoutEvent.setIsHandled(true);
				RebootControlStationJob rebootJob = (RebootControlStationJob)job;
				if (rebootJob.isRebootTimeout()) {
					guiEvents.add(new UpdateGUIEvent(job, 6, null));
				}
			}
		} else if (event instanceof JobAbortEvent) {			
			JobAbortEvent abortEvent = (JobAbortEvent)event;
			// Compared by identity with the message that abort() passes to terminate. Aborts
			// started by this controller are therefore not logged here; other abort messages are.
			if ( abortEvent.getReportMsg() != ABORT_REQUEST )
			{
				m_cutHost.getLogger().debug("AbortEvent occured during upgrade - " + abortEvent.getReportMsg());
			}
		} else if (event instanceof JobExceptionEvent) {			
			JobExceptionEvent jobExceptionEvent = (JobExceptionEvent)event;
			Exception sourceException = jobExceptionEvent.getException();
            
			CelerraException celException;
			
            if (sourceException instanceof CelerraException) {
                celException = (CelerraException)sourceException;
            } else {
            	MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorUnknownUpgradeProcess();

                DisplayMessage message = new DisplayMessage(ccmdMessage);
                 
                celException = new CelerraException(message,sourceException);
            }
            
            m_cutHost.getLogger().info("UpgradeController exception. Error block returned from celerra " + celException.getDisplayMessage().getText(), celException);
            
            guiEvents.add(new UpdateGUIEvent(this, 2, celException));
            
			setUpgradeStatus(STATUS_ABORT_SOME_ERROR);
			abort();
		} else if (event instanceof JobUpdateEvent) {			
            guiEvents.add(new UpdateGUIEvent(job, 4, dataObject));
		}

		fireEventsForGUI(guiEvents);

	}
	
	/**
	 * @param guiEvents - check this list for relevant information to adjust progress estimate
	 */
	synchronized public void updateProgressEstimates(List guiEvents) {
		
		// check this list of events for relevant information
		// that may be used to update the estimate
		for (int i=0; i<guiEvents.size(); i++) {
			UpdateGUIEvent e = (UpdateGUIEvent)guiEvents.get(i);
			
			m_progressEstimator.updateEstimates(e);
		}
		
	}

	/**
	 * Picks the job that follows a finished job. Null means nothing follows: for
	 * GetSummaryUpgradeTasksJob that is the normal end of the upgrade. Any job type not listed
	 * here throws NoNextTaskException, which the caller treats as "nothing to schedule" without
	 * reporting completion.
	 */
	private JobAdapter getNextJob(ICelerraJob job) throws UpgradeTaskFailedException, NoNextTaskException {
		JobAdapter nextJob = null;
		if (job instanceof GetUpgradeTaskListJob) {
			// create job to send pause using UpgradeSession
			GetPauseUpgradeJob pauseJob = new GetPauseUpgradeJob(m_celerraAPI, this, m_cutHost);
			// create job to run first upgrade task
			nextJob = new PerformUpgradeTasksJob(m_celerraAPI, pauseJob, m_cutHost);
		} else if ((job instanceof PerformUpgradeTasksJob) || (job instanceof GetUpgradeTaskStatusJob)) {
			Task currentTask = null;
			// Only a status-check job carries a Task. After PerformUpgradeTasksJob, currentTask
			// stays null and the search starts from the first task.
			if (job instanceof GetUpgradeTaskStatusJob) {
				currentTask = (Task)job.getUpdatedDataObject();
				
				if (currentTask.getStatus().equals("failed")) {
					throw new UpgradeTaskFailedException(currentTask);
				} 
			} 

			Task nextTask = getNextUpgradeTaskForStatusCheck(currentTask);
			if (nextTask != null) {
				nextJob = new GetUpgradeTaskStatusJob(this, nextTask, m_cutHost);
			} else {
				// if there's no more tasks, the upgrade is complete. schedule the last job
				// to get the post upgrade summary
				setUpgradeStatus(STATUS_SUCCESSFUL);
				nextJob = new GetSummaryUpgradeTasksJob(m_celerraAPI, m_cutHost);
			}
		} else if (job instanceof GetSummaryUpgradeTasksJob) {
			// we're done
		} else {
			m_cutHost.getLogger().debug("UpgradeController No next job after " + job);
			throw new NoNextTaskException();
		}
		
		return nextJob;

	}
	
	/**
	 * From the current task, check the model and find the next one to schedule a job check
	 * 
	 * @param currentTask
	 * @return task that is relevant for focus
	 */
	private Task getNextUpgradeTaskForStatusCheck(Task currentTask) {
		// A null or unknown current task gives index -1, so the scan starts at 0. For example,
		// with statuses [done, done, not_run] the third task is returned. Any status other than
		// the five listed counts as finished and is skipped.
		Task nextTask = null;
		
		List tasks = m_dataStore.getTasks();
		
		int currentTaskIndex = -1;
		if (currentTask != null) {
			currentTaskIndex = tasks.indexOf(currentTask);
		}
		
		// from the one after the current task, look for the first one that is not 'done'
		for (int i=currentTaskIndex+1; i<tasks.size(); i++) {
			Task task = (Task)tasks.get(i);
			String taskStatus = task.getStatus();
			
			if (taskStatus == null || taskStatus.equals("not_run") || taskStatus.equals("running") || taskStatus.equals("rebooting") || taskStatus.equals("failed")) {
				nextTask = task;
				break;
			}
		}
		
		return nextTask;
				
	}
	
	/**
	 * Check the nested work type, display a question or schedule appropriate job
	 */
	public void handleNestedWork(GetUpgradeTaskStatusJob taskStatusJob, NestedWorkType nestedWork) {

		String nwId = nestedWork.getId();
		
		// rebootDMs schedules no job here. Control passes to RebootBladeController through the
		// GUI. Ids not listed are ignored.
		if (nwId.equals("rebootDMs")) {

			ArrayList<UpdateGUIEvent> guiEvents = new ArrayList<UpdateGUIEvent>();

			//notify GUI to stop upgrade wizard and move to reboot blade
			RebootBladeController rbController = new RebootBladeController(this, nestedWork, taskStatusJob, m_cutHost);

			UpdateGUIEvent e = new UpdateGUIEvent(rbController, 1, nestedWork.getRebootRequired());
			guiEvents.add(e);
			
			fireEventsForGUI(guiEvents);
			
		} else if (nwId.equals("rebootCS")) {
			
			RebootControlStationJob rebootCSJob = new RebootControlStationJob(m_celerraAPI, nestedWork, taskStatusJob, m_cutHost);
			scheduleJob(rebootCSJob);
			
		} else if (nwId.equals("putFile")) {
			
			PutFileJob putFileJob = new PutFileJob(m_celerraAPI, nestedWork, taskStatusJob, m_cutHost);
			scheduleJob(putFileJob);
			
		} else if (nwId.equals("getFile")) {
			
			GetFileJob getFileJob = new GetFileJob(m_celerraAPI, nestedWork, taskStatusJob, m_cutHost);
			scheduleJob(getFileJob);
			
		}
	}

	/**
	 * Restarts the upgrade tasks once the previous run has stopped
	 */
	public void retryUpgrade() throws Exception {
		// Refuses while the processor reports status 1, the same value abort() treats as running.
		// Otherwise a fresh processor and log file replace the old ones.
		if (m_jobProcessor.getStatus() == 1) {
			throw new Exception("Upgrade is still not complete");
		} else {

			//clear the cached responses from the upgrade run.
			if ( m_cutHost != null && m_cutHost.getSimulator() != null )
				m_cutHost.getSimulator().clearCache();

			GetPauseUpgradeJob pauseJob = new GetPauseUpgradeJob(m_celerraAPI, this, m_cutHost);
			PerformUpgradeTasksJob firstJob = new PerformUpgradeTasksJob(m_celerraAPI, pauseJob, m_cutHost);
			
			// start again!
			createJobProcessorAndExecuteFirstJob(firstJob);
		}
	}

	public static final String ABORT_REQUEST="Abort requested";
	
	/**
	 * Termination method
	 */
	public void abort() {
		m_cutHost.getLogger().debug("UpgradeController Abort called");
		// The processor is stopped only while it is running, but the simulator cache is cleared in
		// every case.
		if (m_jobProcessor.getStatus() == 1) {
			m_cutHost.getLogger().debug("UpgradeController Terminating Upgrade Job Processor");
			// The status is changed before terminate is called, so a second abort() call skips
			// termination.
			m_jobProcessor.setStatus(-1);
			m_jobProcessor.terminate(ABORT_REQUEST);
		}

		//clear the cached responses from the upgrade run.
		if ( m_cutHost != null && m_cutHost.getSimulator() != null )
			m_cutHost.getSimulator().clearCache();
	}

	private static class NoNextTaskException extends Exception {

	}

	/**
	 * Not static, because the constructor logs through the enclosing controller's host.
	 */
	public class UpgradeTaskFailedException extends Exception {

		private Task m_failedTask;
		
		public UpgradeTaskFailedException(Task t) {
			m_failedTask = t;
			m_cutHost.getLogger().debug("Upgrade paused due to failed task " + t.getId());
		}
		
		public Task getFailedTask() {
			return m_failedTask;
		}
	}

	private void scheduleJob(JobAdapter job) {
		//check upgrade is not terminated
        if ( isUpgradeTerminated() )
        {
        	m_cutHost.getLogger().debug("UpgradeController Upgrade has been aborted - not scheduling next job");
        	return;
		}
		// The listener is registered before the job is queued, so that the job's events reach
		// eventOccurred.
		job.addEventListener(this);
		m_jobProcessor.add(job);
		m_cutHost.getLogger().debug(job.getId() + " scheduled");
	}
	
	boolean isUpgradeTerminated() {

		// Compares by reference, so callers of setUpgradeStatus must pass these constants
		// themselves. An equal string built elsewhere would not count as terminated.
		if ((m_upgradeStatus == STATUS_ABORT_SOME_ERROR)||
				(m_upgradeStatus == STATUS_ABORT_TASK_FAIL)||
				(m_upgradeStatus == STATUS_ABORT_WINDOW_CLOSE))
		{
			return true;
		}
		return false;
		
	}

	/**
	 * Only the first change away from STATUS_INPROGRESS sticks, so a later abort cannot overwrite
	 * success or the first abort reason. The status returns to in-progress only when a new
	 * processor is created.
	 */
	public void setUpgradeStatus(String status)
	{
		
		if (m_upgradeStatus == STATUS_INPROGRESS)
		{
			m_upgradeStatus = status;
		}
	}
	
	public String getUpgradeStatus()
	{
		return m_upgradeStatus;
	}
}
