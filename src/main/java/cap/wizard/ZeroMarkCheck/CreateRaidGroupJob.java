/*
 * Ensures the disk sits in a RAID group, records that group's id and type in the disk details, and
 * derives the block size from the group id and the disk's initial zero-mark value. When the array
 * reports no group, one of type "id" is created under the allotted id. Otherwise the existing id
 * replaces the allotted one, and the type is read from the array or derived from the disk count.
 * Later jobs such as BindLunJob read the block size and type stored here. A failed create returns
 * false so the recurring job repeats.
 */
package cap.wizard.ZeroMarkCheck;

import com.emc.clariion.arrayComms.ArrayCommsCreateRaidGroup;
import com.emc.clariion.arrayComms.ArrayCommsGetRaidGroup;
import com.emc.clariion.arrayComms.ArrayCommsGetRaidGroupType;
import com.emc.clariion.arrayComms.ArrayCommsZeroDisk;
import com.emc.clariion.config.SpCollectParams;
import com.emc.navisphere.commapi.stateManagement.RecurringJobAdapter;

public class CreateRaidGroupJob
        extends RecurringJobAdapter {
    ZeroMarkJobData _jobData;
    /**
     * The array's "disk" type is stored as "id".
     */
    private static final String DISK = "disk";
    private static final String JOB_DESCRIPTION = "Creating raid groups";

     public CreateRaidGroupJob(ZeroMarkJobData jobData)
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
     * Maps a disk count to a type: 1 gives "id", 2 gives "r1", 3 or more give "r0", and 0 or a
     * negative count gives null.
     */
    public String getNewRaidGroupType(int numberOfDisks)
    {
        if(numberOfDisks==1)
        {
            return "id";
        }
        else if(numberOfDisks==2)
        {
            return "r1";
        }
        else if(numberOfDisks>2)
        {
            return "r0";
        }
        return null;
    }
    
    /**
     * Runs the query before reading the type, so each call issues a fresh command.
     */
    public String getPresentRaidType(ArrayCommsGetRaidGroupType objRaidGroupType)
    {
        objRaidGroupType.executeCommand();
        String raidGroupType = objRaidGroupType.getRAIDGroupType();
        return raidGroupType;
           
    }
    
    /**
     * Inverts the LUN check: LUNs present means no zero-mark update, and no LUNs means one is
     * required.
     */
    public void setZeroMarkUpdaterRequired(ArrayCommsGetRaidGroupType objRaidGroupType)
    {
        boolean lunBindingRequired=objRaidGroupType.areLunsPresent();
        if(lunBindingRequired==true)
        {
            _jobData.setZeroMarkUpdateRequired(false);
        }
        else
        {
            _jobData.setZeroMarkUpdateRequired(true);
        }
    }
    public boolean isProcessComplete() throws Exception {

        SpCollectParams params = _jobData.getGlobalData().getParams();
                String ipAdress = _jobData.getGlobalData().getIp();
                DiskDetails objDiskDetails = _jobData.getDiskDetails();
                // Stays 0 until computed after the group is resolved.
                long blockSize = 0;
                objDiskDetails.getSizeUnit();
                int diskNumber=objDiskDetails.getDiskNumber();
                int raidGroupId=objDiskDetails.getRaidId();
                // The disk's initial zero-mark value, which is combined with the group id below to
                // compute the block size.
                long currentZeroMarkValue=objDiskDetails.getInitialZeroMarkValue();
                ArrayCommsGetRaidGroup objGetRaidGroup = new ArrayCommsGetRaidGroup(params,ipAdress);
                ArrayCommsCreateRaidGroup objCreateRaidGroup = new ArrayCommsCreateRaidGroup(params,ipAdress);
                ArrayCommsZeroDisk objZeroDisk = new ArrayCommsZeroDisk(params, ipAdress);
                objGetRaidGroup.setDiskNumber(diskNumber);
                objGetRaidGroup.executeCommand();
                int currentRaidId=objGetRaidGroup.getRAIDGroupID();
                System.out.println(" We are in the CreateRaidGroupJob for the disk "+diskNumber);
                // -1 means the disk is not yet part of a raid group
                if(currentRaidId==-1)
                {
                    objDiskDetails.setRaidGroup("id");
                    objDiskDetails.setRaidGroupRemoval(true);
                    objCreateRaidGroup.setDiskNumber(diskNumber);
                    objCreateRaidGroup.setRAIDGroupType(raidGroupId);
                    boolean isRaidCreated = false;
                    // If creation fails, the job reports not complete so it is checked again later.
                    isRaidCreated = objCreateRaidGroup.executeCommand();
                    if(isRaidCreated!=true)
                    {
                        return false;
                    }
                    System.out.println(" Raid group "+raidGroupId+" created for the disk "+diskNumber);
                    System.out.println(" Raid group type set for the disk "+diskNumber+" is \" id \" ");
                }
                else
                {
                    // The array's id overwrites the allotted one, so the block-size step below
                    // uses the existing group's id.
                    objDiskDetails.setRaidId(currentRaidId);
                    objDiskDetails.setRaidGroupRemoval(false);
                    ArrayCommsGetRaidGroupType objRaidGroupType = new ArrayCommsGetRaidGroupType(params,ipAdress,currentRaidId);
                    String raidGroupType=getPresentRaidType(objRaidGroupType);
                    // A missing or "Unbound" type is derived from the group's disk count; for
                    // example, 2 disks give "r1".
                    if(raidGroupType==null||raidGroupType.equals("Unbound"))
                    {
                        int noOfDisksPresent=objRaidGroupType.getNoOfDisksPresent();
                        String newRaidGroupType=getNewRaidGroupType(noOfDisksPresent);
                        objDiskDetails.setRaidGroup(newRaidGroupType);
                        System.out.println(" Raid group type set for the disk "+diskNumber+" is "+newRaidGroupType);
                    }
                    else
                    {
                        if(raidGroupType.equals(DISK))
                        {
                            raidGroupType="id";
                        }
                        objDiskDetails.setRaidGroup(raidGroupType);
                    }
                    
                }
                // The block size uses the id stored in the disk details: the allotted id when a
                // group was just created, or the adopted id otherwise.
                blockSize=objZeroDisk.getBlockSize(objDiskDetails.getRaidId(),currentZeroMarkValue);              
                objDiskDetails.setBlockSize(blockSize);
                System.out.println(" The block size for the disk "+diskNumber+" is "+blockSize);
                System.out.println(" We are exiting the CreateRaidGroupJob for the disk "+diskNumber);
        
        
        return true;
    }


}
