package com.emc.navisphere.clariionservices.domainMgmt;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.certificatevalidationservice.FxCertificateDomainScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.domainservice.IFxSystemConnection;
import com.emc.services.loginservice.IFxCredential;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Represents the root of any multi-domain view.
 */
public class NaviRootDomain extends NaviDomain 
{

    /**
     * constructor.
     * 
     * @param systemAccess
     *            The IFxConnection used to access the actual managed system.
     * @exception Exception
     *                Thrown if invalid connection or connection already exists.
     */
    public NaviRootDomain(IFxConnection systemAccess) throws Exception
    {
        super(systemAccess);
    }

    private CertificateSubscriber certSub;

    /**
     * @link super#initialize
     */
    public void initialize()
    {
        // The subscriber is registered before the icon, label and name load, so certificate
        // validation messages published from here on reach it. It is how this root finds and sets
        // its domain master.
        certSub = new CertificateSubscriber();
        IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
        messageService.subscribe("CertificateValidationMap", certSub);

        // Initialize the icon, name and label
        loadIcon();
        loadLabel();
        loadName();

        // Set display builder
        setDisplayBuilder(this);
    }

    /**
     * Used to discover all the gateway system nodes of the remote domains tied
     * to the root system.
     * 
     * It kicks a thread that will process all the domains after it discovers
     * them.
     * 
     */
    public void discoverRemoteDomainGatewayNodes()
    {
        // Remote discovery applies only to global-scope users. With no credentials or a local
        // scope, the method returns without starting any work.
        IFxCredential creds = getUserCredentials();
        // Do this only if its multi-domain
        if (creds == null || creds.getUserScope() != IFxCredential.UserScope.GLOBAL)
        {
            return;
        }

        IFxThreadService ts = (IFxThreadService) FxServiceFactory.getService("ThreadService");
        if (ts != null)
        {

            // Enumeration talks to the cimom, so it runs on the thread service and this method
            // returns at once. If the thread service is unavailable, discovery is skipped without
            // any log.
            ts.execute(new Runnable()
            {
                public void run()
                {
                    IFxSystemConnection[] conns = getRemoteDomainConnectionList();
                    // A null or empty list means no gateways or a failed enumeration, and the
                    // domain service is then left untouched.
                    if (conns != null && conns.length > 0)
                    {
                        IFxDomainService ds = (IFxDomainService) FxServiceFactory.getService("DomainService");
                        ds.processDomains(conns);
                    }
                }
            });
        }
    }

    /**
     * Subscribes again the certificate subscriber that logout removed, so a new login can still
     * find and set the domain master.
     */
    public boolean login(IFxCredential credentials)
    {
        if (certSub == null)
        {
            certSub = new CertificateSubscriber();
            IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
            messageService.subscribe("CertificateValidationMap", certSub);
        }
        return super.login(credentials);
    }

    /**
     * Override the base implementation to propagate the logout event to the
     * other domains and remove them from the domain service.
     * 
     * @link super#logout
     */
    public boolean logout()
    {

        if (certSub != null)
        {
            IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
            messageService.unSubscribe("CertificateValidationMap", certSub);
            certSub = null;
        }

        // First logout the client
        IFxDomainScope[] domains = getAllDomains();
        // Each non-root domain is logged out before it is removed from the domain service, and the
        // root cleans itself up last, even when no domains are known.
        // The result is true in every case.
        if (domains != null && domains.length > 0)
        {
            IFxDomainService ds = (IFxDomainService) FxServiceFactory.getService("DomainService");

            // Logout of each one.

            for (int i = 0; i < domains.length; i++)
            {
                // Ensure not the root
                if (!this.equals(domains[i]))
                {
                    domains[i].logout();

                    // Then remove it from domain service
                    ds.removeDomain(domains[i]);
                }
            }
        }

        // Next cleanup ourselves
        super.logout();

        return true;
    }

