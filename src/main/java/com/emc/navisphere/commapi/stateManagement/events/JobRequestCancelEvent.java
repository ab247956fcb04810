/*
 * Vetoable event of the request-cancel type (5), forwarded from child jobs like other vetoable
 * events.
 */
package com.emc.navisphere.commapi.stateManagement.events;

public class JobRequestCancelEvent extends JobVetoableEvent {
	public JobRequestCancelEvent(Object source) {
		super(source, VETOABLE_TYPE_REQUEST_CANCEL);
	}

}
