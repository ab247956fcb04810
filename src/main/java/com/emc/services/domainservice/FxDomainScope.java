/*
 * Base class for a domain scope, which is never selectable and holds a root system and a domain
 * master set by callers. The member list lives in the domain service, not in this scope. logout
 * hands the work to a background thread that logs out and removes each member before clearing the
 * logged-in flag. login passes the member connections to the domain service only when the scope is
 * already logged in.
 */
package com.emc.services.domainservice;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.scopeservice.FxScope;

import javax.swing.Icon;

/**
 * Represents an abstract scope that represents a domain.
 * This scope contains the cluster scopes that are members of the domain.
 * The scope itself is not selectable.
 */
public abstract class FxDomainScope<T> extends FxScope<T> implements IFxDomainScope
{
	private IFxClusterScope _rootSystem = null;
	private IFxClusterScope _domainMaster = null;
	
	public FxDomainScope(IFxDisplayBuilder displayBuilder)throws Exception
	{
		super(displayBuilder);
		// Every constructor marks the domain as not selectable after the superclass is set up.
		setScopeSelectable(false);
	}

	public FxDomainScope(T hookDetails, IFxDisplayBuilder displayBuilder)throws Exception
	{
		super(hookDetails, displayBuilder);
		setScopeSelectable(false);
	}

	public FxDomainScope(T hookDetails, String title, Icon icon)throws Exception
	{
		super(hookDetails, title, icon);
		setScopeSelectable(false);
	}

	public FxDomainScope(T hookDetails, String title)throws Exception
	{
		super(hookDetails, title);
		setScopeSelectable(false);
	}

	public FxDomainScope(T hookDetails)throws Exception
	{
		super(hookDetails);
		setScopeSelectable(false);
	}

	@Override
	public IFxClusterScope getRootSystem()
	{
		return _rootSystem;
	}

	@Override
	public IFxClusterScope getDomainMaster()
	{
		return _domainMaster;
	}

	@Override
	public void setRootSystem(IFxClusterScope rootSystem)
	{
		_rootSystem = rootSystem;
		
	}

	@Override
	public void setDomainMaster(IFxClusterScope domainMaster)
	{
		_domainMaster = domainMaster;
		
	}

	@Override
	public IFxClusterScope[] getDomainMembers()
	{
		// The domain service owns the member list, and null is returned when that service is not
		// registered.
		IFxDomainService service = (IFxDomainService)FxServiceFactory.getService(
										"DomainService");
		if(service != null)
		{
			return service.getDomainMembers(this);
		}
		return null;
	}

	@Override
	public boolean logout()
	{
		IFxThreadService thread = (IFxThreadService)FxServiceFactory.getService(
				"ThreadService");
		// The work runs outside the event dispatch thread, so member logouts and removals do not
		// block the UI.
		thread.runOutSideEDT(new FxCoreNamedRunnable("Domain Logout Thread")
		{
			@Override
			public void run()
			{
				IFxClusterScope[] domainMembers = getDomainMembers();
				
				if(domainMembers != null && domainMembers.length > 0)
				{
					IFxDomainService service = (IFxDomainService)FxServiceFactory.getService(
							"DomainService");
					int size = domainMembers.length;
					
					for(int i = 0; i < size; i ++)
					{
						//First call logout on the scope
						domainMembers[i].logout();
						// Each member is logged out before it is removed from the domain, and the
						// scope is marked logged out only after every member has been handled.
						service.removeDomainMember(domainMembers[i]);
					}
				}
				
				//Finally mark the scope as not logged in
				setLoggedIn(false);
			}
		});
		// This returns at once, so the value usually reflects the state before the background task
		// has finished.
		return isLoggedIn();
	}

	@Override
	public boolean login(IFxCredential cred)
	{
		// Member connections are processed only when the scope is already logged in; otherwise the
		// method just returns false.
		if(isLoggedIn())
		{
			IFxDomainService service = (IFxDomainService)FxServiceFactory.getService(
					"DomainService");
			
			//process the member connections
			service.processDomainMembers(getMembersSystemConnections(), this);
		}
		return isLoggedIn();
	}

}
