package com.emc.navisphere.commapi.services.cimomManager;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.http.client.JNfxHTTPConnection;
import com.emc.navisphere.commapi.http.client.JNfxHTTPConnectionContainer;
import com.emc.navisphere.commapi.http.client.JNfxHTTPConnectionPool;
import com.emc.navisphere.commapi.http.server.JNfxHTTPObserverListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.logging.JNfxLog;

import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.util.Vector;

/**
 * Class contains information regarding Cimom.
 */
public class Cimom implements ICimom {
	private URL url = null;
	private String urlString = null;
	private URL secureURL = null;
	private int port;
	private int securePort;
	private Vector alternateIpAddresses = new Vector(3);
	private String[] alternateIpAddressesArray = null;
	private String lastConnectIpAddress = null;
	/**
	 *Holds the connection object being used; 
	 */
	private JNfxHTTPConnection persistentConnection = null;
	/**
	 *The sessionID field may be used to hold session information.
	 */
	private int sessionID = 0;
	

	private JNfxHTTPConnectionPool connectionPool = JNfxHTTPConnectionPool.getInstance();
	 
	private JNfxHTTPObserverListener observerListener = JNfxHTTPObserverListener.getInstance();
	
	/**
	 * Parameter holds alive state of cimom. <br>
	 * <li>true  = alive
	 * <li>false = unresponsive
	 */
	private boolean alive = true;
	private boolean previousAlive = true;

	/**
	 * Empty private constructor.
	 */
	private Cimom() {
	}

	/**
	 * @param hostname
	 *            ip Address or fully qualified hostname of cimom
	 * @param port
	 *            port to talk tos cimom
	 * @param secureport
	 *            not used; the secure port is derived from the port
	 * */
	public Cimom(String hostname, int port, int secureport) {
		this.port = port;
		// The secure port is always derived from the plain port through CIMAPI, and the secureport
		// argument is ignored, so setSecurePort is the only way to change it afterwards.
		this.securePort = CIMAPI.getInstance().getSSLPort(port);
		// The host is normalized and then IPv6-encoded before it goes into a URL, and getHost
		// decodes it again, so callers get back the bare address.
		String normailzedHostname = NetUtil.normalizeIpAddress(hostname);
		StringBuffer tempUrl = new StringBuffer("http://");
		tempUrl.append(CIMAPI.encodeIPv6Host(normailzedHostname));
		tempUrl.append(":");
		tempUrl.append(this.port);
		StringBuffer tempSecureUrl = new StringBuffer("http://");
		tempSecureUrl.append(CIMAPI.encodeIPv6Host(normailzedHostname));
		tempSecureUrl.append(":");
		tempSecureUrl.append(this.securePort);
		// If the URL is malformed, the error is only logged: url, urlString and secureURL all stay
		// null and getHost returns null.
		try {
			this.url = new URL(tempUrl.toString());
			this.urlString = this.url.toString();
			this.secureURL = new URL(tempSecureUrl.toString());
		} catch (MalformedURLException e) {
			JNfxLog.ERROR("Invalid URL.", "Cimom.Cimom()");
		}
	}

	/**
	 * Set the Alive State of CIMOM <br>
	 * 
	 * @param state <br>
	 *            <li>true = cimom alive <br>
	 *            <li>false = cimom gone
	 * 
	 * 
	 */
	public void setAlive(boolean state) {
		// The previous value is saved before the new one is stored, so aliveStateChanged compares
		// only the last two calls: setAlive(false) twice in a row makes it return false on the
		// second call.
		this.previousAlive = this.alive;
		this.alive = state;
	}

	/**
	 * Get the alive state of CIMOM <br>
	 * 
	 * @return <br>
	 *         <li> true = cimom alive <br>
	 *         <li> false = cimom gone
	 * 
	 * 
	 */
	public boolean isAlive() {
		return this.alive;
	}

	/**
	 * Tells whether the last call to setAlive changed the alive state.
	 * 
	 * @return true if the alive state differs from the previous one
	 */
	public boolean aliveStateChanged() {
		return !(this.alive == this.previousAlive);
	}

