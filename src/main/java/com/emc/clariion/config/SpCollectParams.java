/*
 * Holds one capture profile for an array with two SPs: SP A and SP B addresses with ports, CLI
 * executable paths, a comms mode, wait timings, an output path and a nested credential set whose
 * password is kept encrypted. Defaults come from CAP_Settings when an instance is built. Values
 * then arrive through setters, the convenience constructor or populate(), which reads a
 * CaptureParams XML element that toElement() writes back in the same shape. getAuthenticator()
 * lazily chooses a comms factory through getCommsFactory() and caches the factory and
 * authenticator on the instance; clean() drops only the authenticator. Addresses are split into
 * host and port on input and joined again, with brackets for IPv6, for display and XML, while
 * isUnknown() makes "Unknown", "Default", null and empty read back as "".
 */
package com.emc.clariion.config;

import com.emc.clariion.arrayComms.ICommsAuthenticator;
import com.emc.clariion.arrayComms.ICommsFactory;
import com.emc.clariion.arrayComms.classicCli.ClassicCli;
import com.emc.clariion.arrayComms.secureCli.secureCli;
import com.emc.navisphere.service.svcframework.utility.DesEncrypter;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.utils;

import java.io.File;
import java.security.InvalidParameterException;
import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Cloneable, but clone() goes through the copy constructor, so every copy gets its own Credentials
 * object and empty comms caches.
 */
public class SpCollectParams implements Cloneable {

	/**
	 * Loaded by name in _getCIMOMCliFactory; the authenticated class is chosen when its argument
	 * is true, and getCommsFactory and _getDefaultFactory both pass true.
	 */
	public final static String CIMOM_AUTH_FACTORY = "com.emc.clariion.arrayComms.cimapi.CimomAuthenticatedCli";
	public final static String CIMOM_FACTORY = "com.emc.clariion.arrayComms.cimapi.CimomCli";
	
	public final static String LOCAL_SCOPE = "Local";
	public final static String GLOBAL_SCOPE = "Global";
	public final static String SPCOLLECT_PARAMS_DEFN = "CaptureParams";
	public final static String DEFAULT_PROFILE = "Default";
	public final static String UNKNOWN_PROFILE = "Unknown";
	
	// comms modes of a profile
	public final static int SELECT_DEFAULT = 0;
	public final static int SELECT_SECURE = 1;
	public final static int SELECT_CIMOM = 2;
	public final static int SELECT_CLASSIC = 3;
	
	// default comms modes returned by CAP_Settings.getDefaultMode()
	public final static int DEFAULT_SECURE = 0;
	/**
	 * These numbers are a separate set from the SELECT_* modes: DEFAULT_CIMOM is 1 while
	 * SELECT_CIMOM is 2, so the two must not be compared with each other.
	 */
	public final static int DEFAULT_CIMOM = 1;
	public final static int DEFAULT_CLASSIC = 2;
	
	/**
	 * 443 is the port each SP starts with, and the fallback _setIPAndPort uses when an address has
	 * no port and the SP's port is empty.
	 */
	private final static String DEFAULT_SECURED_PORT_443 ="443";
	private final static String DEFAULT_SECURED_PORT_2163 ="2163";
	private final static String DEFAULT_SECURED_PORT_9999 ="9999";
	
	private final static String DEFAULT_UNSECURED_PORT_80 ="80";
	private final static String DEFAULT_UNSECURED_PORT_2162 ="2162";
	private final static String DEFAULT_UNSECURED_PORT_9999 ="9999";
	

	/**
	 * The two lists are parallel: index i of one pairs with index i of the other, so 443 pairs
	 * with 80 and 2163 with 2162. getSecurePort and getUnsecurePort depend on that order, so
	 * entries must be added in pairs.
	 */
	private final static ArrayList<String> securePortList= new ArrayList<String>();
	private final static ArrayList<String> unsecurePortList = new ArrayList<String>();
	 
	static{
		//port for HTTPS
		securePortList.add("443");		
		securePortList.add("2163");
		
		//port for HTTP
		unsecurePortList.add("80");
		unsecurePortList.add("2162");	
	}
		
	/**
	 * Returns the shared static list itself, not a copy, so a caller's change affects every
	 * instance and the port pairing.
	 */
	public static ArrayList<String> getSecurePortList() {
		return securePortList;
	}

	public static ArrayList<String> getUnSecurePortList() {
		return unsecurePortList;
	}

	/**
	 * XML element names; populate and toElement must use the same names for a profile to survive a
	 * save and load.
	 */
	private final static String SPCOLLECT_PARAMS_NAME = "name";
	private final static String SPCOLLECT_DOMAIN_PASSWORD = "domainPassword";
	private final static String SPCOLLECT_DOMAIN_USERNAME = "domainUsername";
	private final static String SPCOLLECT_PARAMS_NAVICLIPATH = "navicliPath";
	private final static String SPCOLLECT_SCOPE = "scope";
	private final static String SPCOLLECT_COMMS_MODE = "commsMode";
	private final static String SPCOLLECT_PARAMS_SECURECLIPATH = "securecliPath";
	private final static String SPCOLLECT_TRY_NOT_LOGGED_IN = "tryNotLoggedIn";
	private final static String SPCOLLECT_USE_STORED_SECURITY = "useStoredSecurity";
	
