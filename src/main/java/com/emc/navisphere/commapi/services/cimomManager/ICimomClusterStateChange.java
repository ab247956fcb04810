/*
 * Single-method callback that receives a cluster together with an IFxClusterScope.ClusterState
 * value.
 */
package com.emc.navisphere.commapi.services.cimomManager;

import com.emc.services.domainservice.IFxClusterScope;

public interface ICimomClusterStateChange
{
    void stateChange(ICimomCluster source, IFxClusterScope.ClusterState state);
}
