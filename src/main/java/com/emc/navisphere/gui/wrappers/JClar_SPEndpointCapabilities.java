/*
 * Concrete wrapper for Clar_SPEndpointCapabilities objects, built by its factory when the class
 * name matches exactly; each constructor forwards its object, flag and property names unchanged to
 * JClar_SPEndpointCapabilitiesAuto.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JClar_SPEndpointCapabilities extends JClar_SPEndpointCapabilitiesAuto {
   public JClar_SPEndpointCapabilities(INaviObject object) {
      super(object);
   }

   public JClar_SPEndpointCapabilities(INaviObject object, boolean flag) {
      super(object, flag);
   }

   public JClar_SPEndpointCapabilities(INaviObject object, String[] propertyNames) {
      super(object, propertyNames);
   }

   public JClar_SPEndpointCapabilities(INaviObject object, boolean flag, String[] propertyNames) {
      super(object, flag, propertyNames);
   }
}
