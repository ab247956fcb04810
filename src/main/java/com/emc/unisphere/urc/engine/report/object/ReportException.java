/*
 * Signals a failed step of report generation; each constructor hands its message, cause or both
 * unchanged to URCException.
 */
package com.emc.unisphere.urc.engine.report.object;

import com.emc.unisphere.urc.engine.URCException;

public class ReportException extends URCException {

	private static final long serialVersionUID = -960557377954344873L;
	
	public ReportException(Throwable throwable) {
		super(throwable);
	}

	public ReportException() {
		super();
	}

	public ReportException(String message, Throwable throwable) {
		super(message, throwable);
	}
	
	public ReportException(String message) {
		super(message);
	}

}
