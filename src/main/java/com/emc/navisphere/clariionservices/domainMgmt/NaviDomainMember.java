package com.emc.navisphere.clariionservices.domainMgmt;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.UnRegisterObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.domainManager.DomainUtilities;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.NaviSecurityInfoUtil;
import com.emc.navisphere.commapi.util.NaviUserCredential;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.navisphere.mergedScope.login.IMergedChildScopeLoginCandidate;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.navisphere.mergedScope.service.IMergedScopeService;
import com.emc.services.domainservice.FxClusterScopeStatePayload;
import com.emc.services.domainservice.IFxClusterMember;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.domainservice.IFxSystemConnection;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.loginservice.IFxLoginService;
import com.emc.services.loginservice.IFxPasswordCredential;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.i18n.FxCoreMessageFormat;
import com.emc.utilities.i18n.FxResourceBundle;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class NaviDomainMember extends NaviScope implements ICimomCluster, INaviScope, INaviObserver {

	private 			IFxSystemConnection 			_directoryEntry;	
	//The ClusterObject that is used in multiple class to maintain the cluster if a scope can be in one
	private 			CimomCluster 					_clusterObj;
	
	//The previous and the current cluster state
	private IFxClusterScope.ClusterState _previousClusterState ;
	private IFxClusterScope.ClusterState _clusterState ;
	
	//The cached CIMOM version and flavour
	private					String					_sCimomVersion = null;
	private					Integer					_cimomFlavour = null;
	
	//Service processors
	private INaviInstanceName[] _spInstanceNames = null;
	
	private INaviObject _directoryWriteServiceNaviObj;
	
	//The naviobject for the domain master information
	private 				INaviObject 			_masterDirectoryInfoObj;
	//The cached user account
	private 			INaviObject 	_currentUserAcct;

	private 			IFxDomainScope 	_domainScope;
	
	/**
	 * Becomes true only in _setNatInformation.
	 */
	private	boolean _isNATMode = false;
	
	//The collection of observers 
	private 			java.util.ArrayList<CIMObserverProperty> _observerList; 
	
	//Set once cleanup has run
	private 			boolean _cleanedUp = false;
	
	/**
	 * One row per address: rows 0 and 1 are the storage system addresses, and an optional row 2
	 * holds the control station IP in column 0.
	 */
	private					String[][]					_netAdminAddresses = null;
	
	//This is only set in NAT environments
	private					IMergedChildScopeLoginCandidate.SYSTEM_NODE					_initialSystemNode = IMergedChildScopeLoginCandidate.SYSTEM_NODE.NONE;
	
	/***
	 * Constructor for the Navi Domain Member
	 * @param directoryEntry: object used to create the domain member
	 * @param displayBuilder: object used to define display properties
	 * @param domainScope: the domain this member belongs to
	 */
	
	public NaviDomainMember(	IFxSystemConnection directoryEntry,
													IFxDisplayBuilder displayBuilder,
													IFxDomainScope domainScope) throws Exception {
		super(displayBuilder);
		_directoryEntry = null;
		_clusterObj = null;
		_clusterState = IFxClusterScope.ClusterState.UNKNOWN;
		_previousClusterState = IFxClusterScope.ClusterState.UNKNOWN;
		_sCimomVersion = null;
		_cimomFlavour = null;
		_spInstanceNames = null;
		_directoryWriteServiceNaviObj = null;
		_masterDirectoryInfoObj = null;
		_currentUserAcct = null;
		_domainScope = null;
		_isNATMode = false;
		_observerList = null;
		_netAdminAddresses = null;
		_initialSystemNode = IMergedChildScopeLoginCandidate.SYSTEM_NODE.NONE;
		
		// The domain scope must be set before setDirectoryEntry, because _mapUserCredentials calls
		// getUserCredentials, which dereferences _domainScope.
		_domainScope = domainScope;
		
		this.setScopeSelectable(true);
		
		// directoryEntry must not be null here. If it has no system ID, it needs at least one
		// connection so the fallback ID can be built.
		String uniqueID = directoryEntry.getSystemID();
		if( null == uniqueID ) {
			//Without a system ID fall back to the host of the first connection
			uniqueID = "SubSystem_" + directoryEntry.getConnectionURLs()[0].getConnectionURL().getHost();
		}
		super.setScopeUniqueID(uniqueID);
		
		setDirectoryEntry(directoryEntry);
	}
	
	public void initialize()
	{
		// Credentials are taken only from a password credential of the parent domain. Non-Navi
		// credentials are copied into a NaviUserCredential and mapped again for every connection
		// host.
		NaviUserCredential userCred = null;		
		if(getParentDomain().getUserCredentials() instanceof IFxPasswordCredential) {
			IFxPasswordCredential credentials = (IFxPasswordCredential)(getParentDomain().getUserCredentials());
			if(credentials != null) {
				if(credentials instanceof NaviUserCredential) {
					userCred = (NaviUserCredential)credentials ;
				}
				else {
					userCred = new NaviUserCredential(credentials.getUserName(), credentials.getPassword(), credentials.getUserScope(), credentials.getAuthenticationType());
				}
				setUserCredentials(userCred);
				_mapUserCredentials();
			}
		}
		
		// Heartbeat and domain master setup come before login, because the login decision uses the
		// CIMOMs of this cluster.
		_clusterObj.startClusterHeartBeat();
		
		_setDomainMaster();
		
		//Login to the system
		boolean loginOK = true; 
		
		IFxClusterScope rootSystem = _domainScope.getRootSystem();
		
		
		boolean shouldLogIn = false;
		// With no root system, shouldLogIn stays false and neither branch below logs in.
		if( null != rootSystem ) {
			//Log in only if this member serves one of the root system's addresses
			boolean processRootSystem = true;
			// If the root system already has its net admin addresses, a match against any row is
			// enough. Otherwise this falls back to the host of the root system's active cluster
			// member.
			if( rootSystem instanceof NaviDomainMember ) {
				String[][] domainAdmAddresses  = ((NaviDomainMember) rootSystem).getNetAdminAddresses();
				if( null != domainAdmAddresses && domainAdmAddresses.length > 0 ) {
					for( String[] ips : domainAdmAddresses){
						ICimom matchingCimom = this.getCimomByHost(ips);
						if( null != matchingCimom ) {
							// This member has a CIMOM for one of the root system's addresses
							processRootSystem = false;
							shouldLogIn = true;
							break;
						}
					}
				}
			}
			if( processRootSystem ) {
				// Fall back to the host of the root system's active cluster member
				String rootSystemClusterHostname = CIMAPI.decodeIPv6Host(_domainScope.getRootSystem().getActiveClusterMember().getURL().getHost());

				ICimom matchingCimom = this.getCimomByHost(rootSystemClusterHostname);
				if( null != matchingCimom ) {
					shouldLogIn = true;
				}
			}
		}
		
		if( shouldLogIn ) {
			String[] masterDirectoryIPs = (String[])this.getPropertyValue("NAT_PUBLIC_IP_ADDRESSES") ;
			// NAT and IPv6 setup runs for non-NaviDomain scopes, or when NAT_PUBLIC_IP_ADDRESSES
			// is set. isNATMode() reads false until this has run.
			if( !(_domainScope instanceof NaviDomain) || null != masterDirectoryIPs ) {
				initForIPv6AndNAT();
			}

			//Login to the root system
			loginOK = logIntoRootSystem();

			//The domain members inherit the loggedIn state
			if( loginOK ) {
		    	((IFxThreadService) FxServiceFactory.getService("ThreadService")).execute(new FxCoreNamedRunnable("Domain Registeration")  {
		    		@Override
					public void run(){
		    			//Register the observers
		    			try {
							Thread.sleep(6000);
						} catch (InterruptedException e) {
							FxCoreLogManager.getCoreLogger(this).exception(e);
						}
		    			
		    			// _observerList is set only inside this task, once all requests are
		    			// collected. Until then, deregisterAllObservers and cleanup see null; if
		    			// cleanup already ran, the observers are deregistered here instead.
		    			java.util.ArrayList<CIMObserverProperty> observers = new java.util.ArrayList<CIMObserverProperty>();
		    			
		    			BatchObserverRequest batchRequest = new BatchObserverRequest();
		    			
		    			_registerUserAccountChanges(batchRequest);
		    			_registerUserAccountRemovals(batchRequest);
		    			_registerDomainConfigObservers(batchRequest);
		    			_registerMasterChangeObserver(batchRequest);
		    			if(_domainScope == NaviDomain.getRootDomain()) {
		    				_registerMultiDomainObservers(_domainScope, batchRequest);
		    			}
		    			// Requests are collected only after the batch is sent. Only
		    			// ObserverRequest entries are kept for later deregistration, so
		    			// UnRegister-type requests are never recorded.
		    			batchRequest.sendInBackground();	

		    			for( IRequest request : batchRequest.getRequests() ) {
		    				if( request instanceof ObserverRequest ) {
		    					observers.add(((ObserverRequest) request).getObserverProperty());		
		    				}
		    			}
		    			synchronized (NaviDomainMember.this) {
		    				if( !_cleanedUp ) {
		    					_observerList = observers;
		    					return;
		    				}
		    			}
		    			if( observers.size() > 0 ) {
		    				BatchObserverRequest deregRequest = new BatchObserverRequest(true);
		    				for( CIMObserverProperty observer : observers ) {
		    					deregRequest.addRequest(new CleanupDeregObserver(observer));
		    				}
		    				deregRequest.sendInBackground();
		    			}
		    		}
		    	});
				
				//Register all the children with the login
				IFxClusterScope[] subSystems = _domainScope.getDomainMembers();
				if(subSystems != null) {
					for(IFxClusterScope subSystem : subSystems) {
						if(subSystem instanceof NaviDomainMember) {
							// Skips this member itself so that setLoggedIn is not applied back to
							// the scope doing the login.
							if(!equals(subSystem)) { //Avoid the endless loop
								((NaviDomainMember)subSystem).setLoggedIn(loginOK) ;			
							}
						}
					}
				}
				
				// Do not discover domain gateway nodes during initialization when we are in 
				// NAT mode or the client is IPv6 only
				if (_domainScope instanceof NaviRootDomain && rootSystem != null) 
				{
					boolean isClientIPv6Only = NetUtil.isClientIPv6OnlySupported();
					if (!isNATMode() && !isClientIPv6Only) {
						((NaviRootDomain)_domainScope).discoverRemoteDomainGatewayNodes();
					}
				}
			}
		}
		else if(_domainScope.getRootSystem() instanceof NaviDomainMember) {
			// Without a login, this member takes the logged-in state of a root system that is a
			// NaviDomainMember.
			IFxClusterScope rootSystemForDomain = _domainScope.getRootSystem();
			if(rootSystemForDomain instanceof NaviDomainMember) {
				this.setLoggedIn(((NaviDomainMember)rootSystemForDomain).isLoggedIn());				
			}		
		}
	}
	
	public boolean isNATMode() {
		return _isNATMode;
	}
	
	@Override
	public boolean logout() {
		super.logout();
		setLoggedIn(false);
		
		return true;
	}
	
	public void deregisterAllObservers()
	{
		IFxDomainScope domainScope = getParentDomain();
		// Only the root system of its domain deregisters here, and synchronously. cleanup
		// deregisters in the background for any member.
		if( null != domainScope && this == domainScope.getRootSystem() && null != _observerList && _observerList.size() > 0) {
			BatchObserverRequest batchRequest = new BatchObserverRequest(true);		

			for( CIMObserverProperty observer : _observerList ) {
				batchRequest.addRequest(new CleanupDeregObserver(observer));
			}
			batchRequest.send();
		}
	}
	
	/**
	 * The wildcard address, a loopback address, or an address bound to any local network interface
	 * all count as local.
	 */
	private boolean _isThisIPLoopbackAddress(InetAddress address){
		// see if this address is a loopback address
		if(address.isAnyLocalAddress() || address.isLoopbackAddress())
			return true;
		
		// see if there is a local NIC with address
		try {
			NetworkInterface localInterface = NetworkInterface.getByInetAddress(address);
			return (localInterface != null);
		} catch (SocketException e) {
			// not a local address just return false
			return false;
		}
	}

	private void _setDomainMaster() {
		
		if(_domainScope == null)
			return ;
		
		//First get the master from the object
		String masterIPInfo = _getDomainMasterIP();
		if(masterIPInfo != null) {
			try {
				// see if this address is a loopback address
				InetAddress masterAddr =  InetAddress.getByName(masterIPInfo);
				if (_isThisIPLoopbackAddress(masterAddr))
					masterIPInfo = "127.0.0.1";
			} catch (UnknownHostException e){
				FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Exception getting the  masterIPinfo", e);
			}
			
			//First compare this with the directory entry of the system
			boolean matched = false;
			if(_directoryEntry != null) {
				IFxConnection connections[] = _directoryEntry.getConnectionURLs() ;
				if(connections != null && connections.length > 0) {
					for(IFxConnection connection : connections) {
						if(connection != null) {
							// Host comparison is exact text. Other spellings of the same address
							// match only through getCimomByHost below.
							if(connection.getConnectionURL().getHost().equals(masterIPInfo)) {
								matched = true;
								break;
							}
						}
					}					
				}
			}
			
			//Try to match the HOST in the cim object (handle the nat case)
			if(!matched) {				
				//Then interact with the CIMOM cluster
				if(getCimomByHost(masterIPInfo) != null) {
					matched = true;					
				}
			}
			
			if(matched) {
				_domainScope.setDomainMaster((ICimomCluster)this);
				// Sets this member as the root system only when none is set or the current one is
				// not a NaviDomainMember.
				if(_domainScope.getRootSystem() == null || !(_domainScope.getRootSystem() instanceof NaviDomainMember)) {
					//we do not want to overwrite the root system if it has been set
					_domainScope.setRootSystem((ICimomCluster)this) ;
				}
			}
			
		}
	}

	/***
	*
	* Get the master information from NaviDir_MasterDirectoryInfo object
	* @return the IP address of the master system.
	***/
	private String _getDomainMasterIP() {
		
		String ipAddress = null;
		// Only NaviDomain scopes carry a master IP. Other scopes always get null.
		if(_domainScope == null || !(_domainScope instanceof NaviDomain))
			return ipAddress;
		
		ipAddress = ((NaviDomain)_domainScope).getDomainMasterIP() ;
		// The domain's cached master IP is preferred. The query result from the first
		// NaviDir_MasterDirectoryInfo instance is cached back, even when it is null.
		if(ipAddress == null) {
			try {
				 String[] propertyNames = {"IPAddress"};
				 INaviValue[] objValues = CIMAPI.getInstance().enumerateInstances("NaviDir_MasterDirectoryInfo", propertyNames, (ICimomCluster)this);
				 if((null != objValues) &&
				       (objValues.length > 0))
				 {
					 	INaviObject naviObj = objValues[0].getAsObject();
					 	ipAddress= naviObj.getPropertyValueByName("IPAddress");
					 	((NaviDomain)_domainScope).setDomainMasterIP(ipAddress);
				 }
			}		
			catch(Exception e) {
				FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Exception getting the master info", e);
			}	
		}
		
		return ipAddress;
	}
	
	private INaviObject getUserAccount() {
		
		// The account is looked up once and cached until cleanup clears it. When nothing matches,
		// the cache stays null and the next call queries again.
		if (_currentUserAcct == null) {						
			INaviValue[] values = null;
			try {
				values = CIMAPI.getInstance().enumerateInstances("NaviSec_SecurityAccount",
																new String[]{"username","scope"}, this);
			} catch (NaviAPIException e) {
				FxCoreLogManager.getCoreLogger(this).exception(e);
			}	

			//Match the user name and scope of the current credentials
			if((null != values) && (values.length > 0)) {
				// The loop does not stop at a match, so the last matching account wins. A
				// credential without a user name never matches, and failures on single entries are
				// skipped.
				for(int i = 0; i < values.length; ++i) {
					INaviObject tstObj;
					try {
						tstObj = values[i].getAsObject();
						
						String userName = tstObj.getPropertyByName("userName").getValue().getAsString();
						int scope = tstObj.getPropertyByName("scope").getValue().getAsInt();
						
						if((null != getUserCredentials().getUserName()) &&
							(0 == getUserCredentials().getUserName().compareTo(userName)) &&
							(getUserCredentials().getUserScope().getValue() == scope))
						{
							 _currentUserAcct = tstObj;
						}
					} catch (NaviAPIException e) {
						//Lets just continue trying to compare
					}

				}
			}
		}		
		
		return _currentUserAcct;
		
	}
	
	private void _registerUserAccountChanges(BatchObserverRequest batchRequest) {
		
		ObserverRequest request = null;
		
		//IF userAcct is null we cant register.
		INaviObject userAcctObj = getUserAccount();
		if (null != userAcctObj) {
			
			String[] attrs = new String[]{"userName", "role", "scope", "credentials"};

			// Type 1 is the observer type that update() treats as a modification of the account.
			request = new ObserverRequest(userAcctObj.getInstanceName(),
																	  ObserverRequest.getProperties(attrs),
																	  this,
																	  1) ;
			
		}else {
			String systemURL = "";
			if(_directoryEntry != null) {
				IFxConnection[] connections = _directoryEntry.getConnectionURLs();
				 systemURL = connections[0].getConnectionURL().getHost() ;
				 
			}
			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.WARNING, "user account object is null for " + systemURL + ", user account registeration failed") ;
		}	
		
		if(request != null) {
			batchRequest.addRequest(request);
		}
	}
	
	/**
	* Registers for removals of NaviSec_SecurityAccount instances, observed
	* through the first NaviSec_SecurityAdmin object of the CIMOM.
	*/
	private void _registerUserAccountRemovals(BatchObserverRequest batchRequest) {
		  try
		  {
		    INaviValue[] objValues = CIMAPI.getInstance().enumerateInstances("NaviSec_SecurityAdmin", 
		                                                                     new String[]{"userName", "scope"},
		                                                                     this);

		    if ((null != objValues) && (objValues.length > 0))
		    {
		      INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(objValues);
		      if ((null != objects) && (objects.length > 0))
		      {
		        INaviObject object = objects[0];
		        if (null != object)
		        {
		          // Registers for removals of NaviSec_SecurityAccount through the first admin
		          // object only.
		          ObserverRequest request = new ObserverRequest(object.getInstanceName(),
		                                                        "NaviSec_SecurityAccount",
		                                                        this,
		                                                        3);
		          batchRequest.addRequest(request);
		        }
		      }
		    }
		  }
		  catch (NaviAPIException e)
		  {
		    FxCoreLogManager.getCoreLogger(this).exception(e);
		  }
		}
	
	public void cleanup() {
		
		this.setDisplayBuilder(null);
		this.setScopeSelectable(false);
		
		//release the current user account cache
		_currentUserAcct = null;
		
		// Requires the cluster object, which exists once a non-null directory entry was set.
		_clusterObj.stopCimomClusterHeartBeat();
		java.util.ArrayList<CIMObserverProperty> observers;
		synchronized (this) {
			_cleanedUp = true;
			observers = _observerList;
		}
		if(observers != null && observers.size() > 0) {
			BatchObserverRequest batchRequest = new BatchObserverRequest(true);
			
			for( CIMObserverProperty observer : observers ) {
				batchRequest.addRequest(new CleanupDeregObserver(observer));
			}
			batchRequest.sendInBackground();
		}
		
		//IF directory is not null
		if(_directoryEntry != null) {
			IFxConnection connections[] = _directoryEntry.getConnectionURLs() ;
			for(IFxConnection connection : connections) {
				// Credential mappings are keyed by host, and security object mappings by the full
				// URL string; both must be removed.
				NaviSecurityInfoUtil.removeIPFromCredentialMapping(connection.getConnectionURL().getHost()) ;
				NaviSecurityInfoUtil.removeIPFromSecurityObjMapping(connection.getConnectionURL().toString()) ;
			}
		}
	}

	/**
	* This method  is used to obtain the parent domain object.
	* @return the object of IFxDomainScope type, which is used to handle the
	* 			  basic domain operations
	*/
	public IFxDomainScope getParentDomain() {
		
		return _domainScope;
	}
	
	/**
	* This method is used to obtain the system connection of this member.
	* @return the object of IFxSystemConnection
	*/
	public IFxSystemConnection getDirectoryEntrySysCon() {
		return _directoryEntry  ;
	}
	
	private boolean logIntoRootSystem(){
		boolean returnLoggedIn = true;
		
		/*
		 * Log in with the domain credentials if this is the root system
		 */
		if( this.equals(_domainScope.getRootSystem()) && _domainScope.getUserCredentials() instanceof IFxPasswordCredential ) {
			IFxPasswordCredential sourceCredentials = (IFxPasswordCredential) (_domainScope.getUserCredentials());
			NaviUserCredential targetCredentials = new NaviUserCredential(sourceCredentials.getUserName(), sourceCredentials.getPassword(),sourceCredentials.getUserScope(), sourceCredentials.getAuthenticationType());
			returnLoggedIn = NaviSecurityInfoUtil.login(targetCredentials, _domainScope.getRootSystem().getActiveClusterMember().getURL().toString());
			setUserCredentials(targetCredentials);
		}
		
		// Login counts as successful when this member is not the root system, when the login
		// succeeded, or when security is not initialized. The non-short-circuit | always evaluates
		// isSecurityInitialized.
		return returnLoggedIn | !isSecurityInitialized();
	}

	private void _createCimomCluster() {
		/*
		 * Create CimomCluster with the cluster member being the CIMOM(s) running on
		 * the local or remote system
		 */
		if( _clusterObj == null ) {
			_clusterObj = new CimomCluster(this);
		}
		for(IFxConnection connectURL : _directoryEntry.getConnectionURLs()){
			Cimom cimom = new Cimom(connectURL);

			_clusterObj.addClusterMember(cimom);		
		}
		
	}

	public boolean requestRemovalofScope()
	{
		// The connection uses the URL's default port and its explicit port, which is -1 when the
		// URL has none. Returns false when the URL is null or the connection cannot be built.
		URL url = _clusterObj.getActiveClusterMember().getURL();
		if(url != null) {

			NaviSystemConnection.NaviConnection naviConnect = null;
			try {
				naviConnect = new NaviSystemConnection.NaviConnection(url.getHost(), url.getDefaultPort(), url.getPort());
			} catch (MalformedURLException e) {
				FxCoreLogManager.getCoreLogger(this).exception(e);
			}
			
			if(naviConnect != null) {
				NaviSystemConnection sysConn = new NaviSystemConnection() ;
				sysConn.addConnection(naviConnect) ;
				INaviDomainService domainService = (INaviDomainService)(FxServiceFactory.getService("NaviDomainService")) ;
				return domainService.removeDomainMember(sysConn) ;
			}
		}
		
		return false;
	}

	/**
	 * get the active cluster member
	 * @return
	 */
	@Override
	public IFxClusterMember getActiveClusterMember() {
		return _clusterObj.getActiveClusterMember();
	}

	/**
	 * get all cluster members
	 * @return
	 */
	@Override
	public IFxClusterMember[] getAllClusterMembers() {
		return _clusterObj.getAllClusterMembers();
	}

	/**
	 * get the cluster state
	 * @return
	 */
	@Override
	public IFxClusterScope.ClusterState getClusterState() {
		return _clusterState;
	}

	@Deprecated
	public ICimomCluster getCimomCluster() {
		return this;
	}
	
	/**
	* Set the cluster state and update the domain accordingly
	*/
	protected synchronized void setClusterState(IFxClusterScope.ClusterState state) {
		// Compares the reported state against the stored one. Because FAILOVER and DEGRADED are
		// stored as GOOD, the stored value can differ from the last reported value.
		if(state != _clusterState) {
			/*
			 * Cache the version and flavour once the cluster is GOOD
			 */
			if(state.equals(IFxClusterScope.ClusterState.GOOD)){
				_sCimomVersion = _clusterObj.getClusterVersion();
				_cimomFlavour = _clusterObj.getCimomFlavour();
			}

			/*
			 * Grab the previous states (need it to know if the change was from
			 * (DOWN or BAD) to GOOD or vice versa) and set the new state
			 */
			_previousClusterState = _clusterState;
			// FAILOVER and DEGRADED are stored as GOOD, but the published message below still
			// carries the state as reported. A later GOOD after either of them equals the stored
			// value, so it publishes nothing. Repeated FAILOVER or DEGRADED reports never match
			// the stored GOOD, so each one is handled again.
			if(state.equals(IFxClusterScope.ClusterState.FAILOVER) || (state.equals(IFxClusterScope.ClusterState.DEGRADED))) {
				//These 2 states are kept as GOOD; they only show up in the published message
				_clusterState = IFxClusterScope.ClusterState.GOOD;
			}else {
				_clusterState = state;			
			}
			
			IFxDomainScope rootDomain = NaviDomain.getRootDomain(); 
			IFxDomainScope domainForScope = getParentDomain();
			
			// A BAD root system of the root domain shuts the application down and skips the domain
			// master and root system handling. The version refresh and the message below still
			// run.
			if( _clusterState.equals(IFxClusterScope.ClusterState.BAD) && 
				rootDomain.getRootSystem() == this)
			{
				_shutDownApplication();
			}else
			{
				_setDomainMaster();
				/*
				 * Perform actions based on the states
				 */
				if(domainForScope.getRootSystem() == this)  {
					_handleRootSystemState();
				}
			}

			refreshCimomClusterVersion();			
			
			/*
			 * Publish a message of the state change.
			 */
			IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
			messageService.publishMessage(new FxMessage("DomainServiceMap", 16L, new FxClusterScopeStatePayload(this, state)));
		}
	}
		
	/**
	 * @param cimom
	 */
	public void addCimom(ICimom cimom) {
		_clusterObj.addClusterMember(cimom);
	}
	
	/**
	 * @param cimom
	 * @return
	 */
	public boolean containsCimom(ICimom cimom) {
		return _clusterObj.containsCimom( cimom);
	}
	
	@Deprecated
	public ICimom getActiveCimom() {
		return (ICimom) getActiveClusterMember();
	}
	
	@Override
	@Deprecated
	public ICimom[] getAllCimoms() {
		ICimom[] cimoms = null;
		
		IFxClusterMember[] members = getAllClusterMembers();
		// Returns null, not an empty array, when there are no members.
		if( members != null && members.length > 0 ) {
			cimoms = new ICimom[members.length];
			for( int i = 0; i < members.length; i++ ) {
				cimoms[i] = (ICimom) members[i];
			}
		}
		
		return cimoms;
	}
	
	public int getCimomClusterFlavour(){
		/*
		 * Return the cached value if there is one.
		 */
		if(_cimomFlavour == null)	{
			_cimomFlavour = _clusterObj.getCimomFlavour();
		}
		return _cimomFlavour;
	}
	
	public String getCimomClusterVersion(){
		/*
		 * Return the cached value if there is one.
		 */
		if( _sCimomVersion == null )	{
			_sCimomVersion = _clusterObj.getClusterVersion();
		}
		return _sCimomVersion;
	}
	
	public void refreshCimomClusterVersion(){
		FxCoreLogManager.getCoreLogger(this).info("Cluster Version before refresh:"+_sCimomVersion);
		_sCimomVersion = _clusterObj.getClusterVersion();
		FxCoreLogManager.getCoreLogger(this).info("Cluster Version after refresh:"+_sCimomVersion);
	}


	/**
	 * set the active cluster member
	 * @param member
	 */
	public void setActiveClusterMember(IFxClusterMember member) {
		_clusterObj.setActiveClusterMember( member);
	}
	
	/**
	 * Tells the client the maximum size of a post request.
	 * @return
	 */
	public int getMaxPostRequestSize() {
		return _clusterObj.getMaxPostRequestSize();
	}
	
	/**
	 * Returns whether the cluster is degraded.
	 * @return
	 */
	public boolean isDegraded() {
		return _clusterObj.isDegraded();
	}
	
	public void attemptFailOver(){
		_clusterObj.manualHeartBeat();
	}
	
	/**
	 * @param cimom
	 */
	public void removeCimom(ICimom cimom){
		_clusterObj.removeClusterMember( cimom);
	}
	
	public INaviObject getSubSystemObject() {
		INaviObject subObj = null;
		if(getBaseObject() instanceof INaviObject) {
			subObj = getBaseObject() ;
		}
		return subObj ;
	}
	
	public ICimom getCimomByHost(String hostname)
	{
	  return _clusterObj.getCimomByHost(hostname);
	}
	
	public ICimom getCimomByHost(String[] hostnames)
	{
		return _clusterObj.getCimomByHost(hostnames);
	}
	
	public INaviInstanceName[] getMemberSPs() 
	{
		return _spInstanceNames;
	}
	
	public void setMemberSPs(INaviInstanceName[] spInstanceNames) 
	{
		_spInstanceNames = spInstanceNames;
	}

	/**
	 * Suspends the CimomClusterHeartBeat for a specified amount of time.
	 * 
	 *  @param suspendTime - Time for which the heart beat would be suspended.
	 */
	public boolean suspendHeartBeat(int suspendTime){
		return _clusterObj.suspendHeartBeat(suspendTime);
	}

	/**
	 * Reads the storage system IP addresses (plus the control station IP if there is one)
	 * and registers them as alternate IPs of the matching CIMOMs. If no CIMOM matches
	 * them, the system is treated as being behind NAT.
	 */
	public void initForIPv6AndNAT()	{		
		
		String[][] ipAddresses = null;
		INaviObject subObj = null ;
		INaviObject netAdmObj = null ;
		
		subObj =  _getSubObj();
		if( null != subObj ) {
			
			try {
				boolean isIPV6 = NetUtil.getIsIPv6Supported(subObj);
				netAdmObj = NetUtil.getNetworkAdminFeature(subObj, this);
				ipAddresses = NetUtil.getStorageSystemIPAddresses(subObj, netAdmObj, isIPV6, this);	
				if (null == ipAddresses) {
					// Fallback 2x2 array: only column 0 is filled, with the first two local system
					// IPs taken from the first connection. Column 1 stays null.
					ipAddresses = new String[2][2];
					
					IFxConnection connectURL[] = _directoryEntry.getConnectionURLs();
					if (null != connectURL[0]) {
						String[] localIPs = DomainUtilities.getLocalSystemIPs(connectURL[0].getConnectionURL());
						ipAddresses[0][0] = localIPs[0];
						ipAddresses[1][0] = localIPs[1];
					}
				}			
				ipAddresses = _updatePrivateIPList(ipAddresses);
			}
			catch (Exception e) {
				FxCoreLogManager.getCoreLogger(this).exception(e);
			}
		}
		//Take out the IP I have a cimom to and setup up a relationship.		
		if (null != ipAddresses) {
			_netAdminAddresses = ipAddresses;

			// getCimomByHost receives a whole row, so any address in row 0 or row 1 can match a
			// CIMOM. The whole row is then added as alternate addresses.
			Cimom natVnxSpA = _clusterObj.getCimomByHost(ipAddresses[0]);			
			if( null != natVnxSpA ) {
				natVnxSpA.addAlternateIPAddress(ipAddresses[0]) ;
			}

			Cimom natVnxSpB = _clusterObj.getCimomByHost(ipAddresses[1]);
			if( null != natVnxSpB ) {
				natVnxSpB.addAlternateIPAddress(ipAddresses[1]) ;
			}
	
			// If there are no cimom mapped add both alternate IPs
			if (null == natVnxSpA  && null == natVnxSpB && null != netAdmObj)  {
				_setNatInformation(ipAddresses, netAdmObj);
			}
			
			String gatewayIp = JNfxRunEnvironment.getGatewayIpAddress();
			if (gatewayIp != null) {
				String[] masterDirectoryIPs = (String[])this.getPropertyValue("NAT_PUBLIC_IP_ADDRESSES");
				if (null != masterDirectoryIPs) {
					// NAT_PUBLIC_IP_ADDRESSES must hold at least two entries. Entry 0 pairs with
					// row 0 and entry 1 with row 1. The row whose public address equals the
					// gateway IP becomes the gateway translated address, and the other row becomes
					// the RSC translated address.
					String masterDirectoryIPs_0 = masterDirectoryIPs[0];
					String masterDirectoryIPs_1 = masterDirectoryIPs[1];
					
					// The service processor that controls the gateway sets the gateway
					// translated IP, the other one the RSC translated IP
					if (null != masterDirectoryIPs_0 && 0 == masterDirectoryIPs_0.compareTo(gatewayIp)) {
						JNfxRunEnvironment.setGatewayTranslatedIpAddress(ipAddresses[0][0]);
						JNfxRunEnvironment.setRscTranslatedIpAddress(ipAddresses[1][0]);
					}
					if (null != masterDirectoryIPs_1 && 0 == masterDirectoryIPs_1.compareTo(gatewayIp)) {
						JNfxRunEnvironment.setGatewayTranslatedIpAddress(ipAddresses[1][0]);
						JNfxRunEnvironment.setRscTranslatedIpAddress(ipAddresses[0][0]);
					}
				}
			}			
		}
	}
		
	public String[][] getNetAdminAddresses() {
		return _netAdminAddresses;
	}
	
	/*
	 * Maps the NAT addresses onto the cluster members, records which SP the
	 * client reached first and switches into NAT mode.
	 */
		private void _setNatInformation(String [][]ipAddresses, INaviObject subObj){	
		
			// natVnxSpA is the active member. natVnxSpB ends up as the last cluster member that is
			// not the active one, or null when only one member exists.
			Cimom natVnxSpA = (Cimom) getActiveClusterMember();
			Cimom natVnxSpB = null;
			IFxClusterMember[] clusterMembers = getAllClusterMembers();
			if (null != clusterMembers) {
				for (IFxClusterMember aClusterMember : clusterMembers) {
					if (natVnxSpA != (Cimom)aClusterMember) {
						natVnxSpB = (Cimom) aClusterMember;
					}
				}
			}

			if(null != subObj) {				
				String systemLocation = subObj.getInstanceName().getLocation();
				boolean mappedToActive = false;
				URL cimomURL;
				try {
					cimomURL = new URL(systemLocation);
					String cimomIP = cimomURL.getHost();
					// Matching the first fixed address maps row 0 to the active CIMOM and records
					// SPA. Matching the second maps row 1 and records SPB. The other CIMOM gets
					// the opposite row.
					if (NetUtil.areIPAddressesEqual(cimomIP, "203.0.113.250")) {
						natVnxSpA.addAlternateIPAddress(ipAddresses[0]);
						mappedToActive = true; 
						_initialSystemNode  = IMergedChildScopeLoginCandidate.SYSTEM_NODE.SPA;
						
						if (null != natVnxSpB) {							
							natVnxSpB.addAlternateIPAddress(ipAddresses[1]);
						}						
					}
					else if (NetUtil.areIPAddressesEqual(cimomIP, "203.0.113.251")) {
						natVnxSpA.addAlternateIPAddress(ipAddresses[1]);
						mappedToActive = true; 
						_initialSystemNode  = IMergedChildScopeLoginCandidate.SYSTEM_NODE.SPB;
						
						if (null != natVnxSpB) {							
							natVnxSpB.addAlternateIPAddress(ipAddresses[0]);
						}						
					}
				} catch (MalformedURLException e) {
					FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "URL creation failed", e);
				}
				
				if( !mappedToActive ) {
					mappedToActive = _addAlternateNATIPs(ipAddresses[0], natVnxSpA, systemLocation);					
					// When row 0 does not match the location host, SPB is recorded and the other
					// CIMOM gets row 0, even if row 1 does not match either.
					if (!mappedToActive) {
						_addAlternateNATIPs(ipAddresses[1], natVnxSpA, systemLocation);
						_initialSystemNode  = IMergedChildScopeLoginCandidate.SYSTEM_NODE.SPB;
						
						//The other CIMOM is the opposite SP
						if (null != natVnxSpB) {														
							natVnxSpB.addAlternateIPAddress(ipAddresses[0]);
						}
						
					} else {
						_initialSystemNode  = IMergedChildScopeLoginCandidate.SYSTEM_NODE.SPA;
						//The other CIMOM is the opposite SP
						if (null != natVnxSpB) {														
							natVnxSpB.addAlternateIPAddress(ipAddresses[1]);
						}
					}
				}
			} else {

				// Without a network admin object, only the first connection is used. If row 0
				// equals the local system IP, it is recorded as SPA; otherwise row 1 is recorded
				// as SPB.
				IFxConnection connectURL[] = _directoryEntry.getConnectionURLs();
				if (null != connectURL[0]) {
					try {
						String[] localIP = new String[1];
						String localSystemIP = DomainUtilities.getLocalSystemIP(connectURL[0].getConnectionURL());
						if (Objects.equals(ipAddresses[0][0], localSystemIP)) {
							localIP[0] = ipAddresses[0][0];
							_initialSystemNode  = IMergedChildScopeLoginCandidate.SYSTEM_NODE.SPA;
						} else {
							localIP[0] = ipAddresses[1][0];
							_initialSystemNode  = IMergedChildScopeLoginCandidate.SYSTEM_NODE.SPB;
						}
						natVnxSpA.addAlternateIPAddress(localIP);
					} catch (Exception e) {
						FxCoreLogManager.getCoreLogger(this).exception(e);					
					}
				}
			}
			// NAT mode is set on every path through this method, including after a failed URL or
			// address lookup.
			_isNATMode = true;
		}
	
	public IMergedChildScopeLoginCandidate.SYSTEM_NODE getInitialSystemNode() {
		return _initialSystemNode;
	}

		private boolean _addAlternateNATIPs(String[] ipAddresses, Cimom cimomSP, String systemLocation) {
			boolean alternateIPSet = false;
			if (null != ipAddresses && ipAddresses.length > 0) {
				URL cimomURL = null;
				//Lets only set the other one if its OK
				try {		
					cimomURL = new URL(systemLocation);
				}catch(Exception e) 
				{
					FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Exception forming the URL string", e);
				}	
				if (null != cimomURL) {
					// The location host is normalized before comparison, so differently written
					// forms of the same address still match. On a match, the whole array is added,
					// not just the matching entry.
					String normalizedHost = NetUtil.normalizeIpAddress(cimomURL.getHost());
					for( String ip : ipAddresses ) {
						if( NetUtil.areIPAddressesEqual(ip, normalizedHost)) {
							cimomSP.addAlternateIPAddress(ipAddresses);
							alternateIPSet = true;
							break;
						}
					}			
				}		
			}
			return alternateIPSet;
		}
		
		private INaviObject _getSubObj() {
			INaviObject subSystem = null;
							
			try {
				// Only the first EV_SubSystem instance is used.
				INaviValue[] objValues = CIMAPI.getInstance().enumerateInstances("EV_SubSystem", null, this);
				if((null != objValues) && (objValues.length > 0)) {
					// Use the first EV_SubSystem object
					subSystem = CIMAPI.NaviValuesToNaviObjects(objValues)[0];
				}
			} catch(Exception e) {
				// Log the failure and return null
				FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Getting the subsystem failed", e);
			}
			
			return subSystem ;
		}
	
	/**
	* Register the observer for master change
	***/
		private void _registerMasterChangeObserver(BatchObserverRequest batchRequest) {
			//Fetch the master directory object for which this registration is required.
			_fetchMasterDirectoryInfoObj();
			
			if( _masterDirectoryInfoObj == null ) {
				FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Could not register with NaviDir_MasterDirectoryInfo object because it was null");
				return;
			}
			
			ObserverRequest request = new ObserverRequest(_masterDirectoryInfoObj.getInstanceName(), ObserverRequest.getProperties(new String[] {"IPAddress"}) , this, 1);
			
			if(request != null) {
				batchRequest.addRequest(request);
			}
		}
	
	private void _registerDomainConfigObservers(BatchObserverRequest batchRequest) {
		
		//get domain write service object
		_fetchDirectoryWriteServiceNaviObj();
		
		if( null == _directoryWriteServiceNaviObj ) {
			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Could not register domain config observers for "+_clusterObj.getActiveClusterMember().getURL().toString());
			return;
		}

		// Types 2 and 3 are handled by update() as addition and removal: one pair for
		// NaviDir_SystemInfo and one pair for NaviDir_MasterDirectoryInfo.
		try {
			// Register for directory member addition
			ObserverRequest request = new ObserverRequest(_directoryWriteServiceNaviObj.getInstanceName(),
					"NaviDir_SystemInfo", this, 2);
			
			batchRequest.addRequest(request);
			
			// Register for directory member removal
			request = new ObserverRequest(_directoryWriteServiceNaviObj.getInstanceName(),
					"NaviDir_SystemInfo", this, 3);
			
			batchRequest.addRequest(request);
			
			// Register for directory destruction
			request = new ObserverRequest(_directoryWriteServiceNaviObj.getInstanceName(),
					"NaviDir_MasterDirectoryInfo", this, 3);
			
			batchRequest.addRequest(request);
			
			// Register for directory creation
			request = new ObserverRequest(_directoryWriteServiceNaviObj.getInstanceName(),
					"NaviDir_MasterDirectoryInfo", this, 2);
			
			batchRequest.addRequest(request);
		}
		catch( Exception e ) {
			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Exception occurred while attempting to register observers on NaviDir_WriteService for "+_clusterObj.getActiveClusterMember().getURL().toString(), e);
		}
	}
	
	/**
     * This method fetches the object on which we want to register notifications
     * for the master change.
     */
          
    private INaviObject _fetchMasterDirectoryInfoObj() {
			// Found objects are cached. A failed lookup is not cached, so the next call queries
			// again.
			if(_masterDirectoryInfoObj != null) {
    		return _masterDirectoryInfoObj;
    	}
		
		if( _clusterObj == null ) {
			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Could not obtain NaviDir_MasterDirectoryInfo because null cimom cluster ");
			
			_masterDirectoryInfoObj = null;
			return _masterDirectoryInfoObj;
		}
		
		try {
			INaviValue[] objValues  = CIMAPI.getInstance().enumerateInstances("NaviDir_MasterDirectoryInfo", new String[] {"IPAddress"},  this);
			if(objValues != null && objValues.length > 0) {
				_masterDirectoryInfoObj = objValues[0].getAsObject();
				return _masterDirectoryInfoObj;
			}
			
			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "NaviDir_MasterDirectoryInfo object was null");
		} catch(NaviAPIException e) {
			FxCoreLogManager.getCoreLogger(this).exception(e);
		}
		
		return null;
	}
    
	private INaviObject _fetchDirectoryWriteServiceNaviObj() {
		// Same caching rule: only a successful lookup is kept.
		if( null !=_directoryWriteServiceNaviObj ) {
			return _directoryWriteServiceNaviObj;
		}
		
		if( null == _clusterObj	 ) {
			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Could not obtain NaviDir_WriteService because null cimom cluster ");
			_directoryWriteServiceNaviObj = null;
			return _directoryWriteServiceNaviObj;
		}
		
		try {
			INaviValue[] objValues = CIMAPI.getInstance().enumerateInstances("NaviDir_WriteService", null, this);
			if( null != objValues && objValues.length > 0 ) {
				_directoryWriteServiceNaviObj = objValues[0].getAsObject();
				return _directoryWriteServiceNaviObj;
			}
			
			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Could not obtain NaviDir_WriteService object from"+_clusterObj.getActiveClusterMember().getURL().toString());
		}
		catch( Exception e ) {
			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Exception occurred trying to fetch NaviDir_WriteService object from"+_clusterObj.getActiveClusterMember().getURL().toString(), e);
		}
		
		_directoryWriteServiceNaviObj = null;
		return _directoryWriteServiceNaviObj;
	}
	
	private void _registerMultiDomainObservers(IFxDomainScope domainForScope, BatchObserverRequest batchRequest) {
		
		ObserverRequest request = null;
		
		INaviObject multiDomainFeature = null;
		if(domainForScope.getRootSystem() instanceof NaviDomainMember) {
			multiDomainFeature = NaviRootDomain.getMultiDomainFeature((NaviDomainMember)domainForScope.getRootSystem());
		}
		if(null != multiDomainFeature) {			
			
			String[] attrs = new String[] { "GatewayListChanged"};
			
			request = new ObserverRequest(multiDomainFeature.getInstanceName(),
							  ObserverRequest.getProperties(attrs),this,1);
		}
		
		if(request != null) {
			batchRequest.addRequest(request);
		}
	}
	
		@Override
		public IFxCredential getUserCredentials() {
			
			IFxCredential credential = null ;
			// Credential precedence: the root system uses its own credentials; any other member
			// first takes the root system's credentials, then its own, then the domain's.
			if(this.equals(_domainScope.getRootSystem())) {
			
				credential = super.getUserCredentials() ;
			}
			else if(_domainScope.getRootSystem() != null) {
				credential = _domainScope.getRootSystem().getUserCredentials() ;
			}
			
			if(credential == null) {
				credential = super.getUserCredentials() ;
			}
			
			if(credential == null) {
				credential = _domainScope.getUserCredentials() ;
			}
			
			return credential;
		}

		@Override
		/*
		 * No properties button action handler while the scope state has effect 2
		 */
		public Object getPropertyValue(String propertyName) {
			//check the state of the domain member
			if(propertyName.equals("SCOPE_PROPERTIES_BUTTON_ACTIONHANDLER")) {
				long scopeState = this.getScopeState() ;
				// While the scope state contains effect 2, this property reads as null.
				if(FxGUIConstants.containsEffect(2L, scopeState)) {				
					return null;
				}
			}
			
			return super.getPropertyValue(propertyName);
		}
		
		
		/***
		 * For some Systems there wont be any security initialization for security and
		 * the user password and scope will be null. Sense security is not enabled,the
		 * system is used without any security.
		 * @return
		 */
		
		public boolean isSecurityInitialized() {
			boolean securityInitialized = true;
			// Parent NaviDomain scopes decide. Otherwise security counts as initialized only with
			// a non-empty user name. An exception leaves the result true.
			try {
				if(getParentDomain() instanceof NaviDomain) {
					securityInitialized = ((NaviDomain)getParentDomain()).isSecurityInitialized() ;
				}
				else if(getUserCredentials() != null) {
					securityInitialized = getUserCredentials().getUserName()  != null
						&& getUserCredentials().getUserName().length() != 0;
				}
				else {
					securityInitialized = false;
				}
			} catch(Exception e) {
				FxCoreLogManager.getCoreLogger("com.emc.navisphere.commapi.services.domainService.NaviDomainService").log(FxCoreLevel.ERROR, "Error while checking for security", e);
			}
			
			return securityInitialized;
		}
	
   /**
   * Get notification callbacks when the master changes occur and relay them to interested parties.
   */
     public void update(INaviObject source, INaviObject observed, CIMObserverProperty property)    {             
    	  try {
    		  boolean securityStarted = false ;
    		  // A null observed object skips every observed-based branch. source is always
    		  // dereferenced below, so it must not be null.
    		  if(observed != null) {
    			  IFxCredential credential = this.getUserCredentials() ;
    			  if(credential != null && credential.getUserName() != null
    				 && credential.getUserName().length() > 0 && credential.getUserScope() != null
    				 && credential.getUserScope().equals(IFxCredential.UserScope.LOCAL)) {
    					 //Local users skip the domain membership and creation notifications
    				 securityStarted = true ; 
    			  }
    			  // Local-scope users skip system addition and removal, and domain creation
    			  // notifications. Domain destruction and account removal are still handled.
    			  if(!securityStarted && 0 == observed.getInstanceName().getClassName().compareTo("NaviDir_SystemInfo")) {
    				// If a system is added, the CreationEvent will be what we are actually  looking for
      
    				if( 2 == property.getType() ) {
   						FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.DEBUG, "Received domain system addition observer.","NaviDomain");
   						// Add the new system to our domain
   						_processDomainMemberAddedObserver(observed);
   					}
				
					// If a system is removed, the RemovalEvent will be what we are actually looking for
					if( 3 == property.getType() ) {
						FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.DEBUG, "Received domain system removal observer","NaviDomain");
						// Remove the system from our domain
						if(observed != null) {
							_processDomainMemberRemovedObserver(observed.getPropertyValueByName("systemID"));
						}
					}
    			  }
    			  
	    			if( 0 == observed.getInstanceName().getClassName().compareTo("NaviDir_MasterDirectoryInfo") ) {
	    				if( 3 == property.getType() ) {
	    					_processDomainDestructionObserver(observed);
	    				}
	    				
	    				if(!securityStarted && 2 == property.getType()) {
	    					_processDomainCreationObserver(observed);
	    				}
	    			}
		    		if( 0 == observed.getInstanceName().getClassName().compareTo("NaviSec_SecurityAccount") ) {
		    			//If the user account is removed
		    			if(3 == property.getType()){
		    				INaviObject userObj = getUserAccount();
		    				if(null != userObj)
		    				{
			    				String userAcctUserName = userObj.getPropertyByName("username").getValue().getAsString();
			    				int userAcctScope = userObj.getPropertyByName("scope").getValue().getAsInt();
	
			    				INaviProperty propUserName = observed.getPropertyByName("username");
			    				INaviProperty propScope = observed.getPropertyByName("scope");
			    				if((null != propUserName) &&
			    				   (null != propScope)) {
			    					String observedUserAcctUserName = propUserName.getValue().getAsString();
			    					int observedUserAcctScope = propScope.getValue().getAsInt();
	
			    					// Only the removal of the account matching the cached current
			    					// user's name and scope destroys the domain.
			    					if(userAcctUserName.equals(observedUserAcctUserName) &&
			    					   (userAcctScope == observedUserAcctScope))
			    					{
			    						//The current user account is removed, so remove the domain
			    						_processDomainDestructionObserver(observed);			    						
			    					}
			    				}
		    				}
		    			}
		    		}
    		  }

    		  //The current user account was modified
    		  if( 0 == source.getInstanceName().getClassName().compareTo("NaviSec_SecurityAccount")
    				  && 1 == property.getType() ) {
    			  _processDomainDestructionObserver(source);
    		  }
    		  
    			if( 0 == source.getInstanceName().getClassName().compareTo("Navi_MultiDomainMgmtFeature") ) {
    				if( 1 == property.getType()) {
    					if(_domainScope.getRootSystem() instanceof NaviDomainMember) {
        					NaviRootDomain.refreshMultiDomainList();
    					}
    				}
    			}
    			
    			if((0 == source.getInstanceName().getClassName().compareTo("NaviDir_MasterDirectoryInfo")) &&  
    				(1 == property.getType()) ) {
					String masterIP = source.getPropertyValueByName("IPAddress");
					// The new master is looked up by the alternate IP addresses of the known
					// domain members. If no member matches, the change is ignored.
					ICimomCluster clusterObj = getNaviDomainMember(masterIP);
					
					if(null != clusterObj) {
						_domainScope.setDomainMaster(clusterObj);
						if(_domainScope instanceof NaviDomain) {
							((NaviDomain)_domainScope).setDomainMasterIP(masterIP);
							
							// The root system follows the master only when the target system is
							// not a Clariion.
							if(!((NaviDomain)_domainScope).isTargetSystemClariion()) {
	    						_domainScope.setRootSystem(clusterObj);
							}
						}
					}
    			}
    	}catch(Exception e) {
    		FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Could not process update().", e);
    	}

    }

	public List<String> getCimomSecureURLs() {
		
		List<String> secureURLs = new ArrayList<String>();
		
		IFxClusterMember[] members = getAllClusterMembers();
		if( members != null ) {
			for( IFxClusterMember member : members ) {
				if( member != null && member instanceof Cimom ){
					secureURLs.addAll(Arrays.asList(((Cimom)member).getSecureURLs()));
				}
			}
		}
		
		return secureURLs;
	}
  
  public void setDirectoryEntry(IFxSystemConnection directoryEntry) {
	  
	  // A null entry is ignored and keeps the previous one.
	  if(directoryEntry != null)	  {
		_directoryEntry = directoryEntry;
		// Each call adds one CIMOM per connection to the existing cluster object. Calling this
		// again with the same entry adds those connections again.
		_createCimomCluster();
		_mapUserCredentials();
		
	  	String uniqueID = _directoryEntry.getSystemID();
	  	if( null == uniqueID ) {
				//Without a system ID fall back to the host of the first connection
				uniqueID = "SubSystem_" + _directoryEntry.getConnectionURLs()[0].getConnectionURL().getHost();
	  	}
		if( null != uniqueID ) {
			super.setScopeUniqueID(uniqueID);
		}
	  }
  }
  
  private void _mapUserCredentials() {
	 IFxConnection connections[] = _directoryEntry.getConnectionURLs();
	 for(IFxConnection connection : connections) {
		 IFxCredential credentials = this.getUserCredentials() ;
		 // Only NaviUserCredential instances are mapped. Other credential types leave the hosts
		 // unmapped.
		 if(credentials instanceof NaviUserCredential) {
			 NaviSecurityInfoUtil.addIPToCredentialMapping(connection.getConnectionURL().getHost(), (NaviUserCredential) credentials);
		 }
	 }
  }
  
  private void _processDomainMemberAddedObserver(INaviObject naviObject)
  {
	  //Create connection
	  NaviSystemConnection sysConnection = new NaviSystemConnection(naviObject);
	  
	  String systemType = naviObject.getPropertyValueByName("systemtype");
	  String serialNumber = naviObject.getPropertyValueByName("serialNumber");
	  if(systemType != null && serialNumber != null) {
		IMergedScopeService mergedService = (IMergedScopeService)(FxServiceFactory.getService("MergedScopeService")) ;
		if(mergedService != null) {
			// When both systemtype and serialNumber are present, the system ID becomes the
			// merged-scope ID derived from the serial number.
			sysConnection.setSystemID(mergedService.generateMergedScopeID(serialNumber)) ;
		}
	  }
	  
	  //Call scope service
	  IFxDomainService domainService = ((IFxDomainService)FxServiceFactory.getService("DomainService"));
	  
	  IFxDomainScope domainForScope = domainService.getDomainforScope(this);
	  
	  domainService.processDomainMembers(new IFxSystemConnection[] {sysConnection}, domainForScope, true);
  }
	
  private void _processDomainMemberRemovedObserver(String systemID) {
     
	  IFxScopeService scopeService = (IFxScopeService)(FxServiceFactory.getService("ScopeService"));
	  
	  if(scopeService != null) {
		  IFxScope scopeToBeRemoved = scopeService.getScopeWithUniqueID(systemID) ;
		  if(scopeToBeRemoved != null && (scopeToBeRemoved instanceof IFxClusterScope)) {
			  _processDomainMemberRemovedObserver((IFxClusterScope)scopeToBeRemoved) ;
		  }
	  }
  }
  
  private void _processDomainMemberRemovedObserver(IFxClusterScope clusterToBeRemoved)
  {
	//Call scope service
	  try {
		  //The user may have manually removed this object - so first check null
		  if(clusterToBeRemoved != null) {
			  IFxScope scopeToBeRemoved = clusterToBeRemoved ;
			  
			  IFxDomainService domainService = (IFxDomainService)(FxServiceFactory.getService("DomainService"));
			  if(domainService != null) {
				  boolean removeNodes = true ;
				  if(clusterToBeRemoved instanceof NaviMergedChildScope) {
					  //Keep the root system and the domain master; otherwise remove the parent merged scope
					  IFxDomainScope rootDomain = NaviDomain.getRootDomain(); 
					  IFxClusterScope rootSystem = rootDomain.getRootSystem() ;
					  IFxClusterScope domainMaster = rootDomain.getDomainMaster() ;
					  
					  // For a merged child, the root domain's root system and domain master are
					  // kept. Any other child causes its parent merged scope to be removed
					  // instead.
					  removeNodes = (clusterToBeRemoved != rootSystem && clusterToBeRemoved != domainMaster) ;
					  scopeToBeRemoved = ((NaviMergedChildScope)clusterToBeRemoved).getParent() ;
				  }
				  
				  if(removeNodes == true) {
					  if(scopeToBeRemoved instanceof IMergedScope) {
						  // Children of a merged scope are removed before the principal scope.
						  IFxScope[] scopes = ((IMergedScope)scopeToBeRemoved).getAllChildrenScopes() ;
						  IFxScopeService scopeService = (IFxScopeService)(FxServiceFactory.getService("ScopeService"));
						  if(scopeService != null && scopes != null && scopes.length > 0) {
							  for(IFxScope scope : scopes) {
								  if(scope != null) {
									  scopeService.removeScope(scope) ;
								  }
							  }
						  }
					  }
					  
					  //Now lets remove the principal scope
					  if(scopeToBeRemoved != null && scopeToBeRemoved instanceof IFxClusterScope) {
						  domainService.removeDomainMember((IFxClusterScope)scopeToBeRemoved);
					  }
				  }
			  }
		  }
	  }
	  catch(Exception e) {
			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Error processing removal request", e);
	  }
  }
  
	private void _processDomainCreationObserver(INaviObject observed) {
		IFxDomainScope rootDomain = NaviDomain.getRootDomain();
		if(null != _domainScope) {
			if( rootDomain == _domainScope ) {
				_shutDownApplication();
			} else
			{
				//Not the root domain, so just log out of this domain
				_domainScope.logout();
			}
		}		
	}
	
  private void _processDomainDestructionObserver(INaviObject observed)
  {
	  //Get the scope it is coming from
	  ICimomCluster scope = observed.getInstanceName().getCimomCluster();
	  ICimomCluster source = scope;
	  IFxClusterScope domainMasterRef = NaviDomain.getRootDomain().getDomainMaster();
	  IFxClusterScope rootSystemRef = NaviDomain.getRootDomain().getRootSystem();
	  // Identity comparison with the root domain's master and root system. If either is affected
	  // and other members exist, the application shuts down; otherwise only the source is removed.
	  if((domainMasterRef == scope) || (rootSystemRef == scope)) {
		  //The root domain is affected: with other members the application
		  //is shut down, otherwise this member is removed
		  IFxClusterScope[] children = NaviDomain.getRootDomain().getDomainMembers();
		  
		  int nChildren = 0;
		  if(null != children) {
			  nChildren = children.length;
		  }
		  if(nChildren > 1) {
			  _shutDownApplication() ;
		  }
		  else {
			  //I only have myself as a child so this domain is no longer managed.
			  _processDomainMemberRemovedObserver(source);
		  }
	  } else
	  {
		//Not the root domain, so just log out of this domain
		_domainScope.logout();
	  }	  
  }
  
  private void _handleRootSystemState() {
	  
	  //get the domain service
	  IFxDomainService domainService = ((IFxDomainService)FxServiceFactory.getService("DomainService"));
	  
	  IFxDomainScope domainForScope = getParentDomain();
	  // Only the transitions GOOD to BAD and BAD to GOOD act. Changes from UNKNOWN or other states
	  // do nothing here.
	  if(_clusterState.equals(IFxClusterScope.ClusterState.BAD) && _previousClusterState.equals(IFxClusterScope.ClusterState.GOOD)) {
		  //If the root system goes BAD lets remove all domain members from the parent domain
		  IFxClusterScope[] domainMembers;
	  	  if(domainForScope != null) {
			  domainMembers = domainForScope.getDomainMembers() ;
			  if(domainMembers != null && domainMembers.length > 0) {
				  for(IFxClusterScope member : domainMembers) {
					  // Every other member is logged out before it is removed from the domain.
					  // This member stays.
					  if(member != null && member != this) {
						  member.logout() ;
						  domainService.removeDomainMember(member);						  
					  }
				  }
			  }
		  }
	  } else if(_clusterState.equals(IFxClusterScope.ClusterState.GOOD) && _previousClusterState.equals(IFxClusterScope.ClusterState.BAD)) {
		  //If the system comes up in a domain then lets discover the nodes
		  if(domainForScope != null && domainForScope instanceof NaviDomain) {
				((NaviDomain)domainForScope).discoverDomainNodes() ;
		  }
	  }
  }
  
  private void _shutDownApplication() {
	  
	  // Shutdown only happens when the NSToptions service is absent. The user is logged out only
	  // when the application is logged in, after the message dialog is shown.
	  if(FxServiceFactory.getService("NSToptions") == null)
	  {
		  // The short name stays null when there is no root domain, root system or display
		  // builder; the dialog text is formatted with null in that case.
		  String systemShortName = null;
		  IFxDomainScope rootDomain = NaviDomain.getRootDomain(); 
			if(null != rootDomain) {
				IFxClusterScope rootSystem = rootDomain.getRootSystem();
				if(null != rootSystem) {
					IFxDisplayBuilder builder = rootSystem.getDisplayBuilder();
					if(null != builder) {
						systemShortName = builder.getLocalizedText() ;
					}
				}
			}
		  //Lets log off the user
		  IFxLoginService loginService = (IFxLoginService)(FxServiceFactory.getService("LoginService")) ;
		  if(loginService != null) {
			  if(loginService.isApplicationLoggedIn()) {
		  			FxResourceBundle bundle = FxResourceBundle.getBundle("com.emc.services.scopeservice.resources.scopeselectordialog");
		  			FxOptionPane.showMessageDialog(bundle.getFormattedString("APPLICATION_SHUTDOWN_LOGOUT_FORMAT", systemShortName), bundle.getString("APPLICATION_SHUTDOWN_TITLE"), 2);
		  			loginService.logout(true, null, null) ;
			  }
		  }
	  }
}

	private String[][] _getNetAdminAddresses() {
		String[][] ipAddresses = null;
		// A cached address array is reused. Otherwise the addresses are computed from the base
		// object each time and not stored.
		if (null == _netAdminAddresses) {
			INaviObject subObj = getBaseObject();
			if (subObj != null) {
				try {
					boolean isIPV6 = NetUtil.getIsIPv6Supported(subObj);
					ipAddresses = NetUtil.getStorageSystemIPAddresses(subObj, NetUtil.getNetworkAdminFeature(subObj, this), isIPV6, this);
					ipAddresses = _updatePrivateIPList(ipAddresses);
				} catch (Exception e) {
					FxCoreLogManager.getCoreLogger(this).exception(e);
				}
			}
		} else {
			ipAddresses = _netAdminAddresses;
		}
		return ipAddresses;
	}

	private String[][] _updatePrivateIPList(String[][] ipAddresses) {
		String controlStationIP = _getControlStationIPAddress();
		if (null != controlStationIP) {
			try {
				// With a control station IP, the result always has three rows. For example
				// {{a,b},{c,d}} plus control station IP e gives {{a,b},{c,d},{e,null}}. If
				// ipAddresses has fewer than two rows, the exception is logged and the input is
				// returned unchanged.
				String[][] finalIPList = new String[3][2];

				// First IP
				finalIPList[0][0] = ipAddresses[0][0];
				finalIPList[0][1] = ipAddresses[0][1];

				// Second IP
				finalIPList[1][0] = ipAddresses[1][0];
				finalIPList[1][1] = ipAddresses[1][1];

				// Third IP
				finalIPList[2][0] = controlStationIP;

				return finalIPList;
			} catch (Exception e) {
				FxCoreLogManager.getCoreLogger(this).exception(e);
			}
		}

		return ipAddresses;
	}

	private String _getControlStationIPAddress() {
		String controlStationIPs = null;

		try {
			INaviObject localSystemInfo = null;
			INaviValue[] objValues = CIMAPI.getInstance().enumerateInstances("NaviDir_LocalSystemInfo", null, this);

			if ((null != objValues) && (objValues.length > 0)) {
				localSystemInfo = objValues[0].getAsObject();
			}

			if (null == localSystemInfo) {
				return controlStationIPs;
			}

			String nodeInfo = localSystemInfo.getPropertyValueByName("nodeInfo");
			if (null == nodeInfo) {
				return controlStationIPs;
			}

			controlStationIPs = _parseLocalSysNodeInfo(nodeInfo);
		} catch (NaviAPIException e) {
			FxCoreLogManager.getCoreLogger(this).exception(e);
		}

		return controlStationIPs;
	}

	private String _parseLocalSysNodeInfo(String nodeInfo) {
		String controlStationIPs = null;
		if (nodeInfo == null || nodeInfo.isEmpty()) {
			return controlStationIPs;
		}

		String[] mcts = nodeInfo.split(";");
		if (mcts != null && mcts.length > 0) {
			for (String mct : mcts) {
				if (mct != null) {
					String[] props = mct.split(",");
					if (props != null && props.length > 0) {
						String ipAddress = null;
						String nodeType = null;
						HashMap<String, String> propMap = new HashMap<String, String>();
						for (String prop : props) {
							if(prop != null) {
								String[] keyAndValue = prop.split("=");
								// Properties not of the exact form key=value are dropped,
								// including values that contain '='. Keys are case sensitive; only
								// the nodeType value is compared ignoring case.
								if(keyAndValue!=null && keyAndValue.length == 2 && keyAndValue[0] != null && keyAndValue[1] != null) {
									propMap.put(keyAndValue[0], keyAndValue[1]);
								}
							}
						}
						
						ipAddress = propMap.get("ipAddress");
						nodeType = propMap.get("nodeType");
						// The first entry of type "file" wins, even if its ipAddress is missing,
						// in which case null is returned.
						if (nodeType != null && nodeType.equalsIgnoreCase("file")) {
							controlStationIPs = ipAddress;
							break;
						}
					}
				}
			}
		}
		return controlStationIPs;
	}
	
	
	//The following are all static method that the Domain Service will use.
  
  /**
   * 
   * @param ipAddress
   * @return
   */
  public static ICimomCluster getNaviDomainMember(String ipAddress)  {
	  	ICimomCluster clusterObj = null;
	  	ICimom cimom = null;
	  	
	  	ICimomCluster[] naviDomainMembers = NaviDomain.getNaviDomainMembers();
	  	
  		if( naviDomainMembers != null ) {
  			for( int i = 0; i < naviDomainMembers.length; i++ ) {
  				clusterObj = naviDomainMembers[i];
  				ICimom[] allCimoms = clusterObj.getAllCimoms();
  				if( allCimoms != null ) {
  					for( int k = 0; k < allCimoms.length; k++ ) {
			  			cimom = allCimoms[k];
			  			String[] ipAddresses = ((Cimom)cimom).getAlternateIpAddresses();
			  			// Assumes each CIMOM returns a non-null alternate address array. Returns
			  			// the first member with a matching address, or null.
			  			for( String ip : ipAddresses) {
			  				if( NetUtil.areIPAddressesEqual(ip, ipAddress)) {
			  					return clusterObj;
			  				}
				  		}
		  			}
  				}
	  		}
  		}

  	return null;
  }
	
	/**
	 * Classes that need to know the reachability state need to call this method
	 * @param clusterMember
	 * @return
	 */
	public static int PING_CIMOM(IFxClusterMember clusterMember)
	{
		return CimomCluster.pingClusterMember(clusterMember, 5); //timeout of 5
	}

	/**
	 * Synchronized on the class so that the membership check and the additions for one connection
	 * are not interleaved with another caller's.
	 */
	public static synchronized boolean createDomainMember(IFxSystemConnection directoryEntry,
			IFxDomainScope domainForScope)
	{
		try {
			/*
			 * If the system is not yet part of a domain, add the domain master
			 * (when there is no root system yet) and then the system itself.
			 */
			boolean containsSystem = false;
			NaviDomainMember domainMember = null;
			IFxConnection matchedConnection = null;
			IFxConnection connectURL[] = directoryEntry.getConnectionURLs();
			for (IFxConnection connectionHost : connectURL) {
				domainMember = NaviDomain.getNaviDomainMemberByIP(connectionHost.getConnectionURL().getHost());
				if (domainMember != null) {
					// The system is already a domain member
					containsSystem = true;
					matchedConnection = connectionHost;
					break;
				}
			}
			if (domainMember != null) {
				/*
				 * The system that we connect to is already present in an existing domain,
				 * so do not do anything
				 */
				if (domainForScope.getRootSystem() != domainMember) {
					FxCoreLogManager.getCoreLogger("com.emc.navisphere.commapi.services.domainService.NaviDomainService").log(
							FxCoreLevel.WARNING,
							"Trying to add a duplicate cluster failed"
									+ matchedConnection.getConnectionURL());
				}
			}

			/*
			 * This flag is used to decide, whether to add a domain member (subSystem)
			 * or not. No need to add a member if one already exists, or if we just
			 * added a domain master
			 */
			boolean addDomMem = true;
			if (!containsSystem) {
				/*
				 * Without a NaviDomainMember root system, add the domain master first
				 */
				IFxClusterScope domainMaster = domainForScope.getRootSystem();
				if (domainMaster == null || !(domainMaster instanceof NaviDomainMember)) {
					_addDomainMaster(directoryEntry, domainForScope);

					/*
					 * Skip adding the system if adding the domain master already added it.
					 */
					NaviDomainMember naviDomainMember = NaviDomain.getNaviDomainMemberByIP(directoryEntry.getConnectionURLs()[0].getConnectionURL().getHost());
					if (naviDomainMember != null)
						addDomMem = false;
				}

				if (addDomMem) {
					_addDomainMember(directoryEntry, domainForScope);
				}
			}
		} catch (Exception e) {
			FxCoreLogManager.getCoreLogger("com.emc.navisphere.commapi.services.domainService.NaviDomainService").log(FxCoreLevel.ERROR,
					"Error creating navi domain member", e);
		}
		// Returns false on every path, including success.
		return false;
	}

	
	/**
	 * Tries to add the master system as a domain member
	 * 
	 * @param directoryEntry
	 *          system connection used to look up the domain master
	 */
	private static void _addDomainMaster(IFxSystemConnection directoryEntry, IFxDomainScope domainForScope) {
		String propNames[] = { "IPAddress" };
		INaviValue objValues[] = null;
		/*
		 * The domain credentials are used for all the systems in a domain
		 */
		NaviUserCredential credentials = null;
		try {
			if(domainForScope.getUserCredentials() instanceof IFxPasswordCredential) {
				IFxPasswordCredential sourceCredentials = (IFxPasswordCredential) (domainForScope.getUserCredentials());
				credentials = new NaviUserCredential(sourceCredentials.getUserName(), sourceCredentials.getPassword(), sourceCredentials.getUserScope(), sourceCredentials.getAuthenticationType());					
			}
			
			/*
			 * Read the master IP from NaviDir_MasterDirectoryInfo, then add the
			 * domain member connection which contains the master IP.
			 */
			IFxSystemConnection masterSysConn = null;
			boolean masterFound = false;
			
			for(IFxConnection connection : directoryEntry.getConnectionURLs()) {
				// Credentials are mapped to every host tried before its query, so the enumeration
				// can authenticate against it.
				if (credentials != null) {
					NaviSecurityInfoUtil.addIPToCredentialMapping(connection.getConnectionURL().getHost(), credentials);
				}
								
				objValues  = CIMAPI.getInstance().enumerateInstances("NaviDir_MasterDirectoryInfo", propNames, new String[] {connection.getConnectionURL().toString()});				
				
				// Stops at the first host that returns a non-null result, even an empty one. Later
				// hosts are not tried.
				if(objValues != null) {
					break ;
				}
			}

			if ((null != objValues) && (objValues.length > 0)) {
			   	 INaviObject naviObj = objValues[0].getAsObject();
			   	 String masterIP= naviObj.getPropertyValueByName("IPAddress");
			   	 if (null != masterIP) {	
			   		if(domainForScope instanceof NaviDomain) {
				   		String oldMasterIP = ((NaviDomain)domainForScope).getDomainMasterIP();
				   		if((oldMasterIP == null) || !oldMasterIP.equals(masterIP)) {
				   			((NaviDomain)domainForScope).setDomainMasterIP(masterIP);				   				   			
				   		}				   			
			   		}
			   		
				   	IFxSystemConnection[] connectionDomMems = domainForScope.getMembersSystemConnections() ;
					if(connectionDomMems != null && connectionDomMems.length > 0) {
						for(IFxSystemConnection connectionDomMem : connectionDomMems) {
							IFxConnection connections[] = connectionDomMem.getConnectionURLs();
							if(connections != null && connections.length > 0) {
								for(IFxConnection connectionURL: connections) {						
								   	if(connectionURL != null) {
								   		URL url = connectionURL.getConnectionURL();
								   		if(url != null) {
								   			String masterHostIP = url.getHost() ;
								   			// The master is found only among the domain's existing
								   			// member connections, by case-insensitive comparison
								   			// of host text. If none of them has the master IP,
								   			// nothing is added.
								   			if(masterIP.equalsIgnoreCase(masterHostIP)) {
								   				masterSysConn = connectionDomMem;
								   				masterFound = true ;
								   				break ;
								   			}
								   		}
								   	}
								}								
							}
							if(masterFound == true)
							{
								break ;
							}
						}
				   	}		   			
					
					if(masterSysConn != null) {
						_addDomainMember(masterSysConn, domainForScope);
					}
				}
			}
		} catch (Exception e) {
			FxCoreLogManager.getCoreLogger("com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember").log(FxCoreLevel.ERROR,
					"Error creating a domain master");
		}

	}

	/**
	 * Create the NaviDomainMember object and add it to the domain.
	 * 
	 * @param domainMember
	 */
	private static void _addDomainMember(IFxSystemConnection domainMember, IFxDomainScope domainForScope) {
		try {			
			
			String spaceStr = " ";
			FxResourceBundle bundle = FxResourceBundle.getBundle("com.emc.navisphere.clariionservices.domainMgmt.resources.domainManagement");
			String loadingStr = bundle.getString("SUBSYSTEM_LOADING_FORMAT");
			FxCoreMessageFormat format = new FxCoreMessageFormat(loadingStr);
			
			// The loading display name is built from the first connection's host.
			String containerName = format.format(new Object[] { domainMember.getConnectionURLs()[0].getConnectionURL().getHost() });
			//create a display builder to set the scope display name
			IFxDisplayBuilder displayBuilder = new FxDefaultDisplayBuilder(containerName);
			
			/*
			 * Create an object, which stores basic information about the
			 * subsystem, i.e. credentials to login, cimom cluster, the
			 * displayName
			 */
			NaviDomainMember subSystem = new NaviDomainMember(domainMember, displayBuilder, domainForScope);

			IFxDomainService domainService = (IFxDomainService)(FxServiceFactory.getService("DomainService")) ;
			
			// The member is initialized only when a root domain exists and the domain service
			// accepted it. Otherwise the new object is dropped.
			if (NaviDomain.getRootDomain() != null) {
	    		if(domainService.addDomainMember(subSystem, domainForScope)) {
	    			subSystem.initialize();
	    		}
			}
		} catch (Exception e) {
			FxCoreLogManager.getCoreLogger("com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember").log(FxCoreLevel.ERROR,
					"Error creating a domain member", e);
		}
	}

	
	/**
	 * Call the CimomCluster class to help figure out the Cimom version
	 * @param primaryIP
	 * @return
	 */	
	public static String getCimomVersion(String primaryIP){
		return CimomCluster.getCimomVersion(primaryIP);
	}
	
	/**
	 * Asks the domain member owning the object whether security is initialized
	 * @param subObj
	 */	
	public static boolean isSecurityInitialized(INaviObject subObj) {
		boolean securityInitialized = true;
		try {
			if(subObj != null) {
				// The cluster must be a NaviDomainMember. Any other type raises an exception that
				// is logged, and the result stays true.
				securityInitialized = ((NaviDomainMember)subObj.getInstanceName().getCimomCluster()).isSecurityInitialized() ;
			}
		} catch(Exception e) {
			FxCoreLogManager.getCoreLogger("com.emc.navisphere.commapi.services.domainService.NaviDomainService").log(FxCoreLevel.ERROR, "Error while checking for security", e);
		}
		
		return securityInitialized;
	}

	/**
	 * Check it the subSystem is a Domain Member.
	 * If so Get the list of secureURLs for it if it is a domain member.
	 * @param subSysObj
	 */	
	public static List<String> getCimomSecureURLs(INaviObject subSysObj) 
	{
		List<String> secureURLs = new ArrayList<String>();
		if( subSysObj == null ) {
			FxCoreLogManager.getCoreLogger(NaviDomainMember.class).log(FxCoreLevel.ERROR, "Null subSystemObj passed in");
			return secureURLs;
		}
		
		ICimomCluster clusterObj = subSysObj.getInstanceName().getCimomCluster();
		if( clusterObj instanceof NaviDomainMember ) {
			secureURLs.addAll( ((NaviDomainMember)clusterObj).getCimomSecureURLs() );
		}
		
		return secureURLs;
	}
	
	/**
	 * Returns the secure URLs of the CIMOMs of the first two storage system addresses, keyed 1 and 2
	 * @param subSysObj
	 */	
	public static Map<Integer, List<String>> getCimomSecureURLsMap(INaviObject subSysObj){
		
		Map<Integer, List<String>> returnMap = new HashMap<Integer, List<String>>();
		
		if( subSysObj == null ) {
			FxCoreLogManager.getCoreLogger(NaviDomainMember.class).log(FxCoreLevel.ERROR, "Null subSystemObj passed in");
			return returnMap;
		}
		
		ICimomCluster clusterObj = subSysObj.getInstanceName().getCimomCluster();
		if( clusterObj instanceof NaviDomainMember ) {
			
				NaviDomainMember domMem = (NaviDomainMember) clusterObj;
				/*
				 * Get the IP addresses of the storage system.
				 */
				String ipAddr[][] = domMem._getNetAdminAddresses();
				if (ipAddr != null) {
					int systemNode[] = new int[2];
					systemNode[0] = 1;
					systemNode[1] = 2;
  						
					/*
					 * Get the CIMOM for each of the given IP address and call the
					 * getSecureURLs routine to get the list of URLs.
					 */
					for (int limit = 0; limit < systemNode.length; limit += 1) {
						ICimom cimom = domMem.getCimomByHost(ipAddr[limit]);
						if( cimom != null && cimom instanceof Cimom ) {
							List<String> secureUrls = Arrays.asList(((Cimom)cimom).getSecureURLs());
							returnMap.put(Integer.valueOf(systemNode[limit]), secureUrls);
						}
					}
				}
		}
		return returnMap;
	}

	private class CleanupDeregObserver extends UnRegisterObserverRequest
	{
		String					location	= null;

		public CleanupDeregObserver(CIMObserverProperty property)
		{
			super(property);
			// The location is captured at construction and used whenever the superclass later
			// reports none.
			location = getRequestLocation();
		}

		@Override
		public String getRequestLocation()
		{
			String result = super.getRequestLocation();
			if( result != null )
			{
				return result;
			}

			return location;
		}
	}
	
}
