/*
 * Saves the profile settings through the job data and reports completion unless saveSettings
 * throws.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

public class UpdateProfile extends FactoryJobAdapter
{
	private final static String JOB_DESCRIPTION = "Updating profile settings";
	public String getDescription(){return JOB_DESCRIPTION;}

	public boolean isProcessComplete() throws Exception
	{
		_data.saveSettings();
        return true;
	}
}
