/*
 * Runs a queue of jobs: _runModule takes entries one at a time from SynchronizedQueue, which moves
 * each from its to-do list to its running list. Each entry is resolved and initialized through
 * initializeJob and _getJob, then run inline or started. The loop then waits on this object's
 * monitor while the consumer limit is reached or only running jobs remain. Completion arrives as a
 * JobUpdateEvent in _handleUpdateEvent, which removes the job from the running list, lowers
 * _consumerCount and calls notifyAll, as add and setkeepAlive also do, to wake that wait. The loop
 * ends when the processor is terminated or, with keep-alive off, both lists are empty. Clean-up
 * jobs returned by job initialization are stacked and, unless clean-up is delayed, replayed newest
 * first by _processCleanup when the run ends.
 */
package com.emc.navisphere.commapi.stateManagement;

import com.emc.navisphere.commapi.stateManagement.events.JobAbortEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobChildUpdateEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobErrorEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobProcessorEndEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobProcessorStartEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobQueueEmptyEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobUpdateEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobVetoableEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.service.svcframework.utility.Logger;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Stack;

/**
 * Processes a queue of jobs. Queue entries are either IAbstractJob instances or
 * objects that the configured IJobFactory turns into jobs. Jobs are run in the
 * calling thread or started in their own threads, depending on the job and on
 * the maximum number of concurrent consumers (-1 means unlimited).
 * 
 * Clean-up jobs returned by job initialization are collected and run either at
 * the end of the processor run or, when clean-up is delayed, by the job that
 * performInitialization returns.
 */
public class JobProcessor extends JobAdapter implements IAbstractJobProcessor {
    /**
     * Stack of clean-up jobs
     */
    private Stack _cleanupStack = new Stack();
    /**
     * Whether clean-up is left to the job returned by performInitialization
     * instead of being run at the end of _runModule.
     */
    private final boolean _delayedCleanup;
    /**
     * When true, error, update, vetoable and queue-empty events from jobs in the running list are
     * wrapped and re-fired to this processor's own listeners; it starts false and changes only
     * through setForwardChildEvents.
     */
    private boolean _forwardChildEvents;
    /**
     * The instance of the class implementer who's job is to load/identify
     * instances of jobs that can be creted on-the-fly.
     */
    private IJobFactory _jobFactory;
    /**
     * Name used in logging
     **/
    private String _name;
    /**
     * Number of jobs that can be processed together
     */
    private int _maxConcurrentConsumers;
    /**
     * The number of initialized jobs that have not completed yet.
     */
    private int _consumerCount;
    /**
     * Flag used to determine if the JobProcessor should continue to wait even
     * if jobs have completed
     */
    private boolean _keepAlive;
    /**
     * The collection of all jobs.
     */
    private SynchronizedQueue _jobQueue;

    /**
     * Defaults shared by the shorter constructors: one consumer, no keep-alive, a fresh empty
     * queue, immediate clean-up and no job factory.
     */
    public JobProcessor() {
        this("JobProcessor", 1, false, new ArrayList(), false, null);
    }

    public JobProcessor(String name) {
        this(name, 1, false, new ArrayList(), false, null);
    }

    public JobProcessor(int maxConsumers) {
        this("JobProcessor", maxConsumers, false, new ArrayList(), false, null);
    }

    public JobProcessor(String name, int maxConsumers) {
        this(name, maxConsumers, false, new ArrayList(), false, null);
    }

    public JobProcessor(String name, IJobFactory jobFactory) {
        this(name, 1, false, new ArrayList(), false, jobFactory);
    }

    public JobProcessor(String name, int maxConsumers, IJobFactory jobFactory) {
        this(name, maxConsumers, false, new ArrayList(), false, jobFactory);
    }

    public JobProcessor(String name, boolean keepAlive) {
        this(name, 1, keepAlive, new ArrayList(), false, null);
    }

    public JobProcessor(String name, int maxConsumers, boolean keepAlive) {
        this(name, maxConsumers, keepAlive, new ArrayList(), false, null);
    }

