/*
 * Wraps each EventListenerList access in a lock on this list, so adds and removes from different
 * threads do not interleave. The fire methods in EventProcessing take the array from
 * getListenerList, then walk it in class/listener pairs outside the lock. EventListenerList
 * replaces its array rather than changing it in place, so that array does not change during the
 * walk.
 */
package com.emc.clariion.framework.events;

import java.util.EventListener;

import javax.swing.event.EventListenerList;

/**
 * An EventListenerList whose access methods are synchronized
 * so it can be used from multiple threads.
 */
public class SynchronizedListenerList extends EventListenerList {

    public SynchronizedListenerList(){
        getListenerList();
    }

    public Object[] getListenerList() {
        synchronized (this) {
            return super.getListenerList();
        }
        
    }

    @SuppressWarnings("unchecked")
	public<T extends EventListener> T[] getListeners(Class<T> t) throws ClassCastException {
        synchronized (this) {
            return super.getListeners(t);
        }
    }

    public<T extends EventListener> void add(Class<T> t, T l){
        synchronized (this) {
            super.add(t,l);
        }
    }

    public<T extends EventListener> void remove(Class<T> t, T l){
        synchronized (this) {
            super.remove(t,l);
        }
    }
}
