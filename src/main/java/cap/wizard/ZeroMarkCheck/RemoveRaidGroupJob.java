/*
 * Removes the RAID group named in the job's disk details when those details ask for removal. It
 * uses the parameters and IP from the job's global data, then checks whether the group id is gone.
 * The check result only decides whether a success message is printed.
 */
package cap.wizard.ZeroMarkCheck;

import com.emc.clariion.arrayComms.ArrayCommsGetRaidGroupType;
import com.emc.clariion.arrayComms.ArrayCommsRemoveRaidGroup;
import com.emc.clariion.config.SpCollectParams;
import com.emc.navisphere.commapi.stateManagement.RecurringJobAdapter;

public class RemoveRaidGroupJob extends RecurringJobAdapter
{
	ZeroMarkJobData _jobData;
	private static final String JOB_DESCRIPTION ="Removing raid groups";
	public RemoveRaidGroupJob(ZeroMarkJobData jobData)
	{
		_jobData = jobData;
	}
	public String getDescription()
	{
		return JOB_DESCRIPTION;
	}
	
	public long getExpectedDuration()
	{
		// 30 seconds, expressed in milliseconds.
		return (30 * 1000);
	}
	public boolean isProcessComplete() throws Exception 
	{
		DiskDetails objDiskDetails = _jobData.getDiskDetails();
		SpCollectParams params = _jobData.getGlobalData().getParams();
		String ipAdress = _jobData.getGlobalData().getIp();
		int raidGroupId = objDiskDetails.getRaidId();
		objDiskDetails.getLunId();
		boolean raidGroupRemoval = objDiskDetails.getRaidGroupRemoval();
		ArrayCommsRemoveRaidGroup objRemoveRaidGroup = new ArrayCommsRemoveRaidGroup(params, ipAdress);
		// Removal is tried only when the disk details ask for it. A failed removal command fails
		// the job; every other path returns true.
		if(raidGroupRemoval)
		{
			objRemoveRaidGroup.setRAIDGroupId(raidGroupId);
			boolean commandExecutionStatus = objRemoveRaidGroup.executeCommand();
			if(commandExecutionStatus)
			{
				ArrayCommsGetRaidGroupType objGetRaidGroupType = new ArrayCommsGetRaidGroupType(params, ipAdress, raidGroupId);
				// Completion does not depend on this check; true is returned whether or not the id
				// is confirmed absent.
				if(objGetRaidGroupType.confirmRaidIdNotPresent())
				{
					System.out.println(" The raid group " + raidGroupId + " was removed ");
				}
				
			}
			else
			{
				System.out.println(" The raid group " + raidGroupId + " was not removed ");
				throw new IllegalStateException("Failed to remove the raid group " + raidGroupId);
			}
			return true;			
		}
		// Reached when no removal was requested; the job still counts as complete.
		System.out.println(" The raid group " + raidGroupId + " was not removed ");
		return true;		
	}
}
