package com.emc.core.services.messageservice;

/**
 * The {@code FxBlockingMessage} class implements a simple blocking message.
 * {@link #publishMessage(IFxMessageService)} blocks the calling thread until
 * the message has been dispatched and onPostPublish() has been called.
 * 
 * 
 */
public class FxBlockingMessage extends FxMessage
{
    
	//
	//	Version UID Method ID
	//				
	private static final long serialVersionUID = 7220637712174938436L;

	/**
	 * Constructor taking in the category Id, message
	 * @param category The category of the message
	 * @param id The ID of the message
	 * @param payload The payload  
	 */
    public FxBlockingMessage(String category, long id, Object payload)
    {
        super(category, id, payload);
    }

    /**
     * Constructor taking in the Category ID as well as the messages
     * @param category The Category of the message
     * @param id The msg ID
     */
    public FxBlockingMessage(String category, long id)
    {
        super(category, id);
    }


    /**
     * Publishes this message on the given service and waits until it has been dispatched.
     * 
     * @param messageService The service to publish on
     */
	public final synchronized void publishMessage(IFxMessageService messageService)
    {
        // Must not be called on the dispatch thread of the same service, since that thread would
        // then wait for a dispatch only it can perform.
        if(messageService == null)
            throw new IllegalArgumentException();
        
        // only wait when the message was queued, otherwise no dispatch will wake us
        if(!messageService.publishMessage(this))
            return;
        
        try
        {
            // This monitor is held from before publishing, so onPostPublish cannot notify until
            // this wait has released it. Any exception, including an interrupt, ends the wait and
            // returns.
            wait();
        }
        catch (Exception e)
        {
            // keep the interrupt status for the caller
            if(e instanceof InterruptedException)
                Thread.currentThread().interrupt();
        }
    }

    /* (non-Javadoc)
     * @see com.emc.core.services.messageservice.FxMessage#onPostPublish()
     */
    @Override
	public final synchronized void onPostPublish()
    {
        // Runs on the dispatch thread once the subscribers have been called. EDT and ACTIVE_OBJECT
        // subscribers may not yet have processed the message at this point.
        notify();
    }       
}
