/*
 * Creates JNavi_Rule wrappers only when the remote instance's class name equals Navi_Rule exactly;
 * any other class makes Create return null, so callers must check the result.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_RuleFactory
{
   /////////////////////////////////////////////////////////////////////////
   //
   // FACTORY METHODS
   //
   /////////////////////////////////////////////////////////////////////////
   public static JNavi_Rule Create(INaviObject naviObject) {
      return Create(naviObject, false, null);
   }
   public static JNavi_Rule Create(INaviObject naviObject, boolean forceLoad) {
      return Create(naviObject, forceLoad, null);
   }
   public static JNavi_Rule Create(INaviObject naviObject, String [] properties) {
      // Passing a property list forces forceLoad to true; the one-argument form uses false.
      return Create(naviObject, true,  properties);
   }
   public static JNavi_Rule Create(INaviObject naviObject, boolean forceLoad, String [] properties) {
      JNavi_Rule cObject = null;
      if (naviObject.getInstanceName().getClassName().equals("Navi_Rule")) {
        cObject = new JNavi_Rule(naviObject, forceLoad, properties);
      }
      return cObject;
   }
}
