/*
 * Models one gateway system: its domain name, address, ports, http URLs, local flag, and the
 * NaviDomain used for login. Its fields come either from the address constructor or from a wrapped
 * INaviObject, whose DomainName, Address, SecurePort and IsLocalDomain properties loadProperties
 * copies in whenever the object is set or the registered observer fires. init must run before
 * login, logout or the state queries; until then those return false, null or unknown. deinit
 * removes the domain from DomainManager and drops every observer.
 */
package com.emc.navisphere.commapi.services.naviGatewaySystemManager;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.domainManager.DomainManager;
import com.emc.navisphere.commapi.services.domainManager.NaviDomain;
import com.emc.navisphere.commapi.util.JNfxObserverManager;
import com.emc.navisphere.commapi.util.NaviUserCredential;
import com.emc.navisphere.commapi.util.NaviUserLoginType;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Property;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

import java.net.URL;

public class NaviGatewaySystem implements INaviObserver {

	 /**
	  * Mirror NaviDomain's values, so callers can compare what getLoginState returns, which comes
	  * straight from the domain.
	  */
	 public static int LOGIN_STATE_UNKNOWN = NaviDomain.LOGIN_STATE_UNKNOWN;
	 public static int LOGIN_STATE_LOGIN_IN_PROGRESS = NaviDomain.LOGIN_STATE_LOGIN_IN_PROGRESS;
	 public static int LOGIN_STATE_LOGGED_IN = NaviDomain.LOGIN_STATE_LOGGED_IN;
	 public static int LOGIN_STATE_LOGGED_OUT = NaviDomain.LOGIN_STATE_LOGGED_OUT;
	 public static int LOGIN_STATE_UNREACHABLE = NaviDomain.LOGIN_STATE_UNREACHABLE;
     public static int LOGIN_STATE_ALREADY_MANAGED = NaviDomain.LOGIN_STATE_ALREADY_MANAGED;
	 
     /**
      * Set by the address constructor or overwritten by each successful step of loadProperties.
      */
     private String _domainName = null;
	 private String ipAddress = null;
	 private int port;
	 private int securePort;
	 /**
	  * Passed as peerPort and peerSecurePort in the ModifyGateway call.
	  */
	 private int peerPort;
	 private int peerSecurePort;
	 
	 /**
	  * Both URLs use the http scheme; the secure one differs only by using securePort. Either is
	  * null if buildUrl failed.
	  */
	 private URL url = null;
	 private URL secureURL = null;
	 
	 private boolean _isLocal = false;
	 
	 /**
	  * Stays null for objects built from an address, in which case the property helpers,
	  * registerObserver and modifyGateway do nothing or return null.
	  */
	 private INaviObject gatewaySystemNaviObj = null;
	 
	 private NaviDomain domain = null;
	 
	 private JNfxObserverManager observerManager = new JNfxObserverManager( );
	 
	 /**
	  * Builds from plain values without a wrapped object, so no observer is registered and no
	  * LoginState property exists.
	  */
	 public NaviGatewaySystem(String domainName, String ipAddress, int port, int securePort, boolean isLocal) {
		 
		 _domainName = domainName;
		 // The field holds the decoded, normalized address, while the URLs below are built from
		 // the argument as passed, which buildUrl encodes again.
		 this.ipAddress = NetUtil.normalizeIpAddress(CIMAPI.decodeIPv6Host(ipAddress));
		 this.port = port;
		 this.securePort = securePort;
		 _isLocal = isLocal;
		 
		 url = buildUrl(ipAddress, this.port);
		 secureURL = buildUrl(ipAddress, this.securePort);
	 }
	 
	 /**
	  * A null object returns at once, leaving every field at its default.
	  */
	 public NaviGatewaySystem(INaviObject naviObj) {
    
		 if( null == naviObj ) {
			 return;
		 } 
         // Must be assigned before registerObserver, which returns early while the field is null.
         gatewaySystemNaviObj = naviObj;
		 registerObserver( );
		 loadProperties(naviObj);
		 
		 //start with an unknown login state
		 addLocalProperty("LoginState", Integer.toString(LOGIN_STATE_UNKNOWN));
	 }
	 
