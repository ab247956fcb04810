/*
 * Start event for a processor of several jobs, recording how many jobs it will run and the
 * expected duration; the job count also goes to the parent as jobsRemaining.
 */
package com.emc.navisphere.commapi.stateManagement.events;

public class JobProcessorStartEvent extends JobStartEvent
{
	private int	_jobCount;
	private long	_expectedDuration;

	public JobProcessorStartEvent(Object source, int jobCount, long expectedDuration)
	{
		super(source, jobCount);
		_jobCount = jobCount;
		_expectedDuration = expectedDuration;
	}

	public long getExpectedDuration()
	{
		return _expectedDuration;
	}

	public int getJobCount()
	{
		return _jobCount;
	}

	public String toString()
	{
		String str = super.toString() + " [jobCount " + _jobCount  +", expectedDuration " + _expectedDuration  + "]";
		return str;
	}
}
