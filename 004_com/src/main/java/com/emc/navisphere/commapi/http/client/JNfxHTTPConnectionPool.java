package com.emc.navisphere.commapi.http.client;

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

public class JNfxHTTPConnectionPool implements IFxService
{
    private Hashtable _connectionTable = new Hashtable( 50 );
    private Vector _scopeIDs = null;

    public void clearConnectionVector(Vector vecConnections,
                                      boolean keepInUse)
    {
        for( Iterator iter = vecConnections.iterator() ; iter.hasNext() ; )
        {
            JNfxHTTPConnection connection = (JNfxHTTPConnection) iter.next();
            if( !keepInUse || ( !connection.isInUse() ) )
            {
                try
                {
                    connection.getSocket().close();
                }
                catch( Exception e )
                {
                }
                iter.remove();
            }
        }
    }
    
    public JNfxHTTPConnection getConnection( String host,
                                             int port,
                                             boolean forceNew,
                                             boolean persist,
                                             boolean observer )
            throws Exception
    {
        return getConnection(host, port, forceNew, persist, observer, null);
    }
    /**
     * Returns a connection to the host, trying each known address of the host in turn.
     * 
     * @param host
     * @param port
     * @param forceNew :  force new connection, i.e. don't check the pool
     * @param persist : reuse pooled connections and keep the new one
     * @param observer : don't add the new connection to the pool
     */
    public JNfxHTTPConnection getConnection( String host,
                                             int port,
                                             boolean forceNew,
                                             boolean persist,
                                             boolean observer,
                                             JNfxCommunicationInfo communicationInfo)
            throws Exception
    {
        JNfxHTTPConnection currConnection = null;
        String[] ipAddresses = null;
        
        // Try each alternate IP address known for the CIMOM of this host.
        Cimom cimom = null;
        ICimom cimomObject = Cimom.getCimomByHost(host);
        if (cimomObject != null && cimomObject instanceof Cimom)
        {
            cimom = (Cimom)cimomObject;
            ipAddresses = cimom.getAlternateIpAddresses();
        }
        if (ipAddresses == null || ipAddresses.length == 0)
        {
            ipAddresses = new String[] {host}; // In case we don't have an CIMOM record for this host.
        }
        
        if (ipAddresses != null)
        {
            for (int i = 0; i < ipAddresses.length; i++)
            {
                String theAddress = ipAddresses[i];
                if (theAddress != null && theAddress.length() != 0)
                {
                    try 
                    {
                        currConnection = _getConnectionToHost(theAddress, port, forceNew, persist, observer, communicationInfo);
                        if (cimom != null)
                        {
                            cimom.setLastConnectIpAddress(theAddress);
                        }
                        return currConnection;
                    }
                    catch (IOException e)
                    {
                        JNfxLog.WARNING("Exception contacting " + theAddress + " for " + host + " : " + e, "JNfxHTTPConnectionPool.attemptGetConnection");
                        if (i == ipAddresses.length - 1) // Did we exhaust all of our IP addresses?
                        {
                            // Then re-throw the last IOException
                            throw e;
                        }
                    }
                }
            }
        }
        
        return currConnection;
    }
    
    private JNfxHTTPConnection _getConnectionToHost(String host,
                                                int port,
                                                boolean forceNew,
                                                boolean persist,
                                                boolean observer,
                                                JNfxCommunicationInfo communicationInfo)
            throws Exception
    {
        JNfxHTTPConnection currConnection = null;
        if( persist )
        {
            synchronized( this )
            {
                String hashKey = JNfxHTTPConnection.getHashKey( host, port );

                currConnection = null;
                boolean checkSame = false;
                if( ( _connectionTable.containsKey( hashKey ) == false )
                        || ( forceNew == true ) )
                {
                    currConnection = null;
                }
                else
                {
                    // We have connections for this host and port, but still
                    // need to know if one is available
                    Vector vecHostConnection = (Vector) _connectionTable.get( hashKey );
                    int countThread;
                    for( countThread = 0 ; countThread < vecHostConnection.size() ; countThread++ )
                    {
                        currConnection = (JNfxHTTPConnection) vecHostConnection.get( countThread );
                        if( ( !currConnection.isInUse() )
                                && ( currConnection.isAlive() ) )
                        {
                            if( !currConnection.isObserver() ) {
                                checkSame = true;
                                break;
                            }
                        }
                        else
                        {
                            currConnection = null;
                        }
                    }
                    if( checkSame == true )
                    {
                        currConnection.inUse();
                        return currConnection;
                    }
                    currConnection = null;
                }
            }
        }

        Socket sock = _attemptCreateSocket(host, port, communicationInfo);
        if( sock != null )
        {
            currConnection = new JNfxHTTPConnection( host, sock, this );
            currConnection.inUse();
            
            synchronized( this ) {
            // For a transient connection, we don't want to add connection to connection table
                if( !observer ) {
                    addConnectionToTable( currConnection );
                }
            }
            if (!persist && !observer )
            {
                currConnection.markForDeletion();
            }
        }
        
        return currConnection;
    }
    