	private final static String SPCOLLECT_PARAMS_CHECK_INTERVAL = "checkInterval";
	private final static String SPCOLLECT_PARAMS_ENABLE_TOTAL_TIMEOUT_WAIT = "enableTotalTimeoutWait";
	private final static String SPCOLLECT_PARAMS_MAX_NO_PROGRESS_WAIT = "maxNoProgressWait";
	private final static String SPCOLLECT_PARAMS_OUTPUTPATH = "outputPath";
	private final static String SPCOLLECT_PARAMS_SPA_IP = "spAIp";
	private final static String SPCOLLECT_PARAMS_SPB_IP = "spBIp";
	private final static String SPCOLLECT_PARAMS_TOTAL_TIMEOUT_WAIT = "totalTimeOutWait";

	//--------------------------------------------------------------
	static public class Credentials {
		/**
		 * Holds the text produced by _encrypter.encrypt, never the plain password;
		 * getDomainPassword decrypts it on each read.
		 */
		private String _domainPassword;
		private String _domainUsername;
		private String _scope;
		private boolean _tryNotLoggedIn;
		/**
		 * Every Credentials builds its own encrypter from the same fixed passphrase, so encrypted
		 * text copied from another instance still decrypts here.
		 */
		private DesEncrypter _encrypter = new DesEncrypter("PLACEHOLDER_PASSPHRASE");
		
		public Credentials (){
			_domainPassword = "";
			_domainUsername = "";
			_scope = GLOBAL_SCOPE;
			_tryNotLoggedIn = false;
		}
		
		/**
		 * Reads the source fields directly rather than through the getters, so an "Unknown"
		 * username stays as stored instead of becoming "".
		 */
		public Credentials (Credentials source){
			// stored values are copied as they are, the password stays encrypted
			_domainPassword = source._domainPassword;
			_domainUsername = source._domainUsername;
			_scope = source.getScope();
			_tryNotLoggedIn = source.getTryNotLoggedIn();
		}
		
		/**
		 * Goes through the getters and setters, so the password is decrypted and encrypted again
		 * and an unknown username is normalised; tryNotLoggedIn is reset to false, not copied.
		 */
		public void copyCredentialsFrom (Credentials src) {
			setDomainUsername( src.getDomainUsername() );
			setDomainPassword( src.getDomainPassword() );
			setScope( src.getScope() );
			setTryNotLoggedIn( false );
		}
		
		/**
		 * equalsParams compares also the PW
		 * 
		 * @param p params
		 * @return true if all 4 params are equals, false otherwise
		 */
		public boolean equalsParams(Credentials p) {
			// Usernames must both be non-null and equal. The password is compared only when the
			// username is non-empty, so two sets without a user match whatever password they
			// store. Any exception, such as p being null, gives false.
			try {
				if (!isTheSame(getDomainUsername(), p.getDomainUsername()))return false;
				if (getDomainUsername().length() > 0 && !getDomainPassword().equals(p.getDomainPassword())) return false;
				if (!_scope.equals(p.getScope()))return false;
				if (_tryNotLoggedIn != p.getTryNotLoggedIn())return false;
			}catch (Exception e) {
				return false;
			}
			return true;
		}

		public String getDomainPassword() {
			// An empty stored value, or a username stored as "Unknown", gives "" without
			// decrypting; a null result from decrypt also becomes "".
			if (_domainPassword == null || _domainPassword.length() == 0 || _domainUsername.equalsIgnoreCase(SpCollectParams.UNKNOWN_PROFILE)) return "";
			String retVal = _encrypter.decrypt(_domainPassword);
			if (retVal == null)retVal = "";
			return retVal;
		}

		public String getDomainUsername() {
			// setDomainUsername stores "Unknown" for any unknown input, and that value is reported
			// here as "".
			if (isUnknown(_domainUsername))return "";
			return _domainUsername;
		}

		public String getScope() {
			return _scope;
		}

		public boolean getTryNotLoggedIn() {
			return _tryNotLoggedIn;
		}

		public void setDomainPassword(String domainPassword) {
			// A password given as "Default" or "Unknown", in any case, is treated as no password
			// and stored as the encrypted empty string.
			if (isUnknown(domainPassword))domainPassword = "";
			_domainPassword = _encrypter.encrypt(domainPassword);
		}

		public void setDomainUsername(String domainUsername) {
			// Stores the "Unknown" marker rather than "", which lets getDomainPassword recognise a
			// profile without a user and return "".
			if (isUnknown(domainUsername))domainUsername = UNKNOWN_PROFILE;
			_domainUsername = domainUsername;
		}

		public void setScope(String scope) {
			_scope = scope;
		}

		public void setTryNotLoggedIn(boolean tryNotLoggedIn) {
			_tryNotLoggedIn = tryNotLoggedIn;
		}
	}
	//--------------------------------------------------------------

	private String _name = UNKNOWN_PROFILE;
	/**
	 * The initialisers read CAP_Settings each time an instance is built, so a new profile takes
	 * the current settings; the copy constructor then overwrites them.
	 */
	private String _naviCliPath = CAP_Settings.getNaviCliPath();
	private String _secureCliPath = CAP_Settings.getSecureCliPath();
	private int _commsMode = SELECT_DEFAULT ;
	
    private long _checkInterval = CAP_Settings.getSpCollectDefaultCheckInterval();
	private boolean _enableTotalTimeoutWait = CAP_Settings.isTotalTimeoutWaitEnabled();
	private long _maxNoProgressWait = CAP_Settings.getSpCollectMaxProgressWait();
	private String _outputPath = CAP_Settings.getArchivePath();
	/**
	 * Both SP addresses start as "Unknown", which the public getters report as "".
	 */
	private String _spAIp = SpCollectParams.UNKNOWN_PROFILE;
	private String _spBIp = SpCollectParams.UNKNOWN_PROFILE;
	/**
	 * Ports start at 443 and change only through an address that carries a port,
	 * setSpAPort/setSpBPort or resetPorts.
	 */
	private String _spAPort = DEFAULT_SECURED_PORT_443;
	private String _spBPort = DEFAULT_SECURED_PORT_443;
	private long _totalTimeOutWait = CAP_Settings.getSpCollectTotalWait();

