package com.emc.navisphere.commapi.stateManagement;

import com.emc.navisphere.commapi.stateManagement.events.JobAbortEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobEndEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobErrorEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobExceptionEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobQueueEmptyEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobStartEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobTimeoutEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobUpdateEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobVetoableEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobVetoableExceptionEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEventProducer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 *
 * <p>Description: General Base Job Methods</p>
 *
 */

public class JobAdapter extends SVCEventProducer implements IAbstractJob{

    /**
     * One-shot javax.swing.Timer that enforces maximumDuration. Swing timers fire on the event
     * dispatch thread, so timeout handling and terminate run there, not on the job thread.
     */
    static class TimerListener implements ActionListener {

        private Timer timer;

        private IAbstractJob job;
        final JobAdapter owner;

        public TimerListener(JobAdapter _owner, IAbstractJob job) {
            super();
            this.owner = _owner;
            this.job = job;
            timer = new Timer(_owner.maximumDuration, this);
            timer.setRepeats(false);
            // The timer starts here whenever the delay is positive. A listener created by
            // setMaximumDuration therefore starts counting before run is called. run then restarts
            // it.
            reset();
        }

        public void actionPerformed(ActionEvent e) {
            // A timeout is ignored before the job runs, once it has finished, or when the limit
            // is zero or negative.
            synchronized (owner) {
            if (!owner.terminated && owner.maximumDuration > 0
                    && owner.getStatus() == IAbstractJob.JOB_RUNNING) {
                JobTimeoutEvent jte = new JobTimeoutEvent(job);

                owner._fireEvent(jte);

                // If no listener handled the timeout, terminate the job
                if (!jte.IsHandled()) {
                    // Sets the status to FAILED, fires an abort event and interrupts the job
                    // thread if the job was started with start().
                    owner.terminate(job.getDescription() + " timed out.");
                } // Else if process was not terminated as a result of
                  // a reaction to an event, restart the timer
                else if (!owner.isTerminated())
                    timer.restart();
            }
            }

        }

        public long getDelay() {
            return timer.getInitialDelay();
        }

        /**
         * A delay of zero or less leaves a stopped timer off, so no timeout applies.
         */
        public void reset() {
            if (timer.isRunning())
                timer.restart();
            else if (timer.getInitialDelay() > 0)
                timer.start();
        }

        /**
         * The timer is stopped before the delay changes and restarted only if it was running and
         * the new limit is positive. Setting 0 therefore cancels a running timeout.
         */
        public void setDelay() {
            boolean wasRunning = timer.isRunning();
            if (wasRunning)
                timer.stop();
            timer.setInitialDelay(owner.maximumDuration);
            if (wasRunning && owner.maximumDuration > 0)
                timer.start();
        }

        public void stop() {
            timer.stop();
        }
    }

    /* ***********
     *	variable declarations
     ************* */
    // Provides a handle to the thread which is in control of this object.
    // IF the object is runnable AND NOT a thread THEN this will be null
    private Thread thread = null;

    /**
     * Created lazily by setMaximumDuration. While null, run has no timeout.
     */
    private TimerListener timerListener = null;
    private IAbstractJobProcessor jobProcessor = null;

    private boolean threaded = false;
    /**
     * Written by the job thread, by terminate and by the timer's thread.
     */
    private boolean terminated = false;
    private int maximumDuration = 0;
    private int status = IAbstractJob.JOB_NOT_RUN;

    public static final String JOB_PROGRESS = "JobAdapter.Progress";
    public static final String JOB_UPDATE_MSG = "JobAdapter.UpdateMessage";