    public JobProcessor(String name, int maxConsumers, boolean keepAlive,
            AbstractList jobs, boolean delayedCleanup, IJobFactory jobFactory) {
        _forwardChildEvents = false;
        _jobFactory = null;
        this._name = null;
        _maxConcurrentConsumers = 1;
        _consumerCount = 0;
        _keepAlive = true;
        _name = name;
        // The given list becomes the to-do list itself rather than a copy, so the entries it
        // already holds are the first jobs handed out.
        _jobQueue = new SynchronizedQueue(jobs);
        _delayedCleanup = delayedCleanup;
        _jobFactory = jobFactory;
        _keepAlive = keepAlive;
        // A value of -1 lifts the limit on unfinished initialized jobs; any other value caps
        // _consumerCount in the run loop and, when above one, makes every job start in its own
        // thread.
        _maxConcurrentConsumers = maxConsumers;
    }

    /**
     * Run the job processor. The current process will be blocked until all the
     * job processor jobs have either completed or terminated.
     * 
     * @return CommAPI status of the job processor.
     */
    protected int _runModule() {
        // Declared outside the loop so both exception handlers can detach this processor from the
        // last job it took.
        IAbstractJob currentJob = null;
        try {
            // Baseline for progress percentages, raised from 0 to 1 so _getPctProgress never
            // divides by zero; an empty queue then reports (1-0)*100/1 = 100 percent.
            int initialJobCount = getNumberOfJobsRemaining();
            if (initialJobCount == 0)
                initialJobCount++;
            // Each pass hands out at most one job; the loop stops once the processor is terminated
            // or, with keep-alive off, nothing is waiting or running.
            while (!isTerminated() && _keepRunning()) {
                // Moves the head of the to-do list into the running list, or returns null when
                // nothing is waiting.
                Object nextJobId = _getJobQueue().getNextRunnableJob();
                Logger.report(_name, "JobProcessor._runModule : [" + _name + "] Next job id is :" + nextJobId, true);
                if (nextJobId != null) {
                    currentJob = initializeJob(nextJobId);
                    // Registering as listener is what lets _handleUpdateEvent see the job's
                    // completion and free its consumer slot.
                    currentJob.addEventListener(this);
                } else { // No job is available
                    // Fired only when no job is running either, so with keep-alive on an idle
                    // processor fires it again on every pass of the loop.
                    if (_getJobQueue().isEmpty()) {
                        _fireEvent(new JobQueueEmptyEvent(this));
                    }
                }
                try {
                    if (nextJobId != null) {
                        // A job runs in this thread only when it is not threaded and the limit is
                        // neither above one nor -1, so such jobs execute strictly one after
                        // another; otherwise the job gets its own thread and the loop moves on at
                        // once.
                        if (currentJob.isThreaded() || _maxConcurrentConsumers > 1 || _maxConcurrentConsumers == -1) {
                            currentJob.start();
                        } else {
                            currentJob.run();
                        }
                        Logger.report(_name, "JobProcessor._runModule (): [" + _name + "] Job" + nextJobId
                                + " is started.", true);
                    }
                    // Example: 8 jobs at the start and 2 left gives (8-2)*100/8 = 75 percent.
                    int pctProgress = _getPctProgress(initialJobCount);
                    Logger.report(_name, "JobProcessor._runModule (): [" + _name
                            + "] The whole process has finished " + pctProgress + " percent. There is "
                            + getNumberOfJobsRemaining() + " jobs (total " + initialJobCount + " jobs) remain.", true);
                    _fireEvent(_getProgressEvent(pctProgress));
                    synchronized (this) {
                        // Waits when the consumer limit is reached, or when no job was handed out
                        // on this pass but the processor must keep running.
                        if (getConsumerCount() >= _maxConcurrentConsumers && _maxConcurrentConsumers != -1
                                || nextJobId == null && _keepRunning()) {
                            Logger.report(_name, "JobProcessor._runModule (): Job [" + _name + "] is waiting on "
                                    + this, true);
                            do
                                wait(2000L);
                            // Keeps waiting while at the limit, or while below it with jobs still
                            // running and nothing queued, so it stops once a slot is free and a
                            // job is waiting; e.g. limit 4 with 4 running waits until a completion
                            // drops the count to 3. Each wait times out after 2 seconds so the
                            // conditions are rechecked even without notifyAll.
                            while (_maxConcurrentConsumers != -1
                                    && getConsumerCount() >= _maxConcurrentConsumers
                                    || (_maxConcurrentConsumers == -1 || getConsumerCount() < _maxConcurrentConsumers)
                                    && _getJobQueue().hasRunningJob() && !_getJobQueue().hasToDoJob());
                            Logger.report(_name, "JobProcessor._runModule (): Job [" + _name
                                    + "] is notified by " + this, true);
                        }
                    }
                } catch (Exception e) {
                    Logger.report(_name, "JobProcessor._runModule () caught exception:", true);
                    Logger.report(_name, e, true);
                    // The exception goes to _continueAfterException and, unless the processor is
                    // terminated by then, the loop goes on to the next entry.
                    _continueAfterException(e);
                    if (currentJob != null)
                        currentJob.removeEventListener(this);
                }
            }
        } catch (Exception e) {
            Logger.report(_name, "JobProcessor._runModule () caught exception:", true);
            Logger.report(_name, e, true);
            _continueAfterException(e);
            if (currentJob != null)
                currentJob.removeEventListener(this);
        } finally {
            // In the finally block so clean-up runs even after an exception; with delayed clean-up
            // it is left to the job that performInitialization returns.
            if (!isDelayedCleanup())
                _processCleanup();
        }
        int job_status = getStatus();
        Logger.report(_name, "JobProcessor._runModule (): [" + _name
                + "] The whole process is finished with status: " + job_status, true);
        return job_status;
    }

