/*
 * Contract for a job that runs as a Runnable, receives events as a listener and lets others
 * register for its own events, with a status, an optional thread, a maximum duration and a link to
 * the processor that started it.
 */
package com.emc.navisphere.commapi.stateManagement;

import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;

/**
 * Interface for runnable jobs that report their status through events.
 */
public interface IAbstractJob extends ISVCEventListener, Runnable {

    /**
     * Status codes returned by getStatus: the negative values mean failure or an unknown state, 0
     * not yet run, 1 running and 2 passed.
     */
    public static final int JOB_UNKNOWN_STATE = -2;
    public static final int JOB_FAILED = -1;
    public static final int JOB_NOT_RUN = 0;
    public static final int JOB_RUNNING = 1;
    public static final int JOB_PASSED = 2;

    public void addEventListener(ISVCEventListener listener);

    public String getDescription();

    public long getExpectedDuration();

    public String getId();

    public int getMaximumDuration();

    public int getNumberOfJobsRemaining();

    public int getStatus();

    public boolean isThreaded();

    public boolean isTerminated();

    public void notifyActiveJobs(SVCEvent event);

    public IAbstractJob performInitialization();

    public void removeEventListener(ISVCEventListener listener);

    public void resetTimer();

    public void setIsThreaded(boolean threaded);

    public void setMaximumDuration(int millis);

    public void setJobProcessor(IAbstractJobProcessor jobProcessor);

    public void setStatus(int status);

    public void start();

    public void terminate(String reason);

    public String toString();

    public boolean wasInitiatedBy(IAbstractJob job);
}
