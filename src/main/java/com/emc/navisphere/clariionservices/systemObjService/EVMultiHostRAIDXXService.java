/*
 * Keeps one EV_MultiHostRAIDXX object per CIMOM cluster, keyed by the cluster's scope unique ID,
 * and announces additions and removals on the TopLevelObjectServiceMap message topic. startup
 * reads which properties to request, builds the synchronized map, registers a top-level-object
 * listener bound to this service and subscribes to ScopeService. It must run before any getter,
 * because the map is created there. When an EV_Subsystem object is reported added, a
 * thread-service task queries that object's cluster and stores the first instance found. A
 * ScopeService message about a domain member removes that cluster's entry.
 */
package com.emc.navisphere.clariionservices.systemObjService;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.scopeservice.IFxScope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * This class holds collection of MultiHost RAIDX objects. The objects are key off by the cluster scopes.
 */
public class EVMultiHostRAIDXXService implements IFxService, INaviTopLevelObjectListener {

    public static final String RAIDXX_SERVICE_NAME = "MultiHostRAIDXXService";
    public static final String TLO_TYPE = "EV_MultiHostRAIDXX";
    /**
     * Holds at most one object per scope unique ID; entries leave only through scope messages or
     * shutDown.
     */
    private Map<String, INaviObject> _clusterScopeToRAIDXXMap = null;
    /**
     * Names of the properties requested for each instance; stays null if the runtime properties
     * service is unavailable at startup.
     */
    private String[] _tloProperties = null;
    private IFxCoreLogger _logger = null;
    private TopLevelObjectListener _subsystemListener = null;
    private ScopeSubscriber _scopeSubscriber = null;
    
    

    public String getName() {
        return RAIDXX_SERVICE_NAME;
    }

    public INaviObject getMultiHostRAIDXXObject(ICimomCluster cimomCluster) {
        INaviObject retval = null;
        if (cimomCluster != null) {
            synchronized (_clusterScopeToRAIDXXMap) {
                retval = _clusterScopeToRAIDXXMap.get(cimomCluster.getScopeUniqueID());
            }
        }
        return retval;
    }

    /**
     * Iterating a view of a synchronized map requires holding the map's lock by hand, hence the
     * block here. The result is a snapshot array that later changes do not affect, of length zero
     * when nothing is cached.
     */
    public INaviObject[] getAllMultiHostRAIDXXObjects() {
        INaviObject[] retval = null;
        synchronized (_clusterScopeToRAIDXXMap) {
            Collection coll = _clusterScopeToRAIDXXMap.values();
            retval = (INaviObject[]) coll.toArray(new INaviObject[coll.size()]);
        }
        return retval;
    }

    /**
     * Clears the cache without publishing removal messages for the cached objects, unlike
     * _removeMultiHostObject.
     */
    public void shutDown() {
        _subsystemListener.deregisterAddRemoveListener();
        _subsystemListener = null;
        synchronized (_clusterScopeToRAIDXXMap) {
            _clusterScopeToRAIDXXMap.clear();
        }
        _tloProperties = null;
        IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
       if(messageService != null){
            messageService.unSubscribe("ScopeService", _scopeSubscriber);
        }
        _scopeSubscriber = null;
        _logger = null;
    }

    public void startup(IFxServiceManager serviceMngr, Map<String, String> initProperties) {
        _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        IFxRuntimePropertiesService propertiesService = (IFxRuntimePropertiesService) serviceMngr.getService("RuntimePropertiesService");
        if (propertiesService != null) {
            String tempStr = propertiesService.getRuntimeProperty(
                    "TLOProperties_MultiHostService", "");
            // A value such as "a,b" gives two names; split does not trim, so "a, b" yields "a" and
            // " b". An empty or missing property gives an empty array.
            if (tempStr != null && !tempStr.isEmpty()) {
                _tloProperties = tempStr.split(",");
            } else {
                _tloProperties = new String[0];
            }
        }

        _clusterScopeToRAIDXXMap = Collections.synchronizedMap(new HashMap<String, INaviObject>());
        _subsystemListener = new TopLevelObjectListener(this, 1L);
        _subsystemListener.registerAddRemoveListener();
        _scopeSubscriber = new ScopeSubscriber();
        IFxMessageService messageService =(IFxMessageService)FxServiceFactory.getService("MessageService");
        if(messageService != null){
            messageService.subscribe("ScopeService", _scopeSubscriber);
        }
    }