     /**
      * Creates a fresh domain, initializes it with this system and the local flag, and registers
      * it with DomainManager; login, logout and the state queries depend on this domain being set.
      */
     public void init(NaviUserLoginType loginUserType) {
		 
		 domain = new NaviDomain( );
		 
		 domain.init(this, loginUserType, _isLocal );
		 
		 DomainManager.getInstance().addDomain( domain );
	 }
	 
	 /**
	  * Requires a prior init, since domain is dereferenced without a null check.
	  */
	 public void deinit( ) {
		 
		 domain.deinit( );
		 
		 DomainManager.getInstance().removeDomain( domain );
		 
		 domain = null;
		 
		 // observerManager is cleared after deregistering, so this guard skips the step on a later
		 // call.
		 if( null != observerManager ) {
			 observerManager.deregisterAllObservers( );
			 observerManager = null;
		 }
	 }

     public boolean login(boolean ratify) {
    	 
    	 if( null != domain ) {
    		 // The default credential is copied into a new NaviUserCredential, so the domain gets
    		 // its own instance rather than the manager's.
    		 NaviUserCredential userCredential = NaviGatewaySystemManager.getInstance().getDefaultUserCredential( );
    		 return domain.loginAndManage( new NaviUserCredential( userCredential.getUsername( ), userCredential.getPassword( ), userCredential.getScope( ) ), 
    				 ratify );
    	 }
    
    	 return false;
     }

     public boolean login(NaviUserCredential newCredential, boolean ratify) {
    	 
    	 if( null != domain ) {
    		 // newCredential must be non-null whenever a domain is set.
    		 return domain.loginAndManage( new NaviUserCredential( newCredential.getUsername( ), newCredential.getPassword( ), newCredential.getScope( ) ), ratify );
    	 }
    
    	 return false;
     }

     public void logout( ) {
    
    	 if( null != domain ) {
    		 domain.logoutAndUnmanage(false, false); 
    	 }
     }

     public INaviObject getGatewaySystemNaviObj() {
		 return gatewaySystemNaviObj;
	 }

	 /**
	  * loadProperties refreshes _domainName from the object, and that new name is then pushed to
	  * the domain. No observer is registered here, and a null argument would fail at the
	  * LoginState check below.
	  */
	 public void setGatewaySystemNaviObj( INaviObject gatewaySystemNaviObj) {
		 this.gatewaySystemNaviObj = gatewaySystemNaviObj;
		 
		 loadProperties( gatewaySystemNaviObj );   
		 if( null != domain ) {
			 domain.setDomainName(_domainName);
		 }
         //add the login state if the object does not carry one yet
		 if( null == this.gatewaySystemNaviObj.getPropertyByName("LoginState")) {
			  addLocalProperty("LoginState", Integer.toString(LOGIN_STATE_UNKNOWN));
		 }
	 }
	 
	 
	 public boolean isLoggedIn( ) {
    
		 if( null != domain ) {
			 return domain.isLoggedIn( );
		 }
		 
		 return false;
	 }
	 
	public boolean isSecurityInitialized( ) {
    
		 if( null != domain ) {
			 return domain.isSecurityInitialized( );
		 }
		 
		return false;
	}
	
	 /**
	  * Reads the domain's state, not the LoginState property written by setLoginState.
	  */
	 public int getLoginState( ) {
	    
		 if( null != domain ) {
			 return domain.getLoginState();
		 }
		 
		 return NaviDomain.LOGIN_STATE_UNKNOWN;
	 }
	 
     /**
      * Writes only the local LoginState property of the wrapped object and does nothing without
      * one.
      */
     public void setLoginState(int loginConnectionState) {
    	 
   	     modifyLocalProperty("LoginState", Integer.toString(loginConnectionState));
     }
     
	 public boolean isLocalGatewaySystem( ) {
		 return _isLocal;
	 }
	 
	 public void setDomainName( String domainName ) {
		 _domainName = domainName;
	 }
	 
