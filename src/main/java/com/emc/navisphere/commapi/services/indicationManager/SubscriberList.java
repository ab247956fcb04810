/*
 * Holds the subscribers for indications and keeps network observer registration through CIMAPI in
 * step with them. Adding a non-class subscriber reduces its entry against every held entry via
 * difference(). It then counts how many subscribers leave each of five notification types
 * unfiltered, and registers the reduced entry when it still asks for something or when a count
 * first reaches one. Removal mirrors this, deregistering when a count drops back to zero. notify
 * passes an Indication to every entry that wants it, and refreshSubscribers rebuilds the list and
 * the counts by re-adding each entry.
 */
package com.emc.navisphere.commapi.services.indicationManager;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Iterator;
import java.util.Vector;

public class SubscriberList
{
    /**
     * Entries are kept in the order they were added; addSubscriber rejects null, so every element
     * is a SubscriberListEntry.
     */
    private Vector _subscriberEntries;

    /**
     * There is one counter per notification type, each counting subscribers whose reduced entry
     * had that type's filter off. A move between zero and one in any counter marks the
     * registration as changed, and the decrements are guarded so no counter goes below zero.
     */
    private int _nullChangeFilterSubscriberCount;
    private int _nullAdditionFilterSubscriberCount;
    private int _nullRemovalFilterSubscriberCount;
    private int _nullEnterRelationshipFilterSubscriberCount;
    private int _nullLeaveRelationshipFilterSubscriberCount;

    //=================
    // Constructor
    //=================
    public SubscriberList()
    {
        _subscriberEntries = new Vector(5);
        _nullChangeFilterSubscriberCount = 0;
        _nullAdditionFilterSubscriberCount = 0;
        _nullRemovalFilterSubscriberCount = 0;
        _nullEnterRelationshipFilterSubscriberCount = 0;
        _nullLeaveRelationshipFilterSubscriberCount = 0;
    }

    //================================
    //Constructor
    //================================
    private SubscriberList(SubscriberList clone)
    {
        // Copies the element references into a new Vector, so the clone's list can change without
        // affecting this one, while the entries themselves are shared.
        _subscriberEntries = new Vector(clone._subscriberEntries);
        _nullChangeFilterSubscriberCount = clone._nullChangeFilterSubscriberCount;
        _nullAdditionFilterSubscriberCount = clone._nullAdditionFilterSubscriberCount;
        _nullRemovalFilterSubscriberCount = clone._nullRemovalFilterSubscriberCount;
        _nullEnterRelationshipFilterSubscriberCount = clone._nullEnterRelationshipFilterSubscriberCount;
        _nullLeaveRelationshipFilterSubscriberCount = clone._nullLeaveRelationshipFilterSubscriberCount;
    }

    //=================
    // addSubscriber
    //=================
    public boolean addSubscriber(SubscriberListEntry subscriberEntry)
    {
        if (null != subscriberEntry)
        {
            JNfxLog.DEBUG("Adding entry to subscriber list","SubscriberList");

            // Registration runs before the entry is stored, so the difference loop compares it
            // only with the other subscribers and never with itself.
            _registerSubscriberIfNeeded(subscriberEntry);
            _subscriberEntries.add(subscriberEntry);
            return true;
        }
        else
        {
            return false;
        }
    }

   
   /**
    * Returns the reduced entry produced by registration, or null for a null argument, a class
    * subscriber or an entry that adds nothing. The flag is passed on negated, so the CIMAPI call
    * happens here only when registerWithAgent is false.
    */
   public SubscriberListEntry addSubscriber(SubscriberListEntry subscriberEntry, boolean registerWithAgent)
     {
         SubscriberListEntry addEntry = null;
         if (null != subscriberEntry)
         {
             JNfxLog.DEBUG("Adding entry to subscriber list","SubscriberList");

             addEntry = _registerSubscriberIfNeeded(subscriberEntry,
                                                    !registerWithAgent);
             _subscriberEntries.add(subscriberEntry);
         }
        return addEntry;
    }

 
    // removeSubscriber
    //=========================
    public SubscriberListEntry removeSubscriber(SubscriberListEntry subscriberEntry, boolean registerWithAgent)
    {
        boolean matchFound = false;
        SubscriberListEntry rddEntry = null;

        synchronized(this)
        {
            int size = _subscriberEntries.size();

            for (int i=0; i < size; i++)
            {
                // Only the first equal entry is removed, so an entry added twice needs two
                // removals.
                if(subscriberEntry.equals((SubscriberListEntry) _subscriberEntries.get(i)))
                {
                    JNfxLog.DEBUG("Removing entry from subscriber list: "+subscriberEntry.toString(),"SubscriberList");
                    _subscriberEntries.remove(i);
                    matchFound = true;
                    break;
                }
            }
        }
        // Deregistration runs after removal, so the entry is compared only with the remaining
        // subscribers; class subscribers, which were never counted on add, and entries not found
        // return null without touching the counters.
        if((matchFound)&&(false == subscriberEntry.isClassSubscriber()))
        {
            // Uses the same negated flag as the two-argument add, so CIMAPI is called only when
            // registerWithAgent is false.
            rddEntry = _deregisterSubscriberIfNeeded(subscriberEntry, !registerWithAgent);
        }

        return rddEntry;
    }

