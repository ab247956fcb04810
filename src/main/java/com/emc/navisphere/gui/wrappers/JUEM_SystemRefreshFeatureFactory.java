/*
 * Creates JUEM_SystemRefreshFeature wrappers for an INaviObject. Each shorter Create overload
 * supplies defaults and calls the four-argument form, which returns a wrapper only for objects
 * whose class name matches.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JUEM_SystemRefreshFeatureFactory {


   public static JUEM_SystemRefreshFeature Create(
        INaviObject objectName) {

      // Default case: isLocal false and no desired property list.
      return Create(objectName, false, null);

   }


   public static JUEM_SystemRefreshFeature Create(
        INaviObject objectName, boolean isLocal) {

      return Create(objectName, isLocal, null);

   }


   public static JUEM_SystemRefreshFeature Create(
        INaviObject objectName, String[] desiredProperties) {

      // Giving only desired properties makes isLocal true.
      return Create(objectName, true, desiredProperties);

   }


   public static JUEM_SystemRefreshFeature Create(
        INaviObject objectName, boolean isLocal,
                                     String[] desiredProperties) {

      JUEM_SystemRefreshFeature objectToCreate = null;
      // Reading the class name dereferences objectName, so null input throws here; a name that
      // differs in any character, including case, returns null.
      String className = objectName.getInstanceName().getClassName();

      // for creates that do not match the requested wrapper
      // class, simply return a null value

      if (className.equals("UEM_SystemRefreshFeature")) {
         objectToCreate =  new JUEM_SystemRefreshFeature(objectName, isLocal,
                                                    desiredProperties);

      }

      return objectToCreate;
   }


 }
