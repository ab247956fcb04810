/*
 * Tracks the storage subsystem objects that the top-level object manager reports, and relays their
 * life cycle to components registered as IStorageSystemChangedObserver. A login starts a
 * background thread that waits ten seconds, registers this manager as the EV_Subsystem listener,
 * and reports each subsystem already known through notifyObjectAdded. A logout stops that thread
 * and listener and clears the alert service's alerts and observers. notifyObjectAdded wraps each
 * supported subsystem, attaches an observer on its Name property, caches the pair and tells
 * components; notifyObjectRemoved undoes this, while update and stateChange relay renames and
 * cluster state. The component list and subsystem cache are static, so all instances share them.
 */
package com.emc.navisphere.clariionservices.clariionalertservice;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDMStateChangeListener;
import com.emc.navisphere.clariionservices.systemObjService.EVSubsystemService;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviRole;
import com.emc.navisphere.commapi.interfaces.INaviSecurityListener;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.cimomManager.ICimomClusterStateChange;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;

import java.util.ArrayList;

public class AlertObserverManager implements INaviSecurityListener,
        INaviTopLevelObjectListener, INaviObserver,
        ICimomClusterStateChange
{
    /**
     * 
     * @param service
     */
    //
    //////////////////////
    // Constructor
    /////////////////////
    public AlertObserverManager(clariionAlertService service)
    {
        super();
        _alertSvc = service;
        // The anonymous thread in _startTLOMObserver reads this field to pass the manager as the
        // listener, because inside that class this refers to the thread.
        _alertObserverMgr = this;
        _rscMgr = new JNfxResourceManager("NeedsAttention");

        // Called last so that _alertSvc is already set when the security and state listeners it
        // registers start delivering loginChanged and stateChange calls.
        initialize();
    }

    /*
     * Initialize handles listeners
     * register security listener
     * create the statechangelistener
     * and get the version manager
     */
    public void initialize()
    {
        // Makes loginChanged and roleChanged receive security events; loginChanged is what starts
        // and stops the subsystem thread.
        _registerSecurityListener();

        // The listener object is not kept in a field; it is given this manager, whose stateChange
        // method receives cluster state changes.
        new NaviDMStateChangeListener(this).registerStateChangeListener();

        // notifyObjectRemoved reads this field; unInitialize sets it to null and only initialize
        // sets it again.
        _versionMgr = JNfxVersionManager.getInstance();
    }

    /**
     * Stops the background thread and top-level listener first, then asks the alert service to
     * drop its observers, then empties the two static lists, which affects every instance.
     */
    public void unInitialize()
    {
        _stopTLOMObserver();
        _alertSvc.removeObservers();
        //
        // Clear these arrays to flush any existing observer references
        _storageSystemObservers.clear();
        _storageSystems.clear();

        _versionMgr = null;
    }

    /**
     * Returns the alert service.
     */
    public clariionAlertService getEventbar()
    {
        return _alertSvc;
    }

    /**
     * Clear the alerts held by the alert service
    */ 
    public void clearEventbar()
    {
        // Only the service's alerts are cleared; the subsystem cache and registered components are
        // left as they are.
        _alertSvc.clearAlerts();
    }

    /**
     * Role changes are ignored; only the login flag in loginChanged drives the observer thread.
     */
    public void roleChanged(INaviRole newRole)
    {
    }

    /**
     * On login the top level object observer is started.
     * On logout:
     * <1> stop the top level object observer
     * <2> clear the alerts
     * <3> remove the observers
     * <4> reset the alerts initialized flag
     */
    public void loginChanged(boolean loginFlag, int iAdminLevel)
    {

        // iAdminLevel does not change what happens; only the login flag matters.
        if (loginFlag)
        {
            // true makes the thread pause ten seconds before registering, with the service's init
            // state set to false during the pause.
            _startTLOMObserver(true);
        }
        else
        {
            // Stopping first lowers the start counter and interrupts a thread still in its pause,
            // so that thread returns without registering.
            _stopTLOMObserver();
            clearEventbar();
            _alertSvc.removeObservers();
            // Lets the next delayed start mark alerts as initialized again.
            _bAlertsInitialized = false;
        }
    }

    /*
     * Register this object with the security information singleton.
     */

    private void _registerSecurityListener()
    {
        NaviSecurityInformation.getInstance().addListener(this);

    }

    //
    //  This private method starts a thread that listens for EV_Subsystem
    //  objects and reports the ones already known as added.
    //
    private int iStopTLOMThread = 0;
    /**
     * iStopTLOMThread counts starts not yet matched by a stop, and tlomThread holds the latest
     * thread so _stopTLOMObserver can interrupt its sleep. Example: login raises the count to 1,
     * logout within the ten seconds lowers it to 0 and interrupts the sleep, and the woken thread
     * sees 0 and returns.
     */
    Thread tlomThread = null;

    /**
     * bDelayStart true is the login path; false skips the pause, the init-state calls and the
     * initialized flag.
     */
    private void _startTLOMObserver(final boolean bDelayStart)
    {

        // Make a separate thread so that 
        // It will not block startup update
        iStopTLOMThread++;
        // Each call builds and starts a new thread and overwrites tlomThread, so only the latest
        // one can be interrupted.
        tlomThread = new Thread()
        {
            public void run()
            {

                if (bDelayStart)
                {
                    // The service's init state stays false for the whole pause and becomes true
                    // only if no stop arrived.
                    _alertSvc.setInitState(false);
                    // Wait 10 seconds or interrupt if a
                    // logout occurs
                    try
                    {
                        // An interrupt from _stopTLOMObserver ends the sleep early; the exception
                        // is swallowed and the counter check below decides whether to continue.
                        Thread.sleep(10000);
                    }
                    catch (Exception e)
                    {
                    }
                    // Zero means every start has been matched by a stop, so the thread quits
                    // before registering any listener.
                    if (0 == iStopTLOMThread)
                    {
                        return;
                    }
                    _alertSvc.setInitState(true);
                }

                //
                // Register a TLOM listener for the EV_Subsystem objects
                //
                TopLevelObjectManager mgr = TopLevelObjectManager.getInstance();
                // Registered before the existing instances are listed, so subsystems that appear
                // later come in through the listener methods, while those already present are
                // reported at the end of run.
                mgr.addTopLevelObjectListener("EV_Subsystem", _alertObserverMgr);

                INaviObject[] subsystems = mgr.getTopLevelObjectInstancesByType("EV_Subsystem",4);
                // Only the first returned subsystem is checked against ALERT_EXISTS_CIMOM_VERSION.
                if (null != subsystems && subsystems.length > 0)
                {
                    INaviObject arrayObject = subsystems[0];
                    JNfxVersionManager m = JNfxVersionManager.getInstance();
                    
                    boolean bClariionCimomExists;
                    bClariionCimomExists 
                    = m.IsCimomAtLeastVersion (arrayObject, ALERT_EXISTS_CIMOM_VERSION);
                }

                if (bDelayStart)
                {
                    try
                    {
                        // The flag is set once per delayed start and reset only by logout.
                        if (!_bAlertsInitialized)
                        {                            
                            _bAlertsInitialized = true;
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                                "AlertObserverManager._startTLOMObserver()");
                    }
                }

                //
                //  Notify the consumers that this component has been managed
                if (null != subsystems)
                {
                    // Existing subsystems are reported only when the DomainService is available;
                    // each one gets the domain scope looked up for its own CIMOM cluster.
                    IFxDomainService domainSvc 
                    = (IFxDomainService) FxServiceFactory.getService("DomainService");
                    if (null != domainSvc)
                    {
                        for(INaviObject subsystem : subsystems)
                        {
                            // Null entries in the returned array are skipped.
                            if (null != subsystem)
                            {
                                IFxDomainScope domainScope 
                                = domainSvc.getDomainforScope(
                                    subsystem.getInstanceName().getCimomCluster());

                                notifyObjectAdded(
                                    subsystem,
                                    "EV_Subsystem",
                                    domainScope
                                    );
                            }
                        }
                    }
                }
            }
        };
        tlomThread.start();

    }

    private void _stopTLOMObserver()
    {
        // The count never drops below zero, so a logout followed by unInitialize leaves it at 0
        // rather than -1, and the next login brings it back to 1.
        if (iStopTLOMThread > 0)
        {
            iStopTLOMThread--;
        }
        if (null != tlomThread)
        {
            // Wakes the latest thread if it is still sleeping; an interrupt does not by itself
            // stop a thread that has finished its pause.
            tlomThread.interrupt();
        }
        TopLevelObjectManager mgr = TopLevelObjectManager.getInstance();
        // The listener is removed even when no thread was ever started.
        if (null != mgr)
        {
            mgr.removeTopLevelObjectListener("EV_Subsystem", this);
        }
    }

    // cache objects and observers
    protected class subsystemObserverClass
    {
        /**
         * Pairs a wrapped subsystem with the Name observer registered on it, so
         * notifyObjectRemoved can deregister that exact observer and stateChange can match
         * clusters.
         */
        JEV_Subsystem subsystem;

        CIMObserverProperty storageSystemObserver;
    }

    /**
     * 
     * @param cluster ICimomCluster
     * @param state ClusterState
     * 
     * when changing state
     * iterate on storage system to get the subsystem 
     * of the cluster
     * and notify the observers
     */
     // 
     // INTERFACE 
     // ICimomClusterStateChange implementation
     // 
     public void stateChange(
        ICimomCluster cluster,
        IFxClusterScope.ClusterState state
        )
    {
        // Only the first cached subsystem whose instance name belongs to the given cluster is
        // notified; others on the same cluster are not.
        JEV_Subsystem subsystem = null;
        try
        {
            int size = _storageSystems.size();

            for (int i = 0; i < size; i++)
            {
                subsystemObserverClass soClass 
                = (subsystemObserverClass) _storageSystems.get(i);

                if (soClass.subsystem.getInstanceName().getCimomCluster().equals(cluster))
                {
                    subsystem = soClass.subsystem;
                    break;
                }
            }
        }
        catch (Exception e)
        {
            // A failure during the search leaves subsystem null, so no components are notified.
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                    "AlertObserverManager.stateChange()");
        }
        // Clusters with no cached subsystem are ignored.
        if (null != subsystem)
        {
            _subsystemStateChange(subsystem, state);
        }
    }

    /**
     * The list is static and allows duplicates: a component added twice hears each event twice,
     * and one deregisterComponent call removes one occurrence.
     */
    public void registerComponent(IStorageSystemChangedObserver component)
    {
        _storageSystemObservers.add(component);
    }

    public void deregisterComponent(IStorageSystemChangedObserver component)
    {
        _storageSystemObservers.remove(component);
    }

    /**
     * Called by the startup thread for existing subsystems and through the top-level listener for
     * new ones; any exception is logged and the remaining steps are skipped.
     */
    public void notifyObjectAdded(INaviObject object,
            String frameworkableObjectType, IFxDomainScope domainScope)
    {
        try
        {
            JEV_Subsystem subsystem 
            = JEV_SubsystemFactory.Create(object);

            //== Skip arrays the framework does not support
            if ( !JNfxVersionManager.getInstance().frameworkSupportsArray(subsystem.getNaviObject())
                 || subsystem.getNaviObject()instanceof EVSubsystemService.UnsupportedSubsystem
               )
            {
                // Unsupported arrays get no observer, no cache entry and no subsystemAdded call.
                return;
            }
            subsystemObserverClass soClass = new subsystemObserverClass();

            soClass.subsystem = subsystem;

            // Only the Name property is observed; a change to it comes back through update.
            INaviProperty[] namesForSystems 
            = {
                subsystem.getNaviObject().getPropertyByName("Name")
            };

            soClass.storageSystemObserver 
                = new CIMObserverProperty(
                    1,
                    namesForSystems,
                    "",
                    this
                    );

            // Order matters on failure: if registration throws, nothing is cached and components
            // are not told; if a component throws while being notified, the entry is already
            // cached.
            subsystem.registerNetworkObserver(soClass.storageSystemObserver);
            _storageSystems.add(soClass);

            __addSubsystemEvents(
                subsystem,
                domainScope
                );

        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                    "AlertObserverManager.notifyObjectAdded()");
        }
    }

    /**
     * Removal is handled only for objects the framework supports; the first cache entry whose
     * wrapped object equals the given one has its observer deregistered and is dropped.
     */
    public void notifyObjectRemoved(INaviObject object,
            String frameworkableObjectType, IFxDomainScope domainScope)
    {
        try
        {

        if ( null == object )
        {
            return;
        }

        if ( _versionMgr.frameworkSupportsArray(object) )
        {
            // Find the registered observer for this object
            for (int i = 0; i < _storageSystems.size(); i++)
            {
                subsystemObserverClass soClass = (subsystemObserverClass) _storageSystems
                        .get(i);

                if (object.equals(soClass.subsystem.getNaviObject()))
                {
                    soClass.subsystem
                            .deregisterNetworkObserver(soClass.storageSystemObserver);
                    // Breaking right after remove(i) avoids the index shift that the removal
                    // causes.
                    _storageSystems.remove(i);

                    break;
                }
            }

            // Components get subsystemRemoved whether or not a cache entry matched, and they
            // receive a fresh wrapper rather than the cached one.
            JEV_Subsystem subsystem 
            = JEV_SubsystemFactory.Create(object);

            if (null != subsystem)
            {
                __removeSubsystemEvents(subsystem);
            }
        }
        }
        
        catch (Exception e)
        {
            // Failures here go to the core logger, while the other handlers in this class use
            // JNfxLog.
            FxCoreLogManager.getCoreLogger(this).exception(e);
        }
    }

    // The observed name property changed; tell the observers
    public void update(INaviObject object, INaviObject newObject,
            CIMObserverProperty prop)
    {
        // The wrapper is built from object, not newObject, and prop is not consulted; every
        // component gets subsystemNameChanged.
        try
        {
            JEV_Subsystem subsystem 
            = JEV_SubsystemFactory.Create(object);

            _subsystemNameChange(subsystem);
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                    "AlertObserverManager.update()");
        }
    }

    /*
     * helper methods to notify changes
     * and iterate trigering valid observer methods 
     */

    private void __addSubsystemEvents(JEV_Subsystem subsystem,
            IFxDomainScope domainScope)
    {
        // Iterating over a copy keeps the loop stable when a component registers or deregisters
        // from inside its callback; such changes take effect from the next event. The other notify
        // helpers below follow the same rule.
        ArrayList tmpObservers = new ArrayList(_storageSystemObservers);

        for (int i = 0; i < tmpObservers.size(); i++)
        {
            IStorageSystemChangedObserver observer 
            = (IStorageSystemChangedObserver) tmpObservers.get(i);
            observer.subsystemAdded(subsystem, domainScope);
        }
    }

    private void __removeSubsystemEvents(JEV_Subsystem subsystem)
    {
        ArrayList tmpObservers = new ArrayList(_storageSystemObservers);

        for (int i = 0; i < tmpObservers.size(); i++)
        {
            IStorageSystemChangedObserver observer 
            = (IStorageSystemChangedObserver) tmpObservers.get(i);
            observer.subsystemRemoved(subsystem);
        }
    }

    private void _subsystemNameChange(JEV_Subsystem subsystem)
    {
        ArrayList tmpObservers = new ArrayList(_storageSystemObservers);

        for (int i = 0; i < tmpObservers.size(); i++)
        {
            IStorageSystemChangedObserver observer 
            = (IStorageSystemChangedObserver) tmpObservers.get(i);
            observer.subsystemNameChanged(subsystem);
        }
    }

    /**
     * 
     * @param subsystem
     * @param state
     * 
     * Good state: notify observers that the subsystem is managed
     * Bad state: notify observers that the subsystem is unmanaged
     */
    private void _subsystemStateChange(
        JEV_Subsystem subsystem,
        IFxClusterScope.ClusterState state
        )
    {
        ArrayList tmpObservers;

        // GOOD sends subsystemManaged and BAD sends subsystemUnmanaged; any other state notifies
        // no one.
        if (state == IFxClusterScope.ClusterState.GOOD)
        {
            tmpObservers = new ArrayList(_storageSystemObservers);

            for (int i = 0; i < tmpObservers.size(); i++)
            {
                IStorageSystemChangedObserver observer 
                = (IStorageSystemChangedObserver) tmpObservers.get(i);

                observer.subsystemManaged(subsystem);
            }
        }
        else if ( IFxClusterScope.ClusterState.BAD == state )
        {
            tmpObservers = new ArrayList(_storageSystemObservers);

            for (int i = 0; i < tmpObservers.size(); i++)
            {
                IStorageSystemChangedObserver observer 
                    = (IStorageSystemChangedObserver) tmpObservers.get(i);

                observer.subsystemUnmanaged(subsystem);
            }
        }
    }

    // declare application-wide global private members
    private JNfxResourceManager _rscMgr = null;

    /**
     * Holds the alerts and observers that loginChanged and unInitialize clear.
     */
    private clariionAlertService _alertSvc = null;

    AlertObserverManager _alertObserverMgr = null;

    // version updates
    private JNfxVersionManager _versionMgr = null;

    /**
     * Set to true after a delayed start and to false on logout.
     */
    private boolean _bAlertsInitialized = false;

    /**
     * Static, so every instance registers into and notifies the same components; unInitialize
     * empties this list and the subsystem cache below for all of them.
     */
    private static ArrayList _storageSystemObservers 
    = new ArrayList();

    // The least version of support of alerts.
    private static final String ALERT_EXISTS_CIMOM_VERSION = "6.26.0";

    // The storage system objects that an observer had been registered with.
    private static ArrayList _storageSystems 
    = new ArrayList();
}
