package com.emc.clariion.svcframework.events;

import java.util.EventListener;

import javax.swing.event.EventListenerList;

/**
 * Extend the Swing EventListenerList to synchronize listener addition,
 * removal and access to the listener list.
 */

public class SynchronizedListenerList extends EventListenerList {

    public SynchronizedListenerList() {
        // Force initialization of the internal listener array
        getListenerList();
    }
    
    /**
     * Only the fetch holds the lock. Callers walk the returned array outside it, which works
     * because add and remove build a new array rather than edit it, so callers must never write
     * into it.
     */
    public Object[] getListenerList() {
        synchronized(this) {
            return super.getListenerList();
        }
    }
    
    public <T extends EventListener> T[] getListeners(Class<T> t)
      throws ClassCastException {
        synchronized(this) {
            return super.getListeners(t);
        }
    }
    
    /**
     * Locks on this list, the same monitor as getListenerList, so a fetch never sees a change half
     * made.
     */
    public <T extends EventListener> void add(Class<T> t, T l) {
        synchronized(this) {
            super.add(t, l);
        }
    }
    
    public <T extends EventListener> void remove(Class<T> t, T l) {
        synchronized(this) {
            super.remove(t, l);
        }
    }
}
