/*
 * Start event that also carries an expected duration, with the job count stored here as well.
 */
package com.emc.navisphere.commapi.stateManagement.events;

public class JobProcessorStartEvent extends JobStartEvent {
	private int jobCount;
	private long expectedDuration;

	public JobProcessorStartEvent(Object source, int jobCount,
			long expectedDuration) {

		// The job count doubles as jobsRemaining, so getJobsRemaining and getJobCount return the
		// same number.
		super(source, jobCount);
		this.jobCount = jobCount;
		this.expectedDuration = expectedDuration;

	}

	public long getExpectedDuration() {
		return expectedDuration;
	}
	public int getJobCount() {
		return jobCount;
	}

	public String toString() {
		return super.toString() + " [jobCount " + jobCount
				+ ", expectedDuration " + expectedDuration + "]";
	}
}
