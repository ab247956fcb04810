package com.emc.navisphere.commapi.stateManagement.events;

import com.emc.navisphere.commapi.stateManagement.IAbstractJob;
import com.emc.navisphere.gui.core.utilities.logger.CoreLevel;
import com.emc.navisphere.gui.core.utilities.logger.CoreLogManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public abstract class JobEvent extends SVCEvent {
	public static final int EVENT_TYPE_INVALID = 1;
	public static final int EVENT_TYPE_UNKNOWN = 2;
	private int eventType = EVENT_TYPE_INVALID;
	private boolean reported = false;

	protected JobEvent(Object source, int eventType) {
		super(source);
		_setEventType(eventType);
	}

	/**
	 * The expected source to this event is a Job. The source means the most
	 * recent Job that handled the event. The originating Job (if any) can be
	 * obtained from the original event on the related objects list.
	 * 
	 * @param source
	 * @param other
	 */
	public JobEvent(Object source, JobEvent other) {
		// other must not be null. It becomes related object 0, followed by its own related
		// objects. Index 0 is therefore the most recent forwarded event.
		this(source, other.getEventType());

		// include original event
		addRelatedObject(other);

		// include any other related objects from the original event
		addRelatedObjectList(other.getRelatedObjects());

	}

	public int getEventType() {
		return eventType;
	}

	/**
	 * Exclusive upper bound of the types named here. Subclasses raise it.
	 */
	protected int _getEventTypeMax() {
		return EVENT_TYPE_UNKNOWN + 1;
	}

	public String getEventTypeStr() {
		int eventType = getEventType();
		switch (eventType) {
		case EVENT_TYPE_INVALID:
			return "EVENT_TYPE_INVALID";

		case EVENT_TYPE_UNKNOWN:
			return "EVENT_TYPE_UNKNOWN";
		}
		return "EVENT_TYPE_ILLEGAL";
	}

	/**
	 * This indicates if child Job events should be forwarded. This is needed
	 * for events such as Vetoable events whose disposition is determined by one
	 * of their listeners. By forwarding such events, we make the listeners of
	 * the current source get the continuation of the event.
	 */
	public boolean getForwardChildEvents() {
		return false;
	}

	public IAbstractJob getJob() {
		Object ev = getSource();
		// Null when the source is not an IAbstractJob.
		if (ev instanceof IAbstractJob) {
			return (IAbstractJob) ev;
		}
		return null;
	}

	public String getReportMsg() {
		String msg = "";
		if (getSource() != null) {
			msg += getSource().toString() + " - ";
		}
		return msg + toString();
	}
	
	/**
	 * Writes to standard output and also logs at SEVERE, whatever the event kind.
	 */
	public void println(String s) {
		System.out.println(s);
		CoreLogManager.getInstance().getCoreLogger("com.emc.navisphere.commapi.stateManagement.events.JobEvent")
				.log(CoreLevel.SEVERE, s);
	}

	public void report() {
		// Only the first call prints. Later calls return at once, even from other threads.
		if (!markReported()) {
			Calendar newCal = new GregorianCalendar();
			String format = "HH:mm:ss.SSS";
			// Local time of day with milliseconds, e.g. 14:05:09.123.
			SimpleDateFormat now = new SimpleDateFormat(format);
			String timeStr = now.format(newCal.getTime());

			println(timeStr + " " + getReportMsg() + " " + getSource());
		}
	}

	// returns whether the event had already been reported, marking it reported
	synchronized private boolean markReported() {

		// Test and set under this object's lock, so concurrent report calls print once.
		boolean ret = reported;
		if (!reported) {
			reported = true;
		}
		return ret;
	}

	protected void _setEventType(int eventType) {
		this.eventType = eventType;
	}

	public String toString() {
		String clsName = this.getClass().getName();
		// lastIndexOf gives -1 for a class without a package, so the substring keeps the whole
		// name.
		int lastDot = clsName.lastIndexOf('.');

		// For example "JobStartEvent [UPDATE_EVENT_TYPE_START]", before subclasses append more.
		return clsName.substring(lastDot + 1, clsName.length()) + " ["
				+ getEventTypeStr() + "]";
	}
}
