/*
 * Update event of type UPDATE_EVENT_TYPE_START that records how many jobs remain.
 */
package com.emc.navisphere.commapi.stateManagement.events;

import com.emc.navisphere.commapi.stateManagement.IAbstractJob;

public class JobStartEvent extends JobUpdateEvent
{
	private int	_jobsRemaining = 0;
	public JobStartEvent(Object source, int jobsRemaining)
	{
		super(source, UPDATE_EVENT_TYPE_START);
		_jobsRemaining = jobsRemaining;
	}

	public IAbstractJob getJob()
	{
		// Casts directly, so a non-job source throws ClassCastException instead of giving null as
		// JobEvent.getJob does.
		return (IAbstractJob)getSource();
	}
	
	public int getJobsRemaining()
	{
		return _jobsRemaining;
	}

	public String toString()
	{
		String str = super.toString() + " [jobsRemaining: " + _jobsRemaining + "]";
		return str;
	}
}
