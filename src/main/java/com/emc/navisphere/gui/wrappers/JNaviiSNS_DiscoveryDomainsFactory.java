/*
 * Builds JNaviiSNS_DiscoveryDomains wrappers around an INaviObject. The three shorter Create
 * overloads fill in defaults and delegate to the four-argument Create, which wraps the object only
 * when its instance class name matches.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviiSNS_DiscoveryDomainsFactory {


   public static JNaviiSNS_DiscoveryDomains Create(
        INaviObject objectName) {

      // With only an object, the wrapper is built with isLocal false and no property list.
      return Create(objectName, false, null);

   }


   public static JNaviiSNS_DiscoveryDomains Create(
        INaviObject objectName, boolean isLocal) {

      return Create(objectName, isLocal, null);

   }


   public static JNaviiSNS_DiscoveryDomains Create(
        INaviObject objectName, String[] desiredProperties) {

      // Passing a property list without isLocal implies isLocal true, unlike the one-argument
      // form.
      return Create(objectName, true, desiredProperties);

   }


   public static JNaviiSNS_DiscoveryDomains Create(
        INaviObject objectName, boolean isLocal,
                                     String[] desiredProperties) {

      JNaviiSNS_DiscoveryDomains objectToCreate = null;
      // A null objectName fails here with a NullPointerException; the later comparison is exact
      // and case-sensitive.
      String className = objectName.getInstanceName().getClassName();

      // for creates that do not match the requested wrapper
      // class, simply return a null value

      if (className.equals("NaviiSNS_DiscoveryDomains")) {
         objectToCreate =  new JNaviiSNS_DiscoveryDomains(objectName, isLocal,
                                                    desiredProperties);

      }

      return objectToCreate;
   }


 }
