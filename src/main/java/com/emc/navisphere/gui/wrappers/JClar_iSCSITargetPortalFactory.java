/*
 * Builds JClar_iSCSITargetPortal wrappers. Three overloads fill in defaults for the four-argument
 * Create, which makes the wrapper only on an exact class-name match.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JClar_iSCSITargetPortalFactory
{
   //////////////////////////////////////////////////////////////
   public static JClar_iSCSITargetPortal Create(INaviObject no)
   {
      return Create(no, false, null);
   }

   //////////////////////////////////////////////////////////////
   public static JClar_iSCSITargetPortal Create(INaviObject no, boolean fromGet)
   {
      return Create(no, fromGet, null);
   }

   //////////////////////////////////////////////////////////////
   public static JClar_iSCSITargetPortal Create(INaviObject no, String[] propertyNames)
   {
      // Supplying propertyNames switches fromGet to true; the other overloads pass null property
      // names.
      return Create(no, true, propertyNames);
   }

   //////////////////////////////////////////////////////////////
   public static JClar_iSCSITargetPortal Create(INaviObject no, boolean fromGet, String[] propertyNames)
   {
      JClar_iSCSITargetPortal o = null;
      String s = no.getInstanceName().getClassName();
      // Any other class name yields null. JClar_iSCSIProtocolEndpointFactory falls back to this
      // method for names other than its own, so a null here also becomes its null result.
      if (s.equals("Clar_iSCSITargetPortal"))
         o = new JClar_iSCSITargetPortal(no, fromGet, propertyNames);
      return o;
   }
}
