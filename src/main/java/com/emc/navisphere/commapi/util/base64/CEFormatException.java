package com.emc.navisphere.commapi.util.base64;

import java.io.IOException;

/**
 * Signals that an error has been reached unexpectedly while decoding
 */
public class CEFormatException extends IOException {
	/**
	 * Constructs an exception
	 */
	public CEFormatException(String s) { super(s); }
}
