/*
 * Declares what a merged-scope child login candidate provides: a login against a domain scope with
 * a password credential, its node type, per-connection system connections and serial number,
 * gateway connections, and adding a system to the local domain.
 */
package com.emc.navisphere.mergedScope.login;

import com.emc.guitoolkit.login.IFxConnection;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxSystemConnection;
import com.emc.services.loginservice.IFxPasswordCredential;

public interface IMergedChildScopeLoginCandidate
{
    enum SYSTEM_NODE
    {
        NONE,
        SPA,
        SPB,
        CS
    };

    /**
     * The returned string becomes the login action's result unchanged.
     */
    public String login(IFxDomainScope domainScope, IFxPasswordCredential credential);

    public IMergedScopeConnection.NodeType getNodeType();

    public IFxSystemConnection[] getDomainSystemConnections(IFxConnection connection);
	
    public IFxSystemConnection getLocalSystemConnections(IFxConnection connection);

    public IFxSystemConnection[] getMultiDomainGatewayConnections();
    
    public boolean addSystemToLocalDomain(IFxConnection connection);

    public String getMergedScopeSerialNumber(IFxConnection connection);
}
