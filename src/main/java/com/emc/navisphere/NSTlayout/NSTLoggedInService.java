/*
 * Registers a storage-management layout with the application framework. startup hands GUI setup to
 * the thread service, and _setupGUI initializes the UI builder, live object table, object context
 * menus, network file, login candidates, debug panels and an engineering mode.
 * NaviSectionContributor supplies the layout sections for each scope, choosing the off-array XML
 * when a NaviDomainMember scope reports it is an off-array management server. That choice travels
 * through the shared _bIsMgtServer field, which getSections sets before it calls _getXml.
 * getSVCHelper keeps one SVCHelper per current scope and returns it only when it has a subsystem.
 */
package com.emc.navisphere.NSTlayout;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.guitoolkit.section.FxSection;
import com.emc.guitoolkit.section.IFxSection;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.cimapi.CIMDebugDialog;
import com.emc.navisphere.commapi.http.JNfxNetworkBuilder;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.utilities.JNfxLiveObjectTable;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.jnfx.explorer.JNfxResultsPanel;
import com.emc.navisphere.gui.jnfx.framework.builders.JNfxUIBuilder;
import com.emc.navisphere.gui.jnfx.framework.menu.JNfxXMLMenuFactory;
import com.emc.navisphere.gui.plugins.security.NaviLoginCandidate;
import com.emc.navisphere.gui.plugins.security.NaviMergedScopeLoginCandidate;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.navisphere.mergedScope.service.IMergedScopeService;
import com.emc.navisphere.service.svccommon.utils.INSTLoggedInService;
import com.emc.navisphere.service.svccommon.utils.SVCHelper;
import com.emc.services.applayout.IFxDefaultLayoutService;
import com.emc.services.debugservice.IFxDebugService;
import com.emc.services.loginservice.IFxLoginService;
import com.emc.services.menumanager.IFxMenuService;
import com.emc.services.modeservice.FxMode;
import com.emc.services.modeservice.IFxModeService;
import com.emc.services.scopeservice.IFxScope;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.Map;

public class NSTLoggedInService implements INSTLoggedInService {
    /**
     * Layout XML for ordinary scopes; OFF_ARRAY_XML_PATH replaces it when the management server
     * flag is set.
     */
    private static String XML_PATH            = 
        "NSTlayout/NSTLoggedIn.xml";

    private static String OFF_ARRAY_XML_PATH  = 
        "NSTlayout/NSTLoggedInOffArray.xml";

    private static String NETWORK_XML         = 
        "Network.xml";

    private static String OBJECT_MENU_DIR     = 
        "NSTlayout/menu";

    private static String PROPERTIES_BUNDLE  = 
        "com.emc.navisphere.NSTlayout.resources.NSTLoggedIn";

    private FxResourceBundle _bundle             = null;
    private SVCHelper _SVCHelper              = null;
    private IFxCoreLogger _logger             = FxCoreLogManager.getCoreLogger(this);
    /**
     * Written by NaviSectionContributor.getSections on each call and read by _getXml. It is reset
     * to false first, so it reflects only the most recent scope.
     */
    private boolean _bIsMgtServer             = false;

    public NSTLoggedInService(){
        // The bundle is loaded at construction because _setupGUI reads the engineering mode
        // password from it.
        _bundle = FxResourceBundle.getBundle(NSTLoggedInService.PROPERTIES_BUNDLE);
    }

    public void startup ( IFxServiceManager serviceManager, Map properties ) {
        // GUI setup runs as a task on the thread service, not on the caller's thread. If the
        // service is missing, no setup happens, and exceptions from lookup or submission are
        // logged rather than thrown.
        try {
            IFxThreadService threadService = (IFxThreadService)
            FxServiceFactory.getService("ThreadService");
            if ( threadService != null ) {
                FxCoreNamedRunnable setupGui = new FxCoreNamedRunnable(
                    "NSTLoggedInService::startup "
                ) {
                    public void run() {
                        _setupGUI();
                    }
                };
                threadService.execute(setupGui);
            }
        } catch ( Exception e ) {
            _logger.exception(e, getClass().getName(), "startup");
        }
    }

    public void shutDown() {
    }

    public String getName() {
        return "NSTLoggedInService";
    }

    /**
     * Returns OFF_ARRAY_XML_PATH only when _bIsMgtServer is true, otherwise XML_PATH.
     */
    protected String _getXml() {
        String xmlPath = XML_PATH;
        if (!_bIsMgtServer) {
            xmlPath = XML_PATH;
        } else {
            xmlPath = OFF_ARRAY_XML_PATH;
        }
        return xmlPath;
    }