	/**
	 * Selects which SP's address and port fields the private address helpers read or write.
	 */
	private enum SPID {SPA,SPB};
	private Credentials _credentials = new Credentials();
	/**
	 * Lazy caches filled by getAuthenticator and getCommsFactory; the copy constructor does not
	 * copy them, so a copy builds its own.
	 */
	private ICommsAuthenticator _authenticator = null;
	private ICommsFactory _factory = null;
	private boolean _isHCK = false;
	//--------------------------------------------------------------
	/**
	 * default constructor
	 */
	public SpCollectParams() {
		super();
	}
	/**
	 * explicit copy constructor
	 * 
	 * @param params source
	 */
	public SpCollectParams(SpCollectParams params) {
		super();
		// Every string field of the source must be non-null, because new String(null) throws a
		// NullPointerException; the credentials are copied into a new Credentials object.
		_name = new String(params._name);
		_credentials = new Credentials(params._credentials);
		_naviCliPath = new String(params._naviCliPath);
		_secureCliPath = new String(params._secureCliPath);
		_commsMode = params._commsMode;
		_checkInterval = params._checkInterval;
		_enableTotalTimeoutWait = params._enableTotalTimeoutWait;
		_maxNoProgressWait = params._maxNoProgressWait;
		_outputPath = new String(params._outputPath);
		_spAIp = new String(params._spAIp);
		_spBIp = new String(params._spBIp);
		_isHCK = params._isHCK;
		_spAPort = new String(params._spAPort);
		_spBPort = new String(params._spBPort);
		_totalTimeOutWait = params._totalTimeOutWait;
	}
	
	/**
	 * convenience constructor
	 * @param navicliPath
	 * @param spAIp
	 * @param spBIp
	 * @param maxNoProgressWait
	 * @param totalWait
	 */
	public SpCollectParams( String navicliPath, String spAIp, String spBIp
			, long checkInterval , long maxNoProgressWait, boolean enableTotalTimeoutWait, long totalWait) {
		// Starts from the defaults. Each timing value replaces its default only when strictly
		// larger: with a default check interval of 30, passing 10 keeps 30. An address is applied
		// only when utils.isValidAddress accepts it, an empty navicliPath keeps the settings path,
		// and a null navicliPath throws.
		this();
		if (checkInterval > CAP_Settings.getSpCollectDefaultCheckInterval())_checkInterval = checkInterval;
		_enableTotalTimeoutWait = enableTotalTimeoutWait;
		if (maxNoProgressWait > CAP_Settings.getSpCollectMaxProgressWait())_maxNoProgressWait = maxNoProgressWait;
		if (navicliPath.length() > 0) _naviCliPath = navicliPath;
		if (utils.isValidAddress(spAIp)) _setIPAndPort(spAIp, SPID.SPA);
		if (utils.isValidAddress(spBIp)) _setIPAndPort(spBIp, SPID.SPB);
		if (totalWait > CAP_Settings.getSpCollectTotalWait() )_totalTimeOutWait = totalWait;
	}
	
	@Override
	public Object clone()  {
		return new SpCollectParams(this);
	}
	
	/**
	 * equalsParams compares all the parameters
	 * 
	 * @param p compare with
	 * @return true if all of params are equal, false otherwise
	 */
	public boolean equalsParams(SpCollectParams p) {
		try {
			// Names must both be non-null and equal. Credentials are compared only when the
			// objects differ, and a CLI path is compared only in the mode that uses it, so default
			// and CIMOM profiles ignore both paths. Ports are compared through the getters, so
			// "Unknown" and "" count as equal. Any exception, such as p being null, prints a
			// message and gives false.
			if (!isTheSame(getName(), p.getName()))return false;
			if (_credentials != p._credentials && !_credentials.equalsParams(p._credentials)) return false;
			if (_commsMode != p._commsMode)return false;
			switch (_commsMode) {
			case SELECT_CLASSIC:
				if (!_naviCliPath.equals(p.getNavicliPath()))return false;
				break;
			case SELECT_SECURE:
				if (!_secureCliPath.equals(p.getSecureCliPath()))return false;
				break;
			}
			if (!_outputPath.equals(p.getOutputPath()))return false;
			if (!isTheSame(getSpAIp(), p.getSpAIp()))return false;
			if (!isTheSame(getSpBIp(), p.getSpBIp()))return false;
			if (!isTheSame(getSpAPort(), p.getSpAPort()))return false;
			if (!isTheSame(getSpBPort(), p.getSpBPort()))return false;
			if (_checkInterval != p.getCheckInterval()) return false;
			if (_maxNoProgressWait != p.getMaxNoProgressWait()) return false;
			if (_totalTimeOutWait != p.getTotalTimeOutWait()) return false;
			if(_enableTotalTimeoutWait != p.isEnableTotalTimeoutWait())return false;
		} catch (Exception e) {
			System.err.println("Error in params comparison: returning false");
			return false;
		}
		return true;
	}

	public void copyCredentialsFrom (Credentials src) {
		_credentials.copyCredentialsFrom( src );
	}
	
	public void copyCredentialsFrom (SpCollectParams src) {
		copyCredentialsFrom(src._credentials);
	}
	
