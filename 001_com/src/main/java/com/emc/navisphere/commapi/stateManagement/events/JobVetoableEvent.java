/*
 * Event that a listener can mark as handled, with vetoable type codes 1 to 5 stored as the event
 * type. getForwardChildEvents returns true, so it is passed on from child jobs and listeners of
 * each enclosing job see the same event. Its report text describes it as a job error.
 */
package com.emc.navisphere.commapi.stateManagement.events;

import com.emc.navisphere.commapi.stateManagement.IAbstractJob;

public class JobVetoableEvent extends JobEvent {
	/**
	 * These codes share their values with JobEvent's base codes, so 1 and 2 get the vetoable names
	 * before the base switch is reached.
	 */
	public static final int VETOABLE_TYPE_INVALID = 1;
	public static final int VETOABLE_TYPE_UNKNOWN = 2;
	public static final int VETOABLE_TYPE_EXCEPTION = 3;
	public static final int VETOABLE_TYPE_TIMEOUT_ERROR = 4;
	public static final int VETOABLE_TYPE_REQUEST_CANCEL = 5;

	private boolean handled = false;

	protected JobVetoableEvent(Object source, int errorType) {
		super(source, errorType);
	}

	/**
	 * The copy keeps the original's type, so a forwarded timeout stays TIMEOUT_ERROR, while the
	 * handled flag starts out false on the copy.
	 */
	public JobVetoableEvent(Object source, JobVetoableEvent origError) {
		super(source, origError);
	}

	public boolean getForwardChildEvents() {
		return true;
	}
	public int getVetoableType() {
		return getEventType();
	}

	/**
	 * One past the highest code, so 6.
	 */
	public int getErrorTypeMax() {
		return VETOABLE_TYPE_REQUEST_CANCEL + 1;
	}
	public String getEventTypeStr() {

		switch (getEventType()) {
		case VETOABLE_TYPE_INVALID:
			return "VETOABLE_TYPE_INVALID";

		case VETOABLE_TYPE_UNKNOWN:
			return "VETOABLE_TYPE_UNKNOWN";

		case VETOABLE_TYPE_EXCEPTION:
			return "VETOABLE_TYPE_EXCEPTION";

		case VETOABLE_TYPE_TIMEOUT_ERROR:
			return "VETOABLE_TYPE_TIMEOUT_ERROR";

		case VETOABLE_TYPE_REQUEST_CANCEL:
			return "VETOABLE_TYPE_REQUEST_CANCEL";
		}

		return super.getEventTypeStr();
	}

	public boolean IsHandled() {
		return handled;
	}

	/**
	 * With no job as source, a request-cancel event gives "JobRequestCancelEvent
	 * [VETOABLE_TYPE_REQUEST_CANCEL] Error".
	 */
	public String getReportMsg() {
		IAbstractJob job = getJob();
		if (job == null) {
			return toString() + " Error";
		}
		return job.toString() + " Error - " + toString() + " generated";
	}
	public void setIsHandled(boolean handled) {
		this.handled = handled;
	}

}
