package com.emc.navisphere.commapi.stateManagement;

import com.emc.navisphere.commapi.stateManagement.events.JobUpdateEvent;

/**
 * <p>Title: RecurringJob</p>
 * <p>Description: This job will exist until the isProcessComplete
 * method returns a status of complete.
 * If the prcoess becomes "stuck", this job may be terminated
 * by inserting it into a JobProcessor and terminating it after a specified amount of time.</p>
 */
public class RecurringJobAdapter
    extends JobAdapter
{
  private long _delay = 0;

  public RecurringJobAdapter()
  {};

  /**
   * Only the delay is copied from the target.
   */
  public RecurringJobAdapter(RecurringJobAdapter target)
  {
    setDelay(target.getDelay());
  }

  public long getDelay()
  {
    return _delay;
  }

  /**
   * This should be overriden and return the status of the process.  If the
   * process is not complete, this thread will delay until this operation
   * returns TRUE.  If the status can be determined by considering the job
   * cancelled, throw an exception whereby the job will be terminated. This
   * job is not reusable.
   * @return boolean
   * @throws Exception
   */
  public boolean isProcessComplete() throws Exception
  {
    return true;
  }

  /**
   * A negative status counts as terminated, as does the base state.
   */
  public boolean isTerminated()
  {
    synchronized(this)
    {
          return getStatus() < 0 || super.isTerminated();
    }
  }

  public void setDelay(long lDelay)
  {
    _delay = lDelay;
  }

  protected void _delay(long lDelay)
      throws InterruptedException
  {
    try
    {
      Thread.sleep(lDelay);
    }
    catch (InterruptedException ex)
    {
      _continueAfterException(ex);
    }
  }

  protected int _runModule()
      throws Exception
  {
    // 1 = running, 2 = completed, -1 = failed
    int statusCode = 1;
    // Polls until complete, failed or terminated. Status codes: 1 running, 2 done, -1 failed.
    while (!isTerminated() && statusCode == 1)
    {
      // This predicate is not finished, check again.
      try
      {
        if(!isProcessComplete())
        {
          _fireEvent(new JobUpdateEvent(this));
          long lDelay = getDelay();
          // Delays below 100 ms are raised to 100 ms so a delay of 0 does not spin.
          if (lDelay < 100) //0.1 seconds
          {
            lDelay = 100;
          }
          _delay(lDelay);
        }
        else
        {
          statusCode = 2;
        }
      }
      catch (Exception ex)
      {
        // Any exception ends polling with -1. The update event fires only when
        // _continueAfterException returns true.
        if(_continueAfterException(ex))
        {
          _fireEvent(new JobUpdateEvent(this));
        }
        statusCode = -1;
      }
    }
    return statusCode;
  }
}
