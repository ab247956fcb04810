/*
 * Keeps a set of ISVCEventListener objects and dispatches events to them. Subclasses supply start,
 * progress and completion events, and fireEvent or _fireEvent delivers one event to each
 * registered listener in turn and returns it. Listeners may remove themselves while being called,
 * as WaitForJobCompletion does.
 */
package com.emc.navisphere.commapi.stateManagement.events;

import java.util.ArrayList;

import javax.swing.event.EventListenerList;

/**
 * Base class for all SVC classes that generate SVC events.
 */
public abstract class SVCEventProducer
{
	protected EventListenerList	_eventListeners	= null;

	protected SVCEventProducer()
	{
		_eventListeners = new EventListenerList();
	}

	public void addEventListener(ISVCEventListener listener)
	{
		if (listener != null)
		{
			// Prints a newline only when exactly one listener is present before this one is added.
			if (numberOfListeners() == 1)
			{
				System.out.print("\n");
			}

			synchronized (_eventListeners)
			{
				_eventListeners.add(ISVCEventListener.class, listener);
			}
		}
	}
	
	private String _getObjIdString(Object obj)
	{
		String fullStr = obj.getClass().getName();
		int index = fullStr.lastIndexOf('.');
		
		String str = Integer.toHexString(obj.hashCode());
		// Keeps the last four hex digits of the hash, so hash 0x1a2b3c4d on class Foo gives Foo
		// @3c4d.
		String hex = str.substring(str.length() - 4);

		hex = fullStr.substring(index + 1, fullStr.length()) + "  " + "@" + hex;
		return hex;
	}

	protected void _clearEventListeners()
	{
		synchronized (_eventListeners)
		{
			Object[] listeners = _eventListeners.getListenerList();
			int size = listeners.length;

			// The listener list holds class and listener in pairs, so each listener sits at an odd
			// index; removing builds a new array, leaving this snapshot intact while it is walked.
			for (int i = 0; i < size; i += 2)
			{
				ISVCEventListener listener = (ISVCEventListener) listeners[i + 1];
				removeEventListener(listener);
			}
		}
	}

	protected abstract SVCEvent _getCompletionEvent();

	protected abstract SVCEvent _getProgressEvent(int percent);

	protected abstract SVCEvent _getStartEvent();

	public void removeEventListener(ISVCEventListener listener)
	{
		if (listener != null)
		{
			synchronized (_eventListeners)
			{
				_eventListeners.remove(ISVCEventListener.class, listener);
			}
		}
	}

	public int numberOfListeners()
	{
		int size = 0;

		if (_eventListeners != null)
		{
			size = _eventListeners.getListenerList().length / 2;
		}
		return size;
	}

	public SVCEvent fireEvent(SVCEvent event)
	{
		return _fireEvent(event);
	}
	
	 protected SVCEvent _fireEvent(SVCEvent event)
	{
		if (event != null)
		{
			Object[] listeners;

			synchronized (_eventListeners)
			{
				listeners = _eventListeners.getListenerList();
			}

			// Listeners are notified outside the lock, using the snapshot
			for (int i = 0; i < listeners.length; i += 2)
			{
				ISVCEventListener listener = (ISVCEventListener) listeners[i + 1];
				listener.eventOccurred(event);
			}
		}
		// Returning the event lets the caller inspect what listeners set on it, such as a handled
		// flag.
		return event;
	}

	protected void _fireEvents(ArrayList eventList)
	{
		if (eventList != null)
		{
			int size = eventList.size();

			for (int pos = 0; pos < size; pos++)
			{
				SVCEvent event = (SVCEvent) eventList.get(pos);
				_fireEvent(event);
			}
		}
	}
}
