package com.emc.navisphere.commapi.http.client;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.services.cimomManager.Cimom;
import com.emc.navisphere.commapi.services.cimomManager.CimomClusterManager;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.logging.JNfxLog;

import java.io.IOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.security.AccessControlException;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * JNfxHTTPConnectionPool is a singleton for managing
 * a pool of connections to hosts we want to talk to.
 * 
 * Any component that wants to communicate with a server calls
 * JNfxHTTPConnectionPool.getConnection.
 */
public class JNfxHTTPConnectionPool {

  // the one and only connection pool manager
  private static JNfxHTTPConnectionPool _instance = null;

  // the hashtable of all managed connections
  private Hashtable connections;

  private Vector scopeIds = null;

  private JNfxHTTPConnectionPool() {
    connections = new Hashtable(50);
  }
  
  public static synchronized JNfxHTTPConnectionPool getInstance() {
    if (_instance == null)
      _instance = new JNfxHTTPConnectionPool();
    return _instance;
  }

  public void clearConnectionVector(Vector v, boolean onlyIfFree) {
    for (Iterator iter = v.iterator(); iter.hasNext();) {
      JNfxHTTPConnection c = (JNfxHTTPConnection)iter.next();
      
      // if onlyIfFree is true, then we don't close this
      // connection if it's in use.
      if (onlyIfFree && c.isInUse()) {
        continue;
      }

      try {
        c.getSocket().close();
      } catch (Exception ex) {
          // eat it on the floor.
      }

      iter.remove();
    }
  }

  public synchronized void unInitialize() {
    for (Enumeration e = connections.elements(); e.hasMoreElements();) {
      Vector v = (Vector)e.nextElement();
      clearConnectionVector(v, false);
    }
    connections.clear();
    _instance =null;
  }

  public JNfxHTTPConnection getConnection(String host, int port, boolean forceNew, boolean isKeepAlive, boolean isClientOnly) throws Exception {
      return getConnection(host, port, forceNew, isKeepAlive, isClientOnly, null);
  }

  /**
   * This is the main application entry point into this class.
   * The input parameters specify the host desired, the port desired,
   * and whether a new connection or a polled connection is desired.
   *
   * If the host is known to the cluster manager, its alternate
   * IP addresses are tried in turn.
   *
   * @param host
   *            The IP address or hostname of the server/agent we
   *       want to talk to.
   * @param port
   *            The port number of the server/agent we want to
   *            talk to
   * @param forceNew
   *            boolean flag - true for a new connection/false
   *            for a polled or newly created connection
   * 
   * @return HTTPConnection - the HTTPConnection which was
   *       assigned. If it's a new connection, this can be
   *       closed by the callee. If it's polled, the closing will
   *       occur elsewhere
   * @see JNfxHTTPConnection
   *   
   * @exception Exception  
   *       Describes errors that occur
   * 
   */
  public JNfxHTTPConnection getConnection(String host, int port,
    boolean forceNew, boolean isKeepAlive, boolean isClientOnly,  JNfxCommunicationInfo info)
    throws Exception {
    IOException forcedException = null;
    
    String altIpAddresses [] = null;
    JNfxHTTPConnection hdc = null;
    Cimom cimom = null;

    ICimom cimomByHost = CimomClusterManager.getInstance().getCimomByHost(host);
    if( cimomByHost != null && cimomByHost instanceof Cimom)
    {
    	cimom = (Cimom) cimomByHost;
    	altIpAddresses = cimom.getAlternateIpAddresses();
    }

    if( altIpAddresses == null || altIpAddresses.length == 0)
    {
    	altIpAddresses = new String[] {host};
    }

    if( altIpAddresses != null)
    {
    	for (int i = 0; i < altIpAddresses.length; i++) {
    		String ipAddress = altIpAddresses[i];
    		if(ipAddress == null || ipAddress.length() == 0)
    		{
    			continue;
    		}
    		try {
    			hdc = attemptGetConnection(ipAddress, port, forceNew, isKeepAlive, 
    					isClientOnly, info);
    			if(cimom != null)
    			{
    				cimom.setLastConnectIpAddress(ipAddress);
    			}

    			return hdc;
    		} catch (IOException ex) {

    			JNfxLog.WARNING("Exception contacting " + ipAddress + " for "+host+" : " + ex, "JNfxHTTPConnectionPool.attemptGetConnection");
    			forcedException = ex;

    			//If this was the last ipAddress tried, throw
    			if( i == altIpAddresses.length -1)
    			{
    				throw ex;
    			}
    		}
    	}
    }
    if (hdc == null && forcedException != null)
    	throw forcedException;
    return hdc;
  }


