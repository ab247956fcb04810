package com.emc.navisphere.service.Healthcheck.jobFactory;

import com.emc.clariion.svcframework.Resource.IResourceManager;
import com.emc.clariion.utility.Logger;
import com.emc.navisphere.commapi.stateManagement.AbstractFactoryJob;
import com.emc.navisphere.commapi.stateManagement.events.JobExceptionEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.service.Healthcheck.HCKBackendData;

import java.security.InvalidParameterException;

/*******************************************************************************
 *  FactoryJobAdapter adds common event handling for Healthcheck jobs.
 *
 *  Instead of repeating the same "if (exceptionEvent) {...} else {...}" in
 *  each of our FactoryJobs, we will do it in here.
 *
 ******************************************************************************/

public class FactoryJobAdapter extends AbstractFactoryJob
{
    /**
     * Backend data for the run, set through setData or shared from another adapter.
     */
    protected HCKBackendData _data = null;
    protected IResourceManager _rscMgr = null;

    public FactoryJobAdapter()
    {
        super();
    }

    /**
     * Shares the backend data object of anAdapter. That data must already be set, because the
     * resource manager is read from it.
     */
    public FactoryJobAdapter(FactoryJobAdapter anAdapter)
    {
        super(anAdapter);
        _data = anAdapter._data;
        _rscMgr = _data.getRscMgr();
    }

    /**
     * A null is accepted. An object of any other type fails the cast with a ClassCastException.
     */
    public void setData(Object aData) throws InvalidParameterException
    {
        //
        // If this is not an acceptable type of data, error here...
        //
        _data = (HCKBackendData)aData;
    }


    /******************************************************************************
     *    eventOccurred
     *
     *  Logs the interrupted step on an exception event; otherwise passes the
     *  event on to the super class.
     *
     ******************************************************************************/
    public void eventOccurred(SVCEvent evo)
    {
        // Exception events are logged and not passed to the super class. _data must be set,
        // because the wizard name is read from it.
        if (evo instanceof JobExceptionEvent)
        {
            Logger.report("Interrupted Step: " + this.getDescription());
            Logger.report("Aborting " + _data.getWizardName());
        }
        else
            super.eventOccurred(evo);
    }
}
