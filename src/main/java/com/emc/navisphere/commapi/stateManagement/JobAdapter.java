/*
 * Gives a runnable job default behaviour and reports its life cycle through events. run marks the
 * job running, fires a start event, calls the overridable _runModule, turns its result into a
 * final status and fires a completion event. Exceptions go to _continueAfterException, which
 * offers a vetoable event before failing the job. An optional Swing timer, armed by
 * setMaximumDuration, fires a timeout event and calls terminate unless a listener handles it.
 * _status and _isTerminated are shared by the worker thread, the timer thread and callers of
 * terminate.
 */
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
import com.emc.navisphere.service.svcframework.utility.Logger;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Provides default behavior for jobs.
 */
public class JobAdapter extends SVCEventProducer implements IAbstractJob {
    /**
     * Key under which _getProgressEvent attaches the progress index to its update event.
     */
    public static final String JOB_PROGRESS = "JobAdapter.Progress";
    public static final String JOB_UPDATE_MSG = "JobAdapter.UpdateMessage";
    private Thread _thread = null;
    /**
     * Timeout watcher, created the first time setMaximumDuration changes the limit.
     */
    private TimerListener _watch = null;
    private IAbstractJobProcessor _jobProcessor = null;
    private boolean _isThreaded = false;
    private boolean _isTerminated = false;
    /**
     * Timeout in milliseconds; 0 leaves the timer unarmed, since reset starts it only with a
     * positive delay and actionPerformed ignores a zero limit.
     */
    private int _maximumDuration = 0;
    private int _status = 0;
    // 0=not run, 1=running, 2=passed, -1=failed
    // -2 = unknown state. should never happen.

