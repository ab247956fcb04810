/*
 * Sends a single skip-reboot-blades action through the Celerra API and reports no data object. The
 * same action name is set on both the request and the wrapping action before executeAction runs.
 * Failures reach the job's listeners as a CelerraException.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.job;

import com.emc.celerra.commapi.celerraapi.CelerraAPI;
import com.emc.celerra.commapi.events.ICelerraJob;
import com.emc.celerra.jaxb.SkipRebootbladesRequest;
import com.emc.celerra.util.CelerraAction;
import com.emc.celerra.util.CelerraDataStore;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.DisplayMessage;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.upgrade.MessageFactory;
import com.emc.navisphere.commapi.stateManagement.JobAdapter;

/**
 * Skip reboot - for failed upgrades, for those blades which are not skipped
 * will be rebooted .
 * <output clipUpload="string" action="string" blades="int">
 * <status code="string" severity="string">
 *  <messageCode>string</messageCode><defaultMessage>string</defaultMessage>
 * <info> <infoNode>string</infoNode><infoDesc>string</infoDesc>
 * <infoData>string</infoData> </info></status>
 * <task completionTime="dateTime" started="dateTime"
 *                    status="string" id="string" name="string"/>
 * </output>
 */
public class SkipRebootBladesJob extends JobAdapter implements ICelerraJob
{

    private final CelerraAPI m_celerraApi;
    private CutHost m_cutHost;

    public SkipRebootBladesJob(CelerraAPI api,
                               CelerraDataStore dataStore,
                               CutHost cutHost)
    {
        m_celerraApi = api;
        m_cutHost = cutHost;
    }

    /**
     * Celerra exceptions are rethrown unchanged. Any other failure from executeAction is wrapped
     * in a CelerraException carrying the unknown skip-blade-reboot message, with the original as
     * its cause, so a listener that casts the job's exception to CelerraException gets one.
     */
    protected int _runModule() throws Exception
    {
        String actionValue = "skipRebootBlades";
        SkipRebootbladesRequest request = new SkipRebootbladesRequest();
        request.setAction(actionValue);

        CelerraAction action = new CelerraAction();
        action.setAction(actionValue);
        action.setRequest(request);
        try
        {
            m_celerraApi.executeAction(m_cutHost, action);
        }
        catch (Exception e)
        {
            CelerraException ce = null;
            if( e instanceof CelerraException)
            {
                ce = (CelerraException)e;
                throw ce;
            }
            else
            {
                MessageInstanceInterface ccmdMessage =
                   MessageFactory.makeErrorUnknownSkipBladeReboot();
                DisplayMessage message = new DisplayMessage(ccmdMessage);
                ce = new CelerraException(message, e);
                throw ce;
            }
        }
        // This fixed value is returned only when executeAction completes without throwing.
        return 2;
    }

    /**
     * Listeners get null as the data object for every event of this job.
     */
    public Object getUpdatedDataObject()
    {
        return null;
    }
}
