/*
 * Update event of the start type that records how many jobs remain and shows that count in
 * toString.
 */
package com.emc.navisphere.commapi.stateManagement.events;

import com.emc.navisphere.commapi.stateManagement.IAbstractJob;

public class JobStartEvent extends JobUpdateEvent {
	private int jobsRemaining;

	public JobStartEvent(Object source, int jobsRemaining) {
		super(source, UPDATE_EVENT_TYPE_START);
		this.jobsRemaining = jobsRemaining;
	}

	/**
	 * Casts the source unchecked, so a source that is not an IAbstractJob throws
	 * ClassCastException instead of giving null.
	 */
	public IAbstractJob getJob() {
		return (IAbstractJob) getSource();
	}
	public int getJobsRemaining() {
		return jobsRemaining;
	}

	public String toString() {
		return super.toString() + " [jobsRemaining: " + jobsRemaining + "]";
	}
}
