package com.emc.core.services.messageservice;

/**
 * A base MessageListener. The default NOTIFICATION_THREAD_CONTEXT of this class
 * is MESSAGE_SERVICE. The default notification listener ID mask implementation
 * will notify on any message.
 * 
 *
 */
public abstract class FxMessageSubscriber implements IFxMessageSubscriber
{
	
	/**
	 * Thread context for notification
	 */
    private NOTIFICATION_THREAD_CONTEXT _ThreadContext;
    
	/**
	 * MASK for the IDs to listen for
	 */
    private long _lMask;
    
	/**
	 * Default Priority level of the subscriber: 0 
	 */
    public static final int DEFAULT_PRIORITY = 0;        
	
	/**
	 * Default Early Priority level of the subscriber: 1
	 */
    public static final int DEFAULT_EARLY_PRIORITY = 1;        
	
	/**
	 * Default Late Priority level of the subscriber: -1
	 */
    public static final int DEFAULT_LATE_PRIORITY = -1;    
   
	/**
	 * Priority Variable
	 */
	private int _nPriority = DEFAULT_PRIORITY;    
   

	
    
	/**
	 * Subscriber constructor initiates these contexts/listener by:<br>
	 * Receives all messages with MESSAGE_SERVICE NOTIFICATION_THREAD_CONTEXT and 
	 * the Default Level Priority
	 */
    public FxMessageSubscriber()
    {
        // ALL_IDS_MASK matches every positive ID.
        this(FxAbstractMessageMap.ALL_IDS_MASK, NOTIFICATION_THREAD_CONTEXT.MESSAGE_SERVICE, DEFAULT_PRIORITY);
    }

    

	/**
	 * Subscriber constructor initiates these contexts/listener by:<br>
	 * Receives all the messages specified by the mask with MESSAGE_SERVICE NOTIFICATION_THREAD_CONTEXT and 
	 * the Default Level Priority
     * 
     * @param mask The ID mask to listen for
     * 
     */
    public FxMessageSubscriber(long mask)
    {
        this(mask, NOTIFICATION_THREAD_CONTEXT.MESSAGE_SERVICE, DEFAULT_PRIORITY);
    }


	/**
	 * Subscriber constructor allowing override of the NOTIFICATION_THREAD_CONTEXT by:<br>
	 * Receives all the messages specified by the mask with the specific NOTIFICATION_THREAD_CONTEXT and 
	 * the DEFAULT_PRIORITY level
     * 
     * @param mask The ID mask to listen for
	 * @param context The thread context of which to deliver the message
     * 
     */
    public FxMessageSubscriber(long mask, NOTIFICATION_THREAD_CONTEXT context)
    {
        this(mask, context, DEFAULT_PRIORITY);
    }

    

	/**
	 * Subscriber constructor that determines the NOTIFICATION_THREAD_CONTEXT and PRIORITY <br>
	 * Receives all the messages specified by the mask with the specific NOTIFICATION_THREAD_CONTEXT and 
	 * the an integer priority level using DEFAULT_PRIORITY levels specified in {@link FxMessageSubscriber}
     * 
     * @param mask The ID mask to listen for
	 * @param context The thread context of which to deliver the message
	 * @param nPriority Priority of message delivery
     * 
     */
    public FxMessageSubscriber(long mask, NOTIFICATION_THREAD_CONTEXT context, int nPriority)
    {
        // No argument is checked. A null context makes the dispatcher log an error and skip
        // delivery to this subscriber.
        _lMask = mask;
        _ThreadContext = context;
        _nPriority = nPriority;
    }
    

    public abstract void onProcessMessage(IFxMessage message);


  
    /**
     * Returns the mask value
     */
    public long getIDMask()
    {
        return _lMask;
    }

    
	/**
     * Returns the thread context to which a payload will be delivered to
     */
    public NOTIFICATION_THREAD_CONTEXT getThreadContext()
    {
        return _ThreadContext;
    }    

    
    /**
     * Returns the assign priority of the subscriber. Default is DEFAULT_PRIORITY 0
     */
	public int getPriority()
    {
        return _nPriority;
    }
	
	/**
	 * Simple comparison of the subscriber priority values, higher priorities first
	 */
	public int compareTo(IFxMessageSubscriber subscriber)
    {
        int compare = 0;
        
        if(subscriber != null)
        {
            // The reversed comparison gives descending order, so priorities 1, 0 and -1 are
            // delivered in that order. DEFAULT_EARLY_PRIORITY subscribers are therefore informed
            // first. A null argument compares as equal.
            compare = Integer.valueOf(subscriber.getPriority()).compareTo(this.getPriority());
        }
        
        return compare;    
    }
	
}