    public synchronized void releaseConnection( JNfxHTTPConnection connection )
    {
        if( connection.isDeleted() )
        {
            removeConnectionFromTable( connection );
        }
        else
        {
            connection.free();
            if( connection.isDeleted() )
            {
                removeConnectionFromTable( connection );
            }
        }
    }
    
    private void addConnectionToTable(JNfxHTTPConnection connection)
    {
        String hashKey = connection.getHashKey();
        if( _connectionTable.containsKey( hashKey ) )
        {
            JNfxLog.DEBUG( "Appending connection for " + hashKey,
                           "addConnectionToTable" ); //$NON-NLS-1$ //$NON-NLS-2$
            Vector vecConnection = (Vector) _connectionTable.get( hashKey );
            vecConnection.add( connection );
        }
        else
        {
            JNfxLog.DEBUG( "Adding Connection to Connection Table " + hashKey,
                           "addConnectionToTable" ); //$NON-NLS-1$ //$NON-NLS-2$
            Vector vecConnection = new Vector( 3 );
            vecConnection.add( connection );
            _connectionTable.put( connection.getHashKey(), vecConnection );
        }

    }
    
    public void removeConnectionFromTable(JNfxHTTPConnection connection)
    {
        if( _connectionTable == null ) {
            return;
        }
        String hashKey = connection.getHashKey();
        Vector vecConnection = (Vector) _connectionTable.get( hashKey );
        if( ( vecConnection != null )
            && ( vecConnection.remove( connection ) == true ) )
        {
            try
            {
                connection.getSocket().close();
            }
            catch( Exception e )
            {
                JNfxLog.ERROR("Caught exception while closing socket", "removeConnectionFromTable");
            }
        }
    }
    
    public synchronized void removeConnectionsFromTable( String host, int port )
    {
        String hashKey = JNfxHTTPConnection.getHashKey( host, port );

        Vector vecConnection = (Vector) _connectionTable.get( hashKey );
        if( vecConnection != null )
        {
            clearConnectionVector( vecConnection, true );
            if( vecConnection.size() == 0 )
            {
                _connectionTable.remove( hashKey );
            }
        }

    }
    
    private Socket _createSocket(String host, int port, JNfxCommunicationInfo communicationInfo) throws Exception
    {
        Socket sock = null;

        int tryCount = 0;
        int retryAttempts = 1;
        boolean success = false;
        
        // Try creating socket until success or until retryAttempts ran out
        while (success == false && tryCount < retryAttempts)
        {
            try
            {
                // Any port not known as unsecure is treated as secure
                boolean isSSL = CIMAPI.getInstance().isSecurePort(port);
                if (!isSSL)
                {
                    isSSL = !CIMAPI.getInstance().isUnSecurePort(port);
                }
                if (isSSL)
                {
                    JNfxLog.DEBUG("Create SSL Socket for host " + host + " ....", this.getClass().getName());
                    sock = _createSSLSocket(host, port, communicationInfo);
                    success = true;
                }
                else {
                    JNfxLog.DEBUG("Create new socket....", this.getClass().getName());
                    
                    // Create a non-SSL socket
                    sock = new Socket();
                    sock.connect(new InetSocketAddress(host, port), 30000); // timeout 30 seconds
                    success = true;
                }
            }
            catch (IOException e) {

                JNfxLog.DEBUG("Exception in creating socket - " + e.getMessage(), this.getClass().getName());
                tryCount ++;
                if (tryCount >= retryAttempts) {

                    throw e;
                }
            }
        }
        return sock;
    }

