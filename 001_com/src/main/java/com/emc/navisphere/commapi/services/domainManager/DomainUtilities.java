/*
 * Reads and changes a storage system's domain directory through the CIM API, addressing each node
 * by an http URL built from its host and port. Most methods enumerate one CIM class at that URL
 * (local system info, metadata, read or write service, domain info, LDAP feature). They take the
 * first returned instance and either read a property or invoke a method on it. isMaster combines
 * the peer lookup with the master directory query, and node removal fetches the write service and
 * the domain ID before calling modifyDirectory. The pull and LDAP support checks share one
 * "major.minor" version comparison, and unitTest logs in before running any query.
 */
package com.emc.navisphere.commapi.services.domainManager;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.CimomCluster;
import com.emc.navisphere.commapi.util.NaviSecurityInfoUtil;
import com.emc.navisphere.commapi.util.NaviUserCredential;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;

public class DomainUtilities {

	public DomainUtilities(){}

	public static URL generateURL(String inIPAddress, int inPort) throws MalformedURLException{
		// The host passes through encodeIPv6Host and the path is empty, so the URL holds only
		// scheme, host and port; the methods below apply decodeIPv6Host to getHost() wherever they
		// need a bare address back.
		return new URL("http",CIMAPI.encodeIPv6Host(inIPAddress),inPort,"");
	}
	
	public static boolean login(URL inURL, NaviUserCredential inUserCred) throws Exception{
        // The credential is mapped to the decoded host address before login is attempted, and the
        // login itself is given the full URL string; its boolean result is returned as is.
        NaviSecurityInfoUtil.addIPToCredentialMapping(
                	CIMAPI.decodeIPv6Host(inURL.getHost()), inUserCred);
		return NaviSecurityInfoUtil.login(inUserCred, inURL.toString());
	}
	
	/**
	 * gets the Local Systems peer IP address and port */
	public static URL getPeerURL(URL inURL) throws Exception, MalformedURLException {
		//If (null == inURL) throw exception
		if (null == inURL)
			throw new Exception("Invalid IP Address and Port Pair.");
		// Returns null, rather than throwing, when the enumeration or its conversion yields null
		// or when peerNodeIP is empty; otherwise it builds a URL from the peer IP and peerPort the
		// same way generateURL does.
		String peerIP = null; 
	    String peerPort = null;
	    
		INaviAPI cimAPI = CIMAPI.getInstance();
		INaviValue[] enum_values = null;
		INaviObject[] obj_array = null;
		INaviObject localsystem = null;
		enum_values = cimAPI.enumerateInstances("NaviDir_LocalSystemInfo", null,
				new String[]{inURL.toString()});
		if(enum_values == null)
			return null;
		
		obj_array = CIMAPI.NaviValuesToNaviObjects(enum_values);
		if(obj_array == null) {
			return null;
		}
		// Only the first LocalSystemInfo instance is read; the other local-system methods here do
		// the same.
		localsystem = obj_array[0];
		peerIP = localsystem.getPropertyByName("peerNodeIP").getValue().getAsString();
        peerPort = localsystem.getPropertyByName("peerPort").getValue().getAsString();
        localsystem.getPropertyByName("peerSecurePort").getValue().getAsString();

		URL peerAddress = null;
		// peerPort goes through Integer.parseInt, so a non-numeric port throws
		// NumberFormatException out of this method, while an empty or null peer IP simply yields
		// null.
		if (peerIP != null && peerIP.length() != 0) {
			peerAddress = new URL("http", CIMAPI.encodeIPv6Host(peerIP), 
					Integer.parseInt(peerPort),"");

		}
		return peerAddress;
	}

	/**
	 * Unlike getPeerURL, a null enumeration or conversion result throws here instead of returning
	 * null; the answer is the isConfigured property read as a boolean.
	 */
	public static boolean isMasterConfigured(URL inURL) throws Exception {
		//If (null == inURL) throw exception
		if (null == inURL)
			throw new Exception("Invalid IP Address and Port Pair.");
		INaviAPI cimAPI = CIMAPI.getInstance();
		INaviValue[] enum_values = null;
		INaviObject[] obj_array = null;
		INaviObject localsystem = null;
		enum_values = cimAPI.enumerateInstances("NaviDir_LocalSystemInfo", null,
					new String[]{inURL.toString()});
		if (enum_values == null)
			throw new Exception("Null NaviDir_LocalSystemInfo");
		obj_array = CIMAPI.NaviValuesToNaviObjects(enum_values);
		if (obj_array == null)
			throw new Exception("Null LocalSystem object");
		localsystem = obj_array[0];
		boolean configured = localsystem.getPropertyByName("isConfigured").getValue().getAsBool();
		return configured;
	}

