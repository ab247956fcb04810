package com.emc.navisphere.commapi.stateManagement;

import com.emc.navisphere.commapi.stateManagement.events.JobUpdateEvent;

public class RecurringJobAdapter
    extends JobAdapter
{
	// Recurring Job Delay Time
	private long _delay = 0;
	private static final long MIN_DELAY = 100;
	
	/**
	 * The constructor
	 */
	public RecurringJobAdapter()
	{
		super();
	}

	/**
	 * Copy constructor
	 * 
	 * @param adapter
	 *            Job Adapter to be copied
	 */
	public RecurringJobAdapter(RecurringJobAdapter adapter)
	{
		super();
		// Only the delay is copied; the rest of the adapter state starts fresh from super().
		setDelay(adapter.getDelay());
	}
	
	public long getDelay()
	{
		return _delay;
	}

	/**
	 * Called when processing the module
	 * 
	 * @return True when finished, otherwise False
	 * @throws Exception
	 */
	public boolean isProcessComplete()
	    throws Exception
	{
		return true;
	}

	/**
	 * Called to determine if the job completed, been aborted, or timed-out
	 * 
	 * @return True if the job has terminated, otherwise, False.
	 */
	public synchronized boolean isTerminated()
	{
		// A negative status counts as terminated even when the superclass does not report
		// termination.
		return getStatus() < 0 || super.isTerminated();
	}
	
	public void setDelay(long delay)
	{
		_delay = delay;
	}
	
	// Sleeps between checks; an interruption is passed to _continueAfterException
	protected void _delay(long waitTime)
		throws InterruptedException
	{
		try
		{
			Thread.sleep(waitTime);
		}
		catch (InterruptedException e)
		{
			// The return value is ignored, so an interrupted sleep just ends early and the next
			// check runs.
			_continueAfterException(e);
		}
	}

	/**
	 * Repeatedly checks isProcessComplete, firing an update event and
	 * waiting at least MIN_DELAY between checks.
	 * 
	 * @return 2 when complete, -1 after an exception, otherwise 1
	 * @throws Exception
	 */
	protected int _runModule()
	    throws Exception
	{
		int result = 1;
	    // Any result other than 1 ends the loop, so one caught exception stops polling with -1.
	    while(!isTerminated() && result == 1)
	    {
	    	try
	    	{
	    		if(!isProcessComplete())
	    		{
	    			_fireEvent(new JobUpdateEvent(this));
	    			long delay = getDelay();
	    			// Delays below MIN_DELAY are raised to it, for example 0 becomes 100 ms, so
	    			// the loop never spins without waiting.
	    			delay = delay < MIN_DELAY ? MIN_DELAY : delay;
	    	    	_delay(delay);
	    		}
	    		else
	    		{
	    			result = 2;
	    			break;
	    		}
	    	}
	    	catch (Exception e)
			{
	    		// The update is fired only when _continueAfterException allows it; the result is
	    		// -1 either way.
	    		if( _continueAfterException(e))
				{
					_fireEvent(new JobUpdateEvent(this));
				}
	    		result = -1;
			}
	    }
	    return result;
	}
}
