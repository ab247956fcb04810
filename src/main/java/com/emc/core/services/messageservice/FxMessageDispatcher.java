package com.emc.core.services.messageservice;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.IFxThreadService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;

import javax.swing.SwingUtilities;

/**
 * Runs one dispatch loop on a thread-service thread, taking messages from the service queue and
 * delivering them to matching subscribers in priority order.
 */
public final class FxMessageDispatcher implements IFxMessageDispatcher
{
    //
    //	Private Class Variables
    //        
    private volatile BlockingQueue<IFxMessage> _workQueue = null;
    private volatile Thread _messageServiceThread = null;
    private FxMessageService _messageService = null;
    
    
    //
    //	Logging
    //   
    private IFxCoreLogger _logger = null;
    

    
    public FxMessageDispatcher(FxMessageService messageService)
    {
        _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        
        
        if(_messageService == null)
        {
        }
        
        
        _messageService = messageService;
        // The service must already hold its queue when the dispatcher is created; a null queue is
        // refused below.
        _workQueue = _messageService.getQueue();
        
        //	Couldn't create a message dispatcher throw error        
        if(_workQueue == null)
        {
            throw new IllegalArgumentException();
        }

        
        // The service and queue fields must be set before the loop starts, because its constructor
        // reads the service name and run reads the queue. If the thread service is not found, the
        // error is logged and no loop runs, so queued messages stay undelivered.
        IFxThreadService threadService = (IFxThreadService)FxServiceFactory.getService("ThreadService");
        
        try
        {
            threadService.execute(new MessageServiceThread());
        }
        catch (NullPointerException nullExcep)
        {
            _logger.log(FxCoreLevel.ERROR, "ThreadService Null Error", nullExcep);
        }        
    }    
    

    /* (non-Javadoc)
     * @see com.emc.core.services.messageservice.IFxMessageDispatcher#shutDown()
     */
    public boolean shutDown()
    {
        boolean bShutDown = false;
        
        if(_workQueue != null)
        {
            //	signal the dispatch loop to stop
            _workQueue = null;
            // The thread reference is set only once run starts. The interrupt wakes it from take()
            // so it can see the null queue; a loop not yet started exits on its first check.
            if(_messageServiceThread != null)
            {
                //	terminate thread
                _messageServiceThread.interrupt();
            }

            //	done
            bShutDown = true;
            
        }
        
        return bShutDown;
    }


    /**
     * Informs the subscribers of the message category and of the "*" category
     * 
     * @param message The message to dispatch
     */
    protected void informListeners(IFxMessage message)
    {        
        if(message != null)
        {
        	peformPublisherPreCallBack(message);
        	
            // A fresh list lets sorting and iteration proceed without reordering the service's own
            // collections.
            ArrayList<IFxMessageSubscriber> listeners = new ArrayList<IFxMessageSubscriber>();
                        
            listeners.addAll(_messageService.getCategoryListeners(message.getCategory()));            
            listeners.addAll(_messageService.getCategoryListeners("*"));

            
            informListeners(message, listeners);

            // Runs after every subscriber call returns, but EDT and ACTIVE_OBJECT deliveries have
            // only been handed off by then.
            peformPublisherPostCallBack(message);            
        }
    }


    /**
     * Sorts the subscribers by priority and informs those whose ID mask matches the message ID
     * 
     * @param message The message to dispatch
     * @param listeners The subscribers to inform
     */
    private void informListeners(IFxMessage message, ArrayList<IFxMessageSubscriber> listeners)
    {
        if(message != null && listeners != null)
        {       
            try
            {
                // The sort is stable, so equal priorities keep category subscribers ahead of "*"
                // ones, each in subscription order. If sorting fails, the unsorted list is used.
                Collections.sort(listeners);
            }
            catch (Exception sortError)
            {
                _logger.log(FxCoreLevel.ERROR, "Message Dispatch Sort Error", sortError);
            }
         
            for(IFxMessageSubscriber subscriber: listeners)
            {                    
                // A match needs a common bit giving a positive result, so an ID of 0 reaches
                // nobody.
                if(subscriber != null && (subscriber.getIDMask() & message.getId()) > 0)
                {
                    informListener(subscriber, message);
                }        
            }
        }
    }

    
    /**
     * Delivers the message in the thread context requested by the subscriber
     * 
     * @param listener The subscriber
     * @param message The message to deliver
     */
    private void informListener(final IFxMessageSubscriber listener, final IFxMessage message)
    {
        if(listener != null && message != null)
        {
            try
            {
                // A null context throws here and is logged, so that subscriber receives nothing.
                switch(listener.getThreadContext())
                {
                    case EDT:
                        SwingUtilities.invokeLater(new Runnable()
                        {
                            public void run()
                            {                            
                                listener.onProcessMessage(message);
                            }
                        });
                        break;
                        
                    case ACTIVE_OBJECT:
                    	IFxThreadService threadService = (IFxThreadService)FxServiceFactory.getService("ThreadService");
                    	// Without a thread service, the message is not delivered to this
                    	// subscriber.
                    	if(threadService != null) {
                    		threadService.execute(new FxCoreNamedRunnable("Message Dispatcher::ACTIVE_OBJECT") {							
								@Override
    							public void run()
                            	{
                                	listener.onProcessMessage(message);
                            	} 
    						});    
                    	}                       	
                        break;
        
                    case MESSAGE_SERVICE:
                    default:
                        // Runs on the dispatch thread, so a slow subscriber delays every later
                        // message.
                        listener.onProcessMessage(message);
                        break;
                }
            }
            catch (Exception excep)
            {
                // Only exceptions thrown on the dispatch thread land here, so one failing
                // subscriber does not stop the others.
                _logger.log(FxCoreLevel.ERROR, "Message Dispatch Error", excep);
            }
        }        
    }
  

    /**
     * Calls the message's post publish callback
     * 
     * @param message The dispatched message
     */
    private void peformPublisherPostCallBack(IFxMessage message)
    {
        if(message != null)
        {            
            try
            {
                message.onPostPublish();
            }
            catch (Exception postPublishError)
            {
                _logger.log(FxCoreLevel.ERROR, "Message Post CallBack Error", postPublishError);
            }
        }
    }

    /**
     * Calls the message's pre publish callback
     * 
     * @param message The message about to be dispatched
     */
    private void peformPublisherPreCallBack(IFxMessage message)
    {
        if(message != null)
        {           
            try
            {
                // A failing pre-publish callback is logged and delivery still goes ahead.
                message.onPrePublish();
            }
            catch (Exception prePublishError)
            {
                _logger.log(FxCoreLevel.ERROR, "Message Pre CallBack Error", prePublishError);
            }
        }
    }

	
    /**
     * This the entrance of the Message Service Dispatch Thread. It is run
     * by the thread service.
     * 
     *
     */
    private  class MessageServiceThread extends FxCoreNamedRunnable
    {
    	public MessageServiceThread() {
    		super(_messageService.getName());
    	}
    	
        public void run()
        {      
            //  used for terminating the thread
            _messageServiceThread = Thread.currentThread();
            
            //  run until the dispatcher is shut down
            BlockingQueue<IFxMessage> workQueue;
            while((workQueue = _workQueue) != null)
            {            
                try
                {            
                    //  gets the next message, this waits until a message exists
                    IFxMessage message = workQueue.take();                                    
                    
                    //  dispatch any message that did not cause a thread interruption
                    if(message != null)
                    {
                        informListeners(message);                
                    }
                }
                catch (InterruptedException interruptError)
                {
                    //  Message will cause the thread to die or continue
                }
            }            
        }
    }
}
