package com.emc.core.services.messageservice;

/**
 * Message Distributor. The message distributor takes the messages from the
 * message service queue and dispatches them to the subscribers registered
 * with the Message Service.
 * 
 * 
 */
public interface IFxMessageDispatcher
{
	/**
	 * This method is called by the message service in order to shutdown the dispatcher
	 * @return true if the dispatcher has been shutdown
	 */
    public boolean shutDown();
}
