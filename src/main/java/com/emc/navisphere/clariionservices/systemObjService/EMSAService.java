/*
 * Keeps a per-cluster cache of EM_SA objects read over CIM and publishes additions and removals as
 * "TopLevelObjectServiceMap" messages carrying the affected objects and their domain scope.
 * Startup reads runtime properties, creates the shared queue and map, subscribes to scope
 * messages, registers top-level-object and domain-member listeners, then starts a background pass
 * that enumerates each domain member on a thread pool. Later, cluster GOOD state changes,
 * EV_Subsystem/EV_Server additions and IsManaged property updates re-run _addEMSAsByCluster on the
 * thread service. Server removals and scope messages with id 2 drop entries. Compound reads and
 * writes of the map hold the map's own monitor.
 */
package com.emc.navisphere.clariionservices.systemObjService;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.FxCoreThreadPool;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDMStateChangeListener;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.cimomManager.ICimomClusterStateChange;
import com.emc.navisphere.commapi.util.JNfxObserverManager;
import com.emc.navisphere.gui.wrappers.JEM_SA;
import com.emc.navisphere.gui.wrappers.JEM_SAFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.services.domainservice.IFxClusterMember;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.scopeservice.IFxScope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Acts as the service, the cluster state listener and the top-level-object listener at once, so
 * each callback below feeds the same map and queue.
 */