  private JNfxHTTPConnection attemptGetConnection(String host, int port,
    boolean forceNew, boolean isKeepAlive, boolean isClientOnly, JNfxCommunicationInfo info)
    throws Exception
    {

    JNfxHTTPConnection hdc = null;
    
    /**
     * lookup connection in table and return
     */
    if (isKeepAlive) 
    {
    	synchronized (this)
    	{

    		String hashKey = JNfxHTTPConnection.getHashKey(host, port);
    		boolean foundConnection = false;
    		if (connections.containsKey(hashKey) && (forceNew != true))
    		{
    			// found one or more connections - if one is not
    			// in use and alive, then return it

    			Vector connectionVector = (Vector)connections.get(hashKey);
    			for (int i = 0; i < connectionVector.size(); i++) 
    			{
    				hdc = (JNfxHTTPConnection)connectionVector.get(i);

    				if (hdc.isInUse() != true && hdc.isAlive() == true && hdc.isObserver() == false) 
    				{
    					foundConnection = true;
    					break;
    				}
    			}

    			// mark the connection it as "in use"
    			if (foundConnection == true) {
    				hdc.inUse();
    				return hdc;
    			} else
    				hdc = null;
    		}
    	}
    }

    // create a connection and save it away for future lookup
    Socket s = connectSocket(host, port, info);

    if (s != null) 
    {

      hdc = new JNfxHTTPConnection(host, s, this);
      hdc.inUse();

      boolean fRemoveConnection = !isKeepAlive && !isClientOnly;
      
      synchronized (this) 
      {
        if (isClientOnly != true) {
          addConnectionToTable(hdc);
        }
      }
      if (fRemoveConnection)
        hdc.markForDeletion();
    }

    return hdc;
  }

  /**
   * This method is invoked to release a connection.
   * A connection marked for deletion is removed from the table;
   * otherwise free() is called, and the connection is removed
   * if it could not be freed.
   * 
   * @param conn
   *            the connection to release
   */
  public synchronized void releaseConnection(JNfxHTTPConnection conn) {
    if (conn.isDeleted()) {
      removeConnectionFromTable(conn);
    } else {
      conn.free();
      if (conn.isDeleted()) {
        removeConnectionFromTable(conn);
      }
    }
  }

  /**
   * addConnectionToTable
   * 
   * @param hdc  The HTTPConnection object we just created
   */
  private void addConnectionToTable(JNfxHTTPConnection hdc) {
    String hashKey = hdc.getHashKey();
    
    if (connections.containsKey(hashKey)) 
    {
      // a connection from us to this host already exists
      // so we'll just append it in our arraylist of connections
      // for this host.
      JNfxLog.DEBUG("Appending connection for " + hashKey,"addConnectionToTable");
      ((Vector)connections.get(hashKey)).add(hdc);
    } 
    else 
    {
      JNfxLog.DEBUG("Adding Connection to Connection Table " + hashKey,"addConnectionToTable");
      Vector vector = new Vector(3);
      vector.add(hdc);
      connections.put(hdc.getHashKey(), vector);
    }
  }

  public void removeConnectionFromTable(JNfxHTTPConnection conn) {
    if( connections == null)
    {
        return;
    }
    Vector connectionVector = (Vector)connections.get(conn.getHashKey());
    if (connectionVector != null && connectionVector.remove(conn)) {
      try {
        ((Socket)conn.getSocket()).close();
      } catch (Exception ex) {
        JNfxLog.ERROR("Caught exception while closing socket","removeConnectionFromTable");
      }
    }
  }

  public synchronized void removeConnectionsFromTable(String host, int port) {
    String hashKey = JNfxHTTPConnection.getHashKey(host, port);

    Vector connectionVector = (Vector)connections.get(hashKey);
    if (connectionVector != null) {
      clearConnectionVector(connectionVector, true);
      if (connectionVector.size() == 0)
        connections.remove(hashKey);
    }
  }


