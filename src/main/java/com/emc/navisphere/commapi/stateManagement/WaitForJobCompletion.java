/*
 * Blocks a caller until a job signals completion: waitFor loops on wait() while _isDone is false,
 * and eventOccurred, on a completed JobUpdateEvent whose source is a job, detaches itself from
 * that job, sets _isDone and wakes every waiter with notifyAll.
 */
package com.emc.navisphere.commapi.stateManagement;

import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.JobUpdateEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;

// ISVCEventListener that waits for the job to complete.
public class WaitForJobCompletion implements ISVCEventListener
{
	private boolean	_isDone	= false;

	public synchronized boolean isDone()
	{
		return _isDone;
	}

	public void eventOccurred(SVCEvent ev)
	{
		if (ev instanceof JobUpdateEvent)
		{
			JobUpdateEvent juEv = (JobUpdateEvent) ev;

			if (juEv.hasCompleted())
			{
				IAbstractJob job = juEv.getJob();

				if (job != null)
				{
					job.removeEventListener(this);
					_isDone = true;

					synchronized (this)
					{
						notifyAll();
					}
				}
			}
		}
	}

	public synchronized void waitFor() throws InterruptedException
	{
		while (!_isDone)
		{
			wait();
		}
	}
}
