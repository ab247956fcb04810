/*
 * Sends one getSummaryUpgradeTasks request and keeps the response, which carries the elapsed
 * upgrade time and the from and to versions. Before the response is stored and logged, every
 * hyphen in the to version is replaced by a dot. Failures come back as a CelerraException, and
 * unknown errors are wrapped in the upgrade-summary message.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.job;

import com.emc.celerra.commapi.celerraapi.CelerraAPI;
import com.emc.celerra.commapi.events.ICelerraJob;
import com.emc.celerra.jaxb.GetSummaryUpgradetasksRequest;
import com.emc.celerra.jaxb.GetSummaryUpgradetasksResponse;
import com.emc.celerra.util.CelerraAction;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.DisplayMessage;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.upgrade.MessageFactory;
import com.emc.navisphere.commapi.stateManagement.JobAdapter;

/**
 * Details
 * Gets the upgrade summary, including the elapsed upgrade time and the
 * from and to versions.
 */

public class GetSummaryUpgradeTasksJob  extends JobAdapter implements ICelerraJob
{
    private CelerraAPI m_celerraApi = null;
    /**
     * Set only after a successful run, so getUpdatedDataObject returns null before the first run
     * or after a failed one.
     */
    private GetSummaryUpgradetasksResponse m_gsutResponse = null;
    private CutHost m_cutHost = null;

    public GetSummaryUpgradeTasksJob(CelerraAPI celerraApiFetcher, CutHost cutHost) {
        m_celerraApi = celerraApiFetcher;
        m_cutHost = cutHost;
    }

    protected int _runModule() throws Exception {
        
        GetSummaryUpgradetasksResponse response;

        // Create the request
        GetSummaryUpgradetasksRequest request = new GetSummaryUpgradetasksRequest();
        request.setAction("getSummaryUpgradeTasks");

        // Create action
        CelerraAction celerraAction = new CelerraAction();
        celerraAction.setAction("getSummaryUpgradeTasks");
        celerraAction.setRequest(request);

        try {
            response = (GetSummaryUpgradetasksResponse) CelerraAPI
                    .executeAction(m_cutHost, celerraAction);

        } catch (Exception ex) {
            CelerraException ce = null;
            // A CelerraException passes through unchanged. Any other exception becomes one that
            // carries the unknown-summary message and keeps the original as its cause.
            if (ex instanceof CelerraException) {
                ce = (CelerraException) ex;
            } else {
                MessageInstanceInterface ccmdMessage = MessageFactory
                        .makeErrorUnknownUpgradeSummary();
                DisplayMessage message = new DisplayMessage(ccmdMessage);
                ce = new CelerraException(message, ex);
            }
            throw ce;
        }
        
        m_gsutResponse = response;
        // convert - to . in toversion
        m_gsutResponse.setToVersion(m_gsutResponse.getToVersion().replace("-", "."));
        m_cutHost.getLogger().debug("Summary Upgrade time:" +
        				response.getUpgradeTimeElapsed() +
			            "\n " +
        				" fromVersion:" +
        				response.getFromVersion() +
        				" toVersion:" +
        				response.getToVersion());      

        return 2;
    }
    
    public Object getUpdatedDataObject(){
        return m_gsutResponse;
    }

}
