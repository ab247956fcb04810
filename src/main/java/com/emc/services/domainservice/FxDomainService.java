package com.emc.services.domainservice;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.FxCoreThreadPool;
import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.services.certificatevalidationservice.FxCertificateUtilities;
import com.emc.services.certificatevalidationservice.FxCertificateValidationService;
import com.emc.services.certificatevalidationservice.IFxCertificateValidationService;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.loginservice.IFxLoginCandidate;
import com.emc.services.loginservice.IFxLoginService;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.FxTreeNode;
import com.emc.utilities.i18n.FxResourceBundle;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.tree.TreeNode;

/**
 * Keeps the registered domain scopes and mirrors each add and remove into the scope service. Each
 * change that succeeds publishes a "DomainServiceMap" message. The first domain added becomes the
 * root domain.
 */
public class FxDomainService implements IFxDomainService
{
	/**
	 * Set up in startup and set to null by shutDown. Methods that check it for null do nothing and
	 * return false or null before startup and after shutdown.
	 */
	private ArrayList<IFxDomainScope> _domainList   = null;
	private IFxScopeService _scopeService           = null;
	private FxCoreThreadPool _domainThreadPool      = null;
	private IFxMessageService _msgService           = null;	
	/**
	 * The first domain passed to addDomain. It is cleared only when that same domain goes through
	 * removeDomainObj.
	 */
	private IFxDomainScope _rootDomain              = null;
	
	/**
	 * The domain must already be registered through addDomain and a root domain must exist.
	 * Otherwise nothing is added and false is returned.
	 */
	public synchronized boolean addDomainMember (IFxClusterScope aScope, IFxDomainScope aDomainScope)
	{
		boolean isAdded = false;
		if (aScope != null && aDomainScope != null &&
			    _domainList != null && _domainList.contains(aDomainScope) && 
			    _rootDomain != null)
		{
			isAdded = _scopeService.addScope(aScope,aDomainScope);
			if (isAdded)
			{
				// The payload is the member first and the domain second, the same shape
				// removeDomainMemeber publishes.
				IFxScope [] memberScopeArray = new IFxScope [2];
				memberScopeArray [0] = aScope;
				memberScopeArray [1] = aDomainScope;
				FxMessage msg = new FxMessage("DomainServiceMap", 
						1L, 
						memberScopeArray);
				_msgService.publishMessage(msg);
			}
		}
		return isAdded;
		
	}
	
	public void processDomainMembers(IFxSystemConnection [] aSystemConnectionList, IFxDomainScope aDomainScope)
	{
		 // Same as the three-argument form with auto-discovery off.
		 processDomainMembers(aSystemConnectionList, aDomainScope, false);
	}

   //Processes the SystemConnection without certificate validation
   public void processDomainMemberNoCV(final IFxSystemConnection aSystemConnection, final IFxDomainScope aDomainScope)
   {
      // Skips certificate validation and queues the work on the domain thread pool, so this
      // returns before the member exists.
      _doProcessDomainMember(aSystemConnection, aDomainScope);
   }

	/**
	 * Validates each connection's certificate when a validation service is available,
	 * otherwise processes the connection directly as a domain member.
	 */
	public void processDomainMembers(IFxSystemConnection [] aSystemConnectionList, final IFxDomainScope aDomainScope, final boolean aIsAutoDiscovery)
	{
		
		// A null or empty list does nothing.
		if (aSystemConnectionList != null && aSystemConnectionList.length > 0)
		{
			// Certificate Validation
			FxCertificateValidationService certificateValidationService = (FxCertificateValidationService) FxCertificateUtilities.getCertificateValidationService();
			
			for (final IFxSystemConnection sysConn : aSystemConnectionList)
			{
				// When a validation service exists it is handed the connection instead, and this
				// method never creates the member itself.
				if (null != certificateValidationService) {
					certificateValidationService.validate(sysConn, aDomainScope, aIsAutoDiscovery);
				} else {
					_doProcessDomainMember(sysConn, aDomainScope);
				}
			}
		}
	}
	