    /**
     * Keep-alive holds the loop open on an empty queue so jobs added later through add are still
     * picked up.
     */
    private boolean _keepRunning() {
        return !_getJobQueue().isEmpty() || _keepAlive;
    }

    /**
     * notifyAll wakes the run loop from its wait, so switching to false can end an idle processor
     * before the 2-second timeout.
     */
    public synchronized void setkeepAlive(boolean askeepAlive) {
        _keepAlive = askeepAlive;
        Logger.report(_name, "JobProcessor.setkeepAlive: [" + _name + "] Set KeepAlive to " + askeepAlive
                + ", notify all threads waiting on" + this, true);
        notifyAll();
    }

    /**
     * Marks the processor terminated without notifying; the run loop checks termination only at
     * the top of each pass, after any wait in progress ends.
     */
    public void interrupt() {
        _keepAlive = false;
        super._setIsTerminated();
    }

    /**
     * The entry goes to the end of the to-do list; notifyAll then wakes a run loop that is waiting
     * for work.
     */
    public void add(Object job) {

        _jobQueue.add(job);
        synchronized (this) {
            Logger.report(_name, "JobProcessor.add: [" + _name + "] Add object " + job.toString()
                    + ", notify all threads waiting on " + this, true);
            notifyAll();
        }
        return;
    }

    /**
     * Returns the name
     */
    public String getDescription() {
        return _name;
    }

    /**
     * Returns the expected duration of this job processor
     */
    public long getExpectedDuration() {
        // Sums over a snapshot of waiting and running entries; jobs report their own duration,
        // other entries are priced by the factory, and without a factory they add nothing.
        long duration = 0L;
        AbstractList list = _jobQueue.getQueue();
        for (int i = 0, length = list.size(); i < length; i++) {
            Object obj = list.get(i);
            if (obj instanceof IAbstractJob)
                duration += ((IAbstractJob) obj).getExpectedDuration();
            else if (_jobFactory != null)
                duration += _jobFactory.getExpectedDuration(obj);
        }

        return duration;
    }

    /**
     * Return the number of the valid jobs that remain
     */
    public int getNumberOfJobsRemaining() {
        // Counts over a snapshot of both lists: a job contributes its own remaining count, so a
        // nested processor adds its queued jobs, a terminated job adds nothing, and a plain entry
        // counts as one only when a factory is set.
        int numOfJobs = 0;
        AbstractList list = _jobQueue.getQueue();
        for (int i = 0, length = list.size(); i < length; i++) {
            Object obj = list.get(i);
            if (obj instanceof IAbstractJob) {
                IAbstractJob job = (IAbstractJob) obj;
                if (!job.isTerminated())
                    numOfJobs += job.getNumberOfJobsRemaining();
            } else if (_jobFactory != null)
                numOfJobs++;
        }

        return numOfJobs;
    }

