/*
 * Picks the most specific wrapper for a capabilities object. An exact Clar_SPEndpointCapabilities
 * class name gets the plain wrapper; otherwise the iSCSI-port and then the management-port
 * capability factories are tried in turn. The first non-null answer wins, and null comes back when
 * neither factory returns a wrapper. Overloads without property names pass flag false and null
 * names, while the names-only overload sets flag to true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JClar_SPEndpointCapabilitiesFactory {
   public static JClar_SPEndpointCapabilities Create(INaviObject object) {
      return Create(object, false, null);
   }

   public static JClar_SPEndpointCapabilities Create(INaviObject object, boolean flag) {
      return Create(object, flag, null);
   }

   public static JClar_SPEndpointCapabilities Create(INaviObject object, String[] propertyNames) {
      return Create(object, true, propertyNames);
   }

   public static JClar_SPEndpointCapabilities Create(INaviObject object, boolean flag, String[] propertyNames) {
      JClar_SPEndpointCapabilities capabilities = null;
      if (object.getInstanceName().getClassName().equals("Clar_SPEndpointCapabilities")) {
         capabilities = new JClar_SPEndpointCapabilities(object, flag, propertyNames);
      } else {
         // Fall back to the subclass factories
         if (capabilities == null) {
            // Whatever this factory returns must be assignable to JClar_SPEndpointCapabilities for
            // the assignment to compile; a null here hands the object on to the next factory.
            capabilities = JClar_iSCSIPortCapabilitiesFactory.Create(object, flag, propertyNames);
         }

         if (capabilities == null) {
            capabilities = JClar_ManagementPortCapabilitiesFactory.Create(object, flag, propertyNames);
         }
      }

      return capabilities;
   }
}
