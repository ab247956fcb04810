package com.emc.unisphere.urc.engine.common.ipaddress;

import java.net.InetAddress;

/**
 * A class representing an Ipv6 address.
 * 
 */
public class Ipv6Address {

	private String _address = null;
	private static final int SPLIT_LIMITS = 9;

	public Ipv6Address (String address) throws IllegalIpAddressException {
		// Null or blank input throws IllegalArgumentException, not IllegalIpAddressException.
		if (address == null || address.trim().length() == 0) {
			throw new IllegalArgumentException(
					"The IPV6 address cannot be null or empty.");
		}

		String addrRemoveScopeId = _removeScopeId(address);

		if (!isLegalIpv6Address(addrRemoveScopeId)) {
			throw new IllegalIpAddressException("Invalid ipv6 format.");
		}

		// Stored without its scope id, so "fe80::1%eth0" becomes "fe80::1".
		_address = addrRemoveScopeId;
	}

	/**
	 * Get the prefix of the address (the first 4 segments). The prefix will
	 * end with "::".
	 * 
	 * @return the prefix. null if the prefix can not be calcuated.
	 */
	public String getPrefix() {
		// getHostAddress expands the address to all eight groups, so "fe80::1" gives the prefix
		// "fe80:0:0:0::".
		String[] addrs = _getAddressesAsArray();
		if (addrs.length >= 4) {
			StringBuilder prefix = new StringBuilder(addrs[0]);
			prefix.append(":");
			prefix.append(addrs[1]);
			prefix.append(":");
			prefix.append(addrs[2]);
			prefix.append(":");
			prefix.append(addrs[3]);
			prefix.append("::");

			return prefix.toString();
		}

		return null;
	}

	/**
	 * Check if this address and the given address are in same subnet.
	 * 
	 * @param address
	 * @return true if both prefixes are not null and are
	 *         the same, false otherwise.
	 */
	public boolean isInSameSubnet(Ipv6Address address) {
		final String prefix1 = this.getPrefix();
		final String prefix2 = address.getPrefix();
		if (prefix1 == null || prefix2 == null) {
			return false;
		}

		// Compared ignoring case, so hex digits in either case match.
		return prefix1.equalsIgnoreCase(prefix2);
	}

	/**
	 * Return an array of segment address in this address. If the given
	 * address is an illegal address, an empty array will be returned.
	 * Otherwise it will have only 8 elements (null, if any, elements are
	 * represented as empty string).
	 * 
	 * @return String array.
	 */
	private String[] _getAddressesAsArray() {
		try {
			InetAddress address = InetAddress.getByName(_address);
			String addrString = address.getHostAddress();
			// only a full 8-segment form is accepted
			String[] addrPieces = addrString.split(":", SPLIT_LIMITS);
			if (addrPieces.length == 8) {
			    return addrPieces;
			}
			
			return new String[0];
		} catch (Exception e) {
			return new String[0];
		}
	}

	private static String _removeScopeId(String address) {
		// STRIP OFF SCOPE ID, IF ANY
		int fieldIndex = address.indexOf('%');
		if (fieldIndex != -1) {
			address = address.substring(0, fieldIndex);
		}
		return address;
	}

	/**
	 * Whether the address is a legal ipv6 address.
	 * 
	 * @param address
	 *            the address
	 * @return true if it's a legal ipv6 address, false if it's null or an
	 *         illegal ipv6 address.
	 */
	public static boolean isLegalIpv6Address(String address) {
		if (address == null) {
			return false;
		}

		// STRIP OFF SCOPE ID, IF ANY
		String localAddr = _removeScopeId(address);

		// Examples: "::" splits into three empty fields and "::1" into "", "", "1". Fewer than
		// three fields, as in "1:2", is never legal.
		String[] fields = localAddr.split(":", SPLIT_LIMITS);
		if (fields.length < 3 || fields.length > 8) {
			return false;
		}

		boolean containDoubleColon = false;
		// AT MOST ONE DOUBLE COLON ALLOWED
		for (int ii = 0; ii < fields.length; ii++) {
			if (fields[ii].length() == 0) {
				if (containDoubleColon) {
					return false;
				}
				
				containDoubleColon = true;
				// A leading empty field must come from a leading "::", so the second field must
				// also be empty and is skipped.
				if (ii == 0) {
					// an address can only start with ':' if it
					// starts with "::"
					if (fields[1].length() != 0) {
						return false;
					}

					ii++;
					// The bare "::" address has three empty fields, and all of them are consumed
					// here.
					if (fields.length == 3 && fields[2].length() == 0) {
						// special case::
						ii++; // skip this token
					}

				} else if (ii == fields.length - 1) {
					// an address can only end with ':' if it
					// ends with "::"
					return false;

				} else {
					// A trailing "::" leaves two empty fields at the end. The second one is
					// skipped so it is not counted as another double colon.
					if (ii == fields.length - 2
							&& fields[ii + 1].length() == 0) {
						// aa::
						ii++;
					}
				}
				continue;
			}
			
			try {
				// Each group must parse as hex within 0 to ffff. A signed value such as "-1"
				// parses, but the range check rejects it. Dotted IPv4 tails fail to parse.
				int fieldInt = Integer.parseInt(fields[ii], 16);
				if ((fieldInt < 0) || (fieldInt > 0xffff)) {
					return false;
				}
				
			} catch (NumberFormatException nfe) { // illegal field
				return false;
			}
		}

		// Without "::", all eight groups must be present.
		if (fields.length < 8 && !containDoubleColon) {
			return false;
		}

		return true;
	}
}