	private void _doProcessDomainMember(final IFxSystemConnection sysConn, final IFxDomainScope aDomainScope) {
		// Candidates are fetched inside the task, so each run sees the login candidates registered
		// when it runs.
		_domainThreadPool.execute(new FxCoreNamedRunnable()
		{
			@Override
			public void run()
			{
				final List <IFxDomainMemberCandidate> dmCandidates = getDomainMemberCandidates();
				createDomainMember(sysConn, aDomainScope, dmCandidates);
			}
		});
	}
	
	/**
	 * Get the root domain
	 */
	public synchronized IFxDomainScope getRootDomain ()
	{
		return _rootDomain;
	}
	
	/**
	 * Removes the root domain and with it all domains.
	 */
	public synchronized void removeAllDomains ()
	{
	
		// removeDomain given the root removes every registered domain. With no root domain this
		// does nothing.
		removeDomain(_rootDomain);	
	}
	/**
	 * Passes each system connection to domain processing, using the registered
	 * Domain Member candidates. Processing stops once there is no root domain.
	 * @param aSystemConnectionList the connections to process
	 */
	public void processDomains(IFxSystemConnection []  aSystemConnectionList)
	{
	
		if (aSystemConnectionList != null && aSystemConnectionList.length > 0)
		{
			// Fetched once and shared by every connection in the list.
			final List <IFxDomainMemberCandidate> dmCandidates = getDomainMemberCandidates();
			// With no root domain set, the first pass returns, so nothing in the list is
			// processed.
			for (final IFxSystemConnection sysConn : aSystemConnectionList)
			{
				
				//Stop processing the list once there is no root domain
				if (_rootDomain != null)
				{
				   if (dmCandidates != null)
					   processDomain(sysConn, dmCandidates);
				}
				else 
				   return;
			}
		}
	}

   public void processDomainNoCV(final IFxSystemConnection sysConn)
   {
      _domainThreadPool.execute(new FxCoreNamedRunnable()
      {
         @Override
         public void run()
         {
            final List <IFxDomainMemberCandidate> dmCandidates = getDomainMemberCandidates();
            _doProcessDomain(sysConn, dmCandidates);
         }
      });
   }
	
	/**
	 * Returns false whenever a validation service exists, because validateAsDomainGateway takes
	 * the connection. Only the unvalidated path reports whether a candidate created the domain.
	 */
	private boolean processDomain(IFxSystemConnection sysConn, List <IFxDomainMemberCandidate> dmCandidates) {
		
        // Certificate Validation
        IFxCertificateValidationService certificateValidationService = FxCertificateUtilities.getCertificateValidationService();
		if(null != certificateValidationService) {
		    certificateValidationService.validateAsDomainGateway(sysConn);
		    return false;
		}
		else {
		    return _doProcessDomain(sysConn, dmCandidates);
		}
	}
	
