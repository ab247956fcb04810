/*
 * Uses an NstCmd to get an HA report for the array, records the file in _data, parses it and adds
 * a connected-host entry for each non-null host object. performInitialization must run first,
 * because it creates the NstCmd and caches the profile. If no report is produced, the failure is
 * written to the report and the job ends without adding hosts.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.arrayComms.SpConnectedHost;
import com.emc.clariion.capdata.CapHaObject;
import com.emc.clariion.capdata.CapHaReport;
import com.emc.clariion.capdata.HaXmlProcess;
import com.emc.clariion.config.CapProfile;
import com.emc.clariion.utility1.NstCmd;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;

import java.io.File;
import java.util.ArrayList;

public class GetHaHostInformationFromNst extends FactoryJobAdapter
{
	private static final String JOB_DESCRIPTION = "Gathering HAHost information";
	public String getDescription()
	{
		return JOB_DESCRIPTION;
	}
	private NstCmd nstCmd = null;
	private CapProfile profile = null;

	public long getExpectedDuration() {return 10000;}
	public long getDelay() {return _data.getReportCheck();}

	public IAbstractJob performInitialization()
	{
		profile = _data.getProfile();
		nstCmd = new NstCmd(_data.getArrayFilesDirectoryAsString(), profile);
		return null;
	}

	public boolean isProcessComplete() throws Exception
	{
		// Until lockOwner returns true, the job keeps returning false and is checked again after
		// getDelay.
		if (!nstCmd.lockOwner())
		{
			return false;
		}
		File reportFile = nstCmd.getArrayReport(_data.getSpIp(), _data.getSerial(),
												_data.getUiOwner());
		if (reportFile != null)
		{
			// Credentials are updated only once a report file has been produced.
			nstCmd.updateCredentials();
			_data.setHaToolsReport(reportFile);
		}
		else
		{
			// getCancelled decides which failure message is written.
			if (nstCmd.getCancelled())
			{
				_data.WREPORT("NST program failed to authorize user credentials.",true);
			}
			else
			{
				_data.WREPORT("NST program failed to produce a host report.",true);
			}
			_data.WREPORT("Unable to generate list of hosts.",true);
			// Returning true ends the job despite the failure instead of retrying.
			return true;
		}

		HaXmlProcess haXmlProcess = new HaXmlProcess();
		CapHaReport arrayReport = (CapHaReport)haXmlProcess.parse(reportFile);
		// A null parse result or a null host list adds no hosts.
		if (arrayReport != null)
		{
			ArrayList list = arrayReport.getHostObjects();
			if (list == null)
			{
				return true;
			}

			int size = list.size();
			for (int i = 0; i < size; i++)
			{
				CapHaObject host = (CapHaObject)list.get(i);
				if (host != null)
				{
					SpConnectedHost haHost = new SpConnectedHost(host);
					// Each host object is wrapped as an SpConnectedHost before it is added.
					_data.addHost(haHost);
				}
			}
		}

		return true;
	}
}