    /**
     * <p>Creates a new instance of JobAdapter
     */
    public JobAdapter() {
        try {
            initialize();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * <p>Description: Passes off the event to the proper method for handling the event.
     * </p>
     * @param    event	A job task
     */
    public void eventOccurred(SVCEvent event) {
        // Checks run in this order, so an event matching several types goes to the first. Other
        // job events, and events that are not JobEvents, are ignored.
        if (event instanceof JobEvent) {
            if (event instanceof JobErrorEvent) {
                _handleErrorEvent((JobErrorEvent) event);
            } else if (event instanceof JobUpdateEvent) {
                _handleUpdateEvent((JobUpdateEvent) event);
            } else if (event instanceof JobVetoableEvent) {
                _handleVetoableEvent((JobVetoableEvent) event);
            } else if (event instanceof JobQueueEmptyEvent) {
                _handleQueueEmptyEvent((JobQueueEmptyEvent) event);
            }
        }
    }

    /**
     * <p>Description: A short simple description of this process.
     * </p>
     * @return the value returned
     */
    public String getDescription() {
        return "";
    }

    /**
     * <p>Description : Returns the expected duration of this job.
     * Code Example:
     * <blockquote><pre>
     * JobAdapter job = new JobAdapter();
     * // Get the process duration
     * long p = job.getExpectedDuration();
     * </pre></blockquote>
     *		</p>
     * @return Expected duration in milliseconds
     */
    public long getExpectedDuration() {
        // Default of 50 ms. BasicJobFactory reports it for job classes that do not override this
        // method.
        return 50;
    }

    /**
     * <p>Description: A unique identification of this job.
     * </p>
     * @return the value returned
     */
    public String getId() {
        // Uses Object.toString, class name plus hash, because toString is overridden to return
        // only the class name.
        return super.toString();
    }

    /**
     * <p>Description : The limit (in milliseconds) a process can take before a  timeout error is detected.
     * Code Example:
     * <blockquote><pre>
     * JobAdapter job = new JobAdapter();
     * // Get the maximum duration of this Job
     * int maxDuration = job.getMaximumDuration ();
     * </pre></blockquote>
     * </p>
     * @return The maximum duration a process can have before it times out (in milliseconds)
     */
    public int getMaximumDuration() {
        return maximumDuration;
    }

    /**
     * <p>Description: The number of jobs remaining to be processed.
     * </p>
     * @return Number of jobs remaining to be processed
     */
    public int getNumberOfJobsRemaining() {
        // A single job counts itself. This value goes into the start event.
        return 1;
    }

    /**
     * <p>Description: Gets the status of this job expressed as an integer.
     * </p>
     * @return	the status of this job expressed as an integer
     */
    public int getStatus() {
        return status;
    }

    /**
     * <p>Description: Gets whether this job is a threadjob or a runnable job.
     * Code Example:
     * <blockquote><pre>
     * JobAdapter job = new JobAdapter();
     * // Check to see if threaded
     * boolean j = job.isThreaded();
     * </pre></blockquote>
     * </p>
     * @return whether this job is a threadjob or a runnable job.
     */
    public boolean isThreaded(){
        return threaded;
    }

    /**
     * <p>Description: Returns a boolean indicating whether the process has been terminated.
     * </p>
     * @return	true if process has been terminated, false otherwise
     */
    public synchronized boolean isTerminated() {
        return terminated;
    }

    /**
     * <p>Description: Calls the eventOccurred method for all the jobs which are still in progress.
     * Code Example:
     * <blockquote><pre>
     * JobAdapter job = new JobAdapter();
     * // Notifies active jobs
     * job.notifyActiveJobs(null);
     * </pre></blockquote>
     * </p>
     * @param event The subject of the job events
     */
    public void notifyActiveJobs(SVCEvent event){
        eventOccurred(event);
    }

    /**
     * Returns the initializaton job.
     * @return null
     */
    public IAbstractJob performInitialization() {
        return null;
    }

    /**
     * <p>Description: Restarts the timeout timer.
     * </p>
     */
    public void resetTimer(){
        if (timerListener != null)
            timerListener.reset();
    }

    /**
     * <p>Description: Signals the job that it has to run.
     * Code Example:
     * <blockquote><pre>
     * JobAdapter job = new JobAdapter();
     * // Run the job
     * job.run();
     * </pre></blockquote>
     * </p>
     */
    public void run(){

        // Order matters here. The status becomes RUNNING and terminated is cleared before the
        // start event, so listeners see a live job.
        setStatus(IAbstractJob.JOB_RUNNING);

        terminated = false;
        _fireEvent(_getStartEvent());

        try {
            resetTimer();
            // The value _runModule returns becomes the status. Returning JOB_RUNNING is turned
            // into JOB_PASSED below.
            int result = _runModule();
            synchronized (this) {
                // A job already failed by terminate keeps its FAILED status.
                if (!terminated || getStatus() != IAbstractJob.JOB_FAILED)
                    this.status = result;
                terminated = true;
            }
        } catch (Exception e1) {
            // Handle exception which occured in the job;
            _continueAfterException(e1);
            // The finally block still runs after this return, so the completion event and listener
            // cleanup happen on exceptions too. A vetoed exception leaves the status RUNNING,
            // which then becomes PASSED.
            return;
        } // Job must handle exceptions for itself
        finally {
            if (timerListener != null)
                timerListener.stop();
            // Setting this makes a timer that fires late do nothing.
            synchronized (this) {
                terminated = true;
            }
            if (getStatus() == IAbstractJob.JOB_RUNNING)
                setStatus(IAbstractJob.JOB_PASSED);
            try {
                // Exceptions from completion listeners are dropped so the listeners below are
                // still cleared.
                _fireEvent(_getCompletionEvent());
            } // Handle the SVCevent exception as part of the finally
            catch (Exception e2) {
            }
            // Listeners are removed after every run and must be added again before the job runs
            // again.
            _clearEventListeners();
        }
    }

    /**
     * <p>Description: Sets the method by which a job is processed either a job thread or a job runnable.
     * </p>
     * @param    value A boolean typically set to true.
     */
    public void setIsThreaded(boolean value){
        threaded = value;
    }

    /**
     * Sets the processor associated with this job.
     * @param processor
     */
    public void setJobProcessor(IAbstractJobProcessor processor){
        jobProcessor = processor;
    }

    /**
     * <p>Description: Sets the limit (in milliseconds) a process can take before a  timeout error is detected.
     * </p>
     * @param    duration	The limit (in milliseconds) a process can take before a  	timeout error is detected
     */
    public void setMaximumDuration(int duration){
        // Setting the same value does nothing. The first change creates the timer, which starts
        // counting at once when the new limit is positive.
        if (maximumDuration != duration) {
            maximumDuration = duration;
            if (timerListener == null)
                timerListener = new TimerListener(this, this);
            // Apply the new delay
            timerListener.setDelay();
        }
    }

    /**
     * <p>Description: Sets the status for this job. The status values are:
     *		JOB_NOT_RUN		=	0
     *		JOB_RUNNING 		=	1
     *		JOB_PASSED 		=	2
     *		JOB_FAILED 			=	-1
     *		JOB_UNKNOWN_STATE 	= 	-2
     * Code Example:
     * <blockquote><pre>
     * JobAdapter j = new JobAdapter();
     * // Set the status to Job Failed
     * j.setStatus(IAbstractJob.JOB_FAILED);
     * </pre></blockquote>
     * </p>
     * @param    status		The status of this job
     */
    public void setStatus(int status){
        this.status = status;
    }

    /**
     * <p>Description: Causes this thread to begin execution; the Java Virtual Machine calls the run method of this JobAdapter
     * </p>
     */
    public void start(){
        // Marking the job threaded lets _setIsTerminated interrupt this thread. The thread is
        // named after toString(), which by default is the class name.
        threaded = true;
        String n = this.toString();
        thread =
            n != null && n.length() > 0 ? new Thread(this, this.toString())
                                        : new Thread(this);
        thread.start();
    }

    /**
     * Description: Sets the job status to failed, fires an abort event and terminates the job.
     * @param    reason the reason the job was terminated
     */
    public void terminate(String reason){
        // The status becomes FAILED before the abort event, so listeners see the failure.
        // terminated is set only after they have run.
        setStatus(IAbstractJob.JOB_FAILED);
        _fireEvent(new JobAbortEvent(this, reason));
        _setIsTerminated();
    }

    /**
     * <p>Description: Overrides the Object.toString method.
     * Code Example:
     * <blockquote><pre>
     * JobAdapter job = new JobAdapter();
     * // The name of the job is returned as a string
     * String s = job.toString();
     * </pre></blockquote>
     * </p>
     * @return	the name of this class
     */
    public String toString(){
        // All instances of a class return the same string. Use getId to tell instances apart.
        return getClass().getName();
    }

    /**
     * <p>Description: Returns a boolean indicating whether this process was initated by the specified process.
     * </p>
     * @param    job		A process
     * @return	true if specified job initated this, false otherwise
     */
    public boolean wasInitiatedBy(IAbstractJob job){
        // Walks up the chain of processors, comparing by identity. It is true if the job is any
        // processor above this one.
        IAbstractJobProcessor jp = _getJobProcessor();
        if(jp == null)
            return false;
        if(jp == job)
            return true;
        else
            return jp.wasInitiatedBy(job);
    }

    /**
     * <p>Description: Decides whether the job continues after an exception.
     * </p>
     * <p>
     * Comments:
     * When an exception is caught, the thread's interrupted flag is cleared.
     * The event listeners are notified of the exception to offer an opportunity
     * to veto the exception. They can veto the exception by marking the
     * event as handled. If no one vetos the exception, the job is
     * terminated.
     * </p>
     * @param    exception		The exception which occured
     * @return	true	if the job should continue, false otherwise
     */
    protected boolean _continueAfterException(Exception exception){
        // When the job is already terminated, nothing is fired and true is returned.
        if (!isTerminated()) {
            // clear the interrupted flag
            // before notifying listeners
            Thread.interrupted();

            JobVetoableExceptionEvent ex = 	new JobVetoableExceptionEvent(this, exception);

            // in case the exception came from one of the jobs
            // infrom all the subordinate jobs
            eventOccurred(ex);
            ////////////////////
            // Notify listeners of the event
            // in case the listener needs to handle the exception
            ////////////////////
            if (!ex.IsHandled())
                _fireEvent(ex);

            // If the exception was not handled,
            // terminate the job
            if (!ex.IsHandled()) {
                setStatus(IAbstractJob.JOB_FAILED);
                terminated = true;
                JobEvent event = null;

                // For a JobException the report message is its own message. Other exceptions use
                // the event's default report.
                if(exception instanceof JobException)
                    event = new JobExceptionEvent(this, exception)
                    {
                        public String getReportMsg()
                        {
                            return exception.getMessage();
                        }
                    };
                else
                    event = new JobExceptionEvent(this, exception);
                _fireEvent(event);
                // Also interrupts the job thread and wakes any thread waiting on this job.
                _setIsTerminated();
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the event to be used to signal the end of this job.
     * @return the completion event
     */
    protected SVCEvent _getCompletionEvent(){
        return new JobEndEvent(this, getStatus());
    }

    /**
     * Returns the Job Processor associated with this Processor.
     * @return	JobProcessor
     */
    protected IAbstractJobProcessor _getJobProcessor(){
        return jobProcessor;
    }

    /**
     * <p>Description: Gets a job process event.
     * </p>
     * @param    percentDone progress in terms of a percent
     * @return	A job process event
     */
    public SVCEvent _getProgressEvent(int percentDone) {
        // percentDone is attached as given, with no range check, under the JOB_PROGRESS name.
        JobUpdateEvent event = new JobUpdateEvent(this, 5);

        // Create new notification
        NamedObject notif = new NamedObject(JOB_PROGRESS, new Integer(percentDone));

        // Add notification
        event.addRelatedObject(notif);

        return event;
    }

    /**
     * Returns the name of this class without the package, followed by the
     * last hex digits of the hash code.
     * @return the short class name
     */
    protected String _getShortClassName(){
        String name = this.getClass().getName();
        int dot = name.lastIndexOf('.');
        String addr = Integer.toHexString(this.hashCode());
        // Keeps at most the last four hex digits. For example, class a.b.MyJob with hash 1a2b3c4d
        // gives "MyJob@3c4d", and hash abc gives "MyJob@abc". A class with no package keeps its
        // whole name.
        addr = addr.substring(Math.max(0, addr.length() - 4));
        name = name.substring(dot + 1, name.length()) + "@" + addr;
        return name;
    }

    /**
     * Returns the event to be used to signal the start of this job.
     * @return the start event
     */
    protected SVCEvent _getStartEvent(){
        return new JobStartEvent(this, getNumberOfJobsRemaining());
    }

    /**
     * <p>Description: Event handler for a JobErrorEvent.
     * </p>
     * @param    event	A job task
     */
    protected void _handleErrorEvent(JobErrorEvent event){
        // An error event ends the job: it is reported, then the job is marked terminated.
        event.report();
        _setIsTerminated();
    }

    /**
     * Event handler for a JobUpdateEvent.
     * @param event
     */
    protected void _handleUpdateEvent(JobUpdateEvent event){}

    /**
     * Event handler for a JobVetoableEvent.
     * @param event
     */
    protected void _handleVetoableEvent(JobVetoableEvent event){}

    /**
     * Event handler for the JobQueueEmptyEvent.
     * @param e JobQueueEmptyEvent
     */
    protected void _handleQueueEmptyEvent(JobQueueEmptyEvent e){}

    /**
     * <p>Description: The work of this job, called from run.
     * </p>
     * @return	the resulting job status
     * @exception	Exception   Basic error exception
     */
    protected int _runModule() throws Exception {
        // The default work does nothing and passes. Subclasses override this.
        return IAbstractJob.JOB_PASSED;
    }

    /**
     * <p>Description: Terminates this Job.
     * <p>Description: This sets the terminate, after which notify is called
     * </p>
     */
    protected void _setIsTerminated(){
        // The monitor must be held for notifyAll, which wakes threads waiting on this job. The
        // interrupt applies only to jobs started with start().
        synchronized (this) {
            terminated = true;
            if (isThreaded() && thread != null)
                thread.interrupt();
            notifyAll();
        }
    }

    /**
     * Initialization hook; does nothing.
     */
    private void initialize(){
        return;
    }
}
