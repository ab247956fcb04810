/*
 * Mutable holder for a single connection reference, which stays null until setConnection is
 * called.
 */
package com.emc.navisphere.commapi.http.client;

public class JNfxHTTPConnectionContainer
{
    JNfxHTTPConnection _connection;

    public JNfxHTTPConnection getConnection()
    {
        return _connection;
    }
    
    public void setConnection( JNfxHTTPConnection connection )
    {
        _connection = connection;
    }

}
