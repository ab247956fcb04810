package com.emc.navisphere.commapi.services.indicationManager;

import com.emc.navisphere.commapi.cimapi.BatchCIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMDebugDialog;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviSubscriber;
import com.emc.navisphere.commapi.services.cimomManager.CimomClusterManager;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.cimomManager.ICimomClusterStateChange;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.ReaderWriterLock;
import com.emc.navisphere.gui.core.utilities.logger.CoreLevel;
import com.emc.navisphere.gui.core.utilities.logger.CoreLogManager;
import com.emc.navisphere.gui.core.utilities.logger.ICoreLogger;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/*
 * The IndicationManager manages subscribers for indications.  Managing subscribers includes add/remove subscribers
 * and notification mechanism.
 * The data structure for subscribers includes a hashtable, each entry is for one instances.
 * Each entry includes a reference to a SubscriberList.  A SubscriberList is a list of requests for one
 * WBEM instance (CIMObject or CIMOPath).  An entry in the SubscriberList is a request.  It can be a single-instance or
 * class subscriber.  In addition we store the count of class indications (Class registrations)
 */
public class IndicationManager implements ICimomClusterStateChange {
    /**
     * Created lazily by getInstance and cleared by deinit, so the first getInstance after deinit
     * returns a new manager that needs init before use.
     */
    private static IndicationManager _instance = null;
    // list of objects with subscribers
    private Hashtable subscriberTable = null;
    /*
     * Class Subscriber Table - for keeping refcount of class registrations.
     */
    private Vector classSubscriberTable = new Vector(5);
    // list lock
    private ReaderWriterLock subscriberLock = null;
    private ReaderWriterLock classSubscriberLock = null;
    private IndicationQueueProcessor queueProcessor = null;
    /**
     * Starts at 0, so a first report of state 1 does not trigger a refresh; only 1 right after 2
     * does.
     */
    private int lastClusterState = 0;
    // last reported state of each cluster
    private Hashtable clusterStates = new Hashtable();

    /**
     * Private constructor method used to initialize the Indication Manager
     */
    private IndicationManager() {
    }

    /**
     * Get a single instance to the IndicationManager class.
     *
     * @return an IndicationManager instance
     */
    public static IndicationManager getInstance() {
        if (null == _instance) {
            _instance = new IndicationManager();
        }
        return _instance;
    }

    /**
     * Called by CimomClusterManager once init has registered this manager. Subscriptions for the
     * cluster are set up again when it reports connected, or back on right after off; every other
     * transition only records the state.
     */
    public void stateChange(ICimomCluster cluster, int state) {
        
        // save old state
        Integer savedState = (Integer)clusterStates.get(cluster);
        int preState = (null == savedState) ? 0 : savedState.intValue();
        
        // if connected (3) or if back on (1) after off (2), refresh observers
        if (3 == state ||
            (1 == state &&
             2 == preState)) {
            refreshCluster(cluster);
        }
        
        // save new state
        clusterStates.put(cluster, new Integer(state));
        lastClusterState = state;
    }
    
    /**
     * Initialized the table used to keep track of subscribers and the thread
     * used to process indication notifications
     */
    public void init() {
        // Tables and locks are built here and nulled by deinit. addSubscribers, handleIndication
        // and refreshCluster use the locks directly, so init must run before any of them.
        subscriberTable = new Hashtable(5);
        subscriberLock = new ReaderWriterLock();

        classSubscriberLock = new ReaderWriterLock();

        // The processor gets its queue and manager reference before start, so run never sees them
        // unset on its first pass.
        queueProcessor = IndicationQueueProcessor.getInstance();
        queueProcessor.init(this);

        // Start the queue change listener thread
        if (!queueProcessor.isAlive()) {
            // getInstance returns the same thread until its deinit, and a Java thread can be
            // started only once, so a repeated init must not start it again.
            queueProcessor.start();
        }

        // listen for changes to cimom cluster state
        CimomClusterManager.getInstance().registerCimomClusterStateListener(this);
    }

    /**
     * Uninitialize the Manager
     */
    public void unInitialize() {
        deinit();
    }