	/**
	 * Only the first candidate that reports SCOPE_SUPPORTED creates the domain. Other states move
	 * on to the next candidate. If none creates it, an UnknownDomainScope is added and false is
	 * returned. Exceptions are logged and also give false.
	 */
	private boolean _doProcessDomain(IFxSystemConnection sysConn, List <IFxDomainMemberCandidate> dmCandidates) {
	    boolean result = false;
	    // more then one dmcandidate may support the scope.
        // we will pick the first for creating the scope.
        try
        {
           boolean createdUnknownDomain = true;
           for (final IFxDomainMemberCandidate dmCandidate: dmCandidates){
              final IFxDomainMemberCandidate.SupportState state = dmCandidate.isDMScopeSupported(sysConn);
              if (state.equals(IFxDomainMemberCandidate.SupportState.SCOPE_SUPPORTED)){
                 dmCandidate.createDomainScope(sysConn);
                 result = true;
                 createdUnknownDomain = false;
                 break;
              }
           }

           if (createdUnknownDomain)
           {
              // Through addDomain this becomes the root domain if no root is set yet.
              addDomain(new UnknownDomainScope(sysConn));
           }
        }
        catch (Exception ex){
           // couldn't handle the connection with any of the candidates
           FxCoreLogManager.getCoreLogger(FxDomainService.this).log(FxCoreLevel.ERROR, "Error processing the domain request", ex);
        }
        return result;
	}
	
	
	/**
	 * Tries the candidates in turn to create a member scope for the connection. A system
	 * that is not reachable, or that no candidate supports, is added as an unknown scope.
	 * @param sysConn
	 * @param aDomainScope
	 * @param dmCandidates
	 * @return true if a candidate created the scope
	 */
	private boolean createDomainMember(IFxSystemConnection sysConn, final IFxDomainScope aDomainScope,
            List <IFxDomainMemberCandidate> dmCandidates) {
	    
	    // Candidates are tried in list order. SCOPE_SUPPORTED creates the member and stops.
	    // SYSTEM_NOT_REACHABLE stops without trying the rest. SCOPE_NOT_SUPPORTED or an exception
	    // moves on to the next candidate. A null connection or an empty list returns false and
	    // adds nothing.
	    boolean result = false;
        if (sysConn != null && dmCandidates != null && dmCandidates.size() > 0)
        {
           boolean createdUnknownScope = true;
           try
           {
              for (final IFxDomainMemberCandidate dmCandidate: dmCandidates)
              {
                 try
                 {
                    final IFxDomainMemberCandidate.SupportState state = dmCandidate.isDMScopeSupported(sysConn);
                    if (state.equals(IFxDomainMemberCandidate.SupportState.SCOPE_SUPPORTED))
                    {
                       dmCandidate.createDMScope(sysConn, aDomainScope);
                       result = true;
                       createdUnknownScope = false;
                       break;
                    }
                    else if (state.equals(IFxDomainMemberCandidate.SupportState.SYSTEM_NOT_REACHABLE))
                    {
                       // The remaining candidates are skipped, so the connection ends up as an
                       // UnknownScope.
                       break;
                    }
                 }
                 catch(Exception ex)
                 {
                    FxCoreLogManager.getCoreLogger(FxDomainService.this).log(FxCoreLevel.ERROR, "Exception was thrown is isDMScopeSupported in dmCandidate", ex);
                 }
              }

              // Also reached when every candidate threw. addDomainMember returns false unless
              // aDomainScope is registered and a root domain exists, and that result is not used
              // here.
              if (createdUnknownScope)
              {
                 //no candidate created the scope, so add an unknown scope
                 addDomainMember(new UnknownScope(sysConn, aDomainScope), aDomainScope);
              }
           }
           catch (Exception ex)
           {
              // Catches failures while building the UnknownScope, such as a connection with no
              // URLs.
              FxCoreLogManager.getCoreLogger(FxDomainService.this).log(FxCoreLevel.ERROR, "Exception was thrown in the Domain candidate while looping through the connections", ex);
           }
        }//if 
        return result;
	}
	
	   
	   /**
	    * Keeps only the login candidates that are domain member candidates, in the login service's
	    * order. Never returns null, and gives an empty list when there are none.
	    */
	   private List <IFxDomainMemberCandidate> getDomainMemberCandidates()
	   {
	      final List <IFxDomainMemberCandidate> dmCandidates = new ArrayList <IFxDomainMemberCandidate>();
	      IFxLoginService loginService = (IFxLoginService)FxServiceFactory.getService("LoginService");
	      IFxLoginCandidate[] loginCandidates = loginService.getLoginCandidates();
	      if (loginCandidates != null)
	      {
	         for (IFxLoginCandidate lc : loginCandidates)
	         {
	            if (lc instanceof IFxDomainMemberCandidate)
	            {
	               dmCandidates.add((IFxDomainMemberCandidate)lc);
	            }   
	         }
	      }
	      return dmCandidates;
	   }
	/**
	 * Get a list of all domains currently registered with the Service.
	 */
	public synchronized IFxDomainScope [] getAllDomains ()
	{
		IFxDomainScope [] list = null;
		// Gives null before startup or after shutdown. Otherwise it gives a new array of the
		// current domains.
		if (_domainList != null)
		{
			list = new IFxDomainScope [_domainList.size()];
			_domainList.size();
			_domainList.toArray(list);
		}
		return list;
	}
	
