/*
 * Keeps one process-wide registry of gateway systems, keyed by the instance-name string of each
 * Navi_GatewaySystem object, with the local gateway stored under its own key like any other. init
 * must run first: it builds the local gateway from a URL and subscribes to security events. A
 * login then captures the credential, looks up the multi-domain feature, subscribes to
 * gateway-list events, fills the registry and logs every gateway in; a logout empties the registry
 * and logs the local gateway out. Each gateway-list event compares the server's current list with
 * the registry, creating and logging in newcomers and deiniting vanished non-local entries. Add,
 * remove and apply-config requests become CIM method calls on the multi-domain feature object, and
 * return null when that feature is absent.
 */
package com.emc.navisphere.commapi.services.naviGatewaySystemManager;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviRole;
import com.emc.navisphere.commapi.interfaces.INaviSecurityListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.domainManager.DomainManager;
import com.emc.navisphere.commapi.services.domainManager.NaviDomain;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.JNfxObserverManager;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.NaviUserCredential;
import com.emc.navisphere.commapi.util.NaviUserLoginType;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Property;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

public class NaviGatewaySystemManager implements
        INaviSecurityListener,
        INaviObserver

{
    /**
     * Created on the first getInstance call and never set back to null; unInitialize only deinits
     * it, so the same object is reused afterwards.
     */
    private static NaviGatewaySystemManager _instance = null;

    // Domain manager singleton
    private DomainManager domainManager = DomainManager.getInstance();

    /**
     * Rebuilt from NaviSecurityInformation by setCredential on each login and null until the first
     * one; loginGatewaySystems hands a copy of it to the local domain's prefetch.
     */
    private NaviUserCredential defaultUserCredential = null;
    /**
     * Saved by init; onLogin reads its login type, so init must run before any login event reaches
     * this object.
     */
    private NaviUserLoginType loginType = null;

    // List of Navi_GatewaySystem-s - both local and remote
    // Key is the instance name of the corresponding Navi_GatewaySystem object
    private LinkedHashMap gatewaySystems = null;

    // A convenience member to access the local gateway system
    // from the gatewaySystems array.
    private NaviGatewaySystem localGatewaySystem = null;

    // The local instance of Navi_MultiDomainMgmtFeature
    // Could be null if the feature is not supported or
    // even not available within the Array's CIMOM.
    private INaviObject multiDomainFeature = null;

    // Indicates if current session is remote or local
    private boolean remoteLogin = false;

    // Register and manage observers and subscribers
    private JNfxObserverManager observerManager = null;

    /**
     * Reachable only through getInstance; the LinkedHashMap keeps insertion order, which is the
     * order getGatewaySystems and getGatewaySystemNaviObjs return.
     */
    private NaviGatewaySystemManager()
    {
        observerManager = new JNfxObserverManager();
        gatewaySystems = new LinkedHashMap(3);
    }

    /**
     * Implementation of Singleton pattern. As no one else can call the
     * singleton's constructor. We control memory by limiting the creation of
     * objects to singleton status.
     */
    public static NaviGatewaySystemManager getInstance()
    {
        if (null == _instance)
            _instance = new NaviGatewaySystemManager();

        return _instance;
    }

    /**
     * Deinits the shared instance if one exists but keeps it, so a later getInstance returns the
     * same object and init can be called on it again.
     */
    public static void unInitialize()
    {
        if (null != _instance)
            _instance.deinit();
    }

    /**
     * Must be called before any login: registering with NaviSecurityInformation is what routes
     * loginChanged to onLogin and onLogout, and the local gateway built here from url is the one
     * later mapped into the registry.
     */
    public void init(URL url, NaviUserLoginType loginType)
    {
        // Register for security related events
        NaviSecurityInformation.getInstance().addListener(this);

        // Kept for onLogin, which treats any login type other than 1 as a remote session.
        this.loginType = loginType;
        initLocalGatewaySystem(url, loginType);
    }

    /**
     * Empties the registry and stops security callbacks; observers on the multi-domain feature are
     * dropped only in onLogout, and multiDomainFeature and defaultUserCredential keep their
     * values.
     */
    public void deinit()
    {
        gatewaySystems.clear();
        localGatewaySystem = null;
        loginType = null;
        NaviSecurityInformation.getInstance().removeListener(this);
    }

    public boolean doesNaviObjBelongToDomain(INaviObject naviObj,
                                             INaviObject domainNaviObj)
    {
        // Delegates with the object's instance name, so membership is decided from its location
        // string alone.
        return doesNaviObjBelongToDomain(naviObj.getInstanceName(), domainNaviObj);
    }

    /**
     * Takes the host part of the element's location URL and asks the domain of the gateway mapped
     * to domainNaviObj whether that host is one of its members; true only when getDomainMember
     * finds the host.
     */
    public boolean doesNaviObjBelongToDomain(INaviInstanceName naviElement,
                                             INaviObject domainNaviObj)
    {
        // Get the host address from the location of this element
        String objectIPAddr = null;
        // Any failure building the URL, such as a location that is not a URL, is swallowed and
        // leaves objectIPAddr null, so the method returns false instead of throwing.
        try
        {
            String ns = naviElement.getLocation();
            URL url = new URL(ns);
            // The host goes through CIMAPI.decodeIPv6Host, the same conversion
            // initLocalGatewaySystem applies, so addresses are compared in one form.
            objectIPAddr = CIMAPI.decodeIPv6Host(url.getHost());
        }
        catch (Exception e)
        {
        }

        if (null != objectIPAddr)
        {
                 // domainNaviObj must already be in the registry: findGatewaySystem returns null
                 // for unknown objects and the result is used without a check.
                 NaviGatewaySystem gatewaySystem = findGatewaySystem(domainNaviObj);
            NaviDomain domain = gatewaySystem.getDomain();

            if (null != domain.getDomainMember(objectIPAddr))
                return true;
        }

        return false;
    }

    public INaviObject getMultiDomainFeature()
    {
        return multiDomainFeature;
    }

    public boolean isMultiDomainServiceSupported()
    {
        // True only when a Navi_MultiDomainMgmtFeature instance was found at the last login;
        // onLogout resets it to false.
        return (null != multiDomainFeature) ? true : false;
    }

    /**
     * Looked up by the instance-name string of domainNaviObj; null when that gateway is not
     * registered.
     */
    public NaviGatewaySystem getNaviGatewaySystem(INaviObject domainNaviObj)
    {
        return findGatewaySystem(domainNaviObj);
    }

    /**
     * Returns a fresh array copied under this object's monitor, in insertion order; later registry
     * changes do not alter it.
     */
    public synchronized NaviGatewaySystem[] getGatewaySystems()
    {
        if (null != gatewaySystems)
        {
            NaviGatewaySystem[] gatewaySystemArray =
                new NaviGatewaySystem[gatewaySystems.size()];

            return (NaviGatewaySystem[])gatewaySystems.values().
                                                toArray(gatewaySystemArray);
        }
        else
            return null;
    }

        /**
         * Gives each registered gateway's Navi_GatewaySystem object in registry order; an empty
         * registry yields an empty array, not null. onGatewayListChanged uses this as the
         * previously known list.
         */
        public synchronized INaviObject[] getGatewaySystemNaviObjs()
    {
        INaviObject[] naviObjs = null;

        if (null != gatewaySystems)
        {
            Object[] gatewaySystemArray = gatewaySystems.values().toArray();

            naviObjs = new INaviObject[gatewaySystemArray.length];
            for (int i = 0; i < naviObjs.length; i++)
                naviObjs[i] = ((NaviGatewaySystem)gatewaySystemArray[i]).
                    getGatewaySystemNaviObj();
        }

        return naviObjs;
    }

    public NaviGatewaySystem getLocalGatewaySystem()
    {
        return localGatewaySystem;
    }

    /**
     * Returns null for an unregistered domainNaviObj instead of throwing.
     */
    public ICimomCluster getCimomCluster(INaviObject domainNaviObj)
    {
        ICimomCluster cimomCluster = null;

        NaviGatewaySystem gatewaySystem = findGatewaySystem(domainNaviObj);
        if (null != gatewaySystem)
            cimomCluster = gatewaySystem.getCimomCluster();

        return cimomCluster;
    }

    /**
     * Null until the first login; each later login replaces the object rather than changing it.
     */
    public NaviUserCredential getDefaultUserCredential()
    {
        return defaultUserCredential;
    }

    //--------------------------------------------------------------
    //
    // These methods execute CIMOM methods to make changes to a gateway system
    //
    //--------------------------------------------------------------
    public INaviValue applyConfig(NaviGatewaySystem[] addedGateways,
                                  NaviGatewaySystem[] removedGateways)
    {
        // Build parameter values
        String[] addGateways = null;
        String[] removeGateways = null;

        // A null or empty input leaves addGateways null, which executeApplyConfig sends as a null
        // value list.
        if (null != addedGateways && addedGateways.length > 0)
        {
            // Each added gateway becomes one semicolon-separated key=value string built by
            // describeGateway.
            addGateways = new String[addedGateways.length];
            for (int i = 0; i < addedGateways.length; i++)
                addGateways[i] = describeGateway(addedGateways[i]);
        }

        if (null != removedGateways && removedGateways.length > 0)
        {
            // Removed gateways are identified by address only, in the form ID=<address> from
            // buildIdEntry.
            removeGateways = new String[removedGateways.length];
            for (int i = 0; i < removedGateways.length; i++)
                removeGateways[i] = buildIdEntry(removedGateways[i].getIPAddress());
        }

        // Returns null without any server call when the multi-domain feature is absent.
        return executeApplyConfig(addGateways, removeGateways);
    }

    //--------------------------------------------------------------
    //
    // These methods support multi-domain proxy login and logout operations
    //
    //--------------------------------------------------------------
    public ICimomCluster[] getLoggedInGatewayCimomClusters()
    {
        // Collects, from each logged-in domain, the CIMOM cluster of its gateway member.
        ArrayList loggedInCimomClusters = new ArrayList(2);

        NaviGatewaySystem[] gatewaySystem = getGatewaySystems();
        for (int i = 0; i < gatewaySystem.length; i++)
        {
            NaviDomain domain = gatewaySystem[i].getDomain();
            // Domains that are not logged in contribute nothing.
            if (domain.isLoggedIn())
            {
                ICimomCluster cc = domain.getGatewayMember().getCimomCluster();
                loggedInCimomClusters.add(cc);
            }
        }

        // With no logged-in domain the method returns null rather than an empty array, so callers
        // must check for null.
        if (loggedInCimomClusters.size() > 0)
        {
            ICimomCluster[] cimomClusters = new ICimomCluster[loggedInCimomClusters.size()];
            return (ICimomCluster[])loggedInCimomClusters.toArray(cimomClusters);
        }

        return null;
    }

    /**
     * On failure the result is null in two ways: an exception from the CIM call also appends a
     * message to errBuffer, while a missing multi-domain feature only logs and leaves errBuffer
     * untouched.
     */
    public INaviValue addGatewaySystem(NaviGatewaySystem gatewaySystem,
                                       StringBuffer errBuffer)
    {
        return executeAddGateway(gatewaySystem, errBuffer);
    }

    /**
     * Same failure behaviour as addGatewaySystem: errBuffer gets text only when the RemoveGateway
     * call throws.
     */
    public INaviValue removeGatewaySystem(NaviGatewaySystem gatewaySystem,
                                           StringBuffer errBuffer)
    {
        return executeRemoveGateway(gatewaySystem,errBuffer);
    }

    //--------------------------------------------------------------
    //
    // These methods are for event handling
    //
    //--------------------------------------------------------------
    public void update(INaviObject observerTag,
                       INaviObject objectOfInterest,
                       CIMObserverProperty observerProp)
    {
        // Only observer type 1 is handled; registerObserver subscribes with type 1, so
        // gateway-list notifications from that subscription arrive here.
        if (observerProp.getType() == 1)
        {
            onGatewayListChanged();
        }
    }

    //--------------------------------------------------------------
    //
    // These methods can be called in order to handle security events
    //
    //--------------------------------------------------------------
    public void loginChanged(boolean loggedIn, int loginReason)
    {
        // loginReason is passed on to setCredential, where reason 3 marks the new credential as
        // not yet security-initialized.
        if (loggedIn)
            onLogin(loginReason);
        else
            onLogout();
    }

    /**
     * Role changes are ignored.
     */
    public void roleChanged(INaviRole newRole)
    {
    }

    //--------------------------------------------------------------
    //
    // The following methods are for internal support
    //
    //--------------------------------------------------------------
    private void onLogin(int loginReason)
    {
        // Keep current credential
        setCredential(loginReason);

        // Retrieve the presence of multi-domain feature - it initializes the multiDomainFeature member
        multiDomainFeature = enumerateMultiDomainFeature();

        // register for Gateway list changed events.
        registerObserver();

        // Determine in what mode we logged in to
        if (1 != loginType.getLoginType())
            remoteLogin = true;

        // Load or create Navi_GatewaySystem-s
        syncGatewaySystems(remoteLogin);

        // Preload managable elements and login unvisited domain members
        loginGatewaySystems();
    }

    /**
     * Undoes onLogin: clearGatewaySystems deinits and unmaps each remote gateway but only unmaps
     * the local one, so localGatewaySystem survives to be logged out here and reused at the next
     * login.
     */
    private void onLogout()
    {
        // Destroy or null-ize all gateway systems except the local one
        clearGatewaySystems();

        // Lastly, logout local gateway system
        localGatewaySystem.logout();

        // Delete all observers 
        deregisterObservers();

        // Forget the multi-domain feature
        multiDomainFeature = null;

        // Undefined
        remoteLogin = false;
    }

    /**
     * Keeps the registry in step with the server's Navi_GatewaySystem list each time a
     * gateway-list event arrives; new gateways are logged in before stale ones are destroyed.
     */
    private void onGatewayListChanged()
    {
        // Get current and previous gateway objects
        INaviObject[] newGwsList = null;
        INaviObject[] oldGwsList = null;

        // Without the feature there is nothing to compare against; registerObserver also skips
        // subscribing in that case.
        if (null == multiDomainFeature)
            return;

        // Retrieve the current list of Navi_GatewaySystem objs
        newGwsList = enumerateGatewaySystemObjs();

        // Retrieve list of Navi_GatewaySystem objs that we currently know of
        oldGwsList = getGatewaySystemNaviObjs();

        // Scan for new members in the gateway list
        loginNewGateways(newGwsList, oldGwsList);

        // Scan for old members in the gateway list
        removeStaleGateways(newGwsList, oldGwsList);
    }

    /**
     * A gateway counts as new when its instance name has no registry entry; oldGws is not
     * consulted.
     */
    private void loginNewGateways(INaviObject[] newGws, INaviObject[] oldGws)
    {
        ArrayList loginList = new ArrayList(3);

        if (null != newGws)
        {
            // Locate a gateway system that is not known to us
            for (int i = 0; i < newGws.length; i++)
            {
                // A null newGws, returned by enumerateGatewaySystemObjs on an empty result or an
                // error, adds nothing to the login list.
                if (null == findGatewaySystem(newGws[i]))
                    loginList.add(newGws[i]);
            }
        }

        // Perform login operation on all new gateway systems
        for (int i = 0; i < loginList.size(); i++)
        {
            // Form and initialize NaviGatewaySystem and then login
            NaviGatewaySystem gsSystem = createGatewaySystem((INaviObject)loginList.get(i));
            // createGatewaySystem has already put the gateway in the registry with a default login
            // type; it is logged in with false, as loginGatewaySystems does.
            gsSystem.login(false);
        }
    }

    /**
     * An old entry is stale when it equals no object in newGws, and a null newGws makes every old
     * entry stale; local entries are always kept. Example: old list {A, L, B}, new list {A}, L
     * local: L is kept and only B is destroyed.
     */
    private void removeStaleGateways(INaviObject[] newGws, INaviObject[] oldGws)
    {
        ArrayList destroyList = new ArrayList(3);

        if (null != oldGws)
        {
            // Locate a gateway system that is not in the new list
            for (int i = 0; i < oldGws.length; i++)
            {
                boolean found = false;

                if (null != newGws)
                {
                    for (int j = 0; j < newGws.length; j++)
                    {
                        // Matching uses equals on the objects themselves, whereas the registry is
                        // keyed by instance-name string.
                        if (oldGws[i].equals(newGws[j]))
                        {
                            // The object was found
                            found = true;

                            // Get out of this for loop
                            break;
                        }
                    }

                    if (found == false)
                    {
                        // This gateway system object was not found in the new list;
                        // destroy it unless it is the local one.
                        if (!isLocalDomain(oldGws[i]))
                            destroyList.add(oldGws[i]);
                    }
                }
                else
                {
                    // The new gateway system list is empty - every gateway
                    // in the old list was deleted.
                    if (!isLocalDomain(oldGws[i]))
                        destroyList.add(oldGws[i]);
                }
            }
        }

        // Perform destroy operation on all stray gateway systems
        for (int i = 0; i < destroyList.size(); i++)
            destroyGatewaySystem((INaviObject)destroyList.get(i));
    }

    /**
     * Runs after syncGatewaySystems has filled the registry: first prefetches the local domain's
     * directory objects with a copy of the login credential, then logs in every registered
     * gateway, the local one included.
     */
    private void loginGatewaySystems()
    {

        // Preload Managable Elements and members
        if (null != localGatewaySystem)
        {
            // Prefetch with a copy of the default user credential
            NaviUserCredential credCopy = new NaviUserCredential(defaultUserCredential);
            NaviDomain domain = localGatewaySystem.getDomain();
            domain.prefetchDirectoryEntryNaviObjects(credCopy, true);
            // The copy is not reused after the prefetch.
            credCopy = null;
        }

        // Login is required for all known domains
        for (NaviGatewaySystem gsSystem : (Collection<NaviGatewaySystem>) gatewaySystems.values())
        {
            // Null registry values are skipped.
            if (null != gsSystem)
                gsSystem.login(false); // This is not login_changed
        }
    }

    /**
     * Builds the registry from the server's Navi_GatewaySystem instances. The instance flagged
     * local is mapped to the existing localGatewaySystem, and other instances are created only for
     * a local session, so a remote session registers just the local gateway.
     */
    private void syncGatewaySystems(boolean remoteLogin)
    {
        boolean initializeNotSupportedGateway = false;

        // Retrieve all instances of Navi_GatewaySystem
        if (null != multiDomainFeature)
        {
            INaviObject[] gatewaySystemsNaviObjs;
            gatewaySystemsNaviObjs = enumerateGatewaySystemObjs();
            // Null covers both an empty server result and an enumeration error.
            if (null != gatewaySystemsNaviObjs && 0 != gatewaySystemsNaviObjs.length)
            {
                boolean initLocal = true;
                for (int i = 0; i < gatewaySystemsNaviObjs.length; i++)
                {
                    INaviObject naviObj = gatewaySystemsNaviObjs[i];
                    if (isLocalDomain(naviObj))
                    {
                        setLocalGatewayObj(naviObj);
                        initLocal = false;
                    }
                    else
                    {
                        // In a remote session, remote gateways are not instantiated.
                        if (!remoteLogin)
                            createGatewaySystem(naviObj);
                    }
                }

                // Instances exist but none is flagged local, so the local gateway still needs an
                // object and registry entry.
                if (initLocal)
                    initializeNotSupportedGateway = true;
            }
            else
            {
                JNfxLog.DEBUG("No gateway systems discovered.",
                              "NaviGatewaySystemManager");
                initializeNotSupportedGateway = true;
            }
        }
        else
        {
            JNfxLog.DEBUG("Multi-Domain provider not present.",
                          "NaviGatewaySystemManager");
            initializeNotSupportedGateway = true;
        }

        // Every path that found no local instance ends here, so after this method the local
        // gateway is always registered under some key.
        if (initializeNotSupportedGateway)
        {
            INaviObject localGatewayNaviObj = createLocalNaviObject();
            setLocalGatewayObj(localGatewayNaviObj);
        }
    }

    private void clearGatewaySystems()
    {
        // Iterating a snapshot array lets entries be removed from the map during the loop without
        // disturbing the iteration.
        NaviGatewaySystem[] gatewaySystem = getGatewaySystems();
        for (int i = 0; i < gatewaySystem.length; i++)
        {
            NaviGatewaySystem gsSystem = gatewaySystem[i];
            // Remote gateways are deinited and unmapped; the local one is only unmapped, keeping
            // the object alive.
            if (!gsSystem.isLocalGatewaySystem())
                destroyGatewaySystem(gsSystem.getGatewaySystemNaviObj());
            else
            {
                gatewaySystems.remove(gsSystem.getGatewaySystemNaviObj()
                        .getInstanceName().toString());
            }
        }
    }

    /**
     * Uses the URL's host and port, and CIMAPI.getSSLPort derives the secure port from that port;
     * java.net.URL.getPort gives -1 when the URL has no explicit port, and that value is passed on
     * unchanged.
     */
    private void initLocalGatewaySystem(URL url, NaviUserLoginType loginType)
    {
        int port = url.getPort();
        int securePort = CIMAPI.getInstance().getSSLPort(port);
        localGatewaySystem =
            new NaviGatewaySystem("Local Domain",
                                  CIMAPI.decodeIPv6Host(url.getHost()),
                                  port,
                                  securePort,
                                  true);
        // The local gateway gets the session's login type, while remote ones get a default
        // NaviUserLoginType in createGatewaySystem.
        localGatewaySystem.init(loginType);
    }

    /**
     * Returns null for a null object; otherwise registers the new gateway under its instance-name
     * string before init, replacing any entry with the same key.
     */
    private NaviGatewaySystem createGatewaySystem(INaviObject naviObj)
    {
        if (null == naviObj)
            return null;

        NaviGatewaySystem gatewaySystem = new NaviGatewaySystem(naviObj);
        gatewaySystems.put(naviObj.getInstanceName().toString(), gatewaySystem);
        gatewaySystem.init(new NaviUserLoginType(false, false, null));
        return gatewaySystem;
    }

    /**
     * naviObj must be registered: the map lookup result is deinited without a null check, and only
     * then is the key removed.
     */
    private void destroyGatewaySystem(INaviObject naviObj)
    {
        ((NaviGatewaySystem)gatewaySystems.get(naviObj.getInstanceName().
                                        toString())).deinit();
        gatewaySystems.remove(naviObj.getInstanceName().toString());
    }

    /**
     * No new NaviGatewaySystem is created: naviObj's key is mapped to the existing local gateway,
     * which is then pointed at naviObj.
     */
    private void setLocalGatewayObj(INaviObject naviObj)
    {
        gatewaySystems.put(naviObj.getInstanceName().toString(),
                           localGatewaySystem);
        localGatewaySystem.setGatewaySystemNaviObj(naviObj);
    }

    /**
     * Subscribes this object to the multi-domain feature with observer type 1 and a filter on
     * GatewayListChanged with value 0; update acts only on type 1.
     */
    private void registerObserver()
    {
        if (null != multiDomainFeature)
        {
            // Create observer connection matching the Subscriber program
            Property[] filterProperties = new Property[1];
            filterProperties[0] = new Property("GatewayListChanged",
                                               new Value(0));

            CIMObserverProperty observerProperty;
            observerProperty =
                    new CIMObserverProperty(1,
                                            filterProperties, null, this);

            observerProperty.setUISubscriber(false);

            // Register for above events
            observerManager.registerObserver(multiDomainFeature,
                                             observerProperty);
        }
    }

    /**
     * Drops every observer held by observerManager, not only the gateway-list subscription.
     */
    private void deregisterObservers()
    {
        if (null != observerManager)
            observerManager.deregisterAllObservers();
    }

    /**
     * Synthesises the local gateway's Navi_GatewaySystem object from localGatewaySystem's own
     * values, using the property names the server objects carry; its instance name is built on the
     * local gateway's secure URL and so yields the registry key.
     */
    private INaviObject createLocalNaviObject()
    {
        ArrayList localPropertyList = new ArrayList();

        // DomainName property
        Value domainNameValue = new Value("Local Domain");
        localPropertyList.add(new Property("DomainName",
                                           domainNameValue));


        // Address property
        Value addressValue = new Value(localGatewaySystem.getIPAddress());
        localPropertyList.add(new Property("Address",
                                           addressValue));
        // IsLocalDomain property
        Value directValue = new Value("1");
        // IsLocalDomain set to "1" makes isLocalDomain report this object as local, so
        // removeStaleGateways never destroys it.
        localPropertyList.add(new Property("IsLocalDomain",
                                           directValue));
        // Port Number
        Value portValue =
            new Value(Integer.toString(localGatewaySystem.getPort()));
        // Ports are stored as decimal strings, e.g. port 5988 becomes "5988".
        localPropertyList.add(new Property("Port",
                                           portValue));

        // Secure Port Number
        Value securePortValue =
            new Value(Integer.toString(localGatewaySystem.getSecurePort()));
        localPropertyList.add(new Property("SecurePort",
                                           securePortValue));

        // The instance name and the object get separate arrays holding the same five properties.
        CIMInstanceName naviInstance =
            new CIMInstanceName(localGatewaySystem.getSecureURL().toString(),
                                "Navi_GatewaySystem",
                                (Property[])localPropertyList.toArray(new Property[localPropertyList.
                                                                      size()]));


        CIMObject localObject =
            new CIMObject(naviInstance, (Property[])localPropertyList.
                          toArray(new Property[localPropertyList.size()]));

        // Add this object to the object pool.
        // All INaviObject-s are managed by this singleton
        ObjectPool.getInstance().addObject(localObject);

        // Return the object we added to the pool
        return localObject;
    }

    /**
     * Compares the IsLocalDomain value with "1" exactly, so "0" or any other text gives false; any
     * exception while reading or comparing is logged and also gives false.
     */
    private boolean isLocalDomain(INaviObject naviObj)
    {
        try
        {
            if (0 != naviObj.getPropertyValueByName("IsLocalDomain").compareTo("1"))
               return false;
            else
               return true;
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred while retrieving value for IsLocalDomain within Navi_GatewaySystem.",
                "NaviGatewaySystemManager");
            return false;
        }
    }

    /**
     * Returns null, never an empty array, both when no instances come back and on any exception,
     * so callers test only for null.
     */
    private INaviObject[] enumerateGatewaySystemObjs()
    {
        try
        {
            INaviValue[] gatewaySystems;
            gatewaySystems =
                    CIMAPI.getInstance().enumerateInstances("Navi_GatewaySystem",
                                                            null);

            if (null == gatewaySystems || gatewaySystems.length == 0)
            {
                JNfxLog.DEBUG("No Navi_GatewaySystem objects returned.",
                    "NaviGatewaySystemManager");
                return null;
            }

            return CIMAPI.NaviValuesToNaviObjects(gatewaySystems);
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred while enumerating for Navi_GatewaySystem.",
                "NaviGatewaySystemManager");
            return null;
        }
    }

    /**
     * Registry lookup by instance-name string; null for an unregistered object.
     */
    private NaviGatewaySystem findGatewaySystem(INaviObject naviObj)
    {
        return (NaviGatewaySystem)gatewaySystems.get(naviObj.getInstanceName().
                                              toString());
    }

    /**
     * Takes the first Navi_MultiDomainMgmtFeature instance; a null or empty result throws on the
     * index, so the method logs and returns null, which disables multi-domain handling.
     */
    private INaviObject enumerateMultiDomainFeature()
    {
        try
        {
            INaviValue[] multiDomainFeatures = CIMAPI.getInstance().
                            enumerateInstances("Navi_MultiDomainMgmtFeature",
                                               null);
            return multiDomainFeatures[0].getAsObject();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred while enumerating for Navi_MultiDomainMgmtFeature.",
                "NaviGatewaySystemManager");
            return null;
        }
    }

    /**
     * Builds a new credential from the current session's username, password, scope and roles, and
     * marks it valid.
     */
    private void setCredential(int loginReason)
    {
                    defaultUserCredential =
                            new NaviUserCredential(NaviSecurityInformation.getInstance().getUsername(),
                                                   NaviSecurityInformation.getInstance().getPassword(),
                                                   NaviSecurityInformation.getInstance().getScope());

                    defaultUserCredential.setRoles(NaviSecurityInformation.getInstance().getRoles());

            // For login reason 3, flag this credential as not yet
            // security-initialized.
            if (3 == loginReason)
                defaultUserCredential.setSecurityInitialized(false);

                    defaultUserCredential.setValid(true);
    }

        /**
         * Encodes a gateway as key=value pairs, each ended by ";", e.g.
         * "Port=5988;SecurePort=5989;" and at the end "IsLocalDomain=0;" for a remote gateway;
         * PeerAddress repeats the gateway's own address, as peerIPAddress does in
         * executeAddGateway.
         */
        private String describeGateway(NaviGatewaySystem gw)
    {
        StringBuffer buff = new StringBuffer();

        buff.append("DomainName=").append(gw.getDomainName()).append(";");
        buff.append("Address=").append(gw.getIPAddress()).append(";");
        buff.append("Port=").append(gw.getPort()).append(";");
        buff.append("SecurePort=").append(gw.getSecurePort()).append(";");
        buff.append("PeerAddress=").append(gw.getIPAddress()).append(";");
        buff.append("PeerPort=").append(gw.getPeerPort()).append(";");
        buff.append("PeerSecurePort=").append(gw.getPeerSecurePort()).append(";");
        buff.append("IsLocalDomain=");
        if (gw.isLocalGatewaySystem())
            buff.append("1");
        else
            buff.append("0");
        buff.append(";");

        return buff.toString();
    }

    private INaviValue executeAddGateway(NaviGatewaySystem gatewaySystem,
                                         StringBuffer errBuffer)
    {
        // Returns null without writing to errBuffer when the feature is absent; only an exception
        // from the method call writes to errBuffer.
        if (null == multiDomainFeature)
        {
            JNfxLog.ERROR("Can not add gateway system because unable to retrieve multi-domain feature from" + gatewaySystem.getIPAddress(), 
                    "NaviDomainManager");
            return null;
        }

        try
        {
            ParamArrayList outputArray = new ParamArrayList();
            Param param1;
            Param param2;
            Param param3;
            Param param4;
            Param param5;
            Param param7;
            Param param8;
            Param param9;


            param1 = new Param("ipAddress", gatewaySystem.getIPAddress());
            param2 = new Param("port", Integer.toString(gatewaySystem.getPort()));
            param3 = new Param("securePort", Integer.toString(gatewaySystem.getSecurePort()));
            param4 = new Param("peerIPAddress", gatewaySystem.getIPAddress());
            param5 = new Param("peerPort", Integer.toString(gatewaySystem.getPeerPort()));
            param7 = new Param("peerSecurePort", Integer.toString(gatewaySystem.getPeerSecurePort()));
            param8 = new Param("domainName", gatewaySystem.getDomainName());
            param9 = new Param("isLocalDomain", gatewaySystem.isLocalGatewaySystem() ? "1" : "0");

            // Parameters are sent in this order, with domainName first.
            INaviActualParameter[] inputArray =
                new INaviActualParameter[] {param8, param1, param2, param3, param4, param5, param7, param9};

            // Execute AddGateway method
            return multiDomainFeature.executeMethod("AddGateway",
                                                     inputArray,
                                                     outputArray);

        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred while adding Navi_GatewaySystem for " + gatewaySystem.getIPAddress(), 
                "NaviDomainManager");
            errBuffer.append("Could not add gateway system for " + gatewaySystem.getIPAddress());
            return null;
        }
    }

    /**
     * The gateway is identified to the server by its address alone, as the single ID parameter.
     */
    private INaviValue executeRemoveGateway(NaviGatewaySystem gatewaySystem,
                                            StringBuffer errBuffer)
    {
        if (null == multiDomainFeature)
        {
            JNfxLog.ERROR("Can not remove gateway system because unable to retrieve multi-domain feature from" + gatewaySystem.getIPAddress(), 
                    "NaviDomainManager");
            return null;
        }

        try
        {
            ParamArrayList outputArray = new ParamArrayList();
            Param param1;


            param1 = new Param("ID", gatewaySystem.getIPAddress());

            INaviActualParameter[] inputArray =
                new INaviActualParameter[] {param1};

            // Execute RemoveGateway method
            return multiDomainFeature.executeMethod("RemoveGateway",
                                                    inputArray,
                                                    outputArray);

        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred while removing Navi_GatewaySystem for " + gatewaySystem.getIPAddress(), 
                "NaviDomainManager");
            errBuffer.append("Could not remove gateway system for " + gatewaySystem.getIPAddress());
            return null;
        }
    }

    /**
     * Prefixes the value with "ID=", so an address A becomes "ID=A".
     */
    private String buildIdEntry(String str)
    {
        StringBuffer buff = new StringBuffer();

        buff.append("ID=").append(str);

        return buff.toString();
    }


    /**
     * str1 carries added-gateway descriptions and str2 removal IDs; each non-empty array becomes a
     * Value array, and an absent or empty one is sent as a null value list typed "array".
     * Exceptions from executeMethod are not caught here and reach applyConfig's caller.
     */
    private INaviValue executeApplyConfig(String[] str1,
                                          String[] str2)
    {
        if (null == multiDomainFeature)
        {
            JNfxLog.ERROR("Can not apply config because unable to retrieve multi-domain feature from", 
                    "NaviDomainManager");
            return null;
        }

        Param param1;
        Param param2;

        Value[] valueList = null;
        if (null != str1 && str1.length > 0)
        {
            valueList = new Value[str1.length];
            for (int i = 0; i < str1.length; i++)
                valueList[i] = new Value(str1[i]);
        }
        param1 = new Param("addGateways", valueList, "array");

        // Reset so that an absent removal list is not sent with the add values.
        valueList = null;
        if (null != str2 && str2.length > 0)
        {
            valueList = new Value[str2.length];
            for (int i = 0; i < str2.length; i++)
                valueList[i] = new Value(str2[i]);
        }
        param2 = new Param("removeGateways", valueList, "array");

        INaviActualParameter[] inputArray = new INaviActualParameter[] {param1, param2};

        ParamArrayList outputArray = new ParamArrayList();

        // Execute ApplyConfig method
        return multiDomainFeature.executeMethod("ApplyConfig",
                                                inputArray,
                                                outputArray);
    }
}