    /**
     * Deinitializes the Indication Manager
     */
    public void deinit() {
        // The queue thread is stopped and joined first, so no indication is being handled while
        // the tables below are torn down.
        if (null != queueProcessor) {
            queueProcessor.deinit();
            queueProcessor = null;
        }

        if (null != subscriberTable) {
            Enumeration enumeration = subscriberTable.elements();
            while (enumeration.hasMoreElements()) {
                SubscriberTableEntry tEntry = (SubscriberTableEntry)enumeration.nextElement();
                tEntry.instanceName = null;
                tEntry.subscriberList = null;
            }
            subscriberTable.clear();
        }

        // classSubscriberTable is only emptied, not nulled, because init does not recreate it;
        // subscriberTable and the locks are nulled here and rebuilt by the next init.
        if (null != classSubscriberTable) {
            int i, size;
            size = classSubscriberTable.size();
            for (i = 0; i < size; i++) {
                ClassSubscriberTableEntry csTableEntry = (ClassSubscriberTableEntry)classSubscriberTable.get(i);
                csTableEntry.request = null;
                csTableEntry.refCount = 0;
            }
            classSubscriberTable.clear();
        }

        subscriberTable = null;
        subscriberLock = null;
        classSubscriberLock = null;
        // After this, getInstance builds a new manager; a caller still holding this one sees null
        // locks, on which removeSubscribers returns false.
        _instance = null;
    }

    /**
     * Register the indication subscription requests arrays.
     *
     * @param objs      The instance names, one for each observer.
     * @param observers An array of subscription requests.
     * @see com.emc.navisphere.commapi.cimapi.CIMObserverProperty
     */
    public boolean subscribe(INaviInstanceName[] objs, CIMObserverProperty[] observers) {
        // objs and observers are parallel arrays: observers[i] is bound to objs[i], so observers
        // must be at least as long as objs. The whole observers array is then added, including
        // entries past objs.length with the names they already carry.
        for (int i = 0; i < objs.length; i++) {
            INaviInstanceName objName = (INaviInstanceName)objs[i];
            CIMObserverProperty observer = (CIMObserverProperty)observers[i];
            observer.setInstanceName(objName);
        }
        return addSubscribers(observers);
    }

    /**
     * Register the indication subscription requests arrays.
     *
     * @param subscriberRequests An array of subscription requests.
     * @see com.emc.navisphere.commapi.cimapi.CIMObserverProperty
     */
    public boolean subscribe(CIMObserverProperty[] subscriberRequests) {
        return addSubscribers(subscriberRequests);
    }

    /**
     * Rejects a request with no instance name or with a subscriber type outside the accepted set,
     * returning false without touching the tables. The same five type values are checked in the
     * other subscribe and unsubscribe overloads and must be kept in step.
     */
    public boolean subscribe(SubscriberRequest request) {
        if (null == request.getInstanceName()) {
            return false;
        }
        // accept only the supported subscriber types
        if ((request.getSubscriberType() != 1) &&
                (request.getSubscriberType() != 5) &&
                (request.getSubscriberType() != 6) &&
                (request.getSubscriberType() != 2) &&
                (request.getSubscriberType() != 3)) {
            return false;
        }

        JNfxLog.DEBUG("Received subscribe request: " + request.toString(), "IndicationManager");
        return addSubscriber(request);
    }

    /**
     * Subscribe for CIM Indications.
     *
     * @param objName        An entry in the instance table.
     * @param subscriber     The object subscribing for the instance indication.
     *                       notification calls the observer notification notify() method.
     * @param subscriberType The subscriber type.
     * @param filter         Filter for this request.
     * @return true if the call succeeds, false otherwise
     */
    public boolean subscribe(INaviInstanceName objName,
                             INaviSubscriber subscriber,
                             int subscriberType, SubscriptionFilter filter) {
        // accept only the supported subscriber types
        if ((subscriberType != 1) &&
                (subscriberType != 5) &&
                (subscriberType != 6) &&
                (subscriberType != 2) &&
                (subscriberType != 3)) {
            return false;
        }
        // Only the type is checked here; the arguments are wrapped in a new SubscriberListEntry
        // and go through the same batch path as array requests.
        return addSubscriber(
                new SubscriberListEntry(objName,
                        subscriberType,
                        subscriber,
                        filter));

    }

    /**
     * Unsubscribe for CIM Indications.
     *
     * @param requests The subscription requests to remove.
     * @return true if the call succeeds, false otherwise
     */
    public boolean unsubscribe(SubscriberRequest[] requests) {
        // The array form skips the name and type checks done by the single-request overload.
        return removeSubscribers(requests);
    }

