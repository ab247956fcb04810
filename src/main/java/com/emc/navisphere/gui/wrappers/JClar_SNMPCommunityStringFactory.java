/*
 * Builds a JClar_SNMPCommunityString only when the object's CIM class name is exactly
 * Clar_SNMPCommunityString, and returns null for any other class. The shorter overloads fill in
 * defaults: with no names, flag is false and the names are null, while passing property names
 * alone forces flag to true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JClar_SNMPCommunityStringFactory {
   public static JClar_SNMPCommunityString Create(INaviObject object) {
      return Create(object, false, null);
   }

   public static JClar_SNMPCommunityString Create(INaviObject object, boolean flag) {
      return Create(object, flag, null);
   }

   public static JClar_SNMPCommunityString Create(INaviObject object, String[] propertyNames) {
      return Create(object, true, propertyNames);
   }

   public static JClar_SNMPCommunityString Create(INaviObject object, boolean flag, String[] propertyNames) {
      JClar_SNMPCommunityString communityString = null;
      // A null object throws NullPointerException here before any match is tried.
      if (object.getInstanceName().getClassName().equals("Clar_SNMPCommunityString")) {
         communityString = new JClar_SNMPCommunityString(object, flag, propertyNames);
      }

      return communityString;
   }
}
