package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 *  Creates JEV_NDUSoftwareDependency wrappers for EV_NDUSoftwareDependency objects.
 */

public class JEV_NDUSoftwareDependencyFactory
{

   /**
    *  Returns a wrapper without loading properties, or null if the object is not an EV_NDUSoftwareDependency.
    */
   public static JEV_NDUSoftwareDependency Create(INaviObject naviObject)
   {
      // Loads no properties. This gives the same result as passing false and no property names.
      return Create(naviObject, false, null);
   }


   /**
    *  Returns a wrapper, or null if the object is not an EV_NDUSoftwareDependency.
    */
   public static JEV_NDUSoftwareDependency Create(INaviObject naviObject, boolean allProperties)
   {
      return Create(naviObject, allProperties, null);
   }


   /**
    *  Returns a wrapper loading the given properties, or null if the object is not an EV_NDUSoftwareDependency.
    */
   public static JEV_NDUSoftwareDependency Create(INaviObject naviObject, String[] propertyNames)
   {
      // Naming properties implies loading them, so loadProperties is forced to true.
      return Create(naviObject, true, propertyNames);
   }


   /**
    *  Returns a wrapper, or null if the object is not an EV_NDUSoftwareDependency.
    */
   public static JEV_NDUSoftwareDependency Create(INaviObject naviObject, boolean loadProperties, String[] propertyNames)
   {
      JEV_NDUSoftwareDependency	ev_ndusoftwaredependency = null;
      // This is an exact class-name match. Any other class name returns null instead of a wrapper.
      // naviObject must not be null.
      if (naviObject.getInstanceName().getClassName().equals("EV_NDUSoftwareDependency"))
      {
         ev_ndusoftwaredependency = new JEV_NDUSoftwareDependency(naviObject, loadProperties, propertyNames);
      }
      return(ev_ndusoftwaredependency);
   }

}
