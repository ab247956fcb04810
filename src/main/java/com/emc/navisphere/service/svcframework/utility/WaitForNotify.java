package com.emc.navisphere.service.svcframework.utility;

import java.util.Observable;
import java.util.Observer;

/**
 * Wait for notification from an observable object, and save the notification
 * object.  Release the notifying thread once the update is received.
 */
public class WaitForNotify implements Observer {
  private boolean _isDone = false;
  private Object _update = null;

  public WaitForNotify() {
  }

  /**
   * Resets for another wait. The object must be registered as an observer again to receive
   * anything.
   */
  public void clear() {
    _isDone = false;
    _update = null;
  }

  public Object getUpdate() throws InterruptedException {
    waitFor();
    return _update;
  }

  /**
   * Removes itself from the notifying Observable, so that source delivers at most one update to
   * it.
   */
  public synchronized void update(Observable obj, java.lang.Object arg) {
    if ((obj != null) && (obj instanceof Observable)) {
      obj.deleteObserver(this);
    }
    _update = arg;
    _isDone = true;
    notify();
  }

  public synchronized boolean getDone(){
    return _isDone;
  }

  /**
   * The loop guards against spurious wakeups. It returns at once if the update has already
   * arrived.
   */
  public synchronized void waitFor() throws java.lang.InterruptedException {
    while(!_isDone ) {
      wait();
    }
  }
}