    /**
     * gets a list of domains under this root domain.
     * 
     * @return the domain list
     */
    public IFxDomainScope[] getDomainList()
    {
        // The list is whatever the domain service holds. Nothing here filters it by this root.
        IFxDomainService ds = (IFxDomainService) FxServiceFactory.getService("DomainService");
        return ds.getAllDomains();
    }

    /**
     * Builds one NaviSystemConnection per gateway object, each holding a single connection whose
     * URL uses the secure port. Returns null when the input is null or empty. Otherwise the array
     * may be shorter than the input, even empty, because failing entries are dropped.
     */
    private static IFxSystemConnection[] _getDomainConnections(INaviObject[] gatewaySystemNaviObjs)
    {
        IFxSystemConnection[] conns = null;
        ArrayList<IFxSystemConnection> connlist = new ArrayList<IFxSystemConnection>();

        if (gatewaySystemNaviObjs != null && gatewaySystemNaviObjs.length > 0)
        {

            // Build up the list of IFxSystemConnections
            for (int i = 0; i < gatewaySystemNaviObjs.length; i++)
            {
                // A missing property or a null or non-numeric port value throws here. The catch
                // below logs it and that gateway is skipped, while the rest are still built.
                try
                {
                    // Extract all the properties we need
                    String displayName = gatewaySystemNaviObjs[i].getProperty("DomainName").getDisplayBuilder()
                            .getLocalizedText();
                    String isLocalDomain = gatewaySystemNaviObjs[i].getPropertyValueByName("IsLocalDomain");

                    String hostName = gatewaySystemNaviObjs[i].getPropertyValueByName("Address");
                    int secPort = Integer.parseInt(gatewaySystemNaviObjs[i].getPropertyValueByName("SecurePort"));
                    int nonSecPort = Integer.parseInt(gatewaySystemNaviObjs[i].getPropertyValueByName("Port"));

                    /**
                     * Create and populate the connection Each system connection
                     * should only have one connection.
                     */
                    NaviSystemConnection.NaviConnection conn = new NaviSystemConnection.NaviConnection(hostName, nonSecPort, secPort);

                    // Finally create the naviSystemConection
                    NaviSystemConnection remoteDomainScope = new NaviSystemConnection();
                    remoteDomainScope.addConnection(conn);

                    // Add the properties to the connection
                    // Add the label

                    remoteDomainScope.putProperty("DomainName", displayName);
                    // The system ID set below is the gateway address. The add and remove passes
                    // compare it against existing certificate domains by substring.
                    remoteDomainScope.putProperty("IsLocalDomain", isLocalDomain);

                    // The address serves as the system ID
                    remoteDomainScope.setSystemID(hostName);
                    connlist.add(remoteDomainScope);
                }
                catch (Exception e)
                {
                    FxCoreLogManager.getCoreLogger(NaviRootDomain.class.getName())
                            .log(FxCoreLevel.ERROR, "Error getting domain connections", e);
                }

            }

            // Turn it to an array
            conns = new IFxSystemConnection[connlist.size()];
            connlist.toArray(conns);
        }

        return conns;
    }
    

    /**
     * Retrieves the gatewaysystem instance tied to a given domain.
     * The gateway system address is matched against the cimoms of the domain.
     * @param naviDomain
     *            The domain to get the gatewaysystem naviobject tied to
     * @return The gateway system navi object
     */
    public static INaviObject getGatewaySystemNaviObject(NaviDomainMember naviDomain)
    {

        // Returns the first gateway whose Address is a cimom host of the given domain. Returns
        // null when the domain is null, when enumeration yields nothing or fails, or when no
        // address matches.
        INaviObject retval = null;

        if (naviDomain != null)
        {
            INaviObject[] gatewaySystemNaviObjs = _fetchGatewaySystemNaviObjs();
            if (gatewaySystemNaviObjs != null && gatewaySystemNaviObjs.length > 0)
            {
                for (int i = 0; i < gatewaySystemNaviObjs.length; i++)
                {
                    // Match the gateway system address by going through all
                    // the cimoms of the naviDomain.
                    String domainMgrIP = gatewaySystemNaviObjs[i].getPropertyValueByName("Address"); // Gateway
                    // system
                    // instance's
                    // IP address
                    if (naviDomain.getCimomByHost(domainMgrIP) != null)
                    {
                        // does belong to the domain we are interested in.
                        retval = gatewaySystemNaviObjs[i];
                        break;
                    }
                }
            }
        }
        return retval;
    }


