/*
 * Builds JEM_Configuration wrappers. Three overloads supply default fromGet and propertyNames
 * values to the four-argument Create, which checks the class name.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEM_ConfigurationFactory
{
   //////////////////////////////////////////////////////////////
   public static JEM_Configuration Create(INaviObject no)
   {
      return Create(no, false, null);
   }

   //////////////////////////////////////////////////////////////
   public static JEM_Configuration Create(INaviObject no, boolean fromGet)
   {
      return Create(no, fromGet, null);
   }

   //////////////////////////////////////////////////////////////
   public static JEM_Configuration Create(INaviObject no, String[] propertyNames)
   {
      // Supplying propertyNames sets fromGet to true; the other overloads pass null property
      // names.
      return Create(no, true, propertyNames);
   }

   //////////////////////////////////////////////////////////////
   public static JEM_Configuration Create(INaviObject no, boolean fromGet, String[] propertyNames)
   {
      JEM_Configuration o = null;
      String s = no.getInstanceName().getClassName();
      // The exact, case-sensitive match returns null for every other class name. A null
      // INaviObject throws NullPointerException on the line above.
      if (s.equals("EM_Configuration"))
         o = new JEM_Configuration(no, fromGet, propertyNames);
      return o;
   }
}
