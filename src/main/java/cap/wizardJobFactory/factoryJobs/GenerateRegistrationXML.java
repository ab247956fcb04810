/*
 * Prints the target file name, then writes the registration data to that XML file in a single
 * step, completing on the first check.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

public class GenerateRegistrationXML extends FactoryJobAdapter
{
	private static final String JOB_DESCRIPTION = "Generating Registration XML file";
	public String getDescription()
	{
		return JOB_DESCRIPTION;
	}


	public boolean isProcessComplete() throws Exception
	{
		String xmlFile = _data.getRegistrationXmlName();
		_data.println("Saving registration data to XML file: " + xmlFile);
		_data.updateRegistrationXml();
		return true;
	}
}