    public IAbstractJobProcessor getProcessCleanup() {
        // Returning null here is what ends the loop in _processCleanup.
        if (_cleanupStack.isEmpty())
            return null;
        ArrayList arraylist = new ArrayList();
        // Popping puts the most recently stacked clean-up job first, so clean-up runs in reverse
        // order of initialization.
        do
            if (_cleanupStack.isEmpty())
                break;
            else
                arraylist.add((JobAdapter) _cleanupStack.pop());
        while (true);
        // The clean-up processor runs one job at a time with keep-alive off, so it ends once its
        // list is used up; it carries over the delayed-clean-up flag, factory and maximum
        // duration.
        JobProcessor jobprocessor = new JobProcessor(toString() + ":Cleanup", 1, false, arraylist,
                _delayedCleanup, _getJobFactory());
        jobprocessor.setJobFactory(_jobFactory);
        jobprocessor.setMaximumDuration(getMaximumDuration());
        return jobprocessor;
    }

    public synchronized int getConsumerCount() {
        return _consumerCount;
    }

    /**
     * Resolves the given queue entry to a job, initializes it and returns it
     */
    public synchronized IAbstractJob initializeJob(Object jobId) throws Exception {
        // Called from the run loop after the entry has already been moved to the running list.
        if (jobId == null) {
            return null;
        } else {
            IAbstractJob currentJob = _getJob(jobId);
            if (currentJob == null)
                throw new Exception(toString() + " unable to determine job: " + jobId.toString());
            // When the factory built a new job, it replaces the raw entry in the running list so
            // indexOf checks in the event handlers find the job itself.
            if (jobId != currentJob)
                _jobQueue.set(jobId, currentJob);
            // A non-null result is a clean-up job; stacking it here is how a nested processor with
            // delayed clean-up passes its clean-up up to this processor.
            IAbstractJob cleanup = currentJob.performInitialization();
            if (cleanup != null)
                _cleanupStack.push(cleanup);
            // Counted as soon as the job is initialized, before it runs; _handleUpdateEvent lowers
            // the count when the job completes.
            _consumerCount++;
            return currentJob;
        }
    }

    public boolean isDelayedCleanup() {
        return _delayedCleanup;
    }

    /**
     * Reaches only jobs still in the to-do or running list, skipping the job that raised the event
     * and any already terminated.
     */
    public void notifyActiveJobs(SVCEvent anEvent) {
        IAbstractJob source_job = null;
        if (anEvent instanceof JobEvent)
            source_job = ((JobEvent) anEvent).getJob();
        AbstractList list = _jobQueue.getQueue();
        for (int i = 0, length = list.size(); i < length; i++) {
            Object obj = list.get(i);
            if (obj instanceof IAbstractJob) {
                IAbstractJob job = (IAbstractJob) obj;
                if (job != source_job && !job.isTerminated()) {
                    Logger.report(_name, "JobProcessor.notifyActiveJobs: [" + _name
                            + "] call IAbstractJob.notifyActiveJobs of job desc:" + job.getDescription() + "    id:"
                            + job.getId(), true);
                    job.notifyActiveJobs(anEvent);
                }
            }
        }
        // Set Job Processor is terminated when job aborts
        if (anEvent instanceof JobAbortEvent)
            _setIsTerminated();
    }

    /**
     * Runs the job factory initialization and keeps its clean-up job. When
     * clean-up is delayed, returns a job that processes the collected clean-up
     * jobs; otherwise returns null.
     */
    public IAbstractJob performInitialization() {
        IJobFactory jobfactory = _getJobFactory();
        if (jobfactory != null) {
            IAbstractJob initJob = jobfactory.performInitialization();
            if (initJob != null)
                _cleanupStack.push(initJob);
        }
        // With delayed clean-up the returned job calls _processCleanup on this processor when run,
        // so a parent processor that stacks it in initializeJob triggers this processor's clean-up
        // during its own.
        if (!isDelayedCleanup())
            return null;
        return new JobAdapter() {
            public void run() {
                JobProcessor.this._processCleanup();
            }
        };
    }

    public void setName(String name) {
        _name = name;
    }

    public void setJobFactory(IJobFactory jobFactory) {
        _jobFactory = jobFactory;
    }

    public void setForwardChildEvents(boolean forwardChildEvents) {
        _forwardChildEvents = forwardChildEvents;
    }

