package com.emc.navisphere.gui.common.utilities;

import java.util.Vector;

/********************************************************************************
** MultiConsumer Queue
**
** This class processes the incoming items (runnables) in a threadsafe manner
** allowing a specific number of consumers to process them.
********************************************************************************
*/
class MultiConsumerQueue
{
  // instance variable declaration

  private Vector           _items               = new Vector(50);
  private int              _maxConsumers        = 2;
  private int              _counter             = 0;

  private final int        THREADQUEUESIZE      = 500;

  // constructor

  public MultiConsumerQueue(int iMaxConsumers)
  {
    _maxConsumers = iMaxConsumers;
  }

  // public methods

  public synchronized void put(Object anObject)
  {
    _items.add(anObject);

    // put() and release() share one monitor. Each notify() wakes a single waiter.
    notify();
  }

  public synchronized Object get()
  {
    while(0 == _items.size())
    {
      try
      {
        wait();
      }
      catch (InterruptedException e)
      {
        // An interrupt while waiting gives null, not an item, so callers must treat null as no
        // work.
        return null;
      }
    }

    // _counter counts items handed out but not yet released. An item stays queued while all
    // _maxConsumers slots are taken.
    while( _counter == _maxConsumers)
    {
      try
      {
        wait();
      }
      catch (InterruptedException e)
      {
        return null;
      }
    }

    Object anObject = _items.remove(0);

    ++_counter;

    return anObject;
  }

  public synchronized void release()
  {
    --_counter;

    notify();
  }
}
