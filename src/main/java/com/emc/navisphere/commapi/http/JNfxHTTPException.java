/*
 * Checked exception that carries one of the JNFXHTTP_ codes, so callers can tell end of stream
 * apart from a malformed message or request.
 */
package com.emc.navisphere.commapi.http;

public class JNfxHTTPException extends Exception {
	public static final int JNFXHTTP_END_OF_DATA_STREAM = 1;
	public static final int JNFXHTTP_INVALID_MESSAGE = 2;
	public static final int JNFXHTTP_INVALID_REQUEST_MESSAGE = 3;
	public static final int JNFXHTTP_INVALID_RESPONSE_MESSAGE = 4;

	private int _code;

	public JNfxHTTPException(String message, int code) {
		super(message);
		_code = code;
	}

	public int getCode() {
		return _code;
	}
};
