/*
 * Polls the registered FBIAutoStart with stopFBI(false) until it reports FBI stopped, then prints
 * a completion message. With no registered instance, or with FBI run turned off, it completes at
 * once.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

public class FBIWaitForCompletion extends FactoryJobAdapter
{
	private static final String JOB_DESCRIPTION = "Waiting for FBI to complete";

	public String getDescription()
	{
		return JOB_DESCRIPTION;
	}

	public long getExpectedDuration() {return _data.getReportCheck();}

	public boolean isProcessComplete() throws Exception
	{
		FBIAutoStart fbiInstance = _data.getFbiInstance();
		if (fbiInstance != null && _data.getFbiRunProcess())
		{
			// False means the shutdown wait is still running, so the job is checked again.
			if (fbiInstance.stopFBI(false) == false)
			 return false;

			// We finally received a positive outcome from waiting for the process to complete
			_data.println("FBI monitor completed.");
		}	

		return true;
	}	
}
