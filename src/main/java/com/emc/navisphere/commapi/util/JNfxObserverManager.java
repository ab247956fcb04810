/*
 * Tracks CIM observer registrations per instance name and forwards subscribe and unsubscribe calls
 * to the IndicationManager singleton. Registering stamps the property with its instance name and
 * appends it to that name's Vector. The deregister-all methods detach whole entries and turn each
 * stored property into an UnRegisterObserverRequest inside one BatchObserverRequest. When
 * getInstance returns null, the registerObserver and deregisterObserver overloads that take
 * instance names return true without touching the table.
 */
package com.emc.navisphere.commapi.util;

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

public class JNfxObserverManager implements IObserverManager
{
    /**
     * Maps each INaviInstanceName to a Vector of CIMObserverProperty; duplicates for one name are
     * kept, and key matching relies on the name's equals and hashCode.
     */
    private Hashtable _hObservedObjects = new Hashtable();
    /**
     * Static, so this one lock serialises table updates across every manager instance; most table
     * changes go through it, but deregisterObserver and clear do not.
     */
    private static String _observerLock = "Observer Manager Lock";
    
	public JNfxObserverManager(){}

	public boolean registerObserver(INaviObject naviObject, 
									CIMObserverProperty observerProperty)
	{
		// A null naviObject throws here, before the overload's null check runs.
		return registerObserver(naviObject.getInstanceName(), observerProperty);
	}
	
	public boolean registerObserver(INaviInstanceName naviInstanceName, 
									CIMObserverProperty observerProperty)
	{
		// Validate
		if (naviInstanceName == null || observerProperty == null)
		{
			return false;
		}
		else
		{
			// The property carries the instance name before it is handed to subscribe.
			observerProperty.setInstanceName(naviInstanceName);
		}
		
		IndicationManager im = IndicationManager.getInstance();
		// Without an indication manager the call reports success, but nothing is subscribed or
		// recorded.
		if (im == null) {
			return true;
		}
		
		// The subscription is made before the table is updated and outside the lock.
		im.subscribe(observerProperty);
		synchronized (_observerLock)
		{
		    if (_hObservedObjects.containsKey(naviInstanceName))
		    {
			    Vector v = (Vector)_hObservedObjects.get(naviInstanceName);
			    v.add(observerProperty);			
		    }
		    else
		    {
			    Vector v = new Vector();
			    v.addElement(observerProperty);
			    _hObservedObjects.put(naviInstanceName, v);
		    }
			
        }
		return true;
	}
	
	/**
	 * Records a property without subscribing it and without stamping its instance name, unlike
	 * registerObserver.
	 */
	public boolean addObserverEntry(INaviInstanceName naviInstanceName,
            						CIMObserverProperty observerProperty)
	{
		if (naviInstanceName == null || observerProperty == null)
		{
			return false;
		}
		synchronized (_observerLock)
		{
		    if (_hObservedObjects.containsKey(naviInstanceName))
		    {
			    Vector v = (Vector)_hObservedObjects.get(naviInstanceName);
			    v.add(observerProperty);			
		    }
		    else
		    {
			    Vector v = new Vector();
			    v.addElement(observerProperty);
			    _hObservedObjects.put(naviInstanceName, v);
		    }
        }
		return true;        
	}
	
	public boolean registerObserver(INaviInstanceName[] naviInstanceName, 
				                    CIMObserverProperty[] observerProperty)
    {
		// Validate properties.
		if (naviInstanceName == null || observerProperty == null || naviInstanceName.length == 0)
			return false;
	
		IndicationManager im = IndicationManager.getInstance();
		if (im == null) {
			return true;
		}
	
		// One subscribe call covers every pair, and these properties are not stamped with instance
		// names here.
		im.subscribe(naviInstanceName, observerProperty);
		synchronized (_observerLock)
		{
			for (int i=0;i<naviInstanceName.length;i++)
			{
				INaviInstanceName objName  	= naviInstanceName[i];
				CIMObserverProperty   objProp		= observerProperty[i];
					
				// Add property to the hashtable
				if (_hObservedObjects.containsKey(objName))
				{
					Vector v = (Vector)_hObservedObjects.get(objName);
	
					v.add(objProp);			
	 
				}
				else
				{
					Vector v = new Vector();
					v.addElement(objProp);
					_hObservedObjects.put(objName, v);
	 
				}
			}
        }	
		return true;		
	}
	   
	 public boolean deregisterObserver(INaviObject naviObject, CIMObserverProperty observerProp)
	 {
		 boolean res = false;
	 
		 if (naviObject == null)
		 {
		   return false;
		 }
		 else
		 {
		   res = deregisterObserver(naviObject.getInstanceName(), observerProp);
		 }
		 return res;
	 }
	
