/*
 * Builds JNavi_SupportedMetrics wrappers only for objects whose class name is exactly
 * Navi_SupportedMetrics. The shorter overloads fill in defaults and delegate to the four-argument
 * form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_SupportedMetricsFactory
{
   public static JNavi_SupportedMetrics Create(INaviObject obj)
   {
      return Create(obj, false, null);
   }
   public static JNavi_SupportedMetrics Create(INaviObject obj, boolean isInstance)
   {
      return Create(obj, isInstance, null);
   }
   public static JNavi_SupportedMetrics Create(INaviObject obj, String[] propList)
   {
      // Passing a property list implies isInstance true, while the one- and two-argument forms
      // pass a null list.
      return Create(obj, true, propList);
   }
   public static JNavi_SupportedMetrics Create(INaviObject obj, boolean isInstance, String[] propList)
   {
      JNavi_SupportedMetrics returnInst = null;
      // The comparison is case-sensitive, so any other class name yields null. A null obj throws
      // NullPointerException here.
      if (obj.getInstanceName().getClassName().equals("Navi_SupportedMetrics"))
      {
         returnInst = new JNavi_SupportedMetrics(obj, isInstance, propList);
      }
      return returnInst;
   }   

}