	/**
	 * Synchronized so that concurrent callers share one factory and one authenticator. Uses SP A's
	 * address, or SP B's when A is unknown. If getCommsFactory throws because no factory can be
	 * built, both caches stay null and the exception reaches the caller.
	 */
	public synchronized ICommsAuthenticator getAuthenticator() {
		if (_authenticator == null) {
			if (_factory == null) {
				String ip = getSpAIp();
				if (ip == null || ip.length() == 0) ip = getSpBIp();
				_factory = getCommsFactory(ip);
			}
			_authenticator = _factory.getAuthenticator(this);
		}
		return _authenticator;
	}

	public int getCommsMode() {
		return _commsMode;
	}
	
	/**
	 * retorna el factory asociado a este array
	 * 
	 * @param ip instance ip to check
	 * @return instance of the ICommsFactory
	 * @throws InvalidParameterException thrown if no proper Factory is found
	 */ 
	public ICommsFactory getCommsFactory( String ip) throws InvalidParameterException {
		// The profile's own comms mode chooses the factory only when ip belongs to this array;
		// otherwise the CAP_Settings default mode does. Example: a fresh profile has no addresses,
		// getAuthenticator passes "", _ipBelongsToArray returns false, and the default factory is
		// used. The result also replaces the cached _factory, while the cached authenticator is
		// left as it is.
		if (_ipBelongsToArray(ip)) {
			switch (getCommsMode()) {
			case SpCollectParams.SELECT_DEFAULT:
				_factory = _getDefaultFactory();
				break;
			case SpCollectParams.SELECT_SECURE:
				_factory = _getSecureCliFactory();
				break;
			case SpCollectParams.SELECT_CIMOM:
				_factory = _getCIMOMCliFactory(true);
				break;
			case SpCollectParams.SELECT_CLASSIC:
				_factory = _getClassicCliFactory();
				break;
			}
		} else {
			_factory = _getDefaultFactory();
		}
		// A null from any builder, such as a missing executable or a class that cannot be loaded,
		// becomes this exception.
		if ( _factory == null ) 
			throw new InvalidParameterException("No valid CLI executable");
		return _factory;
	}
	
	/**
	 * Only the secure and classic modes use an executable path; the default and CIMOM modes give
	 * "".
	 */
	public String getPathForMode () {
		switch (getCommsMode() ) {
		case SELECT_SECURE:
			return _secureCliPath;
		case SELECT_CLASSIC:
			return _naviCliPath;
		}
		return "";
	}

	
	public long getCheckInterval() {
		return _checkInterval;
	}
	
	public Credentials getCredentials () {
		// A copy, so changes a caller makes do not reach this profile; the password is copied in
		// its encrypted form.
		return new Credentials (_credentials); // returns a copy
	}

	public long getMaxNoProgressWait() {
		return _maxNoProgressWait;
	}
	
	public long getTotalTimeOutWait() {
		return _totalTimeOutWait;
	}
	
	public String getName() {
		return _name;
	}
	public String getNavicliPath() {
		return _naviCliPath;
	}
	public String getSecureCliPath() {
		return _secureCliPath;
	}
	public String getOutputPath() {
		return _outputPath;
	}
	public String getSpAIp() {
		// 'Unknown' values are returned as empty
		if ( isUnknown(_spAIp) )return "";
		return _spAIp;
	}
	public String getSpBIp() {
		// 'Unknown' values are returned as empty
		if ( isUnknown(_spBIp)) return "";
		return _spBIp;
	}
	/**
	 * Gets SPA IP with optional port appended. 
	 * port will be appended after ":"
	 * for IPv6, port will be appended as e.g. on [2012::800f]:443 
	 * @return SPA IP address
	 */
	public String getSpAIpWithPort() {
		return _getIPAndPort(SPID.SPA);
	}
	/**
	 * Gets SPB IP with optional port appended. 
	 * port will be appended after ":"
	 * for IPv6, port will be appended as e.g. on [2012::800f]:443
	 * @return SPB IP address
	 */
	public String getSpBIpWithPort() {
		return _getIPAndPort(SPID.SPB);
	} 
	public String getSpAPort(){
		// An unknown port, including the "" that setSpAPort(null) stores, is reported as "".
		if ( isUnknown(_spAPort)) return "";
		return _spAPort;
	}
	public String getSpBPort(){
		if ( isUnknown(_spBPort)) return "";
		return _spBPort;
	}
	/**
	 * Gets SP A IP address, a port will be appended if applicable
	 * @return SP A IP address, with port
	 */
	public String getSPAipForDisplay(){
		String result = "";
		if (isShowSPAPort()){
			result = getSpAIpWithPort();
		}else{
			result = getSpAIp();
		}
		return result;
	}
		
	/**
	 * Gets SP B IP address, a port will be appended if applicable
	 * @return SP B IP address, with port
	 */
	public String getSPBipForDisplay(){
		String result = "";
		
		if (isShowSPBPort()){
			result = getSpBIpWithPort();
		}else{
			result = getSpBIp();
		}
		
		return result;
	}

	private boolean isShowSPAPort () {
		return _isShowPort(SPID.SPA);
	}

	private boolean isShowSPBPort () {
		return _isShowPort(SPID.SPB);
	}

	/**
	 * In CIMOM mode the port is always shown. In any other mode it is hidden only when it equals
	 * one of the secure ports, 443 or 2163, ignoring case. The port chosen inside the loop is the
	 * same on every pass.
	 */
	private boolean _isShowPort(SPID spid){
		boolean result=true;
		String port;
		
		int mode=getCommsMode();
		if (mode == SELECT_CIMOM){
			//SELECT_CIMOM always shows the port
			return result;
		}
		
		ArrayList<String> securPorts = getSecurePortList();
		for (int i=0; i< securPorts.size(); i++){
			if (spid==SPID.SPA){
				port=_spAPort;
			}else{
				port=_spBPort;
			}
			if (port.equalsIgnoreCase(securPorts.get(i))){
				result=false;
				break;
			}
		}

		return result;
	}
	
