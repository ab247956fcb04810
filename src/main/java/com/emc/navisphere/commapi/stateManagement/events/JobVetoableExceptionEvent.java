/*
 * Vetoable exception-type event that adds the given exception to its related objects.
 */
package com.emc.navisphere.commapi.stateManagement.events;

public class JobVetoableExceptionEvent extends JobVetoableEvent {

	public JobVetoableExceptionEvent(Object source, Exception e) {
		super(source, VETOABLE_TYPE_EXCEPTION);
		addRelatedObject(e);
	}
}
