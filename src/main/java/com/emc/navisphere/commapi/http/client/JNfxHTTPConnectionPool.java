package com.emc.navisphere.commapi.http.client;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.navisphere.clariionservices.domainMgmt.Cimom;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.certificatevalidationservice.FxCertificateUtilities;
import com.emc.services.certificatevalidationservice.FxX509TrustManager;

import java.io.IOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.URL;
import java.security.AccessControlException;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * Maintains a pool of HTTP connections to remote agents, indexed by
 * host:port.
 */
public class JNfxHTTPConnectionPool implements IFxService {


    /**
     * Connections indexed by a host:port hash key, each key mapping to a
     * Vector of connections to that host:port.
     */
    private Hashtable _connectionTable = new Hashtable(50);
    private Vector _scopeIDs = null;

    /**
     * Simple Constructor. Use this only if
     * you are solely interested in JNfxHTTPConnection Pooling.
     */
    public JNfxHTTPConnectionPool() {
    } // End of Constructor

    private static JNfxHTTPConnectionPool _instance = null;

    /**
     * The pool registered as service, else (no service manager running) one pool of its own.
     */
    public static synchronized JNfxHTTPConnectionPool getInstance() {
        JNfxHTTPConnectionPool pool = (JNfxHTTPConnectionPool) FxServiceFactory.getService("JNfxHTTPConnectionPool");
        if (pool == null) {
            if (_instance == null)
                _instance = new JNfxHTTPConnectionPool();
            pool = _instance;
        }
        return pool;
    }

    /**
     * Closes the pooled connections no request is using: the program's threads share this pool,
     * so a job that ends (a command-line request) leaves the others' connections open.
     */
    public synchronized void unInitialize() {
        Enumeration connectionVectors = _connectionTable.elements();
        while (connectionVectors.hasMoreElements()) {
            clearConnectionVector((Vector) connectionVectors.nextElement(), true);
        }
    }

    public void clearConnectionVector(Vector connections, boolean skipInUse) {
        Iterator i = connections.iterator();
        while (i.hasNext()) {
            JNfxHTTPConnection conn = (JNfxHTTPConnection) i.next();
            // if connection is being used, move on
            if (skipInUse && conn.isInUse())
                continue;

            try {
                conn.getSocket().close();
            } catch (Exception ex) {
            }
            i.remove();
        }
    }

    /**
     * Get's or creates a connection to a Remote API
     *
     * @param host String host name of remote Host
     * @param port int Port number of remote Host
     * @param createNew boolean Create a new connection.
     * @param isPersistent boolean Create a persistent connection.
     * @return JNfxHTTPConnection A JNfxHTTPConnection object
     * @throws java.lang.Exception
     */
    public JNfxHTTPConnection getConnection(final String host, final int port, final boolean createNew, final boolean isPersistent, final boolean isContent) throws Exception {
        return getConnection(host, port, createNew, isPersistent, isContent, null);
    }

    /**
     * Get's or creates a connection to a Remote API
     *
     * @param host String host name of remote Host
     * @param port int Port number of remote Host
     * @param createNew boolean Create a new connection.
     * @param isPersistent boolean Create a persistent connection.
     * @return JNfxHTTPConnection A JNfxHTTPConnection object
     * @throws java.lang.Exception
     */
    public JNfxHTTPConnection getConnection(final String host, final int port, final boolean createNew, final boolean isPersistent, final boolean isContent, final  JNfxCommunicationInfo info) throws Exception {
        JNfxHTTPConnection connection = null;
        String[] ipList = null;
        IOException lastError = null;

        Cimom cimom = null;

        ICimom iCimom = Cimom.getCimomByHost(host);
        if (iCimom != null && iCimom instanceof Cimom) {
            cimom = (Cimom) iCimom;
            ipList = cimom.getAlternateIpAddresses();
        }

        if (ipList == null || ipList.length == 0) {
            ipList = new String[]{host};
        }

        if (ipList != null) {
            for (int i = 0; i < ipList.length; i++) {
                String ip = ipList[i];
                if (ip != null && ip.length() != 0) {
                    try {
                        connection = _getConnectionToHost(ip, port, createNew, isPersistent, isContent, info);
                        if (cimom != null) {
                            cimom.setLastConnectIpAddress(ip);
                        }
                        return connection;
                    } catch (IOException e) {
                        JNfxLog.WARNING("Exception contacting " + ip + " for " + host + " : " + e,
                                "JNfxHTTPConnectionPool.attemptGetConnection");
                        lastError = e;
                        if (i == ipList.length - 1) {
                            throw e;
                        }
                    }
                }
            }
        }

        if (lastError != null) {
            throw lastError;
        }
        return connection;
    }