	 public String getDomainName( ) {
		 return _domainName;
	 }
	 
	 /**
	  * The local name changes only if the response holds a CIMObject whose Success property is
	  * true. Without a wrapped object, modifyGateway returns null, getAsObject throws, the
	  * exception is logged, and null is returned.
	  */
	 public INaviValue changeDomainName(String newDomainName) {
		
		 INaviValue modifyGwyResponse = modifyGateway(newDomainName);
	     
	     try {
	       
	    	 CIMObject cimObj = (CIMObject)modifyGwyResponse.getAsObject();
	    	 
			 if(cimObj.getBooleanProperty("Success")) {
			  
				 setDomainName(newDomainName); 
			 }
			 
	     }
	     catch(Exception ex) {
	    	 JNfxLog.ERROR("Exception occurred during change domain name for "+_domainName,"NaviGatewaySystem");
	     }
	   
	     return modifyGwyResponse;
	 }
	 public NaviDomain getDomain( ) {
	  
		 return domain;
	 }
	 
	 /**
	  * Reaches the cluster through the domain's gateway member; returns null before init.
	  */
	 public ICimomCluster getCimomCluster( ) {
    
		 if (null != domain) {
			 return domain.getGatewayMember( ).getCimomCluster( );
		 }
    
		 return null;
	 }

     public void setDomain(NaviDomain domain) {
    	
    	 this.domain = domain;
     }
     
     public NaviUserCredential getUserCredential ( ) {
    	
    	 if( null != domain ) {
    		 return domain.getUserCredential( );
    	 } 
    	 
    	 return null;
     }

	 public String getIPAddress() {
		 return ipAddress ;
	 }

	 public int getPort() {
		 return port;
	 }

	 public int getSecurePort() {
		 return securePort;
	 }

	 public int getPeerPort( ) {
		 return peerPort;
	 }

	 public int getPeerSecurePort( ) {
		 return peerSecurePort;
	 }
	 
	 public URL getURL( ) {
		 return url;
	 }
	 
	 public URL getSecureURL( ) {
		 return secureURL;
	 }
	 
	 /**
	  * Type 1 matches the type used in registerObserver. Properties are reloaded from parent, not
	  * from updatedObj.
	  */
	 public void update(final INaviObject parent,
				         final INaviObject updatedObj, 
				 final CIMObserverProperty observerProp ) {
		
		//react only to the event type this object registered for
		if( observerProp.getType() == 1) {
			
			//load updated properties
			loadProperties( parent );
		}
	}
	 
	 
    /**
     * Sends the current address and ports with the new domain name; peerIPAddress is always an
     * empty string.
     */
    private INaviValue modifyGateway(String newDomainName) {
    	
    	if( null == gatewaySystemNaviObj ) {
    		JNfxLog.ERROR("Invalid gateway system navi object for domain "+_domainName ,"NaviGatewaySystem");
    		return null;
    	}
    	
    	ParamArrayList params = new ParamArrayList();
        INaviValue modifyResponse = null;
		
		Param domainNam = new Param("domainName",newDomainName);
		Param ip = new Param("ipAddress",ipAddress);
		Param prt = new Param("port",port);
		Param secPort = new Param("securePort",securePort);
		Param peerIP = new Param("peerIPAddress","");
		Param pPort = new Param("peerPort",peerPort);
		Param pSecPort = new Param("peerSecurePort",peerSecurePort);
		
		// The array order defines the argument order passed to ModifyGateway.
		INaviActualParameter[] action = new INaviActualParameter[]{domainNam,ip,prt,
                                                                    secPort,peerIP,
                                                                    pPort,pSecPort};
		
		modifyResponse = gatewaySystemNaviObj.executeMethod("ModifyGateway"
				                                           ,action
				                                           ,params);
		
		return modifyResponse;
	}
    
