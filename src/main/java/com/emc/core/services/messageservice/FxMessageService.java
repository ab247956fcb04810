package com.emc.core.services.messageservice;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.IFxServiceManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Default Message Service linked work Queue. This Service uses a
 * {@link LinkedBlockingQueue} by default with a capacity of Integer.MAX_VALUE
 * which may lead to Out Of Memory (OOM). The user can choose a bounded
 * capacity or supply an alternative queue.
 * 
 * 
 */
public final class FxMessageService implements IFxMessageService
{
	//
	//	WorkQueue
	//
    private BlockingQueue<IFxMessage> _workQueue = null;
    
    //
    //	Service Name
    //
    private String _strServiceName = MESSAGE_SERVICE_NAME;
    
    //
    //	Listener Categories
    //
    private HashMap<String, Collection<IFxMessageSubscriber> > _categoryMap = new HashMap<String, Collection<IFxMessageSubscriber> >();
    
    //
    //	Message Dispatcher
    //
    private IFxMessageDispatcher  _messageDispatcher = null;
       
    //
    //	FxCore Logging
    //
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
    
    //
    //	Debug Switch
    // 
    protected static final boolean _bDebug = false;   

    
    /**
     * Creates the service with a linked work Queue that will grow till
     * out of memory occurs.
     */
    public FxMessageService(String strServiceID)
    {
    	// A capacity of Integer.MAX_VALUE leaves the queue effectively unbounded.
    	this(Integer.MAX_VALUE, strServiceID);
    }
    
    
	/**
	 * Message Service  message buffer limit
	 * @param bufferLimit The limit of the Message Service Buffer
	 */
    public FxMessageService(int bufferLimit, String strServiceID)
    {
    	// LinkedBlockingQueue rejects a bufferLimit of 0 or less with IllegalArgumentException.
    	this(new LinkedBlockingQueue<IFxMessage>(bufferLimit), strServiceID);
    } 
    
    

	/**
	 * Message Service and Message Dispatcher work Queue
	 * @param workQueue Queue instance to use for message buffering
	 */
    public FxMessageService(BlockingQueue<IFxMessage> workQueue, String strServiceID)
    {    	
    	if(workQueue == null || strServiceID == null)
    	{
    		throw new IllegalArgumentException();
    	}
    	else
    	{
    		// Queue and name are assigned before the dispatcher is created. The dispatcher reads
    		// the queue at once and its thread reads the name.
    		_workQueue = workQueue;
    		_strServiceName = strServiceID;
    		
    		//	Create a message dispatcher
    		//	(Passing the Instance of the class before the type has been 
    		//	completely constructed (inside the constructor))
    		_messageDispatcher = createMessageDispatcher() ;    		
    	}
    }
    
    
    /**
     * The work Queue is created in startup()
     */
    public FxMessageService() 
    {
    }


    /* (non-Javadoc)
     * @see com.emc.core.servicemgr.IFxService#startup(com.emc.core.servicemgr.IFxServiceManager, java.util.Map)
     */
    public synchronized void startup(IFxServiceManager  mgr, Map<String, String> props)
    {           
        int nMsgLimit = Integer.MAX_VALUE;
        
        if(props != null)
        {
            // When props are given without "serviceID", the current name is kept.
            String strServiceID = props.get("serviceID");
            if(strServiceID != null)
                _strServiceName = strServiceID;
            String strLimit = props.get("limit");
            
            if(strLimit != null)
                try
                {
                    // An unparsable limit, or one of 0 or less, is logged and the unbounded
                    // default is kept.
                    int nParsed = Integer.parseInt(strLimit);
                    if(nParsed > 0)
                        nMsgLimit = nParsed;
                    else
                        _logger.log(FxCoreLevel.WARNING, "MessageService::startup invalid limit value: " + strLimit);
                }
                catch (Exception excep)
                {
                    _logger.log(FxCoreLevel.WARNING, "MessageService::startup invalid limit value", excep);
                }                          
        }
        
        // The queue is built before the dispatcher, which throws IllegalArgumentException when the
        // queue is null.
        _workQueue = new LinkedBlockingQueue<IFxMessage>(nMsgLimit);
        
        //	Create a message dispatcher
		_messageDispatcher = createMessageDispatcher() ;         
    }  


    /* (non-Javadoc)
     * @see com.emc.core.services.messageservice.IFxMessageService#getName()
     */
    public synchronized String getName()
    {
        return _strServiceName;
    }    


    /**
     * Creates any message dispatcher for this service
     * 
     * @return The message dispatcher
     */
    private IFxMessageDispatcher createMessageDispatcher()
    {
    	return new FxMessageDispatcher(this);
    }

    
    /**
     * Returns the work Queue To the Message Service.
     * 
     * @return The Queue or null if the startup hasn't been called or shutdown has been called
     */
    protected BlockingQueue<IFxMessage> getQueue()
    {
        return _workQueue;
    }


