/*
 * Error event that carries the exception as a related object, with the exception's class and
 * message added to its type string and report text.
 */
package com.emc.navisphere.commapi.stateManagement.events;

import com.emc.navisphere.commapi.stateManagement.IAbstractJob;

public class JobExceptionEvent extends JobErrorEvent {
	public JobExceptionEvent(Object source, Exception e) {
		super(source, ERROR_TYPE_EXCEPTION);
		addRelatedObject(e);
	}
	public Exception getException() {
		// Gives null when related object 0 is missing or is not an Exception.
		Object exceptObj = getRelatedObject(0);
		if (exceptObj instanceof Exception)
			return (Exception) exceptObj;
		return null;
	}
	public String getEventTypeStr() {
		String evName = super.getEventTypeStr();
		Exception e = getException();
		if (e != null) {
			// Produces, for example, "... : java.io.IOException (disk full)", with the bracketed
			// part left out when getMessage returns null.
			evName += " : " + e.getClass().getName();
			String msg = e.getMessage();
			if (msg != null)
				evName += " (" + msg + ")";
		}
		return evName;
	}

	/**
	 * Without a job as source this gives the event's toString followed by " Interrupted".
	 */
	public String getReportMsg() {
		IAbstractJob job = getJob();
		if (job == null) {
			return toString() + " Interrupted";
		}
		return job.toString() + " Interrupted - " + toString() + " generated";
	}
	public void report() {
		super.report();
		Exception e = getException();
		if (e != null) {
		}
	}

}
