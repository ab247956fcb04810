/*
 * Prints the collection start time and each SP address that is non-null and non-empty, then
 * completes at once without changing any state.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.utility.utils;

public class InitializeJob extends FactoryJobAdapter
{
	private static final String JOB_DESCRIPTION = "Recording collection start time";
	public String getDescription()
	{
		return JOB_DESCRIPTION;
	}

	
	public boolean isProcessComplete() throws Exception
	{
		String sp;

		_data.println("Start Time: " + utils.getDateTime(_data.getStartTime()));
		sp = _data.getSpAIp();
		if (sp != null && sp.length() > 0)
			_data.println("SPA IP:     " + sp);
		sp = _data.getSpBIp();
		if (sp != null && sp.length() > 0)
			_data.println("SPB IP:     " + sp);

		return true;
	}	
}
