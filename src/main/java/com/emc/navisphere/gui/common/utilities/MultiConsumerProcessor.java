/*
 * Runs a dispatcher thread that takes runnables from a MultiConsumerQueue and starts each one on
 * its own new thread, while the queue caps how many run at once. The queue's get blocks until an
 * item is waiting and the active count is below the maximum. Each worker calls release when it
 * finishes, which frees its slot and wakes the dispatcher. Work is queued with put, and it only
 * runs once the thread has been started.
 */
package com.emc.navisphere.gui.common.utilities;

/********************************************************************************
** JStart Event Throttle
**
** A queue for Jstart that uses Multiple Consumers to pull runnables off the
** queue.
********************************************************************************
*/
public class MultiConsumerProcessor extends Thread
{
  // instance variable declararion

  private MultiConsumerQueue _queue           =  null;
  private boolean            _keepRunning     =  true;
  /**
   * Used as the concurrency cap by the no-argument constructor.
   */
  private int                _maxConsumers    =  3;

  // constructor

  public MultiConsumerProcessor()
  {
    super();

    _queue = new MultiConsumerQueue(_maxConsumers);
  }

  public MultiConsumerProcessor(int iMaxConsumers)
  {
    super();

    _maxConsumers = iMaxConsumers;

    _queue = new MultiConsumerQueue(_maxConsumers);
  }

  public MultiConsumerProcessor(int iMaxConsumers , String sName)
  {
    super();

    _maxConsumers = iMaxConsumers;

    _queue = new MultiConsumerQueue(_maxConsumers);

    this.setName(sName);
  }

  // public methods

  public void startExtendedInfoThreadThrottle()
  {
    this.start();
  }

  // runnable overridden method

  public void run()
  {
    while (_keepRunning == true)
    {
      // Returns null instead of a runnable when the wait inside the queue is interrupted.
      Runnable runnable = (Runnable)_queue.get();

      if (null != runnable)
      {
        final Runnable r = runnable;

        Runnable releaser = new Runnable() {

          public void run() {

            try {
              r.run();
            } finally {
              // Runs in finally, so a runnable that throws still gives back its slot; otherwise
              // the active count would stay raised.
              _queue.release();
            }
          }
        };

        (new Thread(releaser)).start();
      }
    }
  }

  // public final methods

  public synchronized void put(Runnable aRunnable) { _queue.put(aRunnable); }

  /**
   * The flag is cleared before interrupting, so when the interrupted wait returns null the loop
   * condition fails and the thread ends.
   */
  public synchronized void interrupt() { _keepRunning = false; super.interrupt(); }

}
