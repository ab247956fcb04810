/*
 * Grants shared read locks and exclusive write locks in arrival order, using one vector that holds
 * a ReaderWriterInfo entry for each thread that is waiting or holding. A reader proceeds once no
 * writer entry is ahead of it, and a writer proceeds only at index 0. Locks are reentrant through
 * lockCount; when the count reaches zero the entry is removed and all waiters are woken. Every
 * public method synchronizes on this object and waits on its monitor.
 */
package com.emc.navisphere.commapi.util;

import java.util.Enumeration;
import java.util.Vector;

public class ReaderWriterLock
{
	private Vector infos = new Vector();

	public ReaderWriterLock()
	{
	}

	private int writerIndex() 
	{
		int index = 0;
		for (Enumeration e = infos.elements() ; e.hasMoreElements();) 
		{
			ReaderWriterInfo info = (ReaderWriterInfo)e.nextElement();
			if (info.state == ReaderWriterInfo.WRITER) 
			{
				return index;
			}
		    index++;
		}
		// MAX_VALUE means no writer is queued, so any reader's index falls below it.
		return Integer.MAX_VALUE;
	}

	private int indexOf(Thread thread) 
	{
		int index = 0;
		for (Enumeration e = infos.elements() ; e.hasMoreElements();) 
		{
			ReaderWriterInfo info = (ReaderWriterInfo)e.nextElement();
			if (info.threadObject == thread) 
			{
				return index;
			}
		    index++;
		}
		return -1;
	}
		
	public synchronized void getReadLock()
	{
	    Thread thread = Thread.currentThread();
	    // see whether I'm already in the queue
		int index = indexOf(thread);
		ReaderWriterInfo info;
		if ( index == -1) 
		{
			info = new ReaderWriterInfo(this, thread,ReaderWriterInfo.READER);
			infos.addElement(info);
		} 
		else 
		{
			info = (ReaderWriterInfo)infos.elementAt(index);
		}
		// E.g. with entries [R1, W, R2], writerIndex is 1, so R1 at index 0 proceeds and R2 at
		// index 2 waits. A thread whose existing entry is a WRITER skips the loop and just gains
		// another count.
		while (info.state == ReaderWriterInfo.READER && indexOf(thread) >= writerIndex()) 
		{
			try
			{
				wait(); // I can't get the lock unless all writers before me finished
			}
			catch (Exception e) 
			{
			}
		}
		info.lockCount++;
	}

	
	public synchronized void getWriteLock()
	{                                        
	    Thread thread = Thread.currentThread();
	    // see whether I'm already in the queue
		int index = indexOf(thread);
		ReaderWriterInfo info;
		if (index == -1) 
		{
			info = new ReaderWriterInfo(this, thread, ReaderWriterInfo.WRITER);
			infos.addElement(info);
		} 
		else 
		{
			info = (ReaderWriterInfo)infos.elementAt(index);
			if (info.state == ReaderWriterInfo.READER) 
			{
				// A thread holding or awaiting a read lock cannot turn its entry into a writer.
				throw new IllegalArgumentException("LOCK UPGRADE FROM READ TO WRITE IS NOT POSSIBLE");
			}
		}
		// A writer must reach the front, meaning every earlier reader and writer has released.
		while (indexOf(thread) != 0) 
		{
			try
			{
				wait(); // I can't get the lock unless everyone before me finished
			}
			catch (Exception e) 
			{
			}
		}
		info.lockCount++;
	}

	public synchronized void releaseReadLock()
	{	
		releaseLock();
	}

	public synchronized void releaseWriteLock()
	{	
		releaseLock();
	}

	private void releaseLock() 
	{
	    Thread thread = Thread.currentThread();
		// see what's my place in the monitor
		int index = indexOf(thread);

		if (index == -1) 
		{
			throw new IllegalArgumentException("LOCK NOT ACQUIRED");
		}
		// A thread positioned after the first writer is still waiting, so it has nothing to
		// release.
		if (index > writerIndex()) 
		{
			throw new IllegalArgumentException("LOCK STILL WAITING IN QUEUE - NOT ACQUIRED");
		}
		ReaderWriterInfo info = (ReaderWriterInfo)infos.elementAt(index);
		info.lockCount--;
		if (info.lockCount == 0)
		{
			infos.removeElementAt(index);
			// notifyAll is used because readers and writers wait on the same monitor for different
			// conditions.
			notifyAll();
		}
	}
}
