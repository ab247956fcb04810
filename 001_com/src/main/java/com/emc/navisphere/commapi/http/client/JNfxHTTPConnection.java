/*
 * Wraps one already-connected socket together with HTTP input and output stream wrappers, plus the
 * state flags the connection pool reads when it hands out and releases connections. A connection
 * is marked in use when taken; free() clears that flag only if the input stream can be reset,
 * otherwise it marks the connection deleted. The pool groups connections under a "host:port" hash
 * key. An idle timer task can also flag an unused connection for deletion.
 */
package com.emc.navisphere.commapi.http.client;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPIStream;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPOStream;

import java.io.IOException;
import java.net.Socket;
import java.util.TimerTask;

/**
 * JNfxHTTPConnection is a thin wrapper class around Socket and provides
 * convenience methods for dealing with HTTP Connections.
 */

public class JNfxHTTPConnection {
  private String host;
  private Socket socket;
  private JNfxHTTPConnectionPool pool;
  private boolean alive;
  private boolean inUse;
  private boolean observer;
  private boolean deleted;
  boolean releaseConnection;
  private JNfxHTTPIStream inputStream;
  private JNfxHTTPOStream outputStream;
  IdleTimerTask idleTimerTask;

  public JNfxHTTPConnection(String hostName, Socket sock, JNfxHTTPConnectionPool pool) throws IOException {
    // The host is stored in decoded form; getHashKey re-encodes it, so the instance key matches
    // the static getHashKey(host, port) key the pool builds for lookups.
    this.host = CIMAPI.decodeIPv6Host(hostName);
    this.socket = sock;
    this.pool = pool;
    alive = true;
    inUse = false;
    observer = false;
    deleted = false;
    releaseConnection = true;
    inputStream = new JNfxHTTPIStream(socket.getInputStream());
    outputStream = new JNfxHTTPOStream(socket.getOutputStream());
  }

  /**
   * Compares hosts only, so connections to different ports on the same host are equal. It
   * overloads rather than overrides Object.equals, so Vector.remove and Hashtable lookups still
   * match by identity.
   */
  public boolean equals(JNfxHTTPConnection obj) {
    if (host == obj.getHost() || (host != null && host.equals(obj.getHost()))) {
      return true;
    } else {
      return false;
    }
  }

  public String getHost() {
    return host;
  }

  public int getPort() {
    return socket.getPort();
  }

  public Socket getSocket() {
    return socket;
  }

  public boolean isAlive() {
    return alive;
  }

  public boolean isInUse() {
    return inUse;
  }

  public boolean isObserver() {
    return observer;
  }

  public boolean isDeleted() {
    return deleted;
  }

  public void setReleaseConnection(boolean state) {
    releaseConnection = state;
  }

  public boolean getReleaseConnection() {
    return releaseConnection;
  }

  public JNfxHTTPIStream getInputStream() {
    return inputStream;
  }

  public JNfxHTTPOStream getOutputStream() {
    return outputStream;
  }

  public void inUse() {
    inUse = true;
  }

  public void setObserver() {
    observer = true;
  }

  /**
   * If the reset fails, inUse stays true and the deleted flag is set; the pool's releaseConnection
   * then sees the flag and removes and closes the connection.
   */
  public void free() {
    // a connection whose stream cannot be reset is not reusable
    try {
      inputStream.reset();
    }
    catch (IOException ex) {
      markForDeletion();
      return;
    }
    inUse = false;
  }

  public void markForDeletion() {
    deleted = true;
  }

  public void shutdown() {
    // half-close is only attempted on plain sockets
    try {
      // An exact class-name match skips every subclass, such as SSL sockets. Each half-close has
      // its own try, so a failure on input still lets output be shut down.
      if (socket.getClass().getName().equals("java.net.Socket")) {
        socket.shutdownInput();
      }
    }
    catch (Exception e) {
    }

    try {
      if (socket.getClass().getName().equals("java.net.Socket")) {
        socket.shutdownOutput();
      }
    }
    catch (Exception e) {
    }
  }

  public String getHashKey() {
    StringBuffer sbuf = new StringBuffer(CIMAPI.encodeIPv6Host(host));
    sbuf.append(":");
    sbuf.append(String.valueOf(getPort()));
    String key = sbuf.toString();
    sbuf = null;
    return key;
  }

  public static String getHashKey(String hostname, int portNumber) {
    StringBuffer sbuf = new StringBuffer(CIMAPI.encodeIPv6Host(hostname));
    sbuf.append(":");
    sbuf.append(String.valueOf(portNumber));
    return sbuf.toString();
  }

  public String getConnectionInfo() {
    StringBuffer sbuf = new StringBuffer("Host: ");
    sbuf.append(host);
    sbuf.append(" Port: ");
    sbuf.append(socket.getPort());
    sbuf.append(" LocalPort: ");
    sbuf.append(socket.getLocalPort());
    sbuf.append(" INetAddress: ");
    sbuf.append(socket.getInetAddress());
    return sbuf.toString();
  }

  /*
   * Closes the underlying socket when the connection is garbage collected.
   */
  public void finalize() {
    // Closes the socket even if the pool has already closed it; any exception is ignored.
    try {
      socket.close();
    }
    catch (IOException e) {
      // eat it on the floor
    }
    catch (Exception e) {
      // eat it on the floor
    }
  }

  public TimerTask getIdleTimerTask() {
    // One task is cached per connection. A cancelled TimerTask cannot be scheduled again, so
    // cancel() clears this field, and the next call builds a fresh task.
    if (idleTimerTask == null) {
      idleTimerTask = new IdleTimerTask(this);
    }
    return idleTimerTask;
  }

  /**
   * The timer task which is used for idle connection monitor.
   */
  class IdleTimerTask extends TimerTask {

    JNfxHTTPConnection connection;

    public IdleTimerTask(JNfxHTTPConnection connection) {
      this.connection = connection;
    }

    public boolean cancel() {
      // The field is cleared before cancelling, so getIdleTimerTask never returns the cancelled
      // task.
      connection.idleTimerTask = null;

      return super.cancel();
    }

    public void run() {
      // This task only sets the deleted flag; it never closes the socket itself.
      if (connection.isInUse()) {
        throw new IllegalStateException("IdleTimerTask cannot close connection while it is in use.");
      }

      connection.markForDeletion();
    }
  }
}
