/*
 * Computes the display state of a subsystem tree node from the health of the subsystem's features.
 * The feature list comes from the shared SubsystemFeatureCacheManager. The builder asks for
 * IsFaulted and IsTransitioning on each feature, plus NeedsAttention on the NaviJr feature, both
 * as one-off instance requests and as observer requests. It recomputes the state when an observed
 * property changes, when the cache reports features added or removed, or when the CIMOM cluster
 * state changes. configure must run first, because it sets the cache manager and the listener that
 * the request, state and cleanup methods use.
 */
package com.emc.navisphere.gui.jnfx.framework;

import com.emc.navisphere.clariionservices.domainMgmt.NaviDMStateChangeListener;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.GetInstanceRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.interfaces.ISubsystemFeatureListChange;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.cimomManager.ICimomClusterStateChange;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.core.model.ICoreBaseTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.statemanager.DefaultNaviStateBuilder;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.statemanager.INaviStateManager;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxClusterScope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * State manager for the subsystem object.
 */

public class SubSystemStateBuilder extends DefaultNaviStateBuilder implements ISubsystemFeatureListChange, ICimomClusterStateChange
{
    //reference to the feature cache manager
    private SubsystemFeatureCacheManager _featureCahcheMgr = null;
    /**
     * Built in configure with this builder, which implements ICimomClusterStateChange, as its
     * target. It is deregistered in cleanup.
     */
    private NaviDMStateChangeListener _dmListener = null;
    
    /** default constr*/
    public SubSystemStateBuilder()
    {
    }

    /**
     * constr
     */
    public SubSystemStateBuilder(ICoreBaseTreeNode coreTreeNode, INaviStateManager stateMgr)
    {
        super(coreTreeNode, stateMgr);
    }
    
    /**
     * initialize this state manager
     */
    @Override
    public void configure(ICoreBaseTreeNode coreTreeNode, INaviStateManager stateMgr)
    {
        // Both fields are set before super.configure runs. The request methods, getCurrentState
        // and cleanup all dereference _featureCahcheMgr without a null check, so the builder must
        // be configured before any of them is called.
        _featureCahcheMgr = SubsystemFeatureCacheManager.getInstance();
        _dmListener = new NaviDMStateChangeListener(this);
        _dmListener.registerStateChangeListener();
        super.configure(coreTreeNode, stateMgr);
    }

    /**
     * override the getObserverRequestObjects method so that I can add
     * the update subsystem features requests to the states I need
     */
    @Override
    public IRequest[] getObserverRequestObjects()
    {
        //create an array list to add requests to
        ArrayList list = new ArrayList();
        //get super's requests if any and add them to our list
        if (super.getObserverRequestObjects() != null)
            Collections.addAll(list, super.getObserverRequestObjects());
        // Each call registers this builder with the cache manager for feature-list changes on its
        // subsystem, then appends observer requests for the features currently cached. Example:
        // two requests from super and three cached features with NaviExpress off give at most five
        // requests.
        INaviObject obj = ObjectPool.getInstance().getObject(_instanceName);
        _featureCahcheMgr.registerFeatureListChange(this, obj);
        Collections.addAll(list, _getFeatureObserverRequestObs(
                _featureCahcheMgr.getSubsystemFeatures(obj)));
        // The result array is typed ObserverRequest rather than IRequest, so super's entries are
        // copied into it along with the feature requests.
        ObserverRequest newRqsts[] = new ObserverRequest[list.size()];
        list.toArray(newRqsts);
        return newRqsts;
    }

    @Override
    public IRequest[] getInstanceRequestObject() {
        // Holds the requests collected from super and, when the cache returns features, one per
        // feature.
        GetInstanceRequest[] rqsts = null;
        // Example: one request from super and cached features [NaviJr_Feature, X] give three
        // requests, the NaviJr one asking for three properties and X for two. A null feature array
        // leaves only super's requests, and an empty array is returned rather than null.
        ArrayList requests = new ArrayList();
        IRequest[] superRequests = super.getInstanceRequestObject();
        if (superRequests != null) Collections.addAll(requests, superRequests);
        INaviObject obj = ObjectPool.getInstance().getObject(_instanceName);
        INaviObject[] features = _featureCahcheMgr.getSubsystemFeatures(obj);
        if (features != null) {
            for (int i = 0; i < features.length; i++) {
                String[] features_props;
                // Only the NaviJr feature is also asked for NeedsAttention.
                if(features[i].getInstanceName().getClassName().equals("NaviJr_Feature")) {
                     features_props = new String[] {"IsFaulted", "IsTransitioning", "NeedsAttention"};
                }else{
                   features_props = new String[] {"IsFaulted", "IsTransitioning"};
                }
                requests.add(new GetInstanceRequest(features[i].getInstanceName(),
                             features_props));
            }
        }
        rqsts = new GetInstanceRequest[requests.size()];
        requests.toArray(rqsts);
        return rqsts;
    }