    /**
     * @return the Gateway System NaviObjects of the root domain. Returns null
     *         if none are returned or the enumeration fails.
     */
    private static INaviObject[] _fetchGatewaySystemNaviObjs()
    {

        try
        {
            
            ICimomCluster cluster = null;
            
            INaviValue[] naviVals = null;
                      
            CIMAPI cimapi = CIMAPI.getInstance();

            // Try to get the rootrootsystem
            if(NaviDomain.getRootDomain() != null && 
                NaviDomain.getRootDomain().getRootSystem() instanceof ICimomCluster)
            {
                cluster = (ICimomCluster)NaviDomain.getRootDomain().getRootSystem();
            }
            
            if(cluster != null)
            {
                naviVals = cimapi.enumerateInstances("Navi_GatewaySystem", null,
                        cluster);    
            }
            else
            {               
                naviVals = cimapi.enumerateInstances("Navi_GatewaySystem", null);
            }
            
            // No instances and a failed enumeration both come back as null, so callers test only
            // for null and cannot tell the two apart.
            if (null == naviVals || naviVals.length == 0)
            {
                JNfxLog.DEBUG("No Navi_GatewaySystem objects returned.", "NaviGatewaySystemManager");

                return null;
            }

            return CIMAPI.NaviValuesToNaviObjects(naviVals);

        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred while enumerating for Navi_GatewaySystem.", "NaviGatewaySystemManager");
            return null;
        }
    }

    /**
     * Both passes compare against the same snapshot taken before the fetch, so domains added in
     * this call are never removal candidates in it. A failed fetch gives null connections, which
     * adds nothing and removes every domain but the root.
     */
    public static void refreshMultiDomainList()
    {

        // Get the list of domain connections from the cimom
        IFxDomainService ds = (IFxDomainService) FxServiceFactory.getService("DomainService");

        IFxDomainScope[] existingdomains = ds.getAllDomains();

        IFxSystemConnection[] conns = _getDomainConnections(_fetchGatewaySystemNaviObjs());

        // Compare and see if there are any new domains to add
        _determineDomainsToBeAdded(conns, existingdomains);

        // Determine what domains no longer valid and remove them.
        _determineDomainsToBeRemoved(conns, existingdomains);
    }

    /**
     * A connection counts as already present when its system ID contains a certificate domain's
     * system ID as a substring, not by equality. For any other domain, it counts when its first
     * host is a cimom of that domain. Only unmatched connections go to the domain service, in one
     * batch.
     */
    private static void _determineDomainsToBeAdded(IFxSystemConnection[] conns, IFxDomainScope[] existingdomains)
    {

        ArrayList<IFxSystemConnection> connectionsToAdd = new ArrayList<IFxSystemConnection>();

        if (conns != null)
        {

            for (int i = 0; i < conns.length; i++)
            {
                boolean exists = false;
                // Check to see if this exists in the list already
                for (int j = 0; j < existingdomains.length; j++)
                {
                    if(existingdomains[j] instanceof FxCertificateDomainScope)
                    {
                        // SystemID is the marker with which the domain is identified.
                        
                        String existingSystemID = ((IFxSystemConnection)existingdomains[j].getBaseObject()).getSystemID();
                        
                        if(conns[i].getSystemID().contains(existingSystemID))
                        {
                            exists = true;
                            break;
                        }
                    }
                    else
                    {
                        // Check to see if the new conn is in this domain
                        boolean isHostInDomain = _isHostInDomain(conns[i], existingdomains[j]);
    
                        if (isHostInDomain)
                        {
                            exists = true;
                            break;
                        }
                    }
                }
                if (!exists)
                {
                    connectionsToAdd.add(conns[i]);
                }
            }

            // Now create the list of connections to add and pass over to
            // domain
            // service for it to be processed
            if (connectionsToAdd.size() > 0)
            {
                IFxSystemConnection[] addconns = new IFxSystemConnection[connectionsToAdd.size()];
                connectionsToAdd.toArray(addconns);

                IFxDomainService ds = (IFxDomainService) FxServiceFactory.getService("DomainService");
                ds.processDomains(addconns);
            }
        }

    }

