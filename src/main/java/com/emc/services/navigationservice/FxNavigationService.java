package com.emc.services.navigationservice;

import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxBlockingMessage;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.services.debugservice.IFxDebugService;
import com.emc.services.ipcservice.IFxIPCPayload;

import java.util.Map;

/**
 * This is the implementation of the interface IFxNavigationService. It basically
 * implements the scope navigation service and provides a navigation stack 
 * interface to all the controllers and components pugged into the GUITK.
 */

public final class FxNavigationService implements IFxNavigationService
{
    private IFxServiceManager       _serviceMgr             = null;
    private FxNavigationStack     		_navStack               = null;
    private IFxMessageService       _msgService             = null;

    /**
     * The listeners are created with the service, so the instances subscribed in startup are the
     * same ones removed in shutDown.
     */
    private NavigationMessageListener   _navigationListener  = new NavigationMessageListener();
    private IPCMessageListener  _ipcListener     = new IPCMessageListener();
    

    /**
     * This method clears the navigation stacks without firing a navigation request.
     * @see com.emc.services.navigationservice.IFxNavigationService#clear()
     */
    public void clear()
    {
        if(null != _navStack)
        {
            // Only the backward and forward lists are emptied. The current item stays, and no
            // message is published.
            _navStack.clear();
        }
    }
    
    /**
     * This method retrieves the current navigation information. If there's no navigation 
     * stack or there's nothing on the navigation stack return null. Otherwise it invokes   	 
     * the FX navigation stack's getCurItem() method to get the current navigation information.
     * See FxNavigationStack.getCurItem()
     * @see com.emc.services.navigationservice.IFxNavigationService#getCurrentItem()
     */
    public FxNavigationInformation getCurrentItem()
    {
        // Null before startup and after shutDown.
        if(null != _navStack)
        	return _navStack.getCurItem();
        
        return null;
    }
    
    /**
     * This method retrieves items going backward in the navigation stack.  If there's no  
     * navigation stack it returns null. Otherwise it invokes the FX navigation stack's
     * getBackwardItems() method to retrieve the list of backward navigation information.
     * See FxNavigationStack.getBackwardItems()
     * @see com.emc.services.navigationservice.IFxNavigationService#getBackwardItems()
     */
    public FxNavigationInformation[] getBackwardItems()
    {
        if(null != _navStack)
        	return _navStack.getBackwardItems();
        
        return null;
    }

    /**
     * This method retrieves items going forward in the navigation stack. If there's no 
     * navigation stack it returns null. Otherwise it invokes the FX navigation stack's
     * getForwardItems() method to retrieve the list of forward navigation information.
     * See FxNavigationStack.getForwardItems()
     * @see com.emc.services.navigationservice.IFxNavigationService#getForwardItems()
     */
    public FxNavigationInformation[] getForwardItems()
    {
        if(null != _navStack)
        	return _navStack.getForwardItems();
        
        return null;
    }


    /**
     * This method starts up the navigation service by setting up the appropriate message 
     * subscriptions, adding a navigation debug panel and then saves a reference to the 
     * Service Manager.
     * 
     * @param  serviceManager    The refernce to the service manager for this implementation.
     * @param  configurationMap  The configuration map for this implementation.
     */
    public void startup(IFxServiceManager serviceManager, Map<String,String> configurationMap)
    {
        // setup the message service
        _serviceMgr = serviceManager;
        if(null != _serviceMgr)
        {
        	_msgService = (IFxMessageService)_serviceMgr.getService("MessageService");
        	// Without a message service nothing is subscribed and _msgService stays null.
        	if (null != _msgService)
        	{
        	    // subscribe to Navigation messages.
        	    _msgService.subscribe(FxNavigationMessageMap.CATEGORY, _navigationListener);
        	    
        	    //subscribe to IPC messages.
        	    _msgService.subscribe("IPCMessageMap", _ipcListener);
        	}
        	
        	// add a debug panel for the navigation services.
        	IFxDebugService debugService = (IFxDebugService)serviceManager.getService("DebugService");
        	// The panel subscribes to NAVIGATE itself when it is initialized.
        	debugService.addDebugPanel(new FxNavigationDebugPanel());        
        }
   
        // setup the navigation stack up.
        if(null == _navStack)
        {
            // The stack is made even without a service manager; an existing stack and its history
            // are kept if startup runs again.
            _navStack = new FxNavigationStack();
        }
    
    }

    /**
     * This method unsubscribes from all the messages that the navigation service
     * is subscribed to. If the navigation stack is not null - releases all the 
     * resources that the navigation stack is holding.
     * 
     * @see com.emc.core.servicemgr.IFxService#shutDown()
     */
    public void shutDown()
    {
        if(null != _navStack)
        {
        	// This is guarded by the stack, which is nulled below, so a second shutDown does
        	// nothing.
        	if (null != _msgService)
        	{
        	    _msgService.unSubscribe(_navigationListener);
        	    _msgService.unSubscribe(_ipcListener);
        	}
            _navStack.clear();
            _navStack = null;
        }
    }

