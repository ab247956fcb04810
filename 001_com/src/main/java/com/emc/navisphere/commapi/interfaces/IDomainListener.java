/*
 * Callback contract through which listeners hear of domain discovery and of changes to individual
 * IDomain objects.
 */
package com.emc.navisphere.commapi.interfaces;

public interface IDomainListener
{
    public void notifyDomainDiscoveryStarted();

    public void notifyDomainDiscoveryFinished();

    public void notifyDomainAdded( IDomain domain );

    public void notifyDomainRemoved( IDomain domain );

    public void notifyDomainManaged( IDomain domain );

    public void notifyDomainUnmanaged( IDomain domain );

    /**
     * newState is a bare int; its legal values are not defined in this interface.
     */
    public void notifyDomainLoginStateModified( IDomain domain, int newState );

    public void notifyDomainDestroyed( IDomain objectOfInterest );
}