    public JobAdapter() {
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only JobEvent subclasses are routed, tested as error, update, vetoable, then queue-empty, so
     * the first match wins; other events are ignored.
     */
    public void eventOccurred(SVCEvent event) {
        if (event instanceof JobEvent) {
            if (event instanceof JobErrorEvent)
                _handleErrorEvent((JobErrorEvent) event);
            else if (event instanceof JobUpdateEvent)
                _handleUpdateEvent((JobUpdateEvent) event);
            else if (event instanceof JobVetoableEvent)
                _handleVetoableEvent((JobVetoableEvent) event);
            else if (event instanceof JobQueueEmptyEvent) {
                _handleQueueEmptyEvent((JobQueueEmptyEvent) event);
            }
        }
    }

    public String getDescription() {
        return "";
    }

    public long getExpectedDuration() {
        return 50;
    }

    public String getId() {
        return super.toString();
    }

    public int getMaximumDuration() {
        return _maximumDuration;
    }

    public int getNumberOfJobsRemaining() {
        return 1;
    }

    public int getStatus() {
        return _status;
    }

    public boolean isThreaded() {
        return _isThreaded;
    }

    public synchronized boolean isTerminated() {
        return _isTerminated;
    }

    public void notifyActiveJobs(SVCEvent event) {
        eventOccurred(event);
    }

    public IAbstractJob performInitialization() {
        return null;
    }

    public void resetTimer() {
        if (_watch != null)
            _watch.reset();
    }

    public void run() {
        setStatus(JOB_RUNNING);
        // Cleared so a terminate from an earlier run does not block the timeout check or the
        // exception path, both of which test this flag.
        this._isTerminated = false;
        _fireEvent(_getStartEvent());
        try {
            // Restarts the watch so the timeout counts from the start of _runModule, not from when
            // setMaximumDuration armed it.
            resetTimer();
            // E.g. if a timeout called terminate and _runModule then returns JOB_PASSED (2), the
            // status stays JOB_FAILED (-1).
            int result = _runModule();
            synchronized (this) {
                // A job already failed by terminate keeps its FAILED status.
                if (!_isTerminated || getStatus() != JOB_FAILED)
                    _status = result;
                _isTerminated = true;
            }
        }
        catch (Exception ex) {
            // The return value is ignored; the finally block still runs, and if a handler accepted
            // the exception the status is still RUNNING and becomes PASSED there.
            _continueAfterException(ex);
            return;
        }
        finally {
            if (_watch != null)
                _watch.stop();
            _isTerminated = true;
            if (getStatus() == JOB_RUNNING) {
                // default is passed. job can fail
                // it's self if they want to.
                setStatus(JOB_PASSED);
            }
            // Errors from completion listeners are swallowed so _clearEventListeners still runs.
            try {
                _fireEvent(_getCompletionEvent());
            }
            catch (Exception ignore) {
            }
            _clearEventListeners();
        }
    }

    public void setIsThreaded(boolean b) {
        _isThreaded = b;
    }

    public void setJobProcessor(IAbstractJobProcessor jobProcessor) {
        _jobProcessor = jobProcessor;
    }

    /**
     * Acts only on a changed value. On the first change the timer's constructor starts it at once
     * if the delay is positive; setDelay then applies the new delay and restarts a running timer
     * only for a positive value, so 0 disables the timeout.
     */
    public void setMaximumDuration(int millis) {
        if (_maximumDuration != millis) {
            Logger.report(this._getShortClassName() + ": set MaximumDuration to " + millis);
            _maximumDuration = millis;
            if (_watch == null)
                _watch = new TimerListener(this);
            _watch.setDelay();
        }
    }

    public void setStatus(int newStatus) {
        this._status = newStatus;
    }

    /**
     * Runs the job on a new thread named after toString and marks it threaded so _setIsTerminated
     * can interrupt that thread.
     */
    public void start() {
        _isThreaded = true;
        String id = toString();
        if (id == null || id.length() <= 0) {
            _thread = new Thread(this);
        }
        else {
            _thread = new Thread(this, toString());
        }
        _thread.start();
    }

    /**
     * FAILED is set before the abort event fires, so listeners reading getStatus see the failure;
     * the job is then marked terminated and its thread interrupted if start created one.
     */
    public void terminate(String reason) {
        setStatus(JOB_FAILED);
        _fireEvent(new JobAbortEvent(this, reason));
        _setIsTerminated();
    }

    public String toString() {
        return getClass().getName();
    }

    /**
     * True when job is this job's processor; otherwise the question passes to that processor, and
     * false when no processor is set.
     */
    public boolean wasInitiatedBy(IAbstractJob job) {
        IAbstractJobProcessor jobProcessor = _getJobProcessor();
        if (jobProcessor == null)
            return false;
        if (jobProcessor == job)
            return true;
        return jobProcessor.wasInitiatedBy(job);
    }

    // protecteds ================================================================

    protected boolean _continueAfterException(Exception ex) {
        // Returns true when the job may go on: it is already terminated, so nothing is reported,
        // or a handler marked the vetoable event handled.
        if (!isTerminated()) {
            // Clears the current thread's interrupt flag so handlers do not run with a pending
            // interrupt.
            Thread.interrupted();
            // recover if possible
            JobVetoableExceptionEvent skipIt = new JobVetoableExceptionEvent(this, ex);
            // The job's own eventOccurred gets the first chance; listeners are asked only if it
            // left the event unhandled.
            eventOccurred(skipIt);
            if (!skipIt.IsHandled()) {
                _fireEvent(skipIt);
            }
            if (!skipIt.IsHandled()) {
                // if your not recoverable, die
                setStatus(JOB_FAILED);
                _isTerminated = true;
                JobExceptionEvent er;
                if (ex instanceof JobException) {
                    // For a JobException the report message is the exception's own message.
                    er = new JobExceptionEvent(this, ex) {
                        public String getReportMsg() {
                            return ex.getMessage();
                        }
                    };
                }
                else {
                    er = new JobExceptionEvent(this, ex);
                }
                _fireEvent(er);
                _setIsTerminated();
                return false;
            }
        }
        return true;
    }

    protected SVCEvent _getCompletionEvent() {
        return new JobEndEvent(this, getStatus());
    }

    protected IAbstractJobProcessor _getJobProcessor() {
        return _jobProcessor;
    }

    public SVCEvent _getProgressEvent(int ndx) {
        SVCEvent ev = new JobUpdateEvent(this, 5);
        ev.addRelatedObject(new NamedObject(JOB_PROGRESS, new Integer(ndx)));
        return ev;
    }

    /**
     * Simple class name plus the last four hex digits of hashCode, e.g. a.b.MyJob with hash
     * 1a2b3c4d gives MyJob@3c4d.
     */
    protected String _getShortClassName() {
        String clsName = getClass().getName();
        int ndx = clsName.lastIndexOf('.');
        String hashCode = Integer.toHexString(hashCode());
        hashCode = hashCode.substring(hashCode.length() - 4);
        return clsName.substring(ndx + 1, clsName.length()) + "@" + hashCode;
    }

    protected SVCEvent _getStartEvent() {
        return new JobStartEvent(this, getNumberOfJobsRemaining());
    }

    protected void _handleErrorEvent(JobErrorEvent jevt) {
        jevt.report();
        _setIsTerminated();
    }

    protected void _handleUpdateEvent(JobUpdateEvent jevt) {
    }

    protected void _handleVetoableEvent(JobVetoableEvent jevt) {
    }

    protected void _handleQueueEmptyEvent(JobQueueEmptyEvent jevt) {
    }

    protected int _runModule() throws Exception {
        return JOB_PASSED;
    }

    /**
     * Interrupts the worker only for jobs started through start; notifyAll wakes any thread
     * waiting on this job's monitor.
     */
    protected void _setIsTerminated() {
        synchronized (this) {
            _isTerminated = true;
            if (this.isThreaded() && this._thread != null)
                _thread.interrupt();
            this.notifyAll();
        }
    }

    // private =======================================================================

    private void jbInit() throws Exception {
    }

    // private classes =======================================================================

    /**
     * This will Start and Stop a Swing Timer that will terminate
     * the job it is watching if it runs longer than "maximumDuration".
     */
    private class TimerListener implements ActionListener {
        private Timer watch;
        private IAbstractJob job;

        public TimerListener(IAbstractJob job) {
            this.job = job;
            watch = new Timer(_maximumDuration, this);
            watch.setRepeats(false);
            reset();
        }

        /**
         * Runs on the Swing event thread while holding the job's monitor, and acts only while the
         * job is running, not terminated and has a positive limit. An unhandled timeout fails the
         * job via terminate; a handled one restarts the one-shot timer for another full period.
         */
        public void actionPerformed(ActionEvent event) {
            synchronized (JobAdapter.this) {
            if (!_isTerminated && getStatus() == JOB_RUNNING) {
                if (_maximumDuration > 0) {
                    JobTimeoutEvent timeOut = new JobTimeoutEvent(job);
                    _fireEvent(timeOut);
                    if (!timeOut.IsHandled()) {
                        terminate(job.getDescription() + " timed out.");
                        timeOut.setIsHandled(true);
                    }
                    else if (!isTerminated()) {
                        watch.restart();
                    }
                }
            }
            }
        }

        public long getDelay() {
            return watch.getInitialDelay();
        }

        /**
         * A running timer restarts from a full delay; a stopped one starts only when its delay is
         * positive.
         */
        public void reset() {
            if (watch.isRunning())
                watch.restart();
            else if (watch.getInitialDelay() > 0)
                watch.start();
        }

        /**
         * Only the initial delay changes, which is the one that matters because the timer does not
         * repeat.
         */
        public void setDelay() {
            boolean wasRunning = watch.isRunning();
            if (wasRunning)
                watch.stop();
            watch.setInitialDelay(_maximumDuration);
            if (wasRunning && _maximumDuration > 0)
                watch.start();
        }

        public void stop() {
            watch.stop();
        }

    }

}
