package com.emc.clariion.svcframework.ObjectBroker.bean;

import com.emc.clariion.svcframework.events.SynchronizedListenerList;
import com.emc.navisphere.service.svcframework.utility.Logger;

public class ObjectControl 
{
  //
  // Listener lists.
  //
  private SynchronizedListenerList _listenerList = new SynchronizedListenerList();

  //
  // The Object Created listeners.
  //
	public void addObjectCreatedListener(IObjectCreatedListener l)
	{
		_listenerList.add(IObjectCreatedListener.class, l);
	}

   /** Remove an object created listener from the ObjectControl. */
	public void removeObjectCreatedListener(IObjectCreatedListener l)
	{
		_listenerList.remove(IObjectCreatedListener.class, l);
	}

	protected void fireObjectCreated(Object object, Object data)
	{
		// Look our for listeners.
		// The event is only created once a listener is found.
		ObjectCreatedEvent event = null;
		Object[] listeners = _listenerList.getListenerList();

		// Listeners are stored as pairs of a listener class and then the listener. Stepping by two
		// from the end visits each class slot, so listeners are called in reverse order of adding.
		for (int i = listeners.length-2; i >= 0; i-=2)
		{
			if (listeners[i] == IObjectCreatedListener.class) {
				if (event == null)
					event = new ObjectCreatedEvent(object, data);
				
				// A listener that throws is logged and does not stop the remaining listeners from
				// being notified.
				try {
					((IObjectCreatedListener)listeners[i+1]).objectCreated(event);
				} catch (Exception e) {
					Logger.report(e);
				}
			}
		}
   }

}
