/*
 * Reports cluster discovery progress: clusters that could not be reached, each cluster as it is
 * enumerated with a count, and completion with the total count.
 */
package com.emc.navisphere.commapi.interfaces;

import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;

public interface INaviDomainDiscoveryListener {

    public void notifyUnreachableClusters(ICimomCluster[] clusters);

    public void notifyOneClusterEnumerated(ICimomCluster cluster, int clusterCount);

    public void notifyAllClustersEnumerated(int clusterCount);
}