    private JNfxHTTPConnection _getConnectionToHost(final String host, final int port,
                                                    final boolean createNew,
                                                    final boolean isPersistent,
                                                    final boolean isContent,
                                                    JNfxCommunicationInfo info) throws Exception {
        JNfxHTTPConnection connection = null;


        // Let's check if we should reuse a previous connection (if available)
        if (isPersistent) {
            synchronized (this) {

                // Let's look for a connection to the requested host:port
                // in the Connection Table.
                String hash = JNfxHTTPConnection.getHashKey(host, port);
                boolean found = false;

                if (!_connectionTable.containsKey(hash) || createNew == true) {
                    // Nothing found - Just move on.
                } else {
                    Vector connectionVector = (Vector) _connectionTable.get(hash);

                    for (int i = 0; i < connectionVector.size(); i++) {
                        connection = (JNfxHTTPConnection) connectionVector.get(i);
                        if (connection.isInUse() == false && connection.isAlive() && !connection.isObserver()) {
                            found = true;
                            break;
                        }
                    }
                    if (found == true) {
                        // Let's mark this connection busy and return it.
                        connection.inUse();
                        return connection;
                    }
                    connection = null;
                }
            }
        }


        // Don't have connection in hand yet - we need to create
        // a new connection
        Socket socket = _attemptCreateSocket(host, port, info);
        if (socket != null) {
            connection = new JNfxHTTPConnection(host, socket, this);
            connection.inUse(); // Default behaviour is to mark a connection in use.
            synchronized (this) {
                if (!isContent) {  // If this is not a temproary content connection, add it to connection table
                    addConnectionToTable(connection);
                }
            }
            if ((!isPersistent) && (!isContent)) {
                connection.markForDeletion();
            }
        }
        return connection;
    }

    /**
     * This is usually called by the connection itself. It flags that a
     * certain connection is no longer needed. It could be used by a future
     * request.
     *
     * @param connection JNfxHTTPConnection - a reference to the connection
     *                   which is no longer in use.
     */
    public synchronized void releaseConnection(JNfxHTTPConnection connection) {
        if (connection.isDeleted()) { // If connection has been deleted, then remove the connection table.
            removeConnectionFromTable(connection);
        } else {
            connection.free(); // This call will mark the connection !busy
            if (connection.isDeleted()) // Freeing may mark the connection for deletion, so check again afterwards.
            {
                removeConnectionFromTable(connection);
            }
        }
    } // End of ReleaseConnection()

    /**
     * Adds a new connection to the pool
     *
     * @param connection JNfxHTTPConnection - a reference to a connection
     *                   which has been marked as inUse.
     */
    private void addConnectionToTable(JNfxHTTPConnection connection) {
        // Check for an existing connection with the same host:port
        String hashKey = connection.getHashKey();
        Vector connectionVector = null;

        if (_connectionTable.containsKey(hashKey)) {
            JNfxLog.DEBUG("Appending connection for " + hashKey, "addConnectionToTable");
            connectionVector = (Vector) _connectionTable.get(hashKey);
            connectionVector.add(connection);
        } else {
            JNfxLog.DEBUG("Adding Connection to Connection Table " + hashKey, "addConnectionToTable");
            connectionVector = new Vector(3);
            connectionVector.add(connection);
            _connectionTable.put(connection.getHashKey(), connectionVector);
        }

    } // End of addConnectionToPool

    /**
     * Deletes a connection from the pool
     *
     * @param connection JNfxHTTPConnection - a reference to a connection
     */
    public void removeConnectionFromTable(JNfxHTTPConnection connection) {
        if (_connectionTable == null) {
            return;
        }
        else {
            Vector connectionVector = (Vector)_connectionTable.get(connection.getHashKey());
            if (connectionVector != null) {
                if (connectionVector.remove(connection)) {
                    try {
                        connection.getSocket().close();  // Close socket after removing from connection table
                    } catch (Exception ex) {
                        JNfxLog.ERROR("Caught exception while closing socket", "removeConnectionFromTable");
                    }
                }
            }
        }
    } // End of removeConnectionFromPool

    public synchronized void removeConnectionsFromTable(final String host, final int port) {
        // Check for an existing connection with the same host:port
        String hashKey = JNfxHTTPConnection.getHashKey(host, port);
        Vector connectionVector = (Vector) _connectionTable.get(hashKey);
        if (connectionVector != null) {
            clearConnectionVector(connectionVector, true);
            if (connectionVector.size() == 0) {
                _connectionTable.remove(hashKey);
            }
        }
    }

