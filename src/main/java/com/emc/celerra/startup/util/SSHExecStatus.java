/*
 * Holds the outcome of one remote command: the exit code, the stdout text and the stderr text. The
 * two-argument constructor leaves the error text null.
 */
package com.emc.celerra.startup.util;

public class SSHExecStatus {
	private int m_retCode;
	private String m_result;
	private String m_error;

	public SSHExecStatus(int retCode, String result) {
		m_retCode = retCode;
		m_result = result;
		m_error = null;
	}

	public SSHExecStatus(int retCode, String result, String error) {
		this(retCode, result);
		m_error = error;
	}

	public int getReturnCode() {
		return m_retCode;
	}

	public String getResult() {
		return m_result;
	}

	public String getError() {
		return m_error;
	}
}
