/*
 * Runs the application's base module: startup posts a thread-service task that loads the shared
 * static logger and bundle, registers preference tabs, sets the window title and icon, prepares
 * the support section, registers section contributors, adds a hidden always-logged-in NSTScope,
 * subscribes three message listeners, starts update checks and launches the startup tools. The
 * static restoreBase returns the application to its not-logged-in state by logging out real
 * scopes, clearing certificates, domains and credentials, and navigating back to the hidden scope.
 * NstMessageListener reacts to scope messages by navigating once per reset to the root system, the
 * all-scopes view or an IPC-given destination, and by calling restoreBase when the root system
 * logs out or no real scope remains. The flag _currentScopeNST is shared between the outer
 * instance and that listener, and shutDown nulls the static logger and bundle that restoreBase and
 * the listeners read.
 */
package com.emc.navisphere.NSTlayout;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.main.IFxApplicationRoot;
import com.emc.core.main.IFxSwingApplicationRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.section.FxSection;
import com.emc.guitoolkit.section.IFxSection;
import com.emc.guitoolkit.view.IFxViewContainer;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.clariionservices.domainMgmt.NaviMergedChildScope;
import com.emc.navisphere.commapi.util.NaviSecurityInfoUtil;
import com.emc.navisphere.gui.common.utilities.NaviToolException;
import com.emc.navisphere.gui.interfaces.INaviTool;
import com.emc.navisphere.gui.jnfx.framework.builders.JNfxUIBuilder;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.degraded.ScopeStateChangeMessageListener;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.navisphere.service.svccommon.appupdate.appUpdate.AppUpdateResources;
import com.emc.navisphere.service.svccommon.appupdate.appUpdate.NSTAppUpdateEventFactory;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.INSTAutoUpdateService;
import com.emc.navisphere.service.svccommon.utils.NaviToolsManager;
import com.emc.navisphere.support.SupportAction;
import com.emc.navisphere.support.SupportVersion;
import com.emc.services.allscopesscopeservice.IFxAllScopesScope;
import com.emc.services.allscopesscopeservice.IFxAllScopesScopeService;
import com.emc.services.applayout.IFxDefaultLayoutService;
import com.emc.services.certificatevalidationservice.FxCertificateScope;
import com.emc.services.certificatevalidationservice.FxCertificateStore;
import com.emc.services.certificatevalidationservice.IFxCertificateValidationService;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.ipcservice.IFxIPCService;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.loginservice.IFxLoginService;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;
import com.emc.services.preferencesservice.IFxPreferencesService;
import com.emc.services.scopeservice.FxScope;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.services.supportsectionservice.IFxSupportSectionService;
import com.emc.services.windowservice.IFxWindowService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.text.MessageFormat;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.SwingUtilities;

/**
 * Main menu level contributor.
 * 
 */
public class NSTbase implements INSTservice
{
    /** XML File Path */
    private static final String XML_PATH = "NSTlayout/NSTbase.xml";

    /** XML file path for all scope context sensitive tasks */
    private static final String NST_ALL_SCOPES_XML_PATH = "NSTlayout/NSTAllScopes.xml";

    /** Property Bundle */
    private static final String PROPERTIES_BUNDLE = "com.emc.navisphere.NSTlayout.resources.NSTbase";

    /** Tools to automatically start when the app starts up */
    private static final String[] STARTUP_TOOLS = { "SaveLogs" };

    /** Display Home Shortcut Key name */
    private static final String DISPLAY_HOME_SHORTCUT = "DISPLAY_HOME_SHORTCUT";

    /** Resource bundle */
    private static FxResourceBundle _bundle = null;

    /** Logger */
    private static IFxCoreLogger _logger = null;

    /** Whether the current scope is the NSTScope */
    private boolean _currentScopeNST = true;

    /** Unique id for hidden scope */
    private static final String NST_SCOPE_UNIQUE_ID = "NST_HIDDEN_SCOPE";

    /** NSTMessageListener instance */
    private NstMessageListener _nstMsgListner = null;

    /** NSTMemberStateListener instance */
    private NSTMemberStateListener _nstMemberListener = null;

    /** Scope State Change Message Listener instance */
    private ScopeStateChangeMessageListener _scopeStateListener = null;

    /**
     * Gets the name of this module.
     *
     * @return The name of this module.
     */
    public String getName()
    {
       return "NSTbase";
    }

    /**
     * Shuts down this module.
     */
    public void shutDown()
    {
        // The logger and bundle are static and shared with restoreBase and the listeners; only
        // _startNSTBase assigns them again, so anything that reads them after this point finds
        // null.
        _logger = null;
        _bundle = null;
        // Each listener created in _startNST is unsubscribed; the null checks cover a shutdown
        // that runs before the startup task has created them.
        IFxMessageService msgService = (IFxMessageService) FxServiceFactory.getService("MessageService");
        if (null != msgService)
        {
            if (_nstMsgListner != null)
            {
                msgService.unSubscribe(_nstMsgListner);
            }
            if (_nstMemberListener != null)
            {
                msgService.unSubscribe(_nstMemberListener);
            }
            if (_scopeStateListener != null)
            {
                msgService.unSubscribe(_scopeStateListener);
            }
        }
    }

    /**
     * Starts this module on the thread service.
     */
    public void startup(IFxServiceManager serviceManager, Map<String, String> startParams)
    {
        // The startup work is handed to the thread service so this call returns at once; when the
        // service lookup returns null nothing is started and the listener fields stay null.
        IFxThreadService iFxThreadService = (IFxThreadService) FxServiceFactory.getService("ThreadService");
        if (iFxThreadService != null)
        {
            iFxThreadService.execute(new FxCoreNamedRunnable("NSTbase::startup ")
            {
                public void run()
                {
                    _startNSTBase();
                }
            });
        }        
    }

