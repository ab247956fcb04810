/*
 * Update event marking a job's end, carrying an end status that is either a valid code or
 * END_STATUS_INVALID.
 */
package com.emc.navisphere.commapi.stateManagement.events;

public class JobEndEvent extends JobUpdateEvent {
	protected static final int END_STATUS_INVALID = 0;
	public static final int END_STATUS_COMPLETED = 1;
	protected static final int END_STATUS_MAX = 2;
	private int endStatus = END_STATUS_INVALID;

	public JobEndEvent(Object source, int endStatus) {
		super(source, UDPATE_EVENT_TYPE_END);
		_setEndStatus(endStatus);
	}

	public int getEndStatus() {
		return endStatus;
	}
	public static int getMaxEndStatus() {
		return END_STATUS_MAX;
	}
	protected void _setEndStatus(int endStatus) {
		// Only codes strictly between 0 and the max are kept, and with a max of 2 only 1
		// (COMPLETED) survives; 0, 2 or -5 all become INVALID (0).
		if (endStatus <= 0 || endStatus >= getMaxEndStatus()) {
			this.endStatus = END_STATUS_INVALID;
		} else {
			this.endStatus = endStatus;
		}
	}

	public String toString() {
		return super.toString() + " [endStatus: " + endStatus + "]";
	}
}