    //=================
    // refreshSubscribers
    //================= 
    public void refreshSubscribers()
    {    
        // Works from a copy because the live list is cleared and refilled below.
        Vector tempSubscribers = (Vector) _subscriberEntries.clone();
    
        // the subscriber counts are reset here since every subscriber is
        // re-added below
        _subscriberEntries.removeAllElements();
        _nullChangeFilterSubscriberCount = 0;
        _nullAdditionFilterSubscriberCount = 0;
        _nullRemovalFilterSubscriberCount = 0;
        _nullEnterRelationshipFilterSubscriberCount = 0;
        _nullLeaveRelationshipFilterSubscriberCount = 0;
           
        for(int i =0;i< tempSubscribers.size(); i++)
    
        {
            SubscriberListEntry subscriberEntry = (SubscriberListEntry) tempSubscribers.get(i);
            // Each re-add goes through the one-argument addSubscriber, which registers with CIMAPI
            // again whenever an entry asks for something beyond the entries re-added before it.
            addSubscriber(subscriberEntry);
        }
    }

    //=================
    // clone
    //=================
    public synchronized Object clone( )
    {
        // Synchronized so that the list and the counters are copied from the same state that a
        // register or deregister in progress would leave.
        SubscriberList subscriberClone = new SubscriberList(this);
        return subscriberClone;
    }

    //===============================
    // deregisterAllSubscribers
    //===============================
    public void deregisterAllSubscribers()
    {
        int size = _subscriberEntries.size();
        CIMAPI theCIMAPI = CIMAPI.getInstance();

        // Deregisters each non-class entry in full rather than its reduced form, and leaves the
        // list and the counters unchanged.
        for (int i=0; i < size; i++)
        {
            SubscriberListEntry subscriberEntry = (SubscriberListEntry) _subscriberEntries.get(i);
            if (false == subscriberEntry.isClassSubscriber())
            {
                theCIMAPI.deregisterNetworkObserver(subscriberEntry);
            }
        }
    }

    //===============================
    // notify
    //===============================
    public boolean notify(Indication ind)
    {
    	//scan the list and notify subscribers
        int size = _subscriberEntries.size();

        // The size is read once at the start; if entries are removed meanwhile, get throws for the
        // missing index and the catch below logs it.
        for (int i=0; i < size; i++)
        {
        
            // A failure for one subscriber is logged and the loop moves on, so the later
            // subscribers are still notified.
            try
            {
                SubscriberListEntry subscriberEntry = (SubscriberListEntry) _subscriberEntries.get(i);
                
                // Each entry decides for itself whether the indication matches its filters.
                if (subscriberEntry.isNotificationNeeded( ind))
                {

                    JNfxLog.DEBUG("Notifying subscriber: " + subscriberEntry.toString(),"SubscriberList");
                    subscriberEntry.notify(ind);
                }
            }
            catch (Exception e)
            {
            //end of list may have been reached
                JNfxLog.ERROR("Could not process indication: "+ind.toString()+" ["+e.getMessage()+"]","SubscriberList");            
            }
        }
        // Always reports true, even if every subscriber failed.
        return true;
    }

