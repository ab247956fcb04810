package com.emc.services.certificatevalidationservice;

import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxSystemConnection;

/**
 * FxCertificateDomainScope
 * 
 * <p>
 * Domain scope for a secure system; it has no domain master, members or root system.
 * </p>
 */

public class FxCertificateDomainScope extends FxCertificateScope implements IFxDomainScope
{
    /**
     * Constructor
     * 
     * @param ss the secure system of this scope
     * @throws Exception
     */
    public FxCertificateDomainScope(FxSecureSystem ss) throws Exception
    {
        super(ss, null);
    }

    @Override
    public IFxClusterScope getDomainMaster()
    {
        // The getters return null rather than empty arrays, so callers must check for null.
        return null;
    }

    @Override
    public IFxClusterScope[] getDomainMembers()
    {
        return null;
    }

    @Override
    public IFxSystemConnection[] getMembersSystemConnections()
    {
        return null;
    }

    @Override
    public IFxClusterScope getRootSystem()
    {
        return null;
    }

    /**
     * The setters ignore their argument, so the getters keep returning null afterwards.
     */
    @Override
    public void setDomainMaster(IFxClusterScope master)
    {
    }

    @Override
    public void setRootSystem(IFxClusterScope rootSystem)
    {
    }

    @Override
    public void setMembersSystemConnections(IFxSystemConnection[] members)
    {
    }

}
