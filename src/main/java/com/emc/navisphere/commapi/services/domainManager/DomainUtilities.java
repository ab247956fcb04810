/*
 * Static helpers that read and change a storage system's directory and domain state through the
 * CIM API, with the system addressed by an HTTPS URL from generateURL. A common pattern runs
 * through them: take the shared CIMAPI instance, enumerate instances of a NaviDir_ class with the
 * URL string as the only namespace, convert the values with NaviValuesToNaviObjects, and read
 * properties from the first object. Changes and directory lookups then call a named method on that
 * first instance through executeMethod. The pull and LDAP support checks both compare version
 * strings through _isVersionValid. Depending on the method, a failure is thrown, logged through
 * JNfxLog, or turned into false, null or an empty string.
 */
package com.emc.navisphere.commapi.services.domainManager;

import com.emc.navisphere.clariionservices.domainMgmt.Cimom;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.util.NaviSecurityInfoUtil;
import com.emc.navisphere.commapi.util.NaviUserCredential;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.loginservice.IFxCredential;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;

public class DomainUtilities {
    public static URL generateURL(String ipAddress, int port)
	    throws MalformedURLException {
	// The address goes through CIMAPI.encodeIPv6Host before it becomes the host part, and the path
	// is empty. Other helpers reverse this with decodeIPv6Host before they compare or send a host
	// string.
	return new URL("https", CIMAPI.encodeIPv6Host(ipAddress), port, "");
    }

    public static boolean login(URL url, NaviUserCredential credential)
	    throws Exception {
	// The credential is registered under the decoded host before the login call. Nothing in this
	// method removes that mapping when login returns false.
	NaviSecurityInfoUtil.addIPToCredentialMapping(CIMAPI
		.decodeIPv6Host(url.getHost()), credential);
	return NaviSecurityInfoUtil.login(credential, url.toString());
    }

    /**
     * Returns null, not an exception, when the system reports no instances or no peer address. A
     * null URL throws.
     */
    public static URL getPeerURL(URL url) throws Exception,
	    MalformedURLException {
	if (null == url) {
	    throw new Exception("Invalid IP Address and Port Pair.");
	}
	INaviAPI api = CIMAPI.getInstance();
	INaviObject[] naviObjectsLocalSystem = null;

	String namespace = url.toString();
	String[] namespaces = new String[1];
	namespaces[0] = namespace;
	// Only the two peer properties are requested, which keeps the returned objects to the fields
	// read below.
	INaviValue[] naviDirLocalSystemValue = api.enumerateInstances(
		"NaviDir_LocalSystemInfo", new String[] { "peerNodeIP",
			"peerPort" }, namespaces);

	if (naviDirLocalSystemValue == null)
	    return null;

	naviObjectsLocalSystem = CIMAPI
		.NaviValuesToNaviObjects(naviDirLocalSystemValue);

	if (naviObjectsLocalSystem == null || naviObjectsLocalSystem.length == 0)
	    return null;

	String peerNodeIP = naviObjectsLocalSystem[0] // assume no more than
		     // one of these
		.getPropertyByName("peerNodeIP").getValue().getAsString();
	String peerPort = naviObjectsLocalSystem[0] // assume no more than one
		     // of these
		.getPropertyByName("peerPort").getValue().getAsString();
	if (peerNodeIP == null || peerNodeIP.length() == 0) { // Must be
			 // configured
			 // for one of
			 // the above
			 // to be
	    // non-null
	    return null;
	} else {
	    // A missing or non-numeric peerPort makes Integer.parseInt throw NumberFormatException,
	    // and that exception propagates to the caller. Unlike generateURL, this URL uses the http
	    // scheme.
	    URL peerURL = new URL("http", CIMAPI.encodeIPv6Host(peerNodeIP),
		    Integer.parseInt(peerPort), "");
	    return peerURL;
	}
    }

