/*
 * Concrete wrapper for Clar_SPEndpoint objects and the parent of the service-port wrapper; every
 * constructor passes its arguments straight to JClar_SPEndpointAuto, where the SPID and
 * association accessors live.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JClar_SPEndpoint extends JClar_SPEndpointAuto {
   public JClar_SPEndpoint(INaviObject object) {
      super(object);
   }

   public JClar_SPEndpoint(INaviObject object, boolean flag) {
      super(object, flag);
   }

   public JClar_SPEndpoint(INaviObject object, String[] propertyNames) {
      super(object, propertyNames);
   }

   public JClar_SPEndpoint(INaviObject object, boolean flag, String[] propertyNames) {
      super(object, flag, propertyNames);
   }
}
