package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.job;

import com.emc.celerra.commapi.events.UpdateGUIEvent;
import com.emc.celerra.jaxb.Milestone;
import com.emc.celerra.jaxb.ProgressType;
import com.emc.celerra.jaxb.Task;
import com.emc.celerra.jaxb.Tasks;
import com.emc.celerra.util.CelerraDataStore;

import java.math.BigInteger;
import java.util.List;

/**
 * Updates the Milestone progress bars from the update events.
 * The estimates are based on the progress reported from the
 * getUpgadeTaskStatus command.
 */
public class ProgressEstimator {
	private final CelerraDataStore m_dataStore;
	/* flag to indicate if we are waiting for user input (i.e., waiting for the reboot blade task
	 * to receive a restart/reboot request from the GUI).
	 * This time is not counted in the estimates.
	 */
	private boolean m_waitingForUserInput = false;
	// Current task for which we are updating estimates
	private Task m_currentTask;
	// time when the current interval started
	private long m_intervalStartTime;
	// cumulative execution time through the prior intervals (milliseconds)
	// Job time executions intervals can be separated by an intermediate
	// reboot blade task before the get task job completes; so keep track
	// of this here.
	private long m_priorIntervalTime;
	/**
	 * Indicates we are within the execution of a task.
	 * By waiting for this flag to be set before processing,
	 * we can avoid problems of events that occur while a reboot
	 * blade job is waiting for user input but before the upgrade
	 * tasks get started.
	 */
	private boolean m_taskRunning = false;


	public ProgressEstimator(CelerraDataStore dataStore) {
		m_dataStore = dataStore;
	}

	/**
	 * Updates the progress bars for the milestone containing the current task
	 * Called when a UpdateGUIEvent occurs
	 *
	 * @param e
	 */
	public void updateEstimates(UpdateGUIEvent e) {
		long currentTime = System.currentTimeMillis();
		BigInteger taskElapsedTime = null;
		Object source = e.getSource();
		// Only status-job events set m_currentTask. Reboot events update whichever task the last
		// status-job event supplied, so one must arrive before any of them reaches the update at
		// the end.
		if (source instanceof GetUpgradeTaskStatusJob) {
			GetUpgradeTaskStatusJob taskStatusJob = (GetUpgradeTaskStatusJob)source;
			m_currentTask = (Task)taskStatusJob.getUpdatedDataObject();
			if (e.getEventType() == 4) {
				// The task status is assumed non-null here.
				if (m_currentTask.getStatus().equals("running")) {
					if (!m_taskRunning) {
						/*
						 * First report of a running task;
						 * start timing it from zero
						*/
						m_taskRunning = true;
						m_priorIntervalTime = 0;
						// The returned value is discarded and replaced by zero. The call is still
						// needed to record the interval start and clear the waiting flag.
						taskElapsedTime = startInterval(currentTime);
						taskElapsedTime = BigInteger.valueOf(0);
					} else if (!m_waitingForUserInput){
						// Reached only while not waiting for user input; otherwise taskElapsedTime
						// stays null and nothing is updated.
						taskElapsedTime = updateProgressInterval(currentTime);
					}
				}
			} else if (e.getEventType() == 5) {
				m_taskRunning = false;
				// Leaving the running state fixes elapsed time by status: zero for failed, the
				// full estimate for succeeded.
				taskElapsedTime = resetElapsedTimeIfNeeded(m_currentTask);
			}
		} else if (source instanceof RebootBladeController) {
			if (e.getEventType() == 1) {
				if (!m_taskRunning) {
					/*
					 * First reboot blade task is waiting for user input;
					 * The tasks don't actually start progressing at this point,
					 * but the values are set to start the estimation at 0
					*/
					m_taskRunning = true;
					// No interval start is recorded here; a later startInterval opens the first
					// interval.
					m_waitingForUserInput = true;
					m_priorIntervalTime = 0;
					taskElapsedTime = BigInteger.valueOf(0);
				} else {
					/*
					 * Reboot blade task is waiting for user input;
					 * The time up to now gets reported in the task elapsed time,
					 * but does not contribute to the milestone time.
					*/
					taskElapsedTime = stopInterval(currentTime);
				}
			} else if (e.getEventType() == 2) {
				taskElapsedTime = startInterval(currentTime);

			}
		} else if (source instanceof PerformRebootBladesJob) {
			if (e.getEventType() == 5) {
				/*
				 * Start a new interval once the reboot request
				 * has been sent.
				*/
				taskElapsedTime = startInterval(currentTime);
			}
		} else if (source instanceof GetRebootBladeStatusJob) {
			if (e.getEventType() == 5) {
				/*
				 * We don't treat blade status time in the estimates
				 */
				taskElapsedTime = stopInterval(currentTime);
			}
		}

		// Only events that produced a value touch the task and recompute the milestone totals.
		if (taskElapsedTime != null) {
			m_currentTask.getProgress().setTimeElapsed(taskElapsedTime);
			List milestoneList= m_dataStore.getMilestones();
			updateMilestoneEstimates(milestoneList);
		}
	}

