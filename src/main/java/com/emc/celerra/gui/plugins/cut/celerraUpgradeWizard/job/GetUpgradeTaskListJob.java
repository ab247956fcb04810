/*
 * Fetches the upgrade milestones and their tasks with one getUpgradeTasks request, after taking
 * the lock through CelerraAPIHelper. ProgressEstimator then updates the milestone estimates. When
 * a data store is given, the milestones and a flat task list are stored and failed tasks are reset
 * to not_run. The log step comes last and also writes into the data: it fills missing task
 * estimates and sets each milestone's times. The full response is kept for getUpdatedDataObject.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.job;

import com.emc.celerra.commapi.celerraapi.CelerraAPI;
import com.emc.celerra.commapi.celerraapi.CelerraAPIHelper;
import com.emc.celerra.commapi.events.ICelerraJob;
import com.emc.celerra.jaxb.GetUpgradetasksRequest;
import com.emc.celerra.jaxb.GetUpgradetasksResponse;
import com.emc.celerra.jaxb.Milestone;
import com.emc.celerra.jaxb.ProgressType;
import com.emc.celerra.jaxb.Task;
import com.emc.celerra.jaxb.Tasks;
import com.emc.celerra.util.CelerraAction;
import com.emc.celerra.util.CelerraDataStore;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.DisplayMessage;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.upgrade.MessageFactory;
import com.emc.navisphere.commapi.stateManagement.JobAdapter;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Details
 * Gets the upgrade milestones and their tasks, updates the time estimates,
 * stores the milestones and tasks in the data store if one is given and
 * logs the estimated times.
 */

public class GetUpgradeTaskListJob extends JobAdapter implements ICelerraJob {
    private CelerraAPI m_celerraApi                = null;
    private GetUpgradetasksResponse m_response     = null;
    /**
     * Optional. When it is null, the request carries no online-upgrade flag and no results are
     * stored.
     */
    private CelerraDataStore m_dataStore;
    private CutHost m_cutHost                      = null;

    /**
     * Builds the job with no data store, so a run only fetches, estimates and logs.
     */
    public GetUpgradeTaskListJob(CelerraAPI apiFetcher, CutHost cutHost) {
        this(apiFetcher , /* CelerraDataStore */null, cutHost);        
    }

    public GetUpgradeTaskListJob(CelerraAPI apiFetcher, CelerraDataStore dataStore, CutHost cutHost) {
        m_celerraApi = apiFetcher;
        m_dataStore = dataStore;
        m_cutHost = cutHost;
    }


    protected int _runModule() throws Exception{

        //  get the celerra lock
        CelerraAPIHelper.getLock(m_cutHost);
        // Create the request
        GetUpgradetasksRequest request = new GetUpgradetasksRequest();
        if(m_dataStore != null){
            // Online upgrade is the inverse of reboot-now, so a data store with reboot-now true
            // sends false.
            request.setOnlineUpgrade(!m_dataStore.isRebootNow());
        }
        request.setAction("getUpgradeTasks");

        // Create action
        CelerraAction celerraAction = new CelerraAction();
        celerraAction.setAction("getUpgradeTasks");
        celerraAction.setRequest(request);

        try{

            m_response = (GetUpgradetasksResponse) CelerraAPI
                                                 .executeAction(m_cutHost, celerraAction);

        } catch (Exception e){
            CelerraException ce = null;
            if (e instanceof CelerraException) {
                ce = (CelerraException) e;
            } else {
                MessageInstanceInterface ccmdMessage = MessageFactory
                        .makeErrorUnknownGetUpgradeTasks();
                DisplayMessage message = new DisplayMessage(ccmdMessage);
                ce = new CelerraException(message, e);
            }
            throw ce;
        }


        List milestoneList = m_response.getMilestones().getMilestone();
        // Estimates are updated before storing and logging, so both see the adjusted milestones;
        // the log step then rewrites the milestone times again.
        ProgressEstimator.updateMilestoneEstimates(milestoneList);
        if(m_dataStore != null){
            updateDataStoreWithResults();
        }
        
        //log status
        logUpgradeTaskList(milestoneList, m_response);

        return 2;

    }

