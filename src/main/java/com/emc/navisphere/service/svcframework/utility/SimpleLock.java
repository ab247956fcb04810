package com.emc.navisphere.service.svcframework.utility;

/**
 * A Generic Locking Class that can be used to block threads
 *
 */

public class SimpleLock
{
	private Object _owner = null;

	synchronized public void clear()
	{
		_owner = null;
		notifyAll();
		return;
	}
	synchronized public boolean isEmpty()
	{
		return (_owner == null);
	}
	synchronized public Object get()
	{
		return _owner;
	}
	synchronized public void set(Object o)
	throws InterruptedException
	{
		// Blocks until o owns the lock; clear wakes the waiters so they can retry.
		while (!swap(o))
		{
			this.wait();
		}
		return;
	}

	/**
	 * Claims the lock if it is free. Returns true whenever o is the owner, including when o
	 * already owned it.
	 */
	synchronized public boolean swap(Object o)
	{
		if (_owner == null)
		{
			_owner = o;
			this.notifyAll();
		}

		if (_owner == o)
		{
			return true;
		}
		// they don't own it
		return false;
	}
}
