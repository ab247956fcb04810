/*
 * Waits until the RAID group assigned to the disk is reported present on the array.
 * isProcessComplete blocks in confirmRaidGroupPresent and then always reports completion.
 */
package cap.wizard.ZeroMarkCheck;

import com.emc.clariion.arrayComms.ArrayCommsGetRaidGroupType;
import com.emc.clariion.config.SpCollectParams;
import com.emc.navisphere.commapi.stateManagement.RecurringJobAdapter;

public class ConfirmRaidGroupPresentJob
        extends RecurringJobAdapter {

    ZeroMarkJobData _jobData;
    private static final String JOB_DESCRIPTION = "Confirming the presence of the created raid groups";

    public ConfirmRaidGroupPresentJob(ZeroMarkJobData jobData)
    {
        _jobData = jobData;
    }
    public String getDescription() {
        return JOB_DESCRIPTION;
    }
    public long getExpectedDuration() {
        return 30 * 1000;
    }
    /**
     * One query object for the given group id is reused, and isRaidGroupPresent is polled with no
     * delay or cap until it returns true.
     */
    public void confirmRaidGroupPresent(SpCollectParams params, String ipAdress,int raidGroupId)
    {
        ArrayCommsGetRaidGroupType objGetRaidGroupType = new ArrayCommsGetRaidGroupType(params,ipAdress,raidGroupId);
        boolean raidGroupPresent=false;
        // poll until the raid group shows up
        do{
            raidGroupPresent=objGetRaidGroupType.isRaidGroupPresent();

        }while(!raidGroupPresent);                
    }
    /**
     * Completes on the first pass once the group is seen, so the recurring base never repeats this
     * job.
     */
    public boolean isProcessComplete() throws Exception {

        SpCollectParams params = _jobData.getGlobalData().getParams();
                String ipAdress = _jobData.getGlobalData().getIp();                
                DiskDetails objDiskDetails = _jobData.getDiskDetails();
                int raidGroupId=objDiskDetails.getRaidId();
                confirmRaidGroupPresent(params,ipAdress,raidGroupId);
                System.out.println(" The presence of the raid group "+raidGroupId+" is confirmed ");

        return true;
    }
}
