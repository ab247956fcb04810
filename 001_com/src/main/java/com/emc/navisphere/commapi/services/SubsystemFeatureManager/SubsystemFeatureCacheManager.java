/*
 * Keeps one SubsystemFeatureCache per subsystem, keyed by the lower-cased text of the subsystem's
 * instance name, and passes feature-added notifications to registered ISubsystemFeatureListChange
 * listeners. getInstance creates the singleton and registers it for cluster state changes, domain
 * membership and login events. Caches are filled either synchronously on the first lookup or as
 * tasks on a JobProcessor, and only while the subsystem's cluster is in state 1 or 4. Cluster
 * states 2 and 3, and unmanaged domain members, drop the cache of the subsystem last stored for
 * that cluster. The poll methods invoke Poll on cached features.
 */
package com.emc.navisphere.commapi.services.SubsystemFeatureManager;

import com.emc.navisphere.commapi.interfaces.IDomain;
import com.emc.navisphere.commapi.interfaces.IDomainMember;
import com.emc.navisphere.commapi.interfaces.IDomainMemberListener;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviDomainMember;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviRole;
import com.emc.navisphere.commapi.interfaces.INaviSecurityListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.interfaces.ISubsystemFeatureListChange;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.cimomManager.ICimomClusterStateChange;
import com.emc.navisphere.commapi.services.domainManager.DomainManager;
import com.emc.navisphere.commapi.stateManagement.JobAdapter;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

