/*
 * Calls init on the shared _data once and completes on the first check.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

public class InitializeData extends FactoryJobAdapter
{
	private static final String JOB_DESCRIPTION = "Initializing data";
	public String getDescription()
	{
		return JOB_DESCRIPTION;
	}

	public boolean isProcessComplete() throws Exception
	{
		_data.init();
		return true;
	}	
}