    /**
     * Bit of a helper functions - this is quite an ugly way to create a
     * connection.
     *
     * @param host Host name to connect to
     * @param port The port to connect to.
     */
    private Socket _createSocket(final String host, final int port, final JNfxCommunicationInfo info)
            throws Exception {
        Socket socket = null;
        int tries = 0, totalTries = 1;
        boolean connected = false;
        while (!connected && tries < totalTries) {
            try {

                boolean isSSLSocket = CIMAPI.getInstance().isSecurePort(port); // First try based on the secure port list.
                if (!isSSLSocket) // If port is not available in any lists, then try to create SSL socket.
                {
                    isSSLSocket = !CIMAPI.getInstance().isUnSecurePort(port);
                }

                if (isSSLSocket) {
                    JNfxLog.DEBUG("Create SSL Socket for host " + host + " ....", this.getClass().getName());
                    socket = _createSSLSocket(host, port, info);
                    connected = true;
                } else {
                    JNfxLog.DEBUG("Create new socket....", this.getClass().getName());
                    socket = new Socket(); // Create socket without making connection.
                    socket.connect(new InetSocketAddress(host, port), 30000);   // Connect now with a 30 second timeout
                    connected = true;
                }
            } catch (IOException ex) {
                JNfxLog.DEBUG("Exception in creating socket - " + ex.getMessage(), this.getClass().getName());
                tries++;
                if (tries >= totalTries) {
                    throw ex; // bail out - else you are stuck in infinite loop
                }
            }
        } // End of creating socket

        return socket;
    } // End of _createSocket()


   /**
    * Bit of a helper functions - this is quite an ugly way to create an SSL
    * connection.
    *
    * @param host Host name to connect to
    * @param port The port to connect to.
    */
    private static SSLSocket _createSSLSocket(final String host,
                                                  final int port,
                                                  final JNfxCommunicationInfo info) 
                                                  throws Exception 
    {
    	SSLSocket s = null;
        try 
        {
            SSLContext ctx = SSLContext.getInstance("TLS");
            KeyManager[] km = null;
            TrustManager[] tm = new TrustManager[1];

            if (info == null) 
            {
                URL url = new URL("https", host, port, "");
                FxX509TrustManager x509tm = new FxX509TrustManager(url);
                tm[0] = x509tm;
            }
            else {
                tm[0] = info.getTrustManager();
            }

            SecureRandom r = new SecureRandom();
            r.nextInt();
            ctx.init(km, tm, r);

            // create socket factory and return socket
            final SSLSocketFactory factory = ctx.getSocketFactory();
            final String hostName = host;
            final int    portNumber = port;

            try 
            {
            	// First try without privileges; fall back to a privileged
            	// call if access control denies it.
            	s = (SSLSocket) factory.createSocket(host, port);
            } 
            catch ( AccessControlException ace ) 
            {
            	try 
            	{
            		s = (SSLSocket)AccessController.doPrivileged(
            				new PrivilegedExceptionAction() {
            					public Object run() throws IOException {
            						return (SSLSocket) factory.createSocket(hostName, portNumber);
            					}
            				}
            				);
            	} 
            	catch ( PrivilegedActionException pace ) 
            	{
            		throw pace.getException();
            	}
            }

            s.setSoTimeout(30000);
            s.setEnabledProtocols(new String[] {"TLSv1.2"});
            FxCertificateUtilities.setCipherSuites(s);

            s.startHandshake();
        } 
        catch (SSLHandshakeException ex)
        {
            if (s != null) { try { s.close(); } catch (IOException ignored) { } }
            JNfxLog.WARNING(ex.getMessage(), "JNfxHTTPConnectionPool._createSSLSocket(): " + host);
            if (ex.getCause() instanceof CertificateException)
            {
                String eol = System.getProperty("line.separator");
                String msg = "Server and client could not negotiate the" + eol +
                             "desired level " +
                             "of security-versions are most likely incompatible-" + eol +
                             "Navisphere client software may be older than its server counterpart.";
                throw new Exception(msg, ex);
            }
            throw ex;
        }
        catch (Exception ex)
        {
            if (s != null) { try { s.close(); } catch (IOException ignored) { } }
            JNfxLog.ERROR(ex.getMessage(), "JNfxHTTPConnectionPool._createSSLSocket(): " + host);
            throw ex;
        }
        return s;
    } // End of _createSSLSocket()

