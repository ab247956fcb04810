/*
 * Static builders, each producing one settings XML string through CalSettingsAsXML. Its append
 * drops any null name or value, so an optional parameter passed as null just leaves its element
 * out. Some builders return null instead of a document when there is nothing to send: a null host
 * name, or the 12345678 address mode combined with all-null address fields. Numbers become decimal
 * text and booleans become "true" or "false" before they are appended.
 */
package com.emc.navisphere.gui.plugins.utilities;

/**
 * This class will aid in creating XML documents suitable as settings for various
 * administration operations.
 *
 */
public class CalSettingsFactory {
	
	public CalSettingsFactory() {
	}
	
	/**
	 * A null alias still returns a document, but with an empty root element, because append drops
	 * the null value.
	 */
	public static String create_Clar_iSCSINodeSettingsAsXML(String alias) {
		CalSettingsAsXML calSettings = new CalSettingsAsXML("Clar_iSCSINodeSettings");
		calSettings.append("Alias", alias);
		return calSettings.toString();
	}
	
	public static String create_Clar_iSCSIPortalGroupSettingsAsXML(String alias, boolean requiresAuthentication) {
		CalSettingsAsXML calSettings = new CalSettingsAsXML("Clar_iSCSIPortalGroupSettings");
		calSettings.append("NiceName", alias);
		calSettings.append("RequiresAuthentication", (requiresAuthentication) ? "true" : "false");
		return calSettings.toString();
	}
	
	/**
	 * Example: "spa" gives
	 * <NaviNetwork_SPNetAdminSettings><NetworkName>spa</NetworkName></NaviNetwork_SPNetAdminSettings>,
	 * with the value XML-encoded.
	 */
	public static String create_NaviNetwork_SPNetAdminSettingsAsXML(String hostName) {
		if (hostName == null) {
			return null;
		}
		
		return CalSettingsAsXML.create("NaviNetwork_SPNetAdminSettings", 
										"NetworkName", (hostName != null) ? hostName : "");
	}
		
	// duplex of -1 and mtu of 0 are not sent
	public static String create_Clar_NetworkPortSettingsAsXML(long portSpeed, long portDuplex, long mtuSize) {
		CalSettingsAsXML calSettings = new CalSettingsAsXML("Clar_NetworkPortSettings");

		// Speed is always sent. For example, speed 1000, duplex -1 and mtu 9000 produce only
		// RequestedPortSpeed and RequestedMaximumTransmissionUnit.
		calSettings.append("RequestedPortSpeed", Long.toString(portSpeed));
		if (portDuplex != -1) {
			calSettings.append("RequestedPortSpeedDuplex", Long.toString(portDuplex));
		}
		if (mtuSize != 0) {
			calSettings.append("RequestedMaximumTransmissionUnit", Long.toString(mtuSize));
		}

		return calSettings.toString();
	}
			
	public static String create_Clar_VirtualPortSettingsAsXML(boolean enableVLANs, int vlanId) {
		CalSettingsAsXML calSettings = new CalSettingsAsXML("Clar_VirtualPortSettings");
		
		calSettings.append("VLANTaggingEnabled", (enableVLANs) ? "true" : "false");		//map to string
		// VLANNumber is added only when tagging is enabled, and vlanId is not range-checked here.
		if (enableVLANs) {
			calSettings.append("VLANNumber", Integer.toString(vlanId));
		}		
		
		return calSettings.toString();
	}
			
	// address source mode 12345678 means uninitialized and is not sent
	public static String create_Clar_IPv4AssignmentAsXML(String ipv4Address, 
														 String netmask,
														 String gateway,
														 long addressSourceMode) {
		// nothing to send
		if ( (addressSourceMode == 12345678L) &&		
			 (ipv4Address == null) && (netmask == null) && (gateway == null) ) {
			// Returns null rather than an empty settings element.
			return null;
		}
		
		CalSettingsAsXML calSettings = new CalSettingsAsXML("Clar_IPv4AssignmentSettings");
		
		if (addressSourceMode != 12345678L) {
			calSettings.append("AddressOrigin", Long.toString(addressSourceMode));
		}
		
		// Each of these is left out when null, so a caller can send just the fields being changed.
		calSettings.append("Address", ipv4Address);
		calSettings.append("SubnetMask", netmask);
		calSettings.append("Gateway", gateway);		
		
		return calSettings.toString();
	}
	
// IPv6 settings do not send an Address.	
//<Clar_IPv6AssignmentSettings>
//  <AddressOrigin>0</AddressOrigin>
//  <Gateway>2001:0db8:0400:0ca2:0209:6bff:fe10:04d9</Gateway>
//  <Prefix>64</Prefix>
//</Clar_IPv6AssignmentSettings>	
	
	
	public static String create_Clar_IPv6AssignmentAsXML(String ipv6Gateway, 
			 											 String ipv6Prefix,
			 											 long	addressSourceMode) {
		// Same nothing-to-send rule as IPv4, but the IPv6 document carries no Address element.
		if ( (addressSourceMode == 12345678L) &&		
				 (ipv6Gateway == null) && (ipv6Prefix== null) ) {
				return null;
		}
		
		CalSettingsAsXML calSettings = new CalSettingsAsXML("Clar_IPv6AssignmentSettings");
		if (addressSourceMode != 12345678L) {
			calSettings.append("AddressOrigin", Long.toString(addressSourceMode));
		}
		
		calSettings.append("Prefix", ipv6Prefix);
		calSettings.append("Gateway", ipv6Gateway);
		
		return calSettings.toString();
		
	}
	
	// only take values that are being set, null others
	public static String create_Clar_SNMPCommunityStringAsXML(boolean setServiceState, boolean serviceStateValue,
												  boolean sendCommunityString, String communityString) {
		CalSettingsAsXML calSettings = new CalSettingsAsXML("Clar_SNMPCommunityStringSettings");
		
		if (setServiceState) {
			// true maps to 1 and false maps to 2.
			calSettings.append("SNMPServiceState", Integer.toString( (serviceStateValue == true ? 1 : 2) ));
		}
		
		if (sendCommunityString)  {
			// A null communityString drops the element even when sendCommunityString is true.
			calSettings.append("CommunityString", communityString);
		}
		
		// With both flags false, the result is an empty root element, not null.
		return calSettings.toString();
	}
}
