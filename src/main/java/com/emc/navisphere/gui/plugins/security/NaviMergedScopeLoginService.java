package com.emc.navisphere.gui.plugins.security;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.navisphere.clariionservices.domainMgmt.NaviMergedChildScope;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.scopeservice.IFxScope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * This class manages the automatic log in of discovered block systems
 * 
 */
public class NaviMergedScopeLoginService implements IFxService {
    private static final String SERVICE_NAME = "NaviMergedScopeLoginService";
    private Set<String> _domainSet = null;
    private DomainStateSubscriber _domainStateSubscriber = null;

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.core.servicemgr.IFxService#getName()
     */
    public String getName() {
        return SERVICE_NAME;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.core.servicemgr.IFxService#shutDown()
     */
    public void shutDown() {
        // Must run after startup, which is what creates the set.
        _domainSet.clear();

        // A subscriber exists only if the message service was found at startup, so there is only
        // something to unsubscribe in that case.
        if (_domainStateSubscriber != null) {
            IFxMessageService messageService = (IFxMessageService) FxServiceFactory
                    .getService("MessageService");
            if (messageService != null) {
                messageService.unSubscribe(_domainStateSubscriber);
            }
        } // End of if (_domainStateSubscriber != null)
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.core.servicemgr.IFxService#startup(com.emc.core.servicemgr.
     * IFxServiceManager, java.util.Map)
     */
    public void startup(IFxServiceManager servicemanager, Map<String, String> objectproperties) {
        // set up the domain set
        _domainSet = Collections.synchronizedSet(new HashSet<>());
        // subscribe to the domain state
        IFxMessageService messageService = (IFxMessageService) FxServiceFactory
                .getService("MessageService");
        // Without a message service no subscriber is registered, and this service never performs a
        // login.
        if (messageService != null) {
            _domainStateSubscriber = new DomainStateSubscriber();
            messageService.subscribe("ScopeService", _domainStateSubscriber);
        }// end of if (messageService != null)
    }

    /**
     * This method determines if the domain is in scope and if it needs to have
     * the auto login performed against it
     * 
     * @param iFxDomain -
     *            IFxDomainScope
     * 
     * @return boolean - login
     */
    private boolean _attemptDomainMemberLogin(IFxDomainScope iFxDomain) {
        // The set holds the unique IDs of domains already seen with effect 1L. Only the step from
        // "not in the set" to "has the effect" returns true. Repeated messages while the effect
        // holds return false. Losing the effect removes the ID, so the next time the effect
        // appears the login runs again. A null domain returns false.
        boolean bPerformLogin = false;

        // make sure the domain isn't null and in scope (changed effect)
        if (iFxDomain != null) {
            // does the effect match
            boolean bHasEffect = FxGUIConstants.containsEffect(1L,
                    iFxDomain.getScopeState());
            // is in domainset
            boolean bInSet = _domainSet.contains(iFxDomain.getScopeUniqueID());
            // determine if we need to log in
            if (!bInSet && bHasEffect) {
                // add to set log in
                _domainSet.add(iFxDomain.getScopeUniqueID());
                // The ID is recorded before the login runs, so a repeat message for the same
                // domain does not start a second pass.
                bPerformLogin = true;
            } else if (bInSet && !bHasEffect) {
                // remove from set
                _domainSet.remove(iFxDomain.getScopeUniqueID());
                // don't log in
                bPerformLogin = false;
            } else {
                // This covers two cases: already in the set and still in effect, or not in the set
                // and without the effect. The set is left unchanged.
                bPerformLogin = false;
            }
        } // End of if (iFxDomain != null)

        return bPerformLogin;
    }

    /**
     * This performs the automatic login against the block systems in domain
     * 
     * @param iFxDomain -
     *            IFxDomainScope
     */
    public void _performLogin(final IFxDomainScope iFxDomain) {
        // get the domain members
        IFxClusterScope[] scopes = iFxDomain.getDomainMembers();
        // if scopes is null or size zero, we are done
        if (scopes != null && scopes.length > 0) {
            // there are scopes, loop through them
            for (int i = 0; i < scopes.length; i++) {
                // Only domain members that are IMergedScope are handled. Each block child that is
                // a NaviMergedChildScope and not yet logged in is marked logged in and given the
                // domain's credentials. Children already logged in keep their own credentials. A
                // null or empty member array does nothing. iFxDomain must not be null.
                IFxClusterScope scope = scopes[i];
                // make sure this is not null and of the correct type
                if (scope != null && scope instanceof IMergedScope) {
                    // get the block scopes
                    IFxScope[] blockScopes = ((IMergedScope) scope)
                            .getScopesOfType(IMergedScopeConnection.NodeType.BLOCK);
                    // make sure there are block scopes first
                    if (blockScopes != null && blockScopes.length > 0) {
                        // now we can try the auto login
                        for (int j = 0; j < blockScopes.length; j++) {
                            IFxScope blockScope = blockScopes[j];
                            if (blockScope != null && blockScope instanceof NaviMergedChildScope) {
                                // if we are not already logged in, set to true
                                if (!((NaviMergedChildScope) blockScope).isLoggedIn()) {
                                    ((NaviMergedChildScope) blockScope).setLoggedIn(true);
                                    ((NaviMergedChildScope) blockScope)
                                            .setUserCredentials(iFxDomain.getUserCredentials());
                                } // End of if
                                    // (!((NaviMergedChildScope)blockScope).isLoggedIn())
                            } // End of if (blockScope != null &&
                              // blockScope instanceof NaviMergedChildScope)
                        } // End of for (int j = 0; j < blockScopes.length; j++)
                    } // End of if (blockScopes != null && blockScopes.length
                      // > 0)
                } // End of if (scope != null && scope instanceof
                  // IMergedScope)
            } // End of for (int i = 0; i < scopes.length; i++)
        } // End of if(scopes != null && scopes.length > 0)
    } // End of _performLogin(final IFxDomainScope iFxDomain)

    /**
     * This subscriber is to watch for domain change messages
     */
    private class DomainStateSubscriber extends FxMessageSubscriber {
        public DomainStateSubscriber() {
            super(32L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT);
        }

        /*
         * (non-Javadoc)
         * 
         * @seecom.emc.core.services.messageservice.FxMessageSubscriber#
         * onProcessMessage(com.emc.core.services.messageservice.IFxMessage)
         */
        public void onProcessMessage(IFxMessage message) {
            // we don't want null to pass
            if (message != null) {
                // Null messages, null payloads and payloads that are not IFxDomainScope are
                // ignored.
                Object obj = message.getPayload();
                // make sure the object isn't null
                if (obj != null) {
                    if (obj instanceof IFxDomainScope) {
                        // if we want to login again, login is set to true
                        if (_attemptDomainMemberLogin((IFxDomainScope) obj)) {
                            // perform an auto log in to registered block
                            _performLogin((IFxDomainScope) obj);
                        } // End of if (_attemptDomainMemberLogin((IFxDomainScope)
                          // obj))
                    } // End of if (obj instanceof IFxDomainScope)
                } // End of if (obj != null)
            } // End of if (message != null)
        } // End of onProcessMessage(...)
    } // End of DomainStateSubscriber
}
