/*
 * Concrete wrapper for EV_LCCDevice instances. It adds nothing of its own. Each constructor passes
 * its arguments unchanged to JEV_LCCDeviceAuto, which holds the property getters, remote method
 * calls and association lookups.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * SubClass to define the SecureCIM object EV_LCCDevice
 */
public class JEV_LCCDevice
     extends JEV_LCCDeviceAuto
 {
   public JEV_LCCDevice(INaviObject selectedInstance)
   {
      super(selectedInstance);
   }

   public JEV_LCCDevice(INaviObject selectedInstance, boolean instantiate)
   {
      super(selectedInstance, instantiate);
   }

   public JEV_LCCDevice(INaviObject selectedInstance, String[] propertyList)
   {
      super(selectedInstance, propertyList);
   }

   public JEV_LCCDevice(INaviObject selectedInstance, boolean instantiate, String[] propertyList)
   {
      super(selectedInstance, instantiate, propertyList);
   }
}
