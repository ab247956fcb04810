/*
 * Models the file side of a merged system as a child scope that stays hidden and cannot be
 * selected. The constructor copies the address and credentials from the first connection URL of
 * the system connection and from the domain. After that, HeartBeatUtil feeds it GOOD or BAD
 * through setClusterState. Each change of state flips one state effect and publishes a
 * cluster-state message on the MessageService. The payload names the BLOCK sibling under the same
 * MergedScope when there is one. cleanup stops the heartbeat timer for this instance.
 */
package com.emc.mergedScope.scope;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.mergedScope.util.HeartBeatUtil;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.clariionservices.domainMgmt.NaviMergedChildScope;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.scope.IMergedChildScope;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.services.domainservice.FxClusterScopeStatePayload;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxSystemConnection;
import com.emc.services.loginservice.IFxPasswordCredential;
import com.emc.services.scopeservice.IFxScope;
import com.emc.uniman.CelerraScope;
import com.emc.uniman.CelerraScopeBase;
import com.emc.uniman.login.LoginUtil;

import java.net.URL;

public class FileMergedChildScope extends CelerraScope implements IMergedChildScope {

    private String systemSerialNumber;

    /**
     * Starts as UNKNOWN, so the first GOOD or BAD report always counts as a change and is always
     * published.
     */
    private IFxClusterScope.ClusterState _clusterState = IFxClusterScope.ClusterState.UNKNOWN;

    /**
     * Builds the scope from the first connection URL only. With no URLs it returns early, and the
     * base object, URL, host and credentials stay unset. The domain scope must be a NaviDomain, or
     * the cast fails.
     */
    public FileMergedChildScope(final IFxSystemConnection sysConn, final FxDefaultDisplayBuilder displayBuilder, final IFxDomainScope domainScope) throws Exception {
        super(displayBuilder);

        IFxConnection[] fxConns = sysConn.getConnectionURLs();
        if (fxConns == null || fxConns.length == 0)
            return;

        URL url = fxConns[0].getConnectionURL();
        CelerraScopeBase baseObject = new CelerraScopeBase(url.getHost(), url.toString());
        baseObject.setDomainName(((NaviDomain) domainScope).getLocalizedName());
        setBaseObject(baseObject);
        setBaseUrl(url.toString());
        setBaseHost(url.getHost());

        IFxPasswordCredential pwCreds = (IFxPasswordCredential) domainScope.getUserCredentials();
        this.setUserCredentials(pwCreds);

        // Runs last, once URL, host and credentials are already set on this scope.
        LoginUtil.setFileMergedChildScopeProperties(this, url, pwCreds);
    }

    /**
     * Works on the mask from the superclass: clears the 1L effect and adds the 4L effect, and
     * every other bit passes through unchanged.
     */
    public long getScopeFeatureMask() {
        long currentFeatures = super.getScopeFeatureMask();
        currentFeatures = FxGUIConstants.removeEffects(1L, currentFeatures);
        return FxGUIConstants.addEffects(4L, currentFeatures);
    }

    public boolean isScopeHidden() {
        return true;
    }

    public boolean isScopeSelectable() {
        return false;
    }

    public IMergedScopeConnection.NodeType getNodeType() {
        return IMergedScopeConnection.NodeType.FILE;
    }

    public void setSystemSerialNumber(String systemSerialNumber) {
        this.systemSerialNumber = systemSerialNumber;
    }

    public String getSystemSerialNumber() {
        return this.systemSerialNumber;
    }

    /**
     * Synchronized together with getClusterState, because the heartbeat timer thread calls it. A
     * call with the current state does nothing, so a ping every 120 seconds logs and publishes
     * only on transitions.
     */
    public synchronized void setClusterState(IFxClusterScope.ClusterState state) {
        if (state != _clusterState) {
            FxCoreLogManager.getCoreLogger(this).error("Control Station state change: before - " + _clusterState + ", after - " + state);
            this._clusterState = state;

            // Any state other than GOOD, including UNKNOWN, sets the 2L effect. GOOD clears it.
            if (_clusterState == IFxClusterScope.ClusterState.GOOD) {
                setScopeState(FxGUIConstants.removeEffects(2L, getScopeState()));
            } else {
                setScopeState(FxGUIConstants.addEffects(2L, getScopeState()));
            }

            // find Block child scope
            IFxScope parentScope = getParent();
            // Defaults to this scope; it is replaced only when the parent is a MergedScope whose
            // first BLOCK scope is a NaviMergedChildScope.
            Object payloadScope = this;
            if (parentScope instanceof MergedScope) {
                IFxScope[] blockScopes = ((MergedScope) parentScope).getScopesOfType(IMergedScopeConnection.NodeType.BLOCK);
                if (blockScopes != null && blockScopes.length > 0) {
                    if (blockScopes[0] instanceof NaviMergedChildScope)
                        payloadScope = (NaviMergedChildScope) blockScopes[0];
                }
            }

            IFxMessageService msgService = (IFxMessageService) (FxServiceFactory.getService("MessageService"));
            // Publishes the new state with message type 16L on the DomainServiceMap topic. The
            // payload scope is cast to IFxClusterScope.
            msgService.publishMessage(new FxMessage("DomainServiceMap", 16L, new FxClusterScopeStatePayload((IFxClusterScope) payloadScope, state)));
        }
    }

    public synchronized IFxClusterScope.ClusterState getClusterState() {
        return this._clusterState;
    }

    /**
     * Runs the superclass cleanup first and then cancels this scope's timer. Without the second
     * step the timer keeps pinging a scope that has been disposed.
     */
    public void cleanup() {
        super.cleanup();
        HeartBeatUtil.stopHeartBeatOn(this);
    }
}
