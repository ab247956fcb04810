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
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDMStateChangeListener;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.cimomManager.ICimomClusterStateChange;
import com.emc.navisphere.commapi.util.JNfxObserverManager;
import com.emc.navisphere.commapi.util.Property;
import com.emc.navisphere.gui.wrappers.JEM_SA;
import com.emc.navisphere.gui.wrappers.JEM_SAFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.scopeservice.IFxScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps, per cluster scope ID, the EV_Server objects of each cluster in two disjoint maps: DMF
 * array initiator records and all other servers. Maps are filled from wire enumeration and kept
 * current through observer callbacks. Each add or remove of a non-DMF server is published on the
 * TopLevelObjectServiceMap topic, with id 4 for adds and id 8 for removes.
 */
public class EVServerService extends TopLevelObjectSPService implements IFxService, ICimomClusterStateChange,
		INaviTopLevelObjectListener {

	//Service Name
	public static final String SERVER_SERVICE_NAME = "ServerService";
	
	//TLO Type
	public static final String TLO_TYPE = "EV_Server";
	
	//List of Properties to register for the EV_Subsystem objects
	private String[] _spChangeObserverProperties = null;
	
	//Servers per cluster scope
	private Map<String, HashSet<INaviObject>> _clusterScopeToServerMap = null;
	
	//DMF array initiator servers per cluster scope
	private Map<String, HashSet<INaviObject>> _clusterScopeToDMFServerMap = null;
		
	//logger
	private IFxCoreLogger _logger = null;
	
	//Listener for EV_Subsystem add/remove
	private TopLevelObjectListener _subsystemListener = null;
	
	//List of TLO Exclusions/properties
	private String[] _tloExclusions = null;
	private String[] _tloProperties = null;
	
	//Cluster state change listener
	private NaviDMStateChangeListener _dmListener = null;
	
	private ScopeSubscriber _scopeSubscriber = null;
	
	
	/**
	 * Union of the DMF records of all clusters. The set drops duplicates, and the result is an
	 * empty array when nothing is stored.
	 */
	public INaviObject[] getDMFInitiatedServerList() {
		INaviObject[] result = null;
		HashSet<INaviObject> set = null;
		synchronized(_clusterScopeToDMFServerMap) {
			Collection collection = _clusterScopeToDMFServerMap.values();
			if(collection != null) {
				set = new HashSet<INaviObject>(); 
				for(HashSet<INaviObject> clusterDMFServers : (Collection<HashSet<INaviObject>>)collection) {
					INaviObject[] tempResult = clusterDMFServers.toArray(new INaviObject[clusterDMFServers.size()]);
					if(tempResult != null) {
						Collections.addAll(set, tempResult);
					}
				}
				result = set.toArray(new INaviObject[set.size()]);
			}
		}
		return result;
	}
	
	/**
	 * Returns null when the cluster has no DMF entry.
	 */
	public INaviObject[] getDMFServerObjects(ICimomCluster cluster) {
		INaviObject[] result = null;
		HashSet<INaviObject> DMFServerList = this._clusterScopeToDMFServerMap.get(cluster.getScopeUniqueID());
		if(DMFServerList != null) {
			result = DMFServerList.toArray(new INaviObject[DMFServerList.size()]);
		}
		return result;
	}
		
	/* (non-Javadoc)
	 * @see com.emc.core.servicemgr.IFxService#getName()
	 */
	public String getName() {
		return SERVER_SERVICE_NAME;
	}
	
	/**
	 * Returns all the servers for the given cluster
	 * @param cluster:the cluster object
	 * @return :Servers that are connected to the Cluster
	 * */
	public INaviObject[] getServers(ICimomCluster cluster) {
		INaviObject[] result = null;
		if (_clusterScopeToServerMap.containsKey(cluster.getScopeUniqueID())) {
			HashSet<INaviObject> serverList = _clusterScopeToServerMap.get(
					cluster.getScopeUniqueID());
			if (serverList != null) {
				result = serverList.toArray(new INaviObject[serverList.size()]);
			}
		}
		return result;
	}
	
	/**
	 * Returns all the servers for Given Instance Name
	 * @param name: Instance name of the Array/controllers/SP/Server
	 * @return : The Servers that are part of cluster to which the instance name
	 * 			is connected.
	 * */
	public INaviObject[] getServers(INaviInstanceName name) {
		INaviObject[] result = null;
		if (name != null) {
			result = getServers(name.getCimomCluster());
		}
		return result;
	}

	/**
	 * Returns the server object matching the host id of the given object
	 * @param naviObject: object wrapped as JEM_SA to read its host id.
	 * @return returns the server object 
	 */
	public INaviObject getServer(INaviObject naviObject) {
		INaviObject result = null;
		if(naviObject != null) {
			JEM_SA jem_object = JEM_SAFactory.Create(naviObject);
			if ( jem_object != null){
			try {
				result = getServer(jem_object.HostId());
			} catch (Exception e) {
				this._logger.exception(e);
			}
			}
		}
		return result;
	}

	/**
	 * Returns the server details based on Host Id
	 * @param HostId
	 * @return returns the server details based on Host Id
	 */
	public INaviObject getServer(String HostId) {
		INaviObject result = null;
		INaviObject[] serverList = this.getAllServers();
		if(serverList != null && serverList.length > 0) {
			JEV_Server eaServer = null;
			for(int i = 0; i < serverList.length; ++i) {
				eaServer = JEV_ServerFactory.Create(serverList[i]);
				if(eaServer != null) {
					try {
						if(eaServer.HostID().equalsIgnoreCase(HostId)) {
							result = serverList[i];
							break;
						}
					} catch (Exception e) {
						_logger.exception(e);
					}
				}
			}
		}
		return result;
	}

	/**
	 * Returns server across all domains
	 */
	public INaviObject[] getAllServers() {
		INaviObject[] result = null;
		HashSet<INaviObject> set = null;
		synchronized(_clusterScopeToServerMap) {
			Collection collection = _clusterScopeToServerMap.values();
			if(collection != null) {
				set = new HashSet<INaviObject>(); 
				for(HashSet<INaviObject> clusterDMFServers : (Collection<HashSet<INaviObject>>)collection) {
					INaviObject[] tempResult = clusterDMFServers.toArray(new INaviObject[clusterDMFServers.size()]);
					if(tempResult != null) {
						Collections.addAll(set, tempResult);
					}
				}
				result = set.toArray(new INaviObject[set.size()]);
			}
		}
		return result;
	}
	
	/* (non-Javadoc)
	 * IFxService to startup this EVServerService
	 * 
	 * Notes:
	 * ======
	 * 1. Create the EVSubSystemListener: To know when the SPs are added/removed, the TLO "EV_Subsystem"
	 * 		listener listens to every domain scope added/removed event.
	 * 2. Listen to the ScopeService Messages to know when the domain goes masterless.
	 * 
	 * 
	 */
	public void startup(IFxServiceManager srcServiceManager, Map<String, String> serviceProperties) {
		//Initialize and create the observer manager.
		//It is used to de-register the observers. Let this manager act as 
		//register and de-register place for the observers
		this.observerManager = new JNfxObserverManager();
		_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
		
		//Get the list of properties, objects to be excluded...
		IFxRuntimePropertiesService IFxServiceInterface = (IFxRuntimePropertiesService) srcServiceManager.getService("RuntimePropertiesService");
		if(IFxServiceInterface != null) {
			//TLO properties
			_tloProperties = IFxServiceInterface.getRuntimeProperty("TLOProperties_"+getName(), "").split(",");
			if(_tloProperties == null) {
				_tloProperties = new String[0];
			}
			//TLO exclusions
			_tloExclusions = IFxServiceInterface.getRuntimeProperty("TLOExclusions_"+getName(), "").split(",");
			if(_tloExclusions == null) {
				_tloExclusions = new String[0];
			}
			
			//SP change properties
			this._spChangeObserverProperties = IFxServiceInterface.getRuntimeProperty("SPChangeProperties_" +
					getName(), "").split(",");
			if(_spChangeObserverProperties == null) {
				_spChangeObserverProperties = new String[0];
			}
		}
		//create the list
		_clusterScopeToServerMap = Collections.synchronizedMap(new HashMap<String, HashSet<INaviObject>>());
		_clusterScopeToDMFServerMap = Collections.synchronizedMap(new HashMap<String, HashSet<INaviObject>>());
		
		IFxMessageService messageInterface = (IFxMessageService)FxServiceFactory.getService("MessageService");
		if(messageInterface != null) {
			_scopeSubscriber = new ScopeSubscriber();
			messageInterface.subscribe("ScopeService", _scopeSubscriber);
		}
		
		//create a tloListener for EV_Subsystem
		_subsystemListener = new TopLevelObjectListener(this, 9L);
		_subsystemListener.registerAddRemoveListener();
		
		//Register for cluster state changes
		_dmListener = new NaviDMStateChangeListener(this);
		_dmListener.registerStateChangeListener();
		
		return;
	}

	private class ScopeSubscriber extends FxMessageSubscriber {

		public ScopeSubscriber() {
			super(34L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT);
		}
		public void onProcessMessage(IFxMessage message) {
			if(message != null) {
				IFxScope topologyScope = (IFxScope)message.getPayload(); 
				if (topologyScope != null && topologyScope instanceof NaviDomainMember) {
					// Message id 2 removes the member's servers. Id 32 adds them, but only if the
					// member is logged in.
					if (message.getId() == 2L) {
						IFxDomainScope parentDomain = ((NaviDomainMember)topologyScope).getParentDomain();
						_removeServersByCluster((NaviDomainMember)topologyScope,  parentDomain);
					} 
					else if (message.getId() == 32L) {
						if (((NaviDomainMember)topologyScope).isLoggedIn()) {
							IFxDomainScope parentDomain = ((NaviDomainMember)topologyScope).getParentDomain();
							_addServersByCluster((NaviDomainMember)topologyScope,  parentDomain);
						}
					}
				}
			}
		}
	}

		
	/* (non-Javadoc)
	 * IFxService to Shutdown the EVServerService
	 * 
	 * Notes:
	 * ======
	 * 1. Release all the resources (Objects, Data).
	 */
	public void shutDown() {
		//deregister the stateChange Listeners
		_dmListener.deregisterStateChangeListener();
		_dmListener = null;
		
		//de-register the observers.
		observerManager.deregisterAllObservers();
		
		//De-register and clean the SPService Objects.
		_spChangeObserverProperties = null;
		
		IFxMessageService messageInterface = (IFxMessageService)FxServiceFactory.getService("MessageService");
		if(messageInterface != null) {
			messageInterface.unSubscribe("ScopeService", this._scopeSubscriber);
		}
		_scopeSubscriber = null;
		
		_subsystemListener.deregisterAddRemoveListener();
		_subsystemListener = null;
		
		_logger = null;
		//clear the cluster map
		this._clusterScopeToDMFServerMap.clear();
		this._clusterScopeToServerMap.clear();
	}

	/* (non-Javadoc)
	 * CIMAPI specific interface to listen to the cluster status.
	 * It notifies if the cluster is online/offline/...
	 *  
	 */
	public void stateChange(ICimomCluster cluster, IFxClusterScope.ClusterState state) {
		//When the cluster is notified as in GOOD state, 
		//fetch and add its servers.
		if(state == IFxClusterScope.ClusterState.GOOD) {
			IFxDomainService domainService = (IFxDomainService)FxServiceFactory.getService("DomainService");
			if (domainService != null) {
				IFxDomainScope parentDomain = domainService.getDomainforScope(cluster);
				_addServersByCluster(cluster, parentDomain);
			}
		}
	}
	

	/**
	 * Observer callback.
	 * 
	 * Notes: 
	 * ====
	 * 1. On a property change of an SP that becomes managed, the servers of its
	 *    cluster are fetched and added in the background.
	 * 2. On an instance add or remove of an EV_Server, that server is added or removed.
	 */
	public void update(INaviObject subSystem, INaviObject spAgent, CIMObserverProperty observerProperty) {
		IFxDomainService domainService = null;
		if(observerProperty != null) {
			domainService = (IFxDomainService)FxServiceFactory.getService("DomainService");
			// Type 3 is handled as a server removal, type 2 as a server add, and type 1 as a
			// property change. These are the types requested in _registerRAIDXXObserver and
			// _registerEVServerInstanceObserver.
			if(observerProperty.getType() == 3) {
				if (domainService != null) {
					IFxDomainScope parentDomain = domainService.getDomainforScope(spAgent.getInstanceName().getCimomCluster());
					this._removeServer(spAgent, parentDomain);
				}				
			} else if(observerProperty.getType() == 2) {
				if(domainService != null) {
					//To get the Parent Domain.
					IFxDomainScope parentDomain = domainService.getDomainforScope(spAgent.getInstanceName().getCimomCluster());
					_addServer(spAgent, parentDomain);
				}
			} else if (observerProperty.getType() == 1) {
				String[] changedProperties = observerProperty.getChangedProperties();
				boolean publishTLOEvent = false;
				if (changedProperties != null && changedProperties.length > 0) {
					for(int i = 0; i < changedProperties.length; ++i) {
						if (changedProperties[i] != null && changedProperties[i].equalsIgnoreCase(
								"IsManaged")) {
							// Only an IsManaged change on an SP that now reports managed triggers
							// a refetch. A change to unmanaged, or an exception while reading the
							// flag, leaves the stored servers as they are.
							JEV_SPDevice jEV_SPDevice = JEV_SPDeviceFactory.Create(subSystem);
							try {
								if (jEV_SPDevice.IsManaged()) {
									publishTLOEvent = true;
									break;
								}
							} catch (Exception e) {
								_logger.exception(e);
							}
						}
					}
				}
				// The refetch is handed to the thread service, so the wire enumeration does not
				// run on the observer callback thread. If no thread service is found, no refetch
				// happens.
				if (publishTLOEvent == true) {
					// An anonymous class can only capture final locals, hence these copies.
					final IFxDomainService tempDomainService = domainService;
					final INaviObject inaviObject = subSystem;
					IFxThreadService threadService =(IFxThreadService) FxServiceFactory.getService("ThreadService");
					if (threadService != null) {
					threadService.execute(new FxCoreNamedRunnable("EVServerService:update") {
						@Override
						public void run() {
							if(tempDomainService != null) {
								//To get the Parent Domain.
								IFxDomainScope parentDomain = tempDomainService.getDomainforScope(
										inaviObject.getInstanceName().getCimomCluster());
								_addServersByCluster(
										inaviObject.getInstanceName().getCimomCluster(), parentDomain);
							}

						}
					});
					}
				}
			}
		}
	} 

	/**
	 * Fetches the servers of the cluster, stores the ones not yet known,
	 * registers observers on them and publishes an add message for them.
	 *  
	 * @param cluster
	 */
	private void _addServersByCluster(ICimomCluster cluster, IFxDomainScope parentDomain) {
		if(cluster != null) {
			// The wire enumeration runs before the lock is taken, so other map users are not held
			// up while it runs. It also stores and observes the cluster's DMF records as a side
			// effect, so only non-DMF servers reach the loop below.
			INaviObject[] serverList = _getServersWire(cluster);
			ArrayList<INaviObject> addedServerList = new ArrayList<INaviObject>();
			INaviObject[] addedInstances;
			
			// Collections.synchronizedMap locks on the map object itself, so holding this lock
			// makes the get, create and put of a cluster's set one step against every other map
			// call. Without it, two threads could each create a set for the same cluster and one
			// set would be lost.
			synchronized(_clusterScopeToServerMap) {
				HashSet<INaviObject> savedList = _clusterScopeToServerMap.get(
						cluster.getScopeUniqueID());
				if (savedList == null) {
					// An empty set is stored even when the wire returns nothing. After this,
					// getServers returns an empty array for the cluster rather than null.
					savedList = new HashSet<INaviObject>();
					_clusterScopeToServerMap.put(cluster.getScopeUniqueID(), 
							savedList);
				}
				if(serverList != null && serverList.length > 0) {
					INaviObject tempServer = null;
					for(int i = 0; i < serverList.length; ++i) {
						tempServer = serverList[i];
						// Only servers not already saved are observed and published. A repeated
						// GOOD state or scope message for the same cluster therefore adds no
						// duplicate observers or add messages.
						if(!savedList.contains(serverList[i])) {
							savedList.add(serverList[i]);
							this._registerEVServerInstanceObserver(serverList[i]);
							addedServerList.add(tempServer);
						}
					}
				}
			}
			//publish TLO map added event
			if(!addedServerList.isEmpty()) {
				addedInstances = addedServerList.toArray(new INaviObject[addedServerList.size()]);
				IFxMessageService messageInterface = (IFxMessageService)FxServiceFactory.getService("MessageService");
				if(messageInterface != null) {
					messageInterface.publishMessage(new FxMessage(
							"TopLevelObjectServiceMap",
							4L,
							new Object[]{addedInstances, parentDomain}));
				}
			}
		}
		return;
	}

	private void _registerEVServerInstanceObserver(INaviObject serverTLO) {
		if(serverTLO != null) {
			BatchObserverRequest bor = new BatchObserverRequest();
			INaviInstanceName tempInstanceName = serverTLO.getInstanceName();
			// The request is tied to observerManager so that _deregisterEVServerInstanceObserver
			// can release it by object. Type 1 is the property-change type handled in update().
			bor.addRequest(new ObserverRequest(
					tempInstanceName, 
					_selectEVServerRegisterProperties(
							serverTLO), 
							this, 
							1, 
							this.observerManager));
			bor.sendInBackground();
		}
		return;
	}

	private void _deregisterEVServerInstanceObserver(INaviObject serverTLO) {
		if (serverTLO != null && observerManager != null) {
			observerManager.deregisterAllObserversForObject(serverTLO);
		}
	}

	private INaviProperty[] _selectEVServerRegisterProperties(INaviObject subSystemTLO) {
		String[] propertiesToRegister = {
				"IsManuallyRegistered",
				"ServerStatus",
				"IsConnectivityOK",
				"IsFaulted",
				"HostName",
				"HostID",
				"IsDMFArrayInitiatorRecord",
				"IsManaged",
				"IsReachable",
				"IPAddress"
				
		};

		// The array has one entry per name, ten in all, with no nulls. A property the object does
		// not carry is sent as a named property with a null value.
		INaviProperty[] result = new INaviProperty[propertiesToRegister.length];
		INaviProperty prop = null;
		for(int i = 0; i < propertiesToRegister.length; ++i) {
			prop = subSystemTLO.getPropertyByName(propertiesToRegister[i]);
			if(prop == null) {
				prop = new Property(propertiesToRegister[i], null);
			}
			result[i] = prop;
		}
		return result;
	}	
		
	/**
	 * Called on an ADD event for a EV_Server instance.
	 * @param server
	 */
	private void _addServer(INaviObject server, IFxDomainScope parentDomain) {
		if (server != null) {
			JEV_Server objectServer = JEV_ServerFactory.Create(server);
			if(objectServer != null) {				
				boolean isDMFArrayInitiatorRecord = false;
				String clusterId = server.getInstanceName().getCimomCluster().getScopeUniqueID();
	
				try {
					isDMFArrayInitiatorRecord = objectServer.IsDMFArrayInitiatorRecord();
				} catch (Exception e) {
					this._logger.exception(e);
				}
	
				// DMF array initiator records go only to the DMF map, and no add message is
				// published for them. If reading the flag throws, the server is treated as
				// non-DMF.
				if (isDMFArrayInitiatorRecord) {
					synchronized(this._clusterScopeToDMFServerMap) {
						HashSet<INaviObject> dmfServerSet = this._clusterScopeToDMFServerMap.get(clusterId);
						if(dmfServerSet == null) {
							dmfServerSet = new HashSet<INaviObject>();
							this._clusterScopeToDMFServerMap.put(clusterId, dmfServerSet);
						}
						dmfServerSet.add(server);
						this._registerEVServerInstanceObserver(server);
					}
				} else {
					boolean bFireTLOAddEvent = false;
	 
					synchronized(this._clusterScopeToServerMap) {
						HashSet<INaviObject> nonDMFServerSet = this._clusterScopeToServerMap.get(clusterId);
						if(nonDMFServerSet == null) {
							nonDMFServerSet = new HashSet<INaviObject>();
							this._clusterScopeToServerMap.put(clusterId, nonDMFServerSet);
						} 
						// Adding a server that is already known is a no-op, so a repeated add
						// event publishes nothing.
						if(!nonDMFServerSet.contains(server)) {
							nonDMFServerSet.add(server);
							this._registerEVServerInstanceObserver(server);
							bFireTLOAddEvent = true;
						}
					}
					
					//fire event
					if(bFireTLOAddEvent) {
						IFxMessageService messageService =(IFxMessageService)FxServiceFactory.getService("MessageService");
						if(messageService != null) {
							messageService.publishMessage(new FxMessage(
									"TopLevelObjectServiceMap",
									4L,
									new Object[] {
											new INaviObject[] {server}, 
											parentDomain}));
						}
					}
				}
			}
		}
		return;		
	} 

	/**
	 * Enumerates the EV_Server instances of the cluster over the wire.
	 * DMF array initiator records are stored in the DMF map and observed;
	 * the rest are returned.
	 *  
	 * @return the non-DMF servers, or null
	 */
	private INaviObject[] _getServersWire(ICimomCluster cluster) {
		INaviObject[] result = null;
		try {
			CIMAPI cimapi = CIMAPI.getInstance();
			if (cimapi != null) {
				INaviValue[] values = cimapi.enumerateInstances("EV_Server", this._tloProperties,
						cluster);
				if (values != null && values.length > 0) {
					List<INaviObject> dmfTempList = new ArrayList<INaviObject>(values.length);
					// Worked example: five instances come back, one matches an exclusion class and
					// two are DMF records. The DMF map gains two entries and a two-element array
					// is returned.
					for (int i = 0; i < values.length; i++) {
						boolean exclusion = false;
						for (int j = 0; j < this._tloExclusions.length; j++) {
							if (values[i].getAsObject().classIsA(this._tloExclusions[j])) {
								exclusion = true;
								break;
							}
						}
						if (!exclusion) {
							final JEV_Server jEV_Server = JEV_ServerFactory.Create(values[i].getAsObject());
							if (jEV_Server != null) {
								if (jEV_Server.IsDMFArrayInitiatorRecord()) {
									//add to set of DMF server objects 
									synchronized (_clusterScopeToDMFServerMap) {
										HashSet<INaviObject> dmfServerSet = this._clusterScopeToDMFServerMap.get(cluster.getScopeUniqueID());
										if (dmfServerSet == null) {
											dmfServerSet = new HashSet<INaviObject>();
											_clusterScopeToDMFServerMap.put(cluster.getScopeUniqueID(), dmfServerSet);
										}
										if (jEV_Server != null) {
											dmfServerSet.add(jEV_Server.getNaviObject());
											this._registerEVServerInstanceObserver(jEV_Server.getNaviObject());
										}
									}
								} else {
									dmfTempList.add(values[i].getAsObject());
								}
							}
						}
					}
					// The result is an empty array when every instance was excluded or DMF, and
					// null when the enumeration returned nothing. If an exception ends the loop,
					// the result is also null, but DMF records stored before the exception stay in
					// the map.
					result = new INaviObject[dmfTempList.size()];
					result = dmfTempList.toArray(result);
				}
			}
		} catch (Exception e) {
			this._logger.exception(e);
		}
		return result;
	}

	/* (non-Javadoc)
	 * Remove the Servers for the cluster 
	 */
	private void _removeServersByCluster(IFxClusterScope cluster, IFxDomainScope parentDomain) {
		if(cluster != null) {			
			INaviObject[] instanceList = null;
			synchronized(this._clusterScopeToServerMap) {
				Set<INaviObject> savedList = this._clusterScopeToServerMap.get(
						cluster.getScopeUniqueID());			
				// The remove message lists only the non-DMF servers of the cluster, and it is sent
				// only when there was at least one.
				if (savedList != null && !savedList.isEmpty()) {
					for(INaviObject tempObject : savedList) {
						_deregisterEVServerInstanceObserver(tempObject);
					}
					instanceList = savedList.toArray(new INaviObject[savedList.size()]);
				}
				// Both map entries for the cluster are dropped even when it had no servers. Afterwards
				// getServers and getDMFServerObjects return null for it until it is fetched again.
				this._clusterScopeToServerMap.remove(cluster.getScopeUniqueID());
			}
			if (instanceList != null) {
				IFxMessageService messageService = (IFxMessageService)FxServiceFactory.getService(
						"MessageService");
				if (messageService != null) {
					//Publish message that the servers have been removed
					messageService.publishMessage(new FxMessage(
							"TopLevelObjectServiceMap",
							8L, 
							new Object[] {instanceList, parentDomain}));
				}
			}
			synchronized(this._clusterScopeToDMFServerMap) {
				Set<INaviObject> dmfList = this._clusterScopeToDMFServerMap.remove(cluster.getScopeUniqueID());
				if (dmfList != null) {
					for(INaviObject tempObject : dmfList) {
						_deregisterEVServerInstanceObserver(tempObject);
					}
				}
			}
		}
	} 

	/**
	 * Called on a REMOVE instance object notification
	 * @param server
	 */
	private void _removeServer(INaviObject server, IFxDomainScope parentDomain) {
		if (server != null) {
	//		remove from the map
			JEV_Server objectServer = JEV_ServerFactory.Create(server);
			if(objectServer != null) {
				String clusterId = server.getInstanceName().getCimomCluster().getScopeUniqueID();
				boolean isDMFArrayInitiatorRecord = false;
				try {
					isDMFArrayInitiatorRecord = objectServer.IsDMFArrayInitiatorRecord();
				} catch (Exception e) {
					this._logger.exception(e);
				}
				// This mirrors _addServer: a DMF record is dropped from the DMF map without a
				// message. A non-DMF server publishes a remove message only if it was actually
				// stored.
				if (isDMFArrayInitiatorRecord) {
					synchronized (this._clusterScopeToDMFServerMap) {
						Set<INaviObject> savedList = this._clusterScopeToDMFServerMap.get(clusterId);
						if(savedList != null) {
							savedList.remove(server);
						}
						_deregisterEVServerInstanceObserver(server);
					}
				} else {
					boolean bFireTLORemoveEvent = false;
					synchronized(this._clusterScopeToServerMap) {
						Set<INaviObject> savedList = this._clusterScopeToServerMap.get(clusterId);
						if(savedList != null) {
							if(savedList.contains(server)) {
								savedList.remove(server);
								_deregisterEVServerInstanceObserver(server);
								bFireTLORemoveEvent = true;
							}
						}
					}
					//fire event
					if(bFireTLORemoveEvent) {
						IFxMessageService messageService = 
							(IFxMessageService)FxServiceFactory.getService("MessageService");
						if(messageService != null) {
							messageService.publishMessage(new FxMessage(
									"TopLevelObjectServiceMap",
									8L,
									new Object[] {
											new INaviObject[] {server},
											parentDomain}));
						}
					}
				}
			}
		}
		return;
	} 
	
	/* (non-Javadoc)
	 * @see com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener#notifyObjectAdded
	 */
	public void notifyObjectAdded(INaviObject instance, String tloName, IFxDomainScope parentDomain) {
		// EV_Subsystem objects get SP observers on the configured SPChangeProperties list. RAIDXX
		// objects get EV_Server add and remove observers, and only RAIDXX objects are deregistered
		// on removal.
		if(tloName.equalsIgnoreCase("EV_Subsystem")) {
			//register an observer to this Instance.
			//This is for the SPChangeProperties_ServerService
			registerSPObservers(instance, _spChangeObserverProperties);
		} else if(tloName.equalsIgnoreCase("EV_MultiHostRAIDXX")) {
			//register observers for the RAIDXX TLO's
			_registerRAIDXXObserver(instance);
		}
		return;
	}

	/* (non-Javadoc)
	 * @see com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener#notifyObjectRemoved
	 */
	public void notifyObjectRemoved(INaviObject instance, String tloName, IFxDomainScope parentDomain) {
		if(tloName.equalsIgnoreCase("EV_MultiHostRAIDXX")) {
			_deregisterRAIDXXObserver(instance);
		}
		return;
	}
	
	private void _registerRAIDXXObserver(INaviObject objectTLO) {
		if(objectTLO != null) {
			BatchObserverRequest bor = new BatchObserverRequest();
			INaviInstanceName tempInstanceName = objectTLO.getInstanceName();
			// Requests the two EV_Server notification types that update() handles as add (2) and
			// remove (3).
			bor.addRequest(new ObserverRequest(
					tempInstanceName, 
					"EV_Server",
					this, 
					2, 
					this.observerManager));
			bor.addRequest(new ObserverRequest(
					tempInstanceName, 
					"EV_Server",
					this, 
					3, 
					this.observerManager));
			bor.sendInBackground();
		}
		return;
	} 

	private void _deregisterRAIDXXObserver(INaviObject objectTLO) {
		if(objectTLO != null) {
			observerManager.deregisterAllObserversForObject(objectTLO);
		}
	}
}
