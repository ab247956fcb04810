package com.emc.navisphere.gui.plugins.utilities;

import com.emc.navisphere.gui.wrappers.JClar_IPv4Assignment;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Caches IPv4 values read once from the wrapper at construction; the fields do not follow later
 * wrapper changes.
 */
public class CalIPv4Assignment extends CalIPAssignment
{
	public JClar_IPv4Assignment wIPv4Assignment;
	public int ipv4Mode;
	public int ipv4AddressOrigin;
	public String ipv4Address;
	public String ipv4Subnet;
	public String ipv4Gateway;

	public CalIPv4Assignment(JClar_IPv4Assignment wIPv4Assignment) throws Exception
	{
		super(wIPv4Assignment);
		try
		{
			this.wIPv4Assignment = wIPv4Assignment;
			ipv4AddressOrigin = this.wIPv4Assignment.AddressOrigin();
			// The mode is derived from the address origin, so the origin must be read first.
			ipv4Mode = CalNetworkHelper.getIPv4ModeFromAddressOrigin(ipv4AddressOrigin);
			ipv4Address = this.wIPv4Assignment.Address();
			ipv4Subnet = this.wIPv4Assignment.SubnetMask();
			ipv4Gateway = this.wIPv4Assignment.Gateway();
		}catch(Exception e)
		{
			JNfxLog.ERROR("Exception: " + e, "CalIPv4Assignment.constructor");
			throw (e);
		}
	}

	public JClar_IPv4Assignment getIPv4AssignmentWrapper()
	{
		return wIPv4Assignment;
	}

	public int getIPv4Mode()
	{
		return ipv4Mode;
	}
}
