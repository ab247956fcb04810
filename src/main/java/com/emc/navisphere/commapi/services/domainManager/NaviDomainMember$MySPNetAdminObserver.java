/*
 * Watches one SP network admin object for network changes and hands the SP addresses it reads from
 * them to the owning NaviDomainMember as alternate addresses. registerObserver stores the object
 * only when the registration call returns true. deregisterObserver acts only on such a stored
 * object and always clears it afterwards. update is synchronized, so two notifications never add
 * addresses at the same time.
 */
package com.emc.navisphere.commapi.services.domainManager;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.logging.JNfxLog;

class NaviDomainMember$MySPNetAdminObserver implements INaviObserver
{
    final NaviDomainMember domainMember;
    private CIMObserverProperty observerProperty;
    INaviObject registeredObject;

    NaviDomainMember$MySPNetAdminObserver(NaviDomainMember naviDomainMember1) {
        domainMember = naviDomainMember1;
        // A single type 1 property with no property list is made once here and reused for both
        // registration and deregistration.
        observerProperty = new CIMObserverProperty(1, null, null, this);
        registeredObject = null;
    }

    public void registerObserver(INaviObject netNaviObj) {
        Object obj = null;
        try {
            obj = netNaviObj.registerNetworkObserver(observerProperty);
            // A false result is logged, and registeredObject then stays null, so a later
            // deregisterObserver does nothing.
            if (!((INaviValue)(obj)).getAsBool())
                JNfxLog.ERROR(
                    "_changeObserverProperty registration failed",
                    "NaviDomainMember::MySPNetAdminObserver.registerObserver()");
            else
                registeredObject = netNaviObj;
        }
        catch(Exception e) {
            JNfxLog.ERROR(e.toString(), "NaviDomainMember::MySPNetAdminObserver.registerObserver()");
        }
    }

    public void deregisterObserver() {
        Object obj = null;
        if(null != registeredObject)
            try {
                obj = registeredObject.deregisterNetworkObserver(observerProperty);
                if (!((INaviValue)(obj)).getAsBool())
                    JNfxLog.ERROR
                        ("_changeObserverProperty deregistration failed",
                         "NaviDomainMember::MySPNetAdminObserver.deregisterObserver");
            }
            catch(Exception e) {
                JNfxLog.ERROR(e.toString(), "NaviDomainMember::MySPNetAdminObserver.deregisterObserver()");
            }
        // Cleared even when deregistration fails, so a retry is never attempted.
        registeredObject = null;
    }

    public synchronized void update(INaviObject source, INaviObject target, CIMObserverProperty property) {
    	// called on SP network changes; refresh the alternate SP addresses
        if(null == source) return;
        try {
        	// A null address array leaves the member unchanged; any exception is logged and the
        	// notification is dropped.
        	String[] spipAddresses = NetUtil.getSPIPAddresses(source, true);
        	if (null != spipAddresses)
        	{
        		domainMember._addAlternateIPAddresses(spipAddresses); // add SP IP addresses to the group of IP addresses
        	}
        }
        catch(Exception e) {
            JNfxLog.ERROR(e.toString(), "NaviDomainMember::MySPNetAdminObserver.update()");
        }
    }
}