 private static SSLSocket createSSLSocket(final String host, final int port, JNfxCommunicationInfo info) throws Exception 
 {
   final SSLSocketFactory socketFactory;
	  SSLSocket secureSocket = null;
      try 
      {
    	  SSLContext context = SSLContext.getInstance("TLS");
    	  KeyManager[] keys = null;
    	  TrustManager[] trusts = new TrustManager[1];
          if (info == null)
          {
              trusts[0] = new JNfxX509TrustManager();
          }
          else
          {
              trusts[0] = info.getTrustManager();
          }
          SecureRandom random = new SecureRandom();
    	  random.nextInt(); 
          context.init(keys, trusts, random);

          socketFactory = context.getSocketFactory();
          try
          {  
              secureSocket = (SSLSocket)(socketFactory.createSocket(host, port));
          }
          catch(AccessControlException e)
          {
              try
              { 
                  final String s1 = host;
                  final int i1 = port;
                  SSLSocket socket = (SSLSocket) AccessController.doPrivileged(new PrivilegedExceptionAction() 
                  {
                      public Object run() throws java.io.IOException 
                      {
                          return (SSLSocket)(socketFactory.createSocket(s1, i1));
                      }
                  });
                  secureSocket = socket;
              }
              catch(PrivilegedActionException ex)
              {
                  throw ex.getException();
              }
          }
          secureSocket.setSoTimeout(30000);
          // now set the SSL protocol we're interested in:
          String [] enabledVersions = {"TLSv1.2"};
          secureSocket.setEnabledProtocols(enabledVersions);
          secureSocket.startHandshake();
      } 
      catch (SSLHandshakeException ex) 
      {
          if (secureSocket != null) { try { secureSocket.close(); } catch (IOException ignored) { } }
          JNfxLog.ERROR(ex.getMessage(),"JNfxHTTPConnectionPool._createSSLSocket(): " + host);

          if (ex.getCause() instanceof CertificateException) 
          {
              String CR_LF = System.getProperty("line.separator");
              Exception ex4 = new Exception("Server and client could not negotiate the" + CR_LF + "desired level " +
                              "of security-versions are most likely incompatible-" + CR_LF + "Navisphere client software may " +
                              "be older than its server counterpart.", ex);
              throw ex4;
          } 
          else 
          {
              throw ex;
          }

      } 
      catch (Exception ex) 
      {
          if (secureSocket != null) { try { secureSocket.close(); } catch (IOException ignored) { } }
          JNfxLog.ERROR(ex.getMessage(),"JNfxHTTPConnectionPool._createSSLSocket(): " + host);
          throw ex;

      }
      return secureSocket;
  }




  /**
   * The method called to create a Socket to a <host, port>
   * Uses SSL for secure ports.
   * 
   * @param host
   *            IP address or hostname of the server we want to talk to.
   * @param port
   *            The port number of the server/agent we want to talk to
   * 
   * @return Socket
   * @exception Exception
   *                Describes any failure while making this
   *                connection
   */
  private Socket createSocket(String host, int port, JNfxCommunicationInfo info) throws Exception 
  {
      Socket s = null;

      int noOfRetries = 1; // will make only 1 attempt
      boolean retrievedSocket = false;
      int attempts = 0;
      while (retrievedSocket == false && attempts < noOfRetries) 
      {
          try 
          {
              boolean fSecurePort = CIMAPI.getInstance().isSecurePort(port);
              if (!fSecurePort)
              {
                  fSecurePort = !CIMAPI.getInstance().isUnSecurePort(port);
              }              
              if(fSecurePort) 
              {
                    JNfxLog.DEBUG("Create SSL Socket for host " + host + " ....", getClass().getName());
                    s = createSSLSocket(host, port, info);		        
              } 
              else 
              {
                  JNfxLog.DEBUG("Create new socket....", getClass().getName());
                  s= new Socket();
                  InetSocketAddress isa = new InetSocketAddress(host,port);

                  s.connect(isa, 30000);
              }
              retrievedSocket = true;
          } 
          catch (IOException ex) 
          {
              JNfxLog.DEBUG("Exception in creating socket - " + ex.getMessage(), getClass().getName());
              attempts++;
              if (attempts >= noOfRetries) 
              {
                  throw ex;
              }
          } 
      }

      return s;
  }