    /**
     * This returns the name of the service - "NavigationService" - which is also the
     * name of this service class. This is defined in the IFxNavigationService interface.
     * @return String
     * @see IFxNavigationService#NAVIGATION_SERVICE_NAME
     */
    public String getName()
    {
        return NAVIGATION_SERVICE_NAME;
    }
    

   /**
     * This method navigates to a particular scope indicated by the navigation 
     * information passed as argument. The following happens: 
     * 1. calls _navigationAdvanceRequest for the navigationInformation, which 
     *		advances the navigation stack if it differs from the current item.
     * 2. If no navigation information was passed, the current item is used.
     * 3. Publishes a blocking navigation message with the navigation information
     *		as payload.
     * See IFxMessageService.publishMessage()
     * @see com.emc.services.navigationservice.IFxNavigationService#navigateToScope(com.emc.services.navigationservice.FxNavigationInformation)
     */
    public void navigateToScope(FxNavigationInformation navigationInformation)
    {
    	// A null argument skips advancing and republishes the current location.
    	if(null != navigationInformation)
    	    navigationInformation = _navigationAdvanceRequest(navigationInformation);
        
    	if(null == navigationInformation)
    	    navigationInformation = _navStack.getCurItem();
    	
    	if (null != navigationInformation)
    	{
    	    if (navigationInformation instanceof FxNavigationInformation)
        	{
        	    // Publish the navigation information. 
        		FxBlockingMessage msg = new FxBlockingMessage(FxNavigationMessageMap.CATEGORY, FxNavigationMessageMap.NAVIGATE, navigationInformation);
                msg.publishMessage(_msgService);
        	}
        }
    }
    
    /**
     * This method adds the navigation information to the navigation stack.  If the 
     * incoming navigationInformation argument is not null and is different from the 
     * current navigation information, it calls the navigation stack's advance method 
     * with this navigation information. Then it returns the navigationInformation 
     * passed in.
     * 
     * See FxNavigationStack.getCurItem()
     * See FxNavigationStack.advance()
     * 
     * @return FxNavigationInformation
     * 
     * @param  navigationInformation    The navigation information object.
     */
    private FxNavigationInformation _navigationAdvanceRequest(FxNavigationInformation navigationInformation)
    {
        // get the most recent navigation request.
        FxNavigationInformation oldLocation = _navStack.getCurItem();
            
       	if(null != navigationInformation)
       	{
       	    // Requesting the current location again neither duplicates it in history nor clears
       	    // the forward list, but it is still returned and republished. With no current item,
       	    // equals(null) is false, so the first request always advances.
       	    if(!navigationInformation.equals(oldLocation))
       	    {
       	        _navStack.advance(navigationInformation);    
       	    }
       	}
       	
       	// This is always the argument, never the stack's item, so callers fall back to getCurItem
       	// only when they passed null.
       	return navigationInformation;
    }
    
    /**
     * This method determines if there are navigation items that exist behind the current 
     * navigation stack's position. It first checks to see if there's a navigation stack 
     * and if it does and there are backward navigation items it is a true event for this 
     * method. Otherwise, it would return a false. 
     * 
     * See FxNavigationStack.getBackwardItems()
     * 
     * @return boolean
     */
    public boolean hasBackwardItems()
    {
        boolean result = false;
        // True only when a stack exists and its backward list has entries; each getBackwardItems
        // call builds a new array.
        if(null != _navStack && 
           _navStack.getBackwardItems() != null && 
           _navStack.getBackwardItems().length > 0)
        {
            result = true;
        }
        
       	return result;
    }
    
    /**
     * This method checks if there are navigation items after our current position in 
     * the navigation stack. It looks at whether there is a navigation stack and if there 
     * is also a forward navigation stack and array the resultant return is a true event
     * for this method otherwise it would return a false.
     * 
     * See FxNavigationStack.getForwardItems()
     * 
     * @see com.emc.services.navigationservice.IFxNavigationService#hasForwardItems()
     */
    public boolean hasForwardItems()
    {
        boolean result = false;    
        // Same rule as hasBackwardItems, applied to the forward list.
        if(null != _navStack && 
           _navStack.getForwardItems() != null && 
           _navStack.getForwardItems().length > 0)
        {
            result = true;
        }
        
       	return result;
    }
    