	/**
	 * Remove a Domain from the Service
	 */
	public synchronized boolean removeDomain (IFxDomainScope aDomain)
	{
		
		// A non-root domain is removed on its own. Removing the root removes every registered
		// domain, the root included. A null domain, or a root with an empty list, still returns
		// true.
		if (aDomain !=null && aDomain != _rootDomain)
			return removeDomainObj(aDomain);
		else if (aDomain !=null && aDomain == _rootDomain && _domainList != null && _domainList.size() > 0 )
		{	
			// Get a list of domain scopes.
			ArrayList <IFxDomainScope>  tempDomainList = new ArrayList <IFxDomainScope> ();
			// The loop runs over a copy because removeDomainObj removes from _domainList.
			// Iterating the list itself would throw ConcurrentModificationException.
			tempDomainList.addAll(_domainList);
			for(IFxDomainScope tempDomainScope : tempDomainList)
			{
				removeDomainObj(tempDomainScope);
			}
		}
		return true;
	}
	
	/**
	 * The members are removed first, then the domain scope. The domain leaves the list, and a
	 * message is published, only when the scope service removes it.
	 */
	private synchronized boolean removeDomainObj(IFxDomainScope aDomain)
	{
		boolean isDomainRemoved = false;
		if (aDomain !=null)
		{
			// Break the domain and its dependencies.
			IFxClusterScope[] domainMembers = aDomain.getDomainMembers();
			if (domainMembers != null && domainMembers.length > 0)
			{
				for (IFxClusterScope domainMember: domainMembers)
				{
					removeDomainMemeber(domainMember, aDomain);
				}
			}
		
			// Cleared even if the scope service refuses the removal, so the next addDomain picks a
			// new root.
			if (aDomain == _rootDomain)
				_rootDomain = null;
							
			isDomainRemoved = _scopeService.removeScope(aDomain);
			if (isDomainRemoved)
			{
				_domainList.remove(aDomain);
				FxMessage msg = new FxMessage("DomainServiceMap", 
						8L, 
						aDomain);
				_msgService.publishMessage(msg);	
			}
		}
		return isDomainRemoved;
	}

	/** 
	 * This method can be used to remove the domain member scope and all its children scopes.
	 * @param aClusterScope
	 * @return true if the member was removed
	 */
	public synchronized boolean removeDomainMember (IFxClusterScope aClusterScope)
	{
		// getDomainforScope gives null for a scope not in the tree, and removeDomainMemeber then
		// returns false.
		return removeDomainMemeber(aClusterScope, getDomainforScope(aClusterScope));
	}
	
