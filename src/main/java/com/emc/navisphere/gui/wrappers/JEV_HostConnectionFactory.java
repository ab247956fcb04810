/*
 * Builds a JEV_HostConnection for an INaviObject by checking its class name. An exact
 * "EV_HostConnection" match gets a direct wrapper, and any other name is handed to
 * JEV_FactoryHostConnectionFactory. In the shorter overloads, omitting the flag passes false,
 * while giving only a parameter list passes true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

// class JEV_HostConnectionFactory
public class JEV_HostConnectionFactory {

   static public JEV_HostConnection Create(INaviObject naviObject){
      return JEV_HostConnectionFactory.Create(naviObject, false, null);
   }
   
   static public JEV_HostConnection Create(INaviObject naviObject, boolean retriveAttribs){
      return JEV_HostConnectionFactory.Create(naviObject, retriveAttribs, null);
   }
   
   static public JEV_HostConnection Create(INaviObject naviObject, String [] getParameterList){
      return JEV_HostConnectionFactory.Create(naviObject, true, getParameterList);
   }
   
   static public JEV_HostConnection Create(INaviObject naviObject, boolean retriveAttribs, String [] getParameterList){
    // Verify that naviObject is of the correct type (this class or subclass)
      JEV_HostConnection lHostConnection = null;
      // naviObject must not be null, because its instance name is read first.
      String subClassName = naviObject.getInstanceName().getClassName();
      
      if (subClassName.equals("EV_HostConnection")) {
         lHostConnection = new JEV_HostConnection(naviObject, retriveAttribs, getParameterList);
      }
      
      // The object is handed to JEV_FactoryHostConnectionFactory only when the exact name did not
      // match.
      if (lHostConnection == null) {
         lHostConnection = JEV_FactoryHostConnectionFactory.Create(naviObject, retriveAttribs, getParameterList);
      }

      
      return lHostConnection;
   }

}