    /**
     * This is a private class for handling the navigation messages. This class 
     * is derived from the FxMessageSubscriber class and has the 
     * navigation message maps passed on a navigation message is received.
     */
    private final class NavigationMessageListener extends FxMessageSubscriber
    {   
    	/**
    	 * Constructor.
    	 * This method calls the super constructor with the mask of the
    	 * navigation request messages: backward, forward and advance.
    	 */
        public NavigationMessageListener()
        {
            // The mask is 2 | 4 | 8 = 14. NAVIGATE (1) must stay out: a message with any other id
            // skips every branch below and is republished as NAVIGATE with its own payload, so
            // receiving NAVIGATE here would repeat forever.
            super(FxNavigationMessageMap.NAVIGATE_BACKWARD_REQUEST
                    | FxNavigationMessageMap.NAVIGATE_FORWARD_REQUEST
                    | FxNavigationMessageMap.NAVIGATE_ADVANCE_REQUEST);
        }
        
        /**
         * This handles messages dispatches to the navigation service.
         * We are handling : 
         * Request to advance to a new location                 (FxNavigationMessageMap.NAVIGATE_ADVANCE_REQUEST)
         * Request to go to the back scope in the stack         (FxNavigationMessageMap.NAVIGATE_BACKWARD_REQUEST)
         * Request to go to the forward scope in the stack      (FxNavigationMessageMap.NAVIGATE_FORWARD_REQUEST)
         * @param message   The message to be processed by the NavigationService
         */
        public synchronized void onProcessMessage(IFxMessage message)
        {
            if(null != message)
            {
                long    msgID               = message.getId();
                Object  userData            = message.getPayload();
                
                if (FxNavigationMessageMap.NAVIGATE_ADVANCE_REQUEST == msgID)
                {
                    // A payload of another type publishes nothing; a null payload falls back to
                    // the current item below.
                    if (null != userData && userData instanceof FxNavigationInformation)
                    {
                    	FxNavigationInformation  nav = (FxNavigationInformation)userData;
                    	userData = _navigationAdvanceRequest(nav);
                    }
                }
                else if (FxNavigationMessageMap.NAVIGATE_BACKWARD_REQUEST == msgID) 
                {
                	// goBackward returns null when it could not move, for example with an empty
                	// history or only skipped entries. The current item is then published instead.
                	userData = _navStack.goBackward();
                }
                else if (FxNavigationMessageMap.NAVIGATE_FORWARD_REQUEST == msgID)
                {            		
                	userData = _navStack.goForward();
                }
                	
                if(null == userData)
                {
                	// Every request therefore yields a NAVIGATE for wherever the stack stands,
                	// unless there is no current item at all.
                	userData = _navStack.getCurItem();
                }
                
                if(null != userData)
                {
                    if (userData instanceof FxNavigationInformation)
                	{
                        // Publish the navigation information. 
                		FxMessage msg = new FxMessage(FxNavigationMessageMap.CATEGORY, FxNavigationMessageMap.NAVIGATE, userData);            
                        _msgService.publishMessage(msg);
                	}
                }

            }
	   }
    }

    /**
     * This is a private class for handling messages routed over the Inter Process Communication bus.
     * The FxNavigationService publishes a navigation message for the context carried by them.
     */
    private final class IPCMessageListener extends FxMessageSubscriber
    {   
        /**
         * Constructor.
         * This method calls the super constructor with the mask of the
         * IPC messages handled (ids 1 and 16).
         */
        public IPCMessageListener()
        {
            // 17 = 1 | 16, the two IPC ids handled below.
            super(17L);
        }
        
        /**
         * This handles IPC messages dispatched to the navigation service.
         * We are handling the IPC messages with ids 1 and 16 whose payload carries
         * a context to navigate to.
         * @param message   The message to be processed by the NavigationService
         */
        public synchronized void onProcessMessage(IFxMessage message)
        {
            if(null != message)
            {
                long    msgID               = message.getId();

                // The mask is repeated here so other ids are ignored even if they are delivered.
                if(1L == msgID || 16L == msgID)
                {
                    Object payload = message.getPayload();
                    // Only an IFxIPCPayload carries a context; other payloads are ignored.
                    if(null != payload && payload instanceof IFxIPCPayload)
                    {
                        // Get the context info out.
                        Object[] context = ((IFxIPCPayload)payload).getContext();
                        // An empty or missing context publishes nothing, unlike navigation
                        // requests, which fall back to the current item.
                        if(null != context && context.length > 0)
                        {
                            // Create new navigation information object with the payload.
                            FxNavigationInformation navInfo = new FxNavigationInformation(context);
                            
                            // Advance the navigation stack to the new location.
                            FxNavigationInformation userData = FxNavigationService.this._navigationAdvanceRequest(navInfo);
                            
                            if (null == userData)
                            {
                                // get the current navigation location.
                                userData = FxNavigationService.this._navStack.getCurItem();
                            }
                            
                            // Publish the navigation information. 
                            FxMessage message2 =
                                new FxMessage(FxNavigationMessageMap.CATEGORY, FxNavigationMessageMap.NAVIGATE, userData);
                            // This is published even when the location matched the current item
                            // and history did not move.
                            FxNavigationService.this._msgService.publishMessage(message2);
                        }
                    }
                }
            }
        }
    }

}
