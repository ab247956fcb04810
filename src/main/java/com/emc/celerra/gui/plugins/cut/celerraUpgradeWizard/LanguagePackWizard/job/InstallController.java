/*
 * Runs the language pack tasks in list order, one job per task, and passes job events on to the
 * GUI listeners. startInstall builds the jobs through LanguagePackageJobFactory and queues the
 * first one on a new JobProcessor. Each JobEndEvent queues the next job, so the processor holds
 * one job at a time. A JobExceptionEvent records the failing job and stops the processor, and
 * retry later starts a new processor from that job. Every GUI update is posted to the Swing event
 * thread.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard.job;

import com.emc.celerra.commapi.events.IUpdateGUIListener;
import com.emc.celerra.commapi.events.UpdateGUIEvent;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard.LanguagePackageTask;
import com.emc.celerra.jaxb.Task;
import com.emc.celerra.util.CutHost;
import com.emc.core.logging.IFxCoreLogger;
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
import com.emc.navisphere.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

public class InstallController implements ISVCEventListener {

    /**
     * Tasks in run order. Index i here pairs with index i of _jobList, and eventOccurred uses that
     * pairing to find a job's task.
     */
    private List<LanguagePackageTask> _taskList;
    private CutHost _cutHost;
    private List<IUpdateGUIListener> _guiListeners;
    private JobProcessor _jobProcessor;
    /**
     * Built by initJobList with one entry per task, in the same order. It is null until
     * initJobList or startInstall runs.
     */
    private List<JobAdapter> _jobList;
    /**
     * The job that fired the last JobExceptionEvent, where retry resumes. An abort does not set
     * it.
     */
    private JobAdapter _stoppedJob;
    private IFxCoreLogger _logger = LoggerFactory.getCoreLogger(this);
    public static final String STOP_REQUEST = "Stop requested";

    public InstallController(List<LanguagePackageTask> taskList, CutHost cutHost) {
        // An empty list is rejected because startInstall reads the first job without checking.
        if (taskList == null || taskList.isEmpty()) {
            _logger.severe("The language pack install task list should not be empty!");
            throw new IllegalArgumentException("taskList is null or empty.");
        }
        _taskList = taskList;
        _cutHost = cutHost;
        _guiListeners = new ArrayList<IUpdateGUIListener>();
    }

    public void startInstall() {
        initJobList();
        _performInstallFrom(_jobList.get(0));
        _logger.info("Language pack installation started.");
    }

    /**
     * A new processor is made on every start and retry, because stop terminates the old one and
     * _scheduleJob adds nothing to a terminated processor.
     */
    private void _performInstallFrom(JobAdapter job) {
        // Create a new jobProcessor
        _jobProcessor = new JobProcessor("Install language pack Job Processor", 1);
        // Queued before the start: a processor that starts on an empty queue ends at once.
        _scheduleJob(job);
        _jobProcessor.start();
    }

    public void initJobList() {
        _jobList = new ArrayList<JobAdapter>(_taskList.size());
        for (LanguagePackageTask task : _taskList) {
            _jobList.add(LanguagePackageJobFactory.createJobforTask(task, _cutHost));
        }
    }

    public List<JobAdapter> getJobList() {
        return _jobList;
    }

    public void addUpdateGUIListener(IUpdateGUIListener l) {
        _guiListeners.add(l);
    }

    public void removeUpdateGUIListener(IUpdateGUIListener l) {
        _guiListeners.remove(l);
    }

    public void eventOccurred(SVCEvent event) {
        // The source must be one of the jobs in _jobList, otherwise indexOf gives -1 and the task
        // lookup below throws IndexOutOfBoundsException.
        JobAdapter job = (JobAdapter) event.getSource();
        List<UpdateGUIEvent> guiEventList = new ArrayList<UpdateGUIEvent>();
        Task task = _taskList.get(_jobList.indexOf(job));
        if (event instanceof JobStartEvent) {
            // The job has started
            _logger.info("Start to run task " + task.getId());
            guiEventList.add(new UpdateGUIEvent(job, 3, task));
        } else if (event instanceof JobEndEvent) {
            // The job is successfully finished
            _logger.info("Finish task " + task.getId());
            guiEventList.add(new UpdateGUIEvent(job, 5, task));
            // execute next job
            JobAdapter nextJob = _getNextJob(job);
            if (nextJob != null) {
                _scheduleJob(nextJob);
            } else {
                _logger.info("Finish language pack installation.");
                // The completion event has the controller, not a job, as its source.
                guiEventList.add(new UpdateGUIEvent(this, 2, task));
            }
        } else if (event instanceof JobTimeoutEvent) {
            // If the task runs longer than expected, only notify the GUI
            _logger.warning("The task " + task.getId() + " takes longer time than estimated.");
            // A timeout does not stop the job. ProgressTracker fires one every second once the
            // elapsed count reaches the estimate.
            guiEventList.add(new UpdateGUIEvent(job, 6, task));
        } else if (event instanceof JobAbortEvent) {
            _logger.error("The task " + task.getId() + " is aborted.");
            guiEventList.add(new UpdateGUIEvent(job, 2, task));
            this.stop();
        } else if (event instanceof JobExceptionEvent) {
            // When an exception occurs in a task, the task fails
            _logger.error("Encounter exception when running task" + task.getId());
            guiEventList.add(new UpdateGUIEvent(job, 2, task));
            // Saved before stopping so that retry can restart from this job.
            _stoppedJob = job;
            this.stop();
        } else if (event instanceof JobUpdateEvent) {
            guiEventList.add(new UpdateGUIEvent(job, 4, task));
        }
        // Each event goes to the Swing thread. The list holds two events only when the last job
        // ends; otherwise it holds one or none.
        fireEventsForGUI(guiEventList);
    }

    /**
     * stop the installation
     */
    public void stop() {
        // Only a processor with status 1 is set to -1 and terminated, so a second call to stop
        // only logs.
        if (_jobProcessor.getStatus() == 1) {
            _jobProcessor.setStatus(-1);
            _jobProcessor.terminate(STOP_REQUEST);
        }
        _logger.info("Installation is stopped.");
    }

    public void retry() {
        // Runs the stopped job again on a new processor. Its end event then chains the rest of the
        // list as usual.
        _performInstallFrom(_stoppedJob);
    }

    private void fireEventsForGUI(List<UpdateGUIEvent> eventList) {
        for (final UpdateGUIEvent event : eventList) {
            // One Runnable per event, queued with invokeLater in list order, so listeners run on
            // the Swing event thread and receive the events in the order they were built.
            Runnable r = new Runnable() {
                public void run() {
                    for (IUpdateGUIListener listener : _guiListeners) {
                        listener.updateGUI(event);
                    }
                }
            };

            SwingUtilities.invokeLater(r);
        }
    }

    private JobAdapter _getNextJob(JobAdapter job) {
        if (!_jobList.contains(job)) {
            _logger.severe("The job " + job + " is not found in the job list.");
            throw new IllegalArgumentException("Job not found in the job list.");
        }
        int jobIdx = _jobList.indexOf(job);
        if (jobIdx == _jobList.size() - 1) {
            return null;
        }
        return _jobList.get(jobIdx + 1);
    }

    private void _scheduleJob(JobAdapter job) {
        // If jobProcessor is terminated, do not schedule any job on it
        if (!_jobProcessor.isTerminated()) {
            // The controller registers as a listener whenever a job is queued, and that is how the
            // job's events reach eventOccurred.
            job.addEventListener(this);
            _jobProcessor.add(job);
        }
    }

}
