/*
 * End event for a job processor; its end status goes through JobEndEvent's range check.
 */
package com.emc.navisphere.commapi.stateManagement.events;

public class JobProcessorEndEvent extends JobEndEvent {

	public JobProcessorEndEvent(Object source, int endStatus) {
		super(source, endStatus);
	}

}
