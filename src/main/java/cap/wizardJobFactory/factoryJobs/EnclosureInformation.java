/*
 * Writes a banner into the report, then runs inventory and loop-connection commands against each
 * SP address that is set. It then runs resume commands for each SP, and every command writes its
 * output to the report file. It finishes in one call. A null or empty address skips that SP's
 * commands, but its section heading is still written.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.arrayComms.FactoryCliCmd;

public class EnclosureInformation extends FactoryJobAdapter
{
	private static final String JOB_DESCRIPTION = "Collecting enclosure inventory";
	public String getDescription()
	{
		return JOB_DESCRIPTION;
	}

	public long getExpectedDuration() {return 7000;}

	public boolean isProcessComplete() throws Exception
	{
		// One command object is reused for every exec call below.
		FactoryCliCmd cmd = new FactoryCliCmd(_data.getUI().getOwner(),_data.getProfile(),this);

		_data.println("Collecting enclosure inventory");
		_data.WREPORT("\n*******************************************************************************\n");
		_data.WREPORT(             "**************   Verify that your DAE's are balanced across the loops *********\n");
		_data.WREPORT("*******************************************************************************\n");
		
		// Every exec below sends its output to this full report path.
		String reportName = _data.getReportFullName();
		
		String ipA = _data.getSpAIp();
		_data.WREPORT("SPA Enclosures\n\n");
		// SP A is always handled before SP B, so the report sections appear in that order.
		if (ipA != null && ipA.length() > 0)
		{
			cmd.exec(ipA,new String[]{"getcrus"},reportName);
			cmd.exec(ipA,new String[]{"getloop","-conn"},reportName);
		}
		
		String ipB = _data.getSpBIp();
		_data.WREPORT("SPB Enclosures\n\n");
		if (ipB != null && ipB.length() > 0)
		{
			cmd.exec(ipB,new String[]{"getcrus"},reportName);
			cmd.exec(ipB,new String[]{"getloop","-conn"},reportName);
		}
		
		_data.WREPORT("Generating resume information for SPA\n\n");
		
		// Resume output comes after both inventories and follows the same A-then-B order.
		if (ipA != null && ipA.length() > 0)
			cmd.exec(ipA,new String[]{"getresume","-messner"},reportName);	
			
		_data.WREPORT("Generating resume information for SPB\n\n");

		if (ipB != null && ipB.length() > 0)
			cmd.exec(ipB,new String[]{"getresume","-messner"},reportName);	

			
		return true;
	}
}
