/*
 * Drives the blade-reboot phase of an upgrade by queuing jobs on the upgrade controller's job
 * processor and turning their callbacks into GUI events. The caller starts one of three things:
 * the blade-list job, the skip job, or a reboot of a chosen blade list. Each scheduled job gets
 * this controller as its listener, so every start, update, end, exception and abort arrives in
 * eventOccurred. When a reboot job ends, a status job for the blades it returns is chained on.
 * Each callback's events go to the upgrade controller for progress estimates and are then replayed
 * on the Swing event thread to the registered listeners.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.job;

import com.emc.celerra.commapi.celerraapi.CelerraAPI;
import com.emc.celerra.commapi.events.ICelerraJob;
import com.emc.celerra.commapi.events.IUpdateGUIListener;
import com.emc.celerra.commapi.events.UpdateGUIEvent;
import com.emc.celerra.jaxb.Blade;
import com.emc.celerra.jaxb.NestedWorkType;
import com.emc.celerra.util.CelerraDataStore;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CutHost;
import com.emc.navisphere.commapi.stateManagement.JobAdapter;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.JobAbortEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobEndEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobExceptionEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobStartEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobUpdateEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * This reboot controller performs 3 jobs
 * 1. GetRebootBladesList - a celerra api call
 * 2. SkipRebootBlades - in some unsuccessful upgrade cases
 * 3. if user doesn't choose to skip blade reboot then selected blades
 * are rebooted through PerformRebootBlades
 * 
 * GetRebootBladeStatus - in post reboot blades processing need to get status
 * of each blade.
 */
public class RebootBladeController implements ISVCEventListener
{
    /**
     * Shared data store from the upgrade controller; the blade-list job receives it, and
     * allBladesRebooted reads its blade list to decide whether the phase is finished.
     */
    private final CelerraDataStore m_dataStore;
    private final CelerraAPI m_celerraAPI;
    /**
     * Blade type taken from the nested work item and passed to the blade-list job.
     */
    private final String m_bladeType;
    private final UpgradeController m_upgradeController;
    /**
     * Task-status job of the enclosing upgrade; this class calls it only once, in the constructor.
     */
    private final GetUpgradeTaskStatusJob m_taskJob;
    /**
     * Host handle passed to every job created here and used for logging.
     */
    private CutHost m_cutHost;

    // listeners for gui stuff 
    private final ArrayList<IUpdateGUIListener>m_guiListeners;

    // constructor for rebooting alone.
    public RebootBladeController(UpgradeController upgradeController,
                                 NestedWorkType nestedWork,
                                 GetUpgradeTaskStatusJob taskJob,
                                 CutHost cutHost)
    {
        m_upgradeController = upgradeController;
        m_cutHost = cutHost;
        m_taskJob = taskJob;
        // Runs at construction, before any start method, so creating the controller is enough to
        // send this signal.
        m_taskJob.nestedWorkCompleted(); // notify the task job
                                         // that reboot has started
        m_dataStore = m_upgradeController.getDataStore();
        m_celerraAPI = m_upgradeController.getCelerraAPI();
        m_guiListeners = new ArrayList<IUpdateGUIListener> ();
        m_bladeType = nestedWork.getBladeType();
    }

    /**
     * Its result comes back through eventOccurred like every other job scheduled here.
     */
    public void startGetBladesListJob()
    {
        GetRebootBladesListJob bladeListJob =
            new GetRebootBladesListJob(m_celerraAPI,
                                       m_dataStore,
                                       m_bladeType,
                                       m_cutHost);
        scheduleJob(bladeListJob);
    }

    /**
     * When this job ends, eventOccurred adds the controller-level event with code 2 whatever the
     * blade statuses are.
     */
    public void startSkipBladesJob()
    {
        SkipRebootBladesJob skipBladeJob =
            new SkipRebootBladesJob(m_celerraAPI, m_dataStore, m_cutHost);
        scheduleJob(skipBladeJob);
    }

    public String getBladeType() { return m_bladeType; }

    /**
     * bladeList is handed as-is to the reboot job; the follow-up status job is built from that
     * job's updated data object, not from this list.
     */
    public void rebootBlades(List bladeList)
    {
        PerformRebootBladesJob rebootJob =
            new PerformRebootBladesJob(m_celerraAPI, bladeList, m_cutHost);
        scheduleJob(rebootJob);
    }

    public void addUpdateGUIListener(IUpdateGUIListener l)
    {
        m_guiListeners.add(l);
    }

    public void removeUpdateGUIListener(IUpdateGUIListener l)
    {
        m_guiListeners.remove(l);
    }

    /**
     * Posts one Runnable per event with invokeLater, so events reach listeners in list order and
     * each event goes to all listeners before the next. The listener list is read when the
     * Runnable runs, not when it is posted.
     */
    private void fireEventsForGUI(List<UpdateGUIEvent> eventList)
    {
        for (int j = 0; j < eventList.size(); j++)
        {
            final UpdateGUIEvent e = eventList.get(j);
            Runnable r = new Runnable() {
                public void run() {
                for(int i=0; i< m_guiListeners.size(); i++)
                {
                    IUpdateGUIListener l =
                        m_guiListeners.get(i);
                    l.updateGUI(e);
                } // end for over listeners
                } // end of run
            };
            // send to AWT threads so that it will invoke later on
            // the listeners which are working on GUI objects
            SwingUtilities.invokeLater(r);
        } // end of for over events

    }