    /* (non-Javadoc)
     * @see  com.emc.core.services.messageservice.IFxMessageService#shutDown()
     */
    public synchronized void shutDown()
    {
        if(_workQueue != null)
        {
            // The finally block nulls the queue even if a step throws. From then on, publishing,
            // subscribing and unsubscribing all return false.
            try
            {
                if(_logger.isLoggable(FxCoreLevel.FINE))
                    _logger.log(FxCoreLevel.FINE, "Message Service Shutting Down: "+getName());
                
                if(_messageDispatcher != null)
                {
                    // The dispatcher is stopped first so it takes nothing more from the queue
                    // being cleared. Messages still queued are dropped undelivered.
                    _messageDispatcher.shutDown();
                }
                
                //  clean up any leftover message     
                _workQueue.clear();
                
                if(_categoryMap != null)
                    _categoryMap.clear();
            }
            finally
            {                
                //  lets the GC collect this queue   
                _workQueue = null;                
            }            
        }
    }


	/**
	 * Publishes a message onto the message services work Queue. Once a
	 * message has been added to the Q it can not be removed. The method
	 * returns immediately upon adding.
	 * @param message Message to publish onto the Message Service
	 * @return true if the message was added to the Q otherwise false
	 */
    public boolean publishMessage(IFxMessage message)
    {
        boolean bPublished = false;
        
        // Returns false before startup, after shutDown, or for a null message or category. Not
        // synchronized; the queue handles concurrent offers.
        BlockingQueue<IFxMessage> workQueue = _workQueue;
        if(message != null && workQueue != null && message.getCategory() != null)
        {
            // offer never blocks. When a bounded queue is full it returns false and the message is
            // dropped.
            bPublished = workQueue.offer(message);
            
 

            // Logged whether or not offer succeeded.
            if(_logger.isLoggable(FxCoreLevel.INFO))
            	_logger.log(FxCoreLevel.INFO, "Message Service Publish: "+message.toString());            
        }
        
        return bPublished;
    }


    /**
     * Returns a list of categories specific listeners
     * 
     * @param strCategory the category string. The "*" category
     *            holds the subscribers to all categories.
     * 
     * @return A list of category specific subscribers
     */
    protected synchronized Collection<IFxMessageSubscriber> getCategoryListeners(String strCategory)
    {
        // Any lookup, even of an unknown category, stores an empty Vector, so the map keeps every
        // category ever asked for. The live collection is returned, so adding to it changes
        // subscriptions.
        Collection<IFxMessageSubscriber> categoryListeners = _categoryMap.get(strCategory);
        
        if(categoryListeners == null)
        {
            categoryListeners = new Vector<IFxMessageSubscriber>();
            _categoryMap.put(strCategory, categoryListeners);
        }
        
        return categoryListeners;
    }


    /* (non-Javadoc)
     * @see com.emc.core.services.messageservice.IFxMessageService#subscribe(java.lang.String, com.emc.core.services.messageservice.IFxMessageSubscriber)
     */
    public synchronized boolean subscribe(String strCategory, IFxMessageSubscriber messageSubscriber)
    {
        boolean bAdded = false;
        
        if(_workQueue != null && messageSubscriber != null && strCategory != null)
        {
            Collection<IFxMessageSubscriber> categorySubscribers = getCategoryListeners(strCategory);
            
            // A subscriber already in the category is not added again, and false is returned.
            if(!categorySubscribers.contains(messageSubscriber))
            {
                bAdded = categorySubscribers.add(messageSubscriber);
            }
        }
        
        return bAdded;
    }


    /* (non-Javadoc)
     * @see com.emc.core.services.messageservice.IFxMessageService#unSubscribe(java.lang.String, com.emc.core.services.messageservice.IFxMessageSubscriber)
     */
    public synchronized boolean unSubscribe(String category, IFxMessageSubscriber subscriber)
    {
        boolean bRemoved = false;
        
        if(_workQueue != null && subscriber != null && category != null)
        {
            // Removing from an unknown category creates its empty entry and returns false.
            Collection<IFxMessageSubscriber> listeners = getCategoryListeners(category);
            
            bRemoved = listeners.remove(subscriber);
        }
        
        return bRemoved;
    }
    

    /* (non-Javadoc)
     * @see com.emc.core.services.messageservice.IFxMessageService#unSubscribe(com.emc.core.services.messageservice.IFxMessageSubscriber)
     */
    public synchronized boolean unSubscribe(IFxMessageSubscriber subscriber)
    {
        boolean bRemoved = false;
        
        if(_workQueue != null && subscriber != null)
        {
            // Removes the subscriber from every category, "*" included, and returns true if any
            // held it.
            Collection<Collection<IFxMessageSubscriber> > subscriberList = _categoryMap.values();
           
            for(Collection<IFxMessageSubscriber> subscribers : subscriberList)
            {
                if(subscribers.remove(subscriber))
                    bRemoved = true;
            }
        }
        
        return bRemoved;
    }
}