	/**
	 * Equality uses only the host of the secure URL, compared as IP addresses, so two cimoms on
	 * the same host with different ports are equal.
	 */
	public boolean equals(Object other) {
		if ((other instanceof ICimom)
				&& (NetUtil.areIPAddressesEqual(secureURL.getHost(),
						((ICimom) other).getSecureURL().getHost()))) {
			return true;
		} else
			return false;
	}

	/**
	 * Returns just the hostname, so no port, or http:// and no path
	 * 
	 * @return String the hostname of the Cimom
	 */
	public String getHost() {
		if (url != null)
			return CIMAPI.decodeIPv6Host(url.getHost());
		else
			return null;
	}

	/**
	 * Returns the port that is used to talk to the cimom via an unsecure pipe
	 * 
	 * @return int the unsecured port number
	 */
	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	/**
	 * Returns the port that is used to talk to the cimom via an secure pipe
	 * 
	 * @return int the secure port number
	 */
	public int getSecurePort() {
		return securePort;
	}

	public void setSecurePort(int securePort) {
		this.securePort = securePort;
	}

	/**
	 * Returns a URL representing the Cimom
	 * 
	 * 
	  * @return URL the url of this cimom
	 */
	public URL getURL() {
		return url;
	}

	/**
	 * Returns a URL representing the Cimom's secure port
	 * 
	 * 
	 * @return URL the SSL url of this cimom
	 */
	public URL getSecureURL() {
		return secureURL;
	}

	/**
	 * Returns a string representation of the cimom's URL
	 * 
	 * 
	 * @return String
	 */
	public String getURLasString() {
		return urlString;
	}

	/**
	 * Returns a string representation of the cimom's Secure URL
	 * 
	 * 
	 * @return String
	 */
	public String getSecureURLasString() {
		return secureURL.toString();
	}

	/**
	 * Create a new persistant pipe.
	 * 
	 * 
	 * @return true if the pipe was opened
	 */
	public boolean createNewPersistantConnection() {

		// The old pipe is removed from the observer listener before a new one is opened, so the
		// listener never holds both.
		if (persistentConnection != null) {
			closePersistentPipe();
		}
		return this.openObserverPipe();
	}

	/**
	 * Delete an existing persistant pipe.
	 */
	public void deletePersistantConnections() {
		closePersistentPipe();
        // Pooled connections are dropped for both the plain and the secure port of this host.
        JNfxHTTPConnectionPool.getInstance().removeConnectionsFromTable(getHost(), getPort());
        JNfxHTTPConnectionPool.getInstance().removeConnectionsFromTable(getHost(), getSecurePort());
	}

	/**
	 * Returns the sessionid related to the cimom.
	 * 
	 * @return int
	 */
	public int getSessionID() {
		return sessionID;
	}

	/**
	 * Set the sessionid related to the cimom.
	 * 
	 * @param newSessionID
	 */
	public void setSessionID(int newSessionID) {
		sessionID = newSessionID;
	}

	/**
	 * Opens the persistent pipe to the Cimom and registers it with the observer listener.
	 * @return
	 *         <li>true success
	 *         <li>false failure
	 */
	private boolean openObserverPipe() {
		INaviValue pipeResult;
		JNfxLog.DEBUG("Opening persistant pipe.", "Cimom._openObserverPipe()");
		JNfxHTTPConnectionContainer holder = new JNfxHTTPConnectionContainer();
		try {
			pipeResult = CIMAPI.getInstance().persistentPipe(getSecureURLasString(), holder);
			// The connection is stored even when pipeResult is null or fails the check below, but
			// it is registered with the listener only when every step succeeds.
			this.persistentConnection = holder.getConnection();
			if (pipeResult == null) {
				return false;
			}
		} catch (Exception ex) {
			return false;
		}

		try {
			// The value itself is unused; a result that cannot be read as an int counts as a
			// failed open.
			pipeResult.getAsInt();
		} catch (Exception ex) {
			return false;
		}


		// Set the persistent pipes timeout period to 0. This will
		// allow the pipe to remain open indefinitely. This will
		// also prevent a time out exception from being thrown.
		//
		Socket socket = this.persistentConnection.getSocket();
        try {
            socket.setSoTimeout(0);
        } catch (Exception e) {
        	return false;
        }

        this.observerListener.addConnection(this.persistentConnection);

		return true;
	}

