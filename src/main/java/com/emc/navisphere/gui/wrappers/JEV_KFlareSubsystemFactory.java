/*
 * Builds a JEV_KFlareSubsystem wrapper for a CIM instance, choosing the class by the instance's
 * class name. The shorter overloads all funnel into the four-argument Create. Giving a property
 * list implies instantiate is true; otherwise it defaults to false.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_KFlareSubsystemFactory
 {
   public static JEV_KFlareSubsystem Create(INaviObject selectedInstance)
   {
      return(Create(selectedInstance, false, null));
   }

   public static JEV_KFlareSubsystem Create(INaviObject selectedInstance, boolean instantiate)
   {
      return(Create(selectedInstance, instantiate, null));
   }

   public static JEV_KFlareSubsystem Create(INaviObject selectedInstance, String[] propertyList)
   {
      return(Create(selectedInstance, true, propertyList));
   }

   public static JEV_KFlareSubsystem Create(INaviObject selectedInstance, boolean instantiate, String[] propertyList)
   {
      JEV_KFlareSubsystem myResult = null;
      // The match is an exact string compare. Any other class name goes to the Nest factory first,
      // then to the K1 factory if that returns null.
      if (selectedInstance.getInstanceName().getClassName().equals("EV_KFlareSubsystem"))
         myResult = new JEV_KFlareSubsystem(selectedInstance, instantiate, propertyList);
      else
      {
         if (myResult == null)
            myResult = JEV_NestSubsystemFactory.Create(selectedInstance, instantiate, propertyList);
         if (myResult == null)
            myResult = JEV_K1SubsystemFactory.Create(selectedInstance, instantiate, propertyList);
      }
      return(myResult);
   }
}