	/**
	 * Compares ip, ignoring case, with the stored host without its port. SP A wins if both SPs
	 * share the address, and null or no match gives "".
	 */
	public String getPortForIP(String ip){
		if (ip!= null && ip.equalsIgnoreCase(_spAIp)){
			return getSpAPort();
		}
		else if (ip!= null && ip.equalsIgnoreCase(_spBIp)){
			return getSpBPort();
		}else{
			return "";
		}
	}
	
	/**
	 * <br>Description: Gets un-secured port of the given secured port.
	 * @param securePort
	 * @return
	 */
	public String getUnsecurePort(String securePort){
		// Looks the port up by position in the parallel lists: "2163" gives "2162" and "443" gives
		// "80", while a port not in the secure list, such as "9999", comes back unchanged.
		String item;
		
		for (int i=0; i< securePortList.size(); i++) {
			item=securePortList.get(i);
			if(item.equalsIgnoreCase(securePort)){
				return unsecurePortList.get(i);
			}
		}
		
		return securePort;
	}
	
	/**
	 * <br>Description: Getting secured port of the given un-secured port.
	 * @param unsecurePort
	 * @return
	 */
	public String getSecurePort(String unsecurePort){
		// Inverse of getUnsecurePort: "80" gives "443" and "2162" gives "2163"; any other value is
		// returned as it is.
		String item;
		
		for (int i=0; i< unsecurePortList.size(); i++) {
			item=unsecurePortList.get(i);
			if(item.equalsIgnoreCase(unsecurePort)){
				return securePortList.get(i);
			}
		}
		
		return unsecurePort;
	}
	
	/**
	 * @return SP A IP, or SP B IP if SP A IP is null or empty
	 */
	public String getSpIp() {
		// Uses SP A's address unless it is unknown, then falls back to SP B.
		String _spIp = getSpAIp();
		if (_spIp == null || _spIp.length() == 0) {
			_spIp = _spBIp;
		}
		return _spIp;
	}

	public String getDomainPassword() {
		return _credentials.getDomainPassword();
	}

	public String getDomainUsername() {
		return _credentials.getDomainUsername();
	}

	public String getScope() {
		return _credentials.getScope();
	}

	public boolean getTryNotLoggedIn() {
		return _credentials.getTryNotLoggedIn();
	}

	public boolean isEnableTotalTimeoutWait() {
		return _enableTotalTimeoutWait;
	}

	public boolean isInvalidName() {
		return isUnknown(_name);
	}


	public static boolean isUnknown( String value ) {
		// Null, empty, "Unknown" or "Default", ignoring case, all count as unknown; the same test
		// is applied to names, addresses, ports and usernames.
		return value == null || value.length() == 0 || value.equalsIgnoreCase(SpCollectParams.UNKNOWN_PROFILE)
			|| value.equalsIgnoreCase(SpCollectParams.DEFAULT_PROFILE) || value.equalsIgnoreCase(SpCollectParams.UNKNOWN_PROFILE);
	} 
	
	public void populate(org.w3c.dom.Node node) {
		// The cast runs before the checks, so a node that is not an Element throws
		// ClassCastException, while null or a wrongly named element throws
		// IllegalArgumentException.
		Element profile = (Element) node;

		if (node != null && node.getNodeName().equals(SPCOLLECT_PARAMS_DEFN) && node.getNodeType() == Node.ELEMENT_NODE) {

			NodeList children = profile.getChildNodes();
			// Each child element's text nodes go through the normal setters, so elements that are
			// absent leave their defaults and unknown names are ignored. If a child holds several
			// text nodes, each is applied in turn and the last one wins.
			for (int i = 0; i < children.getLength(); i++) {
				Node child = children.item(i);
				if (child.getNodeType() != Node.ELEMENT_NODE) {
					continue;
				}
				NodeList nodeValues = child.getChildNodes();
				String nodeName = child.getNodeName();
				// A parse error in one child, such as non-numeric checkInterval text, is swallowed
				// and only that child is skipped; later children are still read.
				try {
					for (int j = 0; j < nodeValues.getLength(); j++) {
						Node temp = nodeValues.item(j);
						if (temp.getNodeType() == Node.TEXT_NODE) {

							// Tested outside the else-if chain below; no other branch matches this
							// name, so the order does not matter.
							if(nodeName.equals(SPCOLLECT_PARAMS_NAME)){
								setName(temp.getNodeValue());
							}
							if (nodeName.equals(SPCOLLECT_DOMAIN_PASSWORD)) {
								setDomainPassword(temp.getNodeValue());
							} else if (nodeName.equals(SPCOLLECT_DOMAIN_USERNAME)) {
								setDomainUsername(temp.getNodeValue());
							} else if (nodeName.equals(SPCOLLECT_PARAMS_NAVICLIPATH)) {
								setNavicliPath(temp.getNodeValue());
							} else if (nodeName.equals(SPCOLLECT_SCOPE)) {
								setScope(temp.getNodeValue());
							} else if (nodeName.equals(SPCOLLECT_PARAMS_SECURECLIPATH)) {
								setSecureCliPath(temp.getNodeValue());
							} else if (nodeName.equals(SPCOLLECT_TRY_NOT_LOGGED_IN)) {
								// Any text other than "true", ignoring case, reads as false.
								boolean tryNotLoggedIn = temp.getNodeValue().equalsIgnoreCase("true");
								setTryNotLoggedIn(tryNotLoggedIn);
							} else if (nodeName.equals(SPCOLLECT_PARAMS_CHECK_INTERVAL)) {
								long checkInterval = Long.parseLong(temp.getNodeValue());
								setCheckInterval(checkInterval);
							} else if (nodeName.equals(SPCOLLECT_PARAMS_ENABLE_TOTAL_TIMEOUT_WAIT)) {
								boolean enableTotalTimeoutWait = temp.getNodeValue().equalsIgnoreCase("true");
								setEnableTotalTimeoutWait(enableTotalTimeoutWait);
							} else if (nodeName.equals(SPCOLLECT_PARAMS_MAX_NO_PROGRESS_WAIT)) {
								long maxNoProgressWait = Long.parseLong(temp.getNodeValue());
								setMaxNoProgressWait(maxNoProgressWait);
							} else if (nodeName.equals(SPCOLLECT_PARAMS_OUTPUTPATH)) {
								setOutputPath(temp.getNodeValue());
							} else if (nodeName.equals(SPCOLLECT_PARAMS_SPA_IP)) {
								// Goes through _setIPAndPort, so text that utils reports as having
								// a port also sets SP A's port.
								setSpAIp(temp.getNodeValue());
							} else if (nodeName.equals(SPCOLLECT_PARAMS_SPB_IP)) {
								setSpBIp(temp.getNodeValue());
							} else if (nodeName.equals(SPCOLLECT_PARAMS_TOTAL_TIMEOUT_WAIT)) {
								long totalTimeOutWait = Long.parseLong(temp.getNodeValue());
								setTotalTimeOutWait(totalTimeOutWait);
							} else if (nodeName.equals(SPCOLLECT_COMMS_MODE)) {
								// A number outside 0..3 is ignored by setCommsMode, and
								// non-numeric text throws and is swallowed.
								int mode = Integer.parseInt(temp.getNodeValue());
								setCommsMode(mode);
							}
						}
					}
				} catch (Exception e) {
				}
			}
		} else {
			throw new IllegalArgumentException("SpCollectParams is not a valid xml element");
		}

	}