	public boolean deregisterObserver(INaviInstanceName naviInstanceName,
                                      CIMObserverProperty observerProperty)
	{
		boolean res = false;
		// Validate
		if (naviInstanceName == null || observerProperty == null)
		{
			return false;
		}
       IndicationManager im = IndicationManager.getInstance();
       if (im == null) {
           return true;
       }
		observerProperty.setInstanceName(naviInstanceName);
		
		// Unsubscribes even if the property was never recorded; the result only reports whether it
		// was found in the Vector.
		im.unsubscribe(observerProperty);
		
		// Now find and remove item from the hashtable
		if (_hObservedObjects.containsKey(naviInstanceName))
		{
			Vector v  = (Vector)_hObservedObjects.get(naviInstanceName);
			if (v != null)
			{
				if (v.contains(observerProperty))
				{
					// Removes the first equal element only; if the Vector becomes empty, its key
					// stays in the table.
					v.remove(observerProperty);
					res = true;
				}
			}
		}
		
		return res;
	}

	public int deregisterAllObserversForObject(INaviObject naviObject)
	{
		int res = 0;
	
		if (naviObject != null)
		{
			res = deregisterAllObserversForObject(naviObject.getInstanceName());
		}
		return res;
	}
	
	public int deregisterAllObserversForObject(INaviInstanceName naviInstanceName)
	{
        int nDeleted = 0;
		Vector v;
		synchronized (_observerLock)
		{
			// The entry is detached under the lock, while the batch is built and sent outside it.
			v = (Vector)_hObservedObjects.remove(naviInstanceName);
		}

		if (v == null)
		{	
			// -1 means the name had no entry; an existing but empty Vector gives 0 and still sends
			// an empty batch.
			return -1;
		}
		else
		{			
			BatchObserverRequest batch = new BatchObserverRequest(true);

			Enumeration e = v.elements();
			while(e.hasMoreElements())
			{
				CIMObserverProperty propElt = (CIMObserverProperty)e.nextElement();
				
				// Each stored property is re-stamped with its key before its unregister request is
				// built.
				propElt.setInstanceName(naviInstanceName);
				UnRegisterObserverRequest b = new UnRegisterObserverRequest(propElt);
				batch.addRequest(b);
				nDeleted++;
			}
			batch.send();
		}
		return nDeleted;
	}
			
	public int deregisterAllObservers()
	{
		int nDeleted = 0;

        BatchObserverRequest batch = new BatchObserverRequest(true);

        synchronized (_observerLock)
        {
            Iterator iterator = _hObservedObjects.entrySet().iterator();

            while (iterator.hasNext())
            {
                Map.Entry me = (Map.Entry) iterator.next();

                INaviInstanceName obj = (INaviInstanceName) me.getKey();
                Vector objProps = (Vector) me.getValue();

                // Counts instance names removed, not properties; for example, two names holding
                // three properties each return 2, whereas deregisterAllObserversForObject counts
                // properties.
                nDeleted++;

                Enumeration e = objProps.elements();
                while(e.hasMoreElements())
                {
                    CIMObserverProperty propElt = (CIMObserverProperty)e.nextElement();

                    propElt.setInstanceName(obj);

                    UnRegisterObserverRequest b = new UnRegisterObserverRequest(propElt);
                    batch.addRequest(b);
                }
                // Removal must go through the iterator, because removing through the table while
                // iterating its entry set would throw ConcurrentModificationException.
                iterator.remove();
            }
        }

        // Sent after the lock is released, so sending does not hold the lock.
        batch.send();
		return nDeleted;
	}

	/**
	 * Empties the table the same way as deregisterAllObservers, but returns the batch unsent,
	 * leaving the caller to send it.
	 */
	public BatchObserverRequest getDeregisterAllObserversForObjectRequest()
	{
		int nDeleted = 0;
		BatchObserverRequest batch = new BatchObserverRequest(true);

		synchronized (_observerLock)
		{
		    Iterator iterator = _hObservedObjects.entrySet().iterator();
	
		    while (iterator.hasNext())
		    {
		        Map.Entry me = (Map.Entry) iterator.next();
	
		        INaviInstanceName obj = (INaviInstanceName) me.getKey();
		        Vector objProps = (Vector) me.getValue();

		        nDeleted++;
		                
		        Enumeration e = objProps.elements();
				while(e.hasMoreElements())
				{
					CIMObserverProperty propElt = (CIMObserverProperty)e.nextElement();
							
					propElt.setInstanceName(obj);
	 
					UnRegisterObserverRequest b = new UnRegisterObserverRequest(propElt);
						
					batch.addRequest(b);
				}
				iterator.remove();
			}
	
		}
		return batch;
	}
	
	public void clear()
	{
		// Empties each stored Vector and then the table, without taking the lock and without
		// sending any unregister requests.
		Enumeration e = _hObservedObjects.keys();
		while(e.hasMoreElements())
		{
			INaviInstanceName obj = (INaviInstanceName)e.nextElement();
			Vector objProps  = (Vector)_hObservedObjects.get(obj);
			if (null != objProps)
			{
				objProps.clear();
			}
		}
		_hObservedObjects.clear();
	}
}
