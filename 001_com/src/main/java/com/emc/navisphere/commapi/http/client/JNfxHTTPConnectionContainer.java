/*
 * Holds a single connection reference that can be set and read back; it is null until set.
 */
package com.emc.navisphere.commapi.http.client;

/**
 * Simple class to hold a Connection
 */

public class JNfxHTTPConnectionContainer {
  JNfxHTTPConnection connection;

  public JNfxHTTPConnection getConnection() {
    return connection;
  }

  public void setConnection(JNfxHTTPConnection connection) {
    this.connection = connection;
  }
}
