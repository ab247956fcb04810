/*
 * Makes sure the disk belongs to a RAID group, creating an "id" group when the array reports none,
 * and records the group type and a removal flag in the disk details. It reports incomplete when
 * creation fails so the recurring job tries again.
 */
package cap.wizard.ZeroMarkCheck;

import com.emc.clariion.arrayComms.ArrayCommsCreateRaidGroup;
import com.emc.clariion.arrayComms.ArrayCommsGetRaidGroup;
import com.emc.clariion.arrayComms.ArrayCommsZeroDisk;
import com.emc.clariion.config.SpCollectParams;
import com.emc.navisphere.commapi.stateManagement.RecurringJobAdapter;

public class CreateLunJob
        extends RecurringJobAdapter{
    ZeroMarkJobData _jobData;
    

    public CreateLunJob(ZeroMarkJobData jobData)
    {
        _jobData = jobData;
    }

    public boolean isProcessComplete() throws Exception {

                SpCollectParams params = _jobData.getGlobalData().getParams();
                String ipAdress = _jobData.getGlobalData().getIp();
                DiskDetails objDiskDetails = _jobData.getDiskDetails();
                objDiskDetails.getBlockSize();
                objDiskDetails.getSizeUnit();
                int diskNumber=objDiskDetails.getDiskNumber();
                int allotedRaidGroupId=objDiskDetails.getRaidId();
                new ArrayCommsZeroDisk(params, ipAdress);
                ArrayCommsGetRaidGroup objGetRaidGroup = new ArrayCommsGetRaidGroup(params,ipAdress);
       ArrayCommsCreateRaidGroup objCreateRaidGroup = new ArrayCommsCreateRaidGroup(params,ipAdress);
       objGetRaidGroup.setDiskNumber(diskNumber);
       objGetRaidGroup.executeCommand();
       // The group id is read for the disk number set just above.
       int presentRaidGroupId=objGetRaidGroup.getRAIDGroupID();
       // -1 means the disk is not yet part of a raid group
       if(presentRaidGroupId==-1)
       {
           // The removal flag is set to true before the create attempt and cleared again if the
           // attempt fails.
           objDiskDetails.setRaidGroup("id");
           objDiskDetails.setRaidGroupRemoval(true);
           
           objCreateRaidGroup.setDiskNumber(diskNumber);
        objCreateRaidGroup.setRAIDGroupType(allotedRaidGroupId);
        // The create command is repeated, through this recurring job, until it returns true,
        // as CreateRaidGroupJob does.
        if(!objCreateRaidGroup.executeCommand())
        {
            objDiskDetails.setRaidGroupRemoval(false);
            // Returning false makes the recurring job run again, starting over with a fresh raid
            // group query.
            return false;
        }

      }
      else
      {
          // An existing group is recorded with type "0" and no removal flag.
          objDiskDetails.setRaidGroup("0");
          objDiskDetails.setRaidGroupRemoval(false);
      }
        
        return true;
    }

   

}
