/*
 * Waits until the disk's LUN reports being fully bound. isProcessComplete blocks inside
 * confirmPercentageBound and then always reports completion.
 */
package cap.wizard.ZeroMarkCheck;

import com.emc.clariion.arrayComms.ArrayCommsGetLun;
import com.emc.clariion.config.SpCollectParams;
import com.emc.navisphere.commapi.stateManagement.RecurringJobAdapter;

public class ConfirmLunBindingJob
        extends RecurringJobAdapter {
    ZeroMarkJobData _jobData;
    private static final String JOB_DESCRIPTION = "Confirming that the lun is bound to 100%";

    public ConfirmLunBindingJob(ZeroMarkJobData jobData)
    {
        _jobData = jobData;
    }

    public long getExpectedDuration() {
        return 30 * 1000;
    }
    
    public String getDescription() {
        return JOB_DESCRIPTION;
    }

    /**
     * Polls checkPrctBound back to back with no pause and no limit, and returns only when the
     * value equals exactly 100; 40 or 99 keep it looping.
     */
    public void confirmPercentageBound(SpCollectParams params, String ipAdress,int lunId)
    {
       ArrayCommsGetLun objGetLun = new ArrayCommsGetLun
               (params,ipAdress);
       int percentageBound=0;
       objGetLun.setLunId(lunId);
       // poll until the lun reports fully bound
       do{
           percentageBound=objGetLun.checkPrctBound();
       }while(percentageBound!=100);
    }
    
    /**
     * Always returns true, because the waiting happens inside confirmPercentageBound before this
     * point is reached.
     */
    public boolean isProcessComplete() throws Exception {

                SpCollectParams params = _jobData.getGlobalData().getParams();
                String ipAdress = _jobData.getGlobalData().getIp();
                DiskDetails objDiskDetails = _jobData.getDiskDetails();
                int lunId = objDiskDetails.getLunId();
                confirmPercentageBound(params, ipAdress,lunId);

        return true;
    }

}
