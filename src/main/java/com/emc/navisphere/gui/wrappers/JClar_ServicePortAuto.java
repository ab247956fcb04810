/*
 * Sits between JClar_SPEndpoint and the concrete service-port wrapper and adds no members, so a
 * service port reads SPID and follows the endpoint associations exactly as any endpoint does; the
 * constructors only forward.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JClar_ServicePortAuto extends JClar_SPEndpoint {
   public JClar_ServicePortAuto(INaviObject object) {
      super(object);
   }

   public JClar_ServicePortAuto(INaviObject object, boolean flag) {
      super(object, flag);
   }

   public JClar_ServicePortAuto(INaviObject object, String[] propertyNames) {
      super(object, propertyNames);
   }

   public JClar_ServicePortAuto(INaviObject object, boolean flag, String[] propertyNames) {
      super(object, flag, propertyNames);
   }
}