    /**
     * Only EV_Subsystem notifications with a non-null object matter. The query runs on a
     * thread-service task, off the notifying thread; if no thread service is found, the
     * notification is dropped.
     */
    public void notifyObjectAdded(final INaviObject obj,final String tloType, final IFxDomainScope scope) {
        if (tloType.equals("EV_Subsystem") && obj != null) {
            IFxThreadService threadService = (IFxThreadService) FxServiceFactory.getService("ThreadService");
           if(threadService != null){
                threadService.execute(new FxCoreNamedRunnable("EVMultiHostRAIDXXService:notifyObjectAdded"){

                    public void run() {
                        _addMultiHostObject(obj.getInstanceName().getCimomCluster(), scope);
                    }
                });
            }
        }
    }

    /**
     * Left empty: cached objects are removed only when a ScopeService message reports the domain
     * member.
     */
    public void notifyObjectRemoved(INaviObject obj, String tloType, IFxDomainScope scope) {
    }

    /**
     * The whole check-query-store sequence runs under the map lock, so two tasks for the same
     * cluster cannot both query and store, and getters block while the CIM query runs. A failed or
     * empty query leaves no entry, so a later EV_Subsystem addition for that cluster queries
     * again. When several instances come back, only the first is kept.
     */
    private void _addMultiHostObject(ICimomCluster cimomCluster, IFxDomainScope scope) {
        if (cimomCluster != null) {
            String uniqueID = cimomCluster.getScopeUniqueID();
            synchronized (_clusterScopeToRAIDXXMap) {
                INaviObject raidxxObj = _clusterScopeToRAIDXXMap.get(uniqueID);
                if (raidxxObj == null) {
                    INaviValue[] raidxxsValues = null;
                    try {
                        raidxxsValues = CIMAPI.getInstance().enumerateInstances(
                                TLO_TYPE, _tloProperties, cimomCluster);
                    } catch (Exception ex) {
                        _logger.exception(ex);
                    }
                    if (raidxxsValues != null && raidxxsValues.length > 0) {
                        INaviObject[] raidxxs = CIMAPI.NaviValuesToNaviObjects(raidxxsValues);
                        if(raidxxs != null && raidxxs.length > 0){
                            _clusterScopeToRAIDXXMap.put(uniqueID, raidxxs[0]);
                            IFxMessageService messageService =(IFxMessageService)FxServiceFactory.getService("MessageService");
                            if(messageService != null){
                                // Message id 64 with payload {object, scope} announces the added
                                // object; removal uses id 128 with the same payload shape.
                                messageService.publishMessage(new FxMessage(
                                    "TopLevelObjectServiceMap",
                                    64L, new Object[]{raidxxs[0], scope}));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reading and removing under one lock means only one caller gets the object back and publishes
     * its removal message. A cluster with no entry publishes nothing.
     */
    private void _removeMultiHostObject(ICimomCluster cimomCluster, IFxDomainScope scope) {
        INaviObject raidxxObj = null;
        if (cimomCluster != null) {
            synchronized (_clusterScopeToRAIDXXMap) {
                raidxxObj = _clusterScopeToRAIDXXMap.get(cimomCluster.getScopeUniqueID());
                _clusterScopeToRAIDXXMap.remove(cimomCluster.getScopeUniqueID());
            }
        }
        if (raidxxObj != null) {
            IFxMessageService messageService =(IFxMessageService)FxServiceFactory.getService("MessageService");
            if(messageService != null){
                messageService.publishMessage(new FxMessage(
                        "TopLevelObjectServiceMap",
                        128L, new Object[]{raidxxObj, scope}));
            }
        }
    }
    
    private class ScopeSubscriber extends FxMessageSubscriber {

        public ScopeSubscriber() {
            super(2L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT);
        }

        /**
         * Only messages with id 2 whose payload is a NaviDomainMember act; the member itself
         * serves as the CIMOM cluster key, and its parent domain becomes the scope in the removal
         * message.
         */
        public void onProcessMessage(IFxMessage msg) {
            if (msg != null) {
                IFxScope msgPayloadScope = (IFxScope) msg.getPayload();
                if ((msgPayloadScope != null) && (msgPayloadScope instanceof NaviDomainMember)) {
                    long messageID = msg.getId();
                    if (messageID == 2L) {
                        IFxDomainScope parentDomain = ((NaviDomainMember)msgPayloadScope).getParentDomain();
                        _removeMultiHostObject((NaviDomainMember)msgPayloadScope,parentDomain);
                    }
                }
            }
        }
    }
    
}
