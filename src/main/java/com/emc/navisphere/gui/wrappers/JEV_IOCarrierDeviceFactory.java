/*
 * Wraps an INaviObject as a JEV_IOCarrierDevice only when its class name is exactly
 * "EV_IOCarrierDevice", and returns null otherwise. Overloads without a flag pass false, and the
 * one taking only a parameter list passes true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

// class JEV_IOCarrierDeviceFactory
public class JEV_IOCarrierDeviceFactory {

   static public JEV_IOCarrierDevice Create(INaviObject naviObject){
      return JEV_IOCarrierDeviceFactory.Create(naviObject, false, null);
   }
   
   static public JEV_IOCarrierDevice Create(INaviObject naviObject, boolean retriveAttribs){
      return JEV_IOCarrierDeviceFactory.Create(naviObject, retriveAttribs, null);
   }
   
   static public JEV_IOCarrierDevice Create(INaviObject naviObject, String [] getParameterList){
      return JEV_IOCarrierDeviceFactory.Create(naviObject, true, getParameterList);
   }
   
   static public JEV_IOCarrierDevice Create(INaviObject naviObject, boolean retriveAttribs, String [] getParameterList){
    // Verify that naviObject is of the correct type (this class or subclass)
      JEV_IOCarrierDevice lIOCarrierDevice = null;
      // A null naviObject throws NullPointerException before any type check.
      String subClassName = naviObject.getInstanceName().getClassName();
      
      if (subClassName.equals("EV_IOCarrierDevice")) {
         lIOCarrierDevice = new JEV_IOCarrierDevice(naviObject, retriveAttribs, getParameterList);
      }
      
      
      // Null for any other class name.
      return lIOCarrierDevice;
   }

}
