package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard.job;

import com.emc.celerra.jaxb.ProgressType;
import com.emc.navisphere.commapi.stateManagement.events.JobTimeoutEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobUpdateEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEventProducer;

import java.math.BigInteger;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The task progress tracker is a timer to update the progress information by 1
 * second. If the task elapsed time equals the estiamted time, a timeout event
 * shall be fire to notify the task controller.
 */
public class ProgressTracker {

    private ProgressType _progress = null;
    private SVCEventProducer _eventProducer = null;
    private long _estimatedTime = 0;
    private long _passedTime = 0;
    private Timer _timer = null;
    private volatile boolean _finished = false;

    /**
     * The constructor to create a task progress timer.
     * 
     * @param progress
     *            The progress information of the task.
     * @param eventProducer
     *            The event producer to send progress event for the task
     *            progress.
     * @throws IllegalArgumentException
     *             <tt>_progress</tt> or <tt>_eventProducer</tt> is <tt>null</tt>.
     */
    public ProgressTracker(ProgressType progress, SVCEventProducer eventProducer) throws IllegalArgumentException {
        _progress = progress;
        _eventProducer = eventProducer;
        if (_progress == null || _eventProducer == null) {
            throw new IllegalArgumentException();
        }

        // The estimate is read once. The ticker counts one unit per second, so the estimate is
        // taken as seconds.
        _estimatedTime = _progress.getTimeEstimated().longValue();
        _passedTime = 0;
    }

    /**
     * Cancel the timer used in this tracker. The method must be called when the
     * task is done either due to success or failure.
     */
    public void cancel() {
        if (_timer != null) {
            _timer.cancel();
            _timer = null;
        }
    }

    /**
     * Start a new timer for the tracker. If there is already a timer started,
     * cancel the old one.
     */
    public void run() {
        // Cancelling first keeps at most one ticker per tracker.
        cancel();
        _finished = false;
        _timer = createTimer();
    }

    /**
     * Ensure the task progress finish, cancel the timer and update the elapsed
     * time as the estimated time.
     */
    public synchronized void finish() {
        _finished = true;
        cancel();
        // The shown elapsed time jumps to the estimate. For example, with an estimate of 120, a
        // job done after 45 ticks shows 120.
        _progress.setTimeElapsed(BigInteger.valueOf(_estimatedTime));
    }

    private Timer createTimer() {
        // A non-daemon timer thread keeps running until cancel is called.
        Timer t = new Timer("Task progress ticker", false);
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                updateProgress();
            }
        };
        // A delay of 0 makes the first tick run at once, so the elapsed time is 1 right after
        // start.
        t.scheduleAtFixedRate(timerTask, 0, 1000);
        return t;
    }

    /**
     * Synchronized with finish, so a tick in progress completes before finish writes the final
     * value.
     */
    protected synchronized void updateProgress() {
        if (_finished) {
            return;
        }
        _passedTime++;
        // With an estimate of 3, ticks 1 and 2 send updates. From tick 3 on, a timeout event fires
        // every second until the tracker is cancelled, and the elapsed time stays at 2.
        if (_passedTime < _estimatedTime) {
            _progress.setTimeElapsed(BigInteger.valueOf(_passedTime));
            _eventProducer.fireEvent(new JobUpdateEvent(_eventProducer));
        } else {
            _eventProducer.fireEvent(new JobTimeoutEvent(_eventProducer));
        }
    }
}