	/**
	 * Does not reset m_priorIntervalTime, so the value reported is the total accumulated before
	 * this interval.
	 */
	private BigInteger startInterval(long currentTime) {
		m_waitingForUserInput = false;
		m_intervalStartTime = currentTime;
		/*
		 * Starts a new interval; the reported elapsed time is the time
		 * accumulated through the prior intervals of this task.
		 */
		return getElapsedTimeWithinLimit(m_priorIntervalTime);
	}

	/**
	 * Must follow a startInterval. A second call without one adds the same stretch from
	 * m_intervalStartTime again.
	 */
	private BigInteger stopInterval(long currentTime) {
		m_waitingForUserInput = true;
		long intervalElapsedTime = currentTime - m_intervalStartTime;
		m_priorIntervalTime += intervalElapsedTime;
		return getElapsedTimeWithinLimit(m_priorIntervalTime);
	}

	private BigInteger updateProgressInterval(long currentTime) {
		long intervalElapsedTime = currentTime - m_intervalStartTime;
		return getElapsedTimeWithinLimit(m_priorIntervalTime+ intervalElapsedTime);
	}
	/*
	 * Converts milliseconds to seconds and caps the result at 95% of the
	 * task's estimated time so the progress bar never reaches the estimate
	 * before the task completes
	 */
	private BigInteger getElapsedTimeWithinLimit(long actualElapsedTime) {
		// The estimate must be set here. It is in seconds, while elapsed values are in
		// milliseconds.
		int estimatedTime = m_currentTask.getProgress().getTimeEstimated().intValue();
		// Example: estimate 200 s and 250000 ms elapsed gives min(250, 190) = 190. The cast
		// truncates, so an estimate of 15 caps at 14.
		long newElapsedTime = Math.min(actualElapsedTime/1000, (long) (0.95 * estimatedTime));
		return BigInteger.valueOf(newElapsedTime);
	}

	/*
	 * Sums the task estimates and elapsed times into each milestone
	 */
	public static void updateMilestoneEstimates(List milestoneList) {
		if (milestoneList != null) {
	        int estimatedTime = 0;
	        int elapsedTime = 0;

	        for (int i = 0; i < milestoneList.size(); i++) {
	    		Milestone milestone = (Milestone)milestoneList.get(i);
	        	Tasks tasks = milestone.getTasks();

	        	if (tasks != null) {
	        		List<Task> taskList = tasks.getTask();

	        		if (taskList != null) {
	        		   for (int j = 0; j < taskList.size(); ++j) {
	                       Task task = taskList.get(j);

	                       ProgressType taskProgress = task.getProgress();
	                       // Missing progress objects and estimates are created with zero in
	                       // place, so later reads, including resetElapsedTimeIfNeeded, do not hit
	                       // null.
	                       if (taskProgress == null) {
	                    	   taskProgress = new ProgressType();
	                    	   task.setProgress(taskProgress);
	                       }

	                       BigInteger taskEstimatedTime = taskProgress.getTimeEstimated();
	    	               if (taskEstimatedTime == null) {
	    	            	   taskEstimatedTime = BigInteger.valueOf(0);
	    	            	   taskProgress.setTimeEstimated(taskEstimatedTime);
	    	               }
	    	               estimatedTime += taskEstimatedTime.intValue();
	    	               // This also rewrites each task's stored elapsed time according to its
	    	               // status.
	    	               BigInteger taskElapsedTime = resetElapsedTimeIfNeeded(task);
	    	               elapsedTime += taskElapsedTime.intValue();
	                	}
	            	}
	        	}

	        	ProgressType mProgress = milestone.getProgress();
	        	if (mProgress == null) {
	        		   mProgress = new ProgressType();
	               	   milestone.setProgress(mProgress);
	        	}
	        	mProgress.setTimeEstimated(BigInteger.valueOf(estimatedTime));
	        	mProgress.setTimeElapsed(BigInteger.valueOf(elapsedTime));
	        }
		}

	}

	/**
	* Ensure correct values for a task that is complete.
	*/
	private static BigInteger resetElapsedTimeIfNeeded(Task task) {

		// Failed tasks get zero, succeeded tasks get their estimate, and any other status keeps
		// its current value, with null treated as zero. The task must already have a progress
		// object.
		BigInteger taskElapsedTime;
		ProgressType taskProgress = task.getProgress();
		BigInteger taskEstimatedTime = taskProgress.getTimeEstimated();
		taskElapsedTime = taskProgress.getTimeElapsed();
		if (taskElapsedTime == null) {
			taskElapsedTime = BigInteger.valueOf(0);
		}

		String taskStatus = task.getStatus();
    	if (taskStatus != null) {
    		if (taskStatus.equals("failed")) {
    			/*
    			* Ensure a failed task has no elapsed time
    			*/
    			taskElapsedTime = BigInteger.valueOf(0);
    		} else if (taskStatus.equals("succeeded")) {
    			taskElapsedTime = taskEstimatedTime;
    		}
        }
    	taskProgress.setTimeElapsed(taskElapsedTime);
    	return taskElapsedTime;
	}
}