    /**
     * Unsubscribe for CIM Indications.
     *
     * @param request The subscription request to remove.
     * @return true if the call succeeds, false otherwise
     */
    public boolean unsubscribe(SubscriberRequest request) {
        if (null == request.getInstanceName()) {
            return false;
        }

        // accept only the supported subscriber types
        if ((request.getSubscriberType() != 1) &&
                (request.getSubscriberType() != 5) &&
                (request.getSubscriberType() != 6) &&
                (request.getSubscriberType() != 2) &&
                (request.getSubscriberType() != 3)) {
            return false;
        }

        JNfxLog.DEBUG("Received unsubscribe request: " + request.toString(), "IndicationManager");
        return removeSubscriber(request);
    }

    /**
     * Unsubscribe for CIM Indications.
     *
     * @param objName        An entry in the instance table.
     * @param subscriber     The object subscribing for the instance indication. notification calls the observer notification notify() method.
     * @param subscriberType The subscriber type.
     * @param filter         Filter for this request.
     * @return true if the call succeeds, false otherwise
     */
    public boolean unsubscribe(INaviInstanceName objName,
                               INaviSubscriber subscriber,
                               int subscriberType, SubscriptionFilter filter) {
        // accept only the supported subscriber types
        if ((subscriberType != 1) &&
                (subscriberType != 5) &&
                (subscriberType != 6) &&
                (subscriberType != 2) &&
                (subscriberType != 3)) {
            return false;
        }
        return removeSubscriber(
                new SubscriberListEntry(objName,
                        subscriberType,
                        subscriber,
                        filter));
    }

    /**
     * Process the indication and notifies the subscribers.
     *
     * @param indication The indication object.
     * @return true if the call succeeds.
     */
    public boolean processIndication(Indication indication) {
        // Called from the IndicationQueueProcessor thread for each queued indication.
        return handleIndication(indication);
    }

    /**
     * Wrapping a single request lets one path handle both single and batch subscriptions.
     */
    private boolean addSubscriber(SubscriberListEntry request) {
        SubscriberListEntry[] subList = new SubscriberListEntry[1];
        subList[0] = request;
        return addSubscribers(subList);
    }

    /**
     * All table changes happen under the subscriber write lock. Requests are keyed by the toString
     * of their instance name, so names with the same text share one entry and one SubscriberList.
     * Class subscribers are also counted in classSubscriberTable, whose lock is taken while
     * subscriberLock is held; no code nests these locks the other way, and that order must be
     * kept. A failure on one request is logged and the rest still proceed; the result is true
     * regardless.
     */
    private boolean addSubscribers(SubscriberListEntry[] requests) {
        subscriberLock.getWriteLock();
        
        // add all items to a list for registering on the observing agent
        ArrayList failedObserver_v = new ArrayList();
        for (int i=0; i<requests.length; i++) {
            SubscriberListEntry request = requests[i];
            if (request.isClassSubscriber()) {
                registerClassSubscriber(request);
            }

            try {
                String objName = request.getInstanceName().toString();
                SubscriberTableEntry tableEntry =
                        (SubscriberTableEntry) subscriberTable.get(objName);
                SubscriberList subscriberList;
                if (tableEntry == null) {
                    tableEntry = new SubscriberTableEntry(this);
                    subscriberList = new SubscriberList();
                    tableEntry.subscriberList = subscriberList;
                    tableEntry.instanceName = request.getInstanceName();
                    subscriberTable.put(objName, tableEntry);
                    JNfxLog.DEBUG("Adding request to new subscriber list: " + request.toString(), "IndicationManager");
                } else {
                    subscriberList = tableEntry.subscriberList;
                }
                // don't register yet - we'll do it in batch format at end
                SubscriberListEntry stale =
                    subscriberList.addSubscriber(request, true);
                // An entry returned by addSubscriber is not registered by the list itself; it is
                // collected and registered with the agent in one batch below.
                if (null != stale) {
                    failedObserver_v.add(stale);
                }
            }
            catch (Exception e) {
                JNfxLog.ERROR(e.getMessage() +
                        " Exception caught while adding an entry to the " +
                        "indication subscriber table for " +
                        String.valueOf(request.getInstanceName()),
                        "IndicationManager._addToSubscriberTable()");
            }
        }
        
        // Released before the network call so batch registration does not block indications or
        // other subscribers while it talks to the agent.
        subscriberLock.releaseWriteLock();

        // process all indications registration
        if (failedObserver_v.size() > 0) {
            SubscriberListEntry failed_a[] = new SubscriberListEntry[failedObserver_v.size()];
            failed_a = (SubscriberListEntry[])failedObserver_v.toArray(failed_a);
            BatchCIMAPI.registerNetworkObserver(failed_a);
        }
        
        return true;
    }

