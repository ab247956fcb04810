/*
 * Carries a message and one of the four integer codes above, which classify why reading or parsing
 * an HTTP message failed.
 */
package com.emc.navisphere.commapi.http;

/**
 * Exception raised while reading or parsing an HTTP message.
 */
public class JNfxHTTPException extends java.lang.Exception {
	public final static int JNFXHTTP_END_OF_DATA_STREAM = 1;
	public final static int JNFXHTTP_INVALID_MESSAGE = 2;
	public final static int JNFXHTTP_INVALID_REQUEST_MESSAGE = 3;
	public final static int JNFXHTTP_INVALID_RESPONSE_MESSAGE = 4;
	private int code;

	public JNfxHTTPException(String s, int code) {
		super(s);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
