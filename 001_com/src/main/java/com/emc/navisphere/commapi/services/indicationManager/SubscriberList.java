package com.emc.navisphere.commapi.services.indicationManager;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Iterator;
import java.util.Vector;

/**
 * Holds entries in arrival order. For each indication type it also counts the entries whose net
 * part has no filter, meaning they take every indication of that type. The bus only ever sees the
 * net part of an entry, which is the part no listed entry already covers.
 */
public class SubscriberList {
	private Vector subscribers; // A vector of SubscriberListEntry objects
	private int changeFilterCount = 0;
	private int additionFilterCount = 0;
	private int removalFilterCount = 0;
	private int enterRelationshipCount = 0;
	private int leaveRelationshipCount = 0;

	public SubscriberList() {
		subscribers = new Vector(5);
	}

	private SubscriberList(SubscriberList p) {
		subscribers = new Vector(p.subscribers);
		this.changeFilterCount = p.changeFilterCount;
		this.additionFilterCount = p.additionFilterCount;
		this.removalFilterCount = p.removalFilterCount;
		this.enterRelationshipCount = p.enterRelationshipCount;
		this.leaveRelationshipCount = p.leaveRelationshipCount;
	}

	/**
	 * Add an entry to the subscriber list
	 */
	public boolean addSubscriber(SubscriberListEntry e) {
		if (null == e) {
			return false;
		}
        JNfxLog.DEBUG("Adding entry to subscriber list", "SubscriberList");

        // Registration must run before the add. The new entry is diffed against the entries
        // already listed, and diffing it against itself would leave an empty net entry that is
        // never registered.
        synchronized (this) {
            registerEntry(e);

            subscribers.add(e);
        }

        return true;
	}
	/**
	 * Add an SIOT indication
	 * 
	 * @param e -
	 *            Entry to add
	 * @param bIsSIOTEntry -
	 *            Marks this entry as SIOT if the parameter bIsSIOTEntry is
	 *            true
	 * @return - Entry that was actually registered, NULL if no registration was
	 *         performed
	 */
	public SubscriberListEntry addSubscriber(SubscriberListEntry e, boolean bIsSIOTEntry) {
		if (null == e) {
			return null;
		}
		SubscriberListEntry retval = null;
		JNfxLog.DEBUG("Adding entry to subscriber list", "SubscriberList");

        // SIOT indications don't register interests with the bus, they simply
        // serve as filters to the indication stream.
		synchronized (this) {
			retval = registerEntry(e, !bIsSIOTEntry);

			subscribers.add(e);
		}

		return retval;
	}
	/**
	 * Removes only the first listed entry with the same type, the same subscriber object and the
	 * same filters. Returns null when nothing matches or e is a class subscriber; otherwise
	 * returns what releaseEntry gives.
	 */
	public SubscriberListEntry removeSubscriber(SubscriberListEntry e, boolean bIsSIOTEntry) {
		// Make sure the entry exists.
		boolean bFound = false;
		SubscriberListEntry retval = null;

		synchronized (this) {
			int iLength = subscribers.size();
			for (int i = 0; i < iLength; i++) {
				SubscriberListEntry s = (SubscriberListEntry) subscribers.get(i);
				// This resolves to SubscriberListEntry.equals(SubscriberListEntry) because s has
				// that static type.
				if (e.equals(s)) {
					JNfxLog.DEBUG("Removing entry from subscriber list: " + e.toString(), "SubscriberList");
					subscribers.remove(i);
					bFound = true;
					break;
				}
			}
		}

		// releaseEntry runs after the removal, so the difference is taken against the remaining
		// entries only.
		if (bFound) {
			// Class Subscribers should not de-register with the CIM Bus
			if (false == e.isClassSubscriber()) {
                // SIOT indications don't register interests with the bus, they simply
                // serve as filters to the indication stream.
				retval = releaseEntry(e, !bIsSIOTEntry);
			}
		}
		return retval;
	}

	/**
	 * Remove all listeners and re-register the unique listeners
	 */
	public void refreshSubscribers() {
		java.util.Vector oldVector = (java.util.Vector) subscribers.clone();
		subscribers.removeAllElements();
		// Registered observers are not cleared here; only the counters are reset
		changeFilterCount = 0;
		additionFilterCount = 0;
		removalFilterCount = 0;
		enterRelationshipCount = 0;
		leaveRelationshipCount = 0;

		// Entries are re-added in their original order, so each net entry is again computed
		// against only the entries before it. Each one goes through addSubscriber and so through
		// registerEntry with a bus update.
		for (int i = 0; i < oldVector.size(); i++) {
			SubscriberListEntry subListEntry = (SubscriberListEntry) oldVector.get(i);
			addSubscriber(subListEntry);
		}
	}

	/**
	 * Provide a copy of the current subscription list.
	 * 
	 */
	@Override
	public synchronized Object clone() {
		// Only the vector is new; the entries themselves are shared with this list.
		return (new SubscriberList(this));
	}

	/**
	 * De-register all the networkObservers with the network.
	 * 
	 */

