package com.emc.navisphere.commapi.stateManagement.events;

import com.emc.navisphere.commapi.stateManagement.IAbstractJob;

public class JobChildUpdateEvent extends JobUpdateEvent {

	public JobChildUpdateEvent(Object source) {
		super(source, JobUpdateEvent.UPDATE_EVENT_TYPE_CHILD_PROGRESS);
	}

	public JobChildUpdateEvent(Object source, JobUpdateEvent originator) {
		super(source, originator);

		// The forwarding constructor resets the type to unknown, so the child-progress type has to
		// be set again afterwards.
		_setEventType(JobUpdateEvent.UPDATE_EVENT_TYPE_CHILD_PROGRESS);
	}

	/*
	 * Get the currently executing job (from a relative perspective of the
	 * job that got the event)
	 */
	public IAbstractJob getChildJob() {
		// Index 0 holds the forwarded original event. Without one, the job that fired this event
		// is used.
		Object obj = getRelatedObject(0);
		if (obj instanceof JobEvent) {
			return ((JobEvent)obj).getJob();
		}
		return getJob();
	}

}
