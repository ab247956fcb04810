/*
 * Concrete wrapper for Clar_ServicePort objects that the service-port factory builds; each
 * constructor forwards its object, flag and property names unchanged to JClar_ServicePortAuto.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JClar_ServicePort extends JClar_ServicePortAuto {
   public JClar_ServicePort(INaviObject object) {
      super(object);
   }

   public JClar_ServicePort(INaviObject object, boolean flag) {
      super(object, flag);
   }

   public JClar_ServicePort(INaviObject object, String[] propertyNames) {
      super(object, propertyNames);
   }

   public JClar_ServicePort(INaviObject object, boolean flag, String[] propertyNames) {
      super(object, flag, propertyNames);
   }
}
