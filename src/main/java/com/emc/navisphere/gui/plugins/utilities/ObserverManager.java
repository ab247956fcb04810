package com.emc.navisphere.gui.plugins.utilities;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.UnRegisterObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.IObserverManager;
import com.emc.navisphere.commapi.services.indicationManager.IndicationManager;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * This class is responsible for keeping track of objects that are observed
 * and registering/deregistering them using <code>IndicationManager</code>.
 */
public class ObserverManager implements IObserverManager
{
	/**
	 * An table that stores all the observers for one object.
	 */
	private Hashtable _hObservedObjects = new Hashtable();

	/**
	 * The lock is a static String literal, so every ObserverManager instance shares one monitor.
	 * Since literals are interned, any code that locks on the same text shares it as well.
	 */
	private static String _observerLock = "Observer Manager Lock";

	/**
	 * Delegates to the instance-name overload. naviObject must not be null, because
	 * getInstanceName is called on it directly.
	 */
	public boolean registerObserver (INaviObject naviObject, CIMObserverProperty observerProperty)
	{
		return registerObserver (naviObject.getInstanceName(), observerProperty);
	}
	
	/**
	 * The parameter <code>observerProperty</code> contains all the information
	 * that's needed to register an observer.
	 *
	 * @param naviInstanceName The instance name
	 * @param observerProperty All the observer specific information needed
	 * @return <code>true</code> if the observer is successfully registered;
	 * 		   <code>false</code> otherwise
	 */
	public boolean registerObserver (INaviInstanceName naviInstanceName, CIMObserverProperty observerProperty)
	{
		boolean bResult = false;
		if ((naviInstanceName != null) && (observerProperty != null)) {
			// The instance name is stamped onto the property before subscribing, so the
			// subscription targets this object. That same property object is then stored in the
			// table.
			observerProperty.setInstanceName (naviInstanceName);
			
			// Subscription happens outside the lock and before the table entry exists.
			IndicationManager.getInstance().subscribe (observerProperty);
			
			synchronized (_observerLock) {
				// Each instance name maps to a Vector of properties. Adding an equal property
				// twice stores it twice.
				if (_hObservedObjects.containsKey (naviInstanceName)) {
					((Vector)_hObservedObjects.get (naviInstanceName)).add (observerProperty);
					bResult = true;
				} else {
					Vector queue = new Vector();
					queue.addElement (observerProperty);
					_hObservedObjects.put (naviInstanceName, queue);
					bResult = true;
				}
			}
		}
		
		// false only when either argument is null.
		return bResult;
	}
	
	/**
	 * The parameter <code>observerProperty</code> contains all the information
	 * that's needed to register an observer.  This method simply puts
	 * an entry in the observed object table without subscribing
	 * with the indication manager.
	 *
	 * @param naviInstanceName The instance name
	 * @param observerProperty All the observer specific information needed
	 * @return <code>true</code> if the observer is successfully registered;
	 * 		   <code>false</code> otherwise
	 */
	public boolean addObserverEntry (INaviInstanceName naviInstanceName, CIMObserverProperty observerProperty)
	{
		boolean bResult = false;
		if ((naviInstanceName != null) && (observerProperty != null)) {
			// This is the same table update as registerObserver, but without subscribing or
			// setting the instance name. The stored property keeps whatever instance name it
			// already carries until a deregister-all restamps it.
			synchronized (_observerLock) {
				if (_hObservedObjects.containsKey (naviInstanceName)) {
					((Vector)_hObservedObjects.get (naviInstanceName)).add (observerProperty);
					bResult = true;
				} else {
					Vector queue = new Vector();
					queue.addElement (observerProperty);
					_hObservedObjects.put (naviInstanceName, queue);
					bResult = true;
				}
			}
		}
		
		return bResult;
	}