	/**
	 * This method can be used to remove the domain member scope and all its children scopes.
	 * @param aConnection the connection whose URL identifies the member
	 * @return true if the member was removed
	 */
	public synchronized boolean removeDomainMember(IFxConnection aConnection) {
		
		if (aConnection != null)
		{
			URL aSysUrl = aConnection.getConnectionURL();
			// The service is looked up through the factory by name rather than by using this
			// instance. Only the first member whose URL matches is removed.
			IFxDomainService domainService = (IFxDomainService) FxServiceFactory.getService(IFxDomainService.DOMAIN_SERVICE);
			if (domainService != null)
			{
				IFxDomainScope[] domainScopes = domainService.getAllDomains();
				if (domainScopes != null && domainScopes.length >0)
				{
					for (IFxDomainScope domainScope : domainScopes)
					{
						if (domainScope != null )
						{
							IFxClusterScope []  clusterScopes = domainScope.getDomainMembers();
							if (clusterScopes != null && clusterScopes.length >0)
							{
								for (IFxClusterScope  clusterScope: clusterScopes)
								{
									if (clusterScope !=null)
									{
										IFxClusterMember[] clusterMembers =clusterScope.getAllClusterMembers();
										if (clusterMembers != null && clusterMembers.length >0 )
										{
											for  (IFxClusterMember clusterMember : clusterMembers)
											{
												if (clusterMember != null)
												{
													// URL.equals may resolve host names, so this
													// comparison can wait on the network.
													if (clusterMember.getURL().equals(aSysUrl))
														return removeDomainMemeber(clusterScope, domainScope);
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
		}
		return false;
		
	}
	
	/**
	 * Only the member scope is removed from the scope service. The payload order is member first,
	 * then domain.
	 */
	private synchronized boolean removeDomainMemeber(IFxClusterScope aClusterScope, IFxDomainScope aDomain)
	{
		boolean isDomainMemeberRemoved = false;
		if (_domainList != null && aClusterScope != null && aDomain != null)
		{			
			isDomainMemeberRemoved = _scopeService.removeScope(aClusterScope);
			if (isDomainMemeberRemoved)
			{
				IFxScope [] memberScopeArray = new IFxScope [2];
				memberScopeArray [0] = aClusterScope;
				memberScopeArray [1] = aDomain;
				FxMessage msg = new FxMessage("DomainServiceMap", 
						2L, 
						memberScopeArray);
				_msgService.publishMessage(msg);	
			}
		}	
		return isDomainMemeberRemoved;
	}
	
	
	
	public String getName ()
	{
		return IFxDomainService.DOMAIN_SERVICE;
	}

	/**
	 * Queued tasks are dropped by shutdownNow. After this, _domainList is null, so add and remove
	 * calls return false, while _rootDomain and _msgService stay set.
	 */
	public synchronized void shutDown ()
	{
		if (_domainList!= null)
			_domainList.clear();
		
		if (_domainThreadPool != null)
			_domainThreadPool.shutdownNow();
	
		_domainList       = null;
		_scopeService     = null;
	}

	synchronized public void startup (IFxServiceManager aServiceManager,
			Map <String,
			String> aArgumentTable)
	{
		int maxThreadPoolSize  = 0;
		int corePoolSize = 0;
		IFxRuntimePropertiesService runtimePropertiesService =
			(IFxRuntimePropertiesService)FxServiceFactory.getService("RuntimePropertiesService");
		// Both sizes default to 150 when the runtime property is not set. The pool constructor
		// takes the maximum first, then the core size.
		maxThreadPoolSize = runtimePropertiesService.getRuntimeProperty
		("DomainMaxPoolSize", 
				150);
		corePoolSize = runtimePropertiesService.getRuntimeProperty
		("DomainCorePoolSize", 
				150);

		//Initialize the thread pool size.
		_domainThreadPool = new FxCoreThreadPool(maxThreadPoolSize, corePoolSize);
		//Initialize Array list to store all Domains.
		_domainList = new ArrayList <IFxDomainScope>();
		//Get the ScopeService.		
		_scopeService = (IFxScopeService)FxServiceFactory.getService("ScopeService");
		//Get the Message Service.
		_msgService = (IFxMessageService)FxServiceFactory.getInstance().getService("MessageService");
	}

	/** 
	 * Get all the members (IFxClusterScopes) of a DomainScope
	 */
	public IFxClusterScope[] getDomainMembers(IFxDomainScope domainScope) 
	{
		// Gives null before startup, or when the domain has no node in the scope tree. Otherwise
		// it gives every listed node from the domain's tree node that holds a cluster scope.
		IFxClusterScope []  list = null;
		ArrayList  <IFxClusterScope> dmList = new ArrayList <IFxClusterScope>();
		if (domainScope != null && _domainList != null && _scopeService != null)
		{
			FxTreeNode rootTreeNode = _scopeService.getRootNodeScope();
			if (rootTreeNode != null)
			{
				FxTreeNode domainTreeNode = rootTreeNode.getTreeNode(domainScope);
				if (domainTreeNode != null)
				{
					List <FxTreeNode> dmTreeNodeList = (List <FxTreeNode>) (List) domainTreeNode.getTreeAsListFromNode();
					for (FxTreeNode treeNode: dmTreeNodeList)
					{
						if (treeNode instanceof FxTreeNode && treeNode.getUserObject() instanceof IFxClusterScope)
						{
							dmList.add((IFxClusterScope) treeNode.getUserObject());
						}	
					}
					
					if (dmList !=null)
					{
						list = new IFxClusterScope [dmList.size()];
						dmList.toArray(list);
					}
				}		
			}
		}
		return list;
	}

	/**
	 * Before startup this returns false. A domain already in the list returns true without
	 * publishing again.
	 */
	public synchronized boolean addDomain(IFxDomainScope aDomain) 
	{
		boolean isDomainAdded = false;
		if (_domainList != null)
		{
			if (!_domainList.contains(aDomain))
			{
				// The root and the list are updated before the scope service is asked. Both stay
				// changed even when addScope returns false.
				if (_rootDomain == null)
					_rootDomain = aDomain;
				_domainList.add(aDomain);
				isDomainAdded = _scopeService.addScope(aDomain);
				if (isDomainAdded)
				{	
					FxMessage msg = new FxMessage("DomainServiceMap", 
											      4L, 
											      aDomain);
					_msgService.publishMessage(msg);
				}
			}
			else
			{
				isDomainAdded = true;
			}
				
		}			
		return isDomainAdded;
		
	}

	/**
	 * Walks up to the top of the tree and keeps the last domain it finds, so the outermost
	 * enclosing domain wins. Gives null for a scope not in the tree.
	 */
	public IFxDomainScope getDomainforScope(IFxScope aScope) 
	{
		IFxDomainScope domainScope = null;
		if (_scopeService != null)
		{
			FxTreeNode rootTreeNode = _scopeService.getRootNodeScope();
			if (rootTreeNode != null)
			{
				FxTreeNode scopeTreeNode =rootTreeNode.getTreeNode(aScope);
				if (scopeTreeNode != null)
				{		
					TreeNode parentScopeTreeNode =  scopeTreeNode.getParent();
					while (parentScopeTreeNode != null)
					{
						if (parentScopeTreeNode instanceof FxTreeNode)
							if (((FxTreeNode)parentScopeTreeNode).getUserObject() instanceof IFxDomainScope)
								domainScope = (IFxDomainScope) ((FxTreeNode)parentScopeTreeNode).getUserObject();
						parentScopeTreeNode = parentScopeTreeNode.getParent();
					}		
				}
			}
		}	
		
		return domainScope;
	}


	/**
	 * This is a Scope put on the Scope tree to represent a system that is
	 * part of a domain group but we can't connect to it. There are many
	 * reasons for this, but the point is a system was in a list of systems known
	 * to be part of a domain and we can't connect to that system. This UnknownScope
	 * holds all of the connection information about that system so that if the
	 * user wants to retry the connection he will be able to. 
	 *
	 */
	public class UnknownScope extends FxClusterScope <IFxSystemConnection>
	{		
		/**
		 * Domain the member is created in again on login. The constructor reads credentials from
		 * it, so it must not be null.
		 */
		IFxDomainScope dScope = null;
		/**
		 * Create an unknown scope for this connection. 
		 * 
		 * @param aConnection the connection for the SAS
		 * @throws Exception 
		 */
		public UnknownScope(IFxSystemConnection aConnection, IFxDomainScope aDomainScope) throws Exception
		{
			super(aConnection);
			
			// set up the display builder for the Accessor
			FxResourceBundle  resBundle = 
				FxResourceBundle.getBundle("com.emc.services.domainservice.resources.domainProperties");
	
			ImageIcon unknownScopeIcon = resBundle.getIconFromKey("FX_UNKNOWN_ICON");
			// Uses the host of the first connection URL. A connection with no URLs throws here.
			final String scopeDisplayName = resBundle.getFormattedString("FX_UNKNOWN_SCOPE",
					new String[] {aConnection.getConnectionURLs()[0].getConnectionURL().getHost()});
			
			setDisplayBuilder(new FxDefaultDisplayBuilder(scopeDisplayName, unknownScopeIcon));
			setUserCredentials(aDomainScope.getUserCredentials());
			setScopeUnKnown(true);
			setScopeSelectable(false);
			setScopeHidden(false);
			// The display name is also the unique ID, so two unknown scopes for the same host get
			// the same ID.
			setScopeUniqueID( scopeDisplayName );
			
			dScope = aDomainScope;
		}

		
	
		/**
		 * Retries creating the member scope for this connection; on success
		 * the unknown scope is removed.
		 * 
		 * @see com.emc.services.scopeservice.IFxScope#login(com.emc.services.loginservice.IFxCredential)
		 */
		public boolean login(IFxCredential aCredential) 
		{
			// The credential is ignored. If the retry fails, createDomainMember adds another
			// UnknownScope for the connection and this one stays. On success this scope is removed
			// from the scope service.
			boolean isLoginCandidateCreated = false;
			IFxSystemConnection aSysConn = getBaseObject();
			final List <IFxDomainMemberCandidate> dmCandidates = getDomainMemberCandidates();
			if (dmCandidates != null   && dmCandidates.size() > 0 && aSysConn!= null )
			{
				//some one was able to create the scope pick the first one for creating 
				//the scope and remove the Unknown scope.
				if (createDomainMember(aSysConn,dScope,dmCandidates))
				{
					isLoginCandidateCreated = true;
					_scopeService.removeScope(this);
				}
			}
			return isLoginCandidateCreated;
		}
		
		/* (non-Javadoc)
		 * @see com.emc.services.scopeservice.IFxScope#logout()
		 */
		public boolean logout() {
			// Unknown Scopes do not have credentials, so this is a no-op
			return false;
		}
	
	
		
		public void cleanup ()
		{
			setDisplayBuilder(null);
			setScopeSelectable(false);
		}
		
		/* (non-Javadoc)
		 * @see com.emc.services.scopeservice.FxScope#requestRemovalofScope()
		 */
		@Override
		public boolean requestRemovalofScope() {
			// Only publishes a request carrying the connection and removes nothing itself. Returns
			// false when no message service is registered.
			boolean isRemovalreq = false;
			IFxMessageService msgService = (IFxMessageService) FxServiceFactory.getService("MessageService");
			if (msgService != null)
			{
				IFxSystemConnection aSystemConnectionDel = getBaseObject();
				msgService.publishMessage(new FxMessage("DomainServiceMap", 
						                                32L,
						                                aSystemConnectionDel ));
				isRemovalreq = true;
			}
			return isRemovalreq;
		}
	
		/** 
		 * Unknown Scopes never have active cluster members. 
		 * 
		 * {@inheritDoc}
		 * @see com.emc.services.domainservice.IFxClusterScope#getActiveClusterMember()
		 */
		public IFxClusterMember getActiveClusterMember() {
			return null;
		}
	
		/**
		 * Get the system URLs that this unknown scope asserts will get this scope
		 * alive again.
		 * 
		 * {@inheritDoc}
		 * @see com.emc.services.domainservice.IFxClusterScope#getAllClusterMembers()
		 */
		public IFxClusterMember[] getAllClusterMembers() 
		{
			// Gives null with no base object or no URLs. Null connections are skipped.
			IFxClusterMember [] clusterMembers = null;
			IFxSystemConnection aConn = getBaseObject();
			if (aConn != null)
			{
				IFxConnection[] connections  = aConn.getConnectionURLs();
				if (connections != null && connections.length > 0)
				{
					List <IFxClusterMember> dmList = new ArrayList<IFxClusterMember>();
					for (IFxConnection connection: connections)
					{
						if (connection != null )	
							dmList.add(new FxClusterMember(connection));
					}
					clusterMembers = dmList.toArray(new IFxClusterMember [dmList.size()]); 
				}
			}
			return clusterMembers;	
		}
	
		/**
		 * The cluster state of an unknown scope is always 'UNKNOWN'	
		 * 
		 * {@inheritDoc}
		 * @see com.emc.services.domainservice.IFxClusterScope#getClusterState()
		 */
		public ClusterState getClusterState() 
		{
			return ClusterState.UNKNOWN;
		}
	
	}

	
	/**
	 * Stands for a connection for which no candidate created a domain scope. It has no member
	 * connections and cannot be removed on request.
	 */
	private class UnknownDomainScope extends FxDomainScope <IFxSystemConnection>
	{
		/**
		 * Create an unknown scope for this connection. 
		 * 
		 * @param aConnection the connection for the SAS
		 * @throws Exception 
		 */
		public UnknownDomainScope(IFxSystemConnection aConnection) throws Exception
		{
			super(aConnection);
			
			// set up the display builder for the Accessor
			FxResourceBundle  resBundle = 
				FxResourceBundle.getBundle("com.emc.services.domainservice.resources.domainProperties");
	
			ImageIcon unknownScopeIcon = resBundle.getIconFromKey("FX_UNKNOWN_ICON");
			final String scopeDisplayName = resBundle.getFormattedString("FX_UNKNOWN_DOMAIN_SCOPE",
					new String[] {aConnection.getConnectionURLs()[0].getConnectionURL().getHost()});
				
			setDisplayBuilder(new FxDefaultDisplayBuilder(scopeDisplayName, unknownScopeIcon));	
			setScopeUnKnown(true);
			setScopeSelectable(false);
			// The display name is also the unique ID, so unknown domains for the same host get the
			// same ID.
			setScopeUniqueID( scopeDisplayName );
		}

		public void setMembersSystemConnections (IFxSystemConnection[] aArg0) 
		{
			//Cannot set MemberConnections for unknown connections.
			
		}
		
		/* (non-Javadoc)
		 * @see com.emc.services.domainservice.IFxDomainScope#getMembersSystemConnections()
		 */
		public IFxSystemConnection[] getMembersSystemConnections() 
		{
			// THis is an unknown scope
			return null;
		}

		/** 
		 * Retries processing this connection as a domain; on success
		 * the unknown scope is removed.
		 * 
		 * @see com.emc.services.scopeservice.IFxScope#login(com.emc.services.loginservice.IFxCredential)
		 */
		public boolean login(IFxCredential aCredential) 
		{
			// The credential is ignored. processDomain returns false whenever a validation service
			// exists, so this succeeds only without one. On success this scope is removed.
			boolean isLoginCandidateCreated = false;
			IFxSystemConnection aSysConn = getBaseObject();
			final List <IFxDomainMemberCandidate> dmCandidates = getDomainMemberCandidates();
			if (processDomain(aSysConn, dmCandidates))
			{
				isLoginCandidateCreated = true;
				_scopeService.removeScope(this);
			}
			return isLoginCandidateCreated;
		}

		@Override
		public boolean requestRemovalofScope() 
		{
			
			// Removal cannot be requested for an unknown domain.
			return false;
		}

	}
}
