/*
 * Discovers systems over CIM and turns them into merged child scopes that are registered with the
 * MergedScopeService. Discovery reads directory entries at a connection URL, or failing that the
 * local system-info object, and parses each nodeInfo string into a NaviSystemConnection holding
 * one NaviMergedScopeConnection per node. createScope and createDMScope wrap a connection in a
 * NaviMergedChildScope, initialize it and register it, using a system ID fetched over CIM. login
 * authenticates a NaviDomain and, for the root domain, prepares IPv6 and NAT handling and writes
 * gateway addresses into the shared JNfxRunEnvironment. Discovery also reads the root domain's
 * root system, its NAT mode and its NAT address table.
 */
package com.emc.navisphere.gui.plugins.security;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.clariionservices.domainMgmt.NaviMergedChildScope;
import com.emc.navisphere.clariionservices.domainMgmt.NaviRootDomain;
import com.emc.navisphere.clariionservices.domainMgmt.NaviSystemConnection;
import com.emc.navisphere.clariionservices.naviLegacyService.NaviLegacySystemService;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviUserCredential;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.plugins.directory.NaviDomainService;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.navisphere.logging.LoggerFactory;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.login.IMergedChildScopeLoginCandidate;
import com.emc.navisphere.mergedScope.service.IMergedScopeService;
import com.emc.services.certificatevalidationservice.IFxCertificateValidationState;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxSystemConnection;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.loginservice.IFxPasswordCredential;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class NaviMergedScopeLoginCandidate extends NaviLoginCandidate implements IMergedChildScopeLoginCandidate {
    /**
     * Protocol revision that _supportsDomainFunctions compares against; a protocolVersion that
     * parses to this value makes that method return false.
     */
    private final int NAVI_HW_TYPE_REVISION_1 = 1;

    public NaviMergedScopeLoginCandidate() {
    }

    /**
     * Rejects legacy systems and null connections, then accepts a connection only when its URL,
     * after getIPv6ComplientURL, is reachable. If JNfxRunEnvironment has no gateway URL path
     * recorded yet, the reachable URL becomes that process-wide path, and later calls leave it as
     * it is.
     */
    @Override
    public boolean isScopeSupported(IFxConnection cxn) {
        if (isLegacySystem(cxn) || cxn == null) {
            return false;
        }

        URL connectionURL = getIPv6ComplientURL(cxn.getConnectionURL());
        if (connectionURL != null) {
            boolean exists = isIpAddressReachable(connectionURL);
            if (exists && JNfxRunEnvironment.getGatewayURLPath() == null) {
                JNfxRunEnvironment.setGatewayURLPath(connectionURL);
            }
            return exists;
        }

        return false;
    }

    /**
     * Registers the system reached through cxn as a child of the root domain. The system ID comes
     * from the NaviDir_LocalSystemInfo object at the connection URL and is null if that lookup
     * fails. The scope takes the root domain's user credentials, is initialized, and only then
     * goes to the MergedScopeService. Any exception is logged and reported as false, so callers
     * see only success or failure.
     */
    @Override
    public boolean createScope(IFxConnection cxn, IFxCredential cred) {
        NaviSystemConnection conn = new NaviSystemConnection();

        conn.setSystemID(_getLocalSystemInfoProperty(cxn.getConnectionURL(), "systemID"));
        conn.addConnection(cxn);
        IFxDomainScope scope = NaviDomain.getRootDomain();
        String systemDisplayName = conn.getConnectionURLs()[0].getConnectionURL().getHost();

        FxDefaultDisplayBuilder displayBuilder = new FxDefaultDisplayBuilder(systemDisplayName);
        try {
            NaviMergedChildScope scopeObj = new NaviMergedChildScope(conn, displayBuilder, scope);

            if (scopeObj == null) {
                return false;
            }

            // If the MergedScopeService is not available, the method returns before credentials
            // are set or initialize runs.
            IMergedScopeService mergeScopeService = (IMergedScopeService) FxServiceFactory.getService("MergedScopeService");

            if (mergeScopeService == null) {
                return false;
            }
            scopeObj.setUserCredentials(scope.getUserCredentials());
            scopeObj.initialize();
            mergeScopeService.addChildScope(scopeObj);
        } catch (Exception ex) {
            FxCoreLogManager.getCoreLogger(this).exception(ex);
            return false;
        }
        return true;
    }

    /**
     * Reports the initial node of the root domain's root system. Falls back to SYSTEM_NODE.NONE
     * when there is no root domain, no root system, or the root system is not a NaviDomainMember.
     */
    public SYSTEM_NODE getInitialSystemNode() {
        IFxDomainScope rootDomain = NaviDomain.getRootDomain();
        if (rootDomain != null) {
            IFxClusterScope cluster = rootDomain.getRootSystem();
            if (cluster != null && cluster instanceof NaviDomainMember) {
                NaviDomainMember dM = (NaviDomainMember) cluster;
                return dM.getInitialSystemNode();
            }
        }
        return SYSTEM_NODE.NONE;
    }

    /**
     * Builds a hidden, non-selectable child scope for a system in a domain whose scope state
     * contains the required effect, then registers it. The system ID is fetched over CIM after
     * initialize and becomes the scope's unique ID. When it equals the domain's current root
     * system ID, the new scope also replaces that root system. Logs and returns false when the
     * state check fails, no system ID arrives, or any step throws, including an interrupt during
     * the retry sleep.
     */
    @Override
    public boolean createDMScope(IFxSystemConnection conn, IFxDomainScope scope) {
        String systemDisplayName = conn.getConnectionURLs()[0].getConnectionURL().getHost();

        FxDefaultDisplayBuilder displayBuilder = new FxDefaultDisplayBuilder(systemDisplayName);
        try {
            NaviMergedChildScope scopeObj = new NaviMergedChildScope(conn, displayBuilder, scope);

            if (scopeObj == null) {
                return false;
            }
            // If this effect is absent from the domain state, nothing is created and the else
            // branch logs the domain as not logged in and returns false.
            if (FxGUIConstants.containsEffect(1L, scope.getScopeState())) {
                // NAT public addresses known on the incoming connection are copied onto the new
                // scope before initialize runs.
                String[] ips = (String[]) conn.getPropertyByValue("NAT_PUBLIC_IP_ADDRESSES");
                if (null != ips) {
                    scopeObj.putPropertyValue("NAT_PUBLIC_IP_ADDRESSES", ips);
                }
                scopeObj.setUserCredentials(scope.getUserCredentials());
                scopeObj.initialize();
                // The query goes through the initialized scope object itself, using the cluster
                // overload of _getLocalSystemInfoProperty instead of a URL.
                String systemID = _getLocalSystemInfoProperty(scopeObj, "systemID");
                int count = 0;
                final int TIME_OUT_IN_MILLISECONDS = 3000;
                final int MAX_RETRIES = 5;
                // Retries only while the ID is still null. With 5 retries of 3000 ms, a system
                // that never answers costs one initial query, five more queries and about 15
                // seconds of sleeping on the calling thread before the method gives up.
                while(count < MAX_RETRIES && systemID == null) {
                    Thread.sleep(TIME_OUT_IN_MILLISECONDS);
                    systemID = _getLocalSystemInfoProperty(scopeObj, "systemID");
                    count++;
                }
                // Without a systemID the scope is never registered and the method returns false.
                if(systemID != null) {
                    // use systemID as the unique ID for MB
                    scopeObj.setScopeUniqueID(systemID);
                    scopeObj.setLoggedIn(true);
                    // We cannot allow navigate to MB
                    scopeObj.setScopeSelectable(false);
                    scopeObj.setScopeHidden(true);
                    IFxClusterScope targetSystem = scope.getRootSystem();
                    // Matching IDs make this scope the domain's root system. A NaviDomain also
                    // records that fact through setTargetSystemIsClariion(true).
                    if(targetSystem != null && systemID.equals(targetSystem.getScopeUniqueID())) {
                        scope.setRootSystem(scopeObj);
                        if(scope instanceof NaviDomain)
                            ((NaviDomain)scope).setTargetSystemIsClariion(true);
                        IFxDomainScope rootDomain = NaviDomain.getRootDomain();
                        URL connectionURL = scopeObj.getActiveClusterMember().getURL();

                        // Only for the root domain: if the system's protocolVersion parses to 1,
                        // or cannot be checked at all, the ScopeService's allowed actions are set
                        // to removeEffects(3L, -1L) and a debug line logs the user and role.
                        if(scope == rootDomain && !_supportsDomainFunctions(connectionURL)) {
                            IFxScopeService scopeService = (IFxScopeService)FxServiceFactory.getService("ScopeService");
                            scopeService.setAllowedActions(FxGUIConstants.removeEffects(3L, -1L));
                            LoggerFactory.getCoreLogger(this).log(FxCoreLevel.DEBUG, "Disallow domain add/remove operation: NaviMergedScopeLoginCandidate.createDMScope(): _supportsDomainFunctions(" + connectionURL + ") return false."
                                                                                     + " User:" + scope.getUserCredentials().getUserName() + ". Role:" + scope.getUserCredentials().getUserRole());
                        }
                    }
                    // Registration happens whether or not this scope replaced the domain's root
                    // system.
                    IMergedScopeService scopeService = (IMergedScopeService) FxServiceFactory.getService("MergedScopeService");
                    scopeService.addChildScope(scopeObj);
                } else {
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Cannot get systemID property");
                    return false;
                }
            } else {
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Domain " + scope.getScopeUniqueID() + " is not logged in");
                return false;
            }
        } catch (Exception ex) {
            FxCoreLogManager.getCoreLogger(this).exception(ex);
            return false;
        }
        return true;
    }

    /**
     * This candidate creates no domain scopes; the call returns false.
     */
    @Override
    public boolean createDomainScope(IFxSystemConnection conn) {
        return false;
    }

    /**
     * Describes one node of a merged system: an https URL, a node type and a system name. It also
     * holds a certificate validation state that starts as null and is set by callers after
     * construction.
     */
    public static class NaviMergedScopeConnection implements IMergedScopeConnection {

        private NodeType type = null;
        private URL url = null;
        private String sysName = null;
        private IFxCertificateValidationState certState = null;

        public NaviMergedScopeConnection(String hostName, int port, String nodeType, String systemName) throws Exception {
            if (port == -1) {
                url = new URL("https", CIMAPI.encodeIPv6Host(hostName), 443, "");
            } else {
                url = new URL("https", CIMAPI.encodeIPv6Host(hostName), port, "");
            }
            if (systemName != null) {
                this.sysName = systemName;
            } else {
                throw new Exception("systemName parameter was null");
            }
            if (nodeType != null) {
                if (nodeType.equalsIgnoreCase(NodeType.FILE.toString())) {
                    type = NodeType.FILE;
                } else if (nodeType.equalsIgnoreCase(NodeType.BLOCK.toString())) {
                    type = NodeType.BLOCK;
                } else if (nodeType.equalsIgnoreCase("UnisphereServer")) {
                    type = NodeType.BLOCK;
                }
            } else {
                throw new Exception("nodeType parameter was null");
            }
        }

        public NodeType getNodeType() {
            return type;
        }

        public String getSystemName() {
            return sysName;
        }

        public IFxCertificateValidationState getCertificateValidationState() {
            return certState;
        }

        public void setCertificateValidationState(IFxCertificateValidationState state) {
            certState = state;
        }

        public URL getConnectionURL() {
            return url;
        }
    }

    /**
     * Returns the system connections reachable through cxn, or null for a null connection or URL.
     * The directory service at the URL is tried first. If that gives null, the local system-info
     * object is parsed for a single system instead. If the root domain's root system is in NAT
     * mode, the result is then replaced by one connection that wraps cxn.
     */
    @Override
    public IFxSystemConnection[] getDomainSystemConnections(IFxConnection cxn) {
        if (cxn == null) {
            return null;
        }

        URL connectionURL = cxn.getConnectionURL();
        if (connectionURL == null) {
            return null;
        }

        IFxSystemConnection[] systemConnections = null;
        INaviObject[] naviDirEntries = _getDirectoryEntryObjects(connectionURL);

        if ((naviDirEntries != null) && (naviDirEntries.length > 0)) {
            systemConnections = _parseDirectoryInformation(naviDirEntries);
        }

        // Only a null result starts the fallback. _parseDirectoryInformation returns an empty
        // array when entries exist but none of them parse, and that empty array is kept.
        if (systemConnections == null) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Attempt to retrieve directory information has failed. " +
                    "Now trying to retrieve just local system information for " + connectionURL.getHost());
            INaviObject localSystemInfo = _getLocalSystemInfo(connectionURL);

            if (localSystemInfo != null) {
                systemConnections = _parseLocalSystemInfo(localSystemInfo, connectionURL.getHost());
                if ((systemConnections == null) || (systemConnections.length == 0)) {
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Attempt to retrieve local system information has failed for " + connectionURL.getHost());
                }
            }
        }

        IFxDomainScope rootDomain = NaviDomain.getRootDomain();
        if (rootDomain != null) {
            NaviDomainMember rootSystem = (NaviDomainMember) rootDomain.getRootSystem();
            // In NAT mode the discovered node addresses are not used. The caller gets exactly one
            // connection built from cxn, carrying the system ID read through the root system.
            if (rootSystem != null && rootSystem.isNATMode()) {
                NaviSystemConnection systemConnection = new NaviSystemConnection();
                systemConnection.setSystemID(_getLocalSystemInfoProperty(rootSystem, "systemID"));
                systemConnection.addConnection(cxn);
                systemConnections = new IFxSystemConnection[1];
                systemConnections[0] = systemConnection;
            }
        }

        return systemConnections;
    }

    /**
     * Delegates to NaviRootDomain. The method is synchronized on this candidate, so concurrent
     * callers on the same instance run one at a time.
     */
    @Override
    public synchronized IFxSystemConnection[] getMultiDomainGatewayConnections() {
        return NaviRootDomain.getRemoteDomainConnectionList();
    }

    @Override
    public IMergedScopeConnection.NodeType getNodeType() {
        return IMergedScopeConnection.NodeType.BLOCK;// Only allow block system for child nodes
    }

    /**
     * Logs a NaviDomain in and returns null on success, or a localized FxLoginDialog message on
     * failure; any other scope type returns null and nothing else happens. For a domain not yet
     * logged in, a NaviMergedChildScope root system is built from the base object when none
     * exists. Login then runs with cred, or through a LoginHelper when cred is null, and the
     * result is checked. Either way, a NaviMergedChildScope root system finally receives the
     * system ID and the domain's credentials.
     */
    @Override
    public String login(IFxDomainScope credentialScope, IFxPasswordCredential cred) {
        if (null == credentialScope || !(credentialScope instanceof NaviDomain)) {
            return null;
        }

        if (!NaviDomain.isScopeLoggedIn(credentialScope)) {
            NaviLoginActionHandler handler = new NaviLoginActionHandler((NaviDomain)credentialScope);
            IFxClusterScope rootSystem = credentialScope.getRootSystem();
            // Set only when a root system has to be built, from NetUtil.isLocal on the base
            // connection's first host; it later decides whether the IPv6-only dialog appears.
            boolean isGatewayIP = false;
            if (null == rootSystem || !(rootSystem instanceof NaviMergedChildScope)) {
                // A system connection base object is used as is, and a plain connection is wrapped
                // in a new NaviSystemConnection. Any other type leaves parentCxn null, and no root
                // system is set.
                Object obj = credentialScope.getBaseObject();
                IFxSystemConnection parentCxn = null;

                if (obj != null) {
                    if (obj instanceof IFxSystemConnection) {
                        parentCxn = (IFxSystemConnection) obj;
                    } else if (obj instanceof IFxConnection) {
                        NaviSystemConnection systemConnection = new NaviSystemConnection();
                        systemConnection.addConnection((IFxConnection) obj);
                        parentCxn = systemConnection;
                    }
                }
                if (obj != null && obj instanceof IFxSystemConnection) {
                    parentCxn = (IFxSystemConnection) obj;
                }

                if (parentCxn != null) {
                    try {
                        isGatewayIP = NetUtil.isLocal(parentCxn.getConnectionURLs()[0].getConnectionURL().getHost());
                        FxDefaultDisplayBuilder displayBuilder = new FxDefaultDisplayBuilder();
                        // If the root system cannot be built, login ends with the system-error
                        // message before any credentials are sent.
                        NaviMergedChildScope scopeObj = new NaviMergedChildScope(parentCxn, displayBuilder, credentialScope);
                        ((NaviDomain) credentialScope).setRootSystem(scopeObj);
                    } catch (Exception ex) {
                        FxCoreLogManager.getCoreLogger(this).exception(ex);
                        String msg = FxLoginDialog.getLoginMessage(FxLoginDialog.LOGIN_MESSAGE.SYSTEM_ERROR);
                        return msg;
                    }
                }
            }
            // The outcome is not returned by either path. It is read back from the domain's
            // logged-in state just below.
            if (null != cred) {
                handler.performLoginAction(cred);
            } else {
                LoginHelper helper = new LoginHelper(handler, (NaviDomain) credentialScope);
                helper.init(null, true);
            }
            if (!NaviDomain.isScopeLoggedIn(credentialScope)) {
                return FxLoginDialog.getLoginMessage(FxLoginDialog.LOGIN_MESSAGE.AUTHENTICATION_FAILED);
            }
            IFxScopeService service = (IFxScopeService)FxServiceFactory.getService("ScopeService");
            IFxCredential creds = ((NaviDomain)credentialScope).getUserCredentials();
            // Users holding neither role 0 nor role 4 lose the 3L effects from the ScopeService's
            // current allowed actions, with a debug line naming the user and role. This is skipped
            // when the service is missing or the credentials are not INaviUserCredential.
            if(creds != null && creds instanceof INaviUserCredential && !((INaviUserCredential)creds).hasRole(0) && !((INaviUserCredential)creds).hasRole(4) && service != null) {
                service.setAllowedActions(FxGUIConstants.removeEffects(3L, service.getAllowedActions()));
                LoggerFactory.getCoreLogger(this).log(FxCoreLevel.DEBUG, "Disallow domain add/remove operation: NaviMergedScopeLoginCandidate.login(): the credentials are not admin or security admin. User" + creds.getUserName() + ". Role:" + creds.getUserRole());
            }
            // Set IPv6 compliant URL and the translated NAT IPs in JNfxRunEnvironment
            // Also handle the NAT mode of the target system
            IFxDomainScope rootDomain = NaviDomain.getRootDomain();
            // IPv6 and NAT set-up applies only when this is the root domain and its root system is
            // a NaviDomainMember.
            if (rootDomain != null && rootDomain == credentialScope) {
                IFxClusterScope rootSystem1 = rootDomain.getRootSystem();
                if (rootSystem1 != null && rootSystem1 instanceof NaviDomainMember) {
                    NaviDomainMember rootDomainMember = (NaviDomainMember)rootSystem1;
                    rootDomainMember.initForIPv6AndNAT();
                    // When the client supports only IPv6 and the system was not reached through a
                    // local address, a message dialog built from the LoginCandidate resource
                    // bundle is run on the event dispatch thread through the ThreadService.
                    if (!isGatewayIP && NetUtil.isClientIPv6OnlySupported()) {
                        IFxThreadService threadService = (IFxThreadService)FxServiceFactory.getService("ThreadService");
                        threadService.runInEDT(
                                new FxCoreNamedRunnable(){
                                    @Override
                                    public void run() {
                                        FxResourceBundle resourceBundle = FxResourceBundle.getBundle("com.emc.navisphere.gui.plugins.security.resources.LoginCandidate");
                                        String titleKey = "IPV6_ONLY_MESSAGE_TITLE";
                                        String title = resourceBundle.getString(titleKey);
                                        String messageKey = "IPV6_ONLY_MESSAGE_TEXT";
                                        String message = resourceBundle.getString(messageKey);
                                        FxOptionPane.showMessageDialog(message, title, 1);
                                    }
                                        
                                });
                    }
                    // Runs after initForIPv6AndNAT on the same member. It changes shared state
                    // only when that member reports NAT mode.
                    _updateNATInfo((NaviDomainMember)rootSystem1);
                }
            }            
        }
        // Also runs for a domain that was already logged in, so each call refreshes the root
        // system's unique ID and credentials. A failed lookup sets the unique ID to null.
        IFxClusterScope clusters = credentialScope.getRootSystem();
        if(clusters != null && clusters instanceof NaviMergedChildScope) {
            String systemID = _getLocalSystemInfoProperty(clusters, "systemID");
            // use systemID as the unique ID for MB
            ((NaviMergedChildScope)clusters).setScopeUniqueID(systemID);
            ((NaviMergedChildScope) clusters).setUserCredentials(credentialScope.getUserCredentials());
        }
        return null;
    }

    /**
     * Returns the single connection described by the local system-info object at cxn's URL.
     * Returns null when the connection, URL or object is missing, or when the node parse gives
     * nothing.
     */
    @Override
    public IFxSystemConnection getLocalSystemConnections(IFxConnection cxn) {
        if (cxn == null) {
            return null;
        }

        URL connectionURL = cxn.getConnectionURL();
        if (connectionURL == null) {
            return null;
        }
        IFxSystemConnection[] rc = _parseLocalSystemInfo(_getLocalSystemInfo(connectionURL), connectionURL.getHost());
        if ((rc == null) || (rc.length == 0)) {
            return null;
        }

        return rc[0];
    }

    /**
     * Asks the NaviDomainService to add the system at addedCxn's URL as a merged-scope domain
     * member. Reports false when that service is not available.
     */
    @Override
    public boolean addSystemToLocalDomain(IFxConnection addedCxn) {
        boolean rc = false;
        NaviDomainService domainService = (NaviDomainService) FxServiceFactory.getService("NaviDomainService");

        if (domainService != null) {
           rc = domainService.addMergedScopeDomainMember(addedCxn.getConnectionURL());
        }

        return rc;
    }

    /**
     * Reads serialNumber from the local system-info object at cxn's URL. Gives null for a null
     * connection or a failed lookup.
     */
    @Override
    public String getMergedScopeSerialNumber(IFxConnection cxn) {
        String result = null;

        if (cxn != null) {
            result = _getLocalSystemInfoProperty(cxn.getConnectionURL(), "serialNumber");
        }

        return result;
    }

    /**
     * Copies NAT translations into JNfxRunEnvironment when the root system is in NAT mode and has
     * net admin addresses. For each NAT URL that is set, the gateway IP becomes that URL's host,
     * and the translated IP comes from column 0: row 0 for the first URL, row 1 for the second. If
     * both URLs are set, the second pair overwrites the first. Any exception is logged, and values
     * already written stay in place.
     */
    private void _updateNATInfo(NaviDomainMember rootSystem) {
        try {
            if (null != rootSystem && rootSystem.isNATMode()) {
                String[][] netAdminAddresses = rootSystem.getNetAdminAddresses();
                if (netAdminAddresses != null && netAdminAddresses.length > 0) {
                    URL url = JNfxRunEnvironment.getSPANatURL();
                    if (null != url) {
                        JNfxRunEnvironment.setGatewayIpAddress(url.getHost());
                        JNfxRunEnvironment.setGatewayTranslatedIpAddress(netAdminAddresses[0][0]);
                    }
                    url = JNfxRunEnvironment.getSPBNatURL();
                    if (null != url) {
                        JNfxRunEnvironment.setGatewayIpAddress(url.getHost());
                        JNfxRunEnvironment.setGatewayTranslatedIpAddress(netAdminAddresses[1][0]);
                    }
                    // Leave it unsuppressed in NAT mode
                    JNfxRunEnvironment.setIsGatewayIPValid(true);
                    JNfxRunEnvironment.setIsRscIPValid(false);
                    JNfxRunEnvironment.setRscIpAddress(null);
                    JNfxRunEnvironment.setRscTranslatedIpAddress(null);

                }
            }
        } catch (Exception ex) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Error in NAT mode", ex);
        }
    }

    /* Method for list of system connections using the directory entry objects retrieved from _getDirectoryEntryObjects(). */
    private IFxSystemConnection[] _parseDirectoryInformation(final INaviObject[] naviDirEntries) {
        // Returns null only for null or empty input. Otherwise it returns an array, possibly
        // empty, with one connection for each NaviDir_DirectoryEntry whose nodeInfo parsed. Each
        // entry's system ID comes from its serialnumber property through _getMergedScopeID.
        IFxSystemConnection[] rc = null;

        if ((naviDirEntries != null) && (naviDirEntries.length > 0)) {
            List<IFxSystemConnection> systemConnections = new ArrayList<IFxSystemConnection>();

            for (INaviObject navObject : naviDirEntries) {
                if (navObject != null && navObject.classIsA("NaviDir_DirectoryEntry")) {
                    String nodeInfo = navObject.getPropertyValueByName("nodeInfo");
                    String location = navObject.getInstanceName().getLocation();
                    // The host of the entry's instance location is passed to _parseNodeInfo as the
                    // address used to reach the system. URI.create throws IllegalArgumentException
                    // for text that is not a valid URI, and nothing here catches it.
                    URI uri = URI.create(location);
                    String login = uri.getHost();
                    NaviSystemConnection systemConnection = _parseNodeInfo(nodeInfo, login);

                    if (systemConnection != null) {
                        systemConnection.setSystemID(_getMergedScopeID(navObject.getPropertyValueByName("serialnumber")));
                        systemConnections.add(systemConnection);
                    }
                }
            }

            rc = systemConnections.toArray(new IFxSystemConnection[systemConnections.size()]);
        }

        return rc;
    }

    /* Execute the CIM call to get all the directory entry objects. */
    private INaviObject[] _getDirectoryEntryObjects(final URL connectionURL) {
        // Makes two CIM round trips to the same URL. It enumerates NaviDir_ReadService and takes
        // the first instance, then calls getAllDirectoryEntries on it. Each empty stage returns
        // null, and a logged NaviAPIException also returns null, so callers cannot tell a failure
        // from an empty directory.
        INaviObject[] navObjArr;

        if (connectionURL == null) {
            return null;
        }

        try {
            // First get the CIM service object.
            INaviValue[] elementNames = CIMAPI.getInstance().enumerateInstances("NaviDir_ReadService", null, new String[]{connectionURL.toString()});
            if ((elementNames == null) || (elementNames.length <= 0)) {
                return null;
            }

            final INaviObject readObj = elementNames[0].getAsObject();
            if (readObj == null) {
                return null;
            }

            // Execute the CIM method to get directory objects
            INaviActualParameter[] naviActualParams = new INaviActualParameter[0];
            ParamArrayList arg = new ParamArrayList();
            INaviValue navValue = CIMAPI.getInstance().executeMethod(connectionURL.toString(), readObj.getInstanceName(), "getAllDirectoryEntries", naviActualParams, arg);
            if (navValue == null) {
                return null;
            }
            INaviValue[] navValues = navValue.getAsArray();
            if (navValues == null || navValues.length <= 0) {
                return null;
            }

            navObjArr = CIMAPI.NaviValuesToNaviObjects(navValues);

            // Trace array size
            if (navObjArr == null || navObjArr.length <= 0) {
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "No directory entry objects were retrieved from the server side");
                return null;
            }
        } catch (final NaviAPIException naviEx) {
            FxCoreLogManager.getCoreLogger(this).exception(naviEx);
            return null;
        }

        return navObjArr;
    }

    /* Retrieve the local system info object. */
    private INaviObject _getLocalSystemInfo(final URL connectionURL) {
        // Returns the first NaviDir_LocalSystemInfo instance at the URL. Returns null for a null
        // URL, an empty enumeration, or a NaviAPIException, which is logged.
        INaviObject naviObj = null;

        if (connectionURL == null) {
            return naviObj;
        }

        try {
            // Get the local system info object.
            INaviValue[] elementNames = CIMAPI.getInstance().enumerateInstances("NaviDir_LocalSystemInfo", null, new String[]{connectionURL.toString()});
            if ((elementNames != null) && (elementNames.length > 0)) {
                naviObj = elementNames[0].getAsObject();
            }
        } catch (final NaviAPIException naviEx) {
            FxCoreLogManager.getCoreLogger(this).exception(naviEx);
            return naviObj;
        }

        return naviObj;
    }

    /*
     * Method for list of system connections using the nodeInfo property of the local system, based on object retrieved from _getLocalSystemInfo().
     */
    private IFxSystemConnection[] _parseLocalSystemInfo(final INaviObject localSysInfo, final String host) {
        // Wraps the node-info parse in a one-element array tagged with the merged-scope ID from
        // serialNumber. A null info object or a failed parse gives null, not an empty array.
        IFxSystemConnection[] rc = null;

        if (localSysInfo != null) {
            String localNodeInfo = localSysInfo.getPropertyValueByName("nodeInfo");
            String mergedScopeID = _getMergedScopeID(localSysInfo.getPropertyValueByName("serialNumber"));

            NaviSystemConnection systemConnection = _parseNodeInfo(localNodeInfo, host);

            if (systemConnection != null) {
                systemConnection.setSystemID(mergedScopeID);
                rc = new IFxSystemConnection[1];
                rc[0] = systemConnection;
            }
        }

        return rc;
    }

    /*
     * Method for system connection using the nodeInfo property ("key=value" pairs separated by ',', nodes separated by ';').
     */
    private NaviSystemConnection _parseNodeInfo(String nodeInfo, final String host) {
        // Builds one connection with a NaviMergedScopeConnection per node. A first pass moves the
        // node whose text contains host to the front. A second pass builds the nodes, using host
        // as the address when it is local, and on an IPv6-only client translating addresses
        // through the root system's NAT table. Returns null for null or empty input.
        NaviSystemConnection rc = null;
        boolean isLocal = NetUtil.isLocal(host);
        boolean isNATMatched = false;

        if (nodeInfo != null && !nodeInfo.isEmpty()) {
            String[] nodeInfoArr = nodeInfo.split(";");
            try {
                // Collects the lower-cased values of each key across all nodes, so nodeType maps
                // to a set such as {block} or {file, block}. It is used only to pick the
                // reordering rule.
                HashMap<String, HashSet<String>> nodeMap = new HashMap<String, HashSet<String>>();
                for (String split : nodeInfoArr) {
                    String[] split2 = split.split(",");
                    for (String kvPair : split2) {
                        String[] kvPair_list = kvPair.split("=");
                        // A pair without '=' has no element 1 and throws. The catch below absorbs
                        // that, and the node order then stays as delivered.
                        if (nodeMap.get(kvPair_list[0]) == null) {
                            HashSet<String> newList = new HashSet<String>();
                            newList.add(kvPair_list[1].toLowerCase());
                            nodeMap.put(kvPair_list[0], newList);
                        } else if (nodeMap.get(kvPair_list[0]) != null) {
                            HashSet<String> oldList = nodeMap.get(kvPair_list[0]);
                            oldList.add(kvPair_list[1].toLowerCase());
                        }

                    }
                }
                // start with the File Node first
                HashSet<String> nodeTypeList = nodeMap.get("nodeType");
                if (nodeTypeList.contains(IMergedScopeConnection.NodeType.FILE.toString().toLowerCase()) && nodeInfoArr.length == 3) {

                    if (nodeInfoArr[1].contains(host)) {
                        String temp = nodeInfoArr[0];
                        nodeInfoArr[0] = nodeInfoArr[1];
                        nodeInfoArr[1] = temp;
                    } else if (nodeInfoArr[2].contains(host)) {
                        String temp = nodeInfoArr[0];
                        nodeInfoArr[0] = nodeInfoArr[2];
                        nodeInfoArr[2] = temp;
                    }

                } else if (nodeTypeList.contains(IMergedScopeConnection.NodeType.BLOCK.toString().toLowerCase()) && nodeInfoArr.length == 2) {
                            if (nodeInfoArr[1].contains(host)) {
                                String temp = nodeInfoArr[0];
                                nodeInfoArr[0] = nodeInfoArr[1];
                                nodeInfoArr[1] = temp;
                            }
                        }          
            } catch (Exception e) {
            // continue even when this parsing algorithm fails.  This information is not
            // core to the remote connection of devices.  If it can't be optimize, then don't
                }
            // Rebuilds each node's properties from the array, which may have been reordered. Pairs
            // not of the form key=value are ignored here instead of throwing, and a repeated key
            // replaces the earlier value.
            if (nodeInfoArr != null && nodeInfoArr.length > 0) {
                rc = new NaviSystemConnection();

                for (String singleNodeInfo : nodeInfoArr) {
                    if (singleNodeInfo != null) {
                        String[] propertyList = singleNodeInfo.split(",");

                        if (propertyList != null && propertyList.length > 0) {
                            HashMap<String, String> propertyMap = new HashMap<String, String>();
                            for (String propertyInfo : propertyList) {
                                if (propertyInfo != null) {
                                    String[] kvPair = propertyInfo.split("=");

                                    if (kvPair != null && kvPair.length == 2 && kvPair[0] != null && kvPair[1] != null) {
                                        propertyMap.put(kvPair[0], kvPair[1]);
                                    }
                                }
                            }

                            // Reset for each node, so on an IPv6-only client only nodes with their
                            // own NAT translation are kept.
                            boolean nodeNATMatched = false;
                            // if we're accessing the system by a Gateway IP, we need to put back the Gateway IP
                            String ipAddr = isLocal ? host : propertyMap.get("ipAddress");
                            // If it is IPv6 enabled and IPv4 communication not enabled on the network infrastructure, and also if it is IPv6 (else need not translate it)
                            // Need to convert the IPv4 real IP to public IP for accessing the system thru the gateway.
                            if(!isLocal && NetUtil.isClientIPv6OnlySupported() && NaviDomain.getRootDomain() != null && (NaviDomain.getRootDomain().getRootSystem() instanceof NaviDomainMember)) {
                                // Reached only for a non-local host on an IPv6-only client whose
                                // root domain has a NaviDomainMember root system. In every other
                                // case ipAddr stays as chosen above.
                                NaviDomainMember rootSystem = (NaviDomainMember) NaviDomain.getRootDomain().getRootSystem();
                                String natAddrs[][] = rootSystem.getNetAdminAddresses();
                                if(null != natAddrs) {
                                    // A row matches when ipAddr contains its first column, and the
                                    // second column then replaces ipAddr. nodeNATMatched is kept
                                    // per node, while isNATMatched records whether any node mapped.
                                    for(int i = 0; i < natAddrs.length; i++) {
                                        String nadmin_public = natAddrs[i][0];
                                        String nadmin_real = natAddrs[i][1];
                                        if (null != nadmin_public && ipAddr.contains(nadmin_public) && null != nadmin_real) {
                                            ipAddr = nadmin_real;
                                            isNATMatched = true;
                                            nodeNATMatched = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            String name = propertyMap.get("name");
                            String securePort = propertyMap.get("securePort");
                            String nodeType = propertyMap.get("nodeType");
                            boolean addConn = true;
                            // On an IPv6-only client, a non-local node whose address matched no
                            // NAT row is left out.
                            if(!isLocal && NetUtil.isClientIPv6OnlySupported() && !nodeNATMatched)
                                addConn = false;
                            if (addConn) {
                                try {
                                    // A missing or non-numeric securePort, or a null name or
                                    // nodeType, throws inside this try. That node is logged and
                                    // skipped, and the remaining nodes are still added.
                                    NaviMergedScopeConnection conn = new NaviMergedScopeConnection(ipAddr, Integer.parseInt(securePort), nodeType, name);
                                    rc.addConnection(conn);
                                } catch (Exception ex) {
                                    FxCoreLogManager.getCoreLogger(this).exception(ex);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Drops the whole result when no node matched a NAT row. An IPv6-only client reached
        // through a non-local host therefore gets null, even when nodeInfo was empty.
        if(!isLocal && NetUtil.isClientIPv6OnlySupported() && !isNATMatched)
            rc = null;

        return rc;
    }

    /**
     * Maps a native serial number to a merged-scope ID through the MergedScopeService. Null input
     * or a missing service gives null.
     */
    private String _getMergedScopeID(final String msNativeID) {
        String rc = null;

        if (msNativeID != null) {
            IMergedScopeService mergedScopeService = (IMergedScopeService) FxServiceFactory.getService("MergedScopeService");

            if (mergedScopeService != null) {
                rc = mergedScopeService.generateMergedScopeID(msNativeID);
            }
        }

        return rc;
    }

    /**
     * Reads one property of the first NaviDir_LocalSystemInfo instance reached through a cluster
     * scope, asking for that property only. An empty enumeration or a logged NaviAPIException
     * gives null.
     */
    private String _getLocalSystemInfoProperty(IFxClusterScope cluster, final String propertyName) {
        String propertyValue = null;

        try {
            INaviValue[] elementNames = CIMAPI.getInstance().enumerateInstances("NaviDir_LocalSystemInfo", new String[]{propertyName}, cluster);
            if ((elementNames != null) && (elementNames.length > 0)) {
                INaviObject naviObj = elementNames[0].getAsObject();
                if (naviObj != null) {
                    propertyValue = naviObj.getPropertyValueByName(propertyName);
                }
            }
        } catch (final NaviAPIException naviEx) {
            FxCoreLogManager.getCoreLogger(this).exception(naviEx);
            return null;
        }
        return propertyValue;
    }

    /**
     * Same lookup as the cluster overload, but addressed by the URL string. A null URL returns
     * null without any CIM call.
     */
    private String _getLocalSystemInfoProperty(final URL connectionURL, final String propertyName) {
        String propertyValue = null;

        if (connectionURL == null) {
            return propertyValue;
        }

        String[] connectionURLarray = new String[1];
        connectionURLarray[0] = connectionURL.toString();
        
        try {
            INaviValue[] elementNames = CIMAPI.getInstance().enumerateInstances("NaviDir_LocalSystemInfo", new String[]{propertyName}, connectionURLarray);
            if ((elementNames != null) && (elementNames.length > 0)) {
                INaviObject naviObj = elementNames[0].getAsObject();
                if (naviObj != null) {
                    propertyValue = naviObj.getPropertyValueByName(propertyName);
                }
            }
        } catch (final NaviAPIException naviEx) {
            FxCoreLogManager.getCoreLogger(this).exception(naviEx);
            return propertyValue;
        }

        return propertyValue;
    }

    // revision numbers are handled via numbers.  The higher the number, the newer the revision.
    // Revision 1 (NAVI_HW_TYPE_REVISION_1) does not support domain functions.
    private boolean _supportsDomainFunctions(URL connectionURL) {

        // Reads protocolVersion from the object that getNaviDirHWObject returns for the URL. For
        // example, "1" gives false and "2" gives true. A non-numeric value such as "x" is logged
        // and falls through to false, as does a missing service, URL, object or property.
        NaviLegacySystemService naviLegacySystemService = (NaviLegacySystemService) FxServiceFactory.getService("NaviLegacySystemService");

        if (naviLegacySystemService != null && connectionURL != null) {
            INaviObject naviDirHW = naviLegacySystemService.getNaviDirHWObject(connectionURL);

            if (naviDirHW != null) {
                String revString = naviDirHW.getPropertyValueByName("protocolVersion");
                if (revString != null) {
                    try {
                        int rev = Integer.parseInt(revString);
                        if (rev == NAVI_HW_TYPE_REVISION_1) {
                            return false;
                        }
                        return true;
                    } catch (Exception ex) {
                        FxCoreLogManager.getCoreLogger(this).exception(ex);
                    }
                }
            }
        }

        // default to false for any failures
        return false;
    }
}