	public void setCheckInterval(long checkInterval) {
		_checkInterval = checkInterval;
	}
	public void setCommsMode( int mode) {
		// Values outside SELECT_DEFAULT..SELECT_CLASSIC are dropped silently and the current mode
		// is kept.
		if (mode < SELECT_DEFAULT || mode > SELECT_CLASSIC)return;
		_commsMode = mode;
	}
	
	public void setEnableTotalTimeoutWait(boolean enableTotalTimeoutWait) {
		_enableTotalTimeoutWait = enableTotalTimeoutWait;
	}

	public void setMaxNoProgressWait(long maxNoProgressWait) {
		_maxNoProgressWait = maxNoProgressWait;
	}

	public void setName(String name) {
		// Null or empty keeps the previous name, so a name cannot be cleared once it is set.
		if (name != null && name.length() > 0)_name = name;
	}
	public void setNavicliPath(String navicliPath) {
		// The reference comparison only skips a self-assignment, so any other value is stored,
		// including null.
		if (_naviCliPath != navicliPath)_naviCliPath = navicliPath;
	}
	public void setSecureCliPath(String secureCliPath) {
		if (_secureCliPath != secureCliPath)_secureCliPath = secureCliPath;
	}
	public void setOutputPath(String outputPath) {
		_outputPath = outputPath;
	}
	public void setSpAIp(String spAIp) {
		_setIPAndPort(spAIp, SPID.SPA);
	}
	public void setSpBIp(String spBIp) {
		_setIPAndPort(spBIp, SPID.SPB);
	}
	public void setSpAPort(String spAPort) {
		// Null becomes "", which the getters and _getIPAndPort treat as unknown, so no port is
		// shown or written.
		_spAPort = spAPort == null ? "" : spAPort;
	} 
	public void setSpBPort(String spBPort) { 
		_spBPort = spBPort == null ? "" : spBPort;
	}
	public void resetPorts () {
		// Only the ports return to 443; the addresses are kept.
		_spAPort = DEFAULT_SECURED_PORT_443;
		_spBPort = DEFAULT_SECURED_PORT_443;
	}
	public void setTotalTimeOutWait(long totalTimeOutWait) {
		_totalTimeOutWait = totalTimeOutWait;
	}

	public void setDomainPassword(String domainPassword) {
		_credentials.setDomainPassword(domainPassword);
	}

	public void setIsHCK(boolean isHCK){
		_isHCK = isHCK;
	}
	public boolean getIsHCK(){
		return _isHCK;
	}
	public void setDomainUsername(String domainUsername) {
		_credentials.setDomainUsername(domainUsername);
	}

	public void setScope(String scope) {
		_credentials.setScope(scope);
	}

	public void setTryNotLoggedIn(boolean tryNotLoggedIn) {
		_credentials.setTryNotLoggedIn(tryNotLoggedIn);
	}