	public void deregisterAllSubscribers() {
		// Deregisters each non-class entry as stored, not its net entry. The list and the counters
		// are left unchanged.
		int iLength = subscribers.size();
		CIMAPI pCIMAPI = CIMAPI.getInstance();
		for (int i = 0; i < iLength; i++) {
			SubscriberListEntry s = (SubscriberListEntry) subscribers.get(i);
			if (!s.isClassSubscriber()) {
				pCIMAPI.deregisterNetworkObserver(s);
			}
		}
		return;
	}
	/**
	 * Iterate thru the list of Subscribers, and if any of them have a filter
	 * that passes the given indication, then notify them of the indication.
	 * 
	 * @param i
	 *            the indication to test against the subscribers
	 */
	public boolean notify(Indication i) {
		// A subscriber that throws is logged and the loop carries on with the next one. The result
		// is always true.
		int iLength = subscribers.size();
		for (int iCount = 0; iCount < iLength; iCount++) {
			try {
				SubscriberListEntry s = (SubscriberListEntry) subscribers.get(iCount);

				if (s.isNotificationNeeded(i)) {
					JNfxLog.DEBUG("Notifying subscriber: " + s.toString(), "SubscriberList");
					s.notify(i);
				}
			} catch (Exception ex) {
				JNfxLog.ERROR("Could not process indication: " + i.toString() + " [" + ex.getMessage() + "]", "SubscriberList");
			}

		}
		return true;
	}

	/**
	 * Maintain a count of subscribers and unregister from the bus when the
	 * count of subscribers goes down to zero. This function is used for
	 * removing a subscriber entry from the list before de-registering the
	 * product of multi-tree intersection with the network
	 */
	private SubscriberListEntry releaseEntry(SubscriberListEntry s, boolean bUpdateBus) {
		SubscriberListEntry entry = s;
		boolean bChanged = false;

		// Critical section, lock shared variables and compute the multi-tree
		// intersection
		synchronized (this) {
			int iLength = subscribers.size();
			for (int i = 0; i < iLength; i++) {
				SubscriberListEntry e = (SubscriberListEntry) subscribers.get(i);
				// For example, a remaining change entry with {A,B} and a removed entry with {B,C}
				// leave {C} to deregister.
				entry = e.difference(entry);
			}

			// Counters never go below zero. Reaching zero marks a change, because no remaining
			// entry takes every indication of that type.
			if (entry.isChangeFilterOff() && changeFilterCount > 0) {
				changeFilterCount--;
				if (0 == changeFilterCount) {
					bChanged = true;
				}
			}

			if (entry.isAdditionFilterOff() && additionFilterCount > 0) {
				additionFilterCount--;
				if (0 == additionFilterCount) {
					bChanged = true;
				}
			}

			if (entry.isRemovalFilterOff() && removalFilterCount > 0) {
				removalFilterCount--;
				if (0 == removalFilterCount) {
					bChanged = true;
				}
			}

			if (entry.isEnterRelationshipFilterOff() && enterRelationshipCount > 0) {
				enterRelationshipCount--;
				if (0 == enterRelationshipCount) {
					bChanged = true;
				}
			}

			if (entry.isLeaveRelationshipFilterOff() && leaveRelationshipCount > 0) {
				leaveRelationshipCount--;
				if (0 == leaveRelationshipCount) {
					bChanged = true;
				}
			}
		} // synchronized

		// Nothing left to de-register when no counter dropped to zero and the
		// intersection is empty
		if (bChanged == false && entry.isEmpty()) {
			return null;
		}

		if (bUpdateBus) {
			CIMAPI.getInstance().deregisterNetworkObserver(entry); // de-register
																	// with
																	// the
																	// network
		}

		return entry;
	}

	/**
	 * Maintain a count of subscribers, subscribe to the bus with a multi-tree
	 * union of filters only when the count of subscribers is 1.
	 */
	private SubscriberListEntry registerEntry(SubscriberListEntry s) {
		return registerEntry(s, true);
	}

	/**
	 * Class subscribers are never counted or registered. A counter going from 0 to 1 means this
	 * entry is the first to take every indication of its type. It is then registered even though
	 * its null filter counts as empty.
	 */
	private SubscriberListEntry registerEntry(SubscriberListEntry s, boolean bUpdateBus) {
		if (s.isClassSubscriber()) {
			return null; // Class subscription entries not registered
		}

		SubscriberListEntry netEntry = s;
		boolean bChanged = false;

		// Critical section, lock shared variables and compute the multi-tree
		// union
		synchronized (this) {
			int iLength = subscribers.size();
			for (int i = 0; i < iLength; i++) {
				SubscriberListEntry e = (SubscriberListEntry) subscribers.get(i);
				// For example, a listed change entry with {A,B} and a new entry with {B,C} give a
				// net filter of {C}. A new entry with {A} gives an empty net filter, so null is
				// returned and the bus is not touched.
				netEntry = e.difference(netEntry);
			}

			if (netEntry.isChangeFilterOff()) {
				changeFilterCount++;
				if (1 == changeFilterCount) {
					bChanged = true;
				}
			}

			if (netEntry.isAdditionFilterOff()) {
				additionFilterCount++;
				if (1 == additionFilterCount) {
					bChanged = true;
				}
			}

			if (netEntry.isRemovalFilterOff()) {
				removalFilterCount++;
				if (1 == removalFilterCount) {
					bChanged = true;
				}
			}

			if (netEntry.isEnterRelationshipFilterOff()) {
				enterRelationshipCount++;
				if (1 == enterRelationshipCount) {
					bChanged = true;
				}
			}

			if (netEntry.isLeaveRelationshipFilterOff()) {
				leaveRelationshipCount++;
				if (1 == leaveRelationshipCount) {
					bChanged = true;
				}
			}

		} // synchronized

		if (bChanged == false && netEntry.isEmpty()) {
			// Nothing new to register: no counter reached one and the
			// union of the existing entries already covers this entry.
			return null;
		}

		if (bUpdateBus) {
			CIMAPI.getInstance().registerNetworkObserver(netEntry);
		}
		return netEntry;
	}

	public Iterator getSubScriberEntries() {

		if (subscribers != null) {
			// This iterates the live vector, not a copy.
			return subscribers.iterator();
		} else {
			return null;
		}
	}
}
