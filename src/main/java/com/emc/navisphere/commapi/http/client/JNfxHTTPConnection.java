/*
 * Wraps one socket with its HTTP input and output streams plus the flags that
 * JNfxHTTPConnectionPool reads when it hands connections out and takes them back. The pool builds
 * a connection and calls inUse() at once; releaseConnection calls free(), which resets the input
 * stream and either clears the in-use flag or marks the connection for deletion, after which the
 * pool drops it from its table and closes the socket. getHashKey groups connections in the pool's
 * table by host and remote port. An optional idle TimerTask can mark an unused connection for
 * deletion.
 */
package com.emc.navisphere.commapi.http.client;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPIStream;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPOStream;

import java.io.IOException;
import java.net.Socket;
import java.util.TimerTask;

public class JNfxHTTPConnection
{
    private String                      _host;
    private Socket                      _sock;
    private JNfxHTTPConnectionPool      _connectionPool;
    private boolean                     _isAlive;
    private boolean                     _isInUse;
    private boolean                     _isObserver;
    private boolean                     _markedForDeletion;
    boolean                             _releaseConnection;
    private JNfxHTTPIStream             _istr;
    private JNfxHTTPOStream             _ostr;
    private IdleTimerTask               _idleTimerTask;

    public JNfxHTTPConnection( String host, Socket sock, JNfxHTTPConnectionPool pool)
        throws IOException
    {
        // The host is stored decoded; both getHashKey methods pass it through
        // CIMAPI.encodeIPv6Host again before building a key.
        _host = CIMAPI.decodeIPv6Host(host);
        _sock = sock;
        _connectionPool = pool;

        // A new connection starts free; the pool marks it in use right after construction, before
        // it is returned to a caller.
        _isAlive = true;
        _isInUse = false;
        _isObserver = false;
        _markedForDeletion = false;
        _releaseConnection = true;

        // Both streams are built once here, so Socket.getInputStream or getOutputStream throw
        // IOException if the socket is already closed or not connected.
        _istr = new JNfxHTTPIStream( _sock.getInputStream());
        _ostr = new JNfxHTTPOStream( _sock.getOutputStream());
    }

    /**
     * Two connections count as equal when their hosts match (both null counts as a match),
     * whatever their ports or sockets. This takes a JNfxHTTPConnection rather than an Object, so
     * Vector.remove in the pool still matches by identity.
     */
    public boolean equals( JNfxHTTPConnection newConnection )
    {
        if( ( _host == null ? newConnection.getHost() == null : _host.equals( newConnection.getHost() ) ) ) {
            return true;
        }
        return false;
    }

    public String getHost() { return _host; }

    /**
     * The port is the socket's remote port, so getHashKey reads the live socket each time it is
     * called.
     */
    public int getPort() { return _sock.getPort(); }

    public Socket getSocket() { return _sock; }

    public boolean isAlive() { return _isAlive; }

    public boolean isInUse() { return _isInUse; }

    public boolean isObserver() { return _isObserver; }

    public boolean isDeleted() { return _markedForDeletion; }

    public void setReleaseConnection(boolean value)
    {
        _releaseConnection = value;
    }
    public boolean getReleaseConnection()
    {
        return _releaseConnection;
    }

    public JNfxHTTPIStream getInputStream() { return _istr; }

    public JNfxHTTPOStream getOutputStream() { return _ostr; }

    public void inUse() { _isInUse = true; }

    public void setObserver() { _isObserver = true; }

    /**
     * Resets the input stream so the next request on this socket starts clean.
     */
    public void free()
    {
        try
        {
            _istr.reset();
        }
        catch( IOException e )
        {
            // On a failed reset the in-use flag stays set, so the pool's lookup skips this
            // connection, and releaseConnection sees isDeleted() and removes it.
            markForDeletion();
            return;
        }
        _isInUse = false;
    }

    public void markForDeletion() { _markedForDeletion = true; }

    public void shutdown() {
        try {
            // The exact class-name test means SSL sockets and any other Socket subclass skip the
            // half-close; only plain sockets are shut down.
            if (_sock.getClass().getName().equals( "java.net.Socket" )) //$NON-NLS-1$
                _sock.shutdownInput();
        }
        catch( Exception e ){
            // ignore
        }
        try {
            if (_sock.getClass().getName().equals( "java.net.Socket" )) //$NON-NLS-1$
                _sock.shutdownOutput();
        }
        catch( Exception e ) {
            // ignore
        }
    }

    public String getHashKey()
    {
        // The key has the form encodedHost:remotePort, which must match the static getHashKey,
        // because the pool uses that one to look up before any connection exists.
        StringBuffer hashKeyStr = new StringBuffer(CIMAPI.encodeIPv6Host( _host ) );
        hashKeyStr.append(":");
        hashKeyStr.append(String.valueOf( getPort() ));
        String hashKey = hashKeyStr.toString();
        hashKeyStr = null;
        return hashKey;
    }

    /**
     * Builds the same host:port format from a raw host, so that lookups in the pool find entries
     * stored under the instance key.
     */
    public static String getHashKey( String host, int port)
    {
        StringBuffer hashKeyStr = new StringBuffer(CIMAPI.encodeIPv6Host( host ));
        hashKeyStr.append(":");
        hashKeyStr.append(String.valueOf( port ));
        return hashKeyStr.toString();
    }

    public String getConnectionInfo() {
        StringBuffer buf = new StringBuffer( "Host: "); //$NON-NLS-1$
        buf.append(_host);
        buf.append(" Port: "); //$NON-NLS-1$
        buf.append(_sock.getPort());
        buf.append(" LocalPort: "); //$NON-NLS-1$
        buf.append(_sock.getLocalPort());
        buf.append(" INetAddress: "); //$NON-NLS-1$
        buf.append(_sock.getInetAddress());
        return buf.toString();
    }

    /**
     * Closes the socket if the object is garbage-collected while still open; all failures are
     * swallowed.
     */
    @Override
    public void finalize()
    {
        try
        {
            _sock.close();
        }
        catch( IOException e )
        {
            // ignore
        }
        catch( Exception e ) {
        }
    }
    
    /**
     * Returns the task that marks this connection for deletion once it
     * no longer makes sense to continue to try and use it.
     */
    public TimerTask getIdleTimerTask() {
        // The task is created lazily and reused until cancel() clears the field.
        if( null == _idleTimerTask ) {
            // only create 1 of these at-a-time per Connection object.
            _idleTimerTask = new IdleTimerTask(this);
        }
        return _idleTimerTask;
    }

    private class IdleTimerTask extends TimerTask {
        JNfxHTTPConnection _connection;

        public IdleTimerTask( JNfxHTTPConnection staleConnection ) {
            _connection = staleConnection;
        }

        /**
         * Clears the connection's reference to this task so that a new
         * one can be created later.
         */
        public boolean cancel() {
            // Clearing the field first lets getIdleTimerTask build a fresh task later, because
            // java.util.Timer refuses to schedule a TimerTask that has been cancelled.
            _connection._idleTimerTask = null;
            return super.cancel();
        }

        /**
         * This task should only get run if the connection hasn't been
         * regularly cleared for use and released back into the pool.
         * This is only intended as a fail-safe.
         */
        public void run() {
            // sanity check.
            if( _connection.isInUse() ) {
                // a connection in use must never be closed by this task.
                throw new IllegalStateException( "IdleTimerTask cannot close connection " + //$NON-NLS-1$
                        "while it is in use." );  //$NON-NLS-1$
            }
            // non-use + non-cleansing iteration = its a goner  
            _connection.markForDeletion();
        }
    }
}