	public void toElement(org.w3c.dom.Document doc, org.w3c.dom.Node root) {
		// Appends to root, or becomes the document element when root is null.
		Element profile = doc.createElement(SPCOLLECT_PARAMS_DEFN);
		if (root == null) {
			doc.appendChild(profile);
		} else {
			root.appendChild(profile);
		}
		Node node = null;
		
		node = doc.createElement(SPCOLLECT_PARAMS_NAME);
		node.appendChild(doc.createTextNode(_name));
		profile.appendChild(node);
		node = doc.createElement(SPCOLLECT_DOMAIN_PASSWORD);
		// Written through the getter, so the password is saved decrypted and an unknown username
		// is saved as "".
		node.appendChild(doc.createTextNode(getDomainPassword()));
		profile.appendChild(node);
		node = doc.createElement(SPCOLLECT_DOMAIN_USERNAME);
		node.appendChild(doc.createTextNode(getDomainUsername()));
		profile.appendChild(node);
		node = doc.createElement(SPCOLLECT_COMMS_MODE);
		node.appendChild(doc.createTextNode(Integer.toString(_commsMode)));
		profile.appendChild(node);
				
		// Only the path for the active mode is written; on reading, the other path keeps its
		// settings default.
		switch(_commsMode) {
		case SELECT_CLASSIC:
			node = doc.createElement(SPCOLLECT_PARAMS_NAVICLIPATH);
			node.appendChild(doc.createTextNode(_naviCliPath));
			profile.appendChild(node);
			break;
			
		case SELECT_SECURE:
			node = doc.createElement(SPCOLLECT_PARAMS_SECURECLIPATH);
			node.appendChild(doc.createTextNode(_secureCliPath));
			profile.appendChild(node);
			break;
			
		case SELECT_CIMOM:
		default:
			//do nothing
		}

		node = doc.createElement(SPCOLLECT_SCOPE);
		node.appendChild(doc.createTextNode(getScope()));
		profile.appendChild(node);
		node = doc.createElement(SPCOLLECT_TRY_NOT_LOGGED_IN);
		node.appendChild(doc.createTextNode(getTryNotLoggedIn() ? "true" : "false"));
		profile.appendChild(node);
		node = doc.createElement(SPCOLLECT_PARAMS_CHECK_INTERVAL);
		node.appendChild(doc.createTextNode(Long.toString(_checkInterval)));
		profile.appendChild(node);
		node = doc.createElement(SPCOLLECT_PARAMS_ENABLE_TOTAL_TIMEOUT_WAIT);
		node.appendChild(doc.createTextNode(_enableTotalTimeoutWait ? "true" : "false"));
		profile.appendChild(node);
		node = doc.createElement(SPCOLLECT_PARAMS_MAX_NO_PROGRESS_WAIT);
		node.appendChild(doc.createTextNode(Long.toString(_maxNoProgressWait)));
		profile.appendChild(node);
		node = doc.createElement(SPCOLLECT_PARAMS_OUTPUTPATH);
		node.appendChild(doc.createTextNode(_outputPath));
		profile.appendChild(node);
		node = doc.createElement(SPCOLLECT_PARAMS_SPA_IP);
		node.appendChild(doc.createTextNode(_getIPAndPort(SPID.SPA)));
		profile.appendChild(node);
		node = doc.createElement(SPCOLLECT_PARAMS_SPB_IP);
		node.appendChild(doc.createTextNode(_getIPAndPort(SPID.SPB)));
		profile.appendChild(node);
		node = doc.createElement(SPCOLLECT_PARAMS_TOTAL_TIMEOUT_WAIT);
		node.appendChild(doc.createTextNode(Long.toString(_totalTimeOutWait)));
		profile.appendChild(node);
	}

	@Override
	public String toString() {
		// Shows the profile by its name only.
		return _name;
	}
	//--------------------------------------------
	//PRIVATE METHODS

	/**
	 * returns a ClassicCli cli factory
	 * 
	 * @return ClassicCli factory
	 */
	protected ICommsFactory _getClassicCliFactory(){
		// Returns null when no file exists at _naviCliPath or when building the factory throws; a
		// null path makes new File throw, which is caught and also gives null.
		ClassicCli cliFactory ;
		File navi = null;
		try {
			navi = new File(_naviCliPath);
			if (!navi.exists())return null;
			cliFactory = new ClassicCli(); 
			cliFactory.setCliPath( getNavicliPath() );
		} catch (Exception e) {
			Logger.report("No NaviCli.exe - " + e.getMessage());
			return null;
		}
		return cliFactory;
	}
	
    /**
     * returns a SecureCli factory
     * 
     * @return SecureCli factory
     */
	protected ICommsFactory _getSecureCliFactory() {
		secureCli cliFactory ;
		File navi = null;
		try {
			// Same pattern as the classic builder, checking for a file at _secureCliPath.
			navi = new File(_secureCliPath);
			if (!navi.exists())return null;
			cliFactory = new secureCli();
			cliFactory.setCliPath( getSecureCliPath() );
		} catch (Exception e) {
			Logger.report("No NaviSecCli.exe - " + e.getMessage());
			return null;
		}
		return cliFactory;
	}
	
	/**
	 * vm dependent CIMOM ICommsFactory
	 * 
	 * @param authenticated
	 * @return ICommsFactory
	 */
	protected ICommsFactory _getCIMOMCliFactory( boolean authenticated) {
		// Loads the class by name at runtime, so the CIMOM classes are needed only when this mode
		// is used. Failure to load or instantiate the class, or a class that does not implement
		// ICommsFactory, gives null.
		ICommsFactory cliFactory = null ;
		try {
			@SuppressWarnings("rawtypes")
			Class myClass ;
			ClassLoader loader = SpCollectParams.class.getClassLoader();
			if (authenticated) {
				myClass = loader.loadClass(CIMOM_AUTH_FACTORY);
			} else {
				myClass = loader.loadClass(CIMOM_FACTORY);
			}
			cliFactory = (ICommsFactory) myClass.newInstance();
		} catch (Exception e) {
			Logger.report("No CIMOM - " + e.getMessage());
			return null;
		}
		return cliFactory;
	}

