/*
 * Handles the login dialog's action for a merged array scope by handing the login to the first
 * child login candidate that supports the root system's active cluster URL. performLoginAction
 * follows the root system, the active cluster member, the URL, MergedScopeService and its
 * candidates in turn, and any missing link yields the authentication-failed message.
 */
package com.emc.navisphere.mergedScope.login;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.guitoolkit.login.IFxLoginActionHandler;
import com.emc.navisphere.mergedScope.connection.MergedScopeConnection;
import com.emc.navisphere.mergedScope.service.IMergedScopeService;
import com.emc.services.domainservice.IFxClusterMember;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.loginservice.IFxLoginCandidate;
import com.emc.services.loginservice.IFxPasswordCredential;

import java.net.URL;

/**
 * Implements <code>IFxLoginActionHandler</code> for Merged Array
 * scope login operation.
 */
public class MergedScopeLoginActionHandler implements IFxLoginActionHandler
{

    /**
     * May be null; then every login attempt returns the authentication-failed message.
     */
    private IFxDomainScope _domain = null;

    public MergedScopeLoginActionHandler(IFxDomainScope domainScope)
    {
        _domain = domainScope;
    }

    public String performLoginAction(IFxPasswordCredential credential)
    {   
    	if (_domain != null)
        {
    		IFxClusterScope  rootSystem = _domain.getRootSystem();
    		if (rootSystem != null)
        	{
            	IFxClusterMember cluster = rootSystem.getActiveClusterMember();
    			// An absent or inactive member falls through to failure.
    			if(cluster != null && cluster.isActive())
                {
                    URL url = cluster.getURL();
                    if(url != null)
                    {
						IMergedScopeService service = (IMergedScopeService)FxServiceFactory.getService("MergedScopeService");
	                    if (service != null)
	                    {
	                        // Candidates are tried in array order, so that order decides which
	                        // child handles the login.
	                        IMergedChildScopeLoginCandidate candidateArr[] = service.getAllLoginCandidates();
	                        if (candidateArr != null && candidateArr.length > 0)
	                        {
	                            // One probe connection, built from the cluster URL, serves every
	                            // isScopeSupported check; login itself receives the domain scope
	                            // instead.
	                            MergedScopeConnection cxn = new MergedScopeConnection(url, null);
	                            for (IMergedChildScopeLoginCandidate candidate : candidateArr)
	                            {
	                                if (candidate != null)
	                                {
	                                    if (candidate instanceof IFxLoginCandidate)
	                                    {
	                                        IFxLoginCandidate loginCandidate = (IFxLoginCandidate)candidate;
	                                        if (loginCandidate.isScopeSupported(cxn))
	                                        {
	                                        	// The first supporting candidate's result is
	                                        	// returned even if it reports failure; later
	                                        	// candidates are never tried.
	                                        	return candidate.login(_domain, credential);
	                                        }
	                                    }
	                                }
	                            }
	                        }
	                    }
                    }
                }
            }
        }
        // Reached when any lookup is null, there are no candidates, or none supports the
        // connection.
        return FxLoginDialog.getLoginMessage(FxLoginDialog.LOGIN_MESSAGE.AUTHENTICATION_FAILED);
    }
    
    public void performCancelAction()
    {
        // no-op
    }
    
    public void performHelpAction()
    {
        // no-op
    }
}
