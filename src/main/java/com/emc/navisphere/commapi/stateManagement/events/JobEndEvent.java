/*
 * Job update event of type UDPATE_EVENT_TYPE_END that carries an end status; the parent's
 * hasCompleted treats this type as completion.
 */
package com.emc.navisphere.commapi.stateManagement.events;

/* Job end event carrying an end status
 */
public class JobEndEvent extends JobUpdateEvent
{
	protected static final int	END_STATUS_INVALID		= 0;
	public static final int	END_STATUS_COMPLETED	= 1;
	protected static final int	END_STATUS_MAX			= 2;

	private int				_endStatus				= END_STATUS_INVALID;

	public JobEndEvent(Object source, int endStatus)
	{
		super(source, UDPATE_EVENT_TYPE_END);
		_setEndStatus(endStatus);
	}

	public int getEndStatus()
	{
		return _endStatus;
	}

	protected void _setEndStatus(int endStatus)
	{
		// Keeps only values strictly between END_STATUS_INVALID and the max; with the max at 2
		// that is just 1, so passing 0, 2 or -5 stores 0.
		_endStatus = (endStatus > END_STATUS_INVALID && endStatus < getMaxEndStatus())
			? endStatus
			: END_STATUS_INVALID;
	}

	public static int getMaxEndStatus()
	{
		return END_STATUS_MAX;
	}

	public String toString()
	{
		return super.toString() + " [endStatus: " + _endStatus + "]";
	}
}
