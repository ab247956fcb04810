/*
 * Builds JNavi_PMSource wrappers only for remote objects whose instance class name is exactly
 * Navi_PMSource, returning null for any other class. The shorter overloads fill in defaults and
 * delegate to the four-argument version.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_PMSourceFactory
{
   /////////////////////////////////////////////////////////////////////////
   //
   // FACTORY METHODS
   //
   /////////////////////////////////////////////////////////////////////////
   public static JNavi_PMSource Create(INaviObject naviObject) {
      return Create(naviObject, false, null);
   }
   public static JNavi_PMSource Create(INaviObject naviObject, boolean forceLoad) {
      return Create(naviObject, forceLoad, null);
   }
   public static JNavi_PMSource Create(INaviObject naviObject, String [] properties) {
      // Supplying a property list implies forceLoad true, while the one-argument form uses false.
      return Create(naviObject, true,  properties);
   }
   public static JNavi_PMSource Create(INaviObject naviObject, boolean forceLoad, String [] properties) {
      JNavi_PMSource cObject = null;
      // naviObject must be non-null, and equals is case-sensitive.
      if (naviObject.getInstanceName().getClassName().equals("Navi_PMSource")) {
        cObject = new JNavi_PMSource(naviObject, forceLoad, properties);
      }
      return cObject;
   }
}