    /**
     * Terminate the job processor when it is running
     */
    public void terminate(String msg) {
        // The check makes repeated calls do nothing; the abort event reaches the jobs first and
        // then this processor's listeners.
        if (!isTerminated()) {
            JobEvent event = new JobAbortEvent(this, msg);
            Logger.report(_name, "JobProcessor:terminate: [" + _name + "] Terminate is called :" + msg
                    + ", call notifyActiveJobs " + event.toString(), true);
            notifyActiveJobs(event);
            _fireEvent(event);
            _setIsTerminated();
        }
    }

    /**
     * This method forces the implmentation to return the name of the
     * jobProcessor if it has been defined and the description
     * 
     * @return String name of job processor
     */
    public String toString() {
        // getDescription returns the same _name, so a null name falls through to the inherited
        // toString.
        String name = _name;
        if (name == null)
            name = getDescription();
        if (name == null)
            name = super.toString();
        return name;
    }

    protected IAbstractJob _getJob(Object jobId) throws Exception {
        IAbstractJob currentJob = null;
        if (jobId == null)
            throw new JobException(toString() + ": Invalid class specified.");
        // Job entries are used as they are and factory results are built fresh; either way they
        // are bound to this processor.
        if (jobId instanceof IAbstractJob) {
            currentJob = (IAbstractJob) jobId;
            currentJob.setJobProcessor(this);
        } else if (_jobFactory != null) {
            // Any factory failure, including a null result that fails on setJobProcessor, is
            // rethrown as a JobException naming the entry.
            try {
                currentJob = _jobFactory.create(jobId);
                currentJob.setJobProcessor(this);
            } catch (Exception e) {
                throw new JobException((new StringBuilder()).append("Failed to load class: ").append(
                        jobId.toString()).toString());
            }
        } else {
            // Reached for a non-job entry when no factory is set.
            throw new JobException((new StringBuilder()).append("ClassNotFound(").append(
                    jobId.getClass().getName()).append(")").toString());
        }
        return currentJob;
    }

    protected IJobFactory _getJobFactory() {
        return _jobFactory;
    }

    protected SynchronizedQueue _getJobQueue() {
        return _jobQueue;
    }

    /**
     * If more jobs remain than at the start because jobs were added, the baseline is raised so
     * progress reads 0 instead of going negative; e.g. start 4 with 6 remaining gives (6-6)*100/6
     * = 0.
     */
    protected int _getPctProgress(int initialJobCount) {
        int numOfJobs = getNumberOfJobsRemaining();
        if (initialJobCount < numOfJobs)
            initialJobCount = numOfJobs;
        return (initialJobCount - numOfJobs) * 100 / initialJobCount;
    }

    protected SVCEvent _getCompletionEvent() {
        return new JobProcessorEndEvent(this, getStatus());
    }

    protected SVCEvent _getStartEvent() {
        return new JobProcessorStartEvent(this, getNumberOfJobsRemaining(), getExpectedDuration());
    }

    /**
     * Any error event terminates the whole processor, after the other unfinished jobs have been
     * told of it.
     */
    protected void _handleErrorEvent(JobErrorEvent evt) {
        evt.report();
        IAbstractJob errJob = evt.getJob();
        if (_forwardChildEvents && errJob != null && _jobQueue.indexOf(errJob) >= 0)
            _fireEvent(new JobErrorEvent(this, evt));
        Logger.report(_name,
                (new StringBuilder()).append("JobProcessor._handleErrorEvent: [").append(_name).append(
                        "] Error happened, call notifyActiveJobs :").append(evt.toString()).toString(), true);
        notifyActiveJobs(evt);
        _setIsTerminated();
    }

    /**
     * Only jobs in the running list are handled; events from any other source are ignored,
     * including for forwarding.
     */
    protected void _handleUpdateEvent(JobUpdateEvent evt) {
        IAbstractJob source = evt.getJob();
        if (source != null && _jobQueue.indexOf(source) >= 0) {
            if (evt.hasCompleted()) {
                source.removeEventListener(this);
                // Job has completed
                _jobQueue.remove(source);
                // The decrement and notifyAll use the same monitor as the run loop's wait, so the
                // loop wakes to fill the freed slot.
                synchronized (this) {
                    _consumerCount--;
                    Logger
                            .report(
                                    _name,
                                    "JobProcessor._handleUpdateEvent : [" + _name + "] Receieved complete event of job: "
                                            + source.getDescription() + " [id:" + source.getId()
                                            + "], call notifyAll to notify all threads waiting on " + this
                                            + ". (The event message is " + evt.toString() + ")", true);
                    notifyAll();
                }
            }
            if (_forwardChildEvents)
                _fireEvent(new JobChildUpdateEvent(this, evt));
        }
    } // handleUpdateEvent

