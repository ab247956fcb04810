/*
 * Keeps a lock-guarded list of ISVCEventListener objects and delivers events to each of them in
 * registration order, on the calling thread. Subclasses supply start, progress and completion
 * events and pass them to _fireEvent or _fireEvents. _fireEvent returns the event it was given, so
 * callers can look at it after the listeners have run.
 */
package com.emc.navisphere.commapi.stateManagement.events;

import java.util.ArrayList;

import javax.swing.event.EventListenerList;

public abstract class SVCEventProducer {
	/**
	 * EventListenerList stores class and listener pairs in one array, so listener i sits at index
	 * 2i+1.
	 */
	protected EventListenerList _eventListeners = null;

	protected SVCEventProducer() {
		_eventListeners = new EventListenerList();
	}

	public void addEventListener(ISVCEventListener listener) {
		if (listener != null) {
			if (numberOfListeners() == 1) {
				System.out.print("\n");
			}
			synchronized (_eventListeners) {
				_eventListeners.add(ISVCEventListener.class, listener);
			}
		}
	}
	/**
	 * Works on the array fetched before the loop; remove installs a new array, so removing
	 * listeners during the loop doesn't shift the indices being read, and the monitor is reentrant
	 * for removeEventListener.
	 */
	protected void _clearEventListeners() {
		synchronized (_eventListeners) {
			Object[] listeners = _eventListeners.getListenerList();

			for (int i = 0, len = listeners.length; i < len; i += 2) {
				removeEventListener((ISVCEventListener) listeners[i + 1]);
			}
		}

	}
	protected abstract SVCEvent _getCompletionEvent();
	protected abstract SVCEvent _getProgressEvent(int progress);
	protected abstract SVCEvent _getStartEvent();

	public void removeEventListener(ISVCEventListener listener) {
		if (listener != null) {
			synchronized (_eventListeners) {
				_eventListeners.remove(ISVCEventListener.class, listener);
			}
		}
	}

	public int numberOfListeners() {
		int number = 0;
		if (_eventListeners != null) {
			// Two slots per listener, so an array of length 6 means 3 listeners.
			number = _eventListeners.getListenerList().length / 2;
		}
		return number;
	}

	public SVCEvent _fireEvent(SVCEvent evt) {
		if (evt != null) {
			Object[] listeners;
			// Only the array fetch is locked, and listeners run outside the lock against that
			// array, so a listener added or removed during delivery takes effect from the next
			// event.
			synchronized (_eventListeners) {
				listeners = _eventListeners.getListenerList();
			}
			for (int i = 0; i < listeners.length; i += 2) {
				// broadcast notification to the listeners who are interested
				((ISVCEventListener) listeners[i + 1]).eventOccurred(evt);
			}
		}
		return evt;
	}

	protected void _fireEvents(ArrayList list) {
		if (list != null) {
			for (int i = 0, len = list.size(); i < len; ++i) {
				// Each element must be an SVCEvent or the cast throws; null elements are skipped
				// by _fireEvent.
				_fireEvent((SVCEvent) list.get(i));
			}
		}
	}
}
