/*
 * Abort-type error event that reports its own message, falling back to the inherited report text
 * when that message is null.
 */
package com.emc.navisphere.commapi.stateManagement.events;

public class JobAbortEvent extends JobErrorEvent {
	private String message = null;

	public JobAbortEvent(Object source, String message) {
		super(source, ERROR_TYPE_ABORT);
		this.message = message;
	}

	public String getReportMsg() {
		if (message != null) {
			return message;
		} else {
			return super.getReportMsg();
		}
	}

}
