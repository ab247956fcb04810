/*
 * Binds one LUN on a RAID group by reading every bind parameter from the job data's disk details,
 * including the block size and RAID group type that CreateRaidGroupJob writes. The job recurs
 * until the bind command succeeds.
 */
package cap.wizard.ZeroMarkCheck;

import com.emc.clariion.arrayComms.ArrayCommsBindLun;
import com.emc.clariion.config.SpCollectParams;
import com.emc.navisphere.commapi.stateManagement.RecurringJobAdapter;

public class BindLunJob
        extends RecurringJobAdapter{
    
    /**
     * Shared job data holding the array connection values and the disk being processed.
     */
    ZeroMarkJobData _jobData;
    private boolean limitBinding = false;
    private static final String JOB_DESCRIPTION = "Binding luns on raid groups";
    
    public BindLunJob(ZeroMarkJobData jobData)
    {
        _jobData = jobData;
    }
    
    /**
     * Expected duration is 30 000 ms, the same as the other jobs in this package.
     */
    public long getExpectedDuration() {
        return 30 * 1000;
    }
    
    public String getDescription() {
        return JOB_DESCRIPTION;
    }

    /**
     * Returns true once the bind succeeds, and false so the job runs again after a failed bind.
     */
    public boolean isProcessComplete() throws Exception {
        

                // Connection parameters and IP come from the global data; the LUN, group id, size
                // unit, block size and group type come from the disk details.
                SpCollectParams params = _jobData.getGlobalData().getParams();
                String ipAdress = _jobData.getGlobalData().getIp();
                DiskDetails objDiskDetails = _jobData.getDiskDetails();
                int raidGroupId = objDiskDetails.getRaidId();
                int lunId = objDiskDetails.getLunId();
                long blockSize=objDiskDetails.getBlockSize();
                String sizeUnit=objDiskDetails.getSizeUnit();
                String raidGroupType=objDiskDetails.getRaidGroup();
                ArrayCommsBindLun objBindLun = new ArrayCommsBindLun(params, ipAdress,raidGroupType,lunId, raidGroupId);
                boolean isCommandSuccessful = false;
                System.out.println(" We are binding lun "+lunId+" for the disk "+objDiskDetails.getDiskNumber());
                // These setters repeat the constructor's values and also supply the size unit and
                // block size, which the constructor does not take.
                objBindLun.setRAIDGroupId(raidGroupId);
                objBindLun.setRAIDGroupType(raidGroupType);
                objBindLun.setLunId(lunId);
                objBindLun.setSizeUnit(sizeUnit);
                objBindLun.setBlockSize(blockSize);

                // a failed bind is tried again on the job's next pass
                isCommandSuccessful = objBindLun.executeCommand();
                if(isCommandSuccessful)
                    System.out.println(" We have finished binding the lun "+lunId+"on the disk "+objDiskDetails.getDiskNumber());

        // False leaves the recurring job pending, so the whole bind is rebuilt and issued again on
        // the next pass.
        return isCommandSuccessful;
    }

    

    }