    private boolean removeSubscriber(SubscriberListEntry request) {
        SubscriberListEntry a_sl[] = new SubscriberListEntry[1];
        a_sl[0] = request;
        return removeSubscribers(a_sl);
    }

    /**
     * Returns false only when the manager is not initialized; otherwise true, even when no request
     * matched. Table entries are never dropped here, even when a list empties; only a remove
     * indication for a destroyed associated object takes an entry out of subscriberTable.
     */
    private boolean removeSubscribers(SubscriberListEntry[] requests) {
        boolean ret_v = false;

        // not initialized
        if (null == subscriberLock) {
            return ret_v;
        }

        subscriberLock.getWriteLock();

        // add all unregistered items here
        ArrayList staleList_v = new ArrayList();
        try {

        for (int i=0; i<requests.length; i++) {
            SubscriberListEntry request = requests[i];
            // check for class subscriber
            if (request.isClassSubscriber()) {
                deregisterClassSubscriber(request);
            }

            String objName = String.valueOf(request.getInstanceName());
            SubscriberTableEntry tableEntry =
            (SubscriberTableEntry) subscriberTable.get(objName);
            
            // Requests for names not in the table change nothing beyond class counting.
            if (null != tableEntry) {
                SubscriberListEntry stalePrecedingEntry =
                        tableEntry.subscriberList.removeSubscriber(request, true);
                if (null != stalePrecedingEntry) {
                    staleList_v.add(stalePrecedingEntry);
                }
            }
        }

        } finally {
        subscriberLock.releaseWriteLock();
        }
        
        // process all indications unregistrations
        if (staleList_v.size() > 0) {
            // Deregistration with the agent also runs after the lock is released, as registration
            // does in addSubscribers.
            SubscriberListEntry oldReq_a[] = new SubscriberListEntry[staleList_v.size()];
            oldReq_a = (SubscriberListEntry[])staleList_v.toArray(oldReq_a);
            BatchCIMAPI.deregisterNetworkObserver(oldReq_a);
        }
        return true;
    }

    // Add ClassName to the ClassSubscriber Table
    private boolean registerClassSubscriber(SubscriberListEntry request) {
        // Reference-counts class subscriptions so the agent sees one registration per equivalent
        // class request. Example: two equivalent requests give refCount 2 and a single
        // registerNetworkObserver call, made for the first. If that call throws, the new entry
        // stays in the table with refCount 1 and false is returned; addSubscribers ignores the
        // result.
        boolean ret_v = true;
        int index;

        try {
            classSubscriberLock.getWriteLock();
            index = findClassSubscriber(request);
            if (index != -1) {
                ((ClassSubscriberTableEntry)classSubscriberTable.get(index)).refCount++;
            } else {
                ClassSubscriberTableEntry newEntry =
                        new ClassSubscriberTableEntry(this, request);
                // Add the new entry at the tail. This ensures that the existing
                // entries KEEP their indices
                classSubscriberTable.add(newEntry);
                CIMAPI.getInstance().registerNetworkObserver(request);
            }
        } catch (Exception e) {
            JNfxLog.ERROR(e.getMessage(), "IndicationManager._addToClassSubscriberTable");
            ret_v = false;
        } finally {
            classSubscriberLock.releaseWriteLock();
        }

        return ret_v;
    }

    // Remove ClassName from the ClassSubscriber Table
    private boolean deregisterClassSubscriber(SubscriberListEntry request) {
        // Decrements the matching entry; only when the count reaches zero is it removed and
        // deregistered with the agent, using the stored request from the first registration rather
        // than the caller's. Continuing the example: refCount 2 drops to 1 with no agent call,
        // then to 0, which removes and deregisters. Unmatched requests change nothing, and the
        // result is always true.
        int index;
        try {
            classSubscriberLock.getWriteLock();
            if ((index = findClassSubscriber(request)) != -1) {
                ClassSubscriberTableEntry csTableEntry =
                        (ClassSubscriberTableEntry) classSubscriberTable.get(index);

                --csTableEntry.refCount;
                if (csTableEntry.refCount <= 0) {
                    SubscriberListEntry oldFilter = csTableEntry.request;
                    csTableEntry.request = null;
                    classSubscriberTable.remove(index);

                    CIMAPI.getInstance().deregisterNetworkObserver(oldFilter);
                }
            }
        } catch (Exception e) {
            JNfxLog.ERROR(e.getMessage(), "IndicationManager._removeFromClassSubscriberTable");
        }

        classSubscriberLock.releaseWriteLock();
        return true;
    }

