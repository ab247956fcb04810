/*
 * Update events for a job, typed as unknown, end, start, progress or child progress. A forwarded
 * copy made with the third constructor is retyped as unknown and keeps the original at related
 * index 0, so getOriginator and isOriginator can walk back to the event a job first fired.
 */
package com.emc.navisphere.commapi.stateManagement.events;

import com.emc.navisphere.commapi.stateManagement.IAbstractJob;

public class JobUpdateEvent extends JobEvent
{
	public final static int	UPDATE_EVENT_TYPE_UNKNOWN	= EVENT_TYPE_UNKNOWN;
	/**
	 * Types continue from EVENT_TYPE_UNKNOWN = 2: end is 3, start 4, progress 5, child progress 6,
	 * and the max 7.
	 */
	public final static int	UDPATE_EVENT_TYPE_END		= UPDATE_EVENT_TYPE_UNKNOWN + 1;
	public final static int	UPDATE_EVENT_TYPE_START		= UDPATE_EVENT_TYPE_END + 1;
	public final static int	UPDATE_EVENT_TYPE_PROGRESS	= UPDATE_EVENT_TYPE_START + 1;
	public final static int	UPDATE_EVENT_TYPE_CHILD_PROGRESS = UPDATE_EVENT_TYPE_PROGRESS + 1;
	private final static int	UPDATE_TYPE_MAX				= UPDATE_EVENT_TYPE_CHILD_PROGRESS + 1;

	public JobUpdateEvent(Object source)
	{
		this(source, UPDATE_EVENT_TYPE_UNKNOWN);
	}

	public JobUpdateEvent(Object source, int updateType)
	{
		super(source, updateType);
	}

	public JobUpdateEvent(Object source, JobUpdateEvent orig)
	{
		super(source, orig);
		_setEventType(UPDATE_EVENT_TYPE_UNKNOWN);
	}

	public IAbstractJob getOriginator()
	{
		if (getEventType() == UPDATE_EVENT_TYPE_UNKNOWN)
		{
			Object obj = getRelatedObject(0);

			if (obj != null)
			{
				if (obj instanceof JobUpdateEvent)
				{
					JobUpdateEvent update = (JobUpdateEvent) obj;
					// Recurses until it meets an event that is not unknown-typed or whose index 0
					// is not an update event; that event's source job is the answer.
					return update.getOriginator();
				}
			}
		}
		return getJob();
	}

	public boolean hasCompleted()
	{
		// Forwarded copies are retyped as unknown, so only an event of type end itself reports
		// completion.
		return (getEventType() == UDPATE_EVENT_TYPE_END);
	}

	public boolean isOriginator()
	{
		if (getEventType() == UPDATE_EVENT_TYPE_UNKNOWN)
		{
			if (getRelatedObjects().size() > 0)
			{
				return false;
			}
		}
		return true;
	}

	protected int _getEventTypeMax()
	{
		return UPDATE_TYPE_MAX;
	}

	public String getEventTypeStr()
	{
		String str = null;

		switch (getEventType())
		{
			case UPDATE_EVENT_TYPE_UNKNOWN:
				str = "UPDATE_EVENT_TYPE_UNKNOWN";
			break;
			case UDPATE_EVENT_TYPE_END:
				str = "UDPATE_EVENT_TYPE_END";
			break;
			case UPDATE_EVENT_TYPE_START:
				str = "UPDATE_EVENT_TYPE_START";
			break;
			case UPDATE_EVENT_TYPE_PROGRESS:
				str = "UPDATE_EVENT_TYPE_PROGRESS";
			break;
			case UPDATE_EVENT_TYPE_CHILD_PROGRESS:
				str = "UPDATE_EVENT_TYPE_CHILD_PROGRESS";
			break;
			default:
				str = super.getEventTypeStr();
			break;
		}
		return str;
	}
}
