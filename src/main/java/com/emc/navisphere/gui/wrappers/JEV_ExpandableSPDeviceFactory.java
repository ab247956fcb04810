/*
 * Wraps a navi object as a JEV_ExpandableSPDevice only when its instance class name is
 * "EV_ExpandableSPDevice", otherwise returning null; shorter overloads fill defaults and delegate
 * to the four-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_ExpandableSPDeviceFactory
{
   public static JEV_ExpandableSPDevice Create(INaviObject self)
   {
      return Create(self, false, null);
   }
   
   public static JEV_ExpandableSPDevice Create(INaviObject self, boolean doGetProps)
   {
      return Create(self, doGetProps, null);
   }

   public static JEV_ExpandableSPDevice Create(INaviObject self, String[] attributes)
   {
      // Unlike the other shortcuts, passing attributes forces doGetProps to true.
      return Create(self, true, attributes);
   }
   
   public static JEV_ExpandableSPDevice Create(INaviObject self, boolean doGetProps, String[] attributes)
   {
      JEV_ExpandableSPDevice expandable_sp_device_object = null;
      
      // Exact, case-sensitive match, so callers must handle null.
      if (self.getInstanceName().getClassName().equals("EV_ExpandableSPDevice"))
      {
         expandable_sp_device_object = new JEV_ExpandableSPDevice(self, doGetProps, attributes); 
      } 
      
      return expandable_sp_device_object;
   }
}
