/*
 * Holds one subsystem's feature objects in a table keyed by lower-case class name. init fetches
 * the features associated through EV_HasFeature and registers this object as a network observer
 * for that association. It fills the table only when the subsystem is not a pre-K10 EV_Subsystem.
 * update adds features reported later and passes them to the manager singleton's listeners.
 * getFeatures and getFeatureByName read the table, and once unInitialize has run, both return
 * null.
 */
package com.emc.navisphere.commapi.services.SubsystemFeatureManager;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Hashtable;

class SubsystemFeatureCache implements INaviObserver
{
   /**
    * Stays null until init finds at least one feature; the getters and update treat null as
    * nothing loaded.
    */
   private Hashtable features = null;

   /*
    * Loads the associated features of the subsystem, keyed by their lower-case
    * class name, and registers an observer for features added later.
    */
   protected final boolean init(INaviObject subsystemObj)
   {
      try
      {
         INaviObject[] features = getAssociatedFeatures(subsystemObj);
         registerFeatureObservers(subsystemObj);
         // A null or empty associator result leaves the table null and returns false, so the
         // manager does not store this cache.
         if (features != null && features.length > 0)
         {
            this.features = new Hashtable(15);
            for (int i = 0; i < features.length; i++)
            {
               String featureName = features[i].getInstanceName()
                                         .getClassName().toString()
                                         .toLowerCase();
               // For a pre-K10 subsystem the table is still created but stays empty, and init
               // still returns true.
               if (!isBeforeK10(subsystemObj))
               {
                  this.features.put(featureName, features[i]);
               }
            }
            return true;
         }
      }
      catch (Exception e)
      {
         JNfxLog.ERROR("Exception initializing with feature objects",
                       "SubsystemCache.init()");
      }
      // Reached on an empty feature list or after an exception, which is logged rather than
      // rethrown.
      return false;
   }

   protected final INaviObject[] getFeatures()
   {
      INaviObject[] ret = null;
      if (features != null)
      {
         ret = new INaviObject[features.size()];
         // toArray fills the presized array, so its length equals the number of cached features;
         // the order follows the Hashtable, not arrival order.
         ret = (INaviObject[]) (INaviObject[]) features.values()
                                   .toArray(ret);
      }
      return ret;
   }

   protected final INaviObject getFeatureByName(String classname)
   {
      // The name is lower-cased to match the keys written by init and update, so "Navi_PMFeature"
      // and "navi_pmfeature" find the same entry.
      INaviObject ret = null;
      if (features != null)
          ret = (INaviObject)features.get( classname.toLowerCase() );

      return ret;
   }

   public void registerFeatureObservers(INaviObject subsystem)
   {
      // update acts only on notifications whose type is 2, the type registered here.
      int type = 2;

      subsystem.registerNetworkObserver( new CIMObserverProperty
                                             (type, null, "EV_HasFeature", this));

   }

   private boolean isBeforeK10(INaviObject subsystem)
   {
      boolean ret = false;
      if (subsystem.classIsA("EV_Subsystem"))
      {
         // Only an EV_Subsystem can count as pre-K10; any other class is treated as K10 or later
         // and its features are cached.
         ret = !(TopLevelObjectManager.isK10OrBeyond(subsystem));
      }
      return ret;
   }

   private INaviObject[] getAssociatedFeatures(INaviObject subsystemObj)
   {
      INaviObject[] ret = null;

      // A null or empty result yields null here, which init treats as no features.
      INaviValue[] naviValues = subsystemObj.associators(
          "EV_HasFeature" ," ", null);
      if(naviValues !=null &&naviValues.length > 0)
          ret = CIMAPI.NaviValuesToNaviObjects(naviValues);
      return ret;
   }   

   public void unInitialize()
   {
      features.clear();
      features = null;
   }

   /**
    * Receive notification when a feature is associated with the subsystem.
    * @param subsystem    - The observed subsystem.
    * @param feature      - The new feature.
    * @param obsProp      - The observer property that fired.
    */
   public void update(INaviObject subsystem, INaviObject feature,
                      CIMObserverProperty obsProp)
   {
      if (obsProp.getType() == 2)
      {
         String featureName = feature.getInstanceName().getClassName();
         // Features that arrive before init has built the table, or for a pre-K10 subsystem, are
         // ignored and no listener is told.
         if (features != null && !isBeforeK10(subsystem))
         {
            features.put(featureName.toLowerCase(), feature);
            // Listeners get a one-element array with the add flag set, the same call storeCache
            // makes for a full list.
            SubsystemFeatureCacheManager.getInstance()
                                        ._notifyFeatureListChange
                                          (new INaviObject[]
                                           { feature }, subsystem, true);
         }
      }
   }
}