    /**
     * Path of the section XML that NSTbaseContributor loads; being protected and non-final, a
     * subclass can return a different layout file.
     */
    protected String _getXml()
    {
        return XML_PATH;
    }

    /**
     * Initializes the logger and resources, adds the preference tabs and starts NST.
     */
    private void _startNSTBase()
    {
        // The logger and bundle must be set before _addPreferencesTabs and _startNST, since both
        // read them.
        _logger = FxCoreLogManager.getCoreLogger(this);
        _bundle = FxResourceBundle.getBundle(PROPERTIES_BUNDLE);
        _addPreferencesTabs();

        // An exception from _startNST is logged here so the thread-service task ends normally; the
        // steps in _startNST after the one that threw are then skipped.
        try
        {
            _startNST();
         }
         catch (Exception e)
         {
             _logger.exception(e, getClass().getName(), "_startNSTBase");
         }
   }
    
    /*
     * Add the preference tabs
     */
    private void _addPreferencesTabs()
    {
        // Each tab label is read from the bundle, so the bundle must already be loaded; the three
        // tabs are registered in this order.
        IFxPreferencesService prefService = (IFxPreferencesService)FxServiceFactory.getService("PreferencesService");
        prefService.addPreferencesTab(_bundle.getString("NST_PREFERENCES_REPOSITORY_TAB"),
                                      new NSTPreferencesRepositoryTab());   
        prefService.addPreferencesTab(_bundle.getString("NST_PREFERENCES_PROXY_SERVER_TAB"),
                                      new NSTPreferencesProxySettingsTab());
        prefService.addPreferencesTab(_bundle.getString("NST_PREFERENCES_AUTO_UPDATE_TAB"),
                                      new NSTPreferencesAutoUpdateTab());
    }
    
    /**
     * Gets the hidden NSTScope.
     * 
     * @return Hidden NSTScope
     */
    private static NSTScope _getNSTScope()
    {
        // Returns the first scope that is an NSTScope instance, or null when getAllScopes returns
        // null or holds none.
        NSTScope nstScope = null;
        IFxScopeService scopeService = (IFxScopeService)FxServiceFactory.getInstance().getService("ScopeService");
        IFxScope[] allScopes = scopeService.getAllScopes();
        if (null != allScopes)
        {
            for(IFxScope scope : allScopes)
            {
                if (scope instanceof NSTScope)
                {
                    nstScope = (NSTScope) scope;
                    break;
                }
            }
        }
        return nstScope;
    }
    
    /**
     * Add NSTScope to the Scope service
     * @return The NSTScope added.
     */
    private static NSTScope addNSTScope()
    {
        // The hidden scope is looked up by its fixed unique ID first, so repeated calls from
        // _startNST and restoreBase add it only once.
        IFxScopeService scopeService = (IFxScopeService)FxServiceFactory.getInstance().getService("ScopeService");
        NSTScope nstScope = (NSTScope) scopeService.getScopeWithUniqueID(NST_SCOPE_UNIQUE_ID);
        if (null == nstScope)
        {
            // With no real scope logged in, the home shortcut property is switched off;
            // NstMessageListener switches it back on when a selectable, logged-in scope appears.
            if (getCountOfNonNSTbaseScope() == 0)
            {
                IFxRuntimePropertiesService propService = (IFxRuntimePropertiesService) FxServiceFactory.getService("RuntimePropertiesService");
                if (null != propService)
                {
                    propService.setRuntimeProperty(DISPLAY_HOME_SHORTCUT, "false");
                }    
            }
            // Need to build any display that would be shown throughout the selection process
            FxDefaultDisplayBuilder notLoggedInDisplay = new FxDefaultDisplayBuilder(_bundle.getString("NST_NOT_LOGGED_IN"));
            FxDefaultDisplayBuilder loginDisplay = new FxDefaultDisplayBuilder(_bundle.getString("NST_LOGIN_TEXT"));
            try
            {
                // The NSTScope constructor marks the scope hidden, selectable, logged in and
                // without login support, with the login text display as its display builder.
                nstScope = new NSTScope("NST", loginDisplay);
            }
            catch (Exception e)
            {
                _logger.exception(e, "NSTbase", "_startNST");
            }
            // This fixed ID is what getScopeWithUniqueID above and the navigation in restoreBase
            // use to find the hidden scope.
            nstScope.setScopeUniqueID(NST_SCOPE_UNIQUE_ID);
            scopeService.addScope(nstScope);
            if (null != scopeService)
            {
                // All bits set XOR 1 XOR 2 clears only the two lowest bits, giving
                // 0xFFFFFFFFFFFFFFFC, so every other action bit stays allowed.
                scopeService.setAllowedActions( 0xFFFFFFFFFFFFFFFFL 
                                                ^ 1L
                                                ^ 2L);
            }
        }
        return nstScope;
    }
    
    /**
     * Gets the count of scopes that are not and NSTbase scope
     * @return Number of scopes
     */
    public static int getCountOfNonNSTbaseScope()
    {
        // Counts the scopes from the feature query that are non-null, not NSTScope, and whose
        // state passes containsEffect(1L, ...), the same test the listener names logged in; for
        // example, one logged-in system plus the hidden scope gives 1, and a null query result
        // gives 0.
        IFxScopeService scopeService = (IFxScopeService)FxServiceFactory.getInstance().getService("ScopeService");
        IFxScope scope[] = scopeService.getScopesWithFeatures(1L, -1L);
        int nbrOfSystems = 0;
        if (scope != null) 
        {
            for( IFxScope curScope : scope)
            {
                if ((curScope != null) && !(curScope instanceof NSTScope) && FxGUIConstants.containsEffect(1L, curScope.getScopeState()))
                {
                    nbrOfSystems++;
                }
            }
        }
        return nbrOfSystems;
    }
    
