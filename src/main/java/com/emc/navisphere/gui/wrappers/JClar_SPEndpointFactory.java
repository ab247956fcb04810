/*
 * Chooses the wrapper for an endpoint object by class name. The exact name Clar_SPEndpoint gets
 * the plain endpoint wrapper; otherwise the iSCSI protocol endpoint, FCOE port, management port
 * and service port factories are asked in that order, and the first non-null result is returned.
 * When all of them decline, the result is null. The short overloads default flag to false with no
 * names, or to true when only names are given.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JClar_SPEndpointFactory {
   public static JClar_SPEndpoint Create(INaviObject object) {
      return Create(object, false, null);
   }

   public static JClar_SPEndpoint Create(INaviObject object, boolean flag) {
      return Create(object, flag, null);
   }

   public static JClar_SPEndpoint Create(INaviObject object, String[] propertyNames) {
      return Create(object, true, propertyNames);
   }

   public static JClar_SPEndpoint Create(INaviObject object, boolean flag, String[] propertyNames) {
      JClar_SPEndpoint endpoint = null;
      if (object.getInstanceName().getClassName().equals("Clar_SPEndpoint")) {
         endpoint = new JClar_SPEndpoint(object, flag, propertyNames);
      } else {
         // Fall back to the subclass factories
         if (endpoint == null) {
            // Once a factory returns a wrapper, each later null check fails and the remaining
            // factories are skipped, so the order only matters if two factories would accept the
            // same class name.
            endpoint = JClar_iSCSIProtocolEndpointFactory.Create(object, flag, propertyNames);
         }

         if (endpoint == null) {
            endpoint = JClar_FCOEPortFactory.Create(object, flag, propertyNames);
         }

         if (endpoint == null) {
            endpoint = JClar_ManagementPortFactory.Create(object, flag, propertyNames);
         }

         if (endpoint == null) {
            // This last factory accepts only the exact class name Clar_ServicePort, so any other
            // name that reaches it leaves the result null.
            endpoint = JClar_ServicePortFactory.Create(object, flag, propertyNames);
         }
      }

      return endpoint;
   }
}
