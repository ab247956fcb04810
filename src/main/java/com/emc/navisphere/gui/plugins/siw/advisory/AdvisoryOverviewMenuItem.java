/*
 * Renders a large list menu item that summarizes advisories for the current scope, or reports that
 * the advisory catalog failed to load. The constructor looks up the AdvisoryManager service,
 * builds an error handler and a show-all handler, and renders once. initialize then registers for
 * loading-state changes and scope messages and renders again; unInitialize removes both
 * registrations before the superclass teardown. Every trigger ends in _update, which picks the
 * error or count presentation and installs the matching action handler.
 */
package com.emc.navisphere.gui.plugins.siw.advisory;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.listmenu.FxLargeListMenuItem;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryStatus;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServicesException;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.services.scopeservice.IFxScope;
import com.emc.utilities.i18n.FxResourceBundle;

import java.text.MessageFormat;

import org.w3c.dom.Node;

public class AdvisoryOverviewMenuItem 
                    extends FxLargeListMenuItem implements 
                                                    AdvisoryLoadingStateListener
{
    /**
     * Looked up once in the constructor; every render and error dialog reads the exception and the
     * counts from it.
     */
    private AdvisoryManager _advisoryManager;
    
    private static final String BUNDLE_NAME = 
                 "com.emc.navisphere.gui.plugins.siw.common.resources.TAND";
    private FxResourceBundle _rscBundle = 
                FxResourceBundle.getBundle(BUNDLE_NAME);
    private static final String SHOW_ALL_KEY = "SHOW_ALL_ACTION"; 
    
    /**
     * Installed while the manager reports an exception, so clicking the item opens the error
     * dialog.
     */
    private FxDefaultActionHandler _errorHandler;
    private FxDefaultActionHandler _normalHandler;                
    
    /**
     * Kept so unInitialize can unsubscribe the same instance that initialize subscribed.
     */
    private AdvisoryMessageSubscriber _scopeSubscriber;
    
    /**
     * Reads the exception at click time, not when the handler was installed; if it is gone by
     * then, the instanceof test fails and the read-catalog text is shown.
     */
    private void _showErrorMessage() {        
        String svcProviderName = 
            RegCustomdata.getInstance().getServiceProviderName();        
        String messageKey = null;
        if (_advisoryManager.getAdvisoryException() instanceof 
                PowerlinkServicesException) {
            messageKey = _rscBundle.getString(
                        "ADVISORY_ERROR_CAN_NOT_DOWNLOAD_CATALOG");
        } else {
            messageKey = _rscBundle.getString(
                        "ADVISORY_ERROR_CAN_NOT_READ_CATALOG");
        }
        // The bundle string is the MessageFormat pattern, and the service provider name is its
        // first argument.
        String message = MessageFormat.format(
                        messageKey, svcProviderName);
        String title = _rscBundle.getString(
                        "ADVISORY_ERROR_DIALOG_TITLE_TEXT");
        JNfxMessageBox.showErrorMessage(message, title);
    }
    
    public AdvisoryOverviewMenuItem(Node node) throws Exception
    {
        super(node);
        _advisoryManager = 
            (AdvisoryManager)FxServiceFactory.getService(
                                AdvisoryManager.SERVICE_ID);
        _errorHandler = new FxDefaultActionHandler() {
            public void performAction(IFxActionSource[] source) {
                _showErrorMessage();
            }
        };
        _normalHandler = new AdvisoryTableActionListener(); 
        _normalHandler.setKey(SHOW_ALL_KEY);
      
        // Renders before initialize has registered anything, so the item reflects the manager's
        // state from construction; initialize renders again after registering.
        _update();
    }
    
    // Called by Gui Toolkit to initialize this class
    public void initialize() {
        super.initialize();        
        _advisoryManager.addLoadingStateListener(this);
        
        _scopeSubscriber = new AdvisoryMessageSubscriber() {
            public void onProcessMessage(IFxMessage msg) {
                IFxScope currentScope = ScopeUtility.getCurrentScope();
                if (currentScope == null) {
                    return;
                }
                // Reference comparison: only a message whose payload is the very object returned
                // as the current scope triggers a refresh, and messages for other scopes are
                // ignored.
                if (msg.getPayload() != currentScope) {
                    return;
                }
                _update();
            }
        };
        AdvisoryUtils.subscribeScope(_scopeSubscriber);
        _update();
    }
    
    // Called to Un-Initialize the class by Gui Toolkit
    public void unInitialize() {
        AdvisoryUtils.unSubscribeScope(_scopeSubscriber);
        _advisoryManager.removeLoadingStateListener(this);
        super.unInitialize();
    }
    
    public void onStateChange(LoadingState newState) {
        // Only complete_latest refreshes the item; any other state leaves the current text, icon
        // and handler in place.
        if (newState == LoadingState.complete_latest) {
            _update();
        }
    }
    
    private void _update() {
        int numOfTotalAdvisories = 0;
        int numOfNewAdvisories = 0;
        
        Exception advisoryException = _advisoryManager.getAdvisoryException();
        // An exception takes priority over counts: the item shows error text and routes clicks to
        // the error dialog whatever the current scope is.
        if (advisoryException != null) {
            setIcon(
                _rscBundle.getIconFromKey("OVERVIEW_ERROR_ICON"));
            setTitle(
                _rscBundle.getString("ADVISORY_OVERVIEW_ERROR_TITLE_TEXT"));
            setTooltip(
                _rscBundle.getString("ADVISORY_OVERVIEW_ERROR_TOOLTIP"));            
            String svcProviderName = 
                RegCustomdata.getInstance().getServiceProviderName();
            // Same exception-type split as _showErrorMessage, so the description and the dialog
            // show the same message.
            if (advisoryException instanceof PowerlinkServicesException) {               
                setDescription(MessageFormat.format(
                                _rscBundle.getString(
                                    "ADVISORY_ERROR_CAN_NOT_DOWNLOAD_CATALOG"),
                                svcProviderName));
            } else {                
                setDescription(MessageFormat.format(
                                _rscBundle.getString(
                                    "ADVISORY_ERROR_CAN_NOT_READ_CATALOG"),
                                svcProviderName));                
            }
            setActionHandler(_errorHandler);
            
        } else {
            IFxScope currentScope = ScopeUtility.getCurrentScope();
            // With no current scope the method returns before setting anything or calling
            // revalidate, so the previous title, icon and handler stay.
            if (currentScope == null) {
                return;
            }        
            // The total covers unread, read and hidden advisories; for example 2 unread, 3 read
            // and 1 hidden give 6.
            numOfTotalAdvisories = 
                _advisoryManager.getNumofAdvisories(
                    currentScope,                        
                    new AdvisoryStatus[] { AdvisoryStatus.unread, 
                                           AdvisoryStatus.read, 
                                           AdvisoryStatus.hidden });
            numOfNewAdvisories = 
                _advisoryManager.getNumofAdvisories(
                    currentScope, 
                    new AdvisoryStatus[] { AdvisoryStatus.unread });  
            setTooltip(_rscBundle.getString(
                            "ADVISORY_OVERVIEW_SHOW_ALL_TOOLTIP"));
            
            // A zero total selects the no-advisory texts, which take no count.
            if (numOfTotalAdvisories == 0) {
                setIcon(
                    _rscBundle.getIconFromKey(
                        "OVERVIEW_NO_ADVISORY_ICON"));
                setTitle(
                    _rscBundle.getString(
                        "ADVISORY_OVERVIEW_NO_ADVISORY_TITLE_TEXT"));
                setDescription(
                    _rscBundle.getString(
                        "ADVISORY_OVERVIEW_NO_ADVISORY_DESCRIPTION_TEXT"));
            } else {
                // Title and description carry only the unread count; for example a total of 6 with
                // 2 unread formats both with 2 and picks the has-unread icon, while 0 unread picks
                // the no-unread icon.
                setTitle(MessageFormat.format(
                            _rscBundle.getString(
                                "ADVISORY_OVERVIEW_UNREAD_TITLE_TEXT"),
                            new Integer(numOfNewAdvisories)));
                setDescription(MessageFormat.format(
                                _rscBundle.getString(
                                    "ADVISORY_OVERVIEW_UNREAD_DESCRIPTION_TEXT"),
                                new Integer(numOfNewAdvisories)));
                if (numOfNewAdvisories == 0) {
                    setIcon(
                        _rscBundle.getIconFromKey(
                            "OVERVIEW_NO_UNREAD_ICON"));                
                } else {
                    setIcon(
                        _rscBundle.getIconFromKey(
                            "OVERVIEW_HAS_UNREAD_ICON"));                                
                }
            }
            setActionHandler(_normalHandler);
        } 
        // Reached on both branches after the setters, so layout is redone for the changed text and
        // icon.
        revalidate();
    }               
}