	/**
	 *  Deletes the persistent pipe between this machine and the Cimom
	 * @return true if there was a pipe to remove
	 */
	private boolean closePersistentPipe() {
		if (persistentConnection != null) {
			// Only the listener registration is removed; persistentConnection keeps its reference.
			this.observerListener.removeConnection(this.persistentConnection);
			return true;
		}
		return false;
	}

	/**
	 * Returns a string representation of the object.
	 * 
	 * @return a string representation of the receiver
	 */
	public String toString() {
		StringBuffer s = new StringBuffer("Cimom");
		s.append(" hostname=").append(urlString);
		s.append(" port=").append(port);
		s.append(" secure port=").append(securePort);
		s.append(" session id=").append(sessionID);

		return s.toString();
	}
	/**
	 * Change the order of which IP Addresses are used to communicate with this
	 * CIMOM.
	 * 
	 * 
	 * @param newAltIpAddresses
	 *            the alternate IP addresses
	 */
	public synchronized void setAlternateIpAddresses(String[] newAltIpAddresses) {
		// The list is rebuilt with the last connected address first, followed by the new addresses
		// in order, with nulls and duplicates skipped. With last "a" and new {"b","a",null,"c"}
		// the result is [a, b, c].
		this.alternateIpAddresses.clear();
		if (lastConnectIpAddress != null ) {
			alternateIpAddresses.add(lastConnectIpAddress);
		}
		if (newAltIpAddresses != null) {
			for (int i = 0; i < newAltIpAddresses.length; i++) {
				String address = newAltIpAddresses[i];
				if (address != null && !alternateIpAddresses.contains(address)) {
					alternateIpAddresses.add(address);
				}
			}
			alternateIpAddressesArray = null;
		}
	}
	/**
	 * 
	 * @return an array of the alternate IP addresses
	 */
	public synchronized String[] getAlternateIpAddresses() {
		// The cached array is handed out as is, so callers share it until a setter clears the
		// cache and the next call rebuilds it.
		if (alternateIpAddressesArray != null) {
			return alternateIpAddressesArray;
		}
		String[] empty = new String[alternateIpAddresses.size()];
		alternateIpAddressesArray = (String[]) alternateIpAddresses.toArray(empty);
		return alternateIpAddressesArray;
	}
	
	/**
	 * Records the address last connected to and moves it to the front of the
	 * alternate IP addresses.
	 * 
	 * @param lastConnectIpAddress the address last connected to
	 */
	public synchronized void setLastConnectIpAddress(String lastConnectIpAddress) {
		// Nothing happens when the same non-null address is set again; a change, or null on either
		// side, updates the field and logs a warning.
		if (lastConnectIpAddress == null || this.lastConnectIpAddress == null || !this.lastConnectIpAddress.equals(lastConnectIpAddress)) {
			this.lastConnectIpAddress = lastConnectIpAddress;
			JNfxLog.WARNING("Connnected to " + lastConnectIpAddress + " for " + getHost(), "Cimom.setLastConnectIpAddress");
			// A non-null address is moved to the front, and its earlier copy is removed first so
			// the list holds it only once; null leaves the order as it is but still drops the
			// cached array.
			if (this.lastConnectIpAddress != null ) {
				for (int i = 0; i < alternateIpAddresses.size(); i++){
					String address = (String)alternateIpAddresses.get(i);
					if (address.equals(this.lastConnectIpAddress)) {
						alternateIpAddresses.remove(address);
						// Each address appears at most once, so the loop stops after the first
						// removal and never iterates the list it has just changed.
						break;
					}
				}
				alternateIpAddresses.add(0,lastConnectIpAddress);
			}
			alternateIpAddressesArray = null;
		}
	}
}