	public static String getLocalSystemIP(URL inURL) throws Exception {
		//If (null == inURL) throw exception
		if (null == inURL)
			throw new Exception("Invalid IP Address and Port Pair.");
		try {
			INaviAPI cimAPI = CIMAPI.getInstance();
			INaviValue[] enum_values = null;
			INaviObject[] obj_array = null;
			INaviObject localsystem = null;
			enum_values = cimAPI.enumerateInstances("NaviDir_LocalSystemInfo", null,
					new String[]{inURL.toString()});
			if(enum_values == null)
				throw new Exception("Null NaviDir_LocalSystemInfo");
			obj_array = CIMAPI.NaviValuesToNaviObjects(enum_values);
			if(obj_array == null)
				throw new Exception("Null LocalSystem object");
			localsystem = obj_array[0];
			INaviProperty naviProp = localsystem.getPropertyByName("localNodeIP");
			// A missing localNodeIP property gives an empty string, whereas any exception in the
			// lookup is logged under this method's name and then rethrown unchanged.
			if (null == naviProp) {
				return "";
			}

			String localIP = naviProp.getValue().getAsString();
			return localIP;
		}catch (Exception e) {
			JNfxLog.ERROR(e.toString(), "getLocalSystemIP::DomainUtilities");
			throw e;
		}
	}
	
	/**
	 * gets the Domain Master IP address and port */
	private static INaviValue getMasterDirectoryValue(URL inURL) throws Exception {
		//If (null == inURL) throw exception
		if (null == inURL)
			throw new Exception("Invalid IP Address and Port Pair");
		
		// Stays null when no NaviDir_MetaDataService instance is found; otherwise it holds the
		// result of getMasterDirectory, called with onlyIfConfigured=true on the first instance
		// and an empty ParamArrayList.
		INaviValue masterDirectoryValue = null;
		
		INaviAPI cimAPI = CIMAPI.getInstance();
		INaviValue[] serviceValues =
				cimAPI.enumerateInstances("NaviDir_MetaDataService", null, new String[] {inURL.toString()});
		INaviObject[] readServiceInstances = (null == serviceValues) ? null : CIMAPI.NaviValuesToNaviObjects(serviceValues);
		if (null != readServiceInstances && readServiceInstances.length > 0 && readServiceInstances[0] != null) {
			INaviActualParameter[] methodParams = {new Param("onlyIfConfigured", true)};
			ParamArrayList nullParam = new ParamArrayList();
			masterDirectoryValue = cimAPI.executeMethod(
				inURL.toString(),
				readServiceInstances[0].getInstanceName(),
				"getMasterDirectory",
				methodParams,
				nullParam);
		}
		return masterDirectoryValue;
	}

	/**
	 * returns the number of directory entries in the domain */
	public static int getNumberOfNodesInDomain(URL inURL) throws Exception{
		//If (null == inURL) throw exception
		if (null == inURL)
			throw new Exception("Invalid IP Address and Port Pair.");
		
        // Counts the entries returned by getAllDirectoryEntries on the first NaviDir_ReadService
        // instance; each failing step throws its own message, so a returned count is never below
        // 1.
        INaviValue utilityWriteServiceValue = null;
        INaviObject utilityWriteServiceObject = null;
        INaviAPI cimAPI = CIMAPI.getInstance();
        INaviValue[] instances = cimAPI.enumerateInstances("NaviDir_ReadService", null, new String[] {inURL.toString()});
        if(null != instances){
            utilityWriteServiceValue = instances[0]; // one and only one
            utilityWriteServiceObject = utilityWriteServiceValue.getAsObject();
        	if (null != utilityWriteServiceObject){
                INaviActualParameter[] methodParameters = {};
                ParamArrayList nullParam = new ParamArrayList();
                INaviValue result = cimAPI.executeMethod(
                		inURL.toString(),
                		utilityWriteServiceObject.getInstanceName(),
                		"getAllDirectoryEntries",
                		methodParameters,
                		nullParam);
                // The method result is converted from an array to objects and only its length is
                // used, e.g. three directory entries give a result of 3.
                INaviObject[] directoryEntryValues = CIMAPI.NaviValuesToNaviObjects(result.getAsArray());
				if (null != directoryEntryValues && directoryEntryValues.length != 0){
					return directoryEntryValues.length;
		    	}
		    	else{
		    		throw new Exception("No entries returned by getAllDirectoryEntries() from DomainUtilities");
		    	}
	        }
	    	else{
	    		throw new Exception("Error retreiving directory entries");
	    	}
		}
		else{
			throw new Exception("Error retreiving Read Service");
		}
	}

