/*
 * Returns a JClar_ServicePort only for objects whose CIM class name is exactly Clar_ServicePort,
 * and null otherwise. The endpoint factory relies on that null to fall through. The overloads
 * default flag to false with no names, or to true when only names are given.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JClar_ServicePortFactory {
   public static JClar_ServicePort Create(INaviObject object) {
      return Create(object, false, null);
   }

   public static JClar_ServicePort Create(INaviObject object, boolean flag) {
      return Create(object, flag, null);
   }

   public static JClar_ServicePort Create(INaviObject object, String[] propertyNames) {
      return Create(object, true, propertyNames);
   }

   public static JClar_ServicePort Create(INaviObject object, boolean flag, String[] propertyNames) {
      JClar_ServicePort port = null;
      // The match is case-sensitive and exact, so a subclass name would not be wrapped here.
      if (object.getInstanceName().getClassName().equals("Clar_ServicePort")) {
         port = new JClar_ServicePort(object, flag, propertyNames);
      }

      return port;
   }
}