    @Override
    public void cleanup()
    {
        // Clean up any listeners set by this class here
        _featureCahcheMgr.deregisterFeatureListChange(this);
        _dmListener.deregisterStateChangeListener();
    }

    @Override
    public void update(INaviObject sender, INaviObject updatedObject,
            CIMObserverProperty updatedProperty) {
        _getUpdatedState(sender, updatedObject, updatedProperty);
        updateState(false);
    }

    @Override
    public int getCurrentState() {
        // 0 is the value kept if an exception is thrown before the calculation, and it still
        // passes through getDisplayState at the end.
        int state = 0;
        INaviObject obj = ObjectPool.getInstance().getObject(_instanceName);

        try {
            JEV_Subsystem subsys = JEV_SubsystemFactory.Create(obj);
            // A subsystem whose wrapper reports false from IsK10OrBeyond short-circuits to state
            // code 12, without consulting features or the cluster state.
            if (subsys != null && !subsys.IsK10OrBeyond()){
                return 12;
            }
            state = _calculateState(_featureCahcheMgr.getSubsystemFeatures(obj));
        } catch (Exception ex) {
            JNfxLog.ERROR(" Exception in getCurrentState()", "SubSystemStateBuilder");
        }
        // 11 comes straight from the NeedsAttention check in _calculateState. For Piranha or
        // Bigfoot subsystems it is returned as is; any other result, and 11 for other models, goes
        // through getDisplayState here.
        if(state == 11){
            if(SubsystemInfo.isPiranhaSubsys(obj) || SubsystemInfo.isBigfootSubsys(obj)){
                return state;
            }
        }
        return getDisplayState(state);
    }

    /**
     * Detect feature additions
     */
    public void notifyFeatureAdded(INaviObject[] features,
                                   INaviObject subSystem) {
        ArrayList requests = new ArrayList();
        INaviObject obj = ObjectPool.getInstance().getObject(_instanceName);
        // only handle feature changes on this node's subsystem
        BatchObserverRequest batch = new BatchObserverRequest();
        // Feature additions on other subsystems are ignored. For this node's subsystem, observer
        // requests for only the added features, plus the NaviJr NeedsAttention request when
        // NaviExpress is enabled, are sent as one background batch before the state is refreshed.
        if (obj.equals(subSystem)) {
            List list = Arrays.asList(_getFeatureObserverRequestObs(features));
            IRequest[] reqList = new IRequest[list.size()];
            //convert the java list to IRequest[]
            for (int i=0; i < list.size(); i++) {
                reqList[i] = (IRequest)list.get(i);
            }
            //add these requests to the list
            batch.addRequest(reqList); 
            batch.sendInBackground(); //send the new requests
            _calculateState(features);
            updateState(false);
        }
    }

    /**
     * Detect feature removals
     */
    public void notifyFeatureRemoved(INaviObject[] features,
                                     INaviObject subSystem) {
        // recalculate the subsystem state as features are removed
        _calculateState(features);
        // Unlike notifyFeatureAdded, the subsystem argument is not checked, so a removal on any
        // subsystem refreshes this node's state.
        updateState(false);
    }
    
