/*
 * Runs one zero mark update pass for a single array as a recurring job. isProcessComplete takes
 * the parameters, ip and chosen disks from the shared ZeroMarkUpdateJobArrayData and passes them
 * to ZeroMarkJobController. It sets the shared completion flag only when that controller reports
 * success; ResetZeroMarkJob polls this flag before it unbinds luns and removes raid groups.
 */
package cap.wizard.ZeroMarkCheck;

import com.emc.clariion.config.SpCollectParams;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.RecurringJobAdapter;

import java.util.ArrayList;

public class StartZeroMarkJobController extends RecurringJobAdapter
{

	ZeroMarkUpdateJobArrayData _jobData;

	public StartZeroMarkJobController(ZeroMarkUpdateJobArrayData jobData)
	{
		_jobData = jobData;
	}

	/**
	 * This is the abstract method from the RecurringJobAdapter abstract class
	 */
	@Override
	public boolean isProcessComplete() throws Exception
	{

		SpCollectParams params = _jobData.getSpCollectParams();
		String ipAdress = _jobData.getIp();
		ArrayList disksChoosenForZeroMarkUpdate = _jobData.getDisksChoosenForUpdate();

		System.out.println(" We are going to start the zero mark update process for the array " + ipAdress);

		ZeroMarkJobController objZeroMarkJobController = new ZeroMarkJobController(params, ipAdress);
		objZeroMarkJobController.setDisksChoosenForZeroMarkUpdate(disksChoosenForZeroMarkUpdate);

		//The ZeroMarkUpdate flag in the jobData is set once the
		//zero mark update on the disks has finished
		if (objZeroMarkJobController.executeZeroMarkJobController())
		{
			System.out.println(" We have finished the zero mark update process for the array " + ipAdress);
			// Without this, ResetZeroMarkJob.isUpdateComplete keeps waiting in 20 second steps.
			_jobData.setIsZeroMarkUpdateComplete(true);
		}

		// Returns true whether or not the update succeeded.
		return true;
	}

	public static void main(String[] args)
	{
		ZeroMarkUpdateJobArrayData jobData = new ZeroMarkUpdateJobArrayData();

		// Only the ip and parameters are set here; no disk list is given to the job data.
		jobData.setIp("10.14.20.160");
		jobData.setSpCollectParams(new SpCollectParams());

		JobProcessor sjp = new JobProcessor();

		sjp.add(new StartZeroMarkJobController(jobData));
		sjp.run();

	}
}
