/*
 * Cluster-scope interface that reports the cluster version, a flavour code and the maximum POST
 * request size; both accessors that return ICimom members are deprecated.
 */
package com.emc.navisphere.commapi.services.cimomManager;

import com.emc.services.domainservice.IFxClusterScope;

public interface ICimomCluster extends IFxClusterScope
{
    @Deprecated
    public ICimom getActiveCimom();
    
    @Deprecated
    public ICimom[] getAllCimoms();
    
    public String getCimomClusterVersion();
    
    public int getCimomClusterFlavour();
    
    public int getMaxPostRequestSize();
}
