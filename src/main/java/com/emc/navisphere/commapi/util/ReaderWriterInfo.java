/*
 * A queue entry for ReaderWriterLock, recording the thread, whether it is a READER or a WRITER,
 * and how many times it holds the lock. lockCount starts at zero and the lock increments it on
 * each grant.
 */
package com.emc.navisphere.commapi.util;

class ReaderWriterInfo
{
	public static final int READER = 1;
	public static final int WRITER = 2;

	public Thread threadObject;
	public int lockCount;
	public int state;
	final ReaderWriterLock lock;
	
	public ReaderWriterInfo(ReaderWriterLock lock, Thread threadObject, int state)
	{
		this.lock = lock;
		this.threadObject = threadObject;
		this.state = state;
		this.lockCount = 0;
	}        


}
