/*
 * Frees space inside one RAID group: it binds a large LUN, then a small LUN, then unbinds the
 * large one, so the space the large LUN held is released while the small LUN stays bound. Sizes
 * are given as block counts and converted through LunBlockSizeCalculator for the group. Each bind
 * waits until the LUN reports 100 percent bound before the next step. A failed bind or unbind
 * throws IllegalStateException, which propagates out of isProcessComplete.
 */
package cap.wizard.ZeroMarkCheck;

import com.emc.clariion.arrayComms.ArrayCommsBindLun;
import com.emc.clariion.arrayComms.ArrayCommsGetLun;
import com.emc.clariion.arrayComms.ArrayCommsUnBindLun;
import com.emc.clariion.config.SpCollectParams;
import com.emc.navisphere.commapi.stateManagement.RecurringJobAdapter;

//Currently this class will only work on bound raids since the intention is to create gaps.
public class GapCreatorSubJob extends RecurringJobAdapter
{
    private GapSubJobData _jobData;
    private static final long LARGE_LUN_SIZE = 30000000;
    private static final long SMALL_LUN_SIZE = 1000;

    public GapCreatorSubJob(GapSubJobData jobData)
    {
        _jobData = jobData;
    }

    public boolean isProcessComplete() throws Exception
    {
        int raidID = _jobData.getRaidId();

        // Returns true only once createGaps has finished; any failure arrives as an exception,
        // never as false.
        createGaps(raidID);
        return true;
    }

    public void createGaps(int raidId)
    {
        String raidGroupType = _jobData.getRaidGroupType();
        int lunIdOfLargerLun = _jobData.getLargerLunId();
        bindLunOnDisk(raidId, raidGroupType, lunIdOfLargerLun, LARGE_LUN_SIZE);
        int lunIdOfSmallerLun = _jobData.getSmallerLunId();
        bindLunOnDisk(raidId, raidGroupType, lunIdOfSmallerLun, SMALL_LUN_SIZE);
        // The small LUN is bound while the large one still holds its space, and unbinding the
        // large one last is the step that leaves the free region.
        unbindLun(lunIdOfLargerLun);
    }

    private void bindLunOnDisk(int raidId, String raidType, int lunId, long blockSize)
    {
        SpCollectParams params                = _jobData.getParams();
        String    ipAdress                    = _jobData.getIp();
        ArrayCommsBindLun objBindLun =
            new ArrayCommsBindLun(params, ipAdress,
                                  raidType, lunId, raidId);
        // The calculator is given the raid id, so the same block count (30000000 or 1000) can give
        // different LUN sizes in different groups. The unit string is set to "bc" alongside the
        // converted value.
        objBindLun.setBlockSize(convertBlockToLunSize(raidId,blockSize));
        objBindLun.setSizeUnit("bc");
        System.out.println(" We are going to bind the lun " + lunId);
        boolean isCommandSuccessful = false;
        // Attempts the bind once; if it fails, the sub-job fails.
        isCommandSuccessful = objBindLun.executeCommand();
        if (!isCommandSuccessful)
        {
            throw new IllegalStateException("Failed to bind the lun " + lunId);
        }
        confirmPercentageBound(params, ipAdress, lunId);
        System.out.println(" We have finished binding the lun " + lunId);
    }

    private void unbindLun(int lunId)
    {
        SpCollectParams spParams         = _jobData.getParams();
        String ipAdress                  = _jobData.getIp();
        ArrayCommsUnBindLun objUnbindLun = new ArrayCommsUnBindLun(spParams, ipAdress);
        ArrayCommsGetLun objGetLun       = new ArrayCommsGetLun(spParams, ipAdress);
        int    lunIdForUnbinding         = -1;
        objUnbindLun.setLunID(lunId);
        // If the unbind command fails, no confirmation is attempted and the sub-job fails.
        if (objUnbindLun.executeCommand())
        {
            objGetLun.setLunId(lunId);
            objGetLun.confirmUnbind();
        }
        else
        {
            throw new IllegalStateException("Failed to unbind the lun " + lunId);
        }
    }

    public long convertBlockToLunSize(int raidId,long blockSize)
    {
        // A new calculator is built on every call from the sub-job's address and connection
        // parameters.
        LunBlockSizeCalculator objLunBlockSizeCalculator=new LunBlockSizeCalculator(_jobData.getParams(),
                                                                                    _jobData.getIp());
        return objLunBlockSizeCalculator.getLunSizeFromBlockSize(raidId,blockSize);
   }

    public void confirmPercentageBound(SpCollectParams params, String ipAdress, int lunId)
    {
        ArrayCommsGetLun objGetLun       = new ArrayCommsGetLun(params, ipAdress);
        int    percentageBound           = 0;
        objGetLun.setLunId(lunId);
        // Polls checkPrctBound back to back, with no pause and no limit on attempts; the loop ends
        // only when exactly 100 is returned.
        while (percentageBound != 100)
        {
             percentageBound = objGetLun.checkPrctBound();
        }
    }

}
