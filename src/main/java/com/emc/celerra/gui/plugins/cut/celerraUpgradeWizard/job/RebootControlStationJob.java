package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.job;

import com.emc.celerra.commapi.celerraapi.CelerraAPI;
import com.emc.celerra.commapi.celerraapi.CelerraAPIHelper;
import com.emc.celerra.commapi.events.CelerraRecurringJobAdapter;
import com.emc.celerra.commapi.sshapi.SSHConnection;
import com.emc.celerra.jaxb.NestedWorkType;
import com.emc.celerra.util.CelerraConfiguration;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CutHost;

import java.util.GregorianCalendar;

/**
 * This job waits for the control station to reboot. It is a delayed
 * and repeated job to check for ssh connectivity to controlstation.
 * CelerraRecurringJobAdapter.isProcessComplete
 */
public class RebootControlStationJob extends CelerraRecurringJobAdapter
{
    // ccmd internal objects
    private CelerraAPI m_celerraApi = null;
    private NestedWorkType m_nestedWork = null;
    private GetUpgradeTaskStatusJob m_taskStatusJob = null;
    private CutHost m_cutHost;

    // internal state 
    private int m_timewait = 0;
    private long m_timestart = 0;

    // if we timeout while waiting, this boolean is true. else false.
    private boolean rebootTimeout = true;

    public RebootControlStationJob(CelerraAPI api,
                                   NestedWorkType nestedWork,
                                   GetUpgradeTaskStatusJob taskStatusJob,
                                   CutHost cutHost)
    {
        m_celerraApi = api;
        m_nestedWork = nestedWork;
        m_taskStatusJob = taskStatusJob;
        m_cutHost = cutHost;
        try{
             // Any open SSH session is closed before the reboot. A failure to close is ignored so
             // that construction still completes.
             SSHConnection.closeConnection(m_cutHost);
             m_cutHost.getLogger().debug("RebootControlStationJob: closed connection");
        }
        catch(CelerraException e){}

        // get timewait from nestedwork object 
        m_timewait = m_nestedWork.getTimewait().intValue() * 1000;
        // Timewait and timeout are in seconds. The quiet period counts from construction, not from
        // the first poll. For example, timewait 120 and timeout 600 give a 120000 ms wait and a
        // maximum duration of 720000 ms.
        m_timestart = new GregorianCalendar().getTimeInMillis();

        CelerraConfiguration.getInstance();

        // put sleeps between 2 ssh connection attempts as provided in
        // configuration
        setDelay(CelerraConfiguration.getRebootPollInterval());

        // maximum duration is the wait time plus the timeout
        // from nestedwork 
        setMaximumDuration(m_timewait +
            (m_nestedWork.getTimeout().intValue() * 1000));
        m_cutHost.getLogger().debug("RebootControlStationJob: wait=" + m_timewait
                + " delay="+ this.getDelay()+ " maxduration="+ this.getMaximumDuration());
    }

    public boolean isProcessComplete() throws Exception
    {
        boolean connected = false;
        try
        {
             long now = new GregorianCalendar().getTimeInMillis();
             // Until the wait has passed, no connection is attempted.
             if ((m_timestart + m_timewait) > now)
             {
                 // if reboot has not yet started then wait till then and return
                 // by saying process is not complete
                 m_cutHost.getLogger().debug("RebootControlStationJob - Waiting");
                 return false;
             }

             // Attempt connections
             SSHConnection.connect(m_cutHost);
             // Both calls must succeed. Any CelerraException means the control station is not back
             // yet, and polling continues; other exceptions propagate.
             SSHConnection.execCusConnection(m_cutHost);

             m_cutHost.getLogger().debug("RebootControlStationJob - Done");
             connected = true;
         }
         catch(CelerraException e)
         {
             // if control station is not yet up then keep in this loop with
             // repeated retries till retry max duration timeout occurs
             m_cutHost.getLogger().debug("RebootControlStationJob - Processing");
         }

         // After reconnecting, the lock, state and upgrade tasks are fetched again and the tasks
         // are run, in that order. If one of these calls throws, the task job is not notified, but
         // rebootTimeout is already false.
         if(connected)
         {
             // this confirms that control station is back. set the flag to false
             rebootTimeout = false;

             // we have connected. so get the locks etc again
             CelerraAPIHelper.getLock(m_cutHost);
             CelerraAPIHelper.getState(m_cutHost);
             CelerraAPIHelper.getUpgradetasks(m_cutHost);
             CelerraAPIHelper.runUpgradetasks(m_cutHost);
             // A null task status job is allowed.
             if (m_taskStatusJob != null)
               {
                   m_taskStatusJob.nestedWorkCompleted();
               }
             return true;
         }
         else
         {
             // not connected yet, so continue looping repeatedly
             return false;
         }

    }

    @Override
    public Object getUpdatedDataObject()
    {
        return null;
    }

    /**
     * This stays true until a connection succeeds, so it also reads true while polling is still in
     * progress.
     */
    public boolean isRebootTimeout()
    {
        return rebootTimeout;
    }
}
