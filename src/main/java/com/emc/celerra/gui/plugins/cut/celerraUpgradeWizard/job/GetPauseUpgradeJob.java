/*
 * Sends a pauseUpgrade action to the system, but only when the upgrade controller reports one of
 * the two abort statuses, for a closed window or an error. For any other status the run only
 * writes a debug log line. A failed pause action is logged and swallowed, so the job still returns
 * normally.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.job;

import com.emc.celerra.commapi.celerraapi.CelerraAPI;
import com.emc.celerra.commapi.events.ICelerraJob;
import com.emc.celerra.jaxb.PauseUpgradeRequest;
import com.emc.celerra.util.CelerraAction;
import com.emc.celerra.util.CutHost;
import com.emc.navisphere.commapi.stateManagement.JobAdapter;

/**
 * Details
 * Pauses an ongoing upgrade. It only does so if the upgrade was aborted
 * because the window was closed or because of an error.
 */

public class GetPauseUpgradeJob extends JobAdapter implements ICelerraJob{

    private CelerraAPI m_celerraApi = null;
    private UpgradeController m_upgradeController = null;
    private CutHost m_cutHost = null;

    /**
     * inputApi is the UpgradeController whose status decides whether to pause.
     */
    public GetPauseUpgradeJob(CelerraAPI apiFetcher, UpgradeController inputApi
            , CutHost cutHost) {
        m_celerraApi = apiFetcher;
        m_upgradeController = inputApi;
        m_cutHost = cutHost;
    }

    @Override
    protected int _runModule() throws Exception{
        PauseUpgradeRequest request = null;

        String upgradeStatus = m_upgradeController.getUpgradeStatus();
        m_cutHost.getLogger().debug("Upgrade status " + upgradeStatus);

        // Outside this branch no request is built and the system is not contacted.
        if( (upgradeStatus == "status_abort_window_close") || 
                (upgradeStatus == "status_abort_some_error")){
            m_cutHost.getLogger().info("PauseUpgrade started");
            String actionValue = "pauseUpgrade";
            
            request = new PauseUpgradeRequest();
            request.setAction(actionValue);

            // Create action
            CelerraAction celerraAction = new CelerraAction();
            celerraAction.setAction(actionValue);
            celerraAction.setRequest(request);
            
            // Errors are logged rather than rethrown, so a failed pause never fails this job.
            try{
                CelerraAPI.executeAction(m_cutHost, celerraAction);
                m_cutHost.getLogger().info("PauseUpgrade completed");

            }catch(Exception e){
                m_cutHost.getLogger().error("Failed to pause upgrade", e);
            }
        }
        return 2;
    }

    public Object getUpdatedDataObject(){
        return null;
    }

}