    private void _setupGUI() {

        // Setup is split into separate try blocks, so a logged failure in builder or menu setup
        // does not stop network, layout and login registration.
        try {
            JNfxUIBuilder.getInstance().init();

            JNfxLiveObjectTable.createTable();

            // context menus of the system's objects, keyed by their CIM class (search results)
            IFxMenuService menuService = (IFxMenuService)
            FxServiceFactory.getService("MenuService");
            if ( menuService != null ) {
                menuService.addFactory(new JNfxXMLMenuFactory(OBJECT_MENU_DIR));
            }
        } catch ( Exception e ) {
            _logger.exception(e, getClass().getName(), "_setupGUI");
        }

        try {
            JNfxNetworkBuilder network = JNfxNetworkBuilder.getInstance();
            if ( network != null ) {
                // The network builder is given its file before init.
                network.setFile(NSTLoggedInService.NETWORK_XML);
                network.init();
            }
            NaviSectionContributor naviSectionContributor =
                new NaviSectionContributor();
            IFxDefaultLayoutService defaultLayoutService =
                (IFxDefaultLayoutService)
                FxServiceFactory.getService("DefaultLayoutService");
            if (defaultLayoutService != null) {
                // Sections from this contributor are registered only for scopes of type NaviScope.
                defaultLayoutService.addSectionManager(
                    naviSectionContributor, NaviScope.class);
            }

            //
            // Tell the login service how to connect to a navisphere scope
            //
            IFxLoginService loginService = (IFxLoginService)
                FxServiceFactory.getService("LoginService");
            if (loginService != null) {
                loginService.registerLoginCandidate(
                    new NaviLoginCandidate());
            }

            //
            // Tell the merged scope login service how to connect to a
            // merged scope navisphere scope
            //
            IMergedScopeService mergedScopeLoginService = (IMergedScopeService)
                FxServiceFactory.getService("MergedScopeService");
            if (mergedScopeLoginService!= null) {
                mergedScopeLoginService.registerMergedScopeLoginCandidate(
                    new NaviMergedScopeLoginCandidate()
                );
            }

        } catch ( Exception e ) {
            _logger.exception ( e, getClass().getName(), "_setupGUI" );
        }


        // register mode specific messages listener
        ModeMessageListener messageListener = new ModeMessageListener();
        // The listener subscribes to messages published under the ModeService topic.
        IFxMessageService messageService = (IFxMessageService)
        FxServiceFactory.getService("MessageService");
        if ( messageService != null ) {
            messageService.subscribe( "ModeService", messageListener );
        }

        // add debug dialog and services results panel to shell

        IFxDebugService debugService = (IFxDebugService)
        FxServiceFactory.getService("DebugService");

        // add CIM Debug window
        debugService.addDebugPanel( CIMDebugDialog.getInstance() );

        // add results panel
        debugService.addDebugPanel( new JNfxResultsPanel() );


        // Any existing ENG_MODE is removed before the new one is added, so a repeated setup
        // replaces it rather than adding a second one.
        IFxModeService modeService = (IFxModeService)
        FxServiceFactory.getService("ModeService");

        /* Engineering Mode */
        modeService.removeMode("ENG_MODE");
        // The mode's password comes from the resource bundle, and the mode is flagged to refresh
        // the layout after switching.
        FxMode mEngineeringMode = new FxMode(123, "ENG_MODE",
                                             PROPERTIES_BUNDLE, _bundle.getString("NST_ENGINEERING_MODE_PASSWORD"));
        modeService.addMode(mEngineeringMode);
        mEngineeringMode.setPostLayoutRefresh(true);

    }

    /**
     * Inner class that will be called whenever a mode change is necessary.
     */
    public class ModeMessageListener extends FxMessageSubscriber {
        /**
         * Messages reach this subscriber on the Swing event dispatch thread.
         */
        public ModeMessageListener()
        {
            super( 4L,
                   IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
        }

        public void onProcessMessage( IFxMessage msg )
        {
            if ( msg != null ) {
                Object obj = msg.getPayload();
                if (obj instanceof FxMode &&
                        (((FxMode) obj).getModeName().equals("DEBUG_MODE"))) {

                }
            }
        }
    }

    public class NaviSectionContributor
        implements IFxDefaultLayoutService.IFxSectionContributor {

        /**
         * Example: a NaviDomainMember whose OFF_ARRAY_MGT_SERVER is Boolean.TRUE sets the flag and
         * loads NSTLoggedInOffArray.xml. A missing, non-Boolean or false value, or any other scope
         * type, loads NSTLoggedIn.xml. If loading fails, the error is logged and null is returned.
         */
        public IFxSection[] getSections( IFxScope scope ) {
            IFxSection[] sections = null;
            _bIsMgtServer = false;
            if (scope != null && scope instanceof NaviDomainMember) {
                Object obj = scope.getPropertyValue (
                                 "OFF_ARRAY_MGT_SERVER");
                if ( obj != null && obj instanceof Boolean ) {
                    if (( Boolean )obj) {
                        NSTLoggedInService.this._bIsMgtServer = true;
                    }
                }
            }
            try {
                sections =
                    FxSection.loadSections ( NSTLoggedInService.this._getXml() );
            } catch ( Exception e ) {
                _logger.error( "Loading display XML: " + _getXml() + 
                               " Exception thrown - " + e.getMessage() );
            }
            return sections;
        }
    }

    /**
     * Refreshes the cached helper for the current scope, then returns it only if it has a
     * subsystem, otherwise null.
     */
    public SVCHelper getSVCHelper() {
        _setSVCHelper();
        return ( _SVCHelper != null &&
                 _SVCHelper.getSubsystem() != null ) ? _SVCHelper : null;
    }
    /**
     * A helper is kept only for a NaviScope or MergedScope current scope. Any other or null scope
     * clears the cache, and an equal scope reuses the existing helper.
     */
    private void _setSVCHelper() {
        IFxScope scope = ScopeUtility.getCurrentScope();
        if ( scope != null && (( scope instanceof NaviScope ) ||
                               ( scope instanceof MergedScope )))
        {
            // no need to re-create helper while the scope is unchanged
            if ( _SVCHelper == null ||
                    !_SVCHelper.getCurrentScope().equals( scope ) ) {
                _SVCHelper = new SVCHelper( scope );
            }
        }
        else {
            _SVCHelper = null;
        }
    }
}