    /**
     * Any failure, such as a malformed URL, is logged and yields null, so getURL and getSecureURL
     * may return null. The path is empty, so for port 80 the URL is the bare host and port.
     */
    private URL buildUrl( final String ipAddress, final int port) {
       
    	URL returnURL = null;
    	
    	try {
    		returnURL = new URL("http", CIMAPI.encodeIPv6Host(ipAddress), port, "");
    	}
    	catch(Exception ex) {
    		
    		JNfxLog.ERROR("Can not form URL for " + ipAddress, "GatewaySystem");
    	}
    	
    	return returnURL;
    }
	 
    /**
     * The cast to CIMObject can throw for other INaviObject types; that exception is caught and
     * logged like any other.
     */
    private void addLocalProperty(String propertyName, String propertyValue) {
    	
    	if( null == gatewaySystemNaviObj ) {
    		return;
    	}
    	
    	try {
    		
    		CIMObject obj = (CIMObject)gatewaySystemNaviObj;
    		
    		Value value = new Value(propertyValue);
    		Property prop = new Property(propertyName, value);
    		
    		obj.addLocalProperty( prop );
    	}
    	catch(Exception ex) {
    		
    		JNfxLog.ERROR("Exception occurred while trying to add local properies to gateway system navi obj.","NaviGatewaySystem");
    	}
    }
    
	 /**
	  * Like addLocalProperty, but calls modifyProperty to replace the value of an existing
	  * property.
	  */
	 private void modifyLocalProperty(String propertyName, String propertyValue) {
	    	
	    	if( null == gatewaySystemNaviObj ) {
	    		return;
	    	}
	    	
	    	try {
	    		
	    		CIMObject obj = (CIMObject)gatewaySystemNaviObj;
	    		
	    		Value value = new Value(propertyValue);
	    		Property prop = new Property(propertyName, value);
	    		
	    		obj.modifyProperty(prop);
	    	}
	    	catch(Exception ex) {
	    		
	    		JNfxLog.ERROR("Exception occurred while trying to modify local properies to gateway system navi obj.","NaviGatewaySystem");
	    	}
	  }
	 
    private void registerObserver( ) {
	    
    	if( null == gatewaySystemNaviObj ) {
			 return;
		 }
		 
		// Type 1 is the event type that update reacts to, and this object is the observer it
		// notifies.
		CIMObserverProperty observerProp =
								new CIMObserverProperty(1,
														null,
														null,
														this
														);
						
		observerProp.setUISubscriber( false );
				
		//register observer for that object						
		observerManager.registerObserver( gatewaySystemNaviObj , observerProp );
    }
    
    /**
     * Steps run in order inside one try block, so a failure keeps the fields already read. For
     * example, if SecurePort is "abc", parseInt throws after _domainName and ipAddress have been
     * updated, leaving the ports, _isLocal and both URLs at their old values.
     */
    private void loadProperties( final INaviObject gatewaySystemNaviObj) {
    
    	if( null == gatewaySystemNaviObj ) {
			 return;
		 }
    	
    	try {
    		
    		_domainName = gatewaySystemNaviObj.getPropertyValueByName( "DomainName" );
    		// Stored as read, without the IPv6 decoding and normalization the address constructor
    		// applies.
    		ipAddress = gatewaySystemNaviObj.getPropertyValueByName( "Address" );
    		securePort = Integer.parseInt(gatewaySystemNaviObj.getPropertyValueByName( "SecurePort" ));
    		// The plain port is always derived from the secure port through CIMAPI, never read
    		// from the object.
    		port = CIMAPI.getInstance().getUnSecurePort( securePort );
    		
    		// Only the exact string "1" marks the domain as local; a missing property throws and
    		// is caught, leaving _isLocal and the URLs unchanged.
    		if( 0 == gatewaySystemNaviObj.getPropertyValueByName( "IsLocalDomain" ).compareTo("1") ) {
    			_isLocal = true;
    		}
    		else {
    			_isLocal = false;
    		}
    		
    		url = buildUrl(ipAddress, port);
    		secureURL = buildUrl(ipAddress, securePort);
    	}
    	catch(Exception ex) {
    		
    		JNfxLog.ERROR("Exception occurred while reading properties from gateway system navi object.","NaviGatewaySystem");
    	}
    }
}