    private static SSLSocket _createSSLSocket(String host,    int port, 
                                JNfxCommunicationInfo communicationInfo) throws Exception
    {
        SSLSocket sslSocket = null;
        
        final String targetHost  = host;
        final int    targetPort  = port;
        
        try
        {
            SSLContext ctx = SSLContext.getInstance("TLS"); //$NON-NLS-1$
            KeyManager[] kms = null;

            TrustManager[] tms = new TrustManager[1];
            
            if (communicationInfo == null)      // Support callers that don't pass communicationInfo
            {
                URL url = new URL("https", targetHost, targetPort, ""); //$NON-NLS-1$  //$NON-NLS-2$
                
                tms[ 0 ] = new FxX509TrustManager(url);
            }
            else {
                tms[ 0 ]  = communicationInfo.getTrustManager();
            }
            SecureRandom sr = new SecureRandom();
            sr.nextInt();
            ctx.init( kms, tms, sr );

            final SSLSocketFactory factory = ctx.getSocketFactory();
            try {
                sslSocket = (SSLSocket) factory.createSocket( targetHost, targetPort );
            }
            catch (AccessControlException ace) {

                // This exception means we need to invoke createSocket in 
                // a privileged block
                try {
                    sslSocket = (SSLSocket) AccessController.doPrivileged(
                            new PrivilegedExceptionAction() 
                            {
                                public Object run() throws IOException
                                {
                                    Socket socket = factory.createSocket( targetHost, targetPort );
                                    return socket;
                                }
                            });
                }
                catch (PrivilegedActionException pe) {
                    throw pe.getException();
                }
            }
            
    
            // use 30-second default SO Timeout for sslSocket read blocking method
            sslSocket.setSoTimeout(30*1000);
    
            // Need support for protocol version TLSv1.2 only
            sslSocket.setEnabledProtocols( new String[] { "TLSv1.2" } );        //$NON-NLS-1$
    
            // Set the list of cipher suites that the server would use
            FxCertificateUtilities.setCipherSuites(sslSocket);
            
            sslSocket.startHandshake();
            
            return sslSocket;
        }
        catch (SSLHandshakeException ssle)
        {
            if (sslSocket != null) { try { sslSocket.close(); } catch (IOException ignored) { } }
            JNfxLog.WARNING(ssle.getMessage(), 
                            "JNfxHTTPConnectionPool._createSSLSocket(): " + host);    //$NON-NLS-1$
            if(ssle.getCause() instanceof CertificateException) {
                
                String msg;
                String newLine = System.getProperty("line.separator");  //$NON-NLS-1$

                msg =  "Server and client could not negotiate the" + newLine  //$NON-NLS-1$
                      + "desired level " + "of security-versions are most likely incompatible-" + newLine  //$NON-NLS-1$ //$NON-NLS-2$
                      + "Navisphere client software may be older than its server counterpart.";  //$NON-NLS-1$

                throw new Exception(msg, ssle);
            }
            else {
                throw ssle;
            }
        }
        catch (Exception e) {
            if (sslSocket != null) { try { sslSocket.close(); } catch (IOException ignored) { } }
            JNfxLog.ERROR(e.getMessage(), 
                          "JNfxHTTPConnectionPool._createSSLSocket(): " + host);   //$NON-NLS-1$
            throw e;
        }

    }
    
    private boolean _isSSLSocket(int port, JNfxCommunicationInfo communicationInfo) {
        
        boolean isSSL = false;
        String portStr = String.valueOf(port);
        
        if (communicationInfo == null) 
        {
            if (CIMAPI.getInstance().isSecurePort(portStr))
            {
                isSSL = true;
            } 
        }
        else
        {
            isSSL = communicationInfo.isSecurePort(portStr);
        }
        
        return isSSL;
    }

    public String toString()
    {
        return _connectionTable.toString();
    }
    
    public String getName()
    {
        return "JNfxHTTPConnectionPool"; //$NON-NLS-1$
    }

    public synchronized void shutDown()
    {
        Enumeration vecConns = _connectionTable.elements();
        while( vecConns.hasMoreElements() )
        {
            clearConnectionVector( (Vector) vecConns.nextElement(), false );
        }
        _connectionTable.clear();
    }

    public void startup(IFxServiceManager serviceManager, Map<String, String> configMap)
    {
    }
    
    
    private Socket _attemptCreateSocket(String host, int port, 
            JNfxCommunicationInfo communicationInfo) throws Exception {
        
        Socket resultSocket = null;
        try {
            resultSocket = _createSocket(host,  port, communicationInfo);
        }
        catch (IOException e) {
            
            // An unscoped link-local IPv6 address may need a scope ID
            // to be reachable, so try again with each known scope ID
            
            boolean tryAgain = _isIPv6LinkLocalUnscoped(host); 
            if (tryAgain) {
                
                resultSocket = _createSocketWithIPv6LinkLocal(host,  port, communicationInfo);
            }
            
            if (resultSocket == null)  {
                // rethrow our exception 
                throw e;
            }
        }
        return resultSocket;
    }

