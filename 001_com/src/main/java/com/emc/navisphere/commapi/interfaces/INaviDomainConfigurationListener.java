package com.emc.navisphere.commapi.interfaces;

import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;

////////////////////////////////////////////////////////////////////////////////
//
//  DEFINITION OF INTERFACE TO HANDLE CALLBACKS TO ADDING OR DELETING
//  CLUSTERS IN A DOMAIN
//
////////////////////////////////////////////////////////////////////////////////

public interface INaviDomainConfigurationListener
{
    /**
     * Receives the ICimomCluster that was added or removed.
     */
    public void notifyClusterAdded( ICimomCluster cluster );

    public void notifyClusterRemoved( ICimomCluster cluster );

    /**
     * Takes no domain argument, unlike IDomainListener.notifyDomainDestroyed.
     */
    public void notifyDomainDestroyed();

    public void notifyAddedToDomain();

    /**
     * Redeclaring toString forces nothing on implementers, since every object inherits one from
     * Object.
     */
    public abstract String toString();
}