    private static void _determineDomainsToBeRemoved(IFxSystemConnection[] conns, IFxDomainScope[] existingdomains)
    {

        ArrayList<IFxDomainScope> domainsToRemove = new ArrayList<IFxDomainScope>();

        // The first domain the service reports is taken as the root and is never removed. Indexing
        // [0] requires the service to list at least one domain.
        IFxDomainScope rootDomain =  ((IFxDomainService) FxServiceFactory.getService("DomainService")).getAllDomains()[0];

        if (conns != null)
        {

            // Loop through all the domains and find those that need to be
            // removed.
            for (int i = 0; i < existingdomains.length; i++)
            {
                // A domain stays only if some connection matches it. With an empty connection
                // array the loop below never runs, so every non-root domain is removed.
                boolean remove = true;
                if (!existingdomains[i].equals(rootDomain))
                {

                    for (int j = 0; j < conns.length; j++)
                    {
                                    
                        // The matching rules are the same as in the add pass, so a domain is kept
                        // exactly when that pass would treat some connection as already present in
                        // it.
                        if(existingdomains[i] instanceof FxCertificateDomainScope)
                        {
                            // SystemID is the marker with which the domain is identified.
                        	IFxSystemConnection iFxSystemConnection = (IFxSystemConnection)existingdomains[i].getBaseObject();
                        	String SystemID = iFxSystemConnection.getSystemID();
                            
                            // If the connection contains the existing SystemID, keep the existing domain
                            if(conns[j].getSystemID().contains(SystemID))
                            {
                                remove = false;
                                break;
                            }
                            else
                            {
                            	remove = true;
                            }
                        }
                        else
                        {
                            // Check to see if existing domain is in the list 
                            boolean isHostInDomain = _isHostInDomain(conns[j], existingdomains[i]);
    
                            if (isHostInDomain)
                            {
                                // Currently still in domain
                                remove = false;
                                break;
                            }
                            else
                            {
                                remove = true;
                            }
                        }
                    }
                    if (remove)
                    {
                        domainsToRemove.add(existingdomains[i]);
                    }
                }
            }
        }
        else
        {
            // Must remove everything
            // no connections
            for (int i = 0; i < existingdomains.length; i++)
            {   
                if (!existingdomains[i].equals(rootDomain))
                {
                    domainsToRemove.add(existingdomains[i]);
                }
            }
        }

        // Remove the collected domains from the domain service
        if (domainsToRemove.size() > 0)
        {
            for (Iterator<IFxDomainScope> iterator = domainsToRemove.iterator(); iterator.hasNext();)
            {
                IFxDomainScope ds = iterator.next();

                IFxDomainService domainsvc = (IFxDomainService) FxServiceFactory.getService("DomainService");
                domainsvc.removeDomain(ds);
            }
        }
    }

    /**
     * Only the host of the first connection URL is checked. A connection with no URLs, or a domain
     * whose root system is not a NaviDomainMember, never matches.
     */
    private static boolean _isHostInDomain(IFxSystemConnection newConn, IFxDomainScope existingDomain)
    {

        boolean exists = false;

        // Get all the cimoms from the existing domain
        IFxConnection[] conUrls = newConn.getConnectionURLs();
        if (conUrls != null && conUrls.length > 0)
        {
            String newDomainHost = conUrls[0].getConnectionURL().getHost();

            if (existingDomain.getRootSystem() instanceof NaviDomainMember)
            {
                NaviDomainMember member = (NaviDomainMember) existingDomain.getRootSystem();

                // Now check to see if the host that we have in the
                // new conn shows up as part of the cimom cluster.
                if (member.getCimomByHost(newDomainHost) != null)
                {
                    exists = true;
                }
            }
        }
        
        return exists;
    }

