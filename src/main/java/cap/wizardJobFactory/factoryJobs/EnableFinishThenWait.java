/*
 * Turns on the Finish button, then polls at the report-check interval until the user has finished.
 * At that point it starts the finish actions and completes.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.navisphere.commapi.stateManagement.IAbstractJob;

public class EnableFinishThenWait extends FactoryJobAdapter
{
	private static final String JOB_DESCRIPTION = "Waiting for user to press 'Finish' button";
	public String getDescription()
	{
		return JOB_DESCRIPTION;
	}
	
	public long getDelay() {return _data.getReportCheck();}

	public IAbstractJob performInitialization()
	{
		// Enabled once, before polling starts, so the user has a way to end the wait.
		_data.setEnableFinish(true);
		return null;
	}
		
	public boolean isProcessComplete() throws Exception
	{
		boolean isFinished = false;
		isFinished = _data.getIsFinished();
		
		// Runs only on the check that first sees the flag, because returning true ends the job.
		if(isFinished)
			_data.startFinishActions();
			
		return isFinished;
	}
}