public class EMSAService extends TopLevelObjectSPService 
                        implements IFxService, ICimomClusterStateChange, INaviTopLevelObjectListener
{
    /**
     * Returned by getName, appended to each runtime property key (for example
     * "TLOPoolSize_EMSAService") and used as the prefix of every runnable name.
     */
    public static final String EMSA_SERVICE_NAME = "EMSAService";
    /**
     * CIM class enumerated in _getEMSAsWire; it also appears in the runnable name for EV_Server
     * additions.
     */
    public static final String TLO_TYPE = "EM_SA";
    
    // Runtime property defaults
    private int EMSA_POOL_SIZE = 5;
    
    /**
     * Filled from the comma-separated SPChangeProperties runtime property and passed to
     * registerSPObservers for each subsystem; set to null by shutDown.
     */
    private String[] _spChangeObserverProperties = null;
    /**
     * Keyed by the cluster's scope unique ID; created as a synchronized map in startup, and
     * get-then-put sequences and iterations also lock on the map itself so they act as one step.
     */
    private Map<String, EMSAClusterContainer> _clusterScopeToEMSAMap = null;
    private IFxCoreLogger _logger = null;
    /**
     * Receives top-level-object add/remove events and forwards them to notifyObjectAdded and
     * notifyObjectRemoved.
     */
    private TopLevelObjectListener _subsystemListener = null;
    /**
     * Class names from the TLOExclusions runtime property; any enumerated instance whose class
     * is-a one of these is dropped before caching.
     */
    private String[] _tloExclusions = null;
    /**
     * Property names requested from CIM for each EM_SA instance, taken from the TLOProperties
     * runtime property.
     */
    private String[] _tloProperties = null;
    /**
     * Clusters whose initial enumeration task has not started yet; read by getQueueProgress and
     * isClusterInProcessQueue.
     */
    private List<ICimomCluster>_queue = null;
    
    /**
     * Set once _initializeEMSAObjects is entered; until then getQueueProgress reports 0.
     */
    private boolean _bInitialized = false;
    
    /**
     * Delivers domain member state changes to stateChange.
     */
    private NaviDMStateChangeListener _dmListener = null;
    /**
     * Held so shutDown can unsubscribe the same instance it subscribed.
     */
    private ScopeSubscriber _scopeSubscriber = null;
    
	/**
	 * Created by the background initialization task and shut down by shutDown.
	 */
	private FxCoreThreadPool _emsaPool = null;
    
	/**
	 * Returns at once; the enumeration runs on the thread service, and if that service is
	 * unavailable nothing happens.
	 */
	public void enumerateEMSAForCluster(final ICimomCluster cluster, final IFxDomainScope domain)
	{
		final String METHOD_NAME = "enumerateEMSAForCluster";
		
		// make the call in a separate thread
		IFxThreadService ts = (IFxThreadService) FxServiceFactory.getService("ThreadService");
		if (ts != null)
		{
			ts.execute(new FxCoreNamedRunnable(EMSA_SERVICE_NAME + ":" + METHOD_NAME) 
			{
				public void run() 
				{
					_addEMSAsByCluster(cluster, domain);
				}
			}); // new FxCoreNamedRunnable(...)
		}// if (ts!=null)
	} // public void enumerateEMSAForCluster(ICimomCluster cluster, IFxDomainScope domain)
	
	/**
	 * Unions every cluster's set into one HashSet, so an object cached under two clusters appears
	 * once; returns an empty array when nothing is cached.
	 */
	public INaviObject[] getAllEMSAs()
	{
		INaviObject[] retVal = null;
		Collection<EMSAClusterContainer> c = _clusterScopeToEMSAMap.values();
		if (c!=null)
		{
			HashSet<INaviObject> emsaSet = new HashSet<INaviObject>();
			// Iterating a view of a synchronized map requires holding the map's monitor, and the
			// same monitor guards the containers' sets against concurrent adds and removes.
			synchronized (_clusterScopeToEMSAMap)
			{
				for(EMSAClusterContainer container : c)
	            {
					Collections.addAll(emsaSet, container.getEMSAsArray());
	            }
			}
			
			// Element order follows HashSet iteration, not cluster order.
			retVal = new INaviObject[emsaSet.size()]; 
			retVal = emsaSet.toArray(retVal);			
		}
		
		return retVal;
	} // public INaviObject[] getAllEMSAs()
	
	/**
	 * Returns null, not an empty array, when the cluster has no container or its set is empty;
	 * cluster must not be null, since its scope ID is read before any check.
	 */
	public INaviObject[] getEMSAs(ICimomCluster cluster)
	{
	    INaviObject[] retVal = null;
	    if (_clusterScopeToEMSAMap.containsKey(cluster.getScopeUniqueID()))
	    {
	        EMSAClusterContainer clusterContainer = _clusterScopeToEMSAMap.get(cluster.getScopeUniqueID());
	        if (clusterContainer!=null)
	        {
	            synchronized (_clusterScopeToEMSAMap)
	            {
	                // getEMSAs creates the set on first use, so isEmpty below can be called
	                // without a null check.
	                HashSet emsaSet = clusterContainer.getEMSAs();
	                if (!emsaSet.isEmpty())
	                {
	                    retVal = new INaviObject[emsaSet.size()];
	                    retVal = (INaviObject[]) emsaSet.toArray(retVal);
	                }
	            }
	        }
	    }
	    
	    return retVal;
	} // public INaviObject[] getEMSAs(ICimomCluster cluster)
	
	/**
	 * Returns every cached object of the cluster the instance name belongs to, or null for a null
	 * name.
	 */
	public INaviObject[] getEMSA(INaviInstanceName instanceName)
	{
	    INaviObject[] emsaArray = null;
	    if (instanceName!=null)
	    {
	        emsaArray = getEMSAs(instanceName.getCimomCluster());
	    }
	    return emsaArray;
	} // public INaviObject[] getEMSA(INaviInstanceName instanceName)
	
	/**
	 * Wraps the object as a server and looks up the EM_SA whose HostId matches the server's
	 * HostID; any failure is logged and null is returned.
	 */
	public INaviObject getEMSA(INaviObject topLevelObject)
	{
		if (topLevelObject!=null)
		{
			JEV_Server server = JEV_ServerFactory.Create(topLevelObject);
			if (server!=null)
			{
				try
                {
	                return getEMSA(server.HostID());
                }
                catch (Exception e)
                {
	                _logger.exception(e);
                }
			}// if (server!=null)
		}// if (topLevelObject!=null)
		
		return null;
	} // public INaviObject getEMSA(INaviObject topLevelObject)
	
	/**
	 * Linear scan over a fresh snapshot from getAllEMSAs, so each call costs one copy of every
	 * cached object; the first case-insensitive HostId match wins and null means no match.
	 */
	public INaviObject getEMSA(String hostID)
	{
		INaviObject[] emsaArray = getAllEMSAs();
		if ((emsaArray!=null)&&(emsaArray.length>0))
		{
			for(int i = 0; i < emsaArray.length; ++i)
            {
				JEM_SA sa = JEM_SAFactory.Create(emsaArray[i]);
				if (sa!=null)
				{
					try
                    {
	                    if (sa.HostId().equalsIgnoreCase(hostID))
	                    	return emsaArray[i];
                    }
                    catch (Exception e)
                    {
	                    // A failing HostId read only skips that entry; the scan goes on with the
	                    // next one.
	                    _logger.exception(e);
                    }
				}
            }
		}
		
	    return null;
	} // public INaviObject getEMSA(String hostID)
	
	// IFxService
	
	public String getName()
	{
	    return EMSA_SERVICE_NAME;
	}
	
	/**
	 * Percentage of domain members whose initial task has started; for 10 members with 4 still
	 * queued the result is 100 - 400/10 = 60.0.
	 */
	public double getQueueProgress()
	{
		double retVal = 0.0;
		if (_bInitialized)
		{
			// The total is read fresh from NaviDomain on each call, while the queue was filled
			// once, so the two counts come from different moments.
			int totalClusters = NaviDomain.getNaviDomainMembers().length;
			if (totalClusters>0)
			{
				int clustersLeft = _queue.size();
				retVal = 100.0 - (100.0 * clustersLeft) / totalClusters;
			}// if (totalClusters>0)
		}// if (_bInitialized)
			
		return retVal;
	}
	
	/**
	 * True when the given cluster's active member equals any member of any queued cluster; false
	 * for a null cluster, no queue or no active member.
	 */
	public boolean isClusterInProcessQueue(ICimomCluster cluster)
	{	
		boolean bInQueue = false;
		
		if ((cluster!=null)&&(_queue!=null))
		{
			IFxClusterMember userMember = cluster.getActiveClusterMember();
			if (userMember!=null)
			{	
				// Iterating a synchronized list requires holding its monitor, and the pool workers
				// remove entries under the same lock.
				synchronized (_queue)
				{
					Iterator<ICimomCluster> it = _queue.iterator(); 
					while(it.hasNext())
						{
						ICimomCluster tempCluster = it.next();
						if (tempCluster!=null)
						{
							IFxClusterMember[] members = tempCluster.getAllClusterMembers();
							if (members!=null)
							{
								for(int i = 0; i < members.length; ++i)
								{
									if (members[i].equals(userMember))
									{
										bInQueue = true;
										// This break leaves only the member loop; the outer loop
										// keeps scanning the remaining clusters even after a
										// match.
										break;
									}// if (members[i].equals(userMember))
								} // for(int i = 0; i < members.length; ++i)
							} // if (members!=null)
						}// if (tempCluster!=null)
					} // while(it.hasNext())
				} // synchronized (_queue)
			}// if (userMember!=null)
		}// if (cluster!=null)
		
		return bInQueue;
	} // public boolean isClusterInProcessQueue(ICimomCluster cluster)
		
	// INaviTopLevelObjectListener	- for tracking new subsystems as they're added
	@Override
    public void notifyObjectAdded(final INaviObject object, String type, final IFxDomainScope scope) {
        // Type names are compared case-insensitively, other types are ignored, and work runs on
        // the thread service so the notifying thread is not held up by CIM calls.
        final String METHOD_NAME = "notifyObjectAdded";
        
        IFxThreadService ts = (IFxThreadService)FxServiceFactory.getService("ThreadService");
        if(ts!=null) {
            // A new subsystem both refreshes its cluster's EM_SA set and gets SP observers for the
            // configured change properties, so its later IsManaged changes can reach update.
            if(type.equalsIgnoreCase("EV_Subsystem")) {
                ts.execute(new FxCoreNamedRunnable(EMSA_SERVICE_NAME + ":" + METHOD_NAME + " - " + "EV_Subsystem")
                    {
                        public void run()
                        {
                            _addEMSAsByCluster(object.getInstanceName().getCimomCluster(), scope);
                            registerSPObservers(object, _spChangeObserverProperties);
                        }
                    });
            }
            else if(type.equalsIgnoreCase("EV_Server")) {
                // A new server only triggers a refresh of its cluster, since an EM_SA for it may
                // now exist on the wire.
                ts.execute(new FxCoreNamedRunnable(EMSA_SERVICE_NAME + ":" + METHOD_NAME + " - " + TLO_TYPE)
                    {
                        public void run()
                        {
                            _addEMSAsByCluster(object.getInstanceName().getCimomCluster(), scope);
                        }
                    });
            }
        }        
    }

	/**
	 * Runs on the caller's thread; only EV_Server removals are handled, by finding the cached
	 * EM_SA with the server's HostID and removing it with a removal message.
	 */
	@Override
    public void notifyObjectRemoved(INaviObject object, String type, final IFxDomainScope scope) 
	{
	    if (type.equalsIgnoreCase("EV_Server"))
	    {
	        INaviObject emsa = getEMSA(object);
	        if (emsa!=null)
	        {
	            _removeEMSA(emsa, scope);
	        }
	    }	    
    }

	// IFxService
	
	public void shutDown()
	{
		// The pool is stopped first so initial enumeration tasks stop being handed work while the
		// rest of the state is torn down.
		if (_emsaPool!=null)
    	{
    		_emsaPool.shutdownNow();
    		_emsaPool = null;
    	}
		
	    // observerManager is inherited and was created in startup; this drops every observer
	    // registered through registerSPObservers.
	    observerManager.deregisterAllObservers();
	    _spChangeObserverProperties = null;
	    
		IFxMessageService ms = (IFxMessageService)FxServiceFactory.getService("MessageService");
    	if (ms!=null)
    	{
    		ms.unSubscribe("ScopeService", _scopeSubscriber);
    	} // if (ms!=null)
    	_scopeSubscriber = null;
	    
	    // startup must have run before shutDown, because the listeners and the map are used here
	    // without null checks.
	    _subsystemListener.deregisterAddRemoveListener();
        _subsystemListener = null;
        
        _dmListener.deregisterStateChangeListener();
        _dmListener = null;
        
        _logger = null;
        // The map is emptied but kept, so getAllEMSAs afterwards returns an empty array and
        // getEMSAs returns null.
        _clusterScopeToEMSAMap.clear();
        
        _tloExclusions = null;
        _tloProperties = null;
	} // public void shutDown()
	
	/**
	 * Order matters: properties and collections must exist before subscribers and listeners are
	 * registered, because their callbacks use the queue, map and property arrays as soon as they
	 * fire.
	 */
	public void startup(IFxServiceManager sm, Map<String, String> metaData)
	{
		// Instantiate a JNX observer manager so we can register/deregister to services	change notifications
	    observerManager = new JNfxObserverManager();
	    
	    // Logger named after the runtime class; every caught exception below goes through it.
	    _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
	    
	    // read all runtime property values
	    IFxRuntimePropertiesService rp = (IFxRuntimePropertiesService) sm.getService("RuntimePropertiesService");
	    if (rp!=null)
	    {
	    	// Default 5 when the property is absent; this value is also the baseline for the pool
	    	// size computed in _initializeEMSAObjects.
	    	EMSA_POOL_SIZE = rp.getRuntimeProperty("TLOPoolSize_" + EMSA_SERVICE_NAME, 5);
	    	_tloProperties = rp.getRuntimeProperty("TLOProperties_" + EMSA_SERVICE_NAME,"").split(",");
	    	if (_tloProperties==null)
	    	{
	    		_tloProperties = new String[0];
	    	}
	    	_tloExclusions = rp.getRuntimeProperty("TLOExclusions_" + EMSA_SERVICE_NAME,"").split(",");
	    	if (_tloExclusions==null)
	    	{
	    		_tloExclusions = new String[0];
	    	}
	    	_spChangeObserverProperties = rp.getRuntimeProperty("SPChangeProperties_" + EMSA_SERVICE_NAME,"").split(",");
	    	if (_spChangeObserverProperties==null)
	    	{
	    		_spChangeObserverProperties = new String[0];
	    	}
	    }// if (rp!=null)
	            
	    // Created here and not in the background task, so isClusterInProcessQueue and
	    // getQueueProgress never see a null queue after startup.
	    _queue = Collections.synchronizedList(new ArrayList<ICimomCluster>());
	    _clusterScopeToEMSAMap = Collections.synchronizedMap(new HashMap<String, EMSAClusterContainer>());

	    IFxMessageService ms = (IFxMessageService)FxServiceFactory.getService("MessageService");
	    if (ms!=null)
	    {
	    	_scopeSubscriber = new ScopeSubscriber();
	    	// ScopeSubscriber turns scope messages with id 2 for domain members into cluster
	    	// removals.
	    	ms.subscribe("ScopeService", _scopeSubscriber);
	    } // if (ms!=null)
	    
		// Instantiate a subsystem TLO event listener	
	    _subsystemListener = new TopLevelObjectListener(this, 3L);
	    // Events from this listener arrive in notifyObjectAdded and notifyObjectRemoved.
	    _subsystemListener.registerAddRemoveListener();
	    
	    // Instantiate a domain member listener
	    _dmListener = new NaviDMStateChangeListener(this);
	    // State changes from this listener arrive in stateChange.
	    _dmListener.registerStateChangeListener();
	    
	    // Both calls only hand work to the thread service, so startup returns before any EM_SA has
	    // been read.
	    _initializeEMSAObjects();
	    _registerSPObservers();
	} // public void startup(IFxServiceManager sm, Map<String, String> metaData)
	
	
	/*
	 * ICimomClusterStateChange interface implementation: when a cluster reaches the GOOD state
	 * its EMSAs are read again
	 */
	
	@Override
    public void stateChange(final ICimomCluster cimomCluster, IFxClusterScope.ClusterState newState)
    {
		// Only the GOOD state triggers a re-read; cluster removal is handled by ScopeSubscriber,
		// not here.
		if (newState == IFxClusterScope.ClusterState.GOOD)
		{
			IFxThreadService ts = (IFxThreadService) FxServiceFactory.getService("ThreadService");
			if (ts!=null)
			{
				ts.execute(new FxCoreNamedRunnable(EMSA_SERVICE_NAME + ":stateChange")
				{
					public void run()
					{
						IFxDomainService ds = (IFxDomainService)FxServiceFactory.getService("DomainService");
						if (ds!=null)
						{
							// The domain is looked up inside the task, when it runs, rather than
							// when the state change arrives.
							_addEMSAsByCluster(cimomCluster, ds.getDomainforScope(cimomCluster));
						} // if (ds!=null)
					} // public void run()
				});
			} // if (ts!=null)
		} // if (newState == GOOD) 
    } // public void stateChange(ICimomCluster cimomCluster, ClusterState newState)
	
	// Domain member property changed
    public void update(final INaviObject subject, INaviObject object, CIMObserverProperty data)
    {
        // Only notifications of type 1 are examined; others are ignored.
        if ((data!=null)&&(data.getType()==1))
        {
                boolean bIsManaged = false;
                    
                String[] sa = data.getChangedProperties();
                if ((sa!=null)&&(sa.length>0))
                {
                    for (int i = 0; i < sa.length; ++i)
                    {
                        // Each changed property named IsManaged (case-insensitive) makes the
                        // subject be read as an SP device; the first true answer ends the loop,
                        // and a failed read is logged and the loop continues.
                        if ((sa[i]!=null)&&(sa[i].equalsIgnoreCase("IsManaged")))
                        {                            
                            JEV_SPDevice device = JEV_SPDeviceFactory.Create(subject);
                            try
                            {
	                            if (device.IsManaged())
	                            {
	                                bIsManaged = true;
	                                break;
	                            }
                            }
                            catch (Exception e)
                            {
	                            _logger.exception(e);
                            }
                        } // if (sa[i].equalsIgnoreCase("IsManaged"))
                    } // for (int i = 0; i < sa.length; ++i)
                } // if ((sa!=null)&&(sa.length>0))
                
                // is the object now managed?  If yes then get a hold of all the EMSAs
                if (bIsManaged==true)
                {
                    // get the thread service
                    IFxThreadService ts = (IFxThreadService) FxServiceFactory.getService("ThreadService");
                    // The refresh runs on the thread service because it makes CIM calls; without
                    // that service the managed change is not acted on.
                    if (ts!=null)
                    {
	                    ts.execute(new FxCoreNamedRunnable(EMSA_SERVICE_NAME + ":update1")
	                    {
	                        public void run()
	                        {
	                        	IFxDomainService ds = (IFxDomainService)FxServiceFactory.getService("DomainService");
	                            if (ds!=null)
	                            {        
	                                // Both the domain and the cluster come from the subject's
	                                // instance name, so the refresh targets the cluster that owns
	                                // the changed SP.
	                                IFxDomainScope domain = ds.getDomainforScope(subject.getInstanceName().getCimomCluster());
	                                _addEMSAsByCluster(subject.getInstanceName().getCimomCluster(), domain);
	                            } // if (ds!=null)
	                        } // public void run()
	                    });
                    } // if (ts!=null)
                } // if (bIsManaged==true)  
        } // if ((data!=null)&&(data.getType()==1))
    } // public void update(INaviObject subject, INaviObject object, CIMObserverProperty data)
    
    
    /* Private Methods */
	private void _addLegacyGatewaySystemInfo(ICimomCluster cluster)
	{
		// Read the Legacy_GateWaySystemInfo instances once per cluster
		if (cluster!=null)
		{
		    // Holding the map lock makes container creation and the gateway read happen once per
		    // cluster even when several pool workers reach the same cluster.
		    synchronized (_clusterScopeToEMSAMap)
            {
		        EMSAClusterContainer clusterContainer = _clusterScopeToEMSAMap.get(cluster.getScopeUniqueID());
		        if (clusterContainer==null)
		        {
		            clusterContainer = new EMSAClusterContainer();
		            _clusterScopeToEMSAMap.put(cluster.getScopeUniqueID(), clusterContainer);
		        }// if (clusterContainer==null)
		        
		        // The gateway info is fetched only while none is stored; if the enumeration fails
		        // or returns nothing it stays null and the next call tries again.
		        if (clusterContainer.getGatewaySystemInfoObject()==null)
				{
	                INaviValue[] naviValArray = null;
	                try
	                {
	                    // An empty property list is passed; a failure is logged and leaves
	                    // naviValArray null.
	                    naviValArray = CIMAPI.getInstance().enumerateInstances("NaviLegacy_GateWaySystemInfo", new String[0], cluster);
	                }
	                catch (Exception e)
	                {
	                    _logger.exception(e);
	                }
	                INaviObject[] naviObjectsArray = CIMAPI.NaviValuesToNaviObjects(naviValArray);
	                if ((naviObjectsArray!=null)&&(naviObjectsArray.length>0))
	                {
		                clusterContainer.setGatewaySystemInfoObject(naviObjectsArray);
	                } // if ((naviObjectsArray!=null)&&(naviObjectsArray.length>0))
				} // if (clusterContainer.getGatewaySystemInfoObject()==null)
            }
		} // if (cluster!=null)
	} // private void _addLegacyGatewaySystemInfo(ICimomCluster cluster)
	
	private void _addEMSAsByCluster(ICimomCluster cluster, IFxDomainScope scope)
	{
		// Non-centralized EMSAs are always added. Centralized ones are added only when their host name,
		// or the IP address resolved from it, matches an agent node IPAddress of the
		// "NaviLegacy_GateWaySystemInfo" class.
		
		if (cluster!=null)
		{
			// Gateway info must be loaded first because the centralized-SA filter below reads its
			// agent nodes.
			_addLegacyGatewaySystemInfo(cluster);
			
			// The CIM read happens before taking the map lock, so readers are not blocked while
			// the wire call runs.
			INaviObject[] emsaArray = _getEMSAsWire(cluster);
			if ((emsaArray!=null)&&(emsaArray.length>0))
			{
				// Collects only objects added in this pass, so the published message carries just
				// the new ones.
				ArrayList<INaviObject> _addedNewEmsaList=new ArrayList<INaviObject>();
				synchronized (_clusterScopeToEMSAMap)
                {
					// Agent node objects, each carrying an IPAddress property, that centralized
					// SAs are matched against.
					Vector<INaviObject> gatewayList=new Vector<INaviObject>(); 
					EMSAClusterContainer clusterContainer = _clusterScopeToEMSAMap.get(cluster.getScopeUniqueID());
			        if (clusterContainer==null)
			        {
			            clusterContainer = new EMSAClusterContainer();
			            _clusterScopeToEMSAMap.put(cluster.getScopeUniqueID(), clusterContainer);
			        }// if (clusterContainer==null)
			        
			        INaviObject[] naviObjectsArray = clusterContainer.getGatewaySystemInfoObject();
					if (naviObjectsArray!=null)
					{ // extract 'NaviLegacy_AgentInfo' IPAddress from 'NaviLegacy_GateWaySystemInfo' class
						// The loop stops at the first null entry, so entries after a null are not
						// examined.
						for(int j=0;j<naviObjectsArray.length && naviObjectsArray[j] != null;j++ )
						{
							if(naviObjectsArray[j] != null)
							{
								INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviObjectsArray[j].associators
										("NaviLegacy_GateWaySystemHasAgentNode", "NaviLegacy_AgentInfo", new String[] {"IPAddress"}));
								
								for(int i=0;i<naviObjects.length;i++)
								{

									gatewayList.add(naviObjects[i]);
								}
							}
							
						} // for(int j=0;j<naviObjectsArray.length;j++)
					} // if (naviObjectsArray!=null)
					
					// The live set held by the container; adding to it updates the cache directly
					// while the map lock is held.
					HashSet emsaSet = clusterContainer.getEMSAs();
										
					for(int i = 0; i < emsaArray.length; ++i)
                    {
						JEM_SA sa = JEM_SAFactory.Create(emsaArray[i]);
						try
                        {
							// Objects already cached are skipped, so a second pass finding 3 known
							// and 1 new object adds and publishes only that 1.
							if((sa!=null)&& (!emsaSet.contains(emsaArray[i])))
							{
								if(!sa.IsCentralized())
								{ // if its a non gateway sa i.e. its not connected through a gateway then add it.
									emsaSet.add(emsaArray[i]);
									_addedNewEmsaList.add(emsaArray[i]);
								}
								else if((gatewayList!=null) && (gatewayList.size()>0))
								{ // if there are agent nodes configured in the NaviLegacy_GateWaySystem class 
									for(int i2=0;i2<gatewayList.size();++i2)
									{
										String agentNodeAddress = ((gatewayList.get(i2))).getPropertyValueByName("IPAddress");
										
										// The exact, case-sensitive host name is tried first; only
										// when it differs is the name resolved through the server
										// list, and that lookup is repeated for each agent node
										// tried.
										if(sa.HostName().equals(agentNodeAddress))
										{// check HostName against agent node IPAddress
											emsaSet.add(emsaArray[i]);
											_addedNewEmsaList.add(emsaArray[i]);
											break;
										}
										else
										{// check resolved HostName against agent node IPAddress
											// This lookup walks every server from ServerService
											// while the map lock is still held.
											String resolvedHostName = _getIPAddressOfEmsaByHostName(sa.HostName());
											if((resolvedHostName!=null)&&(resolvedHostName.equals(agentNodeAddress)))
											{
												emsaSet.add(emsaArray[i]);
												_addedNewEmsaList.add(emsaArray[i]);
												break;
											}
	
										}
	
									}
								}
							}
                        }
                        catch (Exception e)
                        {
	                        // A failure on one SA is logged and the loop moves on to the next
	                        // object.
	                        _logger.exception(e);
                        }
                    } // for(int i = 0; i < emsaArray.length; ++i)
                } // synchronized (_clusterScopeToEMSAMap)
				
				// Publishing happens after the lock is released, so subscribers never run while
				// the map is locked.
				if(!_addedNewEmsaList.isEmpty())
				{
					INaviObject[] emsas = new INaviObject[_addedNewEmsaList.size()];
					emsas = _addedNewEmsaList.toArray(emsas);
					
					// Additions are published with id 16, while both removal paths below use id
					// 32.
					IFxMessageService ms = (IFxMessageService)FxServiceFactory.getService("MessageService");
					if (ms!=null)
					{
						// payload: the INaviObject array of the EMSAs followed by the IFxDomainScope
						ms.publishMessage(new FxMessage("TopLevelObjectServiceMap", 
								16L, new Object[] { emsas, scope}));
					}// if (ms!=null)
				} // if(!_addedNewEmsaList.isEmpty())
			}
		}
	} // private void _addEMSAsByCluster(ICimomCluster cluster, IFxDomainScope scope)
	
	/**
	 * Returns null when the call fails or finds no instances, and an empty array when every
	 * instance is excluded.
	 */
	private INaviObject[] _getEMSAsWire(ICimomCluster cluster)
	{
		INaviObject[] naviObjectArray = null;
		try
        {
			INaviValue[] naviValArray = CIMAPI.getInstance().enumerateInstances(TLO_TYPE, _tloProperties, cluster);
			if ((naviValArray!=null)&&(naviValArray.length>0))
			{
				List<INaviObject> naviObjectList = new ArrayList<INaviObject>(naviValArray.length);
				for(int i=0;i<naviValArray.length;++i)
				{
					boolean bExclude = false;
					for(int j = 0; j < _tloExclusions.length; ++j)
	                {
						// classIsA matches subclasses too, so excluding a parent class drops all
						// its subclasses.
						if (naviValArray[i].getAsObject().classIsA(_tloExclusions[j]))
						{
							bExclude = true;
							break;
						}// if (naviValArray[i].getAsObject().classIsA(_tloExclusions[j]))
	                }
					
					if (!bExclude)
					{
						naviObjectList.add(naviValArray[i].getAsObject());
					}
				}
				
				naviObjectArray = new INaviObject[naviObjectList.size()];
				naviObjectArray = naviObjectList.toArray(naviObjectArray);
			}
        }
        catch (Exception e)
        {
        	_logger.exception(e);
        } // try/catch
	
        return naviObjectArray;
	}
	
	/**
	 * Runs once from startup and fans the initial enumeration out to a dedicated pool, one task
	 * per domain member.
	 */
	private void _initializeEMSAObjects()
    {
		final String METHOD_NAME = "_initializeEMSAObjects";
		// Set synchronously, before the background task starts, so getQueueProgress uses the queue
		// from the first call on.
		_bInitialized = true; 
		
        FxCoreNamedRunnable runnable = new FxCoreNamedRunnable(EMSA_SERVICE_NAME + ":" + METHOD_NAME)
        {
            public void run()
            {        
                ICimomCluster[] clusters = NaviDomain.getNaviDomainMembers();
                if ((clusters!=null)&&(clusters.length>0))
                {
                    // The queue is refilled with every member, so progress starts from 0 for this
                    // pass.
                    if (_queue==null)
                        _queue = Collections.synchronizedList(new ArrayList<ICimomCluster>());
                    else
                        _queue.clear();
                    _queue.addAll(Arrays.asList(clusters));
                    
                    // Worked sizes: with 30 members 30/3 = 10 exceeds 5, so the first pool
                    // argument is 10; with 12 members 12/3 = 4, so it stays 5; the second argument
                    // is always EMSA_POOL_SIZE.
                    int iPoolSize = EMSA_POOL_SIZE;
                    
                    // the core pool size is at least one third of the domain members
                    int poolSize = clusters.length/3;
                    if (poolSize>iPoolSize)
                    	iPoolSize = poolSize;
                    
                    _emsaPool = new FxCoreThreadPool(iPoolSize, EMSA_POOL_SIZE);
                    
                    // One task per domain member; a null entry still gets a task, which does
                    // nothing.
                    for (final ICimomCluster subsys : clusters)
                        _emsaPool.execute(new FxCoreNamedRunnable(EMSA_SERVICE_NAME + " -- getting EMSAs")
                        {
                            public void run()
                            {
                                if (subsys!=null)                
                                {
                                    synchronized(_queue)
                                    {
                                        // The cluster leaves the queue when its task starts, not
                                        // when it finishes, so progress counts started clusters.
                                        _queue.remove(subsys);
                                    }
                                    IFxDomainService ds = (IFxDomainService)FxServiceFactory.getService("DomainService");
                                    if (ds!=null)
                                    {
                                        IFxDomainScope domain = ds.getDomainforScope(subsys);
                                        _addEMSAsByCluster(subsys, domain);
                                    }// if (ds!=null)
                                } // if (subsys!=null)
                            } // run
                        }); // new FxCoreNamedRunnable(EMSA_SERVICE_NAME + " -- getting EMSAs")   
                } // if ((clusters!=null)&&(clusters.length>0))
            } // public void run()
        }; // new FxCoreNamedRunnable(EMSA_SERVICE_NAME + ":" + METHOD_NAME)
        
        IFxThreadService ts = (IFxThreadService)FxServiceFactory.getService("ThreadService");
        if (ts!=null)
        {
            ts.execute(runnable);
        }// if (ts!=null)
    } // private void _initializeEMSAObjects()
		
	/**
	 * Registration runs on the thread service so startup does not wait for the subsystem list.
	 */
	private void _registerSPObservers()
	{
		final String METHOD_NAME = "_registerSPObservers";
		
        IFxThreadService ts = (IFxThreadService)FxServiceFactory.getService("ThreadService");
        if (ts!=null)
        {
	        ts.execute(new FxCoreNamedRunnable(EMSA_SERVICE_NAME + ":" + METHOD_NAME)
	        {
	            public void run()
	            {
	            	EVSubsystemService ss = (EVSubsystemService)FxServiceFactory.getService("SubsystemService");
	            	// Uses the subsystems known when the task runs; subsystems added later get
	            	// observers from notifyObjectAdded.
	            	registerSPObservers(ss.getAllSubsystems(), _spChangeObserverProperties);
	            } // public void run()
	        });
        } // if (ts!=null)
	} // private void _registerSPObservers()
	
	/**
	 * The array is copied before the container is removed, so the message can list the objects
	 * after the cache entry, including its gateway info, is gone; a later add for this cluster
	 * reads gateway info again.
	 */
	private void _removeEMSAsByCluster(ICimomCluster cluster, IFxDomainScope scope)
	{
		if (cluster!=null)
		{
			INaviObject[] emsaArray = null;
			synchronized (_clusterScopeToEMSAMap)
            {
				EMSAClusterContainer clusterContainer = _clusterScopeToEMSAMap.get(cluster.getScopeUniqueID());
				if (clusterContainer!=null)
				{
					emsaArray = clusterContainer.getEMSAsArray();
					_clusterScopeToEMSAMap.remove(cluster.getScopeUniqueID());
				}// if (clusterContainer!=null)
			}// synchronized (_clusterScopeToEMSAMap)
			
			// Published outside the lock with id 32; nothing is published when the cluster had no
			// cached objects.
			if ((emsaArray!=null)&&(emsaArray.length>0))
			{
				IFxMessageService ms = (IFxMessageService)FxServiceFactory.getService("MessageService");
				if (ms!=null)
				{
					// payload: the INaviObject array of the EMSAs followed by the IFxDomainScope
					ms.publishMessage(new FxMessage("TopLevelObjectServiceMap", 
							32L, new Object[] { emsaArray, scope}));
				}// if (ms!=null)
			} // if ((emsaArray!=null)&&(emsaArray.length>0))
		} // if (cluster!=null)
	} // private void _removeEMSAsByCluster(ICimomCluster cluster, IFxDomainScope scope)
	
	/**
	 * The object is found through its own cluster's scope ID; a removal message is sent only when
	 * it was actually cached, so a repeated removal publishes nothing.
	 */
	private void _removeEMSA(INaviObject object, IFxDomainScope scope)
	{
		if (object!=null)
		{
			INaviInstanceName name = object.getInstanceName();
			if (name!=null)
			{
				ICimomCluster cluster = name.getCimomCluster();
				if (cluster!=null)
				{
					String scopeID = cluster.getScopeUniqueID();
					if (scopeID!=null)
					{
						synchronized(_clusterScopeToEMSAMap)
						{
					        EMSAClusterContainer clusterContainer = _clusterScopeToEMSAMap.get(scopeID);
					        if (clusterContainer!=null)
					        {
					            HashSet emsaSet = clusterContainer.getEMSAs();
					            if ((!emsaSet.isEmpty())&&(emsaSet.contains(object)))
					            {
					                emsaSet.remove(object);
					                
					    			IFxMessageService ms = (IFxMessageService)FxServiceFactory.getService("MessageService");
					    			if (ms!=null)
					    			{
					    				// payload: the INaviObject array of the EMSAs followed by the IFxDomainScope
					    				ms.publishMessage(new FxMessage("TopLevelObjectServiceMap", 
					    						32L, new Object[] { new INaviObject[] {object}, scope}));
					    			}// if (ms!=null)
					            } // if ((!emsaSet.isEmpty)&&(emsaSet.contains(object)))
					        } // if (clusterContainer!=null)
						} // synchronized(_clusterScopeToEMSAMap)
					} // if (scopeID!=null)
				} // if (cluster!=null)
			} // if (name!=null)
		} // if (object!=null)
	} // private void _removeEMSA(INaviObject, IFxDomainScope)
	
	/**
	 * Returns the matching server's IPAddress, or its host name when the record is a DMF array
	 * initiator; the match is an exact compareTo on HostName, and null means no server matched.
	 */
	private String _getIPAddressOfEmsaByHostName(String name) 
	{
		String strIP = null;
		String strName = null;
		
		EVServerService serverService = (EVServerService) FxServiceFactory.getService("ServerService");
		
		INaviObject[] serverObjects = serverService.getAllServers();
		if (serverObjects!=null)
		{
			for (int i = 0; i < serverObjects.length; ++i)
			{
			    try
				{
					// Both properties are read before the name check; if either read fails the
					// error is logged and the next server is tried.
					boolean bDMArrayInitiator = serverObjects[i].getPropertyByName("IsDMFArrayInitiatorRecord").getValue().getAsBool();
					strName	 = serverObjects[i].getPropertyValueByName("HostName");
					
					if (name.compareTo(strName) == 0)
					{
						if (bDMArrayInitiator)
						{
							strIP = strName;
						}
						else
						{
						    strIP = serverObjects[i].getPropertyValueByName("IPAddress");
						}
								
						break;
					}
				}
				catch (Exception e)
				{
				    _logger.exception(e);
				}
			} // for (int i = 0; i < serverObjects.length; ++i)
		} // if (serverObjects!=null)
		
		return strIP;
	} // private String _getIPAddressOfEmsaByHostName(String name)
	
	/*
	 * Per-cluster holder of the EMSAs found so far and of the legacy gateway system info objects.
	 */
	private class EMSAClusterContainer
	{
        /**
         * Created on first call to getEMSAs; null means nothing has been added yet.
         */
        private HashSet<INaviObject> emsas = null;
        /**
         * Null until a gateway read returns objects, which makes _addLegacyGatewaySystemInfo retry
         * the read.
         */
        private INaviObject[] gatewaySystem = null;
		
		public INaviObject[] getGatewaySystemInfoObject()
		{
		    return gatewaySystem;
		}
		
		public void setGatewaySystemInfoObject(INaviObject[] object)
		{
		    gatewaySystem = object;
		}
		
		/**
		 * Returns the live set rather than a copy, so callers hold the map lock while they read or
		 * change it.
		 */
		public HashSet<INaviObject> getEMSAs()
		{
		    if (emsas==null)
		    {
		        emsas = new HashSet<INaviObject>();
		    }
		    
		    return emsas;
		}
		
		/**
		 * Returns a new array each call, never null, so callers may use it after releasing the
		 * lock.
		 */
		public INaviObject[] getEMSAsArray()
		{
		    INaviObject[] retVal = null;
		    if (emsas!=null)
		    {
		        retVal = new INaviObject[emsas.size()];
		        retVal = emsas.toArray(retVal);
		    }
		    else
		    {
		        retVal = new INaviObject[0];
		    }
		    
		    return retVal;
		}
	}
	
	/**
	 * Receives scope service messages and removes the cached objects of a domain member when a
	 * message with id 2 names it.
	 */
	private class ScopeSubscriber extends FxMessageSubscriber
	{
		public ScopeSubscriber()
        {
	        // The id and thread context are passed to the base class, which decides which messages
	        // reach onProcessMessage.
	        super(2L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT);
        }

		public void onProcessMessage(IFxMessage message)
        {
	        if (message!=null)
	        {
	        	IFxScope scope = (IFxScope)message.getPayload();
	        	// Only NaviDomainMember payloads on message id 2 are acted on; other scopes and
	        	// ids are ignored.
	        	if ((scope!=null)&&(scope instanceof NaviDomainMember)&&(message.getId()==2L))
	        	{
	        		IFxDomainScope domain = ((NaviDomainMember)scope).getParentDomain();
	        		// The member serves as the cluster here, and its parent domain becomes the
	        		// scope in the published removal message.
	        		_removeEMSAsByCluster((NaviDomainMember)scope,domain);
	        	}// if (scope!=null)
	        }// if (message!=null)
        } // public void onProcessMessage(IFxMessage message)
	} // private class ScopeSubscriber extends FxMessageSubscriber
} // public class EMSAService extends ... implements IFxService, ICimomClusterStateChange