    /**
     * Enumerates from the cimom on every call, with nothing cached. Null means no gateways or a
     * failed enumeration.
     */
    public static IFxSystemConnection[] getRemoteDomainConnectionList()
    {
        // Get direct form the cimom if there are any new domains.
        return _getDomainConnections(_fetchGatewaySystemNaviObjs());
    }

    /**
     * Only the first returned instance is used. Null comes back when there is none or when
     * enumeration throws, and the exception is logged, not rethrown.
     */
    public static INaviObject getMultiDomainFeature(ICimomCluster cluster)
    {
        INaviObject retval = null;    
               
        try
        {
            CIMAPI cimapi = CIMAPI.getInstance();
            
            INaviValue[] naviVals = cimapi.enumerateInstances("Navi_MultiDomainMgmtFeature", null, cluster);
            
            if (null == naviVals || naviVals.length == 0 || naviVals[0] == null)
            {
                FxCoreLogManager.getCoreLogger("com.emc.navisphere.clariionservices.domainMgmt.NaviRootDomain")
                        .log(FxCoreLevel.DEBUG, "NaviRootDomain - getMultiDomainFeature: ", "No Navi_MultiDomainMgmtFeature object returned");
                return null;
            }
            
            retval = naviVals[0].getAsObject();
            
        }
        catch (Exception e)
        {
            FxCoreLogManager.getCoreLogger("com.emc.navisphere.commapi.services.domainService.NaviRootDomain")
                    .log(FxCoreLevel.ERROR, "Exception occurred while enumerating for Navi_MultiDomainMgmtFeature.", e);           
        }
        
        return retval;
    }

    /**
     * A subscriber that waits for certificate validation messages to set the
     * master.
     * 
     */
    private class CertificateSubscriber extends FxMessageSubscriber
    {

        public CertificateSubscriber()
        {
            super(1L,
                    IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT);
        }

        /**
         * Synchronized so only one message at a time can run the master lookup. The cimom is
         * queried only while the master IP is unknown and the payload is a system connection. Once
         * the IP is stored, later messages skip the query but still try to set the master, so a
         * member not yet found by IP can be set on a later message.
         */
        public synchronized void onProcessMessage(IFxMessage message)
        {
            String ipAddress = getDomainMasterIP();
            if (ipAddress == null && message != null)
            {
                Object payload = message.getPayload();
                if (payload != null && payload instanceof IFxSystemConnection)
                {
                    // We want to query the cim for the master and set it
                    try
                    {
                        String[] propList =
                        { "IPAddress" };
                        // ok all we want to do is to ask the directory service who the master is
                        INaviValue systemInfo[] = CIMAPI.getInstance().enumerateInstances("NaviDir_MasterDirectoryInfo",
                                propList, getRootSystem());
                        // Only the IPAddress property is requested, and only the first directory
                        // entry is read.
                        if (null != systemInfo && systemInfo.length > 0)
                        {
                            INaviObject systemInfoNaviObj = systemInfo[0].getAsObject();
                            ipAddress = systemInfoNaviObj.getPropertyValueByName(propList[0]);

                            // Set this as the master ipAddress
                            setDomainMasterIP(ipAddress);
                        }
                    }
                    catch (Exception e)
                    {
                        FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                                "Exception getting the master info", e);
                    }
                }
            }

            if (ipAddress != null)
            {
                // Set the IP address
                if (getDomainMaster() == null)
                {
                    NaviDomainMember mem = getNaviDomainMemberByIP(ipAddress);
                    if (mem != null)
                    {
                        // Now Set this as the domain master
                        setDomainMaster(mem);
                    }
                }
            }
        }
    }
}
