package com.emc.services.domainservice;

import com.emc.services.scopeservice.IFxScope;

/**
 * IFxClusterScope represents a group of IFxClusterMemebers that share the same
 * data. (Once user needs to access one node to access any node.) An IFxDomainScope
 * can have any number of IFxClusterScopes.
 * 
 */
public interface IFxClusterScope
   extends IFxScope
{
   /**
    * Each constant has a fixed number from getValue. Keep these numbers unchanged if they are
    * stored or compared as numbers. UnknownScope always reports UNKNOWN.
    */
   enum ClusterState
   {
      UNKNOWN (0),         // the default state, this my only applies to scopes that are unknown, others should never be UNKNOWN
      GOOD (1),            // All Members of the cluster are up, information was gathered properly or system was just brought UP
      BAD (2),             // Unable to talk to any of the systems, could be a network problem.
      FAILOVER (3),        // Could not talk to some of the machines but the active node is up and running.
      DEGRADED (4);        // active node may be up BUT info from some members may not have been gathered properly
      
      private int stateValue;
      private ClusterState (int aStateValue)
      {
         this.stateValue = aStateValue;
      }
      
      /**
       * Gives the number set in the constructor, from 0 for UNKNOWN up to 4 for DEGRADED.
       */
      public int getValue ()
      {
        return this.stateValue;
      }
   }

   /**
    * @return an array of the cluster members.
    */
   public IFxClusterMember [] getAllClusterMembers ();

   /**
    * @return the current state of the cluster as a # from the enum
    */
   public ClusterState getClusterState();

   /**
    * @return the Active cluster member, returns <code>null</code> if the
    *     cluster is in a critical state, I.E. there's no active member.
    */
   public IFxClusterMember getActiveClusterMember ();
   
}
