/*
 * Finds the SP array whose two addresses match the current SP A and SP B addresses, then splits
 * that array's host addresses into included and excluded lists on the profile.
 * performInitialization chooses the array and isProcessComplete does the split in one pass; it
 * always returns true, so the job ends on its first check.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.arrayComms.HostInfoFromArray;
import com.emc.clariion.arrayComms.SpArrayInfo;
import com.emc.clariion.config.CapProfile;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Vector;

public class CreateHostList extends FactoryJobAdapter
{
	private static final String JOB_DESCRIPTION = "Generating list of hosts";
	public String getDescription()
	{
		return JOB_DESCRIPTION;
	}

	public long getExpectedDuration() {return 5000;}

	private Calendar startTime = new GregorianCalendar();
	/**
	 * Set by performInitialization only when both addresses are non-empty and an array matches
	 * them; otherwise it stays null and isProcessComplete skips the split.
	 */
	private SpArrayInfo spArray = null;

	public IAbstractJob performInitialization()
	{
		String spA = _data.getSpAIp();
		String spB = _data.getSpBIp();
		Vector v = _data.getSpArrays();
		int size = v.size();
		for (int i = 0; i < size; i++)
		{
			SpArrayInfo spai = (SpArrayInfo)v.get(i);
			// Both addresses must be non-empty, and the first matching entry in getSpArrays wins.
			if (spA != null && spA.length() > 0 && spB != null && spB.length() > 0 &&
				spai.equals(spA,spB))
			{
				spArray = spai;
				break;
			}
		}
		return null;
	}

	public boolean isProcessComplete() throws Exception
	{
		// With no matching array there is nothing to split, so the job ends at once.
		if (spArray == null)
			return true;
		
		Vector hostList = spArray.getHostList();
		
		if (hostList != null)
		{
			CapProfile profile = _data.getProfile();
			
			Vector includedHosts = new Vector();
			Vector excludedHosts = profile.getExcludedHostsIpAddresses();
			// The set gives fast lookups. excludedHosts is then reused to collect only the
			// excluded addresses found on this array, so profile entries absent from the array
			// fall out of the excluded list.
			HashSet setOfExcludedHosts = new HashSet(excludedHosts);
			excludedHosts = new Vector();
		
			int hsize = hostList.size();
			for (int j = 0; j < hsize; j++)
			{
				HostInfoFromArray aHost = (HostInfoFromArray)hostList.get(j);
				String hostIp = aHost.getServerIpAddress();
				
				// Example: with array hosts h1 and h2 and only h2 excluded in the profile,
				// included becomes [h1] and excluded becomes [h2].
				if (setOfExcludedHosts.contains(hostIp))
				{
					excludedHosts.add(hostIp);
				}
				else
				{
					includedHosts.add(hostIp);
				}
			}
			
			profile.setHostIpAddresses(includedHosts);
			profile.setExcludedHostIpAddresses(excludedHosts);

		}
			
		return true;
	}
}
