/*
 * Tracks the top-level CIM objects (EV_Subsystem, EV_Server, NaviNAS_FileServer and EM_SA
 * instances) found on each managed CIMOM cluster, and tells registered listeners when such objects
 * appear or disappear. When a domain member becomes managed, addClusterObjects fetches the
 * cluster's EV_MultiHostRAIDXX object, puts add/remove observers on it, enumerates every top-level
 * class into shared tables, and then registers SP observers. EM_SA enumeration is instead queued
 * on a JobProcessor; it is gated by emsaPendingClusters and started on the first EM_SA query.
 * Observer callbacks arrive in update(), which adds or removes single objects or refetches servers
 * and EM_SA. Unreachable clusters wait in pendingClusters until stateChange reports them again.
 * init() must run after getInstance() and before any cluster arrives, and loginChanged(false) or
 * deinit() tears the state down.
 */
package com.emc.navisphere.commapi.services.topLevelObjectManager;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchAssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.IDomain;
import com.emc.navisphere.commapi.interfaces.IDomainMember;
import com.emc.navisphere.commapi.interfaces.IDomainMemberListener;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviDomainMember;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviK1AwareTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviRole;
import com.emc.navisphere.commapi.interfaces.INaviSecurityListener;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.interfaces.IQueueProcessorListener;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.cimomManager.CimomCluster;
import com.emc.navisphere.commapi.services.cimomManager.CimomClusterManager;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.cimomManager.ICimomClusterStateChange;
import com.emc.navisphere.commapi.services.domainManager.DomainManager;
import com.emc.navisphere.commapi.services.domainManager.NaviDomain;
import com.emc.navisphere.commapi.services.naviGatewaySystemManager.NaviGatewaySystemManager;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.JobAdapter;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.JobQueueEmptyEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobUpdateEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.commapi.util.JNfxObserverManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Property;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.core.utilities.CoreNamedRunnable;
import com.emc.navisphere.gui.core.utilities.CoreSwingWorker;
import com.emc.navisphere.gui.core.utilities.logger.CoreLevel;
import com.emc.navisphere.gui.core.utilities.logger.CoreLogManager;
import com.emc.navisphere.gui.core.utilities.logger.ICoreLogger;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.navisphere.logging.JNfxTokenizer;

