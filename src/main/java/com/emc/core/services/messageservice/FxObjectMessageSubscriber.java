package com.emc.core.services.messageservice;

/**
 * This a specialized subscriber that listens specifically for a message with
 * this object as a payload.
 * 
 * 
 */
public abstract class FxObjectMessageSubscriber extends FxMessageSubscriber
{
	/**
	 * The object to filter for
	 */
	private Object _object = null;
	
	
	/**
	 * This method implements the abstract FxMessagesubscriber callback. Given
	 * that we are listening for any Message of this kind. We are interested
	 * only in the message with this as a payload. This method filters
	 * for (_object.equals(message.getPayload())). In the case there is a
	 * match we have abstraction to the payload object.
	 */
	@Override
	public final void onProcessMessage(IFxMessage message)
	{
		// equals is called on the filter object, so a null payload never matches. The dispatcher
		// applies the ID mask before this filter runs.
		if(message != null && _object.equals(message.getPayload()))
		{
			onProcessMessage(message, message.getPayload());
		}
	}
	

    /**
	 * This is an abstracted callback that is invoked when a message with
	 * the filter object as payload is dispatched.
	 * 
	 * @param message
	 *            The posted Message
	 * @param mPayload
	 *            The payload of the message
	 */
    public abstract void onProcessMessage(IFxMessage message, Object mPayload);


    /**
     * Create a new message subscriber for this specially payload.<br>
     * 
     * It listens to Any message with this object as a payload. It deliver
     * the message using
     * {@link #onProcessMessage(IFxMessage, Object)}.<br>
     * 
     * @param object The object to filter for
     */
    public FxObjectMessageSubscriber(Object object)
    {
        // Priority 0 is DEFAULT_PRIORITY.
        this(FxAbstractMessageMap.ALL_IDS_MASK, NOTIFICATION_THREAD_CONTEXT.MESSAGE_SERVICE, 0, object);
        
    }

    /**
     * Create a new message subscriber for this specially payload.<br>
     * 
     * It listens to a message specified (localMask) with this object as a
     * payload. It delivers the message using
     * {@link #onProcessMessage(IFxMessage, Object)}.<br>
     * 
     * @param localMask
     *            The mask to listen for
     * @param object The object to filter for
     */
    public FxObjectMessageSubscriber(long localMask, Object object)
    {
        // As with the other constructors, a null object throws here.
        this(localMask, NOTIFICATION_THREAD_CONTEXT.MESSAGE_SERVICE, 0, object);
    }

    /**
     * Create a new message subscriber for this specially payload.<br>
     * 
     * It listens to a message specified (localMask) with this object as a
     * payload. It delivers the message using
     * {@link #onProcessMessage(IFxMessage, Object)} and deliver
     * it with the appropriate ThreadContext.<br>
     * 
     * @param localMask
     *            The mask to listen for
     * @param object The object to filter for
     */
    public FxObjectMessageSubscriber(long localMask, NOTIFICATION_THREAD_CONTEXT context, Object object)
    {
        this(localMask, context, 0, object);
    }

    /**
     * Create a new message subscriber for this specially payload.<br>
     * 
     * It listens to a message specified (localMask) with this object as a
     * payload. It delivers the message using
     * {@link #onProcessMessage(IFxMessage, Object)} and deliver
     * it with the appropriate ThreadContext.<br>
     * 
     * @param localMask
     *            The mask to listen for
     * @param object The object to filter for
     */
    public FxObjectMessageSubscriber(long localMask, NOTIFICATION_THREAD_CONTEXT context, int priority, Object object)
    {
        super(localMask, context, priority);
        
        _object = object;
        
        // Checked after the super call because Java requires that call to come first. A null
        // filter would make every equals call in onProcessMessage fail.
        if(_object == null)
        {
           throw new IllegalArgumentException();
        }
    }

    
    /**
     * This method returns the filter object of the subscriber
     * 
     * @return The subscriber filter object
     */
    public Object getObject()
    {
        return _object;
    }    
}