    /**
     * Returns the string representation of our HashTable
     *
     * @return java.lang.String
     */
    public String toString() {
        return connections.toString();
    }


  /**
   * Creates a socket to the given host.  If that fails and the host
   * is an unscoped IPv6 link-local address, the connection is retried
   * with each scope ID of the local IPv6 link-local interfaces.
   * @param host
   * @param port
   * @return A Socket object to the host
   * @throws Exception
   */
  private Socket connectSocket(String host, int port,JNfxCommunicationInfo info) throws Exception
  {
	  try 
	  {
		  return createSocket(host, port, info);
	  } 
	  catch (IOException ex) 
	  {
		  if (isLinkLocalIpv6(host)) 
		  {
			  Socket s = connectViaScopeIds(host, port, info);
			  if (s != null) {
				  return s;
			  }
		  }
		  throw ex;
	  }
  }

  /**
   * @param host The host address to test
   * @return true if it is a potential link-local IPv6 address; otherwise false
   */
  private boolean isLinkLocalIpv6(String host) 
  {

    // Check if we're dealing with a scoped address
    if(NetUtil.isIpAddressLegalV6(host)) 
    {
      try 
      {
        InetAddress addr = InetAddress.getByName(host);
        if(addr.isLinkLocalAddress()) 
        {
          if (host.indexOf('%') == -1) 
          {
            return true;
          }
        }
      }
      catch (Exception e) 
      { //Eat this as we'll try everything
      }
    }
    return false;
  }

  /**
   * Tries each known scope ID until a socket can be created; the
   * scope ID that worked is moved to the front of the list.
   *
   * @return the socket, or null if no scope ID worked
   */
  private Socket connectViaScopeIds(String host, int port,JNfxCommunicationInfo info) throws Exception
  {
	  Socket s = null;
	  String scopeIds[] = getScopeIds();
	  for(int i=0; i<scopeIds.length; i++) 
	  {
		  try 
		  {
			  String scopeId = scopeIds[i];
			  s = createSocket(host+"%"+scopeId, port,info);
			  moveScopeIdToFront(i, scopeId);
			  break;
		  } 
		  catch (IOException ex2)
		  { 
			  //Move on
		  }
	  }
	  return s;
  }

  private synchronized void moveScopeIdToFront(int i, String scopeId) 
  {
    scopeIds.remove(scopeId);
    scopeIds.add(0, scopeId);
  }


  /**
   * Collects the scope IDs of the link-local IPv6 addresses of the
   * local interfaces, skipping loopback and tunnel interfaces.
   * The result is cached.
   *
   * @return the scope IDs
   */
  private synchronized String[] getScopeIds() 
  {
    if (scopeIds != null) {
      String[] a = (String[])scopeIds.toArray(new String[0]);
      return a;
    }
    scopeIds = new Vector();

    try 
    {
      Enumeration e1 = NetworkInterface.getNetworkInterfaces();
      while(e1.hasMoreElements()) 
      {
        NetworkInterface nic = (NetworkInterface)e1.nextElement();
        String intfName = nic.getName();
        if (intfName != null && (intfName.equals("lo") || intfName.startsWith("tun"))) {
          continue;
        }
        Enumeration e2 = nic.getInetAddresses();
        while(e2.hasMoreElements()) 
        {
          InetAddress addr = (InetAddress)e2.nextElement();
          if(addr instanceof Inet6Address) 
          {
            Inet6Address i6 = (Inet6Address)addr;
            if(i6.isLinkLocalAddress()) 
            {
              String scopeId = null;
              String ip = i6.getHostAddress();
              int offset = ip.indexOf('%');
              if (offset != -1) 
              {
                scopeId = ip.substring(offset + 1);
                scopeIds.add(scopeId);
                break;
              }
            }
          }
        }
      }
    } 
    catch (Exception ex) 
    {
      JNfxLog.ERROR("Exception getting scopeIDs: " + ex, "JNfxHTTPConnectionPool._getScopeIDs()");
    }

    String[] a = (String[])scopeIds.toArray(new String[0]);
    return a;
  }
}
