package com.emc.navisphere.commapi.stateManagement;

/**
 *
 * <p>Description: General Base Job Methods</p>
 *
 */

public interface IAbstractJobProcessor extends IAbstractJob {

    /**
     * Adds the job to the JobProcessor.
     * @param object - must be a valid job. Otherwise returns an exception.
     */
    void add(Object object);

    /**
     * Gets the JobProcessor that should be run once all the jobs have been run for this
     * JobProcessor.
     * @return JobProcessor to be used in cleanup.
     */
    IAbstractJobProcessor getProcessCleanup();

    /**
     * Determines it this job should wait for a notification before running the first
     * job in its queue.
     * @return true if the cleanup is delayed
     */
    boolean isDelayedCleanup();

    /**
     * Gets a Job from the JobProcessor.
     * @param jobDefinition - the Job Definition, namely the name of the job.
     * @return IAbstractJob - provided the name exists else throws an exception.
     * @throws Exception - if the job is not found in the default package scope.
     */
    IAbstractJob initializeJob(Object jobDefinition) throws Exception;

    /**
     * Sets the JobFactory for this job.
     * @param newFactory
     */
    void setJobFactory(IJobFactory newFactory);
}