    // callbacks from jobs come here
    public void eventOccurred(SVCEvent event)
    {
        // The source is cast to ICelerraJob; a source of any other type would throw
        // ClassCastException here.
        ICelerraJob job = (ICelerraJob) event.getSource();
        Object dataObject = job.getUpdatedDataObject();
        ArrayList<UpdateGUIEvent> guiEvents = new ArrayList<UpdateGUIEvent>();
        m_cutHost.getLogger().debug("RebootController " + job + " " +event);

        if (event instanceof JobStartEvent)
        {
            guiEvents.add(new UpdateGUIEvent(job, 3,
                                             dataObject));
        }
        else if (event instanceof JobEndEvent)
        {
            guiEvents.add(new UpdateGUIEvent(job, 5,
                                             dataObject));
            // Chaining happens before the finish check, so after a reboot job the status job is
            // queued even when the finish event is also added.
            JobAdapter nextJob = getNextJob(job);
            if (nextJob != null)
            {
                scheduleJob(nextJob);
            }
            // Runs for every job end, including the blade-list job. Example: statuses [done,
            // running] keep the phase open until a later job end finds no null, not_run or running
            // status.
            if (allBladesRebooted() ||
                (job instanceof SkipRebootBladesJob))
            {
                guiEvents.add(new UpdateGUIEvent(this,
                              2, null));
            }
            else if(m_upgradeController.isUpgradeTerminated())
            {
                // With blades still pending, termination alone ends the phase, and the abort text
                // is the event's data.
                guiEvents.add(new UpdateGUIEvent(this,
                              2, "Abort requested"));
            }
        }
        else if (event instanceof JobExceptionEvent)
        {
            // The exception is cast to CelerraException; any other type would throw
            // ClassCastException before the abort below.
            JobExceptionEvent jobExceptionEvent = (JobExceptionEvent)event;
            CelerraException celException =
                (CelerraException)jobExceptionEvent.getException();
            guiEvents.add(new UpdateGUIEvent(this, 2,
                                             celException));
            // The status is set before abort() so it is already in place when the controller
            // aborts.
            m_upgradeController.setUpgradeStatus("status_abort_some_error");
            m_upgradeController.abort();
        }
        else if (event instanceof JobAbortEvent)
        {
            JobAbortEvent abortEvent = (JobAbortEvent) event;
            // The message from a requested abort is not logged; any other abort reason is.
            if(!"Abort requested".equals(abortEvent.getReportMsg()))
                m_cutHost.getLogger().debug("AbortEvent occured during  blade reboot sequence - "+ abortEvent.getReportMsg());
            guiEvents.add(new UpdateGUIEvent(this, 2,
                                             null));
        }
        else if (event instanceof JobUpdateEvent)
        {
            guiEvents.add(new UpdateGUIEvent(job,
                          4, dataObject));
        }
        // Progress estimates see the events first, on the thread that delivered the job event,
        // before they are queued to the Swing thread.
        m_upgradeController.updateProgressEstimates(guiEvents);
        fireEventsForGUI(guiEvents);
    }

    /**
     * Only a reboot job has a follow-up: its updated data object, cast to List, becomes the status
     * job's blade list. Every other job yields null, which ends its chain.
     */
    private JobAdapter getNextJob(ICelerraJob job)
    {
        Object dataObject = job.getUpdatedDataObject();
        JobAdapter nextJob = null;
        if (job instanceof PerformRebootBladesJob)
        {
            List blades = (List) dataObject; 
            nextJob = new GetRebootBladeStatusJob(m_celerraAPI,
                                                  blades, m_cutHost);
        }
        return nextJob;
    }

    /**
     * A null or empty blade list gives true, so the phase counts as finished before any blade is
     * known.
     */
    private boolean allBladesRebooted()
    {
        boolean allRebooted = true;
        List blades = m_dataStore.getBladeList();
        if (blades != null)
        {
            for (int i = 0; i < blades.size(); i++)
            {
                Blade blade = (Blade) blades.get(i);
                String s = blade.getStatus();
                if (s == null ||
                    s.equalsIgnoreCase("not_run") ||// pending
                    s.equalsIgnoreCase("running")) // running
                // a blade without status, pending or running means
                // not all blades are rebooted yet
                {
                    allRebooted = false;
                    break;
                }
            }
        }
        return allRebooted;
    }

    /**
     * Once the upgrade is terminated, the job is dropped without any event, so no callback for it
     * ever reaches this controller.
     */
    private void scheduleJob(JobAdapter job)
    {
        if(m_upgradeController.isUpgradeTerminated())
        {
             m_cutHost.getLogger().debug("Upgrade has been aborted - not scheduling next job");
        }
        else
        {
            job.addEventListener(this);
            m_upgradeController.getJobProcessor().add(job);
        }
    }

}
