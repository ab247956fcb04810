/*
 * Update events for a job, with type codes chained after EVENT_TYPE_UNKNOWN. The copy constructor
 * builds a forwarded update whose type is reset to unknown and whose first related object is the
 * event it copied. getOriginator and isOriginator use that shape to tell forwarded copies apart
 * from events raised directly.
 */
package com.emc.navisphere.commapi.stateManagement.events;

import com.emc.navisphere.commapi.stateManagement.IAbstractJob;

public class JobUpdateEvent extends JobEvent {
	/**
	 * The codes run unknown 2, end 3, start 4, progress 5, child progress 6.
	 */
	public static final int UPDATE_EVENT_TYPE_UNKNOWN = EVENT_TYPE_UNKNOWN;
	public static final int UDPATE_EVENT_TYPE_END = UPDATE_EVENT_TYPE_UNKNOWN + 1;
	public static final int UPDATE_EVENT_TYPE_START = UDPATE_EVENT_TYPE_END + 1;
	public static final int UPDATE_EVENT_TYPE_PROGRESS = UPDATE_EVENT_TYPE_START + 1;
	public static final int UPDATE_EVENT_TYPE_CHILD_PROGRESS = UPDATE_EVENT_TYPE_PROGRESS + 1;

	public JobUpdateEvent(Object source) {
		this(source, UPDATE_EVENT_TYPE_UNKNOWN);
	}

	public JobUpdateEvent(Object source, int updateType) {
		super(source, updateType);
	}

	public JobUpdateEvent(Object source, JobUpdateEvent other) {
		super(source, other);
		// The reset comes after super has copied the original type, so every forwarded copy reads
		// as UNKNOWN, which getOriginator depends on to recurse.
		_setEventType(UPDATE_EVENT_TYPE_UNKNOWN);
	}

	public IAbstractJob getOriginator() {
		if (getEventType() == UPDATE_EVENT_TYPE_UNKNOWN) {
			// Follows the chain back, so a copy of a copy gives the job that raised the update.
			Object obj = getRelatedObject(0);
			if (obj != null && obj instanceof JobUpdateEvent) {
				return ((JobUpdateEvent) obj).getOriginator();
			}
		}
		// Reached for direct events, or for an unknown-type event with no update at index 0; gives
		// the source as a job, or null.
		return getJob();
	}

	public boolean hasCompleted() {
		return (getEventType() == UDPATE_EVENT_TYPE_END);
	}

	public boolean isOriginator() {
		// a forwarded update carries the original event among its related objects
		if ((getEventType() == UPDATE_EVENT_TYPE_UNKNOWN)
				&& (getRelatedObjects().size() > 0)) {
			return false;
		}
		return true;
	}

	/**
	 * One past the last code, so 7.
	 */
	protected int _getEventTypeMax() {
		return UPDATE_EVENT_TYPE_CHILD_PROGRESS + 1;
	}

	public String getEventTypeStr() {
		switch (getEventType()) {
		case UPDATE_EVENT_TYPE_UNKNOWN:
			return "UPDATE_EVENT_TYPE_UNKNOWN";
		case UDPATE_EVENT_TYPE_END:
			return "UDPATE_EVENT_TYPE_END";
		case UPDATE_EVENT_TYPE_START:
			return "UPDATE_EVENT_TYPE_START";
		case UPDATE_EVENT_TYPE_PROGRESS:
			return "UPDATE_EVENT_TYPE_PROGRESS";
		case UPDATE_EVENT_TYPE_CHILD_PROGRESS:
			return "UPDATE_EVENT_TYPE_CHILD_PROGRESS";
		}

		// Codes outside 2..6 fall back to JobEvent's names, giving EVENT_TYPE_INVALID for 1 and
		// EVENT_TYPE_ILLEGAL for anything else.
		return super.getEventTypeStr();
	}
}
