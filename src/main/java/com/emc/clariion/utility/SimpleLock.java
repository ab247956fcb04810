package com.emc.clariion.utility;

public class SimpleLock
{
	private Object 	_owner = null;

	//  sets lock to null and forces other threads to check for updates
	public synchronized void clear()
	{
		_owner = null;
		notifyAll();
	}

	//  returns locks current isEmpty status
	public synchronized boolean isEmpty()
	{
		return _owner == null;
	}

	//  returns the objects who owns the lock
	public synchronized Object get()
	{
		return _owner;
	}

	//  if the swap was not successful the thread will block until an unlock is called
	public synchronized void set( Object owner ) throws InterruptedException
	{
		// Re-check on each wake-up; notifyAll wakes every waiter but only one wins.
		while ( swap( owner ) == false )
		{
			wait();
		}
	}

	//  returns true if lock is successfully swapped
	public synchronized boolean swap( Object owner )
	{
		if ( _owner == null )
		{
			_owner = owner;
			notifyAll();	
		}
		// Also true when this owner already holds it; another owner gets false and nothing
		// changes.
		return _owner == owner;
	}
}
