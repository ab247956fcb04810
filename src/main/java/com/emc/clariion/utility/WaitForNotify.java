package com.emc.clariion.utility;

import java.util.Observable;
import java.util.Observer;

/**
 * Simple object to allow thread to invoke operations
 * on another thread and wait for replay. Use of this
 * class depends on all of the replays returned through
 * the general update call.
 */
public class WaitForNotify implements Observer
{
	private boolean _isDone=false;
	private Object _update;
	
	/**
	 * Create a wait for notify object.
	 */
	public WaitForNotify
	(
	)
	{
	}
	
	/**
	 * Resets the wait for notify flags to allow
	 * the object to called multiple times with
	 * different update objects.
	 */
	public void clear()
	{
		// Call before reuse; otherwise waitFor returns at once with the previous update.
		_isDone=false;
		_update=null;
	}
	
	/**
	 * Returns the update object returned
	 * from the replay.
	 * @return update object
	 * @throws InterruptedException
	 */
	public Object getUpdate() throws InterruptedException
	{
		waitFor();
		return _update;
	}
	
	/* (non-Javadoc)
	 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
	 */
	public synchronized void update(Observable o, Object arg)
	{
		if(o!=null)
		{
			// Removes itself after the first notification, so each registration delivers one
			// reply.
			o.deleteObserver(this);
		}
	    _update=arg;
	    _isDone=true;
	    // notify wakes only one waiting thread.
	    notify();
	}
	
	/**
	 * Query the done flag
	 * @return done flag
	 */
	public synchronized boolean getDone()
	{
		return _isDone;
	}
	
	/**
	 * waitFor() - Waits until notify is received.
	 * Note : 
	 * 1. If used in the Event Queue Thread, the events will be pending untill 
	 * notify() is executed, and thus would result in delay in processing events.
	 * 
	 *
	 * @throws InterruptedException
	 */
	public synchronized void waitFor() throws InterruptedException
	{
	    while ( !_isDone )
	    {
	        // The loop guards against spurious wakeups and returns at once if update already ran.
	        wait();
	    }
	}
}
