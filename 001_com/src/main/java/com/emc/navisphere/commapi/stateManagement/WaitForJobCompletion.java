package com.emc.navisphere.commapi.stateManagement;

import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.JobUpdateEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;

/**
 * <p>Title: WaitForJobCompletion</p>
 * <p>Description: Use this <br>
 * WaitForJobCompletion job = new WaitForJobCompletion(); <br>
 * Job someJob = new Job(); <br>
 * someJob.addEventListener(job); <br>
 * someJob.start(); <br>
 * job.waitFor(); <br>
 * </p>
 */

public class WaitForJobCompletion implements ISVCEventListener
{
  private boolean done = false;

  public synchronized boolean isDone()
  {
    return done;
  }

  public void eventOccurred(SVCEvent evt)
  {
    // Only completed update events count. The listener then detaches, so later events are ignored.
    if(evt instanceof JobUpdateEvent)
    {
      JobUpdateEvent jobEvt = (JobUpdateEvent)evt;
      if(jobEvt.hasCompleted())
      {
        IAbstractJob job = jobEvt.getJob();
        if(job != null)
        {
          job.removeEventListener(this);
          done = true;
          synchronized(this)
          {
            notifyAll();
          }
        }
      }
    }
  }

  public synchronized void waitFor() throws InterruptedException
  {
    // Looping guards against spurious wakeups, and the call returns at once if completion was
    // already seen.
    while(!done)
    {
      wait();
    }
  }
}