    /**
     * Reads the isConfigured flag of the first NaviDir_LocalSystemInfo instance. A null result at
     * either stage throws instead of returning false.
     */
    public static boolean isMasterConfigured(URL url) throws Exception {
	if (null == url) {
	    throw new Exception("Invalid IP Address and Port Pair.");
	}
	INaviAPI api = CIMAPI.getInstance();
	INaviObject[] naviObjectsLocalSystem = null;

	String namespace = url.toString();
	INaviValue[] naviDirLocalSystemValue = api.enumerateInstances(
		"NaviDir_LocalSystemInfo", null, new String[] { namespace });

	if (naviDirLocalSystemValue == null)
	    throw new Exception("Null NaviDir_LocalSystemInfo");

	naviObjectsLocalSystem = CIMAPI
		.NaviValuesToNaviObjects(naviDirLocalSystemValue);

	if (naviObjectsLocalSystem == null)
	    throw new Exception("Null LocalSystem object");

	return naviObjectsLocalSystem[0] // assume no more than one of these
		.getPropertyByName("isConfigured").getValue().getAsBool();
    }

    /**
     * Returns an empty string when the localNodeIP property is absent. Any failure is logged with
     * this method's tag and rethrown unchanged.
     */
    public static String getLocalSystemIP(URL uRL)
	    throws Exception {
	if (null == uRL) {
	    throw new Exception("Invalid IP Address and Port Pair.");
	}
	String namespace = null;
	String localIP = "";
	try {
	    INaviAPI api = CIMAPI.getInstance();
	    INaviObject[] naviObjectsLocalSystem = null;

	    namespace = uRL.toString();
	    INaviValue[] naviDirLocalSystemValue = api.enumerateInstances(
		    "NaviDir_LocalSystemInfo", null, new String[] { namespace });

	    if (naviDirLocalSystemValue == null)
		throw new Exception("Null NaviDir_LocalSystemInfo");

	    naviObjectsLocalSystem = CIMAPI
		    .NaviValuesToNaviObjects(naviDirLocalSystemValue);

	    if (naviObjectsLocalSystem == null)
		throw new Exception("Null LocalSystem object");

	    INaviProperty localNodeIPProperty = naviObjectsLocalSystem[0]
		    .getPropertyByName("localNodeIP");

	    if (localNodeIPProperty == null) {
		return "";
	    } else {
		localIP = localNodeIPProperty.getValue().getAsString();
	    }
	} catch (Exception e) {
	    JNfxLog
		    .ERROR(e.toString(), "getLocalSystemIP::DomainUtilities");
	    throw e;
	}
	return localIP;
    }

