package com.emc.core.services.messageservice;

import com.emc.core.servicemgr.IFxService;

/**
 * Publisher AND subscriber Interface. Message Service
 * 
 * 
 */
public interface IFxMessageService extends IFxService
{
    /**
     * Default name of FxMessageService. Every constructor taking an ID replaces it, and startup
     * replaces it whenever props are given. It stays only with the no-argument constructor
     * followed by startup without props.
     */
    public static final String MESSAGE_SERVICE_NAME = "MessageService";
    
    
	/**
	 * Publishes a message onto the message services work Queue. Once a
	 * message has been added to the Q it can not be removed. The method
	 * returns immediately upon adding.
	 * @param message Message to publish onto the Message Service
	 * @return true if the message was added to the internal Message Queue otherwise false
	 */
    public boolean publishMessage(IFxMessage message);


    /**
     * Adds a message subscriber to the service. The subscriber will
     * only listen for messages from this category.
     * 
     * @param category the string representing the message Category
     * @param subscriber The message Subscriber object
     * 
     * @return True if the listener was added otherwise false
     */
    public boolean subscribe(String category, IFxMessageSubscriber subscriber);


    /**
     * Removes a message subscriber from the given category of the service.
     * 
     * @param category the string representing the message Category
     * @param subscriber The message Subscriber object
     * 
     * @return True if the listener was removed otherwise false
     */
    public boolean unSubscribe(String category, IFxMessageSubscriber subscriber);

    
    /**
     * Removes a message subscriber from any categorized listener.
     * 
     * @param subscriber The message Subscriber object
     * 
     * @return True if the listener was removed otherwise false
     */
    public boolean unSubscribe(IFxMessageSubscriber subscriber);
}
