/*
 * Keeps a registry of which subscribers listen for indications on which object, registers and
 * deregisters those listeners with the network through CIMAPI and BatchCIMAPI, and delivers
 * incoming indications to them. Subscriptions go into a per-object table keyed by the instance
 * name's string form, and class subscriptions are also reference-counted in a separate vector;
 * each structure has its own ReaderWriterLock. startup must run first, because _init creates the
 * tables and locks that every other path uses. Indications enter through processIndication, are
 * resolved against the ObjectPool, rebuilt from pooled objects and sent to a cloned subscriber
 * list once the lock is released. A cluster entering FAILOVER, or returning to GOOD after BAD,
 * refreshes every subscription for that cluster.
 */
package com.emc.navisphere.commapi.services.indicationManager;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDMStateChangeListener;
import com.emc.navisphere.commapi.cimapi.BatchCIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMDebugDialog;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviSubscriber;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.cimomManager.ICimomClusterStateChange;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.ReaderWriterLock;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxClusterScope.ClusterState;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class IndicationManager implements ICimomClusterStateChange, IFxService {

	public static final String INDICATION_MGR_SERVICE_NAME = "IndicationManagerService";
	/**
	 * File name for the subscription dump; it is appended to the log directory, and each dump adds
	 * to the end of an existing file.
	 */
	private static final String INDICATION_LOG_FILE = "OdinIndicationLog.log";
	// keep track of obj that are observable
	private Hashtable<String, SubscriberTableEntry> _subscriberTable = null;
	/**
	 * One entry per distinct class subscription, matched with equalsClassSubscriber; each entry
	 * carries a count of the equal subscriptions sharing its network registration.
	 */
	private Vector<ClassSubscriberTableEntry> _classSubscriberTable = new Vector<ClassSubscriberTableEntry>(5);
	
	// lock to synchronize access to the subscriber table
	private ReaderWriterLock _subscriberTableLock = null;
	/**
	 * Guards the class table. When both locks are held, the subscriber-table lock is always taken
	 * first, as in _addToSubscriberTable and _removeFromSubscriberTable.
	 */
	private ReaderWriterLock _classSubscriberTableLock = null;

	// handle to the indication processing queue manager
	private IndicationQueueProcessor _indicationQueueProcessor = null;
	
	/**
	 * Last state reported for each cluster; stateChange compares against it to detect a BAD to
	 * GOOD recovery.
	 */
	private Hashtable<ICimomCluster, ClusterState> _clusterStates = new Hashtable<ICimomCluster, ClusterState>();

	/**
	 * Created and registered in _init and deregistered in _deinit; it is constructed with this
	 * manager as its target.
	 */
	private NaviDMStateChangeListener _dmListener = null;
    
	/**
	 * The service manager and dependent-service map are not used; startup only runs _init.
	 */
	public void startup(IFxServiceManager serviceManager, Map<String, String> dependentServices)
	{
		JNfxLog.DEBUG("creating new instance", "IndicationManager" );
		_init();
	}

	@Override
	public void shutDown()
	{
		_unInitialize();
	}

	public String getName()
	{
		return INDICATION_MGR_SERVICE_NAME;
	}

	/**
	 * Looks the running service up by name rather than holding a static instance. When the service
	 * is not registered the result is null; the error is logged and the stack is printed to
	 * standard output, and callers must handle the null themselves.
	 */
	public static IndicationManager getInstance()
	{
        IndicationManager indMgr = (IndicationManager)FxServiceFactory.getService(INDICATION_MGR_SERVICE_NAME);
        if (null == indMgr) {
            FxCoreLogManager.getCoreLogger(IndicationManager.class.getName()) .log(
                FxCoreLevel.ERROR,
                "Service manager instance is null, not able to get the "
                + "IndicationManager instance in getInstance() method");
            System.out.println(Arrays.toString(Thread.currentThread().getStackTrace()));
        }
        return indMgr;
	}

	
	/**
	 * Re-registration runs on any FAILOVER, or on GOOD when the previous state was BAD. Example:
	 * GOOD reported first (no previous state) does nothing; BAD then GOOD re-registers; GOOD then
	 * GOOD does nothing. The new state is stored afterwards so the next call compares against it.
	 */
	@Override
	public void stateChange(ICimomCluster cluster, ClusterState state)
	{
		ClusterState prevState = _clusterStates.get(cluster);
		
		if(ClusterState.FAILOVER == state ||
		   (ClusterState.GOOD == state && ClusterState.BAD == prevState))
		{
			
			_reRegisterIndications(cluster);
		}
		_clusterStates.put(cluster, state);
	}
	
	/**
	 * The table and both locks are created before the queue processor and the listener are given
	 * this manager, so they are in place by the time either can reach it.
	 */
	protected void _init()
	{
		// create the subscriber table
		_subscriberTable = new Hashtable<String, SubscriberTableEntry>(5);

		// create the reader writer lock
		_subscriberTableLock = new ReaderWriterLock();
		_classSubscriberTableLock = new ReaderWriterLock();

		_indicationQueueProcessor = IndicationQueueProcessor.getInstance(); 
		_indicationQueueProcessor.init(this);    
		// The queue processor is shared through getInstance and runs as a thread; starting a
		// thread that is already running throws, so it is only started when not alive.
		if (!_indicationQueueProcessor.isAlive())
		{
			_indicationQueueProcessor.start();
		}        
		_dmListener = new NaviDMStateChangeListener(this);
		_dmListener.registerStateChangeListener();

	}

	protected void _unInitialize()
	{
		_deinit();
	}
	
	/**
	 * Tears down in reverse of _init. Afterwards the locks are null, which
	 * _removeFromSubscriberTable and IsClassRegistered check for and answer with false.
	 */
	protected void _deinit()
	{
		_dmListener.deregisterStateChangeListener();
		_dmListener = null;
		
		if ( null != _indicationQueueProcessor )
		{
			_indicationQueueProcessor.unInitialize();
			_indicationQueueProcessor = null;
		}

		if ( null != _subscriberTable)
		{
			// release all the subscribers for all the objects
			Enumeration eSubscribers = _subscriberTable.elements();
			while ( eSubscribers.hasMoreElements()) {

				
				SubscriberTableEntry subscriberTableEntry = (SubscriberTableEntry)eSubscribers.nextElement();
				subscriberTableEntry.instanceName = null;
				subscriberTableEntry.subscriberList = null;				
			}
			_subscriberTable.clear();
		}

		if ( null != _classSubscriberTable)
		{
			// Entries are emptied before the vector is cleared: the request reference is dropped
			// and the count zeroed.
			int cntClasses = _classSubscriberTable.size();
			for ( int i = 0; i < cntClasses; i++ ) {
				ClassSubscriberTableEntry subscriberTableEntry = _classSubscriberTable.get(i);
				subscriberTableEntry.request = null;
				subscriberTableEntry.refCount = 0;
			}
			_classSubscriberTable.clear();
		}

		_subscriberTable = null;
		_subscriberTableLock = null;
		_classSubscriberTableLock = null;
	}

	/**
	 * Parallel arrays: instanceNames[i] is stamped onto observerProperties[i], so
	 * observerProperties must be at least as long as instanceNames. The properties are then added
	 * as subscriber entries in one batch.
	 */
	public boolean subscribe( INaviInstanceName[] instanceNames, CIMObserverProperty[] observerProperties)
	{
		for ( int i = 0; i < instanceNames.length; i++ ) {
			INaviInstanceName instanceName = instanceNames[i];
			observerProperties[i].setInstanceName(instanceName);	
		}
		return _addToSubscriberTable( observerProperties );
	}

	public boolean subscribe( CIMObserverProperty[] observerProperties)
	{
		return _addToSubscriberTable( observerProperties );
	}

	/**
	 * A request without an instance name is refused. Only subscriber types 1, 2, 3, 5 and 6 are
	 * accepted; any other value, such as 0 or 4, returns false without touching the tables.
	 */
	public boolean subscribe( SubscriberRequest request )
	{
		if ( null == request.getInstanceName()) {
			return false;
		}
		if (1 == request.getSubscriberType() ||
			2 == request.getSubscriberType() ||
			3 == request.getSubscriberType() ||
			5 == request.getSubscriberType() ||
			6 == request.getSubscriberType())
			{
			JNfxLog.DEBUG("Received subscribe request: " + request.toString(), "IndicationManager");
			return _addToSubscriberTable( request );
		} else {
			return false;
		}
	}
		
	/**
	 * Same type check as the request form; accepted arguments are wrapped in a new
	 * SubscriberListEntry and added as a one-element batch.
	 */
	public boolean subscribe( INaviInstanceName instanceName,
							  INaviSubscriber subscriber, 
							  int subscriberType, SubscriptionFilter filter)
	{
		if (1 == subscriberType ||
				2 == subscriberType ||
				3 == subscriberType ||
				5 == subscriberType ||
				6 == subscriberType)
		{
			return _addToSubscriberTable(
					 new SubscriberListEntry( instanceName,
									  subscriberType,
									  subscriber, filter));
		} else {
			return false;
		}
	}

	/**
	 * The array form passes straight through without the null-name and type checks done by the
	 * single-request form.
	 */
	public boolean unsubscribe( SubscriberRequest subRequests[])
	{
		return _removeFromSubscriberTable(subRequests);
	}
	/**
	 * Mirrors subscribe(SubscriberRequest): null instance name or a type outside 1, 2, 3, 5 and 6
	 * returns false.
	 */
	public boolean unsubscribe( SubscriberRequest subRequest )
	{
		if ( null == subRequest.getInstanceName()) {
			return false;
		}
		if (1 == subRequest.getSubscriberType() ||
				2 == subRequest.getSubscriberType() ||
				3 == subRequest.getSubscriberType() ||
				5 == subRequest.getSubscriberType() ||
				6 == subRequest.getSubscriberType())
		{
			JNfxLog.DEBUG("Received unsubscribe request: " + subRequest.toString(), "IndicationManager");
			return _removeFromSubscriberTable( subRequest );
		} else {
			return false;
		}
	}
	
	public boolean unsubscribe( INaviInstanceName instanceName,
								INaviSubscriber subscriber, 
								int subscriberType, SubscriptionFilter filter)
	{
		if (1 == subscriberType ||
				2 == subscriberType ||
				3 == subscriberType ||
				5 == subscriberType ||
				6 == subscriberType)
		{
			return _removeFromSubscriberTable(
					new SubscriberListEntry( instanceName,
											 subscriberType,
											 subscriber, filter));
		} else {
			return false;
		}
	}

	/**
	 * Returns false only when processing or delivering the indication threw past the inner
	 * handlers.
	 */
	public boolean processIndication( Indication indication)
	{
		return _notify(indication);
	}

	// helper function - add a subscriber to the subscriber table
	private boolean _addToSubscriberTable( SubscriberListEntry entry)
	{
		// Wraps the single entry so both add paths share the batch logic and the single network
		// call.
		SubscriberListEntry[] entries = new SubscriberListEntry[1];
		entries[0] = entry;
		return _addToSubscriberTable(entries);
	}
	
    // helper function - add a subscriber to the subscriber table
    private boolean _addToSubscriberTable( SubscriberListEntry entries[] ) {
        // Adds entries under the write lock. Each entry goes to the list for its instance name's
        // string key, creating the table entry on first use. addSubscriber returns a request when
        // a network registration is still needed; these are collected and registered in one batch
        // after the lock is released, so the network call is not made while holding it.
        SubscriberList subscriberList = null;
        
        // Get a write lock on the table
        // TODO: Currently we only have 1 lock for the subscriber table, might need
        // to change that if there is too much contention
        SubscriberTableEntry subscriberTableEntry = null;
        _subscriberTableLock.getWriteLock();

        ArrayList arrlist = new ArrayList();
        for (int i = 0; i < entries.length; i++) {
            SubscriberListEntry entry = entries[i];
            // Class subscribers are also counted in the class table, which registers the first of
            // its kind with CIMAPI at once; the result is not checked and the entry still goes
            // into the per-object table.
            if (entry.isClassSubscriber())  {
                _addToClassSubscriberTable(entry);
            }
            try {

                // is this the first subscriber?
                String objectName = entry.getInstanceName().toString();
                subscriberTableEntry = _subscriberTable.get(objectName);

                if ( null == subscriberTableEntry ) {
                    // Add to the subscriber table to see if 
                    // we need to add to the network subscriber
                    subscriberTableEntry = new SubscriberTableEntry();

                    subscriberList = new SubscriberList();
                    subscriberTableEntry.subscriberList = subscriberList;
                    subscriberTableEntry.instanceName = entry.getInstanceName();
                    _subscriberTable.put(objectName, subscriberTableEntry);

                    JNfxLog.DEBUG("Adding request to new subscriber list: " + entry.toString(), "IndicationManager");
                } else {
                    subscriberList = subscriberTableEntry.subscriberList;
                }
                // Non-null only when this subscriber needs its own network registration; otherwise
                // the existing registration covers it.
                SubscriberListEntry request = subscriberList.addSubscriber(entry, true);
                if (request != null) {
                    arrlist.add(request);
                }
            } catch ( Exception excp ) {
                // TODO: decide whether we want to handle this here 
                // or throw it to the upper layers
                JNfxLog.ERROR(excp.getMessage() + 
                               " Exception caught while adding an entry to the indication subscriber table for " + 
                               String.valueOf(entry.getInstanceName()), "IndicationManager._addToSubscriberTable()" );
            }
        }

        // Release the lock now
        _subscriberTableLock.releaseWriteLock();

        // Example: three entries for one new object where only the first addSubscriber call
        // returns a request give a one-element batch.
        if (arrlist.size() > 0) {
            BatchCIMAPI.registerNetworkObserver((SubscriberListEntry[]) arrlist
                    .toArray(new SubscriberListEntry[arrlist.size()]));
        }
        // Returns true even if some entries failed and were only logged.
        return true;
    }
    

   // helper function - remove a subscriber from the subscriber table
	private boolean _removeFromSubscriberTable( SubscriberListEntry entry )
	{
		SubscriberListEntry[] entries = new SubscriberListEntry[1];
		entries[0] = entry;
		return _removeFromSubscriberTable(entries);
	}
	
    // helper function - remove a subscriber from the subscriber table
    private boolean _removeFromSubscriberTable(SubscriberListEntry entries[]) {
        // the manager may already be shut down
        if (null == _subscriberTableLock) {
            // The lock is nulled in _deinit, so a null lock means the manager has been shut down
            // and nothing can be removed.
            return false;
        }
        _subscriberTableLock.getWriteLock();

        SubscriberTableEntry subscriberTableEntry = null;
        ArrayList arrlist = new ArrayList();
        try {

        for (int i = 0; i < entries.length; i++) {
            SubscriberListEntry entry = entries[i];
            if (entry.isClassSubscriber()) {
                _removeFromClassSubscriberTable(entry);
            }
            // String.valueOf yields the key "null" for a missing instance name instead of
            // throwing, so such an entry simply finds no table entry.
            String objectName = String.valueOf(entry.getInstanceName());
            subscriberTableEntry = _subscriberTable.get(objectName);

            // An object with no table entry has nothing to remove and is skipped.
            if (null != subscriberTableEntry) {
                // remove the subscriber from the
                // subscriber list
                // The returned request, if any, has to be deregistered from the network
                SubscriberListEntry request = subscriberTableEntry.subscriberList.removeSubscriber(entry, true);
                if (request != null) {
                    arrlist.add(request);
                }
            }
        }
        
        } finally {
        // Unlock the table
        _subscriberTableLock.releaseWriteLock();
        }

        // Deregistration is batched and made after the lock is released, like registration in
        // _addToSubscriberTable.
        if (arrlist.size() > 0) {
            BatchCIMAPI.deregisterNetworkObserver((SubscriberListEntry[]) arrlist.toArray(new SubscriberListEntry[arrlist.size()]));
        }
        return true;
    }

   /**
    * The first subscription for a class adds an entry with count 1 and registers it with the
    * network; each equal later one only increments the count. Example: two subscribers with equal
    * class subscriptions give one network registration and a count of 2. Returns false when any
    * step throws; _addToSubscriberTable ignores the result.
    */
   private boolean _addToClassSubscriberTable(SubscriberListEntry request) {
        boolean requestQueued = true;

        try {
            ClassSubscriberTableEntry entry = null;
            // Lock the table, because the request will be
            // changed by other threads
            _classSubscriberTableLock.getWriteLock();

            // is this the first subscriber for the class?
            int classEntryIndex = _getClassSubscriberIndex(request);
            if (classEntryIndex != -1) {
                entry = _classSubscriberTable.get(classEntryIndex);
                entry.refCount++;
            } else {

                // Add to the network subscription list
                entry = new ClassSubscriberTableEntry(request);
                _classSubscriberTable.add(entry);
 
                CIMAPI.getInstance().registerNetworkObserver(request);
            }
        } catch (Exception e) {
            requestQueued = false;
            JNfxLog.ERROR(e.getMessage(), "IndicationManager._addToClassSubscriberTable");
        } finally {
            // Release the lock now
            _classSubscriberTableLock.releaseWriteLock();
        }

        return requestQueued;
    }
    

   /**
    * Decrements the matching entry's count; at zero or below the entry is removed and its stored
    * request, the one first registered rather than the one passed in, is deregistered. Example:
    * count 2 becomes 1 and stays registered; count 1 becomes 0 and is deregistered. No match does
    * nothing.
    */
   private boolean _removeFromClassSubscriberTable(SubscriberListEntry request) {

        try {
            _classSubscriberTableLock.getWriteLock();
            int classEntryIndex = _getClassSubscriberIndex(request);
            if (classEntryIndex != -1) {
                ClassSubscriberTableEntry entry = _classSubscriberTable.get(classEntryIndex);
                entry.refCount--;

                if (entry.refCount <= 0) {
                    // Delete the active request it self
                    SubscriberListEntry activeRequest = entry.request;
                    entry.request = null;
                    _classSubscriberTable.remove(classEntryIndex);

                    CIMAPI.getInstance().deregisterNetworkObserver(activeRequest);
                }
            }          
        } catch (Exception e) {
            JNfxLog.ERROR(e.getMessage(),
                          "IndicationManager._removeFromClassSubscriberTable");
        }

        _classSubscriberTableLock.releaseWriteLock();
        return true;
    }
  
    /**
     * Answers under the read lock; after shutdown the lock is null and the answer is false.
     */
    public boolean IsClassRegistered(SubscriberListEntry request) {
    	if (null == _classSubscriberTableLock) {
    		return false;
    	}
    	_classSubscriberTableLock.getReadLock();
    	try {
    		return _getClassSubscriberIndex(request) != -1;
    	} finally {
    		_classSubscriberTableLock.releaseReadLock();
    	}
    }
    
   /**
    * Linear scan with equalsClassSubscriber returning the first matching index, or -1 if none;
    * callers hold the class-table lock.
    */
   private int _getClassSubscriberIndex(SubscriberListEntry request) {

        Vector v = _classSubscriberTable;

        int numClasses = v.size();

        for (int i = 0; i < numClasses; i++) {
            ClassSubscriberTableEntry element = (ClassSubscriberTableEntry)v.get(i);
            if (request.equalsClassSubscriber(element.request)) {
                return i;
            }
        }

        return -1;
    }
    

    // process Indications from the network and deliver the Indication
    // to the subscribers
    private boolean _notify( Indication indication )
	{
		if ( null == indication )
		{
			JNfxLog.ERROR("Received null indication object", "IndicationManager");
		}

        // Get the write Lock since the subscriber table may be modified here
		_subscriberTableLock.getWriteLock();

		// The write lock taken above is needed because a destroyed associated object is removed
		// from the table below.
		INaviObject object, subObject;
		INaviObject indObject, indSubObject;

		object = subObject = null;
		indObject = indSubObject = null;
		String objectName = null;
		SubscriberList subscriberList = null;
		boolean stat = true;
		boolean deletePool = false;
		Indication modIndication = null;

		try {
			JNfxLog.DEBUG("Received indication", "IndicationManager");
            JNfxLog.DEBUG(indication.toString(), "IndicationManager");

			// Both flags are passed to the ObjectPool calls and copied into the rebuilt
			// indication.
			boolean fObjCreated = indication.isAssociatedObjectCreated();
			boolean fObjDeleted = indication.isAssociatedObjectDestroyed();


			ObjectPool objectPool = ObjectPool.getInstance();
			// The indication type decides how the main object and the associated object are
			// resolved in the pool. If resolving throws, the error is logged and object stays
			// null, which skips notification below.
			switch ( indication.getIndicationType() )
			{
				case 1: // change indication
					try {
						indObject = indication.getObject();
						// The pooled object returned here, not the one carried by the indication,
						// is what subscribers receive.
						object = objectPool.addObject(indObject);
					}
					catch ( Exception exp)
					{
						JNfxLog.ERROR("Error while processing change indication: " + exp.getMessage(), "IndicationManager");
					}
					break;
				case 2: // addition indication
				case 5: // enter indication
					try 
					{
						indSubObject = indication.getAssociatedObject();
						indObject = indication.getObject();
						
						// The main object is added with false; only the associated object receives
						// the created flag.
						object = objectPool.addObject(indObject, false);
						
						subObject = objectPool.addObject(indSubObject, fObjCreated);
						
						
					}
					catch ( Exception exp)
					{
						JNfxLog.ERROR("Error while processing addition/enter indication: " + exp.getMessage(), "IndicationManager");
					}
					break;

				case 3: // remove indication
					try {
						indObject = indication.getObject();
						object = objectPool.addObject(indObject);

						indSubObject = indication.getAssociatedObject();
						// The pool's removed copy is preferred; when the pool had none, the
						// indication's own object is used so subscribers still get an associated
						// object.
						INaviObject removedSubObject = objectPool.removeObject(indSubObject, fObjDeleted);
						if ( null != removedSubObject)
						{
							subObject = removedSubObject;
						}
						else
						{
							subObject = indSubObject;
						}
						
						// Only a remove indication whose associated object was destroyed removes a
						// table entry below.
						if ( indication.isAssociatedObjectDestroyed())
						{
							deletePool = true;
						}

					} catch ( Exception exp)
					{
						JNfxLog.ERROR("Error while processing remove indication: " + exp.getMessage(), "IndicationManager");
					}
					break;

				case 6: // leave indication
					try {
						indObject = indication.getObject();
						object = objectPool.addObject(indObject);
						indSubObject = indication.getAssociatedObject();
						subObject = objectPool.addObject(indSubObject);
						if ( null == subObject )
						{
							// this means that the object doesnt exists
							// anymore, we need to create a dummy object that
							// will be only used in the subscriber notification
							subObject = indSubObject;
						}
					} catch ( Exception exp)
					{
						JNfxLog.ERROR("Error while processing leave indication: " + exp.getMessage(), "IndicationManager");
					}
					break;
				// For any other type object stays null, so the error below is logged, nothing is
				// delivered and the method still returns true.
				default:
					// ignore all other type of network indications
					break;
			}

			if ( null != object )
			{
				try {
		
					// Looked up by the pooled object's instance name string, the same key form
					// used when subscribing.
					objectName = object.getInstanceName().toString();
					SubscriberTableEntry subscribertableEntry = _subscriberTable.get(objectName);
					if (subscribertableEntry == null){
						JNfxLog.ERROR("The table entry is null for the indication object: " + objectName, "IndicationManager");
					}
					// The list is cloned while the lock is held so delivery can run after release
					// without seeing later changes from other threads.
					subscriberList = (subscribertableEntry == null) ? null : (SubscriberList)subscribertableEntry.subscriberList.clone();

					// pass a new indication built from the pooled objects to the subscribers

					modIndication = new Indication(
									object.getInstanceName(),
									object,
									indication.getIndicationType(),
									indication.getChangedProperties(),
									indication.getAssociatedClassName(),
									subObject,
									fObjCreated,
									fObjDeleted);

					// remove the destroyed associated object from the subscriber table
					if ( deletePool)
					{
						// The key removed is the associated object's, not the indicated object's;
						// its subscribers are deregistered, while the clone taken above for the
						// main object is unaffected.
						objectName = subObject.getInstanceName().toString();
						// On delete notification delete from Subscriber table
						subscribertableEntry = _subscriberTable.remove(objectName);
						
						if (subscribertableEntry != null)
						{
							subscribertableEntry.subscriberList.deregisterAllSubscribers();
						}
						JNfxLog.DEBUG("Object removed from the subscriber table: "+ objectName, "IndicationManager");
					}				

					indication = null;

				}
				catch ( Exception exp)
				{
					JNfxLog.ERROR("Error while processing indication in object pool: " + exp.getMessage(), "IndicationManager");
				}
			} else {
				JNfxLog.ERROR("Could not find the observed object in the pool", "IndicationManager");
			}
		
	    } catch ( Exception excp)
		{
			JNfxLog.ERROR("Could not process notification: " + excp.getMessage(), "IndicationManager");
			stat = false;
		}

		// Released before delivery so subscriber callbacks run without holding the table lock.
		_subscriberTableLock.releaseWriteLock();

		// notify all the subscribers for the object
		if (stat && null != subscriberList)
		{
			// A throw from a subscriber during delivery is logged and turns the result to false.
			try {
                
                if (null != subscriberList)
				{
					// notify the subscribers
					subscriberList.notify(modIndication);
				} else {
					JNfxLog.ERROR("Observed object in the pool does not have any observers", "IndicationManager");
				}
			} catch ( Exception excp)
			{
				JNfxLog.ERROR("Exception thrown while notifying subscribers." +
							  "  Object = " +
							  objectName + " Indication = " +
							  modIndication, "IndicationManager");
				stat = false;
			}

		}

		// Errors caught in the inner handlers leave this true; only a throw reaching the outer
		// handler or raised during delivery makes it false.
		return stat;
	}

	// helper function to re-register obsrvd objects
	private void _reRegisterIndications(ICimomCluster cim)
	{
		// Collects the subscriber lists whose instance name belongs to the given cluster, then has
		// each refresh its registrations, all under the write lock. After release the pool
		// refreshes properties for the cluster and class subscribers are re-registered under their
		// own lock. A failure on one key or list is logged and the rest continue.
		_subscriberTableLock.getWriteLock();
		String key = null;
		Vector subscribers  = new Vector();
		SubscriberTableEntry subscriberTableEntry = null;
		Enumeration eSubscribers = _subscriberTable.keys();

		while(eSubscribers.hasMoreElements()) {
			key = null;
			try{
				key = (String)eSubscribers.nextElement();
				subscriberTableEntry = _subscriberTable.get(key);
				INaviInstanceName ref = subscriberTableEntry.instanceName;
				ICimomCluster tempCim = ref.getCimomCluster();
				if (cim.equals(tempCim))
				{
					subscribers.add(subscriberTableEntry.subscriberList);
				}
			} catch (Exception re){
				JNfxLog.ERROR("Exception occurred while obtaining subscribers for "+key,
						   "IndicationManager");
			}					
		}

		for(int i = 0;  i < subscribers.size(); i++){
			SubscriberList subscriberList = null;
			try{
				subscriberList = (SubscriberList)subscribers.get(i);
				subscriberList.refreshSubscribers();
			} catch (Exception re){
				JNfxLog.ERROR("Exception occurred while re-registering observer for "+subscriberList.toString(),
							  "IndicationManager");
			}
		}
		_subscriberTableLock.releaseWriteLock();
        // Called after the table lock is released, so the pool refresh does not run while holding
        // it.
        ObjectPool.getInstance().refreshProperties(cim, true);

		// Need to reresgister the class subscribers
		_reregisterClassSubscribers(cim);
	}
	
	
    // helper function to reregister class Observers
    private void _reregisterClassSubscribers(ICimomCluster cim)
	{
        // Registers the stored request of each class entry on the given cluster again; counts are
        // unchanged. The try surrounds the whole loop, so an exception stops the remaining entries
        // from being registered.
        _classSubscriberTableLock.getWriteLock();
		try
		{
            // reregister all class subscribers
            ClassSubscriberTableEntry entry = null;
            
            int count = _classSubscriberTable.size();			
            
            for (int i = 0; i < count; i++) { 
            	entry = _classSubscriberTable.get(i);
            	INaviInstanceName ref = entry.request.getInstanceName();
            	ICimomCluster tempCim = ref.getCimomCluster();
            	if (cim.equals(tempCim)) {
            	    CIMAPI.getInstance().registerNetworkObserver(entry.request);
            	}
            }
        } catch (Exception e) {
            JNfxLog.ERROR("Error reregistering class subscribers " + e.getMessage(), "IndicationManager.reregisterObservers");
        }
        _classSubscriberTableLock.releaseWriteLock();
	}
	
	
   /**
    * Writes a text report of each observed object and its subscribers, appends it to the dump file
    * in the log directory and posts the file path to the debug dialog. Does nothing after
    * shutdown, when the table is null.
    */
   public void dumpIndications() {

        if (null != _subscriberTable) {
            StringBuffer sb = new StringBuffer(500);

            sb.append("\n\n\n>>>>>>>>>>>>Start of Indication Subscriptions dump >>>>>>>>>>>>>\n\n");
            sb.append("Summary:\n\n");
            int count = _subscriberTable.size();
            sb.append("Number of Observable objects :");
            sb.append(count);
            sb.append("\n\n");

            sb.append("\n\n");

            Enumeration eSubscribers = _subscriberTable.elements();
            while (eSubscribers.hasMoreElements()) {
                SubscriberTableEntry subscriberTableEntry = (SubscriberTableEntry)eSubscribers.nextElement();

                sb.append("ClassName = ");
                sb.append(subscriberTableEntry.instanceName.getClassName());
                sb.append("     Object = ");
                sb.append(subscriberTableEntry.instanceName.toString());

                sb.append("\n");

                sb.append("\nSubscribers:\n");

                Iterator subscribers = subscriberTableEntry.subscriberList.getSubScriberEntries();
                while (subscribers.hasNext()) {
                    sb.append(((SubscriberListEntry)subscribers.next()).toString());
                    sb.append("\n");
                }
                sb.append("\n--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------\n\n");
            }

            sb.append("\n>>>>>>>>>>>>>End of Indication Subscriptions dump >>>>>>>>>>>>>>>\n");

            FxCoreLogManager logManager = FxCoreLogManager.getInstance();
            String logFile = logManager.getLogFileDir() + INDICATION_LOG_FILE;
            _generateIndicationLogFile(sb, logFile);

            String msg = "Indication Subscription Log be found at " + logFile;
            CIMDebugDialog cimDbgDlg = CIMDebugDialog.getInstance();
            cimDbgDlg.addData(msg);
        }
    }

    /**
     * Creates the file when missing and otherwise opens it for appending; both branches write the
     * same formatted text. Failures are logged, not thrown.
     */
    private void _generateIndicationLogFile(StringBuffer sb, String logfile) {
        try {
            File configFile = new File(logfile);

            if (!configFile.exists()) {
                // Create a new file
                configFile.createNewFile();

                // Write the log data
                FileWriter fw = new FileWriter(logfile);
                try {
                    fw.write(_formatindicationData(sb));
                    fw.flush();
                } finally {
                    fw.close();
                }
            }
            else { 
                FileWriter fw = new FileWriter(logfile, true);
                try {
                    fw.write(_formatindicationData(sb));
                    fw.flush();
                } finally {
                    fw.close();
                }
            }
        }
        catch (Exception e) {
            JNfxLog.ERROR("Error generating log file " + e.getMessage(), "IndicationManager._generateIndicationLogFile");
        }
    }

    /**
     * Prefixes the report with the current time and the calling method. trace[3] names the method
     * that called _generateIndicationLogFile: index 0 is getStackTrace, 1 is this method, 2 is
     * _generateIndicationLogFile, 3 is dumpIndications.
     */
    private String _formatindicationData(StringBuffer sb) {
        StringBuffer data = new StringBuffer();
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        data.append((new Date() + " "));
        data.append(trace[3].getClassName() + ":" + trace[3].getMethodName() + "()");
        data.append(System.getProperty("line.separator"));
        data.append(sb);
        return data.toString();

    }

	// internal class to store the subscriber list corr to each
	// observable object
	private class SubscriberTableEntry
	{
		/**
		 * Kept alongside the list so _reRegisterIndications can find the object's cluster; the
		 * table key is this name's string form.
		 */
		public INaviInstanceName instanceName;
		public SubscriberList subscriberList;

		public SubscriberTableEntry()
		{
          instanceName = null;
          subscriberList = null;
		}
	}
	
   /**
    * request is the subscription first registered with the network for its class, and refCount
    * counts equal subscriptions sharing it; it starts at 1 because it is created for the first
    * one.
    */
   private class ClassSubscriberTableEntry {

        public SubscriberListEntry request;
        public int refCount;

        ClassSubscriberTableEntry(SubscriberListEntry request) {
            this.request = request;
            refCount = 1;
        }
    }
    
    
}
