package com.emc.navisphere.commapi.stateManagement;

/**
 *
 * <p>Description: General Base Job Methods</p>
 *
 */

public interface IJobFactory {
    /**
     * Returns the instance of the Job that has the name of the object.
     * @param jobDefinition - the Job Definition, namely the name of the job.
     * @return IAbstractJob - provided the name exists else throws an exception.
     * @throws Exception - if the job is not found in the default package scope.
     */
    IAbstractJob create(Object jobDefinition) throws Exception;

    /**
     * Returns the calculated the expected duration of job based on the jobDefintion.
     * @param jobDefinition - this could be a string (the name of the job)
     * @return long
     */
    long getExpectedDuration(Object jobDefinition);

    /**
     * Returns the job that controls the initialization tasks.
     * @return the initialization job
     */
    IAbstractJob performInitialization();
}
