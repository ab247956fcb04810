package com.emc.navisphere.commapi.stateManagement.events;

import com.emc.navisphere.commapi.stateManagement.IAbstractJob;

/**
 * Base class for veto-able state change events.
 */
public class JobVetoableEvent extends JobEvent
{
	/**
	 * Types 3 to 5 reuse numbers from JobErrorEvent and JobUpdateEvent, so the class, not the
	 * number alone, identifies the kind.
	 */
	public final static int	VETOABLE_TYPE_INVALID		= EVENT_TYPE_INVALID;
	public final static int	VETOABLE_TYPE_UNKNOWN		= EVENT_TYPE_UNKNOWN;
	public final static int	VETOABLE_TYPE_EXCEPTION		= VETOABLE_TYPE_UNKNOWN + 1;
	public final static int	VETOABLE_TYPE_TIMEOUT_ERROR	= VETOABLE_TYPE_EXCEPTION + 1;
	public final static int	VETOABLE_TYPE_REQUEST_CANCEL	= VETOABLE_TYPE_TIMEOUT_ERROR + 1;
	private final static int	VETOABLE_TYPE_MAX			= VETOABLE_TYPE_REQUEST_CANCEL + 1;

	private boolean			_isHandled					= false;

	protected JobVetoableEvent(Object source, int type)
	{
		super(source, type);
	}

	public JobVetoableEvent(Object source, JobVetoableEvent orig)
	{
		// The copy keeps the original's type and related objects, but the handled flag starts
		// false.
		super(source, orig);
	}

	public boolean getForwardChildEvents()
	{
		// Overrides the false that JobEvent returns.
		return true;
	}

	/*
	 * getVetoableType()
	 * @return The general veto-able type.
	 */

	public int getVetoableType()
	{
		return getEventType();
	}

	/**
	 * getErrorTypeMax()
	 * @return The maximum type of the underlying classes.
	 */
	public int getErrorTypeMax()
	{
		// Equals 6, one past VETOABLE_TYPE_REQUEST_CANCEL.
		return VETOABLE_TYPE_MAX;
	}

	/**
	 * getEventTypeStr()
	 * @return A string naming the type of veto-able state change happening.
	 */
	public String getEventTypeStr()
	{
		String str = null;

		switch (getEventType())
		{
			case VETOABLE_TYPE_INVALID:
				str = "VETOABLE_TYPE_INVALID";
			break;
			case VETOABLE_TYPE_UNKNOWN:
				str = "VETOABLE_TYPE_UNKNOWN";
			break;
			case VETOABLE_TYPE_EXCEPTION:
				str = "VETOABLE_TYPE_EXCEPTION";
			break;
			case VETOABLE_TYPE_TIMEOUT_ERROR:
				str = "VETOABLE_TYPE_TIMEOUT_ERROR";
			break;
			case VETOABLE_TYPE_REQUEST_CANCEL:
				str = "VETOABLE_TYPE_REQUEST_CANCEL";
			break;
			default:
				str = super.getEventTypeStr();
			break;
		}
		return str;
	}

	/**
	 * IsHandled()
	 * @return True if the state change has been handled.
	 */
	public boolean IsHandled()
	{
		return _isHandled;
	}

	/*
	 * getReportMsg()
	 * @return A string defining the veto-able state change.
	 */

	public String getReportMsg()
	{
		String msg;

		IAbstractJob job = getJob();

		// Without a job source only the short form is returned.
		if (job == null)
		{
			msg = toString() + " Error";
		}
		else
		{
			msg = job.toString() + " Error - " + toString() + " generated";
		}
		return msg;
	}

	/**
	 * setIsHandled(...)
	 * Set by process observing this event as handled/processed 
	 */
	public void setIsHandled(boolean hndld)
	{
		// Nothing in this class resets the flag once an observer sets it.
		_isHandled = hndld;
	}
}