	/**
	 * Batch option for <code>registerObserver()</code>. Register more than one
	 * objects for monitoring. The parameter <code>naviInstanceNames</code>
	 * maintains all the objects that are monitored and parameter
	 * <code>observerProperties</code> contains all the information needed for
	 * <code>IndicationHandler</code>.
	 *
	 * <b>Note</b> that the two parameters are passed synchronously. This means
	 * that <code>observerProperties[i]</code> has its own entry in
	 * <code>naviInstanceNames[i]</code>
	 *
	 * @param naviInstanceNames An <code>array</code> of instance names.
	 * @param observerProperties All the observer specific information needed
	 * @return <code>true</code> if the observer is successfully registered;
	 * 		   <code>false</code> otherwise
	 */
	public boolean registerObserver (INaviInstanceName[] naviInstanceNames,
									 CIMObserverProperty[] observerProperties)
	{
		boolean bResult = false;
		// The arrays are paired by index, so observerProperties must be at least as long as
		// naviInstanceNames. An empty names array returns false without subscribing. A null name
		// element makes Hashtable.containsKey throw NullPointerException.
		if ((naviInstanceNames != null) && (observerProperties != null) && (naviInstanceNames.length != 0)) {
			// One subscribe call covers the whole batch. Unlike the single form, instance names
			// are not stamped onto the properties here.
			IndicationManager.getInstance().subscribe (naviInstanceNames, observerProperties);

			synchronized (_observerLock) {
				for (int i = 0; i < naviInstanceNames.length; i++) {
					INaviInstanceName naviInstanceName = naviInstanceNames[i];
					CIMObserverProperty observerProperty = observerProperties[i];
					if (_hObservedObjects.containsKey (naviInstanceName)) {
						((Vector)_hObservedObjects.get (naviInstanceName)).add (observerProperty);
						bResult = true;
					} else {
						Vector queue = new Vector();
						queue.addElement (observerProperty);
						_hObservedObjects.put (naviInstanceName, queue);
						bResult = true;
					}
				}
			}
		}

		return bResult;
	}


	public boolean deregisterObserver (INaviObject naviObject, CIMObserverProperty observerProperty)
	{
		boolean bResult = false;
		// A null object returns false without unsubscribing anything.
		if (null != naviObject) {
			bResult = deregisterObserver (naviObject.getInstanceName(), observerProperty);
		}
		return bResult;
	}
	
	/**
	 * If the specific observer was already set up, this method could
	 * provide the functionality to deregister it.
	 *
	 * @param naviInstanceName Instance name
	 * @param observerProperty <code>CIMObserverProperty</code>
	 * @return <code>true</code> if successfully deregister;
	 *		   <code>false</code> otherwise.
	 */
	public boolean deregisterObserver (INaviInstanceName naviInstanceName, CIMObserverProperty observerProperty)
	{
		boolean bResult = false;
		if ((null != naviInstanceName) && (null != observerProperty)) {
			observerProperty.setInstanceName (naviInstanceName);
			// Unsubscribe runs even when the property is not in the table. The return value only
			// reports whether a table entry was removed.
			IndicationManager.getInstance().unsubscribe (observerProperty);			
			synchronized (_observerLock) {
			if (_hObservedObjects.containsKey (naviInstanceName)) {
				Vector queue = (Vector)_hObservedObjects.get (naviInstanceName);
				if ((null != queue) && (queue.contains (observerProperty))) {
					// Vector.remove(Object) drops only the first equal element. An emptied Vector
					// stays in the table, so deregisterAllObserversForObject later returns 0 for
					// this name rather than -1.
					queue.remove (observerProperty);
					bResult = true;
				}
			}
			}
		}
		return bResult;
	}

	/**
	 * This method will deregister all observers for this object.
	 * Depending on whether this object exists in the inventory and
	 * if it is registered with any observers, this method behaves
	 * like this:
	 *     - This returns '-1' if this object is not in the observer
	 *       list .
	 *     - This returns 0 if the object exists in the inventory
	 *       but has no entry or empty list in the observer list.
	 *     - It returns number of observers it has deregistered
	 *
	 * @param naviObject
	 * @return see comments above.
	 */
	public int deregisterAllObserversForObject (INaviObject naviObject)
	{
		int nReturn = 0;
		// A null object yields 0 here, not -1.
		if (null != naviObject) {
			nReturn = deregisterAllObserversForObject (naviObject.getInstanceName());
		}
		return nReturn;
	}
	
