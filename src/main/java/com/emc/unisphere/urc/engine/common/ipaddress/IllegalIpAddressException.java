package com.emc.unisphere.urc.engine.common.ipaddress;

import com.emc.unisphere.urc.engine.URCException;

/**
 * Thrown by Ipv4Address for null, non-numeric or wrongly sized input, and by Ipv6Address when the
 * address is not well-formed.
 */
public class IllegalIpAddressException extends URCException {
	private static final long serialVersionUID = 1247049669701714045L;

	/**
	 * Constructor with the default signature
	 */
	public IllegalIpAddressException() {
		super();
	}

	/**
	 * Constructor - allows for detailed messages
	 * 
	 * @param message
	 */
	public IllegalIpAddressException(String message) {
		super(message);
	}

	/**
	 * Constructor - allows for wrapping a root cause exception
	 * 
	 * @param cause
	 */
	public IllegalIpAddressException(Throwable cause) {
		super(cause);
	}

	/**
	 * Constructor
	 * 
	 * @param message
	 * @param cause
	 */
	public IllegalIpAddressException(String message, Throwable cause) {
		super(message, cause);
	}
}
