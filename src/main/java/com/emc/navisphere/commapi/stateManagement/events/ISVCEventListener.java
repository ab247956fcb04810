package com.emc.navisphere.commapi.stateManagement.events;

import java.util.EventListener;

/**
 * Registered with an SVCEventProducer, which calls each listener in turn on the thread that fires
 * the event.
 */
public interface ISVCEventListener extends EventListener {
	/**
	 * <code>eventOccurred</code> is invoked in response to an event fired by
	 * the producer this listener is registered with. Note: this method should
	 * execute quickly - it will prevent any other ISVCEventListeners from
	 * being notified until it returns.
	 */
	public void eventOccurred(SVCEvent event);

}
