/*
 * Filters explorer objects by network subnet: each option is a subnet string, and pass keeps only
 * subsystems, servers and file servers that have an address in the chosen subnet. An IPv4 address
 * gives its subnet by dropping the last dotted part, and an IPv6 address gives NetUtil's prefix
 * plus "/64". Options come from the addresses of top-level servers and file servers. After
 * configure the class listens for those hosts coming and going, so the options follow them.
 * Collecting subnets also starts background registration of an observer on the SP network admin
 * behind each host's CIM server, and its updates refresh the options through a cache of each SP's
 * address list; unInitialize undoes the listener, the observers and both caches.
 */
package com.emc.navisphere.gui.jnfx.explorer.filter;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.clariionservices.domainMgmt.Cimom;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.JNfxObserverManager;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.RolesHelperUtil;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Hashtable;

import org.w3c.dom.Node;

/**
 * Serves as both the top-level object listener (notifyObjectAdded, notifyObjectRemoved) and the
 * CIM observer (update) for the registrations it starts itself.
 */
public class SubnetFilter extends DefaultExplorerFilter implements
        INaviTopLevelObjectListener,
        INaviObserver
{

    /**
     * Maps a CIM server host address to the SP network admin object observed for it; the
     * registration thread writes entries, and deregistration reads them back to find the object to
     * release.
     */
    private Hashtable<String, INaviObject> _observersIpAddressToObjectMap = new Hashtable<String, INaviObject>();
    /**
     * Maps an address key to the full address list last seen for one SP; a present key stops a
     * second registration for that address, and updateSpSubnetFilters compares against the stored
     * list to find addresses that went away.
     */
    private Hashtable<String, String[]> _ipAddressToIpAddressesMap = new Hashtable<String, String[]>();
    // observer manager object to easily support deregistering of observers
    private JNfxObserverManager _observerManager = new JNfxObserverManager();

    public SubnetFilter()
    {
        super();
    }

    /**
     * Shared manager used to list hosts and to add and remove this filter as a listener.
     */
    protected TopLevelObjectManager _mgr = TopLevelObjectManager.getInstance();

    public boolean pass(Object object)
    {
        // Objects that are null, not top-level, missing from the pool, or checked while no option
        // is selected pass; recognised classes pass only when one of their subnets equals the
        // selected option's name, and any other class passes.
        boolean returnVal = true;
        if (object != null)
        {
            INaviInstanceName navObj = getInstanceName(object);

            if (TopLevelObjectManager.isTopLevelObject(navObj))
            {
                INaviObject obj = ObjectPool.getInstance().getObject(navObj);
                if (_currentOption != null && obj != null)
                {
                    // state stays 0, so the disconnected/disabled branch is never taken
                    int state = 0;

                    if (state == 4
                            || state == 12)
                    {
                        returnVal = false;
                    }
                    else if (obj.classIsA("EV_Subsystem"))
                    {
                        returnVal = false;
                        // The address property may hold several comma-separated addresses, and
                        // alternates from every CIM server in the subsystem's cluster are appended
                        // so they are matched too.
                        String subIpAddress = obj.getPropertyValueByName("ServerIPAddresses").trim();

                        // also look at alternate ip addresses
                        ICimom[] allCimoms = obj.getInstanceName().getCimomCluster().getAllCimoms();
                        for (int i = 0; i < allCimoms.length; i++)
                        {
                            String[] alternateIpAddresses = ((Cimom) allCimoms[i]).getAlternateIpAddresses();
                            if (alternateIpAddresses != null)
                            {
                                for (int j = 0; j < alternateIpAddresses.length; j++)
                                {
                                    String alternateIpAddress = alternateIpAddresses[j];
                                    if (alternateIpAddress != null && alternateIpAddress.length() > 0)
                                    {
                                        subIpAddress = subIpAddress + "," + alternateIpAddress;
                                    }
                                }
                            }
                        }

                        if (subIpAddress != null)
                        {
                            // comma separates multiple ip addresses
                            String[] subIpAddressFullList = subIpAddress.split(",");
                            for (int i = 0; i < subIpAddressFullList.length; i++)
                            {
                                String subIpAddressPrefix = getSubnet(subIpAddressFullList[i]);
                                // if you find at least one that matches then we
                                // are backendIp
                                if (subIpAddressPrefix != null &&
                                        _currentOption.getName().compareTo(subIpAddressPrefix) == 0)
                                {
                                    returnVal = true;
                                }
                            }
                        }
                    }
                    else if (obj.classIsA("EV_Server"))
                    {
                        returnVal = false;
                        // Servers compare every subnet from getSubnets, including those of their
                        // CIM server's alternate addresses, and return as soon as one matches.
                        String[] hostPrefix = getSubnets(obj);
                        if (hostPrefix != null)
                        {
                            for (int i = 0; i < hostPrefix.length; i++)
                            {
                                if (hostPrefix[i] != null && _currentOption.getName().compareTo(hostPrefix[i]) == 0)
                                    return true;
                            }
                        }
                    }
                    else if (obj.classIsA("NaviNAS_FileServer"))
                    {
                        returnVal = false;
                        // File servers compare only the subnet of their IPAddress property.
                        String hostPrefix = getSubnet(obj);

                        if (hostPrefix != null && _currentOption.getName().compareTo(hostPrefix) == 0)
                            returnVal = true;
                    }
                }
            }
        }

        return returnVal;
    }

    @Override
    public synchronized void configure(Node node)
    {
        super.configure(node);
        // Only servers and file servers are listened for, because they are the only hosts that
        // give options; subsystems are matched against those options but add none.
        _mgr.addTopLevelObjectListener("EV_Server", this);
        _mgr.addTopLevelObjectListener("NaviNAS_FileServer", this);
    }

    @Override
    public void unInitialize()
    {
        super.unInitialize();
        // Stops add and remove notifications before the observers and caches are dropped.
        _mgr.removeTopLevelObjectListener(this);
        // drop the SP network admin observers; later option loads register them again
        for (INaviObject registeredNetAdmin : new ArrayList<INaviObject>(_observersIpAddressToObjectMap.values()))
        {
            // Iterating a snapshot of the values lets the registration thread keep adding to the
            // table meanwhile.
            _observerManager.deregisterAllObserversForObject(registeredNetAdmin);
        }
        // Clearing both tables lets later option loads register again, since registration returns
        // early for addresses already present.
        _observersIpAddressToObjectMap.clear();
        _ipAddressToIpAddressesMap.clear();
    }

    @Override
    protected synchronized Collection<IFilterOption> loadOptions(Node node)
    {
        // Builds one option per distinct subnet of every listed server and file server that
        // _isSubNetFilterAddable accepts. The node is not read, so other methods call this with
        // null to recompute which subnets still exist. Collecting subnets goes through getSubnets,
        // which also starts observer registration for each host's CIM server.
        Collection<IFilterOption> options = new ArrayList<IFilterOption>();
        INaviObject emcServers[] = _mgr
                .getAllTopLevelObjectInstances(new String[]
                                               {
                                                       "EV_Server",
                                                       "NaviNAS_FileServer"
                                               });

        // The set drops duplicates, so two hosts in subnet "10.1.2" give one option; null subnets
        // are skipped.
        HashSet<String> set = new HashSet<String>();
        String[] hostsPrefix;
        DefaultFilterOption filterOption = null;

        if (emcServers != null)
        {
            for (int i = 0; i < emcServers.length; i++)
            {
                if (_isSubNetFilterAddable(emcServers[i]))
                {
                    hostsPrefix = getSubnets(emcServers[i]);
                    if (hostsPrefix != null)
                    {
                        for (int ii = 0; ii < hostsPrefix.length; ii++)
                        {
                            if (hostsPrefix[ii] != null)
                                set.add(hostsPrefix[ii]);
                        }
                    }
                }
            }
        }

        // Option order follows the set's iteration order, not host order.
        Object[] storArray = set.toArray();

        for (int i = 0; i < storArray.length; i++)
        {
            filterOption = new DefaultFilterOption((String) storArray[i]);
            options.add(filterOption);
        }

        return options;
    }

    /**
     * Method _getCimomAlternateIPAddresses.
     *
     * @param hostIPAddress
     * @return String[] - ipaddresses associated with a Cimom that uses ipv6
     */
    private String[] _getCimomAlternateIPAddresses(String hostIPAddress)
    {
        // Returns null when the address is empty, has no Cimom, or the Cimom lists no alternates;
        // otherwise it returns the non-empty alternates, which may be an empty array. Before
        // reading them it starts observer registration keyed by the Cimom's host, the same key
        // used later for deregistration.
        ArrayList<String> retval = new ArrayList<String>(3);
        
        if (hostIPAddress != null && hostIPAddress.length() > 0)
        { 
            ICimom cimom = Cimom.getCimomByHost(hostIPAddress);
    
            if ( cimom != null && cimom instanceof Cimom )
            {
                // register observers for accounting of ipv6 IPAddresses
                Cimom casomCimom = (Cimom) cimom;
                _registerObserverForSpNetAdmin(casomCimom.getHost());
                
                String[] alternateIPAddresses = casomCimom.getAlternateIpAddresses();
    
                if ( alternateIPAddresses != null )
                {
                    for (int i = 0; i < alternateIPAddresses.length; i++)
                    {
                        String alternateIpAddress = alternateIPAddresses[i];
                        if (alternateIpAddress != null && alternateIpAddress.length() > 0)
                        {
                            retval.add(alternateIpAddress);
                        }
                    }
        
                    return retval.toArray(new String[retval.size()]);
                }
            }
        }
        
        return null;
    }

    protected String getSubnet(String subIpAddress)
    {
        String retval = null;
        
        if (subIpAddress != null)
        {
            if (NetUtil.isIPv6Address(subIpAddress))
            {
                retval = NetUtil.getIPv6Prefix(subIpAddress) + "/64";
            }
            else
            {
                int lastIndexOfDot = subIpAddress.lastIndexOf(".");
                if (lastIndexOfDot > -1)
                {
                    retval = subIpAddress.substring(0, lastIndexOfDot);
                }
            }
        }
        
        return retval;
    }

    protected String getSubnet(INaviObject NavObj)
    {
        // Uses only the IPAddress property, never alternate addresses.
        String retval = null;

        if (NavObj != null)
        {
            String subIpAddress = NavObj.getPropertyValueByName("IPAddress");
            retval = getSubnet(subIpAddress);
        }
        
        return retval;
    }

    protected String[] getSubnets(INaviObject NavObj)
    {
        String[] retval = null;
        // A set removes duplicate subnets. It can hold a null entry when the main address has no
        // subnet, so callers skip null elements. The returned array itself is never null.
        HashSet<String> retvals = new HashSet<String>();
        
        if (NavObj != null)
        {
            // also collect the IPv6 prefixes of the alternate addresses
            String hostIPAddress = NavObj.getPropertyValueByName("IPAddress");
            retvals.add(getSubnet(hostIPAddress));
            
            // Also starts observer registration for the host's CIM server, as a side effect.
            String[] alternateIPAddresses = _getCimomAlternateIPAddresses(hostIPAddress); 
            if ( alternateIPAddresses != null )
            {
                for (int i = 0; i < alternateIPAddresses.length; i++)
                {
                    String alternateIpAddress = alternateIPAddresses[i];
                    if (alternateIpAddress != null && alternateIpAddress.length() > 0)
                    {
                        retvals.add(getSubnet(alternateIpAddress));
                    }     
                }
            }
        }

        retval = retvals.toArray(new String[retvals.size()]);
        
        return retval;
    }

    public synchronized void notifyObjectAdded(INaviObject navObj, String sessionId, IFxDomainScope domainScope)
    {
        // Adds an option for each subnet of a newly added host that _isSubNetFilterAddable
        // accepts.
        if (navObj != null && _isSubNetFilterAddable(navObj))
        {
            String[] hostIPAddressList = getSubnets(navObj);
            if (hostIPAddressList != null)
            {
                for (int i = 0; i < hostIPAddressList.length; i++)
                {
                    if (hostIPAddressList[i] != null)
                    {
                        DefaultFilterOption filterOption = new DefaultFilterOption(hostIPAddressList[i]);
                        if (null != filterOption)
                        {
                            optionAdded(filterOption);
                        }
                    }
                }
            }
        }
    }

    public synchronized void notifyObjectRemoved(INaviObject navObj, String sessionId, IFxDomainScope domainScope)
    {
        // Acts only when a session id is given and the removed object is a server or a file
        // server.
        if (sessionId != null && (navObj.classIsA("EV_Server") || navObj.classIsA("NaviNAS_FileServer")))
        {
            try
            {
                // remove observers associated with this object
                _deregisterObserverForObjectAddresses(navObj);

                // Only the subnet of the main IPAddress is checked. Its option is removed only
                // when reloading options from the remaining hosts no longer yields that name, so a
                // subnet shared with another host survives. Errors are logged, not thrown.
                String hostIPAddress = getSubnet(navObj);

                IFilterOption filterOption = null;

                if (hostIPAddress != null) {
                    filterOption = getOptionByName(hostIPAddress, this.loadOptions(null));

                    if (filterOption == null)
                        optionRemoved(getOptionByName(hostIPAddress));
                }
            }
            catch (Exception e)
            {
                FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName())
                                .log(FxCoreLevel.ERROR, "notifyObjectRemoved Error", e);
            }
        }
    }

    /**
     * @param ipAddressArray
     */
    private synchronized void updateSpSubnetFilters(String[] ipAddressArray)
    {

        // retrieves previous ipaddressarray if it exists, TODO could get this from filter, but would require iterating
        String cacheKey = _findCacheKey(ipAddressArray);
        // The key belongs to the entry whose cached list shares an address with the new list, so a
        // changed list replaces the SP's old entry rather than adding a second one.
        String[] cachedIpAddressArray = _ipAddressToIpAddressesMap.get(cacheKey);

        // caches the most recent ipaddressarray
        _ipAddressToIpAddressesMap.put(cacheKey, ipAddressArray);

        // starts removal of filters if needed
        if (cachedIpAddressArray != null)
        {
            // changes have occurred so delete filters that are no longer applicable

            // build a set of filters that are no longer applicable based on changes in ipAddressArray
            ArrayList<String> oldIpAddressSet = new ArrayList<String>();
            ArrayList<String> ipAddressSet = new ArrayList<String>();

            for (int i = 0; i < ipAddressArray.length; i++)
            {
                if (ipAddressArray[i] != null && ipAddressArray[i].length() > 0)
                    ipAddressSet.add(ipAddressArray[i]);
            }

            for (int i = 0; i < cachedIpAddressArray.length; i++)
            {
                if (cachedIpAddressArray[i] != null && cachedIpAddressArray[i].length() > 0)
                    if (!ipAddressSet.contains(cachedIpAddressArray[i]))
                        oldIpAddressSet.add(cachedIpAddressArray[i]);
            }

            // now that we have set of ip addresses that are no longer in filters look up existing filter obj and get rid of it
            IFilterOption filterOption = null;
            // Options are recomputed once from the current hosts; a dropped address's subnet, such
            // as "10.1.2", is removed only if no host still yields it.
            Collection<IFilterOption> options = loadOptions(null);

            for (int i = 0; i < oldIpAddressSet.size(); i++)
            {
                String ipAddressSubnet = getSubnet(oldIpAddressSet.get(i));

                if (ipAddressSubnet != null)
                {
                    filterOption = getOptionByName(ipAddressSubnet, options);
                    // if filterOption not found then it was last ip address of a host with a given subnet
                    if (filterOption == null)
                        optionRemoved(getOptionByName(ipAddressSubnet));
                }
            }
        }

        // needs to add the new filters
        for (int i = 0; i < ipAddressArray.length; i++)
        {
            // Every non-empty new address then adds its subnet option whether or not it already
            // exists; in the example above that is "10.1.3" and "10.1.2".
            String ipAddress = ipAddressArray[i];

            if (ipAddress != null && ipAddress.length() > 0)
            {
                String ipAddressSubnet = getSubnet(ipAddress);

                if (ipAddressSubnet != null)
                {
                    DefaultFilterOption filterOption = new DefaultFilterOption(ipAddressSubnet);
                    if (null != filterOption)
                    {
                        optionAdded(filterOption);
                    }
                }
            }
        }
    }

    private String _findCacheKey(String[] ipAddressArray)
    {
        // Locks the table while scanning, so no other access to it can run mid-iteration. Returns
        // the first key whose stored list contains any of the given non-null addresses; with no
        // match, the first given address becomes the key.
        synchronized (_ipAddressToIpAddressesMap)
        {
            for (String key : _ipAddressToIpAddressesMap.keySet())
            {
                String[] cached = _ipAddressToIpAddressesMap.get(key);
                for (int i = 0; cached != null && i < ipAddressArray.length; i++)
                {
                    if (ipAddressArray[i] != null && NetUtil.doesListContainIPAddress(cached, ipAddressArray[i]))
                        return key;
                }
            }
        }
        return ipAddressArray[0];
    }

    /**
     * Method _isSubNetFilterAddable is intended to return whether Subnet filter will be added on not
     * @param emcServer
     * @return boolean
     */
    private boolean _isSubNetFilterAddable(INaviObject emcServer)
    {
        // Servers for which JEV_Server.IsK10OrBeyond is false get options only when the user is
        // not a security admin. Other servers and all file servers always get them, and any other
        // class gets none.
        boolean _isSubNetFilterAddable = false;
        if (emcServer.classIsA("EV_Server"))
        {
            if (!JEV_Server.IsK10OrBeyond(emcServer))
            {
                // Un-managed 
                // security admins do not get the filter
                if (!RolesHelperUtil.isSecAdmin())
                {
                    _isSubNetFilterAddable = true;
                }
                else
                {
                    _isSubNetFilterAddable = false;   
                }
            }
            else
            {
                // Managed 
                // subnet filter is always allowed
                _isSubNetFilterAddable  = true;
            }
        }
        else if (emcServer.classIsA("NaviNAS_FileServer"))
        {
            _isSubNetFilterAddable = true;
        }
        
        return _isSubNetFilterAddable;
    }

    /**
     * Method registerObserverForSpNetAdmin.
     *
     * @param ipAddress
     */
    private void _registerObserverForSpNetAdmin(String ipAddress)
    {
        
        // Returns at once when the address is already cached or already observed, so repeated
        // option loads do not register again.
        if ( _ipAddressToIpAddressesMap.get(ipAddress) != null )
        {
            return;
        }
        
        if (_observersIpAddressToObjectMap.get(ipAddress) != null)
        {
            return;
        }
        
        // finds the SP network admin owning this address,
        // registers an observer on it and adds it to the hashtable

        new Thread(new Runnable()
        {
            // The observer property carries this filter as its observer, so changes to the
            // registered SP network admin reach update.
            CIMObserverProperty changeObserverProperty = new CIMObserverProperty(1, null, null, SubnetFilter.this);
            INaviObject theSpNetAdmin = null;
            String[] theIpAddresses = null;

            @Override
            public void run()
            {
                // The lookups run on a new thread, so the caller returns before any observer is
                // registered.
                INaviObject gatewayEVSubSystem = NetUtil.getGatewayEVSubSystem(ipAddress);

                // if gateway can't be found then it is safe to assume it was removed 
                // and we will pick up the notification for this later.
                if ( gatewayEVSubSystem == null )
                {
                    return;
                }
                
                // if IPv6 is not supported then no need to register anything
                // just insert it in the cache and continue
                boolean isIPv6EnabledOnGateway = NetUtil.getIsIPv6Supported(gatewayEVSubSystem);
                if ( !isIPv6EnabledOnGateway )
                {
                    // Without IPv6 the address is cached with a null partner and no observer is
                    // registered; the cached entry makes later calls return early.
                    String[] addresses = new String[] {ipAddress, null};
                    // ipv6 support is not there but just need to insert in _ipAddressToIpAddressesMap
                    _ipAddressToIpAddressesMap.put(ipAddress, addresses);
                    
                    return;
                }

                INaviObject netAdminFeature = NetUtil.getNetworkAdminFeature(gatewayEVSubSystem);
                
                // if NetworkAdminFeature can't be found then it is safe to assume it was removed 
                // and we will pick up the notification for this later.
                if ( netAdminFeature == null )
                {
                    return;
                }

                INaviObject[] spNetAdmins = NetUtil.getSPNetAdmins(netAdminFeature, isIPv6EnabledOnGateway);

                if ( spNetAdmins == null )
                {
                    return;
                }
                
                // Holds up to two addresses per SP, with rows in the same order as spNetAdmins. A
                // row is replaced by the SP's whole list when the SP reports more than two
                // addresses.
                String[][] spIpAddresses = new String[][] { {null, null}, {null, null} };
                for (int i = 0; i < spNetAdmins.length; i++) 
                {
                    if (spNetAdmins[i] != null)
                    {
                        String[] ipAddressesToUse = NetUtil.getSPIPAddresses(spNetAdmins[i], isIPv6EnabledOnGateway);
                        
                        if ( ipAddressesToUse != null && ipAddressesToUse.length > 0 )
                        {
                            spIpAddresses[i][0] = ipAddressesToUse[0];
                            if ( ipAddressesToUse.length > 1 )
                            { 
                                spIpAddresses[i][1] = ipAddressesToUse[1];
                            }
                            if ( ipAddressesToUse.length > 2 )
                            { 
                                // we have virtual ip addresses
                                spIpAddresses[i] = ipAddressesToUse;
                            }
                        }
                    }
                }
                
                // set theSpNetAdmin appropriately
                for (int i = 0; i < spIpAddresses.length; i++) 
                {
                    // Picks the SP whose addresses include the requested one; its list becomes the
                    // cache value and that SP becomes the observed object.
                    if (spIpAddresses[i] != null && NetUtil.doesListContainIPAddress(spIpAddresses[i], ipAddress))
                    {
                        theSpNetAdmin = spNetAdmins[i];
                        theIpAddresses = spIpAddresses[i];
                        break;
                    }
                }

                synchronized (_ipAddressToIpAddressesMap)
                {
                    // Rechecks under the lock, since another thread may have cached this address
                    // while the lookups ran; the first writer wins.
                    if ( _ipAddressToIpAddressesMap.get(ipAddress) != null )
                    {
                        return;
                    }
                    
                    if ( theIpAddresses != null )
                    {
                        _ipAddressToIpAddressesMap.put(ipAddress, theIpAddresses);
                    }
                }
                
                // see if the object has already been registered
                if (_observersIpAddressToObjectMap.get(ipAddress) == null)
                {
                    if (theSpNetAdmin != null)
                    {
                        // register the observer appropriately
                        _observerManager.registerObserver(theSpNetAdmin, changeObserverProperty);
                        // Add the object to hash table for deregistration
                        _observersIpAddressToObjectMap.put(ipAddress, theSpNetAdmin);
                       
                    }
                }
            }
        }).start();
    }

    /**
     * Method deregisterObserverForSpNetAdmin.
     */
    private void _deregisterObserverForSpNetAdmin(String ipAddress)
    {
        // look up the corresponding object from the hash table
        INaviObject registeredNetAdmin = _observersIpAddressToObjectMap.get(ipAddress);
        // Only an address that has a registered observer is cleared from both tables; an entry
        // cached without an observer stays.
        if (registeredNetAdmin != null)
        {
            // deregister the observers for the object
            _observerManager.deregisterAllObserversForObject(registeredNetAdmin);
            // remove the object from the hashtable
            _observersIpAddressToObjectMap.remove(ipAddress);
            
            synchronized (_ipAddressToIpAddressesMap)
            {
                _ipAddressToIpAddressesMap.remove(ipAddress);
            }
        }
    }
    
    private void _deregisterObserverForObjectAddresses(INaviObject navObj)
    {
        if ( navObj != null )
        {
            // The Cimom's host, not the raw IPAddress, is the key, which matches the key used when
            // observers were registered.
            String host = navObj.getPropertyValueByName("IPAddress");
            ICimom cimom = Cimom.getCimomByHost(host);
            // if cimom is null, means we were not able to contact it and
            // hence didn't register for the object anyway
            if (cimom != null)
            {
                _deregisterObserverForSpNetAdmin(cimom.getHost());
            }
        }
    }
    
    public synchronized void update(final INaviObject spNetAdmin, final INaviObject object, final CIMObserverProperty propInfo)
    {
        // Handles a change on an observed SP network admin. The SP's current addresses, IPv6
        // included, are read in the worker's background step. The filters are updated in done, and
        // only when addresses came back.
        if( spNetAdmin == null )
        {
            return;
        }
        
        try
        {
            FxCoreSwingWorker worker = new FxCoreSwingWorker()
            {
                String[] ips = null;

                public Object doInBackground()
                {
                    ips = NetUtil.getSPIPAddresses(spNetAdmin, true);
                    return null;
                }

                public void done()
                {
                    if (ips != null)
                    {
                        updateSpSubnetFilters(ips);
                    }
                }
            };

            worker.execute();
        }
        catch (Exception ex)
        {
            // Errors starting the worker are logged and otherwise ignored.
            JNfxLog.ERROR(ex.toString(), "Subnetfilter.update()");
        }
    }
}
