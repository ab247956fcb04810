package com.emc.services.domainservice;

import java.net.URL;

/**
 * IFxClusterMember represents a node in an IFxClusterScope.
 * 
 */
public interface IFxClusterMember
{   

    /**
     * @return the address of the node
     */
    URL getURL ();

    /**
     * @return <code>true</code> if this node is the active node in the cluster.
     */
    boolean isActive ();
    
}
