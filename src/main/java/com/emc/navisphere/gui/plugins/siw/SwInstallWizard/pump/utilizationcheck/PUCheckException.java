/*
 * Checked exception that carries, besides a message and optional cause, an integer reason code
 * from the constants below, so listeners can tell start-up, NDU, download, format and no-sample
 * failures apart.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.utilizationcheck;

public class PUCheckException extends Exception {

	static public int ERR_UNKNOWN = 0;
	static public int ERR_NDU_FAILURE = 1;
	static public int ERR_FILE_MISSING = 2;
	static public int ERR_FILE_CORRUPSION = 3;
	static public int ERR_WRONG_FORMATE = 4;
	static public int ERR_NO_SAMPLE = 5;
	static public int ERR_INIT_FAILURE = 6;
	/**
	 * Stays ERR_UNKNOWN when either constructor without a reason argument is used.
	 */
	private int _errorReason = ERR_UNKNOWN;

	public PUCheckException (String message) {
		super(message);
	}
	
	public PUCheckException (String message, Throwable e) {
		super(message, e);
	}
	
	public PUCheckException (String message, int reason) {
		super (message);
		_errorReason = reason;
	}
	
	public PUCheckException (String message, Throwable e, int reason) {
		super(message, e);
		_errorReason = reason;
	}
	
	public int getReason() {
		return _errorReason;
	}
}
