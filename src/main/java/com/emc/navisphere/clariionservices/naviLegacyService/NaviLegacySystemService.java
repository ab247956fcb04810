/*
 * Decides whether a connected storage system is legacy by asking the CIM layer for a
 * NaviDir_HWType instance at the connection's URL, and caches the answer per host. Lookups by
 * connection or by URL go through a synchronized map from host name to a container that is created
 * on first use. Each container keeps querying until it gets a result it can cache. startup must
 * run before any lookup, because it creates the map and subscribes a listener to ScopeService
 * messages. That listener drops cached hosts whose cluster scope is reported, so their next lookup
 * queries again.
 */
package com.emc.navisphere.clariionservices.naviLegacyService;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.services.domainservice.IFxClusterMember;
import com.emc.services.domainservice.IFxClusterScope;

import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class NaviLegacySystemService implements IFxService {

    public static final String NAVI_LEGACY_SERVICE = "NaviLegacySystemService";
    private ScopeRemovalSubscriber _scopeSubscriber = null;
    /**
     * Keyed by URL host only, so two URLs that differ only in port or path share one container,
     * built from whichever of them was seen first.
     */
    private Map<String, NaviHWObjectContainer> _hwObjMap = null;

    /**
     * Names of the properties requested with each NaviDir_HWType query in getHWObject.
     */
    private class HW_PROPERTIES {

        private static final String SYSTEM_TYPE = "systemType";
        private static final String HW_TYPE = "hwType";
        private static final String PROTOCOL_VERSION = "protocolVersion";
    }

    public String getName() {
        return NAVI_LEGACY_SERVICE;
    }

    public void shutDown() {
        synchronized (_hwObjMap) {
            _hwObjMap.clear();
        }
        if (_scopeSubscriber != null) {
            IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
            messageService.unSubscribe(_scopeSubscriber);
        }
        
    }

    public void startup(IFxServiceManager serviceMngr, Map<String, String> properties) {
        _hwObjMap = Collections.synchronizedMap(new HashMap<String, NaviHWObjectContainer>());
        _scopeSubscriber = new ScopeRemovalSubscriber();
        IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
        messageService.subscribe("ScopeService", _scopeSubscriber);
    }

    /**
     * A system counts as legacy whenever no hardware-type object can be obtained, which includes a
     * null conn, a null URL and a failed query; the check itself may create a cache entry and run
     * the query.
     */
    public boolean isLegacySystem(IFxConnection conn) {
        if (getNaviDirHWObject(conn) != null) {
            return false;
        } else {
            return true;
        }
    }

    public INaviObject getNaviDirHWObject(URL connURL) {
        INaviObject hwObj = null;
        if (connURL != null) {
            NaviHWObjectContainer conObject = null;
            // Only the lookup-or-create step holds the map lock; the query in getHWObject runs
            // under the container's own lock, so a slow host does not block lookups for other
            // hosts.
            synchronized (_hwObjMap) {
                conObject = _hwObjMap.get(connURL.getHost());
                if (conObject == null) {
                    conObject = new NaviHWObjectContainer(connURL);
                    _hwObjMap.put(connURL.getHost(), conObject);
                }
            }
            if (conObject != null) {
                hwObj = conObject.getHWObject();
            } 
        }

        return hwObj;
    }
    
    public INaviObject getNaviDirHWObject(IFxConnection conn){
        INaviObject hwObj = null;
        if(conn != null){
            return getNaviDirHWObject(conn.getConnectionURL()); 
         }
        return hwObj;
    }

    /**
     * Holds the URL for one host and, once a cacheable result arrives, the hardware-type object
     * found there.
     */
    private class NaviHWObjectContainer {

        private INaviObject _hwObj = null;
       private URL _url = null;

        public NaviHWObjectContainer(URL url) {
            _url = url;
        }

        /**
         * Synchronized so that concurrent callers for one host wait for a single query rather than
         * each issuing their own. When the query throws or returns nothing usable, _hwObj stays
         * null and the next call queries again.
         */
        public synchronized INaviObject getHWObject() {
            if (_hwObj == null && _url != null) {
                try {

                    String[] hwProperties = new String[]{
                        HW_PROPERTIES.HW_TYPE,
                        HW_PROPERTIES.SYSTEM_TYPE,
                        HW_PROPERTIES.PROTOCOL_VERSION
                    };
                    INaviValue[] valueHardWare = CIMAPI.getInstance().enumerateInstances(
                            "NaviDir_HWType",
                            hwProperties,
                            new String[]{_url.toString()});
                    if (valueHardWare != null && valueHardWare.length > 0) {
                        INaviObject tempObj = valueHardWare[0].getAsObject();
                        if (tempObj != null && tempObj.getInstanceName() != null) {
                            // returned without being cached
                            if (tempObj.getInstanceName().equals("navidir_hwtype")) {
                                return tempObj;
                            } else {
                                _hwObj = tempObj;
                            }
                        }
                    }
                } catch (Exception ex) {
                    FxCoreLogManager.getCoreLogger(this).exception(ex);
                }
            }


            return _hwObj;
        }
    }

    private class ScopeRemovalSubscriber extends FxMessageSubscriber {

        public ScopeRemovalSubscriber() {
            super(2L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT);
        }

        /**
         * Payloads that are not cluster scopes are ignored. For a scope whose members have hosts A
         * and B, the entries for A and B are removed, and the next lookup for either builds a new
         * container; a member with a null URL is skipped.
         */
        public void onProcessMessage(IFxMessage msg) {
            if (msg != null) {
                Object msgPayload = msg.getPayload();
                if (msgPayload != null && msgPayload instanceof IFxClusterScope) {
                    IFxClusterMember[] members = ((IFxClusterScope) msgPayload).getAllClusterMembers();
                    if (members != null) {
                        for (IFxClusterMember member : members) {
                            if (member != null && _hwObjMap != null) {
                                synchronized (_hwObjMap) {
                                    URL connURL = member.getURL();
                                    if (connURL != null) {
                                        _hwObjMap.remove(connURL.getHost());
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }
}