	/**
	 * checks the local system IP and Peer IP against the domain master to 
	 * see if the system the domain master */
	public static boolean isMaster(URL inURL) throws Exception {
		//If (null == inURL) throw exception
		if (null == inURL)
			throw new Exception("Invalid IP Address and Port Pair.");
		
		// getPeerURL runs first and its exceptions propagate. The master's IPAddress is compared
		// by exact string equality with the decoded local host and then with the decoded peer
		// host. For example, a master at the peer's address makes the result true even though
		// inURL names the local system.
		URL peerURL = getPeerURL(inURL);
		INaviValue masterDirectoryValue = getMasterDirectoryValue(inURL);
		if(masterDirectoryValue != null){
			INaviObject masterDirectoryEntryObject = null;
			if (null != (masterDirectoryEntryObject = masterDirectoryValue.getAsObject()) && null != masterDirectoryEntryObject.getPropertyByName("IPAddress")) {
				String ipAddressOfMaster = masterDirectoryEntryObject.getPropertyByName("IPAddress").getValue().getAsString();
				
				String localSPAIP = CIMAPI.decodeIPv6Host(inURL.getHost());
				String peerSPAIP = null;
				
				if (null != peerURL)
					peerSPAIP = CIMAPI.decodeIPv6Host(peerURL.getHost());
				
				if (null != localSPAIP && ipAddressOfMaster.equals(localSPAIP)) {
					return true;
				}
				if (null != peerSPAIP && ipAddressOfMaster.equals(peerSPAIP)){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * checks the system to see if security has been initialized */
	public static boolean isSecurityInitialized(URL inURL){
		// Any exception, including one from a null URL, makes the answer false instead of
		// propagating.
		boolean isInit = false;
		try{
			isInit=NaviSecurityInfoUtil.isSecurityInitialized(true, inURL.toString());
		}catch(Exception e){
			isInit = false;
		}
		return isInit;
	}

	/**
	 * Remove system from the domain */
	public static INaviValue destroyDiretoryInformation(URL inURL) throws Exception {
		// Delegates to removeLocalIPFromDirectory, which removes the address of inURL's own host.
		return removeLocalIPFromDirectory(inURL);
	}

/**
 * removes the IP address of the system from the domain directory
 */
	private static INaviValue removeLocalIPFromDirectory(URL inURL) throws Exception {
		
		// Uses the first NaviDir_WriteService instance, then looks up the domain ID with a
		// separate enumeration. It then calls modifyDirectory with ipAddressToRemove as a
		// one-element string array holding the decoded host. The raw method result is returned,
		// and unitTest reads a "success" property from it.
		INaviAPI cimAPI = CIMAPI.getInstance();
		INaviObject utilityWriteServiceObject = null;
		INaviValue[] instances = cimAPI.enumerateInstances("NaviDir_WriteService", null, new String[] {inURL.toString()});
		if (null != instances){
		    INaviValue utilityWriteServiceValue = instances[0]; // one and only one
		    utilityWriteServiceObject = utilityWriteServiceValue.getAsObject();
		}else{
			throw new Exception("Error retreiving write service.");
		}
		INaviActualParameter[] methodParameters = {};
		ParamArrayList nullParam = new ParamArrayList();
		String domainId = getDomainID(inURL);
		INaviActualParameter[] actualParams = {
		new Param("ipAddressToRemove",
				  new Value[]{new Value(CIMAPI.decodeIPv6Host(inURL.getHost()))},
				  "string"),
		new Param("domainID",domainId) };
		return cimAPI.executeMethod(inURL.toString(),
					    utilityWriteServiceObject.getInstanceName(),
					    "modifyDirectory",
					    actualParams,
					    nullParam);
	}

	/** 
	 * gets the domain id */
	public static String getDomainID(URL url) throws Exception {	
		//If (null == url) throw exception
		if (null == url)
			throw new Exception("Invalid IP Address and Port Pair.");
		INaviAPI cimAPI = CIMAPI.getInstance();
		INaviObject domainInfoObjects[] = null;
		INaviValue domainInfoValues[] = null;
		// If getInstance returns null, or no NaviDir_DomainInfo instance comes back, control falls
		// through to the exception below; otherwise the domainID of the first instance is
		// returned.
		if (null != cimAPI) {
			domainInfoValues = cimAPI.enumerateInstances("NaviDir_DomainInfo", 
						null, 
						new String[]{url.toString()});
			domainInfoObjects = CIMAPI.NaviValuesToNaviObjects(domainInfoValues);
			if ((null != domainInfoObjects) && (0 < domainInfoObjects.length)) {
				INaviProperty domainIdProperty = domainInfoObjects[0].getPropertyByName("domainID");
				return domainIdProperty.getValue().getAsString();
			}
		}
		throw new Exception("Error retreiving Domain ID");
	}

	public static boolean isPullSupported(URL url) {
		// Pull support requires a CIMOM version of at least 6.16; for example "6.20" and "7.0"
		// pass, while "6.9" fails because minors are compared as integers and 9 < 16.
		int majorRev = 6;
		int minorRev = 16;
		boolean retVal = false;
		String host = null;
		try {
			host = url.toString();
			retVal = isVersionAtLeast(CimomCluster.getCimomVersion(host),
					majorRev,
					minorRev);
		} catch (Exception e) {
			
		}
		
		return retVal;
	}
	
	/**
	 * checks whether LDAP is supported by the system */
	public static boolean isLDAPSupported(URL url) {
		//First check for the LDAP feature object.
		INaviObject ldapFeature = getLDAPFeature(url);
		
		// The presence of the LDAP feature object alone is enough; only when it is absent is the
		// SecurityProvider version checked for the decoded host.
		if(ldapFeature != null)
			return true;
		//else check the security provider version.
		if(isProviderVersionValidForLDAP(CIMAPI.decodeIPv6Host(url.getHost())))
				return true;
		return false;
	}
	
	public static boolean isLDAPSupported(CimomCluster cluster) {
		INaviObject ldapFeature = getLDAPFeature(cluster);
	

		// The host of the first CIMOM in the cluster is read before the feature check, and it is
		// used only for the provider version fallback.
		String arrayIP = cluster.getAllCimoms()[0].getHost();
		
		if(ldapFeature != null)
			return true;
		else if(isProviderVersionValidForLDAP(arrayIP))
				return true;
		else
			return false;
	}
	
	public static boolean isProviderVersionValidForLDAP(String ip) {
		// Enumerates every NaviDir_SystemInfo instance without a URL and finds a system that has a
		// node whose IPAddress matches ip via NetUtil.areIPAddressesEqual. It returns the version
		// check for the first SecurityProvider associated with that system, which must be at least
		// 6.24. If no system matches, the result is false.
		INaviAPI cimAPI = CIMAPI.getInstance();
		INaviObject[] obj_array = null;
		INaviValue[] value_array = null;
		INaviObject system = null;
		boolean retVal = false;
		String providerName = "SecurityProvider";
		int requiredMajorRev = 6;
		int requiredMinorRev = 24;
		value_array = cimAPI.enumerateInstances("NaviDir_SystemInfo",null);
		
		if(null != value_array){
			obj_array = CIMAPI.NaviValuesToNaviObjects(value_array);
			
			if ((null != obj_array) && (obj_array.length > 0)) {
				for(int i = 0; i < obj_array.length; i++) {	// check each system if we have more than one
					system = obj_array[i];
					INaviObject nodeInfoObj[] = null;
					nodeInfoObj = CIMAPI.NaviValuesToNaviObjects(system.associators("NaviDir_SystemHasNode", "NaviDir_NodeInfo", null));
	
					//CHECK IF NODE IP MATCHES IP
					try {
						for(int j = 0; j < nodeInfoObj.length; j++) {
							
							String nodeIP = nodeInfoObj[j].getPropertyByName("IPAddress").getValue().getAsString();
							
							if (NetUtil.areIPAddressesEqual(ip, nodeIP)) {
								INaviObject providerInfo[] = null;
								providerInfo = CIMAPI.NaviValuesToNaviObjects(system.associators("NaviDir_SystemHasProvider", "NaviDir_ProviderInfo",null));
								for(int k = 0; k < providerInfo.length; k++) {
									if (providerName.equals(providerInfo[k].getPropertyByName("Name").getValue().getAsString())) {
										// For example, a provider version of "6.24" or "7.1"
										// returns true, while "6.3" returns false because 3 < 24.
										retVal = isVersionAtLeast(providerInfo[k].getPropertyByName("Version").getValue().getAsString(),requiredMajorRev, requiredMinorRev);
										return retVal;
									}
									
								}
							}	
						}
					}catch (Exception e) {
						JNfxLog.ERROR(e.getMessage(), "isProviderVersionValidForLDAP::DomainUtilities");
					}
				}
			}
		}
		return retVal;
	}
	
	public static INaviObject getLDAPFeature(CimomCluster cluster){
		INaviObject feature = null;
		INaviAPI cimAPI = CIMAPI.getInstance();
		INaviValue[] enum_values = null;
		
		try{
			// Enumeration failures are only logged, so the method never throws for them; a null
			// result is returned and logged when no LDAP feature instance exists. The URL overload
			// below behaves the same but targets a single URL.
			enum_values = cimAPI.enumerateInstances("NaviCA_LDAPFeature", null, cluster);
		}
		catch(Exception e){
			JNfxLog.ERROR(e.getMessage(), "getLDAPFeature::DomainUtilities");
		}
		
		if(null != enum_values){			
			INaviObject[] obj_array = CIMAPI.NaviValuesToNaviObjects(enum_values);
			if((null != obj_array) && (obj_array.length > 0))
				feature = obj_array[0];		
		}
		if(null == feature)
			JNfxLog.ERROR("Could not get NaviCA_LDAPFeature object", "getLDAPFeature::DomainUtilities");
		
		return feature;
	}	
	public static INaviObject getLDAPFeature(URL url){
		INaviObject feature = null;
		INaviAPI cimAPI = CIMAPI.getInstance();
		INaviValue[] enum_values = null;
		String strURL = url.toString();
		
		try{
			enum_values = cimAPI.enumerateInstances("NaviCA_LDAPFeature", null, new String[]{strURL});
		}
		catch(Exception e){
			JNfxLog.ERROR(e.getMessage(), "getLDAPFeature::DomainUtilities");
		}
		
		if(null != enum_values){			
			INaviObject[] obj_array = CIMAPI.NaviValuesToNaviObjects(enum_values);
			if((null != obj_array) && (obj_array.length > 0))
				feature = obj_array[0];		
		}
		if(null == feature)
			JNfxLog.ERROR("Could not get NaviCA_LDAPFeature object", "getLDAPFeature::DomainUtilities");
		
		return feature;
	}
	/**
	 * helper method to determine if a "major.minor" version string is at least
	 * the given major and minor version */
	private static boolean isVersionAtLeast(String rev, int major, int minor) {
		boolean retVal = false;
		
		try {
			// Only the first two dot-separated tokens are parsed, so "6.16.2" is read as 6 and 16.
			// A string without a minor part such as "7", a non-numeric part, or a null rev throws
			// inside the try, is logged, and gives false.
			StringTokenizer st = new StringTokenizer(rev, ".");
			int tMajor = Integer.parseInt(st.nextToken());
			int tMinor = Integer.parseInt(st.nextToken());
			if (tMajor > major ||
					(tMajor == major && tMinor >= minor))
				retVal = true;
		} catch (Exception e) {
			JNfxLog.ERROR(e.getMessage(), "_isVersionCorrect::DomainUtilities");
		}
		
		return retVal;	
		
	}
	
	/**
	 * basic unit test: logs in to a node, checks pull support and mastership,
	 * and removes the node from the directory of a single-system domain */
	public static boolean unitTest() {
		// The test stops at the first check that does not hold (no pull support, not master,
		// several nodes) and returns true for each. It returns false only on a failed login, a
		// failed removal, or an exception.
		String IP = "10.14.80.137";
		int port = 443;
		String user = "a";
		String pwd = "a";
		String scope = "0";
		URL inURL = null;
		
		try {
			
			System.out.println("DomainUtilities Unit Test");
			try{
				// If the URL cannot be built, inURL stays null and the login call below throws,
				// which the outer catch turns into false.
				inURL = generateURL(IP, port);
			}
			catch(MalformedURLException ex){
				System.out.println("DomainUtilities.unitTest() - " +
						"Unable to generate URL: " + ex.getMessage());
			}
			if(!login(inURL, new NaviUserCredential(user, pwd, Integer.parseInt(scope)))){
				System.out.println("DomainUtilities.unitTest() - Unable to login: " +
						"IP: " + IP + "Port: " + port + "username: " + user +
						"scope: " + scope);
				return false;
			}
			System.out.println("DomainUtilities - successfully logged in to Node");

			if (!isPullSupported(inURL)) {
				System.out.println("Domain Utilities - Pull Cimom from Domain NOT supported");	
				return true;
			}
			else {
				System.out.println("DomainUtilities - Pull Cimom from Domain is supported");	
			}
			
			if (!isMaster(inURL)) {
				System.out.println("DomainUtilities - Aray is not a Master");	
				return true;
			}
			else {
				System.out.println("DomainUtilities - Array is a Master");	
			}
			
			// The directory entry is removed only when the domain has exactly one node.
			if (getNumberOfNodesInDomain(inURL) != 1) {
				System.out.println("DomainUtilities - Array is master of multi-System Domain, can't destroy directory info");	
				return true;
			}
			else {
				INaviValue returnVal;
				returnVal = destroyDiretoryInformation(inURL);
				// Removal counts as successful only if the result is non-null, not atomic, and its
				// object's success property is true.
				if ((null == returnVal) ||
				    (returnVal.getType().isAtomic()) ||
				    (!returnVal.getAsObject().getPropertyByName("success").getValue().getAsBool())) {
					System.out.println("DomainUtilities - Error destroying directory info");	
					return false;
				}
				else {
					System.out.println("DomainUtilities - Success destroying directory info");	
					return true;
				}
			}			
		}catch (Exception e) {
			System.out.println("DomainUtilities.unitTest - Exception Thrown" + e.getMessage());
			return false;
		}
	}
/**
 * Gets the EV_SubSystem object that has a host connection with the URL's host IP
 */
	
	public static INaviObject getSubsystem(URL url)  throws Exception, MalformedURLException {

		// Walks every EV_SubSystem at the URL and reads its EV_HasHostConnection associators,
		// limited to HostName, DeviceName and HostIP. It returns the first subsystem that has a
		// connection whose HostIP matches the decoded URL host, or null when nothing matches or
		// the enumeration yields null.
		if (null == url)
			throw new Exception("Invalid IP Address and Port Pair.");
		INaviAPI cimAPI = CIMAPI.getInstance();
		INaviValue[] enum_values = null;
		INaviObject[] obj_array = null;
		enum_values = cimAPI.enumerateInstances("EV_SubSystem", null,
				new String[]{url.toString()});
		if(enum_values == null)
			return null;
		
		obj_array = CIMAPI.NaviValuesToNaviObjects(enum_values);
		if(obj_array == null) {
			return null;
		}
		String url_string[] = new String[]{url.toString()};
		
		for(int i=0; i<obj_array.length; i++) {
			String selProperties[] = {"HostName",
								"DeviceName",
								"HostIP"};
			INaviObject[] hostConnects = CIMAPI.NaviValuesToNaviObjects(obj_array[i].associators("EV_HasHostConnection", "", selProperties, url_string[0]));
			for(int j=0; j<hostConnects.length; j++) {
				String hostIP = hostConnects[j].getPropertyValueByName("HostIP");
				String providedHost = CIMAPI.decodeIPv6Host(url.getHost());
				// compareToIgnoreCase lets addresses that differ only in letter case, such as hex
				// digits in IPv6, still match.
				if ((providedHost != null) && (0 == providedHost.compareToIgnoreCase(hostIP))){
					return obj_array[i];
				}
		}
		}

		return null;
	}
}
