/*
 * Concrete wrapper for Clar_VirtualPort objects, the type built by the endpoint's virtual-port
 * association; each constructor forwards its object, flag and property names to
 * JClar_VirtualPortAuto unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JClar_VirtualPort extends JClar_VirtualPortAuto {
   public JClar_VirtualPort(INaviObject object) {
      super(object);
   }

   public JClar_VirtualPort(INaviObject object, boolean flag) {
      super(object, flag);
   }

   public JClar_VirtualPort(INaviObject object, String[] propertyNames) {
      super(object, propertyNames);
   }

   public JClar_VirtualPort(INaviObject object, boolean flag, String[] propertyNames) {
      super(object, flag, propertyNames);
   }
}