    /**
     * True when an entry equivalent under equalsClassSubscriber is in the class table.
     */
    public boolean IsClassRegistered(SubscriberListEntry request) {
        if (null == classSubscriberLock) {
            return false;
        }
        int index;
        classSubscriberLock.getWriteLock();
        try {
            index = findClassSubscriber(request);
        } finally {
            classSubscriberLock.releaseWriteLock();
        }
        if (index != -1) {
            return true;
        }
        else {
            return false;
        }
    }

    // helper function to find a class subscriber
    private int findClassSubscriber(SubscriberListEntry request) {
        // Linear scan returning the index of the first equivalent entry, or -1. The index is valid
        // only while classSubscriberLock is held, since a removal shifts later entries down.
        for (int i=0, size=classSubscriberTable.size(); i<size; i++) {
            if (request.equalsClassSubscriber(((ClassSubscriberTableEntry)classSubscriberTable.get(i)).request)) {
                return i;
            }
        }
        return -1;
    }

    // Handle an indication - find the list of observers and notify them of
    // the indication
    private boolean handleIndication(Indication notifier) {
        // Runs on the queue thread. Under the write lock it updates ObjectPool according to the
        // indication type, finds the subscribers of the pooled object, snapshots their list and
        // may drop a removed associated object's entry; subscribers are notified only after the
        // lock is released.
        boolean ret_v = true;
        if (null == notifier) {
            JNfxLog.ERROR("Received null indication object", "IndicationManager");
        }
        subscriberLock.getWriteLock();

        SubscriberList subscriberList = null;
        String objName = null;
        Indication updatedNotifier = null;

        try {
            JNfxLog.DEBUG("Received indication", "IndicationManager");
            JNfxLog.DEBUG(notifier.toString(), "IndicationManager");
            INaviObject cimObject = null;
            INaviObject associatedObject = null;
            boolean associatedObjCreated = false;
            boolean associatedObjDestroyed = false;
            boolean associatedObjectRemoved = false;

            associatedObjCreated = notifier.isAssociatedObjectCreated();
            associatedObjDestroyed = notifier.isAssociatedObjectDestroyed();

            // Make a POOL call
            ObjectPool objectPool = ObjectPool.getInstance();
            // change indication
            if (1 ==
                    notifier.getIndicationType()) {
                try {
                    cimObject = (INaviObject)
                            objectPool.addObject(notifier.getObject());
                }
                catch (Exception e) {
                    JNfxLog.ERROR(
                            "Error while processing change indication: " +
                            e.getMessage(), "IndicationManager");
                }
            }
            // addition or enter indication
            if ((2 ==
                    notifier.getIndicationType()) ||
                    (5 ==
                            notifier.getIndicationType())) {
                try {
                    cimObject = (INaviObject)
                            objectPool.addObject(notifier.getObject(), false);
                    associatedObject = (INaviObject)
                            objectPool.addObject(notifier.getAssociatedObject(),
                                    associatedObjCreated);
                }
                catch (Exception e) {
                    JNfxLog.ERROR(
                            "Error while processing addition/enter indication: " +
                            e.getMessage(), "IndicationManager");
                }
            }

            // remove indication
            if (3 ==
                    notifier.getIndicationType()) {
                try {
                    cimObject = (INaviObject)
                            objectPool.addObject(notifier.getObject());

                    INaviObject removedAssociatedObject =
                            (INaviObject)objectPool.removeObject(
                                    notifier.getAssociatedObject(),
                                    associatedObjDestroyed);
                    // The pool may return null for the associated object; the one carried by the
                    // indication is used instead, so notification still has it.
                    if (removedAssociatedObject != null) {
                        associatedObject = removedAssociatedObject;

                    }
                    else {
                        associatedObject = notifier.getAssociatedObject();
                    }
                    // Only a remove indication whose associated object was destroyed marks that
                    // object for removal from subscriberTable below.
                    if (notifier.isAssociatedObjectDestroyed()) {
                        associatedObjectRemoved = true;
                    }
                }
                catch (Exception e) {
                    JNfxLog.ERROR("Error while processing remove indication: " +
                            e.getMessage(), "IndicationManager");
                }
            }

            // leave indication
            if (6 == notifier.getIndicationType()) {
                try {
                    // Add to the Object Pool and again notify the Registered Observers
                    cimObject = (INaviObject)objectPool.addObject(notifier.getObject());

                    // Add Associated Object to the Object Pool. Please note, the object pool
                    // might detect and replace the Associated Object if it exists in the cache
                    associatedObject = (INaviObject)objectPool.addObject(notifier.getAssociatedObject());
                    if (null == associatedObject) {
                        associatedObject = notifier.getAssociatedObject();
                    }
                }
                catch (Exception e) {
                    JNfxLog.ERROR("Error while processing leave indication: " +
                            e.getMessage(), "IndicationManager");
                }
            }

            // A pool failure in any branch above, or an indication type none of them handles,
            // leaves cimObject null; no one is notified and the result stays true.
            if (null != cimObject) {
                try {
                    objName = cimObject.getInstanceName().toString();
                    SubscriberTableEntry tableEntry =
                    (SubscriberTableEntry) subscriberTable.get(objName);
                    if (tableEntry == null) {
                        JNfxLog.ERROR("The table entry is null for the indication object: " + objName, "IndicationManager");
                    }
                    // Cloned under the lock so notification, done after release, works on a
                    // snapshot unaffected by concurrent subscribe or unsubscribe.
                    subscriberList = (null == tableEntry) ? null :
                            (SubscriberList) tableEntry.subscriberList.clone();
                    updatedNotifier = new Indication(
                            cimObject.getInstanceName(),
                            cimObject,
                            notifier.getIndicationType(),
                            notifier.getChangedProperties(),
                            notifier.getAssociatedClassName(),
                            associatedObject,
                            associatedObjCreated,
                            associatedObjDestroyed);
                    // The snapshot is taken before this removal, so subscribers of the observed
                    // object still receive this indication.
                    if (associatedObjectRemoved) {
                        String removedName = associatedObject.getInstanceName().toString();
                        tableEntry = (SubscriberTableEntry)
                                subscriberTable.remove(removedName);
                        if (tableEntry != null) {
                            tableEntry.subscriberList.deregisterAllSubscribers();
                        }
                        JNfxLog.DEBUG("Object removed from the subscriber table: " + removedName, "IndicationManager");
                    }
                    notifier = null;
                }
                catch (Exception e) {
                    JNfxLog.ERROR(
                            "Error while processing indication in object pool: " +
                            e.getMessage(), "IndicationManager");
                }
            } else {
                JNfxLog.ERROR("Could not find the observed object in the pool", "IndicationManager");
            }
        }
        catch (Exception e) {
            JNfxLog.ERROR("Could not process notification: " + e.getMessage(), "IndicationManager");

            ret_v = false;
        }

        subscriberLock.releaseWriteLock();

        // Notify Observers outside of subscriberLock protected block
        if (ret_v == true && null != subscriberList) {
            // Reached only when lookup and clone succeeded; an exception from a subscriber is
            // logged and turns the result false.
            try {
                if (null != subscriberList) {
                    subscriberList.notify(updatedNotifier);
                } else {
                    JNfxLog.ERROR("Observed object in the pool does not have any observers", "IndicationManager");
                }
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception thrown while notifying subscribers.  Object = " +
                        objName + " Indication = " + String.valueOf(updatedNotifier),
                        "IndicationManager");
                ret_v = false;
            }
        }

