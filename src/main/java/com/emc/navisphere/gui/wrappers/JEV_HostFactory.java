/*
 * Builds a JEV_Host only when the object's class name is exactly "EV_Host"; for any other class
 * name, every overload returns null. Overloads without a flag pass false, and the one taking only
 * a parameter list passes true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

// class JEV_HostFactory
public class JEV_HostFactory {

   static public JEV_Host Create(INaviObject naviObject){
      return JEV_HostFactory.Create(naviObject, false, null);
   }
   
   static public JEV_Host Create(INaviObject naviObject, boolean retriveAttribs){
      return JEV_HostFactory.Create(naviObject, retriveAttribs, null);
   }
   
   static public JEV_Host Create(INaviObject naviObject, String [] getParameterList){
      return JEV_HostFactory.Create(naviObject, true, getParameterList);
   }
   
   static public JEV_Host Create(INaviObject naviObject, boolean retriveAttribs, String [] getParameterList){
    // Verify that naviObject is of the correct type (this class or subclass)
      JEV_Host lHost = null;
      // A null naviObject throws NullPointerException here.
      String subClassName = naviObject.getInstanceName().getClassName();
      
      if (subClassName.equals("EV_Host")) {
         lHost = new JEV_Host(naviObject, retriveAttribs, getParameterList);
      }
      
      
      // Callers must handle a null result for non-matching objects.
      return lHost;
   }

}
