package com.emc.services.navigationservice;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxScrollPane;
import com.emc.guitoolkit.component.FxTextPane;
import com.emc.services.debugservice.IFxDebugPanel;

import java.awt.BorderLayout;


/**
 * This debug panel is used for displaying info about the navigation information
 * stacks of the navigation service.
 */

public final class FxNavigationDebugPanel extends FxPanel implements IFxDebugPanel
{
    /**
     * This class handles the messages that the Navigation Debug Panel subscribed
     * to. 
     */
    private final class NavigationMessageListener extends FxMessageSubscriber
    {   
    	/**
    	 * Constructor. Listens for completed navigations on the EDT.
    	 */
        public NavigationMessageListener()
        {
            // Only NAVIGATE is subscribed, so the text changes after the service has processed a
            // request, not when one is made. Delivery on the EDT lets the handler set the text
            // pane directly.
            super(FxNavigationMessageMap.NAVIGATE, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT, Integer.MIN_VALUE);
        }
        
        /**
         * This method is called when we need to process a message.
         * @param message   The received message.
         */
        public synchronized void onProcessMessage(IFxMessage message)
        {
            if(null != message)
            {
                // The payload is not used. The whole text is rebuilt from the service, so the
                // backward and forward lists are refreshed too.
                _textArea.setText(getText());
            }
        }        
    }

    private NavigationMessageListener   _listener   = null;
    private FxTextPane                  _textArea   = null;
    
    /**
     * Default constructor for panel class.
     */
    public FxNavigationDebugPanel()
    {
        super();
        
        // Set the layout for the panel.
        setLayout(new BorderLayout());
    }

    /**
     * Subscribe to Messages, create the text area, set the layout and subscribe to notifications. 
     * @see com.emc.guitoolkit.component.FxPanel#initialize()
     */
    public void initialize()
    {
    	// call super's initialize method.
        super.initialize();
        
        // subscribe to Navigation Service messages.
        IFxMessageService messageService = (IFxMessageService)FxServiceFactory.getService("MessageService");
        _listener = new NavigationMessageListener();
        messageService.subscribe(FxNavigationMessageMap.CATEGORY, _listener);
        
        // setup the UI to display the relevant info.
        _textArea = new FxTextPane();
        // The text is filled once here; later updates come only from the listener.
        _textArea.setText(getText());
        
        FxPanel panel = new FxPanel(new BorderLayout());
        panel.add(new FxScrollPane(_textArea), BorderLayout.CENTER);
        
        this.add(panel, BorderLayout.CENTER);
    }

    /**
     * Call super's unInitialize method and unsubscribe and remove all components.
     * @see com.emc.guitoolkit.component.FxPanel#unInitialize()
     */
    public void unInitialize()
    {
    	// call super's unInitialize method.
    	super.unInitialize();
    	
    	IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
        // This must receive the same listener instance subscribed in initialize, so it runs before
        // _listener is cleared below.
        messageService.unSubscribe(FxNavigationMessageMap.CATEGORY, _listener);
        
        // remove all ui components.
        removeAll();
        _textArea = null;
        _listener = null;
    }
    
    /**
     * @see IFxDebugPanel#getName() defined in the interface.
     * @see com.emc.services.debugservice.IFxDebugPanel#getName()
     */
    public String getName()
    {
        return "Navigation Stacks";
    }

    /**
     * Method to get the text information off the navigation stack.
     * 
     * @return String
     */
    private String getText()
    {
        StringBuffer        sb      = new StringBuffer();
        IFxNavigationService    navSer  = (IFxNavigationService)FxServiceFactory.getService(IFxNavigationService.NAVIGATION_SERVICE_NAME);
        FxNavigationInformation[]  back    = navSer.getBackwardItems();
        FxNavigationInformation[]  forw    = navSer.getForwardItems();
        FxNavigationInformation    current = navSer.getCurrentItem();
        
        sb.append("CurrentItem:");
        sb.append(NEW_LINE);
        // A missing current item prints as "null".
        sb.append(current);
        sb.append(NEW_LINE);
        sb.append(NEW_LINE);
        
        // The service returns null while it has no stack, and the section is then left out. An
        // empty history shows "Back Items: 0" instead.
        if(null != back)
        {
            sb.append("Back Items: " + back.length);
            sb.append(NEW_LINE);
            for(int i = 0; i < back.length; i++)
            {
                // Each entry prints as its element list, for example "[scopeId, child]"; user data
                // is not shown.
                sb.append(back[i]);
                sb.append(NEW_LINE);
            }
        }
        
        sb.append(NEW_LINE);
        sb.append(NEW_LINE);
        
        if(null != forw)
        {
            sb.append("Forward Items: " + forw.length);
            sb.append(NEW_LINE);
            for(int i = 0; i < forw.length; i++)
            {
                sb.append(forw[i]);
                sb.append(NEW_LINE);
            }
        }
        
        sb.append(NEW_LINE);
        sb.append(NEW_LINE);
        
        return(sb.toString());
    }
}
