package com.emc.services.domainservice;

import com.emc.core.servicemgr.IFxService;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.services.scopeservice.IFxScope;

/**
 * IFxDomainService handles the correct associations between IFxDomainScope
 * and IFxClusterScopes. The ScopeService provides a way of determining the
 * relationships between IFxScopes (IFxClusterScope -> IFxDomainScope), but
 * this serivce handles the logic of putting the correct objects together.
 * IFxDomainService also provides the primary methods for
 * adding/removing/discovering IFxDomainScopes.
 *  
 */
public interface IFxDomainService
   extends IFxService
{
   /**
    * Name under which this service is looked up through FxServiceFactory. FxDomainService.getName
    * returns it, and removeDomainMember(IFxConnection) looks the service up by it.
    */
   public static final String DOMAIN_SERVICE  = "DomainService";

   /**
    * Processes the connections as members of the given domain scope. The certificate
    * of each connection is validated when a validation service is available; otherwise
    * the Domain Member candidates are checked to see if any of them is able to handle
    * the connection. A connection that no candidate handles is added as an unknown scope.
    */
   void processDomainMembers( IFxSystemConnection [] aSystemConnectionList ,  IFxDomainScope  aDomainScope );
   /**
    * The flag is passed on to the certificate validation service. When no validation service
    * exists the flag has no effect.
    */
   void processDomainMembers( IFxSystemConnection [] aSystemConnectionList ,  IFxDomainScope  aDomainScope, boolean autodiscovery);
   /**
    * Skips certificate validation. The member is created on a worker thread, so the call returns
    * before the scope exists.
    */
   void processDomainMemberNoCV(IFxSystemConnection aSystemConnection, IFxDomainScope aDomainScope);   
   /**
    * Processes the connections in aSystemConnectionList as domains, using the
    * Domain Member candidates.
    * 
    * @param aSystemConnectionList
    */
   void processDomains(IFxSystemConnection [] aSystemConnectionList );
   /**
    * Skips certificate validation and works on a worker thread. Unlike processDomains it does not
    * need a root domain. A connection no candidate supports becomes an unknown domain scope.
    */
   void processDomainNoCV(IFxSystemConnection aSystemConnection);
   
   /**
    * Add the Scope to the RootDomain. In fact this method will add a ClusterScope or
    * a DomainScope. However by adding either of these (or using processDomainMembers),
    * IFxDomainService will now manage the relationship between domain members.
    * @param aDomainMember the member to add to the domain
    * @param aDomainScope the DomainScope to which the domain gets added
    * @return true on success, false on failure
    */
   boolean addDomainMember ( IFxClusterScope aDomainMember, IFxDomainScope aDomainScope );

   /**
    * Add the Scope to the RootDomain. In fact this method will add a ClusterScope or
    * a DomainScope. However by adding either of these (or using processDomainMembers),
    * IFxDomainService will now manage the relationship between domain members.
    *  Adding the DomainScope will always add a <b>ROOT</b> level family.
    * Subsequently domain members that are added (<b>AFTER</b> this root level family) will have CL FAMILY
    * as their parent scope.
    * @param aDomainScope the DomainScope to which the domain gets added
    * @return true on success, false on failure
    */
   boolean addDomain ( IFxDomainScope aDomainScope );


   /**
    * Remove the Domain Member from the Domain and any dependencies in the
    * ScopeService. This method will remove the Domain Member and all the children
    * of the domain member (storage pools/LUN groups etc).
    * @param aClusterScope The Domain Member to remove.
    * @return true on success, false on failure.
    */
   boolean removeDomainMember ( IFxClusterScope aClusterScope );

   /** This method can be used to remove the domain member scope and all its children scopes.
    * @param aConnection The connection that is to be deleted
    * @return true on success, false on failure
    */
   public boolean removeDomainMember( IFxConnection aConnection);
   
   /**
    * Remove the IFxDomainScope from the root scope. IFxDomainService
    * will also disassociate any IFxClusterScopes that are associated
    * with this domain. And any children.
    * @param aDomainScope
    * @return true on success, false on failure.
    */
   boolean removeDomain ( IFxDomainScope aDomainScope );

   /**
    * Get a list of all domains currently registered with the Service.
    * @return List of domainScope objects
    */
   IFxDomainScope[]  getAllDomains();

   /**
    * Get the root domain
    */
   IFxDomainScope getRootDomain ();	
      
   /**
    * Get the cluster scopes that are members of the domain.
    * @param aDomainScope The domain containing the members
    * @return list of IFxClusterScope members.
    */
   IFxClusterScope[] getDomainMembers ( IFxDomainScope aDomainScope);

   /**
    * Retrieve the Domain for a given Scope added to the
    * ScopeService;
    * @param aScope
    * @return IFxDomainScope that is a domain for this scope
    */
   IFxDomainScope  getDomainforScope( IFxScope aScope );

   /**
    * Remove all domains.
    */
   void removeAllDomains();
}
