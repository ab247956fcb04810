/*
 * Wraps a login connection and exposes that connection's URL as the member address; the member
 * always reports itself as inactive.
 */
package com.emc.services.domainservice;

import com.emc.guitoolkit.login.IFxConnection;

import java.net.URL;

/**
 * Represents a member of a cluster, backed by a connection whose
 * URL identifies the member.
 */
public class FxClusterMember implements IFxClusterMember
{
    private IFxConnection _connection = null;
    private URL _urlObj = null;
    
    public FxClusterMember()
    {
    }

    /**
     * The URL is read once here, so a null connection leaves both fields null and getURL returns
     * this captured value.
     */
    public FxClusterMember(IFxConnection connection)
    {
        _connection = connection;
        
        if(connection != null)
        {
                _urlObj = connection.getConnectionURL();
        }
    }

    @Override
    public URL getURL()
    {
        return _urlObj;
    }

    @Override
    public boolean isActive()
    {
        return false;
    }

    public IFxConnection getConnectionObj()
    {
        return _connection;
        
    }

}
