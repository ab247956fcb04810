package com.emc.core.services.messageservice;

/**
 * <b>Default</b> Message Subscriber. Objects listening for messages of a
 * specific types should implement this interface.
 * <br><br>
 * 1. MESSAGE_SERVICE Thread Context The simplest and most efficient context
 * where the message is delivered in context of the Dispatcher. Expensive
 * blocking message processing can deteriorate the throughput of the service if
 * not careful.<br>
 * <br>
 * 2. ACTIVE_OBJECT Delivers each message on a thread of the thread service.<br>
 * <br>
 * 3. EDT Delivers each message on the Swing Event Dispatch Thread.<br>
 * <br>
 * 
 */
public interface IFxMessageSubscriber extends Comparable<IFxMessageSubscriber>
{
	public enum NOTIFICATION_THREAD_CONTEXT
	{
		/**
		 * Picks the thread that runs onProcessMessage. The dispatcher handles any value it does
		 * not list the same way as MESSAGE_SERVICE.
		 */
		MESSAGE_SERVICE, ACTIVE_OBJECT, EDT
	}

	/**
	 * An abstracted callback that is invoked when there is a match and a Message added
	 * to the service Queue. The Message Service uses the IFxMessageSubscriber's 
	 * getIDMask() to determine which Message to forward onto the Listener. The 
	 * forwarding of message occurs in the thread context given by getThreadContext()
	 * 
	 * @param message The dispatched message
	 */
	public abstract void onProcessMessage(IFxMessage message);
	
	
	/**
	 * A message is delivered only when getIDMask() & getId() is greater than 0.
	 */
	public long getIDMask();

	public NOTIFICATION_THREAD_CONTEXT getThreadContext();

	public int getPriority();

	/**
	 * Defines delivery order; the dispatcher sorts the subscribers with it before each dispatch.
	 */
	public int compareTo(IFxMessageSubscriber subscriber);
}
