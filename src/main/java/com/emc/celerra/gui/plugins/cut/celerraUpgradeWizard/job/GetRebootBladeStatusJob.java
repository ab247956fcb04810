/*
 * Polls the system for the reboot status of a list of blades as a recurring job. Each call to
 * isProcessComplete sends one getStatusRebootBlade request for each blade not yet in a final
 * state. It copies the returned status onto that blade and reports whether every blade is now
 * failed or succeeded. Blades are updated in place, so getUpdatedDataObject returns the same list
 * with fresh statuses.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.job;

import com.emc.celerra.commapi.celerraapi.CelerraAPI;
import com.emc.celerra.commapi.events.CelerraRecurringJobAdapter;
import com.emc.celerra.jaxb.Blade;
import com.emc.celerra.jaxb.GetStatusRebootbladeRequest;
import com.emc.celerra.jaxb.GetStatusRebootbladeResponse;
import com.emc.celerra.util.CelerraAction;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.DisplayMessage;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.upgrade.MessageFactory;

import java.util.List;

/**
 * Details
 * Polls the reboot status of each blade in the list until every blade
 * has either failed or succeeded.
 */

public class GetRebootBladeStatusJob extends CelerraRecurringJobAdapter{

    private CelerraAPI m_celerraApi = null;
    private List<Blade> m_bladeList = null;
    private CutHost m_cutHost = null;  

    public GetRebootBladeStatusJob(CelerraAPI apiFetcher, List bladeList, CutHost cutHost) {
        m_celerraApi = apiFetcher;
        m_bladeList = bladeList;
        m_cutHost = cutHost;

        // Sets the wait between polls to 1000 through the recurring-job base class.
        setDelay(1000);
    }

    /**
     * Returns true only when no blade is left without a final status after this pass, and an empty
     * list returns true at once. Example: if A already succeeded and B is running, A is skipped
     * and B is queried, and a response of failed makes the result true.
     */
    public boolean isProcessComplete() throws Exception{
        Blade blade = null;
        boolean areAllChecked = true;

        for(int i=0; i < m_bladeList.size(); i++){
            blade = m_bladeList.get(i);
            // Blades that are already final are not queried again, so each later pass asks only
            // about pending ones.
            if(!isRebootComplete(blade)){
                // Create a request
                GetStatusRebootbladeRequest request = new GetStatusRebootbladeRequest();
                request.setBlade(blade);
                request.setAction("getStatusRebootBlade");

                // Create action
                CelerraAction celerraAction = new CelerraAction();
                celerraAction.setAction("getStatusRebootBlade");
                celerraAction.setRequest(request);

                // Send the request to action queue and get response.
                GetStatusRebootbladeResponse response = null;
                try{
                    response = (GetStatusRebootbladeResponse) CelerraAPI.executeAction(m_cutHost,
                                                                    celerraAction);
                }catch(Exception e){
                    CelerraException ce = null;
                    if(e instanceof CelerraException){
                        ce = (CelerraException)e;
                    }else {
                        MessageInstanceInterface ccmdMessage = MessageFactory.
                                           makeErrorUnknownBladeRebootStatus(blade.getName());
                        DisplayMessage message = new DisplayMessage(ccmdMessage);
                        ce = new CelerraException(message , e);
                    }
                    // Any failure ends the whole pass, and blades queried earlier in this pass
                    // keep their new statuses.
                    throw ce;
                }

                Blade b = response.getBlade();
                blade.setStatus(b.getStatus());
                if(!isRebootComplete(blade)){
                    areAllChecked = false;
                }
            }
        }
        return areAllChecked;
    }

    public Object getUpdatedDataObject() {
        return m_bladeList;
    }

    /**
     * A null status counts as not finished. The match ignores case, so SUCCEEDED also counts.
     */
    private boolean isRebootComplete(Blade blade){
        boolean retVal = false;

        String bladeStatus = blade.getStatus();

        if(bladeStatus != null){ 
            retVal =    (bladeStatus.equalsIgnoreCase("failed") ||
                        bladeStatus.equalsIgnoreCase("succeeded"));
        }
        return retVal;
    }
    
    /**
     * Lists the blade ids in list order, separated by commas. Ids 1, 2 and 3 give
     * GetRebootBladeStatusJob (1,2,3), an empty list gives GetRebootBladeStatusJob (), and a null
     * list gives just the base name.
     */
    protected String createJobName(){
        String retVal = "GetRebootBladeStatusJob";
        if(m_bladeList != null){
            String bladeIds = "";
            for (int i = 0;i < m_bladeList.size(); i++){
                Blade blade = m_bladeList.get(i);
                bladeIds += blade.getId();
                if(i != m_bladeList.size() - 1){
                    bladeIds += ",";
                }
            }
            retVal +=" (" + bladeIds + ")";
        }
        return retVal;
    }
}
