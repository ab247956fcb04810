/*
 * Prints a prompt asking the user to press Finish to load the results, then completes at once
 * without changing any state.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

public class PrintFinishMessage extends FactoryJobAdapter
{
	private static final String JOB_DESCRIPTION = "Print finish message";
	public String getDescription()
	{
		return JOB_DESCRIPTION;
	}

	public boolean isProcessComplete() throws Exception
	{
		_data.println("\nPlease press Finish to load the results into CAP.");
		return true;
	}	
}
