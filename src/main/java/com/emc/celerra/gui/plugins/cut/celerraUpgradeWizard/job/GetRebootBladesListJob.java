/*
 * Asks the system for the blades of one type, primary or standby, that are to be rebooted. It
 * sorts them by id and gives each a progress record with default times before storing the list in
 * the data store. The action name is chosen from the blade type, and the same sorted, initialized
 * list is both stored and returned by getUpdatedDataObject. A failed request is rethrown as a
 * CelerraException and leaves the data store untouched.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.job;

import com.emc.celerra.commapi.celerraapi.CelerraAPI;
import com.emc.celerra.commapi.events.ICelerraJob;
import com.emc.celerra.jaxb.Blade;
import com.emc.celerra.jaxb.GetRebootbladesRequest;
import com.emc.celerra.jaxb.GetRebootbladesResponse;
import com.emc.celerra.jaxb.ProgressType;
import com.emc.celerra.util.CelerraAction;
import com.emc.celerra.util.CelerraDataStore;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.DisplayMessage;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.upgrade.MessageFactory;
import com.emc.navisphere.commapi.stateManagement.JobAdapter;

import java.math.BigInteger;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Details
 * Gets the list of primary or standby blades to reboot, sorts it by blade id,
 * fills in missing progress times and stores it in the data store.
 */

public class GetRebootBladesListJob extends JobAdapter implements ICelerraJob {

    private CelerraDataStore m_dataStore = null;
    private CelerraAPI m_celerraApi      = null;
    private List<Blade> m_blades         = null;
    /**
     * Blade type sent in the request. It must not be null, since the run calls equalsIgnoreCase on
     * it.
     */
    private String m_bladeType           = null;
    private CutHost m_cutHost            = null;
    
    public GetRebootBladesListJob(CelerraAPI apiFetcher , CelerraDataStore dataStore, 
            String bladeType, CutHost cutHost){
        m_celerraApi = apiFetcher;
        m_dataStore =  dataStore;
        m_bladeType = bladeType;
        m_cutHost = cutHost;
    }
    
    protected int _runModule() throws Exception {
        /* Create name */
        String actionValue = "getRebootBlades_p";
        // Only standby, in any case, switches to the _s action; every other value, including
        // primary, uses the _p action.
        if (m_bladeType.equalsIgnoreCase("standby")) {
            actionValue = "getRebootBlades_s";
        }

        // Create and populate the request
        GetRebootbladesRequest request = new GetRebootbladesRequest();
        request.setAction(actionValue);
        request.setType(m_bladeType);

        // Create action
        CelerraAction celerraAction = new CelerraAction();
        celerraAction.setAction(actionValue);
        celerraAction.setRequest(request);

        GetRebootbladesResponse response = null;
        try {

            response = (GetRebootbladesResponse) CelerraAPI
                    .executeAction(m_cutHost, celerraAction);

        } catch (Exception e) {
            CelerraException ce = null;
            if (e instanceof CelerraException) {
                ce = (CelerraException) e;
            } else {
                MessageInstanceInterface ccmdMessage = MessageFactory
                        .makeErrorUnknownGetRebootBlades();
                DisplayMessage message = new DisplayMessage(ccmdMessage);
                ce = new CelerraException(message, e);
            }
            throw ce;
        }
        m_blades = response.getBlades().getBlade();
        // Sorting happens in place on the response's list, before initialization and storage, so
        // the data store receives blades in id order.
        Collections.sort(m_blades, new BladeComparator());

        initializeBladeList();
        m_dataStore.setBladeList(m_blades);
        
        return 2;
    }
    
    /**
     * Fills gaps only: a blade with no progress gets a new record, a missing estimate becomes 180
     * and a missing elapsed time becomes 0. Values already sent by the system are kept, so a blade
     * with estimate 300 and no elapsed time ends with 300 and 0.
     */
    private void initializeBladeList(){
        for(int i = 0; i < m_blades.size(); i++){
            Blade b = m_blades.get(i);
            ProgressType progress = b.getProgress();   //Blade progress 
            if(progress == null){
                progress = new ProgressType();
                b.setProgress(progress);
            }
            
            BigInteger bladeEstimatedTime = progress.getTimeEstimated();
            if(bladeEstimatedTime == null){
                bladeEstimatedTime = BigInteger.valueOf(180); //default estimated time for blades
                progress.setTimeEstimated(bladeEstimatedTime);
            }
            
            BigInteger bladeElapsedTime = progress.getTimeElapsed();
            if(bladeElapsedTime == null){
                bladeElapsedTime = BigInteger.valueOf(0);
                progress.setTimeElapsed(bladeElapsedTime);
            }
        }
    }
    
    public Object getUpdatedDataObject() {
        return m_blades;
    }
    
    /**
     * Orders blades by id, ignoring case and comparing character by character, so server_10 sorts
     * before server_2. Ids must not be null.
     */
    class BladeComparator implements Comparator<Blade>{
        public int compare(Blade bladea, Blade bladeb){
            if(bladea.getId().compareToIgnoreCase(bladeb.getId()) > 0){
                return 1;
            }else if(bladea.getId().compareToIgnoreCase(bladeb.getId()) < 0){
                return -1;
            }else{
                return 0;
            }
        }
    }
}
