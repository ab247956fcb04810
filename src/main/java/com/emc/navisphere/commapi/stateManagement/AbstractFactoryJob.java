package com.emc.navisphere.commapi.stateManagement;

import java.security.InvalidParameterException;

/**
 *
 * <p>Description: Base class for jobs created by a job factory.</p>
 *
 */

public abstract class AbstractFactoryJob extends RecurringJobAdapter {

    /**
     * _factory
     */
    protected IJobFactory _factory = null;

    /**
     * <p>Title: AbstractFactoryJob</p><p>Description: An abstract factory job
     * for creating additional jobs as requested.</p>
     */
    protected AbstractFactoryJob(){
        // _factory stays null until setWizardFactory is called.
        super();
    }

    /**
     * <p>Title: AbstractFactoryJob</p><p>Description: Creates a job that shares
     * the factory of the given job.</p>
     */
    protected AbstractFactoryJob(AbstractFactoryJob previousJob) {
        super(previousJob);
        // previousJob must not be null. The factory is shared by reference, so both jobs create
        // through the same one.
        _factory = previousJob._factory;
    }

    /**
     * Sets the wizardFactory associated with this job. The Factory should implement
     * IJobFactory.
     * @param newFactory factory to associate with this job
     */
    public void setWizardFactory(IJobFactory newFactory) {
        // BasicJobFactory calls this before setData, so setData may already use the factory.
        _factory = newFactory;
    }

    /**
     * Data that has relevance and can be used to determine the count of jobs required.
     * The semantics of what the data represents
     * is specific to each extension of this class.
     * @param newData The data that is relevant to fill the List.
     * @throws InvalidParameterException
     */
    public abstract void setData(Object newData) throws InvalidParameterException;

}
