package com.emc.services.domainservice;

import com.emc.services.loginservice.IFxLoginCandidate;

/**
 * IFxDomainMemberCandidate is a Login Candidate that is used by the IFxDomainService to generate
 * the required IFxScope (IFxDomainScope or IFxClusterScope). Each object that will be used to
 * manage a storage system should implement this interface and register with the IFxLoginService.
 * 
 */
public interface IFxDomainMemberCandidate extends IFxLoginCandidate
{
   /**
    * For members, FxDomainService tries candidates in order. SCOPE_SUPPORTED uses this candidate,
    * SYSTEM_NOT_REACHABLE ends the search with an unknown scope, and SCOPE_NOT_SUPPORTED tries the
    * next candidate. For domains, only SCOPE_SUPPORTED stops the search and every other state
    * tries the next candidate.
    */
   enum SupportState {
      SCOPE_SUPPORTED,        //connection and scope supported also connection is reachable.
      SYSTEM_NOT_REACHABLE,   //connection is not reachable.
      SCOPE_NOT_SUPPORTED;          //Connection is reachable but Scope not supported.
   }
   /**
    * A particular candidate may not be able to handle every Scope type in the domain.
    * @param aSystemConnection the system for which we wish to determine the scope
    * @return one of the support values
    */
   public SupportState isDMScopeSupported(IFxSystemConnection aSystemConnection);
   
   
   /**
    * If this candidate can handle this connection then the DomainService will use this
    * method to obtain a Scope. The Scope may be a DomainScope or a ClusterScope, depending
    * on what type this DM was constucted with.
    * @param aSystemConnection the connection which is somehow connected to the system which handles the scope
    * @param aDomainScope the root domainScope, may be null (or may be the scope created by the thisDomainMember candidate)
    * @return true if the scope was successfully added to the scope service, false otherwise
    */
   public boolean createDMScope(IFxSystemConnection aSystemConnection, IFxDomainScope aDomainScope);
   
   /**
    * If this candidate can handle this connection then the DomainService will use this
    * method to obtain a Scope. The Scope may be a DomainScope, depending
    * on what type this DM was constructed with.
    * 
    * This differs from createDMScope in that this handles the case 
    * where we were handed a captive portal but don't have a DomainScope
    * @param aSystemConnection the connection which is somehow connected to the system which handles the scope
    * @return true if the scope was successfully added to the scope service, false otherwise
    */
   public boolean createDomainScope(IFxSystemConnection aSystemConnection);
}