    /**
     * Check if host is a link-local address; ie, if its address is
     * not scoped then it needs to be tried with unique-scoped addresses.
     * @param host
     */
    private boolean _isIPv6LinkLocalUnscoped( String host ) {
        
        boolean linkLocalUnscoped = false;
        boolean isIpv6 = NetUtil.isIpAddressLegalV6(host);
        if (isIpv6) {
            try {
                InetAddress inetadd = InetAddress.getByName (host);
                boolean linklocal = inetadd.isLinkLocalAddress();
                boolean notScoped = host.indexOf('%') == -1;
                linkLocalUnscoped = linklocal && notScoped;
            }
            catch( Exception e ) {
                linkLocalUnscoped = false;
            }                   
        }
        return linkLocalUnscoped;
    }

    /**
     * Try again with each known scope ID appended to the host
     * @param host
     * @param port
     * @param communicationInfo
     * @return the socket, or null if no scope ID worked
     * @throws Exception
     */
    private Socket _createSocketWithIPv6LinkLocal( String host, int port, 
                            JNfxCommunicationInfo communicationInfo ) throws Exception {

        Socket resultSocket = null;
        String[] idList = _getScopeIDs(); 
        
        for (int i = 0; i < idList.length; i++) {
            
            try {
                String curScopeID = idList[i];
                
                //Format for IPv6 link-local address with scope ID
                String scopedHost = host + "%" + curScopeID; //$NON-NLS-1$
                
                // No exception from _createSocket means we connected with a particular scopeID.
                resultSocket = _createSocket(scopedHost,  port, communicationInfo);

                // make successful scopeID first submitted for future successful connections.
                _setLastSocketScopeID(i, curScopeID); 
                
                break;
            }
            catch (IOException e2) {
                // Let's see if there's another scopeID then 
                continue;
            }
        }
        
        // Should be null if no success 
        return resultSocket;
    }
    /**
     * When we succeed in making an IPv6 connection, we move the particular scope id
     * from its position to the beginning of the list, so that it is tried first
     * later.
     * 
     * @param index
     * @param value
     */
    private synchronized void _setLastSocketScopeID( int index, String value ) {
        _scopeIDs.remove( value );
        _scopeIDs.add( 0, value );
    }
    
    /**
     * Return an array of Strings representing the scope IDs of the
     * link-local IPv6 addresses of the network interfaces
     */
    private synchronized String[] _getScopeIDs() {
        
        //optimization - we create list once and keep list for rest of run of app  
        if (_scopeIDs != null ) {
            return (String[]) _scopeIDs.toArray(new String[0]);
        }

        
        // if null, need to find all scopeIDs on system
        _scopeIDs = new Vector();
        
        try {
            /* search all network interfaces and find their IPv6 addresses */
            Enumeration nis = NetworkInterface.getNetworkInterfaces();
            while (nis.hasMoreElements()) {
                
                NetworkInterface ni = (NetworkInterface)nis.nextElement();
                String niName = ni.getName();

                /* skip search on loopback and tunnel interfaces */
                if (niName != null) {
                    
                    if (niName.equals("lo")) {  //$NON-NLS-1$
                        continue;
                    }
                    else if (niName.startsWith("tun"))  {  //$NON-NLS-1$
                        continue;
                    }						
                }   // end if (niName != null)
               
                /* 
                 * get all the IP addresses of this IF 
                 */
                Enumeration addrs = ni.getInetAddresses();

                while (addrs.hasMoreElements()) {

                    InetAddress ia = (InetAddress)addrs.nextElement(); 

                    if ((ia instanceof Inet6Address) == false) {

                        // Skip
                        continue;
                    }

                    Inet6Address ipv6 = (Inet6Address)ia ;

                    if ( ipv6.isLinkLocalAddress() )  {

                        String ipAddress = null;

                        ipAddress = ((InetAddress)ia).getHostAddress();

                        int i = ipAddress.indexOf ('%') ;

                        if (i != -1) {

                            String id = ipAddress.substring(i + 1) ;
                            _scopeIDs.add (id) ;
                            
                            break;          // Bail out on first one found
                        }
                    }
                }  // while hasMoreElements

            }  // for each network interface
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception getting scopeIDs: " + e, "JNfxHTTPConnectionPool._getScopeIDs()");
        }
        
        return (String[]) _scopeIDs.toArray(new String[0]);
    }
}
