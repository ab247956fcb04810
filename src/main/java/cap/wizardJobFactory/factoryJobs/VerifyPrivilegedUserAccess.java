/*
 * Checks whether the current user may run navicli configuration commands on the array. It runs
 * "remoteconfig -getconfig -users" and scans the command's error text line by line for a "Not a
 * privileged user" message. Finding the message ends the job with a JobException. The check is
 * skipped when no SP IP is set or the array is NaviExpress.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.arrayComms.FactoryCliCmd;
import com.emc.navisphere.commapi.stateManagement.JobException;

import java.io.BufferedReader;
import java.io.StringReader;

/**
 * Verifies that the current user has privileged access on the array,
 * which the navicli commands used by the wizard require.
 * 
 */
public class VerifyPrivilegedUserAccess extends FactoryJobAdapter {

	private static final String JOB_DESCRIPTION = "Verifying Privileged user access";

	
	public String getDescription() {
		return JOB_DESCRIPTION ;
	}

	public long getExpectedDuration() {
		return 3 * 1000L; 
	}

	public boolean isProcessComplete() throws Exception {
		
		String ip = _data.getSpIp();
		if (ip != null && ip.length() > 0 && !_data.isNaviExpress() )
		{
			boolean isPrivilegedUser = false;
			_data.println("Checking for privileged access on storage system " + _data.getSerial() + "...");
			FactoryCliCmd cmd = new FactoryCliCmd(_data.getUI().getOwner(),_data.getProfile(),this); 
			// The result of exec is ignored; only the error message text decides the outcome.
			cmd.exec(ip, new String[] { "remoteconfig", "-getconfig", "-users"});
			BufferedReader input = new BufferedReader(new StringReader(cmd.getErrorMsg()));
			String line = "";
			while ((line = input.readLine()) != null) {
				if (line.matches("^.*Not\\sa\\sprivileged\\suser.*$"))
				{
					// isPrivilegedUser is set exactly when the denial line is found. That is the
					// case that raises the exception below.
					isPrivilegedUser = true;
					break;
				}
			}
			input.close();
			if (isPrivilegedUser)
			{
				throw new JobException("Not a privileged user, please ask to be added\n" + "to the privileged user list and restart this\n"
						+ "wizard.");
			}
		}
		return true;
	} 

}