    //===================================
    //_deregisterSubscriberIfNeeded
    //===================================
    private SubscriberListEntry _deregisterSubscriberIfNeeded(SubscriberListEntry rddEntry, boolean registerWithAgent)
    {
        SubscriberListEntry newEntry = rddEntry;
        boolean notificationTypesChange = false;
        
        synchronized(this)
        {
        
            int size = _subscriberEntries.size();

            // Runs the removed entry through difference() against each remaining entry, leaving
            // only what it alone subscribed to.
            for (int i=0; i < size; i++)
            {
                SubscriberListEntry subscriberEntry = (SubscriberListEntry) _subscriberEntries.get(i);
                newEntry = subscriberEntry.difference( newEntry);
            }
            
            // Counters go down only while above zero, and reaching zero means no subscriber is
            // left without this filter, which marks the types as changed. Example: with two
            // subscribers that leave change unfiltered, the first removal goes from 2 to 1 and
            // leaves the flag false, and the second goes from 1 to 0 and sets it.
            if (newEntry.isChangeFilterOff() && (_nullChangeFilterSubscriberCount > 0 ) )
            {
                --_nullChangeFilterSubscriberCount;
                if (0 == _nullChangeFilterSubscriberCount)
                {
                    notificationTypesChange = true;
                }
            }
            if (newEntry.isAdditionFilterOff() && (_nullAdditionFilterSubscriberCount > 0 ) )
            {
                --_nullAdditionFilterSubscriberCount;
                if (0 == _nullAdditionFilterSubscriberCount)
                {
                    notificationTypesChange = true;
                }
            }
            if (newEntry.isRemovalFilterOff() && (_nullRemovalFilterSubscriberCount > 0 ) )
            {
                --_nullRemovalFilterSubscriberCount;
                if (0 == _nullRemovalFilterSubscriberCount)
                {
                    notificationTypesChange = true;
                }
            }
            if (newEntry.isEnterRelationshipFilterOff() && (_nullEnterRelationshipFilterSubscriberCount > 0 ) )
            {
                --_nullEnterRelationshipFilterSubscriberCount;
                if (0 == _nullEnterRelationshipFilterSubscriberCount)
                {
                    notificationTypesChange = true;
                }
            }
            if (newEntry.isLeaveRelationshipFilterOff() && (_nullLeaveRelationshipFilterSubscriberCount > 0 ) )
            {
                --_nullLeaveRelationshipFilterSubscriberCount;
                if (0 == _nullLeaveRelationshipFilterSubscriberCount)
                {
                    notificationTypesChange = true;
                }
            }
        }
        // Returns the reduced entry when the types changed or the entry still holds something;
        // otherwise it returns null and makes no CIMAPI call.
        if ((notificationTypesChange)||( newEntry.isEmpty() == false))
        {
        
    //only registerWithAgent/deregister if the subscription changes
            if (registerWithAgent)
            {
                CIMAPI.getInstance().deregisterNetworkObserver(newEntry);
            }

            return newEntry;
        }

        return null;
    }

    //===================================
    // _registerSubscriberIfNeeded
    //===================================
    private SubscriberListEntry _registerSubscriberIfNeeded(SubscriberListEntry subscriberEntry)
    {
        // Counts the entry and also registers it with CIMAPI.
        return _registerSubscriberIfNeeded(subscriberEntry, true);    
    }


    private SubscriberListEntry _registerSubscriberIfNeeded(SubscriberListEntry subscriberEntry, boolean registerWithAgent)
    {
    //can shortcut and do nothing if there are no filters on the subscriber
    	if (subscriberEntry.isClassSubscriber())
        {
            return null;
        } 
        
        SubscriberListEntry newEntry = subscriberEntry;
        boolean notificationTypesChange = false;
        
        synchronized (this)
        {
            int size = _subscriberEntries.size();
            
            for (int i=0; i < size; i++)
            {
                SubscriberListEntry testEntry = (SubscriberListEntry) _subscriberEntries.get(i);
                // Each existing entry's difference() is applied in turn, so newEntry ends up as
                // what this subscriber asks for beyond all the current ones.
                newEntry = testEntry.difference(newEntry);
            }
            // Example: the first subscriber with the change filter off takes the counter from 0 to
            // 1 and sets notificationTypesChange. A second takes it to 2 without setting it, so
            // that one is registered only if its reduced entry is not empty.
            if (newEntry.isChangeFilterOff())
            {
                ++_nullChangeFilterSubscriberCount;
                if (1 == _nullChangeFilterSubscriberCount)
                {
                    notificationTypesChange = true;
                }
            }
            if (newEntry.isAdditionFilterOff())
            {
                ++_nullAdditionFilterSubscriberCount;
                if (1 == _nullAdditionFilterSubscriberCount)
                {
                    notificationTypesChange= true;
                }
            }
            if (newEntry.isRemovalFilterOff())
            {
                ++_nullRemovalFilterSubscriberCount;
                if (1 == _nullRemovalFilterSubscriberCount)
                {
                    notificationTypesChange = true;
                }

            }
            if (newEntry.isEnterRelationshipFilterOff())
            {
                ++_nullEnterRelationshipFilterSubscriberCount;
                if (1 == _nullEnterRelationshipFilterSubscriberCount)
                {
                    notificationTypesChange = true;
                }
            }
            if (newEntry.isLeaveRelationshipFilterOff())
            {
                ++_nullLeaveRelationshipFilterSubscriberCount;
                if (1 == _nullLeaveRelationshipFilterSubscriberCount)
                {
                    notificationTypesChange = true;
                }
            }
        }
        // A null return tells the caller that this subscriber added nothing that needs
        // registering.
        if ((notificationTypesChange)||( newEntry.isEmpty() == false))
        {
        //Only bother to registerWithAgent if the number of subscriptions has changed.
            if (registerWithAgent)
            {
                CIMAPI.getInstance().registerNetworkObserver(newEntry);
            }
            
            return newEntry;
        }
        return null;
    }

    //===================================
    // getSubScriberEntries
    //===================================
    public Iterator getSubScriberEntries() 
    {
		// Both constructors set the list, so the null branch is not reached through them; the
		// iterator runs over the live Vector, not a copy.
		if (_subscriberEntries != null) 
		{
            return _subscriberEntries.iterator();
        }
		return null;
    }
}
