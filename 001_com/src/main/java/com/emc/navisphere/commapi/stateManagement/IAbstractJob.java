package com.emc.navisphere.commapi.stateManagement;

import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;

/**
 *
 * <p>Title: IAbstractJob</p>
 * <p>Comments: General Base Job Methods</p>
 *
 */
public interface IAbstractJob extends ISVCEventListener, Runnable {

    /**
     * Status codes used by getStatus and setStatus. Negative values mean the job did not succeed
     * or its state is unknown.
     */
    static final int JOB_UNKNOWN_STATE = -2;
    static final int JOB_FAILED = -1;
    /**
     * Zero is the initial status, before run has been called.
     */
    static final int JOB_NOT_RUN = 0;
    /**
     * JobAdapter.run sets this first. If the status is still RUNNING when the work ends, it
     * becomes PASSED.
     */
    static final int JOB_RUNNING = 1;
    /**
     * Set by run after the job's work returns, unless the work reported another status.
     */
    static final int JOB_PASSED = 2;

    /**
     * Description: Adds the specified event listener to receive events from this
     * JobProcess. If the listenr has already been added, nothing will happen.
     *
     * @param    listener                an event listener
     */
    void addEventListener(ISVCEventListener listener);

    /**
     * <p>Description: A short simple description of this process.
     * </p>
     * @return	A short simple description of this process
     */
    String getDescription();

    /**
     * <p>Description: Get the expected duration of this job.
     * </p>
     * @return given as milliseconds.
     */
    long getExpectedDuration();

    /**
     * <p>Description: An id used to identify this process.
     * </p>
     * @return Unique identification for this process
     */
    String getId();

    /**
     * <p>Description: The limit (in milliseconds) a process can take before a  timeout error is detected.
     * </p>
     * @return The limit (in milliseconds) a process can take before a  timeout error  	is detected
     */
    int getMaximumDuration();

    /**
     * <p>Description: The number of jobs which must be processed before setting the job processor to IDLE. .
     * </p>
     * @return The number left.
     */
    int getNumberOfJobsRemaining();

    /**
     * <p>Description:	Gets the status of this process.
     * </p>
     * @return	status
     */
    int getStatus();

    /**
     * <p>Description: Gets whether this job is a threadjob or a runnable job.
     * </p>
     * @return whether this job is a threadjob or a runnable job.
     */
    boolean isThreaded();

    /**
     * <p>Description: Returns a boolean indicating whether the process has been terminated.
     * </p>
     * @return	true if process has been terminated, false otherwise
     */
    boolean isTerminated();

    /**
     * <p>Description: Calls the eventOccurred method for all the jobs which are still in progress.
     * </p>
     * @param event The subject of the job events
     */
    void notifyActiveJobs(SVCEvent event);

    /**
     * Returns the job that controls the initialization tasks.
     * @return the initialization job
     */
    IAbstractJob performInitialization();

    /**
     * Description: Removes the specified event listener.
     * @param    listener an event listener
     */
    void removeEventListener(ISVCEventListener listener);

    /**
     * <p>Description: Resets the timer to 0.
     * </p>
     */
    void resetTimer();

    /**
     * <p>Description: Sets the method by which a job is processed either a job thread or a job Runnable.
     * </p>
     * @param    value A boolean typically set to true.
     */
    void setIsThreaded(boolean value);

    /**
     * Description: Sets a particular Job Process.
     * @param processor The Job Process
     */
    void setJobProcessor(IAbstractJobProcessor processor);

    /**
     * Description: The limit (in milliseconds) a process can take before a  timeout error is detected.
     * @param    duration	The limit (in milliseconds) a process can take before a  	timeout error is detected
     */
    void setMaximumDuration(int duration);

    /**
     * Description: Sets the status for this job.
     * @param    status		The status of this job
     */
    void setStatus(int status);

    /**
     * <p>Description: Causes this thread to begin execution; the Java Virtual Machine calls the run method of this JobAdapter
     * </p>
     */
    void start();

    /**
     * Description: Generates an abort event and sets the job status to failed.
     * @param    reason description of the reason for the termination
     */
    void terminate(String reason);

    /**
     * Overrides the Object.toString method.
     * @return	the name of this class
     */
    String toString();

    /**
     * Returns a boolean indicating whether this process was initated by the specified process.
     * @param    job		A process
     * @return	true if specified job initated this, false otherwise
     */
    boolean wasInitiatedBy(IAbstractJob job);
}
