/*
 * Checks that the navicli agent answers a getagent request on each SP whose IP is set. It checks
 * SPA first, then SPB. The first SP that fails has its error reported and ends the job with a
 * JobException, so SPB is not tried if SPA fails. An SP with no IP is skipped without error.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.arrayComms.FactoryCliCmd;
import com.emc.navisphere.commapi.stateManagement.JobException;

/**
 * This job verifies that the navicli agent can be contacted on each configured SP IP address.
 * 
 */
public class VerifyConnectivity extends FactoryJobAdapter {

	private static final String JOB_DESCRIPTION = "Verifying connectivity with array";

	
	public String getDescription() {
		return JOB_DESCRIPTION ;
	}

	public long getExpectedDuration() {
		return 3 * 1000L; 
	}

	public boolean isProcessComplete() throws Exception {
		
		FactoryCliCmd cmd = new FactoryCliCmd(_data.getUI().getOwner(),_data.getProfile(),this);
		cmd.setNoPoll(true);
		String ipA = _data.getSpAIp();
		String ipB = _data.getSpBIp();
		if (ipA != null && ipA.length() > 0) {
			_data.println("Verifying connectivity to " + ipA);
			// exec returning false is the only failure signal used here. The command's output
			// itself is not inspected.
			if (!cmd.exec(ipA, new String[] { "getagent" }))
			{
				cmd.reportError();
				throw new JobException(
						"Cannot get agent status on SPA:" + ipA + ". Please check your connection.");
			}
		}
		if (ipB != null && ipB.length() > 0) {
			_data.println("Verifying connectivity to " + ipB);
			if (!cmd.exec(ipB, new String[] { "getagent" }))
			{
				cmd.reportError();
				throw new JobException(
						"Cannot get agent status on SPB:" + ipB + ". Please check your connection.");
			}
		}
		return  true;
		
	} 

}
