/*
 * Keeps the framework alert service in step with the alerts each storage system reports. Two maps,
 * both keyed by the system's instance-name string and guarded by this object's monitor, hold the
 * alerts last posted per system and the observers placed on its alert feature. The add and manage
 * callbacks, and the observer callback update, all lead to _readAlerts, which rebuilds a system's
 * list and compares it with the old one; remove and unmanage lead to _forget. The subsystem
 * callbacks arrive through the AlertObserverManager that startup creates and registers with.
 */
package com.emc.navisphere.clariionservices.clariionalertservice;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNavi_Alert;
import com.emc.navisphere.gui.wrappers.JNavi_AlertFactory;
import com.emc.navisphere.gui.wrappers.JNavi_AlertFeature;
import com.emc.navisphere.gui.wrappers.JNavi_AlertFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.services.alertservice.IFxAlert;
import com.emc.services.alertservice.IFxAlertService;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.scopeservice.IFxScope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The ClariionAlertService: shows the alerts the storage systems report (the Navi_Alert instances
 * of each system's Navi_AlertFeature) in the framework AlertService. AlertObserverManager tells it
 * when a system is added, managed, unmanaged or removed; the alerts of a system are read then and
 * again whenever alerts enter or leave its alert feature. Dismissed alerts are not shown.
 */
public class clariionAlertService implements IClariionAlertService, IStorageSystemChangedObserver,
        INaviObserver
{
    /**
     * Creates the observer manager with this service as its target and registers this as a
     * component, after which the subsystem callbacks below can start arriving.
     */
    public void startup(IFxServiceManager manager, Map<String, String> propertyMap)
    {
        _observerMgr = new AlertObserverManager(this);
        _observerMgr.registerComponent(this);
    }

    public void shutDown()
    {
        if (_observerMgr != null)
        {
            // Deregistration comes before unInitialize, so this service is detached from the
            // manager before the manager is torn down.
            _observerMgr.deregisterComponent(this);
            _observerMgr.unInitialize();
            _observerMgr = null;
        }
        clearAlerts();
    }

    public String getName()
    {
        return CLARIION_ALERT_SERVICE_NAME;
    }

    /**
     * False while AlertObserverManager waits after a login before it reports the systems.
     */
    public void setInitState(boolean initialized)
    {
        _bInitialized = initialized;
    }

    /**
     * Takes every alert of this service out of the framework alert service.
     */
    public synchronized void clearAlerts()
    {
        // Iterates a copy of the keys because _removeAlerts deletes from _alerts; walking the live
        // key set would throw ConcurrentModificationException.
        for (String key : new ArrayList<String>(_alerts.keySet()))
        {
            _removeAlerts(key);
        }
    }

    /**
     * Stops watching the alert features of all systems.
     */
    public synchronized void removeObservers()
    {
        // Each entry holds the alert feature at index 0, its enter and leave observers at 1 and 2,
        // and the system at 3.
        for (Object[] entry : _observers.values())
        {
            JNavi_AlertFeature feature = (JNavi_AlertFeature)entry[0];
            feature.deregisterNetworkObserver((CIMObserverProperty)entry[1]);
            feature.deregisterNetworkObserver((CIMObserverProperty)entry[2]);
        }
        _observers.clear();
    }

    /**
     * Dismisses the alert on its array (or undoes a dismissal) and updates the alert service.
     */
    public void dismissAlert(NaviFxAlert alert, boolean unDismiss)
    {
        try
        {
            // The alert is rebuilt from its instance name through the object pool, so the
            // dismissal goes to the array's own object.
            JNavi_Alert naviAlert = JNavi_AlertFactory.Create(
                ObjectPool.getInstance().getOrCreateObject(alert.getInstanceName()));
            JNavi_Error error = unDismiss ? naviAlert.UnDismiss() : naviAlert.Dismiss();
            if (error == null || error.success())
            {
                IFxAlertService alertService = _getAlertService();
                // Only a dismissal removes the alert here; an undismissed alert is posted again
                // only when _readAlerts next runs for its system.
                if (!unDismiss && alertService != null)
                {
                    alertService.removeAlert(alert);
                    // The lock covers only the map edit; the calls to the array and to the alert
                    // service stay outside it.
                    synchronized (this)
                    {
                        // The alert's system key is not at hand, so it is removed from every list;
                        // remove matches by equals.
                        for (ArrayList<IFxAlert> list : _alerts.values())
                        {
                            list.remove(alert);
                        }
                    }
                }
            }
            else
            {
                _logger.log(FxCoreLevel.WARNING, "Dismiss failed: " + error.why());
            }
        }
        catch (Exception e)
        {
            _logger.log(FxCoreLevel.ERROR, "dismissAlert", e);
        }
    }

    public void subsystemAdded(JEV_Subsystem subsystem, IFxDomainScope domainScope)
    {
        _readAlerts(subsystem);
    }

    public void subsystemRemoved(JEV_Subsystem subsystem)
    {
        _forget(subsystem);
    }

    public void subsystemNameChanged(JEV_Subsystem subsystem)
    {
        IFxAlertService alertService = _getAlertService();
        ArrayList<IFxAlert> list;
        synchronized (this)
        {
            list = _alerts.get(_key(subsystem));
            // A copy is taken under the lock so that updateAlert runs outside it while other
            // threads may replace the list.
            list = list == null ? null : new ArrayList<IFxAlert>(list);
        }
        if (alertService != null && list != null)
        {
            for (IFxAlert alert : list)
            {
                // Re-sends each stored alert so the alert service refreshes it; scope and domain
                // name are not recomputed here.
                alertService.updateAlert(alert);
            }
        }
    }

    public void subsystemManaged(JEV_Subsystem subsystem)
    {
        _readAlerts(subsystem);
    }

    public void subsystemUnmanaged(JEV_Subsystem subsystem)
    {
        _forget(subsystem);
    }

    /**
     * An alert entered or left an alert feature: its system's alerts are read again.
     */
    public void update(INaviObject oi, INaviObject ni, CIMObserverProperty obsProp)
    {
        Object[] entry = null;
        synchronized (this)
        {
            // Matches by identity against the observer objects created in _readAlerts; each
            // entry's pair is its own, so at most one entry matches.
            for (Object[] candidate : _observers.values())
            {
                if (candidate[1] == obsProp || candidate[2] == obsProp)
                {
                    entry = candidate;
                }
            }
        }
        // An event for an observer already removed by _forget or removeObservers finds no entry
        // and is ignored.
        if (entry != null)
        {
            _readAlerts((JEV_Subsystem)entry[3]);
        }
    }

    private void _readAlerts(JEV_Subsystem subsystem)
    {
        try
        {
            INaviObject[] features = CIMAPI.NaviValuesToNaviObjects(CIMAPI.getInstance().enumerateInstances(
                "Navi_AlertFeature", null, subsystem.getInstanceName().getCimomCluster()));
            if (features == null || features.length == 0)
            {
                // Without a feature the method returns early, leaving the system's stored alerts
                // and observers as they were.
                return;
            }
            // Only the first feature is used, both for reading alerts and for registering
            // observers.
            JNavi_AlertFeature feature = JNavi_AlertFeatureFactory.Create(features[0]);
            ArrayList<IFxAlert> list = new ArrayList<IFxAlert>();
            JNavi_Alert[] naviAlerts = feature.Navi_AlertFeatureHasAlert(null);
            // A null alert array is read as no alerts, which then withdraws all of the system's
            // previous alerts.
            for (int i = 0; naviAlerts != null && i < naviAlerts.length; i++)
            {
                if (!naviAlerts[i].isDismissed())
                {
                    NaviFxAlert alert = new NaviFxAlert(naviAlerts[i]);
                    alert.setSource(this);
                    // The system's scope is the domain member that serves it (its CIMOM cluster).
                    if (subsystem.getInstanceName().getCimomCluster() instanceof IFxScope)
                    {
                        alert.setAlertScope((IFxScope)subsystem.getInstanceName().getCimomCluster());
                    }
                    else
                    {
                        alert.setAlertScope(subsystem.getNaviObject());
                    }
                    // The alert's domain is the domain its system's scope belongs to.
                    IFxDomainService domainService = (IFxDomainService)FxServiceFactory.getService("DomainService");
                    IFxDomainScope domain = domainService == null ? null : domainService.getDomainforScope(alert.getAlertScope());
                    if (domain != null && domain.getDisplayBuilder() != null)
                    {
                        alert.setDomainName(domain.getDisplayBuilder().getLocalizedText());
                    }
                    list.add(alert);
                }
            }
            String key = _key(subsystem);
            IFxAlertService alertService = _getAlertService();
            // Swapping the list and registering observers under one lock keeps two concurrent
            // reads of the same system from registering observers twice.
            synchronized (this)
            {
                // Only the alerts no longer raised leave the alert service; one still raised (alerts
                // are equal by instance name) is updated in place below, so its table rows stay.
                ArrayList<IFxAlert> gone = _alerts.put(key, list);
                // Example: stored [A, B], new [B, C]: gone becomes [A], so A is removed, and B and
                // C are updated and added below.
                if (gone != null && alertService != null)
                {
                    gone.removeAll(list);
                    alertService.removeAlerts(gone);
                }
                // Observers are placed once per key; later reads keep the feature object from the
                // first read.
                if (!_observers.containsKey(key))
                {
                    Object[] entry = new Object[] {feature,
                        new CIMObserverProperty(CIMObserverProperty.CIM_OBSERVERPROPERTY_OBSERVERTYPE_ENTER_RELATIONSHIP,
                                                null, "Navi_AlertFeatureHasAlert", this),
                        new CIMObserverProperty(CIMObserverProperty.CIM_OBSERVERPROPERTY_OBSERVERTYPE_LEAVE_RELATIONSHIP,
                                                null, "Navi_AlertFeatureHasAlert", this),
                        subsystem};
                    feature.registerNetworkObserver((CIMObserverProperty)entry[1]);
                    feature.registerNetworkObserver((CIMObserverProperty)entry[2]);
                    _observers.put(key, entry);
                }
            }
            if (alertService != null && !list.isEmpty())
            {
                for (IFxAlert alert : list)
                {
                    alertService.updateAlert(alert);
                }
                alertService.addAlerts(list);
            }
        }
        catch (Exception e)
        {
            // Errors are logged, not thrown, so one system's failure does not reach the caller
            // that reported the change.
            _logger.log(FxCoreLevel.ERROR, "Reading the alerts of a storage system failed", e);
        }
    }

    /**
     * Runs wholly under the lock, so its map removals never interleave with the synchronized map
     * updates in _readAlerts.
     */
    private synchronized void _forget(JEV_Subsystem subsystem)
    {
        String key = _key(subsystem);
        _removeAlerts(key);
        Object[] entry = _observers.remove(key);
        // An unknown key has no entry, so a system that was never read needs no deregistration
        // here.
        if (entry != null)
        {
            ((JNavi_AlertFeature)entry[0]).deregisterNetworkObserver((CIMObserverProperty)entry[1]);
            ((JNavi_AlertFeature)entry[0]).deregisterNetworkObserver((CIMObserverProperty)entry[2]);
        }
    }

    private synchronized void _removeAlerts(String key)
    {
        ArrayList<IFxAlert> list = _alerts.remove(key);
        IFxAlertService alertService = _getAlertService();
        if (list != null && !list.isEmpty() && alertService != null)
        {
            alertService.removeAlerts(list);
        }
    }

    private static String _key(JEV_Subsystem subsystem)
    {
        // The instance name's string form is the key in both maps, so the same system must render
        // the same string each time.
        return subsystem.getInstanceName().toString();
    }

    private static IFxAlertService _getAlertService()
    {
        return (IFxAlertService)FxServiceFactory.getService("AlertService");
    }

    private AlertObserverManager _observerMgr = null;
    private boolean _bInitialized = false;
    /**
     * The alerts posted to the alert service, by the key of the system that reports them.
     */
    private HashMap<String, ArrayList<IFxAlert>> _alerts = new HashMap<String, ArrayList<IFxAlert>>();
    /**
     * Per system: its alert feature, the enter and leave observers on it, and the system.
     */
    private HashMap<String, Object[]> _observers = new HashMap<String, Object[]>();
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);
}
