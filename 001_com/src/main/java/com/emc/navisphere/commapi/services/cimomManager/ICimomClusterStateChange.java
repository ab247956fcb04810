/*
 * Receives a cluster and one of the ICimomCluster state codes.
 */
package com.emc.navisphere.commapi.services.cimomManager;

public interface ICimomClusterStateChange
{
    public abstract void stateChange(ICimomCluster cluster, int state);
}