    public Object getUpdatedDataObject(){
        return m_response;
    }

    /**
     * Flattens the tasks of every milestone into one list in milestone order. Each milestone must
     * have a task container here.
     */
    private void updateDataStoreWithResults(){
        List<Task> taskList = new ArrayList<Task>();
        List<Milestone> milestoneList = m_response.getMilestones().getMilestone();
        for(Milestone ms : milestoneList){
            taskList.addAll(ms.getTasks().getTask());
        }
        
        
        // Both lists are set inside one lock on the data store, so code that synchronizes on the
        // same object never sees new milestones with old tasks.
        synchronized(m_dataStore){
            m_dataStore.setMilestones(milestoneList);
            m_dataStore.setTasks(taskList);
        }
        
        // If a task has failed, set it to not_run status
        for(int i =0 ; i < taskList.size(); i++){
            Task t = taskList.get(i);
            if("failed".equalsIgnoreCase(t.getStatus())){
                t.setStatus("not_run");
            }
        }
    }
    
    /**
     * Besides logging, this fills in data: a task with no progress or estimate gets estimate 0,
     * and each milestone's estimate and elapsed time are overwritten.
     */
    private void logUpgradeTaskList(List milestoneList, GetUpgradetasksResponse m_response){
        StringBuffer logMessage = new StringBuffer();
        logMessage.append("\n---------------------------------------------\n");
        

        if(milestoneList != null){
            // estimatedTime is not reset per milestone, so each milestone gets the running total
            // of all task estimates so far. Tasks of 10 and 20 in the first milestone and 30 in
            // the second give 30, then 60. elapsedTime stays 0, so every milestone's elapsed time
            // becomes 0.
            int estimatedTime = 0;
            int elapsedTime = 0;
            
            for(int i=0; i < milestoneList.size(); i++){
                Milestone milestone = (Milestone) milestoneList.get(i);
                Tasks tasks = milestone.getTasks();
                
                if(tasks != null){
                    List taskList = tasks.getTask();
                    if(taskList != null){
                        for(int j =0; j < taskList.size(); j++){
                            Task task = (Task) taskList.get(j);
                            ProgressType taskProgress = task.getProgress();
                            
                            if(taskProgress == null){
                                taskProgress = new ProgressType();
                                task.setProgress(taskProgress);
                            }
                            
                            BigInteger taskEstimatedTime = taskProgress.getTimeEstimated();
                            if(taskEstimatedTime == null){
                                taskEstimatedTime = BigInteger.valueOf(0);
                                taskProgress.setTimeEstimated(taskEstimatedTime);
                            }
                            
                            estimatedTime = estimatedTime + taskEstimatedTime.intValue();
                            logMessage.append(" Task id:" + task.getId() +
                                            " estimated time:" + taskEstimatedTime.intValue() +
                                            "\n");
                            
                        }
                    }
                }
                
                ProgressType mProgress = milestone.getProgress();
                if(mProgress == null){
                    mProgress = new ProgressType();
                    milestone.setProgress(mProgress);
                }
                mProgress.setTimeEstimated(BigInteger.valueOf(estimatedTime));
                mProgress.setTimeElapsed(BigInteger.valueOf(elapsedTime));
            }
            
            logMessage.append("\n\n");
            
            for(int i=0; i < milestoneList.size(); i++){
                Milestone milestone = (Milestone) milestoneList.get(i);
                // No null checks are needed here, because the first loop gave every milestone a
                // progress record with an estimate.
                int mEstimated = milestone.getProgress().getTimeEstimated().intValue();
                logMessage.append(" Milestone name:" + milestone.getName()+
                                " estimated time:" + mEstimated +
                                "\n");
                
            }
        }
        
        logMessage.append("---------------------------------------------\n");
        m_cutHost.getLogger().debug(logMessage.toString());
    }
}
