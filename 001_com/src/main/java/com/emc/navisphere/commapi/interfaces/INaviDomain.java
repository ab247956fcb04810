/*
 * Gives the IDomain marker its content: locality, login state, member CIMOM clusters and the
 * gateway system, which is also exposed as an INaviObject.
 */
package com.emc.navisphere.commapi.interfaces;

import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.naviGatewaySystemManager.NaviGatewaySystem;

public interface INaviDomain extends IDomain
{
    public boolean isLocal();

    public boolean isLoggedIn();

    public ICimomCluster[] getMemberCimomClusters();

    public NaviGatewaySystem getNaviGatewaySystem();

    public INaviObject getGatewaySystemNaviObject();
}
