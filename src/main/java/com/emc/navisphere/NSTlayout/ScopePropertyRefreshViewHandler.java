package com.emc.navisphere.NSTlayout;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.xml.FxXMLLink;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxDefaultViewHandler;
import com.emc.guitoolkit.view.IFxView;
import com.emc.services.scopeservice.IFxScope;

import org.w3c.dom.Node;

/*
 * The role of ScopePropertyRefreshViewHandler is to allow a view to request a
 * forced refresh each time a ScopePropertyMessage is published. Since, this
 * is only allowed behavior for the root scope, a flag is also provided to
 * indicate this. Otherwise, the default refresh behavior is to only refresh
 * if the View is showing.
 *
 */
public class ScopePropertyRefreshViewHandler extends FxDefaultViewHandler
{
    /**
     * Attribute names exactly as matched against the handler XML. Configurations must use this
     * spelling.
     */
    private static String FORCEREFRESH_ATTRIBUTE = "force_refersh";
    private static String REFRESHBELOWREV_ATTRIBUTE = "refresh_below_rev";
    /**
     * -1 means no revision limit: with force refresh on, every matching message refreshes the
     * view.
     */
    private int DEFFAULT_REV = -1;
    private boolean _forceRefresh = false;
    private int _refreshBelowRev = DEFFAULT_REV;
    private static IFxCoreLogger _logger  =null;

    public ScopePropertyRefreshViewHandler()
    {
        super();
        _init();
    }

    public ScopePropertyRefreshViewHandler(FxXMLLink fxXMLLink)
    {
        super(fxXMLLink);
        _init();
    }

    public ScopePropertyRefreshViewHandler(IFxView fxView)
    {
        super(fxView);
        _init();
    }

    public ScopePropertyRefreshViewHandler(Node handlerNode) throws Exception
    {
        super(handlerNode);

        // Get the FORCEREFRESH_ATTRIBUTE flag value.
        String strForceRefreshVal = FxXMLLoader.getAttributeValue(handlerNode, FORCEREFRESH_ATTRIBUTE);
        // Only "true", in any letter case, enables force refresh. An absent, empty or other value
        // leaves it off.
        if( (strForceRefreshVal == null) || (strForceRefreshVal.length() <= 0) )
        {
            _forceRefresh = false;
        }
        else if(strForceRefreshVal.equalsIgnoreCase("true"))
        {
            _forceRefresh = true;
        }
        else
        {
            _forceRefresh = false;
        }

        String strRefreshRevVal = FxXMLLoader.getAttributeValue(handlerNode, REFRESHBELOWREV_ATTRIBUTE);
        if( (strRefreshRevVal == null) || (strRefreshRevVal.length() <= 0) )
        {
            _refreshBelowRev = DEFFAULT_REV;
        }
        else
        {
            // A non-numeric value makes parseInt throw NumberFormatException, so construction
            // fails.
            _refreshBelowRev = Integer.parseInt(strRefreshRevVal);
        }
        _init();
    }

    /**
     * Every constructor ends here, so each handler instance subscribes its own listener and
     * replaces the static logger.
     */
    private void _init(){

        _logger = FxCoreLogManager.getCoreLogger(this);
    	// Create listener to listen to messages from ScopeService (useful especially for
        // ScopeStateMessages to determine data availability)
        IFxMessageService messageService = (IFxMessageService)FxServiceFactory.getInstance().getService("MessageService");
        // Without a message service no listener is registered, and scope messages never refresh
        // this view.
        if (messageService != null)
        {
           // create message listener specific to this model and subscribe for the scope service messages
           messageService.subscribe("ScopeService", new LocalScopePropertyMessagListner());
        }
    }

    /**
     * Receives only the scope property updates that ScopeUpdateMessageListener matched to the
     * current selection.
     */
    private class LocalScopePropertyMessagListner extends ScopeUpdateMessageListener
    {
    	 public LocalScopePropertyMessagListner()
         {
             super();
         }
         public void refreshDisplay(IFxScope scopeObjectProperties)
         {
             if(_forceRefresh)
             {
                 boolean okToRefresh = true;
                 // If _forceRefresh is set, refresh only below the given revision;
                 // if the revision is not available, do not count it as below
                 try
                 {
                     // This check runs even with the default of -1. In that case its result, and
                     // any exception, is overridden by the default test below.
                     if(!NSTLayoutUtil.isRevisionAtLeast(scopeObjectProperties, _refreshBelowRev))
                         okToRefresh = true;
                     else
                         okToRefresh = false;
                 }
                 catch(ScopePropertyNotAvailableException ex)
                 {
                     _logger.debug(ex.getMessage());
                     okToRefresh = false;
                 }
                 // Strange, but:
                 // if 'refresh_below_rev' attribute has default value
                 // OR
                 // 'refresh_below_rev' attribute has some valid value,
                 // and 'refresh_below_rev' is higher than the actual revision value
                 if((_refreshBelowRev == DEFFAULT_REV) || (okToRefresh == true))
                 {
                     _requestForRefresh();
                 }
             }
             else
             {
                 // Without force refresh, a hidden view is not refreshed. The message is dropped,
                 // not queued.
                 if(getView().isShowing())
                 {
                     _requestForRefresh();
                 }
             }
         }
         private void _requestForRefresh()
         {
             IFxMessageService messageService = (IFxMessageService)FxServiceFactory.getService("MessageService");
             // The refresh request is published as message id 1 for the LayoutService.
             FxMessage refreshMessage = new FxMessage("LayoutService", 1L);
             messageService.publishMessage(refreshMessage);
         }
    }

}
