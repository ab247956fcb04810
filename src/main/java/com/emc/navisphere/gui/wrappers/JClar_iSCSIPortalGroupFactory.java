/*
 * Builds JClar_iSCSIPortalGroup wrappers. Three overloads fill in defaults and call the
 * four-argument Create, which alone decides whether a wrapper is made.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JClar_iSCSIPortalGroupFactory
{
   //////////////////////////////////////////////////////////////
   public static JClar_iSCSIPortalGroup Create(INaviObject no)
   {
      return Create(no, false, null);
   }

   //////////////////////////////////////////////////////////////
   public static JClar_iSCSIPortalGroup Create(INaviObject no, boolean fromGet)
   {
      return Create(no, fromGet, null);
   }

   //////////////////////////////////////////////////////////////
   public static JClar_iSCSIPortalGroup Create(INaviObject no, String[] propertyNames)
   {
      // Supplying propertyNames switches fromGet to true; the other two overloads pass null
      // property names.
      return Create(no, true, propertyNames);
   }

   //////////////////////////////////////////////////////////////
   public static JClar_iSCSIPortalGroup Create(INaviObject no, boolean fromGet, String[] propertyNames)
   {
      JClar_iSCSIPortalGroup o = null;
      // A null INaviObject or instance name throws NullPointerException here.
      String s = no.getInstanceName().getClassName();
      // The match is exact and case-sensitive, so any other class name, including a derived class,
      // yields null.
      if (s.equals("Clar_iSCSIPortalGroup"))
         o = new JClar_iSCSIPortalGroup(no, fromGet, propertyNames);
      return o;
   }
}
