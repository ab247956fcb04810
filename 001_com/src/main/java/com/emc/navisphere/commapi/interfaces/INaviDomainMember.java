package com.emc.navisphere.commapi.interfaces;

import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;

/**
 * Extends the marker IDomainMember, which IDomainMemberListener callbacks receive.
 */
public interface INaviDomainMember extends IDomainMember
{
    // Is this Domain Member an actual gateway? (explicitly adding the gateway
    // onto the domain)
    public abstract boolean isGateway();

    // Get the Cimom Cluster that this domain member represents.
    public abstract ICimomCluster getCimomCluster();
}
