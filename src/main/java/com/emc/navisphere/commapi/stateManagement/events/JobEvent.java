/*
 * Base of the job events: holds an event type, resolves the source as a job, builds report text
 * and prints each event at most once. Subclasses add type constants and override getEventTypeStr,
 * which toString and so report use. The copy constructor chains an original event in as related
 * object 0, which JobUpdateEvent reads when tracing an originator.
 */
package com.emc.navisphere.commapi.stateManagement.events;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public abstract class JobEvent extends SVCEvent
{
	public final static int	EVENT_TYPE_INVALID	= 1;
	public final static int	EVENT_TYPE_UNKNOWN	= 2;
	private final static int	EVENT_TYPE_MAX		= EVENT_TYPE_UNKNOWN + 1;

	private int				_eventType			= EVENT_TYPE_INVALID;
	private boolean			_eventReportedFlag	= false;

	protected JobEvent(Object source, int eventType)
	{
		super(source);
		_setEventType(eventType);
	}

	public JobEvent(Object source, JobEvent orig)
	{
		// Related objects end up as the original event first, then everything the original was
		// related to, so index 0 is always orig.
		this(source, orig.getEventType());
		addRelatedObject(orig);
		addRelatedObjectList(orig.getRelatedObjects());
	}

	public int getEventType()
	{
		return _eventType;
	}

	protected int _getEventTypeMax()
	{
		return EVENT_TYPE_MAX;
	}

	public String getEventTypeStr()
	{
		String str = "";

		switch (getEventType())
		{
			case EVENT_TYPE_INVALID:
				str = "EVENT_TYPE_INVALID";
			break;
			case EVENT_TYPE_UNKNOWN:
				str = "EVENT_TYPE_UNKNOWN";
			break;
			default:
				str = "EVENT_TYPE_ILLEGAL";
		}
		return str;
	}

	public boolean getForwardChildEvents()
	{
		return false;
	}

	/**
	 * Returns null rather than failing when the source is not an IAbstractJob.
	 */
	public IAbstractJob getJob()
	{
		IAbstractJob job = null;

		Object source = getSource();

		if (source instanceof IAbstractJob)
		{
			job = (IAbstractJob) source;
		}
		return job;
	}
	
    public String getReportMsg()
    {
        String msg = "";

        if(getSource() != null)
        {
	        msg += getSource().toString() + " - ";
        }
        msg += toString();
        return msg;
    }
    
    /**
     * Instead of the System.out.println method.
     * Send the text to whatever logging system is present.
     */
    public void println(String text)
    {
        System.out.println(text);

        // Each line goes both to standard output and to the core logger at SEVERE, whatever the
        // event's actual type.
        FxCoreLogManager.getInstance().getCoreLogger(
                        "com.emc.navisphere.commapi.stateManagement.events.JobEvent")
                .log(FxCoreLevel.SEVERE, text);
    }

    public void report()
    {
        // _isReported flips the flag on its first call, so only the first report of an event
        // prints and later calls do nothing.
        if( !_isReported() )
        {
            Calendar now = new GregorianCalendar();
            String sysDateTime = new SimpleDateFormat("HH:mm:ss.SSS").format(now.getTime());
            println(sysDateTime + " " + getReportMsg() + " " + getSource());
        }
    }
    
    private synchronized boolean _isReported()
    {
        /* Return whether the event was already reported and mark it as reported. */
        boolean flag = _eventReportedFlag;

        if (!_eventReportedFlag)
        {
            _eventReportedFlag = true;
        }
        return flag;
    }

	protected void _setEventType(int eventType)
	{
		_eventType = eventType;
	}

	public String toString()
	{
		String fullStr = getClass().getName();
		int index = fullStr.lastIndexOf('.');
		// Strips the package, giving for example JobStartEvent [UPDATE_EVENT_TYPE_START].
		String str = fullStr.substring(index + 1, fullStr.length()) + " ["
			+ getEventTypeStr() + "]";
		return str;
	}
}