    /**
     * Parses the nodeinfo string, in which nodes are separated by ';' and fields by ','. For each
     * of the first two nodes it takes the first field that starts with "ipAddress" and splits into
     * exactly two parts on '='. For example, "ipAddress=A,k=v;ipAddress=B;ipAddress=C" gives
     * {"A","B"}. A slot stays null when its node has no such field, and a third node is never
     * read.
     */
    public static String[] getLocalSystemIPs(URL uRL)      throws Exception {
       String[] ips = new String[2];     
        if (null == uRL) {
            throw new Exception("Invalid IP Address and Port Pair.");
        }
        String namespace = null;

        try {
            INaviAPI api = CIMAPI.getInstance();
            INaviObject[] naviObjectsLocalSystem = null; 
 
            namespace = uRL.toString();
            INaviValue[] naviDirLocalSystemValue = api.enumerateInstances("NaviDir_LocalSystemInfo", null, new String[] {namespace});
                
            if (naviDirLocalSystemValue == null)
                throw new Exception("Null NaviDir_LocalSystemInfo");
            
            naviObjectsLocalSystem = CIMAPI.NaviValuesToNaviObjects(naviDirLocalSystemValue);
            
            if (naviObjectsLocalSystem == null)
                throw new Exception("Null LocalSystem object");
            
            INaviProperty nodesInfo = naviObjectsLocalSystem[0].getPropertyByName("nodeinfo");
            String nodesInfoValue = nodesInfo.getValue().getAsString();
            if (nodesInfoValue != null && !nodesInfoValue.isEmpty()) {
                String sArray[];
                sArray = nodesInfoValue.split(";");
                if (sArray != null && sArray.length > 0) {
                    for (int i = 0; i < sArray.length && i<2; i++) {
                        String sPerNodeInfo[];
                        sPerNodeInfo = sArray[i].split(",");
                        if (sPerNodeInfo != null && sPerNodeInfo.length > 0) {
                            for (int j = 0; j < sPerNodeInfo.length; j++) {
                                if (sPerNodeInfo[j].startsWith("ipAddress")) {
                                    String sIpValue[];
                                    sIpValue= sPerNodeInfo[j].split("=");
                                    if (sIpValue != null && sIpValue.length == 2) {
                                        ips[i] = sIpValue[1];
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The log tag names getLocalSystemIP, so errors from both methods appear under the
            // same tag.
            JNfxLog.ERROR(e.toString(), "getLocalSystemIP::DomainUtilities");
            throw e;
        }
        return ips;
    }
    

    /**
     * Returns null when no NaviDir_MetaDataService instance exists. Otherwise it returns the raw
     * result of getMasterDirectory on the first instance, asked with onlyIfConfigured set to true.
     */
    private static INaviValue _getMasterDirectoryInfo(URL url)
	    throws Exception {
	if (null == url) {
	    throw new Exception("Invalid IP Address and Port Pair");
	}
	INaviAPI api = CIMAPI.getInstance();
	String namespace = url.toString();
	INaviObject[] metaDataService = CIMAPI.NaviValuesToNaviObjects(api
		.enumerateInstances("NaviDir_MetaDataService", null,
			new String[] { namespace }));

	INaviValue masterDirectory = null;
	if (metaDataService.length > 0 && null != metaDataService[0]) {
	    Param onlyIfConfigured = new Param("onlyIfConfigured", true);
	    INaviActualParameter[] params = { onlyIfConfigured };
	    ParamArrayList paramArrayList = new ParamArrayList();
	    masterDirectory = api.executeMethod(namespace, metaDataService[0]
		    .getInstanceName(), "getMasterDirectory", params,
		    paramArrayList);
	}
	return masterDirectory;
    }

    /**
     * Counts the objects returned by getAllDirectoryEntries on the first NaviDir_ReadService
     * instance. Since an empty list throws, a normal return is always at least 1.
     */
    public static int getNumberOfNodesInDomain(URL url) throws Exception {
	// 1. Get read service
	// 2. And then getAllDirectoryEntries
	if (null == url) {
	    throw new Exception("Invalid IP Address and Port Pair.");
	}
	INaviAPI api = CIMAPI.getInstance();
	String namespace = url.toString();

	INaviValue[] readServiceObjectValue = api.enumerateInstances(
		"NaviDir_ReadService", null, new String[] { namespace });
	if (null == readServiceObjectValue) {
            throw new Exception("Error retreiving Read Service");
        }

	// Only the first read-service instance is used. A null array throws before this line is
	// reached.
	INaviObject readService = readServiceObjectValue[0].getAsObject();
	if (null == readService)
        {
            throw new Exception("Error retreiving directory entries");
        }

	INaviActualParameter[] funcParams = {};
	ParamArrayList paramArrayList = new ParamArrayList();

	INaviValue directoryEntries = api.executeMethod(namespace, readService
		.getInstanceName(), "getAllDirectoryEntries", funcParams,
		paramArrayList);
	INaviObject[] naviObjectsDirectoryEntries = CIMAPI
		.NaviValuesToNaviObjects(directoryEntries.getAsArray());

	if (null == naviObjectsDirectoryEntries
		|| naviObjectsDirectoryEntries.length == 0)
        {
	    throw new Exception(
		    "No entries returned by getAllDirectoryEntries() from DomainUtilities");
        }
       
	return naviObjectsDirectoryEntries.length;
    }

    public static boolean isMaster(URL url) throws Exception {
	if (null == url) {
	    throw new Exception("Invalid IP Address and Port Pair.");
	}
	// The peer lookup runs first, so any exception it throws aborts the check before the master
	// directory is queried.
	URL peerURL = getPeerURL(url);
	boolean master = false;

	INaviValue masterDirectory = _getMasterDirectoryInfo(url);
	if (masterDirectory != null) {
	    INaviObject masterNodeInfo = null;
	    masterNodeInfo = masterDirectory.getAsObject();

	    if (null != masterNodeInfo
		    && null != masterNodeInfo.getPropertyByName("IPAddress")) {
		String masterIP = masterNodeInfo.getPropertyByName("IPAddress")
			.getValue().getAsString();
		String ip = CIMAPI.decodeIPv6Host(url.getHost());
		String peerIP = null;
		if (null != peerURL) {
		    peerIP = CIMAPI.decodeIPv6Host(peerURL.getHost());
		}

		// The master's IPAddress string is compared exactly with the decoded host of this URL and
		// then with the peer's host. Either match makes the result true, so both nodes of a pair
		// report themselves as master. A null or missing master entry leaves the result false.
		if (null != ip && masterIP.equals(ip)) {
		    master = true;
		} else if (null != peerIP && masterIP.equals(peerIP)) {
		    master = true;
		}
	    }
	}

	return master;
    }
    
    /**
     * Any exception, including the one raised by a null url, is reported as false rather than
     * thrown.
     */
    public static boolean isSecurityInitialized(URL url) {
	try
	{
	    return NaviSecurityInfoUtil.isSecurityInitialized(true, url.toString());
	}
	catch(Exception ignoredException)
	{
	    return false;
	}
    }

    public static INaviValue destroyDiretoryInformation(URL url)
	    throws Exception {
	return _destroyDirectoryHelper(url);
    }

    /**
     * Calls modifyDirectory on the first NaviDir_WriteService instance, asking it to remove this
     * URL's own decoded host from the domain named by the current domain ID.
     */
    private static INaviValue _destroyDirectoryHelper(URL url)
	    throws Exception {

	INaviAPI api = CIMAPI.getInstance();
	INaviValue[] writeServiceObjectValue = null;
	INaviObject writeServiceObject = null;
	String namespace = url.toString();
	writeServiceObjectValue = api.enumerateInstances(
		"NaviDir_WriteService", null, new String[] { namespace });

	if (null != writeServiceObjectValue) {
	    writeServiceObject = writeServiceObjectValue[0].getAsObject();
	} else {
	    throw new Exception("Error retreiving write service.");
	}

	INaviValue value = null;
	// The domain ID is fetched before the call because modifyDirectory takes it as a parameter. If
	// it cannot be read, getDomainID throws and no change is sent.
	String domainID = getDomainID(url);

	ParamArrayList paramArrayList = new ParamArrayList();

	// The address is passed as a one-element string array, as the "string" type tag declares.
	Param IPToRemove = new Param("ipAddressToRemove", new Value[] { new Value(
		CIMAPI.decodeIPv6Host(url.getHost())) }, "string");
	Param domainIDParam = new Param("domainID", domainID);
	Param[] destroyDirectoryParams = { IPToRemove,
		domainIDParam };
	value = api.executeMethod(namespace, writeServiceObject
		.getInstanceName(), "modifyDirectory", destroyDirectoryParams,
		paramArrayList);

	return value;
    }

    /**
     * Returns the domainID of the first NaviDir_DomainInfo instance. If the API instance is null
     * or no instance comes back, it throws.
     */
    public static String getDomainID(URL url) throws Exception {
	if (null == url) {
	    throw new Exception("Invalid IP Address and Port Pair.");
	}
	INaviAPI api = CIMAPI.getInstance();
	String namespace = url.toString();
	String[] namespaces = new String[1];
	namespaces[0] = namespace;

	INaviValue[] domainInfo = null;
	INaviObject[] naviObjectsDomainInfo = null; // domainID

	if (null != api) {
	    domainInfo = api
		    .enumerateInstances("NaviDir_DomainInfo", null, namespaces);
	    naviObjectsDomainInfo = CIMAPI.NaviValuesToNaviObjects(domainInfo);
	}
	if (null != naviObjectsDomainInfo && naviObjectsDomainInfo.length > 0) {
	    return naviObjectsDomainInfo[0].getPropertyByName("domainID")
		    .getValue().getAsString();
	} else {
	    throw new Exception("Error retreiving Domain ID");
	}
    }

    /**
     * Pull is supported when the version returned by getCimomVersion is 6.16 or later. For
     * example, "6.20" and "7.0" pass and "6.15" fails. That getCimomVersion comes from the
     * imported clariionservices.domainMgmt Cimom, not from the empty Cimom class in cimomManager.
     * Any exception, including one from a null url, yields false.
     */
    public static boolean isPullSupported(URL url)
    {
	int supportedMajorVersion = 6;
	int supportedMinorVersion = 16;
	boolean isPullSupported;
	
	isPullSupported = false;
	
	String namespace = null;
	
	try
	{
	    namespace = url.toString();
	    isPullSupported = _isVersionValid(
		    Cimom.getCimomVersion(namespace), 
		    supportedMajorVersion, supportedMinorVersion);
	}
	catch (Exception ignoredException)
	{
	}
	
	return isPullSupported;
    }

    /**
     * A NaviCA_LDAPFeature instance in the URL's namespace settles the answer at once. Only when
     * it is absent does the slower provider-version check run against the decoded host.
     */
    public static boolean isLDAPSupported(URL url)
    {
	if (null != DomainUtilities.getLDAPFeature(url))
	    return true;
	else if (isProviderVersionValidForLDAP(CIMAPI.decodeIPv6Host(url
		.getHost())))
	    return true;
	else
	    return false;
    }

    public static boolean isLDAPSupported(ICimomCluster cluster)
    {
	INaviObject ldapNaviObject = DomainUtilities.getLDAPFeature(cluster);

	// The first cimom's host is read before the feature check. getAllCimoms must therefore return
	// at least one element even when the feature is present.
	String ipAddress = cluster.getAllCimoms()[0].getHost();
	if (null != ldapNaviObject)
	    return true;
	else if (isProviderVersionValidForLDAP(ipAddress))
	    return true;
	else
	    return false;
    }

    /**
     * Walks every NaviDir_SystemInfo instance and its nodes. The first node whose IPAddress
     * matches the address, as judged by NetUtil.areIPAddressesEqual, leads to that system's
     * providers. The first provider named SecurityProvider then decides the result: version 6.24
     * or later returns true, and anything lower returns false. If a matching system has no such
     * provider, the search goes on.
     */
    public static boolean isProviderVersionValidForLDAP(String ipAddress)
    {
	INaviAPI api = CIMAPI.getInstance();
	INaviObject[] naviNodeInfoObjectsPerSystem = null;

	String providerName = "SecurityProvider";
	int supportedMajorVersion = 6;
	int supportedMinorVersion = 24;

	INaviValue[] systemInfo = api.enumerateInstances("NaviDir_SystemInfo",
		null);

	if (null != systemInfo)
	{
	    INaviObject[] naviObjectsSystem = CIMAPI
		    .NaviValuesToNaviObjects(systemInfo);
	    if (null != naviObjectsSystem && naviObjectsSystem.length > 0)
	    {
		for (int i = 0; i < naviObjectsSystem.length; i++)
		{
		    naviNodeInfoObjectsPerSystem = CIMAPI
			    .NaviValuesToNaviObjects(naviObjectsSystem[i]
				    .associators("NaviDir_SystemHasNode",
					    "NaviDir_NodeInfo", null));
		    // An exception while reading one system's nodes or providers is logged and skips only
		    // that system; the outer loop continues with the next.
		    try
		    {
			for (int j = 0; j < naviNodeInfoObjectsPerSystem.length; j++)
			{
			    if (NetUtil
				    .areIPAddressesEqual(
					    ipAddress,
					    naviNodeInfoObjectsPerSystem[j]
						    .getPropertyByName(
							    "IPAddress")
						    .getValue().getAsString()))
			    {
				INaviObject[] naviProviderInfo = CIMAPI
					.NaviValuesToNaviObjects(naviObjectsSystem[i]
						.associators(
							"NaviDir_SystemHasProvider",
							"NaviDir_ProviderInfo",
							null));
				for (int k = 0; k < naviProviderInfo.length; k++)
				{
				    if (providerName
					    .equals(naviProviderInfo[k]
						    .getPropertyByName("Name")
						    .getValue().getAsString()))
				    {
					String versionString = naviProviderInfo[k]
						.getPropertyByName("Version")
						.getValue().getAsString();
					if (_isVersionValid(versionString,
						supportedMajorVersion,
						supportedMinorVersion))
					    return true;
					else
					    return false;
				    }

				}
			    }
			}
		    }
		    catch (Exception e)
		    {
			JNfxLog.ERROR(e.getMessage(),
				"isProviderVersionValidForLDAP::DomainUtilities");
		    }
		}
	    }
	}
	return false;
    }

    /**
     * @param cluster
     * @return NaviObject of type NaviCA_LDAPFeature
     */
    public static INaviObject getLDAPFeature(ICimomCluster cluster)
    {
	INaviObject naviObjectLDAPFeature = null;
	INaviAPI api = CIMAPI.getInstance();
	INaviValue[] naviLDAPFeatureValue = null;

	try
	{
	    naviLDAPFeatureValue = api.enumerateInstances(
		    "NaviCA_LDAPFeature", null, cluster);
	}
	catch (Exception e)
	{
	    JNfxLog.ERROR(e.getMessage(),
		    "getLDAPFeature::DomainUtilities");
	}

	if (null != naviLDAPFeatureValue)
	{
	    INaviObject[] naviLDAPFeatureObject = CIMAPI
		    .NaviValuesToNaviObjects(naviLDAPFeatureValue);
	    if (null != naviLDAPFeatureObject && naviLDAPFeatureObject.length > 0)
	    {
		naviObjectLDAPFeature = naviLDAPFeatureObject[0];
	    }
	}

	// Error out if we have not found the LDAP Feature.
	if (null == naviObjectLDAPFeature)
	    JNfxLog
		    .ERROR("Could not get NaviCA_LDAPFeature object",
			    "getLDAPFeature::DomainUtilities");
	return naviObjectLDAPFeature;
    }

    /**
     * @param url
     * @return NaviObject of type NaviCA_LDAPFeature
     */
    public static INaviObject getLDAPFeature(URL url)
    {
	INaviObject naviObjectLDAPFeature = null;
	INaviAPI api = CIMAPI.getInstance();
	INaviValue[] naviLDAPFeatureValue = null;

	try
	{
	    naviLDAPFeatureValue = api.enumerateInstances(
		    "NaviCA_LDAPFeature", null, new String[] { url.toString() });
	}
	catch (Exception e)
	{
	    JNfxLog.ERROR(e.getMessage(),
		    "getLDAPFeature::DomainUtilities");
	}

	if (null != naviLDAPFeatureValue)
	{
	    INaviObject[] naviLDAPFeatureObject = CIMAPI
		    .NaviValuesToNaviObjects(naviLDAPFeatureValue);
	    if (null != naviLDAPFeatureObject && naviLDAPFeatureObject.length > 0)
	    {
		naviObjectLDAPFeature = naviLDAPFeatureObject[0];
	    }
	}

	// Error out if we have not found the LDAP Feature.
	if (null == naviObjectLDAPFeature)
	    JNfxLog
		    .ERROR("Could not get NaviCA_LDAPFeature object",
			    "getLDAPFeature::DomainUtilities");
	return naviObjectLDAPFeature;
    }

    /**
     * Compares only the first two dot-separated tokens as integers, so "6.24.1" counts as 6.24. A
     * null string, a single token such as "6", or a non-numeric token such as "6.x" throws inside
     * the try block, is logged, and yields false.
     */
    private static boolean _isVersionValid(String actualVersion,
	    int supportedMajorVersion, int supportedMinorVersion)
    {
	boolean isValid = false;
	
	try
	{
	    StringTokenizer versionTokens = new StringTokenizer(actualVersion,
		    ".");
	    int major = Integer.parseInt(versionTokens.nextToken());
	    int minor = Integer.parseInt(versionTokens.nextToken());
	    // With a 6.24 minimum: 7.0 passes on the major number, 6.30 passes on the minor number,
	    // and 6.9 fails because 9 is less than 24.
	    if ((major > supportedMajorVersion)
		    || (major == supportedMajorVersion && minor >= supportedMinorVersion))
	    {
		isValid = true;
	    }
	}
	catch (Exception e)
	{
	    JNfxLog.ERROR(e.getMessage(),
		    "_isVersionCorrect::DomainUtilities");
	}

	return isValid;
    }

    /**
     * Don't use, as of yet untested.
     */
    public static boolean unitTest()
    {
	int port = 443;
	String ip = "10.14.80.137";
	String username = "a";
	String password = "a";
	URL url = null;

	try
	{
	    System.out.println("DomainUtilities Unit Test");
	    try
	    {
		url = DomainUtilities.generateURL(ip, port);
	    }
	    catch (MalformedURLException mue)
	    {
		System.out
			.println("DomainUtilities.unitTest() - Unable to generate URL: "
				+ mue.getMessage());
	    }
	    // If generateURL failed, url is still null here, so login throws and the outer catch
	    // returns false.
	    if (!DomainUtilities
		    .login(
			    url,
			    new NaviUserCredential(
				    username,
				    password.toCharArray(),
				    IFxCredential.UserScope.GLOBAL,
				    IFxCredential.AuthenticationType.LOCAL_AUTHENTICATION))) {
		System.out.println("DomainUtilities.unitTest() - Unable to"
			+ " login: IP: " + ip + "Port: " + port + "username: "
			+ username + "scope: "
			+ IFxCredential.UserScope.GLOBAL.getValue());
		return false;
	    }
	    System.out
		    .println("DomainUtilities - successfully logged in to Node");
	    if (!DomainUtilities.isPullSupported(url))
	    {
		System.out
			.println("Domain Utilities - Pull Cimom from Domain NOT supported");
		return true;
	    }
	    System.out
		    .println("DomainUtilities - Pull Cimom from Domain is supported");
	    if (!DomainUtilities.isMaster(url))
	    {
		System.out
			.println("DomainUtilities - Aray is not a Master");
		return true;
	    }
	    System.out.println("DomainUtilities - Array is a Master");
	    // The directory is destroyed only when this master is the domain's single node.
	    if (DomainUtilities.getNumberOfNodesInDomain(url) != 1)
	    {
		System.out
			.println("DomainUtilities - Array is master of multi-System Domain, can't destroy directory info");
		return true;
	    }
	    INaviValue value = DomainUtilities
		    .destroyDiretoryInformation(url);
	    // Success requires a non-null, non-atomic result whose success property is true. An atomic
	    // result counts as an error.
	    if ((value != null)
		    && (!value.getType().isAtomic() && value.getAsObject()
			    .getPropertyByName("success").getValue()
			    .getAsBool()))
	    {
		System.out
			.println("DomainUtilities - Success destroying directory info");
		return true;
	    }
	    System.out
		    .println("DomainUtilities - Error destroying directory info");
	    return false;

	}
	catch (Exception e)
	{
	    System.out.println("DomainUtilities.unitTest - Exception Thrown"
		    + e.getMessage());
	    return false;
	}
    }

    /**
     * Returns null when no EV_SubSystem instance exists or when the first one is null. A null url
     * throws.
     */
    public static INaviObject getSubsystem(URL url) throws Exception,
	    MalformedURLException
    {
	if (null == url)
	{
	    throw new Exception("Invalid IP Address and Port Pair.");
	}
	INaviAPI api = CIMAPI.getInstance();
	INaviObject[] naviObjectsSubSystems = null;
	INaviObject localSubSystem = null;

	String namespace = url.toString();

	String[] namespaces = new String[1];
	namespaces[0] = namespace;
	INaviValue[] naviLocalSubSystemValue = api.enumerateInstances(
		"EV_SubSystem", null, namespaces);

	if (naviLocalSubSystemValue == null)
	    return null;

	naviObjectsSubSystems = CIMAPI
		.NaviValuesToNaviObjects(naviLocalSubSystemValue);

	if (naviObjectsSubSystems == null || naviObjectsSubSystems.length == 0
		|| naviObjectsSubSystems[0] == null)
        {
	    return null;
        }

	// defaults to the first subsystem unless one has a host connection
	// matching the local IP
	localSubSystem = naviObjectsSubSystems[0];
	for (int i = 0; i < naviObjectsSubSystems.length; i++)
	{
	    INaviObject[] naviHostConnections = null;

	    String subSystemHostConnection = "EV_HasHostConnection";
	    String connectedElements = "";
	    String[] properties = { "HostName", "DeviceName",
		    "HostIP" };

	    // Host connections are fetched per subsystem with only HostName, DeviceName and HostIP
	    // requested, scoped to the same namespace. The empty string is passed as the result-class
	    // argument.
	    naviHostConnections = CIMAPI.NaviValuesToNaviObjects(naviObjectsSubSystems[i]
		    .associators(subSystemHostConnection, connectedElements,
			    properties, namespaces[0]));

	    for (int j = 0; j < naviHostConnections.length; j++)
	    {
		// The URL host is decoded on each pass and compared case-insensitively, so an IPv6 address
		// written in different letter case still matches.
		String hostIP = naviHostConnections[j].getPropertyValueByName(
			"HostIP");
		String localIP = CIMAPI.decodeIPv6Host(url.getHost());

		if ((null != localIP)
			&& (0 == localIP.compareToIgnoreCase(hostIP)))
		{
		    localSubSystem = naviObjectsSubSystems[i];
		    // The break leaves only the inner loop, so the outer loop keeps scanning. If
		    // subsystems S1 and S2 both match, S2 is returned: the last match wins.
		    break;
		}
	    }
	}
	return localSubSystem;
    }
}
