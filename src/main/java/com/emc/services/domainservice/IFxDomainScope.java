package com.emc.services.domainservice;

import com.emc.services.scopeservice.IFxScope;

/**
 * IFxDomainScope represents a physical grouping of storage systems by a particular
 * administration domain. An example is a cluster domain. An IFxDomainScope should
 * be discovered before an IFxClusterScope and it may represent the domain master
 * of that cluster. IFxDomainScope shall have the same scope type as the discovered
 * domain systems.
 * 
 */
public interface IFxDomainScope
   extends IFxScope
{
   
   /**
    * Holds only property key names. FxDomainService.removeDomainObj removes each scope from
    * getDomainMembers before the domain itself, and accepts a null or empty array there.
    */
   static public class DomainScopeProperty
   {
      /**
       * Property that lets us store the FxActionHanlder of the domain properties button 
       * in the domain propertiea so we can trigger it automatically in some situations
       */
      public static final String DOMAIN_PROPERTIES_BUTTON_ACTIONHANDLER = "DOMAIN_PROPERTIES_BUTTON_ACTIONHANDLER";
   }
    
   /**
    * Get the root storage system of this Domain. This system shall be used
    * as the primary system from which onward information about other systems in a domain.
    * @return The login candidate that represents the root cluster scope.
    */
   IFxClusterScope getRootSystem ();
   
   /**
    * Get the Domainmaster of the domain. 
    * @return the domain master,may be null.
    */
   IFxClusterScope getDomainMaster();

   /**
    * Set the domain master for this domain.
    */
   void setDomainMaster(IFxClusterScope domainMaster);
   
   /**
    * Set the root system. If the root system of this domain changes then
    * call this method to set the new root system.
    * @param aRootSystem the root system
    */
   void setRootSystem (IFxClusterScope aRootSystem);

   /**
    * Get all the system scopes that are part of this Domain Scope.
    * @return an array of the cluster scopes
    */
   IFxClusterScope [] getDomainMembers ();
   
   /**
    * Set the SystemConnections for this scope.
    */
   void setMembersSystemConnections(IFxSystemConnection[] aConnections);
   
   /**
    * Get the connections for different cluster systems that are part of this
    * domain scope.
    * @return the URLs of the systems that comprise this domain
    */
   IFxSystemConnection [] getMembersSystemConnections ();

}