	/**
	 * returns the user default factory
	 * 
	 * @return factory for the default mode of CAP_Settings, or null if it is not available
	 * 
	 */
	protected ICommsFactory _getDefaultFactory() {
		ICommsFactory cliFactory ;
		File navi = null;
		try {
			// Uses the CAP_Settings paths and default mode, not this profile's paths, so it can
			// still work for an IP outside the array. Any mode number other than the three
			// DEFAULT_* values gives null.
			int mode = CAP_Settings.getDefaultMode();
			if ( mode == DEFAULT_SECURE) {
				navi = new File( CAP_Settings.getSecureCliPath());
				if (navi.exists() ) {
					secureCli secureFactory = new secureCli(); 
					secureFactory.setCliPath( navi.getAbsolutePath() );
					cliFactory = secureFactory;
				} else {
					return null;
				}
			} else if ( mode == DEFAULT_CIMOM ) {
				return _getCIMOMCliFactory(true);
			} else if ( mode == DEFAULT_CLASSIC ) {
				navi = new File( CAP_Settings.getNaviCliPath());
				if (!navi.exists()) return null;
				ClassicCli classicFactory = new ClassicCli(); 
				classicFactory.setCliPath( navi.getAbsolutePath() );
				cliFactory = classicFactory;
			} else {
				return null;
			}
		} catch (Exception e) {
			Logger.report("Not a valid executable - " + navi.getAbsolutePath() + "  " + e.getMessage());
			return null;
		}
		return cliFactory;
	}

	/**
     * @param the IP that want to check
     * 
     * @return boolean
     */
	protected boolean _ipBelongsToArray(String ip) {
		// Null, empty or "Unknown" ip never belongs. Otherwise ip must match a stored host,
		// ignoring case, unless both stored addresses are empty, in which case every ip matches.
		// Addresses still at the "Unknown" default are not empty, so they do not take that branch.
		if ( ip != null && ip.length() > 0 ) {
			if ( ip.equalsIgnoreCase(UNKNOWN_PROFILE)) return false;
			if ( _spAIp != null && _spAIp.equalsIgnoreCase(ip) ) return true;
			if ( _spBIp != null && _spBIp.equalsIgnoreCase(ip) ) return true;
			if ( (_spAIp == null || _spAIp.length() == 0 ) 
				&& (_spBIp == null || _spBIp.length() == 0 ) ) {
				return true;
			}
		}
		return false;
	}

	//--------------------------------------------
	//Static Methods
	/**
	 * @param s1
	 * @param s2
     * 
     * @return boolean
	 */
	protected static boolean isTheSame( String s1, String s2 ){
		// Null on either side, even on both, counts as different.
		if ( s1 != null && s2 != null )return s1.equals(s2);
		return false;
	}

	public boolean isArrayAccessible() {
		// Pings SP A first, and pings SP B only when A does not answer.
		return isSpAAccessible() || isSpBAccessible();
	}

	public boolean isSpAAccessible() {
		return utils.ping( _spAIp );
	}
	public boolean isSpBAccessible() {
		return utils.ping( _spBIp );
	}
	public String getValidIpAddress() {
		// Prefers SP A. An address must pass utils.isValidAddress and also answer a ping. The host
		// is returned without its port, and null when neither SP qualifies.
		if ( isIpAValid() ) return _spAIp;
		if ( isIpBValid() )return _spBIp;
		return null;
	}
	public boolean isIpAValid() {
		return utils.isValidAddress(_spAIp) && isSpAAccessible();
	}
	
	public boolean isIpBValid() {
		return utils.isValidAddress(_spBIp) && isSpBAccessible();
	}

	public void clean() {
		// Drops only the authenticator; the cached factory stays, so the next getAuthenticator
		// asks that factory for a new authenticator.
		_authenticator = null;
	}
	
	private void _setIPAndPort (String ipWithOptionalPort, SPID spId) {
		// Null input becomes "", and the host then replaces the SP's address even when it is
		// empty. If utils reports a port, that port replaces the SP's port. Otherwise the current
		// port is kept, and only an empty one falls back to 443. Example: with SP A on 2163, an
		// address without a port keeps 2163.
		String port ="";
		String ip = "";
	
		if (ipWithOptionalPort != null) {
			ip = ipWithOptionalPort.trim();
		}
		
		if (spId == SPID.SPA) {
			_spAIp = utils.getHostFromAddress(ip);
			port = utils.getPortFromAddress(ip);
			if (port != null && port.length() > 0) {
				_spAPort = port;
			} else 	if(_spAPort == null || _spAPort.length()== 0 ) {
				_spAPort = DEFAULT_SECURED_PORT_443;
			}
		} else if (spId == SPID.SPB) {
			_spBIp = utils.getHostFromAddress(ip);
			port = utils.getPortFromAddress(ip);			
			if (port != null && port.length() > 0) {
				_spBPort = port;
			} else if(_spBPort == null || _spBPort.length()== 0 ) {
				_spBPort = DEFAULT_SECURED_PORT_443;
			}
		}
	}
	private String _getIPAndPort(SPID spId) {
		String ip="";
		String port = null;
		
		if (spId == SPID.SPA) {
			ip = _spAIp;
			if (!isUnknown(_spAPort)) {
				port = _spAPort;
			}
		} else if (spId == SPID.SPB) {
			ip = _spBIp;
			if (!isUnknown(_spBPort)) {
				port = _spBPort;
			}
		}
		if (utils.isIPv6(ip)) {
			ip = "[" + ip + "]";
		}
		if (port != null) {
			ip += ":" + port;
		}
		return ip;
	}

}
