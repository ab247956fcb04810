/*
 * Status bar widget that shows advisory loading progress, a catalog error, or the unread advisory
 * count for the current scope or for all scopes. initialize subscribes to scope messages, looks up
 * the AdvisoryManager, registers as a loading-state listener and builds the heading label, but
 * adds nothing to the bar. updateStatus rebuilds all children from scratch on the listened loading
 * states and on each scope message that matches the current scope. Double-clicking the error icon
 * opens an error dialog; double-clicking an unread icon navigates to the advisory page.
 */
package com.emc.navisphere.gui.plugins.siw.advisory;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.statusbar.FxAbstractStatusBarWidget;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryStatus;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServicesException;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.services.allscopesscopeservice.IFxAllScopesScope;
import com.emc.services.allscopesscopeservice.IFxAllScopesScopeService;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;

import org.w3c.dom.Node;

/**
 * Advisory Status Bar Widget Class.
 */
public class AdvisoryStatusWidget 
               extends FxAbstractStatusBarWidget
               implements AdvisoryLoadingStateListener
{   
    public static final String ADVISORY_STATUSBAR_WIDGET_ID = 
                "AdvisoryStatusWidget";
    
    private static final String BUNDLE_NAME = 
                "com.emc.navisphere.gui.plugins.siw.common.resources.TAND";
    private FxResourceBundle _rscBundle = 
               FxResourceBundle.getBundle(BUNDLE_NAME);     
    
    /**
     * Set in initialize, not in the constructor; unInitialize checks it for null.
     */
    private AdvisoryManager _advisoryManager;
    /**
     * Built once in initialize and re-added as the first child on every non-empty rebuild;
     * unInitialize clears it.
     */
    private FxLabel _statusLabel;
    
    /**
     * Held so unInitialize can unsubscribe the same instance.
     */
    private AdvisoryMessageSubscriber _scopeSubscriber;
    
    public AdvisoryStatusWidget(Node node) { 
        super(node);        
    }    
   
    // called by Gui Toolkit to initialize the status bar
    public void initialize() {
        super.initialize();
        
        // A null current scope, or a payload that is not that same scope object, skips the
        // refresh.
        _scopeSubscriber = new AdvisoryMessageSubscriber() {
            public void onProcessMessage(IFxMessage msg) {
                IFxScope currentScope = ScopeUtility.getCurrentScope();
                if (currentScope == null) {
                    return;
                }
                if (msg.getPayload() != currentScope) {
                    return;
                }
                updateStatus();
            }
        }; 
        AdvisoryUtils.subscribeScope(_scopeSubscriber);
        
        _advisoryManager = 
            (AdvisoryManager)FxServiceFactory.getService(
                                 AdvisoryManager.SERVICE_ID);
        _advisoryManager.addLoadingStateListener(this);
        // Clears any children already present so the widget starts empty; the first content
        // appears on the next updateStatus call.
        removeAll();
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        setOpaque(false);            
        // Heading label for every non-empty rendering, coloured with the bar's default label
        // colour.
        _statusLabel = new FxLabel(
                _rscBundle.getString("ADVISORY_STATUS_TEXT"));
        _statusLabel.setForeground(getDefaultLabelColor());        
    }
    
    public void unInitialize() {
        // Guards against unInitialize running when initialize never assigned the manager.
        if (_advisoryManager != null)
            _advisoryManager.removeLoadingStateListener(this);
        AdvisoryUtils.unSubscribeScope(_scopeSubscriber);
        _statusLabel = null;
    }
    
    /**
     * Reads the exception when the dialog opens, picks the download or read text by exception type
     * and formats it with the service provider name.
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
        String message = MessageFormat.format(
                        messageKey, svcProviderName);
        String title = _rscBundle.getString(
                        "ADVISORY_ERROR_DIALOG_TITLE_TEXT");
        JNfxMessageBox.showErrorMessage(message, title);
    }
    
    public void updateStatus() {
        // Every call discards the previous children, so each branch below adds its complete set of
        // labels.
        removeAll();
        int gap = 4;
        // Empty border of 4 pixels on the left and right and none at the top and bottom.
        setBorder(BorderFactory.createEmptyBorder(0, gap, 0, gap));
        LoadingState loadingState = _advisoryManager.getLoadingState();
               
        // notApplicable leaves the widget with no children at all, not even the heading label.
        if (loadingState == LoadingState.notApplicable) {      
            return;
        }              
        add(_statusLabel);
        add(new FxLabel(" ")); 
                
        // Either loading state shows only the loading icon with its tooltip after the heading;
        // counts and errors wait for a later state.
        if ((loadingState == LoadingState.loading_local) ||
            (loadingState == LoadingState.loading_latest)) {
            FxLabel loadingLabel = new FxLabel(
                            _rscBundle.getIconFromKey("STATUS_LOADING_ICON"));
            loadingLabel.setToolTipText(_rscBundle.getString(
                                            "ADVISORY_STATUS_BAR_LOADING_TEXT"));                
            loadingLabel.setForeground(getDefaultLabelColor());            
            add(loadingLabel);            
            revalidate();
        } else {        
            // Outside loading, an exception takes priority over any counts.
            if (_advisoryManager.getAdvisoryException() != null) {
                _createExceptionInfo();
            } else {                
                // A scope without a SCOPE_ID property is handled like no scope, so the all-scope
                // summary is shown.
                IFxScope currentScope = ScopeUtility.getCurrentScope();
                if (currentScope == null || 
                    currentScope.getPropertyValue("SCOPE_ID") == null) {
                    _updateWithoutScopeInfo();
                } else {
                    _updateWithScopeInfo();
                }                
                revalidate();
                repaint();
            }
        }                                    
    }
            
    /**
     * Adds one icon label with a tooltip; a double click, not a single one, opens the error
     * dialog.
     */
    private void _createExceptionInfo() {       
        FxLabel exceptionLabel = new FxLabel(
                _rscBundle.getIconFromKey("STATUS_EXCEPTION_ICON"));
        exceptionLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent event) {
                if (event.getClickCount() == 2) {                                                
                    _showErrorMessage();
                }
            }
        });
        exceptionLabel.setToolTipText(_rscBundle.getString(
            "ADVISORY_STATUS_BAR_EXCEPTION_TEXT"));        
        exceptionLabel.setForeground(getDefaultLabelColor());        
        add(exceptionLabel);
        revalidate();
    }
    
    private void _updateWithoutScopeInfo() {             
        // Passes null as the scope, and the tooltip uses the all-scope pattern with the unread
        // count.
        int numOfNewAdvisories = 
                    _advisoryManager.getNumofAdvisories(null, 
                                          new AdvisoryStatus[] 
                                                                 { AdvisoryStatus.unread });
        String tooltip = MessageFormat.format(_rscBundle.getString(
                        "ADVISORY_STATUS_BAR_ALL_SCOPE_UNREAD_TEXT"), 
                        new Integer(numOfNewAdvisories));
        FxLabel unreadLabel = new FxLabel(
                 _rscBundle.getIconFromKey("STATUS_HAS_UNREAD_ICON"));
        unreadLabel.addMouseListener(new MouseAdapter() {
           public void mouseClicked(MouseEvent event) {
               if (event.getClickCount() == 2) {                                
                   _navigateToAdvisoryMainPage();
               }
           }}); 
        unreadLabel.setToolTipText(tooltip);        
        unreadLabel.setForeground(getDefaultLabelColor());
        add(unreadLabel);       
        add(new FxLabel(" "));
        // Resulting order is heading, spacer, icon, spacer, summary; for example 3 unread formats
        // the summary with 3.
        FxLabel noScopeLabel = new FxLabel(MessageFormat.format(
                _rscBundle.getString("ADVISORY_STATUS_SUMMARY_TEXT"), 
                new Integer(numOfNewAdvisories)));                 
        noScopeLabel.setForeground(getDefaultLabelColor()); 
        add(noScopeLabel);      
    }
    
    /**
     * Re-reads the scope instead of relying on the check in updateStatus; if it lost its SCOPE_ID
     * meanwhile, only the heading and spacer remain.
     */
    private void _updateWithScopeInfo() {        
        IFxScope currentScope = ScopeUtility.getCurrentScope();
        if (currentScope == null || 
                    currentScope.getPropertyValue("SCOPE_ID") == null) {
            return;
        }                        
        int numOfNewAdvisories = 
                _advisoryManager.getNumofAdvisories(
                    currentScope, 
                    new AdvisoryStatus[] { AdvisoryStatus.unread });
        // The tooltip pattern gets two arguments, the unread count and SCOPE_ID as a string; for
        // example 2 unread in scope ABC formats with 2 and "ABC".
        String tooltip = MessageFormat.format(_rscBundle.getString(
                    "ADVISORY_STATUS_BAR_LOGGEDIN_SUMMARY_TEXT"), 
                    new Integer(numOfNewAdvisories), 
                    currentScope.getPropertyValue("SCOPE_ID").toString());
        // Uses the UNREAD_ICON key, unlike STATUS_HAS_UNREAD_ICON in the all-scope path, while the
        // summary text key is shared.
        FxLabel unreadLabel = new FxLabel(
                    _rscBundle.getIconFromKey("UNREAD_ICON"));
        unreadLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent event) {                    
                if (event.getClickCount() == 2) {                                    
                    _navigateToAdvisoryMainPage();
                }
            }});
        unreadLabel.setToolTipText(tooltip);
        unreadLabel.setForeground(getDefaultLabelColor());
        add(unreadLabel);      
        add(new FxLabel(" "));
        FxLabel summaryLabel = new FxLabel(MessageFormat.format(
             _rscBundle.getString("ADVISORY_STATUS_SUMMARY_TEXT"), 
             new Integer(numOfNewAdvisories)));               
        summaryLabel.setForeground(getDefaultLabelColor());        
        add(summaryLabel);        
    }
    
    /**
     * Prefers the all-scopes scope, navigating to its unique ID followed by "TAND"; only when that
     * scope is null does it fall back to the scope service's current scope with "TAND" appended. A
     * missing all-scopes service or a null current scope ends the method without navigating.
     */
    private void _navigateToAdvisoryMainPage() {        
        IFxAllScopesScopeService allScopesSvc = 
           (IFxAllScopesScopeService)FxServiceFactory.getService(
                       "AllScopesScopeService");
        if (allScopesSvc == null) {
            return;
        }
        IFxAllScopesScope allScope = allScopesSvc.getAllScopesScope();
        if (allScope != null) {
            FxNavigationInformation navInfo = 
               new FxNavigationInformation(
                   new Object[] { allScope.getScopeUniqueID(), 
                                  "TAND"});
            FxNavigationInformation.requestCurrentSelection(navInfo);            
        } else { 
            IFxScopeService scopeSvc = 
                (IFxScopeService)FxServiceFactory.getService(
                                "ScopeService");
            IFxScope currentScope = scopeSvc.getCurrentScope();
            if (currentScope == null) {
                return;
            }
            FxNavigationInformation navInfo = 
                new FxNavigationInformation(currentScope);
            navInfo.add("TAND");
            FxNavigationInformation.requestCurrentSelection(navInfo);            
        }            
    }
       
    // Gui Toolkit hooks but not used here
    public void resume() {}
    public void suspend() {}   
    
    /**
     * Rebuilds on loading_local, loading_latest and complete_latest only; any other state,
     * notApplicable included, leaves the previous content in place.
     */
    public void onStateChange(LoadingState newState) {
        if ( (newState == LoadingState.loading_local) ||
             (newState == LoadingState.loading_latest) ||
             (newState == LoadingState.complete_latest) ) {
            updateStatus();
        }
    }            
}
