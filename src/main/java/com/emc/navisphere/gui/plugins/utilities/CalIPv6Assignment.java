/*
 * Holds the IPv6 settings of one address assignment, copied from its wrapper when the object is
 * built: address origin, the mode derived from it, the global unicast and link-local addresses,
 * prefix and gateway. No code in this class reads them again later. A failure while reading is
 * logged and rethrown, so no half-filled object is returned.
 */
package com.emc.navisphere.gui.plugins.utilities;

import com.emc.navisphere.gui.wrappers.JClar_IPv6Assignment;
import com.emc.navisphere.logging.JNfxLog;

public class CalIPv6Assignment extends CalIPAssignment
{

	
	public JClar_IPv6Assignment wIPv6Assignment;
	public int ipv6Mode;
	public int ipv6AddressOrigin;
	public String ipv6LinkLocal;
	public String ipv6GlobalAddress;
	public String ipv6Prefix;
	public String ipv6Gateway;
	
	public CalIPv6Assignment(JClar_IPv6Assignment wIPv6Assignment) throws Exception
	{
		super(wIPv6Assignment);
		try
		{
			this.wIPv6Assignment = wIPv6Assignment;
			ipv6AddressOrigin = this.wIPv6Assignment.AddressOrigin();
			// The mode is computed from the origin value read just above rather than fetched from
			// the wrapper, so the origin must be read first.
			ipv6Mode = CalNetworkHelper.getIPv6ModeFromAddressOrigin(ipv6AddressOrigin);
			ipv6GlobalAddress = this.wIPv6Assignment.GlobalUnicast();
			ipv6LinkLocal =  this.wIPv6Assignment.LinkLocal();
			ipv6Prefix = this.wIPv6Assignment.Prefix();
			ipv6Gateway = this.wIPv6Assignment.Gateway();
		}catch(Exception e)
		{
			JNfxLog.ERROR("Exception: " + e, "CalIPv6Assignment.constructor");
			throw (e);
		}
	}
	
	public JClar_IPv6Assignment getIPv6AssignmentWrapper()
	{
		return wIPv6Assignment;
	}
	
	public int getIPv6Mode()
	{
		return ipv6Mode;
	}
}