    private boolean _isSSLSocket(final int port, final JNfxCommunicationInfo info) {
        String portStr = String.valueOf(port);
        if (info == null) {
            // Without communication info, rely on the secure port list
            if (CIMAPI.getInstance().isSecurePort(portStr)) {
                return true;
            }
            return false;
        }
        return info.isSecurePort(portStr);
    }

    /**
     * Simple display friendly toString(). Its not the greatest, but lets
     * you know what's in the pool.
     */
    public String toString() {
        return _connectionTable.toString();
    } // End of toString()


    /**
     * Main work function - actually allocates a socket to the given
     * host:port combination.
     *
     * @param host Host name to connect to
     * @param port The port to connect to.
     */
    private Socket _attemptCreateSocket(String host, int port, JNfxCommunicationInfo info) throws Exception {
        Socket socket = null;

        try {
            socket = _createSocket(host, port, info);
        } catch (IOException ioe) {
            if (_isIPv6LinkLocalUnscoped(host)) {
                // An unscoped IPv6 link-local address is one without a
                // scope identifier. Try to guess an appropriate scope and retry.

                socket = _createSocketWithIPv6LinkLocal(host, port, info);
                if (socket != null) {
                    return socket;
                }
            }

            // All attempts failed; throw back exception...
            throw ioe;
        }
        return socket;
    } // End of _attemptCreateSocket()

    // Returns true if the host is an IPv6 link-local address
    // without a %scope identifier.
    private boolean _isIPv6LinkLocalUnscoped(final String host) {

        if (NetUtil.isIpAddressLegalV6(host)) {
            try {
                InetAddress addr = InetAddress.getByName(host);
                if (addr.isLinkLocalAddress() && host.indexOf('%') == -1) {
                    return true;
                }
            } catch (Exception ex) {
            }
        }
        return false;
    }

    private Socket _createSocketWithIPv6LinkLocal(final String host,
                                                  final int port,
                                                  final JNfxCommunicationInfo info)
            throws Exception {

        Socket socket = null;
        // Try to get a valid ipv6 scope-id, and then retry socket creation:
        String[] scopeIds = _getScopeIDs();
        for (int i = 0; i < scopeIds.length; i++) {
            try {
                String scopeId = scopeIds[i];
                String ipWithScope = host + "%" + scopeId;
                socket = _createSocket(ipWithScope, port, info);
                _setLastSocketScopeID(i, scopeId);
                break;
            } catch (IOException ioe) {
            }
        }
        return socket;
    }

    private synchronized void _setLastSocketScopeID(int index,
                                                    String scope) {
        // Move whatever is successful to head of list,
        // to speed lookup on next socket creation...
        _scopeIDs.remove(scope);
        _scopeIDs.add(0, scope);
    }

    private synchronized String[] _getScopeIDs() {
        // Try to grab a valid value that we can use...
        if (_scopeIDs != null) {
            return (String[]) _scopeIDs.toArray(new String[0]);
        }
        _scopeIDs = new Vector();

        try {
            Enumeration it = NetworkInterface.getNetworkInterfaces();
            while (it.hasMoreElements()) {
                NetworkInterface nic = (NetworkInterface) it.nextElement();
                String name = null;
                if ((name = nic.getName()) != null
                        && (name.equals("lo") || name.startsWith("tun"))) {
                    // Don't permit use of these...
                    continue;
                }

                Enumeration addrs = nic.getInetAddresses();
                while (addrs.hasMoreElements()) {
                    InetAddress addr = (InetAddress) addrs.nextElement();
                    if (addr instanceof Inet6Address) {
                        Inet6Address v6addr = (Inet6Address) addr;
                        if (v6addr.isLinkLocalAddress()) {
                            // Parse the %scope-id out of the host address
                            String v6host = v6addr.getHostAddress();
                            int intf = v6host.indexOf('%');
                            if (intf != -1) {
                                String scope = v6host.substring(intf + 1);
                                _scopeIDs.add(scope);
                                // Only 1, thank you...
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception getting scopeIDs: " + ex,
                    "JNfxHTTPConnectionPool._getScopeIDs()");
        }
        return (String[]) _scopeIDs.toArray(new String[0]);
    }

    // IFxService methods
    public String getName() {
        return "JNfxHTTPConnectionPool";
    }

    public void startup(IFxServiceManager sm, Map<String, String> startupParams) {
    }

    public synchronized void shutDown() {
        // close all open connections and clear hashtable
        Enumeration connectionVectors = _connectionTable.elements();
        while (connectionVectors.hasMoreElements()) {
            Vector connectionVector = (Vector) connectionVectors.nextElement();
            clearConnectionVector(connectionVector, false);
        }
        _connectionTable.clear();
    }
}
