package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JClar_iSCSIProtocolEndpointFactory
{
   //////////////////////////////////////////////////////////////
   public static JClar_iSCSIProtocolEndpoint Create(INaviObject no)
   {
      return Create(no, false, null);
   }

   //////////////////////////////////////////////////////////////
   public static JClar_iSCSIProtocolEndpoint Create(INaviObject no, boolean fromGet)
   {
      return Create(no, fromGet, null);
   }

   //////////////////////////////////////////////////////////////
   public static JClar_iSCSIProtocolEndpoint Create(INaviObject no, String[] propertyNames)
   {
      // Supplying propertyNames forces fromGet true. The other short forms pass null names.
      return Create(no, true, propertyNames);
   }

   //////////////////////////////////////////////////////////////
   public static JClar_iSCSIProtocolEndpoint Create(INaviObject no, boolean fromGet, String[] propertyNames)
   {
      JClar_iSCSIProtocolEndpoint o = null;
      String s = no.getInstanceName().getClassName();
      // If this is EXACTLY the class we are trying to create, we do that here. 
      // Otherwise we go try to find the subclass factory which can process that class.
         if (s.equals("Clar_iSCSIProtocolEndpoint"))
         {
           o = new JClar_iSCSIProtocolEndpoint(no, fromGet, propertyNames);
         }
      // Only JClar_iSCSITargetPortalFactory is tried, and it also matches exactly, so any class
      // name other than these two returns null.
      if (o == null)
      {
      {
         o = JClar_iSCSITargetPortalFactory.Create(no, fromGet, propertyNames);
      }
      }
      return o;
   }

}
