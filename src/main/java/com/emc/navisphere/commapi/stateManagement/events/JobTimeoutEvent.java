/*
 * Vetoable timeout event whose report text says the job timed out, such as "JobTimeoutEvent
 * [VETOABLE_TYPE_TIMEOUT_ERROR] Timed out" when the source is not a job.
 */
package com.emc.navisphere.commapi.stateManagement.events;

import com.emc.navisphere.commapi.stateManagement.IAbstractJob;

public class JobTimeoutEvent extends JobVetoableEvent {
	public JobTimeoutEvent(Object source) {
		super(source, VETOABLE_TYPE_TIMEOUT_ERROR);
	}

	public String getReportMsg() {
		IAbstractJob job = getJob();
		if (job == null) {
			return toString() + " Timed out";
		}
		return job.toString() + " Timed out - " + toString() + " generated";
	}
}