	/**
	 * This method will deregister all observers for this object.
	 * Depending on whether this object exists in the inventory and
	 * if it is registered with any observers, this method behaves
	 * like this:
	 *     - This returns '-1' if this object is not in the observer
	 *       list .
	 *     - This returns 0 if the object exists in the inventory
	 *       but has no entry or empty list in the observer list.
	 *     - It returns number of observers it has deregistered
	 *
	 * @param naviInstanceName
	 * @return see comments above.
	 */
	public int deregisterAllObserversForObject (INaviInstanceName naviInstanceName)
	{
		int nReturn = 0;
		BatchObserverRequest sendRequest = null;
		// Hashtable.containsKey throws NullPointerException on null, so naviInstanceName must be
		// non-null.
		synchronized (_observerLock) {
		if (!_hObservedObjects.containsKey (naviInstanceName)) {
			// The object doesn't exist in hashtable
			nReturn = -1;
		} else {
			BatchObserverRequest 	batchRequest	= new BatchObserverRequest (true);
			Vector 					queue 			= (Vector)_hObservedObjects.get (naviInstanceName);
			Enumeration eList = queue.elements();
			while (eList.hasMoreElements()) {
				CIMObserverProperty observerProperty = (CIMObserverProperty)eList.nextElement();
				// Restamped because entries added through addObserverEntry may carry a different
				// or no instance name.
				observerProperty.setInstanceName (naviInstanceName);
				batchRequest.addRequest (new UnRegisterObserverRequest (observerProperty));
				++nReturn;
			}
			// The entry is removed before the batch is sent, so if send fails the table no longer
			// holds these observers.
			_hObservedObjects.remove (naviInstanceName);			
			sendRequest = batchRequest;
		}
		}
		if (null != sendRequest) {
			sendRequest.send();
		}
		return nReturn;
	}
	
	/**
	 * This method will deregister all Observers on all objects.
	 * It returns number of objects it has deregistered Observers for.
	 *
	 * @return see comments above.
	 */
	public int deregisterAllObservers ()
	{
		// Counts objects, not observers. An object whose list is empty still adds 1.
		int nReturn = 0;
 		BatchObserverRequest batchRequest = new BatchObserverRequest (true);
 		
 		synchronized (_observerLock) {
	 		Iterator i = _hObservedObjects.entrySet().iterator();
			while (i.hasNext()) {
				Map.Entry mapEntry = (Map.Entry) i.next();
				INaviInstanceName naviInstanceName = (INaviInstanceName) mapEntry.getKey();
				Vector queue = (Vector) mapEntry.getValue();
				++nReturn;
				Enumeration eList = queue.elements();
				while (eList.hasMoreElements()) {
					CIMObserverProperty observerProperty = (CIMObserverProperty)eList.nextElement();
					observerProperty.setInstanceName (naviInstanceName);
					batchRequest.addRequest (new UnRegisterObserverRequest (observerProperty));
				}
				// Iterator.remove drops the entry mid-iteration without a
				// ConcurrentModificationException.
				i.remove();
			}
 		}

		// Sent after the lock is released, so the table is not held during the request.
		batchRequest.send();		
		return nReturn;
	}


	/**
	 * Removes all observer entries for all objects and builds the matching
	 * un-registration requests. Unlike deregisterAllObservers, the request
	 * is not sent; it is returned so that the caller can send it.
	 *
	 * @return the un-registration request to add to your queue and send.
	 */
	public BatchObserverRequest getDeregisterAllObserversForObjectRequest ()
	{
		int nReturn = 0;
 		BatchObserverRequest batchRequest = new BatchObserverRequest (true);

 		synchronized (_observerLock) {
	 		Iterator i = _hObservedObjects.entrySet().iterator();
			while (i.hasNext()) {
				Map.Entry mapEntry = (Map.Entry) i.next();
				INaviInstanceName naviInstanceName = (INaviInstanceName) mapEntry.getKey();
				Vector queue = (Vector) mapEntry.getValue();
				++nReturn;
				Enumeration eList = queue.elements();
				while (eList.hasMoreElements()) {
					CIMObserverProperty observerProperty = (CIMObserverProperty)eList.nextElement();
					observerProperty.setInstanceName (naviInstanceName);
					batchRequest.addRequest (new UnRegisterObserverRequest (observerProperty));
				}
				// The table is emptied before the caller sends anything. If the returned batch is
				// never sent, the observers stay subscribed with no entry left to deregister them.
				i.remove();
			}
		}

		return batchRequest;
	}
};
