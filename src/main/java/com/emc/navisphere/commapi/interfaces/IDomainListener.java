/*
 * Callback interface told when a domain scope is added or removed, and whether a login to a domain
 * succeeded.
 */
package com.emc.navisphere.commapi.interfaces;

import com.emc.services.domainservice.IFxDomainScope;

public interface IDomainListener {

    public void notifyDomainAdded(IFxDomainScope domain);

    public void notifyDomainRemoved(IFxDomainScope domain);


    public void notifyDomainLoginStateModified(IFxDomainScope domain, boolean loginSucceeded);
}
