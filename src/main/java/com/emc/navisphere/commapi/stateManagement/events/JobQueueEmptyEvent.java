/*
 * Event signalling an empty job queue, with its own type code 3, which follows EVENT_TYPE_UNKNOWN.
 */
package com.emc.navisphere.commapi.stateManagement.events;

public class JobQueueEmptyEvent extends JobEvent {
	public static final int EMPTY_EVENT_TYPE = EVENT_TYPE_UNKNOWN + 1;

	public JobQueueEmptyEvent(Object source) {
		super(source, EMPTY_EVENT_TYPE);
	}

	/**
	 * The copy keeps the original's type and records the original as related object 0.
	 */
	public JobQueueEmptyEvent(Object source, JobQueueEmptyEvent origError) {
		super(source, origError);
	}

	/**
	 * True both for events built directly and for copies of them, since both carry type 3.
	 */
	public boolean hasCompleted() {
		return (getEventType() == EMPTY_EVENT_TYPE);
	}

	public String getEventTypeStr() {
		switch (getEventType()) {
		case EMPTY_EVENT_TYPE:
			return "EMPTY_EVENT_TYPE";
		}

		return super.getEventTypeStr();
	}

}