    /**
     * Returns 11 at once, without examining features, when the subsystem is an EV_Subsystem with
     * NaviExpress enabled and is flagged as needing attention. Otherwise, for each feature, a true
     * IsFaulted contributes 2 and a true IsTransitioning contributes 1 through
     * _resMgr.determineWorstState. Example: A faulted and B transitioning give
     * determineWorstState(1, determineWorstState(2, 0)), which is then mapped by getDisplayState.
     * A null or empty array gives getDisplayState(0).
     */
    private int _calculateState(INaviObject[] features) {
        int state = 0;
        INaviProperty prop = null;
        INaviObject obj = ObjectPool.getInstance().getObject(_instanceName);
        if (obj.classIsA("EV_Subsystem") && TopLevelObjectManager.isNaviExpressEnabled(obj)) {
            if (SubsystemInfo.isNeedAttention(obj)) {
                return 11;
            }
        }
        if (features != null && features.length > 0) {
            for (int i = 0; i < features.length; i++) {
                // An exception on one feature is logged and skips the remaining checks for that
                // feature only. The loop goes on to the next feature and keeps the state gathered
                // so far.
                try {
                    prop = features[i].getPropertyByName("IsFaulted");
                    if (prop != null) {
                        INaviValue value1 = prop.getValue();
                        if (value1 != null && value1.getAsBool()) {
                            state = _resMgr.determineWorstState(2, state);
                        }
                    }
                    prop = features[i].getPropertyByName("IsTransitioning");
                    if (prop != null) {
                        INaviValue val = prop.getValue();
                        if (val != null && val.getAsBool()) {
                            state = _resMgr.determineWorstState(1, state);
                        }
                    }
                } catch (Exception ex) {
                    JNfxLog.ERROR(" Exception in _calculateState()", "SubSystemStateBuilder");
                }
            }
        }
        return getDisplayState(state);
    }
    
    private void _getUpdatedState(INaviObject sender,
            INaviObject updatedObject, CIMObserverProperty updatedProperty) {
        Object newState = null;
        int state = 0;
        INaviObject obj = ObjectPool.getInstance().getObject(_instanceName);
        if (obj != null) {
            // Recomputes from the cached features and stores the result in _currentState, which
            // update then follows with updateState(false). A null pooled object leaves
            // _currentState unchanged.
            _currentState = getDisplayState(_calculateState(_featureCahcheMgr.getSubsystemFeatures(obj)));
        }
    }
    
    private IRequest[] _getFeatureObserverRequestObs(INaviObject[] features)
    {
        // Build the observer requests for the subsystem features.

        ArrayList observerRequestObjs = new ArrayList();
        
        try
        {
            String featureProps[] = null;
            INaviObject subSystem = ObjectPool.getInstance().getObject(_instanceName);
            // The NaviJr NeedsAttention request is placed first. It is added only when NaviExpress
            // is enabled for this subsystem and a wrapper can be created, and it feeds the
            // NeedsAttention check in _calculateState.
            if(TopLevelObjectManager.isNaviExpressEnabled(subSystem)) {
                JEV_Subsystem subSys = JEV_SubsystemFactory.Create(subSystem);
                if(subSys != null) {
                    INaviObject jrFeature = subSys.getNaviJrFeature();
                    featureProps = new String[] {"NeedsAttention"};
                    IRequest rq = this.getObserverRequestObject(jrFeature.getInstanceName(), featureProps);
                    if(rq != null) {
                        observerRequestObjs.add(rq);
                    }
                }
            }
            // Null requests from getObserverRequestObject are skipped. An exception stops the
            // building, but the requests already gathered are still returned, and the result is
            // never null.
            if (features != null) {
                for (int i = 0; i < features.length; i++) {
                    featureProps =  new String[] {"IsFaulted", "IsTransitioning"};
                    IRequest rq = this.getObserverRequestObject(features[i].getInstanceName(), featureProps);
                    if (rq != null) {
                        observerRequestObjs.add(rq);
                    }
                }
            }
        }
        catch(Exception e)
        {
            JNfxLog.ERROR(" Exception in _getFeatureObserverRequestObs()", "SubSystemStateBuilder");
        }
        
        IRequest res[] = new IRequest[observerRequestObjs.size()];
        for (int j = 0; j < observerRequestObjs.size(); j++) {
            res[j] = (IRequest) observerRequestObjs.get(j);
        }

        
        return res;
    }
    
    @Override
    protected int getDisplayState(int state) {
       // The cluster state is read on each call, so it takes precedence over any feature state
       // passed in; every cluster state other than BAD defers to the inherited mapping.
       IFxClusterScope.ClusterState clusterState = _instanceName.getCimomCluster().getClusterState();
       // A BAD cluster state shows the node as missing rather than as needing attention.
       if(clusterState == IFxClusterScope.ClusterState.BAD) {
           return 3;
       }else{
           return super.getDisplayState(state);
       }
    }

    @Override
    public void stateChange(ICimomCluster cluster, IFxClusterScope.ClusterState newState) {
        // Any cluster state change triggers a refresh. Unlike the feature and property callbacks,
        // this one passes true to updateState.
        updateState(true);
    } 
 
}