        return ret_v;
    }

    /**
     * Sets up again everything tied to one cluster: per-instance subscriber lists under the
     * subscriber lock, then cached pool properties, then class registrations. The subscriber lock
     * is released before classSubscriberLock is taken, so the two are never held together here.
     */
    private void refreshCluster(ICimomCluster cluster) {
        
        // lock writing the list until we're done
        subscriberLock.getWriteLock();
        
        // get a list of all the unique subscriber list objects
        Vector subscriberList_v = new Vector();
        // Lists are gathered first and refreshed afterwards; a failure on one entry is logged and
        // the others continue.
        Enumeration objs = subscriberTable.keys();
        while (objs.hasMoreElements()) {
            String name = null;
            try {
                name = (String)objs.nextElement();
                SubscriberTableEntry entry = 
                    (SubscriberTableEntry)subscriberTable.get(name);
                if (cluster.equals(entry.instanceName.getCimomCluster())) {
                    subscriberList_v.add(entry.subscriberList);
                }
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception occurred while obtaining subscribers for " + name, "IndicationManager");
            }
        }
        
        // now process each individually
        for (int i=0; i<subscriberList_v.size(); i++) {
            SubscriberList subList = null;
            try {
                subList = (SubscriberList)subscriberList_v.get(i);
                subList.refreshSubscribers();
            }
            catch (Exception e) {
                JNfxLog.ERROR(
                        "Exception occurred while " +
                        "re-registering observer for " + subList.toString(),
                        "IndicationManager");
            }
        }
        
        // release lock above -- no longer need to lock the subscriberTable
        subscriberLock.releaseWriteLock();

        // for any cached objects, update them from the cimom
        ObjectPool.getInstance().refreshProperties(cluster, true);

        // Handle list of registered classes as well...
        reregisterClassSubscribers(cluster);
    }

    // helper function to re-add registrations to the current agent cim classsubscribers
    private void reregisterClassSubscribers(ICimomCluster cluster) {
        // Registers every class entry of this cluster with the agent again without changing
        // refCount. An exception ends the pass, leaving the entries after it unregistered for this
        // refresh.
        classSubscriberLock.getWriteLock();
        try {
            int size = classSubscriberTable.size();
            for (int i = 0; i < size; i++) {

                // only process registrations for this cluster
                ClassSubscriberTableEntry entry =
                        (ClassSubscriberTableEntry)classSubscriberTable.get(i);
                if (cluster.equals(entry.request.getInstanceName().getCimomCluster())) {
                    CIMAPI.getInstance().registerNetworkObserver(entry.request);
                }
            }
        } catch (Exception e) {
            JNfxLog.ERROR(
                "Error reregistering class subscribers " + e.getMessage(),
                "IndicationManager.reregisterObservers");
        }
        
        classSubscriberLock.releaseWriteLock();
    }

    /**
     * Writes every subscribed instance and its subscribers to the NaviIndicationLog logger and
     * puts the log file path on the debug dialog. Does nothing before init or after deinit, when
     * subscriberTable is null.
     */
    public void dumpIndications() {
        if (null != subscriberTable) {

            StringBuffer s = new StringBuffer(500);
            s.append("\n\n\n>>>>>>>>>>>>Start of Indication Subscriptions dump >>>>>>>>>>>>>\n\n");
            s.append("Summary:\n\n");

            s.append("Number of Observable objects :");
            s.append(subscriberTable.size());
            s.append("\n\n");

            INaviInstanceName objName = null;
            SubscriberList subscriberList = null;
            s.append("\n\n");
            Enumeration enumeration = subscriberTable.elements();
            while (enumeration.hasMoreElements()) {
                SubscriberTableEntry tEntry = (SubscriberTableEntry)enumeration.nextElement();

                s.append("ClassName = ");
                objName = tEntry.instanceName;
                s.append(objName.getClassName());
                s.append("     Object = ");
                s.append(objName.toString());
                s.append("\n");
                s.append("\nSubscribers:\n");

                subscriberList = tEntry.subscriberList;
                Iterator subscribers = subscriberList.getSubScriberEntries();
                while (subscribers.hasNext()) {
                    SubscriberListEntry entry = (SubscriberListEntry)subscribers.next();
                    s.append(entry.toString());
                    s.append("\n");
                }

                s.append("\n--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------\n\n");
            }

            s.append("\n>>>>>>>>>>>>>End of Indication Subscriptions dump >>>>>>>>>>>>>>>\n");
            ICoreLogger logger = CoreLogManager.getInstance().getCoreLogger("NaviIndicationLog");
            logger.log(CoreLevel.INFO, s.toString());
            String fileSeperator = System.getProperty("file.separator");
            String fileName = CoreLogManager.getInstance().getLogFileDir() + logger.getName() + ".log";
            CIMDebugDialog dialog = CIMDebugDialog.getInstance();
            String msg = "Indication Subscription Log be found at " + fileName;
            dialog.addData(msg);
        }
    }
}
