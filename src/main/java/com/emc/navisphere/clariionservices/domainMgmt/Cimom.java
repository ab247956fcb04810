package com.emc.navisphere.clariionservices.domainMgmt;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.http.client.JNfxHTTPConnection;
import com.emc.navisphere.commapi.http.client.JNfxHTTPConnectionContainer;
import com.emc.navisphere.commapi.http.client.JNfxHTTPConnectionPool;
import com.emc.navisphere.commapi.http.server.JNfxHTTPObserverListener;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.FxClusterMember;

import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Equality is by host address only, so two instances on one host with different ports are equal.
 * Alternate addresses are kept decoded, with the last connected address first.
 */
public class Cimom extends FxClusterMember implements ICimom {
	private int _unSecureport;
	private int _securePort;
	private URL _secureURL = null;
	private boolean _isActive = false;
	private ArrayList<String> _alternateIpAddresses = new ArrayList<String>();
	private JNfxHTTPConnection _observerPipe = null;
	private JNfxHTTPObserverListener _observerListener = JNfxHTTPObserverListener.getInstance();

	public Cimom() {
		super();
	}

	public Cimom(IFxConnection connection) {
		super(connection);
		// URL.getPort returns -1 when the connection URL names no port; that case is handled
		// below.
		_securePort = connection.getConnectionURL().getPort();
		if (_securePort == -1) {
			try {
				// no port in the connection URL, fall back to the default SSL port
				_securePort = 443;
				String sURL = connection.getConnectionURL().toString() + ":" + _securePort;
				_secureURL = new URL(sURL);
			} catch (Exception e) {
				FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "Cimom constructor Error", e);
			}
		} else {
			_secureURL = connection.getConnectionURL();
		}
		// Seeds the alternate list with the connection host, which the host lookups search.
		addAlternateIPAddress(new String[] { connection.getConnectionURL().getHost() });
	}

	/**
	 * Only this constructor sets the unsecure port; the others leave it at 0. The alternate list
	 * starts empty here, so host lookups find this cimom only after addresses are added.
	 */
	public Cimom(String host, int defaultSecurePort, int port) {
		super();
		try {
			_unSecureport = port;
			_securePort = CIMAPI.getInstance().getSSLPort(defaultSecurePort);
			String ipAddressNetmask = host;
			// The host is normalized before IPv6 encoding so the URL carries one form of the
			// address.
			host = NetUtil.normalizeIpAddress(ipAddressNetmask);
			StringBuffer url = new StringBuffer("http://");
			String encodedHostString = CIMAPI.encodeIPv6Host(host);
			url.append(encodedHostString);
			url.append(":");
			url.append(_securePort);
			_secureURL = new URL(url.toString());
		} catch (Exception e) {
			FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "Cimom constructor Error", e);
		}
	}

	/**
	 * This method returns the Secure URL for this cimom.
	 * 
	 * @return the secure URL for this cimom
	 */
	@Override
	public URL getURL() {
		return _secureURL;
	}

	/**
	 * This method returns whether or not a cimom is alive and functioning.
	 * 
	 * @return whether the cimom is ok
	 */
	@Override
	public boolean isActive() {
		return _isActive;
	}

	/**
	 * This method is used to set the cimom active/inactive state.
	 * 
	 */
	public void setActive(boolean bCimomActive) {
		// The pipe is opened only on an inactive to active change and removed only on the reverse;
		// repeating the current value does nothing. The flag is updated even when opening the pipe
		// fails.
		boolean bOldCimomActive = _isActive;
		if (bCimomActive) {
			if (!bOldCimomActive) {
				createNewPersistantConnection();
			}
		} else {
			if (bOldCimomActive) {
				deletePersistantConnections();
			}
		}
		_isActive = bCimomActive;
	}

	/**
	 * This Method returns the secure port number of the Cimom
	 */
	public int getSecurePort() {
		return _securePort;
	}

	/**
	 * This method causes the pipe to close and reopen. Returns true if
	 * successful and false otherwise.
	 */
	public boolean createNewPersistantConnection() {
		// delete it if it exists!
		if (_observerPipe != null) {
			_deleteObserverPipe();
		}
		return _openObserverPipe();
	}

	private boolean _openObserverPipe() {
		JNfxHTTPConnectionContainer container = new JNfxHTTPConnectionContainer();

		INaviValue value = null;
		try {
			String sSecureURL = getSecureURLasString();
			value = CIMAPI.getInstance().persistentPipe(sSecureURL, container);
			// The connection is kept even when no value comes back, so a later delete can
			// unregister it.
			_observerPipe = container.getConnection();
			if (value == null) {
				return false;
			}
		} catch (Exception e) {
			return false;
		}

		try {
			// The integer is not used; a response that cannot be read as one counts as a failed
			// pipe.
			value.getAsInt();
		} catch (Exception e) {
			// got no value so we had a bad connection
			return false;
		}

		// Clear the read timeout on the socket coming back from the
		// CIMAPI.persistentPipe call so the observer pipe stays open.
		Socket sock = _observerPipe.getSocket();

		try {
			// A timeout of 0 means reads block without limit.
			sock.setSoTimeout(0);
		} catch (Exception e) {
			// socket may be null
			return false;
		}
		// The listener gets the pipe only after every check has passed.
		_observerListener.addConnection(_observerPipe);

		return true;
	}

	public void deletePersistantConnections() {
		_deleteObserverPipe();

		JNfxHTTPConnectionPool pool = (JNfxHTTPConnectionPool) FxServiceFactory.getService("JNfxHTTPConnectionPool");
		if (pool != null) {
			// Pooled connections are dropped for both the unsecure and the secure port.
			pool.removeConnectionsFromTable(getHost(), getPort());
			pool.removeConnectionsFromTable(getHost(), getSecurePort());
		}
	}

	private boolean _deleteObserverPipe() {
		if (_observerPipe != null) {
			_observerListener.removeConnection(_observerPipe);
			return true;
		}
		return false;
	}

	/**
	 * This method returns the host name of this cimom.
	 * 
	 * @return the host name
	 */
	@Override
	public String getHost() {
		// Returns the bare address so it compares with addresses from other sources.
		String sHost = CIMAPI.decodeIPv6Host(_secureURL.getHost());
		return sHost;
	}

	/**
	 * This method returns the port number of the Cimom
	 */
	public int getPort() {
		return _unSecureport;
	}

	@Deprecated
	public URL getSecureURL() {
		return _secureURL;
	}

	/**
	 * This Method returns the secure URL instance as a String
	 * 
	 * @return string value of URL
	 */
	@Deprecated
	public String getSecureURLasString() {
		return _secureURL.toString();
	}

	/**
	 * This Method returns the URL instance as a String
	 * 
	 * @return string value of URL
	 */
	@Deprecated
	public String getURLasString() {
		return _secureURL.toString();
	}

	/**
	 * This method tests to see if two cimoms are equal.
	 * 
	 * @return whether or not they are equal
	 */
	@Override
	public boolean equals(Object obj) {
		boolean bResult = false;
		ICimom cimomToCompare = null;
		if (obj instanceof ICimom) {
			cimomToCompare = (ICimom) obj;
			if (NetUtil.areIPAddressesEqual(this.getHost(), cimomToCompare.getHost())) {
				bResult = true;
			}
		}
		return bResult;
	}

	public static String getCimomVersion(String sCimomIP) {
		String sCimomVersion = null;
		// Null or empty input returns null without a request.
		if (sCimomIP == null || sCimomIP.length() <= 0) {
			return sCimomVersion;
		}
		CIMAPI cimapi = CIMAPI.getInstance();
		INaviValue[] versionValues = null;
		try {
			String cimomIP = sCimomIP;
			String classname = "Navi_Revision";
			String cimomList[] = { cimomIP };
			versionValues = cimapi.enumerateInstances(classname, null, cimomList);
		} catch (Exception e) {
			JNfxLog.ERROR(e.getMessage(), "getCIMOMVersion");
			versionValues = null;
		}
		INaviObject[] versionObjects = CIMAPI.NaviValuesToNaviObjects(versionValues);

		if (null != versionObjects && versionObjects.length > 0) {
			int size = versionObjects.length;
			for (int i = 0; i < size; i++) {
				try {
					if (versionObjects[i] != null) {
						String sFeatureName = versionObjects[i].getPropertyByName("featurename").getValue().getAsString();
						// The first record whose featurename is CIMOM, ignoring case, wins;
						// records that throw are skipped.
						if (sFeatureName != null && sFeatureName.equalsIgnoreCase("CIMOM")) {
							sCimomVersion = versionObjects[i].getPropertyByName("revision").getValue().getAsString();
							break;
						}
					}
				} catch (Exception e) {

				}
			}
		}
		return sCimomVersion;
	}

	public String[] getAlternateIpAddresses() {
		String[] ret = new String[_alternateIpAddresses.size()];
		return _alternateIpAddresses.toArray(ret);
	}

	public void addAlternateIPAddress(String[] alternateIpAddresses) {
		if ((alternateIpAddresses != null) && (alternateIpAddresses.length > 0)) {
			for (String theIpAddr : alternateIpAddresses) {
				try {
					// decode
					String theDecodedIpAddr = CIMAPI.decodeIPv6Host(theIpAddr);
					// Duplicates are judged on the decoded text; an entry that throws is logged
					// and the rest are still added.
					if (theDecodedIpAddr != null && !_alternateIpAddresses.contains(theDecodedIpAddr)) {
						_alternateIpAddresses.add(theDecodedIpAddr);
					}
				} catch (Exception ex) {
					FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Error entering the alternate ip address", ex);
				}
			}
		}
	}

	public void setLastConnectIpAddress(String lastConnectIpAddress) {
		// Moves the address to the front or inserts it there, e.g. [a, b, c] with c gives [c, a,
		// b]. Unlike addAlternateIPAddress, the address is stored as given, not decoded.
		if (!_alternateIpAddresses.contains(lastConnectIpAddress)) {
			_alternateIpAddresses.add(0, lastConnectIpAddress);
		} else {
			if (_alternateIpAddresses.indexOf(lastConnectIpAddress) > 0) {
				_alternateIpAddresses.remove(lastConnectIpAddress);
				_alternateIpAddresses.add(0, lastConnectIpAddress);
			}
		}
	}

	public String[] getSecureURLs() {
		List<String> urls = new ArrayList<String>();
		// The secure URL always comes first, then one URL per alternate address that differs from
		// its host, in list order.
		urls.add(_secureURL.toString());
		String decodedIpFromSecureURL = CIMAPI.decodeIPv6Host(_secureURL.getHost());
		int size = _alternateIpAddresses.size();
		for (int i = 0; i < size; i++) {
			String theIpAddress = _alternateIpAddresses.get(i);

			if (!NetUtil.areIPAddressesEqual(theIpAddress, decodedIpFromSecureURL)) {
				String url = CIMAPI.convertIpAddresstoURLString(theIpAddress);
				urls.add(url);
			}
		}
		return urls.toArray(new String[0]);
	}

	public static ICimom getCimomByHost(String host) {
		ICimom cimom = null;
		ICimomCluster[] clusterMembers = null;
		// Returns the first match in domain order; every cimom found there is cast to Cimom.
		clusterMembers = NaviDomain.getNaviDomainMembers();
		if (clusterMembers != null) {
			for (int i = 0; i < clusterMembers.length; i++) {
				ICimom[] cimoms = clusterMembers[i].getAllCimoms();
				if (cimoms != null) {
					for (int j = 0; j < cimoms.length; j++) {
						cimom = cimoms[j];
						String[] ipAddresses = ((Cimom) cimom).getAlternateIpAddresses();
						for (String theIpAddr : ipAddresses) {
							if (NetUtil.areIPAddressesEqual(theIpAddr, host)) {
								return cimom;
							}
						}
					}
				}
			}
		}
		return null;
	}
}
