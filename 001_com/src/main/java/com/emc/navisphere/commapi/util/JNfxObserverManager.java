/*
 * Tracks CIM observer properties per instance name and keeps them in step with IndicationManager
 * subscriptions. Registration stamps the instance name on the observer, subscribes it, then
 * appends it to that name's Vector under a shared lock. Single deregistration unsubscribes and
 * removes one entry. The bulk forms detach whole lists, reset each observer's instance name from
 * its key, and collect UnRegisterObserverRequests into one BatchObserverRequest that is either
 * sent or returned unsent.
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

/**
 * The Class JNfxObserverManager. Keeps the registered observer properties
 * per instance name so that they can be deregistered individually, per
 * instance or all together in a batch request.
 */
public class JNfxObserverManager implements IObserverManager
{
   /**
    * Maps each INaviInstanceName to a Vector of its observers; lookups rely on the key's equals
    * and hashCode, and a list can stay mapped while empty.
    */
   private Hashtable observerMap = new Hashtable();

   /**
    * Static, so every JNfxObserverManager shares one monitor; subscribe calls and batch sends
    * happen outside it.
    */
   private static String lock = "Observer Manager Lock";

   /**
    * Delegates with the object's instance name, which is read before any null check.
    */
   public boolean registerObserver(INaviObject instance, CIMObserverProperty obs)
   {
      return registerObserver(instance.getInstanceName(),obs);
   }

   public boolean registerObserver(INaviInstanceName instanceName, CIMObserverProperty obs)
   {
      boolean result = false;
      if (instanceName == null || obs == null) {
         return result;
      }

      // The name is set before subscribing so the subscription carries it; registering the same
      // observer twice appends it twice.
      obs.setInstanceName(instanceName);
      IndicationManager.getInstance().subscribe(obs);

      synchronized (lock)
      {
         if (observerMap.containsKey(instanceName))
         {
            Vector queue = (Vector) observerMap.get(instanceName);
            queue.add(obs);
            result = true;
         }
         else
         {
            Vector queue = new Vector();
            queue.addElement(obs);
            observerMap.put(instanceName, queue);
            result = true;
         }
      }

      return result;
   }

   /**
    * Same map bookkeeping as registerObserver, but nothing is subscribed and the observer's
    * instance name is left unchanged.
    */
   public boolean addObserverEntry(INaviInstanceName instanceName, CIMObserverProperty obs)
   {
      boolean result = false;
      if (instanceName == null || obs == null) {
         return result;
      }

      synchronized (lock)
      {
         if (observerMap.containsKey(instanceName))
         {
            Vector queue = (Vector) observerMap.get(instanceName);
            queue.add(obs);
            result = true;
         }
         else
         {
            Vector queue = new Vector();
            queue.addElement(obs);
            observerMap.put(instanceName, queue);
            result = true;
         }
      }

      return result;
   }

   /**
    * Pairs names and observers by index, so obs needs at least instanceName.length elements or the
    * loop throws ArrayIndexOutOfBoundsException.
    */
   public boolean registerObserver(INaviInstanceName instanceName[], CIMObserverProperty obs[])
   {
      boolean result = false;

      if (instanceName == null || obs == null || instanceName.length == 0)
     {
         return result;
      }

      // One subscribe covers both arrays; instance names are not set on the observers here.
      IndicationManager.getInstance().subscribe(instanceName, obs);
      
      synchronized (lock)
      {
         for (int i = 0; i < instanceName.length; i++) 
         {
           INaviInstanceName iName = instanceName[i];
           CIMObserverProperty obsProp = obs[i];
           
           if (observerMap.containsKey(iName))
           {
              Vector queue = (Vector) observerMap.get(iName);
              queue.add(obsProp);
              result = true;
            }
            else
            {
               Vector queue = new Vector();
               queue.addElement(obsProp);
               observerMap.put(iName, queue);
               result = true;
            }
          }
        }

      return result;
   }

   public boolean deregisterObserver(INaviObject instance, CIMObserverProperty obs)
   {
      boolean result = false;
      if (instance != null)
         result = deregisterObserver(instance.getInstanceName(),obs);

      return result;
   }

