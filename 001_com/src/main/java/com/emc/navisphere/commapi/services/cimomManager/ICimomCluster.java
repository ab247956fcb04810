package com.emc.navisphere.commapi.services.cimomManager;

public interface ICimomCluster
{
   /**
    * UNKNOWN, GOOD and BAD are stored states; FAILOVER, RECYCLED and DEGRADED are only passed to
    * listeners by the manager.
    */
   int UNKNOWN  = 0;
   int GOOD     = 1;
   int BAD      = 2;
   int FAILOVER = 3;
   int RECYCLED = 4;
   int DEGRADED = 5;

   /**
    * Return the current active cimom object for this cluster
    */
   public abstract ICimom getActiveCimom();
    
   /**
    * Returns all of the cimom objects for this cluster
    */
   public abstract ICimom[] getAllCimoms();

   /**
    * Return the index of the active cimom within the cluster
    */
   public abstract int getActiveCimomIndex();

   /**
    * Set the current active cimom for this cluster based on an index where
    * the index starts from 0 and goes up to N-1 where N is the number of
    * cimoms in the cluster
    * 
    * Return whether we were able to set the active cimom
    */
   public abstract boolean setActiveCimom(int activeIndex);

   /**
    * Return whether this cluster contains the given cimom object
    */
   public abstract boolean containsCimom(ICimom cimom);
   
   /**
    * Return whether this cluster contains the given cimom host
    */
   public abstract boolean containsCimom(String host);

   /**
    * Method to trigger a new cimom being selected as the active one.
    */
   public abstract void selectActiveCimom(boolean firstPass);
   
   /**
    * Add a new cimom object to the existing cluster.
    * 
    * @param cimom The cimom object to add to cluster
    * @param active Indicates whether to make the cimom the active cimom
    */
   public abstract void addCimom(ICimom cimom, boolean active);
   
   /**
    * Delete an existing cimom object from the existing cluster.
    */
   public abstract void removeCimom(ICimom cimomObj);

   /**
    * Returns the current state of the cluster
    */
   public abstract int getCimomClusterState(); 
   
   public abstract void setCimomClusterState(int state);

   /**
    * The manager keeps one gateway: the last cluster added with this flag set, cleared when that
    * cluster is removed.
    */
   public abstract boolean isGateway();

   public abstract void setGateway(boolean gateway);

   public abstract boolean isDegraded();

   /**
    * The manager calls this after a failover and does not use the result.
    */
   public abstract String getCimomClusterVersion();
    
   public abstract String getClusterId();

   public abstract int getCimomClusterFlavour();

   public abstract String getCimomSubnetMask();

   public abstract int getMaxPostRequestSize();

   public abstract void setIntentionalClusterRestart();

   public abstract boolean isIntentionalClusterRestart();

   /**
    * Returns the string representation of the cluster name
    */
   public String toString();

   /**
    * Returns whether the passed in cluster is equivalent to this cluster
    */
   public boolean equals(Object cluster);
      
}