    /**
     * Restores the NST application to its not logged in state.
     */
    public static void restoreBase(boolean clearScopeCache)
    {
        IFxServiceManager serviceManager = FxServiceFactory.getInstance();

        boolean addNSTScope = false;
        
        boolean shouldRestore = true;
        IFxWindowService windService = (IFxWindowService) serviceManager.getService("WindowService");
        IFxViewContainer viewContainer = null;
        
        // With clearScopeCache false and at least one open container, the user is warned, the last
        // window is raised and nothing is restored; every call made by the listener passes true
        // and so skips this check.
        if (!clearScopeCache && windService != null)
        {
            IFxViewContainer[] containers = windService.getAllContainers();
            if (containers != null && containers.length > 0)
            {
                FxOptionPane.showMessageDialog(_bundle.getString("NST_LOGOUT_ALLSYSTEMS_WARNING_TEXT"), _bundle.getString("NST_LOGOUT_ALLSYSTEMS_WARNING_TITLE_TEXT"), 2);
                windowToFront();
                shouldRestore = false;
            }
        }
        
        if (shouldRestore)
        {
            // Assumed needed until the scan of logged-in scopes below finds an NSTScope among
            // them.
            addNSTScope = true;

            if (windService != null)
            {
                // Container removal is posted to the Swing event thread with invokeLater, so it
                // runs asynchronously and may finish after the steps below; the task fetches the
                // window service again itself.
                SwingUtilities.invokeLater(new Runnable() {public void run() { 
                    IFxWindowService windService = (IFxWindowService) FxServiceFactory.getInstance().getService("WindowService");
                    windService.removeAllContainers();
                }});
            }
            
            // Reset runtime property
            IFxRuntimePropertiesService propService = (IFxRuntimePropertiesService) FxServiceFactory.getService("RuntimePropertiesService");
            if (null != propService)
            {
                // Resets the home shortcut to hidden, matching the state set by addNSTScope when
                // no real scope is logged in.
                propService.setRuntimeProperty(DISPLAY_HOME_SHORTCUT, "false");
            }

            // Hide the scope selector
            IFxDefaultLayoutService layoutService = (IFxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
            // Both flags false hide the scope selector; NstMessageListener shows it again with
            // true, true once a scope under the root domain logs in.
            layoutService.displayScopeSelector(false, false);
            
            // Logout all scopes without removing them yet
            IFxScopeService scopeService = (IFxScopeService) serviceManager.getService("ScopeService");
            //get logged in scopes
            IFxScope[] scopeList = scopeService.getScopesWithState(1L, -1L);
            // Real scopes are logged out but left in the scope service; finding the NSTScope in
            // this logged-in list means it is still registered, so it is not added again.
            if (null != scopeList)
            {
                for(IFxScope scope : scopeList)
                {
                    if (!(scope instanceof NSTScope))   //it is a logged in real scope
                    {
                        scope.logout();
                    }
                    else    //skips adding NSTscope as it exists
                    {
                        addNSTScope = false;
                    }
                }
                // Certificate state is reset only when the logged-in scope query returned a list:
                // the initial URL certificate is set to null and the certificate store, if any, is
                // emptied.
                IFxCertificateValidationService certSrv = (IFxCertificateValidationService)FxServiceFactory.getService("CertificateValidationService");
                if( certSrv != null )
                {
                    certSrv.setInitialURLCertificate( null );
                    
                    FxCertificateStore certStore = certSrv.getCertStore();
                    if( null != certStore ) 
                    {
                        certStore.clear();
                    }
                }
            }  
            
            //Remove all domains from DomainService
            IFxDomainService service = (IFxDomainService) serviceManager.getService("DomainService");
            // Removing all domains and clearing the initial credentials below leaves no login
            // state behind for the next login.
            service.removeAllDomains();
            
            // Clear the initial user credentials
            IFxLoginService loginService = (IFxLoginService) serviceManager.getService("LoginService");
            loginService.setInitialUserCredentials(null);
            
            //Publish an message that there are no logged-in scopes
            IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
            if (null != messageService)
            {
                messageService.publishMessage(new FxMessage("LoginServiceMap", 
                        1L, 
                        Boolean.FALSE));
            }
            
            //add the NSTbase scope if it was not among the logged in scopes
            if (addNSTScope)
            {
                // addNSTScope returns the registered scope unchanged when one already exists under
                // the hidden unique ID.
                addNSTScope();
            }
    
            IFxNavigationService service2 = (IFxNavigationService) FxServiceFactory.getService("NavigationService");
            // The view goes back to the hidden scope by its unique ID, followed by clear(), the
            // same navigate-then-clear pair every navigation in this class uses.
            service2.navigateToScope(new FxNavigationInformation(NST_SCOPE_UNIQUE_ID));
            service2.clear();
            
            // Clear the cached security information
            NaviSecurityInfoUtil.clear();
        }
        else
        {
            if (viewContainer != null)
            {
                viewContainer.toFront();
            }
        }
        
    }
    
    /*
     * Starts the NST application
     */
    protected void _startNST()
    {
        // A failure to initialize the UI builder is only logged; startup continues with the
        // remaining steps.
        try
        {
            // Initialize the JNfx UI builder
            JNfxUIBuilder.getInstance().init();
        }
         catch (Exception e)
         {
             _logger.exception(e, getClass().getName(), "_startNST");
         }
        
        // Sets the application title and icon
        IFxApplicationRoot appRoot = FxServiceFactory.getApplicationRoot();
        // The title and icon are set only when the application root is a Swing root; other roots
        // skip this step.
        if (appRoot instanceof IFxSwingApplicationRoot)
        {
            IFxSwingApplicationRoot swingRoot = (IFxSwingApplicationRoot) appRoot;
            swingRoot.setApplicationTitle(_bundle.getString("NST_TITLE_TEXT"));
            swingRoot.setApplicationImage(_bundle.getIconFromKey("NST_TITLE_ICON").getImage());
        }
        
        // With no persisted support version the partner type becomes Unknown; otherwise an Other
        // type is turned into Unknown and any other type is kept. The handler is registered by
        // class name in both cases, and any exception here is logged as severe without stopping
        // startup.
        try
        {
            IFxSupportSectionService supportSectionService = FxServiceFactory.getService(IFxSupportSectionService.class);
           if (supportSectionService != null)
           {
               if (new SupportAction().getPersistedSupportVersion() == SupportVersion.Unspecified)
               {
                   supportSectionService.setPartnerType(IFxSupportSectionService.PartnerType.Unknown);
               }
               // Reset an "Other" partner type to "Unknown"
               else if (supportSectionService.getPartnerType() == IFxSupportSectionService.PartnerType.Other)
               {
                   supportSectionService.setPartnerType(IFxSupportSectionService.PartnerType.Unknown);
               }
            
                supportSectionService.registerSupportHandler(SupportAction.class.getName());
            }
        }
         catch (Exception e)
         {
             FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.SEVERE, "Application Startup Error", e);
         }
        IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
        
        // Set section contributors
        IFxDefaultLayoutService layoutService = (IFxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
        if ( layoutService != null )
        {
            // Contributors are keyed by scope class: NSTScope gets the sections from the base XML
            // and the all-scopes scope gets those from the all-scopes XML.
            layoutService.addSectionManager(new NSTbaseContributor(), NSTScope.class);
            layoutService.addSectionManager(new AllScopesScopeContributor(), IFxAllScopesScope.class);
        }
        
        // Add the hidden NSTbase scope to the ScopeService
        addNSTScope();
        
        // Create the message listeners
        _nstMsgListner = new NstMessageListener();
        // Constructing NSTMemberStateListener starts its helper thread immediately, even when the
        // message service is absent and the listener is never subscribed.
        _nstMemberListener = new NSTMemberStateListener();
        _scopeStateListener = new ScopeStateChangeMessageListener();
        // Two listeners share the ScopeService topic, NstMessageListener for navigation and
        // restore and ScopeStateChangeMessageListener as a separate subscriber, while the member
        // listener takes DomainServiceMap messages.
        if (null != messageService)
        {
            // Subscribe to Scope Service messages
            messageService.subscribe("ScopeService", _nstMsgListner);
            messageService.subscribe("DomainServiceMap", _nstMemberListener);
            messageService.subscribe("ScopeService", _scopeStateListener);
        }
        
        
        // Start auto update check
        AppUpdateResources appUpdateResources = new AppUpdateResources(NSTProxyLaunchParams.NST_UPDATE_PROXY_PARAMS);
        // The event factory wraps resources built from the proxy launch parameters; the checks
        // start only when the service registered as WebservicesCatalogService is present, cast to
        // the auto-update interface.
        NSTAppUpdateEventFactory appUpdateEventFactory = new NSTAppUpdateEventFactory(appUpdateResources);
        INSTAutoUpdateService autoUpdateService = (INSTAutoUpdateService) FxServiceFactory.getService("WebservicesCatalogService");
        if(null != autoUpdateService)
        {
            autoUpdateService.startNSTAutoUpdateChecks(appUpdateEventFactory);
        }
        
        NaviToolsManager toolsManager = NaviToolsManager.getInstance();
        if (_logger.isLoggable(FxCoreLevel.INFO))
        {
            _logger.log(FxCoreLevel.INFO," - NSTbase: starting NaviTools");
        }
        
        // Each name in STARTUP_TOOLS is looked up and started with null arguments; a missing tool
        // or a failed start is logged and the loop moves on, so one bad tool does not stop the
        // rest.
        for (int i = 0; i < STARTUP_TOOLS.length; i++)
        {
            INaviTool tool = toolsManager.getNaviTool(STARTUP_TOOLS[i]);
            
            if (null == tool)
            {
                // Problem, log a message
                _logger.error("NaviTool: " + STARTUP_TOOLS[i]+"  is not defined or could not be located. " + STARTUP_TOOLS[i] + " was not started." );
                continue;  
            }
            else
            {                
                try
                {
                    tool.start( null, null );
                }
                catch ( NaviToolException ne )
                {                
                    // Problem, log a message
                    _logger.error( "NaviToolException when starting NaviTool: " + STARTUP_TOOLS[i] + " - Tool not started." );
                  }
                catch (UnsatisfiedLinkError e)
                {
                  // UnsatisfiedLinkError is an Error rather than an Exception, so it needs its own
                  // catch to keep a tool with missing native code from ending the startup task.
                  _logger.error( "UnsatisfiedLinkError when starting NaviTool: " + STARTUP_TOOLS[i] + " - Tool not started." );
                }
                catch ( Exception e )
                {
                  _logger.error( "Exception when starting NaviTool: " + STARTUP_TOOLS[i] + " - Tool not started." );
                }
            }
    
        }
    }

    /**
     * Wraps the IPC startup context as navigation information whose element 0 is read as a scope
     * unique ID by _isScopeChildDest and _isScopeChildAllScopesScope; null is returned only when
     * the IPC service is missing.
     */
    private FxNavigationInformation _getIpcNavigationInfo()
    {
        IFxIPCService ipcService = (IFxIPCService) FxServiceFactory.getService("IPCService");
        if (ipcService == null)
        {
            _logger.error("IPC service is null.");
            return null;
        }
        Object[] context = ipcService.getStartupContext();
        return new FxNavigationInformation(context);
    }
    
    /**
     * Tests whether the scope is the root domain's root system. For a merged scope its first BLOCK
     * member is compared instead; with no BLOCK member it returns true only when
     * _isRootVNXwithBlockDegraded accepts it, otherwise the merged scope itself is compared.
     * Without a domain service the answer is false.
     */
    private boolean _isRootSystem(IFxScope scope)
    {
        IFxDomainService domainService = (IFxDomainService) FxServiceFactory.getService("DomainService");
        if (null != domainService)
        {
            IFxClusterScope rootSystem = domainService.getRootDomain().getRootSystem();
            IFxScope curScope = scope;
            if (scope instanceof IMergedScope)
            {
                IMergedScope mergedScope = (IMergedScope) scope;
                IFxScope[] blockScope = mergedScope.getScopesOfType(IMergedScopeConnection.NodeType.BLOCK);
                if ((null == blockScope) || (blockScope.length <= 0))
                {
                    // there is no block scope in the merged scope, check to see if the block side is degraded
                    if (_isRootVNXwithBlockDegraded(rootSystem, mergedScope))
                    {
                        return true;
                    }
                }
                else
                {
                    curScope = blockScope[0];
                }
            }
            if ((null != rootSystem) && (rootSystem == curScope))
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Accepts only when exactly one real scope passes the logged-in count and the root system is a
     * merged child whose parent is null or is this very merged scope; a count of 0 or 2 rejects at
     * once.
     */
    private boolean _isRootVNXwithBlockDegraded(IFxClusterScope rootSystem, IMergedScope mergedScope)
    {
        // count of systems of non-NSTbase scope is expected to be 1 in this case
        if (getCountOfNonNSTbaseScope() != 1)
        {
            return false;
        }
        
        if (rootSystem instanceof NaviMergedChildScope)
        {
            NaviMergedChildScope mergedChild = (NaviMergedChildScope) rootSystem;
            if ((mergedChild.getParent() == null) || (mergedChild.getParent() == mergedScope))
            {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Matches when element 0 of the IPC context, taken as a String, equals the scope's unique ID
     * exactly, that is compareTo returns 0.
     */
    private boolean _isScopeChildDest(IFxScope scope)
    {
        FxNavigationInformation ipcNavigationInfo = _getIpcNavigationInfo();
        if ((null != ipcNavigationInfo) && (0 == ((String)ipcNavigationInfo.get(0)).compareTo(scope.getScopeUniqueID())))
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * True only when both lookups succeed and element 0 of the IPC context equals the unique ID of
     * the all-scopes scope.
     */
    private boolean _isScopeChildAllScopesScope()
    {
        FxNavigationInformation ipcNavigationInfo = _getIpcNavigationInfo();
        if (null != ipcNavigationInfo)
        {
            String rootScopeId = (String)ipcNavigationInfo.get(0);
            IFxAllScopesScopeService allScopesService = (IFxAllScopesScopeService) FxServiceFactory.getService("AllScopesScopeService");
            if (null != allScopesService)
            {
                if (0 == rootScopeId.compareTo(allScopesService.getAllScopesScope().getScopeUniqueID()))
                {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Used when no root system exists yet or a child process sees a scope that is not its
     * destination; a missing navigation service is logged and navigation skipped.
     */
    private void _navigateToAllScopesScope()
    {
        IFxAllScopesScopeService allScopesService = (IFxAllScopesScopeService) FxServiceFactory.getService("AllScopesScopeService");
        FxNavigationInformation allScopesNavigationInfo = new FxNavigationInformation(allScopesService.getAllScopesScope().getScopeUniqueID());
        IFxNavigationService navService = (IFxNavigationService) FxServiceFactory.getService("NavigationService");
        if (navService == null)
        {
            _logger.error("navigation service is null.");
        }
        else
        {
            navService.navigateToScope(allScopesNavigationInfo);
            navService.clear();
        }
    }
    
    /**
     * The result starts with the selected scope ID and copies elements 1 up to depth-1 of the
     * current item, keeping the user's place under another scope. Example: current item [A,
     * Storage, LUNs] with depth 3 and selected ID B gives [B, Storage, LUNs]; with no current item
     * it is just [B].
     */
    private FxNavigationInformation populateNavigationInformation(String selectedScopeId, IFxNavigationService navService)
    {
        FxNavigationInformation selectedScopeNavigationInfo = new FxNavigationInformation(selectedScopeId);
        
        FxNavigationInformation navInfo = navService.getCurrentItem();
        if (null != navInfo)
        {
            // Skip the first element (the scope) and append the rest of the current navigation data.
            int navigationDepth = navInfo.getNavigationDepth();
            for(int i = 1; i < navigationDepth; ++i)
            {
                selectedScopeNavigationInfo.add(navInfo.get(i));
            }
        }
        return selectedScopeNavigationInfo;
    }
    
    /**
     * Make the last window visible in front of all other windows.
     */
    private static void windowToFront()
    {
        // Only the last container in the window service's array is considered, and it is raised
        // only if it is showing, visible and focusable at once.
        IFxWindowService tempWindowService = (IFxWindowService) FxServiceFactory.getInstance().getService("WindowService");
        Object cont = null;
        if (tempWindowService != null)
        {
            IFxViewContainer[] containers = tempWindowService.getAllContainers();
            if (containers.length > 0)
            {
                IFxViewContainer viewContainer = containers[containers.length - 1];
                if (viewContainer.isShowing() && viewContainer.isVisible() && viewContainer.isFocusable())
                {
                    viewContainer.toFront();
                }
            }
        }    
    }
    
    /**
     * Loads the all-scopes sections from XML on every call whatever the source scope; a load
     * failure is logged through a logger fetched here and null is returned.
     */
    private final class AllScopesScopeContributor implements IFxDefaultLayoutService.IFxSectionContributor
    {
        public IFxSection[] getSections(IFxScope sourceScope)
        {
            IFxSection[] sections = null;

            //  load Display XML and create the sections (aka. main menu task categories and tasks)
            try
            {
                sections = FxSection.loadSections(NST_ALL_SCOPES_XML_PATH);
            }
            catch (Exception e)
            {
                FxCoreLogManager.getCoreLogger(this).error("Loading display XML: " + NST_ALL_SCOPES_XML_PATH + " Exception thrown - " + e.getMessage());
             }
            
            return sections;
        }
    }

    /**
     * A hidden scope that is always logged in and cannot be logged out or removed.
     */
    public static class NSTScope extends FxScope<Object>
    {
        /**
         * These flags keep the scope out of the login flow: it exists already logged in, hidden
         * from the selector, without login support, and tagged with SCOPE_TYPE NSTbase.
         */
        public NSTScope(Object scopeProxy, IFxDisplayBuilder displayBuilder) throws Exception
        {
            super(scopeProxy, displayBuilder);
            setScopeSelectable(true);
            setScopeLoginSupported(false);
            setScopeHidden(true);            
            setLoggedIn(true);
            putPropertyValue("SCOPE_TYPE", "NSTbase");
        }
        
        /**
         * Refusing removal keeps the hidden scope registered, so addNSTScope and the unique-ID
         * navigation in restoreBase can still find it.
         */
        public boolean requestRemovalofScope() 
        {
            // return false since we do not want to allow this scope to be removed
            return false;
        }

        /**
         * Returning false leaves the scope logged in, which is why restoreBase can find it in its
         * logged-in scope list.
         */
        @Override
        public boolean logout()
        {
            // return false since we don't want allow this scope to be logged out
            return false;
        }

        @Override
        public boolean login(IFxCredential credential)
        {
            // Login is refused because the scope is created already logged in and without login
            // support.
            return false;
        }
    }


    /**
     * Section contributor for the NSTScope.
     */
    public class NSTbaseContributor implements IFxDefaultLayoutService.IFxSectionContributor
    {
        /**
         * The path comes from _getXml, so a subclass override changes which sections load;
         * failures are logged through the shared static logger and null is returned.
         */
        public IFxSection[] getSections(IFxScope sourceScope)
        {
            IFxSection[] sections = null;

            //  load Display XML and create the sections (aka. main menu task categories and tasks)
            try
            {
                sections = FxSection.loadSections(_getXml());
            }
            catch (Exception e)
            {
                _logger.error("Loading display XML: " + _getXml() + " Exception thrown - " + e.getMessage());
             }
            
            return sections;
        }
    }
    
    
    /* Message Listener Class */
    /* ============================================================== */
    
    /**
     * This SubScriber listens for Scope Service messages to ensure that the base view
     * is set correctly.
     */
    private class NstMessageListener extends FxMessageSubscriber 
    {
        /**
         * Set once automatic navigation reached a destination scope; further automatic navigation
         * is blocked until _reset, except while the current scope is NSTScope.
         */
        private boolean _destScopeNavigated = false;
        /**
         * Set once the all-scopes view has been shown automatically, so it is shown at most once
         * between resets.
         */
        private boolean _allScopesScopeNavigated = false;
        private IFxScopeService _scopeService = null;
        /**
         * Constructor.
         */
        public NstMessageListener()
        {
            super(54L,
                  IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT);

            _scopeService = (IFxScopeService)FxServiceFactory.getService("ScopeService");
        }

        /**
         * Synchronized on the listener like the block in _handleScopePropChanged, so clearing both
         * flags cannot interleave with a navigation decision.
         */
        private synchronized void _reset()
        {
            // Allow automatic navigation again.
            _destScopeNavigated = false;
            _allScopesScopeNavigated = false;
        }
        
        /* (non-Javadoc)
         * @see com.emc.core.services.messageservice.IFxMessageSubscriber#onProcessMessage(com.emc.core.services.messageservice.IFxMessage)
         */
        @Override
        public void onProcessMessage(IFxMessage message)
        {
            // Dispatches on the message id; ids other than 16, 4, 2 and 32 are ignored. The debug
            // lines read payload.getClass(), so each handled message is expected to carry a
            // non-null payload.
            if ( message == null )
            {
                return;
            }
            long messageID = message.getId();            
            Object payload = message.getPayload();
        
            if( messageID == 16L) 
            {
                _logger.debug("Handle scope property changed, payload class type = " + payload.getClass().getName());
                _handleScopePropChanged(payload);
            }
            else if( messageID == 4L)
            {
                _logger.debug("Handle current scope changed, payload class type = " + payload.getClass().getName());
                _handleCurrentScopeChanged();
            }
            else if( messageID == 2L)
            {
                _logger.debug("Handle scope removed, payload class type = " + payload.getClass().getName());
                _handleScopeRemoved();
            }
            else if (message.getId() == 32L)
            {
                _logger.debug("Handle scope state changed, payload class type = " + payload.getClass().getName());
                _handleScopeStateChanged(payload);
            }
        }
        
        /**
         * A domain payload counts only when it is the root domain itself; any other payload is
         * taken as a scope and counts only when its domain is the root domain. Both branches then
         * apply containsEffect(1L, state).
         */
        private boolean _isLoggedIn(IFxDomainService domainService, Object payload)
        {
            boolean isLoggedIn = false;
            IFxDomainScope rootDomain = NaviDomain.getRootDomain();
            if (payload instanceof IFxDomainScope)
            {
                if (null != rootDomain)
                {
                    if (rootDomain == payload)
                    {
                        isLoggedIn = FxGUIConstants.containsEffect(1L, rootDomain.getScopeState());
                    } 
                }
            }
            else
            {
                // Only consider scopes under the root domain.
                IFxDomainScope domainScope = domainService.getDomainforScope((IFxScope) payload);
                if (domainScope != null && domainScope == rootDomain)
                {
                    isLoggedIn = FxGUIConstants.containsEffect(1L, ((IFxScope) payload).getScopeState());
                }
            }
            return isLoggedIn;
        }
        
        /**
         * A logged-in change under the root domain shows the scope selector; a logged-out change
         * of the root system, or one that leaves no real scope logged in, restores the base.
         * Certificate scopes may show the selector but return before any restore.
         */
        private void _handleScopeStateChanged(Object payload)
        {
            if (!(payload instanceof IFxScope))
            {
                return;
            }
            IFxDomainService serv =  (IFxDomainService) FxServiceFactory.getService("DomainService");
            if ( serv == null )
            {
                _logger.error("domain service is null.");
                return;
            }
            boolean isLoggedIn = _isLoggedIn(serv, payload);
            _logger.info(MessageFormat.format("Scope logged-in = {0}, class type = {1}", isLoggedIn, payload.getClass().getName()));
            if (isLoggedIn)
            {
                IFxDefaultLayoutService layoutService = (IFxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
                if (layoutService != null)
                {
                    _logger.info("Display scope selecotr.");
                    layoutService.displayScopeSelector(isLoggedIn, isLoggedIn);
                }
            }

            if (payload instanceof FxCertificateScope)
            {
                _logger.info("payload is an instance of FxCertificateScope, return.");
                return;
            }
            
            IFxDomainScope rootDomain = NaviDomain.getRootDomain();
            // Unlike _isLoggedIn, this reads the payload's state directly, so a logout outside the
            // root domain can still restore the base once no real scope remains.
            boolean loggedOut = !FxGUIConstants.containsEffect(1L, ((IFxScope) payload).getScopeState()); 
            if (loggedOut && (null != rootDomain))
            {
                //if root system is logged out, restore to base. 
                IFxClusterScope rootSystem = rootDomain.getRootSystem();
                if ((null != rootSystem) && (payload == rootSystem))
                {
                    _logger.warning("ScopeStateChanged: root system is logged out, restore to base.");
                    NSTbase.restoreBase(true);
                }
                else if (0 == getCountOfNonNSTbaseScope())
                {
                    //if there is no other scopes other than the NSTScope, restore to base.
                    _logger.warning("ScopeStateChanged: there is no other scopes other than the NSTScope, restore to base.");
                    NSTbase.restoreBase(true);
                }
            }
        }
        
        /**
         * Restores only when _currentScopeNST is false, meaning a real scope was last seen as
         * current; the flag is set true before restoreBase so a later current-scope message for
         * the hidden scope does not restore a second time.
         */
        private void _handleScopeRemoved()
        {
            if (0 == getCountOfNonNSTbaseScope())
            {
                _logger.info("Count of non-nstbase scope is zero.");
                if (!_currentScopeNST)
                {
                    // if there is no other scopes except the NSTScope, restore to base.
                    _logger.warning("ScopeRemoved: There is no other scopes except the NSTScope, restore to base.");
                    _currentScopeNST = true;
                    NSTbase.restoreBase(true);
                    // Clearing the navigation flags after the restore lets the next login navigate
                    // automatically again.
                    _reset();
                }
            }
        }

        /**
         * Switching to the NSTScope from a real scope restores the base; any other current scope,
         * including null, sets the flag false so the next switch back will restore.
         */
        private void _handleCurrentScopeChanged()
        {
            IFxScope curScope = _scopeService.getCurrentScope();
            if ( curScope instanceof NSTScope ) 
            {
                if (!_currentScopeNST)
                {
                    // if the current scope is NSTScope and _currentScopeNST is false, restore to base.
                    _logger.warning("CurrentScopeChanged: _currentScopeNst is false, restore to base.");
                    _currentScopeNST = true;
                    NSTbase.restoreBase(true);
                    _reset();
                }
            } 
            else
            {
                _logger.debug("Setting variable _currentScopeNst to false");
                _currentScopeNST = false;
            }
        }
        
        private void _addAllScopesScope()
        {
            IFxAllScopesScopeService allScopesService = (IFxAllScopesScopeService) FxServiceFactory.getService("AllScopesScopeService");
            if (null != allScopesService)
            {
                _logger.info("Adding AllScopesScope.");
                allScopesService.addAllScopesScope();
            }
        }
        
        /**
         * Besides reading readInput, default false, this sets the home shortcut property to true;
         * it is called only after the changed scope passed the selectable and logged-in checks.
         */
        private boolean _isRunningInChildProcess()
        {
            // Are we running in the child process? 
            boolean isRunningInChild = false;
            IFxRuntimePropertiesService propService = (IFxRuntimePropertiesService) FxServiceFactory.getService("RuntimePropertiesService");
            if (null != propService)
            {
                // If the property is undefined (default), returns false
                isRunningInChild = propService.getRuntimeProperty("readInput", false);    
                
                // Enable the home shortcut display
                propService.setRuntimeProperty(DISPLAY_HOME_SHORTCUT, "true");
            }
            return isRunningInChild;
        }
        
        /**
         * With a scope in the IPC information, that information is used as is unless the scope is
         * a certificate scope, which yields null; without one, the changed scope's ID plus the
         * current path is used. A null result makes the caller fall back to the all-scopes view.
         */
        private FxNavigationInformation _populateNaviInfoForChildProcess(IFxScope scope)
        {
            IFxNavigationService navService = (IFxNavigationService) FxServiceFactory.getService("NavigationService");
            if (navService == null)
            {
                _logger.error("Navigation service is null.");
                return null;
            }
            // Use the navigation information passed in from the IPC service.
            FxNavigationInformation selectedScopeNavigationInfo = _getIpcNavigationInfo();
            if (null == selectedScopeNavigationInfo)
            {
                _logger.error("No navigation information is returned from the IPC service.");
                return null;
            }
            
            FxNavigationInformation navInfo = null;
            IFxScope ipcScope = selectedScopeNavigationInfo.getScope();
            if (null != ipcScope)
            {
                if (!(ipcScope instanceof FxCertificateScope))
                {
                    navInfo = selectedScopeNavigationInfo;
                }
            }
            else
            {
                // No scope in the IPC navigation information, populate it from the given scope
                navInfo = NSTbase.this.populateNavigationInformation(scope.getScopeUniqueID(), navService);
            }
            return navInfo;
        }
        
        /**
         * Navigation information holding only the all-scopes scope ID, used as the fallback
         * target.
         */
        private FxNavigationInformation _createAllScopesScopeNaviInfo()
        {
            IFxAllScopesScopeService allScopesService = (IFxAllScopesScopeService) FxServiceFactory.getService("AllScopesScopeService");
            FxNavigationInformation navInfo = new FxNavigationInformation(allScopesService.getAllScopesScope().getScopeUniqueID());
            return navInfo;
        }
        
        /*
         * Handles scope changes to ensure base view
         */
        private void _handleScopePropChanged(Object payload)
        {
            // Decides, at most once between resets, whether and where to navigate when a
            // selectable, logged-in scope reports a property change; domain payloads are ignored.
            if ( !(payload instanceof IFxScope) )
            {
                _logger.error("payload is not a IFxScope object");
                return;
            }
            IFxScope changedScope = (IFxScope) payload;
            
            // If change relates to a domain, ignore.
            if ( payload instanceof IFxDomainScope)
            { 
                return;
            }
            
            long scopeState = changedScope.getScopeState();
            // Selectable and logged-in are both tested with containsEffect(1L, ...), the first on
            // the feature mask and the second on the state.
            boolean scopeSelectable = 
                FxGUIConstants.containsEffect(1L, changedScope.getScopeFeatureMask());
            boolean scopeLoggedIn = FxGUIConstants.containsEffect(1L, scopeState);
            if ( !scopeSelectable || !scopeLoggedIn )
            {
                _logger.debug("scope is not selectable or logged in.");
                return;
            }
            
            // Runs for every scope that passed the checks above, before the navigation decision;
            // _isRunningInChildProcess also turns the home shortcut on.
            _addAllScopesScope();
            
            boolean isRunningInChild = _isRunningInChildProcess();
            IFxScope currentScope = _scopeService.getCurrentScope();
            boolean isScopeNstbase = currentScope instanceof NSTScope;
            
            // Checking and setting both flags under the same lock as _reset stops two concurrently
            // processed messages from both navigating. Being on the NSTScope still allows
            // navigation even after a destination was reached.
            synchronized(this)
            {
                // If we've already navigated to a destination scope and the current scope is not the NSTScope,
                // don't navigate again and override the user's scope selection.
                if (isScopeNstbase || !_destScopeNavigated)
                {
                    if (!isRunningInChild)
                    {
                        boolean navigateToAllScopesScope = false;
                        IFxDomainService domainService = (IFxDomainService) FxServiceFactory.getService("DomainService");
                        IFxClusterScope rootSystem = domainService.getRootDomain().getRootSystem();
                        
                        // If the root system is not defined yet, default to the all-systems view.
                        if (rootSystem == null)
                        {
                            navigateToAllScopesScope = true;
                            if (!_allScopesScopeNavigated)
                            {
                                _navigateToAllScopesScope();
                                _allScopesScopeNavigated = true;
                            }
                            return;
                        }
                        
                        // Only navigate to the root system
                        navigateToAllScopesScope = !_isRootSystem(changedScope);
                        if (navigateToAllScopesScope)
                        {
                            return;
                        }
                    }
                    else
                    {
                        // Running in child process: only navigate to the destination scope given by the IPC service
                        if (!NSTbase.this._isScopeChildDest(changedScope))
                        {
                            // otherwise show the all-systems view once, unless that is the destination
                            if (!_allScopesScopeNavigated)
                            {
                                if (!NSTbase.this._isScopeChildAllScopesScope())
                                {
                                    _navigateToAllScopesScope();
                                    _allScopesScopeNavigated = true;
                                }
                            }
                            return;
                        }
                        // Marking the all-scopes view as shown stops a later non-destination
                        // change from replacing the destination with the all-scopes view.
                        _allScopesScopeNavigated = true;
                    }
                    
                    // Prevent any further navigation
                    _destScopeNavigated = true;
                }
                else
                {
                    return;
                }
            }
            
            // Navigate to the selected scope
            IFxNavigationService navService = (IFxNavigationService) FxServiceFactory.getService("NavigationService");
            // Navigation runs outside the lock; _destScopeNavigated is already true, so other
            // changes are turned away above unless the current scope is still NSTScope.
            if (navService == null)
            {
                _logger.error("navigation service is null.");
                return;
            }
            
            FxNavigationInformation navInfo = null;
            _logger.info("Is running in child process, value = " + isRunningInChild);
            if (isRunningInChild)
            {
                navInfo = _populateNaviInfoForChildProcess(changedScope);
            }
            else
            {
                // populate navigation information
                navInfo = NSTbase.this.populateNavigationInformation(changedScope.getScopeUniqueID(), navService);
            }
            
            // Any null target, from a certificate scope or missing IPC data in the child case,
            // falls back to the all-scopes view.
            if (null == navInfo)
            {
                navInfo = _createAllScopesScopeNaviInfo();
            }
            
            navService.navigateToScope(navInfo);
            navService.clear();
        }
        
    }
    
    /**
     * NSTbase listener for domain member state changes; hands the
     * messages to a connection loss helper running on its own thread.
     */
    private class NSTMemberStateListener extends FxMessageSubscriber
    {
        /**
         * Helper that receives every DomainServiceMap message through produce; it is built around
         * a LinkedBlockingQueue and runs on the thread started in the constructor.
         */
        private ConnectionLossHelper _connLossHelper;
        
        /** Thread running the connection loss helper */
        private Thread _thread;
        
        /**
         * Constructor
         */
        public NSTMemberStateListener()
        {
            super(16L,
                  IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT, 
                  -1);
            _connLossHelper = new ConnectionLossHelper(new LinkedBlockingQueue<IFxMessage>());
            // The thread starts as soon as _startNST creates this listener, before the
            // subscription is made.
            _thread = new Thread(_connLossHelper);
            _thread.start();            
       }

        @Override
        public void onProcessMessage(IFxMessage message)
        {
            try
            {
                // An InterruptedException from produce is logged and the listener returns, so that
                // message goes no further here.
                _connLossHelper.produce(message);
            }
            catch (InterruptedException e)
            {
                _logger.exception(e);
            }
        }     
    }
}