   public boolean deregisterObserver(INaviInstanceName instanceName, CIMObserverProperty obs)
   {

      boolean result = false;
      if (instanceName == null || obs == null) {
         return result;
      }

      
      // Unsubscribes even if the observer was never recorded; the result only reports whether a
      // map entry matched by equals was removed.
      obs.setInstanceName(instanceName);
      IndicationManager.getInstance().unsubscribe(obs);
      
      if (observerMap.containsKey(instanceName))
      {
         Vector queue = (Vector) observerMap.get(instanceName);

         if (queue != null && queue.contains(obs))
         {
            // Removes the first equal entry only, and an emptied Vector stays mapped.
            queue.remove(obs);
            result = true;
         }
      }

      return result;
   }

   /**
    * Deregister all observers for object.
    * 
    * @param instance
    *           The instance
    * 
    * @return count of observers removed IF instance is found
    * 
    */
   public int deregisterAllObserversForObject(INaviObject instance)
   {
      int count = 0;

      if (instance != null) {
         count = deregisterAllObserversForObject(instance.getInstanceName()); 
      }
      return count;
   }

   /**
    * Returns -1 when nothing is mapped, otherwise the observers sent; for example, a list of 3
    * yields one batch of 3 requests and returns 3.
    */
   public int deregisterAllObserversForObject(INaviInstanceName instanceName)
   {
      int count = 0;
      Vector queue;
      synchronized (lock)
      {
         // Detached under the lock so the batch is built and sent without holding it.
         queue = (Vector) observerMap.remove(instanceName);
      }

      if (queue == null)
      {
         count = -1;
      }
      else
      {
         BatchObserverRequest batchRequest = new BatchObserverRequest(true);
         for (Enumeration em = queue.elements(); em.hasMoreElements();)
         {
            CIMObserverProperty obs = (CIMObserverProperty) em.nextElement();
            obs.setInstanceName(instanceName);
            batchRequest.addRequest(new UnRegisterObserverRequest(obs));
            count++;
         }
         batchRequest.send();
      }
      return count;
   }

   /**
    * Deregister all observers from all objects in batch mode
    */
   public int deregisterAllObservers()
   {
      int count = 0;
      BatchObserverRequest batchRequest = new BatchObserverRequest(true);
      synchronized (lock)
      {
         for (Iterator iter = observerMap.entrySet().iterator(); iter.hasNext();)
         {
            Map.Entry entry = (Map.Entry) iter.next();
            INaviInstanceName iName = (INaviInstanceName) entry.getKey();
            Vector queue = (Vector) entry.getValue();
            // Counts names, not observers: names with 3 and 2 observers give a batch of 5 requests
            // and a return of 2.
            count++;
            for (Enumeration em = queue.elements(); em.hasMoreElements();)
            {
               CIMObserverProperty obs = (CIMObserverProperty) em.nextElement();
               obs.setInstanceName(iName);
               batchRequest.addRequest(new UnRegisterObserverRequest(obs));
            }
            iter.remove();
         }
      }
      // Sent after the lock is released, even when the batch is empty.
      batchRequest.send();
      return count;
   }

   /**
    * Detaches everything like deregisterAllObservers but returns the batch unsent; the caller must
    * call send.
    */
   public BatchObserverRequest getDeregisterAllObserversForObjectRequest()
   {
      int count = 0;
      BatchObserverRequest batchRequest = new BatchObserverRequest(true);
      synchronized (lock) 
      { 
        for (Iterator iter = observerMap.entrySet().iterator(); iter.hasNext();)
        {
          Map.Entry entry = (Map.Entry) iter.next();
          INaviInstanceName iName = (INaviInstanceName) entry.getKey();
          Vector queue = (Vector) entry.getValue();
          count++;
          for (Enumeration em = queue.elements(); em.hasMoreElements();)
          {
             CIMObserverProperty obs = (CIMObserverProperty) em.nextElement();
             obs.setInstanceName(iName);
             batchRequest.addRequest(new UnRegisterObserverRequest(obs));
          }
          iter.remove();
        }
      }

      return batchRequest;
   }

   /**
    * Drops all entries without sending any unregistration requests.
    */
   public void clear()
   {
      for (Enumeration em = observerMap.keys(); em.hasMoreElements(); )
      {
         INaviObject instance = (INaviObject)em.nextElement();
         Vector queue = (Vector) observerMap.get(instance);
         if ( null != queue )
         {
            queue.clear();
         }
      }
      observerMap.clear();
   }


}