import java.lang.reflect.Array;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class TopLevelObjectManager extends Object implements INaviObserver, IDomainMemberListener, ICimomClusterStateChange, INaviSecurityListener,
        ISVCEventListener {

    /**
     * Bit flags for the storageFilterType argument of getTopLevelObjectInstances(String, int).
     * They are combined with bitwise OR and tested with AND; 0x0003 is simply the union of 0x0001
     * and 0x0002.
     */
    public static final int STORAGE_FILTER_TYPE_NO_FILTER = 0x0000;
    public static final int STORAGE_FILTER_TYPE_NO_PIRANHA = 0x0001;
    public static final int STORAGE_FILTER_TYPE_NO_AX100SEI = 0x0002;
    public static final int STORAGE_FILTER_TYPE_NO_PIRANHA_AX100SEI = 0x0003;
    public static final int STORAGE_FILTER_TYPE_NO_BAD_CLUSTER = 0x0004;
    public static final int STORAGE_FILTER_TYPE_NO_SYSTEM_RUNNING_NAVIEXPRESS = 0x0008;

    /**
     * Lazily created singleton. unInitialize() deinitializes it and drops it, so the next
     * getInstance() builds a fresh manager that still needs init().
     */
    private static TopLevelObjectManager _instance = null;

    // Multi-hosts/subsystems tables
    private Hashtable multiHostByCluster = new Hashtable(); // multiHostRAIDXX by cluster
    /**
     * Filled only through cacheClusterObject, which keeps the first non-null object stored for a
     * cluster and never replaces it.
     */
    private Hashtable clusterObjects = new Hashtable(); // objects by cluster

    /**
     * Maps an observed EV_Subsystem to the SP objects returned by its EV_HasSP association, so
     * deregisterSPObservers can find the SPs it subscribed to.
     */
    private Hashtable spObjectsByObject = new Hashtable();
    /**
     * Subsystems that already have SP observers. registerAllSPObservers and removeTopLevelObject
     * read and change it while holding its own monitor.
     */
    private ArrayList observedObjects = new ArrayList();

    /**
     * Each known type maps to a Vector that initTopLevelTables creates. A type with no entry
     * silently ignores listener registration.
     */
    private Hashtable topLevelListeners = new Hashtable(); // INaviTopLevelObjectListener by topLevelType
    /**
     * Holds only supported objects. EV_Subsystems that are not K10 or beyond go to
     * unSupportedSubsystems instead, and DMF initiator servers go to dmfServersByCluster.
     */
    private Hashtable topLevelObjects = new Hashtable(); // INaviObject by topLevelType
    private ArrayList unSupportedSubsystems = new ArrayList();
    /**
     * Unlike topLevelObjects, this holds every added object of the cluster, including unsupported
     * subsystems. removeAllTopLevelObjects uses it to clear a whole cluster.
     */
    private Hashtable objectsByCluster = new Hashtable(); // INaviObject by cluster
    /**
     * EV_Server objects flagged IsDMFArrayInitiatorRecord, grouped by cluster. They never enter
     * topLevelObjects, and no listener is notified about them.
     */
    private Hashtable dmfServersByCluster = new Hashtable(); // INaviObject by cluster
    private Hashtable domainByObject = new Hashtable();
    /**
     * Caches the type under which each object was added, so getTopLevelClassName can answer later
     * without recomputing it. Lookups match by instance-name string through findMatchingObject.
     */
    private Hashtable classNameByObject = new Hashtable();
    /**
     * Filled by initTopLevelTables in the order of TOP_LEVEL_OBJECTS and indexed in parallel with
     * topLevelPropertyNames; it stays null until init() runs.
     */
    private String[] topLevelClassNames = null; // top level class names
    /**
     * Maps a top-level type to class names whose instances are dropped when they arrive as that
     * type. The constructor maps EV_Subsystem to defaultSkipClasses.
     */
    private Hashtable skipClassesByType = new Hashtable(); // class names that implement types through inheritance
    private String[] defaultSkipClasses = { "NaviNAS_FileServer" }; // class names that implement types through inheritance
    /**
     * Per-type comma-separated property lists from TOP_LEVEL_OBJECTS_PROPS, or null where the list
     * is blank. fetchAllTopLevelObjects tokenizes them.
     */
    private String[] topLevelPropertyNames = null;
    private String instancesLock = "InstancesLock";
    /**
     * Owns the observer registrations for SPs and for the multi-host object. Both deregistration
     * paths go through it.
     */
    private JNfxObserverManager observerManager = new JNfxObserverManager();
    /**
     * Runs the queued EM_SA enumeration jobs. It is created by loginChanged(true) or lazily by
     * startEMSAQueueProcessor, and set to null by stopEMSAQueueProcessor.
     */
    private JobProcessor emsaQueueProcessor = null;
    /**
     * IQueueProcessorListener callbacks. Every access synchronizes on the list, and the notify
     * methods iterate over a copied array.
     */
    private ArrayList _eventListeners = new ArrayList();
    /**
     * Set when the job processor reports an empty queue and cleared when a new processor is
     * created. It is volatile because job-processor events set it while other threads read it
     * through isEmsaQueueProcessDone.
     */
    private volatile boolean emsaQueueProcessDone = false;
    /**
     * Clusters seen in state 2 (logged as not reachable), mapped to their domain. It is created by
     * init() and set to null by deinit(). stateChange removes an entry and fetches the cluster's
     * objects.
     */
    Hashtable pendingClusters;
    /**
     * Flat list of all DMF initiator servers across clusters. getDMFInitatedServerList returns
     * this same Vector, and deinit() replaces it.
     */
    private Vector dmfInitiatedServers = new Vector();

    /**
     * Key under which JobUpdateEvent carries the remaining-job count. createEMSAQueueProcessor
     * also uses this string constant as its lock.
     */
    public static final String JOB_PROGRESS = "JobAdapter.Progress";
    /**
     * Clusters whose EM_SA enumeration has been queued but has not finished. fetchTopLevelObjects
     * refuses EM_SA for clusters missing here and removes the entry once enumeration ends or
     * returns null. An empty table keeps startEMSAQueueProcessor from starting the processor.
     */
    private Hashtable emsaPendingClusters = new Hashtable();
    static ICoreLogger _logger = CoreLogManager.getInstance().getCoreLogger(
            "com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager");

    /**
     * A null object gives false; otherwise the result comes from the instance-name overload.
     */
    public static boolean isTopLevelObject(INaviObject obj) {
        boolean ret = false;
        if (obj != null)
            ret = isTopLevelObject(obj.getInstanceName());
        return ret;

    }

    /**
     * Checks classIsA against each entry of TOP_LEVEL_OBJECTS, so subclasses of a listed class
     * also count. A null name gives false.
     */
    public static boolean isTopLevelObject(INaviInstanceName inn) {
        boolean ret = false;
        if (inn != null) {
            INaviInstanceName i = inn;
            for (int j = 0; j < TopLevelObjectManager.TOP_LEVEL_OBJECTS.length; j++) {
                if (i.classIsA(TopLevelObjectManager.TOP_LEVEL_OBJECTS[j])) {
                    return true;
                }
            }
        }
        return ret;
    }

    /**
     * Unlike the instance-name overload, this one needs an exact, case-sensitive match against
     * TOP_LEVEL_OBJECTS; a subclass name gives false.
     */
    public static boolean isTopLevelObject(String className) {
        boolean ret = false;
        for (int j = 0; j < TOP_LEVEL_OBJECTS.length; j++) {
            if (TOP_LEVEL_OBJECTS[j].equals(className)) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * Order matters: initTopLevelTables pairs each entry by position with TOP_LEVEL_OBJECTS_PROPS,
     * and the tables built from it keep this order.
     */
    public static final String[] TOP_LEVEL_OBJECTS = new String[] {
            "EV_Subsystem",
            "EV_Server",
            "NaviNAS_FileServer",
            "EM_SA" };

    /**
     * Comma-separated property names to request when enumerating each class, paired by index with
     * TOP_LEVEL_OBJECTS. The empty entry at the EM_SA position becomes null in
     * topLevelPropertyNames.
     */
    public static final String[] TOP_LEVEL_OBJECTS_PROPS = {
            "NumberOfSPs,Name,IsFaulted,IsTransitioning,IsDegradedMode,"
                    + "SubsystemType,ObjectType,"
                    + "NaviSubsystemType"
                    + ","
                    + "ModelNumber"
                    + ",UniqueKeyFromObject,Id,ServerIPAddresses,SupportedFeatures,NaviModelNumber,NumberOfLUNs,ModelNumberAsString,WWN,IsNonHA,IsPNRSupported,IsLUNZSupported",

            "IsK10OrBeyond,IsChameleonOrBeyond,IsExpandable,HostName,HostID,IsK10,IsManaged,IsReachable, IsConnectivityOK, IsManuallyRegistered,IsChameleon,"
                    + "UniqueKeyFromObject,IPAddress,ServerStatus,IsDMFArrayInitiatorRecord,NumberOfLUNs, PollType,NumberOfHBAPortLists, HBAConnectionTypeList",
            "Name,IPAddress,status,isPolling",
            "",
            "IsK10OrBeyond,IsChameleonOrBeyond,IsExpandable,HostName,HostID,IsK10,IsManaged,IsReachable,IsManuallyRegistered,IsChameleon,"
                    + "UniqueKeyFromObject,IPAddress,ServerStatus,IsDMFArrayInitiatorRecord,NumberOfLUNs",
            "NumberOfSPs,Name,IsFaulted,IsTransitioning,IsDegradedMode,IsFlareInDegradedMode,"
                    + "SubsystemType,ObjectType,"
                    + "NaviSubsystemType"
                    + ","
                    + "ModelNumber"
                    + ",UniqueKeyFromObject,Id,ServerIPAddresses,SupportedFeatures,NaviModelNumber,NumberOfLUNs,ModelNumberAsString,WWN,IsNonHA" };

    /**
     * Private, so instances come only from getInstance(). Its tables are not ready until init() is
     * called.
     */
    private TopLevelObjectManager() {

        super();

        // skip the listed classes when they show up as subsystems

        skipClassesByType.put("EV_Subsystem", defaultSkipClasses);

        // Any exception here is printed and swallowed, so construction always succeeds.
        try {
            setUpDefaults();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Synchronized on the class. It tears down the current instance before clearing the field, so
     * a later getInstance() starts from a new object.
     */
    public static synchronized void unInitialize() {
        if (null != _instance) {
            _instance.deinit();
        }

        _instance = null;
    }

    /**
     * Not synchronized, unlike unInitialize. It creates the manager on first use but does not call
     * init().
     */
    public static TopLevelObjectManager getInstance() {
        if (null == _instance) {
            _logger.debug("creating new instance");
            _instance = new TopLevelObjectManager();
        }
        return _instance;

    }

    /**
     * Looks up the domain cached by addTopLevelObject. The lookup uses the object's own equality,
     * not instance-name matching, and gives null for unknown objects or objects added without a
     * domain.
     */
    public IDomain findDomain(INaviObject obj) {

        if (null != domainByObject) {
            return (IDomain) domainByObject.get(obj);
        }

        return null;

    }

    /*
     * Convenience methods
     */

    public static INaviObject[] getTopLevelObjectInstances(String topLevelType, String reserved) {

        // The reserved argument is ignored. The call goes to the instance method, so EV_Subsystem
        // results are filtered with 0x000c and an EM_SA request may start the queue processor.
        INaviObject[] ret = getInstance().getTopLevelObjectInstances(topLevelType);
        return ret;
    }

    /**
     * Must run once after getInstance() and before clusters are added. addClusterObjects needs
     * pendingClusters, and every per-type loop needs topLevelClassNames.
     */
    public void init() {

        // Member-managed and member-unmanaged events from here drive addCluster and removeCluster.
        DomainManager.getInstance().registerDomainMemberListener(this, null, false);

        // Builds the per-type tables before the cluster-state listener can trigger fetches that
        // read them.
        initTopLevelTables();

        // Register for Security Listener
        NaviSecurityInformation.getInstance().addListener(this, 10, 10);

        // Recreated here because deinit() sets it to null; a cluster-state callback that arrives
        // before this point would find no table.
        pendingClusters = new Hashtable();

        // Register to listen to Cluster State Change
        registerClusterStateListener();

    }

    /**
     * Called by the EMSA JobProcessor this manager registered with. The events are only relayed; a
     * listener exception is printed and does not stop the caller.
     */
    public void eventOccurred(SVCEvent ev) {
        // The done flag is set before the listeners are told, so a listener that checks
        // isEmsaQueueProcessDone during queueEmpty already sees true.
        if (ev instanceof JobQueueEmptyEvent) {
            try {
                emsaQueueProcessDone = true;
                notifyQueueEmpty();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (ev instanceof JobUpdateEvent) {
            // A missing count leaves jobsLeft null, and notifyQueueUpdate then calls no listener.
            Integer remainingJobs = (Integer) ev.getNamedObject(JOB_PROGRESS);
            String jobsLeft = null;
            if (remainingJobs != null) {
                jobsLeft = remainingJobs.toString();
            }
            try {
                notifyQueueUpdate(jobsLeft);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Copies the listener list under its lock and calls the listeners outside it, so a callback
     * can add or remove listeners without a ConcurrentModificationException or deadlock on the
     * list.
     */
    private void notifyQueueEmpty() {
        Object[] listeners;
        synchronized (_eventListeners) {
            listeners = _eventListeners.toArray();
        }
        if (listeners.length > 0) {
            for (int i = 0; i < listeners.length; i++) {
                IQueueProcessorListener cb = (IQueueProcessorListener) listeners[i];
                cb.queueEmpty();
            }
        }
    }

    /**
     * Same snapshot pattern as notifyQueueEmpty. A null jobsLeft skips every listener rather than
     * sending a null count.
     */
    private void notifyQueueUpdate(String jobsLeft) {
        Object[] listeners;
        synchronized (_eventListeners) {
            listeners = _eventListeners.toArray();
        }
        for (int i = 0; i < listeners.length; i++) {
            IQueueProcessorListener cb = (IQueueProcessorListener) listeners[i];
            if (jobsLeft != null) {
                cb.queueUpdate(jobsLeft);
            }
        }
    }

    /**
     * Check-and-create happens inside one lock, so concurrent callers create at most one
     * processor. The new processor reports back to eventOccurred, and the done flag resets for its
     * queue.
     */
    private void createEMSAQueueProcessor() {
        synchronized (JOB_PROGRESS) {
            if (emsaQueueProcessor == null) {
                emsaQueueProcessor = new JobProcessor("EMSA", 5, true);
                emsaQueueProcessor.addEventListener(this);
                emsaQueueProcessDone = false;
            }
        }
    }

    public void deinit() {

        // The processor is stopped first so queued EM_SA jobs do not keep filling tables during
        // the teardown.
        stopEMSAQueueProcessor();
        // After this, addClusterObjects and stateChange would find no pending table until init()
        // runs again; removeCluster already checks for null.
        pendingClusters = null;

        deregisterClusterStateListener();

        // SP observers are dropped, but topLevelObjects, the listener tables and the other caches
        // are left in place; clear() is the separate call that empties those.
        removeAllSPObservers();
        dmfInitiatedServers = new Vector();

    }

    public void notifyDomainMemberAdded(IDomainMember member, IDomain domain) {

    }

    public void notifyDomainMemberRemoved(IDomainMember member, IDomain domain) {

    }

    /**
     * Only INaviDomainMember members carry a CIMOM cluster; other member kinds are ignored.
     */
    public void notifyDomainMemberManaged(IDomainMember member, IDomain domain) {

        if (member instanceof INaviDomainMember) {
            addCluster(((INaviDomainMember) member).getCimomCluster(), domain);

        }

    }

    /**
     * Mirrors notifyDomainMemberManaged. The cluster's objects are removed and listeners are told
     * about each one.
     */
    public void notifyDomainMemberUnmanaged(IDomainMember member, IDomain domain) {

        if (member instanceof INaviDomainMember) {

            removeCluster(((INaviDomainMember) member).getCimomCluster(), domain);
        }

    }

    /**
     * Builds one listener Vector and one object Vector per type and collects the class and
     * property-name arrays. Running it again replaces the Vectors, which drops existing listeners
     * and objects.
     */
    private void initTopLevelTables() {

        ArrayList classNames = new ArrayList(TOP_LEVEL_OBJECTS.length);
        ArrayList topLevelProps = new ArrayList(TOP_LEVEL_OBJECTS.length);

        for (int i = 0; i < TOP_LEVEL_OBJECTS.length; i++) {

            String cName = TOP_LEVEL_OBJECTS[i];
            classNames.add(cName);

            topLevelListeners.put(cName, new Vector());

            topLevelObjects.put(cName, new Vector());

            // Blank or whitespace-only lists become null, so fetchTopLevelObjects passes null
            // property names for that type.
            String props = TOP_LEVEL_OBJECTS_PROPS[i];
            if (props != null && props.trim().length() != 0)
                topLevelProps.add(props);
            else
                topLevelProps.add(null);

        }

        // Both arrays keep TOP_LEVEL_OBJECTS order, so index i in one matches index i in the
        // other.
        topLevelClassNames = (String[]) classNames.toArray(new String[0]);

        topLevelPropertyNames = (String[]) topLevelProps.toArray(new String[0]);

    }

    /**
     * Empties the per-type and per-cluster tables and removes their keys. Until initTopLevelTables
     * runs again, listener registration does nothing and instance queries return null.
     */
    public synchronized void clear() {

        Enumeration a = topLevelListeners.elements();
        while (a.hasMoreElements()) {
            Vector l = (Vector) a.nextElement();
            if (null != l)
                l.clear();
        }

        // Removing the keys, not just emptying the Vectors, means notifyObjectAdded and
        // notifyObjectRemoved find no listeners afterwards.
        topLevelListeners.clear();

        Enumeration b = topLevelObjects.elements();
        while (b.hasMoreElements()) {
            Vector l = (Vector) b.nextElement();
            if (null != l) {
                l.clear();
            }
        }

        topLevelObjects.clear();

        Enumeration c = objectsByCluster.elements();
        while (c.hasMoreElements()) {
            Vector l = (Vector) c.nextElement();
            if (null != l) {
                l.clear();
            }

        }

        objectsByCluster.clear();

    }

    /*
     * Core API implementation
     */

    public synchronized INaviObject[] addTopLevelObjectListener(String topLevelType, INaviTopLevelObjectListener topLevelObjectListener) {

        // An unknown type has no Vector, so the listener is not registered, yet the current
        // instances are still returned. Registering the same listener twice has no effect.
        Vector v = (Vector) topLevelListeners.get(topLevelType);

        if (null != v) {
            if (!v.contains(topLevelObjectListener)) {
                v.add(topLevelObjectListener);
            }
        }

        return this.getTopLevelObjectInstances(topLevelType);

    }

    /**
     * Same registration as addTopLevelObjectListener, but the snapshot uses filter 0x0004, so
     * subsystems with NaviExpress enabled are still included.
     */
    public synchronized INaviObject[] addAllTopLevelObjectListener(String topLevelType,
            INaviTopLevelObjectListener topLevelObjectListener) {

        Vector v = (Vector) topLevelListeners.get(topLevelType);

        if (null != v) {
            if (!v.contains(topLevelObjectListener)) {
                v.add(topLevelObjectListener);
            }
        }

        return this.getAllTopLevelObjectInstances(topLevelType);

    }

    /**
     * Registers the listener on every known type and returns the manager's own array of type
     * names, not a copy.
     */
    public synchronized String[] addTopLevelObjectListener(INaviTopLevelObjectListener topLevelObjectListener) {

        String[] ret = null;

        for (int i = 0; i < Array.getLength(topLevelClassNames); i++) {

            String tlType = topLevelClassNames[i];

            Vector v = (Vector) topLevelListeners.get(tlType);

            if (null != v) {
                if (!v.contains(topLevelObjectListener)) {
                    v.add(topLevelObjectListener);
                }
            }

        }

        // The local ret is never used; the field itself is returned.
        return topLevelClassNames;

    }

    /**
     * Unfiltered copy of the supported objects of one type. It returns null for an unknown type
     * and an empty array for a known type with no objects. Other lookups use it to avoid the
     * subsystem filters.
     */
    public synchronized INaviObject[] getTopLevelObjectInstancesOrg(String topLevelType) {

        INaviObject[] ret = null;

        Vector v = null;
        v = (Vector) topLevelObjects.get(topLevelType);

        if (null != v) {
            // toArray takes a snapshot, so callers can iterate without holding the manager lock.
            ret = (INaviObject[]) v.toArray(new INaviObject[0]);
        }

        return ret;

    }

    /*
     * Get the Server object for a specific hostId.
     * return null if specified object is not present.
     */
    public INaviObject getEVServerById(String hostID) {
        // Matching is exact and case-sensitive on the hostID property. Any exception while reading
        // the list or its properties gives null.
        if (null == hostID) {
            return null;
        }

        try {
            INaviObject[] avObjs = getTopLevelObjectInstancesOrg("EV_Server");
            if (null == avObjs) {
                return null;
            }

            for (int i = 0; i < avObjs.length; i++) {
                INaviObject obj = avObjs[i];
                // Objects without a hostID value give null here and are skipped by the check
                // below.
                String hostIDP = obj.getPropertyValueByName("hostID");

                if ((null != hostIDP) && (0 == hostIDP.compareTo(hostID))) {
                    return obj;
                }
            }
        }

        catch (Exception e) {
            _logger.error("Exception fetching EV_Server.");
            return null;
        }

        // Return null if the host ID is not found.
        return null;
    }

    /**
     * Returns the EV_MultiHostRAIDXX object cached by fetchMultiHost, or null if none was cached
     * for the cluster or it has been removed.
     */
    public INaviObject getMultiHostByCimomCluster(ICimomCluster cluster) {

        INaviObject ret = null;
        ret = (INaviObject) multiHostByCluster.get(cluster);
        return ret;

    }

    /**
     * Resolves the object's cluster from its instance name. Any failure along the way, such as a
     * null object, is logged at debug level and gives null.
     */
    public INaviObject getMultiHostRaidxx(INaviObject naviObject) {

        INaviObject multiHostRaidxx = null;

        try {
            ICimomCluster cluster = naviObject.getInstanceName().getCimomCluster();
            multiHostRaidxx = TopLevelObjectManager.getInstance().getMultiHostByCimomCluster(cluster);
        } catch (Exception e) {
            _logger.debug("Unable to get multiHostRaidxx Object for INaviObject");
        }

        return multiHostRaidxx;
    }

    /**
     * Removes the listener from every type's Vector; types where it was not registered are
     * unaffected.
     */
    public synchronized void removeTopLevelObjectListener(INaviTopLevelObjectListener topLevelObjectListener) {

        INaviObject[] ret = null;

        for (int i = 0; i < Array.getLength(topLevelClassNames); i++) {

            String tlType = topLevelClassNames[i];

            Vector v = (Vector) topLevelListeners.get(tlType);

            if (null != v) {
                v.remove(topLevelObjectListener);
            }

        }

    }

    /**
     * An unknown type or a listener that was never registered is ignored.
     */
    public synchronized void removeTopLevelObjectListener(String topLevelType, INaviTopLevelObjectListener topLevelObjectListener) {

        Vector v = (Vector) topLevelListeners.get(topLevelType);

        if (null != v) {
            v.remove(topLevelObjectListener);
        }

    }

    /*
     * INaviObserver Implementation
     */

    public void update(INaviObject obs, INaviObject obj, CIMObserverProperty property) {

        // The domain comes from the host part of the observer object's CIMOM location. If parsing
        // fails, ip stays null, domain stays null, and objects are then added without a cached
        // domain.
        String ip = null;
        IDomain domain = null;
        try {
            String location = obs.getInstanceName().getLocation();
            ip = new URL(location).getHost();

            // decodeIPv6Host turns the URL host into the form DomainManager expects. For example,
            // a bracketed IPv6 host is not matched by its raw URL spelling.
            ip = CIMAPI.decodeIPv6Host(ip);

        } catch (Exception e) {
            _logger.log(CoreLevel.ERROR, "getting IPAddress Error", e);
        }

        if (ip != null) {
            // The domain is resolved before the event type is checked, because every branch below
            // can need it.
            domain = DomainManager.getDomainByIPAddress(ip);
        }

        // Type 1 is the property-change subscription built in registerSPObservers on a subsystem's
        // SPs, so obs is an SP and obj plays no part in this branch.
        if (1 == property.getType()) {
            // a property change refetches both the EV_Server and the EM_SA objects
            if (ignoreChange(property))
                return;
            // Refetching also re-adds servers, but addTopLevelObject drops each one already known
            // by instance name, so listeners hear only about new ones.
            ICimomCluster thisCluster = obs.getInstanceName().getCimomCluster();
            fetchTopLevelObjects(thisCluster, domain, "EV_Server", null);
            fetchTopLevelObjects(thisCluster, domain, "EM_SA", null);
            return;
        }

        // Computed after the type-1 return, because property changes carry no top-level object to
        // classify.
        String topLevelType = getTopLevelClassName(obj);

        // Types 2 and 3 come from the ObserverRequests that addObserversForObject places on the
        // cluster's multi-host object.
        if (2 == property.getType()) {
            _logger.debug("Received object addition observer[" + topLevelType + "]");

            addTopLevelObject(topLevelType, obj, domain);

            // An EM_SA object is tied to a server by host ID, so adding or removing a server is
            // followed by a background lookup of its EM_SA.
            if (0 == topLevelType.compareTo("EV_Server")) {
                fetchEMSAForEvServer(obj, true, domain);
            }

        }

        // Removal always runs under the object's own cluster, taken from its location by the
        // two-argument removeTopLevelObject.
        if (3 == property.getType()) {
            _logger.debug("Received object removal observer[" + topLevelType + "]");
            removeTopLevelObject(topLevelType, obj);
            // The domain is not needed for removal, so null is passed.
            if (0 == topLevelType.compareTo("EV_Server")) {
                fetchEMSAForEvServer(obj, false, null);
            }
        }

    }

    // add and remove EM_SA after finding out the associated EM_SA for the
    // EV_Server which has been added or removed in update for observer.
    private void fetchEMSAForEvServer(final INaviObject evServer, final boolean addition, final IDomain domain) {
        // The CIM enumeration runs in doInBackground, and the table update waits for done(), so
        // the calling thread is not blocked by the lookup.
        CoreSwingWorker swingWorker = new CoreSwingWorker() {
            INaviObject emsaObject = null;

            @Override
            public Object doInBackground() {
                // Shared between the two worker methods through this field; it stays null when no
                // EM_SA has a matching host ID.
                emsaObject = _getEmSaFromEvServer(evServer);
                return null;
            }

            @Override
            public void done() {
                // Nothing happens when no EM_SA matched. A removed server whose EM_SA is no longer
                // enumerable leaves that EM_SA in the tables.
                if (emsaObject != null) {
                    if (addition)
                        addTopLevelObject("EM_SA", emsaObject, domain);
                    else
                        removeTopLevelObject("EM_SA", emsaObject);
                }
            }
        };
        swingWorker.execute();
    }

    // A change is only handled when IsManaged is among the changed properties.
    private boolean ignoreChange(CIMObserverProperty property) {
        // Returns true, meaning ignore, for a null property, a null or empty change list, or a
        // list without IsManaged. The name check ignores case, so "ismanaged" also counts.
        boolean ignore = true;
        if (property != null) {
            String[] propertyChanged = property.getChangedProperties();
            if (propertyChanged != null && propertyChanged.length > 0) {
                for (int i = 0; i < propertyChanged.length; i++) {
                    if (propertyChanged[i] != null && propertyChanged[i].equalsIgnoreCase("IsManaged")) {
                        ignore = false;
                        break;
                    }
                }
            }
        }
        return ignore;
    }

    /**
     * Enumerates every EM_SA on the server's cluster and returns the first whose HostId equals the
     * server's HostID, with case counted. Errors are printed and give null, as does a server with
     * no HostID.
     */
    public INaviObject _getEmSaFromEvServer(INaviObject obj) {
        if (obj != null) {
            INaviObject[] objs = null;
            ICimomCluster thisCluster = null;
            try {
                thisCluster = obj.getInstanceName().getCimomCluster();
                // A fresh enumeration, not the cached EM_SA table, so this also finds EM_SA
                // objects that were never added here.
                objs = CIMAPI.NaviValuesToNaviObjects(CIMAPI.getInstance().enumerateInstances("EM_SA", null, thisCluster));
                if (objs != null && objs.length > 0) {
                    // The server side is read as "HostID" and the EM_SA side as "HostId"; property
                    // lookup case is left to getPropertyValueByName.
                    String serverHostID = obj.getPropertyValueByName("HostID");
                    for (int i = 0; i < objs.length; i++) {
                        String emsaHostId = objs[i].getPropertyValueByName("HostId");
                        if (serverHostID != null && serverHostID.equals(emsaHostId)) {
                            return objs[i];
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /*
     * Private Implementation
     */

    private synchronized String getTopLevelClassName(INaviObject obj) {

        // check if we've already cached the instance.

        INaviObject cachedObject = null;

        // The cache is keyed by object instances, so the lookup compares instance-name strings and
        // finds a cached entry even when obj is a different object for the same CIM instance.
        cachedObject = findMatchingObject(classNameByObject.keys(), obj);

        if (null != cachedObject) {
            String ret = (String) classNameByObject.get(cachedObject);
            return ret;
        }

        // An exact class-name match is tried first. For example, class EV_Server returns
        // "EV_Server" without reading the hierarchy.
        String objectClassName = obj.getInstanceName().getClassName();

        for (int i = 0; i < Array.getLength(topLevelClassNames); i++) {

            String tlType = topLevelClassNames[i];

            if (0 == tlType.compareTo(objectClassName)) {
                return tlType;
            }

        }

        // now check the hierarchy.

        String hier = obj.getClassHierarchy();

        // The hierarchy is searched as plain text in topLevelClassNames order, so the first listed
        // type whose name appears anywhere in the string wins; null means no type matched.
        for (int i = 0; i < Array.getLength(topLevelClassNames); i++) {

            String tlType = topLevelClassNames[i];
            int idx = hier.indexOf(tlType);

            if (-1 != idx) {
                return tlType;
            }

        }

        return null;

    }

    /**
     * A cluster without an active CIMOM or in state 0 is only logged; processing continues.
     */
    public void addCluster(ICimomCluster cluster, IDomain domain) {

        _logger.debug("Adding domain system " + cluster.toString());

        // master is only checked for logging here. addClusterObjects will still call
        // getActiveCimom() again for state 2.
        ICimom master = cluster.getActiveCimom();
        int stat = cluster.getCimomClusterState();
        if (master == null || stat == 0) {
            _logger.warning("Invalid cluster object: " + cluster.toString());
        }

        final ICimomCluster cluster1 = cluster;
        final IDomain domain1 = domain;

        // The flag is always false, so objects are added on the caller's thread and the Thread
        // branch below is not run.
        boolean ASYNC = false;

        if (ASYNC) {
            Thread thread = new Thread("TopLevelObjectManager - _addCluster()") {
                @Override
                public void run() {
                    addClusterObjects(cluster1, domain1);
                }
            };
            thread.setPriority(Thread.MIN_PRIORITY);
            thread.start();
        } else {
            addClusterObjects(cluster, domain1);
        }
    }

    /**
     * State 2 clusters are parked, with their domain, in pendingClusters and fetched later by
     * stateChange. A state 2 cluster that is already pending falls through and is fetched now.
     */
    final void addClusterObjects(ICimomCluster cluster, IDomain domain) {
        if (cluster.getCimomClusterState() == 2 && !pendingClusters.containsKey(cluster)) {
            pendingClusters.put(cluster, domain);
            _logger.warning("Cluster not reachable - Do not retreive top level objects for: "
                    + cluster.getActiveCimom().getSecureURLasString());
            return;
        }
        // fetchMultiHost gives null when the cluster has no EV_MultiHostRAIDXX instance, and
        // addObserversForObject then returns without subscribing, so later additions and removals
        // on that cluster are not observed.
        INaviObject multiHost = fetchMultiHost(cluster);
        addObserversForObject(multiHost);

        // Runs before SP registration, because registerAllSPObservers reads the EV_Subsystem table
        // that this call fills.
        fetchAllTopLevelObjects(cluster, domain);

        // SP observer registration makes an association call per new subsystem, so it runs off
        // this thread through CoreNamedRunnable.
        CoreNamedRunnable coreRunnable = new CoreNamedRunnable("TopLevelObjectManager::SPSateChangeObservers") {

            public void run() {
                registerAllSPObservers();
            }
        };

        coreRunnable.execute();

    }

    /**
     * Reverses addClusterObjects: the multi-host observers go first, then any pending retry, then
     * every object of the cluster with removal notices.
     */
    public void removeCluster(ICimomCluster cluster, IDomain domain) {

        if (null == cluster) {
            return;
        }

        _logger.debug("Removing domain cimom " + cluster.toString());

        // removeMultiHost gives null for a cluster with no cached multi-host, and
        // removeObserversForObject ignores null.
        INaviObject multiHost = removeMultiHost(cluster);
        removeObserversForObject(multiHost);
        // Checked because deinit() may already have set the table to null.
        if (pendingClusters != null) {
            pendingClusters.remove(cluster);
        }

        removeAllTopLevelObjects(cluster);

    }

    /*
     * Cluster handling methods
     */

    private synchronized INaviObject cacheClusterObject(ICimomCluster cluster_, INaviObject obj) {

        // First writer wins: an existing entry is kept, and a null obj is never stored. The given
        // obj is returned either way.
        if ((null != obj) && (null == clusterObjects.get(cluster_))) {
            clusterObjects.put(cluster_, obj);
        }
        return obj;

    }

    /**
     * Cluster state changes then arrive in stateChange, which retries clusters parked as
     * unreachable.
     */
    private void registerClusterStateListener() {
        CimomClusterManager manager = CimomClusterManager.getInstance();
        manager.registerCimomClusterStateListener(this);
    }

    private void deregisterClusterStateListener() {
        CimomClusterManager manager = CimomClusterManager.getInstance();
        manager.deregisterCimomClusterStateListener(this);

    }

    /*
     * Storage processor handling methods
     */

    // Registers SP observers for all subsystems that are not observed yet

    final void registerAllSPObservers() {

        // Goes through the filtered query (0x000c), so subsystems on state 2 clusters or with
        // NaviExpress enabled are not observed.
        INaviObject[] subsystems = getTopLevelObjectInstances("EV_Subsystem");

        // registering observers on SPs
        if (subsystems != null && subsystems.length > 0) {
            // The lock on observedObjects is held across the whole loop, including the association
            // calls, so no other thread can register the same subsystem in between.
            synchronized (observedObjects) {
                for (int i = 0; i < subsystems.length; i++) {
                    if (null != subsystems[i] && !observedObjects.contains(subsystems[i])) {
                        registerSPObservers(subsystems[i]);
                    }
                }
            }
        }
    }

    // This method is invoked from logout event to remove all the SP observers in the domains

    private void removeAllSPObservers() {
        // Runs without the observedObjects lock. Each subsystem's SPs are deregistered, and both
        // tables are then emptied.
        for (int i = 0; i < observedObjects.size(); i++) {
            INaviObject obj = (INaviObject) observedObjects.get(i);
            if (null != obj) {
                deregisterSPObservers(obj);
            }
        }
        observedObjects.clear();
        spObjectsByObject.clear();
    }

    // Registers SP observers on change in the IsManaged and SystemTime properties of the subsystem's SPs.
    // The observer manager handles checking for duplicates and manages all the observers.

    private void registerSPObservers(INaviObject obj) {

        INaviObject[] sps = null;
        try {
            // Only IsManaged and SystemTime are requested, since those are the properties the
            // observer watches.
            sps = CIMAPI.NaviValuesToNaviObjects(obj.associators("EV_HasSP", "EV_SPDevice", new String[] { "IsManaged",
                    "SystemTime" }));

            // Subsystems without SPs are not recorded in observedObjects, so a later
            // registerAllSPObservers tries them again.
            if (null == sps || sps.length == 0) {
                return;
            }

            // The watched properties come from the first SP and are reused for both SPs'
            // subscriptions.
            INaviProperty[] isMgdprop = new INaviProperty[2];
            isMgdprop[0] = sps[0].getPropertyByName("IsManaged");
            isMgdprop[1] = sps[0].getPropertyByName("SystemTime");
            // Type 1 marks a property-change subscription; update() handles it in its first
            // branch, which passes it through ignoreChange.
            CIMObserverProperty obsProp = new CIMObserverProperty(1, isMgdprop, "", this);
            obsProp.setUISubscriber(false);
            // Recorded before registration, so deregisterSPObservers can find the SPs even if a
            // registerObserver call below throws.
            spObjectsByObject.put(obj, sps);
            observedObjects.add(obj);
            // At most the first two SPs are observed; a single-SP subsystem registers only one.
            if (sps[0] != null) {
                observerManager.registerObserver(sps[0], obsProp);
            }
            // Only two SP subscriptions are made, even if the association returns more SPs.
            if ((sps.length > 1) && (sps[1] != null)) {
                observerManager.registerObserver(sps[1], obsProp);
            }
        } catch (Exception e) {
            _logger.warning("Exception occured on registering for change in SP-IsManaged");

        }
    }

    /**
     * Returns false, without deregistering, when no SPs were recorded or the subsystem is not in
     * observedObjects. The caller removes both table entries only when this returns true.
     */
    private boolean deregisterSPObservers(INaviObject obj) {

        boolean ret = false;
        INaviObject[] sps = (INaviObject[]) spObjectsByObject.get(obj);
        // An empty SP list is treated the same as a missing one.
        if (null == sps || sps.length == 0) {
            return false;
        }
        // Both conditions must hold, so an entry in spObjectsByObject alone is not enough.
        if (!(observedObjects.contains(obj))) {
            return false;
        }
        // Each SP's registrations are removed as a whole, not just the two registered here.
        if (sps[0] != null) {
            observerManager.deregisterAllObserversForObject(sps[0]);
        }
        if ((sps.length > 1) && (sps[1] != null)) {
            observerManager.deregisterAllObserversForObject(sps[1]);

        }
        ret = true;
        return ret;
    }

    // Builds a single object of the given class named after the cluster URL.
    private INaviValue[] createFallbackValues(String clusterIP, String className) {

        // The URL string is both the instance location and the value of the single Name key. For
        // example, a CIMOM URL u gives an object of className at location u named u.
        String eval = clusterIP;
        String clazz = className;

        ArrayList prop = new ArrayList(1);

        String propName = "Name";
        // The same one-element list is used for the instance-name keys and for the object's
        // properties.
        Property p = new Property(propName, new Value(clusterIP));

        prop.add(p);

        // The result is a single object known only by its Name; none of the properties listed in
        // TOP_LEVEL_OBJECTS_PROPS are present.
        CIMInstanceName iN = new CIMInstanceName(eval, clazz, (Property[]) prop.toArray(new Property[prop.size()]));

        // The object is wrapped in a Value so it can go through the same getAsObject conversion as
        // enumerated instances.
        CIMObject obj = new CIMObject(iN, (Property[]) prop.toArray(new Property[prop.size()]));

        ArrayList elist = new ArrayList();

        elist.add(new Value(obj));

        int size = elist.size();

        INaviValue[] ret = null;

        try {

            // Value implements INaviValue, so the toArray copy succeeds; if it threw, the error is
            // printed and null is returned.
            ret = (INaviValue[]) elist.toArray(new INaviValue[elist.size()]);

        } catch (ArrayStoreException e) {

            System.out.println(e.getMessage());

        } catch (Exception ex) {

            System.out.println(ex.getMessage());

        }

        return ret;

    }

    // EM_SA objects are fetched through the EMSA job queue, all other types directly.
    private void fetchAllTopLevelObjects(ICimomCluster cluster, IDomain domain) {

        // api is not used here; each fetch gets its own CIMAPI instance.
        CIMAPI api = CIMAPI.getInstance();
        final ICimomCluster cluster1 = cluster;
        final IDomain domain1 = domain;

        // Runs once per top-level type in table order, with index i selecting both the class name
        // and its property list.
        for (int i = 0; i < Array.getLength(topLevelClassNames); i++) {

            final String className = topLevelClassNames[i];
            // Tokenized once per type. The EM_SA entry is null because its property string in
            // TOP_LEVEL_OBJECTS_PROPS is empty.
            final String[] propertyNames = JNfxTokenizer.tokenizer(topLevelPropertyNames[i]);

            // The comparison ignores case, so only the EM_SA class goes through the job queue.
            if (className.compareToIgnoreCase("EM_SA") != 0) {
                fetchTopLevelObjects(cluster1, domain1, className, propertyNames);
            } else {
                // The job checks reachability again when it finally runs, because the queue may
                // run long after this method returns.
                JobAdapter job = new JobAdapter() {
                    @Override
                    protected int _runModule() {
                        try {
                            // The worker thread is renamed after the cluster's active CIMOM host,
                            // which identifies the job in thread dumps and logs.
                            Thread.currentThread().setName("EMSA Thread #" + cluster1.getActiveCimom().getHost());
                            // An unreachable cluster is parked in pendingClusters, so stateChange
                            // later runs the EM_SA fetch. Its entry in emsaPendingClusters is
                            // kept, so that fetch is still allowed.
                            if (cluster1.getCimomClusterState() == 2) {
                                if (!pendingClusters.containsKey(cluster1)) {
                                    pendingClusters.put(cluster1, domain1);
                                    _logger.warning("Cluster not reachable - Caching the cluster"
                                            + cluster1.getActiveCimom().getSecureURLasString()
                                            + " Will contact the cluster when its reachable again ");
                                }
                            } else {
                                fetchTopLevelObjects(cluster1, domain1, className, propertyNames);
                            }
                            // Both outcomes return 2, and only an exception returns -1; the job
                            // processor interprets these values.
                            return 2;
                        } catch (Exception e) {
                            return -1;
                        }
                    }
                };
                // emsaQueueProcessor must exist here. loginChanged(true) creates it and deinit()
                // sets it to null. Queued jobs run only once startEMSAQueueProcessor has started
                // the processor, which happens on the first EM_SA request.
                // fetchTopLevelObjects skips EM_SA for clusters not in this table, so this entry
                // is what lets the queued job enumerate.
                emsaPendingClusters.put(cluster, domain);
                emsaQueueProcessor.add(job);
            }
        }
    }

    final void fetchTopLevelObjects(ICimomCluster cluster1, IDomain domain1, String className, String[] propertyNames) {
        CIMAPI api = CIMAPI.getInstance();

        try {
            // EM_SA is enumerated only for clusters still listed in emsaPendingClusters, so a
            // cluster removed from that table, or never queued, is skipped.
            if (className.equalsIgnoreCase("EM_SA")) {
                if (!isClusterForEMSAPresent(cluster1))
                    return;
            }
            boolean[] needFallback = new boolean[1];
            needFallback[0] = false;
            // A null result is distinct from an empty array. An empty array adds nothing but still
            // clears the EM_SA pending entry at the end.
            INaviValue[] instances = api.enumerateInstances(className, propertyNames, cluster1, needFallback);
            if (null == instances) {
                _logger
                        .error("Enumerating for " + className + " returned NULL for cluster: "
                                + cluster1.toString());
                // The fallback applies only to EV_Subsystem. For example, if the subsystem
                // enumeration returns null with the flag set, one EV_Subsystem named after the
                // active CIMOM URL is added so the cluster still shows a subsystem.
                if ((true == needFallback[0])
                        && (className.equals("EV_Subsystem"))) {
                    // need fall back by creating a navi object from
                    // the current CIMOM URL
                    instances = createFallbackValues(cluster1.getActiveCimom().getURLasString(), className);
                } else {
                    // A failed EM_SA enumeration also clears the pending entry; otherwise
                    // startEMSAQueueProcessor would keep seeing pending work for this cluster.
                    if (className.equalsIgnoreCase("EM_SA")) {
                        emsaPendingClusters.remove(cluster1);
                    }
                    return;
                }
            }
            // Each value is converted and added separately. A conversion error skips only that
            // value.
            for (int k = 0; k < Array.getLength(instances); k++) {
                INaviValue v = (INaviValue) Array.get(instances, k);

                INaviObject obj = null;

                try {

                    obj = v.getAsObject();
                    // Servers are not added when the cluster's subsystem is not K10 or beyond.
                    if (0 == className.compareToIgnoreCase("EV_Server")) {
                        // Reads subsystems already recorded for this cluster. If the EV_Subsystem
                        // fetch has not added one yet, the array is empty and servers are kept.
                        INaviObject[] subsystem = getTopLevelObject(cluster1, "EV_Subsystem");
                        if (subsystem != null && subsystem.length > 0 && !isK10OrBeyond(subsystem[0])) {
                            return;
                        }
                    }
                    // Duplicates are handled inside addTopLevelObject, so re-enumerating a cluster
                    // notifies listeners only about objects not yet known.
                    addTopLevelObject(className, obj, cluster1, domain1);

                } catch (NaviAPIException e) {

                    _logger.error("Error converting naviValue to naviObject in _fetchTopLevelObjects: ");

                }
            }
            // Reached only after a full pass, so a later EM_SA fetch for this cluster is refused
            // until it is queued again.
            if (className.equalsIgnoreCase("EM_SA")) {
                emsaPendingClusters.remove(cluster1);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Works from a copy of the cluster's Vector, because each removeTopLevelObject call changes
     * that same Vector.
     */
    private synchronized void removeAllTopLevelObjects(ICimomCluster cluster) {

        _logger.debug("Removing all top level objects from " + cluster.toString());

        // A cluster with no recorded objects, such as one still pending, returns without notifying
        // anyone.
        Vector v = (Vector) objectsByCluster.get(cluster);

        if (v == null) {
            return;
        }

        // toArray never gives null, so the null check below always passes.
        INaviObject[] objs = (INaviObject[]) v.toArray(new INaviObject[0]);

        if (null != objs) {
            for (int i = 0; i < Array.getLength(objs); i++) {
                // Each object's type is looked up from the class-name cache before removal, since
                // removeTopLevelObject clears that cache entry.
                String className = getTopLevelClassName(objs[i]);
                removeTopLevelObject(className, objs[i], cluster);
            }
        }

        v = null;

        // The emptied Vector is dropped, so a later getTopLevelObject for this cluster starts from
        // an empty array.
        objectsByCluster.remove(cluster);

    }

    /**
     * The cluster is derived from the object's location through CimomClusterManager. Observer
     * callbacks use this overload, as they do not carry the cluster.
     */
    final void addTopLevelObject(String topLevelType, INaviObject obj, IDomain domain) {
        addTopLevelObject(topLevelType, obj, getClusterOf(obj), domain);
    }

    /**
     * Four things can happen: the object is skipped, routed to the DMF tables, dropped as a
     * duplicate, or added. Only the last notifies listeners, and that happens after the lock is
     * released so listener code cannot deadlock on this manager.
     */
    private void addTopLevelObject(String topLevelType, INaviObject obj, ICimomCluster cluster, IDomain domain) {

        // Set when a non-K10-or-beyond subsystem goes to unSupportedSubsystems; the notification
        // then reaches only K1-aware listeners.
        boolean notifyK1Listeners = false;

        synchronized(this) {

            // check whether we're supposed to skip this type

            String[] skipClasses = (String[]) skipClassesByType.get(topLevelType);

            // For example, an instance of NaviNAS_FileServer reported as EV_Subsystem is dropped
            // here; it can still arrive under its own NaviNAS_FileServer type.
            if (skipClasses != null) {
                for (int i = 0; i < skipClasses.length; i++) {
                    if (obj.classIsA(skipClasses[i])) {
                        return;
                    }
                }
            }

            // A DMF initiator server is stored per cluster and in the flat list, then the method
            // returns. It gets no class-name, domain or cluster entry, and no listener is told.
            if (0 == topLevelType.compareTo("EV_Server")) {
                try {
                    INaviProperty prop = obj.getPropertyByName("IsDMFArrayInitiatorRecord");
                    if (null != prop) {
                        INaviValue value = prop.getValue();
                        if (null != value) {
                            boolean isDmf = value.getAsBool();
                            if (isDmf) {
                                // The per-cluster Vector is created on first use. There is no
                                // duplicate check, so a re-fetched DMF server is stored again.
                                Vector v = (Vector) dmfServersByCluster.get(cluster);
                                if (null == v) {
                                    v = new Vector();
                                    dmfServersByCluster.put(cluster, v);
                                }
                                v.add(obj);
                                dmfInitiatedServers.add(obj);
                                // The return inside the synchronized block leaves the method, so
                                // notifyObjectAdded is skipped as well.
                                return;
                            }
                        }
                    }
                } catch (NaviAPIException e) {

                }

            }

            // Unknown types have no Vector. The object is then not added to any per-type list, but
            // the class-name, domain and cluster tables below still record it and listeners are
            // still told.
            Vector v = (Vector) topLevelObjects.get(topLevelType);

            String desc = obj.getInstanceName().toString();

            _logger.debug("Adding " + desc + " as " + topLevelType);

            if (null != v) {

                // Duplicates are found by instance-name string in both the supported list and the
                // unsupported subsystem list, so the same CIM instance is never stored twice in
                // either.
                INaviObject existing = findMatchingObject(v.elements(), obj);
                // unSupportedSubsystems is searched for every type, not just EV_Subsystem.
                if (null == existing) existing = findMatchingObject(Collections.enumeration(unSupportedSubsystems), obj);

                if (null != existing) {
                    _logger.debug(desc + " is duplicate as " + topLevelType);
                    return;
                } else {

                    // Only subsystems are split by isK10OrBeyond; objects of every other type go
                    // straight into the per-type list.
                    if ((topLevelType.compareToIgnoreCase("EV_Subsystem")) == 0) {
                        if (!isK10OrBeyond(obj)) {
                            unSupportedSubsystems.add(obj);
                            notifyK1Listeners = true;
                        } else {
                            v.add(obj);
                        }
                    } else {
                        v.add(obj);
                    }

                }

            }

            // cache the object's class name for reference in case it gets removed

            classNameByObject.put(obj, topLevelType);

            // cache it's domain

            if (domain != null) {
                domainByObject.put(obj, domain);
            }

            // keep a list of objects managed by a cluster as well

            v = (Vector) objectsByCluster.get(cluster);

            // Reached for unsupported subsystems too, so getTopLevelObject and
            // removeAllTopLevelObjects also see them.
            if (null == v) {
                v = new Vector();
                objectsByCluster.put(cluster, v);
            }

            v.add(obj);

        }

        // Runs outside the lock. A listener may therefore see the object after another thread has
        // already removed it.
        notifyObjectAdded(topLevelType, obj, domain, notifyK1Listeners);

    }

    /**
     * Uses the cluster derived from the object's location, matching the three-argument remove.
     */
    final void removeTopLevelObject(String topLevelType, INaviObject obj) {

        removeTopLevelObject(topLevelType, obj, getClusterOf(obj));

    }

    /**
     * Returns a snapshot array of the non-K10-or-beyond subsystems, which never appear in
     * topLevelObjects.
     */
    public INaviObject[] getUnSupportedSubsystemObjects() {

        INaviObject[] unsupported = new INaviObject[unSupportedSubsystems.size()];
        unSupportedSubsystems.toArray(unsupported);
        return unsupported;

    }

    /**
     * Steps that change tables run under the manager lock. Listener notification and SP observer
     * cleanup run after the lock is released.
     */
    private void removeTopLevelObject(String topLevelType, INaviObject obj, ICimomCluster cluster) {

        boolean unSupportedSubSys = false;

        synchronized(this) {

            // A null object or a missing table returns before anything is logged or notified.
            if (obj == null) {
                return;
            }
            if (topLevelObjects == null) {
                return;
            }

            String desc = obj.getInstanceName().toString();

            _logger.debug("Removing " + desc + " as " + topLevelType);

            // get the cached class name for this object.

            INaviObject classNameKey = findMatchingObject(classNameByObject.keys(), obj);

            // The cached class name is removed even if the object is absent from every list below.
            if (null != classNameKey) {
                classNameByObject.remove(classNameKey);
            }

            // remove from the top level objects table it's there.

            Vector v = (Vector) topLevelObjects.get(topLevelType);

            // When the per-type list has no match, the object is looked up in the unsupported list
            // instead. That lookup uses equals, not instance-name matching, and a match there
            // limits the removal notice to K1-aware listeners.
            if (null != v) {

                // Removes the stored element found by instance-name string, which may be a
                // different object from obj.
                INaviObject existing = findMatchingObject(v.elements(), obj);

                if (null != existing) {
                    v.remove(existing);
                } else {
                    // Only the unsupported branch sets unSupportedSubSys.
                    if ((unSupportedSubsystems.size() > 0) && (unSupportedSubsystems.contains(obj))) {
                        unSupportedSubsystems.remove(obj);
                        unSupportedSubSys = true;
                    }
                }

            }

            // remove it from the clusters table.

            v = (Vector) objectsByCluster.get(cluster);

            // The cluster list is matched by instance-name string, so an object added under a
            // different Java object still comes out.
            if (null != v) {

                INaviObject existing = findMatchingObject(v.elements(), obj);

                if (null != existing) {
                    v.remove(existing);
                }

            }

            // remove it from the domain table

            domainByObject.remove(obj);

        }

        // notify listeners.

        notifyObjectRemoved(topLevelType, obj, unSupportedSubSys);

        // Only subsystems carry SP observers. Both tracking entries are removed only when
        // deregistration actually happened.
        if(topLevelType.equals("EV_Subsystem")) {
            synchronized (observedObjects) {
                if (deregisterSPObservers(obj)) {
                    spObjectsByObject.remove(obj);
                    observedObjects.remove(obj);
                }
            }
        }

    }

    /**
     * Linear scan comparing instance-name strings; the first equal entry wins. A null enumeration
     * or object gives null.
     */
    private INaviObject findMatchingObject(Enumeration e, INaviObject obj) {

        if (null == e || null == obj)
            return null;

        // The target's string is computed once outside the loop.
        String objDesc = obj.getInstanceName().toString();

        while (e.hasMoreElements()) {

            INaviObject current = (INaviObject) e.nextElement();

            String curDesc = current.getInstanceName().toString();

            if (0 == curDesc.compareTo(objDesc))
                return current;

        }

        return null;

    }

    /**
     * Copies the Vector under the Vector's own lock, one element at a time, before calling out. A
     * listener that registers or unregisters during a callback changes only the next notification.
     */
    private void notifyObjectAdded(String topLevelType, INaviObject obj, IDomain domain, boolean unSupportedSubSys) {

        // notify all listeners registered for this top level object,
        // working on a snapshot array of the listeners.

        Vector v = (Vector) topLevelListeners.get(topLevelType);

        if (null == v) {
            return;
        }

        // The array is sized from v.size() before the elements are copied, so a concurrent add
        // between the two steps could overrun it.
        INaviTopLevelObjectListener[] vals = new INaviTopLevelObjectListener[v.size()];

        int c = 0;

        for (Enumeration e = v.elements(); e.hasMoreElements();) {
            vals[c++] = (INaviTopLevelObjectListener) e.nextElement();
        }

        // In the unsupported case only INaviK1AwareTopLevelObjectListener instances are called;
        // all other listeners never hear of that subsystem.
        for (int i = 0; i < vals.length; i++) {
            if (unSupportedSubSys) {
                if (vals[i] instanceof INaviK1AwareTopLevelObjectListener) {
                    vals[i].notifyObjectAdded(obj, topLevelType, domain);
                }
            } else {
                vals[i].notifyObjectAdded(obj, topLevelType, domain);
            }
        }

    }

    /**
     * Same snapshot and K1-aware filtering as notifyObjectAdded. Listeners always receive a null
     * domain on removal.
     */
    private void notifyObjectRemoved(String topLevelType, INaviObject obj, boolean unSupportedSubSys) {

        // Stays null; removal notices carry no domain, even though domainByObject held one until
        // just before.
        IDomain dom = null;
        Vector v = (Vector) topLevelListeners.get(topLevelType);

        if (null == v) {
            return;
        }

        INaviTopLevelObjectListener[] vals = new INaviTopLevelObjectListener[v.size()];

        int c = 0;

        for (Enumeration e = v.elements(); e.hasMoreElements();) {
            vals[c++] = (INaviTopLevelObjectListener) e.nextElement();
        }

        // Listeners are told after the object has already left the tables, so lookups made inside
        // the callback no longer find it.
        for (int i = 0; i < vals.length; i++) {
            if (unSupportedSubSys) {
                if (vals[i] instanceof INaviK1AwareTopLevelObjectListener) {
                    vals[i].notifyObjectRemoved(obj, topLevelType, dom);
                }
            } else {
                vals[i].notifyObjectRemoved(obj, topLevelType, dom);
            }
        }

    }

    /*
     * Multihost
     */

    private INaviObject fetchMultiHost(ICimomCluster cluster) {

        // Only the first EV_MultiHostRAIDXX instance is used.
        INaviObject ret = null;
        INaviValue[] values = null;

        CIMAPI api = CIMAPI.getInstance();

        try {
            // A null property list is passed, so the full instance is requested. Enumeration
            // errors are logged and give null.
            values = api.enumerateInstances("EV_MultiHostRAIDXX", null, cluster);
        } catch (Exception e) {
            _logger.error("enumerateInstances for MultiHostRAIXX failed to " + cluster.toString());
            return null;
        }

        INaviValue v = null;
        // When the result is null or empty, v stays null and getAsObject below throws; the catch
        // turns that into a logged error and a null return.
        if (null != values && values.length > 0) {
            v = (INaviValue) Array.get(values, 0);
        }

        try {
            // cacheMultiHost keeps an existing entry, so on a repeated add the newly fetched
            // object is returned but the stored one remains.
            ret = cacheMultiHost(cluster, v.getAsObject());
        } catch (Exception e) {
            _logger.error("Could not convert valueObject to naviObject for MultiHostRAIXX");
            return null;
        }

        return ret;

    }

    /**
     * First writer wins, as in cacheClusterObject; a null object is never stored.
     */
    private synchronized INaviObject cacheMultiHost(ICimomCluster cluster_, INaviObject obj) {

        if ((null != obj) && (null == multiHostByCluster.get(cluster_))) {
            multiHostByCluster.put(cluster_, obj);
        }
        return obj;

    }

    /**
     * Returns the removed object, or null when the cluster had none, so the caller can deregister
     * its observers.
     */
    private synchronized INaviObject removeMultiHost(ICimomCluster cluster) {

        INaviObject ret = (INaviObject) multiHostByCluster.get(cluster);
        multiHostByCluster.remove(cluster);
        return ret;

    }

    /*
     * Observers
     */

    private void addObserversForObject(INaviObject obj) {

        // A null multi-host object means no observers are placed, so the cluster's objects are
        // fetched only once and not kept in sync.
        if (null == obj)
            return;

        // observe additions and removals of every top level type except NAS file servers

        for (int i = 0; i < Array.getLength(topLevelClassNames); i++) {

            String className = topLevelClassNames[i];

            // Every type except NaviNAS_FileServer gets observers; the comparison is exact and
            // case-sensitive.
            if (0 != className.compareTo("NaviNAS_FileServer")) {

                // Each type gets one batch of two requests: type 2 for additions and type 3 for
                // removals, both delivered to update().
                BatchObserverRequest request = new BatchObserverRequest();
                request.addRequest(new ObserverRequest(obj.getInstanceName(), className, this, 2,
                        observerManager));
                request.addRequest(new ObserverRequest(obj.getInstanceName(), className, this, 3,
                        observerManager));
                // Sent in the background, so the cluster add does not wait for the subscriptions
                // to be confirmed.
                request.sendInBackground();
            }
        }

    }

    /**
     * Removes every registration the observer manager holds for the multi-host object, both
     * additions and removals for all types.
     */
    private void removeObserversForObject(INaviObject obj) {

        if (null == obj)
            return;

        observerManager.deregisterAllObserversForObject(obj);

    }

    /**
     * Compares UniqueKeyFromObject values. The key is read from obj on every pass, and an object
     * without that key throws a NullPointerException from equals.
     */
    private INaviObject findByUniqueKey(INaviObject obj, Vector collection) {

        if (null == collection) {
            return null;
        }

        for (Enumeration e = collection.elements(); e.hasMoreElements();) {

            INaviObject current = (INaviObject) e.nextElement();

            String origKey = (String) obj.getPropertyValueByName("UniqueKeyFromObject");
            String currentKey = (String) current.getPropertyValueByName("UniqueKeyFromObject");

            if (origKey.equals(currentKey)) {
                return current;
            }
        }

        return null;

    }

    /**
     * Maps the object's location string to a cluster through CimomClusterManager; a null object
     * gives null.
     */
    private ICimomCluster getClusterOf(INaviObject obj) {

        ICimomCluster ret = null;

        if (null == obj)
            return ret;

        // The lookup is by location only. An object whose location belongs to no known cluster
        // gives null, and its cluster entries are then keyed by null.
        String location = obj.getInstanceName().getLocation();
        ret = CimomClusterManager.getInstance().getCimomCluster(location);

        return ret;

    }

    /**
     * Asking for EM_SA starts the queue processor if enumeration is pending, so the first query
     * triggers the fetch; the answer reflects only what is already loaded.
     */
    public synchronized INaviObject[] getTopLevelObjectInstances(String topLevelType) {
        if (topLevelType.compareToIgnoreCase("EM_SA") == 0)
            startEMSAQueueProcessor();
        // 0x000c sets NO_BAD_CLUSTER (0x0004) and NO_SYSTEM_RUNNING_NAVIEXPRESS (0x0008). The type
        // checks are skipped, since 0x000c & 0x0001 and 0x000c & 0x0002 are both 0.
        return getTopLevelObjectInstances(topLevelType, 0x000c);
    }

    /**
     * Concatenates each type's results from getAllTopLevelObjectInstances in the given order. A
     * null array gives an empty result.
     */
    public synchronized INaviObject[] getAllTopLevelObjectInstances(String[] topLevelType) {

        ArrayList objs = new ArrayList();

        if (topLevelType != null) {
            for (int i = 0; i < topLevelType.length; i++) {
                String tope = topLevelType[i];
                Collections.addAll(objs, getAllTopLevelObjectInstances(tope));
            }
        }

        INaviObject[] objsa = new INaviObject[objs.size()];
        objs.toArray(objsa);

        return objsa;

    }

    /**
     * Uses 0x0004 only, so compared with getTopLevelObjectInstances, subsystems with NaviExpress
     * enabled are kept and only state 2 clusters are dropped.
     */
    public synchronized INaviObject[] getAllTopLevelObjectInstances(String topLevelType) {
        if (topLevelType.compareToIgnoreCase("EM_SA") == 0)
            startEMSAQueueProcessor();
        return getTopLevelObjectInstances(topLevelType, 0x0004);
    }

    /**
     * Returns the live Vector rather than a copy, so a caller sees later additions and deinit's
     * replacement does not reach it.
     */
    public synchronized Vector getDMFInitatedServerList() {
        return dmfInitiatedServers;
    }

    /**
     * The listener is accepted only while the processor exists, so a call before login, or after
     * deinit, is silently ignored.
     */
    public void getEmsaQueueUpdates(IQueueProcessorListener listener) {
        if ((listener != null) && (emsaQueueProcessor != null)) {
            synchronized (_eventListeners) {
                _eventListeners.add(listener);
            }
        }
    }

    /**
     * Ignored when the processor is null, so after deinit a listener cannot be removed this way
     * and stays in _eventListeners.
     */
    public void stopEmsaQueueUpdates(IQueueProcessorListener listener) {
        if ((listener != null) && (emsaQueueProcessor != null)) {
            synchronized (_eventListeners) {
                _eventListeners.remove(listener);
            }
        }
    }

    /**
     * Nothing is created or started while no cluster awaits EM_SA enumeration. Otherwise a missing
     * processor is created, and one in status 0 is started once under its own lock.
     */
    public void startEMSAQueueProcessor() {
        if (noPendingEmsa())
            return;

        if (emsaQueueProcessor == null)
            createEMSAQueueProcessor();
        if (emsaQueueProcessor != null) {
            synchronized (emsaQueueProcessor) {
                // Only status 0 triggers start(); a processor in any other status is left alone,
                // so repeated queries do not start it twice.
                if (emsaQueueProcessor.getStatus() == 0) {
                    emsaQueueProcessor.start();
                }
            }
        }
    }

    /**
     * interrupt() is called and the reference dropped. A new processor comes only from
     * createEMSAQueueProcessor, through loginChanged(true) or startEMSAQueueProcessor.
     */
    public void stopEMSAQueueProcessor() {
        if (emsaQueueProcessor != null) {
            emsaQueueProcessor.interrupt();
        }
        emsaQueueProcessor = null;
    }

    /**
     * Returns the instances of a top level type. Subsystems are filtered by the
     * STORAGE_FILTER_TYPE_* bits given in storageFilterType.
     * 
     * @param topLevelType
     *            the name string of the top level type, that is EV_Subsystem for instance
     * @param storageFilterType
     *            the storage filter bits
     * @return INaviObject[] an array of top levels naviObjects as returned by the filters
     * 
     */
    public INaviObject[] getTopLevelObjectInstances(String topLevelType, int storageFilterType) {

        // Types other than EV_Subsystem, and unknown types that give null, bypass the filters.
        // Only subsystems go through getTopLevelObjectInstancesByType.
        INaviObject allStorage[];
        allStorage = getTopLevelObjectInstancesOrg(topLevelType);

        // Non-subsystem types are returned unfiltered, so the filter bits affect EV_Subsystem
        // only.
        if (allStorage == null || topLevelType.compareToIgnoreCase("EV_Subsystem") != 0)
            return allStorage;
        else
            return getTopLevelObjectInstancesByType(topLevelType, storageFilterType);
    }

    /** This routine is used to filter the EVSubsystems by type.
    *   Used to filter out certain types of EVSubsystems.
    *   The routine also handles EMSAs by mapping them to EVSubsystems.
    **/
    public INaviObject[] getTopLevelObjectInstancesByType(String topLevelType, int storageFilterType) {
        // Reads the list again rather than reusing the caller's array, so it also works when
        // called directly. An unknown type gives null, and allStorage.length below then throws.
        INaviObject allStorage[];
        allStorage = getTopLevelObjectInstancesOrg(topLevelType);
        ArrayList returnList = new ArrayList();

        // Each element is either kept whole or dropped; filters are tested in order and the first
        // failing one skips it.
        int nemsa = allStorage.length;
        for (int i = 0; i < nemsa; i++) {
            boolean addObj = true;
            INaviObject subsys = null;
            // Elements that are neither EV_Subsystem nor EM_SA are dropped. For an EM_SA, the
            // filters test its mapped subsystem, but the EM_SA itself is what gets returned.
            if (allStorage[i].classIsA("EV_Subsystem"))
                subsys = allStorage[i];
            else if (allStorage[i].classIsA("EM_SA")) {
                // An EM_SA whose subsystem cannot be found is dropped.
                subsys = getSubsystembyEmsa(allStorage[i]);
                if (subsys == null) {
                    addObj = false;
                    continue;
                }
            } else
                continue;

            // Entered when bit 0x0001 is set; the second test needs both bits of 0x0003, which
            // already implies 0x0001.
            if ((storageFilterType & STORAGE_FILTER_TYPE_NO_PIRANHA) == STORAGE_FILTER_TYPE_NO_PIRANHA
                    || (storageFilterType & STORAGE_FILTER_TYPE_NO_PIRANHA_AX100SEI) == STORAGE_FILTER_TYPE_NO_PIRANHA_AX100SEI) {
                boolean isPiranha = false;
                try {
                    isPiranha = isPiranhaSubsys(subsys);
                } catch (Exception ex) {
                    _logger.debug("Exception to get NaviSubsystemType from ev_subsystem.");
                }
                if (isPiranha) {
                    addObj = false;
                    continue;
                }
            }
            // This test is true whenever bit 0x0002 is set, so both 0x0002 and 0x0003 run the
            // AX100SEi model check.
            if ((storageFilterType & STORAGE_FILTER_TYPE_NO_AX100SEI) == STORAGE_FILTER_TYPE_NO_AX100SEI) {
                // Stays empty when the property is missing, so the model check below does not
                // match.
                String modelNo = "";
                try {
                    INaviProperty modelNumberProp = subsys.getPropertyByName("ModelNumberAsString");
                    if (null != modelNumberProp) {
                        INaviValue modelNoValue = modelNumberProp.getValue();
                        modelNo = modelNoValue.getAsString();
                    }
                } catch (Exception exp) {
                    _logger.debug("Exception to get ModelNumberAsString from ev_subsystem.");
                    // Setting addObj without continuing means a read failure still runs the later
                    // filters, and the element is then dropped at the end.
                    addObj = false;
                }
                if (modelNo.compareTo("AX100SEi") == 0) {
                    addObj = false;
                    continue;
                }
            }

            // Uses the element's own cluster, so an EM_SA is judged by the EM_SA's cluster, not
            // its subsystem's. A null cluster passes.
            if ((storageFilterType & STORAGE_FILTER_TYPE_NO_BAD_CLUSTER) == STORAGE_FILTER_TYPE_NO_BAD_CLUSTER) {
                INaviInstanceName iname = allStorage[i].getInstanceName();
                ICimomCluster clstr = iname.getCimomCluster();
                if (clstr != null && clstr.getCimomClusterState() == 2) {
                    addObj = false;
                    continue;
                }
            }

            // isNaviExpressEnabled throws if the subsystem's instance name is unavailable; that
            // exception is not caught in this loop.
            if ((storageFilterType & STORAGE_FILTER_TYPE_NO_SYSTEM_RUNNING_NAVIEXPRESS) == STORAGE_FILTER_TYPE_NO_SYSTEM_RUNNING_NAVIEXPRESS)
                if (isNaviExpressEnabled(subsys)) {
                    addObj = false;
                    continue;
                }

            if (addObj) {
                returnList.add(allStorage[i]);
            }
        }

        // Returns an empty array, never null, when every element was filtered out.
        return (INaviObject[]) returnList.toArray(new INaviObject[0]);
    }

    /**
     * A null argument gives every subsystem filtered with 0x0004, a subsystem gives itself, and a
     * gateway system gives the subsystems in its domain; any other object gives null.
     */
    public INaviObject[] determineTargetSystems(INaviObject naviObject) {
        INaviObject targetSystems[] = null;
        if (null == naviObject)
            targetSystems = getAllTopLevelObjectInstances("EV_Subsystem");
        else if ((naviObject.classIsA("EV_Subsystem")))
            targetSystems = new INaviObject[] { naviObject };
        else if (naviObject.classIsA("Navi_GatewaySystem")) {
            targetSystems = getSubsystemsbyDomain(NaviGatewaySystemManager.getInstance().getNaviGatewaySystem(naviObject)
                    .getDomain());
        }

        return targetSystems;
    }

    /**
     * Uses the 0x000c-filtered subsystem list, so subsystems on state 2 clusters or with
     * NaviExpress enabled are never in the result.
     */
    public INaviObject[] getSubsystemsbyDomain(NaviDomain naviDomain) {
        ArrayList subSystemArray = new ArrayList();
        INaviObject gatewaySystem = naviDomain.getGatewaySystemNaviObject();
        NaviGatewaySystemManager gatewayManager = NaviGatewaySystemManager.getInstance();
        INaviObject allSubsystems[] = getTopLevelObjectInstances("EV_Subsystem");
        for (int i = 0; i < allSubsystems.length; i++) {
            if (gatewayManager.doesNaviObjBelongToDomain(allSubsystems[i], gatewaySystem)) {
                subSystemArray.add(allSubsystems[i]);
            }
        }
        return (INaviObject[]) subSystemArray.toArray(new INaviObject[0]);
    }

    /**
     * Tries three lookups in turn and returns the first hit. It needs IsK10Host to be true; a
     * missing property throws NaviAPIException, which gives null.
     */
    public static INaviObject getSubsystembyEmsa(INaviObject emsa) {
        try {
            // A null boolean value from getAsBool is not covered by the catch below.
            Boolean isK10Host = emsa.getPropertyByName("IsK10Host").getValue().getAsBool();
            if (isK10Host != true)
                return null;
        } catch (NaviAPIException ex) {
            _logger.debug(ex.getMessage());
            return null;
        }

        // From CIMOM version 6.24.0 on, the server-based and attached-server lookups are tried
        // first; older versions go straight to the host-connection scan.
        if (IsCimomAtLeastVersion(emsa, "6.24.0")) {
            INaviObject evServer = getEV_ServerFromEM_SA(emsa);
            if (evServer != null) {
                INaviObject subsys = getSubsystemFromEvServer(evServer);
                return subsys;
            }
            evServer = null;
            // Reached only when no cached EV_Server matches. The attached-server list is
            // enumerated directly and matched on ServerID, with case counted.
            String emsaHostId = emsa.getPropertyValueByName("HostID");

            ICimomCluster thisCluster = emsa.getInstanceName().getCimomCluster();
            INaviObject[] objs = null;
            try {
                // Enumeration errors are ignored, and the method then falls through to the
                // host-connection scan.
                objs = CIMAPI.NaviValuesToNaviObjects(CIMAPI.getInstance().enumerateInstances("EV_AttachedServer", null, thisCluster));
            } catch (Exception exp) {
            }
            if (objs != null && objs.length > 0) {
                for (int i = 0; i < objs.length; i++) {
                    String evServerId = objs[i].getPropertyValueByName("ServerID");
                    if (emsaHostId != null && emsaHostId.equals(evServerId)) {
                        return getSubsystemFromIPAddress(objs[i].getPropertyValueByName("ServerIPAddress"));
                    }
                }
            }
        }

        // Falls back to scanning every known subsystem's host connections; this makes one
        // association call per subsystem.
        INaviObject[] allSubsystems = null;
        allSubsystems = getInstance().getTopLevelObjectInstancesOrg("EV_Subsystem");
        // Unfiltered subsystem list. If the type had no table, allSubsystems would be null and
        // length would throw.
        for (int i = 0; i < allSubsystems.length; i++) {

            allSubsystems[i].getPropertyValueByName("Name");

            String[] properties = {
                    "HostIP",
                    "HostID" };

            //Execute the Associator call
            INaviObject[] association = CIMAPI.NaviValuesToNaviObjects(allSubsystems[i].associators("EV_HasHostConnection", "EV_HostConnection", properties));
            // Host IDs are compared ignoring case here, unlike the earlier lookups; the first
            // subsystem with a matching connection wins.
            for (int j = 0; j < association.length; j++) {
                String currentHostId = null;
                currentHostId = association[j].getPropertyValueByName("HostID");
                String emsaHostId = emsa.getPropertyValueByName("HostID");
                // The EM_SA host ID is read again for each connection; a null ID never matches.
                if (emsaHostId != null && 0 == emsaHostId.compareToIgnoreCase(currentHostId)) {
                    return allSubsystems[i];
                }
            }
        }

        return null;
    }

    // Function returns the EV_Server for the given EM_SA.
    public static INaviObject getEV_ServerFromEM_SA(INaviObject emsa) {
        INaviObject ret = null;
        String hostID = null;

        INaviObject[] allServers = null;

        // Searches only servers already loaded, not DMF initiator records, which are kept apart.
        allServers = getInstance().getTopLevelObjectInstancesOrg("EV_Server");

        if (allServers == null)
            return null;

        try {
            // If reading HostId fails or it is null, hostID stays null, and each comparison below
            // throws and is logged, so null is returned.
            hostID = (String) emsa.getPropertyValueByName("HostId");
        }

        catch (Exception e) {
        }

        for (int i = 0; i < allServers.length; i++) {
            try {
                // Exact match against the server's HostID; the first match wins.
                if (hostID.equals((String) allServers[i].getPropertyValueByName("HostID"))) {
                    ret = allServers[i];
                    break;
                }
            }

            catch (Exception e) {
                _logger.debug("Error obtaining EV_Server from EM_SA");
            }
        }

        return ret;
    }

    //Find the subsystem associated with EV Server
    private static INaviObject getSubsystemFromEvServer(INaviObject server) {
        String ip = null;
        try {
            // A failed read leaves ip null, and getSubsystemFromIPAddress then finds no match.
            ip = (String) server.getPropertyValueByName("IPAddress");
        }

        catch (Exception e) {
        }

        // Delegates to the IP-based lookup, which tries net-admin addresses and then CIMOM
        // addresses.
        return getSubsystemFromIPAddress(ip);
    }

    // returns the subsystem that has the given HostIpAddress
    public static INaviObject getSubsystemFromIPAddress(String hostIpAddress) {
        // Two passes. In RSC mode the SP net-admin addresses are checked first; then, in every
        // mode, each subsystem's CIMOM hosts. It returns null when both passes fail.
        INaviObject ret = null;
        INaviObject[] allSubsystems = null;

        allSubsystems = getInstance().getTopLevelObjectInstancesOrg("EV_Subsystem");

        if (allSubsystems == null)
            return null;

        // The net-admin pass runs only in RSC run mode; otherwise only the CIMOM-address pass
        // below runs.
        if (JNfxRunEnvironment.isRscMode()) {
            BatchAssociatorRequest request = new BatchAssociatorRequest();

            // Builds one batch for all subsystems, with two requests (SPA and SPB) per subsystem
            // that has the network admin feature cached; subsystems without it add nothing.
            for (int i = 0; (i < allSubsystems.length); i++) {
                INaviObject subsystem = allSubsystems[i];
                if (subsystem != null) {
                    // Get the network admin feature from the subsystem feature cache

                    INaviObject netAdminFeature = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(subsystem, "EV_NetworkAdminFeature");

                    if ((netAdminFeature != null)) {

                        // Request the SPA and SPB net admin associations
                        AssociatorRequest spANetAdminRequest = new AssociatorRequest(netAdminFeature.getInstanceName(),
                                "EV_HasSPANetworkAdmin", "EV_SPNetAdmin",
                                new String[] { "NetAdminIP" });
                        // The SPB request mirrors SPA's; both ask only for NetAdminIP.
                        AssociatorRequest spBNetAdminRequest = new AssociatorRequest(netAdminFeature.getInstanceName(),
                                "EV_HasSPBNetworkAdmin", "EV_SPNetAdmin",
                                new String[] { "NetAdminIP" });
                        request.addRequest(spANetAdminRequest);
                        request.addRequest(spBNetAdminRequest);
                    }
                }
            }
            // Send the batch request
            request.send();
            // Get the responses from the batch request
            INaviValue[][] responses = request.getResponseValues();
            // Process the responses
            if (responses != null) {
                // Responses are scanned in request order, and only the first net admin of each
                // response is checked. The parent subsystem comes from the server side, not from
                // this manager's tables.
                INaviObject currentNetAdmin = null;
                for (int i = 0; (i < responses.length); i++) {
                    try {
                        INaviObject[] netAdmins = CIMAPI.NaviValuesToNaviObjects(responses[i]);
                        // An empty, non-null response makes netAdmins[0] throw; the catch logs it
                        // and moves on to the next response.
                        if (netAdmins == null || netAdmins[0] == null)
                            continue;
                        currentNetAdmin = netAdmins[0];
                        String currentIPAddress = (String) currentNetAdmin.getPropertyValueByName("NetAdminIP");
                        if (NetUtil.areIPAddressesEqual(hostIpAddress, currentIPAddress)) {
                            // Call the ExecuteMethod of the netadmin to get parent subsystem
                            INaviActualParameter[] noInParams = new INaviActualParameter[0];
                            ParamArrayList noOutParams = new ParamArrayList();
                            // GetParentSubsystem takes no inputs. A null return skips to the next
                            // response, so a later SP can still match.
                            INaviValue retVal = currentNetAdmin.executeMethod("GetParentSubsystem", noInParams, noOutParams);
                            if (retVal == null)
                                continue;
                            else {
                                return retVal.getAsObject();
                            }
                        }
                    } catch (Exception ex) {
                        JNfxLog.DEBUG("Exception occurred", "getSubsystemFromIPAddress()");
                    }
                }
            }
        }

        // Match the address against the CIMOMs of each subsystem's cluster

        for (int i = 0; i < allSubsystems.length; i++) {
            try {
                // Every CIMOM of each subsystem's cluster is compared, so an address that reaches
                // either SP's CIMOM identifies the subsystem.
                ICimom[] cimoms = allSubsystems[i].getInstanceName().getCimomCluster().getAllCimoms();
                for (int cimCount = 0; cimCount < cimoms.length; cimCount++) {
                    ICimom icim = cimoms[cimCount];
                    // getIPAddress resolves the host, so a CIMOM URL with a hostname still
                    // compares against a numeric address. NetUtil decides what counts as equal.
                    String ipAddress = getIPAddress(icim.getURLasString());
                    if (NetUtil.areIPAddressesEqual(hostIpAddress, ipAddress)) {
                        return allSubsystems[i];
                    }
                }
            } catch (Exception e) {
                JNfxLog.DEBUG("Exception occurred", "getSubsystemFromIPAddress()");
            }

        }

        return ret;
    }

    public static String getIPAddress(String cimomURL) {
        try {
            // Only the first token counts; text after a space is ignored.
            StringTokenizer st = new StringTokenizer(cimomURL, " ");
            String urlString = "";
            if (st.hasMoreTokens())
                urlString = st.nextToken();
            // Resolution may perform a DNS lookup, so this can block.
            String address = InetAddress.getByName((new URL(urlString)).getHost()).getHostAddress();
            return address;
        } catch (Throwable ex) {
        }
        // An empty string never equals a real address, so a bad URL simply does not match.
        return "";
    }

    // This function returns top level object for a given cluster and top level type

    public INaviObject[] getTopLevelObject(ICimomCluster cluster, String topLevelType) {
        // Initial capacity 2; the Vector grows as needed.
        INaviObject[] ret = null;
        Vector retVec = new Vector(2);

        if (objectsByCluster != null) {
            if (topLevelType != null) {
                // A cluster without an entry in objectsByCluster gives an empty array. Matching uses
                // classIsA, so subclasses of topLevelType count. The result is never null; a null
                // type gives an empty array.
                Vector v = (Vector) objectsByCluster.get(cluster);

                int vectorSize = (v == null) ? 0 : v.size();

                for (int i = 0; i < vectorSize; i++) {
                    INaviObject obj = (INaviObject) v.get(i);

                    if (obj.classIsA(topLevelType)) {

                        retVec.add(obj);
                    }
                }
            }
        }

        ret = (INaviObject[]) retVec.toArray(new INaviObject[retVec.size()]);
        return ret;
    }

    /**
     * Unlike getTopLevelObject, this gives null, not an empty array, for a cluster with no DMF
     * servers.
     */
    public INaviObject[] getDMFServerObjects(ICimomCluster cluster) {
        INaviObject[] ret = null;
        if (dmfServersByCluster != null) {
            Vector v = (Vector) dmfServersByCluster.get(cluster);
            if (v != null) {
                ret = (INaviObject[]) v.toArray(new INaviObject[v.size()]);
            }
        }

        return ret;
    }

    /**
     * A null object gives false; otherwise the object's instance name decides.
     */
    public static boolean IsCimomAtLeastVersion(INaviObject naviObj, String versionString) {
        boolean ret = false;

        if (naviObj != null) {
            INaviInstanceName naviInstanceName = naviObj.getInstanceName();
            ret = IsCimomAtLeastVersion(naviInstanceName, versionString);
        }

        return ret;
    }

    /**
     * Returns true when the CIMOM version is equal to or newer than versionString. A missing
     * version, or any parse error from compareCimomVersions, gives false.
     */
    public static boolean IsCimomAtLeastVersion(INaviInstanceName instanceName, String versionString) {
        boolean ret = false;
        String cimomVersion = null;
        try {
            if (instanceName != null) {
                cimomVersion = instanceName.getCIMOMVersion();
            }
            if (cimomVersion == null)
                return ret;
            // For example, "6.24.0" against "6.18.0": the majors are equal and minor 24 > 18, so
            // comp is 1 and the result is true.
            int comp = compareCimomVersions(cimomVersion, versionString);
            if (comp >= 0)
                ret = true;
        } catch (Exception ex) {
            return false;
        }

        return ret;
    }

    /**
     * Returns 1, 0 or -1 for version1 newer, equal or older, comparing major, then minor, then
     * patch as integers. For example, "6.9.0" against "6.18.0" gives -1, since 9 < 18.
     */
    public static int compareCimomVersions(String version1, String version2) {

        int ret = 0;

        // Get first version - Major, Minor, Patch
        StringTokenizer reqVerTokens = new StringTokenizer(version1, ".");
        // Each version needs at least three dot-separated numeric parts. Fewer parts throw
        // NoSuchElementException, and non-numbers throw NumberFormatException; extra parts are
        // ignored.
        int reqVerMajor = Integer.parseInt(reqVerTokens.nextToken());
        int reqVerMinor = Integer.parseInt(reqVerTokens.nextToken());
        int reqVerPatch = Integer.parseInt(reqVerTokens.nextToken());

        // Get second version - Major, Minor, Patch
        StringTokenizer verTokens = new StringTokenizer(version2, ".");
        int verMajor = Integer.parseInt(verTokens.nextToken());
        int verMinor = Integer.parseInt(verTokens.nextToken());
        int verPatch = Integer.parseInt(verTokens.nextToken());

        // Later fields are compared only when all earlier ones are equal; equal patches leave ret
        // at 0.
        if (reqVerMajor > verMajor)
            ret = 1;
        else if (reqVerMajor == verMajor) {
            if (reqVerMinor > verMinor)
                ret = 1;
            else if (reqVerMinor == verMinor) {
                if (reqVerPatch > verPatch)
                    ret = 1;
                else if (reqVerPatch < verPatch)
                    ret = -1;
            } else
                ret = -1;
        } else
            ret = -1;

        return ret;
    }

    /**
     * True only when NaviSubsystemType equals one of the two codes listed. A missing property or
     * unreadable value is logged and gives false.
     */
    public static boolean isPiranhaSubsys(INaviObject subsysObject) {
        boolean ret = false;

        try {
            INaviProperty naviSubsystemTypeProp = subsysObject.getPropertyByName("NaviSubsystemType");
            int naviSubsystemType = naviSubsystemTypeProp.getValue().getAsInt();
            // The codes are compared as plain integers read through getAsInt.
            if (naviSubsystemType == 906 || naviSubsystemType == 909)
                return true;
        } catch (NaviAPIException ex) {
            _logger.debug(ex.getMessage());
        } catch (Exception ex) {
            _logger.debug(ex.getMessage());
        }

        return ret;

    }

    /**
     * Same pattern as isPiranhaSubsys, with a single code; failures are logged and give false.
     */
    public static boolean isBigfootSubsys(INaviObject subsysObject) {
        boolean ret = false;

        try {
            INaviProperty naviSubsystemTypeProp = subsysObject.getPropertyByName("NaviSubsystemType");
            int naviSubsystemType = naviSubsystemTypeProp.getValue().getAsInt();
            if (naviSubsystemType == 912)
                return true;
        } catch (NaviAPIException ex) {
            _logger.debug(ex.getMessage());
        } catch (Exception ex) {
            _logger.debug(ex.getMessage());
        }

        return ret;

    }

    /**
     * Finds a loaded, K10-or-beyond subsystem whose cluster contains the active CIMOM of the given
     * name's cluster. It returns null when any link is missing or nothing matches.
     */
    public static INaviObject getSubsystem(INaviInstanceName instanceName) {
        INaviObject subSystem = null;

        if (instanceName != null) {
            ICimomCluster cluster = instanceName.getCimomCluster();

            if (cluster != null) {
                ICimom activeCimom = cluster.getActiveCimom();

                if (activeCimom != null) {
                    TopLevelObjectManager instance = TopLevelObjectManager.getInstance();
                    INaviObject[] subsystems = instance.getTopLevelObjectInstancesOrg("EV_Subsystem");

                    if (subsystems != null) {
                        for (int i = 0; i < subsystems.length; i++) {
                            INaviObject subsystem = subsystems[i];

                            // Non-K10-or-beyond subsystems are skipped, although the unfiltered
                            // list holds only K10-or-beyond ones; the FileServer skip happens
                            // earlier, in addTopLevelObject.
                            if (subsystem != null && TopLevelObjectManager.isK10OrBeyond(subsystem)) {
                                ICimomCluster thisCluster = subsystem.getInstanceName().getCimomCluster();
                                // Cluster membership is tested by CIMOM, so a subsystem reached
                                // through either of its CIMOMs is found; the first match wins.
                                if (thisCluster.containsCimom(activeCimom)) {
                                    // Found it
                                    subSystem = subsystem;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        return subSystem;
    }

    /**
     * Defaults to true. A null subsystem, a missing SubsystemType, or any exception leaves it
     * true, so only a readable small type marks a subsystem as unsupported.
     */
    public static boolean isK10OrBeyond(INaviObject subsystem) {
        boolean ret = true;

        // Type values at or below this bound are treated as legacy by the check below.
        int maxLegacyType = 0xB7;
        try {
            // Get the sub-system type
            if (subsystem != null && subsystem.getPropertyByName("SubsystemType") != null) {
                int subsystemType = subsystem.getPropertyByName("SubsystemType").getValue().getAsUInt();

                // A subsystem type of 183 or less is not K10 or beyond
                if ((subsystemType <= maxLegacyType))
                    ret = false;
            }
        } catch (Exception ex) {
            _logger.debug(ex.getMessage());
        }

        return ret;
    }

    // Tells whether the subsystem runs NaviExpress.
    public static boolean isNaviExpressEnabled(INaviObject subsystem) {
        // Four outcomes: versions older than 6.18.0 fall back to isPiranhaSubsys; newer ones read
        // isNaviExpressEnabled from the NaviJr_Feature object; a missing feature, or an exception
        // while reading it, gives false.
        boolean isEnabled = false;
        boolean containsFeature = false;
        boolean expressEnabled = false;
        boolean checkPiranha = false;
        ICimomCluster cluster = subsystem.getInstanceName().getCimomCluster();

        // Without a cluster the version comes from the location string, and the feature is later
        // fetched directly from that location instead of through the feature cache.
        if (cluster == null) {
            checkPiranha = true;
            String cimomVersion = CimomCluster.getCimomVersion(subsystem.getInstanceName().getLocation());
            if (compareCimomVersions(cimomVersion, "6.18.0") >= 0)
                containsFeature = true;

        } else {
            // IsCimomAtLeastVersion gives false when the version is unknown, which routes the
            // subsystem to the isPiranhaSubsys check.
            containsFeature = IsCimomAtLeastVersion(subsystem, "6.18.0");
        }

        try {
            // For an older CIMOM the subsystem-type codes stand in for the feature flag.
            if(!containsFeature) {
                return isPiranhaSubsys(subsystem);
            }
            else {
                INaviObject naviJRFeatre = null;
                // checkPiranha only records that no cluster was found; it picks the direct
                // association lookup over the cache.
                if (checkPiranha)
                    naviJRFeatre = getNaviJrFeature(subsystem, subsystem.getInstanceName().getLocation());
                else
                    naviJRFeatre = getNaviJrFeature(subsystem);

                // A null boolean value from getAsBool makes the unboxing throw, which the catch
                // logs, giving false.
                if (naviJRFeatre != null) {
                     expressEnabled = (Boolean)naviJRFeatre.getPropertyByName("isNaviExpressEnabled").getValue().getAsBool();
                     if(expressEnabled)
                         isEnabled = true;
                 }
            }
            } catch (NaviAPIException ex) {
            _logger.debug(ex.getMessage());
        } catch (Exception ex) {
            _logger.debug(ex.getMessage());
        }

        return isEnabled;
    }

    /**
     * Reads NaviJr_Feature from SubsystemFeatureCacheManager, not from the CIMOM, so it reflects
     * whatever the cache holds.
     */
    public static INaviObject getNaviJrFeature(INaviObject subsystem) throws NaviAPIException, Exception {
        INaviObject features = null;

        // Check the subsystem feature cache for NaviJR Feature
        features = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(subsystem, "NaviJr_Feature");

        return features;
    }

    /**
     * A null address falls back to the cache. Otherwise the feature comes from a live
     * EV_HasFeature association at the subsystem's own location; the ipAddress value serves only
     * as that null check.
     */
    public static INaviObject getNaviJrFeature(INaviObject subsystem, String ipAddress) throws NaviAPIException, Exception {
        INaviObject features = null;

        if (ipAddress == null)
            features = getNaviJrFeature(subsystem);
        else {
            // The first associated feature is used; an empty or null result gives null.
            INaviObject[] f = CIMAPI.NaviValuesToNaviObjects(subsystem.associators("EV_HasFeature", "NaviJr_Feature",
                    null, subsystem.getInstanceName().getLocation()));
            if (f != null && f.length > 0)
                features = f[0];
        }

        return features;
    }

    /**
     * Runs the EM_SA fetch on the caller's thread, but only for clusters listed in
     * emsaPendingClusters; fetchTopLevelObjects removes the entry when it finishes.
     */
    public void enumerateEMSAForCluster(ICimomCluster cluster, IDomain domain) {
        if (!isClusterForEMSAPresent(cluster))
            return;
        else {
            fetchTopLevelObjects(cluster, domain, "EM_SA", _getEMSAPropertyList());
        }
    }

    /**
     * Returns the tokenized EM_SA property list, or null when no type named EM_SA exists. Its
     * TOP_LEVEL_OBJECTS_PROPS entry is empty, so the value passed on is whatever JNfxTokenizer
     * makes of null.
     */
    public String[] _getEMSAPropertyList() {
        // Get the property list configured for EM_SA
        String[] propertyNames = null;
        // Scans every entry, ignoring case; if several matched, the last one would win.
        for (int i = 0; i < topLevelClassNames.length; i++) {
            if (topLevelClassNames[i].compareToIgnoreCase("EM_SA") == 0) {
                propertyNames = JNfxTokenizer.tokenizer(topLevelPropertyNames[i]);
            }
        }
        return propertyNames;
    }

    /**
     * True when at least one subsystem's CIMOM is at rev or newer. rev must have three
     * dot-separated numeric parts, or each check gives false.
     */
    public static boolean isManagingRev(String rev) {
        // The static convenience path applies filter 0x000c, so subsystems on state 2 clusters or
        // running NaviExpress are not considered.
        INaviObject[] subsystems = getTopLevelObjectInstances("EV_Subsystem", null);
        if (subsystems != null) {
            for (int i = 0; i < subsystems.length; i++) {
                if (IsCimomAtLeastVersion(subsystems[i], rev)) {
                    return true;
                }
            }
        }

        return false;
    }

    private void setUpDefaults() {
    }

    /**
     * Always returns an empty string.
     */
    @Override
    public String toString() {
        return "";
    }

    // Invoke deinit so we can clean up when user Logs Out
    public void loginChanged(boolean loginDone, int loginStatus) {

        // Login only creates the EMSA processor; it starts later, when an EM_SA query finds
        // pending clusters. Logout runs the full deinit().
        if (loginDone) {
            createEMSAQueueProcessor();
        } else {
            deinit();
        }
    }

    /**
     * Role changes leave the tables untouched.
     */
    public void roleChanged(INaviRole role) {

    }

    /**
     * Reports whether the current processor has emptied its queue; it is reset to false when a new
     * processor is created.
     */
    public boolean isEmsaQueueProcessDone() {
        return emsaQueueProcessDone;
    }

    /**
     * Acts only on state 1 for a cluster parked in pendingClusters; other states and unknown
     * clusters are ignored.
     */
    public void stateChange(ICimomCluster cluster, int state) {
        if ((state == 1) && (cluster != null)) {
            // The entry is taken out before fetching, so a state 1 event that repeats while the
            // fetch runs does nothing.
            if (!pendingClusters.containsKey(cluster))
                return;
            IDomain domain = (IDomain) pendingClusters.get(cluster);
            pendingClusters.remove(cluster);
            // A cluster that already has objects was parked only by the EM_SA job, so only EM_SA
            // is fetched. That fetch still needs the cluster in emsaPendingClusters. A cluster
            // with no objects gets the full addClusterObjects pass.
            if (objectsByCluster.containsKey(cluster)) {
                for (int j = 0; j < topLevelClassNames.length; j++) {
                    if (topLevelClassNames[j].compareToIgnoreCase("EM_SA") == 0) {
                        String[] propertyNames = JNfxTokenizer.tokenizer(topLevelPropertyNames[j]);
                        fetchTopLevelObjects(cluster, domain, topLevelClassNames[j], propertyNames);
                    }
                }
            } else
                addClusterObjects(cluster,domain);
        }
    }

    /**
     * Treats a missing table the same as an empty one; startEMSAQueueProcessor then does nothing.
     */
    private boolean noPendingEmsa() {
        if (emsaPendingClusters == null) return true;
        return (emsaPendingClusters.size() > 0 ? false : true);
    }

    /**
     * Membership in emsaPendingClusters means an EM_SA fetch has been queued or is due and has not
     * yet finished for the cluster.
     */
    public boolean isClusterForEMSAPresent(ICimomCluster cluster) {
        if (emsaPendingClusters == null) return false;
        return emsaPendingClusters.containsKey(cluster);
    }
}