public class SubsystemFeatureCacheManager
   implements ICimomClusterStateChange, IDomainMemberListener, INaviSecurityListener
{
   /**
    * This Hashtable stores the Subsystem Feature Instances for each Subsystem.
    */
   private Hashtable featureCaches = new Hashtable();
   /**
    * Set by getInstance and cleared by unInitialize, so the next getInstance builds and registers
    * a fresh manager.
    */
   private static SubsystemFeatureCacheManager _instance = null;
   /**
    * Subsystem FeatureList
    */
   private static String[] featureClassNames = new String[] {
                                               "NaviClone_CloneFeature",
                                               "Navi_PMFeature",
                                               "Navi_SyncFeature",
                                               "Navi_LUNMigrationFeature",
                                               "NaviALU_ALUFeature",
                                               "NaviSnap_SnapviewFeature",
                                               "NaviSC_SCFeature",
                                               "Navi_FolderConfigFeature",
                                               "Navi_AlertFeature",
                                               "NaviSrv_ServerFeature",
                                               "NaviProvision_ThinFeature",
                                               "EV_PowerSavingsFeature"
                                               };

   /**
    * Subsystem partialFeatureList
    */
   private static String[] partialFeatureClassNames = new String[] {
                                               "NaviClone_CloneFeature",
                                               "Navi_PMFeature",
                                               "Navi_SyncFeature",
                                               "Navi_LUNMigrationFeature",
                                               "NaviALU_ALUFeature",
                                               "NaviSnap_SnapviewFeature",
                                               "NaviSC_SCFeature",
                                               "Navi_FolderConfigFeature"
                                            };

   /**
    * Maps a cluster to the key of the subsystem most recently stored for it; a second subsystem on
    * the same cluster replaces the mapping, so cluster events remove only the latest one's cache.
    */
   private Hashtable subsystemKeysByCluster = new Hashtable(10);

   /*
    * Used to notify listeners that a new Feature is available
    */
   private ArrayList _listenerlist = null;

   /*
    * Used for populating the feature cache.
    */
   private JobProcessor featureJobProcessor = null;
   /**
    * Held while listeners are added, removed or iterated.
    */
   private String listenerLock = "listener lock";

   /**
    * Returned by registerFeatureListChange: NOT_CACHED means no cache existed and an asynchronous
    * fill was requested, CACHED means the features can be read now.
    */
   public static int FEATURE_LIST_NOT_CACHED = -1;
   public static int FEATURE_LIST_CACHED = 0;

   private boolean featureListFlag = false;

   /**
    * Runs from getInstance after _instance is assigned, which registerCimomStateChange needs
    * because it does nothing while _instance is null.
    */
   private void initListeners()
   {
      _listenerlist = new ArrayList(10);
      registerCimomStateChange();
      DomainManager.getInstance()
                   .registerDomainMemberListener (this, null, false);
      NaviSecurityInformation.getInstance()
                             .addListener
                               (this, 10, 10);
   }
   
   /**
    * Creates the processor on demand but does not start it; only startFeatureProcessor starts it,
    * and only when its status is 0.
    */
   private void ensureJobProcessor() {
       if (featureJobProcessor == null) {      
          featureJobProcessor = new JobProcessor("FeatureJobProcessor",
                                              1,true);
       }
   }

   private SubsystemFeatureCacheManager()
   {
   }

   public static SubsystemFeatureCacheManager getInstance()
   {
      if (_instance == null)
      {
         JNfxLog.DEBUG("Creating new instance",
                       "SubsystemFeatureCacheManager");
         _instance = new SubsystemFeatureCacheManager();
         _instance.initListeners();
         
      }
      return _instance;
   }

   /**
    * Stops the processor before uninitialising each cache and dropping both tables. After this the
    * tables are null, which the null checks in cacheFeatures, removeCacheForCluster and the
    * lookups tolerate.
    */
   public synchronized void unInitialize()
   {
      stopFeatureProcessor();
      Enumeration e = featureCaches.elements();
      while (e.hasMoreElements())
      {
         SubsystemFeatureCache subsystemCache = (SubsystemFeatureCache) e.nextElement();
         subsystemCache.unInitialize();
      }
      featureCaches.clear();
      featureCaches = null;
      subsystemKeysByCluster.clear();
      subsystemKeysByCluster=null;
      deregisterCimomStateChange();
      _listenerlist.clear();
      _listenerlist = null;
      _instance = null;
   }

   /**
    * adds a subsystem to the cache list, either directly or through the
    * feature job processor.
    */
   public INaviObject addFeatureForSubsystem(INaviObject subsystemObj,
                                             boolean async)
   {
      if (subsystemObj != null)
      {
         // A new cache is built on every call and is stored only if its init succeeds, replacing
         // and uninitialising any earlier cache for the same subsystem.
         SubsystemFeatureCache subsystemCache = new SubsystemFeatureCache();
         INaviObject subsystem = null;

         subsystem = subsystemObj;

         // The async path queues only when featureJobProcessor exists, via ensureJobProcessor,
         // startFeatureProcessor or a connected loginChanged. The synchronous path fills the cache
         // before returning.
         if (async)
         {
            PopulateFeatureCache task = new PopulateFeatureCache(subsystemObj,
                                                          subsystemCache);
            // The field is read once so the null check and the add use the same reference.
            JobProcessor processor = featureJobProcessor;
            if (processor != null)
               processor.add( task );
         }
         else
         {
            cacheFeatures(subsystem,subsystemCache);
         }
      }
      // Returns the argument unchanged, including null; the result does not show whether caching
      // succeeded.
      return subsystemObj;
   }

   public INaviValue[] pollFeatureForSubsystem(INaviObject subsystem,
                                               String featureName)
       throws Exception
   {
      INaviValue[] ret = null;
      String featureClassName = null;
      // With no name, each cached feature whose class is listed is polled; a subsystem with only
      // Navi_SyncFeature and Navi_AlertFeature gets a 12-slot array with values at indexes 2 and 8
      // and nulls elsewhere.
      if(featureName==null)
      {
          // This lookup fills a missing cache synchronously; if nothing gets stored, the loop is
          // skipped and every slot stays null.
          INaviObject[] exisitngFeatures = getSubsystemFeatures(subsystem);
          ret = new INaviValue[featureClassNames.length];
          for(int i=0; exisitngFeatures != null && i< exisitngFeatures.length; i++)
          {
              featureClassName = exisitngFeatures[i].getInstanceName()
                                     .getClassName().toString().toLowerCase();
              for(int j=0; j<featureClassNames.length; j++)
              {
                  if(featureClassName.equalsIgnoreCase(featureClassNames[j]))
                  {
                      INaviObject feature = exisitngFeatures[i];
                      ret[j] = pollFeature(feature);
                      break;
                  }
              }
          }
      }
      else
      {
          // A named feature that is not cached yields a one-element array holding null, because
          // pollFeature returns null for a null feature.
          INaviObject feature = getSubsystemFeatureByName(subsystem, featureName);
          ret = new INaviValue[1];
          ret[0] = pollFeature(feature);
      }
      return ret;
   }

   public INaviValue[] pollPartialFeatureForSubsystem(INaviObject subsystem,
                                                      String featureName,boolean isPartial)
       throws Exception
   {
      INaviValue[] ret = null;
      String featureClassName = null;
      if(featureName==null)
      {
          INaviObject[] exisitngFeatures = getSubsystemFeatures(subsystem);        
          // Same slot rule with the 8-entry list: for the Sync and Alert example only index 2 of 8
          // is filled, since Navi_AlertFeature has no slot here.
          ret = new INaviValue[partialFeatureClassNames.length];
          for(int i=0; exisitngFeatures != null && i< exisitngFeatures.length; i++)
          {
              featureClassName = exisitngFeatures[i].getInstanceName()
                                     .getClassName().toString().toLowerCase();

              for(int j=0; j<partialFeatureClassNames.length; j++)
              {
                  if(featureClassName.equalsIgnoreCase(partialFeatureClassNames[j]))
                  {
                      INaviObject feature = exisitngFeatures[i];
                      ret[j] = pollFeature(feature);
                      break;
                  }
              }

          }
      }
      else
      {
          INaviObject feature = getSubsystemFeatureByName(subsystem, featureName);
          ret = new INaviValue[1];
          ret[0] = pollFeature(feature);
      }
      return ret;
   }


   public INaviValue pollFeature(INaviObject feature)
   {
       INaviValue ret = null;
       try
       {
           // A null feature returns null without logging, and a failing Poll is logged and also
           // returns null, so callers cannot tell the two cases apart.
           if (feature == null)
           {
               return ret;
           }
           Param waitCompleteParam = new Param("waitTillComplete",true);

          ret = feature.executeMethod("Poll",new INaviActualParameter[]{waitCompleteParam}, null);
       }
       catch (Exception e)
       {
           JNfxLog.ERROR("Exception when polling the feature"+feature.getInstanceName().getClassName(),"SubsystemFeatureCacheManager.pollFeature");
       }
       return ret;
   }

   public void startFeatureProcessor()
   {

       ensureJobProcessor();
      // Locking the processor stops two callers from both seeing status 0 and starting it twice.
      synchronized (featureJobProcessor)
      {
         if (featureJobProcessor.getStatus() == 0)
         {
            featureJobProcessor.start();
         }
      }
   }

   public void stopFeatureProcessor()
   {
      if(featureJobProcessor != null) {
          featureJobProcessor.interrupt();
      }
      // A later ensureJobProcessor creates a new processor that has not been started.
      featureJobProcessor = null;
   }

   /**
    * Runs on the caller's thread for synchronous fills and on the job processor for queued ones.
    * With no cluster, or a cluster not in state 1 or 4, nothing is stored, so the next lookup
    * tries again.
    */
   final void cacheFeatures(INaviObject subsystemObj,
                            SubsystemFeatureCache subsystemCache)
   {
      ICimomCluster cluster = subsystemObj.getInstanceName().getCimomCluster();
      if (cluster != null)
      {
         int clusterState = cluster.getCimomClusterState();

         if( (clusterState == 1) ||
             (clusterState == 4) )
         {
            if (subsystemCache.init(subsystemObj))
            {
               // The tables are null after unInitialize, so a fill that finishes later is logged
               // and discarded.
               if (featureCaches == null || subsystemKeysByCluster == null)
               {
                  JNfxLog.DEBUG("Null Hashtable ",
                                "SubsystemFeatureCacheManager.addFeatureForSubsystem");
               }
               else
               {
                  storeCache(subsystemObj,subsystemCache,cluster);
               }
            }
         }
      }
   }

   /**
    * Synchronised on the manager, as unInitialize is.
    */
   synchronized private void storeCache(INaviObject subsystemObj,
                                        SubsystemFeatureCache subsystemCache,
                                        ICimomCluster cluster)
   {
      String name = subsystemObj.getInstanceName().toString().toLowerCase();
      if (name != null)
      {
         // The old cache is uninitialised only if it is a different object; otherwise the cache
         // just stored would be emptied.
         Object previous = featureCaches.put(name, subsystemCache);
         if (previous != null && previous != subsystemCache)
            ((SubsystemFeatureCache) previous).unInitialize();
          subsystemKeysByCluster.put(cluster, name);
         // Listeners receive the whole feature list as added, even when it replaces an earlier
         // list.
         _notifyFeatureListChange
             (subsystemCache.getFeatures(), subsystemObj, true);
      }
   }

   public boolean isSubsystemFeatureCached(INaviObject subsystemObj)
   {
      if (subsystemObj != null)
      {
         // The key is the instance name text lower-cased, so names that differ only in case share
         // one cache.
         String name = subsystemObj.getInstanceName().toString().toLowerCase();
         if (featureCaches != null && name != null)
         {
            if (featureCaches.containsKey(name))
            {
               return true;
            }
         }
      }
      return false;
   }

   /**
    * removes the feature cache of a subsystem
    *
    * @param subsystemObj   - The subsystem whose feature cache is removed.
    */
   public boolean removeFeatureCacheForSubSystem(INaviObject subsystemObj)
   {
      boolean success = false;

      if (subsystemObj == null)
      {
         return success;
      }
      try
      {
         String subsyst = subsystemObj.getInstanceName().toString().toLowerCase();
         // The table entry is removed, the cache is uninitialised and its cluster-to-key mapping is
         // dropped when it still points to this subsystem.
         SubsystemFeatureCache subsystemCache = (SubsystemFeatureCache) featureCaches.remove(subsyst);
         if (subsystemCache != null)
         {
            subsystemCache.unInitialize();
            ICimomCluster cluster = subsystemObj.getInstanceName().getCimomCluster();
            if (cluster != null && subsyst.equals(subsystemKeysByCluster.get(cluster)))
            {
               subsystemKeysByCluster.remove(cluster);
            }
         }
         // True even when no cache existed; false only for a null subsystem or an exception, for
         // example when unInitialize has already nulled the table.
         success = true;
      }
      catch (Exception e)
      {
         JNfxLog.ERROR("Error removing object", this.getClass().toString());
      }
      return success;
   }

   public INaviObject[] getSubsystemFeatures(INaviObject subsystemObj)
   {
      INaviObject[] ret = null;
      // A miss triggers a synchronous fill; the result is null if that fill stores nothing, for
      // example when the cluster is not in state 1 or 4.
      if(!isSubsystemFeatureCached(subsystemObj))
          addFeatureForSubsystem(subsystemObj,false);
      if (featureCaches != null)
      {
         String subKey = subsystemObj.getInstanceName().toString().toLowerCase();
         SubsystemFeatureCache srcCache = (SubsystemFeatureCache) featureCaches.get(subKey);
         if (srcCache != null)
         {
            ret = srcCache.getFeatures();
         }
      }

      return ret;
   }

   public INaviObject getSubsystemFeatureByName(
       INaviObject subsystemObj, String classname)
   {
      INaviObject ret = null;
      // Returns null both when no cache can be stored and when the subsystem lacks the class; the
      // class name is matched without regard to case.
      if(!isSubsystemFeatureCached(subsystemObj))
          addFeatureForSubsystem(subsystemObj,false);
      if (featureCaches != null)
      {
         String subKey = subsystemObj.getInstanceName().toString().toLowerCase();

         SubsystemFeatureCache srcCache = (SubsystemFeatureCache) featureCaches
                                                                   .get(subKey);
         if (srcCache != null)
         {
            ret = (INaviObject) srcCache.getFeatureByName(classname);
         }
      }
      return ret;
   }

   /**
    * implement the ICimomClusterStateChange interface
    */
   public void stateChange(ICimomCluster cim, int state)
   {
      // States 2 and 3 drop the cache and all other states leave it; a later lookup refills it
      // only once the cluster is in state 1 or 4 again.
      switch(state) 
      {
          case 3:
          case 2:
              removeCacheForCluster(cim);
              break;
      }
   }
   
   /**
    * drops the feature cache of the subsystem served by the given cluster
    */
   private void removeCacheForCluster(ICimomCluster cluster)
   {
      if(subsystemKeysByCluster != null)
      {
         // Only the subsystem last stored for this cluster is known here; storeCache already wrote
         // the key in lower case, so lower-casing it again still matches.
         String key = (String)subsystemKeysByCluster.get(cluster);
         if(key != null)
         {
            if(featureCaches != null)
            {
               SubsystemFeatureCache cluCache = (SubsystemFeatureCache)featureCaches.get(key.toLowerCase());
               if(cluCache != null)
                  cluCache.unInitialize();
               featureCaches.remove(key.toLowerCase());
               subsystemKeysByCluster.remove(cluster);
            } // if cache
         }
      }
   }

   /**
    * registers a listener for feature list changes on a subsystem and
    * starts caching the subsystem's features if they are not cached yet.
    */
   public int registerFeatureListChange(ISubsystemFeatureListChange listener,
                                        INaviObject subsystemObj)
   {
      synchronized (listenerLock)
      {
         if (!_listenerlist.contains(listener))
         {
            // A listener already in the list is not added twice, so it gets one call per
            // notification.
            _listenerlist.add(listener);
         }
      }
     // A missing cache is filled through the queue rather than inline, so the listener learns the
     // features through notifyFeatureAdded from storeCache.
     if (!isSubsystemFeatureCached(subsystemObj))
      {
         addFeatureForSubsystem(subsystemObj, true);
         return FEATURE_LIST_NOT_CACHED;
      }
      return FEATURE_LIST_CACHED;
   }

   public void deregisterFeatureListChange(ISubsystemFeatureListChange listener)
   {
      synchronized (listenerLock)
      {
         _listenerlist.remove(listener);
      }
   }

   // Notify Listener that a new Feature is added
   public void _notifyFeatureListChange(INaviObject[] addedFeatures,
                                        INaviObject subsystemObj,
                                        boolean add)
   {
      // The lock is held for the whole iteration, so registering or deregistering on another
      // thread waits until every listener has been called; the shown callers all pass add as true.
      synchronized (listenerLock)
      {
         Iterator iter = _listenerlist.iterator();
         while (iter.hasNext())
         {
            if(add)
            {
                ( (ISubsystemFeatureListChange) iter.next())
                .notifyFeatureAdded(addedFeatures, subsystemObj);
            }
            else
            {
                ( (ISubsystemFeatureListChange) iter.next())
                .notifyFeatureRemoved(addedFeatures, subsystemObj);
            }
         }
      }
   }

   protected final static void registerCimomStateChange()
   {
      // Does nothing while _instance is null, so it must run after the singleton is assigned.
      if (_instance != null)
      {
         com.emc.navisphere.commapi.services.cimomManager.CimomClusterManager.
             getInstance().registerCimomClusterStateListener(_instance);
      }
   }

   protected final static void deregisterCimomStateChange()
   {
      if (_instance != null)
      {
         com.emc.navisphere.commapi.services.cimomManager.CimomClusterManager.
             getInstance().deregisterCimomClusterStateListener(_instance);
      }
   }

    public void notifyDomainMemberUnmanaged(IDomainMember member,IDomain domain) 
    {
        // Drops the cache of the subsystem last stored for this member's cluster; the cast
        // requires every member to be an INaviDomainMember.
        removeCacheForCluster(((INaviDomainMember)member).getCimomCluster());
    }

    public void notifyDomainMemberAdded(IDomainMember member,IDomain domain) 
    {
    }
    
    public void notifyDomainMemberRemoved(IDomainMember member,IDomain domain)
    {
    }
    
    public void notifyDomainMemberManaged(IDomainMember member,IDomain domain)
    {
    }
    
    public void loginChanged(boolean connected, int authLevel)
    {
        // Logging out stops and discards the processor; logging in only creates one, which stays
        // unstarted until startFeatureProcessor runs.
        if ( ! connected ) {
            stopFeatureProcessor();    
        }
        else {
            ensureJobProcessor();
        }
    }

    public void roleChanged(INaviRole role)
    {
    }

   /**
    * Job that populates a subsystem's feature cache on the feature job processor.
    * _runModule() returns 2 on success and -1 on failure.
    */
   class PopulateFeatureCache extends JobAdapter
   {
     INaviObject object = null;
     SubsystemFeatureCache cache = null;

     public PopulateFeatureCache(INaviObject p_object,SubsystemFeatureCache p_cache)
     {
       super();
       object = p_object;
       cache = p_cache;
     }

     @Override
     protected int _runModule() {
       int retVal = -1;  	
       try
       {
           // Exceptions from cacheFeatures turn into -1, but a fill that stores nothing, such as
           // for a cluster in the wrong state, still returns 2.
           cacheFeatures(object, cache);
           retVal = 2; 
       }
       catch(Exception e)
       {
           retVal = -1;
       }
       return retVal;
     }
   }
    
}
