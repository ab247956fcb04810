package com.emc.core.services.messageservice;

import java.io.Serializable;

/**
 * Message to pass on the Message Queue Service. The user is encouraged to write
 * their own message by implementing this interface. Message IDs allow for high
 * peformence message listening.
 * 
 * 
 */
public interface IFxMessage extends Serializable
{
	/**
	 * Gets the message category
	 * @return The category of the message
	 */
    public String getCategory();
    
    /**
     * Gets the message ID
     * @return the ID of the message
     */
    public long getId();
    
    /**
     * Gets the message payload
     * 
     * @return The payload
     */
    public Object getPayload();
    

    /**
     * Description: This method is called by the message service dispatcher after 
     * the message is taken from the Queue and before the subscribers are informed.
     */
    public void onPrePublish();

    /**
     * Description: This method is called by the message service dispatcher after 
     * the subscribers have been informed, on the dispatch thread.
     */
    public void onPostPublish();
}
