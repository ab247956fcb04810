/*
 * Builds the top-level subsystem nodes under a parent tree node, letting through only systems in
 * the parent's domain. When a CIMOM cluster goes BAD or FAILOVER, it clears the children of that
 * cluster's subsystem node. A NaviDMStateChangeListener built with this builder is registered in
 * initialize before super.initialize and deregistered in unInitialize after super.unInitialize, so
 * unInitialize must follow initialize.
 */
package com.emc.navisphere.gui.jnfx.framework;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDMStateChangeListener;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.cimomManager.ICimomClusterStateChange;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.IModelBuilderListener;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.TopLevelObjectBuilder;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;

import org.w3c.dom.Node;

public class SubsystemNodeBuilder extends TopLevelObjectBuilder implements ICimomClusterStateChange{

    private NaviDMStateChangeListener _dmListener = null;
    @Override
    public INaviObject[] initialize(IModelBuilderListener builderListener,
            Node node){
       _dmListener = new NaviDMStateChangeListener(this);
       _dmListener.registerStateChangeListener();
       return super.initialize(builderListener, node);
    }

    @Override
    public void unInitialize(){
        super.unInitialize();
        _dmListener.deregisterStateChangeListener();
    }

    // return true unless the passed object belongs to a different domain
    // than the parent node
    @Override
    protected boolean pass( final INaviInstanceName instanceName ) {
        // A null name passes. If a domain lookup or the comparison throws, the error is logged and
        // the object still passes, because isSameDomain starts as true.
        if(instanceName == null){
            return true;
        }
        
        boolean isSameDomain = true;
        try {
            IFxDomainScope currentDomain = NaviDomain.getDomainWithSystem(_parent.getInstanceName());
            IFxDomainScope newDomain = NaviDomain.getDomainWithSystem(instanceName);
            isSameDomain = currentDomain.equals(newDomain);
        } catch (Exception e) {
            final FxCoreLogManager logMgr = FxCoreLogManager.getInstance();
            final IFxCoreLogger logger = logMgr.getCoreLogger(this);
            logger.log(FxCoreLevel.ERROR, "Error while comparing the domains");
        }
        return isSameDomain;
    }

    public void stateChange(ICimomCluster cluster,
            com.emc.services.domainservice.IFxClusterScope.ClusterState currentState) {
        
        // Other cluster states are ignored. Only the first EV_Subsystem top-level object of the
        // cluster is used, and a null or empty lookup does nothing.
        if(currentState == IFxClusterScope.ClusterState.BAD || currentState == IFxClusterScope.ClusterState.FAILOVER){
            INaviObject[] obj = TopLevelObjectManager.getInstance().getTopLevelObject(cluster, "EV_Subsystem");
            INaviObject subsystem = null;
            if(obj == null || obj.length <= 0){
                return;
            }
            ExtendedCLARiiONTreeNode tn = (ExtendedCLARiiONTreeNode) _parent;
            subsystem = obj[0];
            // Scans the parent's direct children for a node whose instance name is the identical
            // object held by that subsystem, and removes that node's children through its model.
            // The node itself stays in the tree.
            for(int i = 0; i < tn.getChildCount(); i++){
                ExtendedCLARiiONTreeNode node = (ExtendedCLARiiONTreeNode)tn.getChildAt(i);
                if(node.getInstanceName() == subsystem.getInstanceName()){ //only clear the children of the subsystem node
                    (node).getModel().removeAllChildren(node);
                }
            }
        }
    }
   
}
