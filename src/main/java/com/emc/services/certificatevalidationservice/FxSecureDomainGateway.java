/*
 * Rebuilds the domain service entry for a gateway's system connection when its certificate state
 * changes. If the inherited isAnyCertificateAccepted reports true, the domain whose base object is
 * this connection is removed and reprocessed without certificate validation. If no such domain
 * exists yet, this object is dropped from the secure systems manager and the domain is processed,
 * after which a certificate state message is fired. Otherwise, when no scope is registered for the
 * system, a certificate domain scope wrapping this object is added.
 */
package com.emc.services.certificatevalidationservice;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.domainservice.IFxSystemConnection;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public class FxSecureDomainGateway extends FxSecureSystem {

    /**
     * Set once the domain has been reprocessed and never cleared, so later accepted changes that
     * find no matching domain skip the branch that removes this object from the manager.
     */
    private boolean _processedDomain = false;

    public FxSecureDomainGateway(IFxSystemConnection sysConn, IFxDomainScope baseScope) {
        super(sysConn, baseScope);
    }

    public FxSecureDomainGateway(IFxSystemConnection sysConn, IFxDomainScope baseScope, boolean addToList) {
        super(sysConn, baseScope, addToList);
    }

    /**
     * Runs under this object's lock and looks up the services on each call; baseScope is the scope
     * registered under the connection's system ID.
     */
    @Override
    public synchronized void processCertificateChange(long stateMask, FxCertificate cert) {
        IFxDomainService domainService = (IFxDomainService) FxServiceFactory
                .getService("DomainService");
        FxCertificateValidationService cvService = (FxCertificateValidationService) FxCertificateUtilities
                .getCertificateValidationService();
        FxSecureSystemsManager secManager = cvService.getSecureSystemsManager();
        IFxScopeService scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService");
        IFxScope baseScope = scopeService.getScopeWithUniqueID(_sysConn.getSystemID());

        if (isAnyCertificateAccepted()) {
            // Remove the domain and reprocess it
            Collection<IFxDomainScope> domains = Arrays.asList(domainService.getAllDomains());

            Iterator<IFxDomainScope> iter = domains.iterator();
            Object base;
            while (iter.hasNext()) {
                IFxDomainScope curScope = iter.next();
                if (null != curScope && curScope instanceof FxCertificateDomainScope) {
                    base = ((FxCertificateDomainScope) curScope).getBaseObject();
                    // Only the domain built from this connection, compared with equals, is
                    // handled, and the loop stops after the first match.
                    if (base instanceof IFxSystemConnection && _sysConn.equals((IFxSystemConnection) base)) {
                        // Reprocess the domain
                        if (null != baseScope
                                && baseScope instanceof FxCertificateDomainScope) {
                            ((FxCertificateScope) baseScope).setIsDefunct(true);
                        }
                        // By this point the base scope, when it is a certificate domain scope, has
                        // been marked defunct; the domain is then removed and rebuilt from the
                        // connection without certificate validation.
                        domainService.removeDomain(curScope);
                        domainService.processDomainNoCV(_sysConn);
                        _processedDomain = true;
                        break;
                    }
                }
            }

            if (!_processedDomain) {
                // The domain was not added yet. Remove it from the list
                secManager.remove(this);
                domainService.processDomainNoCV(_sysConn);
                _processedDomain = true;
            }

            FxCertificateUtilities.fireCertificateStateMsg(this, 32L);
        } else {
            try {
                // Adds the certificate domain scope only when no scope is registered for the
                // system yet, and any failure is ignored.
                if (null == baseScope) {
                    domainService.addDomain(new FxCertificateDomainScope(this));
                }
            } catch (Exception e) {
            }
        }
    }
}