    /**
     * Other jobs are notified before the event is forwarded, and unlike an error event this does
     * not terminate the processor.
     */
    protected void _handleVetoableEvent(JobVetoableEvent event) {
        // a cancel request comes from the wizard's page, not from a job
        Logger.report(_name, "JobProcessor._handleVetoableEvent: [" + _name + "] notifyActiveJobs : "
                + event.getReportMsg(), true);
        notifyActiveJobs(event);
        IAbstractJob job = event.getJob();
        if (_forwardChildEvents && job != null && _jobQueue.indexOf(job) >= 0)
            _fireEvent(new JobVetoableEvent(this, event));
    }

    /**
     * Forwards a child's queue-empty event only when forwarding is on and the child is in the
     * running list.
     */
    protected void _handleQueueEmptyEvent(JobQueueEmptyEvent event) {
        IAbstractJob job = event.getJob();
        if (_forwardChildEvents && job != null && _jobQueue.indexOf(job) >= 0)
            _fireEvent(new JobQueueEmptyEvent(this, event));
    }

    /**
     * Each clean-up processor may stack clean-up jobs of its own, so after running one the loop
     * asks it for the next level until none is left.
     */
    protected void _processCleanup() {
        for (IAbstractJobProcessor current = getProcessCleanup(); current != null; current = current
                .getProcessCleanup()) {
            // clear the interrupted status so that the cleanup can run
            Thread.interrupted();
            current.run();
        }
    }

    private void jbInit() throws Exception {

    }

    /**
     * Queue of pending and running jobs. Pending jobs are handed out in the
     * order in which they were added.
     */
    protected class SynchronizedQueue {

        /**
         * __runningQueue holds entries handed out by getNextRunnableJob until remove is called on
         * completion; every method locks this queue object, not the processor.
         */
        public SynchronizedQueue(AbstractList queue) {
            __toDoQueue = null;
            __runningQueue = new ArrayList();
            __toDoQueue = queue;
        }

        public synchronized void add(Object job) {
            __toDoQueue.add(job);
        }

        public synchronized void clear() {
            __toDoQueue.clear();
        }

        public synchronized Object get(int index) {
            if (index < 0 || index >= __toDoQueue.size())
                return null;
            else
                return __toDoQueue.get(index);
        }

        /**
         * Returns a new list of waiting entries followed by running ones, so callers iterate it
         * without holding the lock.
         */
        public synchronized AbstractList getQueue() {
            ArrayList list = new ArrayList();
            list.addAll(__toDoQueue);
            list.addAll(__runningQueue);
            return list;
        }

        /**
         * Hands out entries in order of addition and moves each to the running list in the same
         * locked step, so two callers never receive the same entry.
         */
        public synchronized Object getNextRunnableJob() {
            if (__toDoQueue.size() > 0) {
                Object job = __toDoQueue.get(0);
                __toDoQueue.remove(job);
                __runningQueue.add(job);
                return job;
            } else {
                return null;
            }
        }

        public synchronized boolean hasRunningJob() {
            return !__runningQueue.isEmpty();
        }

        public synchronized boolean hasToDoJob() {
            return !__toDoQueue.isEmpty();
        }

        /**
         * Searches only the running list, so the event handlers treat a job as a child only while
         * it is running.
         */
        public synchronized int indexOf(Object job) {
            return __runningQueue.indexOf(job);
        }

        /**
         * True only when nothing waits and nothing runs, so the run loop stays open until every
         * handed-out job has completed.
         */
        public synchronized boolean isEmpty() {
            return __toDoQueue.isEmpty() && __runningQueue.isEmpty();
        }

        public synchronized void remove(Object job) {
            __runningQueue.remove(job);
        }

        /**
         * Does nothing when oldJob is not in the running list.
         */
        public synchronized void set(Object oldJob, Object newJob) {
            int index = __runningQueue.indexOf(oldJob);
            if (index >= 0)
                __runningQueue.set(index, newJob);
        }

        public synchronized int size() {
            return __toDoQueue.size() + __runningQueue.size();
        }

        private AbstractList __toDoQueue;
        private AbstractList __runningQueue; // jobs handed out and not yet completed
    }
}
