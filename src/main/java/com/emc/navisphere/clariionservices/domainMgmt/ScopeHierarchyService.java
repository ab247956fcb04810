package com.emc.navisphere.clariionservices.domainMgmt;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.FxMessageService;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.services.domainservice.IFxClusterMember;
import com.emc.services.scopeservice.FxScopeRelationship;
import com.emc.services.scopeservice.FxScopeService;
import com.emc.services.scopeservice.IFxScope;

import java.util.Map;

/**
* This service maps scopes which are parent children
*/
public class ScopeHierarchyService implements IFxService
{
    private static final String _name = "ScopeHierarchyService";
    private ScopeAddedOrRemoveSubscriber _scopeAddedOrRemoveSubscriber;

	public ScopeHierarchyService() 
	{
		// Created once, so shutDown unsubscribes the same instance that startup subscribed.
		_scopeAddedOrRemoveSubscriber = new ScopeAddedOrRemoveSubscriber();
	}

	public String getName()
	{
		return _name;
	}


	public void shutDown() 
	{
		//clean up. Unsubscribe from messages
		FxMessageService messageService = 
			(FxMessageService) FxServiceFactory.getService(
					"MessageService");
		if(messageService != null){
			messageService.unSubscribe(_scopeAddedOrRemoveSubscriber);
		}
	}

	public void startup(
			IFxServiceManager serviceManager, 
			Map<String, String> properties) 
	{
		FxCoreLogManager.getCoreLogger(this).logalways("ScopeHierarchyService started");
		FxMessageService messageService = 
			(FxMessageService) FxServiceFactory.getService("MessageService");
		// Without the message service the service still starts but never receives scope messages,
		// so no parent/child links are published.
		if(messageService != null){
			messageService.subscribe( "ScopeService", 
					_scopeAddedOrRemoveSubscriber );
		}
		else
		{
			FxCoreLogManager.getCoreLogger(this).error("Unable to get message service");
		}
	}

	/**
	 * Listen for scope added messages and see if any of the value properties
	 * have child scopes for each of the scopes. If the child relationship
	 * exists then set the relationship for on scope to be the parent of
	 * the other.
	 * 
	 *
	 */
	private class ScopeAddedOrRemoveSubscriber extends FxMessageSubscriber
	{
		public ScopeAddedOrRemoveSubscriber()
		{
		    // scope added and scope removed messages
		    super(24L);
		}
		
		/**
		 * check to see if the IP address of the scope is contained in the set of ip
		 * addresses contained by the collection
		 * @param scope
		 * @param ipaddresses
		 * @return boolean.true if match is found
		 */
		private boolean iPMatches(IFxScope scope,String[] ipaddresses)
		{
			// True when any cluster member's URL host equals any listed address, ignoring case.
			// The break leaves only the inner loop; the outer loop keeps running, but the result
			// cannot go back to false. Scopes that are not NaviScope never match.
			boolean matches = false;
			if(scope != null && scope instanceof NaviScope)
			{
				IFxClusterMember[] clusterMembers = 
					((NaviScope)scope).getAllClusterMembers();
				
				if(clusterMembers != null)
				{		
					for(int i=0; i<clusterMembers.length;i++)
					{
						IFxClusterMember clusterMember = clusterMembers[i];
						for(int j=0; j<ipaddresses.length; j++)
						{
							if(clusterMember.getURL().getHost().equalsIgnoreCase(ipaddresses[j]))
							{
								matches = true;
								break;
							}
						}
					}
				}
			}
			return matches;
		}
		
		/**
		 * Get all the scopes currently registered
		 * @return scopes
		 */
		private  IFxScope[] getAllScopes()
		{
			IFxScope[] scopes = null;
			FxScopeService scopeSvc = (FxScopeService)FxServiceFactory.getService("ScopeService");
			if(scopeSvc != null)
			{
				scopes = scopeSvc.getAllScopes();
			}
			else
			{
				FxCoreLogManager.getCoreLogger(this).error("Error getting scope service");
			}
			return scopes;
		}
		
		private void sendParentChildMessage(IFxScope parent, IFxScope child)
		{
		    FxMessageService messageService = 
    			(FxMessageService) FxServiceFactory.getService("MessageService");
		    if(messageService != null)
		    {
	            FxScopeRelationship sr = new FxScopeRelationship(parent, child);
	            // parent/child scope message
	            IFxMessage message = new FxMessage("ScopeService", 128L, sr);
		        messageService.publishMessage(message);
		    }
		    else{
	            FxCoreLogManager.getCoreLogger(this).error("Unable to get message service");
	        }
		}

		/**
		 * Compare the scopeAdded scope against all registered scopes
		 * to see if it is a child of any of them
		 * @param scopeAdded
		 */
		private void processAsAChild(IFxScope scopeAdded)
		{
		    if(scopeAdded instanceof NaviScope)
		    {
		        IFxScope[] scopes = getAllScopes();
		        if(scopes != null)
		        {

		            for(int i=0;i<scopes.length;i++){
		                // A scope is never matched against itself, compared by identity. Only
		                // scopes whose CHILD_SCOPES value is a String[] are considered as parents.
		                if(scopes[i] != scopeAdded && scopes[i].getPropertyValue("CHILD_SCOPES") instanceof String[])
		                {
		                    String[] ips = (String[])scopes[i].getPropertyValue("CHILD_SCOPES");
		                    if(iPMatches(scopeAdded, ips))
		                    {
		                        sendParentChildMessage(scopes[i],scopeAdded);
		                    }
		                }
		            }
		        }
		    }
		}


		/**
		 * Find the scopes that are children of the scopeaddedScope
		 * @param scopeaddedScope
		 */
		private void processAsAParent(IFxScope scopeaddedScope)
		{

			if(scopeaddedScope.getPropertyValue("CHILD_SCOPES") instanceof String[])
			{
				String[] ips = (String[])scopeaddedScope.getPropertyValue("CHILD_SCOPES");
				if(ips != null)
				{
				    IFxScope[] scopes = getAllScopes();
				    if(scopes != null)
				    {
				        for(int i=0;i<scopes.length;i++)
				        {
				            if(scopes[i] instanceof NaviScope && scopeaddedScope != scopes[i])
				            {
				                if(iPMatches(scopes[i], ips))
				                {
				                    sendParentChildMessage(scopeaddedScope, scopes[i]);
				                }
				            }
				        }
				    }
				}			
			}
		}

		/**
		 * The new scope is tried first as a child of existing scopes, then as a parent of them, so
		 * one scope can produce messages in both directions. Payloads that are not scopes are
		 * ignored.
		 */
		public void onProcessMessage(IFxMessage message) 
		{
			Object payload = message.getPayload();
			if(payload instanceof IFxScope)
			{
				IFxScope scopeAdded = (IFxScope)payload;
				processAsAChild(scopeAdded);
				processAsAParent(scopeAdded);
			}
		}
	}
}
